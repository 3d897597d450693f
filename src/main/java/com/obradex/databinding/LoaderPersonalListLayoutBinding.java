/*
 * Binds the loader_personal_list_layout layout: a ConstraintLayout root holding one required
 * Lottie animation view. inflate creates the view tree and hands it to bind, which looks the
 * animation up and builds the binding, or throws if it is absent.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obradex.R;

public final class LoaderPersonalListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationLive;

  private LoaderPersonalListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationLive) {
    this.rootView = rootView;
    this.animationLive = animationLive;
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
    // Inflating with the parent but false keeps layout params from the parent and leaves attaching
    // to the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loader_personal_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderPersonalListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so on break it names the missing view; a layout without
    // animation_live yields a message ending in its resource name, such as one ending in
    // id/animation_live.
    missingId: {
      id = R.id.animation_live;
      LottieAnimationView animationLive = ViewBindings.findChildViewById(rootView, id);
      if (animationLive == null) {
        break missingId;
      }

      return new LoaderPersonalListLayoutBinding((ConstraintLayout) rootView, animationLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
