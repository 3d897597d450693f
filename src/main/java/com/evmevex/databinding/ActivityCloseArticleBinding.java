/*
 * Binds the fourteen child views of the activity_close_article layout to typed final fields, so
 * callers need no lookups of their own. The single-argument inflate delegates to the
 * three-argument one, which inflates the layout and passes its root to bind. bind searches for
 * each required id in a fixed order and builds an instance only when every view is found;
 * otherwise it throws a NullPointerException naming the first absent id. The root, which must be a
 * RelativeLayout, is kept apart and returned by getRoot.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class ActivityCloseArticleBinding implements ViewBinding {
  /**
   * Cast to RelativeLayout in bind only after all fourteen lookups succeed, so a root of another
   * class fails with ClassCastException rather than with a missing-id error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView closeArticleAreaKey;

  @NonNull
  public final LinearLayout closeArticleAreaRectangleId;

  @NonNull
  public final LinearLayout closeArticleArticleBody;

  @NonNull
  public final TextView closeArticleCreditDate;

  @NonNull
  public final BoldHebrewCheckTextView closeArticleExclusive;

  @NonNull
  public final TextView closeArticleFirstPar;

  @NonNull
  public final RelativeLayout closeArticleHeader;

  @NonNull
  public final ImageView closeArticleHeaderBack;

  @NonNull
  public final BoldHebrewCheckTextView closeArticleHeaderText;

  @NonNull
  public final ImageView closeArticleImage;

  @NonNull
  public final ScrollView closeArticleScrollview;

  @NonNull
  public final LinearLayout closeArticleStars;

  @NonNull
  public final BoldHebrewCheckTextView closeArticleSubTitle;

  @NonNull
  public final BoldHebrewCheckTextView closeArticleTitle;

  /**
   * Private, so bind is the only source of instances; it stores its arguments unchecked and relies
   * on bind having rejected every null, so no public field is ever null.
   */
  private ActivityCloseArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView closeArticleAreaKey,
      @NonNull LinearLayout closeArticleAreaRectangleId,
      @NonNull LinearLayout closeArticleArticleBody, @NonNull TextView closeArticleCreditDate,
      @NonNull BoldHebrewCheckTextView closeArticleExclusive,
      @NonNull TextView closeArticleFirstPar, @NonNull RelativeLayout closeArticleHeader,
      @NonNull ImageView closeArticleHeaderBack,
      @NonNull BoldHebrewCheckTextView closeArticleHeaderText,
      @NonNull ImageView closeArticleImage, @NonNull ScrollView closeArticleScrollview,
      @NonNull LinearLayout closeArticleStars,
      @NonNull BoldHebrewCheckTextView closeArticleSubTitle,
      @NonNull BoldHebrewCheckTextView closeArticleTitle) {
    this.rootView = rootView;
    this.closeArticleAreaKey = closeArticleAreaKey;
    this.closeArticleAreaRectangleId = closeArticleAreaRectangleId;
    this.closeArticleArticleBody = closeArticleArticleBody;
    this.closeArticleCreditDate = closeArticleCreditDate;
    this.closeArticleExclusive = closeArticleExclusive;
    this.closeArticleFirstPar = closeArticleFirstPar;
    this.closeArticleHeader = closeArticleHeader;
    this.closeArticleHeaderBack = closeArticleHeaderBack;
    this.closeArticleHeaderText = closeArticleHeaderText;
    this.closeArticleImage = closeArticleImage;
    this.closeArticleScrollview = closeArticleScrollview;
    this.closeArticleStars = closeArticleStars;
    this.closeArticleSubTitle = closeArticleSubTitle;
    this.closeArticleTitle = closeArticleTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attachment, so the inflater
   * does not apply layout parameters declared on the layout's root element.
   */
  @NonNull
  public static ActivityCloseArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; the parent is still passed so the root receives layout
    // parameters built from it.
    View root = inflater.inflate(R.layout.activity_close_article, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it; the
    // view is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root, because lookups search only its descendants and never
   * match the root itself. The order of the checks decides the message: if both
   * close_article_image and close_article_title were absent, the exception would name
   * close_article_image.
   */
  @NonNull
  public static ActivityCloseArticleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that came back
    // null; the block cannot end normally because its last statement returns.
    missingId: {
      id = R.id.close_article_area_key;
      // The lookup's return type is inferred from this variable, so a view carrying this id but of
      // another class fails here with ClassCastException instead of yielding null.
      BoldHebrewCheckTextView closeArticleAreaKey = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleAreaKey == null) {
        break missingId;
      }

      id = R.id.close_article_area_rectangle_id;
      LinearLayout closeArticleAreaRectangleId = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleAreaRectangleId == null) {
        break missingId;
      }

      id = R.id.close_article_article_body;
      LinearLayout closeArticleArticleBody = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleArticleBody == null) {
        break missingId;
      }

      id = R.id.close_article_credit_date;
      TextView closeArticleCreditDate = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleCreditDate == null) {
        break missingId;
      }

      id = R.id.close_article_exclusive;
      BoldHebrewCheckTextView closeArticleExclusive = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleExclusive == null) {
        break missingId;
      }

      id = R.id.close_article_first_par;
      TextView closeArticleFirstPar = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleFirstPar == null) {
        break missingId;
      }

      id = R.id.close_article_header;
      RelativeLayout closeArticleHeader = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleHeader == null) {
        break missingId;
      }

      id = R.id.close_article_header_back;
      ImageView closeArticleHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleHeaderBack == null) {
        break missingId;
      }

      id = R.id.close_article_header_text;
      BoldHebrewCheckTextView closeArticleHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleHeaderText == null) {
        break missingId;
      }

      id = R.id.close_article_image;
      ImageView closeArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleImage == null) {
        break missingId;
      }

      id = R.id.close_article_scrollview;
      ScrollView closeArticleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleScrollview == null) {
        break missingId;
      }

      id = R.id.close_article_stars;
      LinearLayout closeArticleStars = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleStars == null) {
        break missingId;
      }

      id = R.id.close_article_sub_title;
      BoldHebrewCheckTextView closeArticleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleSubTitle == null) {
        break missingId;
      }

      id = R.id.close_article_title;
      BoldHebrewCheckTextView closeArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly, since neighbouring
      // parameters often share a type and a swap would still compile.
      return new ActivityCloseArticleBinding((RelativeLayout) rootView, closeArticleAreaKey,
          closeArticleAreaRectangleId, closeArticleArticleBody, closeArticleCreditDate,
          closeArticleExclusive, closeArticleFirstPar, closeArticleHeader, closeArticleHeaderBack,
          closeArticleHeaderText, closeArticleImage, closeArticleScrollview, closeArticleStars,
          closeArticleSubTitle, closeArticleTitle);
    }
    // getResourceName yields the full name, package:id/entry, so the message shows the id's name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
