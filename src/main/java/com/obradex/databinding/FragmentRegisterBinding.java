package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obradex.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for R.layout.fragment_register; every field is non-null because bind() throws before
 * construction if any view is absent.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * The layout's root; constraintLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputEditText inputFirstName;

  @NonNull
  public final TextInputEditText inputLastName;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final TextInputEditText inputRepeatPassword;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutFirstName;

  @NonNull
  public final TextInputLayout layoutLastName;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputLayout layoutPhone;

  @NonNull
  public final TextInputLayout layoutRepeatPassword;

  @NonNull
  public final TextView linkLogin;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final RelativeLayout registerLayout;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final TextView termsError;

  @NonNull
  public final TextView titleBold;

  @NonNull
  public final TextView titleRegular;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are assigned purely by position. The six TextInputEditText, six TextInputLayout and
   * four TextView arguments would compile in any order, so a swapped pair would bind the wrong
   * view without any error.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonRegister, @NonNull ConstraintLayout constraintLayout, @NonNull TextInputEditText inputEmail, @NonNull TextInputEditText inputFirstName, @NonNull TextInputEditText inputLastName, @NonNull TextInputEditText inputPassword, @NonNull TextInputEditText inputPhone, @NonNull TextInputEditText inputRepeatPassword, @NonNull TextInputLayout layoutEmail, @NonNull TextInputLayout layoutFirstName, @NonNull TextInputLayout layoutLastName, @NonNull TextInputLayout layoutPassword, @NonNull TextInputLayout layoutPhone, @NonNull TextInputLayout layoutRepeatPassword, @NonNull TextView linkLogin, @NonNull LinearLayout loginLayout, @NonNull RelativeLayout registerLayout, @NonNull CheckBox termsCheckbox, @NonNull TextView termsError, @NonNull TextView titleBold, @NonNull TextView titleRegular, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.constraintLayout = constraintLayout;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputPassword = inputPassword;
    this.inputPhone = inputPhone;
    this.inputRepeatPassword = inputRepeatPassword;
    this.layoutEmail = layoutEmail;
    this.layoutFirstName = layoutFirstName;
    this.layoutLastName = layoutLastName;
    this.layoutPassword = layoutPassword;
    this.layoutPhone = layoutPhone;
    this.layoutRepeatPassword = layoutRepeatPassword;
    this.linkLogin = linkLogin;
    this.loginLayout = loginLayout;
    this.registerLayout = registerLayout;
    this.termsCheckbox = termsCheckbox;
    this.termsError = termsError;
    this.titleBold = titleBold;
    this.titleRegular = titleRegular;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Set before every lookup, because the code after the block reports whatever id was tried
    // last. Lookups run in alphabetical order of id name, so only the first missing one is named.
    int id;
    missingId: {
      id = R.id.button_register;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      TextInputEditText inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      TextInputEditText inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_phone;
      TextInputEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_repeat_password;
      TextInputEditText inputRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputRepeatPassword == null) {
        break missingId;
      }

      id = R.id.layout_email;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_first_name;
      TextInputLayout layoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstName == null) {
        break missingId;
      }

      id = R.id.layout_last_name;
      TextInputLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastName == null) {
        break missingId;
      }

      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      TextInputLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_repeat_password;
      TextInputLayout layoutRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatPassword == null) {
        break missingId;
      }

      id = R.id.link_login;
      TextView linkLogin = ViewBindings.findChildViewById(rootView, id);
      if (linkLogin == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.register_layout;
      RelativeLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_error;
      // The generic result is cast to TextView here, so any TextView subclass with this id is
      // accepted.
      TextView termsError = ViewBindings.findChildViewById(rootView, id);
      if (termsError == null) {
        break missingId;
      }

      id = R.id.title_bold;
      TextView titleBold = ViewBindings.findChildViewById(rootView, id);
      if (titleBold == null) {
        break missingId;
      }

      id = R.id.title_regular;
      TextView titleRegular = ViewBindings.findChildViewById(rootView, id);
      if (titleRegular == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The last of 21 lookups. Any one returning null skips the construction and goes to the
      // throw below.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById never matches rootView itself.
      // A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new FragmentRegisterBinding((ConstraintLayout) rootView, buttonRegister, constraintLayout, inputEmail, inputFirstName, inputLastName, inputPassword, inputPhone, inputRepeatPassword, layoutEmail, layoutFirstName, layoutLastName, layoutPassword, layoutPhone, layoutRepeatPassword, linkLogin, loginLayout, registerLayout, termsCheckbox, termsError, titleBold, titleRegular, toolbar);
    }
    // Turns the numeric id into its "package:type/name" form, so the message names the view as
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Always thrown rather than returning a partial binding, which is what lets every field be
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
