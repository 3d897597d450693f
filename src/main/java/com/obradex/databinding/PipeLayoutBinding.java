/*
 * Binds pipe_layout, a RelativeLayout root holding one required text view. bind looks that view up
 * and returns the binding, or throws naming it; pipeLayout and getRoot are the same root.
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

public final class PipeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView pipe;

  @NonNull
  public final RelativeLayout pipeLayout;

  private PipeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView pipe, @NonNull RelativeLayout pipeLayout) {
    this.rootView = rootView;
    this.pipe = pipe;
    this.pipeLayout = pipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PipeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pipe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so a break leaves id at R.id.pipe.
    missingId: {
      id = R.id.pipe;
      BoldHebrewCheckTextView pipe = ViewBindings.findChildViewById(rootView, id);
      if (pipe == null) {
        break missingId;
      }

      // Cast rather than looked up; a root of another class throws ClassCastException instead of
      // the missing-view error.
      RelativeLayout pipeLayout = (RelativeLayout) rootView;

      return new PipeLayoutBinding((RelativeLayout) rootView, pipe, pipeLayout);
    }
    // getResourceName turns the id into a name ending in id/pipe for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
