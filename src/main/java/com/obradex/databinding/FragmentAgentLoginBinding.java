package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View binding for R.layout.fragment_agent_login; every field is non-null because bind() throws before
 * construction if any view is absent.
 */
public final class FragmentAgentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonResetPassword;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final MaterialTextView mainSubtitle;

  /**
   * Only bind calls this, once all eight lookups succeeded. Arguments are positional, and the two
   * Buttons, two TextInputEditTexts and two TextInputLayouts can each be swapped without a compile
   * error.
   */
  private FragmentAgentLoginBinding(@NonNull ScrollView rootView, @NonNull Button buttonNext, @NonNull Button buttonResetPassword, @NonNull ConstraintLayout constraintLayout, @NonNull TextInputEditText inputEmail, @NonNull TextInputEditText inputPassword, @NonNull TextInputLayout layoutEmail, @NonNull TextInputLayout layoutPassword, @NonNull MaterialTextView mainSubtitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonResetPassword = buttonResetPassword;
    this.constraintLayout = constraintLayout;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.layoutEmail = layoutEmail;
    this.layoutPassword = layoutPassword;
    this.mainSubtitle = mainSubtitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets default layout params, so attributes like layout_width on the
   * root tag are not applied.
   */
  @NonNull
  public static FragmentAgentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because inflate returns the parent, not this root, when attachToRoot is
    // true, and bind must search from the root.
    View root = inflater.inflate(R.layout.fragment_agent_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The eight lookups run in field order and stop at the first miss. Only that id reaches the
      // message, so several absent views surface one per run.
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_reset_password;
      Button buttonResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetPassword == null) {
        break missingId;
      }

      // This constraintLayout is a child found by id, not the root, since the root is a
      // ScrollView.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.layout_email;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.main_subtitle;
      // The result is cast to MaterialTextView. A plain TextView under this id throws
      // ClassCastException, not the missing-view error.
      MaterialTextView mainSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mainSubtitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentAgentLoginBinding((ScrollView) rootView, buttonNext, buttonResetPassword, constraintLayout, inputEmail, inputPassword, layoutEmail, layoutPassword, mainSubtitle);
    }
    // The name has the form package:id/entry, for example "...:id/main_subtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
