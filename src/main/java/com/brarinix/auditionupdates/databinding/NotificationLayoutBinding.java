/*
 * Gives typed access to the views of notification_layout: a LinearLayout root holding a circular
 * image, a seen marker and three text views. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each child by ID in a fixed order and either builds the immutable binding or
 * throws, so a binding that is returned never holds a null view.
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

import com.brarinix.auditionupdates.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civNotifImage;

  @NonNull
  public final ImageView ivSeen;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private NotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civNotifImage, @NonNull ImageView ivSeen,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civNotifImage = civNotifImage;
    this.ivSeen = ivSeen;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while the parent still supplies layout
    // parameters. bind therefore always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.civ_notifImage;
      // A view found under this ID but of another class fails on this assignment with
      // ClassCastException, not with the missing-view error.
      CircleImageView civNotifImage = ViewBindings.findChildViewById(rootView, id);
      if (civNotifImage == null) {
        break missingId;
      }

      id = R.id.iv_seen;
      ImageView ivSeen = ViewBindings.findChildViewById(rootView, id);
      if (ivSeen == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotificationLayoutBinding((LinearLayout) rootView, civNotifImage, ivSeen,
          tvContent, tvDate, tvTitle);
    }
    // Example: if tv_content is absent, civNotifImage and ivSeen have already been found and are
    // discarded, id still holds R.id.tv_content, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
