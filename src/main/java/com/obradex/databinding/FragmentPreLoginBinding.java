package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obradex.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for R.layout.fragment_pre_login; every field is non-null because bind() throws before
 * construction if any view is absent.
 */
public final class FragmentPreLoginBinding implements ViewBinding {
  /**
   * The layout's root; constraintLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout abuseLayout;

  @NonNull
  public final LottieAnimationView button;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View grayLayout;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPreLoginBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout abuseLayout, @NonNull LottieAnimationView button, @NonNull ConstraintLayout constraintLayout, @NonNull View grayLayout, @NonNull TextInputEditText inputEmail, @NonNull TextInputLayout layoutEmail, @NonNull RelativeLayout parentLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.abuseLayout = abuseLayout;
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.grayLayout = grayLayout;
    this.inputEmail = inputEmail;
    this.layoutEmail = layoutEmail;
    this.parentLayout = parentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pre_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the exception names the first missing view. Lookups
    // run in alphabetical order of id name.
    int id;
    missingId: {
      id = R.id.abuse_layout;
      RelativeLayout abuseLayout = ViewBindings.findChildViewById(rootView, id);
      if (abuseLayout == null) {
        break missingId;
      }

      id = R.id.button;
      // The generic result is cast to LottieAnimationView at this assignment, so a plain button
      // with this id throws ClassCastException.
      LottieAnimationView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.gray_layout;
      View grayLayout = ViewBindings.findChildViewById(rootView, id);
      if (grayLayout == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.layout_email;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById never matches rootView itself.
      // A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new FragmentPreLoginBinding((ConstraintLayout) rootView, abuseLayout, button, constraintLayout, grayLayout, inputEmail, layoutEmail, parentLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Always thrown rather than returning a partial binding, which is what lets every field be
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
