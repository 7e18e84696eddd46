/*
 * Shows a list of categories, one card each, with a title, an unread badge, a "new" marker and an
 * image loaded through Glide. Callers create it with a CategoryListener and then pass data through
 * setCategory_pojos. onBindViewHolder fills each recycled card from the list and wires a click
 * that hands the bound category back to the listener. The list starts empty, so the count is zero
 * until data is set.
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
import com.brarinix.auditionupdates.models.Category_Pojo;

import java.util.ArrayList;
import java.util.List;

public class FreeCategory_Adapter extends RecyclerView.Adapter<FreeCategory_Adapter.MyViewHolder> {
    /**
     * Held by reference, not copied. It starts as an empty list so the adapter can be attached
     * before any data arrives.
     */
    List<Category_Pojo> category_pojos;
    CategoryListener listener;
    public FreeCategory_Adapter(CategoryListener listener) {
        this.listener = listener;
        this.category_pojos = new ArrayList<>();
    }

    /**
     * Replaces the list reference and asks RecyclerView to rebind every row. The list must not be
     * null, because getItemCount calls size() on it.
     */
    public void setCategory_pojos(List<Category_Pojo> category_pojos) {
        this.category_pojos = category_pojos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(CategoryLayoutBinding.inflate(LayoutInflater.from(parent.getContext())
        ,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Category_Pojo category_pojo = category_pojos.get(position);
        holder.binding.tvTitle.setText(category_pojo.getTitle());
        // Badge rule: a count of 0 hides the badge, 1 to 9 shows the digit, and anything above 9
        // shows "9+". For example, 12 gives "9+" and 4 gives "4". Every branch sets visibility, so
        // a reused holder never keeps an old state.
        if(category_pojo.getUnReadMsg()==0){
            holder.binding.tvUnreadMsg.setVisibility(View.GONE);
        }else {
            holder.binding.tvUnreadMsg.setVisibility(View.VISIBLE);
            if(category_pojo.getUnReadMsg()>9){
                holder.binding.tvUnreadMsg.setText("9+");
            }else {
                holder.binding.tvUnreadMsg.setText(category_pojo.getUnReadMsg()+"");
            }
        }

        // Both branches set visibility explicitly, because the holder may still show the marker
        // from the row it held before.
        if(category_pojo.isNew()){
            holder.binding.tvNew.setVisibility(View.VISIBLE);
        }else {
            holder.binding.tvNew.setVisibility(View.GONE);

        }
        // Caches the image on disk in all forms, loads it at high priority, and applies no fade or
        // transformation to the result.
        RequestOptions requestOptions = new RequestOptions().centerCrop().
                diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
                .dontAnimate().dontTransform();
        // The placeholder shows while the URL loads. Loading into this holder's own ImageView lets
        // Glide drop the earlier request for that view when the holder is reused.
        Glide.with(holder.binding.ivCatImg.getContext()).load(category_pojo.getImgUrl())
                .placeholder(R.drawable.ic_baseline_visibility_24).apply(requestOptions).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
            {
                // Both callbacks return false, which leaves Glide's normal handling in place, so
                // the loaded image or the failure still reaches the ImageView.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                return false;
            }
        }).into(holder.binding.ivCatImg);
        // The click captures this row's category object, so the listener receives the item that
        // was bound when the row was drawn.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelect(category_pojo);
            }

        });
    }

    @Override
    public int getItemCount() {
        return category_pojos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CategoryLayoutBinding binding;
        public MyViewHolder(CategoryLayoutBinding itembinding) {
            super(itembinding.getRoot());
            this.binding = itembinding;
        }

    }

    /**
     * Callback for a tapped category; PaidCategoryAdapter reuses this interface as well.
     */
    public interface CategoryListener{
        void onSelect(Category_Pojo pojo);
    }
}
