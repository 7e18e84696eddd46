/*
 * Binds the fragment_gender_age layout to typed fields: a RadioGroup with two RadioButtons, a
 * Spinner, two text views and a button. The inflate overloads build the view tree and pass it to
 * bind. bind looks up all seven views by id and throws on the first one absent, so a returned
 * instance never has a missing field.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarinix.auditionupdates.R;

public final class FragmentGenderAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btNext;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final Spinner spAgegroups;

  @NonNull
  public final TextView tvAgeGroup;

  @NonNull
  public final TextView tvGender;

  private FragmentGenderAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btNext, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull RadioGroup rgGender, @NonNull Spinner spAgegroups, @NonNull TextView tvAgeGroup,
      @NonNull TextView tvGender) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGender = rgGender;
    this.spAgegroups = spAgegroups;
    this.tvAgeGroup = tvAgeGroup;
    this.tvGender = tvGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenderAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the root is not attached here unless
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_gender_age, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderAgeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps past the return with id naming the view that was missing. With
    // rb_male and spAgegroups both absent, rb_male is reported because it is checked first.
    missingId: {
      id = R.id.bt_next;
      MaterialButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      // The group and both radio buttons are each found from the root by id, so binding succeeds
      // wherever under the root the buttons sit.
      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.spAgegroups;
      Spinner spAgegroups = ViewBindings.findChildViewById(rootView, id);
      if (spAgegroups == null) {
        break missingId;
      }

      id = R.id.tv_ageGroup;
      TextView tvAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeGroup == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentGenderAgeBinding((ConstraintLayout) rootView, btNext, rbFemale, rbMale,
          rgGender, spAgegroups, tvAgeGroup, tvGender);
    }
    // Turns the failing id into its resource name; a missing tv_gender produces a name ending in
    // ":id/tv_gender".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
