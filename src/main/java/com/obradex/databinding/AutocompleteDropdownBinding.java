/*
 * Binds the autocomplete_dropdown layout, whose root is itself a TextView with no children to look
 * up. The inflate overloads create that view and pass it to bind, which wraps it twice, as
 * rootView and as textAutocomplete.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obradex.R;

public final class AutocompleteDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textAutocomplete;

  private AutocompleteDropdownBinding(@NonNull TextView rootView,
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
  public static AutocompleteDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.autocomplete_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteDropdownBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; there is no id lookup, so nothing else can be reported
    // missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up as the same TextView; a root of another view class throws
    // ClassCastException here.
    TextView textAutocomplete = (TextView) rootView;

    return new AutocompleteDropdownBinding((TextView) rootView, textAutocomplete);
  }
}
