/*
 * Displays one cart event row in a RecyclerView: restaurant logo, title, selected count and price,
 * with buttons to raise or lower the count and an info icon. Construction wires the click
 * listeners and the rounded control background once. The adapter then calls bind for each item,
 * which reloads the content, resets the title width and caps it again after the next layout pass.
 * Clicks report the holder's current adapter position to callbacks supplied by the adapter, not
 * the bound item itself.
 */
package kz.ixtario.chocofoodapp.presentation.cart.adapter.events

import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import kotlin.math.min
import kotlin.math.roundToInt
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.ViewholderIncreaseDecreasePositionBinding
import kz.ixtario.chocofoodapp.domain.models.DataHolderCartEvent
import kz.ixtario.chocofoodapp.presentation.views.RoundedSelectorBackgroundDrawable

class CartEventHolder(
    private val binding: ViewholderIncreaseDecreasePositionBinding,
    private val onItemClicked: ((Int) -> Unit)? = null,
    private val onIncreaseCountClicked: ((Int) -> Unit),
    private val onDecreaseCountClicked: ((Int) -> Unit),
    private val onInfoClicked: ((View, Int) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Width from the inflated layout params, read before any capping. bind restores it so a
     * recycled holder starts from the original width instead of one already narrowed for a
     * previous item.
     */
    private val titleLayoutWidth = binding.tvTitle.layoutParams.width

    init {
        initListeners()
        initViews()
    }

    private fun initViews() {
        // Background
        with(binding.llCartItemControl) {
            val strokeColor = this.resources.getColor(R.color.color_bg_overlay)
            val backgroundColor = this.resources.getColor(R.color.color_bg_overlay)
            this.background = RoundedSelectorBackgroundDrawable.createRoundedSelector(
                cornerRadiusDp = this.resources.getDimension(R.dimen.cr_radius_xlarge),
                strokeColor = strokeColor,
                pressedColor = backgroundColor,
                strokeWidthDp = 4f,
                normalColor = this.resources.getColor(R.color.color_bg_сontent)
            )
        }

        // Title: limit its width to 85% of the title container once laid out
        capTitleWidth()
    }

    private fun capTitleWidth() {
        with(binding) {
            itemView.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed on its first call, so the width is capped once per
                    // registration, on the next layout pass after creation or bind.
                    itemView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // Takes the smaller of 85% of the container and the title's current width, so
                    // a title is never widened. For example, a 400px container gives 340, so a
                    // 500px title becomes 340 while a 300px title stays 300.
                    val maxWidth = min(
                        (llTitle.width * 0.85).roundToInt(),
                        tvTitle.width
                    )
                    binding.tvTitle.layoutParams.apply {
                        this.width = maxWidth
                    }.also {
                        binding.tvTitle.layoutParams = it
                        binding.tvTitle.requestLayout()
                    }
                }
            })
        }
    }

    /**
     * bindingAdapterPosition is NO_POSITION while the item is being removed or updates are
     * pending. Each listener checks for it so -1 never reaches a callback.
     */
    private fun initListeners() {
        binding.root.setOnClickListener {
            if (this@CartEventHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onItemClicked?.invoke(bindingAdapterPosition)
            }
        }


        binding.ivIncreaseBtn.setOnClickListener {
            if (this@CartEventHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onIncreaseCountClicked.invoke(bindingAdapterPosition)
            }
        }

        binding.ivDecreaseBtn.setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onDecreaseCountClicked.invoke(bindingAdapterPosition)
            }
        }

        binding.ivInfoLabel.setOnClickListener {
            if (this@CartEventHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // The clicked icon view is passed along with the position.
                onInfoClicked.invoke(it, bindingAdapterPosition)
            }
        }
    }

    /**
     * Returns the price text view, which is the value of the trailing apply block.
     */
    fun bind(cartEvent: DataHolderCartEvent): AppCompatTextView = with(binding) {
        // Logo
        ivLogo.load(cartEvent.imageURL) {
            crossfade(true)
            placeholder(R.drawable.ic_placeholder_restaurant)
            error(R.drawable.ic_placeholder_restaurant)
            fallback(R.drawable.ic_placeholder_restaurant)
        }
        // The info icon is shown only when the event has a non-empty disclaimer.
        ivInfoLabel.setVisible(cartEvent.disclaimer.isNotEmpty())
        // The reset must come before capTitleWidth; otherwise the min against tvTitle.width would
        // stack the cap from earlier items onto this one.
        tvTitle.layoutParams = tvTitle.layoutParams.apply { width = titleLayoutWidth }
        capTitleWidth()
        tvTitle.text = cartEvent.title
        tvCounter.text = "${cartEvent.selectedCount}"
        tvPrice.apply {
            // A positive price is formatted with text_format_price, while zero or a negative price
            // shows the free-price string.
            text = if (cartEvent.price > 0) {
                context.getString(R.string.text_format_price, cartEvent.price)
            } else null ?: context.getString(R.string.fragment_cart_cart_event_free_price)
        }
    }

    companion object : Tagger()
}
