/*
 * Binds the views of the activity_static_article layout: the static methods either inflate it or
 * take an existing view, and bind looks up the close image, the gray close layout and the web
 * view. The result is an immutable object that hands these views out as final fields. The root
 * RelativeLayout is returned by getRoot and is also the mainLayout field.
 */
package com.obradex.databinding;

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

import com.obradex.R;

public final class ActivityStaticArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout closeArticleGrayLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final WebView webview;

  private ActivityStaticArticleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout closeArticleGrayLayout, @NonNull RelativeLayout mainLayout,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.close = close;
    this.closeArticleGrayLayout = closeArticleGrayLayout;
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
    // The inflater is told not to attach, so parent only supplies layout parameters; the lines
    // below attach by hand, and a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_static_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaticArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.close;
      // Lookups run in declaration order, so the first absent view is the one reported; e.g. with
      // close present but close_article_gray_layout absent, id holds that layout's id when the
      // block is left.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_article_gray_layout;
      RelativeLayout closeArticleGrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleGrayLayout == null) {
        break missingId;
      }

      // The root itself is mainLayout: findChildViewById looks only below the root, so the root is
      // cast instead of searched for, and a root of another type fails here with
      // ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityStaticArticleBinding((RelativeLayout) rootView, close,
          closeArticleGrayLayout, mainLayout, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
