/*
 * Binds the my_section_lock_overlay layout, a RelativeLayout root with a title, a subtitle, a go
 * button, a close button and a login row. inflate builds the tree and passes it to bind, which
 * finds each required view in turn and either returns a binding holding all of them or throws
 * naming the first one it could not find. mySectionLockLayout and getRoot return the same root
 * object.
 */
package com.obradex.databinding;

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

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class MySectionLockOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView astro;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final BoldHebrewCheckTextView mySectionLockGoButton;

  /**
   * The root itself, assigned by cast in bind, not a separate child.
   */
  @NonNull
  public final RelativeLayout mySectionLockLayout;

  @NonNull
  public final RelativeLayout mySectionLockLayoutInner;

  @NonNull
  public final TextView mySectionLockSubTitleText;

  @NonNull
  public final BoldHebrewCheckTextView mySectionLockTitleText;

  /**
   * Stores the views bind has already checked; the constructor is private, so bind is the only way
   * to build an instance.
   */
  private MySectionLockOverlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView astro,
      @NonNull ImageView buttonClose, @NonNull TextView buttonLogin,
      @NonNull LinearLayout loginLayout,
      @NonNull BoldHebrewCheckTextView mySectionLockGoButton,
      @NonNull RelativeLayout mySectionLockLayout,
      @NonNull RelativeLayout mySectionLockLayoutInner,
      @NonNull TextView mySectionLockSubTitleText,
      @NonNull BoldHebrewCheckTextView mySectionLockTitleText) {
    this.rootView = rootView;
    this.astro = astro;
    this.buttonClose = buttonClose;
    this.buttonLogin = buttonLogin;
    this.loginLayout = loginLayout;
    this.mySectionLockGoButton = mySectionLockGoButton;
    this.mySectionLockLayout = mySectionLockLayout;
    this.mySectionLockLayoutInner = mySectionLockLayoutInner;
    this.mySectionLockSubTitleText = mySectionLockSubTitleText;
    this.mySectionLockTitleText = mySectionLockTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySectionLockOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySectionLockOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true, addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_section_lock_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySectionLockOverlayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view exit to the single throw after it; id holds the last
    // id tried.
    missingId: {
      id = R.id.astro;
      ImageView astro = ViewBindings.findChildViewById(rootView, id);
      if (astro == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_login;
      TextView buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.my_section_lock_go_button;
      // A view under this id of a class other than BoldHebrewCheckTextView throws
      // ClassCastException rather than breaking out.
      BoldHebrewCheckTextView mySectionLockGoButton = ViewBindings.findChildViewById(rootView, id);
      if (mySectionLockGoButton == null) {
        break missingId;
      }

      // Not a lookup, so it cannot fail; id keeps R.id.my_section_lock_go_button until the next
      // step.
      RelativeLayout mySectionLockLayout = (RelativeLayout) rootView;

      id = R.id.my_section_lock_layout_inner;
      RelativeLayout mySectionLockLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (mySectionLockLayoutInner == null) {
        break missingId;
      }

      id = R.id.my_section_lock_sub_title_text;
      TextView mySectionLockSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mySectionLockSubTitleText == null) {
        break missingId;
      }

      id = R.id.my_section_lock_title_text;
      BoldHebrewCheckTextView mySectionLockTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mySectionLockTitleText == null) {
        break missingId;
      }

      // All eight child lookups succeeded; rootView is cast again for the root field.
      return new MySectionLockOverlayBinding((RelativeLayout) rootView, astro, buttonClose,
          buttonLogin, loginLayout, mySectionLockGoButton, mySectionLockLayout,
          mySectionLockLayoutInner, mySectionLockSubTitleText, mySectionLockTitleText);
    }
    // With only my_section_lock_title_text absent, every earlier lookup succeeds, id ends at that
    // id, and the message reads "Missing required view with ID: " followed by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
