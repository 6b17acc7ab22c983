/*
 * Draws a horizontal step indicator: two line segments across the middle and one marker per step
 * title. Finished steps show the project_done_ic bitmap, the current step a filled dot with a
 * spinning gradient arc, and later steps a grey dot. Callers set the titles with initializeSteps
 * and the 1-based active step with initiateStep. onDraw rewinds the shared counters drawedStep and
 * drawedCircleStep, then walks the titles in order. Each marker helper reads drawedStep to pick
 * its state and drawedCircleStep to pick its x, then advances them. While attached, a repeating
 * ValueAnimator updates startAngle and endAngle and invalidates, so onDraw reruns every frame.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import java.util.ArrayList

import kotlin.math.sin

import kz.ixtario.chocofoodapp.R

/**
 * Custom view for displaying progress through stages
 */
class CustomStepView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    internal var view: View = this
    /**
     * Holds the canvas of the latest onDraw; the draw helpers use it through ?. so before the
     * first draw they draw nothing.
     */
    internal var canvas: Canvas? = null
    internal val scale = resources.displayMetrics.density  // pixels per dp
    internal var paint = Paint()
    internal var defaultColor = 0
    internal var passedColor = 0
    /**
     * Markers with a lower index than this are drawn as passed, the equal one as current, higher
     * ones as default.
     */
    internal var currentStep = 1
    /**
     * Rewound to 1 each frame and advanced once per title in initiateDrawCircle, so it always
     * names the marker being drawn.
     */
    internal var drawedStep = 1
    internal var currentWidth = 0f
    internal var stepTitles = ArrayList<String>()
    internal var stepSize = 0
    internal var lineY = 30
    internal var width = 0
    internal var height = 0
    /**
     * Pixel fallback size, used by onMeasure when a spec is unspecified and as the upper bound
     * under AT_MOST.
     */
    private var defaultBarWidth = 1920
    private var defaultBarHeight = 24
    /**
     * Selects the marker's x in getNextCircleStep; each marker helper advances it after reading.
     */
    private var drawedCircleStep = 1

    private val mDecelerateInterpolator: DecelerateInterpolator = DecelerateInterpolator()
    private var baseArcRect: RectF? = null
    private var startAngle = 0f
    private var endAngle = 0f
    private var valueAnimator: ValueAnimator? = null

    /**
     * dp converted to pixels; at density 3, padding is 45 px, so the first marker sits at x = 70.
     */
    private val padding = (15 * scale).toInt()
    private val outlinedRadiusPadding = (9 * scale).toInt()
    private val linePadding = (8 * scale).toInt()

    private var progressGradientColourStart = 0
    private var progressGradientColourEnd = 0

    init {
        val typedArray = initializeAttributes(attrs)
        initializeColors(typedArray)
    }

    /**
     * Only three x positions exist: the first marker at padding + 25, the marker whose index
     * equals stepSize inset from the right edge, every other at the centre; with one step the
     * first branch wins.
     */
    fun getNextCircleStep(): Int {
        return when (drawedCircleStep) {
            1 -> padding + 25
            stepSize -> width - (padding + 25)
            else -> width / 2
        }
    }

    /**
     * Same positions as getNextCircleStep, used to centre the animated arc on the current marker.
     */
    fun getNextOutlinedCircle(): Int {
        return when (drawedCircleStep) {
            1 -> padding + 25
            stepSize -> width - (padding + 25)
            else -> width / 2
        }
    }

    fun getDisplayWidth() = context.resources.displayMetrics.widthPixels

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initiateRotationAnimation()
    }

    override fun onDetachedFromWindow() {
        valueAnimator?.cancel()
        valueAnimator = null
        super.onDetachedFromWindow()
    }

    /**
     * Sweep of the arc: 0 at both ends of a cycle and -180 at progress 0.5, so the arc grows and
     * shrinks counter-clockwise.
     */
    private fun calculateArcSize(animationProgress: Float): Float {
        return sin(animationProgress * Math.PI).toFloat() * -180
    }

    /**
     * Start angle turns once per cycle, fast at first; at progress 0.5 the decelerate curve gives
     * 0.75, so start = -180 + 270 = 90 degrees.
     */
    private fun calculateArcStart(animationProgress: Float): Float {
        return -180 + mDecelerateInterpolator.getInterpolation(animationProgress) * DEGREES_IN_CIRCLE
    }

    /**
     * Runs 0..1 linearly over 1250 ms, restarting forever; each update stores both angles and
     * invalidates, which redraws the arc.
     */
    fun initializeValueAnimator() {
        valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            .apply {
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                duration = ANIMATION_DURATION
                addUpdateListener { valueAnimator ->
                    val animationValue = valueAnimator.animatedValue as Float
                    startAngle = calculateArcStart(animationValue)
                    endAngle = calculateArcSize(animationValue)
                    invalidate()
                }
            }
    }

    /**
     * Runs on each attach, replacing the field with a new animator that onDetachedFromWindow later
     * cancels.
     */
    fun initiateRotationAnimation() {
        initializeValueAnimator()
        valueAnimator?.start()
    }

    fun initializeAttributes(attrs: AttributeSet?): TypedArray {
        return context.obtainStyledAttributes(attrs, R.styleable.CustomStepView)
    }

    /**
     * A colour given in the attributes wins; otherwise the app colour resource is used.
     */
    fun initializeColors(typedArray: TypedArray) {
        passedColor = typedArray.getColor(
            R.styleable.CustomStepView_passedStepColor,
            ContextCompat.getColor(context, R.color.color_rating_bar_activated)
        )
        defaultColor = typedArray.getColor(
            R.styleable.CustomStepView_defaultStepColor,
            ContextCompat.getColor(context, R.color.choco_color_filter)
        )
    }

    fun initializeSteps(stepArray: ArrayList<String>) {
        stepTitles = stepArray
        stepSize = stepTitles.size
    }

    fun initiateStep(step: Int) {
        currentStep = step
        invalidate()
    }

    /**
     * Reads the laid-out size and puts the line at half the height, replacing the lineY from
     * onSizeChanged, then rewinds both counters so markers are laid out from the first.
     */
    fun initializeParameters() {
        width = getWidth()
        height = getHeight()
        lineY = height / 2
        defaultBarWidth = 1920
        defaultBarHeight = 24
        drawedStep = 1
        drawedCircleStep = 1
    }

    /**
     * A fresh Paint each call drops any shader or stroke style left by the gradient arc.
     */
    fun initializePaint() {
        paint = Paint()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true
        paint.strokeWidth = 3f
        paint.textSize = 12f
        paint.textAlign = Paint.Align.CENTER
        paint.style = Paint.Style.FILL_AND_STROKE
    }

    fun initializeGreyPaint() {
        initializePaint()
        paint.color = defaultColor
    }

    fun initializeGreenPaint() {
        initializePaint()
        paint.color = passedColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.canvas = canvas

        initializePaint()
        initializeGreyPaint()

        initializeParameters()

        initiateDrawLine()

        for (text in stepTitles) {
            initiateDrawCircle()
        }
    }

    /**
     * Both segments share one colour: green once currentStep is past the first step, grey
     * otherwise.
     */
    fun initiateDrawLine() {
        if (currentStep > drawedStep) initiateDrawPassedLine()
        else initiateDrawCurrentLine()
    }

    /**
     * Segments stop linePadding short of the markers; width 1080 at density 3 gives 94..516 and
     * 564..986.
     */
    fun initiateDrawPassedLine() {
        initializeGreenPaint()
        canvas?.drawLine(
            (padding + 25 + linePadding).toFloat(),
            lineY.toFloat(),
            (width / 2 - linePadding).toFloat(),
            lineY.toFloat(),
            paint
        )

        canvas?.drawLine(
            (width / 2 + linePadding).toFloat(),
            lineY.toFloat(),
            (width - (padding + 25 + linePadding)).toFloat(),
            lineY.toFloat(),
            paint
        )
    }

    fun initiateDrawCurrentLine() {
        initializeGreyPaint()
        canvas?.drawLine(
            (padding + 25 + linePadding).toFloat(),
            lineY.toFloat(),
            (width / 2 - linePadding).toFloat(),
            lineY.toFloat(),
            paint
        )

        canvas?.drawLine(
            (width / 2 + linePadding).toFloat(),
            lineY.toFloat(),
            (width - (padding + 25 + linePadding)).toFloat(),
            lineY.toFloat(),
            paint
        )
    }

    /**
     * With currentStep 2 and three titles this yields passed, current, default. The counter
     * advances only after the helper has read it.
     */
    fun initiateDrawCircle() {
        when {
            currentStep > drawedStep -> initiateDrawPassedCircle()
            currentStep == drawedStep -> initiateDrawProcessedCircle()
            else -> initiateDrawDefaultCircle()
        }

        drawedStep++
    }

    fun initiateDrawDefaultCircle() {
        initializeGreyPaint()
        // With no vertical padding circleSize is 40 and radius 20, so the dot radius is (20 - 16)
        // * scale, 4 dp.
        val circleSize = 40 - (paddingTop + paddingBottom)
        val radius = Math.min(width, circleSize) / 2
        currentWidth = getNextCircleStep().toFloat()
        canvas?.drawCircle(
            getNextCircleStep().toFloat(),
            lineY.toFloat(),
            (radius - 16) * scale,
            paint
        )

        drawedCircleStep++
    }

    fun initiateDrawProcessedCircle() {
        initializeGreenPaint()
        val circleSize = 40 - (paddingTop + paddingBottom)
        val radius = Math.min(width, circleSize) / 2
        currentWidth = getNextCircleStep().toFloat()
        canvas?.drawCircle(
            getNextCircleStep().toFloat(),
            lineY.toFloat(),
            (radius - 16) * scale,
            paint
        )

        // Processing Animations
        initGradientArc()
        // Needs initGradientArc first, which sets baseArcRect and the gradient shader this stroke
        // uses.
        drawGradientOutlinedCircle()

        // Advancing only after both reads keeps the dot and the arc on the same x.
        drawedCircleStep++
    }

    fun initiateDrawPassedCircle() {
        initializeGreenPaint()
        // The icon is rasterised and scaled to 20 dp on every draw of a passed step.
        val icon = getBitmapFromVectorDrawable(context, R.drawable.project_done_ic)
        val scaledIcon = Bitmap.createScaledBitmap(icon, (20 * scale).toInt(), (20 * scale).toInt(), true)

        // x is the icon's left edge: the last step shifts a further 10 px left, other steps centre
        // the icon on the marker x.
        val x = when (drawedStep) {
            0 -> (getNextCircleStep() + 10).toFloat()
            stepSize -> (getNextCircleStep() - (scaledIcon.width / 2 + 10)).toFloat()
            else -> (getNextCircleStep() - (scaledIcon.width / 2)).toFloat()
        }

        currentWidth = x

        val cX = x
        // Centres the icon vertically on the line.
        val cY = (lineY - (scaledIcon.height / 2))
        canvas?.drawBitmap(scaledIcon, cX, cY.toFloat(), paint)

        drawedCircleStep++
    }

    /**
     * Builds a square of half-side 9 dp around the current marker; its gradient runs from the
     * filter colour to the activated colour.
     */
    fun initGradientArc() {
        initializeGreenPaint()
        val circleX = getNextOutlinedCircle()
        progressGradientColourStart =
            ContextCompat.getColor(context, R.color.choco_color_filter)
        progressGradientColourEnd =
            ContextCompat.getColor(context, R.color.color_rating_bar_activated)
        baseArcRect = RectF(
            (circleX - outlinedRadiusPadding).toFloat(),
            (lineY - outlinedRadiusPadding).toFloat(),
            (circleX + outlinedRadiusPadding).toFloat(),
            (lineY + outlinedRadiusPadding).toFloat()
        )

        setProgressColourAsGradient(true)
    }

    /**
     * Rotating 90 degrees about the centre moves the gradient's colour seam from the right to the
     * bottom. baseArcRect must already be set or the !! throws; with true, called during onDraw,
     * it requests another frame.
     */
    fun setProgressColourAsGradient(invalidateNow: Boolean) {
        val sweepGradient = SweepGradient(
            baseArcRect!!.centerX(),
            baseArcRect!!.centerY(),
            progressGradientColourStart,
            progressGradientColourEnd
        )
        val gradientMatrix = Matrix().apply {
            setRotate(90f, baseArcRect!!.centerX(), baseArcRect!!.centerY())
        }
        sweepGradient.setLocalMatrix(gradientMatrix)

        paint.shader = sweepGradient

        if (invalidateNow) {
            invalidate()
        }
    }

    fun drawGradientOutlinedCircle() {
        // Leaves the shared paint as a 5 px stroke until the next initializePaint.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 5f
        canvas?.drawArc(baseArcRect!!, startAngle, endAngle, false, paint)
    }

    /**
     * Sizes are pixels; AT_MOST 1080 wide gives min(1920, 1080) = 1080, and an unspecified height
     * gives 24.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        when (widthMode) {
            MeasureSpec.AT_MOST -> width = Math.min(defaultBarWidth, widthSize)
            MeasureSpec.EXACTLY -> width = widthSize
            else -> width = defaultBarWidth
        }

        when (heightMode) {
            MeasureSpec.AT_MOST -> height = Math.min(defaultBarHeight, heightSize)
            MeasureSpec.EXACTLY -> height = heightSize
            else -> height = defaultBarHeight
        }

        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        lineY = (h / 2 * scale).toInt()
    }

    companion object {
        private const val ANIMATION_DURATION = 1250L
        private const val DEGREES_IN_CIRCLE = 360
        /**
         * Draws the drawable at its intrinsic size onto a new ARGB_8888 bitmap; throws if the
         * resource yields no drawable.
         */
        fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
            val drawable = ContextCompat.getDrawable(context, drawableId)
            val bitmap = Bitmap.createBitmap(
                drawable!!.intrinsicWidth,
                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
