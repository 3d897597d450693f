/*
 * Gives typed access to the views of the type_550_teaser_layout tree, a LinearLayout root with a
 * VideoView, an ImageView and an inner RelativeLayout. The inflate overloads build the tree and
 * hand its root to bind, and bind also accepts a tree inflated elsewhere. bind finds the three
 * children in order and constructs the binding only if all exist. Otherwise it throws a
 * NullPointerException naming the first missing one.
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

public final class Type550TeaserLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final android.widget.VideoView VideoView;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final RelativeLayout type550InnerLayout;

    /**
     * Refers to the root view, the same object getRoot() returns, not to a child found by id.
     */
    @NonNull
    public final LinearLayout type550Layout;

    private Type550TeaserLayoutBinding(@NonNull LinearLayout rootView, @NonNull android.widget.VideoView VideoView, @NonNull ImageView mainImage, @NonNull RelativeLayout type550InnerLayout, @NonNull LinearLayout type550Layout) {
        this.rootView = rootView;
        this.VideoView = VideoView;
        this.mainImage = mainImage;
        this.type550InnerLayout = type550InnerLayout;
        this.type550Layout = type550Layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Type550TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Type550TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so bind always receives it directly, and parent only
        // supplies layout parameters. attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.type_550_teaser_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Type550TeaserLayoutBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        // Lookups run in the order VideoView, main_image, type_550_inner_layout. If both VideoView
        // and type_550_inner_layout are missing, only VideoView is reported, because the first
        // break ends the search.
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

            id = R.id.type_550_inner_layout;
            RelativeLayout type550InnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (type550InnerLayout == null) {
                break missingId;
            }

            LinearLayout type550Layout = (LinearLayout) rootView;

            return new Type550TeaserLayoutBinding((LinearLayout) rootView, VideoView, mainImage,
                    type550InnerLayout, type550Layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
