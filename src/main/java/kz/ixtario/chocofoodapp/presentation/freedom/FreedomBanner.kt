package kz.ixtario.chocofoodapp.presentation.freedom

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.domain.models.FreedomUser

/**
 * Freedom bank banner of the feed: the bonus picture while the user holds a Freedom balance, the
 * offer picture otherwise. Hidden until setData gets a user the offer is shown to who has not
 * declined the agreement; a tap hands the user's Freedom page link to the click set by
 * setOnLinkClick.
 */
class FreedomBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var linkClick: ((String) -> Unit)? = null

    init {
        setVisible(false)
        adjustViewBounds = true
    }

    fun setOnLinkClick(click: (String) -> Unit) {
        linkClick = click
    }

    fun setData(user: FreedomUser) {
        setVisible(user.isShown() && !user.isAgreementDeclined())
        setImageResource(
            if (user.getState() == State.BONUS) R.drawable.freedom_banner_bonus
            else R.drawable.freedom_banner_info
        )
        setOnClickListener {
            user.getLink()?.let { link -> linkClick?.invoke(link) }
        }
    }
}
