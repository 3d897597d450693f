/*
 * Binds the reminder variant of the onboarding close-article layout. Its RelativeLayout root holds
 * an inner RelativeLayout, a go button, subtitle and title texts and a back image, each exposed as
 * a public non-null field. The inflate overloads inflate the layout and call bind on its root, and
 * bind can also wrap a root that already exists. bind checks the five children in field order and
 * either builds the object or throws, naming the first ID it could not find.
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

public final class CloseArticleLayoutOnboardingReminderBinding implements ViewBinding {
  /**
   * Holds the same view as articlePageCloseLayoutOnboardingReminder, because bind passes the
   * single cast root to both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseGoButton;

  @NonNull
  public final RelativeLayout articlePageCloseLayoutOnboardingReminder;

  @NonNull
  public final RelativeLayout articlePageCloseLayoutOnboardingReminderInner;

  @NonNull
  public final TextView articlePageCloseSubTitleText;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseTitleText;

  @NonNull
  public final ImageView back;

  private CloseArticleLayoutOnboardingReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView articlePageCloseGoButton,
      @NonNull RelativeLayout articlePageCloseLayoutOnboardingReminder,
      @NonNull RelativeLayout articlePageCloseLayoutOnboardingReminderInner,
      @NonNull TextView articlePageCloseSubTitleText,
      @NonNull BoldHebrewCheckTextView articlePageCloseTitleText, @NonNull ImageView back) {
    this.rootView = rootView;
    this.articlePageCloseGoButton = articlePageCloseGoButton;
    this.articlePageCloseLayoutOnboardingReminder = articlePageCloseLayoutOnboardingReminder;
    this.articlePageCloseLayoutOnboardingReminderInner = articlePageCloseLayoutOnboardingReminderInner;
    this.articlePageCloseSubTitleText = articlePageCloseSubTitleText;
    this.articlePageCloseTitleText = articlePageCloseTitleText;
    this.back = back;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseArticleLayoutOnboardingReminderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root comes back detached and its XML layout params
    // are not applied against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseArticleLayoutOnboardingReminderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root comes back instead of parent, which bind
    // needs. parent only lends layout params, and must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.close_article_layout_onboarding_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseArticleLayoutOnboardingReminderBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.article_page_close_go_button;
      BoldHebrewCheckTextView articlePageCloseGoButton = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseGoButton == null) {
        break missingId;
      }

      // The cast follows the go-button lookup. A missing go button is reported first; otherwise a
      // root that is not a RelativeLayout throws ClassCastException here, before any later child
      // is checked.
      RelativeLayout articlePageCloseLayoutOnboardingReminder = (RelativeLayout) rootView;

      id = R.id.article_page_close_layout_onboarding_reminder_inner;
      // The lookup result is cast to RelativeLayout, so a view with this ID of another class
      // throws ClassCastException rather than breaking out.
      RelativeLayout articlePageCloseLayoutOnboardingReminderInner = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseLayoutOnboardingReminderInner == null) {
        break missingId;
      }

      id = R.id.article_page_close_sub_title_text;
      TextView articlePageCloseSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseSubTitleText == null) {
        break missingId;
      }

      id = R.id.article_page_close_title_text;
      BoldHebrewCheckTextView articlePageCloseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseTitleText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      return new CloseArticleLayoutOnboardingReminderBinding((RelativeLayout) rootView,
          articlePageCloseGoButton, articlePageCloseLayoutOnboardingReminder,
          articlePageCloseLayoutOnboardingReminderInner, articlePageCloseSubTitleText,
          articlePageCloseTitleText, back);
    }
    // Example: if the go button, inner layout and subtitle are found but the title text is
    // missing, id holds R.id.article_page_close_title_text, and the message ends with that ID's
    // package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
