/*
 * Maps category_layout to a binding over a ConstraintLayout root with five required children: the
 * CardView cvIMg, the ImageView iv_catImg, and the TextViews tvNew, tv_title and tvUnreadMsg.
 * inflate creates the tree and hands it to bind. bind finds each child in a fixed order and builds
 * the binding only once all five are present.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarinix.auditionupdates.R;

public final class CategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvIMg;

  @NonNull
  public final ImageView ivCatImg;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreadMsg;

  private CategoryLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvIMg,
      @NonNull ImageView ivCatImg, @NonNull TextView tvNew, @NonNull TextView tvTitle,
      @NonNull TextView tvUnreadMsg) {
    this.rootView = rootView;
    this.cvIMg = cvIMg;
    this.ivCatImg = ivCatImg;
    this.tvNew = tvNew;
    this.tvTitle = tvTitle;
    this.tvUnreadMsg = tvUnreadMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the ConstraintLayout root instead of parent, which
    // the cast in bind relies on. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order cvIMg, iv_catImg, tvNew, tv_title, tvUnreadMsg, and the first
    // missing one wins. If both tvNew and tv_title were absent, the error would name tvNew only.
    missingId: {
      id = R.id.cvIMg;
      CardView cvIMg = ViewBindings.findChildViewById(rootView, id);
      if (cvIMg == null) {
        break missingId;
      }

      id = R.id.iv_catImg;
      ImageView ivCatImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCatImg == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnreadMsg;
      TextView tvUnreadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMsg == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new CategoryLayoutBinding((ConstraintLayout) rootView, cvIMg, ivCatImg, tvNew, tvTitle,
          tvUnreadMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
