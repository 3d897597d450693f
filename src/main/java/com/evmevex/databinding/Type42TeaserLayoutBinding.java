/*
 * Binds type_42_teaser_layout, a RelativeLayout root holding two CardView children. The inflate
 * overloads build the tree and call bind. bind finds both cards by id and uses the root itself as
 * type42Layout; a missing card is reported by id in a NullPointerException.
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

public final class Type42TeaserLayoutBinding implements ViewBinding {
  /**
   * The same instance as type42Layout, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView type42FirstCardLayout;

  @NonNull
  public final RelativeLayout type42Layout;

  @NonNull
  public final CardView type42SecondCardLayout;

  private Type42TeaserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView type42FirstCardLayout, @NonNull RelativeLayout type42Layout,
      @NonNull CardView type42SecondCardLayout) {
    this.rootView = rootView;
    this.type42FirstCardLayout = type42FirstCardLayout;
    this.type42Layout = type42Layout;
    this.type42SecondCardLayout = type42SecondCardLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type42TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type42TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root for bind; attaching,
    // when requested, happens afterwards.
    View root = inflater.inflate(R.layout.type_42_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type42TeaserLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // The id is set before each lookup, so a break leaves the missing card's id for the message.
    missingId: {
      id = R.id.type_42_first_card_layout;
      CardView type42FirstCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (type42FirstCardLayout == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A root of the wrong type therefore throws
      // ClassCastException only after the first card is found, and before the second card is
      // checked.
      RelativeLayout type42Layout = (RelativeLayout) rootView;

      // Example: if only the second card is missing, id changes from
      // R.id.type_42_first_card_layout to R.id.type_42_second_card_layout before the break, so the
      // message names the second card.
      id = R.id.type_42_second_card_layout;
      CardView type42SecondCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (type42SecondCardLayout == null) {
        break missingId;
      }

      return new Type42TeaserLayoutBinding((RelativeLayout) rootView, type42FirstCardLayout,
          type42Layout, type42SecondCardLayout);
    }
    // Expands the id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
