/*
 * Binds the fragment_navigation layout, whose root RelativeLayout holds twenty-one required
 * children. These are two list views, ten RelativeLayout groups for the menu, icons, player and
 * title areas, five TextViews and four player ImageViews. inflate builds the tree and passes its
 * root to bind, which resolves every child by id and throws for the first one that is absent. All
 * fields are final references into the live view tree, so changes made through them act on the
 * views on screen.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.CustomListView;

public final class FragmentNavigationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as CustomListView, so bind needs the bottom_menu view to be of that class or a
   * subclass. navigationItems, by contrast, accepts any ListView.
   */
  @NonNull
  public final CustomListView bottomMenu;

  @NonNull
  public final RelativeLayout bottomMenuWrapper;

  @NonNull
  public final RelativeLayout navigationIcons;

  @NonNull
  public final ListView navigationItems;

  /**
   * This player group and the player layouts below are each found by a search over the whole tree
   * under the root. The binding therefore does not check how they are nested within one another.
   */
  @NonNull
  public final RelativeLayout navigationPlayer;

  @NonNull
  public final RelativeLayout navigationPlayerButtons;

  @NonNull
  public final RelativeLayout navigationPlayerInner;

  @NonNull
  public final RelativeLayout navigationPlayerMainButtonLayout;

  @NonNull
  public final TextView navigationPlayerTitle;

  /**
   * The reading list, search and settings icons are TextViews, not ImageViews, so their content is
   * set through TextView methods.
   */
  @NonNull
  public final TextView navigationReadingListIcon;

  @NonNull
  public final TextView navigationSearchIcon;

  @NonNull
  public final TextView navigationSettingsIcon;

  @NonNull
  public final RelativeLayout navigationTitleLayout;

  @NonNull
  public final RelativeLayout navigationTitleLayoutBackground;

  @NonNull
  public final RelativeLayout navigationTitleLayoutBackgroundLeft;

  @NonNull
  public final RelativeLayout navigationTitleLayoutBackgroundRight;

  /**
   * The four player icons are ImageViews; bind throws ClassCastException if any of these ids
   * belongs to a view of another class.
   */
  @NonNull
  public final ImageView playerEnlargeIcn;

  @NonNull
  public final ImageView playerPauseIcn;

  @NonNull
  public final ImageView playerPlayIcn;

  @NonNull
  public final ImageView playerStopIcn;

  @NonNull
  public final TextView pullUp;

  /**
   * Private, so instances come only from bind, after all twenty-one lookups have returned non-null
   * views.
   */
  private FragmentNavigationBinding(@NonNull RelativeLayout rootView, @NonNull CustomListView bottomMenu,
      @NonNull RelativeLayout bottomMenuWrapper, @NonNull RelativeLayout navigationIcons,
      @NonNull ListView navigationItems, @NonNull RelativeLayout navigationPlayer,
      @NonNull RelativeLayout navigationPlayerButtons,
      @NonNull RelativeLayout navigationPlayerInner,
      @NonNull RelativeLayout navigationPlayerMainButtonLayout,
      @NonNull TextView navigationPlayerTitle, @NonNull TextView navigationReadingListIcon,
      @NonNull TextView navigationSearchIcon, @NonNull TextView navigationSettingsIcon,
      @NonNull RelativeLayout navigationTitleLayout,
      @NonNull RelativeLayout navigationTitleLayoutBackground,
      @NonNull RelativeLayout navigationTitleLayoutBackgroundLeft,
      @NonNull RelativeLayout navigationTitleLayoutBackgroundRight,
      @NonNull ImageView playerEnlargeIcn, @NonNull ImageView playerPauseIcn,
      @NonNull ImageView playerPlayIcn, @NonNull ImageView playerStopIcn, @NonNull TextView pullUp) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.bottomMenuWrapper = bottomMenuWrapper;
    this.navigationIcons = navigationIcons;
    this.navigationItems = navigationItems;
    this.navigationPlayer = navigationPlayer;
    this.navigationPlayerButtons = navigationPlayerButtons;
    this.navigationPlayerInner = navigationPlayerInner;
    this.navigationPlayerMainButtonLayout = navigationPlayerMainButtonLayout;
    this.navigationPlayerTitle = navigationPlayerTitle;
    this.navigationReadingListIcon = navigationReadingListIcon;
    this.navigationSearchIcon = navigationSearchIcon;
    this.navigationSettingsIcon = navigationSettingsIcon;
    this.navigationTitleLayout = navigationTitleLayout;
    this.navigationTitleLayoutBackground = navigationTitleLayoutBackground;
    this.navigationTitleLayoutBackgroundLeft = navigationTitleLayoutBackgroundLeft;
    this.navigationTitleLayoutBackgroundRight = navigationTitleLayoutBackgroundRight;
    this.playerEnlargeIcn = playerEnlargeIcn;
    this.playerPauseIcn = playerPauseIcn;
    this.playerPlayIcn = playerPlayIcn;
    this.playerStopIcn = playerStopIcn;
    this.pullUp = pullUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes yield no layout params until a
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies layout params. A
    // true flag with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.fragment_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, from bottom_menu to pull_up, and stop at the
      // first failure. Later missing views stay unreported until that one is present.
      id = R.id.bottom_menu;
      // findChildViewById tries the root's children in index order and returns the first match
      // from a recursive search. If two views share this id, the one under the earlier child is
      // bound.
      CustomListView bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.bottom_menu_wrapper;
      RelativeLayout bottomMenuWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuWrapper == null) {
        break missingId;
      }

      id = R.id.navigation_icons;
      RelativeLayout navigationIcons = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcons == null) {
        break missingId;
      }

      id = R.id.navigation_items;
      // Declared as the platform ListView, so any ListView subclass in the layout satisfies this
      // lookup.
      ListView navigationItems = ViewBindings.findChildViewById(rootView, id);
      if (navigationItems == null) {
        break missingId;
      }

      id = R.id.navigation_player;
      RelativeLayout navigationPlayer = ViewBindings.findChildViewById(rootView, id);
      if (navigationPlayer == null) {
        break missingId;
      }

      id = R.id.navigation_player_buttons;
      RelativeLayout navigationPlayerButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationPlayerButtons == null) {
        break missingId;
      }

      id = R.id.navigation_player_inner;
      RelativeLayout navigationPlayerInner = ViewBindings.findChildViewById(rootView, id);
      if (navigationPlayerInner == null) {
        break missingId;
      }

      id = R.id.navigation_player_main_button_layout;
      RelativeLayout navigationPlayerMainButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationPlayerMainButtonLayout == null) {
        break missingId;
      }

      id = R.id.navigation_player_title;
      TextView navigationPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationPlayerTitle == null) {
        break missingId;
      }

      id = R.id.navigation_reading_list_icon;
      TextView navigationReadingListIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationReadingListIcon == null) {
        break missingId;
      }

      id = R.id.navigation_search_icon;
      TextView navigationSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationSearchIcon == null) {
        break missingId;
      }

      id = R.id.navigation_settings_icon;
      TextView navigationSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationSettingsIcon == null) {
        break missingId;
      }

      id = R.id.navigation_title_layout;
      RelativeLayout navigationTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitleLayout == null) {
        break missingId;
      }

      id = R.id.navigation_title_layout_background;
      RelativeLayout navigationTitleLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitleLayoutBackground == null) {
        break missingId;
      }

      id = R.id.navigation_title_layout_background_left;
      RelativeLayout navigationTitleLayoutBackgroundLeft = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitleLayoutBackgroundLeft == null) {
        break missingId;
      }

      id = R.id.navigation_title_layout_background_right;
      RelativeLayout navigationTitleLayoutBackgroundRight = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitleLayoutBackgroundRight == null) {
        break missingId;
      }

      id = R.id.player_enlarge_icn;
      ImageView playerEnlargeIcn = ViewBindings.findChildViewById(rootView, id);
      if (playerEnlargeIcn == null) {
        break missingId;
      }

      id = R.id.player_pause_icn;
      ImageView playerPauseIcn = ViewBindings.findChildViewById(rootView, id);
      if (playerPauseIcn == null) {
        break missingId;
      }

      id = R.id.player_play_icn;
      ImageView playerPlayIcn = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayIcn == null) {
        break missingId;
      }

      id = R.id.player_stop_icn;
      ImageView playerStopIcn = ViewBindings.findChildViewById(rootView, id);
      if (playerStopIcn == null) {
        break missingId;
      }

      id = R.id.pull_up;
      TextView pullUp = ViewBindings.findChildViewById(rootView, id);
      if (pullUp == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout, or ClassCastException is
      // thrown even after every child was found.
      return new FragmentNavigationBinding((RelativeLayout) rootView, bottomMenu, bottomMenuWrapper,
          navigationIcons, navigationItems, navigationPlayer, navigationPlayerButtons,
          navigationPlayerInner, navigationPlayerMainButtonLayout, navigationPlayerTitle,
          navigationReadingListIcon, navigationSearchIcon, navigationSettingsIcon,
          navigationTitleLayout, navigationTitleLayoutBackground,
          navigationTitleLayoutBackgroundLeft, navigationTitleLayoutBackgroundRight, playerEnlargeIcn,
          playerPauseIcn, playerPlayIcn, playerStopIcn, pullUp);
    }
    // For example, if only pull_up is missing, the twenty earlier lookups succeed, id ends at
    // R.id.pull_up, and the message ends in id/pull_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
