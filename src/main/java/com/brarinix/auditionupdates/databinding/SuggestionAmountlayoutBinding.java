/*
 * Exposes the one amount text view of suggestion_amountlayout, which sits under a LinearLayout
 * root, as tvAmount. inflate delegates to bind. bind either returns the binding or throws
 * NullPointerException naming R.id.tvAmount when that view is absent.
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

import com.brarinix.auditionupdates.R;

public final class SuggestionAmountlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  /**
   * Private; instances come only from bind, once tvAmount is known to be non-null.
   */
  private SuggestionAmountlayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionAmountlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters, for callers that attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionAmountlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The IDs that bind looks for must exist in this layout resource.
    View root = inflater.inflate(R.layout.suggestion_amountlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionAmountlayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new SuggestionAmountlayoutBinding((LinearLayout) rootView, tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
