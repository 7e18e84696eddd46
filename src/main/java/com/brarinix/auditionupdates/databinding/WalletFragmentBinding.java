/*
 * Wraps the wallet screen layout, whose root is a frame layout, with no child views exposed;
 * inflating goes through bind, which only checks and casts the root.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarinix.auditionupdates.R;

public final class WalletFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WalletFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the frame layout itself; when attachToParent is true
    // the parent must be non-null and gets the view added.
    View root = inflater.inflate(R.layout.wallet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails if the view given to bind is not a FrameLayout.
    return new WalletFragmentBinding((FrameLayout) rootView);
  }
}
