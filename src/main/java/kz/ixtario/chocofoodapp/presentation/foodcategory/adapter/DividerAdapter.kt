/*
 * Supplies the view holder for DividerAdapterItem rows in a delegate-based list. Each holder
 * inflates the divider layout and pads its root by the adapter's four constructor values,
 * converted with dpToPx. Binding does nothing, so every divider from one adapter looks the same,
 * and only the padding chosen when the adapter is built varies.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.databinding.ViewholderMaterialDividerBinding
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.DividerAdapterItem

class DividerAdapter(
    private val paddingLeft: Int = 0,
    private val paddingRight: Int = 0,
    private val paddingTop: Int = 0,
    private val paddingBottom: Int = 0
) : DelegateAdapter<DividerAdapterItem, DividerAdapter.TitleOfCategoryViewHolder>(
    DividerAdapterItem::class.java
) {

    /**
     * Inflates with attachToRoot false, so the RecyclerView adds the view to the list itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TitleOfCategoryViewHolder(
        ViewholderMaterialDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Nothing is bound per item, because the divider's look is fixed once when the holder is
     * created.
     */
    override fun bindViewHolder(
        model: DividerAdapterItem,
        viewHolder: TitleOfCategoryViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
    }

    /**
     * Declared inner so that its init block can read the adapter's padding fields.
     */
    inner class TitleOfCategoryViewHolder(private val binding: ViewholderMaterialDividerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.run {
                root.setPadding(
                    paddingLeft.dpToPx,
                    paddingTop.dpToPx,
                    paddingRight.dpToPx,
                    paddingBottom.dpToPx
                )
            }
        }
    }
}
