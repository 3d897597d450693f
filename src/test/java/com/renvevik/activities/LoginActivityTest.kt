package com.renvevik.activities

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.obradex.R
import com.renvevik.resetComposeDispatcher
import com.renvevik.viewmodel.LoginViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Login screens as LoginActivity opens them by screen name, typed into and tapped through their semantics. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun bindCompose() = resetComposeDispatcher()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun open(screen: String): LoginActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoginActivity::class.java).putExtra(LoginActivity.SCREEN_NAME, screen)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun nodes(activity: LoginActivity): List<SemanticsNode> {
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    private fun type(field: SemanticsNode, text: String) {
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun texts(activity: LoginActivity) = nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun everyRegisterFieldTakesText() {
        val activity = open("register")
        val fields = nodes(activity).filter { it.config.contains(SemanticsActions.SetText) }
        listOf("reader@example.com", "Dana", "Levi", "secret123", "0501234567").zip(fields).forEach { (text, field) -> type(field, text) }
        val state = ViewModelProvider(activity)[LoginViewModel::class.java].registerState.value
        assertEquals(listOf("reader@example.com", "Dana", "Levi", "secret123", "0501234567"),
            listOf(state.emailAddress, state.firstName, state.lastName, state.password, state.phoneNumber))
    }

    /** A two-digit SMS code is refused on Continue with the code's message. */
    @Test
    fun shortSmsCodeShowsTheCodeError() {
        val activity = open("sms_login")
        type(nodes(activity).first { it.config.contains(SemanticsActions.SetText) }, "12")
        val button = nodes(activity).first { activity.getString(R.string.button_continue) in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        generateSequence(button) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertTrue(texts(activity).toString(), activity.getString(R.string.validation_otp_error_message) in texts(activity))
    }
}
