package com.tm.controller

import android.app.Activity
import android.os.Looper
import com.renvevik.interfaces.INetworkListener
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older JSON download hands the parsed object, or null on a bad answer, to its activity. */
@RunWith(RobolectricTestRunner::class)
class GetGeneralJsonAsyncTaskTest {

    /**
     * The result starts as "none" so that a delivered null differs from nothing delivered; onFail
     * does nothing, so a failure leaves "none".
     */
    class ListenerActivity : Activity(), INetworkListener {
        var result: Any? = "none"
        override fun onSuccess(resultOjbect: Any?) { result = resultOjbect }
        override fun onFail(e: Exception?) {}
    }

    private fun fetch(body: String): Any? {
        // Port 0 lets the system pick a free port, read back from server.address.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/feed") { ex ->
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val activity = Robolectric.buildActivity(ListenerActivity::class.java).setup().get()
            val task = GetGeneralJsonAsyncTask(activity).execute("http://localhost:${server.address.port}/feed")
            // get waits for the background download; only then does idling the main looper run the
            // posted delivery to the activity.
            task.get(10, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            return activity.result
        } finally {
            // Stopping in finally frees the port even when the task times out.
            server.stop(0)
        }
    }

    @Test
    fun deliversParsedJson() {
        assertEquals("1", (fetch("{\"id\":\"1\"}") as JSONObject).getString("id"))
    }

    @Test
    fun deliversNullForBadJson() {
        assertNull(fetch("not json"))
    }
}
