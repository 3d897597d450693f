/*
 * Binds outer_sharing_field, a RelativeLayout row with facebook, mail, twitter and wtsp image
 * buttons. inflate builds the tree, and bind finds each button, then returns the binding or throws
 * with the name of the first missing id; outerSharingLayout holds the root.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;

public final class OuterSharingFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView facebookBtn;

  @NonNull
  public final ImageView mailBtn;

  /**
   * The root itself, not a child; the same object as getRoot.
   */
  @NonNull
  public final RelativeLayout outerSharingLayout;

  @NonNull
  public final ImageView twitterBtn;

  @NonNull
  public final ImageView wtspBtn;

  /**
   * Takes views bind has found and checked; nothing here validates them.
   */
  private OuterSharingFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView facebookBtn, @NonNull ImageView mailBtn,
      @NonNull RelativeLayout outerSharingLayout, @NonNull ImageView twitterBtn,
      @NonNull ImageView wtspBtn) {
    this.rootView = rootView;
    this.facebookBtn = facebookBtn;
    this.mailBtn = mailBtn;
    this.outerSharingLayout = outerSharingLayout;
    this.twitterBtn = twitterBtn;
    this.wtspBtn = wtspBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OuterSharingFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OuterSharingFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; with attachToParent true, addView attaches
    // the root, and a null parent throws.
    View root = inflater.inflate(R.layout.outer_sharing_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OuterSharingFieldBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the view that was missing.
    missingId: {
      id = R.id.facebook_btn;
      ImageView facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.mail_btn;
      ImageView mailBtn = ViewBindings.findChildViewById(rootView, id);
      if (mailBtn == null) {
        break missingId;
      }

      // Taken by cast, so it can't break out; id still holds R.id.mail_btn until twitter_btn is
      // tried.
      RelativeLayout outerSharingLayout = (RelativeLayout) rootView;

      id = R.id.twitter_btn;
      ImageView twitterBtn = ViewBindings.findChildViewById(rootView, id);
      if (twitterBtn == null) {
        break missingId;
      }

      id = R.id.wtsp_btn;
      ImageView wtspBtn = ViewBindings.findChildViewById(rootView, id);
      if (wtspBtn == null) {
        break missingId;
      }

      return new OuterSharingFieldBinding((RelativeLayout) rootView, facebookBtn, mailBtn,
          outerSharingLayout, twitterBtn, wtspBtn);
    }
    // With every button but wtsp_btn present, id is R.id.wtsp_btn and the message ends in its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
