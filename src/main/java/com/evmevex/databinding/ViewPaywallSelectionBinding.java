package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmevex.R;

/**
 * Binding for R.layout.view_paywall_selection, one payment option of the article paywall,
 * included once for the monthly and once for the yearly offer. No inner view is read, so it keeps
 * only the root.
 */
public final class ViewPaywallSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewPaywallSelectionBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaywallSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaywallSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this root. With attachToRoot true, inflate would hand
    // back the parent.
    View root = inflater.inflate(R.layout.view_paywall_selection, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaywallSelectionBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds. Without it a null root would produce a binding whose
    // getRoot() is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RelativeLayout.
    return new ViewPaywallSelectionBinding((RelativeLayout) rootView);
  }
}
