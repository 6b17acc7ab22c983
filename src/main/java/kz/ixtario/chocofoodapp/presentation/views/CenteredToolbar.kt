/*
 * The title lives in an added child text view centred in the bar, and setTitle and getTitle are
 * routed to it. The base title is cleared so it is not drawn as well. A second text view beside
 * the navigation icon shows and hides with the icon and takes the same click listener. Toolbar's
 * constructor can call the overridden setters before these fields exist, so each override checks
 * for null and falls back to super.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import kz.ixtario.chocofoodapp.R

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

    // The word beside the navigation icon that code sets; a tap on it navigates as the icon does.
    private var navigationWord: AppCompatTextView? = null

    init {
        titleView = AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            isSingleLine = true
        }
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Moves any title the base constructor set, for example from XML attributes, into the
        // centred view, then clears the base title so it is not drawn twice.
        titleView?.text = super.getTitle()
        super.setTitle(null)
        navigationWord = AppCompatTextView(context).apply {
            setText(R.string.control_back)
            gravity = Gravity.CENTER_VERTICAL
            // Uses the default action bar height as the minimum, so the word is at least as tall
            // as the bar.
            minHeight = resources.getDimensionPixelSize(androidx.appcompat.R.dimen.abc_action_bar_default_height_material)
            // Reads navigationIcon here because an icon set during the base constructor reached
            // setNavigationIcon while navigationWord was still null.
            isVisible = navigationIcon != null
        }
        addView(navigationWord, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
    }

    override fun setNavigationIcon(icon: Drawable?) {
        super.setNavigationIcon(icon)
        navigationWord?.isVisible = icon != null
    }

    override fun setNavigationOnClickListener(listener: OnClickListener?) {
        super.setNavigationOnClickListener(listener)
        navigationWord?.setOnClickListener(listener)
    }

    override fun setTitle(title: CharSequence?) {
        // Before init has run the title goes to the base toolbar, and init then moves it across;
        // after init the base title stays null.
        if (titleView == null) super.setTitle(title)
        titleView?.text = title
    }

    override fun getTitle(): CharSequence? = titleView?.text

    /**
     * Resolves the colour with the context passed in, and recolours only the title, not the
     * navigation word.
     */
    fun setCustomTitleColor(context: Context, @ColorRes colorId: Int) {
        titleView?.setTextColor(ContextCompat.getColor(context, colorId))
    }

    fun setTypeface(typeface: Typeface?) {
        titleView?.typeface = typeface
    }
}
