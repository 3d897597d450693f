/*
 * Turns the settings layout into an object that holds typed references to its views. Either
 * inflate method builds the view tree and passes its root to bind. bind finds each required child
 * by ID and hands them all to the private constructor. The result keeps the root ScrollView plus
 * 27 public references: 26 are found below the root, and one is the root itself. Nothing is looked
 * up after construction, so callers read the fields directly. A missing child stops binding with
 * an exception that names its resource.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the same object as settingsFragment, because bind passes the root
   * for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BoldHebrewCheckTextView account;

  @NonNull
  public final RelativeLayout accountBox;

  @NonNull
  public final RelativeLayout alerts;

  @NonNull
  public final TextView appAndroididTxt;

  @NonNull
  public final RelativeLayout appVersion;

  @NonNull
  public final TextView appVersionTitle;

  @NonNull
  public final TextView appVersionTxt;

  @NonNull
  public final RelativeLayout audioReader;

  @NonNull
  public final RelativeLayout customerservice;

  @NonNull
  public final RelativeLayout darkMode;

  @NonNull
  public final RelativeLayout deleteAccount;

  @NonNull
  public final RelativeLayout fontsize;

  @NonNull
  public final RelativeLayout haptic;

  @NonNull
  public final BoldHebrewCheckTextView helpTitle;

  @NonNull
  public final RelativeLayout login;

  @NonNull
  public final RelativeLayout logout;

  @NonNull
  public final RelativeLayout manageGoogleAccount;

  @NonNull
  public final BoldHebrewCheckTextView management;

  @NonNull
  public final RelativeLayout print;

  @NonNull
  public final RelativeLayout purchase;

  @NonNull
  public final RelativeLayout register;

  @NonNull
  public final RelativeLayout sendtofriend;

  /**
   * This view is not looked up like the others. bind casts the root itself into it, so this field
   * and getRoot() give the same ScrollView.
   */
  @NonNull
  public final ScrollView settingsFragment;

  @NonNull
  public final RelativeLayout status;

  @NonNull
  public final TextView statusEmail;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RelativeLayout terms;

  /**
   * Only stores its arguments. All null checks happen in bind, which calls this only after every
   * lookup has succeeded.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull BoldHebrewCheckTextView account, @NonNull RelativeLayout accountBox,
      @NonNull RelativeLayout alerts, @NonNull TextView appAndroididTxt,
      @NonNull RelativeLayout appVersion, @NonNull TextView appVersionTitle,
      @NonNull TextView appVersionTxt, @NonNull RelativeLayout audioReader,
      @NonNull RelativeLayout customerservice, @NonNull RelativeLayout darkMode,
      @NonNull RelativeLayout deleteAccount, @NonNull RelativeLayout fontsize,
      @NonNull RelativeLayout haptic, @NonNull BoldHebrewCheckTextView helpTitle,
      @NonNull RelativeLayout login, @NonNull RelativeLayout logout,
      @NonNull RelativeLayout manageGoogleAccount, @NonNull BoldHebrewCheckTextView management,
      @NonNull RelativeLayout print, @NonNull RelativeLayout purchase,
      @NonNull RelativeLayout register, @NonNull RelativeLayout sendtofriend,
      @NonNull ScrollView settingsFragment, @NonNull RelativeLayout status,
      @NonNull TextView statusEmail, @NonNull TextView statusText, @NonNull RelativeLayout terms) {
    this.rootView = rootView;
    this.account = account;
    this.accountBox = accountBox;
    this.alerts = alerts;
    this.appAndroididTxt = appAndroididTxt;
    this.appVersion = appVersion;
    this.appVersionTitle = appVersionTitle;
    this.appVersionTxt = appVersionTxt;
    this.audioReader = audioReader;
    this.customerservice = customerservice;
    this.darkMode = darkMode;
    this.deleteAccount = deleteAccount;
    this.fontsize = fontsize;
    this.haptic = haptic;
    this.helpTitle = helpTitle;
    this.login = login;
    this.logout = logout;
    this.manageGoogleAccount = manageGoogleAccount;
    this.management = management;
    this.print = print;
    this.purchase = purchase;
    this.register = register;
    this.sendtofriend = sendtofriend;
    this.settingsFragment = settingsFragment;
    this.status = status;
    this.statusEmail = statusEmail;
    this.statusText = statusText;
    this.terms = terms;
  }

  /**
   * Returns the ScrollView the layout was inflated to, which is also the object behind
   * settingsFragment.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The root then gets no
   * layout params from a parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, while the explicit addView below decides attaching. Either way, bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree. A found view of the wrong class fails with
   * ClassCastException at its assignment, because the generic lookup result is cast to the
   * variable's type there.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step writes the ID into id before searching, so a break out of this labeled block
    // leaves id naming exactly the view that failed. Example: if account and account_box are found
    // but alerts is not, the block ends at the third check, the message names alerts, and the
    // remaining 23 views are never searched.
    missingId: {
      id = R.id.account;
      // findChildViewById searches only below rootView, so the root's own ID could not be found
      // this way.
      BoldHebrewCheckTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_box;
      RelativeLayout accountBox = ViewBindings.findChildViewById(rootView, id);
      if (accountBox == null) {
        break missingId;
      }

      id = R.id.alerts;
      RelativeLayout alerts = ViewBindings.findChildViewById(rootView, id);
      if (alerts == null) {
        break missingId;
      }

      id = R.id.app_androidid_txt;
      TextView appAndroididTxt = ViewBindings.findChildViewById(rootView, id);
      if (appAndroididTxt == null) {
        break missingId;
      }

      id = R.id.app_version;
      RelativeLayout appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.app_version_title;
      TextView appVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTitle == null) {
        break missingId;
      }

      id = R.id.app_version_txt;
      TextView appVersionTxt = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTxt == null) {
        break missingId;
      }

      id = R.id.audio_reader;
      RelativeLayout audioReader = ViewBindings.findChildViewById(rootView, id);
      if (audioReader == null) {
        break missingId;
      }

      id = R.id.customerservice;
      RelativeLayout customerservice = ViewBindings.findChildViewById(rootView, id);
      if (customerservice == null) {
        break missingId;
      }

      id = R.id.dark_mode;
      RelativeLayout darkMode = ViewBindings.findChildViewById(rootView, id);
      if (darkMode == null) {
        break missingId;
      }

      id = R.id.delete_account;
      RelativeLayout deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.fontsize;
      RelativeLayout fontsize = ViewBindings.findChildViewById(rootView, id);
      if (fontsize == null) {
        break missingId;
      }

      id = R.id.haptic;
      RelativeLayout haptic = ViewBindings.findChildViewById(rootView, id);
      if (haptic == null) {
        break missingId;
      }

      id = R.id.help_title;
      BoldHebrewCheckTextView helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }

      id = R.id.login;
      RelativeLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logout;
      RelativeLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.manage_google_account;
      RelativeLayout manageGoogleAccount = ViewBindings.findChildViewById(rootView, id);
      if (manageGoogleAccount == null) {
        break missingId;
      }

      id = R.id.management;
      BoldHebrewCheckTextView management = ViewBindings.findChildViewById(rootView, id);
      if (management == null) {
        break missingId;
      }

      id = R.id.print;
      RelativeLayout print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.purchase;
      RelativeLayout purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.register;
      RelativeLayout register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.sendtofriend;
      RelativeLayout sendtofriend = ViewBindings.findChildViewById(rootView, id);
      if (sendtofriend == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root is the ScrollView itself. A root of any
      // other class throws ClassCastException at this cast, even after the earlier lookups have
      // passed.
      ScrollView settingsFragment = (ScrollView) rootView;

      id = R.id.status;
      RelativeLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_email;
      TextView statusEmail = ViewBindings.findChildViewById(rootView, id);
      if (statusEmail == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.terms;
      RelativeLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The root appears twice in the argument list,
      // once as rootView and once as settingsFragment.
      return new FragmentSettingsBinding((ScrollView) rootView, account, accountBox, alerts,
          appAndroididTxt, appVersion, appVersionTitle, appVersionTxt, audioReader, customerservice,
          darkMode, deleteAccount, fontsize, haptic, helpTitle, login, logout, manageGoogleAccount,
          management, print, purchase, register, sendtofriend, settingsFragment, status, statusEmail,
          statusText, terms);
    }
    // id still holds the last ID tried. getResourceName turns it into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // There is no fallback: a binding with only some fields filled is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
