/*
 * Binds the fragment_sms_login layout to typed fields. Either inflate method builds the tree and
 * calls bind, which finds 13 required children by ID and passes them, with the root
 * RelativeLayout, to the private constructor. The fields include five abuse-prefixed views,
 * inputCode with its TextInputLayout layoutCode, number, grayLayout, button and toolbar, and
 * callers read them directly after binding. Any missing child stops binding with an exception
 * naming its resource.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class FragmentSmsLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView abuseClose;

  @NonNull
  public final ImageView abuseExmark;

  @NonNull
  public final RelativeLayout abuseLayout;

  @NonNull
  public final TextView abuseText;

  @NonNull
  public final BoldHebrewCheckTextView abuseTitle;

  @NonNull
  public final ImageView button;

  @NonNull
  public final TextView didNotArriveAction;

  /**
   * Typed only as View, so a view of any class with this ID binds, and callers get no
   * type-specific methods.
   */
  @NonNull
  public final View grayLayout;

  /**
   * layoutCode is a separate lookup, so the edit text and its layout are bound independently of
   * each other.
   */
  @NonNull
  public final TextInputEditText inputCode;

  @NonNull
  public final TextInputLayout layoutCode;

  @NonNull
  public final TextView number;

  /**
   * Typed TextView here, while the other bindings shown use BoldHebrewCheckTextView for their
   * title. bind assigns the R.id.title lookup to this type, so any view that is a TextView binds.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the 13 children and the root as given; bind has already ruled out nulls.
   */
  private FragmentSmsLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView abuseClose,
      @NonNull ImageView abuseExmark, @NonNull RelativeLayout abuseLayout,
      @NonNull TextView abuseText, @NonNull BoldHebrewCheckTextView abuseTitle,
      @NonNull ImageView button, @NonNull TextView didNotArriveAction, @NonNull View grayLayout,
      @NonNull TextInputEditText inputCode, @NonNull TextInputLayout layoutCode,
      @NonNull TextView number, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.abuseClose = abuseClose;
    this.abuseExmark = abuseExmark;
    this.abuseLayout = abuseLayout;
    this.abuseText = abuseText;
    this.abuseTitle = abuseTitle;
    this.button = button;
    this.didNotArriveAction = didNotArriveAction;
    this.grayLayout = grayLayout;
    this.inputCode = inputCode;
    this.layoutCode = layoutCode;
    this.number = number;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when passed, only shapes the root's layout params. Attaching is done by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Thirteen lookups run in field order, and id is written before each one so the exit path
    // reports the view that failed. Example: if abuse_close and abuse_exmark are present but
    // abuse_layout is missing, the third check breaks out, the message names abuse_layout, and the
    // remaining ten views are never searched.
    missingId: {
      id = R.id.abuse_close;
      ImageView abuseClose = ViewBindings.findChildViewById(rootView, id);
      if (abuseClose == null) {
        break missingId;
      }

      id = R.id.abuse_exmark;
      ImageView abuseExmark = ViewBindings.findChildViewById(rootView, id);
      if (abuseExmark == null) {
        break missingId;
      }

      id = R.id.abuse_layout;
      RelativeLayout abuseLayout = ViewBindings.findChildViewById(rootView, id);
      if (abuseLayout == null) {
        break missingId;
      }

      id = R.id.abuse_text;
      TextView abuseText = ViewBindings.findChildViewById(rootView, id);
      if (abuseText == null) {
        break missingId;
      }

      id = R.id.abuse_title;
      BoldHebrewCheckTextView abuseTitle = ViewBindings.findChildViewById(rootView, id);
      if (abuseTitle == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.did_not_arrive_action;
      TextView didNotArriveAction = ViewBindings.findChildViewById(rootView, id);
      if (didNotArriveAction == null) {
        break missingId;
      }

      id = R.id.gray_layout;
      View grayLayout = ViewBindings.findChildViewById(rootView, id);
      if (grayLayout == null) {
        break missingId;
      }

      id = R.id.input_code;
      // The generic result is cast to TextInputEditText on assignment. A view of another class
      // with this ID throws ClassCastException rather than reaching the null check.
      TextInputEditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.layout_code;
      TextInputLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, matching the type getRoot returns.
      return new FragmentSmsLoginBinding((RelativeLayout) rootView, abuseClose, abuseExmark,
          abuseLayout, abuseText, abuseTitle, button, didNotArriveAction, grayLayout, inputCode,
          layoutCode, number, title, toolbar);
    }
    // Builds the message from the full resource name of the failed ID, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
