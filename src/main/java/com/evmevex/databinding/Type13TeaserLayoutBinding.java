/*
 * Binds the views of the type_13_teaser_layout resource, whose root is a RelativeLayout, to typed
 * fields for two CardViews and the root itself, which is also exposed as type13Layout. The
 * one-argument inflate delegates to the three-argument one, which inflates the resource and passes
 * the root to bind. bind finds the first and second cards by id; if either is absent it throws a
 * NullPointerException carrying that id's resource name.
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

public final class Type13TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView type13FirstCardLayout;

  @NonNull
  public final RelativeLayout type13Layout;

  @NonNull
  public final CardView type13SecondCardLayout;

  private Type13TeaserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView type13FirstCardLayout, @NonNull RelativeLayout type13Layout,
      @NonNull CardView type13SecondCardLayout) {
    this.rootView = rootView;
    this.type13FirstCardLayout = type13FirstCardLayout;
    this.type13Layout = type13Layout;
    this.type13SecondCardLayout = type13SecondCardLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type13TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type13TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done afterwards with addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.type_13_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type13TeaserLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each card lookup records its id before the search, so a null result breaks out with id still
    // naming that card. For example, a missing second card yields a message with the name of
    // type_13_second_card_layout.
    missingId: {
      id = R.id.type_13_first_card_layout;
      CardView type13FirstCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (type13FirstCardLayout == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by id, so it is placed between the two lookups
      // without affecting id. A root that is not a RelativeLayout raises ClassCastException.
      RelativeLayout type13Layout = (RelativeLayout) rootView;

      id = R.id.type_13_second_card_layout;
      CardView type13SecondCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (type13SecondCardLayout == null) {
        break missingId;
      }

      return new Type13TeaserLayoutBinding((RelativeLayout) rootView, type13FirstCardLayout,
          type13Layout, type13SecondCardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
