/*
 * Maps the screen's densityDpi to a resource density bucket name. Values up to 160 give mdpi,
 * 161–240 hdpi, 241–320 xhdpi and 321–480 xxhdpi; anything above that gives xxxhdpi, so 420 yields
 * xxhdpi.
 */
package kz.ixtario.chocofoodapp.helpers;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenDensityHelper {

    public static String getScreenDensityString(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.densityDpi <= 160 ? "mdpi"
                : metrics.densityDpi > 160 && metrics.densityDpi <= 240 ? "hdpi"
                : metrics.densityDpi > 240 && metrics.densityDpi <= 320 ? "xhdpi"
                : metrics.densityDpi > 320 && metrics.densityDpi <= 480 ? "xxhdpi"
                : "xxxhdpi";
    }
}
