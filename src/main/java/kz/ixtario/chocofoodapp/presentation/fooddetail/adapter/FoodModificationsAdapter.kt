/*
 * Shows an expandable list in which each Modification is a parent row and its ModificationChoice
 * entries are its child rows. Every parent row uses one group holder and one view type. Each child
 * row uses either a single-select or a multi-select holder, chosen from its parent's minimum and
 * maximum choice counts. Tap listeners are passed into the child holders when they are created,
 * and the multi holder also gets the whole modifications list. getChildViewType picks both the
 * holder that onCreateChildViewHolder builds and the cast that onBindChildViewHolder applies, so
 * both methods depend on it.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail.adapter

import android.view.ViewGroup
import com.bignerdranch.expandablerecyclerview.ChildViewHolder
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderSupplementChildMultiBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderSupplementChildSingleBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderSupplementGroupBinding
import kz.ixtario.chocofoodapp.domain.models.Modification
import kz.ixtario.chocofoodapp.presentation.fooddetail.listeners.IFoodMultiModificationListener
import kz.ixtario.chocofoodapp.presentation.fooddetail.listeners.IFoodSingleModificationListener

/**
 * The same modifications list is given to the base adapter as its parents and also kept here, so
 * that a parent position can be used as an index into it directly.
 */
class FoodModificationsAdapter(
        private val modificationSingleListener: IFoodSingleModificationListener,
        private val modificationMultiListener: IFoodMultiModificationListener,
        private val modifications: List<Modification>
) : ExpandableRecyclerAdapter<Modification, Modification.ModificationChoice, FoodModificationGroupHolder, ChildViewHolder<Modification.ModificationChoice>>(modifications) {

    /**
     * The three view types must differ from each other, because the base adapter uses
     * isParentViewType to tell parent rows from child rows.
     */
    companion object {
        private const val MODIFICATION_SINGLE_TYPE = 10
        private const val MODIFICATION_MULTIPLE_TYPE = 11
        private const val MODIFICATION_PARENT_GROUP = 12
    }

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup, viewType: Int): FoodModificationGroupHolder {
        val parentView = parentViewGroup.inflateBinding(R.layout.viewholder_supplement_group)
        val parentViewBinding = ViewholderSupplementGroupBinding.bind(parentView)
        return FoodModificationGroupHolder(parentViewBinding)
    }

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): ChildViewHolder<Modification.ModificationChoice> {
        // viewType here comes from getChildViewType, and any value other than the single type gets
        // the multi-select holder.
        return if (viewType == MODIFICATION_SINGLE_TYPE) {
            val singleLayout = childViewGroup.inflateBinding(R.layout.viewholder_supplement_child_single)
            FoodModificationChoiceSingleHolder(childViewGroup.context, modificationSingleListener,
                    ViewholderSupplementChildSingleBinding.bind(singleLayout))
        } else {
            val multiLayout = childViewGroup.inflateBinding(R.layout.viewholder_supplement_child_multi)
            FoodModificationChoiceMultiHolder(childViewGroup.context, modificationMultiListener,
                    modifications, ViewholderSupplementChildMultiBinding.bind(multiLayout))
        }
    }

    override fun onBindParentViewHolder(parentViewHolder: FoodModificationGroupHolder, parentPosition: Int, parent: Modification) {
        parentViewHolder.bindModificationGroup(parent)
    }

    override fun onBindChildViewHolder(childViewHolder: ChildViewHolder<Modification.ModificationChoice>, parentPosition: Int, childPosition: Int, child: Modification.ModificationChoice) {
        // getChildViewType only returns the single or the multiple type, so every child row
        // matches one branch. Each cast holds because onCreateChildViewHolder built the holder for
        // that same type.
        when (getChildViewType(parentPosition, childPosition)) {
            MODIFICATION_SINGLE_TYPE -> (childViewHolder as FoodModificationChoiceSingleHolder).bindModificationChoice(child)
            MODIFICATION_MULTIPLE_TYPE -> (childViewHolder as FoodModificationChoiceMultiHolder).bindModificationChoice(child)
        }
    }

    /**
     * Only the group type counts as a parent, and every parent row gets that type from
     * getParentViewType.
     */
    override fun isParentViewType(viewType: Int): Boolean {
        return viewType == MODIFICATION_PARENT_GROUP
    }

    override fun getParentViewType(parentPosition: Int): Int {
        return MODIFICATION_PARENT_GROUP
    }

    /**
     * For example, min 1 and max 1 gives the single type (10), while min 0 and max 1, or min 1 and
     * max 3, gives the multiple type (11).
     */
    override fun getChildViewType(parentPosition: Int, childPosition: Int): Int {
        // Exactly one required choice means a single-select group
        return if (modifications[parentPosition].minOfChoices == 1 && modifications[parentPosition].maxOfChoices == 1)
            MODIFICATION_SINGLE_TYPE
        else
            MODIFICATION_MULTIPLE_TYPE
    }
}
