package kz.ixtario.chocofoodapp.presentation.utils.base

import android.content.Context

/** Unit conversions for sizes given in dp. */
object CustomConverter {

    fun convertDpToPixel(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density
}
