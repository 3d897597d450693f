/*
 * Binds the activity_launch layout to a LottieAnimationView, two TextViews and the LinearLayout
 * around them, under a RelativeLayout root. inflate creates the tree and delegates to bind; bind
 * checks the four ids in order and either builds the binding through the private constructor or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.evmevex.databinding;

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
import com.evmevex.R;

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
    // Equivalent to inflate(inflater, null, false): no parent, so no container layout params and
    // no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind needs; when
    // attachToParent is true the root is added afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // With all four found, the root is cast to RelativeLayout in the return; otherwise, for
    // example when app_splash_bottom_day_text alone is missing, id still holds that id at the
    // break and app_splash_bottom_text_layout is never searched.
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
      LinearLayout appSplashBottomTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (appSplashBottomTextLayout == null) {
        break missingId;
      }

      return new ActivityLaunchBinding((RelativeLayout) rootView, appSplash,
          appSplashBottomDateText, appSplashBottomDayText, appSplashBottomTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
