/*
 * Gives typed access to subscription_item_layout: a LinearLayout root holding a buy button, an
 * image and several text views. Callers get a binding either from inflate, which inflates
 * detached, optionally attaches to a parent and then calls bind, or by calling bind on an existing
 * root. bind checks the IDs one after another, and the constructor runs only once all are found,
 * so every public field is non-null. The first absent ID ends the search with
 * NullPointerException.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarinix.auditionupdates.R;

public final class SubscriptionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton, so a plain Button under R.id.btBuyPlan fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton btBuyPlan;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final TextView tvFeaturesText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order mirrors the lookup order in bind. The call at the end of bind must pass
   * the views in this same order, because several share the TextView type and a swap would still
   * compile.
   */
  private SubscriptionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btBuyPlan, @NonNull ImageView ivImage, @NonNull TextView tvFeatures,
      @NonNull TextView tvFeaturesText, @NonNull TextView tvPrice, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBuyPlan = btBuyPlan;
    this.ivImage = ivImage;
    this.tvFeatures = tvFeatures;
    this.tvFeaturesText = tvFeaturesText;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Example: if only tvPrice were absent, btBuyPlan, ivImage, tvFeatures and tvFeaturesText
      // are found first, id is set to R.id.tvPrice, the break skips the constructor, and the
      // message names tvPrice.
      id = R.id.btBuyPlan;
      MaterialButton btBuyPlan = ViewBindings.findChildViewById(rootView, id);
      if (btBuyPlan == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvFeatures;
      TextView tvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures == null) {
        break missingId;
      }

      id = R.id.tvFeaturesText;
      TextView tvFeaturesText = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SubscriptionItemLayoutBinding((LinearLayout) rootView, btBuyPlan, ivImage,
          tvFeatures, tvFeaturesText, tvPrice, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
