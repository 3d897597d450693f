/*
 * Gives typed access to the views of the type_71_teaser_inner tree, a RelativeLayout root holding
 * a VideoView, an image RelativeLayout, two ImageViews, a BoldHebrewCheckTextView title and an
 * inner RelativeLayout. Both inflate overloads build the tree and pass its root to bind, and bind
 * also accepts a tree inflated elsewhere. bind looks up six children in order and calls the
 * private constructor only when all exist, so a binding holds no null view. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class Type71TeaserInnerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final android.widget.VideoView VideoView;

    @NonNull
    public final RelativeLayout imageLayout;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final BoldHebrewCheckTextView mainTitle;

    @NonNull
    public final ImageView playerImage;

    /**
     * A child found by the id type_71_inner_layout. It is a different view from
     * type71VidInnerLayout, which is the root.
     */
    @NonNull
    public final RelativeLayout type71InnerLayout;

    /**
     * This is the root view itself, the same object getRoot() returns.
     */
    @NonNull
    public final RelativeLayout type71VidInnerLayout;

    private Type71TeaserInnerBinding(@NonNull RelativeLayout rootView, @NonNull android.widget.VideoView VideoView, @NonNull RelativeLayout imageLayout, @NonNull ImageView mainImage, @NonNull BoldHebrewCheckTextView mainTitle, @NonNull ImageView playerImage, @NonNull RelativeLayout type71InnerLayout, @NonNull RelativeLayout type71VidInnerLayout) {
        this.rootView = rootView;
        this.VideoView = VideoView;
        this.imageLayout = imageLayout;
        this.mainImage = mainImage;
        this.mainTitle = mainTitle;
        this.playerImage = playerImage;
        this.type71InnerLayout = type71InnerLayout;
        this.type71VidInnerLayout = type71VidInnerLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Type71TeaserInnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Type71TeaserInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned root as the view bind inspects, and parent only
        // contributes layout parameters. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.type_71_teaser_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Type71TeaserInnerBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        // If image_layout is absent, only VideoView has been found, id holds image_layout's id,
        // and the four later lookups are skipped.
        missingId: {
            id = R.id.VideoView;
            android.widget.VideoView VideoView = ViewBindings.findChildViewById(rootView, id);
            if (VideoView == null) {
                break missingId;
            }

            id = R.id.image_layout;
            RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.main_image;
            ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
            if (mainImage == null) {
                break missingId;
            }

            id = R.id.main_title;
            BoldHebrewCheckTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }

            id = R.id.player_image;
            ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
            if (playerImage == null) {
                break missingId;
            }

            id = R.id.type_71_inner_layout;
            RelativeLayout type71InnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (type71InnerLayout == null) {
                break missingId;
            }

            // The cast comes after all six lookups, so a missing child is reported before a
            // non-RelativeLayout root would throw ClassCastException.
            RelativeLayout type71VidInnerLayout = (RelativeLayout) rootView;

            return new Type71TeaserInnerBinding((RelativeLayout) rootView, VideoView, imageLayout,
                    mainImage, mainTitle, playerImage, type71InnerLayout, type71VidInnerLayout);
        }
        // getResourceName gives the id's full package:type/entry name, which the message carries
        // instead of the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
