/*
 * Binds the views of the fragment_login layout to typed, final fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or pass an already inflated view straight to bind. bind
 * looks up each of the 24 child views by resource id in a fixed order. It stops at the first view
 * it cannot find and throws with that id's resource name. Only when every lookup succeeds does it
 * call the private constructor, which stores the root and each view once.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewButton;
import com.renvevik.custom.BoldHebrewCheckTextView;

/**
 * Implementing ViewBinding lets generic code call getRoot on any binding. Instances come only from
 * bind, because the constructor is private.
 */
public final class FragmentLoginBinding implements ViewBinding {
    /**
     * The top of the inflated hierarchy is kept private and exposed through getRoot. bind casts
     * the passed view to ScrollView, so a root of another type fails there with
     * ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Every public field below is final and never null. bind builds a binding only after each
     * lookup has produced a view, so a caller holding a binding can use any field without
     * checking.
     */
    @NonNull
    public final TextView approveTerms;

    @NonNull
    public final RelativeLayout buttonWrapper;

    @NonNull
    public final CheckBox chkTerms;

    @NonNull
    public final TextView emailError;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final TextView emailTitle;

    @NonNull
    public final TextView entitlementLink;

    @NonNull
    public final TextView linkToPassword;

    @NonNull
    public final TextView linkToRegister;

    @NonNull
    public final RelativeLayout links;

    @NonNull
    public final TextView loginAbuseBottom;

    @NonNull
    public final RelativeLayout loginAbuseTop;

    @NonNull
    public final TextView loginAbuseTopFirstLine;

    @NonNull
    public final RelativeLayout loginAbuseTopInner;

    @NonNull
    public final TextView loginAbuseTopSecondLine;

    @NonNull
    public final TextView loginAbuseTopThirdLine;

    @NonNull
    public final BoldHebrewButton loginButton;

    @NonNull
    public final RelativeLayout loginInputs;

    @NonNull
    public final TextView passwordError;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextView passwordTitle;

    @NonNull
    public final RelativeLayout terms;

    @NonNull
    public final TextView termsError;

    @NonNull
    public final BoldHebrewCheckTextView title;

    /**
     * Keeping the constructor private forces every instance through bind's null checks. The
     * parameter order must match the argument order in bind's call: many parameters share the
     * TextView or RelativeLayout type, so swapping two of them would still compile but bind the
     * wrong views.
     */
    private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull TextView approveTerms,
            @NonNull RelativeLayout buttonWrapper, @NonNull CheckBox chkTerms, @NonNull TextView emailError,
            @NonNull EditText emailInput, @NonNull TextView emailTitle, @NonNull TextView entitlementLink,
            @NonNull TextView linkToPassword, @NonNull TextView linkToRegister, @NonNull RelativeLayout links,
            @NonNull TextView loginAbuseBottom, @NonNull RelativeLayout loginAbuseTop,
            @NonNull TextView loginAbuseTopFirstLine, @NonNull RelativeLayout loginAbuseTopInner,
            @NonNull TextView loginAbuseTopSecondLine, @NonNull TextView loginAbuseTopThirdLine,
            @NonNull BoldHebrewButton loginButton, @NonNull RelativeLayout loginInputs,
            @NonNull TextView passwordError, @NonNull EditText passwordInput, @NonNull TextView passwordTitle,
            @NonNull RelativeLayout terms, @NonNull TextView termsError, @NonNull BoldHebrewCheckTextView title) {
        this.rootView = rootView;
        this.approveTerms = approveTerms;
        this.buttonWrapper = buttonWrapper;
        this.chkTerms = chkTerms;
        this.emailError = emailError;
        this.emailInput = emailInput;
        this.emailTitle = emailTitle;
        this.entitlementLink = entitlementLink;
        this.linkToPassword = linkToPassword;
        this.linkToRegister = linkToRegister;
        this.links = links;
        this.loginAbuseBottom = loginAbuseBottom;
        this.loginAbuseTop = loginAbuseTop;
        this.loginAbuseTopFirstLine = loginAbuseTopFirstLine;
        this.loginAbuseTopInner = loginAbuseTopInner;
        this.loginAbuseTopSecondLine = loginAbuseTopSecondLine;
        this.loginAbuseTopThirdLine = loginAbuseTopThirdLine;
        this.loginButton = loginButton;
        this.loginInputs = loginInputs;
        this.passwordError = passwordError;
        this.passwordInput = passwordInput;
        this.passwordTitle = passwordTitle;
        this.terms = terms;
        this.termsError = termsError;
        this.title = title;
    }

    /**
     * The return type is narrowed from ViewBinding's View to ScrollView, so callers get the
     * scrolling container without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // This behaves the same as the three-argument form with a null parent and no attaching.
        // The inflater then has no container to build layout parameters against, and nothing is
        // added to any view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false and attachment is done by hand. This makes root the
        // inflated ScrollView itself; with true, LayoutInflater returns the parent instead, and
        // bind would search and cast the wrong object. Passing parent still lets the inflater
        // create layout parameters suited to it.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since this call dereferences it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This accepts any view whose hierarchy holds these ids, whether it was inflated by inflate
     * above or elsewhere, such as by a fragment. The view passed in must itself be a ScrollView.
     */
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
                    int id;
                    // Each lookup writes its id into id before searching, so breaking out of this
                    // labeled block leaves id naming the first view that was not found. For
                    // example, if both email_input and title were absent, the email_input check
                    // breaks first and the exception names email_input, not title.
                    missingId: {
                id = R.id.approveTerms;
                // findChildViewById searches the views below rootView for the id and yields null
                // when nothing matches. The check below turns that null into a jump past the
                // constructor call.
                TextView approveTerms = ViewBindings.findChildViewById(rootView, id);
                if (approveTerms == null) {
                    break missingId;
                }

                id = R.id.button_wrapper;
                RelativeLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
                if (buttonWrapper == null) {
                    break missingId;
                }

                id = R.id.chkTerms;
                CheckBox chkTerms = ViewBindings.findChildViewById(rootView, id);
                if (chkTerms == null) {
                    break missingId;
                }

                id = R.id.email_error;
                TextView emailError = ViewBindings.findChildViewById(rootView, id);
                if (emailError == null) {
                    break missingId;
                }

                id = R.id.email_input;
                EditText emailInput = ViewBindings.findChildViewById(rootView, id);
                if (emailInput == null) {
                    break missingId;
                }

                id = R.id.email_title;
                TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
                if (emailTitle == null) {
                    break missingId;
                }

                id = R.id.entitlement_link;
                TextView entitlementLink = ViewBindings.findChildViewById(rootView, id);
                if (entitlementLink == null) {
                    break missingId;
                }

                id = R.id.link_to_password;
                TextView linkToPassword = ViewBindings.findChildViewById(rootView, id);
                if (linkToPassword == null) {
                    break missingId;
                }

                id = R.id.link_to_register;
                TextView linkToRegister = ViewBindings.findChildViewById(rootView, id);
                if (linkToRegister == null) {
                    break missingId;
                }

                id = R.id.links;
                RelativeLayout links = ViewBindings.findChildViewById(rootView, id);
                if (links == null) {
                    break missingId;
                }

                id = R.id.login_abuse_bottom;
                TextView loginAbuseBottom = ViewBindings.findChildViewById(rootView, id);
                if (loginAbuseBottom == null) {
                    break missingId;
                }

                id = R.id.login_abuse_top;
                RelativeLayout loginAbuseTop = ViewBindings.findChildViewById(rootView, id);
                if (loginAbuseTop == null) {
                    break missingId;
                }

                id = R.id.login_abuse_top_first_line;
                TextView loginAbuseTopFirstLine = ViewBindings.findChildViewById(rootView, id);
                if (loginAbuseTopFirstLine == null) {
                    break missingId;
                }

                id = R.id.login_abuse_top_inner;
                RelativeLayout loginAbuseTopInner = ViewBindings.findChildViewById(rootView, id);
                if (loginAbuseTopInner == null) {
                    break missingId;
                }

                id = R.id.login_abuse_top_second_line;
                TextView loginAbuseTopSecondLine = ViewBindings.findChildViewById(rootView, id);
                if (loginAbuseTopSecondLine == null) {
                    break missingId;
                }

                id = R.id.login_abuse_top_third_line;
                TextView loginAbuseTopThirdLine = ViewBindings.findChildViewById(rootView, id);
                if (loginAbuseTopThirdLine == null) {
                    break missingId;
                }

                id = R.id.login_button;
                // This lookup and the one for title at the end bind the project's own widget
                // classes, so the views with these ids must be of those types for the binding to
                // work.
                BoldHebrewButton loginButton = ViewBindings.findChildViewById(rootView, id);
                if (loginButton == null) {
                    break missingId;
                }

                id = R.id.login_inputs;
                RelativeLayout loginInputs = ViewBindings.findChildViewById(rootView, id);
                if (loginInputs == null) {
                    break missingId;
                }

                id = R.id.password_error;
                TextView passwordError = ViewBindings.findChildViewById(rootView, id);
                if (passwordError == null) {
                    break missingId;
                }

                id = R.id.password_input;
                EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
                if (passwordInput == null) {
                    break missingId;
                }

                id = R.id.password_title;
                TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
                if (passwordTitle == null) {
                    break missingId;
                }

                id = R.id.terms;
                RelativeLayout terms = ViewBindings.findChildViewById(rootView, id);
                if (terms == null) {
                    break missingId;
                }

                id = R.id.terms_error;
                TextView termsError = ViewBindings.findChildViewById(rootView, id);
                if (termsError == null) {
                    break missingId;
                }

                id = R.id.title;
                BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title == null) {
                    break missingId;
                }

                // This is reached only when all 24 lookups returned views. The ScrollView cast is
                // the last check made, and it throws ClassCastException rather than the
                // missing-view error when the root has the wrong type.
                return new FragmentLoginBinding((ScrollView) rootView, approveTerms, buttonWrapper, chkTerms,
                        emailError, emailInput, emailTitle, entitlementLink, linkToPassword, linkToRegister, links,
                        loginAbuseBottom, loginAbuseTop, loginAbuseTopFirstLine, loginAbuseTopInner,
                        loginAbuseTopSecondLine, loginAbuseTopThirdLine, loginButton, loginInputs, passwordError,
                        passwordInput, passwordTitle, terms, termsError, title);
            }
                    // This is reached only through a break. It converts the numeric id left by the
                    // failed lookup into its full resource name, so the message shows a readable
                    // identifier instead of a number.
                    String missingId = rootView.getResources().getResourceName(id);
                    // Throwing here, rather than returning null or a partly filled object, keeps
                    // the rule that a binding exists only with all of its views present.
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
