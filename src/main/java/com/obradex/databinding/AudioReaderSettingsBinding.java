/*
 * Exposes the audio_reader_settings layout through a binding whose RelativeLayout root is also the
 * audioReaderLayout field. bind casts the root, then resolves the section name text, the Switch
 * and the haptic section layout by id. It throws a NullPointerException naming the first of these
 * it cannot find. The inflate overloads create the root from the layout and forward to bind; bind
 * alone serves a view already inflated.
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

public final class AudioReaderSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout audioReaderLayout;

  @NonNull
  public final BoldHebrewCheckTextView audioReaderSectionName;

  @NonNull
  public final Switch audioReaderSwitch;

  @NonNull
  public final RelativeLayout hapticSectionLayout;

  private AudioReaderSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout audioReaderLayout,
      @NonNull BoldHebrewCheckTextView audioReaderSectionName, @NonNull Switch audioReaderSwitch,
      @NonNull RelativeLayout hapticSectionLayout) {
    this.rootView = rootView;
    this.audioReaderLayout = audioReaderLayout;
    this.audioReaderSectionName = audioReaderSectionName;
    this.audioReaderSwitch = audioReaderSwitch;
    this.hapticSectionLayout = hapticSectionLayout;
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
    View root = inflater.inflate(R.layout.audio_reader_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioReaderSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast runs before id is first assigned; this compiles because every break below comes
      // after an assignment, so id is always set when the exception path reads it.
      RelativeLayout audioReaderLayout = (RelativeLayout) rootView;

      id = R.id.audio_reader_section_name;
      BoldHebrewCheckTextView audioReaderSectionName = ViewBindings.findChildViewById(rootView, id);
      if (audioReaderSectionName == null) {
        break missingId;
      }

      id = R.id.audio_reader_switch;
      // Typed as the platform Switch; a view with this id of another class fails the assignment
      // with ClassCastException.
      Switch audioReaderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioReaderSwitch == null) {
        break missingId;
      }

      id = R.id.haptic_section_layout;
      // hapticSectionLayout is a child found by id, so a root holding only the first two children
      // still fails here.
      RelativeLayout hapticSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (hapticSectionLayout == null) {
        break missingId;
      }

      return new AudioReaderSettingsBinding((RelativeLayout) rootView, audioReaderLayout,
          audioReaderSectionName, audioReaderSwitch, hapticSectionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
