package com.obradex

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

/** The manifest's job: every built activity, service and receiver of both versions is registered, so each can be started. */
@RunWith(RobolectricTestRunner::class)
class ManifestTest {
    @Test
    fun everyBuiltComponentIsRegistered() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val pm = app.packageManager
        val missing = mutableListOf<String>()
        for (pkg in listOf("com.renvevik.activities", "com.renvevik.services", "com.tm.activities")) {
            // A package with no compiled classes in this build is skipped rather than failing.
            val dir = File((javaClass.classLoader!!.getResource(pkg.replace('.', '/')) ?: continue).toURI())
            // A '$' marks nested and anonymous classes, which are not components themselves.
            for (name in dir.list()!!.filter { it.endsWith(".class") && '$' !in it }) {
                val cls = Class.forName("$pkg." + name.removeSuffix(".class"))
                // Abstract classes, GlobalActivity and the Hilt_ bases are only parents of
                // registered components.
                if (Modifier.isAbstract(cls.modifiers) || cls.simpleName == "GlobalActivity" || cls.simpleName.startsWith("Hilt_")) continue
                val c = ComponentName(app, cls)
                // get*Info throws NameNotFoundException for a component absent from the manifest,
                // which turns into false here. A class of none of the three kinds always counts as
                // registered.
                val registered = runCatching {
                    when {
                        Activity::class.java.isAssignableFrom(cls) -> pm.getActivityInfo(c, 0)
                        Service::class.java.isAssignableFrom(cls) -> pm.getServiceInfo(c, 0)
                        BroadcastReceiver::class.java.isAssignableFrom(cls) -> pm.getReceiverInfo(c, 0)
                        else -> Unit
                    }
                }.isSuccess
                if (!registered) missing += cls.name
            }
        }
        assertTrue(missing.joinToString(), missing.isEmpty())
    }
}
