/*
 * Binds the fragment_sms_email_send layout. Either inflate method builds the view tree and passes
 * its root to bind, which finds five required children by ID and hands them, with the root
 * RelativeLayout, to the private constructor. Callers then use the public fields without further
 * lookups. A missing child ends binding with an exception naming its resource.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class FragmentSmsEmailSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView didNotArrive;

  @NonNull
  public final TextView didNotArriveAction;

  @NonNull
  public final TextView passwordLogin;

  @NonNull
  public final BoldHebrewCheckTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores references. bind is the sole caller and has already checked each one for null.
   */
  private FragmentSmsEmailSendBinding(@NonNull RelativeLayout rootView, @NonNull TextView didNotArrive,
      @NonNull TextView didNotArriveAction, @NonNull TextView passwordLogin,
      @NonNull BoldHebrewCheckTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.didNotArrive = didNotArrive;
    this.didNotArriveAction = didNotArriveAction;
    this.passwordLogin = passwordLogin;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the caller must place the returned root in a hierarchy.
   */
  @NonNull
  public static FragmentSmsEmailSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsEmailSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sms_email_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsEmailSendBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, and the first null stops the block with id still set to that
    // view's ID. Example: a layout with both did_not_arrive views but no password_login fails on
    // the third check, and the message names password_login.
    missingId: {
      id = R.id.did_not_arrive;
      TextView didNotArrive = ViewBindings.findChildViewById(rootView, id);
      if (didNotArrive == null) {
        break missingId;
      }

      id = R.id.did_not_arrive_action;
      TextView didNotArriveAction = ViewBindings.findChildViewById(rootView, id);
      if (didNotArriveAction == null) {
        break missingId;
      }

      id = R.id.password_login;
      TextView passwordLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout. Any other root class throws
      // ClassCastException here, even when all five children were found.
      return new FragmentSmsEmailSendBinding((RelativeLayout) rootView, didNotArrive,
          didNotArriveAction, passwordLogin, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
