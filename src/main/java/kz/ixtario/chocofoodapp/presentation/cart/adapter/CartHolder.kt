/*
 * Draws one cart row and passes its clicks on. Building the holder styles the views once and makes
 * the holder the click handler for the row root and both counter buttons. bind then fills in the
 * image, the additionals text, the title, the count and the total price each time the row is
 * reused for an item. A click goes to the listener with the row's adapter position and is dropped
 * when the row has no position.
 */
package kz.ixtario.chocofoodapp.presentation.cart.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.formatAmount
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderCartBinding
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener
import kz.ixtario.chocofoodapp.presentation.views.RoundedSelectorBackgroundDrawable

internal class CartHolder(private val context: Context,
                          private val listener: IViewClickListener,
                          private var binding: ViewholderCartBinding)
    : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    /**
     * Listeners and styling are set up once here rather than in bind, because the holder is reused
     * for many items and these settings do not depend on the item.
     */
    init {
        initializeListeners()
        initViews()
    }

    private fun initViews() {
        binding.apply {
            // The rounded background for the counter controls is built once per holder, so
            // rebinding does not create a new drawable each time.
            llCartItemControl.background =
                RoundedSelectorBackgroundDrawable.createRoundedSelector(
                    llCartItemControl.resources.getDimension(R.dimen.cr_radius_xlarge),
                    llCartItemControl.resources.getColor(R.color.color_bg_overlay),
                    llCartItemControl.resources.getColor(R.color.color_bg_overlay),
                    4f,
                    llCartItemControl.resources.getColor(R.color.color_bg_сontent))


            textviewViewholderCartTitle.setLetterSpacingPx(0.15f)
            textviewViewholderCartAdditionals.setLetterSpacingPx(0.1f)
            textviewViewholderCartNewPrice.setLetterSpacingPx(0.5f)
            textviewViewholderCartCounterAmount.setLetterSpacingPx(0.5f)

            // The logo gets large rounded corners and a thin divider-coloured outline, and these
            // last across every image loaded into it.
            imageviewViewholderCartLogo.apply {
                shapeAppearanceModel = shapeAppearanceModel
                    .toBuilder()
                    .setAllCornerSizes(resources.getDimension(R.dimen.cr_radius_large))
                    .build()

                strokeColor =
                    ColorStateList.valueOf(resources.getColor(R.color.color_divider))

                strokeWidth = 1.5f
            }
        }

    }

    fun bind(cartItem: CartItem) {
        initializeImage(cartItem)
        initializeAdditionalsInformation(cartItem)
        initializeBasicInformation(cartItem)

        initializePrice(cartItem)
    }

    private fun initializeImage(cartItem: CartItem?) {
        // Coil loads the image asynchronously into the view. When dishImage is null, the fallback
        // drawable is shown, and when loading fails, the error drawable is shown.
        val imageLoader = Coil.imageLoader(binding.imageviewViewholderCartLogo.context)

        val imageRequest = ImageRequest.Builder(binding.imageviewViewholderCartLogo.context)
            .data(cartItem?.dishImage)
            .target(binding.imageviewViewholderCartLogo)
            .apply {
                crossfade(true)
                placeholder(R.drawable.ic_placeholder_restaurant)
                error(R.drawable.ic_placeholder_restaurant)
                fallback(R.drawable.ic_placeholder_restaurant)
            }.build()

        imageLoader.enqueue(imageRequest)

    }

    private fun initializeAdditionals(cartItem: CartItem?): String {
        val stringBuilder = StringBuilder()
        // A null item or a null list gives an empty string. Otherwise one formatted
        // count-and-title string is appended for each additional, with no separator beyond what
        // the format string holds.
        cartItem?.additionalsArrayList?.forEach {
            stringBuilder.append(context.getString(
                R.string.additional_count_with_title,
                it.count,
                it.title))
        }
        return stringBuilder.toString()
    }

    private fun initializeAdditionalsInformation(cartItem: CartItem?) {
        binding.textviewViewholderCartAdditionals.apply {
            val sequence = initializeAdditionals(cartItem)
            text = sequence
            // The additionals line is hidden when the item has no additionals, so it takes no
            // space.
            setVisible(sequence.isNotEmpty())
        }
    }

    private fun initializeBasicInformation(cartItem: CartItem?) {
        binding.apply {
            textviewViewholderCartTitle.text = cartItem?.title
            textviewViewholderCartCounterAmount.text = cartItem?.selectedCount.toString()
        }
    }

    // Item price plus the price of its additionals, multiplied by the selected count
    private fun initializePrice(cartItem: CartItem?) {
        // For example, a price of 1000 plus additionals priced 200 (count 1) and 50 (count 2)
        // gives 1000 + 200 + 100 = 1300, and a selectedCount of 3 gives 3900. A missing price
        // counts as 0.
        var priceWithoutAdditionals = cartItem?.price ?: 0
        var priceOfAdditionals = 0

        cartItem?.additionalsArrayList?.forEach {
            priceOfAdditionals += (it.price?.toInt() ?: 0) * it.count
        }
        priceWithoutAdditionals += priceOfAdditionals

        // Unlike the earlier steps, this line needs a non-null item and throws on null.
        val totalSum = priceWithoutAdditionals * cartItem!!.selectedCount

        binding.textviewViewholderCartNewPrice.text = String
            .format(context.resources
                .getString(R.string.fragment_restaurant_tab_total_sum),
                totalSum.formatAmount())

    }

    override fun onClick(v: View) {
        // During removal or change animations the position can be NO_POSITION, and passing it on
        // would point the listener at no item.
        if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return

        // The listener gets the clicked view, so it can tell the root from the decrease and
        // increase buttons.
        listener.onViewClicked(v, absoluteAdapterPosition)
    }

    fun initializeListeners() {
        binding.cartItemRootRl.setOnClickListener(this)
        binding.imageviewViewholderCartCounterDecrease.setOnClickListener(this)
        binding.imageviewViewholderCartCounterIncrease.setOnClickListener(this)
    }
}
