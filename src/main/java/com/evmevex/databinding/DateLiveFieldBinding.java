/*
 * Gives typed access to the date_live_field layout: a date TextView plus a live indicator group
 * made of an image, a LinearLayout and a BoldHebrewCheckTextView. inflate builds the view tree and
 * passes the root to bind. bind checks the four required children in a fixed order and creates the
 * holder only when every one is present; a missing child ends in a NullPointerException carrying
 * its resource name. The root RelativeLayout is available both through getRoot and as
 * dateLiveLayout.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class DateLiveFieldBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same instance as rootView; bind assigns it from the cast root, not from a child lookup.
     */
    @NonNull
    public final RelativeLayout dateLiveLayout;

    @NonNull
    public final TextView mainDate;

    @NonNull
    public final AppCompatImageView mainLiveImage;

    @NonNull
    public final LinearLayout mainLiveLayout;

    @NonNull
    public final BoldHebrewCheckTextView mainLiveText;

    private DateLiveFieldBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout dateLiveLayout,
            @NonNull TextView mainDate,
            @NonNull AppCompatImageView mainLiveImage,
            @NonNull LinearLayout mainLiveLayout,
            @NonNull BoldHebrewCheckTextView mainLiveText) {
        this.rootView = rootView;
        this.dateLiveLayout = dateLiveLayout;
        this.mainDate = mainDate;
        this.mainLiveImage = mainLiveImage;
        this.mainLiveLayout = mainLiveLayout;
        this.mainLiveText = mainLiveText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateLiveFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateLiveFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.date_live_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateLiveFieldBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of the wrong type fails here before any ID
        // is checked.
        RelativeLayout dateLiveLayout = (RelativeLayout) rootView;
        int id;
        missingId:
        {
            // Order matters only for the error: with both main_live_image and main_live_text
            // missing, the message names main_live_image because it is reached first.
            id = R.id.main_date;
            TextView mainDate = ViewBindings.findChildViewById(rootView, id);
            if (mainDate != null) {
                id = R.id.main_live_image;
                AppCompatImageView mainLiveImage = ViewBindings.findChildViewById(rootView, id);
                if (mainLiveImage != null) {
                    id = R.id.main_live_layout;
                    LinearLayout mainLiveLayout = ViewBindings.findChildViewById(rootView, id);
                    if (mainLiveLayout != null) {
                        id = R.id.main_live_text;
                        BoldHebrewCheckTextView mainLiveText = ViewBindings.findChildViewById(rootView, id);
                        if (mainLiveText != null) {
                            // Reached only when all four lookups succeeded, so every field of the
                            // result is non-null.
                            return new DateLiveFieldBinding((RelativeLayout) rootView, dateLiveLayout,
                                    mainDate, mainLiveImage, mainLiveLayout, mainLiveText);
                        }
                    }
                }
            }
            // Reached only after a null lookup; control drops to the error path with id still set.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
