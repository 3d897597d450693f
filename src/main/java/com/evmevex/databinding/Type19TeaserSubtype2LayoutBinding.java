/*
 * Binds the type 19 teaser subtype 2 view tree, rooted in a RelativeLayout, to four child views
 * plus a nested SectionFooterWeekendBinding. Both inflate overloads end in bind, which looks up
 * each id in field order and stops at the first one missing. The footer child is wrapped by its
 * own binding's bind as soon as it is found, so this object holds that binding rather than the raw
 * footer view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class Type19TeaserSubtype2LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView exclusive;

  /**
   * This field's root is the view found under the footer id, not a direct child view reference.
   */
  @NonNull
  public final SectionFooterWeekendBinding footer;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView mainTitle;

  private Type19TeaserSubtype2LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView exclusive,
      @NonNull SectionFooterWeekendBinding footer, @NonNull ImageView mainImage,
      @NonNull TextView mainTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.exclusive = exclusive;
    this.footer = footer;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type19TeaserSubtype2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type19TeaserSubtype2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView afterwards keeps root as the inflated view. Passing parent gives
    // it matching layout params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.type_19_teaser_subtype_2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type19TeaserSubtype2LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left set for the error below.
    int id;
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.exclusive;
      TextView exclusive = ViewBindings.findChildViewById(rootView, id);
      if (exclusive == null) {
        break missingId;
      }

      id = R.id.footer;
      // Only the footer's presence is checked here; the check of its own contents is left to the
      // nested bind on the next line.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Because this runs before main_image and main_title are looked up, an exception from the
      // nested bind comes out ahead of any missing id later in this method.
      SectionFooterWeekendBinding binding_footer = SectionFooterWeekendBinding.bind(footer);

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new Type19TeaserSubtype2LayoutBinding((RelativeLayout) rootView, constraintLayout,
          exclusive, binding_footer, mainImage, mainTitle);
    }
    // id still holds the first missing view's id, turned here into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
