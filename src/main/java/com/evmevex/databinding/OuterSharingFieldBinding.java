/*
 * Binds the outer_sharing_field layout, a RelativeLayout root holding four image buttons. inflate
 * inflates detached, attaches by hand if asked, then calls bind. bind checks each button id in
 * turn and throws a NullPointerException naming the first one missing.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class OuterSharingFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView facebookBtn;

  @NonNull
  public final ImageView mailBtn;

  /**
   * Holds the root itself; bind casts rootView into it instead of searching for it by id.
   */
  @NonNull
  public final RelativeLayout outerSharingLayout;

  @NonNull
  public final ImageView twitterBtn;

  @NonNull
  public final ImageView wtspBtn;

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
    // Inflating with attachToRoot false returns the layout root; adding it to parent is left to
    // the check below.
    View root = inflater.inflate(R.layout.outer_sharing_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OuterSharingFieldBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, with id naming it.
    int id;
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

      // The cast sits between lookups: a missing facebook_btn or mail_btn is reported before a
      // wrong root type would raise ClassCastException here.
      RelativeLayout outerSharingLayout = (RelativeLayout) rootView;

      id = R.id.twitter_btn;
      ImageView twitterBtn = ViewBindings.findChildViewById(rootView, id);
      if (twitterBtn == null) {
        break missingId;
      }

      // The last id checked; reaching the constructor means all four buttons were found.
      id = R.id.wtsp_btn;
      ImageView wtspBtn = ViewBindings.findChildViewById(rootView, id);
      if (wtspBtn == null) {
        break missingId;
      }

      return new OuterSharingFieldBinding((RelativeLayout) rootView, facebookBtn, mailBtn,
          outerSharingLayout, twitterBtn, wtspBtn);
    }
    // id still holds the lookup that failed, and is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
