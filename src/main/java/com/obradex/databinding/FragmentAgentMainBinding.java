package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for R.layout.fragment_agent_main; every field is non-null because bind() throws before
 * construction if any view is absent.
 */
public final class FragmentAgentMainBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it, and agentsMainLayout refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout agentsMainLayout;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAgentMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout agentsMainLayout, @NonNull ProgressBar progressIndicator, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.agentsMainLayout = agentsMainLayout;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agent_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentMainBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the exception after the block names the first missing
    // view in the order below.
    int id;
    missingId: {
      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and never matches the root's own id, so
      // this field is the root cast. A root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout agentsMainLayout = (RelativeLayout) rootView;

      return new FragmentAgentMainBinding((RelativeLayout) rootView, agentsMainLayout, progressIndicator, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
