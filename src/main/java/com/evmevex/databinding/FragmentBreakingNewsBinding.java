/*
 * Binds the fragment_breaking_news layout to typed view references. inflate builds the view tree
 * and passes its root to bind, which finds the scroll view, the swipe-refresh layout and the
 * linear container by id and keeps them with the RelativeLayout root. If any of the three is
 * absent, binding fails with a NullPointerException naming that id.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.CustomSwipeRefreshLayout;

public final class FragmentBreakingNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView breakingNewsScrollview;

  @NonNull
  public final CustomSwipeRefreshLayout breakingNewsSwipeLayout;

  @NonNull
  public final LinearLayout scrollviewContainer;

  private FragmentBreakingNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView breakingNewsScrollview,
      @NonNull CustomSwipeRefreshLayout breakingNewsSwipeLayout,
      @NonNull LinearLayout scrollviewContainer) {
    this.rootView = rootView;
    this.breakingNewsScrollview = breakingNewsScrollview;
    this.breakingNewsSwipeLayout = breakingNewsSwipeLayout;
    this.scrollviewContainer = scrollviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreakingNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to derive layout params from, and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreakingNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_breaking_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreakingNewsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out with id still holding the failing view's id. For example, if the
    // swipe layout is absent, id stays R.id.breaking_news_swipe_layout.
    missingId: {
      id = R.id.breaking_news_scrollview;
      ScrollView breakingNewsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (breakingNewsScrollview == null) {
        break missingId;
      }

      id = R.id.breaking_news_swipe_layout;
      CustomSwipeRefreshLayout breakingNewsSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakingNewsSwipeLayout == null) {
        break missingId;
      }

      id = R.id.scrollview_container;
      LinearLayout scrollviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewContainer == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other root throws ClassCastException
      // here, after every lookup has succeeded.
      return new FragmentBreakingNewsBinding((RelativeLayout) rootView, breakingNewsScrollview,
          breakingNewsSwipeLayout, scrollviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
