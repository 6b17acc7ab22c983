/*
 * A FrameLayout that builds its content in code. setData styles the background, adds a single text
 * view in place of any earlier content, and wires the whole banner's click to the user's link. The
 * handler set by setOnLinkClick is looked up at tap time, so setting it after setData still works.
 */
package kz.ixtario.chocofoodapp.presentation.freedom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.domain.models.FreedomUser

/**
 * The feed's Freedom cashback banner. Hidden until setData gets a user the offer is shown to; a
 * tap hands the offer's link to the click set by setOnLinkClick.
 */
class FreedomBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onLinkClick: ((String) -> Unit)? = null

    init {
        setVisible(false)
    }

    fun setOnLinkClick(click: (String) -> Unit) {
        onLinkClick = click
    }

    fun setData(user: FreedomUser) {
        // Visibility follows isShown on every call, so a later user who is not shown the offer
        // hides a banner that was visible before.
        setVisible(user.isShown())
        if (!user.isShown()) return
        // Clearing first keeps repeated setData calls from stacking text views.
        removeAllViews()
        background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.cr_radius_medium)
            setColor(Color.parseColor("#d9f1e1"))
        }
        TextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setPadding(16.dpToPx, 16.dpToPx, 16.dpToPx, 16.dpToPx)
            text = context.getString(R.string.pay_with_freedom_get_freedom_cashback)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.parseColor("#5f6463"))
            addView(this)
        }
        setOnClickListener {
            // A null link, or no handler set, makes the tap do nothing.
            user.getLink()?.let { link -> onLinkClick?.invoke(link) }
        }
    }
}
