/*
 * Wraps the inflated teaser view tree in an object with typed references to its root and its title
 * text, so callers skip repeated id lookups. Both inflate overloads build the tree from the layout
 * resource and pass its root to bind. bind resolves the title by id and reuses the root as the
 * second layout field. A missing title stops the binding with an error naming its resource.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class Type96TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final RelativeLayout type96Layout;

  private Type96TeaserLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView mainTitle,
      @NonNull RelativeLayout type96Layout) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.type96Layout = type96Layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type96TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type96TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply to the new root, while attaching is left to
    // the explicit addView below; with attachToParent true, parent must be non-null or that call
    // throws.
    View root = inflater.inflate(R.layout.type_96_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type96TeaserLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // The root itself serves as type96Layout, so that field and getRoot return the same object;
      // a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout type96Layout = (RelativeLayout) rootView;

      return new Type96TeaserLayoutBinding((RelativeLayout) rootView, mainTitle, type96Layout);
    }
    // Reached only through a break, when id still holds the failed lookup, so the message carries
    // a resource name such as main_title rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
