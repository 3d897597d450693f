/*
 * Binds the resubscribe_layout view tree: a RelativeLayout root containing images, text views, an
 * inner layout, a plain overlay View and two custom widgets. inflate builds the tree and hands it
 * to bind. bind resolves eight child IDs in a fixed order and reuses the root as
 * resubscribeLayout. It either returns a fully populated binding or throws, naming the first ID
 * not found. The fields are final and public, so callers read the views directly once bound.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewButton;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class ResubscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView resubscribeBattery;

  /**
   * Fields typed with custom widget classes require the views under those IDs to be instances of
   * them; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final BoldHebrewButton resubscribeButton;

  @NonNull
  public final TextView resubscribeClose;

  @NonNull
  public final ImageView resubscribeIcon;

  @NonNull
  public final RelativeLayout resubscribeInnerLayout;

  /**
   * Same object as getRoot(), not a separate child view.
   */
  @NonNull
  public final RelativeLayout resubscribeLayout;

  /**
   * Declared only as View, so any view type under resubscribe_over_layout is accepted.
   */
  @NonNull
  public final View resubscribeOverLayout;

  @NonNull
  public final TextView resubscribeText1;

  @NonNull
  public final BoldHebrewCheckTextView resubscribeText2;

  private ResubscribeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView resubscribeBattery, @NonNull BoldHebrewButton resubscribeButton,
      @NonNull TextView resubscribeClose, @NonNull ImageView resubscribeIcon,
      @NonNull RelativeLayout resubscribeInnerLayout, @NonNull RelativeLayout resubscribeLayout,
      @NonNull View resubscribeOverLayout, @NonNull TextView resubscribeText1,
      @NonNull BoldHebrewCheckTextView resubscribeText2) {
    this.rootView = rootView;
    this.resubscribeBattery = resubscribeBattery;
    this.resubscribeButton = resubscribeButton;
    this.resubscribeClose = resubscribeClose;
    this.resubscribeIcon = resubscribeIcon;
    this.resubscribeInnerLayout = resubscribeInnerLayout;
    this.resubscribeLayout = resubscribeLayout;
    this.resubscribeOverLayout = resubscribeOverLayout;
    this.resubscribeText1 = resubscribeText1;
    this.resubscribeText2 = resubscribeText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching is under this method's control. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.resubscribe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResubscribeLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the throw below can report it.
    int id;
    // Leaving this block by break means a lookup failed. For example, if resubscribe_close is
    // missing, battery and button are found first, id stays at R.id.resubscribe_close, the
    // exception names that resource, and no later ID is checked.
    missingId: {
      id = R.id.resubscribe_battery;
      ImageView resubscribeBattery = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeBattery == null) {
        break missingId;
      }

      id = R.id.resubscribe_button;
      BoldHebrewButton resubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeButton == null) {
        break missingId;
      }

      id = R.id.resubscribe_close;
      TextView resubscribeClose = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeClose == null) {
        break missingId;
      }

      id = R.id.resubscribe_icon;
      ImageView resubscribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeIcon == null) {
        break missingId;
      }

      id = R.id.resubscribe_inner_layout;
      RelativeLayout resubscribeInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeInnerLayout == null) {
        break missingId;
      }

      // No lookup here, so id is not reassigned. A non-RelativeLayout root fails with
      // ClassCastException instead of the missing-view exception.
      RelativeLayout resubscribeLayout = (RelativeLayout) rootView;

      id = R.id.resubscribe_over_layout;
      View resubscribeOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeOverLayout == null) {
        break missingId;
      }

      id = R.id.resubscribe_text_1;
      TextView resubscribeText1 = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeText1 == null) {
        break missingId;
      }

      id = R.id.resubscribe_text_2;
      BoldHebrewCheckTextView resubscribeText2 = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeText2 == null) {
        break missingId;
      }

      return new ResubscribeLayoutBinding((RelativeLayout) rootView, resubscribeBattery,
          resubscribeButton, resubscribeClose, resubscribeIcon, resubscribeInnerLayout,
          resubscribeLayout, resubscribeOverLayout, resubscribeText1, resubscribeText2);
    }
    // The message carries the full resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
