/*
 * Shows a bubble-style message: a small filled circle with a cross in the top-left corner, and a
 * large circle drawn behind a title and a body text. After the first layout pass, an animation
 * grows the small circle, then the large one, and then fades the texts in. exitAnimation runs the
 * reverse: it hides the texts, shrinks the large circle, then the small one, and finally sets the
 * view GONE. The animators write the scale factors elementSize and bigBubbleSize, which onDraw
 * reads on every frame.
 */
package com.renvevik.util.bubblelib

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.max

/**
 * LinearLayout that paints circles behind its two text children; the vertical orientation stacks
 * the title above the content.
 */
class BubbleMessageView : LinearLayout {
    /**
     * One Paint serves every shape, so onDraw sets the color and stroke width before each shape.
     */
    private val paint: Paint
    private var radius: Int = 0
    /**
     * Color of both circles; closeColor below strokes the cross. Both start at 0, which is fully
     * transparent, until a setter runs.
     */
    private var bgColor:Int= 0
    private var closeColor:Int = 0
    /**
     * Scale factor applied to every coordinate of the small circle and its cross; it stays 0, so
     * nothing is drawn, until the entry animation runs.
     */
    private var elementSize: Float = 0.toFloat()
    /**
     * Scale factor for the large circle's radius; it is 0 before the entry animation and after the
     * exit animation.
     */
    private var bigBubbleSize: Float = 0.toFloat()
    /**
     * The two animators chain through their end callbacks, and each callback reads these fields
     * when it fires, so a field must hold the next animator before the current one finishes.
     */
    private var closeButtonAnimator: ValueAnimator? = null
    private var textBubbleAnimator: ValueAnimator? = null
    private var location: IntArray = IntArray(2)
    private val titleTextView: TextView
    private val contentTextView: TextView
    private val displayDensity:Float
    var isPerformedAnimation:Boolean = false

    /**
     * Builds both text views in code. Paddings are converted from dp using the screen density; for
     * example, 5 dp at density 3 becomes 15 px.
     */
    constructor(context: Context) : super(context) {
        displayDensity = context.resources.displayMetrics.density
        // ViewGroups skip onDraw by default; turning that off lets the circles be painted.
        setWillNotDraw(false)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint!!.strokeCap = Paint.Cap.ROUND
        val paddingHorizontal = (PADDING_SIZE * displayDensity).toInt()
        val paddingTop = (TOP_PADDING_SIZE * displayDensity).toInt()
        val paddingBottom = (BOTTOM_PADDING_SIZE * displayDensity).toInt()
        titleTextView = TextView(context)
        titleTextView!!.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
        titleTextView!!.gravity = Gravity.CENTER
        // The defaults use dip units, while setTitleTextSize and setContentTextSize use sp, so
        // custom sizes also follow the user's font scale.
        titleTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TITLE_TEXT_SIZE.toFloat())
        titleTextView!!.setTypeface(titleTextView!!.typeface, Typeface.BOLD)
        val titleLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(titleTextView, titleLayoutParams)
        contentTextView = TextView(context)
        contentTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_CONTENT_TEXT_SIZE.toFloat())
        contentTextView!!.setPadding(paddingHorizontal, paddingBottom, paddingHorizontal, paddingTop)
        contentTextView!!.gravity = Gravity.CENTER
        val messageLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(contentTextView, messageLayoutParams)
        // INVISIBLE keeps the texts in the measured layout but hidden until the bubbles have
        // grown.
        contentTextView!!.visibility = View.INVISIBLE
        titleTextView!!.visibility = View.INVISIBLE
        // Waits until the first layout so the view has a size before animating; removing the
        // listener inside the callback stops later layouts from restarting the animation.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                startAnimation()
            }
        })
    }

    /**
     * Entry sequence: the small circle goes from 0 to 1 over 400 ms, its end starts the large
     * circle from 0.9 to 1.0 over 500 ms, and that end fades the texts in. Because the curve ends
     * near 0.77, elementSize settles near 0.77 and bigBubbleSize near 0.9 + 0.1×0.77 ≈ 0.98.
     */
    private fun startAnimation() {

        if (closeButtonAnimator != null) {
            closeButtonAnimator!!.cancel()
        }

        closeButtonAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        closeButtonAnimator!!.duration = 400
        closeButtonAnimator!!.interpolator = BubbleInterpolator()
        closeButtonAnimator!!.addUpdateListener { valueAnimator ->
            elementSize = valueAnimator.animatedValue as Float
            invalidate()
        }
        closeButtonAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }
            override fun onAnimationRepeat(animator: Animator) {

            }
            override fun onAnimationEnd(animator: Animator) {

                if (textBubbleAnimator != null) {
                    textBubbleAnimator!!.start()
                }
            }
            override fun onAnimationCancel(animator: Animator) {

            }
        })

        // Created before the small circle starts, so the end callback above finds this animator.
        textBubbleAnimator = ValueAnimator.ofFloat(0.9f, 1.0f)
        textBubbleAnimator!!.duration = 500
        textBubbleAnimator!!.interpolator = BubbleInterpolator()
        textBubbleAnimator!!.addUpdateListener { valueAnimator ->
            bigBubbleSize = valueAnimator.animatedValue as Float
            invalidate()
        }
        textBubbleAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }
            override fun onAnimationRepeat(animator: Animator) {

            }
            override fun onAnimationEnd(animator: Animator) {

                titleTextView.visibility = View.VISIBLE
                contentTextView.visibility = View.VISIBLE
                val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
                alphaAnimation.duration = 500
                // Both text views share one AlphaAnimation, so they fade in together over 500 ms.
                titleTextView.animation = alphaAnimation
                contentTextView.animation = alphaAnimation
            }
            override fun onAnimationCancel(animator: Animator) {

            }
        })
        if (closeButtonAnimator != null) {
            closeButtonAnimator!!.start()
        }
    }

    /**
     * Reverse sequence: the large circle goes from 1 to 0 with accelerate-decelerate easing, then
     * the small circle goes from 1 to 0 with the bouncy curve, and the view becomes GONE at the
     * end.
     */
    fun exitAnimation() {

        // ValueAnimator.cancel also delivers onAnimationEnd to its listeners, so a running entry
        // animator still runs its end step before this exit run begins.
        if (textBubbleAnimator != null) {
            textBubbleAnimator!!.cancel()
        }

        textBubbleAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
        textBubbleAnimator!!.duration = 500
        textBubbleAnimator!!.interpolator = AccelerateDecelerateInterpolator()
        textBubbleAnimator!!.addUpdateListener { valueAnimator ->
            bigBubbleSize = valueAnimator.animatedValue as Float
            invalidate()
        }
        textBubbleAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

                // GONE instead of INVISIBLE takes the texts out of the layout while the bubbles
                // shrink.
                contentTextView.visibility = View.GONE
                titleTextView.visibility = View.GONE
            }
            override fun onAnimationRepeat(animator: Animator) {

            }
            override fun onAnimationEnd(animator: Animator) {

                // Pins the large circle at zero before the small one starts shrinking.
                bigBubbleSize = 0f
                if (closeButtonAnimator != null) {
                    closeButtonAnimator!!.start()
                }
            }
            override fun onAnimationCancel(animator: Animator) {

            }
        })

        // Assigned before anything starts, so the large circle's end callback starts this exit
        // animator and not the entry one.
        closeButtonAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
        closeButtonAnimator!!.duration = 500
        // With the bouncy curve the value is 1 − f(t): it dips to about −0.03 near t≈0.63 and ends
        // near 0.23, after which the view is hidden.
        closeButtonAnimator!!.interpolator = BubbleInterpolator()
        closeButtonAnimator!!.addUpdateListener { valueAnimator ->
            elementSize = valueAnimator.animatedValue as Float
            invalidate()
        }
        closeButtonAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
            override fun onAnimationEnd(animator: Animator) {

                // Hides the whole view; no method in this class makes it visible again.
                visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {

            }
        })
        if (textBubbleAnimator != null) {
            textBubbleAnimator!!.start()
        }
    }

    /**
     * A null title removes the title view from the layout, and no method here adds it back;
     * otherwise only the text is set.
     */
    fun setTitle(title: String?) {
      if(title == null)
          removeView(titleTextView)
        else
      titleTextView!!.setText(title)
    }

    fun setContentText(content: String?) {
        contentTextView.text =  content
    }

    fun setContentSpan(content: Spannable?) {
        contentTextView.text =  content
    }

    fun setContentTypeFace(typeFace: Typeface?) {
        contentTextView!!.typeface = typeFace
    }

    fun setTitleTypeFace(typeFace: Typeface?) {
        titleTextView!!.typeface = typeFace
    }

    fun setTitleTextSize(size: Int) {
        titleTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }

    fun setTitleTextColor(color: Int) {
        titleTextView!!.setTextColor(color)
    }
    /**
     * Unlike setColor, this does not call invalidate, so the color appears on the next redraw, for
     * example during an animation.
     */
    fun setBgColor(color:Int){
        bgColor = color
    }
    fun setCloseColor(color:Int){
        closeColor = color
    }

    fun setTextColor(color: Int) {
        contentTextView!!.setTextColor(color)
    }

    fun setContentTextSize(size: Int) {
        contentTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }

    /**
     * Sets bgColor, the color onDraw fills the bubble and the close button's circle with.
     */
    fun setColor(color: Int) {
        bgColor = color
        invalidate()
    }

    /**
     * Forces a square whose side is the larger measured side plus 100 raw pixels; for example, a
     * 300×120 measurement becomes 400×400.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight
        radius = max(measuredWidth, measuredHeight)
        val size = radius + 100
        setMeasuredDimension(size, size)
    }

    /**
     * Draws the small circle, then its cross, then the large circle; children are drawn after
     * onDraw, so the texts sit on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        getLocationOnScreen(location)

        paint!!.color = bgColor
        // The small circle spans 0–24 dp from the top-left corner, scaled by elementSize; at
        // density 2 and elementSize 0.77 its diameter is about 37 px.
        canvas.drawOval((0f * displayDensity * elementSize), (0f * displayDensity * elementSize), (24f * displayDensity * elementSize), (24f * displayDensity * elementSize), paint!!)

        paint!!.color = closeColor
        // Stroke width is 7 raw pixels, neither density-scaled nor shrunk with elementSize.
        paint!!.strokeWidth = 7f
        // Two diagonals from 8 to 16 dp form an X centered at 12 dp, the center of the small
        // circle.
        canvas.drawLine((8f * displayDensity * elementSize), (8f * displayDensity * elementSize), (16f * displayDensity * elementSize), (16f * displayDensity * elementSize), paint!!)
        canvas.drawLine((16f * displayDensity * elementSize), (8f * displayDensity * elementSize), (8f * displayDensity * elementSize), (16f * displayDensity * elementSize), paint!!)

        paint!!.color = bgColor
        // The large circle is centered in the view with radius (width − paddingRight)/2 ×
        // bigBubbleSize; width 400, paddingRight 0 and size 0.98 give 196 px.
        canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), ((width - paddingRight).toFloat() / 2 * bigBubbleSize), paint!!)
    }

    companion object {
        private const val RADIUS_SIZE = 5
        /**
         * Horizontal padding of each text view in dp; the two values below are swapped between the
         * title and the content view.
         */
        private const val PADDING_SIZE = 5
        private const val TOP_PADDING_SIZE = 2
        private const val BOTTOM_PADDING_SIZE = 2
        private const val DEFAULT_TITLE_TEXT_SIZE = 18
        private const val DEFAULT_CONTENT_TEXT_SIZE = 14
    }

}
