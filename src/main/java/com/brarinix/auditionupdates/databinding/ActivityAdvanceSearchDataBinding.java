/*
 * Binds the advance search results layout to typed fields: a banner ad view, a circular profile
 * image, a progress bar, a recycler view, a title, a toolbar and two empty-state views. inflate
 * produces the root and passes it to bind. bind looks up each required child by id and throws,
 * naming the first one absent. The root ConstraintLayout is exposed twice, through getRoot and as
 * refreshLayout.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAdvanceSearchDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView, not a separate child; changes made through either field affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout refreshLayout;

  @NonNull
  public final RecyclerView rvScripts;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout tvEmptyView;

  private ActivityAdvanceSearchDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView, @NonNull CircleImageView civProfile, @NonNull TextView emptyView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout refreshLayout,
      @NonNull RecyclerView rvScripts, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull LinearLayout tvEmptyView) {
    this.rootView = rootView;
    this.adView = adView;
    this.civProfile = civProfile;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rvScripts = rvScripts;
    this.title = title;
    this.toolbar = toolbar;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceSearchDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller is responsible for attaching getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceSearchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; with true, inflate would return parent
    // and bind would search the wrong view. Attaching afterwards with attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_advance_search_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceSearchDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its id before searching, so a break out of this block leaves id set to the
    // missing view's id for the error below. The first missing view in this order is the one
    // reported.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.civ_profile;
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself fills this role, so it can never be missing,
      // though the cast fails if the root is not a ConstraintLayout.
      ConstraintLayout refreshLayout = (ConstraintLayout) rootView;

      id = R.id.rv_scripts;
      RecyclerView rvScripts = ViewBindings.findChildViewById(rootView, id);
      if (rvScripts == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_emptyView;
      LinearLayout tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as refreshLayout, so both constructor
      // arguments carry one view.
      return new ActivityAdvanceSearchDataBinding((ConstraintLayout) rootView, adView, civProfile,
          emptyView, progressBar, refreshLayout, rvScripts, title, toolbar, tvEmptyView);
    }
    // getResourceName turns the numeric id into package:type/name form, for example
    // com.brarinix.auditionupdates:id/rv_scripts.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing one of these ids fails only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
