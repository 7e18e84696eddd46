/*
 * Binds donation_layout, whose root is a CardView holding the CircleImageView civ_profile and the
 * TextViews tvAmt and tv_userName. inflate creates the tree and gives it to bind, which resolves
 * all three children before it constructs the binding. A missing child stops binding with a
 * NullPointerException that names it.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarinix.auditionupdates.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DonationLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvUserName;

  private DonationLayoutBinding(@NonNull CardView rootView, @NonNull CircleImageView civProfile,
      @NonNull TextView tvAmt, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civProfile = civProfile;
    this.tvAmt = tvAmt;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DonationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is the CardView root. With a parent it
    // still gets that parent's layout params, and attachToParent set to true then adds it by hand.
    View root = inflater.inflate(R.layout.donation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups go civ_profile, tvAmt, tv_userName. If only tv_userName is absent, the first two
    // succeed and the message names tv_userName.
    missingId: {
      id = R.id.civ_profile;
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.tvAmt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; any other type throws
      // ClassCastException.
      return new DonationLayoutBinding((CardView) rootView, civProfile, tvAmt, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
