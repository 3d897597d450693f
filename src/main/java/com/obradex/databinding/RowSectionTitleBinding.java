/*
 * Binds the row_section_title layout, giving typed access to its link and inner layouts, the list
 * title text and a LinearLayout. The root RelativeLayout is also exposed as the field title.
 * inflate builds the tree and calls bind, which looks up four child IDs in order and throws on the
 * first one missing.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;

public final class RowSectionTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout linkLayout;

  @NonNull
  public final TextView listTitle;

  /**
   * Refers to the root RelativeLayout, the same object getRoot returns; the text view is
   * listTitle.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final RelativeLayout titleInner;

  @NonNull
  public final LinearLayout titleLine;

  private RowSectionTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linkLayout, @NonNull TextView listTitle,
      @NonNull RelativeLayout title, @NonNull RelativeLayout titleInner,
      @NonNull LinearLayout titleLine) {
    this.rootView = rootView;
    this.linkLayout = linkLayout;
    this.listTitle = listTitle;
    this.title = title;
    this.titleInner = titleInner;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.row_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSectionTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.link_layout;
      RelativeLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // The root is reused as title, with no lookup, and the cast requires a RelativeLayout root.
      RelativeLayout title = (RelativeLayout) rootView;

      id = R.id.title_inner;
      RelativeLayout titleInner = ViewBindings.findChildViewById(rootView, id);
      if (titleInner == null) {
        break missingId;
      }

      // player_notification also has a title_line ID. Each binding searches only under its own
      // rootView, so the two lookups don't interfere.
      id = R.id.title_line;
      LinearLayout titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      return new RowSectionTitleBinding((RelativeLayout) rootView, linkLayout, listTitle, title,
          titleInner, titleLine);
    }
    // The exception names the first ID in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
