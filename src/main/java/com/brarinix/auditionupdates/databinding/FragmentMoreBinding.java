/*
 * Holds typed references for the fragment_more layout: a FrameLayout and five MaterialButtons,
 * each field typed as MaterialButton despite the tv prefix. The inflate overloads build the view
 * tree and call bind. bind checks all six ids in order and either constructs the binding or throws
 * naming the first absent view.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarinix.auditionupdates.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final MaterialButton tvFollowOnInstagram;

  @NonNull
  public final MaterialButton tvLegal;

  @NonNull
  public final MaterialButton tvRateUs;

  @NonNull
  public final MaterialButton tvRefreEarn;

  @NonNull
  public final MaterialButton tvVersion;

  /**
   * Private; bind calls it only once each of the six views has been found, so no field is null.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull MaterialButton tvFollowOnInstagram,
      @NonNull MaterialButton tvLegal, @NonNull MaterialButton tvRateUs,
      @NonNull MaterialButton tvRefreEarn, @NonNull MaterialButton tvVersion) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.tvFollowOnInstagram = tvFollowOnInstagram;
    this.tvLegal = tvLegal;
    this.tvRateUs = tvRateUs;
    this.tvRefreEarn = tvRefreEarn;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false returns the layout root with params from the
    // parent. It is attached by addView only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first lookup to return null breaks out with id on that view. If tvLegal and tvVersion
    // were both absent, tvLegal is reported because it is checked earlier.
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.tvFollowOnInstagram;
      MaterialButton tvFollowOnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowOnInstagram == null) {
        break missingId;
      }

      id = R.id.tvLegal;
      MaterialButton tvLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvLegal == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      MaterialButton tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvRefreEarn;
      MaterialButton tvRefreEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreEarn == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      MaterialButton tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMoreBinding((ConstraintLayout) rootView, flAdplaceholder,
          tvFollowOnInstagram, tvLegal, tvRateUs, tvRefreEarn, tvVersion);
    }
    // Converts the failing id to its full resource name for the message, for instance one ending
    // in ":id/tvRateUs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
