/*
 * Gives typed access to the dark type 97 teaser view tree, with the same fields, lookup order and
 * failure rule as Type97TeaserLayoutBinding; only the layout resource it inflates differs. inflate
 * builds the tree and passes its root to bind. bind resolves six required children by id one after
 * another and stops at the first one it cannot find, throwing a NullPointerException that names
 * that resource. When all six are found, they and the root go into final fields, with the root
 * also exposed as type97Layout.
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

public final class Type97TeaserLayoutDarkBinding implements ViewBinding {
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

  private Type97TeaserLayoutDarkBinding(@NonNull RelativeLayout rootView,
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
  public static Type97TeaserLayoutDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type97TeaserLayoutDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps control of attaching here; the parent still
    // supplies layout parameters, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.type_97_teaser_layout_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type97TeaserLayoutDarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out of this block to the error path below, skipping construction,
    // so a binding is only created once every required view exists.
    missingId: {
      id = R.id.main_title;
      // Null means the root has no descendant with this id; a view of a different class under the
      // same id throws ClassCastException on this assignment.
      BoldHebrewCheckTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, after a break, it still identifies the view
      // that was just found missing.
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

      // The root doubles as type97Layout, so this field and getRoot return the same object; a root
      // of another class fails with ClassCastException here.
      RelativeLayout type97Layout = (RelativeLayout) rootView;

      return new Type97TeaserLayoutDarkBinding((RelativeLayout) rootView, mainTitle,
          specialLayoutFooterBorder, specialTitleLayoutInner, titleImage, type95InnerLayout,
          type97InnerLayout, type97Layout);
    }
    // Converts the recorded id to its resource name, e.g. title_image when that lookup broke out,
    // so the exception says which view the dark layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
