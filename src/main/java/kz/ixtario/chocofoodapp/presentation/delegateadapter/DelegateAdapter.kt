/*
 * Base class for one row type. CompositeAdapter matches items against modelClass and then calls
 * createViewHolder and bindViewHolder with the model and its payloads. The lifecycle hooks do
 * nothing by default.
 */
package kz.ixtario.chocofoodapp.presentation.delegateadapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class DelegateAdapter<M, VH : RecyclerView.ViewHolder>(
    val modelClass: Class<out M>
) {
    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun bindViewHolder(
        model: M,
        viewHolder: VH,
        payloads: List<DelegateAdapterItem.Payloadable>
    )

    open fun onViewRecycled(viewHolder: VH) {}
    open fun onViewDetachedFromWindow(viewHolder: VH) {}
    open fun onViewAttachedToWindow(viewHolder: VH) {}
}
