/*
 * Binds the article paywall view tree: a ScrollView root with buttons, text, a logo, layout
 * helpers and two nested option views, each wrapped in its own ViewPaywallSelectionBinding.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up twelve
 * children by id in field order, binds the two option views as it reaches them, and builds the
 * outer binding only if every lookup succeeds. The first missing id stops the process with a
 * NullPointerException naming that resource.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class ViewArticlePaywallBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonPayment;

  @NonNull
  public final Button buttonTerms;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final ImageView logo;

  /**
   * A nested binding over the monthly option's subtree, so its inner views are reached through
   * this field rather than through lookups on this class.
   */
  @NonNull
  public final ViewPaywallSelectionBinding paymentOptionMonthly;

  @NonNull
  public final ViewPaywallSelectionBinding paymentOptionYearly;

  @NonNull
  public final ConstraintLayout paymentOptionsContainer;

  @NonNull
  public final TextView purchaseTitle;

  @NonNull
  public final TextView terms;

  private ViewArticlePaywallBinding(@NonNull ScrollView rootView, @NonNull Button buttonLogin,
      @NonNull Button buttonPayment, @NonNull Button buttonTerms, @NonNull View divider,
      @NonNull Guideline guidelineTop, @NonNull LinearLayout loginContainer,
      @NonNull ImageView logo, @NonNull ViewPaywallSelectionBinding paymentOptionMonthly,
      @NonNull ViewPaywallSelectionBinding paymentOptionYearly,
      @NonNull ConstraintLayout paymentOptionsContainer, @NonNull TextView purchaseTitle,
      @NonNull TextView terms) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonPayment = buttonPayment;
    this.buttonTerms = buttonTerms;
    this.divider = divider;
    this.guidelineTop = guidelineTop;
    this.loginContainer = loginContainer;
    this.logo = logo;
    this.paymentOptionMonthly = paymentOptionMonthly;
    this.paymentOptionYearly = paymentOptionYearly;
    this.paymentOptionsContainer = paymentOptionsContainer;
    this.purchaseTitle = purchaseTitle;
    this.terms = terms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticlePaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticlePaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_article_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticlePaywallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the shared error path, so no partly built
    // binding is ever returned.
    missingId: {
      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_payment;
      Button buttonPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayment == null) {
        break missingId;
      }

      id = R.id.button_terms;
      Button buttonTerms = ViewBindings.findChildViewById(rootView, id);
      if (buttonTerms == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is held as a plain View, so any view class under this id is accepted without a
      // cast failure.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      // The lookup is cast to Guideline on assignment, so a different view class under this id
      // throws ClassCastException rather than returning null.
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.login_container;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.payment_option_monthly;
      // The option container is found as a plain View and handed to
      // ViewPaywallSelectionBinding.bind; this method does not catch failures raised inside that
      // nested bind.
      View paymentOptionMonthly = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionMonthly == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a problem inside the monthly option
      // surfaces even if a later id such as terms is also missing.
      ViewPaywallSelectionBinding binding_paymentOptionMonthly = ViewPaywallSelectionBinding.bind(paymentOptionMonthly);

      id = R.id.payment_option_yearly;
      View paymentOptionYearly = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionYearly == null) {
        break missingId;
      }
      // Same path as the monthly option: a missing container breaks to the error path, while a
      // found one is bound at once into its own binding.
      ViewPaywallSelectionBinding binding_paymentOptionYearly = ViewPaywallSelectionBinding.bind(paymentOptionYearly);

      id = R.id.payment_options_container;
      ConstraintLayout paymentOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsContainer == null) {
        break missingId;
      }

      id = R.id.purchase_title;
      TextView purchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTitle == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ScrollView.
      return new ViewArticlePaywallBinding((ScrollView) rootView, buttonLogin, buttonPayment,
          buttonTerms, divider, guidelineTop, loginContainer, logo, binding_paymentOptionMonthly,
          binding_paymentOptionYearly, paymentOptionsContainer, purchaseTitle, terms);
    }
    // id holds the last lookup attempted, which is the one that failed; for example, a missing
    // logo yields a message naming the logo resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
