/*
 * Binds the views of the fragment_article_pager layout to typed final fields so callers can reach
 * them without doing their own lookups. Either inflate method builds the view tree from that
 * layout and hands its root to bind. bind finds each required view by id, wraps the included
 * sub-layouts in their own binding objects, and passes everything to the private constructor. If a
 * required view is absent, bind stops at that lookup and throws a NullPointerException naming the
 * resource of the id it was seeking. The root must be a RelativeLayout, because bind casts it to
 * one.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewButton;
import com.renvevik.custom.BoldHebrewCheckTextView;
import com.renvevik.custom.CustomViewPager;

public final class FragmentArticlePagerBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind stores this same object in
   * articlePageLayoutOuter as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding for an included sub-layout rather than a plain view, so the views inside that
   * include are reached through this object's own fields.
   */
  @NonNull
  public final LayoutAdveridPopupBinding adveridPopupLayout;

  @NonNull
  public final CoordinatorLayout articlePageCoordinatorLayout;

  @NonNull
  public final RelativeLayout articlePageHeader;

  @NonNull
  public final RelativeLayout articlePageHeaderLayout;

  @NonNull
  public final RelativeLayout articlePageLayout;

  /**
   * Not found by id lookup: bind assigns the root view itself here, so this field and getRoot
   * always refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout articlePageLayoutOuter;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View articlePageStatusBarSpacer;

  @NonNull
  public final CustomViewPager articleViewPager;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BoldHebrewCheckTextView cancelButton;

  @NonNull
  public final ImageView debtClose;

  @NonNull
  public final ImageView debtExmark;

  @NonNull
  public final RelativeLayout debtInnerLayout;

  @NonNull
  public final RelativeLayout debtLockOverLayout;

  @NonNull
  public final TextView debtText;

  @NonNull
  public final RelativeLayout debtTextLayout;

  @NonNull
  public final BoldHebrewCheckTextView debtTitle;

  @NonNull
  public final BoldHebrewButton debtUpdate;

  @NonNull
  public final CheckBox dontShowCb;

  @NonNull
  public final TextView dontShowText;

  /**
   * Also a nested binding, built from the view found under R.id.general_layout.
   */
  @NonNull
  public final LayoutGeneralPopupBinding generalLayout;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final GiftTooltipLayoutBinding giftTooltip;

  @NonNull
  public final LinearLayout limitButtonsLayout;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final RelativeLayout lockGrayLayout;

  @NonNull
  public final RelativeLayout lockMenuGrayLayout;

  @NonNull
  public final BoldHebrewCheckTextView okButton;

  @NonNull
  public final ImageView readingListIcon;

  @NonNull
  public final ResubscribeLayoutBinding resubscribe;

  @NonNull
  public final LayoutRlistAlertsBinding rlistAlertsLayout;

  @NonNull
  public final RelativeLayout rlistLimitLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout squareLayout;

  @NonNull
  public final ImageView triangleBgImage;

  /**
   * Private, so instances come only from bind, and only after every required view has been found;
   * the argument order in bind's call must match this parameter list, since several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private FragmentArticlePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAdveridPopupBinding adveridPopupLayout,
      @NonNull CoordinatorLayout articlePageCoordinatorLayout,
      @NonNull RelativeLayout articlePageHeader,
      @NonNull RelativeLayout articlePageHeaderLayout, @NonNull RelativeLayout articlePageLayout,
      @NonNull RelativeLayout articlePageLayoutOuter, @NonNull View articlePageStatusBarSpacer,
      @NonNull CustomViewPager articleViewPager, @NonNull ImageView back,
      @NonNull BoldHebrewCheckTextView cancelButton, @NonNull ImageView debtClose,
      @NonNull ImageView debtExmark, @NonNull RelativeLayout debtInnerLayout,
      @NonNull RelativeLayout debtLockOverLayout, @NonNull TextView debtText,
      @NonNull RelativeLayout debtTextLayout, @NonNull BoldHebrewCheckTextView debtTitle,
      @NonNull BoldHebrewButton debtUpdate, @NonNull CheckBox dontShowCb,
      @NonNull TextView dontShowText, @NonNull LayoutGeneralPopupBinding generalLayout,
      @NonNull ImageView giftIcon, @NonNull GiftTooltipLayoutBinding giftTooltip,
      @NonNull LinearLayout limitButtonsLayout, @NonNull TextView limitText,
      @NonNull RelativeLayout lockGrayLayout, @NonNull RelativeLayout lockMenuGrayLayout,
      @NonNull BoldHebrewCheckTextView okButton, @NonNull ImageView readingListIcon,
      @NonNull ResubscribeLayoutBinding resubscribe,
      @NonNull LayoutRlistAlertsBinding rlistAlertsLayout,
      @NonNull RelativeLayout rlistLimitLayout, @NonNull ImageView shareIcon,
      @NonNull RelativeLayout squareLayout, @NonNull ImageView triangleBgImage) {
    this.rootView = rootView;
    this.adveridPopupLayout = adveridPopupLayout;
    this.articlePageCoordinatorLayout = articlePageCoordinatorLayout;
    this.articlePageHeader = articlePageHeader;
    this.articlePageHeaderLayout = articlePageHeaderLayout;
    this.articlePageLayout = articlePageLayout;
    this.articlePageLayoutOuter = articlePageLayoutOuter;
    this.articlePageStatusBarSpacer = articlePageStatusBarSpacer;
    this.articleViewPager = articleViewPager;
    this.back = back;
    this.cancelButton = cancelButton;
    this.debtClose = debtClose;
    this.debtExmark = debtExmark;
    this.debtInnerLayout = debtInnerLayout;
    this.debtLockOverLayout = debtLockOverLayout;
    this.debtText = debtText;
    this.debtTextLayout = debtTextLayout;
    this.debtTitle = debtTitle;
    this.debtUpdate = debtUpdate;
    this.dontShowCb = dontShowCb;
    this.dontShowText = dontShowText;
    this.generalLayout = generalLayout;
    this.giftIcon = giftIcon;
    this.giftTooltip = giftTooltip;
    this.limitButtonsLayout = limitButtonsLayout;
    this.limitText = limitText;
    this.lockGrayLayout = lockGrayLayout;
    this.lockMenuGrayLayout = lockMenuGrayLayout;
    this.okButton = okButton;
    this.readingListIcon = readingListIcon;
    this.resubscribe = resubscribe;
    this.rlistAlertsLayout = rlistAlertsLayout;
    this.rlistLimitLayout = rlistLimitLayout;
    this.shareIcon = shareIcon;
    this.squareLayout = squareLayout;
    this.triangleBgImage = triangleBgImage;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, matching the cast bind applies to
   * the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticlePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent-supplied layout params and sits outside any hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; a given parent only supplies layout params for the
   * root, and attaching, when requested, happens afterwards through addView. A true attachToParent
   * therefore needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentArticlePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups whether or not the root was just attached.
    return bind(root);
  }

  /**
   * Works on any already inflated fragment_article_pager root, not only on one built by inflate;
   * lookups run in a fixed order and stop at the first view that is missing.
   */
  @NonNull
  public static FragmentArticlePagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    // Leaving this labeled block by break skips the return inside it, so control reaches the throw
    // below only when some lookup came back null.
    missingId: {
      id = R.id.adverid_popup_layout;
      // findChildViewById searches beneath the root and returns null rather than throwing when no
      // view has the id; its generic return lets the typed assignments below go without casts.
      View adveridPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (adveridPopupLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it always receives an existing
      // view.
      LayoutAdveridPopupBinding binding_adveridPopupLayout = LayoutAdveridPopupBinding.bind(adveridPopupLayout);

      id = R.id.article_page_coordinator_layout;
      CoordinatorLayout articlePageCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.article_page_header;
      RelativeLayout articlePageHeader = ViewBindings.findChildViewById(rootView, id);
      if (articlePageHeader == null) {
        break missingId;
      }

      id = R.id.article_page_header_layout;
      RelativeLayout articlePageHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageHeaderLayout == null) {
        break missingId;
      }

      id = R.id.article_page_layout;
      RelativeLayout articlePageLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageLayout == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is used; the cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout articlePageLayoutOuter = (RelativeLayout) rootView;

      id = R.id.article_page_status_bar_spacer;
      View articlePageStatusBarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (articlePageStatusBarSpacer == null) {
        break missingId;
      }

      id = R.id.articleViewPager;
      CustomViewPager articleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (articleViewPager == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      BoldHebrewCheckTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.debt_close;
      ImageView debtClose = ViewBindings.findChildViewById(rootView, id);
      if (debtClose == null) {
        break missingId;
      }

      id = R.id.debt_exmark;
      ImageView debtExmark = ViewBindings.findChildViewById(rootView, id);
      if (debtExmark == null) {
        break missingId;
      }

      id = R.id.debt_inner_layout;
      RelativeLayout debtInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (debtInnerLayout == null) {
        break missingId;
      }

      id = R.id.debt_lock_over_layout;
      RelativeLayout debtLockOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (debtLockOverLayout == null) {
        break missingId;
      }

      id = R.id.debt_text;
      TextView debtText = ViewBindings.findChildViewById(rootView, id);
      if (debtText == null) {
        break missingId;
      }

      id = R.id.debt_text_layout;
      RelativeLayout debtTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (debtTextLayout == null) {
        break missingId;
      }

      id = R.id.debt_title;
      BoldHebrewCheckTextView debtTitle = ViewBindings.findChildViewById(rootView, id);
      if (debtTitle == null) {
        break missingId;
      }

      id = R.id.debt_update;
      BoldHebrewButton debtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (debtUpdate == null) {
        break missingId;
      }

      id = R.id.dont_show_cb;
      CheckBox dontShowCb = ViewBindings.findChildViewById(rootView, id);
      if (dontShowCb == null) {
        break missingId;
      }

      id = R.id.dont_show_text;
      TextView dontShowText = ViewBindings.findChildViewById(rootView, id);
      if (dontShowText == null) {
        break missingId;
      }

      id = R.id.general_layout;
      // Fetched as a plain View because the included layout's bind takes the include's root,
      // whatever its class.
      View generalLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalLayout == null) {
        break missingId;
      }
      LayoutGeneralPopupBinding binding_generalLayout = LayoutGeneralPopupBinding.bind(generalLayout);

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_tooltip;
      View giftTooltip = ViewBindings.findChildViewById(rootView, id);
      if (giftTooltip == null) {
        break missingId;
      }
      GiftTooltipLayoutBinding binding_giftTooltip = GiftTooltipLayoutBinding.bind(giftTooltip);

      id = R.id.limit_buttons_layout;
      LinearLayout limitButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitButtonsLayout == null) {
        break missingId;
      }

      id = R.id.limit_text;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.lock_gray_layout;
      RelativeLayout lockGrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockGrayLayout == null) {
        break missingId;
      }

      id = R.id.lock_menu_gray_layout;
      RelativeLayout lockMenuGrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockMenuGrayLayout == null) {
        break missingId;
      }

      id = R.id.ok_button;
      BoldHebrewCheckTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.reading_list_icon;
      ImageView readingListIcon = ViewBindings.findChildViewById(rootView, id);
      if (readingListIcon == null) {
        break missingId;
      }

      id = R.id.resubscribe;
      View resubscribe = ViewBindings.findChildViewById(rootView, id);
      if (resubscribe == null) {
        break missingId;
      }
      ResubscribeLayoutBinding binding_resubscribe = ResubscribeLayoutBinding.bind(resubscribe);

      id = R.id.rlist_alerts_layout;
      View rlistAlertsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlistAlertsLayout == null) {
        break missingId;
      }
      LayoutRlistAlertsBinding binding_rlistAlertsLayout = LayoutRlistAlertsBinding.bind(rlistAlertsLayout);

      id = R.id.rlist_limit_layout;
      RelativeLayout rlistLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlistLimitLayout == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.square_layout;
      RelativeLayout squareLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareLayout == null) {
        break missingId;
      }

      id = R.id.triangle_bg_image;
      ImageView triangleBgImage = ViewBindings.findChildViewById(rootView, id);
      if (triangleBgImage == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the rootView
      // argument and is also passed as articlePageLayoutOuter, so both fields hold one object.
      return new FragmentArticlePagerBinding((RelativeLayout) rootView,
          binding_adveridPopupLayout, articlePageCoordinatorLayout, articlePageHeader,
          articlePageHeaderLayout, articlePageLayout, articlePageLayoutOuter,
          articlePageStatusBarSpacer, articleViewPager, back, cancelButton, debtClose, debtExmark,
          debtInnerLayout, debtLockOverLayout, debtText, debtTextLayout, debtTitle, debtUpdate,
          dontShowCb, dontShowText, binding_generalLayout, giftIcon, binding_giftTooltip,
          limitButtonsLayout, limitText, lockGrayLayout, lockMenuGrayLayout, okButton,
          readingListIcon, binding_resubscribe, binding_rlistAlertsLayout, rlistLimitLayout,
          shareIcon, squareLayout, triangleBgImage);
    }
    // Example: if debt_text is absent but every earlier view exists, id still equals
    // R.id.debt_text here, and getResourceName turns it into a package:id/debt_text style name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
