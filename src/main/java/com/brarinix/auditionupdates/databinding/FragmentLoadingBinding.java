/*
 * Binds the fragment_loading layout, which holds a FrameLayout, a ProgressBar and a text view.
 * inflate creates the tree, and bind looks up the three views by id. bind returns an instance only
 * when all are present; otherwise it throws an exception naming the first missing id.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarinix.auditionupdates.R;

public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvVarification;

  private FragmentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull ProgressBar progress,
      @NonNull TextView tvVarification) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.progress = progress;
    this.tvVarification = tvVarification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the returned view is the layout's root. A
    // true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups go fl_adplaceholder, progress, tvVarification, and the first null breaks out with id
    // still set. A layout lacking only tvVarification passes two checks and then reports
    // tvVarification.
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvVarification;
      TextView tvVarification = ViewBindings.findChildViewById(rootView, id);
      if (tvVarification == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentLoadingBinding((ConstraintLayout) rootView, flAdplaceholder, progress,
          tvVarification);
    }
    // Builds the error text from the id's resource name, such as one ending in ":id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
