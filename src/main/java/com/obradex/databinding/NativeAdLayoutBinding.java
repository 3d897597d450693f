/*
 * Binds native_ad_layout, whose root is a NativeAdView holding a back image and a page header.
 * bind looks up both children, also exposes the root as nativeAdLayout, and throws naming the
 * first missing view.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.obradex.R;

public final class NativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final NativeAdView nativeAdLayout;

  @NonNull
  public final RelativeLayout pageHeader;

  private NativeAdLayoutBinding(@NonNull NativeAdView rootView, @NonNull ImageView back,
      @NonNull NativeAdView nativeAdLayout, @NonNull RelativeLayout pageHeader) {
    this.rootView = rootView;
    this.back = back;
    this.nativeAdLayout = nativeAdLayout;
    this.pageHeader = pageHeader;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      // If back is missing, the block ends here with id set to R.id.back.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root cast to NativeAdView; a root of another class throws ClassCastException, and the
      // field is the same object getRoot returns.
      NativeAdView nativeAdLayout = (NativeAdView) rootView;

      id = R.id.page_header;
      RelativeLayout pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      return new NativeAdLayoutBinding((NativeAdView) rootView, back, nativeAdLayout, pageHeader);
    }
    // If back is found but page_header is not, id is R.id.page_header and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
