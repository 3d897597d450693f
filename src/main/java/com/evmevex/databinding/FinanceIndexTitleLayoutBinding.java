/*
 * Binds finance_index_title_layout: a RelativeLayout root holding a BoldHebrewCheckTextView title
 * and a RelativeLayout with the ID title_underline. inflate creates the tree and passes the root
 * to bind. bind checks title_name and then title_underline, building the holder only when both
 * exist and otherwise naming the first missing one in a NullPointerException. The root is also
 * exposed as financeIndexTitleLayout.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class FinanceIndexTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout financeIndexTitleLayout;

    @NonNull
    public final BoldHebrewCheckTextView titleName;

    /**
     * Unlike financeIndexTitleLayout, this is a child found by ID, so it is a separate view from
     * the root.
     */
    @NonNull
    public final RelativeLayout titleUnderline;

    private FinanceIndexTitleLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout financeIndexTitleLayout,
            @NonNull BoldHebrewCheckTextView titleName,
            @NonNull RelativeLayout titleUnderline) {
        this.rootView = rootView;
        this.financeIndexTitleLayout = financeIndexTitleLayout;
        this.titleName = titleName;
        this.titleUnderline = titleUnderline;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FinanceIndexTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinanceIndexTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; addView attaches the view when attachToParent is
        // true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.finance_index_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinanceIndexTitleLayoutBinding bind(@NonNull View rootView) {
        RelativeLayout financeIndexTitleLayout = (RelativeLayout) rootView;
        int id;
        missingId:
        {
            // If both children are missing, the error names title_name because it is checked
            // first.
            id = R.id.title_name;
            BoldHebrewCheckTextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName != null) {
                id = R.id.title_underline;
                RelativeLayout titleUnderline = ViewBindings.findChildViewById(rootView, id);
                if (titleUnderline != null) {
                    return new FinanceIndexTitleLayoutBinding((RelativeLayout) rootView,
                            financeIndexTitleLayout, titleName, titleUnderline);
                }
            }
            break missingId;
        }
        // Converts the int ID to its full resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
