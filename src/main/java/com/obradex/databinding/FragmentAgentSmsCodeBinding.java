/*
 * Binds the views of the fragment_agent_sms_code layout to typed public fields, so callers can
 * reach them without looking each one up. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind finds twelve child views by id in a fixed order and
 * passes them, with the root, to the private constructor. If any lookup fails, bind throws instead
 * of returning a partial object, so every field of a returned instance is set. All fields are
 * final and are assigned once.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obradex.R;

public final class FragmentAgentSmsCodeBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot with its concrete ScrollView
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonResend;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextInputEditText inputCode;

  @NonNull
  public final TextInputLayout layoutCode;

  @NonNull
  public final MaterialTextView mainSubtitle;

  @NonNull
  public final MaterialTextView mainTitle;

  @NonNull
  public final LinearLayout resendContainer;

  @NonNull
  public final MaterialTextView subtitleNumber;

  /**
   * Only bind calls this, and only after each argument has been found non-null, which is what
   * backs the NonNull annotations on the fields.
   */
  private FragmentAgentSmsCodeBinding(@NonNull ScrollView rootView, @NonNull Button buttonNext,
      @NonNull Button buttonResend, @NonNull ConstraintLayout constraintLayout,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull TextInputEditText inputCode,
      @NonNull TextInputLayout layoutCode, @NonNull MaterialTextView mainSubtitle,
      @NonNull MaterialTextView mainTitle, @NonNull LinearLayout resendContainer,
      @NonNull MaterialTextView subtitleNumber) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonResend = buttonResend;
    this.constraintLayout = constraintLayout;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.inputCode = inputCode;
    this.layoutCode = layoutCode;
    this.mainSubtitle = mainSubtitle;
    this.mainTitle = mainTitle;
    this.resendContainer = resendContainer;
    this.subtitleNumber = subtitleNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach stays
    // false because with true inflate would return the parent instead of the layout root, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_agent_sms_code, parent, false);
    // Attaching by hand afterwards gives the same end result; a caller passing true must also pass
    // a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentSmsCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id in id before searching, so after a break id names exactly the view
    // that failed; for example, if button_next is found but button_resend is not, the block exits
    // at the second check and the message names button_resend. Lookups stop at the first miss, so
    // other missing views are not reported.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_resend;
      Button buttonResend = ViewBindings.findChildViewById(rootView, id);
      if (buttonResend == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.input_code;
      TextInputEditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.layout_code;
      TextInputLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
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

      id = R.id.resend_container;
      LinearLayout resendContainer = ViewBindings.findChildViewById(rootView, id);
      if (resendContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_number;
      MaterialTextView subtitleNumber = ViewBindings.findChildViewById(rootView, id);
      if (subtitleNumber == null) {
        break missingId;
      }

      // The cast requires the given root to be a ScrollView; any other root type throws
      // ClassCastException here, even after all twelve children were found.
      return new FragmentAgentSmsCodeBinding((ScrollView) rootView, buttonNext, buttonResend,
          constraintLayout, guidelineLeft, guidelineRight, guidelineTop, inputCode, layoutCode,
          mainSubtitle, mainTitle, resendContainer, subtitleNumber);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers either get a fully bound instance or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
