/*
 * Gives typed access to the views of the type_500_teaser_layout tree, a LinearLayout root holding
 * a VideoView and one ImageView. Both inflate overloads build the tree and pass its root to bind,
 * and bind can also be handed a tree inflated elsewhere. bind looks up the two children in order
 * and builds the binding only when both are present, so every public field is non-null. Otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class Type500TeaserLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final android.widget.VideoView VideoView;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final LinearLayout type500Layout;

    private Type500TeaserLayoutBinding(@NonNull LinearLayout rootView, @NonNull android.widget.VideoView VideoView, @NonNull ImageView mainImage, @NonNull LinearLayout type500Layout) {
        this.rootView = rootView;
        this.VideoView = VideoView;
        this.mainImage = mainImage;
        this.type500Layout = type500Layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Type500TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Type500TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent build the root's layout parameters, and
        // any attaching happens on the next line. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.type_500_teaser_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Type500TeaserLayoutBinding bind(@NonNull View rootView) {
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

            // This is the root itself, so type500Layout and getRoot() are the same object; a root
            // that is not a LinearLayout throws ClassCastException here.
            LinearLayout type500Layout = (LinearLayout) rootView;

            return new Type500TeaserLayoutBinding((LinearLayout) rootView, VideoView, mainImage,
                    type500Layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
