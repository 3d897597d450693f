/*
 * Binds the agent error fragment layout: a ConstraintLayout root with a Button, four Guideline
 * views, an ImageView and two MaterialTextViews. inflate produces the tree and hands it to bind,
 * which resolves the eight children in order and builds the binding only when all of them exist.
 * The first absent child produces a NullPointerException naming its id. Compared with the
 * connection error binding, it requires one more child, guideline_bottom, and checks it right
 * after button_home.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obradex.R;

public final class FragmentAgentErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot as the ConstraintLayout that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonHome;

  /**
   * Checked second. Without it, bind fails with id set to R.id.guideline_bottom, even if the other
   * guidelines exist.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageDiver;

  @NonNull
  public final MaterialTextView mainSubtitle;

  @NonNull
  public final MaterialTextView mainTitle;

  /**
   * Private, so only bind creates instances, and it does so after all eight non-null checks.
   */
  private FragmentAgentErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonHome,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageDiver, @NonNull MaterialTextView mainSubtitle,
      @NonNull MaterialTextView mainTitle) {
    this.rootView = rootView;
    this.buttonHome = buttonHome;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imageDiver = imageDiver;
    this.mainSubtitle = mainSubtitle;
    this.mainTitle = mainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_agent_error, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each search so that a break leaves the failing id behind. For
      // example, a layout with every child except main_title leaves id as R.id.main_title.
      id = R.id.button_home;
      Button buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root, so an id placed on the
      // root itself would not be found.
      id = R.id.image_diver;
      ImageView imageDiver = ViewBindings.findChildViewById(rootView, id);
      if (imageDiver == null) {
        break missingId;
      }

      id = R.id.main_subtitle;
      MaterialTextView mainSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mainSubtitle == null) {
        break missingId;
      }

      id = R.id.main_title;
      MaterialTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups pass. A non-ConstraintLayout root then
      // throws ClassCastException.
      return new FragmentAgentErrorBinding((ConstraintLayout) rootView, buttonHome, guidelineBottom,
          guidelineLeft, guidelineRight, guidelineTop, imageDiver, mainSubtitle, mainTitle);
    }
    // getResourceName renders id as package:id/name, for example ending in id/guideline_bottom
    // when that guideline is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
