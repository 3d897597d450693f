/*
 * Holds typed references to the views of the login screen, whose root is a ScrollView, so callers
 * reach each child without looking up ids themselves. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up every child by id in a fixed order and builds the
 * object only once all are found. The first id that has no view ends the lookups with a
 * NullPointerException naming that id. Instances are immutable: all references are final and set
 * once in the private constructor.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class FragmentMainLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to ScrollView,
   * so binding any other kind of root fails with a ClassCastException, and only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The five abuse-prefixed views are the first ids bind checks, so a layout lacking several views
   * reports one of these before any later one.
   */
  @NonNull
  public final ImageView abuseClose;

  @NonNull
  public final ImageView abuseExmark;

  @NonNull
  public final RelativeLayout abuseLayout;

  @NonNull
  public final TextView abuseText;

  /**
   * BoldHebrewCheckTextView is a custom type; bind only requires that the view found under this id
   * can be assigned to it.
   */
  @NonNull
  public final BoldHebrewCheckTextView abuseTitle;

  /**
   * This TextView and the CheckBox below are separate lookups, and bind checks no link between
   * them.
   */
  @NonNull
  public final TextView approveTerms;

  @NonNull
  public final ImageView button;

  @NonNull
  public final CheckBox chkTerms;

  /**
   * The error and termsError groups each hold a container, an ImageView and a TextView, all looked
   * up on their own ids; none of them gets its visibility or text set here.
   */
  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final ImageView errorSign;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView forgotPassword;

  /**
   * These four containers are looked up like any other child, so nesting in the layout does not
   * matter to bind as long as each id exists somewhere under the root.
   */
  @NonNull
  public final RelativeLayout formLayout;

  @NonNull
  public final RelativeLayout formPasswordLayout;

  @NonNull
  public final RelativeLayout formSmsLayout;

  @NonNull
  public final LinearLayout formTabsHeaders;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View grayLayout;

  /**
   * The four TextInputEditText fields and the four TextInputLayout fields below are found
   * independently by id; bind does not check that an edit text sits inside the layout of the same
   * name.
   */
  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final TextInputEditText inputSmsEmail;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputLayout layoutPhone;

  @NonNull
  public final TextInputLayout layoutSmsEmail;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Each tab has a plain TextView title and a BoldHebrewCheckTextView active title; this class
   * sets no visibility on either, so which one shows is decided outside it.
   */
  @NonNull
  public final RelativeLayout tabPassword;

  @NonNull
  public final TextView tabPasswordTitle;

  @NonNull
  public final BoldHebrewCheckTextView tabPasswordTitleActive;

  @NonNull
  public final RelativeLayout tabSms;

  @NonNull
  public final TextView tabSmsTitle;

  @NonNull
  public final BoldHebrewCheckTextView tabSmsTitleActive;

  /**
   * Five terms-prefixed views follow, checked in the same order as declared here.
   */
  @NonNull
  public final RelativeLayout terms;

  @NonNull
  public final RelativeLayout termsErrorLayout;

  @NonNull
  public final ImageView termsErrorSign;

  @NonNull
  public final TextView termsErrorView;

  @NonNull
  public final RelativeLayout termsInner;

  /**
   * title and toolbar are the last two ids checked; if either is missing, every earlier view was
   * already found.
   */
  @NonNull
  public final BoldHebrewCheckTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance can only come from bind, which passes a non-null view for every
   * argument.
   */
  private FragmentMainLoginBinding(@NonNull ScrollView rootView, @NonNull ImageView abuseClose,
      @NonNull ImageView abuseExmark, @NonNull RelativeLayout abuseLayout,
      @NonNull TextView abuseText, @NonNull BoldHebrewCheckTextView abuseTitle,
      @NonNull TextView approveTerms, @NonNull ImageView button, @NonNull CheckBox chkTerms,
      @NonNull RelativeLayout errorLayout, @NonNull ImageView errorSign, @NonNull TextView errorView,
      @NonNull TextView forgotPassword, @NonNull RelativeLayout formLayout,
      @NonNull RelativeLayout formPasswordLayout, @NonNull RelativeLayout formSmsLayout,
      @NonNull LinearLayout formTabsHeaders, @NonNull View grayLayout,
      @NonNull TextInputEditText inputEmail, @NonNull TextInputEditText inputPassword,
      @NonNull TextInputEditText inputPhone, @NonNull TextInputEditText inputSmsEmail,
      @NonNull TextInputLayout layoutEmail, @NonNull TextInputLayout layoutPassword,
      @NonNull TextInputLayout layoutPhone, @NonNull TextInputLayout layoutSmsEmail,
      @NonNull RelativeLayout parentLayout, @NonNull RelativeLayout tabPassword,
      @NonNull TextView tabPasswordTitle, @NonNull BoldHebrewCheckTextView tabPasswordTitleActive,
      @NonNull RelativeLayout tabSms, @NonNull TextView tabSmsTitle,
      @NonNull BoldHebrewCheckTextView tabSmsTitleActive, @NonNull RelativeLayout terms,
      @NonNull RelativeLayout termsErrorLayout, @NonNull ImageView termsErrorSign,
      @NonNull TextView termsErrorView, @NonNull RelativeLayout termsInner,
      @NonNull BoldHebrewCheckTextView title, @NonNull Toolbar toolbar) {
    // Only stores references; no listeners, text or visibility are set, so each view keeps the
    // state the layout gave it.
    this.rootView = rootView;
    this.abuseClose = abuseClose;
    this.abuseExmark = abuseExmark;
    this.abuseLayout = abuseLayout;
    this.abuseText = abuseText;
    this.abuseTitle = abuseTitle;
    this.approveTerms = approveTerms;
    this.button = button;
    this.chkTerms = chkTerms;
    this.errorLayout = errorLayout;
    this.errorSign = errorSign;
    this.errorView = errorView;
    this.forgotPassword = forgotPassword;
    this.formLayout = formLayout;
    this.formPasswordLayout = formPasswordLayout;
    this.formSmsLayout = formSmsLayout;
    this.formTabsHeaders = formTabsHeaders;
    this.grayLayout = grayLayout;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.inputPhone = inputPhone;
    this.inputSmsEmail = inputSmsEmail;
    this.layoutEmail = layoutEmail;
    this.layoutPassword = layoutPassword;
    this.layoutPhone = layoutPhone;
    this.layoutSmsEmail = layoutSmsEmail;
    this.parentLayout = parentLayout;
    this.tabPassword = tabPassword;
    this.tabPasswordTitle = tabPasswordTitle;
    this.tabPasswordTitleActive = tabPasswordTitleActive;
    this.tabSms = tabSms;
    this.tabSmsTitle = tabSmsTitle;
    this.tabSmsTitleActive = tabSmsTitleActive;
    this.terms = terms;
    this.termsErrorLayout = termsErrorLayout;
    this.termsErrorSign = termsErrorSign;
    this.termsErrorView = termsErrorView;
    this.termsInner = termsInner;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same ScrollView object bind received, which for the inflate paths is the object
   * the inflater created.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no ViewGroup to build layout params from, so the root's
   * layout_width and layout_height attributes are not turned into layout params.
   */
  @NonNull
  public static FragmentMainLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and, when attachToParent is true, adds the root to parent afterwards; parent
   * may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentMainLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent, which bind
    // needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_main_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any child view missing from the inflated layout makes this call throw rather than return.
    return bind(root);
  }

  /**
   * Requires rootView to be a ScrollView whose subtree holds every id below. Lookups run in
   * declaration order and stop at the first miss: if toolbar and title were both absent, id holds
   * R.id.title when the block is left, so the message names title and toolbar is never checked.
   */
  @NonNull
  public static FragmentMainLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block gives every lookup one shared failure exit; leaving it normally only
    // happens through the return at its end.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.abuse_close;
      // findChildViewById searches the views beneath rootView, not rootView itself, so the root's
      // own id could not be found this way.
      ImageView abuseClose = ViewBindings.findChildViewById(rootView, id);
      if (abuseClose == null) {
        break missingId;
      }

      id = R.id.abuse_exmark;
      ImageView abuseExmark = ViewBindings.findChildViewById(rootView, id);
      if (abuseExmark == null) {
        break missingId;
      }

      id = R.id.abuse_layout;
      RelativeLayout abuseLayout = ViewBindings.findChildViewById(rootView, id);
      if (abuseLayout == null) {
        break missingId;
      }

      id = R.id.abuse_text;
      TextView abuseText = ViewBindings.findChildViewById(rootView, id);
      if (abuseText == null) {
        break missingId;
      }

      id = R.id.abuse_title;
      BoldHebrewCheckTextView abuseTitle = ViewBindings.findChildViewById(rootView, id);
      if (abuseTitle == null) {
        break missingId;
      }

      id = R.id.approveTerms;
      TextView approveTerms = ViewBindings.findChildViewById(rootView, id);
      if (approveTerms == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.chkTerms;
      CheckBox chkTerms = ViewBindings.findChildViewById(rootView, id);
      if (chkTerms == null) {
        break missingId;
      }

      id = R.id.error_layout;
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_sign;
      ImageView errorSign = ViewBindings.findChildViewById(rootView, id);
      if (errorSign == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.form_layout;
      RelativeLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.form_password_layout;
      RelativeLayout formPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (formPasswordLayout == null) {
        break missingId;
      }

      id = R.id.form_sms_layout;
      RelativeLayout formSmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (formSmsLayout == null) {
        break missingId;
      }

      id = R.id.form_tabs_headers;
      LinearLayout formTabsHeaders = ViewBindings.findChildViewById(rootView, id);
      if (formTabsHeaders == null) {
        break missingId;
      }

      id = R.id.gray_layout;
      View grayLayout = ViewBindings.findChildViewById(rootView, id);
      if (grayLayout == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_phone;
      TextInputEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_sms_email;
      TextInputEditText inputSmsEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputSmsEmail == null) {
        break missingId;
      }

      id = R.id.layout_email;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      TextInputLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_sms_email;
      TextInputLayout layoutSmsEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsEmail == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tab_password;
      RelativeLayout tabPassword = ViewBindings.findChildViewById(rootView, id);
      if (tabPassword == null) {
        break missingId;
      }

      id = R.id.tab_password_title;
      TextView tabPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tab_password_title_active;
      BoldHebrewCheckTextView tabPasswordTitleActive = ViewBindings.findChildViewById(rootView, id);
      if (tabPasswordTitleActive == null) {
        break missingId;
      }

      id = R.id.tab_sms;
      RelativeLayout tabSms = ViewBindings.findChildViewById(rootView, id);
      if (tabSms == null) {
        break missingId;
      }

      id = R.id.tab_sms_title;
      TextView tabSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabSmsTitle == null) {
        break missingId;
      }

      id = R.id.tab_sms_title_active;
      BoldHebrewCheckTextView tabSmsTitleActive = ViewBindings.findChildViewById(rootView, id);
      if (tabSmsTitleActive == null) {
        break missingId;
      }

      id = R.id.terms;
      RelativeLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.terms_error_layout;
      RelativeLayout termsErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsErrorLayout == null) {
        break missingId;
      }

      id = R.id.terms_error_sign;
      ImageView termsErrorSign = ViewBindings.findChildViewById(rootView, id);
      if (termsErrorSign == null) {
        break missingId;
      }

      id = R.id.terms_error_view;
      TextView termsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (termsErrorView == null) {
        break missingId;
      }

      id = R.id.terms_inner;
      RelativeLayout termsInner = ViewBindings.findChildViewById(rootView, id);
      if (termsInner == null) {
        break missingId;
      }

      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all lookups returned views, so every constructor argument is non-null;
      // the cast is the one step that can still fail.
      return new FragmentMainLoginBinding((ScrollView) rootView, abuseClose, abuseExmark,
          abuseLayout, abuseText, abuseTitle, approveTerms, button, chkTerms, errorLayout,
          errorSign, errorView, forgotPassword, formLayout, formPasswordLayout, formSmsLayout,
          formTabsHeaders, grayLayout, inputEmail, inputPassword, inputPhone, inputSmsEmail,
          layoutEmail, layoutPassword, layoutPhone, layoutSmsEmail, parentLayout, tabPassword,
          tabPasswordTitle, tabPasswordTitleActive, tabSms, tabSmsTitle, tabSmsTitleActive, terms,
          termsErrorLayout, termsErrorSign, termsErrorView, termsInner, title, toolbar);
    }
    // Resolves the numeric id to its resource name so the message names the view, for example
    // "com.obradex:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see the same exception type for any missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
