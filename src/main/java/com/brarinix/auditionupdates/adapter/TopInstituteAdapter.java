/*
 * Shows pages of TopInstituteModel rows, each with an image, name and description plus one state
 * name shared by all rows. The paged list diffs items by id, while setStateName changes the single
 * shared name and redraws every row.
 */
package com.brarinix.auditionupdates.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.databinding.TopInstituteLayoutBinding;
import com.brarinix.auditionupdates.models.TopInstituteModel;

/**
 * Paged list of top-rated institutes: image, name, the chosen state's name and description.
 */
public class TopInstituteAdapter extends PagedListAdapter<TopInstituteModel, TopInstituteAdapter.MyViewHolder> {

    /**
     * One name for all rows. It stays null until setStateName is called, which leaves the state
     * text empty.
     */
    String stateName;

    public TopInstituteAdapter() {
        super(DIFF_CALLBACK);
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
        notifyDataSetChanged();
    }

    /**
     * Items count as the same when their ids match. Contents are never reported equal, so every
     * matched item is rebound whenever a new list arrives.
     */
    private static final DiffUtil.ItemCallback<TopInstituteModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<TopInstituteModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull TopInstituteModel oldItem, @NonNull TopInstituteModel newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull TopInstituteModel oldItem, @NonNull TopInstituteModel newItem) {
            return false;
        }
    };

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(TopInstituteLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TopInstituteModel model = getItem(position);
        holder.binding.tvName.setText(model.getName());
        holder.binding.tvDiscription.setText(model.getDiscription());
        holder.binding.tvState.setText(stateName);
        // A failed image load falls back to the app icon.
        Glide.with(holder.binding.ivImage.getContext()).load(model.getImageUrl()).error(R.mipmap.icon).into(holder.binding.ivImage);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TopInstituteLayoutBinding binding;

        public MyViewHolder(TopInstituteLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
