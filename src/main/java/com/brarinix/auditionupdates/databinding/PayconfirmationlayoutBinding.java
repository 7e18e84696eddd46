/*
 * Exposes the five text views of payconfirmationlayout, which sit under a LinearLayout root, as
 * public final fields. inflate inflates the layout detached, optionally attaches it to the given
 * parent and passes the root to bind. bind resolves the IDs in declaration order and constructs
 * the binding only after all of them are found. The first absent ID stops the lookup and raises
 * NullPointerException.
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

public final class PayconfirmationlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Spelled to match the layout ID R.id.tvDiscription that bind looks up.
   */
  @NonNull
  public final TextView tvDiscription;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWalletBalance;

  /**
   * Receives every view already resolved and non-null; it does no lookups of its own.
   */
  private PayconfirmationlayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDiscription, @NonNull TextView tvPay, @NonNull TextView tvTitle,
      @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDiscription = tvDiscription;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayconfirmationlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayconfirmationlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payconfirmationlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayconfirmationlayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is tvCancel, tvDiscription, tvPay, tvTitle, tvWalletBalance. When several
      // are absent, only the first in this order is reported.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDiscription;
      TextView tvDiscription = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscription == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      return new PayconfirmationlayoutBinding((LinearLayout) rootView, tvCancel, tvDiscription,
          tvPay, tvTitle, tvWalletBalance);
    }
    // getResourceName turns the int ID into its package:type/entry form for the message. An ID
    // that these resources don't know would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
