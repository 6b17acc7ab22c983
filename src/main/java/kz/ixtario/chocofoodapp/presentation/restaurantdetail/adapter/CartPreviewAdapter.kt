/*
 * Renders each CartItem as an image-only tile for a cart preview strip. It is one delegate in the
 * DelegateAdapter scheme, tied to CartItem through CartItem::class.java. createViewHolder inflates
 * the layout and wraps its binding in ViewHolder. bindViewHolder then hands the model to
 * ViewHolder.bind, which loads the dish image.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderCartPreviewBinding
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

class CartPreviewAdapter :
    DelegateAdapter<CartItem, CartPreviewAdapter.ViewHolder>(CartItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = parent.inflateBinding(
            R.layout.viewholder_cart_preview
        ).run {
            ViewholderCartPreviewBinding.bind(this)
        }
        return ViewHolder(binding)
    }

    override fun bindViewHolder(
        model: CartItem,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind reloads the image in full.
        viewHolder.bind(model)
    }

    class ViewHolder(val binding: ViewholderCartPreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(cartItem: CartItem) {
            val imgUrl = cartItem.dishImage
            // Coil shows the placeholder while loading, the same drawable on failure through
            // error, and when dishImage is null through fallback. Hardware bitmaps are turned off
            // for this load.
            binding.ivCartPreviewFood.load(imgUrl) {
                crossfade(true)
                allowHardware(false)
                placeholder(R.drawable.all_image_placeholder)
                error(R.drawable.all_image_placeholder)
                fallback(R.drawable.all_image_placeholder)
            }
        }
    }
}
