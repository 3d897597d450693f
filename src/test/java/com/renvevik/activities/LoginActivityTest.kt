package com.renvevik.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.obradex.R
import com.renvevik.StandInRule
import com.renvevik.bindPodcastMediaService
import com.renvevik.composeNodes
import com.renvevik.controller.Preferences
import com.renvevik.resetComposeDispatcher
import com.renvevik.tap
import com.renvevik.tapText
import com.renvevik.text
import com.renvevik.util.UserUtil
import com.renvevik.viewmodel.LoginViewModel
import kotlinx.coroutines.flow.update
import com.renvevik.waitFor
import com.renvevik.waitForText
import com.renvevik.withDescendants
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The login screens, typed into and tapped through their semantics; signing in as the user of the stand-in's sample folder (users.json). */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val standIn = StandInRule()

    /** The screens a test opened, closed after it as the system would: a composition left running (a popup's frame loop) runs on in the next test. */
    private val opened = mutableListOf<ActivityController<LoginActivity>>()

    @Before
    fun bindCompose() = resetComposeDispatcher()

    @After
    fun close() = opened.forEach { it.destroy() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun open(screen: String? = null): LoginActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoginActivity::class.java).putExtra(LoginActivity.SCREEN_NAME, screen)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().also { opened += it }.get().also { idle() }
    }

    private fun fields(activity: Activity) = activity.composeNodes().filter { SemanticsActions.SetText in it.config }

    private fun type(field: SemanticsNode, text: String) {
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun texts(activity: Activity) = activity.composeNodes().mapNotNull { it.text() }

    private fun shown(activity: Activity, text: String) = assertNotNull(texts(activity).toString(), waitFor { text.takeIf { it in texts(activity) } })

    /** Taps the innermost clickable that shows the label. */
    private fun tap(activity: Activity, label: String) {
        activity.composeNodes().last { SemanticsActions.OnClick in it.config && it.withDescendants().any { n -> n.text() == label } }.tap()
        idle()
    }

    /** The texts of every window's Compose views, popups' windows too. */
    private fun windowTexts(): List<String> {
        fun nodes(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.withDescendants()
            is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
            else -> emptyList()
        }
        return WindowManagerGlobal.getInstance().windowViews.flatMap { nodes(it) }.mapNotNull { it.text() }
    }

    /** A password login answered as a new abuser's (LoginViewModelTest; the stand-in never answers so) opens the abuse sheet over the login step. */
    @Test
    fun newAbuserSeesTheAbuseSheet() {
        // The sheet is a popup: frames come as the clock moves, not at once
        ShadowChoreographer.setPaused(true)
        val activity = open()
        type(fields(activity).last(), "reader@mail.example"); tap(activity, activity.getString(R.string.button_continue))
        shown(activity, activity.getString(R.string.login_with_password_title))
        ViewModelProvider(activity)[LoginViewModel::class.java]._loginPasswordState.update { it.copy(showAbuseErrorScreen = true) }
        val message = activity.getString(R.string.login_page_abuse_error_message_text, "reader@mail.example")
        assertNotNull(windowTexts().toString(), waitFor { message.takeIf { it in windowTexts() } })
    }

    /** The e-mail, then the password: an unknown e-mail and a wrong password are refused with the server's words, the right one logs in unpaid. */
    @Test
    fun listedUserLogsInWithThePassword() {
        val activity = open()
        val next = activity.getString(R.string.button_continue)
        type(fields(activity).last(), "nobody@mail.example"); tap(activity, next)
        shown(activity, activity.getString(R.string.nonexistent_email))
        type(fields(activity).last(), "reader@mail.example"); tap(activity, next)
        shown(activity, activity.getString(R.string.login_with_password_title))
        // The user has a phone, so the SMS card is open: the user picks the password card.
        tap(activity, activity.getString(R.string.login_with_password_title))
        // At the start size the screen scrolls down to the open card's Continue button
        activity.composeNodes().first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 1000f)
        idle()
        val shown = activity.composeNodes().last { it.text() == next }.boundsInWindow
        assertTrue("$shown", shown.bottom <= activity.window.decorView.height)
        type(fields(activity).last(), "wrong-1001"); tap(activity, next)
        shown(activity, "Wrong email or password")
        assertFalse(Preferences.getInstance().isLoggedIn)
        type(fields(activity).last(), "reader-1001"); tap(activity, next)
        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals(listOf("1001", "Noam"), listOf(Preferences.getInstance().userId, Preferences.getInstance().firstName))
        assertFalse(UserUtil.isPaidUser())
    }

    /** A user who logged in earlier leaves the app and comes back: the SSO's user info for that user replaces a ticket it does not know. */
    @Test
    fun returningUserGetsUserInfoAndATicket() {
        Preferences.getInstance().setStringPreference("userID", "1001")
        Preferences.getInstance().setStringPreference("email", "reader@mail.example")
        bindPodcastMediaService()
        val main = Robolectric.buildActivity(NewMainActivity::class.java).setup()
        main.pause().stop()
        main.start().resume()
        assertNotNull(waitFor { Preferences.getInstance().getStringPreference("ticket", "").ifEmpty { null } })
        assert(Preferences.getInstance().getLongPreference("lastUserInfoCalled", 0) > 0)
    }

    @Test
    fun everyRegisterFieldTakesText() {
        val activity = open("register")
        val values = listOf("reader@example.com", "Dana", "Levi", "secret123", "0501234567")
        values.zip(fields(activity)).forEach { (text, field) -> type(field, text) }
        val state = ViewModelProvider(activity)[LoginViewModel::class.java].registerState.value
        assertEquals(values, listOf(state.emailAddress, state.firstName, state.lastName, state.password, state.phoneNumber))
        activity.tapText(activity.getString(R.string.approve_terms)) // its underlined link opens the terms
        activity.waitForText(activity.getString(R.string.terms_header))
    }

    /** Register as the settings' register row opens it: a new e-mail is signed in (unpaid), the same e-mail again is refused with the server's words. */
    @Test
    fun newEmailRegistersOnce() {
        // The success popup waits for a frame in a loop: frames come as the clock moves, not at once
        ShadowChoreographer.setPaused(true)
        fun register() = open("register").also { activity ->
            listOf("dana@mail.example", "Dana", "Levi", "secret123", "0501234567").zip(fields(activity)).forEach { (text, field) -> type(field, text) }
            activity.composeNodes().first { SemanticsProperties.ToggleableState in it.config }.tap()
            tap(activity, activity.getString(R.string.button_continue))
        }
        register()
        assertNotNull(waitFor { Preferences.getInstance().userId?.takeIf { it.isNotEmpty() } })
        assertEquals("Dana", Preferences.getInstance().firstName)
        assertFalse(UserUtil.isPaidUser())
        shown(register(), "This e-mail is already registered")
    }

    /** The SMS card of the login step: the code the stand-in prints is asked for; a wrong one shows the server's refusal on the code screen, the printed one logs in. */
    @Test
    fun smsCodeLogsIn() = withSmsCodeSent { activity, code ->
        // A five-digit code is sent as it is typed
        type(fields(activity).last(), ((code.toInt() + 1) % 100000).toString().padStart(5, '0'))
        shown(activity, "Wrong SMS code")
        assertFalse(Preferences.getInstance().isLoggedIn)
        type(fields(activity).last(), code)
        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals("1001", Preferences.getInstance().userId)
    }

    /** Opens the SMS card of a user with a phone, asks for the code and hands on the code the stand-in prints. */
    private fun withSmsCodeSent(body: (LoginActivity, String) -> Unit) {
        val out = System.out
        val sent = ByteArrayOutputStream().also { System.setOut(PrintStream(it, true)) }
        try {
            val activity = open()
            val next = activity.getString(R.string.button_continue)
            type(fields(activity).last(), "reader@mail.example"); tap(activity, next)
            // The user has a phone, so the SMS card is open with it
            shown(activity, activity.getString(R.string.login_with_password_title))
            tap(activity, next)
            body(activity, waitFor { Regex("stand-in SMS to \\S+ for reader@mail.example: (\\d{5})").find(sent.toString())?.groupValues?.get(1) }!!)
        } finally {
            System.setOut(out)
        }
    }

    /** The SMS service's code: a refused one leaves the field open and Continue sends it again (not an empty code); the right one logs in. */
    @Test
    fun smsServiceCodeCanBeRetried() = withSmsCodeSent { activity, code ->
        val service = ViewModelProvider(activity)[LoginViewModel::class.java].smsCodeFromServiceState
        service.value = ((code.toInt() + 1) % 100000).toString().padStart(5, '0')
        shown(activity, "Wrong SMS code")
        assertFalse(SemanticsProperties.Disabled in fields(activity).last().config)
        tap(activity, activity.getString(R.string.button_continue))
        assertFalse(activity.getString(R.string.validation_otp_error_message) in texts(activity))
        service.value = code
        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals("1001", Preferences.getInstance().userId)
    }

    /** The page header's title lies inside the window under the forced right-to-left direction. */
    @Test
    fun headerTitleIsInTheWindow() {
        val activity = open()
        val nodes = activity.composeNodes()
        val title = nodes.first { it.text() == activity.getString(R.string.register_header_min_reg) }
        val icon = nodes.first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Next") }
        // Right to left: the title ends before the icon at the header's right edge
        val left = title.positionInWindow.x
        assertTrue("$left ${title.size} ${icon.positionInWindow}", left >= 0f && left + title.size.width <= icon.positionInWindow.x)
    }

    /** A two-digit SMS code is refused on Continue with the code's message. */
    @Test
    fun shortSmsCodeShowsTheCodeError() {
        val activity = open("sms_login")
        type(fields(activity).first(), "12")
        tap(activity, activity.getString(R.string.button_continue))
        shown(activity, activity.getString(R.string.validation_otp_error_message))
    }
}
