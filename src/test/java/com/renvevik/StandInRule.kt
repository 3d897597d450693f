package com.renvevik

import java.io.File
import org.junit.rules.ExternalResource
import standin.StandIn

/**
 * Starts the stand-in for the app's servers (stubs/standin) on a data folder, the sample one unless
 * a test names its own, and points the app's HTTP clients at it for one test.
 */
class StandInRule(private val data: File = SAMPLE_DATA) : ExternalResource() {
    private lateinit var standIn: StandIn

    override fun before() {
        standIn = StandIn(data)
        for (scheme in listOf("http", "https")) {
            // A loopback proxy for both schemes, so requests that follow the JVM's proxy
            // properties reach the local server whatever host they name.
            System.setProperty("$scheme.proxyHost", "127.0.0.1")
            System.setProperty("$scheme.proxyPort", standIn.port().toString())
        }
    }

    override fun after() {
        for (scheme in listOf("http", "https")) {
            // Cleared so that later tests in the same JVM do not send requests to a closed port.
            System.clearProperty("$scheme.proxyHost")
            System.clearProperty("$scheme.proxyPort")
        }
        standIn.close()
    }

    companion object {
        val SAMPLE_DATA = File("stubs/standin-data")
    }
}
