package com.renvevik.util

import com.android.billingclient.api.Purchase
import com.renvevik.controller.Preferences
import com.renvevik.data.remote.api.PurchaseApi
import com.renvevik.data.repository.PurchaseRepository
import com.renvevik.di.NetworkBaseModule
import com.renvevik.di.OkHttpModule
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * After login the subscriptions the billing client lists are checked: one whose payment is still
 * pending makes nobody a buyer and is not reported to the purchase service.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseUtilNewTest {

    @Test
    fun pendingPurchaseIsNotPaid() {
        val reported = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            // Counts a request to any path; the length 2 is that of "{}".
            createContext("/") { ex -> reported.incrementAndGet(); ex.sendResponseHeaders(200, 2); ex.responseBody.use { it.write("{}".toByteArray()) } }
            start()
        }
        // The app's own Retrofit set-up, pointed at the local server.
        val api = NetworkBaseModule.provideRetrofitBuilder(OkHttpModule.provideOkHttpClient())
            .baseUrl("http://localhost:${server.address.port}/").build().create(PurchaseApi::class.java)
        // As the billing library lists a subscription whose payment has not gone through (state 4).
        val pending = Purchase("""{"orderId":"GPA.1","productId":"monthly","purchaseState":4,"purchaseToken":"pending-token"}""", "")
        // The same service object serves both repository parameters.
        runBlocking { PurchaseUtilNew(PurchaseRepository(api, api)).checkGooglePurchase(listOf(pending)) }
        // Stopped before the checks; a request handled before this is already counted.
        server.stop(0)
        assertFalse(Preferences.getInstance().isGoogleBuyer)
        // No request of any kind reached the server.
        assertEquals(0, reported.get())
    }
}
