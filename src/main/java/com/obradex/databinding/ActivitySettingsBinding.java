/*
 * Binds the activity_settings layout to typed references: a RelativeLayout root, six children
 * found by ID, and settingsLayout, which is the root itself. Both inflate overloads produce the
 * tree and delegate to bind. bind checks back, blue_background, fragment_layout, page_header,
 * settings_page_header_line and title in that order, and throws with the resource name of the
 * first one it cannot find.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView blueBackground;

  @NonNull
  public final RelativeLayout fragmentLayout;

  @NonNull
  public final RelativeLayout pageHeader;

  /**
   * Not looked up: bind stores the root here, so this field and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout settingsLayout;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View settingsPageHeaderLine;

  /**
   * R.id.title is one shared constant, but bind searches only this tree, so views with the same ID
   * in other layouts do not interfere.
   */
  @NonNull
  public final BoldHebrewCheckTextView title;

  /**
   * Private; reached only from bind after all six lookups returned non-null.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView blueBackground, @NonNull RelativeLayout fragmentLayout,
      @NonNull RelativeLayout pageHeader, @NonNull RelativeLayout settingsLayout,
      @NonNull View settingsPageHeaderLine, @NonNull BoldHebrewCheckTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.blueBackground = blueBackground;
    this.fragmentLayout = fragmentLayout;
    this.pageHeader = pageHeader;
    this.settingsLayout = settingsLayout;
    this.settingsPageHeaderLine = settingsPageHeaderLine;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. If attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block gives every failed lookup one exit to the error code. Falling through to
    // the return means all six were found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blue_background;
      ImageView blueBackground = ViewBindings.findChildViewById(rootView, id);
      if (blueBackground == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      RelativeLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.page_header;
      RelativeLayout pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      // This cast does not change id, so a ClassCastException here is not reported as a missing
      // ID.
      RelativeLayout settingsLayout = (RelativeLayout) rootView;

      id = R.id.settings_page_header_line;
      View settingsPageHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (settingsPageHeaderLine == null) {
        break missingId;
      }

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((RelativeLayout) rootView, back, blueBackground,
          fragmentLayout, pageHeader, settingsLayout, settingsPageHeaderLine, title);
    }
    // Example: if only settings_page_header_line is absent, the first four lookups and the root
    // cast pass, and id here is R.id.settings_page_header_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
