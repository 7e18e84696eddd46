/*
 * Gives typed, non-null access to the ten views of the fragment_chating layout, including a
 * RecyclerView, a message field, back and send images and a toolbar. Each inflate overload creates
 * the view tree and passes it to bind. bind looks every view up by id and builds an instance only
 * when all are found; otherwise it throws, naming the first missing id. getRoot returns the
 * ConstraintLayout that bind received.
 */
package com.brarinix.auditionupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brarinix.auditionupdates.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentChatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clFooterMain;

  @NonNull
  public final TextInputEditText etMsg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChatClose;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FragmentChatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civProfile, @NonNull ConstraintLayout clFooter,
      @NonNull ConstraintLayout clFooterMain, @NonNull TextInputEditText etMsg,
      @NonNull ImageView ivBack, @NonNull ImageView ivSend, @NonNull RecyclerView rvChat,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvChatClose) {
    this.rootView = rootView;
    this.civProfile = civProfile;
    this.clFooter = clFooter;
    this.clFooterMain = clFooterMain;
    this.etMsg = etMsg;
    this.ivBack = ivBack;
    this.ivSend = ivSend;
    this.rvChat = rvChat;
    this.title = title;
    this.toolbar = toolbar;
    this.tvChatClose = tvChatClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params, but attach stays false
    // so the layout's own root is returned; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_chating, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks to the code after this block with id still holding that lookup's id.
    // Checks run in field order, so if clFooter and etMsg are both absent, clFooter is reported.
    missingId: {
      id = R.id.civ_profile;
      // findChildViewById searches beneath the root, not the root itself, and yields null when no
      // view carries the id.
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.clFooter;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.clFooterMain;
      ConstraintLayout clFooterMain = ViewBindings.findChildViewById(rootView, id);
      if (clFooterMain == null) {
        break missingId;
      }

      id = R.id.etMsg;
      TextInputEditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChatClose;
      TextView tvChatClose = ViewBindings.findChildViewById(rootView, id);
      if (tvChatClose == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentChatingBinding((ConstraintLayout) rootView, civProfile, clFooter,
          clFooterMain, etMsg, ivBack, ivSend, rvChat, title, toolbar, tvChatClose);
    }
    // Converts the numeric id to its package:type/entry resource name, so a missing etMsg gives a
    // message ending in ":id/etMsg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
