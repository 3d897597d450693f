package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evmevex.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds typed references to the id'd views of the fragment_pre_login layout, whose root is a ConstraintLayout.
 */
public final class FragmentPreLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout layoutEmail;

  private FragmentPreLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext, @NonNull ConstraintLayout constraintLayout, @NonNull TextInputEditText inputEmail, @NonNull TextInputLayout layoutEmail) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.constraintLayout = constraintLayout;
    this.inputEmail = inputEmail;
    this.layoutEmail = layoutEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent that inflate
    // would return when attaching.
    View root = inflater.inflate(R.layout.fragment_pre_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view by id; the first one missing throws, naming its id.
   */
  @NonNull
  public static FragmentPreLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order and stop at the first miss, so only that id appears in the
      // message.
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // constraintLayout is the root, cast instead of looked up since findChildViewById never
      // matches the root. It and getRoot() are the same object.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.input_email;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.layout_email;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPreLoginBinding((ConstraintLayout) rootView, buttonNext, constraintLayout, inputEmail, layoutEmail);
    }
    // The name has the form package:id/entry, for example "...:id/layout_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
