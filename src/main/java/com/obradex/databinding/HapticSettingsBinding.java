/*
 * Inflates the haptic_settings layout and binds its root RelativeLayout plus three required
 * descendants: a RelativeLayout, a BoldHebrewCheckTextView and a Switch. The no-parent inflate
 * delegates to the three-argument one, which inflates and passes the root to bind. bind can also
 * be called on a view inflated elsewhere. The root appears both as rootView and as hapticLayout.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class HapticSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HapticSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.haptic_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HapticSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view error.
      RelativeLayout hapticLayout = (RelativeLayout) rootView;

      id = R.id.haptic_section_layout;
      RelativeLayout hapticSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (hapticSectionLayout == null) {
        break missingId;
      }

      id = R.id.haptic_section_name;
      BoldHebrewCheckTextView hapticSectionName = ViewBindings.findChildViewById(rootView, id);
      if (hapticSectionName == null) {
        break missingId;
      }

      id = R.id.haptic_section_switch;
      Switch hapticSectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hapticSectionSwitch == null) {
        break missingId;
      }

      return new HapticSettingsBinding((RelativeLayout) rootView, hapticLayout,
          hapticSectionLayout, hapticSectionName, hapticSectionSwitch);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, for instance one ending in id/haptic_section_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
