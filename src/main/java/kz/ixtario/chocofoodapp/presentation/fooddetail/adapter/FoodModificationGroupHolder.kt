/*
 * Binds the header row of an expandable modification group and shows the group's title. Expanding
 * and collapsing its child choice rows is left to the ParentViewHolder base class.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail.adapter

import com.bignerdranch.expandablerecyclerview.ParentViewHolder
import kz.ixtario.chocofoodapp.databinding.ViewholderSupplementGroupBinding
import kz.ixtario.chocofoodapp.domain.models.Modification

class FoodModificationGroupHolder(private val binding : ViewholderSupplementGroupBinding)
    : ParentViewHolder<Modification, Modification.ModificationChoice>(binding.root) {

    /**
     * Only the title is shown here, and none of the group's other fields reach this row.
     */
    fun bindModificationGroup(supplementGroup: Modification) {
        initializeTitle(supplementGroup)
    }

    fun initializeTitle(supplementGroup: Modification) {
        binding.textviewViewholderSupplementGroupTitle.text = supplementGroup.title
    }
}
