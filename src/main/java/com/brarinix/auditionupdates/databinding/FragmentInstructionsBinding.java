/*
 * Wraps the fragment_instructions layout, exposing its button and text view as typed fields.
 * inflate builds the tree and calls bind, which returns an instance only when both views exist and
 * otherwise throws naming the missing id.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarinix.auditionupdates.R;

public final class FragmentInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final TextView tvInstructionText;

  private FragmentInstructionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btNext,
      @NonNull TextView tvInstructionText) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.tvInstructionText = tvInstructionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is a separate addView, done only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With bt_next absent the block exits at the first check, so the message names bt_next even if
    // tvInstructionText is also missing.
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.tvInstructionText;
      TextView tvInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentInstructionsBinding((ConstraintLayout) rootView, btNext, tvInstructionText);
    }
    // The id becomes its full resource name, so the text reads like "Missing required view with
    // ID: ...:id/tvInstructionText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
