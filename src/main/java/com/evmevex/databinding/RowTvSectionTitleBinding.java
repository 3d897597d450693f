/*
 * Wraps the row_tv_section_title layout: a RelativeLayout root, exposed as title, holding a
 * BoldHebrewCheckTextView exposed as listTitle. Inflation paths end in bind, which requires only
 * that one child and otherwise throws a NullPointerException naming list_title.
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

public final class RowTvSectionTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView listTitle;

  @NonNull
  public final RelativeLayout title;

  private RowTvSectionTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView listTitle, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.listTitle = listTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTvSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTvSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is returned; it is added to parent
    // below only on request.
    View root = inflater.inflate(R.layout.row_tv_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTvSectionTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_title;
      // The generic lookup is assigned straight to BoldHebrewCheckTextView; a list_title view of
      // another type would throw ClassCastException here.
      BoldHebrewCheckTextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // Same object as rootView, obtained by cast since the child search skips the root.
      RelativeLayout title = (RelativeLayout) rootView;

      return new RowTvSectionTitleBinding((RelativeLayout) rootView, listTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
