/*
 * Shows a title and body text inside an animated circle, with a small cross in a circle drawn at
 * the top-left corner. After the first layout pass, closeButtonAnimator grows the cross through
 * elementSize. When it ends, textBubbleAnimator grows the big circle through bigBubbleSize and
 * then fades the texts in. exitAnimation builds reversed animators that run in the opposite order:
 * the circle shrinks first, then the cross, and then the view becomes GONE. onDraw only reads the
 * two size fields the animators write, so every animator update calls invalidate.
 */
package com.tm.util.bubblelib

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout
import android.widget.TextView

import com.tm.util.Utils
import kotlin.math.max

/**
 * Only the single Context constructor exists, so the lint check for the missing standard view
 * constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class BubbleMessageView(context: Context): LinearLayout(context) {

    companion object {
        /**
         * These sizes are in dp and are multiplied by displayDensity where they become pixels.
         */
        private const val RADIUS_SIZE = 5
        private const val PADDING_SIZE = 5
        private const val TOP_PADDING_SIZE = 2
        private const val BOTTOM_PADDING_SIZE = 2
        private const val DEFAULT_TITLE_TEXT_SIZE = 18
        private const val DEFAULT_CONTENT_TEXT_SIZE = 14
    }

    /**
     * Multiplies every dp value used in layout and drawing to get pixels.
     */
    private val displayDensity: Float
    private val paint: Paint
    private val titleTextView: TextView
    private val contentTextView: TextView
    /**
     * Scale factor for the big circle's radius, written by textBubbleAnimator; 0 means not drawn.
     */
    private var bigBubbleSize: Float = 0F
    /**
     * Scale factor for the cross and its small circle, written by closeButtonAnimator; all of its
     * coordinates grow from the view's top-left corner.
     */
    private var elementSize: Float = 0F
    private var location = IntArray(2)
    private var textBubbleAnimator: ValueAnimator? = null
    private var closeButtonAnimator: ValueAnimator? = null
    private var textColor= Color.BLACK
    private var circleBackgroundColor= Color.WHITE
    private var circleCloseColor= Color.BLACK

    private var radius: Int = 0
    var isPerformedAnimation = false

    init {
        this.displayDensity = context.resources.displayMetrics.density
        // ViewGroups skip onDraw by default; without this call neither the circle nor the cross
        // would be painted.
        this.setWillNotDraw(false)
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER
        this.paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
        }

        // The dark mode check is repeated for each color: text and cross go light and the circle
        // goes gray in dark mode.
        textColor = if(Utils.needToActivateDarkMode(context))
            Color.WHITE else Color.BLACK
        circleBackgroundColor = if (Utils.needToActivateDarkMode(context))
            Color.parseColor("#737373") else Color.parseColor("#E1EFEA")
        circleCloseColor = if (Utils.needToActivateDarkMode(context))
            Color.parseColor("#dbdbdb") else Color.parseColor("#737373")

        // Values are truncated to whole pixels, for example 5dp at density 2.75 gives 13px.
        val leftPadding: Int = (PADDING_SIZE * displayDensity).toInt()
        val topPadding: Int = (TOP_PADDING_SIZE * displayDensity).toInt()
        val bottomPadding: Int = (BOTTOM_PADDING_SIZE * displayDensity).toInt()

        titleTextView = TextView(context).apply {
            setPadding(
                leftPadding,
                topPadding,
                leftPadding,
                bottomPadding
            )
            gravity = Gravity.CENTER
            // The default sizes use DIP, so unlike the SP setters below they ignore the user's
            // font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TITLE_TEXT_SIZE.toFloat())
            setTypeface(
                typeface, android.graphics.Typeface.BOLD
            )
            setTextColor(textColor)
        }
        addView(titleTextView, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))

        // Content padding mirrors the title's with top and bottom swapped.
        contentTextView = TextView(context).apply {
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_CONTENT_TEXT_SIZE.toFloat())
            setPadding(
                leftPadding,
                bottomPadding,
                leftPadding,
                topPadding
            )
            gravity = (Gravity.CENTER)
        }
        addView(contentTextView, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))

        // INVISIBLE rather than GONE keeps both texts in measurement, so onMeasure sizes the
        // circle for the text before it is shown.
        contentTextView.visibility = INVISIBLE
        titleTextView.visibility = INVISIBLE

        val viewTreeObserver: ViewTreeObserver = this.viewTreeObserver
        val listener: OnGlobalLayoutListener = object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first callback, so startAnimation runs once,
                // after the view has a real size.
                this@BubbleMessageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                startAnimation()
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun startAnimation() {
        if (closeButtonAnimator != null) {
            closeButtonAnimator?.cancel()
        }

        // At the end of the 400ms run the interpolator gives about 0.77 for input 1, so
        // elementSize settles near 0.77 and the cross stays at roughly three quarters of its 24dp
        // size.
        closeButtonAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 400
            interpolator = BubbleInterpolator()
            addUpdateListener { valueAnimator ->
                elementSize = valueAnimator.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // Chains the big circle after the cross, so the circle only starts growing
                    // once the cross is done.
                    textBubbleAnimator?.start()
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }

            })
        }

        // Animating from 0.9 makes the circle appear at 90% size and wobble. At input 0.63 the
        // interpolator peaks near 1.03, which gives 1.003. It ends near 0.977.
        textBubbleAnimator= ValueAnimator.ofFloat(0.9F, 1F).apply {
            duration = 500
            interpolator = BubbleInterpolator()
            addUpdateListener { valueAnimator ->
                bigBubbleSize = valueAnimator.animatedValue as Float
                invalidate()
            }
        }
        textBubbleAnimator?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                titleTextView.visibility = View.VISIBLE
                contentTextView.visibility = View.VISIBLE

                // Both texts share one fade-in.
                val animation = AlphaAnimation(0.0f, 1.0f).apply {
                    duration = 500
                }
                titleTextView.animation = animation
                contentTextView.animation = animation
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        // Only the cross animator is started here; the circle waits for its onAnimationEnd.
        closeButtonAnimator?.let {
            it.start()
        }
    }

    /**
     * Replaces both animators with reversed ones: the circle shrinks first and the cross second,
     * the opposite of startAnimation.
     */
    fun exitAnimation() {
        if (textBubbleAnimator != null) {
            textBubbleAnimator?.cancel()
        }

        textBubbleAnimator = ValueAnimator.ofFloat(1F, 0F).apply {
            duration = 500
            // AccelerateDecelerate ends exactly at fraction 1, so the circle shrinks fully to 0.
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                bigBubbleSize = valueAnimator.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                    // The texts are removed as the circle starts shrinking, so they never show
                    // outside it.
                    contentTextView.visibility = View.GONE
                    titleTextView.visibility = View.GONE
                }
                override fun onAnimationEnd(animation: Animator) {
                    // Early rewind bubble
                    bigBubbleSize = 0F

                    closeButtonAnimator?.start()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }

        closeButtonAnimator = ValueAnimator.ofFloat(1F, 0F).apply {
            duration = 500
            // The value is 1 minus the interpolator output. It starts at 1 and ends near 0.23
            // after 500ms, before the view is hidden.
            interpolator = BubbleInterpolator()
            addUpdateListener { valueAnimator ->
                elementSize = valueAnimator.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }
                override fun onAnimationEnd(animation: Animator) {
                    // Hides the whole bubble once the cross animation ends, which finishes the
                    // exit sequence.
                    visibility = View.GONE
                }
                override fun onAnimationCancel(animation: Animator) {

                }
                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
        textBubbleAnimator?.let {
            it.start()
        }
    }

    fun setTitle(title: String?) {
        // Null removes the title view from the layout, and this method never adds it back.
        if(title == null){
            removeView(titleTextView)
            return
        }
        titleTextView.text = title
    }

    fun setContentText(content: String?) {
        contentTextView.text = content
    }

    fun setContentSpan(content: Spannable?) {
        contentTextView.text = content
    }

    fun setContentTypeFace(typeFace: Typeface?) {
        contentTextView.typeface = typeFace
    }

    fun setTitleTypeFace(typeFace: Typeface?) {
        titleTextView.typeface = typeFace
    }

    /**
     * Uses SP, so the size follows the user's font scale, unlike the DIP default set in init.
     */
    fun setTitleTextSize(size: Int) {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }

    fun setTitleTextColor(color: Int) {
        titleTextView.setTextColor(color)
    }

    fun setContentTextSize(size: Int) {
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }

    fun setColor(color: Int) {
        // Changes only the circle fill; the cross keeps its dark mode color.
        circleBackgroundColor = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The square side is the larger measured side plus 100px. For example, content measured at
        // 300x200px gives a 400x400 view. The circle drawn in onDraw then has radius 200px at full
        // size.
        radius = max(measuredWidth, measuredHeight)
        setMeasuredDimension(radius + 100, radius + 100)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        getLocationOnScreen(location)

        paint.color = circleBackgroundColor
        // The first two coordinates are always 0, so the circle behind the cross is anchored at
        // the top-left corner and spans 24dp times elementSize.
        canvas.drawOval(
            0F * displayDensity * elementSize,
            0F * displayDensity * elementSize,
            (24) * displayDensity * elementSize,
            (24) * displayDensity * elementSize,
            paint
        )
        paint.color = circleCloseColor
        // The stroke width is in raw pixels and is not scaled by density.
        paint.strokeWidth = 7F
        // The two diagonals from 8dp to 16dp form a cross centred on the small circle's centre at
        // 12dp.
        canvas.drawLine(
            (8) * displayDensity * elementSize,
            (8) * displayDensity * elementSize,
            (16) * displayDensity * elementSize,
            (16) * displayDensity * elementSize,
            paint
        )
        canvas.drawLine(
            (16) * displayDensity * elementSize,
            (8) * displayDensity * elementSize,
            (8) * displayDensity * elementSize,
            (16) * displayDensity * elementSize,
            paint
        )
        paint.color = circleBackgroundColor
        // The big circle is painted after the cross and covers it where they overlap. The child
        // TextViews are drawn after onDraw, so the text appears on top of the circle.
        canvas.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            ((width - paddingRight).toFloat() / 2) * bigBubbleSize,
            paint
        )
    }
}
