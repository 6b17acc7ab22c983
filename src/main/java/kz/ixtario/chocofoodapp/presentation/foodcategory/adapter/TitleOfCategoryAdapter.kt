/*
 * Renders a section heading row inside a delegate-based RecyclerView adapter, for TitleOfCategory
 * models only. createViewHolder inflates the heading layout, and bindViewHolder ignores payloads,
 * so the whole row is rebound each time. When the model has an all-items button, a click first
 * runs the adapter-wide onClick, then logs an analytics event, then runs the model's own
 * directToAllListener.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderTitleOfCategoryBinding
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.TitleOfCategory
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

class TitleOfCategoryAdapter(
    private val onClick: () -> Unit
) : DelegateAdapter<TitleOfCategory, TitleOfCategoryAdapter.TitleOfCategoryViewHolder>(TitleOfCategory::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TitleOfCategoryViewHolder(ViewholderTitleOfCategoryBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun bindViewHolder(model: TitleOfCategory, viewHolder: TitleOfCategoryViewHolder,payloads: List<DelegateAdapterItem.Payloadable>) {
        viewHolder.bind(model)
    }

    inner class TitleOfCategoryViewHolder(
        private val binding: ViewholderTitleOfCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TitleOfCategory) {
            with(binding) {
                linkToAllContent.setVisible(item.hasAllBtn)

                // A string resource id, when present, takes priority over the plain title text.
                titleOfCategory.text = if (item.titleId != null) root.context.getString(item.titleId) else item.title

                // With hasAllBtn false, the link is hidden and no listener is attached here.
                if (item.hasAllBtn) {
                    linkToAllContent.setOnClickListener {
                        onClick()

                        // The position is read when the click happens, so it reflects the row's
                        // place in the adapter at that moment.
                        AnalyticsEventsHelper.logEvent("collection_all",
                            bundleOf(
                                "collection_name" to item.title,
                                "position" to bindingAdapterPosition
                            )
                        )

                        item.directToAllListener.invoke()
                    }
                }
            }
        }
    }
}
