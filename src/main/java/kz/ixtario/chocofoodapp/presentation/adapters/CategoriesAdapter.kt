/*
 * Binds category rows in a RecyclerView whose lists are diffed by id, gives each holder the
 * selected index, and sends a row tap to the optional listener with the item and the position it
 * was bound at.
 */
package kz.ixtario.chocofoodapp.presentation.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderCategoryBinding
import kz.ixtario.chocofoodapp.domain.models.CategoryWithCount
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.viewholders.CategoryHolder

class CategoriesAdapter(
			private val listener: ((CategoryWithCount, Int) -> Unit)? = null,
			private val heartListener: (ComplexRestaurant, Boolean, Int) -> Unit
): ListAdapter<CategoryWithCount, CategoryHolder>(CategoriesDiffCallback()) {

	/**
	 * Passed to every holder on bind, where -1 marks that no row is selected.
	 */
	private var currentSelected = -1

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
		val itemBinding = ViewholderCategoryBinding.bind(parent.inflateBinding(R.layout.viewholder_category))
		return CategoryHolder(itemBinding)
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
		// The click listener is set again on every bind because a reused holder shows a different
		// item and position each time.
		val item = getItem(position) ?: return
		holder.bind(item, currentSelected)
		holder.itemView.setOnClickListener { listener?.invoke(item, position) }
	}

	class CategoriesDiffCallback : DiffUtil.ItemCallback<CategoryWithCount>() {
		override fun areItemsTheSame(oldItem: CategoryWithCount, newItem: CategoryWithCount): Boolean {
			return oldItem.id == newItem.id
		}

		override fun areContentsTheSame(oldItem: CategoryWithCount, newItem: CategoryWithCount): Boolean {
			// Contents count as equal when hash codes match, so rows with equal hashes are not
			// rebound.
			return oldItem.hashCode() == newItem.hashCode()
		}
	}
}
