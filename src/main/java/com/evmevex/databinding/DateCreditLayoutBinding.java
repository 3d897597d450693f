/*
 * Holds typed references to the three TextViews in date_credit_layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind, which finds main_credit,
 * main_date and pipe in that order. It returns the holder only if all three exist and otherwise
 * throws with the name of the first missing ID. Unlike the RelativeLayout-rooted bindings here,
 * the root is exposed only through getRoot and not as an extra field.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class DateCreditLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mainCredit;

    @NonNull
    public final TextView mainDate;

    @NonNull
    public final TextView pipe;

    private DateCreditLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView mainCredit,
            @NonNull TextView mainDate, @NonNull TextView pipe) {
        this.rootView = rootView;
        this.mainCredit = mainCredit;
        this.mainDate = mainDate;
        this.pipe = pipe;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateCreditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateCreditLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; addView attaches the view when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.date_credit_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateCreditLayoutBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the error after the block names the view that was
        // not found.
        int id;
        missingId:
        {
            id = R.id.main_credit;
            TextView mainCredit = ViewBindings.findChildViewById(rootView, id);
            if (mainCredit != null) {
                id = R.id.main_date;
                TextView mainDate = ViewBindings.findChildViewById(rootView, id);
                if (mainDate != null) {
                    id = R.id.pipe;
                    TextView pipe = ViewBindings.findChildViewById(rootView, id);
                    if (pipe != null) {
                        // The root is cast only after all three children are found, so a root that
                        // is not a LinearLayout throws ClassCastException only when the children
                        // are all present.
                        return new DateCreditLayoutBinding((LinearLayout) rootView, mainCredit,
                                mainDate, pipe);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
