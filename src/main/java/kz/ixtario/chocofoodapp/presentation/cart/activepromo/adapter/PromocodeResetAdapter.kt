/*
 * Supplies a single fixed row for not using a promocode. getItemCount is always 1, every bind sets
 * the same two strings, and a tap on the row calls onClick without a position.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.databinding.ViewholderResetPromoBinding

class PromocodeResetAdapter(private val onClick: () -> Unit) :
    RecyclerView.Adapter<PromocodeResetAdapter.PromocodeResetViewHolder>() {

    inner class PromocodeResetViewHolder(
        private val binding: ViewholderResetPromoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The callback takes no arguments, which is enough because this adapter never has more
            // than one row.
            itemView.rootView.setOnClickListener {
                onClick()
            }
            with(binding) {
                // Spacing is set once per holder, since the text it applies to never changes
                // between binds.
                tvResetPromoTitle.setLetterSpacingPx(0.5f)
                tvResetPromoDescription.setLetterSpacingPx(0.1f)
            }
        }

        fun bind() {
            with(binding) {
                tvResetPromoTitle.text = root.context.getString(R.string.do_not_use_promo)
                tvResetPromoDescription.text =
                    root.context.getString(R.string.promos_saved_in_profile)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromocodeResetViewHolder {
        return PromocodeResetViewHolder(
            ViewholderResetPromoBinding.bind(
                parent.inflateBinding(
                    R.layout.viewholder_reset_promo
                )
            )
        )
    }

    /**
     * Position is ignored because the single row always shows the same content.
     */
    override fun onBindViewHolder(holder: PromocodeResetViewHolder, position: Int) = holder.bind()

    override fun getItemCount(): Int = 1
}
