/*
 * Binds the fragment_fontsize layout to ten typed views under a RelativeLayout root. The inflate
 * overloads build the tree and pass its root to bind. bind looks up each id in field order and
 * constructs the binding only when all ten are present, otherwise throwing with the resource name
 * of the first missing id.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class FragmentFontsizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alef14;

  @NonNull
  public final TextView alef24;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup; only its presence is
   * checked. topSeparator is handled the same way.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final BoldHebrewCheckTextView fontsizeSectionName;

  /**
   * Declared as android.widget.Switch, so the view at fontsize_switch must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch fontsizeSwitch;

  @NonNull
  public final TextView sampleText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView seekbarText;

  @NonNull
  public final LinearLayout seekbarWrapper;

  @NonNull
  public final View topSeparator;

  /**
   * Private; bind is its only caller and passes the views in field order after all lookups
   * succeed.
   */
  private FragmentFontsizeBinding(@NonNull RelativeLayout rootView, @NonNull TextView alef14,
      @NonNull TextView alef24, @NonNull View bottomSeparator,
      @NonNull BoldHebrewCheckTextView fontsizeSectionName, @NonNull Switch fontsizeSwitch,
      @NonNull TextView sampleText, @NonNull SeekBar seekBar, @NonNull TextView seekbarText,
      @NonNull LinearLayout seekbarWrapper, @NonNull View topSeparator) {
    this.rootView = rootView;
    this.alef14 = alef14;
    this.alef24 = alef24;
    this.bottomSeparator = bottomSeparator;
    this.fontsizeSectionName = fontsizeSectionName;
    this.fontsizeSwitch = fontsizeSwitch;
    this.sampleText = sampleText;
    this.seekBar = seekBar;
    this.seekbarText = seekbarText;
    this.seekbarWrapper = seekbarWrapper;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontsizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned to bind; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_fontsize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontsizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.alef14;
      TextView alef14 = ViewBindings.findChildViewById(rootView, id);
      if (alef14 == null) {
        break missingId;
      }

      id = R.id.alef24;
      TextView alef24 = ViewBindings.findChildViewById(rootView, id);
      if (alef24 == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.fontsize_section_name;
      BoldHebrewCheckTextView fontsizeSectionName = ViewBindings.findChildViewById(rootView, id);
      if (fontsizeSectionName == null) {
        break missingId;
      }

      id = R.id.fontsize_switch;
      Switch fontsizeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fontsizeSwitch == null) {
        break missingId;
      }

      id = R.id.sample_text;
      TextView sampleText = ViewBindings.findChildViewById(rootView, id);
      if (sampleText == null) {
        break missingId;
      }

      // This id is spelled seekBar in camel case while its neighbours use snake_case, so it must
      // match the layout's id exactly.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekbar_text;
      TextView seekbarText = ViewBindings.findChildViewById(rootView, id);
      if (seekbarText == null) {
        break missingId;
      }

      id = R.id.seekbar_wrapper;
      LinearLayout seekbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (seekbarWrapper == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all ten lookups, so a root of another type fails only
      // once every child was found.
      return new FragmentFontsizeBinding((RelativeLayout) rootView, alef14, alef24, bottomSeparator,
          fontsizeSectionName, fontsizeSwitch, sampleText, seekBar, seekbarText, seekbarWrapper,
          topSeparator);
    }
    // After a break, id still holds the failed lookup's value, which getResourceName turns into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
