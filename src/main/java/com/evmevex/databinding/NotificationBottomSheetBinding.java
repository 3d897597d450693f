/*
 * Binds the views of the notification_bottom_sheet layout: a close button, two action buttons, two
 * guidelines and two texts. inflate always inflates detached, optionally adds the root to the
 * parent, and then calls bind. bind searches for each child by id in a fixed order and throws a
 * NullPointerException naming the first that is absent. The root ConstraintLayout has no field of
 * its own beyond rootView, so it is never searched for by id.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class NotificationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final Button buttonTomorrow;

  @NonNull
  public final Button buttonWeek;

  /**
   * Guidelines are ConstraintLayout helper views; bind requires them like any other child, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView subtitle;

  private NotificationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull Button buttonTomorrow, @NonNull Button buttonWeek,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TextView mainText, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonTomorrow = buttonTomorrow;
    this.buttonWeek = buttonWeek;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.mainText = mainText;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, if given, still
    // determines that root's layout params.
    View root = inflater.inflate(R.layout.notification_bottom_sheet, parent, false);
    // Adding to the parent happens after inflation and before bind; true with a null parent fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, with id naming it.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id holding the missing view's id; for
      // example, if only button_week is absent, the message names button_week.
      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_tomorrow;
      Button buttonTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonTomorrow == null) {
        break missingId;
      }

      id = R.id.button_week;
      Button buttonWeek = ViewBindings.findChildViewById(rootView, id);
      if (buttonWeek == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup; a root of another type passes all the
      // searches and then fails with ClassCastException.
      return new NotificationBottomSheetBinding((ConstraintLayout) rootView, buttonClose,
          buttonTomorrow, buttonWeek, guidelineLeft, guidelineRight, mainText, subtitle);
    }
    // getResourceName yields a name ending in id/ and the entry, such as id/main_text, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
