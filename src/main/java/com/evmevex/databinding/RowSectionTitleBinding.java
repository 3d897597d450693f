/*
 * Wraps the row_section_title layout, exposing a link container, the list title text, an inner
 * layout and a title line, plus the root RelativeLayout as the title field. The inflate overloads
 * produce the view tree and bind turns it into this binding. bind looks up four children in order
 * and throws a NullPointerException that names the first missing one.
 */
package com.evmevex.databinding;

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

import com.evmevex.R;

public final class RowSectionTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout linkLayout;

  @NonNull
  public final TextView listTitle;

  /**
   * Here title is the root RelativeLayout, unlike the TextView named title in
   * PlayerNotificationBinding; the list text is in listTitle.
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
    // Passed attachToRoot false so the returned view is the layout root; attaching is a separate
    // addView below, which needs a non-null parent.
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

      // The root is cast rather than searched for, because the child lookup only looks below the
      // root.
      RelativeLayout title = (RelativeLayout) rootView;

      id = R.id.title_inner;
      RelativeLayout titleInner = ViewBindings.findChildViewById(rootView, id);
      if (titleInner == null) {
        break missingId;
      }

      id = R.id.title_line;
      LinearLayout titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      return new RowSectionTitleBinding((RelativeLayout) rootView, linkLayout, listTitle, title,
          titleInner, titleLine);
    }
    // The break leaves id at the failed lookup, for example R.id.title_inner when only that view
    // is absent, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
