package kz.ixtario.chocofoodapp.presentation.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.dpToPx

class CounterClockwiseBorderFillView(
  context: Context,
  attrs: AttributeSet?
) : View(
  context, attrs
), ValueAnimator.AnimatorUpdateListener {
  private val fillPaint = Paint().apply {
    color = context.getColor(R.color.choco_color3)
    strokeWidth = 2.dpToPx.toFloat()
    strokeCap = Paint.Cap.ROUND
    style = Paint.Style.STROKE
    isAntiAlias = true
  }
  private val emptyBorderPaint = Paint().apply {
    color = context.getColor(R.color.choco_color3)
    alpha = 61  // 24%
    style = Paint.Style.STROKE
    strokeWidth = 2.dpToPx.toFloat()
    isAntiAlias = true
  }

  private val mainAnimationDuration = 3000L
  private val reverseAnimationDuration = 500L

  /**
   * At 0 nothing is drawn, neither track nor fill.
   */
  private var fillProgress = 0.0f
  private val animator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
    duration = mainAnimationDuration
    addUpdateListener(this@CounterClockwiseBorderFillView)
  }
  private val roundedRectPath = Path()
  /**
   * This follows progress, not the animator, so it stays true at 1.0 after a forward run ends and
   * turns false only once progress is back at 0.
   */
  val isAnimating: Boolean get() = fillProgress > 0.0f
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // Define the rectangle for the border
    val strokeWidthRadius = 3.dpToPx / 2f
    val cornerRadius = 12.dpToPx.toFloat()
    // arcRect is a square of side 2 × arcRadius, and offsetTo below moves it into each corner.
    val arcRadius = cornerRadius + strokeWidthRadius
    val rect =
      RectF(strokeWidthRadius, strokeWidthRadius, width - strokeWidthRadius, height - strokeWidthRadius)

    // Draw the empty border path
    if (fillProgress > 0.0f) {
      canvas.drawRoundRect(rect, cornerRadius, cornerRadius, emptyBorderPaint)
    }

    // Create a path to represent the animated fill
    val arcRect = RectF(-arcRadius, -arcRadius, arcRadius, arcRadius)
    roundedRectPath.reset()
    // Horizontal middle of the top border, where the fill starts and ends
    val centerX = (width - strokeWidthRadius) / 2
    roundedRectPath.moveTo(centerX, strokeWidthRadius)

    // Top line
    if (fillProgress > 0.0f) {
      if (fillProgress < 0.2) {
        // Example: with fillProgress 0.1, centerX 98 and arcRadius 40, the filled width is 58 ×
        // 0.1 / 0.2 = 29, so the line ends at x = 69.
        val topLineFilledWidth = (centerX - arcRadius) * fillProgress / 0.2f
        roundedRectPath.lineTo(centerX - topLineFilledWidth, strokeWidthRadius)
      } else {
        roundedRectPath.lineTo(arcRadius, strokeWidthRadius)
      }
    }

    // Top left rounded corner
    if (fillProgress > 0.20) {
      arcRect.offsetTo(strokeWidthRadius, strokeWidthRadius)
      if (fillProgress < 0.23) {
        // This maps the 0.20–0.23 band onto 0–1; for example, 0.215 gives 0.5, which is a sweep of
        // −45°.
        val arcFillProgress = (fillProgress - 0.20f) / (0.23f - 0.20f)
        // Android angles run clockwise from +x, so a negative sweep from 270° (top) toward 180°
        // (left) turns counter-clockwise. With forceMoveTo false, the arc joins the current point
        // with a straight line.
        roundedRectPath.arcTo(arcRect, // Arc Rect
          270f, // Start Angle
          (-90f * arcFillProgress), // Sweep Angle
          false
        )
      } else {
        roundedRectPath.arcTo(arcRect, 270f, -90f, false)
      }
    }

//Left tall line
    if (fillProgress > 0.23) {
      if (fillProgress < 0.27) {
        val lineFillProgress = (fillProgress - 0.23f) / (0.27f - 0.23f)
        val lineHeight = (height - strokeWidthRadius - arcRadius - cornerRadius)
        // This is not linear in progress: at 0.25 it is 0.25 / 0.27 × 0.5 ≈ 0.46 of lineHeight,
        // and it reaches the full height only at 0.27, where both factors are 1.
        val lineFilledHeight =
          lineHeight * fillProgress / 0.27f * lineFillProgress
        roundedRectPath.lineTo(strokeWidthRadius, lineFilledHeight + arcRadius)
      } else {
        roundedRectPath.lineTo(
          strokeWidthRadius,
          height - strokeWidthRadius - cornerRadius
        ) // move to bottom start radius
      }
    }

//Bottom left rounded corner (180)
    if (fillProgress > 0.27) {
      // This places the arc square in the bottom-left corner, above the inset bottom edge.
      arcRect.offsetTo(strokeWidthRadius, height - strokeWidthRadius - arcRadius * 2)
      if (fillProgress < 0.30) {
        val arcFillProgress = (fillProgress - 0.27f) / (0.30f - 0.27f)
        roundedRectPath.arcTo(arcRect, // Arc Rect
          180f, // Start Angle
          (-90f * arcFillProgress), // Sweep Angle
          false
        )
      } else {
        roundedRectPath.arcTo(arcRect, 180f, -90f, false)
      }
    }

//bottom long line
    if (fillProgress > 0.30) {
      if (fillProgress < 0.70) {
        val lineFillProgress = (fillProgress - 0.30f) / (0.70f - 0.30f)
        val lineLength = (width - strokeWidthRadius - arcRadius - cornerRadius)
        // The same two-factor scaling as the left side applies: at 0.5, 0.5 / 0.7 × 0.5 ≈ 0.36 of
        // lineLength.
        val lineFilledHeight =
          lineLength * fillProgress / 0.7f * lineFillProgress
        roundedRectPath.lineTo(lineFilledHeight + arcRadius, height - strokeWidthRadius)
      } else {
        roundedRectPath.lineTo(width - strokeWidthRadius - cornerRadius, height - strokeWidthRadius)
      }
    }

//bottom right rounded corner
    if (fillProgress > 0.70) {
      arcRect.offsetTo(width - strokeWidthRadius - arcRadius * 2, height - strokeWidthRadius - arcRadius * 2)
      if (fillProgress < 0.73) {
        val arcFillProgress = (fillProgress - 0.70f) / (0.73f - 0.70f)
        roundedRectPath.arcTo(arcRect, // Arc Rect
          90f, // Start Angle
          (-90f * arcFillProgress), // Sweep Angle
          false
        )
      } else {
        roundedRectPath.arcTo(arcRect, 90f, -90f, false)
      }
    }

//right tall line
    if (fillProgress > 0.73) {
      if (fillProgress < 0.77) {
        val lineFillProgress = (fillProgress - 0.73f) / (0.77f - 0.73f)
        val lineLength = (height - strokeWidthRadius - cornerRadius)
        // This climbs upward: fromY starts at lineLength and reaches exactly cornerRadius at 0.77,
        // where the product equals 1.
        val fromY = lineLength - (lineLength - cornerRadius) * fillProgress / 0.77f * lineFillProgress

        roundedRectPath.lineTo(
          width - strokeWidthRadius,
          fromY
        )
      } else {
        roundedRectPath.lineTo(
          width - strokeWidthRadius,
          cornerRadius.toFloat()
        )
      }
    }

    //Top right rounded corner
    if (fillProgress > 0.77) {
      arcRect.offsetTo(width - strokeWidthRadius - arcRadius * 2, strokeWidthRadius)
      if (fillProgress < 0.8) {
        // Here the sweep starts at 0° (right side) and goes −90° to 270° (top).
        val arcFillProgress = (fillProgress - 0.77f) / (0.80f - 0.77f)
        roundedRectPath.arcTo(arcRect, // Arc Rect
          0f, // Start Angle
          (-90f * arcFillProgress), // Sweep Angle
          false
        )
      } else {
        roundedRectPath.arcTo(arcRect, 0f, -90f, false)
      }
    }

//fill top line from the top right rounded corner back towards the start
    if (fillProgress > 0.8 && fillProgress <= 1.0f) {
      val lineFillProgress =
        ((fillProgress - 0.80f) / (1.0f - 0.80f))
      roundedRectPath.lineTo(
        (width - strokeWidthRadius - cornerRadius) - ((centerX - cornerRadius) * fillProgress * lineFillProgress),
        strokeWidthRadius
      )
    }

    // Draw the path
    canvas.drawPath(roundedRectPath, fillPaint)
  }

  override fun onAnimationUpdate(animation: ValueAnimator) {
    // invalidate schedules onDraw, which rebuilds the whole path from this value.
    fillProgress = animation.animatedValue as Float
    invalidate()
  }

  /**
   * The main duration is restored because reverseAnimation may have shortened it, and playback is
   * rewound to 0 before starting.
   */
  fun startAnimation() {
    roundedRectPath.reset()
    animator.duration = mainAnimationDuration
    fillProgress = 0.0f
    animator.currentPlayTime = 0L
    animator.start()
  }

  /**
   * The animator is cancelled first so that no pending update overwrites the reset progress.
   */
  fun stopAnimation() {
    animator.cancel()
    roundedRectPath.reset()
    animator.duration = mainAnimationDuration
    fillProgress = 0.0f
    animator.currentPlayTime = 0L
  }

  fun reverseAnimation() {
    animator.duration = reverseAnimationDuration
    // The elapsed time is scaled into the shorter duration so that the reverse run starts from the
    // same fraction. For example, 1500 of 3000 ms becomes 250 of 500 ms, and the fill then unwinds
    // to 0 in 250 ms.
    animator.currentPlayTime = (animator.currentPlayTime * reverseAnimationDuration) / mainAnimationDuration
    animator.reverse()
  }
}
