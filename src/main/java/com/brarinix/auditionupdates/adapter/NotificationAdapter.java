/*
 * Shows notifications, each with a title, content, an unseen marker, a date written as
 * day-month-year, and an image. onBindViewHolder passes each model to MyViewHolder.setData, which
 * fills the views and formats the date through convertDateToString. The constructor takes an
 * ItemClickListener and keeps it in a field. setNotificatioModels replaces the list and rebinds
 * all rows.
 */
package com.brarinix.auditionupdates.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.databinding.NotificationLayoutBinding;
import com.brarinix.auditionupdates.interfaces.ItemClickListener;
import com.brarinix.auditionupdates.models.NotificatioModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    List<NotificatioModel> notificatioModels;
    ItemClickListener<NotificatioModel> clickListener;
    public NotificationAdapter(ItemClickListener<NotificatioModel> clickListener) {
        this.clickListener = clickListener;
        this.notificatioModels = new ArrayList<>();
    }

    public void setNotificatioModels(List<NotificatioModel> notificatioModels) {
        this.notificatioModels = notificatioModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(NotificationLayoutBinding.inflate(LayoutInflater.from(parent.getContext())
        ,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(notificatioModels.get(position),position);
    }

    @Override
    public int getItemCount() {
        return notificatioModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        NotificationLayoutBinding binding;
        public MyViewHolder(NotificationLayoutBinding itembinding) {
            super(itembinding.getRoot());
            this.binding = itembinding;
        }

        public void setData(NotificatioModel model,int pos){
            binding.tvTitle.setText(model.getTitle());
            binding.tvContent.setText(model.getContent());
            // ivSeen shows for unseen items and hides once isSeen is true. Both branches set it,
            // so a reused row never keeps the previous item's state.
            if(model.isSeen()){
                binding.ivSeen.setVisibility(View.GONE);
            }else {
                binding.ivSeen.setVisibility(View.VISIBLE);
            }
            // getAddedAt must not be null, because convertDateToString calls getTime on it.
            binding.tvDate.setText(convertDateToString(model.getAddedAt()));
            RequestOptions requestOptions = new RequestOptions().centerCrop().
                    diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
                    .dontAnimate().dontTransform();
            // Any exception thrown while starting the Glide load is printed and ignored, so the
            // row still shows its text.
            try {

                // The bell placeholder shows in the row's image view until the image arrives.
                Glide.with(binding.civNotifImage.getContext()).load(model.getImageUrl())
                        .placeholder(R.drawable.ic_notifications_black_24dp).into(binding.civNotifImage);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats the date as a two-digit day and month and a four-digit year, joined by hyphens. The
     * Calendar reads the millisecond timestamp in the device's default time zone.
     */
    public String convertDateToString(Date date) {
        long timestamp = date.getTime();
        String format="dd-MM-yyyy";
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp);

        return DateFormat.format(format, calendar).toString();

    }
}
