/*
 * Binds the layout_rlist_alerts view tree to typed fields: a RelativeLayout root with title and
 * subtitle text, a close image, tomorrow and week BoldHebrewCheckTextView buttons and an inner
 * ConstraintLayout. The inflate overloads create the tree and call bind. bind looks up each child
 * id in turn and either returns a full instance or throws, naming the first id not found.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class LayoutRlistAlertsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertSubtitle;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ImageView closeAlert;

  /**
   * This is the root itself: bind passes the same cast view here and as rootView.
   */
  @NonNull
  public final RelativeLayout rlistAlert;

  @NonNull
  public final ConstraintLayout rlistAlertInner;

  @NonNull
  public final BoldHebrewCheckTextView tomorrowButton;

  @NonNull
  public final BoldHebrewCheckTextView weekButton;

  /**
   * The constructor is private, so only bind creates instances, after every view has been found.
   */
  private LayoutRlistAlertsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertSubtitle, @NonNull TextView alertTitle,
      @NonNull ImageView closeAlert, @NonNull RelativeLayout rlistAlert,
      @NonNull ConstraintLayout rlistAlertInner,
      @NonNull BoldHebrewCheckTextView tomorrowButton,
      @NonNull BoldHebrewCheckTextView weekButton) {
    this.rootView = rootView;
    this.alertSubtitle = alertSubtitle;
    this.alertTitle = alertTitle;
    this.closeAlert = closeAlert;
    this.rlistAlert = rlistAlert;
    this.rlistAlertInner = rlistAlertInner;
    this.tomorrowButton = tomorrowButton;
    this.weekButton = weekButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRlistAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRlistAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only sets layout params; attaching is done below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rlist_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null and leave id at that view, so when several views are absent
   * only the first in this order is named.
   */
  @NonNull
  public static LayoutRlistAlertsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.alert_subtitle;
      TextView alertSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (alertSubtitle == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.close_alert;
      ImageView closeAlert = ViewBindings.findChildViewById(rootView, id);
      if (closeAlert == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of any other class throws ClassCastException after
      // the three lookups above.
      RelativeLayout rlistAlert = (RelativeLayout) rootView;

      id = R.id.rlist_alert_inner;
      ConstraintLayout rlistAlertInner = ViewBindings.findChildViewById(rootView, id);
      if (rlistAlertInner == null) {
        break missingId;
      }

      id = R.id.tomorrow_button;
      BoldHebrewCheckTextView tomorrowButton = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowButton == null) {
        break missingId;
      }

      id = R.id.week_button;
      BoldHebrewCheckTextView weekButton = ViewBindings.findChildViewById(rootView, id);
      if (weekButton == null) {
        break missingId;
      }

      return new LayoutRlistAlertsBinding((RelativeLayout) rootView, alertSubtitle, alertTitle,
          closeAlert, rlistAlert, rlistAlertInner, tomorrowButton, weekButton);
    }
    // For example, if week_button is missing, the five lookups before it have passed, id equals
    // R.id.week_button, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
