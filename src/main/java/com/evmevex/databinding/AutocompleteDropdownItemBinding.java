/*
 * Binds the autocomplete_dropdown_item layout, whose root is a single CheckedTextView that bind
 * treats as the whole layout. The binding holds that one view under two names, so getRoot and
 * text1 return the same object. bind does no id lookups and therefore never produces a
 * missing-view message.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmevex.R;

public final class AutocompleteDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private AutocompleteDropdownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.autocomplete_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteDropdownItemBinding bind(@NonNull View rootView) {
    // An explicit check takes the place of the lookup failures in larger bindings: a null root
    // throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new AutocompleteDropdownItemBinding((CheckedTextView) rootView, text1);
  }
}
