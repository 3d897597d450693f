/*
 * Binds the fragment_customerservice layout to typed fields so callers reach its 27 child views
 * without their own lookups. Both inflate overloads create the view tree and pass its root to
 * bind. bind looks up each required id beneath that root in a fixed order, then either builds the
 * binding or throws with the first id it could not find. The root must be a ScrollView, and no
 * state is kept beyond the view references set once in the private constructor.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewButton;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class FragmentCustomerserviceBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it is the view passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is final and non-null by construction. bind reaches the constructor only
   * after each lookup returned a view, so callers need no null checks on any of them.
   */
  @NonNull
  public final RelativeLayout buttonWrapper;

  @NonNull
  public final TextView contactEmail;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final TextView contentError;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final RelativeLayout formInputs;

  @NonNull
  public final TextView nameError;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final RelativeLayout outerWrapper;

  /**
   * Only the Spinner widget is held; nothing in this class sets an adapter or a selection on it or
   * on subject.
   */
  @NonNull
  public final Spinner reason;

  @NonNull
  public final TextView reasonError;

  @NonNull
  public final TextView reasonTitle;

  /**
   * Declared as the custom BoldHebrewButton, so the view at send_button must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException before any null check.
   */
  @NonNull
  public final BoldHebrewButton sendButton;

  @NonNull
  public final Spinner subject;

  @NonNull
  public final TextView subjectError;

  @NonNull
  public final TextView subjectTitle;

  /**
   * Three fields use BoldHebrewCheckTextView, so the views at thankyou_number, thankyou_title and
   * title must be of that custom type or a subclass.
   */
  @NonNull
  public final BoldHebrewCheckTextView thankyouNumber;

  @NonNull
  public final TextView thankyouNumberText;

  @NonNull
  public final TextView thankyouText;

  @NonNull
  public final BoldHebrewCheckTextView thankyouTitle;

  @NonNull
  public final RelativeLayout thankyouWrapper;

  @NonNull
  public final BoldHebrewCheckTextView title;

  /**
   * Private, so instances come only from bind, directly or through inflate; each argument is
   * stored unchanged in the field of the same name.
   */
  private FragmentCustomerserviceBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout buttonWrapper, @NonNull TextView contactEmail,
      @NonNull TextView contactPhone, @NonNull TextView contentError,
      @NonNull EditText contentInput, @NonNull TextView contentTitle,
      @NonNull TextView emailError, @NonNull EditText emailInput, @NonNull TextView emailTitle,
      @NonNull RelativeLayout formInputs, @NonNull TextView nameError, @NonNull EditText nameInput,
      @NonNull TextView nameTitle, @NonNull RelativeLayout outerWrapper, @NonNull Spinner reason,
      @NonNull TextView reasonError, @NonNull TextView reasonTitle,
      @NonNull BoldHebrewButton sendButton, @NonNull Spinner subject,
      @NonNull TextView subjectError, @NonNull TextView subjectTitle,
      @NonNull BoldHebrewCheckTextView thankyouNumber, @NonNull TextView thankyouNumberText,
      @NonNull TextView thankyouText, @NonNull BoldHebrewCheckTextView thankyouTitle,
      @NonNull RelativeLayout thankyouWrapper, @NonNull BoldHebrewCheckTextView title) {
    this.rootView = rootView;
    this.buttonWrapper = buttonWrapper;
    this.contactEmail = contactEmail;
    this.contactPhone = contactPhone;
    this.contentError = contentError;
    this.contentInput = contentInput;
    this.contentTitle = contentTitle;
    this.emailError = emailError;
    this.emailInput = emailInput;
    this.emailTitle = emailTitle;
    this.formInputs = formInputs;
    this.nameError = nameError;
    this.nameInput = nameInput;
    this.nameTitle = nameTitle;
    this.outerWrapper = outerWrapper;
    this.reason = reason;
    this.reasonError = reasonError;
    this.reasonTitle = reasonTitle;
    this.sendButton = sendButton;
    this.subject = subject;
    this.subjectError = subjectError;
    this.subjectTitle = subjectTitle;
    this.thankyouNumber = thankyouNumber;
    this.thankyouNumberText = thankyouNumberText;
    this.thankyouText = thankyouText;
    this.thankyouTitle = thankyouTitle;
    this.thankyouWrapper = thankyouWrapper;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView so callers get the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no container layout params reach the root and nothing is attached;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentCustomerserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it and a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentCustomerserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent,
    // which is what bind needs. The parent only supplies layout params, and addView below attaches
    // the root only on request.
    View root = inflater.inflate(R.layout.fragment_customerservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy already holds these ids, not only one made by inflate.
   * Lookups run in a fixed order and stop at the first failure: if both contact_email and
   * send_button are absent, the error names only contact_email.
   */
  @NonNull
  public static FragmentCustomerserviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.button_wrapper;
      // findChildViewById searches the views under rootView, not rootView itself, and yields null
      // when no view carries the id.
      RelativeLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.contact_email;
      TextView contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.content_error;
      TextView contentError = ViewBindings.findChildViewById(rootView, id);
      if (contentError == null) {
        break missingId;
      }

      id = R.id.content_input;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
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

      id = R.id.form_inputs;
      RelativeLayout formInputs = ViewBindings.findChildViewById(rootView, id);
      if (formInputs == null) {
        break missingId;
      }

      id = R.id.name_error;
      TextView nameError = ViewBindings.findChildViewById(rootView, id);
      if (nameError == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.outer_wrapper;
      RelativeLayout outerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (outerWrapper == null) {
        break missingId;
      }

      id = R.id.reason;
      Spinner reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reason_error;
      TextView reasonError = ViewBindings.findChildViewById(rootView, id);
      if (reasonError == null) {
        break missingId;
      }

      id = R.id.reason_title;
      TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.send_button;
      BoldHebrewButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.subject;
      Spinner subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subject_error;
      TextView subjectError = ViewBindings.findChildViewById(rootView, id);
      if (subjectError == null) {
        break missingId;
      }

      id = R.id.subject_title;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      id = R.id.thankyou_number;
      BoldHebrewCheckTextView thankyouNumber = ViewBindings.findChildViewById(rootView, id);
      if (thankyouNumber == null) {
        break missingId;
      }

      id = R.id.thankyou_number_text;
      TextView thankyouNumberText = ViewBindings.findChildViewById(rootView, id);
      if (thankyouNumberText == null) {
        break missingId;
      }

      id = R.id.thankyou_text;
      TextView thankyouText = ViewBindings.findChildViewById(rootView, id);
      if (thankyouText == null) {
        break missingId;
      }

      id = R.id.thankyou_title;
      BoldHebrewCheckTextView thankyouTitle = ViewBindings.findChildViewById(rootView, id);
      if (thankyouTitle == null) {
        break missingId;
      }

      id = R.id.thankyou_wrapper;
      RelativeLayout thankyouWrapper = ViewBindings.findChildViewById(rootView, id);
      if (thankyouWrapper == null) {
        break missingId;
      }

      // Because the search stays under rootView, a view with the title id outside this layout is
      // never picked up.
      id = R.id.title;
      BoldHebrewCheckTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The ScrollView cast comes last, so a root of
      // another type fails with ClassCastException only after every child was found.
      return new FragmentCustomerserviceBinding((ScrollView) rootView, buttonWrapper, contactEmail,
          contactPhone, contentError, contentInput, contentTitle, emailError, emailInput,
          emailTitle, formInputs, nameError, nameInput, nameTitle, outerWrapper, reason,
          reasonError, reasonTitle, sendButton, subject, subjectError, subjectTitle,
          thankyouNumber, thankyouNumberText, thankyouText, thankyouTitle, thankyouWrapper, title);
    }
    // getResourceName turns the integer id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked and propagates out of both inflate overloads as well,
    // so a layout without one of these views cannot produce a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
