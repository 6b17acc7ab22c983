/*
 * Shows one count badge in the cart preview strip for a CartPreviewCount model, acting as the
 * DelegateAdapter delegate for that class. createViewHolder inflates the badge layout into a
 * CartPreviewCountViewHolder. bindViewHolder forwards the model to that holder's bind, which
 * writes the text.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderCartPreviewCountBinding
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.model.CartPreviewCount

class CartPreviewCountAdapter :
    DelegateAdapter<CartPreviewCount, CartPreviewCountAdapter.CartPreviewCountViewHolder>(
        CartPreviewCount::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = parent.inflateBinding(
            R.layout.viewholder_cart_preview_count
        ).run {
            ViewholderCartPreviewCountBinding.bind(this)
        }
        return CartPreviewCountViewHolder(binding)
    }

    override fun bindViewHolder(
        model: CartPreviewCount,
        viewHolder: CartPreviewCountViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are not used, so each bind rewrites the whole text.
        viewHolder.bind(model)
    }

    class CartPreviewCountViewHolder(val binding: ViewholderCartPreviewCountBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(count: CartPreviewCount) {
            // The count gets a plus sign in front of it: a count of 3 shows as "+3", and 0 shows
            // as "+0".
            binding.tvCount.text = "+${count.count}"
        }
    }
}
