/*
 * Binds a layout whose root is a CardView holding a Lottie animation view and an amount text view.
 * Either inflate method inflates the fixed layout and hands it to bind, or callers pass an
 * existing view to bind. bind resolves both children by id and throws with the missing id's
 * resource name if either is absent.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brarinix.auditionupdates.R;

public final class LevelCompleteLayoutBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots in the other holders, this root is a CardView, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView tvAmount;

  private LevelCompleteLayoutBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root stays the CardView that bind casts. A given
    // parent only sets layout params, and attaching is done just below.
    View root = inflater.inflate(R.layout.level_complete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelCompleteLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checked before tvAmount, so if both are missing the animation's id is the one reported.
      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root passed to bind is not a CardView.
      return new LevelCompleteLayoutBinding((CardView) rootView, loadingAnimation, tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
