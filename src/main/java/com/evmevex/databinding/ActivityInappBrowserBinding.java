/*
 * Binds the activity_inapp_browser layout to typed references: four ImageButtons, the bottom
 * LinearLayout and a WebView, held under a RelativeLayout root. Both inflate overloads funnel into
 * bind, which looks up each child by id and calls the private constructor only after all six are
 * found, so every public field of a built instance is non-null.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class ActivityInappBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton forward;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final WebView webview;

  private ActivityInappBrowserBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull LinearLayout bottomBar, @NonNull ImageButton close, @NonNull ImageButton forward,
      @NonNull ImageButton refresh, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBar = bottomBar;
    this.close = close;
    this.forward = forward;
    this.refresh = refresh;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInappBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInappBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here; the addView below does it, and throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_inapp_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInappBrowserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Every public field here comes from an id search; the root only enters through the cast in
    // the return, which throws ClassCastException if rootView is not a RelativeLayout.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageButton forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityInappBrowserBinding((RelativeLayout) rootView, back, bottomBar, close,
          forward, refresh, webview);
    }
    // getResourceName turns the numeric id into its full resource name, so when only the WebView
    // is absent the message shows the webview name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
