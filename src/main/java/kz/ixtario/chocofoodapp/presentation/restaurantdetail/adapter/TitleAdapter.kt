/*
 * Delegate that shows a TitleOfRestaurant as a plain section heading without a button, tied to it
 * through TitleOfRestaurant::class.java. createViewHolder inflates the binding, and bindViewHolder
 * copies the title into the binding's text view.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.databinding.ViewholderTitleOfCategoryWithoutBtnBinding
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.model.TitleOfRestaurant

class TitleAdapter :
    DelegateAdapter<TitleOfRestaurant, TitleAdapter.TitleViewHolder>(TitleOfRestaurant::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself. The parent is
        // still passed so that layout params are resolved against it.
        return TitleViewHolder(
            ViewholderTitleOfCategoryWithoutBtnBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun bindViewHolder(
        model: TitleOfRestaurant,
        viewHolder: TitleViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }


    /**
     * Because it is an inner class, each TitleViewHolder keeps a reference to its TitleAdapter.
     */
    inner class TitleViewHolder(private val binding: ViewholderTitleOfCategoryWithoutBtnBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TitleOfRestaurant) {
            binding.titleOfCategory.text = item.title
        }
    }
}
