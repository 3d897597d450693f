/*
 * Binds the reading-list overlay: a ConstraintLayout root with a close ImageButton, two Buttons,
 * two Guidelines and a main TextView. It can be inflated on its own, or bound to an overlay view
 * already inside an item, as ItemReadingListBinding.bind does. bind resolves six ids in a fixed
 * order. It throws a NullPointerException naming the first id that is missing.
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

public final class ItemReadingListOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final Button buttonTomorrow;

  @NonNull
  public final Button buttonWeek;

  /**
   * Guidelines are ConstraintLayout helper views that position other children. They still must be
   * present under this id, or bind fails.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView mainText;

  private ItemReadingListOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull Button buttonTomorrow, @NonNull Button buttonWeek,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TextView mainText) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonTomorrow = buttonTomorrow;
    this.buttonWeek = buttonWeek;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingListOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingListOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. addView below attaches so that root stays the
    // overlay's own root for the cast in bind.
    View root = inflater.inflate(R.layout.item_reading_list_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingListOverlayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the first missing view.
    int id;
    // The order is button_close, button_tomorrow, button_week, guideline_left, guideline_right,
    // main_text. If several are missing, the earliest in that order is reported.
    missingId: {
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
      // The lookup result is cast to Guideline on assignment; a view of another class with this id
      // throws ClassCastException.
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

      // Throws ClassCastException if the root is not a ConstraintLayout. When called from
      // ItemReadingListBinding.bind, this applies to the nested overlay view.
      return new ItemReadingListOverlayBinding((ConstraintLayout) rootView, buttonClose,
          buttonTomorrow, buttonWeek, guidelineLeft, guidelineRight, mainText);
    }
    // When reached from the item binding, this message names an id inside the overlay, not one of
    // the item's own ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
