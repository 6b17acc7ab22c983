/*
 * Maps the device's display density to the name of an Android density bucket, from mdpi up to
 * xxxhdpi.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.screen

import android.content.Context
import android.util.DisplayMetrics

object ScreenDensityHelper {

    /**
     * - поиск разрешения экрана
     */
    fun getScreenDensityString(context: Context): String {
        var screenDensity = ""
        val mMetrics = context.resources.displayMetrics
        // Each bucket runs from just above the previous DisplayMetrics constant up to and
        // including its own, so 400 dpi (above XHIGH 320, at most XXHIGH 480) yields xxhdpi.
        if (mMetrics.densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
            screenDensity = "mdpi"
        } else if (mMetrics.densityDpi > DisplayMetrics.DENSITY_MEDIUM &&
            mMetrics.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            screenDensity = "hdpi"
        } else if (mMetrics.densityDpi > DisplayMetrics.DENSITY_HIGH &&
            mMetrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            screenDensity = "xhdpi"
        } else if (mMetrics.densityDpi > DisplayMetrics.DENSITY_XHIGH &&
            mMetrics.densityDpi <= DisplayMetrics.DENSITY_XXHIGH) {
            screenDensity = "xxhdpi"
        } else if (mMetrics.densityDpi > DisplayMetrics.DENSITY_XXHIGH) {
            // Anything above XXHIGH ends here, so every densityDpi value falls into exactly one of
            // the five branches.
            screenDensity = "xxxhdpi"
        }
        return screenDensity
    }

}
