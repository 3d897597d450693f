/*
 * Binds the activity_open_article layout, a RelativeLayout root with eight required descendants,
 * to final typed fields. Both inflate overloads funnel into bind, which is also usable on a tree
 * inflated elsewhere. bind looks each child up in field order and stops at the first missing ID.
 * The binding only holds references: it plays no animation and adds no content to any container.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obradex.R;

public final class ActivityOpenArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID like the other fields; bind adds no listener to it.
   */
  @NonNull
  public final ImageView adCloseIcon;

  @NonNull
  public final LinearLayout articleOpenLayout;

  @NonNull
  public final RelativeLayout articlePageLayout;

  @NonNull
  public final RelativeLayout closeArticleGrayLayout;

  @NonNull
  public final LinearLayout dfpArticleTopLayout;

  /**
   * Both swipe fields are Lottie animation views; bind neither loads nor starts an animation on
   * them.
   */
  @NonNull
  public final LottieAnimationView leftSwipeAnim;

  @NonNull
  public final LottieAnimationView rightSwipeAnim;

  /**
   * bind only locates this FrameLayout and leaves its children as they were inflated.
   */
  @NonNull
  public final FrameLayout webContainer;

  /**
   * Private, so a binding exists only once bind has found all eight views.
   */
  private ActivityOpenArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adCloseIcon, @NonNull LinearLayout articleOpenLayout,
      @NonNull RelativeLayout articlePageLayout,
      @NonNull RelativeLayout closeArticleGrayLayout,
      @NonNull LinearLayout dfpArticleTopLayout, @NonNull LottieAnimationView leftSwipeAnim,
      @NonNull LottieAnimationView rightSwipeAnim, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.adCloseIcon = adCloseIcon;
    this.articleOpenLayout = articleOpenLayout;
    this.articlePageLayout = articlePageLayout;
    this.closeArticleGrayLayout = closeArticleGrayLayout;
    this.dfpArticleTopLayout = dfpArticleTopLayout;
    this.leftSwipeAnim = leftSwipeAnim;
    this.rightSwipeAnim = rightSwipeAnim;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, narrowed from ViewBinding's View type.
    return rootView;
  }

  @NonNull
  public static ActivityOpenArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching: the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams because attachToRoot is false. The explicit
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_open_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenArticleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break from any check below jumps past the return to the error code. id always holds the ID
    // of the lookup that just ran.
    missingId: {
      id = R.id.ad_close_icon;
      ImageView adCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (adCloseIcon == null) {
        break missingId;
      }

      id = R.id.article_open_layout;
      LinearLayout articleOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleOpenLayout == null) {
        break missingId;
      }

      id = R.id.article_page_layout;
      RelativeLayout articlePageLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlePageLayout == null) {
        break missingId;
      }

      id = R.id.close_article_gray_layout;
      RelativeLayout closeArticleGrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleGrayLayout == null) {
        break missingId;
      }

      id = R.id.dfp_article_top_layout;
      LinearLayout dfpArticleTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpArticleTopLayout == null) {
        break missingId;
      }

      id = R.id.left_swipe_anim;
      // If the view with this ID is not a LottieAnimationView, the typed assignment throws
      // ClassCastException instead of the missing-ID error.
      LottieAnimationView leftSwipeAnim = ViewBindings.findChildViewById(rootView, id);
      if (leftSwipeAnim == null) {
        break missingId;
      }

      id = R.id.right_swipe_anim;
      LottieAnimationView rightSwipeAnim = ViewBindings.findChildViewById(rootView, id);
      if (rightSwipeAnim == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // No field here holds the root itself; it is cast once and kept only in rootView. A root
      // that is not a RelativeLayout throws ClassCastException after all lookups pass.
      return new ActivityOpenArticleBinding((RelativeLayout) rootView, adCloseIcon,
          articleOpenLayout, articlePageLayout, closeArticleGrayLayout, dfpArticleTopLayout,
          leftSwipeAnim, rightSwipeAnim, webContainer);
    }
    // Example: with ad_close_icon absent, the first check breaks out, and the message names
    // ad_close_icon even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
