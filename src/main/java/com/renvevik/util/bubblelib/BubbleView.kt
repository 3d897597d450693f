package com.renvevik.util.bubblelib

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renvevik.util.bubblelib.config.DismissType
import com.renvevik.util.bubblelib.listener.GuideListener

/**
 * A BubbleMessageView laid over the activity's window beside its target view. It stays until the
 * touch that its DismissType names; isShowing tells callers (the article page's header) whether one
 * is up.
 */
class BubbleView private constructor(context: Context, private val targetView: View?) : FrameLayout(context) {
    private val messageView = BubbleMessageView(context)
    private var dismissType: DismissType = DismissType.Anywhere
    private var guideListener: GuideListener? = null
    var isShowing: Boolean = false
        private set

    init {
        addView(messageView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun show() {
        // Only an Activity context has a window to lay the bubble over; with any other context
        // show() adds nothing and isShowing stays false.
        val decor = (context as? Activity)?.window?.decorView as? ViewGroup ?: return
        // Without a target view the message stays at (0, 0) of the overlay.
        targetView?.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            // The message's top left sits at the target's bottom left corner: a target at screen
            // (40, 300) and 120 high puts it at (40, 420).
            messageView.x = location[0].toFloat()
            messageView.y = (location[1] + it.height).toFloat()
        }
        decor.addView(this, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        isShowing = true
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        isShowing = false
        // The listener is told even when the bubble was not showing; it gets the target, or the
        // bubble itself when there is none.
        guideListener?.onDismiss(targetView ?: this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the press decides. Every touch is consumed, so nothing reaches the page under the
        // bubble while it shows.
        if (event.action != MotionEvent.ACTION_DOWN) return true
        // event.x and event.y are in this view's coordinates, as the message's x and y are. The
        // target test below uses rawX and rawY because getLocationOnScreen gives screen
        // coordinates.
        val onMessage = event.x >= messageView.x && event.x <= messageView.x + messageView.width &&
            event.y >= messageView.y && event.y <= messageView.y + messageView.height
        val onTarget = targetView?.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            event.rawX >= location[0] && event.rawX <= location[0] + it.width &&
                event.rawY >= location[1] && event.rawY <= location[1] + it.height
        } ?: false
        // With no target, onTarget is false, so TargetView never dismisses and
        // OutsideTargetAndMessage acts as Outside.
        val dismiss = when (dismissType) {
            DismissType.Anywhere -> true
            DismissType.Outside -> !onMessage
            DismissType.TargetView -> onTarget
            DismissType.SelfView -> onMessage
            DismissType.OutsideTargetAndMessage -> !onMessage && !onTarget
        }
        if (dismiss) dismiss()
        return true
    }

    class Builder(private val context: Context) {
        private var targetView: View? = null
        private var title: String? = null
        private var contentText: String? = null
        private var dismissType: DismissType = DismissType.Anywhere
        private var guideListener: GuideListener? = null
        private var titleTypeFace: Typeface? = null
        private var titleTextSize: Int? = null
        private var contentTextSize: Int? = null
        private var titleTextColor: Int? = null

        fun setTargetView(view: View?) = apply { targetView = view }
        fun setTitle(title: String?) = apply { this.title = title }
        fun setContentText(text: String?) = apply { contentText = text }
        fun setDismissType(type: DismissType) = apply { dismissType = type }
        fun setGuideListener(listener: GuideListener?) = apply { guideListener = listener }
        fun setTitleTypeFace(typeFace: Typeface?) = apply { titleTypeFace = typeFace }
        fun setTitleTextSize(size: Int) = apply { titleTextSize = size }
        fun setContentTextSize(size: Int) = apply { contentTextSize = size }
        fun setTitleTextColor(color: Int) = apply { titleTextColor = color }

        fun build(): BubbleView {
            val view = BubbleView(context, targetView)
            view.dismissType = dismissType
            view.guideListener = guideListener
            view.messageView.setTitle(title)
            view.messageView.setContentText(contentText)
            // A style left unset keeps BubbleMessageView's own default.
            titleTypeFace?.let { view.messageView.setTitleTypeFace(it) }
            titleTextSize?.let { view.messageView.setTitleTextSize(it) }
            contentTextSize?.let { view.messageView.setContentTextSize(it) }
            titleTextColor?.let { view.messageView.setTitleTextColor(it) }
            return view
        }
    }
}
