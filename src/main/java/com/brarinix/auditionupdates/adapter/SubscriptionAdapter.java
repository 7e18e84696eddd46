/*
 * Turns subscription plans into slider cards showing an image, a title, optional features text, a
 * price line and a buy button. bindVH passes each plan to MyViewHolder.setData. setData chooses
 * between the full price and a discounted price based on getOffPercent, and builds the price line
 * from two styled spans. A tap on the buy button reports the plan and its position to the
 * ItemClickListener.
 */
package com.brarinix.auditionupdates.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.islamkhsh.CardSliderAdapter;
import com.brarinix.auditionupdates.databinding.SubscriptionItemLayoutBinding;
import com.brarinix.auditionupdates.interfaces.ItemClickListener;
import com.brarinix.auditionupdates.models.SubscriptionPojo;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionAdapter extends CardSliderAdapter<SubscriptionAdapter.MyViewHolder> {
    List<SubscriptionPojo> subscriptionPojos;
    ItemClickListener<SubscriptionPojo> itemClickListener;
    public SubscriptionAdapter(ItemClickListener<SubscriptionPojo> itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.subscriptionPojos = new ArrayList<>();
    }

    public void setSubscriptionPojos(List<SubscriptionPojo> subscriptionPojos) {
        this.subscriptionPojos = subscriptionPojos;
        notifyDataSetChanged();
    }

    @Override
    public void bindVH(MyViewHolder myViewHolder, int position) {
        // CardSliderAdapter calls this instead of onBindViewHolder, and the position indexes
        // straight into subscriptionPojos.
        myViewHolder.setData(subscriptionPojos.get(position),position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(SubscriptionItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext())
                ,parent,false));
    }

    @Override
    public int getItemCount() {
        return subscriptionPojos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        SubscriptionItemLayoutBinding binding;
        public MyViewHolder(SubscriptionItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Every view this card changes is set in both branches of each check, so a reused card
         * shows nothing from the plan it held before.
         */
        public void setData(SubscriptionPojo pojo,int pos){
            Glide.with(binding.ivImage.getContext()).load(pojo.getImageUrl()).into(binding.ivImage);
            // An empty title clears the text a reused card had.
            if(!TextUtils.isEmpty(pojo.getTitle())){
                binding.tvTitle.setText(pojo.getTitle());
            }else {
                binding.tvTitle.setText("");
            }

            // The features label and the features text show or hide together; an empty or null
            // description hides both.
            if(TextUtils.isEmpty(pojo.getDiscription())){
                binding.tvFeaturesText.setVisibility(View.GONE);
                binding.tvFeatures.setVisibility(View.GONE);
            }else {
                binding.tvFeaturesText.setVisibility(View.VISIBLE);
                binding.tvFeatures.setVisibility(View.VISIBLE);
                binding.tvFeatures.setText(pojo.getDiscription());
            }


            // With no discount, the tag is hidden and the stored amount appears unchanged after
            // the currency sign. For example, an amount of 499 with validity 30 reads as the sign,
            // then 499, then " for 30 Days".
            if(pojo.getOffPercent()==0){
                //off 0%
                binding.tvTag.setVisibility(View.GONE);
                SpannableString spannableString = new SpannableString("\u20B9"+pojo.getAmount());
                // The price shows at double size in red; the " for N Days" part added after it is
                // normal size in black.
                spannableString.setSpan(new RelativeSizeSpan(2f), 0,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvPrice.setText(spannableString);

                SpannableString daysString = new SpannableString(" for "+pojo.getValidity()+" Days");
                daysString.setSpan(new RelativeSizeSpan(1f), 0, daysString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                daysString.setSpan(new ForegroundColorSpan(Color.BLACK), 0,daysString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvPrice.append(daysString);

            }else {
                //discounted price
                long amount = pojo.getAmount();
                // Computes the discounted price in whole numbers: amount times (100 minus the
                // percent), divided by 100, which drops any fraction. Multiplying first keeps
                // precision until that final step. For example, 1000 at 25% off gives 1000*75/100
                // = 750, and 999 at 15% off gives 84915/100 = 849.
                long calPer = 100-pojo.getOffPercent();
                amount = amount*calPer;
                amount = amount/100;
                binding.tvTag.setVisibility(View.VISIBLE);
                binding.tvTag.setText(pojo.getOffPercent()+"% off");
                // The cast only changes the type for display, since the long is already a whole
                // number after the division.
                SpannableString spannableString = new SpannableString("\u20B9"+(int)amount);
                spannableString.setSpan(new RelativeSizeSpan(2f), 0,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvPrice.setText(spannableString);

                SpannableString daysString = new SpannableString(" for "+pojo.getValidity()+" Days");
                daysString.setSpan(new RelativeSizeSpan(1f), 0, daysString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                daysString.setSpan(new ForegroundColorSpan(Color.BLACK), 0,daysString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // append keeps the red, double-size price spans already in the view and adds this
                // black, normal-size validity part after them.
                binding.tvPrice.append(daysString);
            }

            binding.btBuyPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // pos is the bind position captured in setData, passed along with the plan.
                    itemClickListener.onClick(pojo,pos);
                }
            });
        }
    }
}
