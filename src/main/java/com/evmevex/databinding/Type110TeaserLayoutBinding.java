/*
 * Binds type_110_teaser_layout, a LinearLayout root around a RelativeLayout teaser block that
 * holds a VideoView, an ImageView, text views and a LinearLayout row. The inflate overloads create
 * the tree and hand it to bind. bind finds seven required children in order, stops at the first
 * absent one and reports its id in a NullPointerException. Unlike the type 10 binding, the
 * type-specific layout here is a separate child, not the root.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class Type110TeaserLayoutBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, and bind casts the passed root to it. Binding a tree whose root has
   * another type therefore throws ClassCastException, after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView VideoView;

  /**
   * This is a LinearLayout here, while the same id is bound as a RelativeLayout in the type 10
   * binding. The field type has to match the view that this layout declares for the id, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout creditDateLiveLayout;

  @NonNull
  public final BoldHebrewCheckTextView mainCredit;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView mainImageNumber;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  @NonNull
  public final RelativeLayout type110Layout;

  private Type110TeaserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VideoView VideoView, @NonNull LinearLayout creditDateLiveLayout,
      @NonNull BoldHebrewCheckTextView mainCredit, @NonNull ImageView mainImage,
      @NonNull TextView mainImageNumber, @NonNull BoldHebrewCheckTextView mainTitle,
      @NonNull RelativeLayout type110Layout) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.creditDateLiveLayout = creditDateLiveLayout;
    this.mainCredit = mainCredit;
    this.mainImage = mainImage;
    this.mainImageNumber = mainImageNumber;
    this.mainTitle = mainTitle;
    this.type110Layout = type110Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type110TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type110TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root. With attachToParent true and
    // no parent, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.type_110_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type110TeaserLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup so the exit below knows which view was missing. For
    // example, a tree with every child present except type_110_layout gives a message naming
    // type_110_layout.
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

      id = R.id.main_image_number;
      TextView mainImageNumber = ViewBindings.findChildViewById(rootView, id);
      if (mainImageNumber == null) {
        break missingId;
      }

      id = R.id.main_title;
      BoldHebrewCheckTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.type_110_layout;
      // This layout is found as a descendant by id, rather than taken from the root as
      // type10Layout is in the type 10 binding.
      RelativeLayout type110Layout = ViewBindings.findChildViewById(rootView, id);
      if (type110Layout == null) {
        break missingId;
      }

      return new Type110TeaserLayoutBinding((LinearLayout) rootView, VideoView, creditDateLiveLayout,
          mainCredit, mainImage, mainImageNumber, mainTitle, type110Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
