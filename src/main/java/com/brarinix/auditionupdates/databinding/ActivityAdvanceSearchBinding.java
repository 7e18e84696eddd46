/*
 * Binds the advance search layout to typed fields under a ConstraintLayout root. The fields are a
 * state autocomplete, a text input layout, an age group spinner and its label, a search button, a
 * details card, an ad placeholder frame and a toolbar. inflate always hands the new root to bind.
 * bind checks the eight children by id one after another and builds the binding only when all are
 * found; otherwise it throws with the name of the first missing id.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brarinix.auditionupdates.R;

public final class ActivityAdvanceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView actState;

  @NonNull
  public final MaterialButton btSearch;

  @NonNull
  public final CardView cvDetails;

  /**
   * Comes from id fl_adplaceholder; field names drop underscores and capitalise the next letter,
   * just as tv_ageGroup becomes tvAgeGroup.
   */
  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final Spinner spAgegroups;

  @NonNull
  public final TextInputLayout tlState;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgeGroup;

  private ActivityAdvanceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actState, @NonNull MaterialButton btSearch,
      @NonNull CardView cvDetails, @NonNull FrameLayout flAdplaceholder,
      @NonNull Spinner spAgegroups, @NonNull TextInputLayout tlState, @NonNull Toolbar toolbar,
      @NonNull TextView tvAgeGroup) {
    this.rootView = rootView;
    this.actState = actState;
    this.btSearch = btSearch;
    this.cvDetails = cvDetails;
    this.flAdplaceholder = flAdplaceholder;
    this.spAgegroups = spAgegroups;
    this.tlState = tlState;
    this.toolbar = toolbar;
    this.tvAgeGroup = tvAgeGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attach, leaving placement of getRoot to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than parent.
    // Attaching is done afterwards with addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_advance_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block ends at the first failed lookup. Because id is assigned just before each
    // search, it still names the missing view when control reaches the code after the block.
    // Lookup order is fixed, so when two views are missing only the earlier one is reported.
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

      id = R.id.cvDetails;
      CardView cvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDetails == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.spAgegroups;
      Spinner spAgegroups = ViewBindings.findChildViewById(rootView, id);
      if (spAgegroups == null) {
        break missingId;
      }

      id = R.id.tlState;
      TextInputLayout tlState = ViewBindings.findChildViewById(rootView, id);
      if (tlState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ageGroup;
      TextView tvAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeGroup == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityAdvanceSearchBinding((ConstraintLayout) rootView, actState, btSearch,
          cvDetails, flAdplaceholder, spAgegroups, tlState, toolbar, tvAgeGroup);
    }
    // getResourceName turns the numeric id into package:type/name form, for example
    // com.brarinix.auditionupdates:id/spAgegroups.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so a layout and binding that are out of step show up only at runtime
    // when bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
