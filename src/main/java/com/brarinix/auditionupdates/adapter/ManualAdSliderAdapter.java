/*
 * Feeds a card slider with ad images. setAdsPojos replaces the list, bindVH hands each ad to its
 * SliderViewHolder, and setData loads the ad's file URL with Glide and sends taps on the image to
 * AdListener.onAdClick. The list starts empty, so the slider shows no cards until data is set.
 */
package com.brarinix.auditionupdates.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.islamkhsh.CardSliderAdapter;
import com.brarinix.auditionupdates.databinding.SliderLayoutBinding;
import com.brarinix.auditionupdates.models.ManualAdsPojo;

import java.util.ArrayList;
import java.util.List;

public class ManualAdSliderAdapter extends CardSliderAdapter<ManualAdSliderAdapter.SliderViewHolder> {
    List<ManualAdsPojo> adsPojos;
    AdListener listener;
    public ManualAdSliderAdapter(AdListener listener) {
        this.listener = listener;
        this.adsPojos = new ArrayList<>();
    }

    public void setAdsPojos(List<ManualAdsPojo> adsPojos) {
        this.adsPojos = adsPojos;
        notifyDataSetChanged();
    }

    /**
     * CardSliderAdapter calls this in place of onBindViewHolder, and the position indexes straight
     * into adsPojos.
     */
    @Override
    public void bindVH(SliderViewHolder sliderViewHolder, int position) {
        sliderViewHolder.setData(adsPojos.get(position));
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SliderViewHolder(SliderLayoutBinding.inflate(LayoutInflater.from(parent.getContext())
        ,parent,false));
    }

    class SliderViewHolder extends RecyclerView.ViewHolder{
        SliderLayoutBinding binding;
        public SliderViewHolder(SliderLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets a new click listener on every bind, replacing the one from the ad this holder
         * showed before. A tap therefore always reports the ad currently on screen.
         */
        void setData(ManualAdsPojo adsPojo){
            Glide.with(binding.ImageViewImage.getContext()).load(adsPojo.getFileUrl())
                    .into(binding.ImageViewImage);
            binding.ImageViewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAdClick(adsPojo);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return adsPojos.size();
    }

    public interface AdListener{
        void onAdClick(ManualAdsPojo pojo);
    }
}
