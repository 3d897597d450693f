/*
 * Binds the first finance title layout, holding its root RelativeLayout, an ImageView with id
 * banner, a BoldHebrewCheckTextView with id title and a nested RelativeLayout with id
 * title_layout. Both inflate overloads funnel into bind, which resolves banner, title and
 * title_layout in that order. A missing child ends the lookups with a NullPointerException naming
 * its id.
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

public final class FinanceTypeTitle1LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView banner;

  /**
   * Refers to the root itself and is filled by a cast rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout financeTypeTitle1Layout;

  @NonNull
  public final BoldHebrewCheckTextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Reached only from bind, once banner, title and titleLayout have all been found.
   */
  private FinanceTypeTitle1LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView banner, @NonNull RelativeLayout financeTypeTitle1Layout,
      @NonNull BoldHebrewCheckTextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.financeTypeTitle1Layout = financeTypeTitle1Layout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceTypeTitle1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceTypeTitle1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; bind always gets the inflated root.
    View root = inflater.inflate(R.layout.finance_type_title_1_layout, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceTypeTitle1LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // This cast runs between the banner and title lookups, so a wrong root type surfaces as
      // ClassCastException only when the banner exists.
      RelativeLayout financeTypeTitle1Layout = (RelativeLayout) rootView;

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked last. If it alone is absent, id is R.id.title_layout when the block is left, even
      // though banner and title were found.
      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new FinanceTypeTitle1LayoutBinding((RelativeLayout) rootView, banner,
          financeTypeTitle1Layout, title, titleLayout);
    }
    // Turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
