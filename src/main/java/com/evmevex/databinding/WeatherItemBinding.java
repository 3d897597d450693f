/*
 * Wraps one inflated weather_item layout and exposes its named child views as public final fields,
 * so callers can reach them without repeated lookups. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up each of 34 child views by id, stops at the
 * first one missing, and otherwise passes them all with the root to the private constructor. The
 * root must be a LinearLayout and every listed id must exist under it, or bind throws. Once built,
 * the binding holds only final references and keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class WeatherItemBinding implements ViewBinding {
  /**
   * Top of the view tree. bind casts the view it receives to LinearLayout, so a layout whose root
   * is another type fails there with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below refers to a view found under the root by the id whose name is the
   * field name in snake case, e.g. weatherCityName from R.id.weather_city_name. bind returns a
   * binding only when all were found, so none of these is null.
   */
  @NonNull
  public final BoldHebrewCheckTextView weatherCityName;

  @NonNull
  public final TextView weatherDay;

  @NonNull
  public final BoldHebrewCheckTextView weatherDesc;

  /**
   * The first, second and third groups repeat one shape: a day and a night TextView, a
   * RelativeLayout, a name and a description BoldHebrewCheckTextView and an ImageView. Keep the
   * three in step when a view is added to one of them.
   */
  @NonNull
  public final TextView weatherFirstDay;

  @NonNull
  public final RelativeLayout weatherFirstDayLayout;

  @NonNull
  public final BoldHebrewCheckTextView weatherFirstDayName;

  @NonNull
  public final BoldHebrewCheckTextView weatherFirstDesc;

  @NonNull
  public final ImageView weatherFirstIcon;

  @NonNull
  public final TextView weatherFirstNight;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final RelativeLayout weatherInnerItemFirstDegreesLayout;

  @NonNull
  public final RelativeLayout weatherInnerItemSecondDegreesLayout;

  @NonNull
  public final RelativeLayout weatherInnerItemThirdDegreesLayout;

  @NonNull
  public final RelativeLayout weatherItemDaysInnerLayout;

  @NonNull
  public final RelativeLayout weatherItemDaysLayout;

  /**
   * Two of the days layouts are LinearLayouts and the rest RelativeLayouts. Each declared type
   * must match the view in the layout file, because a mismatch throws ClassCastException in bind
   * when the lookup result is assigned.
   */
  @NonNull
  public final LinearLayout weatherItemDaysLineLayout;

  @NonNull
  public final RelativeLayout weatherItemDaysSep1LineLayout;

  @NonNull
  public final LinearLayout weatherItemDaysSep2LineLayout;

  @NonNull
  public final RelativeLayout weatherItemLayout;

  @NonNull
  public final RelativeLayout weatherItemMainLayout;

  @NonNull
  public final TextView weatherNight;

  @NonNull
  public final TextView weatherSecondDay;

  @NonNull
  public final RelativeLayout weatherSecondDayLayout;

  @NonNull
  public final BoldHebrewCheckTextView weatherSecondDayName;

  @NonNull
  public final BoldHebrewCheckTextView weatherSecondDesc;

  @NonNull
  public final ImageView weatherSecondIcon;

  @NonNull
  public final TextView weatherSecondNight;

  @NonNull
  public final RelativeLayout weatherTextLayout;

  @NonNull
  public final TextView weatherThirdDay;

  @NonNull
  public final RelativeLayout weatherThirdDayLayout;

  @NonNull
  public final BoldHebrewCheckTextView weatherThirdDayName;

  @NonNull
  public final BoldHebrewCheckTextView weatherThirdDesc;

  @NonNull
  public final ImageView weatherThirdIcon;

  @NonNull
  public final TextView weatherThirdNight;

  /**
   * Private, so a binding can only come from bind, which checks every argument for null before
   * calling it. The constructor just stores each reference.
   */
  private WeatherItemBinding(@NonNull LinearLayout rootView,
      @NonNull BoldHebrewCheckTextView weatherCityName, @NonNull TextView weatherDay,
      @NonNull BoldHebrewCheckTextView weatherDesc, @NonNull TextView weatherFirstDay,
      @NonNull RelativeLayout weatherFirstDayLayout,
      @NonNull BoldHebrewCheckTextView weatherFirstDayName,
      @NonNull BoldHebrewCheckTextView weatherFirstDesc, @NonNull ImageView weatherFirstIcon,
      @NonNull TextView weatherFirstNight, @NonNull ImageView weatherIcon,
      @NonNull RelativeLayout weatherInnerItemFirstDegreesLayout,
      @NonNull RelativeLayout weatherInnerItemSecondDegreesLayout,
      @NonNull RelativeLayout weatherInnerItemThirdDegreesLayout,
      @NonNull RelativeLayout weatherItemDaysInnerLayout,
      @NonNull RelativeLayout weatherItemDaysLayout,
      @NonNull LinearLayout weatherItemDaysLineLayout,
      @NonNull RelativeLayout weatherItemDaysSep1LineLayout,
      @NonNull LinearLayout weatherItemDaysSep2LineLayout,
      @NonNull RelativeLayout weatherItemLayout,
      @NonNull RelativeLayout weatherItemMainLayout, @NonNull TextView weatherNight,
      @NonNull TextView weatherSecondDay, @NonNull RelativeLayout weatherSecondDayLayout,
      @NonNull BoldHebrewCheckTextView weatherSecondDayName,
      @NonNull BoldHebrewCheckTextView weatherSecondDesc, @NonNull ImageView weatherSecondIcon,
      @NonNull TextView weatherSecondNight, @NonNull RelativeLayout weatherTextLayout,
      @NonNull TextView weatherThirdDay, @NonNull RelativeLayout weatherThirdDayLayout,
      @NonNull BoldHebrewCheckTextView weatherThirdDayName,
      @NonNull BoldHebrewCheckTextView weatherThirdDesc, @NonNull ImageView weatherThirdIcon,
      @NonNull TextView weatherThirdNight) {
    // Assignments follow the parameter order. Swapping two arguments of the same type in the call
    // from bind would still compile but would bind fields to the wrong views.
    this.rootView = rootView;
    this.weatherCityName = weatherCityName;
    this.weatherDay = weatherDay;
    this.weatherDesc = weatherDesc;
    this.weatherFirstDay = weatherFirstDay;
    this.weatherFirstDayLayout = weatherFirstDayLayout;
    this.weatherFirstDayName = weatherFirstDayName;
    this.weatherFirstDesc = weatherFirstDesc;
    this.weatherFirstIcon = weatherFirstIcon;
    this.weatherFirstNight = weatherFirstNight;
    this.weatherIcon = weatherIcon;
    this.weatherInnerItemFirstDegreesLayout = weatherInnerItemFirstDegreesLayout;
    this.weatherInnerItemSecondDegreesLayout = weatherInnerItemSecondDegreesLayout;
    this.weatherInnerItemThirdDegreesLayout = weatherInnerItemThirdDegreesLayout;
    this.weatherItemDaysInnerLayout = weatherItemDaysInnerLayout;
    this.weatherItemDaysLayout = weatherItemDaysLayout;
    this.weatherItemDaysLineLayout = weatherItemDaysLineLayout;
    this.weatherItemDaysSep1LineLayout = weatherItemDaysSep1LineLayout;
    this.weatherItemDaysSep2LineLayout = weatherItemDaysSep2LineLayout;
    this.weatherItemLayout = weatherItemLayout;
    this.weatherItemMainLayout = weatherItemMainLayout;
    this.weatherNight = weatherNight;
    this.weatherSecondDay = weatherSecondDay;
    this.weatherSecondDayLayout = weatherSecondDayLayout;
    this.weatherSecondDayName = weatherSecondDayName;
    this.weatherSecondDesc = weatherSecondDesc;
    this.weatherSecondIcon = weatherSecondIcon;
    this.weatherSecondNight = weatherSecondNight;
    this.weatherTextLayout = weatherTextLayout;
    this.weatherThirdDay = weatherThirdDay;
    this.weatherThirdDayLayout = weatherThirdDayLayout;
    this.weatherThirdDayName = weatherThirdDayName;
    this.weatherThirdDesc = weatherThirdDesc;
    this.weatherThirdIcon = weatherThirdIcon;
    this.weatherThirdNight = weatherThirdNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root that suit that parent,
    // while false keeps it detached. Attaching is done afterwards by hand, so that the root
    // itself, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.weather_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id surfaces from bind as a NullPointerException on this path too, after the
    // root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static WeatherItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id that
    // failed and can be named in the error.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the block, skipping all later
    // lookups and the return. For example, if weather_city_name is found but weather_day is not,
    // id is R.id.weather_day when the break happens, and the thrown message ends with that id's
    // resource name.
    missingId: {
      id = R.id.weather_city_name;
      // findChildViewById searches the views under rootView for the id and yields null when there
      // is no match; that null is what each following check tests.
      BoldHebrewCheckTextView weatherCityName = ViewBindings.findChildViewById(rootView, id);
      if (weatherCityName == null) {
        break missingId;
      }

      id = R.id.weather_day;
      TextView weatherDay = ViewBindings.findChildViewById(rootView, id);
      if (weatherDay == null) {
        break missingId;
      }

      id = R.id.weather_desc;
      BoldHebrewCheckTextView weatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (weatherDesc == null) {
        break missingId;
      }

      id = R.id.weather_first_day;
      TextView weatherFirstDay = ViewBindings.findChildViewById(rootView, id);
      if (weatherFirstDay == null) {
        break missingId;
      }

      id = R.id.weather_first_day_layout;
      RelativeLayout weatherFirstDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherFirstDayLayout == null) {
        break missingId;
      }

      id = R.id.weather_first_day_name;
      BoldHebrewCheckTextView weatherFirstDayName = ViewBindings.findChildViewById(rootView, id);
      if (weatherFirstDayName == null) {
        break missingId;
      }

      id = R.id.weather_first_desc;
      BoldHebrewCheckTextView weatherFirstDesc = ViewBindings.findChildViewById(rootView, id);
      if (weatherFirstDesc == null) {
        break missingId;
      }

      id = R.id.weather_first_icon;
      ImageView weatherFirstIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherFirstIcon == null) {
        break missingId;
      }

      id = R.id.weather_first_night;
      TextView weatherFirstNight = ViewBindings.findChildViewById(rootView, id);
      if (weatherFirstNight == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_inner_item_first_degrees_layout;
      RelativeLayout weatherInnerItemFirstDegreesLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherInnerItemFirstDegreesLayout == null) {
        break missingId;
      }

      id = R.id.weather_inner_item_second_degrees_layout;
      RelativeLayout weatherInnerItemSecondDegreesLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherInnerItemSecondDegreesLayout == null) {
        break missingId;
      }

      id = R.id.weather_inner_item_third_degrees_layout;
      RelativeLayout weatherInnerItemThirdDegreesLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherInnerItemThirdDegreesLayout == null) {
        break missingId;
      }

      id = R.id.weather_item_days_inner_layout;
      RelativeLayout weatherItemDaysInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemDaysInnerLayout == null) {
        break missingId;
      }

      id = R.id.weather_item_days_layout;
      RelativeLayout weatherItemDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemDaysLayout == null) {
        break missingId;
      }

      id = R.id.weather_item_days_line_layout;
      LinearLayout weatherItemDaysLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemDaysLineLayout == null) {
        break missingId;
      }

      id = R.id.weather_item_days_sep1_line_layout;
      RelativeLayout weatherItemDaysSep1LineLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemDaysSep1LineLayout == null) {
        break missingId;
      }

      id = R.id.weather_item_days_sep2_line_layout;
      LinearLayout weatherItemDaysSep2LineLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemDaysSep2LineLayout == null) {
        break missingId;
      }

      id = R.id.weather_item_layout;
      RelativeLayout weatherItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemLayout == null) {
        break missingId;
      }

      id = R.id.weather_item_main_layout;
      RelativeLayout weatherItemMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemMainLayout == null) {
        break missingId;
      }

      id = R.id.weather_night;
      TextView weatherNight = ViewBindings.findChildViewById(rootView, id);
      if (weatherNight == null) {
        break missingId;
      }

      id = R.id.weather_second_day;
      TextView weatherSecondDay = ViewBindings.findChildViewById(rootView, id);
      if (weatherSecondDay == null) {
        break missingId;
      }

      id = R.id.weather_second_day_layout;
      RelativeLayout weatherSecondDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherSecondDayLayout == null) {
        break missingId;
      }

      id = R.id.weather_second_day_name;
      BoldHebrewCheckTextView weatherSecondDayName = ViewBindings.findChildViewById(rootView, id);
      if (weatherSecondDayName == null) {
        break missingId;
      }

      id = R.id.weather_second_desc;
      BoldHebrewCheckTextView weatherSecondDesc = ViewBindings.findChildViewById(rootView, id);
      if (weatherSecondDesc == null) {
        break missingId;
      }

      id = R.id.weather_second_icon;
      ImageView weatherSecondIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherSecondIcon == null) {
        break missingId;
      }

      id = R.id.weather_second_night;
      TextView weatherSecondNight = ViewBindings.findChildViewById(rootView, id);
      if (weatherSecondNight == null) {
        break missingId;
      }

      id = R.id.weather_text_layout;
      RelativeLayout weatherTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherTextLayout == null) {
        break missingId;
      }

      id = R.id.weather_third_day;
      TextView weatherThirdDay = ViewBindings.findChildViewById(rootView, id);
      if (weatherThirdDay == null) {
        break missingId;
      }

      id = R.id.weather_third_day_layout;
      RelativeLayout weatherThirdDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherThirdDayLayout == null) {
        break missingId;
      }

      id = R.id.weather_third_day_name;
      BoldHebrewCheckTextView weatherThirdDayName = ViewBindings.findChildViewById(rootView, id);
      if (weatherThirdDayName == null) {
        break missingId;
      }

      id = R.id.weather_third_desc;
      BoldHebrewCheckTextView weatherThirdDesc = ViewBindings.findChildViewById(rootView, id);
      if (weatherThirdDesc == null) {
        break missingId;
      }

      id = R.id.weather_third_icon;
      ImageView weatherThirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherThirdIcon == null) {
        break missingId;
      }

      // The last lookup. A new required view needs a field, a lookup block here, and a matching
      // constructor parameter and assignment, all in the same order.
      id = R.id.weather_third_night;
      TextView weatherThirdNight = ViewBindings.findChildViewById(rootView, id);
      if (weatherThirdNight == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. The cast can still fail if the root is not a
      // LinearLayout, even though every child was found.
      return new WeatherItemBinding((LinearLayout) rootView, weatherCityName, weatherDay,
          weatherDesc, weatherFirstDay, weatherFirstDayLayout, weatherFirstDayName, weatherFirstDesc,
          weatherFirstIcon, weatherFirstNight, weatherIcon, weatherInnerItemFirstDegreesLayout,
          weatherInnerItemSecondDegreesLayout, weatherInnerItemThirdDegreesLayout,
          weatherItemDaysInnerLayout, weatherItemDaysLayout, weatherItemDaysLineLayout,
          weatherItemDaysSep1LineLayout, weatherItemDaysSep2LineLayout, weatherItemLayout,
          weatherItemMainLayout, weatherNight, weatherSecondDay, weatherSecondDayLayout,
          weatherSecondDayName, weatherSecondDesc, weatherSecondIcon, weatherSecondNight,
          weatherTextLayout, weatherThirdDay, weatherThirdDayLayout, weatherThirdDayName,
          weatherThirdDesc, weatherThirdIcon, weatherThirdNight);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; any later ones show up one at a time as each earlier
    // one is added to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
