/*
 * Binds a text-only teaser whose RelativeLayout root holds an exclusive label, a title and a top
 * border view. inflate builds the tree from the layout resource, optionally attaches it, and calls
 * bind. bind finds the three children by ID in order, throwing at the first one missing, and
 * assigns the root itself to type310Layout.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class Type310TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView exclusive;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  /**
   * Held as a plain View, so the lookup accepts any view class registered under
   * type_310_hp_top_border.
   */
  @NonNull
  public final View type310HpTopBorder;

  /**
   * Same instance as rootView; bind fills it by casting the root, not by a search.
   */
  @NonNull
  public final RelativeLayout type310Layout;

  private Type310TeaserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView exclusive, @NonNull BoldHebrewCheckTextView mainTitle,
      @NonNull View type310HpTopBorder, @NonNull RelativeLayout type310Layout) {
    this.rootView = rootView;
    this.exclusive = exclusive;
    this.mainTitle = mainTitle;
    this.type310HpTopBorder = type310HpTopBorder;
    this.type310Layout = type310Layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type310TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type310TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it set layout params on the root without attaching it.
    // The separate addView call needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.type_310_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type310TeaserLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.exclusive;
      // exclusive and mainTitle use the custom bold text class. A view of a different class under
      // either ID fails the generic lookup's assignment with ClassCastException.
      BoldHebrewCheckTextView exclusive = ViewBindings.findChildViewById(rootView, id);
      if (exclusive == null) {
        break missingId;
      }

      id = R.id.main_title;
      BoldHebrewCheckTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.type_310_hp_top_border;
      View type310HpTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (type310HpTopBorder == null) {
        break missingId;
      }

      // No null check is needed for the root, but the cast fails if the layout's root is not a
      // RelativeLayout.
      RelativeLayout type310Layout = (RelativeLayout) rootView;

      return new Type310TeaserLayoutBinding((RelativeLayout) rootView, exclusive, mainTitle,
          type310HpTopBorder, type310Layout);
    }
    // id names the first child whose lookup returned null; it is translated to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
