/*
 * Gives typed access to the views of the type_600_teaser_layout tree, a LinearLayout root with a
 * VideoView, two ImageViews and an inner RelativeLayout. inflate builds the tree and passes its
 * root to bind, which also works on a tree inflated elsewhere. bind resolves the four children in
 * a fixed order and only then calls the private constructor, so a binding never holds a null view.
 * The first missing child ends bind with a NullPointerException carrying its resource name.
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

import com.evmevex.R;

public final class Type600TeaserLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final android.widget.VideoView VideoView;

    @NonNull
    public final ImageView mainImage;

    /**
     * Found under its own id, main_image_2, separately from mainImage; both must be present for
     * bind to succeed.
     */
    @NonNull
    public final ImageView mainImage2;

    @NonNull
    public final RelativeLayout type600InnerLayout;

    /**
     * This is the root view, the same object as getRoot(), obtained by a cast rather than an id
     * lookup.
     */
    @NonNull
    public final LinearLayout type600Layout;

    private Type600TeaserLayoutBinding(@NonNull LinearLayout rootView, @NonNull android.widget.VideoView VideoView, @NonNull ImageView mainImage, @NonNull ImageView mainImage2, @NonNull RelativeLayout type600InnerLayout, @NonNull LinearLayout type600Layout) {
        this.rootView = rootView;
        this.VideoView = VideoView;
        this.mainImage = mainImage;
        this.mainImage2 = mainImage2;
        this.type600InnerLayout = type600InnerLayout;
        this.type600Layout = type600Layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Type600TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Type600TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so it can be handed straight to bind. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.type_600_teaser_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Type600TeaserLayoutBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        missingId: {
            id = R.id.VideoView;
            android.widget.VideoView VideoView = ViewBindings.findChildViewById(rootView, id);
            if (VideoView == null) {
                break missingId;
            }

            id = R.id.main_image;
            ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
            if (mainImage == null) {
                break missingId;
            }

            id = R.id.main_image_2;
            ImageView mainImage2 = ViewBindings.findChildViewById(rootView, id);
            if (mainImage2 == null) {
                break missingId;
            }

            id = R.id.type_600_inner_layout;
            RelativeLayout type600InnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (type600InnerLayout == null) {
                break missingId;
            }

            // The cast runs only after all four lookups succeed, so a missing child is reported
            // before a wrong root type would throw ClassCastException.
            LinearLayout type600Layout = (LinearLayout) rootView;

            return new Type600TeaserLayoutBinding((LinearLayout) rootView, VideoView, mainImage,
                    mainImage2, type600InnerLayout, type600Layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
