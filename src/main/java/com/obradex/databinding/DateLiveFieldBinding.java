/*
 * Gives typed access to the views of the date_live_field layout: a RelativeLayout root holding a
 * date TextView and a live indicator made of a LinearLayout, an ImageView and a
 * BoldHebrewCheckTextView. Either inflate method builds the view tree and passes its root to bind.
 * bind looks up each child by id and builds the holder through the private constructor, so each
 * instance holds non-null references.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class DateLiveFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind assigns the one cast root to both fields.
   */
  @NonNull
  public final RelativeLayout dateLiveLayout;

  @NonNull
  public final TextView mainDate;

  @NonNull
  public final ImageView mainLiveImage;

  @NonNull
  public final LinearLayout mainLiveLayout;

  @NonNull
  public final BoldHebrewCheckTextView mainLiveText;

  private DateLiveFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dateLiveLayout, @NonNull TextView mainDate,
      @NonNull ImageView mainLiveImage, @NonNull LinearLayout mainLiveLayout,
      @NonNull BoldHebrewCheckTextView mainLiveText) {
    this.rootView = rootView;
    this.dateLiveLayout = dateLiveLayout;
    this.mainDate = mainDate;
    this.mainLiveImage = mainLiveImage;
    this.mainLiveLayout = mainLiveLayout;
    this.mainLiveText = mainLiveText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateLiveFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateLiveFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it takes parent's layout params;
    // attaching is a separate step, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.date_live_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateLiveFieldBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the first absent child;
    // lookups run date, image, layout, text, and only the first missing one is reported.
    missingId: {
      RelativeLayout dateLiveLayout = (RelativeLayout) rootView;

      id = R.id.main_date;
      TextView mainDate = ViewBindings.findChildViewById(rootView, id);
      if (mainDate == null) {
        break missingId;
      }

      id = R.id.main_live_image;
      ImageView mainLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (mainLiveImage == null) {
        break missingId;
      }

      id = R.id.main_live_layout;
      LinearLayout mainLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLiveLayout == null) {
        break missingId;
      }

      id = R.id.main_live_text;
      BoldHebrewCheckTextView mainLiveText = ViewBindings.findChildViewById(rootView, id);
      if (mainLiveText == null) {
        break missingId;
      }

      return new DateLiveFieldBinding((RelativeLayout) rootView, dateLiveLayout, mainDate,
          mainLiveImage, mainLiveLayout, mainLiveText);
    }
    // getResourceName expands the numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
