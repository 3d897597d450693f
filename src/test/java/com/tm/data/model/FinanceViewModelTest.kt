package com.tm.data.model

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import com.sun.net.httpserver.HttpServer
import com.tm.controller.MainController
import com.tm.controller.Preferences
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older home page finance rows: fetched from the finance service (here a local server) when stale, kept, and handed out on the next call. */
@RunWith(RobolectricTestRunner::class)
class FinanceViewModelTest {

    @Test
    fun homeFinanceRowsAreFetchedAndKept() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val requests = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { ex -> requests += ex.requestBody.reader().readText()
                val body = """{"data": {"a0": {"assets": [{"id": "s1", "name": "Stock", "value": "12.5", "changePercentage": "-1"}]}}}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
            start()
        }
        // The app's volley queue, with its requests sent to the local server.
        MainController.getInstance().mRequestQueue = Volley.newRequestQueue(context, HurlStack { "http://localhost:${server.address.port}/" })
        try {
            val viewModel = FinanceViewModel()
            assertTrue(viewModel.getFinanceData(context).isEmpty())
            val until = System.currentTimeMillis() + 10_000
            while (Preferences.getInstance().getLongPreference("financeHpDataLastUpdated", 0L) == 0L && System.currentTimeMillis() < until) {
                Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
            }
            val rows = viewModel.getFinanceData(context)
            assertTrue(requests[0].contains("GraphTable"))
            assertEquals(listOf("s1"), rows.flatMap { it.assets }.map { it.id })
            assertEquals("false", rows[0].assets[0].data["isStockUp"])
        } finally {
            server.stop(0)
        }
    }
}
