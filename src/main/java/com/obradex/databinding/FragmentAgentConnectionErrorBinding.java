/*
 * Binds the agent connection error fragment layout. Its root is a ConstraintLayout holding a
 * Button, three Guideline views, an ImageView and two MaterialTextViews. Both inflate overloads
 * route the inflated tree into bind, which fetches the seven children in a fixed order. The first
 * missing child ends the lookups with a NullPointerException naming its id, so every field of a
 * constructed binding is non-null. No field here is filled by casting the root; the root is cast
 * only in the constructor call.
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

public final class FragmentAgentConnectionErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was inflated or passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonHome;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing, yet bind still requires each of the
   * three to be present.
   */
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
   * Private; bind calls it only after all seven lookups have returned non-null views.
   */
  private FragmentAgentConnectionErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonHome, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageDiver, @NonNull MaterialTextView mainSubtitle,
      @NonNull MaterialTextView mainTitle) {
    this.rootView = rootView;
    this.buttonHome = buttonHome;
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
  public static FragmentAgentConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, so bind receives the ConstraintLayout root
    // itself.
    View root = inflater.inflate(R.layout.fragment_agent_connection_error, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentConnectionErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order below. If both button_home and main_title are missing, only
      // button_home is named, because the first break ends the search.
      id = R.id.button_home;
      Button buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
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

      // Only a View with exactly this id matches; a child under any other id leaves imageDiver
      // null and stops the bind.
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

      // The cast to ConstraintLayout happens only after every lookup passes. A root of another
      // type then throws ClassCastException instead of the missing-view error.
      return new FragmentAgentConnectionErrorBinding((ConstraintLayout) rootView, buttonHome,
          guidelineLeft, guidelineRight, guidelineTop, imageDiver, mainSubtitle, mainTitle);
    }
    // id holds the last id assigned before the break, which is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
