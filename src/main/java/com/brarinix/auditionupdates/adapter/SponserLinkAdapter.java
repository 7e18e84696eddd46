/*
 * Binds a list of sponsor links (ManualAdsPojo) into the category tile layout, each tile showing a
 * title and an image loaded with Glide. The owner replaces the whole list through
 * setManualAdsPojos, which redraws every tile. A tap hands the bound link back through
 * SponserLinkListener.
 */
package com.brarinix.auditionupdates.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.databinding.CategoryLayoutBinding;
import com.brarinix.auditionupdates.models.ManualAdsPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows sponsor links on the category tile: a title and an image. Tapping a tile passes that link
 * to the listener.
 */
public class SponserLinkAdapter extends RecyclerView.Adapter<SponserLinkAdapter.MyViewHolder> {
    /**
     * Starts empty so getItemCount works before the first setManualAdsPojos. The list passed in is
     * then held by reference, not copied.
     */
    List<ManualAdsPojo> manualAdsPojos;
    SponserLinkListener listener;

    public SponserLinkAdapter(SponserLinkListener listener) {
        this.listener = listener;
        this.manualAdsPojos = new ArrayList<>();
    }

    public void setManualAdsPojos(List<ManualAdsPojo> manualAdsPojos) {
        this.manualAdsPojos = manualAdsPojos;
        // Redraws every tile, since no diff between the old and new list is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(CategoryLayoutBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ManualAdsPojo manualAdsPojo = manualAdsPojos.get(position);
        holder.binding.tvTitle.setText(manualAdsPojo.getTitle());
        // A sponsor link has no unread count and no "new" tag.
        holder.binding.tvUnreadMsg.setVisibility(View.GONE);
        holder.binding.tvNew.setVisibility(View.GONE);
        // Caches both the original and the resized image on disk, loads at high priority and skips
        // Glide's transition animation.
        RequestOptions requestOptions = new RequestOptions().centerCrop().
                diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
                .dontAnimate().dontTransform();
        Glide.with(holder.binding.ivCatImg.getContext()).load(manualAdsPojo.getFileUrl())
                .placeholder(R.drawable.ic_baseline_visibility_24).apply(requestOptions).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(holder.binding.ivCatImg);
        // The listener captures this position's link, so a recycled holder gets a fresh listener
        // on every bind.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelect(manualAdsPojo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return manualAdsPojos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CategoryLayoutBinding binding;

        public MyViewHolder(CategoryLayoutBinding itembinding) {
            super(itembinding.getRoot());
            this.binding = itembinding;
        }
    }

    public interface SponserLinkListener {
        void onSelect(ManualAdsPojo manualAdsPojo);
    }
}
