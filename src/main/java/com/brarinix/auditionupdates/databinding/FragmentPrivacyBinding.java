/*
 * Holds typed references to the privacy screen's root ConstraintLayout, its accept and decline
 * buttons and its title text. Both inflate methods end in bind, and bind can also wrap a view
 * inflated elsewhere. bind looks each child up by id and either throws or builds an immutable
 * holder whose getRoot returns the root it was given.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarinix.auditionupdates.R;

public final class FragmentPrivacyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it receives to ConstraintLayout, so a layout
   * with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btAccept;

  @NonNull
  public final MaterialButton btDecline;

  @NonNull
  public final TextView tvTitle;

  private FragmentPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btAccept, @NonNull MaterialButton btDecline,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.btDecline = btDecline;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached and has no parent to resolve its layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only shapes the layout params, so
    // the view handed to bind is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that was not
    // found. That id feeds the error path below.
    missingId: {
      id = R.id.btAccept;
      MaterialButton btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.btDecline;
      MaterialButton btDecline = ViewBindings.findChildViewById(rootView, id);
      if (btDecline == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPrivacyBinding((ConstraintLayout) rootView, btAccept, btDecline, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
