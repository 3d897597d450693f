/*
 * A full-screen dialog that offers a purchase, a login or a way out, using settings and analytics
 * data stored in Preferences. onCreateView reads a MyObradexSetting object and a BiData object,
 * applies the setting texts to the layout, sends a view event and wires the three buttons. The buy
 * button either starts a purchase through PurchaseUtil, with this fragment as the
 * PurchasesUpdatedListener, or opens SubPurchaseActivity. Cancelling finishes the host activity,
 * and closing pops the navigation back stack. onResume dismisses the overlay once UserUtil reports
 * a paid user, so returning from purchase or login clears it.
 */
package com.renvevik.custom

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.obradex.R
import com.renvevik.activities.LoginActivity
import com.renvevik.activities.SubPurchaseActivity
import com.renvevik.controller.Preferences
import com.renvevik.objects.BiData
import com.renvevik.objects.MyObradexSetting
import com.renvevik.ui.login.LoginScreenNavigation
import com.renvevik.util.NewSsoUtil
import com.renvevik.util.PurchaseUtil
import com.renvevik.util.UserUtil
import com.renvevik.util.Utils
import java.lang.reflect.Type
import unnamed.MY_SECTION_PAGE_TYPE

class MySectionOverlay: DialogFragment(), PurchasesUpdatedListener{
    companion object {
        val TAG = "MySectionOverlay"
        /**
         * Fractions of screen size used by setLayout, e.g. a 2000 px tall screen gives round(2000
         * * 0.55) = 1100 px for the inner layout, and a 1080 px wide screen gives round(1080 *
         * 0.45) = 486 px for the image.
         */
        val BG_HEIGHT_RATIO = 0.55f
        val ASTRO_WIDTH_RATIO = 0.45f
    }

    /**
     * onCreateDialog turns off outside touches, so cancelling leaves the host activity with a
     * slide transition rather than showing the screen behind the overlay.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        activity?.finish()
        activity?.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.my_section_lock_overlay, container, false)
        var myObradexSettings: MyObradexSetting? = null
        // Any failure while reading the settings leaves them null. Null settings keep the layout's
        // default texts and send the buy button to SubPurchaseActivity.
        try {
            val myObradexSettingType = object : TypeToken<MyObradexSetting>(){}.type
            myObradexSettings = Preferences.getInstance().getObjectPreference("myObradexSettings", myObradexSettingType) as MyObradexSetting?
        } catch (_: Exception) {}

        setLayout(view)

        if (myObradexSettings != null) {
            setFirebaseValues(myObradexSettings, view)
        }
        // A null result skips both the view event below and the event on buy clicks.
        val biDataType: Type = object : TypeToken<BiData?>() {}.type
        val biData: BiData? = Preferences.getInstance()
            .getObjectPreference("myObradexBiData",
                biDataType) as BiData?
        setCloseButtonClick(view)
        setBuyButtonClick(myObradexSettings, view, biData)
        setLoginButton(view)

        // The view event passes no action JSON and true as the last flag, while the buy click
        // passes bidataAction1Json and false.
        if (biData != null) {
            try {
                Utils.sendDynamicBiAction(
                    biData.bidataJson, null,
                    MY_SECTION_PAGE_TYPE, MY_SECTION_PAGE_TYPE, null, true
                )
            } catch (_: Exception) {  }
        }

        return view
    }

    private fun setLayout(view: View) {
        val innerLayout = view.findViewById<RelativeLayout>(R.id.my_section_lock_layout_inner)
        val p = innerLayout.layoutParams
        p.height = Math.round(Utils.getScreenHeight(requireContext()) * BG_HEIGHT_RATIO)
        innerLayout.layoutParams = p

        val astro = view.findViewById<ImageView>(R.id.astro)
        // The image is optional; if the layout lacks it, only the inner layout is resized.
        astro?.let { image ->
            val pA = image.layoutParams
            pA.width = Math.round(Utils.getScreenWidth(context) * ASTRO_WIDTH_RATIO)
            image.layoutParams = pA
            Glide.with(requireContext()).load(R.drawable.my_section_lock_astro).into(image)
        }
    }

    private fun setCloseButtonClick(view: View) {
        val closeButton: View? = view.findViewById(R.id.button_close)
        // Unlike onCancel, this keeps the host activity open: it pops the back stack of
        // nav_host_fragment, then dismisses.
        closeButton?.setOnClickListener {
            activity?.let {
                val nav = it.findNavController(R.id.nav_host_fragment)
                nav?.popBackStack()
            }
            dismiss()
        }
    }

    private fun setBuyButtonClick(
        myObradexSettings: MyObradexSetting?, view: View,
        biData: BiData?
    ) {
        val buyButton: View? =
            view.findViewById(R.id.my_section_lock_go_button)
        buyButton?.setOnClickListener {
            if (biData != null) {
                try {
                    Utils.sendDynamicBiAction(
                        biData.bidataJson,
                        biData.bidataAction1Json,
                        MY_SECTION_PAGE_TYPE,
                        MY_SECTION_PAGE_TYPE,
                        null,
                        false
                    )
                } catch (_: Exception) {
                }
            }
            // A direct purchase needs a product name that is not blank after trimming and is not
            // "purchasePage" in any letter case. For example, " PurchasePage " trims to a match
            // and opens SubPurchaseActivity, while "premium_monthly" starts billing.
            if (myObradexSettings?.productName != null
                && myObradexSettings.productName.trim().equals("").not()
                && myObradexSettings.productName.trim()
                    .equals("purchasePage", ignoreCase = true).not()
            ) {
                // The untrimmed name is passed on.
                activateBilling(myObradexSettings.productName)
            } else {
                startActivity(
                    Intent(requireContext(), SubPurchaseActivity::class.java)
                )

                activity?.overridePendingTransition(
                    R.anim.slide_right_in,
                    R.anim.slide_left_out
                )
            }
        }
    }

    /**
     * The login text gets an underline in a theme colour, and the button opens LoginActivity on
     * its pre-login screen.
     */
    private fun setLoginButton(view: View) {
        val text = getString(R.string.new_article_lock_login_text)
        val spanString = SpannableString(text)
        val typedValue = TypedValue()

        val theme: Resources.Theme = requireContext().theme
        theme.resolveAttribute(R.attr.mySectionLockLoginUnderlineColor,
            typedValue, true)
        // Only the resource id is read, so the attribute must point to a colour resource. If
        // resolving it or building the span throws, the catch below leaves the text without the
        // underline.
        val colorRes = typedValue.resourceId
        try {
            spanString.setSpan(
                ColoredUnderlineSpan(Utils.getColor(context, colorRes)), 0, text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (_: Exception) { }

        view.findViewById<TextView>(R.id.button_login).text = spanString

        view.findViewById<View>(R.id.button_login)?.setOnClickListener{
            val intent = Intent(requireContext(), LoginActivity::class.java)
            val bundle =
                Bundle().also {
                    it.putString("screen_name", LoginScreenNavigation.PreLogin.route)
                }
            intent.putExtras(bundle)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Each text is replaced only when its setting is non-null. An exception stops the remaining
     * updates but keeps those already applied.
     */
    private fun setFirebaseValues(myObradexSettings: MyObradexSetting, view: View) {
        try {
            val title = myObradexSettings.purchaseBannerTitle
            if (title != null) {
                view.findViewById<TextView>(R.id.my_section_lock_title_text).text = title
            }
            val subTitle = myObradexSettings.purchaseBannerText
            if (subTitle != null) {
                view.findViewById<TextView>(R.id.my_section_lock_sub_title_text).text = subTitle
            }
            val buttonText = myObradexSettings.purchaseBannerButtonText
            if (buttonText != null) {
                view.findViewById<TextView>(R.id.my_section_lock_go_button).text = buttonText
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Any exception from starting the purchase is logged locally and through NewSsoUtil with the
     * product id and message, and the overlay stays open.
     */
    private fun activateBilling(prodId: String?) {
        try {
            PurchaseUtil.purchaseProduct(prodId, this, null)
        } catch (e: Exception) {
            Log.e("purchase", "Failed to purchase")
            NewSsoUtil.sendKibanaLogRequest(
                this@MySectionOverlay.requireContext(),
                "ERROR",
                "Failed to purchase from Special Offer: ProdId = " + prodId +
                        " , Exception : " + e.message
            )
        }
    }

    /**
     * Utils handles the result first. When the response code is not OK, the "productPurchased"
     * preference is then cleared to an empty string. An OK result leaves that preference
     * unchanged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase?>?) {
        Utils.onPurchaseResult(requireActivity(), billingResult.responseCode, purchases)
        try {
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Preferences.getInstance().setStringPreference(
                    "productPurchased", "")
            }
        } catch (e: Exception) {
            Preferences.getInstance().setStringPreference(
                "productPurchased", "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // With no title bar and a transparent window background, only the inflated layout is
        // drawn.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    /**
     * Runs again after SubPurchaseActivity or LoginActivity returns, so a user who became paid no
     * longer sees the overlay.
     */
    override fun onResume() {
        super.onResume()
        if (UserUtil.isPaidUser()) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here because the dialog exists and is shown by the time
        // super.onStart returns; this makes it fill the screen instead of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
