/*
 * Gives typed access to the article_comment_popup layout: a RelativeLayout root with a button row,
 * two BoldHebrewButton fields, an email EditText, a BoldHebrewCheckTextView title and four
 * TextViews. bind checks nine child ids one after another and stops at the first that cannot be
 * found, throwing with its resource name. Only when all nine are present does it build the
 * binding. The root is exposed twice, through getRoot and as commentPopupLayout, and all fields
 * are final, so a binding does not change after bind.
 */
package com.obradex.databinding;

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

import com.obradex.R;
import com.renvevik.custom.BoldHebrewButton;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class ArticleCommentPopupBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null.
   */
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
    // The root is inflated unattached; with attachToParent set, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.article_comment_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCommentPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // Taken from the root, not looked up: findChildViewById searches only beneath rootView, so
      // the popup layout itself is the cast root.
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

      // The two buttons are read as BoldHebrewButton; a view with this id of another class makes
      // the assignment fail with ClassCastException.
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

      // validator is the last check, so it is reported only when all eight views before it were
      // found.
      id = R.id.validator;
      TextView validator = ViewBindings.findChildViewById(rootView, id);
      if (validator == null) {
        break missingId;
      }

      return new ArticleCommentPopupBinding((RelativeLayout) rootView, buttons, commentPopupLayout,
          disclaimer, email, informButton, noButton, text1, text2, title, validator);
    }
    // Example: if text2 alone is absent, the lookups for buttons through text1 succeed, id is left
    // at text2's id, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
