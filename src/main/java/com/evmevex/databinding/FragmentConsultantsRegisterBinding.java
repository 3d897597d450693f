/*
 * Turns the fragment_consultants_register layout into one object that holds a typed, final
 * reference to each named widget and to the ScrollView at its root. Callers start with either
 * inflate overload, which inflates the layout and passes the new tree to bind, or call bind
 * directly on a tree they already hold. bind looks up every required id before it constructs
 * anything. A caller therefore gets either a fully populated binding or a NullPointerException
 * naming the first missing view. An instance holds only these view references; the views still
 * belong to the hierarchy they were found in.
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

public final class FragmentConsultantsRegisterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed as ScrollView because bind casts the given root to
   * that type, so a layout whose root is some other container makes bind throw ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is assigned once by the private constructor and is non-null in every
   * instance, because bind throws before construction whenever a lookup fails.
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
  public final TextView firstNameError;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final TextView firstNameTitle;

  @NonNull
  public final TextView lastNameError;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final TextView lastNameTitle;

  @NonNull
  public final TextView linkToLogin;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final BoldHebrewButton registerButton;

  @NonNull
  public final RelativeLayout registerInputs;

  @NonNull
  public final BoldHebrewCheckTextView registerWelcome;

  @NonNull
  public final TextView registerWelcomeComplete;

  @NonNull
  public final TextView repeatPasswordError;

  @NonNull
  public final EditText repeatPasswordInput;

  @NonNull
  public final TextView repeatPasswordTitle;

  @NonNull
  public final RelativeLayout terms;

  @NonNull
  public final TextView termsError;

  @NonNull
  public final RelativeLayout textWrapper;

  @NonNull
  public final BoldHebrewCheckTextView title;

  /**
   * Private, so instances come only from bind, and it stores references without checking them. The
   * parameter order must match the argument order in bind's return statement. Many neighbouring
   * parameters share a type, such as the TextView title and error pairs, so a swap would still
   * compile but bind the wrong widgets.
   */
  private FragmentConsultantsRegisterBinding(@NonNull ScrollView rootView,
      @NonNull TextView approveTerms, @NonNull RelativeLayout buttonWrapper,
      @NonNull CheckBox chkTerms, @NonNull TextView emailError, @NonNull EditText emailInput,
      @NonNull TextView emailTitle, @NonNull TextView firstNameError,
      @NonNull EditText firstNameInput, @NonNull TextView firstNameTitle,
      @NonNull TextView lastNameError, @NonNull EditText lastNameInput,
      @NonNull TextView lastNameTitle, @NonNull TextView linkToLogin,
      @NonNull TextView passwordError, @NonNull EditText passwordInput,
      @NonNull TextView passwordTitle, @NonNull BoldHebrewButton registerButton,
      @NonNull RelativeLayout registerInputs, @NonNull BoldHebrewCheckTextView registerWelcome,
      @NonNull TextView registerWelcomeComplete, @NonNull TextView repeatPasswordError,
      @NonNull EditText repeatPasswordInput, @NonNull TextView repeatPasswordTitle,
      @NonNull RelativeLayout terms, @NonNull TextView termsError,
      @NonNull RelativeLayout textWrapper, @NonNull BoldHebrewCheckTextView title) {
    this.rootView = rootView;
    this.approveTerms = approveTerms;
    this.buttonWrapper = buttonWrapper;
    this.chkTerms = chkTerms;
    this.emailError = emailError;
    this.emailInput = emailInput;
    this.emailTitle = emailTitle;
    this.firstNameError = firstNameError;
    this.firstNameInput = firstNameInput;
    this.firstNameTitle = firstNameTitle;
    this.lastNameError = lastNameError;
    this.lastNameInput = lastNameInput;
    this.lastNameTitle = lastNameTitle;
    this.linkToLogin = linkToLogin;
    this.passwordError = passwordError;
    this.passwordInput = passwordInput;
    this.passwordTitle = passwordTitle;
    this.registerButton = registerButton;
    this.registerInputs = registerInputs;
    this.registerWelcome = registerWelcome;
    this.registerWelcomeComplete = registerWelcomeComplete;
    this.repeatPasswordError = repeatPasswordError;
    this.repeatPasswordInput = repeatPasswordInput;
    this.repeatPasswordTitle = repeatPasswordTitle;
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

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams and
   * nothing is attached.
   */
  @NonNull
  public static FragmentConsultantsRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws
   * NullPointerException; otherwise parent may be null.
   */
  @NonNull
  public static FragmentConsultantsRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent while keeping the
    // root detached. The call then returns the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_consultants_register, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind then throws for a missing view, the root
      // stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultantsRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every lookup sits inside this block, so a caller gets either a complete object or the
    // exception after the block. When all lookups succeed, the return inside the block means the
    // throw is never reached.
    missingId: {
      // Lookups run in field-name order. If chkTerms and emailInput were both absent, id would be
      // R.id.chkTerms at the break and only that view would be reported.
      id = R.id.approveTerms;
      // findChildViewById returns null when no view below rootView has this id. If a view with the
      // id has a different class, the assignment fails with ClassCastException rather than
      // reaching the null check.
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

      id = R.id.first_name_error;
      TextView firstNameError = ViewBindings.findChildViewById(rootView, id);
      if (firstNameError == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.first_name_title;
      TextView firstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTitle == null) {
        break missingId;
      }

      id = R.id.last_name_error;
      TextView lastNameError = ViewBindings.findChildViewById(rootView, id);
      if (lastNameError == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.last_name_title;
      TextView lastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTitle == null) {
        break missingId;
      }

      id = R.id.link_to_login;
      TextView linkToLogin = ViewBindings.findChildViewById(rootView, id);
      if (linkToLogin == null) {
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

      id = R.id.register_button;
      BoldHebrewButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_inputs;
      RelativeLayout registerInputs = ViewBindings.findChildViewById(rootView, id);
      if (registerInputs == null) {
        break missingId;
      }

      id = R.id.register_welcome;
      BoldHebrewCheckTextView registerWelcome = ViewBindings.findChildViewById(rootView, id);
      if (registerWelcome == null) {
        break missingId;
      }

      id = R.id.register_welcome_complete;
      TextView registerWelcomeComplete = ViewBindings.findChildViewById(rootView, id);
      if (registerWelcomeComplete == null) {
        break missingId;
      }

      id = R.id.repeatPassword_error;
      TextView repeatPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordError == null) {
        break missingId;
      }

      id = R.id.repeatPassword_input;
      EditText repeatPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordInput == null) {
        break missingId;
      }

      id = R.id.repeatPassword_title;
      TextView repeatPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordTitle == null) {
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

      // The cast runs only after every lookup has succeeded, so a root that is not a ScrollView
      // throws ClassCastException here even though every child was found.
      return new FragmentConsultantsRegisterBinding((ScrollView) rootView, approveTerms,
          buttonWrapper, chkTerms, emailError, emailInput, emailTitle, firstNameError,
          firstNameInput, firstNameTitle, lastNameError, lastNameInput, lastNameTitle, linkToLogin,
          passwordError, passwordInput, passwordTitle, registerButton, registerInputs,
          registerWelcome, registerWelcomeComplete, repeatPasswordError, repeatPasswordInput,
          repeatPasswordTitle, terms, termsError, textWrapper, title);
    }
    // Turns the int id into its package:type/entry resource name, so a missing R.id.email_input
    // gives a message ending in id/email_input rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
