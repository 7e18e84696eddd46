/*
 * Holds typed references to the state filter screen: its root ConstraintLayout, the state
 * auto-complete field, its TextInputLayout, the search button and the heading. The inflate methods
 * always inflate the fixed layout and hand the result to bind. bind resolves the four children by
 * id and constructs the holder only when all of them are present. The fields are final and set
 * once in the private constructor, so only bind produces instances.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brarinix.auditionupdates.R;

public final class FragmentStateFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView actState;

  @NonNull
  public final MaterialButton btSearch;

  @NonNull
  public final TextInputLayout tlState;

  @NonNull
  public final TextView tvHeading;

  private FragmentStateFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actState, @NonNull MaterialButton btSearch,
      @NonNull TextInputLayout tlState, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.actState = actState;
    this.btSearch = btSearch;
    this.tlState = tlState;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. Attaching happens separately below so
    // that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_state_filter, parent, false);
    // This requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Lookups run in the order actState, btSearch, tlState, tvHeading, and each stores its id
    // before searching. If btSearch and tvHeading were both absent, the break happens at btSearch,
    // so that is the id reported.
    missingId: {
      id = R.id.actState;
      AutoCompleteTextView actState = ViewBindings.findChildViewById(rootView, id);
      if (actState == null) {
        break missingId;
      }

      id = R.id.btSearch;
      MaterialButton btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.tlState;
      TextInputLayout tlState = ViewBindings.findChildViewById(rootView, id);
      if (tlState == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new FragmentStateFilterBinding((ConstraintLayout) rootView, actState, btSearch,
          tlState, tvHeading);
    }
    // getResourceName returns the full package:type/entry name, so the exception text identifies
    // the exact missing id. An id unknown to the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
