package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

/**
 * Toolbar whose title sits in the middle of the bar instead of after the navigation icon.
 */
class CenteredToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    // Null while Toolbar's own constructor runs, which may already set a title from attributes.
    private var titleView: AppCompatTextView? = null

    init {
        titleView = AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            isSingleLine = true
        }
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun setTitle(title: CharSequence?) {
        titleView?.text = title
    }

    override fun getTitle(): CharSequence? = titleView?.text

    fun setCustomTitleColor(context: Context, @ColorRes colorId: Int) {
        titleView?.setTextColor(ContextCompat.getColor(context, colorId))
    }

    fun setTypeface(typeface: Typeface?) {
        titleView?.typeface = typeface
    }
}
