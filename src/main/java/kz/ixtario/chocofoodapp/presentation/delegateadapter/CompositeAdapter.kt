/*
 * Shows a RecyclerView list of mixed item types by passing each row to a registered delegate. The
 * Builder numbers delegates from zero in the order they are added, and those numbers serve as view
 * types. getItemViewType matches an item to a delegate, onCreateViewHolder looks that delegate up
 * by type, and binding recomputes the type before handing the delegate the item and its payloads.
 */
package kz.ixtario.chocofoodapp.presentation.delegateadapter

import android.util.SparseArray
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class CompositeAdapter(
    private val delegates: SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>

) : ListAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>(DelegateAdapterItemDiffCallback()) {

    /**
     * Scans in key order and takes the first delegate whose modelClass equals the item's exact
     * runtime class, so a subclass of a registered model does not match. If delegates A and then B
     * were added, an item of B's class yields 1. If nothing matches, the value stays -1 and a
     * NullPointerException is thrown.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = -1

        safeLoop@ for (i in 0 until delegates.size()) {
            val delegateAdapter = delegates[i]
            if (delegateAdapter.modelClass == getItem(position)::class.java) {
                viewType = delegates.keyAt(i)
                break@safeLoop
            }
        }

        if (viewType == -1) {
            throw NullPointerException("Can not get viewType for position $position")
        }

        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegates[viewType].createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val adapter = delegates[getItemViewType(position)]

        // Each payload is cast to Payloadable, so any other payload object throws a
        // ClassCastException.
        val payloadablesList = payloads.map { it as DelegateAdapterItem.Payloadable }
        val listPayloadables = if (payloadablesList.isEmpty()) {
            null
        } else {
            payloadablesList
        }

        // bindViewHolder returns Unit, so the elvis branch fires only when no delegate is stored
        // under that type. An empty payload list reaches the delegate as an empty list.
        adapter?.bindViewHolder(
            getItem(position),
            holder,
            listPayloadables ?: mutableListOf()
        )
            ?: throw NullPointerException("can not find adapter for position $position")
    }

    class Builder {
        private var count: Int = 0
        private val delegates: SparseArray<DelegateAdapter<DelegateAdapterItem,
                RecyclerView.ViewHolder>>

        init {
            delegates = SparseArray()
        }

        fun add(
            delegate: DelegateAdapter<out DelegateAdapterItem, *>
        ): Builder {
            @Suppress("UNCHECKED_CAST")
            delegates.put(
                count++,
                delegate as DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>?
            )
            return this
        }

        fun build(): CompositeAdapter {
            require(count != 0) { "Register at least one adapter" }
            return CompositeAdapter(delegates)
        }
    }
}
