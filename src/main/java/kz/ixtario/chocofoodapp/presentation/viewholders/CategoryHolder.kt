/*
 * Binds a category row: the title, an icon loaded through Coil's shared image loader, and the
 * container's selected state.
 */
package kz.ixtario.chocofoodapp.presentation.viewholders

import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.ViewholderCategoryBinding
import kz.ixtario.chocofoodapp.domain.models.CategoryWithCount

class CategoryHolder(private val binding: ViewholderCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(category: CategoryWithCount, currentSelected: Int) {
        initializeTitle(category)
        initializeImageUrl(category, currentSelected)
        // The selected state comes from the model's flag, separately from the currentSelected
        // position that picks the icon.
        binding.categoryContainer.setSelected(category.selected)
    }

    private fun initializeImageUrl(category: CategoryWithCount, currentSelected: Int) {
        // The active icon is used only when this holder's absolute position equals
        // currentSelected. For example, with currentSelected 2, the row at position 2 gets
        // activeIcon and every other row gets inactiveIcon.
        val url: String?
        if (absoluteAdapterPosition == currentSelected)
            url = category.activeIcon
        else
            url = category.inactiveIcon
        val imageView = binding.imageviewViewholderCategoryImage
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context).data(url).target(imageView)
        request.crossfade(true)
        // Coil shows the placeholder both when loading fails (error) and when the url is null
        // (fallback).
        request.error(R.drawable.all_image_placeholder)
        request.fallback(R.drawable.all_image_placeholder)
        imageLoader.enqueue(request.build())
    }

    private fun initializeTitle(category: CategoryWithCount) {
        binding.textviewViewholderCategoryTitle.text = category.title
    }
}
