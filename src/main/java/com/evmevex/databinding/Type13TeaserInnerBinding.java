/*
 * Binds the views of the type_13_teaser_inner resource to typed fields: two text views for title
 * and credit, plus the root RelativeLayout, which is also exposed as typeDoubleInnerLayout. The
 * one-argument inflate delegates to the three-argument one, which inflates the resource and passes
 * the root to bind. bind resolves the two text views by id and throws, naming the first id that is
 * absent.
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

public final class Type13TeaserInnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView mainCredit;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  @NonNull
  public final RelativeLayout typeDoubleInnerLayout;

  private Type13TeaserInnerBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView mainCredit, @NonNull BoldHebrewCheckTextView mainTitle,
      @NonNull RelativeLayout typeDoubleInnerLayout) {
    this.rootView = rootView;
    this.mainCredit = mainCredit;
    this.mainTitle = mainTitle;
    this.typeDoubleInnerLayout = typeDoubleInnerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type13TeaserInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type13TeaserInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to compute layout params. The view is attached by the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.type_13_teaser_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type13TeaserInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to that lookup's id. If main_credit is present
    // but main_title is absent, the message names main_title.
    missingId: {
      id = R.id.main_credit;
      BoldHebrewCheckTextView mainCredit = ViewBindings.findChildViewById(rootView, id);
      if (mainCredit == null) {
        break missingId;
      }

      id = R.id.main_title;
      BoldHebrewCheckTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so id is not changed and no missing check
      // applies. A non-RelativeLayout root fails with ClassCastException.
      RelativeLayout typeDoubleInnerLayout = (RelativeLayout) rootView;

      return new Type13TeaserInnerBinding((RelativeLayout) rootView, mainCredit, mainTitle,
          typeDoubleInnerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
