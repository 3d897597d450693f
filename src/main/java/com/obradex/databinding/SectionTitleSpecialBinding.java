/*
 * Binds the section_title_special layout. bind finds five required descendants by id, takes the
 * root itself as specialTitleLayout, and throws a NullPointerException naming the first view that
 * is absent, so a built binding never holds a null. Both inflate methods create the tree and pass
 * it to bind, and callers that already hold an inflated tree call bind directly.
 */
package com.obradex.databinding;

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

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class SectionTitleSpecialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listDescription;

  /**
   * list_title must be a BoldHebrewCheckTextView while list_description stays a plain TextView; a
   * layout whose list_title has another class fails with a ClassCastException in bind.
   */
  @NonNull
  public final BoldHebrewCheckTextView listTitle;

  /**
   * The same object as the root returned by getRoot(); bind fills it by a cast, not by a lookup.
   */
  @NonNull
  public final RelativeLayout specialTitleLayout;

  @NonNull
  public final LinearLayout specialTitleLayoutInner;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout titleLayoutOuter;

  private SectionTitleSpecialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listDescription, @NonNull BoldHebrewCheckTextView listTitle,
      @NonNull RelativeLayout specialTitleLayout, @NonNull LinearLayout specialTitleLayoutInner,
      @NonNull ImageView titleImage, @NonNull LinearLayout titleLayoutOuter) {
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
  public static SectionTitleSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout parameters, then adds the root
   * itself when attachToParent is true; that case needs a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static SectionTitleSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_title_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTitleSpecialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is list_description, list_title, special_title_layout_inner, title_image,
    // title_layout_outer. For example, if only title_image is missing, the first three lookups
    // succeed, id holds R.id.title_image at the break, and the message names title_image.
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

      // A root that is not a RelativeLayout throws a ClassCastException here, after
      // list_description and list_title were found.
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

      return new SectionTitleSpecialBinding((RelativeLayout) rootView, listDescription, listTitle,
          specialTitleLayout, specialTitleLayoutInner, titleImage, titleLayoutOuter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
