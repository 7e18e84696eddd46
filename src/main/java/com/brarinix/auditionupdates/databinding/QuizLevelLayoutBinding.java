/*
 * Wraps quiz_level_layout, a LinearLayout root with a level text view and a total-quizzes text
 * view, in a binding whose getRoot returns that root. Both inflate overloads delegate to bind,
 * which must find both children or throw.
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

public final class QuizLevelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once in the constructor and never null in a binding that is returned.
   */
  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTotalQuizs;

  private QuizLevelLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLevel,
      @NonNull TextView tvTotalQuizs) {
    this.rootView = rootView;
    this.tvLevel = tvLevel;
    this.tvTotalQuizs = tvTotalQuizs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachment is requested as false, the inflater returns the layout's own root.
    // Attaching in the next step instead of here keeps that return value fixed for bind.
    View root = inflater.inflate(R.layout.quiz_level_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizLevelLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // Reached only when tvLevel was found. If tvTotalQuizs is then absent, the tvLevel reference
      // is dropped and the exception names tvTotalQuizs.
      id = R.id.tvTotalQuizs;
      TextView tvTotalQuizs = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuizs == null) {
        break missingId;
      }

      return new QuizLevelLayoutBinding((LinearLayout) rootView, tvLevel, tvTotalQuizs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
