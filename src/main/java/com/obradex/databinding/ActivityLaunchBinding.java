/*
 * Wraps the activity_launch layout, holding its RelativeLayout root, a LottieAnimationView, two
 * TextView children and the app_splash_bottom_text_layout LinearLayout. inflate produces the tree,
 * and bind fills the four fields by id lookup. If any id is missing, bind throws
 * NullPointerException naming the first one.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obradex.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView appSplash;

  @NonNull
  public final TextView appSplashBottomDateText;

  @NonNull
  public final TextView appSplashBottomDayText;

  @NonNull
  public final LinearLayout appSplashBottomTextLayout;

  private ActivityLaunchBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView appSplash, @NonNull TextView appSplashBottomDateText,
      @NonNull TextView appSplashBottomDayText,
      @NonNull LinearLayout appSplashBottomTextLayout) {
    this.rootView = rootView;
    this.appSplash = appSplash;
    this.appSplashBottomDateText = appSplashBottomDateText;
    this.appSplashBottomDayText = appSplashBottomDayText;
    this.appSplashBottomTextLayout = appSplashBottomTextLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root joins parent only through addView below, which needs
    // parent non-null.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so the code after the labeled block can report which one failed.
    int id;
    missingId: {
      id = R.id.app_splash;
      LottieAnimationView appSplash = ViewBindings.findChildViewById(rootView, id);
      if (appSplash == null) {
        break missingId;
      }

      id = R.id.app_splash_bottom_date_text;
      TextView appSplashBottomDateText = ViewBindings.findChildViewById(rootView, id);
      if (appSplashBottomDateText == null) {
        break missingId;
      }

      id = R.id.app_splash_bottom_day_text;
      TextView appSplashBottomDayText = ViewBindings.findChildViewById(rootView, id);
      if (appSplashBottomDayText == null) {
        break missingId;
      }

      id = R.id.app_splash_bottom_text_layout;
      // The layout is looked up separately from the two text views; if it is absent, bind fails
      // even when those views were found.
      LinearLayout appSplashBottomTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (appSplashBottomTextLayout == null) {
        break missingId;
      }

      // No field aliases the root; the cast root is kept only for getRoot, and a root that is not
      // a RelativeLayout throws ClassCastException here.
      return new ActivityLaunchBinding((RelativeLayout) rootView, appSplash,
          appSplashBottomDateText, appSplashBottomDayText, appSplashBottomTextLayout);
    }
    // For example, if only app_splash_bottom_day_text is missing, the first two lookups pass and
    // the message ends with id/app_splash_bottom_day_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
