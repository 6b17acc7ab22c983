/*
 * Supplies exactly one clickable tile, used as the "all" entry next to a collection list. The
 * inner ViewHolder applies the optional height and click callback once, when it is created, so
 * onBindViewHolder has nothing to do.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderCollectionAllBinding

class AllCollectionAdapter(
    private val height: Int? = null,
    private var onAllClick: (() -> Unit)? = null
) :
    RecyclerView.Adapter<AllCollectionAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ViewholderCollectionAllBinding) :
        RecyclerView.ViewHolder(binding.root) {
            /**
             * Runs once per holder. A null height keeps the height from the inflated layout, and a
             * null onAllClick makes taps do nothing.
             */
            init {
                if (height != null) {
                    binding.root.layoutParams.height = height
                }
                binding.root.setOnClickListener {
                    onAllClick?.invoke()
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewholderCollectionAllBinding.bind(
                parent.inflateBinding(R.layout.viewholder_collection_all)
            )
        )
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = Unit
}
