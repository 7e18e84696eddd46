/*
 * Binds the login layout: a root LinearLayout holding the login button, the phone input and its
 * text-input layout. inflate builds the view tree and hands it to bind, which looks up each
 * required child by id and stops at the first one that is absent. Because of that check, every
 * public field is non-null once an instance exists.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarinix.auditionupdates.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout tlPhone;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btLogin,
      @NonNull TextInputEditText etPhone, @NonNull TextInputLayout tlPhone) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.etPhone = etPhone;
    this.tlPhone = tlPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent only when asked. attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left early with id still holding the id of the missing view. For
    // example, if et_phone is absent, the error names et_phone.
    missingId: {
      id = R.id.bt_login;
      MaterialButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tl_phone;
      TextInputLayout tlPhone = ViewBindings.findChildViewById(rootView, id);
      if (tlPhone == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btLogin, etPhone, tlPhone);
    }
    // Turns the numeric id into its resource name so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
