/*
 * Wraps the views of the article_comment_popup layout in one object whose public final fields give
 * typed access to each child, so callers skip repeated lookups. Callers get an instance by
 * inflating the layout through either inflate overload, which ends in bind, or by passing an
 * already inflated root straight to bind. bind resolves every required child in a fixed order and
 * then either constructs the binding or throws a NullPointerException naming the first view it
 * could not find. The fields never change after construction.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewButton;
import com.tm.custom.BoldHebrewCheckTextView;

public final class ArticleCommentPopupBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot, while commentPopupLayout
   * refers to this same view object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final RelativeLayout commentPopupLayout;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final EditText email;

  @NonNull
  public final BoldHebrewButton informButton;

  @NonNull
  public final BoldHebrewButton noButton;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final BoldHebrewCheckTextView title;

  @NonNull
  public final TextView validator;

  private ArticleCommentPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttons, @NonNull RelativeLayout commentPopupLayout,
      @NonNull TextView disclaimer, @NonNull EditText email, @NonNull BoldHebrewButton informButton,
      @NonNull BoldHebrewButton noButton, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull BoldHebrewCheckTextView title, @NonNull TextView validator) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.commentPopupLayout = commentPopupLayout;
    this.disclaimer = disclaimer;
    this.email = email;
    this.informButton = informButton;
    this.noButton = noButton;
    this.text1 = text1;
    this.text2 = text2;
    this.title = title;
    this.validator = validator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCommentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCommentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent only supplies layout params, and
    // attaches by hand below; this way bind always receives the inflated root rather than the
    // parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.article_comment_popup, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCommentPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the missing view's id, and
    // only a full pass reaches the return. Lookups run in field order, so when several views are
    // absent the first one is reported, for example buttons before email.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // commentPopupLayout is the root itself, so it is cast rather than looked up. A root that is
      // not a RelativeLayout fails here with ClassCastException instead of the missing-view
      // message.
      RelativeLayout commentPopupLayout = (RelativeLayout) rootView;

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.inform_button;
      BoldHebrewButton informButton = ViewBindings.findChildViewById(rootView, id);
      if (informButton == null) {
        break missingId;
      }

      id = R.id.no_button;
      BoldHebrewButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validator;
      TextView validator = ViewBindings.findChildViewById(rootView, id);
      if (validator == null) {
        break missingId;
      }

      return new ArticleCommentPopupBinding((RelativeLayout) rootView, buttons,
          commentPopupLayout, disclaimer, email, informButton, noButton, text1, text2, title,
          validator);
    }
    // Turns the failing numeric id into its resource name, for example "com.evmevex:id/email",
    // so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
