/*
 * Renders a heading row for a TitleOfCollection inside a delegate-based RecyclerView adapter.
 * Padding and divider visibility are fixed for each adapter instance by its constructor flags.
 * Each bind sets the link and divider visibility and the title, preferring a string resource over
 * the collection's own title. A click on the all-items link passes the collection to onClick, logs
 * an analytics event, then calls the model's directToAllListener.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderTitleOfCategoryBinding
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapter
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.foodcategory.model.TitleOfCollection
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

/**
 * onClick defaults to null; with null the link can still be shown, but this adapter attaches no
 * click listener to it.
 */
class TitleOfCollectionAdapter(
    private val onClick: ((Collection) -> Unit)? = null,
    private val addPadding: Boolean = true,
    private val showDivider : Boolean = true
) : DelegateAdapter<TitleOfCollection, TitleOfCollectionAdapter.TitleOfCategoryViewHolder>(TitleOfCollection::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TitleOfCategoryViewHolder(ViewholderTitleOfCategoryBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun bindViewHolder(model: TitleOfCollection, viewHolder: TitleOfCategoryViewHolder,payloads: List<DelegateAdapterItem.Payloadable>) {
        viewHolder.bind(model)
    }

    inner class TitleOfCategoryViewHolder(
        private val binding: ViewholderTitleOfCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Padding depends only on the adapter's flag, so it is applied once when the holder is
         * created, not on every bind: either 16 dp on all four sides or none.
         */
        init {
            with(binding.root) {
                if (addPadding) setPadding(16.dpToPx) else setPadding(0.dpToPx)
            }
        }

        fun bind(item: TitleOfCollection) {
            with(binding) {
                linkToAllContent.setVisible(item.hasAllBtn)
                divider.setVisible(showDivider)

                titleOfCategory.text = if (item.titleId != null) root.context.getString(item.titleId) else item.collection.title

                // Checking onClick here lets Kotlin smart-cast the private val to non-null inside
                // the listener.
                if (item.hasAllBtn && onClick != null) {
                    linkToAllContent.setOnClickListener {
                        onClick.invoke(item.collection)

                        AnalyticsEventsHelper.logEvent("collection_all",
                            bundleOf(
                                "collection_name" to item.collection.title,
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
