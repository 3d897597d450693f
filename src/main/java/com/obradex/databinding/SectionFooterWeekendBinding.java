/*
 * Binds the section_footer_weekend layout, which exposes only its LinearLayout root and has no
 * child views to look up. inflate builds the tree, and bind simply wraps the root.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obradex.R;

public final class SectionFooterWeekendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SectionFooterWeekendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionFooterWeekendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionFooterWeekendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the root is added to it here.
    View root = inflater.inflate(R.layout.section_footer_weekend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionFooterWeekendBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missingId block. The only checks are this explicit null
    // test, which throws with the message rootView, and the cast below, which throws
    // ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SectionFooterWeekendBinding((LinearLayout) rootView);
  }
}
