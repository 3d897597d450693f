/*
 * Gives typed access to the views of the close_article_layout_2021 layout: background, login,
 * monthly and yearly button groups, terms, conditions and a year card. The two inflate overloads
 * build the tree from the layout and pass its root to bind, and bind can also wrap a tree inflated
 * elsewhere. bind resolves twenty-one children by ID and stops at the first one that is absent. On
 * success it hands them, together with the root, to the private constructor, so a returned binding
 * never holds a null reference. The instance keeps no other state, so it stays meaningful only
 * while the caller holds on to that view tree.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class CloseArticleLayout2021Binding implements ViewBinding {
  /**
   * Same object as articlePageCloseLayout2021, because bind fills both from the one root view it
   * receives; getRoot returns it to satisfy ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView articlePageCloseBgIcon;

  @NonNull
  public final RelativeLayout articlePageCloseBgLayout;

  @NonNull
  public final TextView articlePageCloseBgText;

  @NonNull
  public final TextView articlePageCloseBgTitle;

  @NonNull
  public final RelativeLayout articlePageCloseButtonsLayout;

  @NonNull
  public final TextView articlePageCloseConditions;

  /**
   * The only field not found by ID: bind sets it by casting the root itself, so it always equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout articlePageCloseLayout2021;

  /**
   * Typed as LinearLayout; all other containers here are RelativeLayout or CardView, so code that
   * adds children or sets layout params on it must use LinearLayout.LayoutParams.
   */
  @NonNull
  public final LinearLayout articlePageCloseLoginLayout;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseLoginLayoutUpperText;

  /**
   * Typed as ImageView, unlike the BoldHebrewButton used for buying in the 1217 layout, so callers
   * get only ImageView and View methods on it.
   */
  @NonNull
  public final ImageView articlePageCloseMonthBuyButton;

  /**
   * The monthly price, text and upper-text views mirror the yearly trio further down, field for
   * field and with the same view types.
   */
  @NonNull
  public final TextView articlePageCloseMonthlyButtonPrice;

  @NonNull
  public final TextView articlePageCloseMonthlyButtonText;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseMonthlyButtonUpperText;

  @NonNull
  public final ImageView articlePageCloseMostProfitable;

  @NonNull
  public final RelativeLayout articlePageCloseRestLayout;

  @NonNull
  public final TextView articlePageCloseTermsText;

  @NonNull
  public final RelativeLayout articlePageCloseTopLayout;

  @NonNull
  public final ImageView articlePageCloseYearBuyButton;

  @NonNull
  public final TextView articlePageCloseYearlyButtonPrice;

  @NonNull
  public final TextView articlePageCloseYearlyButtonText;

  @NonNull
  public final BoldHebrewCheckTextView articlePageCloseYearlyButtonUpperText;

  /**
   * The only CardView reference in this binding, which is why the androidx cardview import is
   * needed alongside viewbinding.
   */
  @NonNull
  public final CardView closedArticleSpecialYearCard;

  /**
   * Private, so bind is the only way to create an instance, and only after all twenty-one lookups
   * have returned non-null; the arguments are stored as given, without further checks.
   */
  private CloseArticleLayout2021Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView articlePageCloseBgIcon,
      @NonNull RelativeLayout articlePageCloseBgLayout,
      @NonNull TextView articlePageCloseBgText, @NonNull TextView articlePageCloseBgTitle,
      @NonNull RelativeLayout articlePageCloseButtonsLayout,
      @NonNull TextView articlePageCloseConditions,
      @NonNull RelativeLayout articlePageCloseLayout2021,
      @NonNull LinearLayout articlePageCloseLoginLayout,
      @NonNull BoldHebrewCheckTextView articlePageCloseLoginLayoutUpperText,
      @NonNull ImageView articlePageCloseMonthBuyButton,
      @NonNull TextView articlePageCloseMonthlyButtonPrice,
      @NonNull TextView articlePageCloseMonthlyButtonText,
      @NonNull BoldHebrewCheckTextView articlePageCloseMonthlyButtonUpperText,
      @NonNull ImageView articlePageCloseMostProfitable,
      @NonNull RelativeLayout articlePageCloseRestLayout,
      @NonNull TextView articlePageCloseTermsText,
      @NonNull RelativeLayout articlePageCloseTopLayout,
      @NonNull ImageView articlePageCloseYearBuyButton,
      @NonNull TextView articlePageCloseYearlyButtonPrice,
      @NonNull TextView articlePageCloseYearlyButtonText,
      @NonNull BoldHebrewCheckTextView articlePageCloseYearlyButtonUpperText,
      @NonNull CardView closedArticleSpecialYearCard) {
    this.rootView = rootView;
    this.articlePageCloseBgIcon = articlePageCloseBgIcon;
    this.articlePageCloseBgLayout = articlePageCloseBgLayout;
    this.articlePageCloseBgText = articlePageCloseBgText;
    this.articlePageCloseBgTitle = articlePageCloseBgTitle;
    this.articlePageCloseButtonsLayout = articlePageCloseButtonsLayout;
    this.articlePageCloseConditions = articlePageCloseConditions;
    this.articlePageCloseLayout2021 = articlePageCloseLayout2021;
    this.articlePageCloseLoginLayout = articlePageCloseLoginLayout;
    this.articlePageCloseLoginLayoutUpperText = articlePageCloseLoginLayoutUpperText;
    this.articlePageCloseMonthBuyButton = articlePageCloseMonthBuyButton;
    this.articlePageCloseMonthlyButtonPrice = articlePageCloseMonthlyButtonPrice;
    this.articlePageCloseMonthlyButtonText = articlePageCloseMonthlyButtonText;
    this.articlePageCloseMonthlyButtonUpperText = articlePageCloseMonthlyButtonUpperText;
    this.articlePageCloseMostProfitable = articlePageCloseMostProfitable;
    this.articlePageCloseRestLayout = articlePageCloseRestLayout;
    this.articlePageCloseTermsText = articlePageCloseTermsText;
    this.articlePageCloseTopLayout = articlePageCloseTopLayout;
    this.articlePageCloseYearBuyButton = articlePageCloseYearBuyButton;
    this.articlePageCloseYearlyButtonPrice = articlePageCloseYearlyButtonPrice;
    this.articlePageCloseYearlyButtonText = articlePageCloseYearlyButtonText;
    this.articlePageCloseYearlyButtonUpperText = articlePageCloseYearlyButtonUpperText;
    this.closedArticleSpecialYearCard = closedArticleSpecialYearCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseArticleLayout2021Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so layout params declared on the layout's root element
    // have no parent to resolve against, and the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseArticleLayout2021Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so that the inflated root, not the parent, is returned and
    // given to bind. The manual addView below then attaches it, which requires a non-null parent
    // whenever attachToParent is true, or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.close_article_layout_2021, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseArticleLayout2021Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup leave with one break to the shared error code
    // after it, so the throw is written once instead of twenty-one times.
    missingId: {
      id = R.id.article_page_close_bg_icon;
      ImageView articlePageCloseBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseBgIcon == null) {
        break missingId;
      }

      id = R.id.article_page_close_bg_layout;
      RelativeLayout articlePageCloseBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseBgLayout == null) {
        break missingId;
      }

      id = R.id.article_page_close_bg_text;
      TextView articlePageCloseBgText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseBgText == null) {
        break missingId;
      }

      id = R.id.article_page_close_bg_title;
      TextView articlePageCloseBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseBgTitle == null) {
        break missingId;
      }

      id = R.id.article_page_close_buttons_layout;
      RelativeLayout articlePageCloseButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseButtonsLayout == null) {
        break missingId;
      }

      id = R.id.article_page_close_conditions;
      TextView articlePageCloseConditions = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseConditions == null) {
        break missingId;
      }

      // The cast comes after six successful lookups, so a missing child among those is reported
      // before a root that is not a RelativeLayout can throw ClassCastException.
      RelativeLayout articlePageCloseLayout2021 = (RelativeLayout) rootView;

      id = R.id.article_page_close_login_layout;
      // findChildViewById is generic over the result type, so a view of another class under this
      // ID fails right here with ClassCastException rather than with the missing-view error below.
      LinearLayout articlePageCloseLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseLoginLayout == null) {
        break missingId;
      }

      id = R.id.article_page_close_login_layout_upper_text;
      BoldHebrewCheckTextView articlePageCloseLoginLayoutUpperText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseLoginLayoutUpperText == null) {
        break missingId;
      }

      id = R.id.article_page_close_month_buy_button;
      ImageView articlePageCloseMonthBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseMonthBuyButton == null) {
        break missingId;
      }

      id = R.id.article_page_close_monthly_button_price;
      TextView articlePageCloseMonthlyButtonPrice = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseMonthlyButtonPrice == null) {
        break missingId;
      }

      id = R.id.article_page_close_monthly_button_text;
      TextView articlePageCloseMonthlyButtonText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseMonthlyButtonText == null) {
        break missingId;
      }

      id = R.id.article_page_close_monthly_button_upper_text;
      BoldHebrewCheckTextView articlePageCloseMonthlyButtonUpperText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseMonthlyButtonUpperText == null) {
        break missingId;
      }

      id = R.id.article_page_close_most_profitable;
      ImageView articlePageCloseMostProfitable = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseMostProfitable == null) {
        break missingId;
      }

      id = R.id.article_page_close_rest_layout;
      RelativeLayout articlePageCloseRestLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseRestLayout == null) {
        break missingId;
      }

      id = R.id.article_page_close_terms_text;
      TextView articlePageCloseTermsText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseTermsText == null) {
        break missingId;
      }

      id = R.id.article_page_close_top_layout;
      RelativeLayout articlePageCloseTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseTopLayout == null) {
        break missingId;
      }

      id = R.id.article_page_close_year_buy_button;
      ImageView articlePageCloseYearBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseYearBuyButton == null) {
        break missingId;
      }

      id = R.id.article_page_close_yearly_button_price;
      TextView articlePageCloseYearlyButtonPrice = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseYearlyButtonPrice == null) {
        break missingId;
      }

      id = R.id.article_page_close_yearly_button_text;
      TextView articlePageCloseYearlyButtonText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseYearlyButtonText == null) {
        break missingId;
      }

      id = R.id.article_page_close_yearly_button_upper_text;
      BoldHebrewCheckTextView articlePageCloseYearlyButtonUpperText = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCloseYearlyButtonUpperText == null) {
        break missingId;
      }

      // Last check in the chain; control reaches the constructor call only when this lookup and
      // all earlier ones have succeeded.
      id = R.id.closed_article_special_year_card;
      CardView closedArticleSpecialYearCard = ViewBindings.findChildViewById(rootView, id);
      if (closedArticleSpecialYearCard == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as articlePageCloseLayout2021, which was
      // cast from the same view a few steps earlier.
      return new CloseArticleLayout2021Binding((RelativeLayout) rootView, articlePageCloseBgIcon,
          articlePageCloseBgLayout, articlePageCloseBgText, articlePageCloseBgTitle,
          articlePageCloseButtonsLayout, articlePageCloseConditions, articlePageCloseLayout2021,
          articlePageCloseLoginLayout, articlePageCloseLoginLayoutUpperText,
          articlePageCloseMonthBuyButton, articlePageCloseMonthlyButtonPrice,
          articlePageCloseMonthlyButtonText, articlePageCloseMonthlyButtonUpperText,
          articlePageCloseMostProfitable, articlePageCloseRestLayout, articlePageCloseTermsText,
          articlePageCloseTopLayout, articlePageCloseYearBuyButton, articlePageCloseYearlyButtonPrice,
          articlePageCloseYearlyButtonText, articlePageCloseYearlyButtonUpperText,
          closedArticleSpecialYearCard);
    }
    // id holds the ID of the lookup that broke out of the block, since each step sets it before
    // searching. For example, if only the card is missing, the message ends in
    // com.evmevex:id/closed_article_special_year_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
