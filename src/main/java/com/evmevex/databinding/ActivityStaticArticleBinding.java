/*
 * Binds the activity_static_article layout: a RelativeLayout root holding a close image, a gray
 * close layout, a WebView and an included lock overlay. inflate builds the tree and passes its
 * root to bind, which checks each required id in turn. The included overlay is found by id and
 * then handed to ViewLockOverlayBinding.bind, so this binding holds a nested binding rather than a
 * plain view. A missing child stops bind with a NullPointerException that names it.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class ActivityStaticArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout closeArticleGrayLayout;

  /**
   * Holds a nested binding for the included overlay's subtree, not a View; reach the overlay's
   * views through this object's own fields.
   */
  @NonNull
  public final ViewLockOverlayBinding lockOverlayLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final WebView webview;

  private ActivityStaticArticleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout closeArticleGrayLayout,
      @NonNull ViewLockOverlayBinding lockOverlayLayout, @NonNull RelativeLayout mainLayout,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.close = close;
    this.closeArticleGrayLayout = closeArticleGrayLayout;
    this.lockOverlayLayout = lockOverlayLayout;
    this.mainLayout = mainLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaticArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaticArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_static_article, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaticArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_article_gray_layout;
      RelativeLayout closeArticleGrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleGrayLayout == null) {
        break missingId;
      }

      id = R.id.lock_overlay_layout;
      // Looked up as a plain View because only its presence is checked here; its own class is left
      // to the nested binding.
      View lockOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlayLayout == null) {
        break missingId;
      }
      // The nested bind checks the children inside the overlay and can throw its own missing-view
      // exception, even when this lookup succeeded.
      ViewLockOverlayBinding lockOverlayLayoutBinding = ViewLockOverlayBinding.bind(lockOverlayLayout);

      // Same object as the root; a root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityStaticArticleBinding((RelativeLayout) rootView, close,
          closeArticleGrayLayout, lockOverlayLayoutBinding, mainLayout, webview);
    }
    // Holds the id of the first failed lookup, in the order close, close_article_gray_layout,
    // lock_overlay_layout, webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
