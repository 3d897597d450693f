/*
 * Binds the breaking news title layout, a FrameLayout root with an image button, a line view and a
 * title text. inflate builds the tree from the layout resource and passes it to bind. bind looks
 * up button, line and title in that order, then returns a binding that holds them with the root.
 * When a view is absent, bind throws a NullPointerException naming the first one it cannot find.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class ViewBreakingNewsTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView button;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  private ViewBreakingNewsTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView button,
      @NonNull View line, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBreakingNewsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBreakingNewsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; attaching happens via addView
    // below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_breaking_news_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBreakingNewsTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this block, so control reaches construction only after all
    // three views are found.
    missingId: {
      id = R.id.button;
      // This lookup is cast to ImageView on assignment; a different view class under this id
      // throws ClassCastException instead of returning null.
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.line;
      // line is held as a plain View, so whatever view class carries this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new ViewBreakingNewsTitleBinding((FrameLayout) rootView, button, line, title);
    }
    // id holds the lookup that failed, e.g. line when button was found but line was not, and
    // getResourceName gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
