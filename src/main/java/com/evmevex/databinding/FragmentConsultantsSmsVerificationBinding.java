/*
 * Turns the fragment_consultants_sms_verification layout into one object of typed, final
 * references to its named widgets and its ScrollView root. Either inflate overload inflates the
 * layout and hands the tree to bind. bind resolves every id first and only then calls the private
 * constructor, so a caller gets either a complete binding or a NullPointerException naming the
 * first missing view.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewButton;
import com.tm.custom.BoldHebrewCheckTextView;

public final class FragmentConsultantsSmsVerificationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is non-null in any instance, because bind never reaches the
   * constructor after a failed lookup.
   */
  @NonNull
  public final RelativeLayout buttonWrapper;

  @NonNull
  public final TextView codeError;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final TextView insertCode;

  @NonNull
  public final RelativeLayout loginInputs;

  @NonNull
  public final TextView sendAgain;

  @NonNull
  public final TextView sentAgain;

  @NonNull
  public final RelativeLayout sentAgainWrapper;

  @NonNull
  public final RelativeLayout textWrapper;

  @NonNull
  public final BoldHebrewCheckTextView title;

  @NonNull
  public final BoldHebrewButton verifyButton;

  /**
   * Private, so bind is the only way to build one. The parameter order must mirror bind's argument
   * list, because neighbouring TextView parameters such as sendAgain and sentAgain would swap
   * without any compile error if reordered.
   */
  private FragmentConsultantsSmsVerificationBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout buttonWrapper, @NonNull TextView codeError,
      @NonNull EditText codeInput, @NonNull TextView codeTitle, @NonNull TextView insertCode,
      @NonNull RelativeLayout loginInputs, @NonNull TextView sendAgain, @NonNull TextView sentAgain,
      @NonNull RelativeLayout sentAgainWrapper, @NonNull RelativeLayout textWrapper,
      @NonNull BoldHebrewCheckTextView title, @NonNull BoldHebrewButton verifyButton) {
    this.rootView = rootView;
    this.buttonWrapper = buttonWrapper;
    this.codeError = codeError;
    this.codeInput = codeInput;
    this.codeTitle = codeTitle;
    this.insertCode = insertCode;
    this.loginInputs = loginInputs;
    this.sendAgain = sendAgain;
    this.sentAgain = sentAgain;
    this.sentAgainWrapper = sentAgainWrapper;
    this.textWrapper = textWrapper;
    this.title = title;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultantsSmsVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultantsSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here, and the root is attached by hand below. Passing
    // attachToParent true with a null parent throws NullPointerException at addView, before bind
    // runs.
    View root = inflater.inflate(R.layout.fragment_consultants_sms_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultantsSmsVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so at a break it names the view that failed. Ids are
    // tried in field-name order, so if codeInput and title were both absent, only code_input would
    // be reported.
    missingId: {
      // The search covers only views below this rootView, so shared ids such as button_wrapper,
      // text_wrapper and title resolve within this tree alone.
      id = R.id.button_wrapper;
      RelativeLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.code_error;
      TextView codeError = ViewBindings.findChildViewById(rootView, id);
      if (codeError == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.code_title;
      TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.insert_code;
      TextView insertCode = ViewBindings.findChildViewById(rootView, id);
      if (insertCode == null) {
        break missingId;
      }

      id = R.id.login_inputs;
      RelativeLayout loginInputs = ViewBindings.findChildViewById(rootView, id);
      if (loginInputs == null) {
        break missingId;
      }

      id = R.id.send_again;
      TextView sendAgain = ViewBindings.findChildViewById(rootView, id);
      if (sendAgain == null) {
        break missingId;
      }

      id = R.id.sent_again;
      TextView sentAgain = ViewBindings.findChildViewById(rootView, id);
      if (sentAgain == null) {
        break missingId;
      }

      id = R.id.sent_again_wrapper;
      RelativeLayout sentAgainWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sentAgainWrapper == null) {
        break missingId;
      }

      id = R.id.text_wrapper;
      RelativeLayout textWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verify_button;
      BoldHebrewButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a ScrollView throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentConsultantsSmsVerificationBinding((ScrollView) rootView, buttonWrapper,
          codeError, codeInput, codeTitle, insertCode, loginInputs, sendAgain, sentAgain,
          sentAgainWrapper, textWrapper, title, verifyButton);
    }
    // Converts the failing int id into a resource name for the message, for example one ending in
    // id/verify_button when the verify button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
