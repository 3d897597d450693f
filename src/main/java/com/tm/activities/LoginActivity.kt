package com.tm.activities

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.evmevex.R
import com.evmevex.databinding.ActivityLoginBinding
import com.google.android.material.textfield.TextInputLayout
import com.tm.fragments.login.PreLoginFragment
import com.tm.util.Utils

/**
 * Hosts the login steps, one fragment each in fragment_container: it starts with the mail-only
 * form, which leads on to the password, SMS and phone confirmation steps.
 */
class LoginActivity : GlobalActivity() {
    private lateinit var binding: ActivityLoginBinding

    companion object {
        /**
         * Reports a login screen or action to BI, under the "Login" page type; data is the email
         * typed so far.
         */
        fun sendBiAction(
            context: Context,
            actionType: Int = 0,
            action: String? = null,
            data: String? = null,
            error: String? = null
        ) {
            // Of Utils.sendBiAction's positional arguments, only the page type, action type,
            // action, error and the last one (data) are filled. The rest are null, and the boolean
            // is false.
            Utils.sendBiAction(context, null, "Login", actionType, action, null, null, error, null, null,
                null, null, null, null, null, null, null, null, null, null, false, null, null, data)
        }

        fun setHintTextAppearance(layout: TextInputLayout) {
            layout.setHintTextAppearance(R.style.TextAppearance_Register_Hint)
            // The color is set after the appearance so that the appearance's own color does not
            // replace off_white.
            layout.hintTextColor = ContextCompat.getColorStateList(layout.context, R.color.off_white)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar's back arrow closes the whole login flow, not just the current step.
        binding.toolbar.setNavigationOnClickListener { finish() }
        // After a restore the fragment manager brings back the current step. Adding here would put
        // PreLoginFragment over it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, PreLoginFragment(), PreLoginFragment::class.java.name)
                .commit()
        }
    }
}
