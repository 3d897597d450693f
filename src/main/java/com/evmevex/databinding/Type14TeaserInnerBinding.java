/*
 * Binds the views of the type_14_teaser_inner resource to typed fields: a video view, a main
 * image, title and credit text views and a credit row. The root RelativeLayout is also exposed as
 * typeDoubleInnerLayout. The one-argument inflate delegates to the three-argument one, which
 * inflates the resource and passes the root to bind. bind resolves the five children by id in a
 * fixed order and throws on the first one it cannot find.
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

public final class Type14TeaserInnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final RelativeLayout typeDoubleInnerLayout;

  private Type14TeaserInnerBinding(@NonNull RelativeLayout rootView, @NonNull VideoView VideoView,
      @NonNull LinearLayout creditDateLiveLayout, @NonNull BoldHebrewCheckTextView mainCredit,
      @NonNull ImageView mainImage, @NonNull BoldHebrewCheckTextView mainTitle,
      @NonNull RelativeLayout typeDoubleInnerLayout) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.creditDateLiveLayout = creditDateLiveLayout;
    this.mainCredit = mainCredit;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.typeDoubleInnerLayout = typeDoubleInnerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type14TeaserInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type14TeaserInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, with attachment done
    // separately. A true attachToParent with a null parent would reach addView on null.
    View root = inflater.inflate(R.layout.type_14_teaser_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type14TeaserInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means the break carries the id of the failing lookup out of
    // the block. For example, if main_image is missing, the first three lookups succeed, the
    // fourth breaks, and the message names main_image while main_title is never checked.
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

      // The root is bound by cast, so id keeps the last looked-up value and no null check is
      // needed. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout typeDoubleInnerLayout = (RelativeLayout) rootView;

      // rootView and typeDoubleInnerLayout receive the same object, so getRoot and
      // typeDoubleInnerLayout refer to one view.
      return new Type14TeaserInnerBinding((RelativeLayout) rootView, VideoView, creditDateLiveLayout,
          mainCredit, mainImage, mainTitle, typeDoubleInnerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
