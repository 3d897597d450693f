/*
 * Binds the fragment_force_login_main layout to nine typed views under a RelativeLayout root. The
 * inflate overloads build the tree and pass its root to bind. bind checks each id in order and
 * returns the binding, or throws NullPointerException carrying the first missing id's resource
 * name.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class FragmentForceLoginMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * LottieAnimationView from the Lottie library; this class only finds it and neither loads nor
   * plays any animation.
   */
  @NonNull
  public final LottieAnimationView astro;

  @NonNull
  public final ImageView astroBg;

  @NonNull
  public final RelativeLayout bottomView;

  /**
   * An ImageView rather than a Button, so any ImageView subclass fits this id; nothing here
   * attaches click handling.
   */
  @NonNull
  public final ImageView button;

  @NonNull
  public final TextView login;

  @NonNull
  public final BoldHebrewCheckTextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * The androidx.appcompat Toolbar, so the layout must use that class or a subclass here. A
   * platform android.widget.Toolbar is a different class and would fail the typed assignment in
   * bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topView;

  private FragmentForceLoginMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView astro, @NonNull ImageView astroBg,
      @NonNull RelativeLayout bottomView, @NonNull ImageView button, @NonNull TextView login,
      @NonNull BoldHebrewCheckTextView subTitle, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.astro = astro;
    this.astroBg = astroBg;
    this.bottomView = bottomView;
    this.button = button;
    this.login = login;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForceLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForceLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind; a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_force_login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForceLoginMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.astro;
      LottieAnimationView astro = ViewBindings.findChildViewById(rootView, id);
      if (astro == null) {
        break missingId;
      }

      id = R.id.astro_bg;
      ImageView astroBg = ViewBindings.findChildViewById(rootView, id);
      if (astroBg == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.sub_title;
      BoldHebrewCheckTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      // title is a plain TextView here, unlike subTitle, so any TextView subclass at this id
      // passes.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all nine lookups succeed, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new FragmentForceLoginMainBinding((RelativeLayout) rootView, astro, astroBg,
          bottomView, button, login, subTitle, title, toolbar, topView);
    }
    // getResourceName converts the id kept from the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
