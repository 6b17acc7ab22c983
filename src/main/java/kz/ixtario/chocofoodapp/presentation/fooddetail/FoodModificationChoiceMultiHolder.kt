/*
 * Shows one choice row inside an expandable group of modifications, where several choices may be
 * picked and each carries a count. bindModificationChoice stores the choice and then runs the
 * initialize steps in a fixed order: texts, checkbox and count controls, background, count text,
 * enabled state and colours, fonts, and finally listeners. The enabled state compares this
 * choice's minimum and its group's total count against that group's maxOfChoices. The total is
 * summed from groups at parentAdapterPosition, so groups must be indexed the same way as the
 * parent positions. Clicks on the checkbox and on the plus and minus buttons all reach
 * IFoodMultiModificationListener with the parent and child positions.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail

import android.content.Context
import android.graphics.Typeface
import android.view.View

import androidx.core.content.ContextCompat

import com.bignerdranch.expandablerecyclerview.ChildViewHolder

import kotlinx.android.synthetic.main.viewholder_supplement_child_multi.view.*

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.Modification
import kz.ixtario.chocofoodapp.presentation.helpers.typeface.TypefaceHelper

class FoodModificationChoiceMultiHolder(val context: Context,
                                        val modificationMultiListener: IFoodMultiModificationListener, val groups: List<Modification>
                                        , itemView: View) : ChildViewHolder<Modification.ModificationChoice>(itemView), View.OnClickListener {
    /**
     * Set by bindModificationChoice and read by every initialize method, so those methods show
     * null data if they are called before a bind.
     */
    var modificationChoice: Modification.ModificationChoice? = null

    override fun onClick(view: View) {
        if (parentAdapterPosition >= 0)
            // A null choice is replaced by a default-constructed ModificationChoice, so the
            // listener never receives null.
            modificationMultiListener.onMultiModificationClicked(view, parentAdapterPosition, childAdapterPosition, modificationChoice
                    ?: Modification.ModificationChoice()
            )
    }

    fun bindModificationChoice(modificationChoice: Modification.ModificationChoice) {
        this.modificationChoice = modificationChoice
        initializeBasicData()
        initializeCountLayout()
        initializeBackground()
        initializeSelectedCount()
        initiateCheckSelectionEnabled()
        initializeFonts()
        // Runs on every bind, but setOnClickListener replaces the previous listener, so the
        // listeners do not pile up.
        initializeListeners()
    }

    /**
     * Method initializes all basic data about modification choice
     *
     */
    fun initializeBasicData() {
        itemView.textview_viewholder_supplement_child_multi_title.text = modificationChoice?.title
        itemView.textview_viewholder_supplement_child_multi_price.text = context.getString(R.string.text_format_price, modificationChoice?.price)
    }

    /**
     * Method initializes all fonts for current {@link FoodModificationChoiceMultiHolder}
     *
     */
    fun initializeFonts() {
        itemView.textview_viewholder_supplement_child_multi_title.typeface = TypefaceHelper.getAvenirRegular(context)
        itemView.textview_viewholder_supplement_child_multi_price.typeface = TypefaceHelper.getAvenirRegular(context)
        itemView.textview_viewholder_supplement_child_multi_amount_const.setTypeface(null, Typeface.ITALIC)
    }

    /**
     * Method initializes all buttons listeners
     *
     */
    fun initializeListeners() {
        itemView.checkbox_viewholder_supplement_child_multi.setOnClickListener(this)
        itemView.imagebutton_viewholder_supplement_child_multi_decrease.setOnClickListener(this)
        itemView.imagebutton_viewholder_supplement_child_multi_increase.setOnClickListener(this)
    }

    /**
     * Method manages visibility of {@link ImageButton} for increasing or decreasing
     * selected {@link Modification.ModificationChoice} count in modifications
     *
     */
    fun initializeCountLayout() {
        // The checkbox is checked whenever count is above zero; a null choice counts as zero.
        itemView.checkbox_viewholder_supplement_child_multi.isChecked = (modificationChoice?.count
                ?: 0) > 0

        // The count controls show only for a selected choice whose maxOfChoices is not 1. For
        // example, count 2 with max 3 shows them, while count 1 with max 1 hides them.
        val isVisible = (modificationChoice?.count
                ?: 0) > 0 && (modificationChoice?.maxOfChoices != 1)
        itemView.linearlayout_viewholder_supplement_child_multi_count.visibility =
                if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Method initializes selected modification amount for its children
     *
     */
    fun initializeSelectedCount() {
        // A null choice shows the text "null", because toString is called on a nullable Int.
        itemView.textview_viewholder_supplement_child_multi_count.text = modificationChoice?.count.toString()
    }

    /**
     * Method resets background for basic layout
     *
     */
    fun initializeBackground() {
        // Uses the same condition as the count controls' visibility, so the rounded background and
        // the plus and minus controls appear together.
        if ((modificationChoice?.count ?: 0) > 0 && modificationChoice?.maxOfChoices != 1)
            itemView.relativelayout_viewholder_supplement_child_multi_basic.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_white_button)
        else
            itemView.relativelayout_viewholder_supplement_child_multi_basic.background = null
    }

    /**
     * Method initializes childviewholder changes its color according to selected {@link Modification.ModificationChoice} count
     *
     */
    fun initiateCheckSelectionEnabled() {
        // True only when this choice's count is exactly 0; a null choice gives false.
        val _cntZEROwithArrayIsNotFullSupplement = modificationChoice?.count == 0
        // Total count already selected across all choices in this choice's group.
        val resultSelectedGroupAmount = initializeGroupSupplementCount(parentAdapterPosition)
        val _cntOneOrMore = (modificationChoice?.count)
        val minimumSelected = modificationChoice?.minOfChoices ?: 0
        val MaxInGroup = groups[parentAdapterPosition].maxOfChoices
        // Disables an unselected choice when selecting it would pass the group maximum: either its
        // minimum plus the group total is above the maximum, or, with a minimum of 0, one more
        // unit would be. For example, with max 3, total 3, count 0 and min 0, 3 + 1 > 3, so the
        // choice is disabled.
        if (((minimumSelected + resultSelectedGroupAmount > MaxInGroup)
                        && _cntZEROwithArrayIsNotFullSupplement)
                || (minimumSelected == 0 && resultSelectedGroupAmount + 1 > MaxInGroup
                        && _cntZEROwithArrayIsNotFullSupplement)) {

            itemView.checkbox_viewholder_supplement_child_multi.isEnabled = false
            itemView.textview_viewholder_supplement_child_multi_title.setTextColor(ContextCompat.getColor(context, R.color.choco_color27))
            itemView.textview_viewholder_supplement_child_multi_price.setTextColor(ContextCompat.getColor(context, R.color.choco_color27))
        } else if ((resultSelectedGroupAmount + 1 <= MaxInGroup) || !_cntZEROwithArrayIsNotFullSupplement) {
            itemView.checkbox_viewholder_supplement_child_multi.isEnabled = true
            itemView.textview_viewholder_supplement_child_multi_title.setTextColor(ContextCompat.getColor(context, R.color.choco_color31))
            itemView.textview_viewholder_supplement_child_multi_price.setTextColor(ContextCompat.getColor(context, R.color.choco_color31))
        }

        // The plus button is greyed when the group total has reached its maximum, or when the
        // choice has a nonzero minimum and its own count has reached the choice's maxOfChoices.
        // For example, a group with max 3 and total 3 greys it whatever this choice holds.
        if ((minimumSelected != 0 && _cntOneOrMore ?: 0 >= (modificationChoice?.maxOfChoices ?: 0))
                || (resultSelectedGroupAmount
                        >= MaxInGroup)
        )
            itemView.imagebutton_viewholder_supplement_child_multi_increase.setColorFilter(ContextCompat.getColor(context,
                    R.color.choco_color9), android.graphics.PorterDuff.Mode.SRC_IN)
        else
            itemView.imagebutton_viewholder_supplement_child_multi_increase.setColorFilter(ContextCompat.getColor(context,
                    R.color.color_rating_bar_activated), android.graphics.PorterDuff.Mode.SRC_IN)
    }

    /**
     * Method counts total modification selected choices
     * used in this modification group
     *
     */
    fun initializeGroupSupplementCount(modificationPosition: Int): Int {
        // Sums the count of every choice in the group at the given position. For example, counts
        // 1, 0 and 2 give 3, and an empty group gives 0.
        var count = 0
        for (mods in groups[modificationPosition].modificationChoices)
            count += mods.count
        return count
    }
}
