package com.tm.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.evmevex.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.renvevik.StandInRule
import com.tm.controller.Preferences
import com.tm.fragments.AgentErrorFragment
import com.tm.fragments.AgentSmsCodeFragment
import com.tm.fragments.login.MainLoginFragment
import com.tm.fragments.login.PreLoginFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older version's sign-ins, answered by the stand-in's sample folder (users.json): login, agent verification, consultants. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val standIn = StandInRule()

    /** The e-mail, then the password tab: an unknown e-mail and a wrong password show the refusal, the right one logs in and closes the screen. */
    @Test
    fun listedUserLogsInWithThePassword() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val pre = activity.supportFragmentManager.findFragmentByTag(PreLoginFragment::class.java.name)!!.requireView()
        for (email in listOf("nobody@mail.example", "reader@mail.example")) {
            pre.findViewById<EditText>(R.id.input_email).setText(email)
            idle(); pre.findViewById<View>(R.id.button_next).performClick()
            until { pre.findViewById<TextInputLayout>(R.id.layout_email).error == activity.getString(R.string.nonexistent_email_error) ||
                activity.supportFragmentManager.findFragmentByTag(MainLoginFragment::class.java.name) != null }
        }
        val main = activity.supportFragmentManager.findFragmentByTag(MainLoginFragment::class.java.name)!!.requireView()
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(MainLoginFragment.Tab.PASSWORD.ordinal)!!.select()
        until { activity.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        val password = activity.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
        // The tab's page fills what the tabs and the next button leave, over the e-mail step
        until { password.findViewById<View>(R.id.input_password).height > 0 }
        password.findViewById<EditText>(R.id.input_password).setText("wrong-1001")
        idle(); main.findViewById<View>(R.id.button_next).performClick()
        // The code shows the refusal on the activity's first password field
        until { activity.findViewById<TextInputLayout>(R.id.layout_password).error == "Wrong email or password" }
        password.findViewById<EditText>(R.id.input_password).setText("reader-1001")
        idle(); main.findViewById<View>(R.id.button_next).performClick()
        until { activity.isFinishing }
        assertEquals("Noam", Preferences.getInstance().firstName)
    }

    /** The agents' registration as AgentActivity hosts it: a broker id the partner does not know gets the error page, a listed one the SMS code page. */
    @Test
    fun listedBrokerIsVerified() {
        for ((brokerId, next) in listOf("111111118" to AgentErrorFragment::class.java, "123456782" to AgentSmsCodeFragment::class.java)) {
            val activity = Robolectric.buildActivity(AgentActivity::class.java).setup().get()
            idle()
            val form = activity.findViewById<View>(R.id.input_id).rootView
            for ((id, text) in listOf(R.id.input_id to brokerId, R.id.input_first_name to "Gal", R.id.input_last_name to "Tal", R.id.input_phone to "0541234567",
                    R.id.input_email to "agent@mail.example", R.id.input_password to "agent-77", R.id.input_repeat_password to "agent-77", R.id.input_birthday to "01021990")) {
                form.findViewById<EditText>(id).setText(text)
            }
            for (id in listOf(R.id.third_party_checkbox, R.id.terms_checkbox, R.id.the_marker_terms_checkbox)) form.findViewById<CheckBox>(id).isChecked = true
            idle(); form.findViewById<View>(R.id.button_next).performClick()
            until { activity.supportFragmentManager.findFragmentByTag(next.name) != null }
            // The page covers the form and says what came of it
            val page = activity.supportFragmentManager.findFragmentByTag(next.name)!!.requireView()
            assertTrue(page.background != null && page.findViewById<TextView>(R.id.main_subtitle).text.isNotEmpty())
        }
    }

    /** A password changed after its repeat was typed no longer matches it: the agents' form is not ready to send. */
    @Test
    fun changedAgentPasswordIsRepeatedAgain() {
        val activity = Robolectric.buildActivity(AgentActivity::class.java).setup().get()
        idle()
        val form = activity.findViewById<View>(R.id.input_id).rootView
        for ((id, text) in listOf(R.id.input_id to "123456782", R.id.input_first_name to "Gal", R.id.input_last_name to "Tal", R.id.input_phone to "0541234567",
                R.id.input_email to "agent@mail.example", R.id.input_password to "agent-77", R.id.input_repeat_password to "agent-77", R.id.input_birthday to "01021990")) {
            form.findViewById<EditText>(id).setText(text)
        }
        for (id in listOf(R.id.third_party_checkbox, R.id.terms_checkbox, R.id.the_marker_terms_checkbox)) form.findViewById<CheckBox>(id).isChecked = true
        until { form.findViewById<View>(R.id.button_next).isActivated }
        form.findViewById<EditText>(R.id.input_password).setText("agent-78")
        until { !form.findViewById<View>(R.id.button_next).isActivated }
    }

    /** A reader signed in without an e-mail registers as an agent with the details the app holds: no password is asked. */
    @Test
    fun signedInReaderIsAskedNoAgentPassword() {
        for ((key, value) in listOf("userID" to "1001", "firstName" to "Noam", "lastName" to "Bar", "email" to "")) {
            com.renvevik.controller.Preferences.getInstance().setStringPreference(key, value)
        }
        val activity = Robolectric.buildActivity(AgentActivity::class.java).setup().get()
        // With no e-mail to look up, the registration opens at once
        assertEquals(listOf(true, false), listOf(R.id.input_first_name, R.id.input_password).map { activity.findViewById<View>(it).isShown })
    }

    /** A section teaser marked for consultants opens their login: a wrong voucher is refused, a listed consultant's phone and voucher go on to the user's sign-in. */
    @Test
    fun consultantsTeaserOpensTheirLogin() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val section = Robolectric.buildActivity(SectionActivity::class.java, Intent(app, SectionActivity::class.java)
            .putExtras(bundleOf("URL" to "/economy", "NAME" to "Economy"))).setup().get()
        val teaser = "Advisors: the section for consultants"
        until { row(section.window.decorView, teaser) != null }
        row(section.window.decorView, teaser)!!.performClick()
        val consultants = Robolectric.buildActivity(ConsultantsActivity::class.java, shadowOf(section).nextStartedActivity).setup().get()
        // The login form fills what the header and the bottom ad leave
        until { consultants.findViewById<View>(R.id.fragment_layout).height > 0 }
        consultants.findViewById<CheckBox>(R.id.chkTerms).isChecked = true
        consultants.findViewById<EditText>(R.id.phone_input).setText("052-1234567")
        consultants.findViewById<EditText>(R.id.voucher_input).setText("ADV-0000")
        consultants.findViewById<View>(R.id.login_button).performClick()
        until { consultants.findViewById<TextView>(R.id.login_text_1).text == app.getString(R.string.consultants_login_error_voucher) }
        consultants.findViewById<EditText>(R.id.voucher_input).setText("ADV-1001")
        consultants.findViewById<View>(R.id.login_button).performClick()
        until { consultants.supportFragmentManager.findFragmentByTag("ssoLogin") != null }
    }

    /** A signed-in reader's consultants login shows no terms to approve: a listed phone and voucher open the consultants' success page. */
    @Test
    fun signedInReaderLogsInAsConsultant() {
        Preferences.getInstance().setStringPreference("userID", "1001")
        val consultants = Robolectric.buildActivity(ConsultantsActivity::class.java).setup().get()
        consultants.findViewById<EditText>(R.id.phone_input).setText("052-1234567")
        consultants.findViewById<EditText>(R.id.voucher_input).setText("ADV-1001")
        consultants.findViewById<View>(R.id.login_button).performClick()
        until { consultants.supportFragmentManager.findFragmentByTag("success") != null }
    }

    /** The shown row of a list that holds the text. */
    private fun row(view: View, text: String): View? {
        fun has(v: View): Boolean = v is TextView && v.isShown && text in v.text.toString() || v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) }
        if (view is ListView) return (0 until view.childCount).map { view.getChildAt(it) }.firstOrNull { has(it) }
        return if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it), text) } else null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20); idle()
        }
        assertTrue(condition())
    }
}
