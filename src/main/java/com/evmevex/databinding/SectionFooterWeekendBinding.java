/*
 * Wraps the section_footer_weekend layout, exposing only its root LinearLayout through getRoot;
 * both inflate overloads end in bind.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmevex.R;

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
    // attachToRoot false keeps the returned view as the layout root; addView below attaches it
    // only when asked, with a non-null parent.
    View root = inflater.inflate(R.layout.section_footer_weekend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionFooterWeekendBinding bind(@NonNull View rootView) {
    // Since there are no children to look up, this explicit check is what rejects a null root;
    // casting null alone would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SectionFooterWeekendBinding((LinearLayout) rootView);
  }
}
