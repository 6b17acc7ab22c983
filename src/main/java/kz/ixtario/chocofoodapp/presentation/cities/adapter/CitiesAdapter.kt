/*
 * Shows cities as rows with a radio-style icon and keeps at most one selection, stored as the
 * city's title. ListAdapter compares submitted lists through DiffCallback. Each view holder shows
 * the title and picks the selected or default icon by comparing that title with selectedItem. A
 * click redraws the previous and the new selected rows, then reports the clicked position to the
 * listener.
 */
package kz.ixtario.chocofoodapp.presentation.cities.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.ViewholderCitiesBinding
import kz.ixtario.chocofoodapp.domain.models.CityItem

/**
 * listener receives the adapter position of the clicked row, not the CityItem itself.
 */
class CitiesAdapter(private val listener: (Int) -> Unit
) : ListAdapter<CityItem, CitiesAdapter.CitiViewHolder>(DiffCallback()) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    private var recyclerView: RecyclerView? = null
    /**
     * Holds the title of the selected city, and an empty string means nothing is selected yet.
     * Rows are matched by exact title, so two cities with the same title would both show as
     * selected.
     */
    private var selectedItem: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CitiViewHolder =
        CitiViewHolder(
            ViewholderCitiesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: CitiViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    fun checkSelectedCity(cityItem: CityItem?) {
        if (cityItem == null) return

        currentList.forEachIndexed { index, item ->
            if (item.title.trim().equals(cityItem.title.trim(), true)) {
                return
            }
        }
    }


    inner class CitiViewHolder(private val binding: ViewholderCitiesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // A holder that is no longer tied to an adapter position reports NO_POSITION, so
                // its clicks are ignored.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                // Redraw the previously selected row, then select and redraw the clicked one
                val prevSelectedPosition =
                    currentList.indexOfFirst { it.title == selectedItem }
                notifyItemChanged(prevSelectedPosition)
                // getOrNull and orEmpty leave selectedItem empty instead of throwing if the
                // position is beyond currentList.
                selectedItem = currentList.getOrNull(absoluteAdapterPosition)?.title.orEmpty()
                notifyItemChanged(absoluteAdapterPosition)
                listener(absoluteAdapterPosition)
            }
        }

        fun bind(item: CityItem) = with(binding) {
            tvCity.text = item.title
            if (selectedItem == item.title) {
                rbSelection.setImageResource(R.drawable.ic_radio_select)
            } else {
                rbSelection.setImageResource(R.drawable.ic_radio_select_default)
            }
        }
    }

    /**
     * Returns true once a row whose title is not empty has been clicked.
     */
    fun hasClicked(): Boolean = selectedItem.isNotEmpty()

    companion object : Tagger()
    /**
     * Two items are the same city when their pk values match. A row is rebound only when the two
     * items' hashCode values differ.
     */
    class DiffCallback : DiffUtil.ItemCallback<CityItem>() {
        override fun areItemsTheSame(oldItem: CityItem, newItem: CityItem) =
            oldItem.pk == newItem.pk

        override fun areContentsTheSame(oldItem: CityItem, newItem: CityItem) =
            oldItem.hashCode() == newItem.hashCode()
    }

}
