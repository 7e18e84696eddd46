/*
 * Binds the ads description layout to typed fields: the root ConstraintLayout, a claim button, an
 * icon, a toolbar and two text views, all non-null once built. Both inflate overloads funnel into
 * bind. bind looks up each child by id in a fixed order and either returns a new binding or
 * throws, naming the first id it did not find. The object only holds view references and adds no
 * listeners or state of its own.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarinix.auditionupdates.R;

public final class ActivityAdsDiscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btClaim;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDiscription;

  @NonNull
  public final TextView tvTitle;

  private ActivityAdsDiscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btClaim,
      @NonNull ImageView ivIcon, @NonNull Toolbar toolbar, @NonNull TextView tvDiscription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btClaim = btClaim;
    this.ivIcon = ivIcon;
    this.toolbar = toolbar;
    this.tvDiscription = tvDiscription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdsDiscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached root whose XML layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsDiscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, because attaching here would return the parent rather than the
    // layout root that bind expects; the root is added by hand instead. With attachToParent true
    // and a null parent, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ads_discription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdsDiscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so breaking out leaves it holding the id of the missing view;
    // lookups stop at the first null.
    missingId: {
      id = R.id.btClaim;
      Button btClaim = ViewBindings.findChildViewById(rootView, id);
      if (btClaim == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDiscription;
      TextView tvDiscription = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new ActivityAdsDiscriptionBinding((ConstraintLayout) rootView, btClaim, ivIcon,
          toolbar, tvDiscription, tvTitle);
    }
    // getResourceName turns the numeric id into package:type/name form, for example
    // com.brarinix.auditionupdates:id/btClaim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
