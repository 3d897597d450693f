/*
 * Binds seven child views of the activity_consultants layout to typed final fields, among them a
 * Google Mobile Ads AdManagerAdView; the root RelativeLayout is returned by getRoot. inflate
 * passes the inflated root to bind, which looks up each id in turn and throws a
 * NullPointerException naming the first one missing. An instance exists only when all seven are
 * found.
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

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.evmevex.R;

public final class ActivityConsultantsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout consultantsPageLayout;

  /**
   * Looked up like any other child; bind only checks that a view with this id exists and is of
   * this class.
   */
  @NonNull
  public final AdManagerAdView dfpBottomId;

  @NonNull
  public final RelativeLayout fragmentLayout;

  @NonNull
  public final RelativeLayout mainPageHeader;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView pageTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityConsultantsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout consultantsPageLayout, @NonNull AdManagerAdView dfpBottomId,
      @NonNull RelativeLayout fragmentLayout, @NonNull RelativeLayout mainPageHeader,
      @NonNull ImageView menuIcon, @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.back = back;
    this.consultantsPageLayout = consultantsPageLayout;
    this.dfpBottomId = dfpBottomId;
    this.fragmentLayout = fragmentLayout;
    this.mainPageHeader = mainPageHeader;
    this.menuIcon = menuIcon;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultantsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the inflater does not apply the root element's declared
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so inflate returns the layout root that bind expects; attachment happens
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_consultants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultantsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // After a break, id holds the id whose lookup returned null; lookups follow the listed order,
    // so with both back and page_title absent the message names back.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.consultants_page_layout;
      RelativeLayout consultantsPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultantsPageLayout == null) {
        break missingId;
      }

      id = R.id.dfp_bottom_id;
      AdManagerAdView dfpBottomId = ViewBindings.findChildViewById(rootView, id);
      if (dfpBottomId == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      RelativeLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.main_page_header;
      RelativeLayout mainPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainPageHeader == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seven lookups pass, so a root of another class
      // surfaces as ClassCastException, not as a missing-id error.
      return new ActivityConsultantsBinding((RelativeLayout) rootView, back, consultantsPageLayout,
          dfpBottomId, fragmentLayout, mainPageHeader, menuIcon, pageTitle);
    }
    // getResourceName turns the integer id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
