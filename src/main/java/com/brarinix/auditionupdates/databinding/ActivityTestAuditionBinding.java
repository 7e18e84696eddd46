/*
 * Binds the test-audition layout: a ConstraintLayout root holding a banner AdView, a progress bar,
 * the auditions RecyclerView, a toolbar and an empty-state text. inflate builds the tree detached
 * and passes it to bind. bind finds each of the five children in order and throws a
 * NullPointerException naming the first missing id, so a returned instance has all fields
 * non-null.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.brarinix.auditionupdates.R;

public final class ActivityTestAuditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTestAuditions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptyView;

  /**
   * Only bind calls this, after all five views have been found.
   */
  private ActivityTestAuditionBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTestAuditions,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.adView = adView;
    this.progressBar = progressBar;
    this.rvTestAuditions = rvTestAuditions;
    this.toolbar = toolbar;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAuditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout's root, which bind casts, and attaching
    // follows only if asked.
    View root = inflater.inflate(R.layout.activity_test_audition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAuditionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order adView, progress_bar, rv_testAuditions, toolbar, tv_emptyView. For
      // example, if only the toolbar is missing, the three views before it are found and the error
      // names toolbar.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_testAuditions;
      RecyclerView rvTestAuditions = ViewBindings.findChildViewById(rootView, id);
      if (rvTestAuditions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_emptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ActivityTestAuditionBinding((ConstraintLayout) rootView, adView, progressBar,
          rvTestAuditions, toolbar, tvEmptyView);
    }
    // id still holds the failed lookup's id here, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
