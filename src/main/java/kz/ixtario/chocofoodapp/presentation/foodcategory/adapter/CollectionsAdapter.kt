/*
 * Binds Collection items into horizontal cards sized to 80% of the parent's width, and calls
 * onClick with the tapped collection. Each card shows a title and a Coil-loaded image inside a
 * container that has a transparent rounded background and a ripple. DiffUtil matches items by id
 * and compares their contents with equals.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.addRipple
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderCollectionBinding
import kz.ixtario.chocofoodapp.domain.models.collections.Collection

class CollectionsAdapter(
    private val onClick: (Collection) -> Unit,
) : ListAdapter<Collection, CollectionsAdapter.ViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<Collection>() {
        /**
         * Matching by id lets a collection whose title or image changed be updated in place.
         */
        override fun areItemsTheSame(oldItem: Collection, newItem: Collection): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Collection, newItem: Collection): Boolean =
            oldItem == newItem
    }

    inner class ViewHolder(val binding: ViewholderCollectionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(collection: Collection) {
            binding.root.setOnClickListener {
                onClick(collection)
            }

            with(binding) {
                tvCollectionTitle.text = collection.title

                // Coil shows the placeholder while loading, and the same drawable on error or when
                // the image is null.
                ivCollection.load(collection.image) {
                    crossfade(true)
                    placeholder(R.drawable.all_image_placeholder)
                    error(R.drawable.all_image_placeholder)
                    fallback(R.drawable.all_image_placeholder)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewholderCollectionBinding.bind(parent.inflateBinding(R.layout.viewholder_collection))
        binding.root.layoutParams = binding.root.layoutParams.apply {
            // The width depends on the parent being measured first. For example, a 1000 px parent
            // gives an 800 px card.
            width = (parent.measuredWidth * 0.8).toInt()
        }
        binding.imageContainer.apply {
            // A transparent shape with 16 dp corners is set before addRipple, so the ripple can
            // take its outline from the rounded background.
            background = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                cornerRadius = 16.dpToPx.toFloat()
            }
            addRipple()
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
