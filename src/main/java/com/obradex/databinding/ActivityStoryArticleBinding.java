/*
 * Holds typed references into the activity_story_article layout, built by the two inflate
 * overloads or by bind on a view that is already inflated. bind resolves the status bar spacer,
 * the gray close layout and the web view by id, checking each for null in turn. It then either
 * builds the binding or throws, naming the first id not found. getRoot and mainLayout both refer
 * to the same RelativeLayout.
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

public final class ActivityStoryArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View articlePageStatusBarSpacer;

  @NonNull
  public final RelativeLayout closeArticleGrayLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final WebView webview;

  private ActivityStoryArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull View articlePageStatusBarSpacer,
      @NonNull RelativeLayout closeArticleGrayLayout, @NonNull RelativeLayout mainLayout,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.articlePageStatusBarSpacer = articlePageStatusBarSpacer;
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
  public static ActivityStoryArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines rather than the inflater; a non-null parent still shapes
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_story_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.article_page_status_bar_spacer;
      // Typed only as View, so any widget with this id is accepted as the spacer.
      View articlePageStatusBarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (articlePageStatusBarSpacer == null) {
        break missingId;
      }

      id = R.id.close_article_gray_layout;
      RelativeLayout closeArticleGrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeArticleGrayLayout == null) {
        break missingId;
      }

      // mainLayout and the rootView handed to the constructor are one object; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityStoryArticleBinding((RelativeLayout) rootView, articlePageStatusBarSpacer,
          closeArticleGrayLayout, mainLayout, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
