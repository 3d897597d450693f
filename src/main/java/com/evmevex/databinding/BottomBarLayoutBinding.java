/*
 * Binds the bottom_bar_layout layout, giving typed access to fourteen child views. Their names
 * split them into a regular menu part and a player part with play, pause, stop, share and enlarge
 * icons plus a Lottie equalizer animation. Either inflate overload ends in bind, which finds each
 * child by id in a fixed order and constructs the binding only when all fourteen are present.
 * Unlike some sibling bindings, no field aliases the root, so the root RelativeLayout is reachable
 * only through getRoot. A single absent child makes bind throw a NullPointerException naming that
 * child's id.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class BottomBarLayoutBinding implements ViewBinding {
  /**
   * Held privately; the root has no public field of its own here, since every public field is a
   * looked-up child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBarButtonsLayout;

  @NonNull
  public final RelativeLayout bottomBarPlayerButtons;

  @NonNull
  public final ImageView bottomBarPlayerEnlargeIcn;

  @NonNull
  public final RelativeLayout bottomBarPlayerLayout;

  @NonNull
  public final RelativeLayout bottomBarPlayerMainButtonLayout;

  @NonNull
  public final ImageView bottomBarPlayerPauseIcn;

  @NonNull
  public final ImageView bottomBarPlayerPlayIcn;

  @NonNull
  public final ImageView bottomBarPlayerShareIcn;

  @NonNull
  public final ImageView bottomBarPlayerStopIcn;

  @NonNull
  public final RelativeLayout bottomBarRegularLayout;

  @NonNull
  public final BoldHebrewCheckTextView bottomMenuLeftButton;

  @NonNull
  public final BoldHebrewCheckTextView bottomMenuRightButton;

  /**
   * Typed as a plain View, so the lookup accepts any view class under that id.
   */
  @NonNull
  public final View bottomMenuTopLine;

  /**
   * Typed as LottieAnimationView, so the view under bottom_player_equalizer must be that class or
   * a subclass. Otherwise the assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView bottomPlayerEqualizer;

  private BottomBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBarButtonsLayout,
      @NonNull RelativeLayout bottomBarPlayerButtons, @NonNull ImageView bottomBarPlayerEnlargeIcn,
      @NonNull RelativeLayout bottomBarPlayerLayout,
      @NonNull RelativeLayout bottomBarPlayerMainButtonLayout,
      @NonNull ImageView bottomBarPlayerPauseIcn, @NonNull ImageView bottomBarPlayerPlayIcn,
      @NonNull ImageView bottomBarPlayerShareIcn, @NonNull ImageView bottomBarPlayerStopIcn,
      @NonNull RelativeLayout bottomBarRegularLayout,
      @NonNull BoldHebrewCheckTextView bottomMenuLeftButton,
      @NonNull BoldHebrewCheckTextView bottomMenuRightButton, @NonNull View bottomMenuTopLine,
      @NonNull LottieAnimationView bottomPlayerEqualizer) {
    this.rootView = rootView;
    this.bottomBarButtonsLayout = bottomBarButtonsLayout;
    this.bottomBarPlayerButtons = bottomBarPlayerButtons;
    this.bottomBarPlayerEnlargeIcn = bottomBarPlayerEnlargeIcn;
    this.bottomBarPlayerLayout = bottomBarPlayerLayout;
    this.bottomBarPlayerMainButtonLayout = bottomBarPlayerMainButtonLayout;
    this.bottomBarPlayerPauseIcn = bottomBarPlayerPauseIcn;
    this.bottomBarPlayerPlayIcn = bottomBarPlayerPlayIcn;
    this.bottomBarPlayerShareIcn = bottomBarPlayerShareIcn;
    this.bottomBarPlayerStopIcn = bottomBarPlayerStopIcn;
    this.bottomBarRegularLayout = bottomBarRegularLayout;
    this.bottomMenuLeftButton = bottomMenuLeftButton;
    this.bottomMenuRightButton = bottomMenuRightButton;
    this.bottomMenuTopLine = bottomMenuTopLine;
    this.bottomPlayerEqualizer = bottomPlayerEqualizer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching is left to addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order of the constructor's parameters. A null from any one jumps past the
    // constructor call with id left at that view, so only the first missing view is reported. For
    // instance, if both bottom_bar_player_stop_icn and bottom_menu_top_line are absent, the
    // message names the stop icon because its lookup comes first.
    missingId: {
      id = R.id.bottom_bar_buttons_layout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of the wrong class under this id throws ClassCastException rather than being reported
      // as missing.
      LinearLayout bottomBarButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarButtonsLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar_player_buttons;
      RelativeLayout bottomBarPlayerButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarPlayerButtons == null) {
        break missingId;
      }

      id = R.id.bottom_bar_player_enlarge_icn;
      ImageView bottomBarPlayerEnlargeIcn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarPlayerEnlargeIcn == null) {
        break missingId;
      }

      id = R.id.bottom_bar_player_layout;
      RelativeLayout bottomBarPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarPlayerLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar_player_main_button_layout;
      RelativeLayout bottomBarPlayerMainButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarPlayerMainButtonLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar_player_pause_icn;
      ImageView bottomBarPlayerPauseIcn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarPlayerPauseIcn == null) {
        break missingId;
      }

      id = R.id.bottom_bar_player_play_icn;
      ImageView bottomBarPlayerPlayIcn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarPlayerPlayIcn == null) {
        break missingId;
      }

      id = R.id.bottom_bar_player_share_icn;
      ImageView bottomBarPlayerShareIcn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarPlayerShareIcn == null) {
        break missingId;
      }

      id = R.id.bottom_bar_player_stop_icn;
      ImageView bottomBarPlayerStopIcn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarPlayerStopIcn == null) {
        break missingId;
      }

      id = R.id.bottom_bar_regular_layout;
      RelativeLayout bottomBarRegularLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarRegularLayout == null) {
        break missingId;
      }

      id = R.id.bottom_menu_left_button;
      BoldHebrewCheckTextView bottomMenuLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLeftButton == null) {
        break missingId;
      }

      id = R.id.bottom_menu_right_button;
      BoldHebrewCheckTextView bottomMenuRightButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuRightButton == null) {
        break missingId;
      }

      id = R.id.bottom_menu_top_line;
      View bottomMenuTopLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuTopLine == null) {
        break missingId;
      }

      id = R.id.bottom_player_equalizer;
      LottieAnimationView bottomPlayerEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayerEqualizer == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views. The cast of rootView to
      // RelativeLayout happens only here, so a root of another type throws ClassCastException only
      // after every lookup has succeeded.
      return new BottomBarLayoutBinding((RelativeLayout) rootView, bottomBarButtonsLayout,
          bottomBarPlayerButtons, bottomBarPlayerEnlargeIcn, bottomBarPlayerLayout,
          bottomBarPlayerMainButtonLayout, bottomBarPlayerPauseIcn, bottomBarPlayerPlayIcn,
          bottomBarPlayerShareIcn, bottomBarPlayerStopIcn, bottomBarRegularLayout,
          bottomMenuLeftButton, bottomMenuRightButton, bottomMenuTopLine, bottomPlayerEqualizer);
    }
    // getResourceName turns the numeric id back into its resource name, for example
    // "com.evmevex:id/bottom_menu_top_line", which then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
