/*
 * Fills a modification group header with its title in upper case and a "selected / max" counter.
 * The counter is the sum of count over all of the group's choices, so counts 1, 0 and 2 with
 * maxOfChoices 3 show "3 / 3". Nothing is cached, so both values are recomputed on every bind.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail

import android.content.Context
import android.view.View
import android.widget.TextView

import com.bignerdranch.expandablerecyclerview.ParentViewHolder

import java.util.Locale

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.Modification

class FoodModificationGroupHolder(itemView: View, context: Context) : ParentViewHolder<Modification, Modification.ModificationChoice>(itemView) {

    var context: Context = context

    fun bindModificationGroup(supplementGroup: Modification) {
        initializeTitle(supplementGroup)
        initializeSelectedCount(supplementGroup)
    }

    fun initializeSelectedCount(supplementGroup: Modification) {
        var selectedCount = 0
        for (supplementChoice in supplementGroup.modificationChoices)
            selectedCount += supplementChoice.count
        (itemView.findViewById<View>(R.id.textview_viewholder_supplement_group_limit) as TextView).text = "" + selectedCount + " / " + supplementGroup.maxOfChoices
    }

    fun initializeTitle(supplementGroup: Modification) {
        (itemView.findViewById<View>(R.id.textview_viewholder_supplement_group_title) as TextView).text = supplementGroup.title.toUpperCase(Locale.CANADA)
    }
}
