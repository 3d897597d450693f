/*
 * Binds the weather page layout, a RelativeLayout root that is also exposed as weatherPageLayout,
 * with a ListView found by id. inflate builds the tree and hands it to bind. bind fails only if
 * weather_list_view is absent, or if the root is not a RelativeLayout.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class FragmentWeatherPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView weatherListView;

  /**
   * Holds the same object as the root; it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout weatherPageLayout;

  private FragmentWeatherPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView weatherListView, @NonNull RelativeLayout weatherPageLayout) {
    this.rootView = rootView;
    this.weatherListView = weatherListView;
    this.weatherPageLayout = weatherPageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The manual addView keeps root pointing at the
    // layout's own root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_weather_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherPageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the first missing view.
    int id;
    // id is set before the single lookup, so a break reports weather_list_view.
    missingId: {
      id = R.id.weather_list_view;
      ListView weatherListView = ViewBindings.findChildViewById(rootView, id);
      if (weatherListView == null) {
        break missingId;
      }

      // The root doubles as the page layout, so there is no lookup and no missing-view case for
      // it.
      RelativeLayout weatherPageLayout = (RelativeLayout) rootView;

      return new FragmentWeatherPageBinding((RelativeLayout) rootView, weatherListView,
          weatherPageLayout);
    }
    // Reached only if the ListView was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
