/*
 * Binds the loader_personal_list_layout layout, a ConstraintLayout root holding an animation view,
 * a list title and a top border view. inflate builds the tree and delegates to bind, which finds
 * the three children by ID in order and keeps them in public final fields. If any child is absent,
 * bind throws with that view's resource name instead of returning a partial binding.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmevex.R;

public final class LoaderPersonalListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationLive;

  @NonNull
  public final TextView listTitle;

  /**
   * Typed as plain View, so bind accepts any view class that carries the topBorder ID.
   */
  @NonNull
  public final View topBorder;

  private LoaderPersonalListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationLive, @NonNull TextView listTitle,
      @NonNull View topBorder) {
    this.rootView = rootView;
    this.animationLive = animationLive;
    this.listTitle = listTitle;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderPersonalListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderPersonalListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.loader_personal_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderPersonalListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block with break skips the constructor, and id then names the missing view. If
    // animation_live and list_title exist but topBorder does not, the message ends with the
    // topBorder resource name.
    missingId: {
      id = R.id.animation_live;
      LottieAnimationView animationLive = ViewBindings.findChildViewById(rootView, id);
      if (animationLive == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.topBorder;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LoaderPersonalListLayoutBinding((ConstraintLayout) rootView, animationLive,
          listTitle, topBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
