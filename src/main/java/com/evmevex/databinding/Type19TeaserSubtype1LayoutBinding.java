/*
 * Binds the type 19 teaser subtype 1 view tree, rooted in a RelativeLayout, to four child views: a
 * constraint layout, a plain highlight view, an image and a title. The inflate overloads inflate
 * type_19_teaser_subtype_1_layout and then call bind. bind can also wrap a tree inflated
 * elsewhere. A binding exists only if all four ids are found, so none of its fields is null.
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

public final class Type19TeaserSubtype1LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * This is typed as a plain View, so any view class with the highlight id satisfies the lookup.
   */
  @NonNull
  public final View highlight;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView mainTitle;

  private Type19TeaserSubtype1LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View highlight,
      @NonNull ImageView mainImage, @NonNull TextView mainTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.highlight = highlight;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type19TeaserSubtype1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type19TeaserSubtype1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. A true attachToParent with a null parent fails when
    // addView is called.
    View root = inflater.inflate(R.layout.type_19_teaser_subtype_1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type19TeaserSubtype1LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left set for the error below.
    int id;
    // Lookups follow field order, so with constraint_layout and main_title both absent, the error
    // names constraint_layout.
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.highlight;
      View highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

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

      // Casting the root to RelativeLayout throws ClassCastException when it is another type, even
      // after all lookups succeed.
      return new Type19TeaserSubtype1LayoutBinding((RelativeLayout) rootView, constraintLayout,
          highlight, mainImage, mainTitle);
    }
    // getResourceName converts the remaining id to its package:type/entry name, which the
    // exception message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
