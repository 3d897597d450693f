/*
 * Binds the webview page layout: a RelativeLayout root with a header (back ImageView, title,
 * divider line), a WebView and an inner page layout. bind resolves six ids in a fixed order and
 * stops at the first one missing. That id's resource name goes into a NullPointerException. Both
 * inflate overloads funnel into bind.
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
import com.tm.custom.BoldHebrewCheckTextView;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout pageHeader;

  /**
   * Typed as a plain View, so any view class carrying page_header_line is accepted.
   */
  @NonNull
  public final View pageHeaderLine;

  @NonNull
  public final BoldHebrewCheckTextView title;

  @NonNull
  public final WebView webview;

  /**
   * Unlike the root, this is found by id among the root's children, so the layout must contain a
   * nested view with webview_page_layout.
   */
  @NonNull
  public final RelativeLayout webviewPageLayout;

  private FragmentWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout pageHeader, @NonNull View pageHeaderLine,
      @NonNull BoldHebrewCheckTextView title, @NonNull WebView webview,
      @NonNull RelativeLayout webviewPageLayout) {
    this.rootView = rootView;
    this.back = back;
    this.pageHeader = pageHeader;
    this.pageHeaderLine = pageHeaderLine;
    this.title = title;
    this.webview = webview;
    this.webviewPageLayout = webviewPageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below so that root stays the layout's own root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the first missing view.
    int id;
    // Lookups run in order: back, page_header, page_header_line, title, webview,
    // webview_page_layout. id always holds the one being searched, so a missing header id is
    // reported even if later views are also absent.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.page_header;
      RelativeLayout pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.page_header_line;
      View pageHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (pageHeaderLine == null) {
        break missingId;
      }

      id = R.id.title;
      // The result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException, not the missing-view error.
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_page_layout;
      RelativeLayout webviewPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewPageLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, after all six lookups
      // succeeded.
      return new FragmentWebviewBinding((RelativeLayout) rootView, back, pageHeader, pageHeaderLine,
          title, webview, webviewPageLayout);
    }
    // Reached only through a break, with id set to the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
