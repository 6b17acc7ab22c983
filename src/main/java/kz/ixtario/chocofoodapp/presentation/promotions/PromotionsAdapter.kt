/*
 * Shows a list of promotions in a RecyclerView, with one PromotionsHolder per item. The
 * ListAdapter uses DiffCallback to work out which rows changed when a new list is submitted. Each
 * bound row gets the shared click listener, which is called with the promotion and its position.
 */
package kz.ixtario.chocofoodapp.presentation.promotions

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderPromotionBinding
import kz.ixtario.chocofoodapp.domain.models.promotions.Promotion

class PromotionsAdapter(
    private val clickListener: (Promotion, Int) -> Unit
) : ListAdapter<Promotion, PromotionsHolder>(DiffCallback()) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PromotionsHolder {
        val view = viewGroup.inflateBinding(R.layout.viewholder_promotion)
        val binding = ViewholderPromotionBinding.bind(view)
        return PromotionsHolder(binding)
    }

    override fun onBindViewHolder(holder: PromotionsHolder, position: Int) {
        holder.bind(getItem(position), clickListener)
    }

    /**
     * Rows are matched by id, so an edited promotion keeps the same row and is only rebound. The
     * full equality check then decides whether the row needs redrawing at all.
     */
    class DiffCallback : DiffUtil.ItemCallback<Promotion>() {
        override fun areItemsTheSame(oldItem: Promotion, newItem: Promotion): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Promotion, newItem: Promotion): Boolean {
            return oldItem == newItem
        }
    }
}
