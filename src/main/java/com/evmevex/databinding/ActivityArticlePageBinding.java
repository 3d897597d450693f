/*
 * Turns the article page layout, whose root is a RelativeLayout, into one object of typed public
 * fields. These cover a header with back, share and reading-list icons, a view pager, a bottom bar
 * with a Lottie logo, an ad view, gray lock layouts, views whose ids start with debt_, and four
 * included layouts that are held as their own binding objects. Both inflate overloads end in bind,
 * which resolves each id in a fixed order and builds the instance only after every lookup
 * succeeds. The first absent id aborts the whole bind with a NullPointerException that names it,
 * so callers never see a partly filled binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.evmevex.R;
import com.tm.custom.BoldHebrewButton;
import com.tm.custom.BoldHebrewCheckTextView;
import com.tm.custom.CustomViewPager;

public final class ActivityArticlePageBinding implements ViewBinding {
  /**
   * Holds the same object as articlePageLayoutOuter, because bind passes the cast root into both
   * slots; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding object that LayoutAdveridPopupBinding.bind built for the included view, not
   * the view itself. generalLayout, notificationBottomSheet and resubscribe follow the same
   * pattern with their own binding types.
   */
  @NonNull
  public final LayoutAdveridPopupBinding adveridPopupLayout;

  @NonNull
  public final CoordinatorLayout articlePageCoordinatorLayout;

  @NonNull
  public final RelativeLayout articlePageHeader;

  @NonNull
  public final RelativeLayout articlePageHeaderLayout;

  /**
   * Typed as plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View articlePageHeaderLine;

  @NonNull
  public final RelativeLayout articlePageLayout;

  /**
   * This is the root view itself rather than a child: bind fills it by casting rootView, with no
   * id lookup.
   */
  @NonNull
  public final RelativeLayout articlePageLayoutOuter;

  @NonNull
  public final CustomViewPager articleViewPager;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  @NonNull
  public final LottieAnimationView bottomMenuLogo;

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
  public final AdManagerAdView dfpBottomId;

  @NonNull
  public final LayoutGeneralPopupBinding generalLayout;

  @NonNull
  public final RelativeLayout lockGrayLayout;

  @NonNull
  public final RelativeLayout lockMenuGrayLayout;

  /**
   * Like the other included-layout fields, this is filled only after the matching child is found
   * and passed to its binding's bind.
   */
  @NonNull
  public final NotificationBottomSheetBinding notificationBottomSheet;

  @NonNull
  public final ImageView readingListIcon;

  @NonNull
  public final ResubscribeLayoutBinding resubscribe;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout squareLayout;

  @NonNull
  public final ImageView triangleBgImage;

  /**
   * Parameters follow the field order. bind passes the root twice, once as rootView and once as
   * articlePageLayoutOuter.
   */
  private ActivityArticlePageBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAdveridPopupBinding adveridPopupLayout,
      @NonNull CoordinatorLayout articlePageCoordinatorLayout,
      @NonNull RelativeLayout articlePageHeader, @NonNull RelativeLayout articlePageHeaderLayout,
      @NonNull View articlePageHeaderLine, @NonNull RelativeLayout articlePageLayout,
      @NonNull RelativeLayout articlePageLayoutOuter,
      @NonNull CustomViewPager articleViewPager, @NonNull ImageView back,
      @NonNull RelativeLayout bottomBarLayout, @NonNull LottieAnimationView bottomMenuLogo,
      @NonNull ImageView debtClose, @NonNull ImageView debtExmark,
      @NonNull RelativeLayout debtInnerLayout, @NonNull RelativeLayout debtLockOverLayout,
      @NonNull TextView debtText, @NonNull RelativeLayout debtTextLayout,
      @NonNull BoldHebrewCheckTextView debtTitle, @NonNull BoldHebrewButton debtUpdate,
      @NonNull AdManagerAdView dfpBottomId, @NonNull LayoutGeneralPopupBinding generalLayout,
      @NonNull RelativeLayout lockGrayLayout, @NonNull RelativeLayout lockMenuGrayLayout,
      @NonNull NotificationBottomSheetBinding notificationBottomSheet,
      @NonNull ImageView readingListIcon, @NonNull ResubscribeLayoutBinding resubscribe,
      @NonNull ImageView shareIcon, @NonNull RelativeLayout squareLayout,
      @NonNull ImageView triangleBgImage) {
    // No checks are needed here, because bind has already rejected every null before calling.
    this.rootView = rootView;
    this.adveridPopupLayout = adveridPopupLayout;
    this.articlePageCoordinatorLayout = articlePageCoordinatorLayout;
    this.articlePageHeader = articlePageHeader;
    this.articlePageHeaderLayout = articlePageHeaderLayout;
    this.articlePageHeaderLine = articlePageHeaderLine;
    this.articlePageLayout = articlePageLayout;
    this.articlePageLayoutOuter = articlePageLayoutOuter;
    this.articleViewPager = articleViewPager;
    this.back = back;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomMenuLogo = bottomMenuLogo;
    this.debtClose = debtClose;
    this.debtExmark = debtExmark;
    this.debtInnerLayout = debtInnerLayout;
    this.debtLockOverLayout = debtLockOverLayout;
    this.debtText = debtText;
    this.debtTextLayout = debtTextLayout;
    this.debtTitle = debtTitle;
    this.debtUpdate = debtUpdate;
    this.dfpBottomId = dfpBottomId;
    this.generalLayout = generalLayout;
    this.lockGrayLayout = lockGrayLayout;
    this.lockMenuGrayLayout = lockMenuGrayLayout;
    this.notificationBottomSheet = notificationBottomSheet;
    this.readingListIcon = readingListIcon;
    this.resubscribe = resubscribe;
    this.shareIcon = shareIcon;
    this.squareLayout = squareLayout;
    this.triangleBgImage = triangleBgImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the next step so that it
    // happens only when asked.
    View root = inflater.inflate(R.layout.activity_article_page, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call fails before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlePageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Example: if every lookup up to bottom_menu_logo succeeds but debt_close is absent, id is
    // left as R.id.debt_close, the remaining lookups are skipped, and the code after the block
    // throws with that id's resource name.
    missingId: {
      id = R.id.adverid_popup_layout;
      // findChildViewById searches the root's descendants, so nesting depth does not matter. The
      // view type is inferred from the variable it is assigned to, so an included layout is first
      // fetched as a plain View.
      View adveridPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (adveridPopupLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later id is checked. If a later lookup then
      // fails, this nested binding is dropped along with everything else when the exception is
      // thrown.
      LayoutAdveridPopupBinding binding_adveridPopupLayout = LayoutAdveridPopupBinding.bind(adveridPopupLayout);

      id = R.id.article_page_coordinator_layout;
      // The cast to the variable's type happens on assignment, so a view with this id but of
      // another class throws ClassCastException here instead of reaching the missing-view path.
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

      id = R.id.article_page_header_line;
      View articlePageHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (articlePageHeaderLine == null) {
        break missingId;
      }

      id = R.id.article_page_layout;
      RelativeLayout articlePageLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageLayout == null) {
        break missingId;
      }

      // There is no id step here because the root is used directly. If the root is not a
      // RelativeLayout, ClassCastException is thrown at this point, after the six lookups above
      // have already succeeded.
      RelativeLayout articlePageLayoutOuter = (RelativeLayout) rootView;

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

      id = R.id.bottom_bar_layout;
      RelativeLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_menu_logo;
      LottieAnimationView bottomMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLogo == null) {
        break missingId;
      }

      // From here on the ids starting with debt_ are resolved one at a time. Their order only
      // decides which absent id is reported first, not how the views are found.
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

      id = R.id.dfp_bottom_id;
      // Looked up like any other view; a layout without dfp_bottom_id fails the whole bind even
      // though no other field depends on it.
      AdManagerAdView dfpBottomId = ViewBindings.findChildViewById(rootView, id);
      if (dfpBottomId == null) {
        break missingId;
      }

      id = R.id.general_layout;
      View generalLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalLayout == null) {
        break missingId;
      }
      // Same pattern as the first included layout: the raw View is replaced by the binding object
      // returned from bind.
      LayoutGeneralPopupBinding binding_generalLayout = LayoutGeneralPopupBinding.bind(generalLayout);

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

      id = R.id.notification_bottom_sheet;
      View notificationBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (notificationBottomSheet == null) {
        break missingId;
      }
      // Only the binding object is kept; the raw view is reachable through it, not through a field
      // of this class.
      NotificationBottomSheetBinding binding_notificationBottomSheet = NotificationBottomSheetBinding.bind(notificationBottomSheet);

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

      // articlePageLayoutOuter appears twice: first as the root returned by getRoot, then as the
      // public field of the same name.
      return new ActivityArticlePageBinding(articlePageLayoutOuter, binding_adveridPopupLayout,
          articlePageCoordinatorLayout, articlePageHeader, articlePageHeaderLayout,
          articlePageHeaderLine, articlePageLayout, articlePageLayoutOuter, articleViewPager, back,
          bottomBarLayout, bottomMenuLogo, debtClose, debtExmark, debtInnerLayout,
          debtLockOverLayout, debtText, debtTextLayout, debtTitle, debtUpdate, dfpBottomId,
          binding_generalLayout, lockGrayLayout, lockMenuGrayLayout, binding_notificationBottomSheet,
          readingListIcon, binding_resubscribe, shareIcon, squareLayout, triangleBgImage);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message shows
    // a readable name such as id/debt_close rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
