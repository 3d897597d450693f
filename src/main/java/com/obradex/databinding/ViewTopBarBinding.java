/*
 * Binds the view_top_bar views: the root RelativeLayout also fills appBar, and the back image, the
 * page header and the title are found beneath it. inflate creates the tree and hands its root to
 * bind. Lookups run in order, and the first missing view makes bind throw a NullPointerException
 * that names its resource.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class ViewTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout pageHeader;

  @NonNull
  public final BoldHebrewCheckTextView title;

  private ViewTopBarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout appBar,
      @NonNull ImageView back, @NonNull RelativeLayout pageHeader,
      @NonNull BoldHebrewCheckTextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.pageHeader = pageHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets the parent's layout params but is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopBarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // The root stands in for appBar without an ID lookup; this cast runs first and throws a
      // ClassCastException before any lookup if the root is not a RelativeLayout.
      RelativeLayout appBar = (RelativeLayout) rootView;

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

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // appBar and rootView are the same object, so getRoot and appBar always refer to the same
      // view.
      return new ViewTopBarBinding((RelativeLayout) rootView, appBar, back, pageHeader, title);
    }
    // id is back, page_header or title here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
