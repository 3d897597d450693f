/*
 * Binds the audio_reader_settings layout to typed fields along the same inflate-then-bind path.
 * Either inflate overload produces the root view and hands it to bind, which resolves three
 * children by id and wraps them together with the root. hapticLayout is not a separate view but
 * the root itself, so it and getRoot return the same object.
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

public final class AudioReaderSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout audioReaderSectionLayout;

  @NonNull
  public final BoldHebrewCheckTextView audioReaderSectionName;

  @NonNull
  public final Switch audioReaderSwitch;

  @NonNull
  public final RelativeLayout hapticLayout;

  private AudioReaderSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout audioReaderSectionLayout,
      @NonNull BoldHebrewCheckTextView audioReaderSectionName, @NonNull Switch audioReaderSwitch,
      @NonNull RelativeLayout hapticLayout) {
    this.rootView = rootView;
    this.audioReaderSectionLayout = audioReaderSectionLayout;
    this.audioReaderSectionName = audioReaderSectionName;
    this.audioReaderSwitch = audioReaderSwitch;
    this.hapticLayout = hapticLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioReaderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioReaderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The view is attached separately
    // below so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.audio_reader_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioReaderSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Three children are looked up in turn. The first null, say audio_reader_switch, skips the
    // constructor and produces "Missing required view with ID: " followed by that view's resource
    // name.
    missingId: {
      id = R.id.audio_reader_section_layout;
      RelativeLayout audioReaderSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioReaderSectionLayout == null) {
        break missingId;
      }

      id = R.id.audio_reader_section_name;
      BoldHebrewCheckTextView audioReaderSectionName = ViewBindings.findChildViewById(rootView, id);
      if (audioReaderSectionName == null) {
        break missingId;
      }

      id = R.id.audio_reader_switch;
      Switch audioReaderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioReaderSwitch == null) {
        break missingId;
      }

      // Taken from the root by cast, with no lookup, so it can never be the missing view. A root
      // of another type throws ClassCastException here, after the three lookups have passed.
      RelativeLayout hapticLayout = (RelativeLayout) rootView;

      return new AudioReaderSettingsBinding((RelativeLayout) rootView, audioReaderSectionLayout,
          audioReaderSectionName, audioReaderSwitch, hapticLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
