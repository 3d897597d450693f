/*
 * Holds typed references to the views of the fragment_agent_success layout: a ConstraintLayout
 * root with two buttons, four guidelines, an image and two text views. Both inflate overloads
 * inflate the layout and pass its root to bind. The other entry point is to hand an already
 * inflated tree straight to bind. bind looks up every required child by ID and builds the object
 * through the private constructor. All references are final, so one instance mirrors one view tree
 * for its whole life, and getRoot returns that tree's top view.
 */
package com.evmevex.databinding;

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
import com.evmevex.R;

public final class FragmentAgentSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the interface's View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAgentSection;

  @NonNull
  public final Button buttonHome;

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

  private FragmentAgentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAgentSection, @NonNull Button buttonHome,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageDiver, @NonNull MaterialTextView mainSubtitle,
      @NonNull MaterialTextView mainTitle) {
    this.rootView = rootView;
    this.buttonAgentSection = buttonAgentSection;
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
  public static FragmentAgentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's XML
    // layout parameters are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // passed only so the root gets layout params built for it, and attaching is done by hand
    // below. A true flag with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_agent_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found. Lookups run in the listed order, so with button_home missing the guidelines are
    // never checked and the error names button_home.
    missingId: {
      id = R.id.button_agent_section;
      Button buttonAgentSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgentSection == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentAgentSuccessBinding((ConstraintLayout) rootView, buttonAgentSection,
          buttonHome, guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, imageDiver,
          mainSubtitle, mainTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the form
    // package:id/entry, so the message ends with id/button_home in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
