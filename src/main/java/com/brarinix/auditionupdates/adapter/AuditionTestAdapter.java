/*
 * Lists paged audition test submissions, each row showing a user name, a description, a thumbnail
 * and either a read-only rating or an in-review label. PagedListAdapter supplies items by position
 * and uses DIFF_CALLBACK to limit rebinds. onBindViewHolder hands each item and its position to
 * MyViewHolder.setData, which fills the views and wires a row tap to the ItemClickListener from
 * the constructor.
 */
package com.brarinix.auditionupdates.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.brarinix.auditionupdates.databinding.TestautditionlayoutBinding;
import com.brarinix.auditionupdates.interfaces.ItemClickListener;
import com.brarinix.auditionupdates.models.AuditionTestPojo;

public class AuditionTestAdapter extends PagedListAdapter<AuditionTestPojo, AuditionTestAdapter.MyViewHolder> {

    /**
     * Items match when their ids are equal, and their contents match when Gson writes identical
     * JSON for both, so any serialized field change triggers a rebind.
     */
    private static final DiffUtil.ItemCallback<AuditionTestPojo> DIFF_CALLBACK = new DiffUtil.ItemCallback<AuditionTestPojo>() {
        @Override
        public boolean areItemsTheSame(@NonNull AuditionTestPojo oldItem, @NonNull AuditionTestPojo newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull AuditionTestPojo oldItem, @NonNull AuditionTestPojo newItem) {
            return new Gson().toJson(oldItem).equals(new Gson().toJson(newItem));
        }
    };

    ItemClickListener<AuditionTestPojo> listener;

    public AuditionTestAdapter(ItemClickListener<AuditionTestPojo> listener) {
        super(DIFF_CALLBACK);

        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TestautditionlayoutBinding binding;
        public MyViewHolder(TestautditionlayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("ClickableViewAccessibility")
        public void setData(AuditionTestPojo pojo, int pos){
            binding.tvUserName.setText(pojo.getUserName());
            binding.tvDiscription.setText(pojo.getDiscription());
            // isResult picks the display: a finished result shows the rating bar as an indicator
            // so the user cannot change it, and otherwise only the in-review label is shown. Each
            // branch sets the visibility of both views, so recycled rows never carry over the
            // other state.
            if(pojo.isResult()){
                binding.tvRating.setVisibility(View.VISIBLE);
                binding.tvRating.setIsIndicator(true);
                binding.tvInReview.setVisibility(View.GONE);
                binding.tvRating.setRating((float) pojo.getRating());
            }else{
                binding.tvInReview.setVisibility(View.VISIBLE);
                binding.tvRating.setVisibility(View.GONE);
            }

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.isMemoryCacheable();
            // Glide ties the thumbnail request to ivThumbnail, so a later bind into the same view
            // replaces the earlier request.
            Glide.with(binding.ivThumbnail.getContext()).setDefaultRequestOptions(requestOptions).load(pojo.getFileUrl()).into(binding.ivThumbnail);

            // The position handed to the listener is the one captured at bind time.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(pojo, pos);
                }
            });
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(TestautditionlayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int pos) {
        // setData dereferences the item, so getItem must return a loaded item and not null for
        // this position.
        AuditionTestPojo pojo = getItem(pos);

        holder.setData(pojo, pos);
    }

}
