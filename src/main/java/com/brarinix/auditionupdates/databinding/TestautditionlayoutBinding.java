/*
 * Exposes the children of testautditionlayout, under a LinearLayout root, as public final fields:
 * a thumbnail image, a description text, an in-review text, a rating bar and a user-name text.
 * Either inflate overload inflates the layout detached, optionally attaches it, and passes the
 * root to bind. bind resolves the IDs in order and returns a binding only when all are present.
 * Otherwise it throws NullPointerException for the first one that is absent.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarinix.auditionupdates.R;

public final class TestautditionlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvDiscription;

  @NonNull
  public final TextView tvInReview;

  /**
   * Holds a RatingBar, looked up under R.id.tvRating.
   */
  @NonNull
  public final RatingBar tvRating;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes views that bind has already checked to be non-null and stores them unchanged.
   */
  private TestautditionlayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvDiscription, @NonNull TextView tvInReview, @NonNull RatingBar tvRating,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvDiscription = tvDiscription;
    this.tvInReview = tvInReview;
    this.tvRating = tvRating;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestautditionlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestautditionlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.testautditionlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestautditionlayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvDiscription;
      TextView tvDiscription = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscription == null) {
        break missingId;
      }

      id = R.id.tvInReview;
      TextView tvInReview = ViewBindings.findChildViewById(rootView, id);
      if (tvInReview == null) {
        break missingId;
      }

      id = R.id.tvRating;
      // The target type is RatingBar, so a TextView under this ID fails here with
      // ClassCastException and never reaches the missing-view error.
      RatingBar tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The field is tvUserName but the layout ID is tv_userName. Renaming the layout ID without
      // updating this line makes bind throw.
      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new TestautditionlayoutBinding((LinearLayout) rootView, ivThumbnail, tvDiscription,
          tvInReview, tvRating, tvUserName);
    }
    // Example: with tv_userName absent, the first four lookups succeed, id ends as
    // R.id.tv_userName, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
