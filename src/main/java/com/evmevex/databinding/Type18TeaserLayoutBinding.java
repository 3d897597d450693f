/*
 * Binds the type 18 teaser view tree, rooted in a LinearLayout, to six child views that include a
 * podcast register icon and label. Both inflate overloads inflate type_18_teaser_layout and hand
 * the result to bind. bind is where every lookup and check happens. Lookups run in the order the
 * fields are declared, and the first missing id aborts binding with a NullPointerException that
 * names it.
 */
package com.evmevex.databinding;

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

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class Type18TeaserLayoutBinding implements ViewBinding {
  /**
   * This is not also exposed as a public field; getRoot is the only access to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView exclusive;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  @NonNull
  public final ImageView podcastRegisterIcon;

  @NonNull
  public final TextView podcastRegisterText;

  @NonNull
  public final RelativeLayout type18Layout;

  private Type18TeaserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BoldHebrewCheckTextView exclusive, @NonNull ImageView mainImage,
      @NonNull BoldHebrewCheckTextView mainTitle, @NonNull ImageView podcastRegisterIcon,
      @NonNull TextView podcastRegisterText, @NonNull RelativeLayout type18Layout) {
    this.rootView = rootView;
    this.exclusive = exclusive;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.podcastRegisterIcon = podcastRegisterIcon;
    this.podcastRegisterText = podcastRegisterText;
    this.type18Layout = type18Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type18TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type18TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation with addView rather than by the inflater, so root is
    // always the inflated view. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.type_18_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type18TeaserLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left set for the error below.
    int id;
    // If podcast_register_icon and podcast_register_text were both absent, only the icon's id
    // would reach the error, because the search stops there.
    missingId: {
      id = R.id.exclusive;
      BoldHebrewCheckTextView exclusive = ViewBindings.findChildViewById(rootView, id);
      if (exclusive == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.main_title;
      BoldHebrewCheckTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.podcast_register_icon;
      ImageView podcastRegisterIcon = ViewBindings.findChildViewById(rootView, id);
      if (podcastRegisterIcon == null) {
        break missingId;
      }

      id = R.id.podcast_register_text;
      TextView podcastRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (podcastRegisterText == null) {
        break missingId;
      }

      id = R.id.type_18_layout;
      RelativeLayout type18Layout = ViewBindings.findChildViewById(rootView, id);
      if (type18Layout == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a LinearLayout throws
      // ClassCastException here after all six lookups succeed.
      return new Type18TeaserLayoutBinding((LinearLayout) rootView, exclusive, mainImage, mainTitle,
          podcastRegisterIcon, podcastRegisterText, type18Layout);
    }
    // getResourceName yields the package:type/entry name of the id that broke out, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
