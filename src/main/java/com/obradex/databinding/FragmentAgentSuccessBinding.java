/*
 * Binds the views of the fragment_agent_success layout, whose root is a ConstraintLayout, to final
 * public fields. inflate builds the tree and delegates to bind. bind resolves nine children by id,
 * one after another, and passes them with the root to the private constructor. A missing child
 * stops binding with an exception naming its id, so a returned instance never holds a null view.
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

public final class FragmentAgentSuccessBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as ConstraintLayout, so no cast is needed by callers.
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

  /**
   * Reached only from bind, once all nine lookups have returned non-null views.
   */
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
    // Inflates with no parent and without attaching; the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // still returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_agent_success, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order of the fields, and id always holds the id being searched; for
    // example, with guideline_bottom absent the block exits on the third check and the message
    // names guideline_bottom, even if image_diver is absent too.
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

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, so bind
      // must receive the root of this layout.
      return new FragmentAgentSuccessBinding((ConstraintLayout) rootView, buttonAgentSection,
          buttonHome, guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, imageDiver,
          mainSubtitle, mainTitle);
    }
    // The id left by the break is turned into its resource name through the root's resources, and
    // that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
