/*
 * Binds the registration layout: a root ConstraintLayout with name and email inputs and their
 * text-input layouts, a gender RadioGroup, an age-group Spinner and a next button. inflate builds
 * the tree detached and passes it to bind. bind looks up all seven children in a fixed order and
 * throws a NullPointerException naming the first one missing, so an instance always has every
 * field set.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarinix.auditionupdates.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btNext;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final Spinner spAgegroups;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextInputLayout tlName;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btNext, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etName, @NonNull RadioGroup rgGender, @NonNull Spinner spAgegroups,
      @NonNull TextInputLayout tlEmail, @NonNull TextInputLayout tlName) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.etEmail = etEmail;
    this.etName = etName;
    this.rgGender = rgGender;
    this.spAgegroups = spAgegroups;
    this.tlEmail = tlEmail;
    this.tlName = tlName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent needs a non-null parent, and the root is added only after inflation.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is bt_next, et_email, et_name, rg_gender, spAgegroups, tl_email, tl_name.
      // For example, with both email views absent, the error names et_email because it is checked
      // first.
      id = R.id.bt_next;
      MaterialButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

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

      id = R.id.tl_email;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tl_name;
      TextInputLayout tlName = ViewBindings.findChildViewById(rootView, id);
      if (tlName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btNext, etEmail, etName,
          rgGender, spAgegroups, tlEmail, tlName);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
