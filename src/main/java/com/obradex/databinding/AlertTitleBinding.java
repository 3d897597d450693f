/*
 * Binds the alert_title layout, a RelativeLayout root holding a single BoldHebrewCheckTextView
 * with the title id. Callers inflate it through either inflate overload or pass an existing view
 * to bind, then read the title field; getRoot returns the root.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class AlertTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView title;

  private AlertTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no layout parameters from a parent and must be
    // added to a view tree by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AlertTitleBinding((RelativeLayout) rootView, title);
    }
    // Reached only by break, when the title lookup returned null; the resource name of id makes up
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
