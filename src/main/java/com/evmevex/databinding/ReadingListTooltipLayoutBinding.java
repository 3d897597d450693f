/*
 * Gives typed access to the views of the reading list tooltip layout, a RelativeLayout root with a
 * close icon, two header images and header and sub-header texts. The inflate overloads create the
 * view tree and pass it to bind. bind finds each required child by ID, throws on the first one
 * absent, and otherwise returns an immutable holder. readingListTooltipLayout and rootView refer
 * to the same root view.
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

public final class ReadingListTooltipLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView readingListTooltipHeaderArrowImg;

    @NonNull
    public final ImageView readingListTooltipHeaderImg;

    /**
     * Set by bind from the root view itself rather than from a child lookup, so it is the object
     * getRoot() returns.
     */
    @NonNull
    public final RelativeLayout readingListTooltipLayout;

    @NonNull
    public final BoldHebrewCheckTextView rlistHeaderText;

    @NonNull
    public final TextView rlistSubHeaderText;

    private ReadingListTooltipLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
            @NonNull ImageView readingListTooltipHeaderArrowImg,
            @NonNull ImageView readingListTooltipHeaderImg,
            @NonNull RelativeLayout readingListTooltipLayout,
            @NonNull BoldHebrewCheckTextView rlistHeaderText, @NonNull TextView rlistSubHeaderText) {
        this.rootView = rootView;
        this.close = close;
        this.readingListTooltipHeaderArrowImg = readingListTooltipHeaderArrowImg;
        this.readingListTooltipHeaderImg = readingListTooltipHeaderImg;
        this.readingListTooltipLayout = readingListTooltipLayout;
        this.rlistHeaderText = rlistHeaderText;
        this.rlistSubHeaderText = rlistSubHeaderText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadingListTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the view is neither attached nor given layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadingListTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens separately below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.reading_list_tooltip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadingListTooltipLayoutBinding bind(@NonNull View rootView) {
        // Breaks out to the error path as soon as a required child view is missing.
        int id;
        // id is updated before every lookup, so a break leaves it naming the first missing child
        // in this order, and later children are not checked.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.reading_list_tooltip_header_arrow_img;
            ImageView readingListTooltipHeaderArrowImg = ViewBindings.findChildViewById(rootView, id);
            if (readingListTooltipHeaderArrowImg == null) {
                break missingId;
            }

            id = R.id.reading_list_tooltip_header_img;
            ImageView readingListTooltipHeaderImg = ViewBindings.findChildViewById(rootView, id);
            if (readingListTooltipHeaderImg == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a RelativeLayout fails with
            // ClassCastException before the two header text views are searched.
            RelativeLayout readingListTooltipLayout = (RelativeLayout) rootView;

            id = R.id.rlist_header_text;
            BoldHebrewCheckTextView rlistHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (rlistHeaderText == null) {
                break missingId;
            }

            id = R.id.rlist_sub_header_text;
            TextView rlistSubHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (rlistSubHeaderText == null) {
                break missingId;
            }

            return new ReadingListTooltipLayoutBinding((RelativeLayout) rootView, close,
                    readingListTooltipHeaderArrowImg, readingListTooltipHeaderImg,
                    readingListTooltipLayout, rlistHeaderText, rlistSubHeaderText);
        }
        // Converts the numeric id to its package:type/name form for the message, e.g.
        // com.evmevex:id/rlist_header_text when the header text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
