/*
 * Lists donations with each donor's profile picture, name and amount. setDonationPojos swaps in a
 * new list and redraws all rows. onBindViewHolder passes the item at each position to
 * MyViewHolder.setData, which loads the image with Glide and fills the text fields.
 */
package com.brarinix.auditionupdates.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brarinix.auditionupdates.databinding.DonationLayoutBinding;
import com.brarinix.auditionupdates.models.DonationPojo;

import java.util.ArrayList;
import java.util.List;

public class DonationsAdapter extends RecyclerView.Adapter<DonationsAdapter.MyViewHolder> {

    List<DonationPojo> donationPojos = new ArrayList<>();

    public void setDonationPojos(List<DonationPojo> donationPojos) {
        this.donationPojos = donationPojos;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        DonationLayoutBinding binding;

        public MyViewHolder(DonationLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(DonationPojo data){
            // Any exception thrown while starting the image load is printed and ignored, so the
            // amount and name below are still set.
            try {
                Glide.with(binding.civProfile.getContext()).load(data.getUserProfile()).into(binding.civProfile);
            }catch (Exception e){
                e.printStackTrace();
            }

            // The amount follows the currency character and a space; because string concatenation
            // is used, a null amount shows as null.
            binding.tvAmt.setText("\u20B9 " + data.getAmount());
            binding.tvUserName.setText(data.getUserName());
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(DonationLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(donationPojos.get(position));
    }

    @Override
    public int getItemCount() {
        return donationPojos.size();
    }
}
