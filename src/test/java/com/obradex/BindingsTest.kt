package com.obradex

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

/** The layouts' job: each compiled binding class of both versions inflates its layout and binds. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    // Layouts where the two versions' bindings disagree: they follow com.obradex.databinding (README).
    private val clashes = setOf("FragmentSmsLoginBinding", "LayoutAdveridPopupBinding", "LayoutGeneralPopupBinding", "LayoutRlistAlertsBinding")

    /**
     * Lists the package as a directory on the test classpath, so the classes must be loaded from a
     * folder, not a jar. The names are sorted so failures always come out in the same order.
     */
    private fun bindingClasses(pkg: String): List<Class<*>> {
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        return dir.list()!!.filter { it.endsWith("Binding.class") }.sorted().map { Class.forName("$pkg." + it.removeSuffix(".class")) }
    }

    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        // a FragmentActivity's inflater, for layouts that hold a FragmentContainerView
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create().get().apply { setTheme(R.style.AppTheme) }
        val inflater = host.layoutInflater
        val failures = mutableListOf<String>()
        var bound = 0
        for (pkg in listOf("com.obradex.databinding", "com.evmevex.databinding")) {
            for (cls in bindingClasses(pkg)) {
                // The older package's binding for a clashing layout is skipped because the newer
                // package's binding covers that layout.
                if (pkg.startsWith("com.evmevex") && cls.simpleName in clashes) continue
                try {
                    // Bindings whose layout has a merge root have only inflate(inflater, parent),
                    // which needs a real parent. All others have inflate(inflater, parent,
                    // attachToParent).
                    val three = cls.methods.find { it.name == "inflate" && it.parameterTypes.size == 3 }
                    if (three != null) three.invoke(null, inflater, null, false)
                    else cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(app))
                    bound++
                } catch (e: InvocationTargetException) {
                    // an older-version layout that includes a clashing layout fails in that layout's bind
                    val cause = generateSequence(e.targetException) { it.cause }.last()
                    // A failure is forgiven only when the thrown exception's own stack passes
                    // through an older binding of a clashing layout. The message reports the
                    // deepest cause.
                    if (e.targetException.stackTrace.none { it.className.removePrefix("com.evmevex.databinding.") in clashes }) {
                        failures += "${cls.name}: $cause"
                    }
                }
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // Keeps an empty scan of both packages from passing with nothing bound.
        assertTrue(bound > 0)
    }

    @Test
    fun pinnedIdsKeepTheirValues() {
        // com/obradex/R.java is the given table: every id it names (anim aside, see README) has that value
        var type = ""
        var checked = 0
        File("src/main/java/com/obradex/R.java").forEachLine { line ->
            Regex("""class (\w+) \{""").find(line)?.let { type = it.groupValues[1] }
            val m = Regex("""int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);""").find(line) ?: return@forEachLine
            if (type == "anim") return@forEachLine
            // Hex is parsed as a Long and then narrowed, so a value above Int.MAX_VALUE wraps
            // rather than throwing. For example, 0x7f150056 becomes 2132082774.
            val v = m.groupValues[2].let { if (it.startsWith("0x")) it.substring(2).toLong(16).toInt() else it.toInt() }
            assertEquals("$type/${m.groupValues[1]}", v, Class.forName("com.obradex.R\$$type").getField(m.groupValues[1]).getInt(null))
            // The value must also resolve, in the resource table Robolectric loaded, back to the
            // same entry name.
            assertEquals(m.groupValues[1], app.resources.getResourceEntryName(v))
            checked++
        }
        // A floor, so that a file the regexes no longer match fails instead of checking almost
        // nothing.
        assertTrue(checked > 1500)
    }
}
