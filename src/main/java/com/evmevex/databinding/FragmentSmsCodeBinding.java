/*
 * Gives typed access to the fragment_sms_code layout: a ScrollView root with a ConstraintLayout,
 * two Guidelines, a code field with its TextInputLayout, two title texts, a resend Button and a
 * FloatingActionButton. Both inflate overloads build the tree and pass its root to bind. bind
 * looks up nine ids in a fixed order and then calls the private constructor. The first id the tree
 * lacks ends bind with a NullPointerException naming it, so every field of a built instance is
 * non-null.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.evmevex.R;

public final class FragmentSmsCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton buttonNext;

  @NonNull
  public final Button buttonResend;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Guidelines are found like any other view, so each must carry its id in the layout, or bind
   * fails even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * inputCode and layoutCode are looked up separately from the root, so bind does not check that
   * the edit text sits inside this TextInputLayout.
   */
  @NonNull
  public final TextInputEditText inputCode;

  @NonNull
  public final TextInputLayout layoutCode;

  @NonNull
  public final MaterialTextView mainTitle;

  @NonNull
  public final MaterialTextView mainTitleNumber;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private FragmentSmsCodeBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton buttonNext, @NonNull Button buttonResend,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TextInputEditText inputCode,
      @NonNull TextInputLayout layoutCode, @NonNull MaterialTextView mainTitle,
      @NonNull MaterialTextView mainTitleNumber) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonResend = buttonResend;
    this.constraintLayout = constraintLayout;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.inputCode = inputCode;
    this.layoutCode = layoutCode;
    this.mainTitle = mainTitle;
    this.mainTitleNumber = mainTitleNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the root is attached by hand below when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.button_next;
      // The unchecked generic return means an id naming another view class throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      FloatingActionButton buttonNext = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.main_title;
      MaterialTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.main_title_number;
      MaterialTextView mainTitleNumber = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleNumber == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ScrollView, and only after all
      // nine lookups have passed.
      return new FragmentSmsCodeBinding((ScrollView) rootView, buttonNext, buttonResend,
          constraintLayout, guidelineLeft, guidelineRight, inputCode, layoutCode, mainTitle,
          mainTitleNumber);
    }
    // Only the first absent id in lookup order is named: with input_code and layout_code both
    // missing, the message ends in id/input_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
