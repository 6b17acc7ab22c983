/*
 * Fills one promocode row from a PromocodeV2. bind delegates to initiateBindData, which sets the
 * discount label, the code, the end date, the minimum-order line and type-specific colors and
 * background. The end date comes from getPromocodeEndDate, which reformats the campaign's
 * expiration string with the two formatters in the companion object. RecyclerView reuses holders,
 * so each bind sets visibility, text size and text in both branches rather than only in one.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes.adapter

import android.content.Context

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.ViewholderPromocodeBinding
import kz.ixtario.chocofoodapp.domain.models.promocodes.DiscountType
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class PromocodesHolder(
    private val binding: ViewholderPromocodeBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(promocode: PromocodeV2) {
        initiateBindData(promocode)
    }

    private fun initiateBindData(promocode: PromocodeV2) {
        // Free delivery means a DELIVERY_PERCENT campaign with an amount of exactly 100. For
        // example, delivery percent 100 shows the free-delivery string at 22, while delivery
        // percent 50 shows the discount value at 32. A null campaign is never free delivery.
        val isFreeDelivery = promocode.campaign?.discountType == DiscountType.DELIVERY_PERCENT
                && promocode.campaign?.discountAmount == 100
        binding.promocodeTypeTextView.isVisible = !isFreeDelivery
        binding.textviewPromocodeDiscount.textSize = if (isFreeDelivery) 22F else 32F
        binding.textviewPromocodeDiscount.text = if (isFreeDelivery)
            binding.root.context.getString(R.string.free_delivery)
        else
            promocode.getDiscountValueWithSymbol()
        binding.textviewPromocodeText.text = promocode.code
        binding.textviewPromocodeEndDate.text = getPromocodeEndDate(
            promocode.campaign?.expirationDate,
            context = itemView.context
        )
        // The line is visible only when the minimum order amount is present and positive. Its text
        // is filled in even while the line is hidden.
        binding.promocodeMinOrderTextView.isVisible = promocode.campaign?.minOrderAmount != null &&
                promocode.campaign?.minOrderAmount!! > 0
        binding.promocodeMinOrderTextView.text =
            binding.root.context.getString(
                R.string.promocode_min_order_amount,
                promocode.campaign?.minOrderAmount.toString()
            )

        // Both delivery types get the purple color and the delivery background, and both order
        // types get choco_color3 and the order background. Any other type, including a null
        // campaign, returns early and skips requestLayout.
        when(promocode.campaign?.discountType) {
            DiscountType.DELIVERY_PERCENT, DiscountType.DELIVERY_FIXED -> {
                binding.promocodeTypeTextView.setTextColor(
                    binding.root.context.getColor(R.color.choco_color_purple2)
                )
                binding.promocodeTypeTextView.setText(R.string.promocode_delivery_type)
                binding.textviewPromocodeDiscount.setTextColor(
                    binding.root.context.getColor(R.color.choco_color_purple2)
                )
                binding.promocodeTypeLeftSide.setImageResource(R.drawable.promocode_delivery_type_bg)
            }
            DiscountType.PERCENT, DiscountType.FIXED -> {
                binding.promocodeTypeTextView.setTextColor(
                    binding.root.context.getColor(R.color.choco_color3)
                )
                binding.promocodeTypeTextView.setText(R.string.promocode_order_type)
                binding.textviewPromocodeDiscount.setTextColor(
                    binding.root.context.getColor(R.color.choco_color3)
                )
                binding.promocodeTypeLeftSide.setImageResource(R.drawable.promocode_order_type_bg)
            }
            else -> return
        }
        binding.root.requestLayout()
        
    }

    /**
     * Input in yyyy-MM-dd form is reformatted as dd.MM.yyyy and placed into the end_date_until
     * string. A null or empty input, or a parse that yields null, gives an empty string. Text that
     * cannot be parsed shows the infinity string instead.
     */
    private fun getPromocodeEndDate(endDateString: String?, context: Context): String {
        if (!endDateString.isNullOrEmpty()) {
            return try {
                format.parse(endDateString)?.let {
                    itemView.context.getString(R.string.end_date_until, endFormat.format(it).toString())
                } ?: return String.empty()
            } catch (e: ParseException) {
                context.getString(R.string.promocode_exp_date_infinity)
            }
        }

        return String.empty()
    }

    companion object {
        /**
         * These formatters are created once, with the locale that is current when the class loads,
         * and every holder shares them.
         */
        private val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        private val endFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    }

}
