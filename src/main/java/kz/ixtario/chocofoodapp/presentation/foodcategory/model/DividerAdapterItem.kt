/*
 * Singleton divider item for the delegate adapter.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.model

import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

object DividerAdapterItem: DelegateAdapterItem {
    /**
     * As an object, its hashCode stays fixed for the process, so id and content are constant and
     * always equal.
     */
    override fun id(): Any {
        return hashCode()
    }

    override fun content(): Any {
        return hashCode()
    }
}
