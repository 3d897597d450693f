/*
 * Wraps one teaser layout so callers reach its root ConstraintLayout and its two CardView children
 * through fields instead of repeated lookups. Both inflate overloads build the view tree from the
 * layout resource and pass it to bind. bind finds each child by ID and either returns a filled
 * instance or throws, naming the first ID it could not find.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class Type19TeaserSubtype3LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView type19FirstCardLayout;

  @NonNull
  public final CardView type19SecondCardLayout;

  private Type19TeaserSubtype3LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView type19FirstCardLayout, @NonNull CardView type19SecondCardLayout) {
    this.rootView = rootView;
    this.type19FirstCardLayout = type19FirstCardLayout;
    this.type19SecondCardLayout = type19SecondCardLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type19TeaserSubtype3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type19TeaserSubtype3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit that
    // parent. Attaching is left to the addView call below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.type_19_teaser_subtype_3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type19TeaserSubtype3LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.type_19_first_card_layout;
      // The lookup is generic, so the found view is cast to the declared type on assignment; a
      // view of another class under this ID fails with ClassCastException.
      CardView type19FirstCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (type19FirstCardLayout == null) {
        break missingId;
      }

      id = R.id.type_19_second_card_layout;
      CardView type19SecondCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (type19SecondCardLayout == null) {
        break missingId;
      }

      // This cast expects the layout's root to be a ConstraintLayout; any other root view fails
      // here, after both cards were found.
      return new Type19TeaserSubtype3LayoutBinding((ConstraintLayout) rootView,
          type19FirstCardLayout, type19SecondCardLayout);
    }
    // Turns the numeric ID into a readable resource name in the form package:id/entry, e.g.
    // type_19_second_card_layout when only the first card was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
