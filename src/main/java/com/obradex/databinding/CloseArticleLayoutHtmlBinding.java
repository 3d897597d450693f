/*
 * Binds the close_article_layout_html layout, a RelativeLayout root that is also exposed as
 * articlePageCloseLayoutHtml and must contain a WebView with the webview id. bind casts the root
 * and looks up the WebView among its children. It throws a NullPointerException naming that id
 * when the WebView is not found. The inflate overloads create the root and forward to bind.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;

public final class CloseArticleLayoutHtmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout articlePageCloseLayoutHtml;

  @NonNull
  public final WebView webview;

  private CloseArticleLayoutHtmlBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout articlePageCloseLayoutHtml, @NonNull WebView webview) {
    this.rootView = rootView;
    this.articlePageCloseLayoutHtml = articlePageCloseLayoutHtml;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseArticleLayoutHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // layout parameters by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseArticleLayoutHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_article_layout_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseArticleLayoutHtmlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      RelativeLayout articlePageCloseLayoutHtml = (RelativeLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new CloseArticleLayoutHtmlBinding((RelativeLayout) rootView,
          articlePageCloseLayoutHtml, webview);
    }
    // Reached only when the WebView lookup returned null, so this always names the webview id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
