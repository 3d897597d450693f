/*
 * Binds the list_header_author layout: a RelativeLayout root holding an author name, a bell, an
 * alert text inside two nested registration layouts, and three icon views in a container. inflate
 * builds the view tree and passes it to bind, which looks up all nine children by ID and stores
 * them in public final fields, so callers reach each view directly after one call. The constructor
 * is private, so bind is the only way to build an instance.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;
import com.tm.custom.HtzIconsTextView;

public final class ListHeaderAuthorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor from bind's lookups and is non-null in any
   * instance.
   */
  @NonNull
  public final TextView alertText;

  @NonNull
  public final RelativeLayout alertsRegInnerLayout;

  @NonNull
  public final RelativeLayout alertsRegLayout;

  @NonNull
  public final BoldHebrewCheckTextView authorName;

  @NonNull
  public final HtzIconsTextView bell;

  @NonNull
  public final TextView emailIcon;

  @NonNull
  public final TextView facebookIcon;

  @NonNull
  public final RelativeLayout iconsContainer;

  @NonNull
  public final TextView twitterIcon;

  private ListHeaderAuthorBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertText,
      @NonNull RelativeLayout alertsRegInnerLayout, @NonNull RelativeLayout alertsRegLayout,
      @NonNull BoldHebrewCheckTextView authorName, @NonNull HtzIconsTextView bell,
      @NonNull TextView emailIcon, @NonNull TextView facebookIcon,
      @NonNull RelativeLayout iconsContainer, @NonNull TextView twitterIcon) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.alertsRegInnerLayout = alertsRegInnerLayout;
    this.alertsRegLayout = alertsRegLayout;
    this.authorName = authorName;
    this.bell = bell;
    this.emailIcon = emailIcon;
    this.facebookIcon = facebookIcon;
    this.iconsContainer = iconsContainer;
    this.twitterIcon = twitterIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_header_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderAuthorBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so when a lookup returns null and the labeled block
    // is left, id names the first missing view.
    int id;
    missingId: {
      id = R.id.alert_text;
      // Lookups run in a fixed order and stop at the first miss. For example, if alert_text is
      // found but alerts_reg_inner_layout is not, id stays R.id.alerts_reg_inner_layout and the
      // later views are never searched.
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.alerts_reg_inner_layout;
      RelativeLayout alertsRegInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertsRegInnerLayout == null) {
        break missingId;
      }

      id = R.id.alerts_reg_layout;
      RelativeLayout alertsRegLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertsRegLayout == null) {
        break missingId;
      }

      id = R.id.authorName;
      BoldHebrewCheckTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.bell;
      HtzIconsTextView bell = ViewBindings.findChildViewById(rootView, id);
      if (bell == null) {
        break missingId;
      }

      id = R.id.email_icon;
      TextView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.facebook_icon;
      TextView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.iconsContainer;
      RelativeLayout iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.twitter_icon;
      TextView twitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (twitterIcon == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ListHeaderAuthorBinding((RelativeLayout) rootView, alertText, alertsRegInnerLayout,
          alertsRegLayout, authorName, bell, emailIcon, facebookIcon, iconsContainer, twitterIcon);
    }
    // getResourceName turns the integer ID into a readable name, such as com.evmevex:id/bell when
    // the bell is absent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
