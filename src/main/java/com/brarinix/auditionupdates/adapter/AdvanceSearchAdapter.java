/*
 * Shows paged audition posts as cards in a RecyclerView. PagedListAdapter supplies each item
 * through getItem and uses DIFF_CALLBACK to decide which rows to rebind when a new paged list
 * arrives. getItemViewType always answers DATEVIEW, so onCreateViewHolder builds a DateViewHolder
 * and onBindViewHolder can cast to it. Binding fills the category, date, time and a message
 * formatted by getHtml, then starts a Glide image load whose listener hides the spinner. Taps on
 * the image go to the AuditionListener given to the constructor.
 */
package com.brarinix.auditionupdates.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.brarinix.auditionupdates.databinding.DateLayoutBinding;
import com.brarinix.auditionupdates.databinding.EmptyLayoutBinding;
import com.brarinix.auditionupdates.models.Audition_Pojo;

public class AdvanceSearchAdapter extends PagedListAdapter<Audition_Pojo, RecyclerView.ViewHolder> {

    static int EMPTY = 1;
    static  int DATEVIEW = 2;
    static int VIEW = 0;

    /**
     * Receives the item whose image was tapped; it is called from the click handler that
     * onBindViewHolder sets on gifLoading.
     */
    public interface AuditionListener{
        void onImageView(Audition_Pojo pojo);
    }

    Context context;
    AuditionListener listener;

    public AdvanceSearchAdapter(Context context, AuditionListener listener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Rows count as the same item when their ids are equal, so getId must not return null for the
     * old item. Contents are compared by serializing both objects with Gson and comparing the JSON
     * strings, so a change in any field Gson writes causes a rebind.
     */
    private static final DiffUtil.ItemCallback<Audition_Pojo> DIFF_CALLBACK = new DiffUtil.ItemCallback<Audition_Pojo>() {
        @Override
        public boolean areItemsTheSame(@NonNull Audition_Pojo oldItem, @NonNull Audition_Pojo newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Audition_Pojo oldItem, @NonNull Audition_Pojo newItem) {
            return new Gson().toJson(oldItem).equals(new Gson().toJson(newItem));
        }
    };



    public class EmptyViewHolder extends RecyclerView.ViewHolder
    {
        EmptyLayoutBinding binding;
        public EmptyViewHolder(EmptyLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class DateViewHolder extends RecyclerView.ViewHolder
    {
        DateLayoutBinding binding;
        public DateViewHolder(DateLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than DATEVIEW gets the empty layout; since getItemViewType returns only
        // DATEVIEW, the card branch is the one taken.
        if(viewType == DATEVIEW)
            return new DateViewHolder(DateLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        else
            return new EmptyViewHolder(EmptyLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item, its category name and its message are all dereferenced below, so none of them
        // may be null here.
        Audition_Pojo audition_pojo = getItem(position);
        // The category label is red when the name matches the fraud category, ignoring case, and a
        // fixed RGB colour otherwise; both branches set a colour, so a recycled holder never keeps
        // the previous row's colour.
        if(audition_pojo.getCatName().equalsIgnoreCase("Fraud Updates"))
            ((DateViewHolder)holder).binding.tvCategory.setTextColor(Color.RED);
        else
            ((DateViewHolder)holder).binding.tvCategory.setTextColor(Color.rgb(103, 58, 183));

        DateViewHolder dateViewHolder = (DateViewHolder)holder;
        dateViewHolder.binding.tvCategory.setText(audition_pojo.getCatName());
        // Concatenating with an empty string turns the date and time into text, so a null value
        // shows as the word null instead of throwing.
        dateViewHolder.binding.tvDate.setText("" + audition_pojo.getDate());
        dateViewHolder.binding.tvTime.setText("" + audition_pojo.getTime());

        // getHtml turns asterisk markers and newlines into tags, and Html.fromHtml renders those
        // as bold spans and line breaks.
        dateViewHolder.binding.tvMsg.setText(Html.fromHtml(getHtml(audition_pojo.getMessage())));

        // The spinner is reset to visible on each bind because a recycled holder may have hidden
        // it; only a successful load hides it again, so after a failed load it stays shown.
        dateViewHolder.binding.progressLoader.setVisibility(View.VISIBLE);
        // The image container is hidden when there is no URL, yet the Glide load below still runs
        // with the null model.
        if(audition_pojo.getImageUrl() != null)
            dateViewHolder.binding.rlImage.setVisibility(View.VISIBLE);
        else
            dateViewHolder.binding.rlImage.setVisibility(View.GONE);

            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .dontAnimate().dontTransform();
        // Both listener callbacks return false, which lets Glide continue its usual handling: it
        // sets the image on success and applies its own failure handling on error.
        Glide.with(dateViewHolder.binding.gifLoading.getContext())
                .load(audition_pojo.getImageUrl())
                .apply(myOptions)
                .listener(new RequestListener<Drawable>() {
                              @Override
                              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                  return false;
                              }

                              @Override
                              public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                  ((DateViewHolder)holder).binding.progressLoader.setVisibility(View.GONE);
                                  return false;
                              }
                          }
                        )
                .into(dateViewHolder.binding.gifLoading);

        // A fresh click listener is set on each bind, so a recycled view reports the item it
        // currently shows.
        dateViewHolder.binding.gifLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageView(audition_pojo);
            }
        });
    }

    // Converts *text* markers to bold tags and line breaks to <br>
    String getHtml(String message)
    {
        // countBold starts odd, so the first single asterisk opens bold and the next one closes
        // it; an asterisk right after another asterisk is copied as text. For example "a *hi*"
        // followed by a newline and "b" becomes "a <b>hi</b><br>b", and "**x*" becomes
        // "<b>*x</b>". An unmatched asterisk leaves a <b> open, and message must not be null.
        int countBold = 1;
        String html = "";
        // prevChar starts as a letter so that an asterisk at index 0 is not treated as a repeat.
        char prevChar = 'a';
        for(int i = 0; i < message.length(); i++)
        {
            if(message.charAt(i) == '*' && countBold%2 == 0 && prevChar != '*')
            {
                countBold++;
                html += "</b>";
            }
            else if(message.charAt(i) == '*' && countBold%2 == 1 && prevChar != '*')
            {
                countBold++;
                html += "<b>";
            }
            else if(message.charAt(i) == '\n')
            {
                html += "<br>";
            }
            else
                html += message.charAt(i);

            prevChar = message.charAt(i);
        }

        return html;
    }

    @Override
    public int getItemViewType(int position) {
            // Every position reports DATEVIEW, which is what keeps the DateViewHolder casts in
            // onBindViewHolder valid.
            return DATEVIEW;
    }
}
