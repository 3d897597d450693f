package com.tm.util.bubblelib

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renvevik.util.bubblelib.config.DismissType

/**
 * A tip bubble over the window: the message bubble is placed below its target view (above it when
 * there is no room below), and a touch on the window dismisses it as the dismiss type says.
 */
@SuppressLint("ViewConstructor")
class BubbleView private constructor(
    context: Context,
    private val targetView: View?,
    private val dismissType: DismissType,
    private val messageView: BubbleMessageView
) : FrameLayout(context) {

    /**
     * Both rects are in this view's own coordinates. targetRect is refreshed on every layout and
     * read by touch handling.
     */
    private val targetRect = Rect()
    private val messageRect = Rect()

    init {
        addView(messageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Adds the bubble to the activity's window; a context that is not an activity shows nothing.
     */
    fun show() {
        val decor = (context as? Activity)?.window?.decorView as? ViewGroup ?: return
        decor.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun dismiss() {
        // The view leaves the window in the same call, without waiting for the animation.
        messageView.exitAnimation()
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Without a target the message keeps the position FrameLayout gave it.
        val target = targetView ?: return
        val location = IntArray(2)
        val own = IntArray(2)
        target.getLocationOnScreen(location)
        getLocationOnScreen(own)
        // Subtracting this view's screen position gives local coordinates. For example, a target
        // at (100, 300) with this view at (0, 80) starts at (100, 220).
        targetRect.set(location[0] - own[0], location[1] - own[1],
            location[0] - own[0] + target.width, location[1] - own[1] + target.height)
        val w = messageView.measuredWidth
        val h = messageView.measuredHeight
        // Centred on the target and kept inside the width. For example, width 1080, w 600 and
        // target centre 100 give -200, clamped to 0. A message wider than the view starts at 0.
        val x = (targetRect.centerX() - w / 2).coerceIn(0, (width - w).coerceAtLeast(0))
        // Below the target when it fits, otherwise above it, and never above the top edge.
        val y = if (targetRect.bottom + h <= height) targetRect.bottom else (targetRect.top - h).coerceAtLeast(0)
        messageView.layout(x, y, x + w, y + h)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The hit rect is in this view's coordinates, the same as event.x and event.y.
            messageView.getHitRect(messageRect)
            val x = event.x.toInt()
            val y = event.y.toInt()
            val inMessage = messageRect.contains(x, y)
            val inTarget = targetRect.contains(x, y)
            val dismiss = when (dismissType) {
                DismissType.Anywhere -> true
                DismissType.Outside -> !inMessage
                DismissType.TargetView -> inTarget
                DismissType.SelfView -> inMessage
                DismissType.OutsideTargetAndMessage -> !inMessage && !inTarget
            }
            if (dismiss) dismiss()
        }
        // Every touch is consumed, so views under the bubble receive none while it shows.
        return true
    }

    class Builder(private val context: Context) {
        private var targetView: View? = null
        /**
         * By default a touch outside the message dismisses the bubble.
         */
        private var dismissType: DismissType = DismissType.Outside
        private val messageView = BubbleMessageView(context)

        fun setTitle(title: String?) = apply { messageView.setTitle(title) }

        fun setContentText(text: String?) = apply { messageView.setContentText(text) }

        fun setDismissType(type: DismissType) = apply { dismissType = type }

        fun setTargetView(view: View?) = apply { targetView = view }

        fun setTitleTypeFace(typeFace: Typeface?) = apply { messageView.setTitleTypeFace(typeFace) }

        fun setContentTextSize(size: Int) = apply { messageView.setContentTextSize(size) }

        fun setTitleTextSize(size: Int) = apply { messageView.setTitleTextSize(size) }

        fun setTitleTextColor(color: Int) = apply { messageView.setTitleTextColor(color) }

        fun build(): BubbleView = BubbleView(context, targetView, dismissType, messageView)
    }
}
