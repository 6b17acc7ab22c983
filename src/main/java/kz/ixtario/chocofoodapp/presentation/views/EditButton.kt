/*
 * Image button that switches between a default look and an active look, each made of a background
 * tint, an icon and an icon tint, with a shrink-then-grow animation. Constructors that take
 * attributes read the six resource ids and apply the default background tint. The context-only
 * constructor keeps the field defaults and applies no tint. Callers switch looks with
 * initiateActiveState and initiateDefaultState.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.annotation.TargetApi
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat

import kz.ixtario.chocofoodapp.R

class EditButton : AppCompatImageButton {

    /**
     * Attributes are looked up in the android namespace, not in an app namespace.
     */
    val XML_NAMESPACE_ANDROID = "http://schemas.android.com/apk/res/android"

    /**
     * These six fields hold resource ids, not resolved colors or drawables; ContextCompat resolves
     * them when they are applied.
     */
    var defaultColor = R.color.choco_color_edit_button_default

    var activeColor = R.color.transparent

    var defaultImageColor = R.color.choco_color_phone_text

    var activeImageColor = R.color.color_rating_bar_activated

    var defaultIcon = R.drawable.project_edit_ic

    var activeIcon = R.drawable.project_approve_ic

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet) {
        initializeAttributes(attrs)
        initializeDefaultState()
    }

    fun initializeAttributes(attrs: AttributeSet) {
        // When an attribute is absent from the XML, each lookup falls back to the same id that the
        // field starts with.
        defaultColor = attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "defaultColor", R.color.choco_color_edit_button_default)
        activeColor = attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "activeColor", R.color.transparent)
        defaultImageColor = attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "defaultImageColor", R.color.choco_color_phone_text)
        activeImageColor = attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "activeImageColor", R.color.color_rating_bar_activated)
        defaultIcon = attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "defaultIcon", R.drawable.project_edit_ic)
        activeIcon = attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "activeIcon", R.drawable.project_approve_ic)
    }

    fun initializeDefaultState() {
        initializeBackgroundColor(color = defaultColor)
    }

    fun initiateActiveState() {
        // Shrinks to zero over 150 ms and swaps the background tint, icon and icon tint while the
        // button is invisible. It then grows back over another 150 ms, so a switch takes 300 ms.
        animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(150)
                .withEndAction {
                    initializeBackgroundColor(color = activeColor)
                    initializeIcon(icon = activeIcon)
                    // The icon tint is applied after the icon is replaced, because the filter acts
                    // on the drawable that is currently set.
                    initializeIconColorFilter(color = activeImageColor)
                    initiateScaleAnimation()
                }
    }

    fun initiateDefaultState() {
        animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(150)
                .withEndAction {
                    initializeBackgroundColor(color = defaultColor)
                    initializeIcon(icon = defaultIcon)
                    initializeIconColorFilter(color = defaultImageColor)
                    initiateScaleAnimation()
                }
    }

    private fun initiateScaleAnimation() {
        animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(150)
    }

    private fun initializeBackgroundColor(color: Int) {
        // SRC_IN keeps the background's shape and alpha but replaces its color with the resolved
        // tint.
        background.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
    }

    private fun initializeIcon(@DrawableRes icon: Int) {
        setImageDrawable(ContextCompat.getDrawable(context, icon))
    }

    private fun initializeIconColorFilter(@ColorRes color: Int) {
        drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
    }


}
