/*
 * Binds the pipe_layout layout, a RelativeLayout root wrapping a single BoldHebrewCheckTextView.
 * inflate inflates detached, attaches by hand if asked, then calls bind, which checks for that one
 * child.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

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
    View root = inflater.inflate(R.layout.pipe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipeLayoutBinding bind(@NonNull View rootView) {
    // With only one lookup, the missing-view error is thrown inline rather than through a shared
    // exit.
    int id = R.id.pipe;
    BoldHebrewCheckTextView pipe = ViewBindings.findChildViewById(rootView, id);
    if (pipe == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Stored as both rootView and pipeLayout; the cast throws ClassCastException if the root is
    // not a RelativeLayout, but only after pipe was found.
    RelativeLayout pipeLayout = (RelativeLayout) rootView;

    return new PipeLayoutBinding((RelativeLayout) rootView, pipe, pipeLayout);
  }
}
