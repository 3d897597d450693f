/*
 * Binds finance_circle_indicator_layout, a RelativeLayout root with one required ImageView.
 * inflate builds the layout and passes the root to bind. bind casts the root, looks up
 * finance_indicator_image and returns the holder if the image is found; otherwise it throws an
 * exception naming that ID. The root is available through getRoot and as
 * financeIndexIndicatorLayout.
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

public final class FinanceCircleIndicatorLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, taken from the cast root.
     */
    @NonNull
    public final RelativeLayout financeIndexIndicatorLayout;

    @NonNull
    public final ImageView financeIndicatorImage;

    private FinanceCircleIndicatorLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout financeIndexIndicatorLayout,
            @NonNull ImageView financeIndicatorImage) {
        this.rootView = rootView;
        this.financeIndexIndicatorLayout = financeIndexIndicatorLayout;
        this.financeIndicatorImage = financeIndicatorImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FinanceCircleIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinanceCircleIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.finance_circle_indicator_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinanceCircleIndicatorLayoutBinding bind(@NonNull View rootView) {
        RelativeLayout financeIndexIndicatorLayout = (RelativeLayout) rootView;
        // With a single lookup, id can only hold finance_indicator_image when the error path runs.
        int id;
        missingId:
        {
            id = R.id.finance_indicator_image;
            ImageView financeIndicatorImage = ViewBindings.findChildViewById(rootView, id);
            // If the image is found the method returns from inside the block; if not, the block
            // simply ends and control reaches the error lines below.
            if (financeIndicatorImage != null) {
                return new FinanceCircleIndicatorLayoutBinding((RelativeLayout) rootView, financeIndexIndicatorLayout,
                        financeIndicatorImage);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is "Missing required view with ID: " followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
