package com.renvevik

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.fail
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the application that the manifest names, its launcher and the
 * screen the launcher opens (com.renvevik.activities.NewMainActivity) in Robolectric, with the stand-in
 * for the app's servers on the sample data folder (or the folder that -Dstandin.data names), and leaves
 * target/start/main.png and target/start/texts.txt (the texts shown). Not part of the test run:
 * `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    companion object {
        /** Up before Robolectric creates the application, as the servers are before a device starts the app. */
        @ClassRule @JvmField
        val standIn = StandInRule(System.getProperty("standin.data")?.let(::File) ?: StandInRule.SAMPLE_DATA)
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A device has an ANDROID_ID from its first start; Robolectric's settings hold none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "3f6b2a9c8d1e4f70")
        println("application: " + app.javaClass.name)
        bindPodcastMediaService()
        // The manifest's launcher (LaunchActivity: two seconds of splash, the home feed, no splash ad), then the screen it opens
        val start = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(start.component!!.className).asSubclass(Activity::class.java)
        val launch = Robolectric.buildActivity(launcher, start).setup().get()
        val until = System.currentTimeMillis() + 15_000
        // The sleep lets background threads reach the server. idleFor advances the main looper's
        // clock 100 ms per pass, so the splash's delayed steps fire. The loop gives up after 15 s
        // of wall time.
        while (shadowOf(launch).peekNextStartedActivity() == null && System.currentTimeMillis() < until) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // nextStartedActivity consumes the intent that the peek above found.
        val next = shadowOf(launch).nextStartedActivity ?: return fail("${launcher.name} opened nothing: did a server answer its home feed?")
        // visible() attaches the window so the decor view is laid out and has a size to draw.
        val activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The home feed, its pages and their images come on background threads
        val settle = System.currentTimeMillis() + 5_000
        // Runs tasks that background threads post to the main looper for 5 s of wall time.
        while (System.currentTimeMillis() < settle) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The path is relative to the working directory, the module folder under Maven.
        val dir = File("target/start").apply { mkdirs() }
        val decor = activity.window.decorView
        // Bitmap.createBitmap throws for a zero size, so an unlaid-out decor still yields a 1x1
        // image.
        val bmp = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        File(dir, "main.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        collect(decor, texts)
        File(dir, "texts.txt").writeText(texts.joinToString("\n") + "\n")
        println("started ${launcher.name}, then ${activity.javaClass.name}: target/start/main.png, ${texts.size} texts in target/start/texts.txt")
    }

    /**
     * Depth-first in child order. A view that is GONE or INVISIBLE hides its whole subtree.
     */
    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        // Compose text lives in no TextView, so it is read from the host's unmerged semantics
        // tree.
        if (view is ViewRootForTest) semantics(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun semantics(node: SemanticsNode, out: MutableList<String>) {
        // The Text property holds a list of AnnotatedString, and each non-blank entry is kept.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out += it.text }
        node.children.forEach { semantics(it, out) }
    }
}
