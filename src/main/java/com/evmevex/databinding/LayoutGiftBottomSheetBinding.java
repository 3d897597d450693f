/*
 * Gives typed access to the views of the gift bottom sheet layout, so callers need no repeated
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind looks up each
 * required child by ID, throws if any is absent, and otherwise builds an immutable holder. The
 * root ConstraintLayout is kept twice, as rootView and as layoutNetworkAlert.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class LayoutGiftBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView giftBottomSheetClose;

    @NonNull
    public final ImageView giftBottomSheetMainImage;

    @NonNull
    public final BoldHebrewCheckTextView giftBottomSheetText;

    @NonNull
    public final BoldHebrewCheckTextView giftBottomSheetTextButton;

    @NonNull
    public final BoldHebrewCheckTextView giftBottomSheetTitleText;

    /**
     * Not found by lookup: bind stores the root view itself here, so this field and getRoot()
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout layoutNetworkAlert;

    private LayoutGiftBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView giftBottomSheetClose, @NonNull ImageView giftBottomSheetMainImage,
            @NonNull BoldHebrewCheckTextView giftBottomSheetText,
            @NonNull BoldHebrewCheckTextView giftBottomSheetTextButton,
            @NonNull BoldHebrewCheckTextView giftBottomSheetTitleText,
            @NonNull ConstraintLayout layoutNetworkAlert) {
        this.rootView = rootView;
        this.giftBottomSheetClose = giftBottomSheetClose;
        this.giftBottomSheetMainImage = giftBottomSheetMainImage;
        this.giftBottomSheetText = giftBottomSheetText;
        this.giftBottomSheetTextButton = giftBottomSheetTextButton;
        this.giftBottomSheetTitleText = giftBottomSheetTitleText;
        this.layoutNetworkAlert = layoutNetworkAlert;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGiftBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root's layout_ attributes have no container to
        // build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGiftBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attachment happens separately
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_gift_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGiftBottomSheetBinding bind(@NonNull View rootView) {
        // Breaks out to the error path as soon as a required child view is missing.
        int id;
        // Each check sets id before its lookup, so after a break id holds the first missing view
        // in this order; later views are never searched.
        missingId: {
            id = R.id.gift_bottom_sheet_close;
            ImageView giftBottomSheetClose = ViewBindings.findChildViewById(rootView, id);
            if (giftBottomSheetClose == null) {
                break missingId;
            }

            id = R.id.gift_bottom_sheet_main_image;
            ImageView giftBottomSheetMainImage = ViewBindings.findChildViewById(rootView, id);
            if (giftBottomSheetMainImage == null) {
                break missingId;
            }

            id = R.id.gift_bottom_sheet_text;
            BoldHebrewCheckTextView giftBottomSheetText = ViewBindings.findChildViewById(rootView, id);
            if (giftBottomSheetText == null) {
                break missingId;
            }

            id = R.id.gift_bottom_sheet_text_button;
            BoldHebrewCheckTextView giftBottomSheetTextButton = ViewBindings.findChildViewById(rootView, id);
            if (giftBottomSheetTextButton == null) {
                break missingId;
            }

            id = R.id.gift_bottom_sheet_title_text;
            BoldHebrewCheckTextView giftBottomSheetTitleText = ViewBindings.findChildViewById(rootView, id);
            if (giftBottomSheetTitleText == null) {
                break missingId;
            }

            // The root is reused rather than looked up. This cast and the one below throw
            // ClassCastException if the given view is not a ConstraintLayout.
            ConstraintLayout layoutNetworkAlert = (ConstraintLayout) rootView;

            return new LayoutGiftBottomSheetBinding((ConstraintLayout) rootView, giftBottomSheetClose,
                    giftBottomSheetMainImage, giftBottomSheetText, giftBottomSheetTextButton,
                    giftBottomSheetTitleText, layoutNetworkAlert);
        }
        // getResourceName turns the numeric id into its package:type/name form, e.g. a missing
        // close icon is reported as com.evmevex:id/gift_bottom_sheet_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
