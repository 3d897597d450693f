/*
 * Wraps the dark_mode_alerts layout so callers get typed references to its two labelled switch
 * rows instead of looking up IDs themselves. Callers either call inflate, which inflates the
 * layout and hands its root to bind, or call bind directly on a view that already holds the
 * layout. bind looks up each required child by ID in a fixed order and builds the immutable holder
 * only when all six are found; otherwise it throws an exception that names the first missing ID.
 * The root RelativeLayout is exposed both through getRoot and through darkModeLayout.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class DarkModeAlertsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, because bind casts the root itself rather than searching for a
     * child.
     */
    @NonNull
    public final RelativeLayout darkModeLayout;

    @NonNull
    public final RelativeLayout darkModeSectionLayout;

    @NonNull
    public final BoldHebrewCheckTextView darkModeSectionName;

    @NonNull
    public final Switch darkModeSectionSwitch;

    @NonNull
    public final RelativeLayout darkModeSystemSectionLayout;

    @NonNull
    public final BoldHebrewCheckTextView darkModeSystemSectionName;

    @NonNull
    public final Switch darkModeSystemSectionSwitch;

    private DarkModeAlertsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout darkModeLayout,
            @NonNull RelativeLayout darkModeSectionLayout,
            @NonNull BoldHebrewCheckTextView darkModeSectionName,
            @NonNull Switch darkModeSectionSwitch,
            @NonNull RelativeLayout darkModeSystemSectionLayout,
            @NonNull BoldHebrewCheckTextView darkModeSystemSectionName,
            @NonNull Switch darkModeSystemSectionSwitch) {
        this.rootView = rootView;
        this.darkModeLayout = darkModeLayout;
        this.darkModeSectionLayout = darkModeSectionLayout;
        this.darkModeSectionName = darkModeSectionName;
        this.darkModeSectionSwitch = darkModeSectionSwitch;
        this.darkModeSystemSectionLayout = darkModeSystemSectionLayout;
        this.darkModeSystemSectionName = darkModeSystemSectionName;
        this.darkModeSystemSectionSwitch = darkModeSystemSectionSwitch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DarkModeAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root has no
        // parent and gets no layout params from a container; the caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DarkModeAlertsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and the explicit addView below does the attaching; with attachToParent true a
        // null parent would throw at addView.
        View root = inflater.inflate(R.layout.dark_mode_alerts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DarkModeAlertsBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout root is not a RelativeLayout, before any child
        // is checked.
        RelativeLayout darkModeLayout = (RelativeLayout) rootView;
        // id always holds the ID currently being looked up, so when a lookup returns null the code
        // after the labelled block can report exactly which view was missing.
        int id;
        missingId:
        {
            // Lookups run in this order and the first null stops the chain; for example, if
            // dark_mode_section_switch is absent, id is left at that ID and the error names it
            // even when later views are also absent.
            id = R.id.dark_mode_section_layout;
            RelativeLayout darkModeSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (darkModeSectionLayout != null) {
                id = R.id.dark_mode_section_name;
                BoldHebrewCheckTextView darkModeSectionName = ViewBindings.findChildViewById(rootView, id);
                if (darkModeSectionName != null) {
                    id = R.id.dark_mode_section_switch;
                    Switch darkModeSectionSwitch = ViewBindings.findChildViewById(rootView, id);
                    if (darkModeSectionSwitch != null) {
                        id = R.id.dark_mode_system_section_layout;
                        RelativeLayout darkModeSystemSectionLayout = ViewBindings.findChildViewById(rootView, id);
                        if (darkModeSystemSectionLayout != null) {
                            id = R.id.dark_mode_system_section_name;
                            BoldHebrewCheckTextView darkModeSystemSectionName = ViewBindings.findChildViewById(rootView, id);
                            if (darkModeSystemSectionName != null) {
                                id = R.id.dark_mode_system_section_switch;
                                Switch darkModeSystemSectionSwitch = ViewBindings.findChildViewById(rootView, id);
                                if (darkModeSystemSectionSwitch != null) {
                                    return new DarkModeAlertsBinding((RelativeLayout) rootView, darkModeLayout,
                                            darkModeSectionLayout, darkModeSectionName, darkModeSectionSwitch,
                                            darkModeSystemSectionLayout, darkModeSystemSectionName,
                                            darkModeSystemSectionSwitch);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; leaving the block falls through to the
            // error path with id still set.
            break missingId;
        }
        // getResourceName turns the int ID into its package:type/entry form for the message, using
        // the view's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning a partial binding, so every public field of a returned
        // binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
