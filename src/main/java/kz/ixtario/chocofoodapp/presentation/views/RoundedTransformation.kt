/*
 * Paints the source through a clamped bitmap shader into a new ARGB_8888 bitmap of the same size.
 * The area outside the rounded rectangle, including the margin strip, stays transparent.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Picasso transformation that rounds the picture's corners by radius, inset by margin. */
class RoundedTransformation(private val radius: Int, private val margin: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // The output keeps the source size, so the margin leaves a transparent border of margin
        // pixels on every side.
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        Canvas(output).drawRoundRect(
            RectF(margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(), (source.height - margin).toFloat()),
            radius.toFloat(), radius.toFloat(), paint
        )
        // The source is not used after drawing, so it is recycled whenever a different bitmap is
        // returned.
        if (source != output) source.recycle()
        return output
    }

    /**
     * The key differs for each radius and margin, so results for other values are cached apart.
     */
    override fun key(): String = "rounded(radius=$radius, margin=$margin)"
}
