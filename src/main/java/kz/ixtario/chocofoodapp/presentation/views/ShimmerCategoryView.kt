/*
 * Draws a shimmering placeholder for a row of four category items: a light band sweeps across a
 * faint grey tint, and a white overlay with circular and rounded-rectangle holes lets the band
 * show only through those shapes. The constructors call init, which converts constants to pixels
 * and builds the paints and an endless animator. onSizeChanged renders the overlay once into
 * listItemPattern, and onDraw paints the gradient and then that overlay on every frame. Visibility
 * changes start or cancel the animator, and each of its updates shifts the gradient and requests a
 * redraw.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator

open class ShimmerCategoryView : View, ValueAnimator.AnimatorUpdateListener {
    var metrics: DisplayMetrics? = null
    private var vSpacing = 0f
    private var hSpacing = 0f
    private var lineHeight = 0f
    private var imageSize = 0f
    private var imageHeight = 0f
    private var cornerRadius = 0f
    /**
     * These hold the x positions in pixels of the first circle centre and the first bar;
     * drawSkeleton advances both fields by 85dp per item and keeps the advanced values.
     */
    private var circleX = 0f
    private var textX = 0f
    private var paint: Paint? = null
    /**
     * This is the cached white overlay with transparent holes, sized to the view. It is null while
     * the view has no area, and then onDraw shows only the gradient.
     */
    private var listItemPattern: Bitmap? = null
    private var animator: ValueAnimator? = null
    private var shaderPaint: Paint? = null
    private var shaderColors: IntArray? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    fun init(context: Context) {
        metrics = context.resources.displayMetrics
        vSpacing = dpToPixels(metrics, V_SPACING_DP)
        hSpacing = dpToPixels(metrics, H_SPACING_DP)
        lineHeight = spToPixels(metrics, LINE_HEIGHT_SP)
        imageSize = dpToPixels(metrics, IMAGE_SIZE_DP).toFloat()
        imageHeight = dpToPixels(metrics, IMAGE_HEIGHT_DP).toFloat()
        cornerRadius = dpToPixels(metrics, CORNER_RADIUS_DP).toFloat()
        circleX = dpToPixels(metrics, IMAGE_SIZE_DP).toFloat()
        textX = dpToPixels(metrics, 20).toFloat()
        paint = Paint()
        shaderPaint = Paint()
        shaderPaint!!.isAntiAlias = true
        shaderColors = intArrayOf(EDGE_COLOR, CENTER_COLOR, EDGE_COLOR)
        // The gradient's bright centre sits at (offset + 0.5) view widths, so it is inside the
        // view only for offsets -0.5 to 0.5, about 500 ms of each 1500 ms cycle.
        animator = ValueAnimator.ofFloat(-1f, 2f)
        animator!!.duration = ANIMATION_DURATION.toLong()
        animator!!.interpolator = LinearInterpolator()
        animator!!.repeatCount = ValueAnimator.INFINITE
        animator!!.addUpdateListener(this)
    }

    private fun dpToPixels(
        metrics: DisplayMetrics?,
        dp: Int
    ): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics)
    }

    private fun spToPixels(
        metrics: DisplayMetrics?,
        sp: Int
    ): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics)
    }

    override fun onDraw(canvas: Canvas) {
        // The faint edge tint is drawn first; the gradient rectangle is blended over it, and the
        // overlay drawn last covers everything except the holes.
        canvas.drawColor(EDGE_COLOR)
        val width = canvas.width.toFloat()
        val height = canvas.height.toFloat()
        canvas.drawRect(0f, 0f, width, height, shaderPaint!!)
        if (listItemPattern != null) {
            canvas.drawBitmap(listItemPattern!!, 0f, 0f, paint)
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        // An offset of -1 puts the whole gradient left of the view, so CLAMP gives every pixel the
        // edge colour until the animator moves it.
        updateShader(w.toFloat(), -1f)
        // Bitmap.createBitmap throws when width or height is zero, so an empty size drops the
        // overlay instead.
        if (h > 0 && w > 0) {
            preDrawItemPattern(w, h)
        } else {
            listItemPattern = null
        }
    }

    private fun preDrawItemPattern(
        w: Int,
        h: Int
    ) {
        listItemPattern = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val itemPatternCanvas = Canvas(listItemPattern!!)
        // Apply skeleton to mask parts of white text views with bg color, which means transparency
        val skeletonMask = drawSkeleton(w)
        // Drawing the ALPHA_8 mask onto the empty ARGB bitmap copies its alpha. SRC_IN below then
        // keeps white only where that alpha is non-zero.
        itemPatternCanvas.drawBitmap(skeletonMask, 0f, 0f, paint)
        // Paint the entire canvas with white color to take on color of masking bitmaps
        itemPatternCanvas.drawColor(ITEM_PATTERN_BG_COLOR, PorterDuff.Mode.SRC_IN)
    }

    fun drawSkeleton(w: Int): Bitmap {

        // The mask starts fully opaque. Each shape is drawn below with alpha 0 under DST_IN, which
        // multiplies the destination alpha by zero and cuts a transparent hole.
        var skeleton = Bitmap.createBitmap(w, height, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(skeleton)
        canvas.drawColor(Color.argb(255, 0, 0, 0))
        val paint = Paint()
        paint.setAntiAlias(true)
        paint.color = Color.argb(0, 0, 0, 0) // We are looking to mask out this color
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
        // The four items are 85dp apart. On the first call, item 0 has a circle centred at (40dp,
        // 25dp) with a radius of 25dp, and a bar from x 20dp to 60dp and y 60dp to 70dp.
        for(i in 0..3){
            val rect = RectF(textX, dpToPixels(metrics, 60), textX + dpToPixels(metrics, 40), dpToPixels(metrics, 70) )
            canvas.drawCircle(circleX, dpToPixels(metrics, 25), dpToPixels(metrics, 25), paint)
            canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
            textX += dpToPixels(metrics, 85)
            circleX += dpToPixels(metrics, 85)
        }
        return skeleton
    }

    private fun updateShader(
        width: Float,
        offsetFraction: Float
    ) {
        // Gradient spans one view width, shifted horizontally by offsetFraction widths
        val xPos = width * offsetFraction
        // For example, a width of 1000 px and an offset of 0 put the edge colour at x 0, the
        // brightest colour at 500 and the edge colour again at 1000.
        val gradient = LinearGradient(
            xPos,
            0f,
            xPos + width,
            0f,
            shaderColors!!,
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
        shaderPaint!!.shader = gradient
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // isAttachedToWindow needs API 19, so below KitKat the update does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isAttachedToWindow) {
                val offsetFraction = animation.animatedValue as Float
                updateShader(width.toFloat(), offsetFraction)
                invalidate()
            } else {
                // A detached view stops its own animation, and it restarts only when
                // onVisibilityChanged next reports VISIBLE.
                animator!!.cancel()
            }
        }
    }

    override fun onVisibilityChanged(
        changedView: View,
        visibility: Int
    ) {
        super.onVisibilityChanged(changedView, visibility)
        // INVISIBLE and GONE cancel the animator, so a hidden view gets no frames.
        if (visibility == View.VISIBLE) {
            animator!!.start()
        } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
            animator!!.cancel()
        }
    }

    companion object {
        private val TAG = ShimmerLayoutView::class.java.simpleName
        private const val LIST_ITEM_LINES = 1
        private const val V_SPACING_DP = 10
        private const val H_SPACING_DP = 8
        private const val LINE_HEIGHT_SP = 15
        private const val IMAGE_SIZE_DP = 40
        private const val CORNER_RADIUS_DP = 8
        private const val IMAGE_HEIGHT_DP = 150
        private const val SHADER_COLOR_R = 170
        private const val SHADER_COLOR_G = 170
        private const val SHADER_COLOR_B = 170
        private const val ANIMATION_DURATION = 1500
        private const val CENTER_ALPHA = 50 //Alpha from 0 to 255, the higher - the brighter
        private const val EDGE_ALPHA = 12 //Alpha from 0 to 255, the higher - the brighter
        /**
         * Both colours use the same grey at different alphas; the centre's higher alpha makes the
         * band stand out from the edges.
         */
        private val CENTER_COLOR =
            Color.argb(CENTER_ALPHA, SHADER_COLOR_R, SHADER_COLOR_G, SHADER_COLOR_B)
        private val EDGE_COLOR =
            Color.argb(EDGE_ALPHA, SHADER_COLOR_R, SHADER_COLOR_G, SHADER_COLOR_B)
        private const val ITEM_PATTERN_BG_COLOR = Color.WHITE
    }

}
