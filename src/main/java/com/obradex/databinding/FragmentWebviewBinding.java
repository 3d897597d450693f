/*
 * Binds the fragment_webview layout. Either inflate method builds the tree and passes the root to
 * bind, which finds six required children by ID and gives them, with the root RelativeLayout, to
 * the private constructor. The fields expose the pageHeader group with its back, title and
 * pageHeaderLine views, plus webview and webviewPageLayout. A missing child stops binding with an
 * exception that names its resource.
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
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout pageHeader;

  /**
   * Typed only as View, so a view of any class with this ID satisfies bind.
   */
  @NonNull
  public final View pageHeaderLine;

  @NonNull
  public final BoldHebrewCheckTextView title;

  @NonNull
  public final WebView webview;

  /**
   * Found below the root like the other children, so it is a different view from rootView even
   * though both are RelativeLayouts.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Six lookups run in field order. Example: with back and page_header present but
    // page_header_line missing, the third check breaks out, and the message names
    // page_header_line.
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

      // Reached only after all six lookups returned non-null. The root must be a RelativeLayout
      // for this cast to succeed.
      return new FragmentWebviewBinding((RelativeLayout) rootView, back, pageHeader, pageHeaderLine,
          title, webview, webviewPageLayout);
    }
    // id holds the ID of the lookup that failed; its full resource name goes into the message
    // before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
