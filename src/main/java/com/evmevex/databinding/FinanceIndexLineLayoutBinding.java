/*
 * Binds finance_index_line_layout, a RelativeLayout row showing an index name, a rate, a percent
 * change and an arrow image. inflate inflates the layout and hands its root to bind. bind casts
 * the root, then looks up index_name, index_pct_change, index_pct_change_arrow and index_rate in
 * that order. It stops at the first one not found and throws a NullPointerException that names it.
 * The returned holder keeps the root twice, through getRoot and financeIndexLineLayout.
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

public final class FinanceIndexLineLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Identical to rootView.
     */
    @NonNull
    public final RelativeLayout financeIndexLineLayout;

    @NonNull
    public final BoldHebrewCheckTextView indexName;

    @NonNull
    public final BoldHebrewCheckTextView indexPctChange;

    @NonNull
    public final ImageView indexPctChangeArrow;

    @NonNull
    public final TextView indexRate;

    private FinanceIndexLineLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout financeIndexLineLayout,
            @NonNull BoldHebrewCheckTextView indexName,
            @NonNull BoldHebrewCheckTextView indexPctChange,
            @NonNull ImageView indexPctChangeArrow,
            @NonNull TextView indexRate) {
        this.rootView = rootView;
        this.financeIndexLineLayout = financeIndexLineLayout;
        this.indexName = indexName;
        this.indexPctChange = indexPctChange;
        this.indexPctChangeArrow = indexPctChangeArrow;
        this.indexRate = indexRate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FinanceIndexLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinanceIndexLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching; addView does the attaching, and a null
        // parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.finance_index_line_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinanceIndexLineLayoutBinding bind(@NonNull View rootView) {
        RelativeLayout financeIndexLineLayout = (RelativeLayout) rootView;
        // id holds the ID of the lookup underway, so the error can name the missing view.
        int id;
        missingId:
        {
            id = R.id.index_name;
            BoldHebrewCheckTextView indexName = ViewBindings.findChildViewById(rootView, id);
            if (indexName != null) {
                id = R.id.index_pct_change;
                BoldHebrewCheckTextView indexPctChange = ViewBindings.findChildViewById(rootView, id);
                if (indexPctChange != null) {
                    // Each found view must match its declared type; a child with the right ID but
                    // another class would fail with ClassCastException rather than with the
                    // missing-view error.
                    id = R.id.index_pct_change_arrow;
                    ImageView indexPctChangeArrow = ViewBindings.findChildViewById(rootView, id);
                    if (indexPctChangeArrow != null) {
                        id = R.id.index_rate;
                        TextView indexRate = ViewBindings.findChildViewById(rootView, id);
                        if (indexRate != null) {
                            return new FinanceIndexLineLayoutBinding((RelativeLayout) rootView,
                                    financeIndexLineLayout, indexName, indexPctChange, indexPctChangeArrow,
                                    indexRate);
                        }
                    }
                }
            }
            // Reached only after a null lookup; id still names that view.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
