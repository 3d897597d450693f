/*
 * Gives typed access to the views of the type_70_teaser_layout tree, a RelativeLayout root
 * containing a VideoView, an image RelativeLayout, two ImageViews, a BoldHebrewCheckTextView title
 * and an inner RelativeLayout. The inflate overloads build the tree and forward its root to bind,
 * which also takes a tree inflated elsewhere. bind resolves six children in a fixed order and
 * constructs the binding only when all are present, so no field is null. The first absent child is
 * reported by name in a NullPointerException.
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

/**
 * Instances exist only through bind, so all seven public fields refer to views that were found.
 */
public final class Type70TeaserLayoutBinding implements ViewBinding {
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

    @NonNull
    public final RelativeLayout type70InnerLayout;

    /**
     * This is the same object as the root; unlike the other fields it is not found by id.
     */
    @NonNull
    public final RelativeLayout type70Layout;

    private Type70TeaserLayoutBinding(@NonNull RelativeLayout rootView, @NonNull android.widget.VideoView VideoView, @NonNull RelativeLayout imageLayout, @NonNull ImageView mainImage, @NonNull BoldHebrewCheckTextView mainTitle, @NonNull ImageView playerImage, @NonNull RelativeLayout type70InnerLayout, @NonNull RelativeLayout type70Layout) {
        this.rootView = rootView;
        this.VideoView = VideoView;
        this.imageLayout = imageLayout;
        this.mainImage = mainImage;
        this.mainTitle = mainTitle;
        this.playerImage = playerImage;
        this.type70InnerLayout = type70InnerLayout;
        this.type70Layout = type70Layout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Type70TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout attributes have no container from which to build
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Type70TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached so bind gets the root itself, and parent, if any,
        // only supplies layout parameters. attachToParent true needs a non-null parent because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.type_70_teaser_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Type70TeaserLayoutBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        // The order of lookups decides which id is reported. With both main_title and player_image
        // missing, the break at main_title leaves its id in id, and player_image is never
        // searched.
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

            id = R.id.type_70_inner_layout;
            RelativeLayout type70InnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (type70InnerLayout == null) {
                break missingId;
            }

            RelativeLayout type70Layout = (RelativeLayout) rootView;

            return new Type70TeaserLayoutBinding((RelativeLayout) rootView, VideoView, imageLayout,
                    mainImage, mainTitle, playerImage, type70InnerLayout, type70Layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
