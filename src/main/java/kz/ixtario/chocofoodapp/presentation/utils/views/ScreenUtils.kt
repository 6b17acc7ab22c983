/*
 * Width comes from the context's display metrics, in pixels rather than dp.
 */
package kz.ixtario.chocofoodapp.presentation.utils.views

import android.content.Context

/** Screen measurements in pixels. */
object ScreenUtils {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
