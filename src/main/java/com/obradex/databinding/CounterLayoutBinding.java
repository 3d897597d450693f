/*
 * Binds the counter_layout views to typed fields: day, hour, minute and second groups, each with
 * separate digit views. inflate creates the tree and hands it to bind, and callers that already
 * have a tree call bind directly. bind casts the root to RelativeLayout for both the private root
 * and counterLayoutInner. It then runs seventeen ID lookups in declaration order and throws at the
 * first one that is absent, naming its ID. The day group has a hundreds digit plus its own layout,
 * while hours, minutes and seconds each have only a tens and a units digit.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class CounterLayoutBinding implements ViewBinding {
  /**
   * Shared with counterLayoutInner; bind casts the same root view for both fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by ID. bind assigns the root view itself, so this equals getRoot().
   */
  @NonNull
  public final RelativeLayout counterLayoutInner;

  @NonNull
  public final TextView daysColon;

  /**
   * Three digit views make up the day count: hundreds, dozens and units. Each digit has its own
   * view, so a caller sets the digits one at a time rather than writing one string.
   */
  @NonNull
  public final BoldHebrewCheckTextView daysDozens;

  @NonNull
  public final BoldHebrewCheckTextView daysHundreds;

  /**
   * A separate container wraps the hundreds digit, so that digit can be handled apart from the
   * other two day digits.
   */
  @NonNull
  public final RelativeLayout daysHundredsLayout;

  @NonNull
  public final RelativeLayout daysLayout;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final BoldHebrewCheckTextView daysUnits;

  /**
   * Hours, minutes and seconds each have only dozens and units views, which is two digits per
   * group, unlike the three for days.
   */
  @NonNull
  public final BoldHebrewCheckTextView hoursDozens;

  @NonNull
  public final RelativeLayout hoursLayout;

  @NonNull
  public final BoldHebrewCheckTextView hoursUnits;

  @NonNull
  public final BoldHebrewCheckTextView minutesDozens;

  @NonNull
  public final RelativeLayout minutesLayout;

  @NonNull
  public final BoldHebrewCheckTextView minutesUnits;

  @NonNull
  public final BoldHebrewCheckTextView secondsDozens;

  @NonNull
  public final RelativeLayout secondsLayout;

  @NonNull
  public final BoldHebrewCheckTextView secondsUnits;

  private CounterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout counterLayoutInner, @NonNull TextView daysColon,
      @NonNull BoldHebrewCheckTextView daysDozens, @NonNull BoldHebrewCheckTextView daysHundreds,
      @NonNull RelativeLayout daysHundredsLayout, @NonNull RelativeLayout daysLayout,
      @NonNull TextView daysText, @NonNull BoldHebrewCheckTextView daysUnits,
      @NonNull BoldHebrewCheckTextView hoursDozens, @NonNull RelativeLayout hoursLayout,
      @NonNull BoldHebrewCheckTextView hoursUnits, @NonNull BoldHebrewCheckTextView minutesDozens,
      @NonNull RelativeLayout minutesLayout, @NonNull BoldHebrewCheckTextView minutesUnits,
      @NonNull BoldHebrewCheckTextView secondsDozens, @NonNull RelativeLayout secondsLayout,
      @NonNull BoldHebrewCheckTextView secondsUnits) {
    this.rootView = rootView;
    this.counterLayoutInner = counterLayoutInner;
    this.daysColon = daysColon;
    this.daysDozens = daysDozens;
    this.daysHundreds = daysHundreds;
    this.daysHundredsLayout = daysHundredsLayout;
    this.daysLayout = daysLayout;
    this.daysText = daysText;
    this.daysUnits = daysUnits;
    this.hoursDozens = hoursDozens;
    this.hoursLayout = hoursLayout;
    this.hoursUnits = hoursUnits;
    this.minutesDozens = minutesDozens;
    this.minutesLayout = minutesLayout;
    this.minutesUnits = minutesUnits;
    this.secondsDozens = secondsDozens;
    this.secondsLayout = secondsLayout;
    this.secondsUnits = secondsUnits;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attaching, so the root's layout params are
    // not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the inflated root, not the parent.
    // Attaching is then done by addView below.
    View root = inflater.inflate(R.layout.counter_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the first view that was not
    // found.
    int id;
    missingId: {
      // Cast first, before any lookup. A root that is not a RelativeLayout fails here with
      // ClassCastException rather than with the missing-ID error.
      RelativeLayout counterLayoutInner = (RelativeLayout) rootView;
      id = R.id.days_colon;
      TextView daysColon = ViewBindings.findChildViewById(rootView, id);
      if (daysColon == null) {
        break missingId;
      }

      id = R.id.days_dozens;
      BoldHebrewCheckTextView daysDozens = ViewBindings.findChildViewById(rootView, id);
      if (daysDozens == null) {
        break missingId;
      }

      // Example: with days_colon and days_dozens present but days_hundreds absent, the block exits
      // here with id = R.id.days_hundreds, and later IDs are never checked.
      id = R.id.days_hundreds;
      BoldHebrewCheckTextView daysHundreds = ViewBindings.findChildViewById(rootView, id);
      if (daysHundreds == null) {
        break missingId;
      }

      id = R.id.days_hundreds_layout;
      RelativeLayout daysHundredsLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysHundredsLayout == null) {
        break missingId;
      }

      id = R.id.days_layout;
      RelativeLayout daysLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.days_text;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.days_units;
      BoldHebrewCheckTextView daysUnits = ViewBindings.findChildViewById(rootView, id);
      if (daysUnits == null) {
        break missingId;
      }

      id = R.id.hours_dozens;
      BoldHebrewCheckTextView hoursDozens = ViewBindings.findChildViewById(rootView, id);
      if (hoursDozens == null) {
        break missingId;
      }

      id = R.id.hours_layout;
      RelativeLayout hoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursLayout == null) {
        break missingId;
      }

      id = R.id.hours_units;
      BoldHebrewCheckTextView hoursUnits = ViewBindings.findChildViewById(rootView, id);
      if (hoursUnits == null) {
        break missingId;
      }

      id = R.id.minutes_dozens;
      BoldHebrewCheckTextView minutesDozens = ViewBindings.findChildViewById(rootView, id);
      if (minutesDozens == null) {
        break missingId;
      }

      id = R.id.minutes_layout;
      RelativeLayout minutesLayout = ViewBindings.findChildViewById(rootView, id);
      if (minutesLayout == null) {
        break missingId;
      }

      id = R.id.minutes_units;
      BoldHebrewCheckTextView minutesUnits = ViewBindings.findChildViewById(rootView, id);
      if (minutesUnits == null) {
        break missingId;
      }

      id = R.id.seconds_dozens;
      BoldHebrewCheckTextView secondsDozens = ViewBindings.findChildViewById(rootView, id);
      if (secondsDozens == null) {
        break missingId;
      }

      id = R.id.seconds_layout;
      RelativeLayout secondsLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondsLayout == null) {
        break missingId;
      }

      id = R.id.seconds_units;
      BoldHebrewCheckTextView secondsUnits = ViewBindings.findChildViewById(rootView, id);
      if (secondsUnits == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The argument order must match the
      // constructor's parameter list exactly, because several neighbouring parameters share a type
      // and a swap would still compile.
      return new CounterLayoutBinding((RelativeLayout) rootView, counterLayoutInner, daysColon,
          daysDozens, daysHundreds, daysHundredsLayout, daysLayout, daysText, daysUnits, hoursDozens,
          hoursLayout, hoursUnits, minutesDozens, minutesLayout, minutesUnits, secondsDozens,
          secondsLayout, secondsUnits);
    }
    // The message uses the full resource name of the ID that failed, which is more useful when
    // debugging than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
