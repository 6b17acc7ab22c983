/*
 * Draws an order's status history as a horizontal ruler. Each step gets a vertical tick with a
 * circle, a time text and a rounded status label, and 63 smaller ticks separate neighbouring
 * steps. setStepList stores the list, starts a 600 ms animation that grows the tick heights and
 * circle radius from zero, may append a pending step, and marks the last real step as current.
 * onDraw walks the list from half the display width and colours passed, current and later steps
 * differently. Each drawn label moves finalWidth to its right edge, and onMeasure derives the
 * view's width from that value.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import kz.ixtario.chocofoodapp.R

class CourierCustomView : View {

    private val defaultBarWidth = 300
    private val defaultBarHeight = 24
    /**
     * Starts at 170, then the constructor sets it to half the display width, and each drawn label
     * later overwrites it with its right edge. For a 1080 px display, the width measured before
     * any label is drawn is 540 + 540 - 170 = 910.
     */
    internal var finalWidth: Float? = 170f
    internal var width = 0
    internal var height = 0
    var paint: Paint = Paint()
    /**
     * X position of the current step's tick, set during onDraw. It stays NaN until a draw reaches
     * an index equal to currentStep.
     */
    var currentStepPosition: Float? = Float.NaN
        internal set
    /**
     * Horizontal gap between neighbouring ticks. Two step ticks are 64 gaps apart, so a 1080 px
     * display gives 540 / 63 ≈ 8.57 px per gap and about 549 px between steps.
     */
    internal var stepWidth: Float? = 8f
    /**
     * Both step tick heights stay 0 until animatedStepDraw drives them to 200 (big) and 100
     * (small).
     */
    internal var stepBigHeight: Int = 0
    internal var stepSmallHeight: Int = 0
    /**
     * These four are offsets from the bottom edge. Even-index steps use the small circle and text
     * offsets, odd-index steps the big ones, so labels alternate between two heights.
     */
    internal var stepSmallCircleHeight: Int = 135
    internal var stepBigCircleHeight: Int = 235
    internal var stepSmallTimeHeight: Int = 220
    internal var stepBigTimeHeight: Int = 320
    internal var bigIntermediateLineHeight: Int = 0
    internal var mediumIntermediateLineHeight: Int = 0
    internal var smallIntermediateLineHeight: Int = 0
    internal var circleRadius: Int = 0
    internal var startPosition: Float? = 0f
    internal var lastStatusLinePosition: Float? = startPosition
    internal var defaultColor: Int = 0
    internal var passedColor: Int = 0
    internal var currentColor: Int = 0
    internal var textMargin: Int = 80
    internal var statusCornerRadius: Int = 45
    /**
     * Each map is read by the "status" and "time" keys. drawStepStatus throws if "time" is absent.
     */
    internal var stepArray: ArrayList<HashMap<String, String>>? = null
    /**
     * Holds the XML value until setStepList replaces it with the list size. That count is taken
     * before a pending step is appended, so it excludes that step.
     */
    internal var stepSize = 0
    internal var currentStep = 0
    internal var view: CourierCustomView = this


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.CourierCustomView)
        defaultColor = attrArray.getColor(
            R.styleable.CourierCustomView_defaultColor,
            resources.getColor(R.color.choco_color9)
        )
        passedColor = attrArray.getColor(
            R.styleable.CourierCustomView_passedColor,
            resources.getColor(R.color.choco_color_passed_step)
        )
        currentColor = attrArray.getColor(
            R.styleable.CourierCustomView_currentColor,
            resources.getColor(R.color.color_rating_bar_activated)
        )
        stepSize = attrArray.getInt(R.styleable.CourierCustomView_stepSize, 0)
        currentStep = attrArray.getInt(R.styleable.CourierCustomView_currentStep, 0)
        // Uses the display width rather than the view's own width, which is still 0 while the
        // constructor runs.
        val displayWidth = getDisplayWidth() / 2f
        finalWidth = displayWidth
        stepWidth = finalWidth!! / 63

        // The TypedArray has to be recycled once all attributes are read; none are read after this
        // point.
        attrArray.recycle()

    }

    fun getDisplayWidth(): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * The order of steps matters. stepSize is taken before checkLastStatus can append to the
     * caller's list, so setStep(stepSize - 1) marks the last real step as current and the appended
     * pending step is drawn in defaultColor. An empty list gives setStep(-1) and draws nothing.
     */
    fun setStepList(stepArray: ArrayList<HashMap<String, String>>) {
        this.stepArray = stepArray
        stepSize = stepArray.size

        animatedStepDraw()

        if (stepSize > 0)
            checkLastStatus(stepArray[stepSize - 1])

        setStep(stepSize - 1)

    }

    // Appends a pending step unless the order has already reached a final status
    fun checkLastStatus(hashMap: HashMap<String, String>) {
        if (hashMap["status"] != "Завершен" && hashMap["status"] != "Отмена ресторана" && hashMap["status"] != "Отменен") {
            stepArray!!.add(hashMapOf("status" to "Ожидание", "time" to "-- : --"))
        }
    }

    /**
     * Only stores the index and schedules a redraw; the tick heights keep their current animated
     * values.
     */
    fun setStep(position: Int) {
        currentStep = position
        invalidate()
    }

    /**
     * The tick rises from the bottom edge by the animated small-step height, and the circle sits a
     * fixed 135 px above the bottom.
     */
    fun drawSmallStep(canvas: Canvas, leftPos: Float?, paint: Paint) {
        canvas.drawLine(
            leftPos!!,
            getHeight().toFloat(),
            leftPos,
            (getHeight() - stepSmallHeight).toFloat(),
            paint
        )
        canvas.drawCircle(
            leftPos,
            (getHeight() - stepSmallCircleHeight).toFloat(),
            circleRadius.toFloat(),
            paint
        )
    }

    fun drawBigStep(canvas: Canvas, leftPos: Float?, paint: Paint) {
        canvas.drawLine(
            leftPos!!,
            getHeight().toFloat(),
            leftPos,
            (getHeight() - stepBigHeight).toFloat(),
            paint
        )
        canvas.drawCircle(
            leftPos,
            (getHeight() - stepBigCircleHeight).toFloat(),
            circleRadius.toFloat(),
            paint
        )
    }

    fun drawSmallIntermediateLine(canvas: Canvas, leftPos: Float?, paint: Paint) {
        canvas.drawLine(
            leftPos!!,
            getHeight().toFloat(),
            leftPos,
            (getHeight() - smallIntermediateLineHeight).toFloat(),
            paint
        )
    }

    fun drawMediumIntermediateLine(canvas: Canvas, leftPos: Float?, paint: Paint) {
        canvas.drawLine(
            leftPos!!,
            getHeight().toFloat(),
            leftPos,
            (getHeight() - mediumIntermediateLineHeight).toFloat(),
            paint
        )
    }

    fun drawBigIntermediateLine(canvas: Canvas, leftPos: Float?, paint: Paint) {
        canvas.drawLine(
            leftPos!!,
            getHeight().toFloat(),
            leftPos,
            (getHeight() - bigIntermediateLineHeight).toFloat(),
            paint
        )
    }

    fun drawStepStatus(
        canvas: Canvas,
        leftPos: Float?,
        posHeight: Int,
        paint: Paint,
        position: Int,
        color: Int
    ) {
        paint.color = resources.getColor(R.color.choco_color9)
        canvas.drawText(stepArray!![position]["time"]!!, leftPos!!, posHeight.toFloat(), paint)
        paint.color = color
        drawRecty(leftPos.toInt(), posHeight, canvas, paint, stepArray!![position]["status"], position)
        paint.color = color
    }

    /**
     * The box is centred on strX and is textWidth + 2·textMargin wide. Its top is textHeight + 95
     * px above strY and its bottom is 55 px above, with the text baseline at strY - 80. For
     * example, text 120 px wide with margin 80 spans strX-140 to strX+140.
     */
    fun drawRecty(
        strX: Int,
        strY: Int,
        canvas: Canvas,
        paint: Paint,
        status: String?,
        position: Int
    ) {

        val textWidth = getTextWidth(status)
        val textHeight = getTextHeight(status)

        val rectangle = RectF(
            strX.toFloat() - ((textWidth / 2) + textMargin),
            (strY - (textHeight + 95)).toFloat(),
            strX.toFloat() + ((textWidth / 2) + textMargin),
            (strY - 55).toFloat()
        )

        canvas.drawRoundRect(
            rectangle,
            statusCornerRadius.toFloat(),
            statusCornerRadius.toFloat(),
            paint
        )
        paint.color = resources.getColor(R.color.choco_color2)
        canvas.drawText(status!!, strX.toFloat(), (strY - 80).toFloat(), paint)

        finalWidth = (strX.toFloat() + ((textWidth / 2) + textMargin))

        // The last status label defines the measured width, so re-measure once it is drawn
        if (position == stepArray?.size!! - 1) {
            requestLayout()
        }

    }


    /**
     * Measures with the class paint, not drawRecty's paint parameter. Results therefore depend on
     * the 37 px text size that initializePaint sets before each draw.
     */
    fun getTextWidth(text: String?): Float {
        return paint.measureText(text)
    }

    fun getTextHeight(text: String?): Int {
        val rect = Rect()
        paint.getTextBounds(text!!, 0, text.length, rect)
        return rect.height()
    }


    /**
     * Runs at the start of every onDraw, so style and size changes made while drawing never carry
     * over to the next frame.
     */
    fun initializePaint() {
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true
        paint.strokeWidth = 2.4f
        paint.textSize = 37f
        paint.textAlign = Paint.Align.CENTER
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = passedColor
    }

    /**
     * Animates six integers together from 0 to their targets. Each frame copies them into the
     * fields and redraws, so ticks and circles grow while labels appear at full size. Every call
     * builds a new animator, so another setStepList restarts the growth from zero.
     */
    fun animatedStepDraw() {
        val valueAnimator = ValueAnimator()
        valueAnimator.setValues(
            PropertyValuesHolder.ofInt("PROPERTY_CIRCLE_RADIUS", 0, 30),
            PropertyValuesHolder.ofInt("PROPERTY_SMALL_LINE_HEIGHT", 0, 50),
            PropertyValuesHolder.ofInt("PROPERTY_MEDIUM_LINE_HEIGHT", 0, 100),
            PropertyValuesHolder.ofInt("PROPERTY_BIG_LINE_HEIGHT", 0, 150),
            PropertyValuesHolder.ofInt("PROPERTY_BIG_STEP_HEIGHT", 0, 200),
            PropertyValuesHolder.ofInt("PROPERTY_SMALL_STEP_HEIGHT", 0, 100)
        )
        valueAnimator.duration = 600
        valueAnimator.addUpdateListener {
            circleRadius = it.getAnimatedValue("PROPERTY_CIRCLE_RADIUS") as Int
            smallIntermediateLineHeight = it.getAnimatedValue("PROPERTY_SMALL_LINE_HEIGHT") as Int
            mediumIntermediateLineHeight =
                it.getAnimatedValue("PROPERTY_MEDIUM_LINE_HEIGHT") as Int
            bigIntermediateLineHeight = it.getAnimatedValue("PROPERTY_BIG_LINE_HEIGHT") as Int
            stepBigHeight = it.getAnimatedValue("PROPERTY_BIG_STEP_HEIGHT") as Int
            stepSmallHeight = it.getAnimatedValue("PROPERTY_SMALL_STEP_HEIGHT") as Int
            invalidate()
        }

        valueAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        initializePaint()

        if (stepArray != null) {
            // Reset on every draw, so the first step always sits at half the display width
            // whatever the view's size.
            startPosition = getDisplayWidth() / 2f
            stepArray?.forEachIndexed { index, _ ->
                if (currentStep >= index) {
                    paint.color = passedColor
                }

                if (currentStep < index) {
                    paint.color = defaultColor
                }

                // 63 ticks between steps: small ones, with a medium or big tick (alternating) after every 7 small
                if (index != 0) {
                    var bigLineDraw = false
                    var smallStepCount = 7
                    for (i in 0..62) {
                        if (smallStepCount == 0) {
                            if (!bigLineDraw) {
                                drawMediumIntermediateLine(canvas, startPosition, paint)
                                bigLineDraw = true
                            } else {
                                drawBigIntermediateLine(canvas, startPosition, paint)
                                bigLineDraw = false
                            }
                            smallStepCount = 7
                        } else {
                            drawSmallIntermediateLine(canvas, startPosition, paint)
                            smallStepCount--
                        }
                        startPosition = startPosition!!.plus(stepWidth!!)
                    }
                }

                if (currentStep == index) {
                    paint.color = currentColor
                    currentStepPosition = startPosition
                }
                lastStatusLinePosition = startPosition

                // Even indexes draw the shorter step tick with labels lower down, odd indexes the
                // taller one with labels higher up.
                if (index % 2 == 0) {
                    drawSmallStep(canvas, startPosition, paint)
                    drawStepStatus(
                        canvas,
                        startPosition,
                        getHeight() - stepSmallTimeHeight,
                        paint,
                        index,
                        paint.color
                    )
                    startPosition = startPosition!!.plus(stepWidth!!)
                }else {
                    lastStatusLinePosition = startPosition
                    drawBigStep(canvas, startPosition, paint)
                    drawStepStatus(
                        canvas,
                        startPosition,
                        getHeight() - stepBigTimeHeight,
                        paint,
                        index,
                        paint.color
                    )
                    startPosition = startPosition!!.plus(stepWidth!!)
                }

            }
        }
    }

    /**
     * The computed width is stored but not used for the measured width; height follows the spec,
     * defaulting to 24 px when unspecified or when the limit allows more.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec);
        val widthSize = MeasureSpec.getSize(widthMeasureSpec);
        val heightMode = MeasureSpec.getMode(heightMeasureSpec);
        val heightSize = MeasureSpec.getSize(heightMeasureSpec);

        width =
            when (widthMode) {
                MeasureSpec.EXACTLY -> widthSize
                MeasureSpec.AT_MOST -> Math.min(defaultBarWidth, widthSize)
                else -> defaultBarWidth
            }
        height =
            when (heightMode) {
                MeasureSpec.EXACTLY -> heightSize
                MeasureSpec.AT_MOST -> Math.min(defaultBarHeight, heightSize)
                else -> defaultBarHeight
            }

        // Width follows the right edge of the last drawn status label
        setMeasuredDimension(finalWidth!!.toInt() + (getDisplayWidth() / 2) - 170, height)
    }

    /**
     * Keeps the width and height fields in step with the size the layout actually assigned.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        width = w
        height = h

        super.onSizeChanged(width, height, oldw, oldh)
    }
}
