package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evmevex.R;
import com.tm.custom.ScaleImageView;

/**
 * Holds typed references to the id'd views of the fragment_image layout, whose root is a RelativeLayout.
 */
public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleImageView image;

  @NonNull
  public final RelativeLayout imageWrapper;

  private FragmentImageBinding(@NonNull RelativeLayout rootView, @NonNull ScaleImageView image, @NonNull RelativeLayout imageWrapper) {
    this.rootView = rootView;
    this.image = image;
    this.imageWrapper = imageWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, because with attachToRoot true inflate would return the
    // parent instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view by id; the first one missing throws, naming its id.
   */
  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ScaleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // imageWrapper is the root itself, cast rather than looked up because findChildViewById only
      // searches below the root. imageWrapper and getRoot() are one object.
      RelativeLayout imageWrapper = (RelativeLayout) rootView;

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentImageBinding((RelativeLayout) rootView, image, imageWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
