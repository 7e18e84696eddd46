/*
 * Exposes the single image of slider_layout, which sits under a LinearLayout, as ImageViewImage.
 * Both inflate overloads end in bind. bind builds the binding when the image is found beneath the
 * root and otherwise throws, naming R.id.ImageViewImage.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarinix.auditionupdates.R;

public final class SliderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named to match the layout ID exactly; bind makes sure it is non-null.
   */
  @NonNull
  public final ImageView ImageViewImage;

  private SliderLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImageViewImage) {
    this.rootView = rootView;
    this.ImageViewImage = ImageViewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the view returned is the slider layout's own root,
    // which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ImageViewImage;
      ImageView ImageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewImage == null) {
        break missingId;
      }

      return new SliderLayoutBinding((LinearLayout) rootView, ImageViewImage);
    }
    // Reached only after the single lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
