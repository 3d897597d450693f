/*
 * Binds the `fragment_section_page_compose` layout, a `FrameLayout` root holding one
 * `ComposeView`. `inflate` builds the tree and passes the root to `bind`, which performs a single
 * lookup.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;

public final class FragmentSectionPageComposeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeFragment;

  private FragmentSectionPageComposeBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeFragment) {
    this.rootView = rootView;
    this.composeFragment = composeFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionPageComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionPageComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only for layout params keeps the returned view as this layout's root.
    // With attach true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_section_page_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionPageComposeBinding bind(@NonNull View rootView) {
    // With just one required view, a direct check replaces the labeled block used where several
    // lookups share one error path.
    int id = R.id.compose_fragment;
    ComposeView composeFragment = ViewBindings.findChildViewById(rootView, id);
    if (composeFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root, throwing `ClassCastException` if `bind` was handed a view that is not a
    // `FrameLayout`.
    return new FragmentSectionPageComposeBinding((FrameLayout) rootView, composeFragment);
  }
}
