/*
 * Binds the views of the activity_closed_article layout to typed final fields: seventeen children
 * found by id, plus the root itself. The root must be a DrawerLayout and is exposed both as
 * drawerLayout and through getRoot. Inflation funnels into bind, which checks each id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Only when all are
 * present does it call the private constructor. Fields are set once and refer to views in the same
 * tree.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewButton;
import com.tm.custom.BoldHebrewCheckTextView;
import com.tm.custom.ProportionalImageView;

public final class ActivityClosedArticleBinding implements ViewBinding {
  /**
   * Same object as the drawerLayout field; both come from the view passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout articlePageHeader;

  @NonNull
  public final RelativeLayout articlePageLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BoldHebrewButton buyButton;

  @NonNull
  public final BoldHebrewCheckTextView buyText;

  @NonNull
  public final BoldHebrewButton callButton;

  /**
   * A separate view from callButton, found under its own id call_button1, so both must exist in
   * the layout for bind to succeed.
   */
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

  /**
   * Not looked up by id: bind assigns the root itself, because the child search would never match
   * the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView from;

  @NonNull
  public final ImageView key;

  @NonNull
  public final BoldHebrewButton loginButton;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final ImageView share;

  /**
   * Private, so instances exist only through bind, which has already ensured every argument is
   * non-null.
   */
  private ActivityClosedArticleBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout articlePageHeader, @NonNull RelativeLayout articlePageLayout,
      @NonNull ImageView back, @NonNull BoldHebrewButton buyButton,
      @NonNull BoldHebrewCheckTextView buyText, @NonNull BoldHebrewButton callButton,
      @NonNull BoldHebrewButton callButton1, @NonNull TextView closedArticleFirstParagraph,
      @NonNull ProportionalImageView closedArticleImage,
      @NonNull ScrollView closedArticleScrollview,
      @NonNull BoldHebrewCheckTextView closedArticleTitle, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView from, @NonNull ImageView key, @NonNull BoldHebrewButton loginButton,
      @NonNull ImageView menuIcon, @NonNull LinearLayout navigation, @NonNull ImageView share) {
    this.rootView = rootView;
    this.articlePageHeader = articlePageHeader;
    this.articlePageLayout = articlePageLayout;
    this.back = back;
    this.buyButton = buyButton;
    this.buyText = buyText;
    this.callButton = callButton;
    this.callButton1 = callButton1;
    this.closedArticleFirstParagraph = closedArticleFirstParagraph;
    this.closedArticleImage = closedArticleImage;
    this.closedArticleScrollview = closedArticleScrollview;
    this.closedArticleTitle = closedArticleTitle;
    this.drawerLayout = drawerLayout;
    this.from = from;
    this.key = key;
    this.loginButton = loginButton;
    this.menuIcon = menuIcon;
    this.navigation = navigation;
    this.share = share;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment to the three-argument overload, so the inflater applies no
   * layout parameters from the layout's root element.
   */
  @NonNull
  public static ActivityClosedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClosedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout's root rather than the
    // parent; passing the parent still gives the root layout parameters built from it.
    View root = inflater.inflate(R.layout.activity_closed_article, parent, false);
    // Requires a non-null parent when attachToParent is true; the root is added before bind, so a
    // failing bind leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched, so it must be this layout's root. Lookups stop at
   * the first null: if back were absent, the exception would name back even if share were also
   * missing, and no later view would be checked.
   */
  @NonNull
  public static ActivityClosedArticleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this block is the only way to reach the throw below, and id then holds the
    // id whose lookup returned null.
    missingId: {
      id = R.id.article_page_header;
      RelativeLayout articlePageHeader = ViewBindings.findChildViewById(rootView, id);
      if (articlePageHeader == null) {
        break missingId;
      }

      id = R.id.article_page_layout;
      RelativeLayout articlePageLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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
      // The type is taken from this variable, so a view with this id that is not a
      // ProportionalImageView throws ClassCastException here.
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

      // This cast runs before the last six lookups, so a root that is not a DrawerLayout fails
      // here with ClassCastException and the later ids are never checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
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

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // rootView is cast again here; by now the cast at the drawerLayout step has already
      // succeeded, so the root and drawerLayout arguments are the same object. Arguments must
      // follow the constructor's parameter order, as several adjacent ones share a type.
      return new ActivityClosedArticleBinding((DrawerLayout) rootView, articlePageHeader,
          articlePageLayout, back, buyButton, buyText, callButton, callButton1,
          closedArticleFirstParagraph, closedArticleImage, closedArticleScrollview,
          closedArticleTitle, drawerLayout, from, key, loginButton, menuIcon, navigation, share);
    }
    // The resource's full name, package:id/entry, is put in the message instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
