/*
 * Binds the author autocomplete row, a ConstraintLayout root with an image and a text view.
 * inflate builds the tree from the layout resource and passes it to bind. bind resolves the image
 * first and then the text, and returns a binding holding both with the root. It throws a
 * NullPointerException naming the first of the two that is absent.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class ViewAutocompleteAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textAutocomplete;

  private ViewAutocompleteAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView textAutocomplete) {
    this.rootView = rootView;
    this.image = image;
    this.textAutocomplete = textAutocomplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutocompleteAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutocompleteAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below attaches the root when asked,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.view_autocomplete_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutocompleteAuthorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Either failed lookup breaks to the error path after this block, which skips the constructor.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This runs only after image was found, so when both views are missing the message names
      // image, never text_autocomplete.
      id = R.id.text_autocomplete;
      TextView textAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (textAutocomplete == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ViewAutocompleteAuthorBinding((ConstraintLayout) rootView, image,
          textAutocomplete);
    }
    // id still holds the failed lookup, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
