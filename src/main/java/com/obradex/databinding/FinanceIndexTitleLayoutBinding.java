/*
 * Binds finance_index_title_layout, a RelativeLayout root holding a BoldHebrewCheckTextView title
 * and a nested RelativeLayout named titleUnderline. bind checks for both children in order and
 * throws naming the first missing one. inflate creates the tree and then defers to bind.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class FinanceIndexTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind stores the cast root under both names.
   */
  @NonNull
  public final RelativeLayout financeIndexTitleLayout;

  @NonNull
  public final BoldHebrewCheckTextView titleName;

  /**
   * Found by id like any other child, so it must be a RelativeLayout in the layout or the
   * assignment from findChildViewById fails.
   */
  @NonNull
  public final RelativeLayout titleUnderline;

  private FinanceIndexTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout financeIndexTitleLayout,
      @NonNull BoldHebrewCheckTextView titleName, @NonNull RelativeLayout titleUnderline) {
    this.rootView = rootView;
    this.financeIndexTitleLayout = financeIndexTitleLayout;
    this.titleName = titleName;
    this.titleUnderline = titleUnderline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceIndexTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceIndexTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only contributes layout params; adding to parent is a separate
    // step that needs parent non-null.
    View root = inflater.inflate(R.layout.finance_index_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceIndexTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout financeIndexTitleLayout = (RelativeLayout) rootView;

      id = R.id.title_name;
      BoldHebrewCheckTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_underline;
      RelativeLayout titleUnderline = ViewBindings.findChildViewById(rootView, id);
      if (titleUnderline == null) {
        break missingId;
      }

      return new FinanceIndexTitleLayoutBinding((RelativeLayout) rootView, financeIndexTitleLayout,
          titleName, titleUnderline);
    }
    // The labeled block exits here only through a break, with id left at title_name or
    // title_underline; getResourceName expands it to the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
