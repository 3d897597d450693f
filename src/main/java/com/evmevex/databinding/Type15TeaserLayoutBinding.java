/*
 * Binds the views of the type_15_teaser_layout resource, whose root is a LinearLayout, to typed
 * fields for a video view, a main image, title and credit text views, a credit row and an inner
 * relative layout. The one-argument inflate delegates to the three-argument one, which inflates
 * the resource and passes the root to bind. bind looks up the six children in a fixed order,
 * builds the binding only when every lookup succeeds, and otherwise throws, naming the first
 * absent id.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class Type15TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView VideoView;

  @NonNull
  public final LinearLayout creditDateLiveLayout;

  @NonNull
  public final BoldHebrewCheckTextView mainCredit;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  @NonNull
  public final RelativeLayout type15Layout;

  private Type15TeaserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VideoView VideoView, @NonNull LinearLayout creditDateLiveLayout,
      @NonNull BoldHebrewCheckTextView mainCredit, @NonNull ImageView mainImage,
      @NonNull BoldHebrewCheckTextView mainTitle, @NonNull RelativeLayout type15Layout) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.creditDateLiveLayout = creditDateLiveLayout;
    this.mainCredit = mainCredit;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.type15Layout = type15Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type15TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type15TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to generate layout params for the root. Attachment is done
    // by the addView that follows, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.type_15_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type15TeaserLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break on null leaves it pointing at the first missing
    // view. For example, if only type_15_layout is missing, all five earlier lookups succeed, the
    // last one breaks, and the message names type_15_layout.
    missingId: {
      id = R.id.VideoView;
      VideoView VideoView = ViewBindings.findChildViewById(rootView, id);
      if (VideoView == null) {
        break missingId;
      }

      id = R.id.credit_date_live_layout;
      LinearLayout creditDateLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditDateLiveLayout == null) {
        break missingId;
      }

      id = R.id.main_credit;
      BoldHebrewCheckTextView mainCredit = ViewBindings.findChildViewById(rootView, id);
      if (mainCredit == null) {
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

      id = R.id.type_15_layout;
      RelativeLayout type15Layout = ViewBindings.findChildViewById(rootView, id);
      if (type15Layout == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the resource's root is a different
      // view type, before any binding is created.
      return new Type15TeaserLayoutBinding((LinearLayout) rootView, VideoView, creditDateLiveLayout,
          mainCredit, mainImage, mainTitle, type15Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports only the first missing view found in lookup order; other absent views
    // surface one at a time on later attempts.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
