/*
 * Gives typed access to the views of the section_title_special_dark layout, so callers do not
 * repeat lookups. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by id and stores them through the private constructor. It fails fast with the id
 * of the first child it cannot find. Code that already holds an inflated tree of this layout can
 * call bind directly.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class SectionTitleSpecialDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listDescription;

  @NonNull
  public final BoldHebrewCheckTextView listTitle;

  @NonNull
  public final RelativeLayout specialTitleLayout;

  @NonNull
  public final LinearLayout specialTitleLayoutInner;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout titleLayoutOuter;

  private SectionTitleSpecialDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listDescription, @NonNull BoldHebrewCheckTextView listTitle,
      @NonNull RelativeLayout specialTitleLayout,
      @NonNull LinearLayout specialTitleLayoutInner, @NonNull ImageView titleImage,
      @NonNull LinearLayout titleLayoutOuter) {
    this.rootView = rootView;
    this.listDescription = listDescription;
    this.listTitle = listTitle;
    this.specialTitleLayout = specialTitleLayout;
    this.specialTitleLayoutInner = specialTitleLayoutInner;
    this.titleImage = titleImage;
    this.titleLayoutOuter = titleLayoutOuter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTitleSpecialDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until something adds
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTitleSpecialDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent, when given, only supplies layout params.
    // Attaching is done by addView below, so passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.section_title_special_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTitleSpecialDarkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before the null check, so a break out of this labeled block leaves
    // the id of the first missing view. For example, a tree that has list_description but lacks
    // list_title reports list_title.
    missingId: {
      id = R.id.list_description;
      TextView listDescription = ViewBindings.findChildViewById(rootView, id);
      if (listDescription == null) {
        break missingId;
      }

      id = R.id.list_title;
      BoldHebrewCheckTextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // The root is cast instead of looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after the first two lookups have passed.
      RelativeLayout specialTitleLayout = (RelativeLayout) rootView;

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

      id = R.id.title_layout_outer;
      LinearLayout titleLayoutOuter = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutOuter == null) {
        break missingId;
      }

      return new SectionTitleSpecialDarkBinding((RelativeLayout) rootView, listDescription,
          listTitle, specialTitleLayout, specialTitleLayoutInner, titleImage, titleLayoutOuter);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
