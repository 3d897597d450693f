package com.renvevik

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The Compose nodes that the activity's window shows, unmerged, laid out as a drawn frame would lay them out. */
fun Activity.composeNodes(): List<SemanticsNode> {
    fun roots(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> listOf(view.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    return roots(window.decorView).flatMap { it.withDescendants() }
}

fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

fun SemanticsNode.isClickable() = config.getOrNull(SemanticsActions.OnClick) != null

/** Taps the node, or the nearest node around it that takes taps. */
fun SemanticsNode.tap() {
    var node = this
    while (!node.isClickable()) node = node.parent!!
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** What [get] gives once it is not null, letting the main looper and its clock run; null after ten seconds. */
fun <T> waitFor(get: () -> T?): T? {
    val until = System.currentTimeMillis() + 10_000
    var value = get()
    while (value == null && System.currentTimeMillis() < until) {
        Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); value = get()
    }
    return value
}
