/*
 * Binds date_layout, a LinearLayout with seven required children. They are the ImageView
 * gif_loading, the ProgressBar progress_loader, the RelativeLayout rl_image, and the TextViews
 * tv_category, tv_date, tv_msg and tv_time. inflate builds the tree and passes it to bind, which
 * looks the children up one by one and fails on the first absent one. Only a fully resolved tree
 * yields a binding, and its final fields are set once.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarinix.auditionupdates.R;

public final class DateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * gif_loading is the same ID that AuditionLayoutBinding types as GifImageView. Here any
   * ImageView satisfies it.
   */
  @NonNull
  public final ImageView gifLoading;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  private DateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView gifLoading,
      @NonNull ProgressBar progressLoader, @NonNull RelativeLayout rlImage,
      @NonNull TextView tvCategory, @NonNull TextView tvDate, @NonNull TextView tvMsg,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.gifLoading = gifLoading;
    this.progressLoader = progressLoader;
    this.rlImage = rlImage;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the LinearLayout root rather than parent.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order is gif_loading, progress_loader, rl_image, tv_category, tv_date, tv_msg, tv_time.
    // For example, if progress_loader and tv_time are both absent, the break happens at the second
    // lookup, so the exception names progress_loader.
    missingId: {
      id = R.id.gif_loading;
      ImageView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All seven views are non-null here, matching the @NonNull constructor. The cast to
      // LinearLayout throws ClassCastException for any other root type.
      return new DateLayoutBinding((LinearLayout) rootView, gifLoading, progressLoader, rlImage,
          tvCategory, tvDate, tvMsg, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
