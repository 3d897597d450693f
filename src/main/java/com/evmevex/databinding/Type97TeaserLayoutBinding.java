/*
 * Holds typed references to the type 97 teaser view tree: its RelativeLayout root and six required
 * children. The inflate overloads build the tree from the layout resource and pass the root to
 * bind. bind looks the children up by id in a fixed order and hands them with the root to the
 * private constructor. The first child that cannot be found ends the lookups with a
 * NullPointerException naming its resource, and any later ids go unchecked. Each bind call returns
 * a new binding, so references from an older binding stay valid only while they point at views
 * still in use.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class Type97TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  @NonNull
  public final LinearLayout specialLayoutFooterBorder;

  @NonNull
  public final LinearLayout specialTitleLayoutInner;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout type95InnerLayout;

  @NonNull
  public final RelativeLayout type97InnerLayout;

  @NonNull
  public final RelativeLayout type97Layout;

  private Type97TeaserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView mainTitle,
      @NonNull LinearLayout specialLayoutFooterBorder,
      @NonNull LinearLayout specialTitleLayoutInner, @NonNull ImageView titleImage,
      @NonNull LinearLayout type95InnerLayout, @NonNull RelativeLayout type97InnerLayout,
      @NonNull RelativeLayout type97Layout) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.specialLayoutFooterBorder = specialLayoutFooterBorder;
    this.specialTitleLayoutInner = specialTitleLayoutInner;
    this.titleImage = titleImage;
    this.type95InnerLayout = type95InnerLayout;
    this.type97InnerLayout = type97InnerLayout;
    this.type97Layout = type97Layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type97TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type97TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself; attaching happens below via addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.type_97_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type97TeaserLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labelled block lets any failed lookup jump past construction to the error path with a
    // single break, instead of repeating the throw six times.
    missingId: {
      id = R.id.main_title;
      // findChildViewById returns null when no descendant of the root carries the id; the result
      // is cast to the declared type on assignment, so a view of another class fails with
      // ClassCastException rather than null.
      BoldHebrewCheckTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so after a break id names exactly the view that
      // was missing, for example special_layout_footer_border if the title was found but this one
      // was not.
      id = R.id.special_layout_footer_border;
      LinearLayout specialLayoutFooterBorder = ViewBindings.findChildViewById(rootView, id);
      if (specialLayoutFooterBorder == null) {
        break missingId;
      }

      id = R.id.special_title_layout_inner;
      LinearLayout specialTitleLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (specialTitleLayoutInner == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.type_95_inner_layout;
      LinearLayout type95InnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (type95InnerLayout == null) {
        break missingId;
      }

      id = R.id.type_97_inner_layout;
      RelativeLayout type97InnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (type97InnerLayout == null) {
        break missingId;
      }

      // No lookup is needed for this field: it is the root cast again, so type97Layout and getRoot
      // refer to the same RelativeLayout.
      RelativeLayout type97Layout = (RelativeLayout) rootView;

      return new Type97TeaserLayoutBinding((RelativeLayout) rootView, mainTitle,
          specialLayoutFooterBorder, specialTitleLayoutInner, titleImage, type95InnerLayout,
          type97InnerLayout, type97Layout);
    }
    // Only a break reaches this line; getResourceName turns the stored integer id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
