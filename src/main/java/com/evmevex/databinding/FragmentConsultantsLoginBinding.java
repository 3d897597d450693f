/*
 * Binds the fragment_consultants_login layout to twenty-one typed child views under a ScrollView
 * root. inflate builds the view tree from the layout resource and passes it to bind. bind searches
 * the root's descendants for each id in a fixed order and returns an instance only when every view
 * exists. Callers use the public fields for the phone and voucher inputs, their titles and error
 * texts, the terms checkbox, and the login button with its surrounding texts and wrappers. getRoot
 * hands back the scroll view for attaching to a fragment.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragmentConsultantsLoginBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root here is a ScrollView, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView approveTerms;

  @NonNull
  public final RelativeLayout buttonWrapper;

  @NonNull
  public final CheckBox chkTerms;

  @NonNull
  public final BoldHebrewCheckTextView helloUser;

  @NonNull
  public final RelativeLayout helloUserWrapper;

  @NonNull
  public final BoldHebrewButton loginButton;

  @NonNull
  public final TextView loginEnterText;

  @NonNull
  public final RelativeLayout loginInputs;

  @NonNull
  public final TextView loginOpenedText;

  @NonNull
  public final BoldHebrewCheckTextView loginText1;

  @NonNull
  public final TextView loginText2;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final RelativeLayout terms;

  @NonNull
  public final TextView termsError;

  @NonNull
  public final RelativeLayout textWrapper;

  @NonNull
  public final BoldHebrewCheckTextView title;

  @NonNull
  public final TextView voucherError;

  @NonNull
  public final EditText voucherInput;

  @NonNull
  public final TextView voucherTitle;

  /**
   * Takes the root first, then all twenty-one children in the same order as the fields. Only bind
   * calls it, after every lookup succeeded.
   */
  private FragmentConsultantsLoginBinding(@NonNull ScrollView rootView,
      @NonNull TextView approveTerms, @NonNull RelativeLayout buttonWrapper,
      @NonNull CheckBox chkTerms, @NonNull BoldHebrewCheckTextView helloUser,
      @NonNull RelativeLayout helloUserWrapper, @NonNull BoldHebrewButton loginButton,
      @NonNull TextView loginEnterText, @NonNull RelativeLayout loginInputs,
      @NonNull TextView loginOpenedText, @NonNull BoldHebrewCheckTextView loginText1,
      @NonNull TextView loginText2, @NonNull TextView phoneError, @NonNull EditText phoneInput,
      @NonNull TextView phoneTitle, @NonNull RelativeLayout terms, @NonNull TextView termsError,
      @NonNull RelativeLayout textWrapper, @NonNull BoldHebrewCheckTextView title,
      @NonNull TextView voucherError, @NonNull EditText voucherInput,
      @NonNull TextView voucherTitle) {
    this.rootView = rootView;
    this.approveTerms = approveTerms;
    this.buttonWrapper = buttonWrapper;
    this.chkTerms = chkTerms;
    this.helloUser = helloUser;
    this.helloUserWrapper = helloUserWrapper;
    this.loginButton = loginButton;
    this.loginEnterText = loginEnterText;
    this.loginInputs = loginInputs;
    this.loginOpenedText = loginOpenedText;
    this.loginText1 = loginText1;
    this.loginText2 = loginText2;
    this.phoneError = phoneError;
    this.phoneInput = phoneInput;
    this.phoneTitle = phoneTitle;
    this.terms = terms;
    this.termsError = termsError;
    this.textWrapper = textWrapper;
    this.title = title;
    this.voucherError = voucherError;
    this.voucherInput = voucherInput;
    this.voucherTitle = voucherTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultantsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is built without container layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultantsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by addView below instead.
    // This keeps root equal to the layout's own top view, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_consultants_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultantsLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Twenty-one lookups run in field order. For example, if voucher_input is missing, the first
    // nineteen succeed, id is left as R.id.voucher_input, and voucher_title is never searched for.
    missingId: {
      // approveTerms and chkTerms are ids in camelCase, while the other ids here use underscores.
      // The R constant must be spelled exactly as the id.
      id = R.id.approveTerms;
      TextView approveTerms = ViewBindings.findChildViewById(rootView, id);
      if (approveTerms == null) {
        break missingId;
      }

      id = R.id.button_wrapper;
      RelativeLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.chkTerms;
      CheckBox chkTerms = ViewBindings.findChildViewById(rootView, id);
      if (chkTerms == null) {
        break missingId;
      }

      id = R.id.hello_user;
      BoldHebrewCheckTextView helloUser = ViewBindings.findChildViewById(rootView, id);
      if (helloUser == null) {
        break missingId;
      }

      id = R.id.hello_user_wrapper;
      RelativeLayout helloUserWrapper = ViewBindings.findChildViewById(rootView, id);
      if (helloUserWrapper == null) {
        break missingId;
      }

      // R.id.login_button is also looked up by the closed-article binding. The search only covers
      // this rootView's tree, so the same id in another layout does not interfere.
      id = R.id.login_button;
      BoldHebrewButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_enter_text;
      TextView loginEnterText = ViewBindings.findChildViewById(rootView, id);
      if (loginEnterText == null) {
        break missingId;
      }

      id = R.id.login_inputs;
      RelativeLayout loginInputs = ViewBindings.findChildViewById(rootView, id);
      if (loginInputs == null) {
        break missingId;
      }

      id = R.id.login_opened_text;
      TextView loginOpenedText = ViewBindings.findChildViewById(rootView, id);
      if (loginOpenedText == null) {
        break missingId;
      }

      id = R.id.login_text_1;
      BoldHebrewCheckTextView loginText1 = ViewBindings.findChildViewById(rootView, id);
      if (loginText1 == null) {
        break missingId;
      }

      id = R.id.login_text_2;
      TextView loginText2 = ViewBindings.findChildViewById(rootView, id);
      if (loginText2 == null) {
        break missingId;
      }

      id = R.id.phone_error;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.phone_input;
      // phoneInput and voucherInput must be EditText, or a compatible type, for the typed
      // assignment to hold at runtime.
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.terms;
      RelativeLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.terms_error;
      TextView termsError = ViewBindings.findChildViewById(rootView, id);
      if (termsError == null) {
        break missingId;
      }

      id = R.id.text_wrapper;
      RelativeLayout textWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      // R.id.title is a short, common id. A nested view that also uses it would be matched by the
      // search too, so the first match in the tree is the one bound.
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voucher_error;
      TextView voucherError = ViewBindings.findChildViewById(rootView, id);
      if (voucherError == null) {
        break missingId;
      }

      id = R.id.voucher_input;
      EditText voucherInput = ViewBindings.findChildViewById(rootView, id);
      if (voucherInput == null) {
        break missingId;
      }

      id = R.id.voucher_title;
      TextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ScrollView; a root of another type throws
      // ClassCastException even when all children were found.
      return new FragmentConsultantsLoginBinding((ScrollView) rootView, approveTerms, buttonWrapper,
          chkTerms, helloUser, helloUserWrapper, loginButton, loginEnterText, loginInputs,
          loginOpenedText, loginText1, loginText2, phoneError, phoneInput, phoneTitle, terms,
          termsError, textWrapper, title, voucherError, voucherInput, voucherTitle);
    }
    // Turns the int id into its resource name so the exception message shows a readable entry name
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing stops the fragment from being built with any field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
