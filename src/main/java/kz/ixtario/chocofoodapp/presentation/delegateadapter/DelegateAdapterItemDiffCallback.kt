/*
 * DiffUtil calls areItemsTheSame first, compares contents only for items that match, and asks for
 * a payload only when the contents differ.
 */
package kz.ixtario.chocofoodapp.presentation.delegateadapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Items are the same when they have the same class and id, and unchanged when their content is
 * equal; a changed item hands its payload to the delegate.
 */
class DelegateAdapterItemDiffCallback : DiffUtil.ItemCallback<DelegateAdapterItem>() {

    /**
     * Comparing the class as well keeps items of different kinds that share an id, such as two
     * models both with id 5, from being matched.
     */
    override fun areItemsTheSame(oldItem: DelegateAdapterItem, newItem: DelegateAdapterItem): Boolean =
        oldItem::class == newItem::class && oldItem.id() == newItem.id()

    /**
     * content() is compared with equals, so it must have value equality, such as a data class, or
     * every rebind counts as a change.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: DelegateAdapterItem, newItem: DelegateAdapterItem): Boolean =
        oldItem.content() == newItem.content()

    override fun getChangePayload(oldItem: DelegateAdapterItem, newItem: DelegateAdapterItem): Any =
        oldItem.payload(newItem)
}
