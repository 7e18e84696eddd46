/*
 * Displays paged audition posts as cards, each with a coloured category, date, time, formatted
 * message and an optional image. PagedListAdapter fetches items by position and relies on
 * DIFF_CALLBACK to limit rebinds. getItemViewType reports DATEVIEW for every row, so
 * onCreateViewHolder inflates the card layout and onBindViewHolder fills it. The message passes
 * through getHtml before rendering. A Glide listener hides the spinner once the image arrives, and
 * image taps are forwarded to the AuditionListener passed in at construction.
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

public class AuditionAdapter extends PagedListAdapter<Audition_Pojo, RecyclerView.ViewHolder> {

    static int EMPTY = 1;
    static  int DATEVIEW = 2;
    static int VIEW = 0;

    /**
     * Called with the tapped item from the click handler placed on gifLoading during binding.
     */
    public interface AuditionListener{
        void onImageView(Audition_Pojo pojo);
    }

    Context context;
    AuditionListener listener;

    public AuditionAdapter(Context context, AuditionListener listener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Identity is decided by equal ids, so the old item's getId must be non-null. Equality of
     * contents is decided by comparing the Gson JSON of both objects, so any serialized field that
     * differs triggers a rebind.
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
        // Only DATEVIEW yields the card holder and every other type yields the empty one;
        // getItemViewType returns nothing but DATEVIEW, so cards are always built.
        if(viewType == DATEVIEW)
            return new DateViewHolder(DateLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        else
            return new EmptyViewHolder(EmptyLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item, its category name and its message are dereferenced below and must be non-null.
        Audition_Pojo audition_pojo = getItem(position);
        // Fraud posts, matched by category name ignoring case, get a red label, and all others get
        // a fixed RGB colour; setting a colour in both branches stops a recycled view from keeping
        // the old one.
        if(audition_pojo.getCatName().equalsIgnoreCase("Fraud Updates"))
            ((DateViewHolder)holder).binding.tvCategory.setTextColor(Color.RED);
        else
            ((DateViewHolder)holder).binding.tvCategory.setTextColor(Color.rgb(103, 58, 183));

        DateViewHolder dateViewHolder = (DateViewHolder)holder;
        dateViewHolder.binding.tvCategory.setText(audition_pojo.getCatName());
        // The empty-string prefix converts the date and time to text, and a null value appears as
        // null rather than failing.
        dateViewHolder.binding.tvDate.setText("" + audition_pojo.getDate());
        dateViewHolder.binding.tvTime.setText("" + audition_pojo.getTime());

        // The asterisk and newline markers become HTML through getHtml, then Html.fromHtml turns
        // that into styled text.
        dateViewHolder.binding.tvMsg.setText(Html.fromHtml(getHtml(audition_pojo.getMessage())));

        // Shown again on every bind because a recycled holder may have hidden it; it is hidden
        // only on a successful load and remains visible after a failure.
        dateViewHolder.binding.progressLoader.setVisibility(View.VISIBLE);
        // Without a URL the image container is hidden, although the Glide request below is still
        // issued with a null model.
        if(audition_pojo.getImageUrl() != null)
            dateViewHolder.binding.rlImage.setVisibility(View.VISIBLE);
        else
            dateViewHolder.binding.rlImage.setVisibility(View.GONE);

            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .dontAnimate().dontTransform();
        // Returning false from both callbacks leaves Glide to apply its default behaviour, placing
        // the image on success and doing its usual failure handling otherwise.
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

        // The listener is replaced on each bind, so a recycled view always reports the item
        // currently bound to it.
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
        // An odd countBold means the next lone asterisk opens bold, and an even one means it
        // closes; an asterisk directly after another is kept as a literal. For instance "*hi*
        // there" gives "<b>hi</b> there", and "**x*" gives "<b>*x</b>". An unclosed asterisk
        // leaves a <b> open, and a null message is not accepted.
        int countBold = 1;
        String html = "";
        // The initial letter value means an asterisk at the start of the message is never taken as
        // doubled.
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
            // All rows report DATEVIEW, which the casts in onBindViewHolder depend on.
            return DATEVIEW;
    }
}
