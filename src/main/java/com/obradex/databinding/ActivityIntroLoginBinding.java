/*
 * Wraps the activity_intro_login layout: the RelativeLayout root doubles as introLoginLayout, and
 * six children are found by id. Those six are two image views, a plain TextView and three
 * BoldHebrewCheckTextView views. Both inflate overloads funnel into bind, which builds the holder
 * only if all six are present and otherwise throws NullPointerException naming the first missing
 * id.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class ActivityIntroLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView astro;

  @NonNull
  public final RelativeLayout introLoginLayout;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final BoldHebrewCheckTextView nonSubscriptionButton;

  /**
   * Declared as TextView, so any TextView subclass with the sub_title id passes the lookup.
   */
  @NonNull
  public final TextView subTitle;

  @NonNull
  public final BoldHebrewCheckTextView subscriptionButton;

  @NonNull
  public final BoldHebrewCheckTextView title;

  private ActivityIntroLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView astro,
      @NonNull RelativeLayout introLoginLayout, @NonNull ImageView logoIcon,
      @NonNull BoldHebrewCheckTextView nonSubscriptionButton, @NonNull TextView subTitle,
      @NonNull BoldHebrewCheckTextView subscriptionButton, @NonNull BoldHebrewCheckTextView title) {
    this.rootView = rootView;
    this.astro = astro;
    this.introLoginLayout = introLoginLayout;
    this.logoIcon = logoIcon;
    this.nonSubscriptionButton = nonSubscriptionButton;
    this.subTitle = subTitle;
    this.subscriptionButton = subscriptionButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent serves here only for layout params.
    View root = inflater.inflate(R.layout.activity_intro_login, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroLoginBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the break path knows which view was not found.
    int id;
    missingId: {
      id = R.id.astro;
      ImageView astro = ViewBindings.findChildViewById(rootView, id);
      if (astro == null) {
        break missingId;
      }

      // Not looked up: the root itself is this layout, and a root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout introLoginLayout = (RelativeLayout) rootView;

      id = R.id.logo_icon;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.non_subscription_button;
      BoldHebrewCheckTextView nonSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (nonSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.subscription_button;
      BoldHebrewCheckTextView subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      // This is the last lookup, so title is reported missing only when all five earlier children
      // were present.
      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityIntroLoginBinding((RelativeLayout) rootView, astro, introLoginLayout,
          logoIcon, nonSubscriptionButton, subTitle, subscriptionButton, title);
    }
    // For example, a layout lacking sub_title passes astro, logo_icon and non_subscription_button,
    // then breaks with id set to R.id.sub_title, so the message ends with id/sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
