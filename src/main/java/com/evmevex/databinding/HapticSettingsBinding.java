/*
 * Binds the haptic settings layout: a RelativeLayout root that is also exposed as hapticLayout,
 * holding a section layout, a name view and a Switch. inflate creates the tree and passes it to
 * bind. bind casts the root first, then looks up the three ids in order and stops at the first one
 * missing.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class HapticSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root object itself, so hapticLayout and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout hapticLayout;

  @NonNull
  public final RelativeLayout hapticSectionLayout;

  @NonNull
  public final BoldHebrewCheckTextView hapticSectionName;

  @NonNull
  public final Switch hapticSectionSwitch;

  private HapticSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout hapticLayout, @NonNull RelativeLayout hapticSectionLayout,
      @NonNull BoldHebrewCheckTextView hapticSectionName, @NonNull Switch hapticSectionSwitch) {
    this.rootView = rootView;
    this.hapticLayout = hapticLayout;
    this.hapticSectionLayout = hapticSectionLayout;
    this.hapticSectionName = hapticSectionName;
    this.hapticSectionSwitch = hapticSectionSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HapticSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HapticSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so root is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.haptic_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HapticSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the first missing view.
    int id;
    // Every break follows an assignment to id, so id is always set when the error path uses it.
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if child views are also missing.
      RelativeLayout hapticLayout = (RelativeLayout) rootView;

      id = R.id.haptic_section_layout;
      RelativeLayout hapticSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (hapticSectionLayout == null) {
        break missingId;
      }

      id = R.id.haptic_section_name;
      // The result is cast to the declared class on assignment; a view with this id but another
      // class throws ClassCastException.
      BoldHebrewCheckTextView hapticSectionName = ViewBindings.findChildViewById(rootView, id);
      if (hapticSectionName == null) {
        break missingId;
      }

      id = R.id.haptic_section_switch;
      // android.widget.Switch is required here; a view of an unrelated class under this id throws
      // ClassCastException instead of the missing-view error.
      Switch hapticSectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hapticSectionSwitch == null) {
        break missingId;
      }

      return new HapticSettingsBinding((RelativeLayout) rootView, hapticLayout,
          hapticSectionLayout, hapticSectionName, hapticSectionSwitch);
    }
    // id names whichever of the three child lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
