/*
 * Gives typed access to the views of the type_50_teaser_layout tree, whose root is a
 * RelativeLayout. Both inflate overloads build the tree and forward its root to bind, which may
 * also be called on a tree inflated elsewhere. bind looks up nine children by id in a fixed order
 * and calls the private constructor only after all are found, so no field of a binding is null.
 * The first absent child stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class Type50TeaserLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final android.widget.VideoView VideoView;

    @NonNull
    public final ImageView bottomSmallImage;

    @NonNull
    public final TextView cameraCircle;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final BoldHebrewCheckTextView mainTitle;

    @NonNull
    public final TextView photosNumber;

    @NonNull
    public final ImageView topSmallImage;

    @NonNull
    public final RelativeLayout type50ImagesLayout;

    /**
     * This is the root view itself, not a child found by id; it is the same object getRoot()
     * returns.
     */
    @NonNull
    public final RelativeLayout type50Layout;

    @NonNull
    public final RelativeLayout type50LayoutInner;

    /**
     * The constructor is private, so bind is the only way to obtain an instance, and every
     * argument has already passed a null check.
     */
    private Type50TeaserLayoutBinding(@NonNull RelativeLayout rootView, @NonNull android.widget.VideoView VideoView, @NonNull ImageView bottomSmallImage, @NonNull TextView cameraCircle, @NonNull ImageView mainImage, @NonNull BoldHebrewCheckTextView mainTitle, @NonNull TextView photosNumber, @NonNull ImageView topSmallImage, @NonNull RelativeLayout type50ImagesLayout, @NonNull RelativeLayout type50Layout, @NonNull RelativeLayout type50LayoutInner) {
        this.rootView = rootView;
        this.VideoView = VideoView;
        this.bottomSmallImage = bottomSmallImage;
        this.cameraCircle = cameraCircle;
        this.mainImage = mainImage;
        this.mainTitle = mainTitle;
        this.photosNumber = photosNumber;
        this.topSmallImage = topSmallImage;
        this.type50ImagesLayout = type50ImagesLayout;
        this.type50Layout = type50Layout;
        this.type50LayoutInner = type50LayoutInner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Type50TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build layout parameters out
        // of the root's XML layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Type50TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so bind runs on the detached root, and parent, when given,
        // only supplies layout parameters. attachToParent true with a null parent fails at addView
        // with a NullPointerException.
        View root = inflater.inflate(R.layout.type_50_teaser_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Type50TeaserLayoutBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        // id is reassigned before every lookup, so on a break it still holds the one that failed.
        // For example, if camera_circle is absent, VideoView and bottom_small_image have been
        // found, id holds camera_circle's id, and the remaining six lookups never run.
        missingId: {
            id = R.id.VideoView;
            android.widget.VideoView VideoView = ViewBindings.findChildViewById(rootView, id);
            if (VideoView == null) {
                break missingId;
            }

            id = R.id.bottom_small_image;
            ImageView bottomSmallImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomSmallImage == null) {
                break missingId;
            }

            id = R.id.camera_circle;
            TextView cameraCircle = ViewBindings.findChildViewById(rootView, id);
            if (cameraCircle == null) {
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

            id = R.id.photos_number;
            TextView photosNumber = ViewBindings.findChildViewById(rootView, id);
            if (photosNumber == null) {
                break missingId;
            }

            id = R.id.top_small_image;
            ImageView topSmallImage = ViewBindings.findChildViewById(rootView, id);
            if (topSmallImage == null) {
                break missingId;
            }

            id = R.id.type_50_images_layout;
            RelativeLayout type50ImagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (type50ImagesLayout == null) {
                break missingId;
            }

            // The root is cast before type_50_layout_inner is looked up, so a non-RelativeLayout
            // root throws ClassCastException even when that child is also missing.
            RelativeLayout type50Layout = (RelativeLayout) rootView;

            id = R.id.type_50_layout_inner;
            RelativeLayout type50LayoutInner = ViewBindings.findChildViewById(rootView, id);
            if (type50LayoutInner == null) {
                break missingId;
            }

            return new Type50TeaserLayoutBinding((RelativeLayout) rootView, VideoView, bottomSmallImage,
                    cameraCircle, mainImage, mainTitle, photosNumber, topSmallImage, type50ImagesLayout,
                    type50Layout, type50LayoutInner);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // shows a readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
