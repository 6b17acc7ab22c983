/*
 * Shows a paged list of promocodes as selectable rows. PagingDataAdapter hands each loaded
 * PromocodeV2 to a view holder, which draws the radio mark, the code, the expiry date, the minimum
 * order condition and a discount description. The code held in selected decides which row shows
 * the checked mark. Row taps report the holder's adapter position to the listener given at
 * construction.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderChoosePromoBinding
import kz.ixtario.chocofoodapp.domain.models.promocodes.DiscountType
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class PromocodeListAdapter(private val listener: (adapterPosition: Int) -> Unit) :
    PagingDataAdapter<PromocodeV2, PromocodeListAdapter.PromocodeViewHolder>(DiffCallback()) {

    /**
     * Code of the chosen promocode; every bind compares it with PromocodeV2.code, and only rows
     * whose code equals it get the checked radio icon.
     */
    private var selected = ""

    /**
     * Both formatters sit in the companion, so all adapters and holders share the same two
     * instances.
     */
    companion object {
        // Format of the campaign expiration date and the format shown to the user
        private val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        private val endFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    }

    inner class PromocodeViewHolder(
        private val binding: ViewholderChoosePromoBinding,
        private val onClick: (adapterPosition: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            with(binding) {
                tvPromoTitle.setLetterSpacingPx(0.5f)
                tvPromoDescription.setLetterSpacingPx(0.1f)
                tvPromoCondition.setLetterSpacingPx(0.3f)
                tvPromoExpDate.setLetterSpacingPx(0.3f)
            }
            binding.root.setOnClickListener {
                // absoluteAdapterPosition counts rows across the whole RecyclerView adapter, so
                // the listener gets that index; taps while the position is NO_POSITION, as during
                // a pending layout change, are ignored.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onClick(absoluteAdapterPosition)
            }
        }

        fun bind(promocode: PromocodeV2) {
            val context = binding.root.context
            with(binding) {
                if (selected == promocode.code) {
                    ivSelectedPromo.setImageResource(R.drawable.ic_radio_select)
                } else {
                    ivSelectedPromo.setImageResource(R.drawable.ic_radio_select_default)
                }
                tvPromoTitle.text = promocode.code
                tvPromoExpDate.text = getPromocodeEndDate(promocode.campaign?.expirationDate, itemView.context)
                // Hidden whenever getPromocodeEndDate returned empty text, as it does for a null
                // or empty expiration date.
                tvPromoExpDate.setVisible(tvPromoExpDate.text.isNotEmpty())
                tvPromoCondition.text = context.getString(
                    R.string.promocode_min_order_amount,
                    promocode.campaign?.minOrderAmount.toString()
                )
                // Shown only for a minimum above zero; a null or 0 minOrderAmount hides the line.
                tvPromoCondition.setVisible(
                    promocode.campaign?.minOrderAmount != null && promocode.campaign?.minOrderAmount!! > 0
                )
            }

            // A promocode with no campaign has a null subject, falls to else and gets an empty
            // description.
            when (promocode.campaign?.discountType) {
                DiscountType.DELIVERY_PERCENT, DiscountType.DELIVERY_FIXED -> {
                    // The free delivery text appears only for DELIVERY_PERCENT with discountAmount
                    // 100; DELIVERY_PERCENT with 50, or DELIVERY_FIXED with 100, shows the amount
                    // string instead. The !! holds because a null campaign never reaches this
                    // branch.
                    if (promocode.campaign!!.discountAmount != 100 || promocode.campaign!!.discountType != DiscountType.DELIVERY_PERCENT) {
                        binding.tvPromoDescription.text = context.getString(
                            R.string.promocode_delivery_type_amount,
                            promocode.getDiscountValueWithSymbol()
                        )
                    } else {
                        binding.tvPromoDescription.text = context.getString(
                            R.string.free_delivery
                        )
                    }
                    // Delivery discounts use the positive colour, while order discounts below use
                    // the accent colour.
                    binding.tvPromoDescription.setTextColor(context.getColor(R.color.color_positive))
                }
                DiscountType.PERCENT,
                DiscountType.FIXED -> {
                    binding.tvPromoDescription.setTextColor(context.getColor(R.color.color_accent_food))
                    binding.tvPromoDescription.text = context.getString(
                        R.string.promocode_order_type_amount,
                        promocode.getDiscountValueWithSymbol()
                    )
                }
                else ->
                    binding.tvPromoDescription.text = String.empty()
            }
        }

        /**
         * Parses a yyyy-MM-dd expiration and wraps it as dd.MM.yyyy in the end_date_until text.
         * Null or empty input gives empty text, and a string the parser rejects gives the
         * promocode_exp_date_infinity text.
         */
        private fun getPromocodeEndDate(endDateString: String?, context: Context): String {
            return if (!endDateString.isNullOrEmpty()) {
                try {

                    val date: Date = format.parse(endDateString) ?: return String.empty()
                    val text = itemView.context.getString(
                        R.string.end_date_until,
                        endFormat.format(date).toString()
                    )
                    text

                } catch (e: ParseException) {
                    context.getString(R.string.promocode_exp_date_infinity)
                }
            } else {
                String.empty()
            }
        }

    }

    /**
     * Every holder gets the same listener that was passed to the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromocodeViewHolder {
        return PromocodeViewHolder(
            ViewholderChoosePromoBinding.bind(
                parent.inflateBinding(
                    R.layout.viewholder_choose_promo
                )
            ),
            listener
        )
    }

    override fun onBindViewHolder(holder: PromocodeViewHolder, position: Int) {
        // getItem returns null for placeholders that have not loaded yet; such rows are not bound
        // and keep what a recycled holder last showed.
        getItem(position)?.let { holder.bind(it) }
    }

    class DiffCallback : DiffUtil.ItemCallback<PromocodeV2>() {
        /**
         * Rows are matched by id; their contents count as unchanged whenever the two hashCode
         * values agree.
         */
        override fun areItemsTheSame(oldItem: PromocodeV2, newItem: PromocodeV2) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: PromocodeV2, newItem: PromocodeV2) =
            oldItem.hashCode() == newItem.hashCode()
    }

    /**
     * Only stores the code and notifies nothing, so rows already on screen show the new selection
     * only after they are bound again.
     */
    fun updateSelected(selected: String) {
        this.selected = selected
    }
}
