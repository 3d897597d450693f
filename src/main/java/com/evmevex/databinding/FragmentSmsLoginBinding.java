/*
 * Wraps the SMS login layout in typed fields: a LinearLayout root holding two TextInputEditText
 * fields and the two TextInputLayouts around them. Both inflate overloads end in bind. bind
 * resolves every view by id once, so callers read the fields instead of searching the tree again.
 * bind can also be called on a view tree that was inflated elsewhere.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evmevex.R;

public final class FragmentSmsLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); its LinearLayout type comes from the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final TextInputEditText inputSmsEmail;

  @NonNull
  public final TextInputLayout layoutPhone;

  @NonNull
  public final TextInputLayout layoutSmsEmail;

  private FragmentSmsLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText inputPhone, @NonNull TextInputEditText inputSmsEmail,
      @NonNull TextInputLayout layoutPhone, @NonNull TextInputLayout layoutSmsEmail) {
    this.rootView = rootView;
    this.inputPhone = inputPhone;
    this.inputSmsEmail = inputSmsEmail;
    this.layoutPhone = layoutPhone;
    this.layoutSmsEmail = layoutSmsEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below because an inflater that attaches returns the parent, not the layout's
    // own root. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sms_login_tm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the first missing view.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the first view that was
    // not found. When all four are found, the block returns and the error path after it never
    // runs.
    missingId: {
      id = R.id.input_phone;
      TextInputEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_sms_email;
      TextInputEditText inputSmsEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputSmsEmail == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      TextInputLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_sms_email;
      TextInputLayout layoutSmsEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsEmail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new FragmentSmsLoginBinding((LinearLayout) rootView, inputPhone, inputSmsEmail,
          layoutPhone, layoutSmsEmail);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
