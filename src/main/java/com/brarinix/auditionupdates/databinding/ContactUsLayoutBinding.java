/*
 * Ties contact_us_layout to a binding with six required children under a ConstraintLayout root.
 * They are the button bt_next, the text fields et_subject and et_msg, the TextInputLayouts
 * tl_subject and tl_msg, and the ImageView tv_appName. inflate builds the tree, bind checks and
 * collects the children, and the private constructor stores them so callers read the fields
 * directly.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarinix.auditionupdates.R;

public final class ContactUsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btNext;

  @NonNull
  public final TextInputEditText etMsg;

  @NonNull
  public final TextInputEditText etSubject;

  @NonNull
  public final TextInputLayout tlMsg;

  @NonNull
  public final TextInputLayout tlSubject;

  /**
   * This field is typed as ImageView, so the view with ID tv_appName must be an ImageView.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvAppName;

  private ContactUsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btNext, @NonNull TextInputEditText etMsg,
      @NonNull TextInputEditText etSubject, @NonNull TextInputLayout tlMsg,
      @NonNull TextInputLayout tlSubject, @NonNull ImageView tvAppName) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.etMsg = etMsg;
    this.etSubject = etSubject;
    this.tlMsg = tlMsg;
    this.tlSubject = tlSubject;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the inflater applies no parent layout params to the root. attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.contact_us_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Six lookups run in the order the fields are listed. id is reassigned before each one, so the
    // error raised after a break names the first absent child by the name getResourceName returns.
    missingId: {
      id = R.id.bt_next;
      MaterialButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.et_msg;
      TextInputEditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.et_subject;
      TextInputEditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.tl_msg;
      TextInputLayout tlMsg = ViewBindings.findChildViewById(rootView, id);
      if (tlMsg == null) {
        break missingId;
      }

      id = R.id.tl_subject;
      TextInputLayout tlSubject = ViewBindings.findChildViewById(rootView, id);
      if (tlSubject == null) {
        break missingId;
      }

      id = R.id.tv_appName;
      ImageView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned non-null views, which matches the
      // @NonNull constructor parameters.
      return new ContactUsLayoutBinding((ConstraintLayout) rootView, btNext, etMsg, etSubject, tlMsg,
          tlSubject, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
