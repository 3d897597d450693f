/*
 * Binds the view_credit_podcast views, where the root LinearLayout itself serves as
 * creditDateLiveLayout and two more views, main_credit and podcast_icon, are found beneath it.
 * inflate creates the tree and hands its root to bind. As a result, getRoot and
 * creditDateLiveLayout return the same object.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;

public final class ViewCreditPodcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout creditDateLiveLayout;

  @NonNull
  public final TextView mainCredit;

  @NonNull
  public final ImageView podcastIcon;

  private ViewCreditPodcastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout creditDateLiveLayout, @NonNull TextView mainCredit,
      @NonNull ImageView podcastIcon) {
    this.rootView = rootView;
    this.creditDateLiveLayout = creditDateLiveLayout;
    this.mainCredit = mainCredit;
    this.podcastIcon = podcastIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_credit_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreditPodcastBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // The root doubles as this field rather than being looked up, so it needs no ID check; the
      // cast runs before any lookup and throws a ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout creditDateLiveLayout = (LinearLayout) rootView;

      id = R.id.main_credit;
      TextView mainCredit = ViewBindings.findChildViewById(rootView, id);
      if (mainCredit == null) {
        break missingId;
      }

      id = R.id.podcast_icon;
      ImageView podcastIcon = ViewBindings.findChildViewById(rootView, id);
      if (podcastIcon == null) {
        break missingId;
      }

      // rootView and creditDateLiveLayout are the same view, passed twice to fill both fields.
      return new ViewCreditPodcastBinding((LinearLayout) rootView, creditDateLiveLayout, mainCredit,
          podcastIcon);
    }
    // id here is main_credit or podcast_icon, never the root, which cannot go missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
