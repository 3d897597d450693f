/*
 * Binds one reading-list item: a ConstraintLayout root with delete and notification ImageButtons,
 * an image, a title and a nested overlay. The overlay is not a plain view but its own
 * ItemReadingListOverlayBinding. bind finds the overlay's root view by id and hands it to that
 * class's bind. A failure inside the overlay therefore surfaces as the overlay's own missing-view
 * error, before title is checked here.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class ItemReadingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonNotification;

  @NonNull
  public final ImageView image;

  /**
   * Holds the nested binding, not a view; overlay.getRoot() gives the overlay's root view and the
   * overlay's children are reached through its fields.
   */
  @NonNull
  public final ItemReadingListOverlayBinding overlay;

  @NonNull
  public final TextView title;

  private ItemReadingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonDelete, @NonNull ImageButton buttonNotification,
      @NonNull ImageView image, @NonNull ItemReadingListOverlayBinding overlay,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonNotification = buttonNotification;
    this.image = image;
    this.overlay = overlay;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. addView attaches afterwards so bind receives the
    // item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_reading_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the first missing view.
    int id;
    // Lookups run button_delete, button_notification, image, overlay, title; id holds the current
    // one, so the first absent id is the one reported.
    missingId: {
      id = R.id.button_delete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_notification;
      ImageButton buttonNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotification == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlay;
      // Fetched as a plain View because only its existence is checked here; its type and children
      // are checked by the overlay binding.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // This call throws its own NullPointerException if any of the six overlay children is
      // missing. It throws ClassCastException if the overlay root is not a ConstraintLayout, so
      // this method never reaches the title lookup in those cases.
      ItemReadingListOverlayBinding binding_overlay = ItemReadingListOverlayBinding.bind(overlay);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the item root is not a ConstraintLayout.
      return new ItemReadingListBinding((ConstraintLayout) rootView, buttonDelete,
          buttonNotification, image, binding_overlay, title);
    }
    // Reached only for the five ids looked up here; missing overlay children are reported by the
    // overlay binding instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
