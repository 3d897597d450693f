package com.renvevik.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.obradex.R
import com.renvevik.controller.Preferences
import com.renvevik.data.repository.LoginRepository
import com.renvevik.data.repository.PurchaseRepository
import com.renvevik.data.repository.SiteUserReadingListRepository
import com.renvevik.di.NetworkBaseModule
import com.renvevik.di.OkHttpModule
import com.renvevik.util.FirebaseAnalyticsUtil
import com.renvevik.util.KibanaUtil
import com.renvevik.util.PurchaseUtilNew
import com.renvevik.util.UiText
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Password login: the SSO service (a local server here, for the answers the stand-in never gives:
 * abuse codes and server errors) refuses or fails, and the reader stays signed out with the message
 * the screen shows. A wrong password: com.renvevik.activities.LoginActivityTest.
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    private val requests = Collections.synchronizedList(mutableListOf<String>())
    private var status = 200
    private var reply = ""
    private lateinit var server: HttpServer

    @Before
    fun serve() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { ex ->
                requests += ex.requestURI.path
                val body = reply.toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                ex.sendResponseHeaders(status, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    @After
    fun stop() = server.stop(0)

    /** The view model as Hilt builds it, its services on the app's own Retrofit set-up, at the local server. */
    private fun model(): LoginViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val retrofit = NetworkBaseModule.provideRetrofitBuilder(OkHttpModule.provideOkHttpClient())
            .baseUrl("http://localhost:${server.address.port}/").build()
        val login = retrofit.create(com.renvevik.data.remote.api.LoginApi::class.java)
        val list = retrofit.create(com.renvevik.data.remote.api.SiteUserReadingListApi::class.java)
        val purchase = retrofit.create(com.renvevik.data.remote.api.PurchaseApi::class.java)
        return LoginViewModel(LoginRepository(login, login), SiteUserReadingListRepository(list, list),
            KibanaUtil(context), FirebaseAnalyticsUtil(context), PurchaseUtilNew(PurchaseRepository(purchase, purchase)))
    }

    private fun login(model: LoginViewModel): LoginState {
        model.doLoginWithPassword("reader@example.com", "wrong-password")
        val until = System.currentTimeMillis() + 10_000
        do { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        while ((requests.isEmpty() || model.loginPasswordState.value.isLoading) && System.currentTimeMillis() < until)
        assertEquals(listOf("/ms-sso/extendedLogin"), requests)
        return model.loginPasswordState.value
    }

    @Test
    fun newAbuserGetsTheAbuseScreen() {
        reply = """{"login-status": false, "success": false, "user": {"abuse": {"code": 1}}}"""
        val state = login(model())
        assertFalse(state.isLoginSuccess)
        assertTrue(state.showAbuseErrorScreen)
        assertEquals(1, Preferences.getInstance().getIntPreference("abuseStatus", 0))
    }

    /** A refusal without a user, or whose user has abuse code 0 (none), stays a failure with a message. */
    @Test
    fun refusalIsNoSuccess() {
        for (user in listOf("", """, "user": {"abuse": {"code": 0}}""")) {
            requests.clear()
            reply = """{"login-status": false, "success": false$user}"""
            val state = login(model())
            assertFalse(user, state.isLoginSuccess)
            assertTrue(user, state.errorMessage != null)
        }
    }

    @Test
    fun serverErrorShowsTheGeneralError() {
        status = 500
        reply = "{}"
        val state = login(model())
        assertFalse(state.isLoginSuccess)
        assertEquals(R.string.general_error, (state.errorMessage as UiText.StringResource).id)
        assertFalse(Preferences.getInstance().isLoggedIn)
    }

    @Test
    fun shortPasswordIsNeverSent() {
        val model = model()
        model.onEvent(LoginPasswordUiEvent.Password("abc12"))
        model.onEvent(LoginPasswordUiEvent.Submit)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.loginPasswordState.value.passwordErrorMessage != null)
        assertTrue(requests.isEmpty())
    }
}
