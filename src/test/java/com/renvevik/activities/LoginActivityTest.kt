package com.renvevik.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.obradex.R
import com.renvevik.StandInRule
import com.renvevik.bindPodcastMediaService
import com.renvevik.controller.Preferences
import com.renvevik.util.UserUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Signing in as the user of the stand-in's sample folder (users.json), and that user's SSO info when the app comes back. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val standIn = StandInRule()

    /** The e-mail, then the password: an unknown e-mail and a wrong password are refused with the server's words, the right one logs in unpaid. */
    @Test
    fun listedUserLogsInWithThePassword() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val next = activity.getString(R.string.button_continue)
        type(activity, "nobody@mail.example"); tap(activity, next)
        until { activity.getString(R.string.nonexistent_email) in texts(activity) }
        type(activity, "reader@mail.example"); tap(activity, next)
        until { activity.getString(R.string.login_with_password_title) in texts(activity) }
        // The user has a phone, so the SMS card is open: the user picks the password card.
        tap(activity, activity.getString(R.string.login_with_password_title))
        type(activity, "wrong-1001"); tap(activity, next)
        until { "Wrong email or password" in texts(activity) }
        assertFalse(Preferences.getInstance().isLoggedIn)
        type(activity, "reader-1001"); tap(activity, next)
        until { activity.isFinishing }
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
        until { Preferences.getInstance().getStringPreference("ticket", "").isNotEmpty() }
        assertTrue(Preferences.getInstance().getLongPreference("lastUserInfoCalled", 0) > 0)
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(condition())
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        fun walk(view: View): List<SemanticsNode> = (if (view is ViewRootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { walk(view.getChildAt(it)) } else emptyList())
        return walk(activity.window.decorView)
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun texts(activity: Activity) = nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList() }

    /** Types into the last field that takes text (the e-mail on the first screen, the password on the second). */
    private fun type(activity: Activity, text: String) {
        nodes(activity).last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Taps the innermost clickable that shows the label. */
    private fun tap(activity: Activity, label: String) {
        nodes(activity).last { SemanticsActions.OnClick in it.config && label in texts(it) }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}
