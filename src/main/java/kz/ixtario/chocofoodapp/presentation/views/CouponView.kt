/*
 * Draws a rounded rectangle filled with a linear gradient, with a row of circles along each edge
 * that is switched on. The attribute-set constructors read colors, edge flags, corner radius and
 * circle sizes from XML; initializeGradientColors can set the colors and orientation at runtime.
 * The constructors only create the Paint. The gradient shader is built in initializeShader, which
 * onSizeChanged calls once the view has a size, and initializeGradientColors calls again before
 * invalidating. onDraw paints the rectangle and then the circles with the same paint, so both show
 * the gradient.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import kz.ixtario.chocofoodapp.R

class CouponView : View {

    /**
     * Orientation codes accepted by initializeGradientColors and compared in initializeShader.
     */
    companion object {
        val GRADIENT_HORIZONTAL = 2
        val GRADIENT_VERTICAL = 1
    }

    /**
     * Stays -1 for views built from XML, since no attribute sets an orientation, so their gradient
     * runs from the top-left corner to the bottom-right corner.
     */
    var currentOrientation = -1

    /**
     * These stay null with the single-argument constructor until initializeGradientColors runs,
     * and initializeShader then leaves the paint without a shader.
     */
    var gradientStartColor: Int? = null
    var gradientEndColor: Int? = null
    var paint: Paint? = null
    var roundedCornerRadius = 0
    /**
     * Each enabled side insets the rectangle by rectanglePadding and gets its own row of circles.
     */
    var top = false
    var bottom = false
    var left = false
    var right = false
    var circleRadius = 10f
    var circleDistance = 15f
    var circleCount = 0
    var rectanglePadding = 10f

    override fun onLayout(
        changed: Boolean, left: Int,
        top: Int, right: Int, bottom: Int
    ) {
    }

    /**
     * Reads no attributes, so the colors stay null and all edges stay off until they are set in
     * code.
     */
    constructor(context: Context) : super(context) {
        initializeColor()
    }

    constructor(context: Context, attributes: AttributeSet) : super(
        context, attributes
    ) {
        // Attributes are read before the Paint exists, and no shader is built here because width
        // and height are still zero.
        initializeAttributes(attributes)
        initializeColor()
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context, attributes, defStyleAttr
    ) {
        initializeAttributes(attributes)
        initializeColor()
    }

    fun initializeGradientColors(
        orientation: Int,
        startColor: Int,
        endColor: Int
    ) {
        currentOrientation = orientation
        gradientEndColor = endColor
        gradientStartColor = startColor
        // Uses the current size; if the view is not laid out yet, onSizeChanged rebuilds the
        // shader later.
        initializeShader()
        invalidate()
    }

    fun initializeShader() {
        if (paint != null && gradientStartColor != null && gradientEndColor != null) {
            // The gradient spans from the origin to (width, height), or to (0, height) when
            // vertical, so it is only correct after the view has a size. Any orientation other
            // than the two constants gives the same end point as horizontal. Until both colors
            // are set no shader is built.
            paint!!.shader = LinearGradient(
                0f, 0f,
                if (currentOrientation == GRADIENT_HORIZONTAL) width.toFloat() else if (currentOrientation == GRADIENT_VERTICAL) 0f else width.toFloat(),
                height.toFloat(), gradientStartColor!!, gradientEndColor!!,
                Shader.TileMode.REPEAT
            )
        }
    }

    /**
     * Replaces any earlier Paint and drops its shader, so it must run before initializeShader.
     */
    fun initializeColor() {
        paint = Paint()
        paint!!.isAntiAlias = true
        paint!!.isFilterBitmap = true
        paint!!.isDither = true
    }

    fun initializeAttributes(attributes: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attributes, R.styleable.CouponView
        )
        // The fallback colors come from app resources when the attribute is absent.
        gradientStartColor = typedArray.getColor(
            R.styleable.CouponView_gradient_start_color,
            ContextCompat.getColor(context, R.color.choco_color1)
        )
        gradientEndColor = typedArray.getColor(
            R.styleable.CouponView_gradient_end_color,
            ContextCompat.getColor(context, R.color.color_rating_bar_activated)
        )

        top = typedArray.getBoolean(R.styleable.CouponView_top_side,
            false)
        bottom = typedArray.getBoolean(
            R.styleable.CouponView_bottom_side, false
        )
        left = typedArray.getBoolean(R.styleable.CouponView_left_side,
            false)
        right = typedArray.getBoolean(
            R.styleable.CouponView_right_side, false
        )
        roundedCornerRadius = typedArray.getInt(
            R.styleable.CouponView_rounded_corners_radius, 0
        )

        // These sizes are read as plain integers and used directly as pixels, not as dimension
        // values.
        circleRadius = typedArray.getInt(
            R.styleable.CouponView_circles_radius, 10
        ).toFloat()
        circleDistance = typedArray.getInt(
            R.styleable.CouponView_circles_distance, 7
        ).toFloat()
        circleCount = typedArray.getInt(
            R.styleable.CouponView_circle_count, 9
        )

        rectanglePadding = typedArray.getInt(
            R.styleable.CouponView_circles_radius, 10
        ).toFloat()

        // The TypedArray must be recycled after the last read.
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        initiateDrawRectangle(canvas)
        initiateDrawCircles(canvas)
    }

    fun initiateDrawRectangle(canvas: Canvas?) {
        // Each side is inset by the view padding and, on enabled edges only, also by
        // rectanglePadding, which leaves room for the circles.
        val rectF = RectF(
            paddingStart + if (left) rectanglePadding else 0f,
            paddingTop + if (top) rectanglePadding else 0f,
            width - paddingEnd.toFloat() -
                    if (right) rectanglePadding else 0f,
            height - paddingBottom.toFloat() -
                    if (bottom) rectanglePadding else 0f
        )
        canvas?.drawRoundRect(
            rectF,
            roundedCornerRadius.toFloat(),
            roundedCornerRadius.toFloat(),
            paint!!
        )
    }

    // Punches a row of circles along every enabled edge, as many as fit the edge length
    fun initiateDrawCircles(canvas: Canvas?) {
        if (top) {
            // The first center lies past the padding plus one gap, and each step moves by one gap
            // plus one diameter.
            var currentHeight = rectanglePadding+circleDistance
            // count is a float and the loop runs while it stays above zero, so the circle count is
            // rounded up. For example, width 280 with gap 7 and radius 10 gives 280 / 27 ≈ 10.4,
            // so 11 circles are drawn 27 pixels apart.
            var count =
                width / (circleDistance + 2 * circleRadius)
            while (count > 0) {
                // Centers sit circleRadius below the view's top edge, and the circles use the
                // gradient paint, so they are drawn filled rather than cut out.
                canvas?.drawCircle(
                    currentHeight, circleRadius, circleRadius, paint!!
                )
                currentHeight = currentHeight + circleDistance + 2 *
                        circleRadius
                count -= 1f
            }
        }
        // Uses the same spacing and count as the top row, placed against the bottom edge.
        if (bottom) {
            var currentHeight = rectanglePadding+circleDistance
            var count =
                width / (circleDistance + 2 * circleRadius)
            while (count > 0) {
                canvas?.drawCircle(
                    currentHeight, height - circleRadius,
                    circleRadius, paint!!
                )
                currentHeight = currentHeight + circleDistance + 2 *
                        circleRadius
                count -= 1f
            }
        }
        // Vertical rows take their count from height and step down the y axis by the same amount.
        if (left) {
            var currentHeight = rectanglePadding+circleDistance
            var count =
                height / (circleDistance + 2 * circleRadius)
            while (count > 0) {
                canvas?.drawCircle(
                    circleRadius, currentHeight, circleRadius,
                    paint!!
                )
                currentHeight = currentHeight + circleDistance + 2 *
                        circleRadius
                count -= 1f
            }
        }
        if (right) {
            var currentHeight = rectanglePadding+circleDistance
            var count =
                height / (circleDistance + 2 * circleRadius)
            while (count > 0) {
                canvas?.drawCircle(
                    width - circleRadius, currentHeight,
                    circleRadius, paint!!
                )
                currentHeight = currentHeight + circleDistance + 2 *
                        circleRadius
                count -= 1f
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient's end point depends on width and height, so the shader is rebuilt whenever
        // the size changes.
        initializeShader()
    }
}
