/*
 * Binds the view_hp_finance views: the root RelativeLayout also fills financeHpLayout, and five
 * more required views, including a banner, a title and a ListView, are found beneath it. inflate
 * builds the tree and passes its root to bind, which checks each lookup in turn. If a view is
 * missing, bind throws instead of building the binding, so no field is null.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;

public final class ViewHpFinanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final RelativeLayout financeHpLayout;

  @NonNull
  public final RelativeLayout financeHpTitle;

  @NonNull
  public final LinearLayout scrollviewContainer;

  @NonNull
  public final ListView tableView;

  private ViewHpFinanceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView banner,
      @NonNull RelativeLayout bannerLayout, @NonNull RelativeLayout financeHpLayout,
      @NonNull RelativeLayout financeHpTitle, @NonNull LinearLayout scrollviewContainer,
      @NonNull ListView tableView) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.financeHpLayout = financeHpLayout;
    this.financeHpTitle = financeHpTitle;
    this.scrollviewContainer = scrollviewContainer;
    this.tableView = tableView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHpFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later lets the root's layout params match that container
    // before addView is called.
    View root = inflater.inflate(R.layout.view_hp_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHpFinanceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each failed lookup breaks here, leaving id set to the ID of the missing view.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // The root is used as this field without a lookup, so its cast runs after the two banner
      // lookups and only if both of them succeeded; a root that is not a RelativeLayout throws a
      // ClassCastException here.
      RelativeLayout financeHpLayout = (RelativeLayout) rootView;

      id = R.id.finance_hp_title;
      RelativeLayout financeHpTitle = ViewBindings.findChildViewById(rootView, id);
      if (financeHpTitle == null) {
        break missingId;
      }

      id = R.id.scrollview_container;
      LinearLayout scrollviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewContainer == null) {
        break missingId;
      }

      id = R.id.table_view;
      ListView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      // rootView and financeHpLayout are the same view, so getRoot and financeHpLayout always
      // match.
      return new ViewHpFinanceBinding((RelativeLayout) rootView, banner, bannerLayout,
          financeHpLayout, financeHpTitle, scrollviewContainer, tableView);
    }
    // For example, if table_view is the only view absent, all four earlier lookups pass and the
    // message names table_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
