/*
 * Binds the fragment_closed_article layout to ten typed child views plus its RelativeLayout root.
 * inflate turns the layout resource into a view tree and delegates to bind. bind looks up each
 * child by id within that tree and builds the instance only when all ten are found. Callers then
 * reach the buttons, texts, image and scroll view through the public final fields, and the whole
 * tree through getRoot.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewButton;
import com.tm.custom.BoldHebrewCheckTextView;
import com.tm.custom.ProportionalImageView;

public final class FragmentClosedArticleBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; every public field refers to a view found inside
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewButton buyButton;

  @NonNull
  public final BoldHebrewCheckTextView buyText;

  @NonNull
  public final BoldHebrewButton callButton;

  @NonNull
  public final BoldHebrewButton callButton1;

  @NonNull
  public final TextView closedArticleFirstParagraph;

  @NonNull
  public final ProportionalImageView closedArticleImage;

  @NonNull
  public final ScrollView closedArticleScrollview;

  @NonNull
  public final BoldHebrewCheckTextView closedArticleTitle;

  @NonNull
  public final ImageView key;

  @NonNull
  public final BoldHebrewButton loginButton;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup returned non-null.
   */
  private FragmentClosedArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewButton buyButton, @NonNull BoldHebrewCheckTextView buyText,
      @NonNull BoldHebrewButton callButton, @NonNull BoldHebrewButton callButton1,
      @NonNull TextView closedArticleFirstParagraph, @NonNull ProportionalImageView closedArticleImage,
      @NonNull ScrollView closedArticleScrollview,
      @NonNull BoldHebrewCheckTextView closedArticleTitle, @NonNull ImageView key,
      @NonNull BoldHebrewButton loginButton) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.buyText = buyText;
    this.callButton = callButton;
    this.callButton1 = callButton1;
    this.closedArticleFirstParagraph = closedArticleFirstParagraph;
    this.closedArticleImage = closedArticleImage;
    this.closedArticleScrollview = closedArticleScrollview;
    this.closedArticleTitle = closedArticleTitle;
    this.key = key;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClosedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClosedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent to the inflater is skipped on purpose: the root is always built
    // detached, then added with addView when requested. This way bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_closed_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosedArticleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in field order and the first miss wins. If both buy_button and key are missing,
    // only buy_button is reported, because the break happens before key is ever searched for.
    missingId: {
      id = R.id.buy_button;
      BoldHebrewButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buy_text;
      BoldHebrewCheckTextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.call_button;
      BoldHebrewButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      // call_button1 is a separate id from call_button, and both must be present for binding to
      // succeed.
      id = R.id.call_button1;
      BoldHebrewButton callButton1 = ViewBindings.findChildViewById(rootView, id);
      if (callButton1 == null) {
        break missingId;
      }

      id = R.id.closed_article_first_paragraph;
      TextView closedArticleFirstParagraph = ViewBindings.findChildViewById(rootView, id);
      if (closedArticleFirstParagraph == null) {
        break missingId;
      }

      id = R.id.closed_article_image;
      // ProportionalImageView is requested by type here; the lookup result is assigned without a
      // check, so a view with this id but an incompatible class fails with ClassCastException
      // rather than the missing-view error.
      ProportionalImageView closedArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (closedArticleImage == null) {
        break missingId;
      }

      id = R.id.closed_article_scrollview;
      ScrollView closedArticleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (closedArticleScrollview == null) {
        break missingId;
      }

      id = R.id.closed_article_title;
      BoldHebrewCheckTextView closedArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (closedArticleTitle == null) {
        break missingId;
      }

      id = R.id.key;
      ImageView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.login_button;
      BoldHebrewButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout. bind can be called directly on an existing view,
      // so a root of another type fails here even when every child was found.
      return new FragmentClosedArticleBinding((RelativeLayout) rootView, buyButton, buyText,
          callButton, callButton1, closedArticleFirstParagraph, closedArticleImage,
          closedArticleScrollview, closedArticleTitle, key, loginButton);
    }
    // getResourceName gives the full "package:type/entry" form, for example "com.evmevex:id/key"
    // when the key image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks a required view fails at bind time, before any
    // caller touches a field that would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
