/*
 * A ListAdapter of strings that shows one tappable title per item. The whole tile calls the
 * listener, whatever its position.
 */
package kz.ixtario.chocofoodapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.databinding.ViewholderCategoryAllBinding

/**
 * The "All" tile after the categories strip; a tap opens the list of all categories.
 */
class CategoriesAllAdapter(
    private val listener: () -> Unit
) : ListAdapter<String, CategoriesAllAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewholderCategoryAllBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewholderCategoryAllBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is set once per holder because it needs no position. The holder is an
         * inner class so it can reach the adapter's listener.
         */
        init {
            binding.linearlayoutViewholderCategory.setOnClickListener { listener() }
        }

        fun bind(title: String) {
            binding.textviewViewholderCategoryTitle.text = title
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Items are told apart only by their text, so a changed title counts as a removal plus an
         * insertion rather than an update in place.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
