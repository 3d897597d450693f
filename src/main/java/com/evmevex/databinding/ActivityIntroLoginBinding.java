/*
 * Holds typed references into the activity_intro_login layout: two ImageViews, a TextView, three
 * BoldHebrewCheckTextView fields and the RelativeLayout root. inflate builds the view tree from
 * the layout and hands it to bind, and bind can also be called on a tree that already exists. A
 * binding is returned only once every id lookup in bind has succeeded, and the fields never change
 * after the private constructor sets them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class ActivityIntroLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView astro;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for an id.
   */
  @NonNull
  public final RelativeLayout introLoginLayout;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final BoldHebrewCheckTextView nonSubscriptionButton;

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
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only takes effect through addView after inflation, so with true the parent must
   * not be null; with false the caller adds getRoot() itself where needed.
   */
  @NonNull
  public static ActivityIntroLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.astro;
      ImageView astro = ViewBindings.findChildViewById(rootView, id);
      if (astro == null) {
        break missingId;
      }

      // The cast comes after the astro lookup, so a missing astro is reported before a root of the
      // wrong type raises ClassCastException.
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

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast twice, once for introLoginLayout and once for the root field, so both
      // hold the same RelativeLayout instance.
      return new ActivityIntroLoginBinding((RelativeLayout) rootView, astro, introLoginLayout,
          logoIcon, nonSubscriptionButton, subTitle, subscriptionButton, title);
    }
    // Reached only through a break; id then holds the first missing view's id in lookup order, for
    // example sub_title when astro, logo_icon and non_subscription_button were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
