/*
 * Binds the close_article_layout_html layout, giving typed access to its RelativeLayout root and
 * the single WebView inside it. inflate builds the tree and passes it to bind, which throws an
 * exception naming the WebView's id if that view is absent.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseArticleLayoutHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching happens through addView just
    // below when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.close_article_layout_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseArticleLayoutHtmlBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in "id".
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root of another class throws
      // ClassCastException before the WebView is checked.
      RelativeLayout articlePageCloseLayoutHtml = (RelativeLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new CloseArticleLayoutHtmlBinding((RelativeLayout) rootView,
          articlePageCloseLayoutHtml, webview);
    }
    // id can only be R.id.webview here, since it is the single id looked up, so the message always
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
