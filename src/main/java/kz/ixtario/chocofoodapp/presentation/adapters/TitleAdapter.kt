/*
 * Shows a single title row. The list always holds exactly one string: the constructor adds the
 * initial title, and update swaps it out and refreshes position 0.
 */
package kz.ixtario.chocofoodapp.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderTitleBinding

class TitleAdapter(
    private val title: String = ""
) : RecyclerView.Adapter<TitleAdapter.ViewHolder>() {

    private val list = arrayListOf<String>()

    init {
        list.add(title)
    }

    fun update(title: String) {
        list.clear()
        list.add(title)
        // Only the one existing row is rebound; the item count stays the same.
        notifyItemChanged(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ViewholderTitleBinding.bind(parent.inflateBinding(R.layout.viewholder_title)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * The count is fixed at 1 because init and update both leave exactly one entry in the list.
     */
    override fun getItemCount(): Int = 1

    inner class ViewHolder(val binding: ViewholderTitleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The empty-string fallback guards against an empty list, which the shown code never
            // produces.
            binding.tvTitle.text=list.firstOrNull()?:""
        }
    }

}
