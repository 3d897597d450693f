/*
 * Binds the views of the fragment_alerts layout to public final fields, with a RelativeLayout as
 * root. inflate creates the view tree and passes its root to bind. bind finds eight child views by
 * id in a set order and passes them to the private constructor. Binding is all or nothing: the
 * first missing id ends it with an exception that names that id.
 */
package com.obradex.databinding;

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

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class FragmentAlertsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to the id _authors_alert_section_name, the first lookup made in bind.
   */
  @NonNull
  public final BoldHebrewCheckTextView AuthorsAlertSectionName;

  @NonNull
  public final RelativeLayout alertSectionLayout;

  @NonNull
  public final BoldHebrewCheckTextView alertSectionName;

  @NonNull
  public final Switch alertSectionSwitch;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for authorsAlertSectionSwitchLine.
   */
  @NonNull
  public final View alertSectionSwitchLine;

  @NonNull
  public final RelativeLayout authorsAlertSectionLayout;

  @NonNull
  public final View authorsAlertSectionSwitchLine;

  @NonNull
  public final TextView hwidTxt;

  /**
   * Called only from bind, after every lookup returned non-null.
   */
  private FragmentAlertsBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView AuthorsAlertSectionName,
      @NonNull RelativeLayout alertSectionLayout, @NonNull BoldHebrewCheckTextView alertSectionName,
      @NonNull Switch alertSectionSwitch, @NonNull View alertSectionSwitchLine,
      @NonNull RelativeLayout authorsAlertSectionLayout,
      @NonNull View authorsAlertSectionSwitchLine, @NonNull TextView hwidTxt) {
    this.rootView = rootView;
    this.AuthorsAlertSectionName = AuthorsAlertSectionName;
    this.alertSectionLayout = alertSectionLayout;
    this.alertSectionName = alertSectionName;
    this.alertSectionSwitch = alertSectionSwitch;
    this.alertSectionSwitchLine = alertSectionSwitchLine;
    this.authorsAlertSectionLayout = authorsAlertSectionLayout;
    this.authorsAlertSectionSwitchLine = authorsAlertSectionSwitchLine;
    this.hwidTxt = hwidTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root rather than the parent, while the
    // parent can still supply layout params for that root.
    View root = inflater.inflate(R.layout.fragment_alerts, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each search, so at a break it holds the failed id; for example, if
    // alert_section_switch is missing, the first three lookups have succeeded, the message names
    // alert_section_switch, and the remaining four are never checked.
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

      id = R.id.hwid_txt;
      TextView hwidTxt = ViewBindings.findChildViewById(rootView, id);
      if (hwidTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout, after all
      // eight children were found.
      return new FragmentAlertsBinding((RelativeLayout) rootView, AuthorsAlertSectionName,
          alertSectionLayout, alertSectionName, alertSectionSwitch, alertSectionSwitchLine,
          authorsAlertSectionLayout, authorsAlertSectionSwitchLine, hwidTxt);
    }
    // getResourceName gives the readable name of the failed id for the message, and the
    // NullPointerException replaces any partly bound result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
