/*
 * Draws a filled circle inset from the view's padded bounds, with a 270° arc around it stroked in
 * a white-to-rating-colour sweep gradient, and keeps the whole view spinning. Styled attributes
 * read in init supply the fill colour, stroke width, inset and the preferred size that onMeasure
 * uses. Each onDraw builds a new Paint, fills the circle, starts the rotation once, then rebuilds
 * the arc bounds and shader and strokes the arc. The draw helpers use the shared mCanvas and
 * paint, so they rely on onDraw having set both first.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import kz.ixtario.chocofoodapp.R
import kotlin.math.min

class CustomLoaderView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    var view: View = this

    /**
     * Canvas of the current onDraw pass; the draw helpers read it instead of taking a parameter.
     */
    var mCanvas: Canvas? = null

    var paint: Paint? = null
    var currentColor: Int = 0
    var strokeWidth: Int = 0
    /**
     * Inset subtracted from the largest radius that fits the padded area.
     */
    var circleDistance: Float = 0f

    /**
     * Preferred content size; onMeasure uses it unless the parent forces an exact size.
     */
    var circleWidth: Float = 0f
    var circleHeight: Float = 0f


    private var progressGradientColourStart: Int = 0
    private var progressGradientColourEnd: Int = 0

    /**
     * Padded view bounds, used as both the arc oval and the gradient centre; null until
     * initGradientArc runs.
     */
    private var baseArcRect: RectF? = null
    private var rotationAnimation: Animation? = null

    init {
        val a = this.context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomLoaderView
        )
        currentColor = a.getColor(
            R.styleable.CustomLoaderView_circleColor,
            resources.getColor(R.color.color_rating_bar_activated)
        )
        // Read as a plain integer rather than a dimension, so the stroke is in raw pixels and is
        // not scaled by density.
        strokeWidth = a.getInteger(R.styleable.CustomLoaderView_loaderStroke, 2)
        circleWidth = a.getDimension(R.styleable.CustomLoaderView_circleWidth, 30f)
        circleHeight = a.getDimension(R.styleable.CustomLoaderView_circleHeight, 30f)
        circleDistance = a.getDimension(R.styleable.CustomLoaderView_circleDistance, 10f)
    }

    /**
     * A new Paint on every frame, so the previous frame's shader and stroke style do not leak into
     * the filled circle.
     */
    fun initPaint() {
        paint = Paint().apply {
            isAntiAlias = true
        }
        paint?.isFilterBitmap = true
        paint?.isDither = true
        paint?.style = Paint.Style.FILL_AND_STROKE
        paint?.color = currentColor
    }

    fun initGradientArc() {
        progressGradientColourStart = ContextCompat.getColor(context, R.color.white)
        progressGradientColourEnd = ContextCompat.getColor(
            context,
            R.color.color_rating_bar_activated
        )
        val paddingLeft: Int = paddingLeft
        val paddingRight: Int = paddingRight
        val paddingTop = paddingTop
        val paddingBottom = paddingBottom
        baseArcRect = RectF(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat()
        )
        // Must run after baseArcRect is set. Passing false avoids calling invalidate from inside
        // onDraw.
        setProgressColourAsGradient(false)
    }

    /**
     * Needs paint and baseArcRect set, or the !! calls throw. The sweep starts at 3 o'clock;
     * rotating it 90° moves the colour seam to 6 o'clock, inside the arc's bottom gap (45°–135°),
     * so the seam is never drawn.
     */
    fun setProgressColourAsGradient(invalidateNow: Boolean) {
        val shader = SweepGradient(
            baseArcRect!!.centerX(), baseArcRect!!.centerY(), progressGradientColourStart,
            progressGradientColourEnd
        )
        val matrix = Matrix()
        matrix.setRotate(90f, baseArcRect!!.centerX(), baseArcRect!!.centerY())
        shader.setLocalMatrix(matrix)

        paint!!.shader = shader
        if (invalidateNow) {
            invalidate()
        }
    }

    /**
     * startAnimation rotates the whole view, circle and arc together, one full turn every 1500 ms,
     * about its centre as sized at creation time.
     */
    private fun createAnimation() {
        rotationAnimation = RotateAnimation(0f, 360f, (width / 2).toFloat(), (height / 2).toFloat())
        rotationAnimation?.repeatMode = Animation.INFINITE
        rotationAnimation?.startOffset = 0
        rotationAnimation?.startTime = 0
        rotationAnimation?.repeatCount = Animation.INFINITE
        rotationAnimation?.duration = 1500
        startAnimation(rotationAnimation)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.mCanvas = canvas
        initPaint()
        drawCircle()
        // Created on the first draw, when width and height are known; the null check stops it
        // restarting on every frame.
        if (rotationAnimation == null) createAnimation()
        initGradientArc()
        drawGradientOutlinedCircle()
    }

    fun drawGradientOutlinedCircle() {
        // Reuses the shared paint, which now carries the gradient shader; the circle was filled
        // earlier in plain currentColor.
        paint?.style = Paint.Style.STROKE
        paint?.strokeWidth = strokeWidth.toFloat()

        // 270° arc starting at 135°, leaving the gap at the bottom
        mCanvas?.drawArc(
            baseArcRect!!, 135F, 270F, false,
            paint!!
        )
    }

    fun drawCircle() {
        paint?.style = Paint.Style.FILL
        val currentWidth: Int = width
        val currentHeight: Int = height
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val paddingBottom = paddingBottom
        val widthWithoutPadding = currentWidth - paddingLeft - paddingRight
        val heightWithoutPadding = currentHeight - paddingTop - paddingBottom
        // Example: a 100×80 view with 10 px padding gives 80×60 of content, r = 30 and centre (50,
        // 40); with the default inset of 10, the radius drawn is 20.
        val r = min(widthWithoutPadding, heightWithoutPadding) / 2
        val cX = paddingLeft + widthWithoutPadding / 2
        val cY = paddingTop + heightWithoutPadding / 2

        mCanvas?.drawCircle(
            cX.toFloat(),
            cY.toFloat(),
            r.toFloat() - circleDistance,
            paint!!
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // AT_MOST and UNSPECIFIED measure from the circleWidth and circleHeight attributes plus
        // padding, so the view has a size before its first layout.
        var desiredWidth: Int = circleWidth.toInt() + paddingLeft + paddingRight
        var desiredHeight: Int = circleHeight.toInt() + paddingTop + paddingBottom
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Example: circleWidth 30 with no padding gives 30 under AT_MOST 200, 200 under EXACTLY
        // 200, and 30 when UNSPECIFIED.
        desiredWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> min(
                desiredWidth,
                widthSize
            )
            else -> desiredWidth
        }
        desiredHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(
                desiredHeight,
                heightSize
            )
            else -> desiredHeight
        }
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    /**
     * No geometry is cached here; the arc bounds are recomputed on every onDraw, but the rotation
     * pivot stays at the size from the first draw.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

}
