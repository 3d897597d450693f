/*
 * Gives typed access to the views of the type_65_teaser_layout tree, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass its root to bind, which also
 * accepts a tree from elsewhere. bind finds six children in order: four typed only as View, one
 * ImageView and one TextView. It builds the binding only when all six exist, and otherwise throws
 * a NullPointerException naming the first missing id.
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

/**
 * The root is reachable only through getRoot(); no public field refers to it.
 */
public final class Type65TeaserLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bottomLine, footer, header and topLine are held as plain View, so callers that need a
     * subclass must cast.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final ImageView circle;

    @NonNull
    public final View footer;

    @NonNull
    public final View header;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final View topLine;

    private Type65TeaserLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine, @NonNull ImageView circle, @NonNull View footer, @NonNull View header, @NonNull TextView mainTitle, @NonNull View topLine) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.circle = circle;
        this.footer = footer;
        this.header = header;
        this.mainTitle = mainTitle;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Type65TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Type65TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so bind receives it directly, and parent only supplies
        // layout parameters. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.type_65_teaser_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Type65TeaserLayoutBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        // Example: if footer and top_line are both missing, bottom_line and circle are found
        // first. The break at footer leaves id holding footer's id, and top_line is never checked.
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.circle;
            ImageView circle = ViewBindings.findChildViewById(rootView, id);
            if (circle == null) {
                break missingId;
            }

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.main_title;
            TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // The root is cast only here, after all six lookups, so a non-RelativeLayout root
            // throws ClassCastException only when every child was found.
            return new Type65TeaserLayoutBinding((RelativeLayout) rootView, bottomLine, circle, footer,
                    header, mainTitle, topLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
