/*
 * Turns the fragment_consultants_sso_login layout into one object of typed, final references to
 * its named widgets and its ScrollView root. Either inflate overload inflates the layout and
 * passes the tree to bind, or a caller runs bind on a tree it already has. bind looks up every id
 * before calling the private constructor. The result is either a binding with no null fields or a
 * NullPointerException whose message names the first id that could not be found.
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

public final class FragmentConsultantsSsoLoginBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind means a layout with a different root container fails
   * with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is set once by the constructor and is non-null in every instance,
   * since bind throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView approveTerms;

  @NonNull
  public final RelativeLayout buttonWrapper;

  @NonNull
  public final CheckBox chkTerms;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final BoldHebrewButton loginButton;

  @NonNull
  public final RelativeLayout loginInputs;

  @NonNull
  public final TextView loginOpenedText;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final RelativeLayout terms;

  @NonNull
  public final TextView termsError;

  @NonNull
  public final RelativeLayout textWrapper;

  @NonNull
  public final BoldHebrewCheckTextView title;

  /**
   * Private, so only bind creates instances. Arguments are stored unchecked and in the order bind
   * passes them. Several neighbouring parameters share a type, for example forgotPassword and
   * loginOpenedText are both TextView, so a reordering would compile and still bind the wrong
   * views.
   */
  private FragmentConsultantsSsoLoginBinding(@NonNull ScrollView rootView,
      @NonNull TextView approveTerms, @NonNull RelativeLayout buttonWrapper,
      @NonNull CheckBox chkTerms, @NonNull TextView emailError, @NonNull EditText emailInput,
      @NonNull TextView emailTitle, @NonNull TextView forgotPassword,
      @NonNull BoldHebrewButton loginButton, @NonNull RelativeLayout loginInputs,
      @NonNull TextView loginOpenedText, @NonNull TextView passwordError,
      @NonNull EditText passwordInput, @NonNull TextView passwordTitle,
      @NonNull RelativeLayout terms, @NonNull TextView termsError,
      @NonNull RelativeLayout textWrapper, @NonNull BoldHebrewCheckTextView title) {
    this.rootView = rootView;
    this.approveTerms = approveTerms;
    this.buttonWrapper = buttonWrapper;
    this.chkTerms = chkTerms;
    this.emailError = emailError;
    this.emailInput = emailInput;
    this.emailTitle = emailTitle;
    this.forgotPassword = forgotPassword;
    this.loginButton = loginButton;
    this.loginInputs = loginInputs;
    this.loginOpenedText = loginOpenedText;
    this.passwordError = passwordError;
    this.passwordInput = passwordInput;
    this.passwordTitle = passwordTitle;
    this.terms = terms;
    this.termsError = termsError;
    this.textWrapper = textWrapper;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultantsSsoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not turned into LayoutParams
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultantsSsoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false builds LayoutParams from parent but leaves the root detached.
    // Precondition: when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_consultants_sso_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultantsSsoLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is written before every lookup, so when a break leaves the block, id holds exactly the id
    // that failed. On success the return inside the block skips the throw below.
    missingId: {
      // Order follows field names. If forgotPassword and loginButton were both absent, the break
      // would happen with id set to R.id.forgot_password, and login_button would go unreported.
      id = R.id.approveTerms;
      // findChildViewById searches only below rootView and yields null when no view there has the
      // id. A view with the id but another class fails at this assignment with ClassCastException
      // instead.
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

      id = R.id.email_error;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login_button;
      BoldHebrewButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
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

      id = R.id.password_error;
      TextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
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
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after all lookups have succeeded, so a non-ScrollView root throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentConsultantsSsoLoginBinding((ScrollView) rootView, approveTerms,
          buttonWrapper, chkTerms, emailError, emailInput, emailTitle, forgotPassword, loginButton,
          loginInputs, loginOpenedText, passwordError, passwordInput, passwordTitle, terms,
          termsError, textWrapper, title);
    }
    // getResourceName gives a package:type/entry string, so a missing R.id.login_button yields a
    // message ending in id/login_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
