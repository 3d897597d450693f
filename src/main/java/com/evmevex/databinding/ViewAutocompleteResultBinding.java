/*
 * Binds a layout whose root is itself a single TextView, so there are no child lookups and no
 * missing-view path. inflate builds the view and bind wraps it.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmevex.R;

public final class ViewAutocompleteResultBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textAutocomplete;

  private ViewAutocompleteResultBinding(@NonNull TextView rootView,
      @NonNull TextView textAutocomplete) {
    this.rootView = rootView;
    this.textAutocomplete = textAutocomplete;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutocompleteResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutocompleteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below attaches the view only when requested and needs a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.view_autocomplete_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutocompleteResultBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked here, and it is reported
    // under the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textAutocomplete is the root cast to TextView, so this field and getRoot return the same
    // object; another view class throws ClassCastException.
    TextView textAutocomplete = (TextView) rootView;

    return new ViewAutocompleteResultBinding((TextView) rootView, textAutocomplete);
  }
}
