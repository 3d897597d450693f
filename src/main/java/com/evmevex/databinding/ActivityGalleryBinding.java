/*
 * Binds the gallery layout, rooted in a RelativeLayout, to typed view fields, among them a
 * CustomViewPager, a counter and four arrow ImageButtons. inflate builds the tree and calls bind.
 * bind requires fourteen children by id and returns a complete object or throws, naming the first
 * one absent, so every field of a returned instance is a non-null view.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.tm.custom.CustomViewPager;

/**
 * Fields are final and set once, so the object keeps pointing at the views found at bind time even
 * if the tree changes later.
 */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLine;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView counter;

  @NonNull
  public final LinearLayout counterAndArrows;

  @NonNull
  public final BoldHebrewCheckTextView galleryTitle;

  @NonNull
  public final CustomViewPager galleryViewPager;

  @NonNull
  public final BoldHebrewCheckTextView imageCaptionAndCredit;

  @NonNull
  public final RelativeLayout imageCaptionAndCreditWrapper;

  /**
   * leftArrow and leftArrow1 are looked up under separate ids and are separate views; the same
   * holds for the two right-arrow fields.
   */
  @NonNull
  public final ImageButton leftArrow;

  @NonNull
  public final ImageButton leftArrow1;

  @NonNull
  public final ImageButton rightArrow;

  @NonNull
  public final ImageButton rightArrow1;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RelativeLayout topLine;

  /**
   * Private, so instances can be made only by bind after it has found all fourteen views; the root
   * and the children are stored exactly as passed.
   */
  private ActivityGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLine, @NonNull ImageView close, @NonNull TextView counter,
      @NonNull LinearLayout counterAndArrows, @NonNull BoldHebrewCheckTextView galleryTitle,
      @NonNull CustomViewPager galleryViewPager, @NonNull BoldHebrewCheckTextView imageCaptionAndCredit,
      @NonNull RelativeLayout imageCaptionAndCreditWrapper, @NonNull ImageButton leftArrow,
      @NonNull ImageButton leftArrow1, @NonNull ImageButton rightArrow,
      @NonNull ImageButton rightArrow1, @NonNull ImageView share, @NonNull RelativeLayout topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.close = close;
    this.counter = counter;
    this.counterAndArrows = counterAndArrows;
    this.galleryTitle = galleryTitle;
    this.galleryViewPager = galleryViewPager;
    this.imageCaptionAndCredit = imageCaptionAndCredit;
    this.imageCaptionAndCreditWrapper = imageCaptionAndCreditWrapper;
    this.leftArrow = leftArrow;
    this.leftArrow1 = leftArrow1;
    this.rightArrow = rightArrow;
    this.rightArrow1 = rightArrow1;
    this.share = share;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, which is passed straight to addView; with a
   * null parent and false, the view is returned unattached.
   */
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that inflate returns the gallery's own root rather
    // than the parent, keeping bind's search and final cast on the right view.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the view tree already added to
    // parent.
    return bind(root);
  }

  /**
   * A failed lookup reports only the first missing id in this order: if both galleryViewPager and
   * share are absent, the message names galleryViewPager, as it is checked earlier.
   */
  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bottom_line;
      RelativeLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counter_and_arrows;
      LinearLayout counterAndArrows = ViewBindings.findChildViewById(rootView, id);
      if (counterAndArrows == null) {
        break missingId;
      }

      id = R.id.gallery_title;
      BoldHebrewCheckTextView galleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryTitle == null) {
        break missingId;
      }

      id = R.id.galleryViewPager;
      // The lookup's type comes from the assignment, so a view under this id that is not a
      // CustomViewPager throws ClassCastException rather than leaving the block.
      CustomViewPager galleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewPager == null) {
        break missingId;
      }

      id = R.id.image_caption_and_credit;
      BoldHebrewCheckTextView imageCaptionAndCredit = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptionAndCredit == null) {
        break missingId;
      }

      id = R.id.image_caption_and_credit_wrapper;
      RelativeLayout imageCaptionAndCreditWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptionAndCreditWrapper == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageButton leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.left_arrow1;
      ImageButton leftArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow1 == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageButton rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow1;
      ImageButton rightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow1 == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.top_line;
      RelativeLayout topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast here, after every child has been found, so a root that is not a
      // RelativeLayout surfaces as ClassCastException only when all fourteen lookups succeed.
      return new ActivityGalleryBinding((RelativeLayout) rootView, bottomLine, close, counter,
          counterAndArrows, galleryTitle, galleryViewPager, imageCaptionAndCredit,
          imageCaptionAndCreditWrapper, leftArrow, leftArrow1, rightArrow, rightArrow1, share,
          topLine);
    }
    // getResourceName expands the saved integer id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
