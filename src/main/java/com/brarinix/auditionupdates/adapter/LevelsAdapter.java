/*
 * Lists quiz levels and marks the ones the signed-in Firebase user has finished, by checking
 * whether that user's uid is in the level's user list. Finished levels get a green tint, white
 * text and a "Completed" suffix, and tapping them does nothing. Other levels show plain and pass
 * the tapped level to the QuizLeveleListener. setQuizLevelpojos replaces the list and rebinds all
 * rows.
 */
package com.brarinix.auditionupdates.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.databinding.QuizLevelLayoutBinding;
import com.brarinix.auditionupdates.models.QuizLevelpojo;

import java.util.ArrayList;
import java.util.List;

public class LevelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    List<QuizLevelpojo> quizLevelpojos;
    QuizLeveleListener listener;
    public LevelsAdapter(QuizLeveleListener listener) {
        this.listener = listener;
        this.quizLevelpojos =new ArrayList<>();
    }

    public void setQuizLevelpojos(List<QuizLevelpojo> quizLevelpojos) {
        this.quizLevelpojos = quizLevelpojos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(QuizLevelLayoutBinding.inflate(LayoutInflater.from(parent.getContext())
                ,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Open levels keep the layout's plain background and black text, also on a reused holder.
            ((MyViewHolder)holder).binding.tvLevel.setBackgroundTintList(null);
            ((MyViewHolder)holder).binding.tvLevel.setTextColor(((MyViewHolder)holder).binding.getRoot().getContext().getResources().getColor(R.color.black));
            // A null user list means the level counts as not finished, so it gets the plain label,
            // for example "Level : 3". When the current uid is in the list, the label reads "Level
            // : 3 Completed".
            if(quizLevelpojos.get(position).getUsers()!=null){
                // If no user is signed in, getUid returns null, and the result then depends on
                // whether the list holds a null entry.
                if(quizLevelpojos.get(position).getUsers().contains(FirebaseAuth.getInstance().getUid())){
                    ((MyViewHolder)holder).binding.tvLevel.setBackgroundTintList(ColorStateList.valueOf(((MyViewHolder)holder).binding.getRoot().getContext().getResources().getColor(R.color.green)));
                    ((MyViewHolder)holder).binding.tvLevel.setTextColor(Color.WHITE);
                    ((MyViewHolder)holder).binding.tvLevel.setText("Level : "+quizLevelpojos.get(position).getLevelNo()+" Completed");
                }else {
                    ((MyViewHolder)holder).binding.tvLevel.setText("Level : "+quizLevelpojos.get(position).getLevelNo());
                }
            }else {
                ((MyViewHolder)holder).binding.tvLevel.setText("Level : "+quizLevelpojos.get(position).getLevelNo());
            }

        ((MyViewHolder)holder).binding.tvTotalQuizs.setText(quizLevelpojos.get(position).getTotalQuiz()+" quizs");

        ((MyViewHolder)holder).binding.tvLevel.setOnClickListener(view -> {
            // The tap repeats the completion test at tap time, using the position captured at
            // bind. Only levels this user has not finished reach the listener.
            if(quizLevelpojos.get(position).getUsers()!=null){
                if(quizLevelpojos.get(position).getUsers().contains(FirebaseAuth.getInstance().getUid())){
                    // level already completed by this user
                }else {
                    listener.onClick(quizLevelpojos.get(position));
                }
            }else {
                listener.onClick(quizLevelpojos.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Stays zero until setQuizLevelpojos supplies data, because the list starts empty.
        return quizLevelpojos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        QuizLevelLayoutBinding binding;
        public MyViewHolder(QuizLevelLayoutBinding itembinding) {
            super(itembinding.getRoot());
            this.binding = itembinding;
        }
    }

    /**
     * Receives the level the user chose to open.
     */
    public interface QuizLeveleListener{
        void onClick(QuizLevelpojo quizLevel);
    }
}
