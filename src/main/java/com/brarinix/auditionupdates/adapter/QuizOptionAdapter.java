/*
 * Shows a quiz's answer options as rows of text and reports the tapped option's text to
 * QuizOptionsListener. setOptions replaces the list and rebinds every row, and the list starts
 * empty.
 */
package com.brarinix.auditionupdates.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.auditionupdates.databinding.QuizoptionLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class QuizOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    List<String> options;
    QuizOptionsListener listener;
    public QuizOptionAdapter(QuizOptionsListener listener) {
        this.listener = listener;
        this.options = new ArrayList<>();
    }

    public void setOptions(List<String> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(QuizoptionLayoutBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder)holder).binding.tvOption.setText(options.get(position));
        ((MyViewHolder)holder).binding.getRoot().setOnClickListener(view -> {
            // Looks up the option at the position this row was bound with, so the listener gets
            // the text at that index in the list held when the tap happens.
            listener.onOptionSelect(options.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        QuizoptionLayoutBinding binding;
        public MyViewHolder(QuizoptionLayoutBinding itembinding) {
            super(itembinding.getRoot());
            this.binding = itembinding;
        }
    }

    /**
     * Reports the option as text, not as its index, so two identical option strings cannot be told
     * apart.
     */
    public interface QuizOptionsListener{
        void onOptionSelect(String option);
    }
}
