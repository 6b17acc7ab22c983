/*
 * Adapts a list of Modification groups to an expandable list, with each group as a header row and
 * its choices as child rows. Parents always get view type 12 and a FoodModificationGroupHolder.
 * Children get type 10 or 11 from getChildViewType, based on the group's minOfChoices and
 * maxOfChoices. onCreateChildViewHolder and onBindChildViewHolder both switch on that type, so
 * each holder is cast back to the class it was created as. Taps on child rows go to the single or
 * multi listener passed in the constructor.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bignerdranch.expandablerecyclerview.ChildViewHolder
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.Modification

class FoodModificationsAdapter(context: Context, modificationSingleListener: IFoodSingleModificationListener, modificationMultiListener: IFoodMultiModificationListener, modifications: List<Modification>)
    : ExpandableRecyclerAdapter<Modification, Modification.ModificationChoice, FoodModificationGroupHolder, ChildViewHolder<Modification.ModificationChoice>>(modifications) {

    var context: Context = context
    /**
     * The same list given to the base adapter; getChildViewType indexes it by parent position, and
     * multi-choice holders receive it, with an empty list if it is null.
     */
    var modifications: List<Modification>? = modifications
    var parent: Modification = Modification()
    var modificationSingleListener: IFoodSingleModificationListener = modificationSingleListener
    var modificationMultiListener: IFoodMultiModificationListener = modificationMultiListener

    /**
     * The three type ids must stay distinct, because isParentViewType recognises headers only by
     * the value 12.
     */
    var modificationSingleType = 10
    var modificationMultiType = 11
    var modificationGroupType = 12

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup, viewType: Int): FoodModificationGroupHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.viewholder_supplement_group, parentViewGroup, false)
        return FoodModificationGroupHolder(view, context)
    }

    override fun onBindParentViewHolder(parentViewHolder: FoodModificationGroupHolder, parentPosition: Int, parent: Modification) {
        parentViewHolder.bindModificationGroup(parent)
    }

    override fun onBindChildViewHolder(childViewHolder: ChildViewHolder<Modification.ModificationChoice>, parentPosition: Int, childPosition: Int, child: Modification.ModificationChoice) {
        // The type is recomputed from the same positions used at creation, so each cast matches
        // the holder class that was built for that type.
        when (getChildViewType(parentPosition, childPosition)) {
            modificationSingleType ->
                (childViewHolder as FoodModificationChoiceSingleHolder).bindModificationChoice(child)
            modificationMultiType ->
                (childViewHolder as FoodModificationChoiceMultiHolder).bindModificationChoice(child)
        }
    }

    /**
     * Any type other than 10 builds a multi-choice holder.
     */
    override fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): ChildViewHolder<Modification.ModificationChoice> =
            if (viewType == modificationSingleType)
                FoodModificationChoiceSingleHolder(context, modificationSingleListener, LayoutInflater.from(context).inflate(R.layout.viewholder_supplement_child_single, childViewGroup, false))
            else
                FoodModificationChoiceMultiHolder(context, modificationMultiListener, modifications ?: ArrayList(), LayoutInflater.from(context).inflate(R.layout.viewholder_supplement_child_multi, childViewGroup, false))

    override fun getParentViewType(parentPosition: Int): Int {
        return modificationGroupType
    }

    override fun isParentViewType(viewType: Int): Boolean {
        return viewType == modificationGroupType
    }

    // A group with exactly one required choice is shown as single choice, any other as multi choice
    override fun getChildViewType(parentPosition: Int, childPosition: Int): Int {
        // A group with min 1 and max 1 gives 10, while min 0 and max 1 gives 11. A null list makes
        // both comparisons false, which also gives 11.
        when (modifications?.get(parentPosition)?.minOfChoices == 1 && modifications?.get(parentPosition)?.maxOfChoices == 1) {
            true ->
                return modificationSingleType
            false ->
                return modificationMultiType
        }
    }
}
