/*
 * Header row with a title, an optional all button and its click callback.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.model

import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

data class TitleOfCategory(
    var title: String,
    val hasAllBtn: Boolean,
    val directToAllListener: () -> Unit = {},
    val titleId: Int? = null
): DelegateAdapterItem {
    // Only the title feeds id and content; title is var, so reassigning it changes both values.
    override fun id(): Any {
        return title.hashCode()
    }
    override fun content(): Any {
        return title.hashCode()
    }

}
