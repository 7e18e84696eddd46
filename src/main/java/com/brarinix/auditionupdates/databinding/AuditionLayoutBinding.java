/*
 * Binds the audition_layout resource to typed references. inflate builds the view tree, then bind
 * finds the GifImageView gif_loading and the TextView tv_msg under the LinearLayout root, and the
 * private constructor stores them. Callers use getRoot for the whole tree and the public fields
 * for the two children, and each field is set once and never reassigned.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarinix.auditionupdates.R;

import pl.droidsonroids.gif.GifImageView;

public final class AuditionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView gifLoading;

  @NonNull
  public final TextView tvMsg;

  private AuditionLayoutBinding(@NonNull LinearLayout rootView, @NonNull GifImageView gifLoading,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.gifLoading = gifLoading;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, not parent, and bind needs
    // that root for its cast. A given parent still supplies layout params. attachToParent set to
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.audition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID of the lookup in progress, so after a break the message names that
    // view. For example, a missing tv_msg reports the resource name of R.id.tv_msg.
    missingId: {
      id = R.id.gif_loading;
      GifImageView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new AuditionLayoutBinding((LinearLayout) rootView, gifLoading, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
