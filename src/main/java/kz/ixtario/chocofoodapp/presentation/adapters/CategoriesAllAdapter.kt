package kz.ixtario.chocofoodapp.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderCategoryAllBinding

/**
 * The "all categories" tile after the category row; a tap calls onAllClick.
 */
class CategoriesAllAdapter(
    private val onAllClick: () -> Unit
) : ListAdapter<String, CategoriesAllAdapter.ViewHolder>(TitleDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewholderCategoryAllBinding.bind(parent.inflateBinding(R.layout.viewholder_category_all)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.textviewViewholderCategoryTitle.text = getItem(position)
        holder.itemView.setOnClickListener { onAllClick() }
    }

    class ViewHolder(val binding: ViewholderCategoryAllBinding) : RecyclerView.ViewHolder(binding.root)

    class TitleDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}
