/*
 * Exposes the button and text view of the fragment_legal layout as typed fields. It uses the same
 * field and id names as the instructions binding but inflates a different layout. inflate passes
 * the new tree to bind, which throws if either view is missing.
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

public final class FragmentLegalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final TextView tvInstructionText;

  private FragmentLegalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btNext,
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
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root itself is returned; addView below attaches it
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A missing view breaks here with id left on that view's id; the checks run bt_next first,
    // then tvInstructionText.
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

      // Only reached when both views were found; the root has to be a ConstraintLayout for the
      // cast.
      return new FragmentLegalBinding((ConstraintLayout) rootView, btNext, tvInstructionText);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
