/*
 * Small Context, Activity and Bundle helpers built on platform and ContextCompat calls. The two
 * bar heights look up a system dimension by name and fall back to 0 when the platform defines
 * none.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.getColorCompat(@ColorRes colorId: Int): Int = ContextCompat.getColor(this, colorId)

fun Context.getDrawableCompat(@DrawableRes drawableId: Int): Drawable? = ContextCompat.getDrawable(this, drawableId)

/**
 * The infix `and` binds tighter than `==`, so the mask is applied first and other flags in uiMode
 * are cleared before the night bits are compared.
 */
fun Context.isNightMode(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/** Height of the system status bar, 0 where the system names none. */
fun Activity.getStatusBarHeight(): Int = systemDimension("status_bar_height")

/** Height of the system navigation bar at the bottom of the screen, 0 where the system names none. */
fun Activity.getPhoneBottomBarHeightInPx(): Int = systemDimension("navigation_bar_height")

private fun Activity.systemDimension(name: String): Int {
    // getIdentifier returns 0 for an unknown name, which is why only positive ids are read.
    val id = resources.getIdentifier(name, "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** Puts a value under its own type; other values go in as their text. */
fun Bundle.put(key: String, value: Any?) {
    // A null goes in as a null String, so the key is still present; a type not listed, e.g. a
    // Float 1.5, is stored as the text "1.5".
    when (value) {
        null -> putString(key, null)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Double -> putDouble(key, value)
        is Boolean -> putBoolean(key, value)
        else -> putString(key, value.toString())
    }
}
