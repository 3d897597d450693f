/*
 * Wraps the views of the close_article_layout_onboarding_reminder layout in typed final fields, so
 * callers can reach them without their own lookups. Both inflate overloads build the view tree
 * from that layout and pass it to bind. bind looks up each required child by id, casts the root to
 * RelativeLayout and hands everything to the private constructor. bind can also be called directly
 * on a tree inflated elsewhere, provided its root is a RelativeLayout and it holds every id listed
 * below. Once built, the binding only stores references and changes no view state.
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

public final class CloseArticleLayoutOnboardingReminderBinding implements ViewBinding {
  /**
   * Same object as articlePageCloseLayoutOnboardingReminder, held here so getRoot can return it
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseGoButton;

  /**
   * Not found by id: bind casts the root itself into this field, so it and rootView always refer
   * to one view.
   */
  @NonNull
  public final RelativeLayout articlePageCloseLayoutOnboardingReminder;

  @NonNull
  public final RelativeLayout articlePageCloseLayoutOnboardingReminderInnerBg;

  @NonNull
  public final RelativeLayout articlePageCloseLayoutOnboardingReminderInnerContent;

  @NonNull
  public final TextView articlePageCloseSubTitleText;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseTitleText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView diver;

  /**
   * Private so that instances come only from bind, which has already rejected every null before
   * calling this.
   */
  private CloseArticleLayoutOnboardingReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView articlePageCloseGoButton,
      @NonNull RelativeLayout articlePageCloseLayoutOnboardingReminder,
      @NonNull RelativeLayout articlePageCloseLayoutOnboardingReminderInnerBg,
      @NonNull RelativeLayout articlePageCloseLayoutOnboardingReminderInnerContent,
      @NonNull TextView articlePageCloseSubTitleText,
      @NonNull BoldHebrewCheckTextView articlePageCloseTitleText, @NonNull ImageView back,
      @NonNull ImageView diver) {
    this.rootView = rootView;
    this.articlePageCloseGoButton = articlePageCloseGoButton;
    this.articlePageCloseLayoutOnboardingReminder = articlePageCloseLayoutOnboardingReminder;
    this.articlePageCloseLayoutOnboardingReminderInnerBg = articlePageCloseLayoutOnboardingReminderInnerBg;
    this.articlePageCloseLayoutOnboardingReminderInnerContent = articlePageCloseLayoutOnboardingReminderInnerContent;
    this.articlePageCloseSubTitleText = articlePageCloseSubTitleText;
    this.articlePageCloseTitleText = articlePageCloseTitleText;
    this.back = back;
    this.diver = diver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top of the inflated tree, which is the view a caller adds to a container.
    return rootView;
  }

  @NonNull
  public static CloseArticleLayoutOnboardingReminderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no parent-specific layout params, so the root's
    // layout_* attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseArticleLayoutOnboardingReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies matching layout params and
    // the call returns the layout root rather than the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.close_article_layout_onboarding_reminder, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseArticleLayoutOnboardingReminderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single error path after it. id is set
    // before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.article_page_close_go_button;
      BoldHebrewCheckTextView articlePageCloseGoButton = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseGoButton == null) {
        break missingId;
      }

      // The root is this view, so no lookup is needed. The cast throws ClassCastException if the
      // tree's root is not a RelativeLayout.
      RelativeLayout articlePageCloseLayoutOnboardingReminder = (RelativeLayout) rootView;

      id = R.id.article_page_close_layout_onboarding_reminder_inner_bg;
      RelativeLayout articlePageCloseLayoutOnboardingReminderInnerBg = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseLayoutOnboardingReminderInnerBg == null) {
        break missingId;
      }

      id = R.id.article_page_close_layout_onboarding_reminder_inner_content;
      RelativeLayout articlePageCloseLayoutOnboardingReminderInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseLayoutOnboardingReminderInnerContent == null) {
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

      id = R.id.diver;
      ImageView diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new CloseArticleLayoutOnboardingReminderBinding((RelativeLayout) rootView,
          articlePageCloseGoButton, articlePageCloseLayoutOnboardingReminder,
          articlePageCloseLayoutOnboardingReminderInnerBg,
          articlePageCloseLayoutOnboardingReminderInnerContent, articlePageCloseSubTitleText,
          articlePageCloseTitleText, back, diver);
    }
    // Turns the numeric id into its resource name for the message. Checks run in the order above,
    // so if both back and diver are missing, the message names back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
