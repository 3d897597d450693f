/*
 * Inflates the layout_rlist_alerts resource and gives typed access to its root RelativeLayout and
 * seven required descendant views, two of them BoldHebrewButtonCompat buttons. inflate builds the
 * view tree and passes its root to bind. bind finds each child by id in a fixed order, casts the
 * root and constructs the binding. The first id not found aborts bind with a NullPointerException
 * that names its resource. rlistAlert is the root itself, not a child found by id.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewButtonCompat;

public final class LayoutRlistAlertsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alertButtonsLayout;

  @NonNull
  public final TextView alertSubtitle;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ImageView closeAlert;

  @NonNull
  public final RelativeLayout rlistAlert;

  @NonNull
  public final RelativeLayout rlistAlertInner;

  @NonNull
  public final BoldHebrewButtonCompat tomorrowButton;

  @NonNull
  public final BoldHebrewButtonCompat weekButton;

  private LayoutRlistAlertsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout alertButtonsLayout, @NonNull TextView alertSubtitle,
      @NonNull TextView alertTitle, @NonNull ImageView closeAlert,
      @NonNull RelativeLayout rlistAlert, @NonNull RelativeLayout rlistAlertInner,
      @NonNull BoldHebrewButtonCompat tomorrowButton, @NonNull BoldHebrewButtonCompat weekButton) {
    this.rootView = rootView;
    this.alertButtonsLayout = alertButtonsLayout;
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
    // Delegates with no parent and no attaching, leaving the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRlistAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, which bind needs. parent
    // only supplies layout params, and must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_rlist_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRlistAlertsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break here skips the constructor. For example, with tomorrow_button absent, the first five
    // lookups and the root cast succeed, id is left at R.id.tomorrow_button, and that is the name
    // in the exception.
    missingId: {
      id = R.id.alert_buttons_layout;
      LinearLayout alertButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonsLayout == null) {
        break missingId;
      }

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

      // The root is cast between lookups. If it is not a RelativeLayout, the ClassCastException
      // surfaces only after the four earlier children were found.
      RelativeLayout rlistAlert = (RelativeLayout) rootView;

      id = R.id.rlist_alert_inner;
      RelativeLayout rlistAlertInner = ViewBindings.findChildViewById(rootView, id);
      if (rlistAlertInner == null) {
        break missingId;
      }

      id = R.id.tomorrow_button;
      BoldHebrewButtonCompat tomorrowButton = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowButton == null) {
        break missingId;
      }

      id = R.id.week_button;
      BoldHebrewButtonCompat weekButton = ViewBindings.findChildViewById(rootView, id);
      if (weekButton == null) {
        break missingId;
      }

      return new LayoutRlistAlertsBinding((RelativeLayout) rootView, alertButtonsLayout,
          alertSubtitle, alertTitle, closeAlert, rlistAlert, rlistAlertInner, tomorrowButton,
          weekButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
