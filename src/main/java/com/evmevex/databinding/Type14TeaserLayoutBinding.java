/*
 * Binds the views of the type_14_teaser_layout resource, whose root is a RelativeLayout, to typed
 * fields for two CardViews and the root itself, which is also exposed as type14Layout. The
 * one-argument inflate delegates to the three-argument one, which inflates the resource and passes
 * the root to bind. bind finds the first and second cards by id and throws a NullPointerException
 * naming whichever one is missing first.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class Type14TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView type14FirstCardLayout;

  @NonNull
  public final RelativeLayout type14Layout;

  @NonNull
  public final CardView type14SecondCardLayout;

  private Type14TeaserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView type14FirstCardLayout, @NonNull RelativeLayout type14Layout,
      @NonNull CardView type14SecondCardLayout) {
    this.rootView = rootView;
    this.type14FirstCardLayout = type14FirstCardLayout;
    this.type14Layout = type14Layout;
    this.type14SecondCardLayout = type14SecondCardLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type14TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type14TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root matching layout params. The
    // addView below then attaches it, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.type_14_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type14TeaserLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each card lookup records its id before searching. If the first card is found but the second
    // is not, the break leaves id at type_14_second_card_layout, and that name appears in the
    // message.
    missingId: {
      id = R.id.type_14_first_card_layout;
      CardView type14FirstCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (type14FirstCardLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot fail with the missing-view
      // error. It raises ClassCastException if the root is not a RelativeLayout.
      RelativeLayout type14Layout = (RelativeLayout) rootView;

      id = R.id.type_14_second_card_layout;
      CardView type14SecondCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (type14SecondCardLayout == null) {
        break missingId;
      }

      return new Type14TeaserLayoutBinding((RelativeLayout) rootView, type14FirstCardLayout,
          type14Layout, type14SecondCardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
