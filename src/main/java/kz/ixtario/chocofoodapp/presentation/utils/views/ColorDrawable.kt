/*
 * Loads a drawable resource and tints it with a color resource, returning that drawable.
 */
package kz.ixtario.chocofoodapp.presentation.utils.views

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object ColorDrawable {

    fun applyColorToDrawable(context: Context, resIdDrawable: Int, resIdColor: Int): Drawable {
        val drawable = ContextCompat.getDrawable(context, resIdDrawable)
        val color = ContextCompat.getColor(context, resIdColor)
        // mutate() gives the drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        DrawableCompat.setTint(DrawableCompat.wrap(drawable!!.mutate()), color)
        return drawable
    }

}
