/*
 * Binds the layout_darkmode_popup view tree to typed fields: a ConstraintLayout root with title
 * and body text, one BoldHebrewCheckTextView button, a back image, a main image, a guideline and
 * an inner RelativeLayout. The inflate overloads create the tree and pass it to bind. bind fetches
 * the children by id one after another and either returns a complete instance or throws, naming
 * the first missing id. Fields are final and assigned once in the private constructor.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class LayoutDarkmodePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BoldHebrewCheckTextView darkModePopupButton;

  /**
   * This is the root itself, not a child: bind passes the same cast view here and as rootView.
   */
  @NonNull
  public final ConstraintLayout darkModePopupLayout;

  @NonNull
  public final TextView darkModePopupTextText;

  @NonNull
  public final BoldHebrewCheckTextView darkModePopupTitleText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutDarkModePopupInner;

  /**
   * The constructor is private, so instances come only from bind, after each view has been found.
   */
  private LayoutDarkmodePopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull BoldHebrewCheckTextView darkModePopupButton,
      @NonNull ConstraintLayout darkModePopupLayout, @NonNull TextView darkModePopupTextText,
      @NonNull BoldHebrewCheckTextView darkModePopupTitleText, @NonNull Guideline guideline,
      @NonNull ImageView image, @NonNull RelativeLayout layoutDarkModePopupInner) {
    this.rootView = rootView;
    this.back = back;
    this.darkModePopupButton = darkModePopupButton;
    this.darkModePopupLayout = darkModePopupLayout;
    this.darkModePopupTextText = darkModePopupTextText;
    this.darkModePopupTitleText = darkModePopupTitleText;
    this.guideline = guideline;
    this.image = image;
    this.layoutDarkModePopupInner = layoutDarkModePopupInner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDarkmodePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDarkmodePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only provides layout params; attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_darkmode_popup, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children in the order below and stops at the first null, so when several are
   * absent only the earliest is named.
   */
  @NonNull
  public static LayoutDarkmodePopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.darkMode_popup_button;
      BoldHebrewCheckTextView darkModePopupButton = ViewBindings.findChildViewById(rootView, id);
      if (darkModePopupButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, and this comes early in the order: a root that is not a
      // ConstraintLayout throws ClassCastException after only the back and button lookups.
      ConstraintLayout darkModePopupLayout = (ConstraintLayout) rootView;

      id = R.id.darkMode_popup_text_text;
      TextView darkModePopupTextText = ViewBindings.findChildViewById(rootView, id);
      if (darkModePopupTextText == null) {
        break missingId;
      }

      id = R.id.darkMode_popup_title_text;
      BoldHebrewCheckTextView darkModePopupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (darkModePopupTitleText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_darkMode_popup_inner;
      RelativeLayout layoutDarkModePopupInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutDarkModePopupInner == null) {
        break missingId;
      }

      return new LayoutDarkmodePopupBinding((ConstraintLayout) rootView, back, darkModePopupButton,
          darkModePopupLayout, darkModePopupTextText, darkModePopupTitleText, guideline, image,
          layoutDarkModePopupInner);
    }
    // For example, if guideline is absent, id still holds R.id.guideline, and getResourceName
    // expands it to the package:type/entry name printed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
