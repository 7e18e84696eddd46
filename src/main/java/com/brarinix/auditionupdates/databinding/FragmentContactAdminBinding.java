/*
 * Gives typed access to the six required views of the fragment_contact_admin layout: two text
 * fields with their TextInputLayout wrappers, a button and an ImageView. inflate creates the tree
 * and delegates to bind, which either returns a fully populated instance or throws naming the
 * first id it could not find.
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

public final class FragmentContactAdminBinding implements ViewBinding {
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

  @NonNull
  public final ImageView tvAppName;

  /**
   * Private, so the only way to get an instance is through bind, once every lookup has returned a
   * view.
   */
  private FragmentContactAdminBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentContactAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root its layout params while
    // returning the layout root itself; attaching, when asked, is the next step.
    View root = inflater.inflate(R.layout.fragment_contact_admin, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactAdminBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks to the end of this block with id still set to that lookup's id.
    // Because lookups run top to bottom, a layout missing both et_subject and tl_msg reports
    // et_subject.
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

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentContactAdminBinding((ConstraintLayout) rootView, btNext, etMsg, etSubject,
          tlMsg, tlSubject, tvAppName);
    }
    // The numeric id becomes its full resource name for the exception text; a missing tl_subject
    // yields a name ending in ":id/tl_subject".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
