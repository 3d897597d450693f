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
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The Compose nodes that the activity's window shows, unmerged, laid out as a drawn frame would lay them out. */
fun Activity.composeNodes(): List<SemanticsNode> {
    // Each Compose view is measured and laid out first, so bounds and children are current even if
    // no frame has been drawn yet.
    fun roots(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> listOf(view.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    // Roots come in view-tree order, each followed depth-first by its descendants, so a parent
    // always comes before its children.
    return roots(window.decorView).flatMap { it.withDescendants() }
}

fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

fun SemanticsNode.isClickable() = config.getOrNull(SemanticsActions.OnClick) != null

/** Taps the node, or the nearest node around it that takes taps. */
fun SemanticsNode.tap() {
    var node = this
    // Climbs to the nearest clickable ancestor. It throws on the root's null parent if nothing on
    // the way takes taps.
    while (!node.isClickable()) node = node.parent!!
    // The click action is called directly, with no pointer event, so hit testing and nodes lying
    // on top play no part.
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** What [get] gives once it is not null, letting the main looper and its clock run; null after ten seconds. */
fun <T> waitFor(get: () -> T?): T? {
    // Wall-clock deadline. The looper's clock moves 20 ms per round however much real time passes.
    val until = System.currentTimeMillis() + 10_000
    var value = get()
    while (value == null && System.currentTimeMillis() < until) {
        // The sleep lets work on other threads finish, and idleFor moves the main clock so that
        // delayed messages run.
        Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); value = get()
    }
    return value
}

/** The texts that the activity's Compose views show. */
fun Activity.composeTexts() = composeNodes().mapNotNull { it.text() }

/** Waits until a node shows [text]; fails naming the texts shown if none does within ten seconds. */
fun Activity.waitForText(text: String) {
    // The texts are read again for the message, so it shows what is on screen when the wait fails.
    waitFor { text.takeIf { it in composeTexts() } } ?: throw AssertionError("'$text' not in ${composeTexts()}")
}

/** Waits for a node that shows [text] and taps it. */
fun Activity.tapText(text: String) = waitFor { composeNodes().lastOrNull { it.text() == text } }!!.tap()

/** The clickables that show no text and are no tab: the menu button, the menu's search box. */
private fun Activity.unlabelled() = composeNodes().filter { node ->
    node.isClickable() && SemanticsProperties.Role !in node.config && node.boundsInWindow.width > 0 && node.withDescendants().none { it.text() != null }
}

/** Taps the main screen's menu button, the one that lies over the tab bar. */
fun Activity.tapMenuButton() = unlabelled().maxBy { it.boundsInWindow.top }.tap()

/** Opens the search page from the main screen's menu: the menu button, then the menu's search box (a bare image). */
fun Activity.openSearchFromMenu() {
    tapMenuButton()
    // Waits because the menu opens on a later frame; !! fails the test if no box shows within ten
    // seconds.
    waitFor { unlabelled().firstOrNull { box -> box.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") } } }!!.tap()
}

/** Types [text] into the screen's text field and, with [search], presses the keyboard's action key. */
fun Activity.type(text: String, search: Boolean = false) {
    // Only the first node that takes text is used, even on screens with several fields.
    val field = waitFor { composeNodes().firstOrNull { SemanticsActions.SetText in it.config } }!!
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    // Fails if the field has no keyboard action.
    if (search) field.config[SemanticsActions.OnImeAction].action!!.invoke()
}
