/*
 * Holds typed references to the views of the fragment_alerts layout, covering two sections. Each
 * section has a RelativeLayout, a BoldHebrewCheckTextView and a View named ...SwitchLine. Only the
 * first section has a Switch, and a TextView named pwHid completes the set. Both inflate overloads
 * end in bind, which resolves the eight children in a fixed order. If all are found, bind passes
 * them to the private constructor; otherwise it throws on the first missing ID. getRoot returns
 * the RelativeLayout that bind received.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class FragmentAlertsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the ID _authors_alert_section_name, and the field keeps a capital first letter,
   * unlike its sibling alertSectionName. Callers must use this exact spelling.
   */
  @NonNull
  public final BoldHebrewCheckTextView AuthorsAlertSectionName;

  @NonNull
  public final RelativeLayout alertSectionLayout;

  @NonNull
  public final BoldHebrewCheckTextView alertSectionName;

  /**
   * The framework android.widget.Switch. A view of another type under alert_section_switch fails
   * with ClassCastException in bind rather than yielding a null.
   */
  @NonNull
  public final Switch alertSectionSwitch;

  @NonNull
  public final View alertSectionSwitchLine;

  @NonNull
  public final RelativeLayout authorsAlertSectionLayout;

  @NonNull
  public final View authorsAlertSectionSwitchLine;

  @NonNull
  public final TextView pwHid;

  private FragmentAlertsBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView AuthorsAlertSectionName,
      @NonNull RelativeLayout alertSectionLayout, @NonNull BoldHebrewCheckTextView alertSectionName,
      @NonNull Switch alertSectionSwitch, @NonNull View alertSectionSwitchLine,
      @NonNull RelativeLayout authorsAlertSectionLayout,
      @NonNull View authorsAlertSectionSwitchLine, @NonNull TextView pwHid) {
    this.rootView = rootView;
    this.AuthorsAlertSectionName = AuthorsAlertSectionName;
    this.alertSectionLayout = alertSectionLayout;
    this.alertSectionName = alertSectionName;
    this.alertSectionSwitch = alertSectionSwitch;
    this.alertSectionSwitchLine = alertSectionSwitchLine;
    this.authorsAlertSectionLayout = authorsAlertSectionLayout;
    this.authorsAlertSectionSwitchLine = authorsAlertSectionSwitchLine;
    this.pwHid = pwHid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is manual below. Because of that,
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so it tracks the current lookup. If alert_section_switch is
    // absent, the three earlier lookups succeed and id is left at R.id.alert_section_switch. The
    // message then names that ID, and later views are not checked.
    missingId: {
      id = R.id._authors_alert_section_name;
      BoldHebrewCheckTextView AuthorsAlertSectionName = ViewBindings.findChildViewById(rootView, id);
      if (AuthorsAlertSectionName == null) {
        break missingId;
      }

      id = R.id.alert_section_layout;
      RelativeLayout alertSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertSectionLayout == null) {
        break missingId;
      }

      id = R.id.alert_section_name;
      BoldHebrewCheckTextView alertSectionName = ViewBindings.findChildViewById(rootView, id);
      if (alertSectionName == null) {
        break missingId;
      }

      id = R.id.alert_section_switch;
      Switch alertSectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertSectionSwitch == null) {
        break missingId;
      }

      id = R.id.alert_section_switch_line;
      View alertSectionSwitchLine = ViewBindings.findChildViewById(rootView, id);
      if (alertSectionSwitchLine == null) {
        break missingId;
      }

      id = R.id.authors_alert_section_layout;
      RelativeLayout authorsAlertSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorsAlertSectionLayout == null) {
        break missingId;
      }

      id = R.id.authors_alert_section_switch_line;
      View authorsAlertSectionSwitchLine = ViewBindings.findChildViewById(rootView, id);
      if (authorsAlertSectionSwitchLine == null) {
        break missingId;
      }

      id = R.id.pw_hid;
      TextView pwHid = ViewBindings.findChildViewById(rootView, id);
      if (pwHid == null) {
        break missingId;
      }

      // The object is built only after all eight lookups succeed, and the root is cast to
      // RelativeLayout at this point.
      return new FragmentAlertsBinding((RelativeLayout) rootView, AuthorsAlertSectionName,
          alertSectionLayout, alertSectionName, alertSectionSwitch, alertSectionSwitchLine,
          authorsAlertSectionLayout, authorsAlertSectionSwitchLine, pwHid);
    }
    // Thrown as a NullPointerException carrying the resource name. The failure therefore names the
    // layout's missing ID at bind time instead of showing up later as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
