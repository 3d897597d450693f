/*
 * Holds typed references to the views of the activity_mail_confirmation layout, so callers can
 * reach them without their own ID lookups. Both inflate overloads build the tree and pass its root
 * to bind, which finds each required child and hands them all to the private constructor. bind can
 * also be called directly on a tree built elsewhere. Every field is final and set once, so a
 * binding stays tied to the one tree it was built from. The root must be a RelativeLayout that
 * contains all fifteen looked-up IDs, or bind throws.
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
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class ActivityMailConfirmationBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; it is the same object that
   * mailConfirmationLayout holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView astro;

  @NonNull
  public final TextView firstNum;

  @NonNull
  public final RelativeLayout firstStageLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView firstTextMail;

  @NonNull
  public final TextView fourthNum;

  @NonNull
  public final RelativeLayout fourthStageLayout;

  @NonNull
  public final TextView fourthText;

  /**
   * bind does not look this up by ID: it assigns the root view itself here, so this field and
   * getRoot() refer to one object.
   */
  @NonNull
  public final RelativeLayout mailConfirmationLayout;

  @NonNull
  public final TextView secondNum;

  @NonNull
  public final RelativeLayout secondStageLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdNum;

  @NonNull
  public final RelativeLayout thirdStageLayout;

  @NonNull
  public final TextView thirdText;

  /**
   * If the view carrying R.id.title is not a BoldHebrewCheckTextView, the typed assignment in bind
   * throws ClassCastException rather than reaching the missing-ID error.
   */
  @NonNull
  public final BoldHebrewCheckTextView title;

  /**
   * Private, so instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private ActivityMailConfirmationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView astro,
      @NonNull TextView firstNum, @NonNull RelativeLayout firstStageLayout,
      @NonNull TextView firstText, @NonNull TextView firstTextMail, @NonNull TextView fourthNum,
      @NonNull RelativeLayout fourthStageLayout, @NonNull TextView fourthText,
      @NonNull RelativeLayout mailConfirmationLayout, @NonNull TextView secondNum,
      @NonNull RelativeLayout secondStageLayout, @NonNull TextView secondText,
      @NonNull TextView thirdNum, @NonNull RelativeLayout thirdStageLayout,
      @NonNull TextView thirdText, @NonNull BoldHebrewCheckTextView title) {
    this.rootView = rootView;
    this.astro = astro;
    this.firstNum = firstNum;
    this.firstStageLayout = firstStageLayout;
    this.firstText = firstText;
    this.firstTextMail = firstTextMail;
    this.fourthNum = fourthNum;
    this.fourthStageLayout = fourthStageLayout;
    this.fourthText = fourthText;
    this.mailConfirmationLayout = mailConfirmationLayout;
    this.secondNum = secondNum;
    this.secondStageLayout = secondStageLayout;
    this.secondText = secondText;
    this.thirdNum = thirdNum;
    this.thirdStageLayout = thirdStageLayout;
    this.thirdText = thirdText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no parent LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies LayoutParams for the root, and
    // attaching happens below, so the root View is always what bind receives.
    View root = inflater.inflate(R.layout.activity_mail_confirmation, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching was requested, the root is already in parent before bind runs, so it stays
    // attached even if bind then throws.
    return bind(root);
  }

  @NonNull
  public static ActivityMailConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error code after it. The
    // return inside is reached only when every lookup succeeded. id is updated before each lookup,
    // so after a break it holds the ID that was not found.
    missingId: {
      id = R.id.astro;
      // findChildViewById searches below rootView and returns null when no descendant has the ID.
      ImageView astro = ViewBindings.findChildViewById(rootView, id);
      if (astro == null) {
        break missingId;
      }

      id = R.id.first_num;
      TextView firstNum = ViewBindings.findChildViewById(rootView, id);
      if (firstNum == null) {
        break missingId;
      }

      id = R.id.first_stage_layout;
      RelativeLayout firstStageLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstStageLayout == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.first_text_mail;
      TextView firstTextMail = ViewBindings.findChildViewById(rootView, id);
      if (firstTextMail == null) {
        break missingId;
      }

      id = R.id.fourth_num;
      TextView fourthNum = ViewBindings.findChildViewById(rootView, id);
      if (fourthNum == null) {
        break missingId;
      }

      id = R.id.fourth_stage_layout;
      RelativeLayout fourthStageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthStageLayout == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its last value. A root that is not a RelativeLayout
      // fails at this cast with ClassCastException.
      RelativeLayout mailConfirmationLayout = (RelativeLayout) rootView;

      id = R.id.second_num;
      TextView secondNum = ViewBindings.findChildViewById(rootView, id);
      if (secondNum == null) {
        break missingId;
      }

      id = R.id.second_stage_layout;
      RelativeLayout secondStageLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondStageLayout == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_num;
      TextView thirdNum = ViewBindings.findChildViewById(rootView, id);
      if (thirdNum == null) {
        break missingId;
      }

      id = R.id.third_stage_layout;
      RelativeLayout thirdStageLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdStageLayout == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so that field and mailConfirmationLayout
      // hold the same object.
      return new ActivityMailConfirmationBinding((RelativeLayout) rootView, astro, firstNum,
          firstStageLayout, firstText, firstTextMail, fourthNum, fourthStageLayout, fourthText,
          mailConfirmationLayout, secondNum, secondStageLayout, secondText, thirdNum,
          thirdStageLayout, thirdText, title);
    }
    // Example: if only first_num is absent, the astro check passes, id is R.id.first_num here, and
    // getResourceName gives a package:type/entry name ending in id/first_num.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout without an expected ID fail at bind time, not later through a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
