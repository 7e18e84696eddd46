/*
 * Binds dailoge_item_alert, a LinearLayout holding the TextView dialoge_text and the
 * MaterialCardView ok_button. inflate builds the tree and hands it to bind. bind finds both
 * children, throws if either is missing, and otherwise returns a binding whose public fields give
 * direct access to them.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarinix.auditionupdates.R;

public final class DailogeItemAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogeText;

  /**
   * Typed as MaterialCardView, so the view with ID ok_button must be a MaterialCardView or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView okButton;

  private DailogeItemAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogeText,
      @NonNull MaterialCardView okButton) {
    this.rootView = rootView;
    this.dialogeText = dialogeText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogeItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogeItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards returns the LinearLayout root
    // itself, which bind casts. The one-argument inflate gives a detached tree with no parent
    // layout params.
    View root = inflater.inflate(R.layout.dailoge_item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogeItemAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialoge_text;
      TextView dialogeText = ViewBindings.findChildViewById(rootView, id);
      if (dialogeText == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialCardView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Both lookups have succeeded, so the cast to LinearLayout is the last check. A root of any
      // other type fails here.
      return new DailogeItemAlertBinding((LinearLayout) rootView, dialogeText, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
