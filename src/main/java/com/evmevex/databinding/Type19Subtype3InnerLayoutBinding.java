/*
 * Binds the type 19 subtype 3 inner view tree, rooted in a RelativeLayout, to an image, a title, a
 * rating bar and a nested credit binding. inflate produces the view tree and delegates to bind.
 * bind builds the nested CommentCreditLayoutBinding from the credit_layout child as soon as that
 * child is found, before checking the rest. The root doubles as typeDoubleInnerLayout, so that
 * field and getRoot return the same view.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class Type19Subtype3InnerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view; its own root is the view found under credit_layout.
   */
  @NonNull
  public final CommentCreditLayoutBinding creditLayout;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout typeDoubleInnerLayout;

  private Type19Subtype3InnerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentCreditLayoutBinding creditLayout, @NonNull ImageView mainImage,
      @NonNull TextView mainTitle, @NonNull RatingBar ratingBar,
      @NonNull RelativeLayout typeDoubleInnerLayout) {
    this.rootView = rootView;
    this.creditLayout = creditLayout;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.ratingBar = ratingBar;
    this.typeDoubleInnerLayout = typeDoubleInnerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type19Subtype3InnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type19Subtype3InnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout params without attaching; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.type_19_subtype_3_inner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type19Subtype3InnerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left set for the error below.
    int id;
    missingId: {
      id = R.id.credit_layout;
      View creditLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLayout == null) {
        break missingId;
      }
      // The nested bind runs on the found child before main_image is looked up, so any exception
      // it raises surfaces before the later ids here are checked.
      CommentCreditLayoutBinding binding_creditLayout = CommentCreditLayoutBinding.bind(creditLayout);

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

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // This is the root itself, cast to RelativeLayout; any other root type throws
      // ClassCastException here.
      RelativeLayout typeDoubleInnerLayout = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as typeDoubleInnerLayout.
      return new Type19Subtype3InnerLayoutBinding((RelativeLayout) rootView, binding_creditLayout,
          mainImage, mainTitle, ratingBar, typeDoubleInnerLayout);
    }
    // Reached only after a break, with id naming the first view of the four lookups that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
