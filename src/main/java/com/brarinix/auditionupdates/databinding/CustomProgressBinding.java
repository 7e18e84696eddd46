/*
 * Binds custom_progress, a ConstraintLayout holding the FrameLayout fl_adplaceholder and the
 * ProgressBar progress. inflate creates the tree and passes it to bind, which requires both
 * children before it returns the binding. getRoot then gives the ConstraintLayout to add to a
 * window or parent.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarinix.auditionupdates.R;

public final class CustomProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, which lets callers add views into it. bind only checks that it exists,
   * not what it contains.
   */
  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ProgressBar progress;

  private CustomProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // fl_adplaceholder is checked before progress, so when both are absent the thrown message
    // names fl_adplaceholder.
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

      return new CustomProgressBinding((ConstraintLayout) rootView, flAdplaceholder, progress);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
