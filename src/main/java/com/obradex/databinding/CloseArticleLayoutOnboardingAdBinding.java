/*
 * Wraps the onboarding-ad close-article layout in an object with public, non-null fields. Its
 * RelativeLayout root holds an inner RelativeLayout, a go button, a small text, a title text, and
 * back and logo images. The inflate overloads create the layout and pass its root to bind, and
 * bind can also be called on a root that already exists. bind checks the six children in field
 * order and either returns a filled object or throws, naming the first ID it could not find.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class CloseArticleLayoutOnboardingAdBinding implements ViewBinding {
  /**
   * Holds the same object as articlePageCloseLayoutOnboardingAd, since bind passes the one cast
   * root to both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseGoButton;

  @NonNull
  public final RelativeLayout articlePageCloseLayoutOnboardingAd;

  @NonNull
  public final RelativeLayout articlePageCloseLayoutOnboardingAdInner;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseSmallText;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseTitleText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView logo;

  /**
   * Only bind calls this, and only after all six lookups have returned views.
   */
  private CloseArticleLayoutOnboardingAdBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView articlePageCloseGoButton,
      @NonNull RelativeLayout articlePageCloseLayoutOnboardingAd,
      @NonNull RelativeLayout articlePageCloseLayoutOnboardingAdInner,
      @NonNull BoldHebrewCheckTextView articlePageCloseSmallText,
      @NonNull BoldHebrewCheckTextView articlePageCloseTitleText, @NonNull ImageView back,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.articlePageCloseGoButton = articlePageCloseGoButton;
    this.articlePageCloseLayoutOnboardingAd = articlePageCloseLayoutOnboardingAd;
    this.articlePageCloseLayoutOnboardingAdInner = articlePageCloseLayoutOnboardingAdInner;
    this.articlePageCloseSmallText = articlePageCloseSmallText;
    this.articlePageCloseTitleText = articlePageCloseTitleText;
    this.back = back;
    this.logo = logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseArticleLayoutOnboardingAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is created detached and its XML layout params are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseArticleLayoutOnboardingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root and not parent; the
    // parent still supplies layout params. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.close_article_layout_onboarding_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseArticleLayoutOnboardingAdBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here first, so after a break the value identifies the failed
    // lookup.
    int id;
    missingId: {
      id = R.id.article_page_close_go_button;
      BoldHebrewCheckTextView articlePageCloseGoButton = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseGoButton == null) {
        break missingId;
      }

      // This cast comes after the go-button lookup. A missing go button is therefore reported as a
      // NullPointerException before a root that is not a RelativeLayout can raise
      // ClassCastException, while any child missing after this point loses to the cast.
      RelativeLayout articlePageCloseLayoutOnboardingAd = (RelativeLayout) rootView;

      id = R.id.article_page_close_layout_onboarding_ad_inner;
      RelativeLayout articlePageCloseLayoutOnboardingAdInner = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseLayoutOnboardingAdInner == null) {
        break missingId;
      }

      id = R.id.article_page_close_small_text;
      BoldHebrewCheckTextView articlePageCloseSmallText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseSmallText == null) {
        break missingId;
      }

      id = R.id.article_page_close_title_text;
      BoldHebrewCheckTextView articlePageCloseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseTitleText == null) {
        break missingId;
      }

      // back and logo have short IDs, but the lookup covers only views below rootView, so matching
      // IDs elsewhere in the hierarchy are not picked up.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new CloseArticleLayoutOnboardingAdBinding((RelativeLayout) rootView,
          articlePageCloseGoButton, articlePageCloseLayoutOnboardingAd,
          articlePageCloseLayoutOnboardingAdInner, articlePageCloseSmallText,
          articlePageCloseTitleText, back, logo);
    }
    // Example: if every view up to the title text is found but back is missing, id is R.id.back,
    // and the exception message ends with its package:id/back resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
