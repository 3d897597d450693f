/*
 * Holds the same view set and ids as SectionTitleSpecialBinding, but its inflate methods use the
 * section_title_special_dark layout. bind checks five descendants in order, reuses the root as
 * specialTitleLayout, and throws a NullPointerException naming the first absent id, so every field
 * of a returned binding is non-null. Because bind needs only those ids and a RelativeLayout root,
 * it accepts any tree that meets both rules, whichever layout produced it.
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

public final class SectionTitleSpecialDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listDescription;

  @NonNull
  public final BoldHebrewCheckTextView listTitle;

  /**
   * Filled by casting the root, so it is the very object getRoot() returns.
   */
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
  public static SectionTitleSpecialDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned detached and without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView
   * after inflating with attachToRoot false.
   */
  @NonNull
  public static SectionTitleSpecialDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_title_special_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTitleSpecialDarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, a tree holding every id except special_title_layout_inner breaks on the third
    // lookup, after list_description and list_title, with id set to
    // R.id.special_title_layout_inner.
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

      // Throws a ClassCastException when the root is not a RelativeLayout, even if later ids are
      // also missing, because this cast comes before their lookups.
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
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
