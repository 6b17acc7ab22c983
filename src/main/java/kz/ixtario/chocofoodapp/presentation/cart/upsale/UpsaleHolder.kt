/*
 * Binds one upsale Food row, with an image loaded through Coil, the title, the cart count and a
 * price pair, and passes taps on to position callbacks. Listeners, the rounded background,
 * strike-through and letter spacing are set once in init, while bind only refreshes content, so
 * recycled rows keep their setup.
 */
package kz.ixtario.chocofoodapp.presentation.cart.upsale

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import android.widget.ImageView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.formatAmount
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderUpsaleBinding
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.presentation.views.RoundedSelectorBackgroundDrawable

class UpsaleHolder(
    val binding: ViewholderUpsaleBinding,
    private val onItemDetailClick: (position: Int) -> Unit,
    private val onItemClick: (position: Int) -> Unit,
    private val onItemDecreaseClick: (position: Int) -> Unit,
    private val onItemIncreaseClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // bindingAdapterPosition is read at tap time rather than bind time, so the callback gets
        // the row's current position after list updates, and it can be RecyclerView.NO_POSITION
        // while the row is being removed.
        binding.ivAddButton.setOnClickListener {
            onItemClick(bindingAdapterPosition)
        }
        binding.btnUpsaleIncrease.setOnClickListener {
            onItemIncreaseClick(bindingAdapterPosition)
        }
        binding.btnUpsaleDecrease.setOnClickListener {
            onItemDecreaseClick(bindingAdapterPosition)
        }
        binding.root.setOnClickListener {
            onItemDetailClick(bindingAdapterPosition)
        }

        binding.flContainerAddRemove.background =
            RoundedSelectorBackgroundDrawable.createRoundedSelector(
                binding.root.context.resources.getDimension(R.dimen.cr_radius_xlarge),
                binding.root.context.resources.getColor(R.color.color_bg_сontent),
                binding.root.context.resources.getColor(R.color.color_bg_сontent),
            )

        // OR keeps the existing paint flags and adds strike-through, because this view shows the
        // old price.
        binding.tvUpsaleFoodDiscountedPrice.paintFlags =
            binding.tvUpsaleFoodDiscountedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.tvUpsaleFoodPrice.setLetterSpacingPx(0.15f)
        binding.tvUpsaleFoodTitle.setLetterSpacingPx(0.30f)
    }

    fun bind(food: Food) {
        val imageView: ImageView = binding.ivUpsaleFood
        // Hardware bitmaps are disabled, and the placeholder is shown while loading, on error and
        // when logo is null.
        val request = ImageRequest.Builder(imageView.context)
            .data(food.logo)
            .target(imageView)
            .allowHardware(false)
            .crossfade(true)
            .placeholder(R.drawable.all_image_placeholder)
            .error(R.drawable.all_image_placeholder)
            .fallback(R.drawable.all_image_placeholder)
            .build()
        Coil.imageLoader(imageView.context).enqueue(request)
        binding.llUpsaleCountController.setVisible(food.cartItems.isNotEmpty())
        binding.ivAddButton.setVisible(food.cartItems.isEmpty())
        binding.tvUpsaleFoodTitle.text = food.title
        // Sums selectedCount over all cart entries of this food, so entries of 2 and 1 show 3.
        binding.tvUpsaleCount.text = food.cartItems.sumOf { it.selectedCount }.toString()
        // A null discount becomes Int.MAX_VALUE, so price wins. With price 1000 and discount 800,
        // this view shows 800 and the struck-out view shows 1000, visible because 800 < 1000.
        binding.tvUpsaleFoodPrice.text =
            binding.root.context.getString(
                R.string.amount_in_tenge,
                minOf(food.price, food.discountPrice ?: Int.MAX_VALUE).formatAmount()
            )
        binding.tvUpsaleFoodDiscountedPrice.text = binding.root.context.getString(
            R.string.amount_in_tenge,
            maxOf(food.price, food.discountPrice ?: Int.MIN_VALUE).toString()
        )
        binding.tvUpsaleFoodDiscountedPrice.setVisible(food.discountPrice != null && food.discountPrice!! < food.price)
    }
}
