/*
 * Binds the activity_weather layout, whose root is a DrawerLayout with a navigation panel, a
 * header with back and menu icons, two title texts, and a ViewPager. inflate builds the tree and
 * passes the root to bind, which looks up each child by id in a fixed order and stores them
 * through the private constructor. The drawer itself is not looked up: bind casts the root to
 * DrawerLayout, so inflating any other root type throws ClassCastException. A missing child stops
 * bind with a NullPointerException that names it.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evmevex.R;

public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The same object as rootView; callers can open or close the drawer through either this field or
   * getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final TextView weatherIsTitle;

  @NonNull
  public final RelativeLayout weatherPageHeader;

  @NonNull
  public final RelativeLayout weatherPageLayout;

  @NonNull
  public final ViewPager weatherViewPager;

  @NonNull
  public final TextView weatherWoTitle;

  private ActivityWeatherBinding(@NonNull DrawerLayout rootView, @NonNull ImageView back,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView menuIcon,
      @NonNull LinearLayout navigation, @NonNull TextView weatherIsTitle,
      @NonNull RelativeLayout weatherPageHeader, @NonNull RelativeLayout weatherPageLayout,
      @NonNull ViewPager weatherViewPager, @NonNull TextView weatherWoTitle) {
    this.rootView = rootView;
    this.back = back;
    this.drawerLayout = drawerLayout;
    this.menuIcon = menuIcon;
    this.navigation = navigation;
    this.weatherIsTitle = weatherIsTitle;
    this.weatherPageHeader = weatherPageHeader;
    this.weatherPageLayout = weatherPageLayout;
    this.weatherViewPager = weatherViewPager;
    this.weatherWoTitle = weatherWoTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout type rather than a plain View, so callers can use drawer methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the DrawerLayout root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // A cast, not a lookup, so there is no missing-id case for this field; only a wrong root
      // type can fail it.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.navigation;
      // Found by id anywhere under the root, so this navigation panel need not be a direct child
      // of the drawer.
      LinearLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.weather_is_title;
      TextView weatherIsTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherIsTitle == null) {
        break missingId;
      }

      id = R.id.weather_page_header;
      RelativeLayout weatherPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (weatherPageHeader == null) {
        break missingId;
      }

      id = R.id.weather_page_layout;
      RelativeLayout weatherPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherPageLayout == null) {
        break missingId;
      }

      id = R.id.weatherViewPager;
      // This id is written as R.id.weatherViewPager, and the lookup must use that exact name to
      // find the pager.
      ViewPager weatherViewPager = ViewBindings.findChildViewById(rootView, id);
      if (weatherViewPager == null) {
        break missingId;
      }

      id = R.id.weather_wo_title;
      TextView weatherWoTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherWoTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is passed twice, as the root and
      // as drawerLayout.
      return new ActivityWeatherBinding((DrawerLayout) rootView, back, drawerLayout, menuIcon,
          navigation, weatherIsTitle, weatherPageHeader, weatherPageLayout, weatherViewPager,
          weatherWoTitle);
    }
    // Names the first id that failed, in the order back, menu_icon, navigation, weather_is_title,
    // weather_page_header, weather_page_layout, weatherViewPager, weather_wo_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
