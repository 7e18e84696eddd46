/*
 * Wraps a badge_layout tree whose root is a FrameLayout. inflate builds the tree, and bind checks
 * for the cart_badge TextView and returns a binding that exposes it. The root is held twice:
 * privately for getRoot, and publicly as badgeFramelayout, because the root view itself fills that
 * role rather than a child.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarinix.auditionupdates.R;

public final class BadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout badgeFramelayout;

  @NonNull
  public final TextView cartBadge;

  private BadgeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout badgeFramelayout, @NonNull TextView cartBadge) {
    this.rootView = rootView;
    this.badgeFramelayout = badgeFramelayout;
    this.cartBadge = cartBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // No lookup happens here; the root becomes badgeFramelayout by a cast. A root of another
      // type fails with ClassCastException before cart_badge is searched.
      FrameLayout badgeFramelayout = (FrameLayout) rootView;

      id = R.id.cart_badge;
      TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      // cart_badge is the only child that can be missing, so the thrown message always names that
      // ID.
      if (cartBadge == null) {
        break missingId;
      }

      return new BadgeLayoutBinding((FrameLayout) rootView, badgeFramelayout, cartBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
