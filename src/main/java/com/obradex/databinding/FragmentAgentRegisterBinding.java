package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obradex.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for R.layout.fragment_agent_register; every field is non-null because bind() throws before
 * construction if any view is absent.
 */
public final class FragmentAgentRegisterBinding implements ViewBinding {
  /**
   * Root of the layout. Unlike the bindings whose root is a ConstraintLayout, constraintLayout
   * here is a child found by id, not the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText inputBirthday;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputEditText inputFirstName;

  @NonNull
  public final TextInputEditText inputId;

  @NonNull
  public final TextInputEditText inputLastName;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final TextInputEditText inputRepeatPassword;

  @NonNull
  public final TextInputLayout layoutBirthday;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutFirstName;

  @NonNull
  public final TextInputLayout layoutId;

  @NonNull
  public final TextInputLayout layoutLastName;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputLayout layoutPhone;

  @NonNull
  public final TextInputLayout layoutRepeatPassword;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final MaterialTextView termsError;

  @NonNull
  public final CheckBox theMarkerTermsCheckbox;

  @NonNull
  public final CheckBox thirdPartyCheckbox;

  /**
   * Arguments are assigned purely by position. The eight TextInputEditText and eight
   * TextInputLayout arguments would compile in any order, so a swapped pair would bind the wrong
   * view without any error.
   */
  private FragmentAgentRegisterBinding(@NonNull ScrollView rootView, @NonNull Button buttonLogin, @NonNull Button buttonNext, @NonNull ConstraintLayout constraintLayout, @NonNull TextInputEditText inputBirthday, @NonNull TextInputEditText inputEmail, @NonNull TextInputEditText inputFirstName, @NonNull TextInputEditText inputId, @NonNull TextInputEditText inputLastName, @NonNull TextInputEditText inputPassword, @NonNull TextInputEditText inputPhone, @NonNull TextInputEditText inputRepeatPassword, @NonNull TextInputLayout layoutBirthday, @NonNull TextInputLayout layoutEmail, @NonNull TextInputLayout layoutFirstName, @NonNull TextInputLayout layoutId, @NonNull TextInputLayout layoutLastName, @NonNull TextInputLayout layoutPassword, @NonNull TextInputLayout layoutPhone, @NonNull TextInputLayout layoutRepeatPassword, @NonNull LinearLayout loginLayout, @NonNull CheckBox termsCheckbox, @NonNull MaterialTextView termsError, @NonNull CheckBox theMarkerTermsCheckbox, @NonNull CheckBox thirdPartyCheckbox) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonNext = buttonNext;
    this.constraintLayout = constraintLayout;
    this.inputBirthday = inputBirthday;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputId = inputId;
    this.inputLastName = inputLastName;
    this.inputPassword = inputPassword;
    this.inputPhone = inputPhone;
    this.inputRepeatPassword = inputRepeatPassword;
    this.layoutBirthday = layoutBirthday;
    this.layoutEmail = layoutEmail;
    this.layoutFirstName = layoutFirstName;
    this.layoutId = layoutId;
    this.layoutLastName = layoutLastName;
    this.layoutPassword = layoutPassword;
    this.layoutPhone = layoutPhone;
    this.layoutRepeatPassword = layoutRepeatPassword;
    this.loginLayout = loginLayout;
    this.termsCheckbox = termsCheckbox;
    this.termsError = termsError;
    this.theMarkerTermsCheckbox = theMarkerTermsCheckbox;
    this.thirdPartyCheckbox = thirdPartyCheckbox;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agent_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentRegisterBinding bind(@NonNull View rootView) {
    // Set before every lookup, because the code after the block reports whatever id was tried
    // last. Lookups run in alphabetical order of id name, so only the first missing one is named.
    int id;
    missingId: {
      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      // This view is a descendant here. If it were the layout root, the lookup would return null,
      // because findChildViewById never matches rootView itself.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.input_birthday;
      TextInputEditText inputBirthday = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthday == null) {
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

      id = R.id.input_id;
      TextInputEditText inputId = ViewBindings.findChildViewById(rootView, id);
      if (inputId == null) {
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

      id = R.id.layout_birthday;
      TextInputLayout layoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthday == null) {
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

      id = R.id.layout_id;
      TextInputLayout layoutId = ViewBindings.findChildViewById(rootView, id);
      if (layoutId == null) {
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

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_error;
      // The generic return is cast where it is assigned. A view of a different class with this id
      // throws ClassCastException here instead of taking the missing-view path.
      MaterialTextView termsError = ViewBindings.findChildViewById(rootView, id);
      if (termsError == null) {
        break missingId;
      }

      id = R.id.the_marker_terms_checkbox;
      CheckBox theMarkerTermsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (theMarkerTermsCheckbox == null) {
        break missingId;
      }

      id = R.id.third_party_checkbox;
      CheckBox thirdPartyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyCheckbox == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view. The root cast throws ClassCastException if
      // the layout's root stops being a ScrollView.
      return new FragmentAgentRegisterBinding((ScrollView) rootView, buttonLogin, buttonNext, constraintLayout, inputBirthday, inputEmail, inputFirstName, inputId, inputLastName, inputPassword, inputPhone, inputRepeatPassword, layoutBirthday, layoutEmail, layoutFirstName, layoutId, layoutLastName, layoutPassword, layoutPhone, layoutRepeatPassword, loginLayout, termsCheckbox, termsError, theMarkerTermsCheckbox, thirdPartyCheckbox);
    }
    // Turns the numeric id into its "package:type/name" form, so the message names the view as
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Always thrown rather than returning a partial binding, which is what lets every field be
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
