/*
 * Gives typed access to the views of the type_71_teaser_layout tree, a RelativeLayout root with a
 * HorizontalScrollView, a LinearLayout and a plain View. The inflate overloads build the tree and
 * pass its root to bind, which also accepts a tree inflated elsewhere. bind checks the three
 * children in order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class Type71TeaserLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as the root, reached by a cast rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout type71Layout;

    @NonNull
    public final LinearLayout type71ScrollInnerLayout;

    @NonNull
    public final HorizontalScrollView type71ScrollLayout;

    @NonNull
    public final View type71TopWhiteLine;

    private Type71TeaserLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout type71Layout, @NonNull LinearLayout type71ScrollInnerLayout, @NonNull HorizontalScrollView type71ScrollLayout, @NonNull View type71TopWhiteLine) {
        this.rootView = rootView;
        this.type71Layout = type71Layout;
        this.type71ScrollInnerLayout = type71ScrollInnerLayout;
        this.type71ScrollLayout = type71ScrollLayout;
        this.type71TopWhiteLine = type71TopWhiteLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Type71TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Type71TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so bind always gets it, and parent only supplies layout
        // parameters. attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.type_71_teaser_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Type71TeaserLayoutBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        missingId: {
            // Unlike in the other bindings here, this cast runs first, so a root that is not a
            // RelativeLayout throws ClassCastException before any missing child can be reported.
            RelativeLayout type71Layout = (RelativeLayout) rootView;

            id = R.id.type_71_scroll_inner_layout;
            // This lookup, like the next two, starts from rootView and not from a view found
            // earlier. The order of the lookups only decides which missing id is reported.
            LinearLayout type71ScrollInnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (type71ScrollInnerLayout == null) {
                break missingId;
            }

            id = R.id.type_71_scroll_layout;
            HorizontalScrollView type71ScrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (type71ScrollLayout == null) {
                break missingId;
            }

            id = R.id.type_71_top_white_line;
            View type71TopWhiteLine = ViewBindings.findChildViewById(rootView, id);
            if (type71TopWhiteLine == null) {
                break missingId;
            }

            return new Type71TeaserLayoutBinding((RelativeLayout) rootView, type71Layout,
                    type71ScrollInnerLayout, type71ScrollLayout, type71TopWhiteLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
