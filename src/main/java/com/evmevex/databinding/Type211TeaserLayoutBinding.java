/*
 * Exposes a text teaser's root RelativeLayout together with an image, a title TextView and an
 * inner text container. inflate creates the tree from the layout resource and calls bind. bind
 * looks up the three children in turn, throwing on the first missing ID, and uses the root itself
 * for type211Layout.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class Type211TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the child with ID blue_array, the first ID bind checks.
   */
  @NonNull
  public final ImageView blueArray;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final RelativeLayout textLayout;

  /**
   * Not a separate view: bind assigns the cast root here, so this and getRoot return the same
   * instance.
   */
  @NonNull
  public final RelativeLayout type211Layout;

  private Type211TeaserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blueArray, @NonNull TextView mainTitle,
      @NonNull RelativeLayout textLayout, @NonNull RelativeLayout type211Layout) {
    this.rootView = rootView;
    this.blueArray = blueArray;
    this.mainTitle = mainTitle;
    this.textLayout = textLayout;
    this.type211Layout = type211Layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type211TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type211TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params. The actual attach is the addView
    // below, so a null parent with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.type_211_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type211TeaserLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.blue_array;
      ImageView blueArray = ViewBindings.findChildViewById(rootView, id);
      if (blueArray == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // If blue_array and main_title were found but text_layout is absent, the block is left here
      // and the exception names text_layout.
      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException at
      // this point rather than the missing-view exception.
      RelativeLayout type211Layout = (RelativeLayout) rootView;

      return new Type211TeaserLayoutBinding((RelativeLayout) rootView, blueArray, mainTitle,
          textLayout, type211Layout);
    }
    // id holds the ID of the failed lookup, and it is mapped to its resource name so the exception
    // message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
