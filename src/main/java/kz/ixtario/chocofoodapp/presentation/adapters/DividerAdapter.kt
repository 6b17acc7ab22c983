/*
 * Supplies exactly one divider row whose layout needs no data, so binding sets nothing.
 */
package kz.ixtario.chocofoodapp.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderDividerBinding

class DividerAdapter: RecyclerView.Adapter<DividerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ViewholderDividerBinding.bind(parent.inflateBinding(R.layout.viewholder_divider))
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * The count is fixed at 1, so this adapter never needs a notify call.
     */
    override fun getItemCount(): Int = 1

    inner class ViewHolder(
        val binding: ViewholderDividerBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Nothing to set here, because the divider view takes everything it shows from its layout.
         */
        fun bind() {

        }
    }
}
