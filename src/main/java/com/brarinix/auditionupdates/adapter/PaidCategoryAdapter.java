/*
 * Lists paid categories with the same card layout and click callback as the free list, but shows
 * the unread badge only when the stored UserPojo has a subscription. The adapter keeps both the
 * category list and the user data, and setCategory_pojos replaces both and triggers a full rebind.
 * Clicks report the bound category through FreeCategory_Adapter.CategoryListener.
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
import com.brarinix.auditionupdates.databinding.CategoryLayoutBinding;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.models.UserPojo;

import java.util.ArrayList;
import java.util.List;

public class PaidCategoryAdapter extends RecyclerView.Adapter<PaidCategoryAdapter.MyViewHolder> {
    List<Category_Pojo> category_pojos;
    FreeCategory_Adapter.CategoryListener listener;
    /**
     * May be null; onBindViewHolder then treats the user as having no subscription.
     */
    UserPojo userData;

    public PaidCategoryAdapter(FreeCategory_Adapter.CategoryListener listener, UserPojo userPojo) {
        this.listener = listener;
        this.category_pojos = new ArrayList<>();
        this.userData = userPojo;
    }

    /**
     * Replaces the list and the user in one call. Passing null user data hides the badge on every
     * category that has a nonzero count.
     */
    public void setCategory_pojos(List<Category_Pojo> category_pojos,UserPojo userData) {
        this.category_pojos = category_pojos;
        notifyDataSetChanged();
        this.userData = userData;
    }

    @NonNull
    @Override
    public PaidCategoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaidCategoryAdapter.MyViewHolder(CategoryLayoutBinding.inflate(LayoutInflater.from(parent.getContext())
                ,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull PaidCategoryAdapter.MyViewHolder holder, int position) {
        Category_Pojo category_pojo = category_pojos.get(position);
        holder.binding.tvTitle.setText(category_pojo.getTitle());
        if(category_pojo.getUnReadMsg()==0){
            holder.binding.tvUnreadMsg.setVisibility(View.GONE);
        }else {
            // For a nonzero count, the badge shows when the user has a subscription and hides when
            // the subscription is null. A null userData counts as no subscription.
            if(userData==null || userData.getUserSubscription()==null){
                holder.binding.tvUnreadMsg.setVisibility(View.GONE);
            }else {
                holder.binding.tvUnreadMsg.setVisibility(View.VISIBLE);
            }

            // The badge text is set even when the badge is hidden, with the same cap as the free
            // list: 15 becomes "9+" and 7 stays "7".
            if(category_pojo.getUnReadMsg()>9){
                holder.binding.tvUnreadMsg.setText("9+");
            }else {
                holder.binding.tvUnreadMsg.setText(category_pojo.getUnReadMsg()+"");
            }
        }

        // Both branches set visibility, so a reused card drops a marker left over from its
        // previous row.
        if(category_pojo.isNew()){
            holder.binding.tvNew.setVisibility(View.VISIBLE);
        }else {
            holder.binding.tvNew.setVisibility(View.GONE);

        }
        RequestOptions requestOptions = new RequestOptions().centerCrop().
                diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
                .dontAnimate().dontTransform();
        // Uses the same cache, priority and animation options as the free list but sets no
        // placeholder drawable. The listener returns false, so Glide puts the result on the view
        // itself.
        Glide.with(holder.binding.ivCatImg.getContext()).load(category_pojo.getImgUrl()).apply(requestOptions).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                return false;
            }
        }).into(holder.binding.ivCatImg);
        // Every row is clickable whatever the subscription state, and the listener receives the
        // category captured at bind time.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelect(category_pojo);
            }

        });
    }

    @Override
    public int getItemCount() {
        // Counts categories only; userData has no effect on the number of rows.
        return category_pojos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CategoryLayoutBinding binding;
        public MyViewHolder(CategoryLayoutBinding itembinding) {
            super(itembinding.getRoot());
            this.binding = itembinding;
        }
    }
}
