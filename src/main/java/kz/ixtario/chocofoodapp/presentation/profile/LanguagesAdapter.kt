/*
 * Shows locale languages in a RecyclerView, diffing each new list with DiffCallback so only
 * changed rows rebind. Each view holder gets the click listener when it is created. It reports the
 * tapped row's adapter position, leaving the lookup of the language to the caller.
 */
package kz.ixtario.chocofoodapp.presentation.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderLanguageBinding
import kz.ixtario.chocofoodapp.domain.models.LocaleLanguage

class LanguagesAdapter(private val clickListener:(Int) -> Unit) :
    ListAdapter<LocaleLanguage, LanguagesAdapter.LanguageViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ViewholderLanguageBinding.bind(parent.inflateBinding(R.layout.viewholder_language))
        return LanguageViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class LanguageViewHolder(
        private val binding: ViewholderLanguageBinding,
        private val listener:(Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root){

        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is read at click time, so it reflects moves since the row
                // was bound. It is NO_POSITION (-1) when the row is no longer in the adapter.
                listener(bindingAdapterPosition)
            }
        }

        fun bind(language: LocaleLanguage){
            language.apply {
                binding.primaryLanguageText.text = this.primaryText
                binding.reversedLanguageText.text = this.secondaryText
                binding.icSelector.setVisible(isSelected)
            }
        }

    }

    class DiffCallback: DiffUtil.ItemCallback<LocaleLanguage>(){
        override fun areItemsTheSame(
            oldItem: LocaleLanguage,
            newItem: LocaleLanguage
        ): Boolean {
            // Identity is the title alone, so a language whose texts or selection change keeps its
            // row and is only rebound.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: LocaleLanguage,
            newItem: LocaleLanguage
        ): Boolean {
            // Contents are compared by hashCode: unequal hashes rebind the row, and equal ones
            // skip it.
            return oldItem.hashCode() == newItem.hashCode()
        }

    }

}
