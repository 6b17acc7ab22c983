/*
 * Shows one choice inside an expandable multi-choice modification group, with a checkbox, a count
 * and increase/decrease buttons. bindModificationChoice stores the choice first, and each init
 * step then reads that field. They set the title and price, show the count controls only for
 * selected choices, show the count, and enable or disable the checkbox against the group's limit.
 * Then they attach this holder as the click listener. The group limit is checked by summing counts
 * across the shared groups list at the parent position. Clicks on any of the three views go to the
 * listener with parent and child indices.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bignerdranch.expandablerecyclerview.ChildViewHolder
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.ViewholderSupplementChildMultiBinding
import kz.ixtario.chocofoodapp.domain.models.Modification
import kz.ixtario.chocofoodapp.presentation.fooddetail.listeners.IFoodMultiModificationListener

class FoodModificationChoiceMultiHolder(private val context: Context, private val modificationMultiListener : IFoodMultiModificationListener,
                                        private val groups : List<Modification>, private val binding : ViewholderSupplementChildMultiBinding)
    : ChildViewHolder<Modification.ModificationChoice>(binding.root), View.OnClickListener {

    /**
     * Holds the choice from the latest bind and stays null until the first bind.
     */
    var modificationChoice: Modification.ModificationChoice? = null

    fun bindModificationChoice(modificationChoice: Modification.ModificationChoice) {
        this.modificationChoice = modificationChoice

        initializeBasicData()
        initializeCountLayout()
        initializeSelectedCount()
        initiateCheckSelectionEnabled()
        initializeListeners()

    }

    private fun initializeBasicData() {
        val priceText = context.getString(R.string.text_format_price_addition, modificationChoice?.price)
        val combinedText = modificationChoice?.title + priceText

        val ss = SpannableString(combinedText)
        val index = combinedText.indexOf(priceText)
        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.choco_color9)),
            index, index + priceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.textviewViewholderSupplementChildMultiTitle.text = ss
    }

    private fun initializeListeners() {
        binding.checkboxViewholderSupplementChildMulti.setOnClickListener(this)
        binding.imagebuttonViewholderSupplementChildMultiDecrease.setOnClickListener(this)
        binding.imagebuttonViewholderSupplementChildMultiIncrease.setOnClickListener(this)
    }

    private fun initializeCountLayout() {
        // The null check short-circuits before the non-null assertion, so a missing choice simply
        // shows as unchecked.
        binding.checkboxViewholderSupplementChildMulti.isChecked = modificationChoice != null && modificationChoice?.count!! > 0
        binding.linearlayoutViewholderSupplementChildMultiCount.visibility = if (modificationChoice != null && modificationChoice?.count!! > 0) {
            // A selected choice whose maxOfChoices is 1 hides the count controls, since a single
            // unit needs no stepper; any other maximum shows them.
            if (modificationChoice!!.maxOfChoices != 1) View.VISIBLE else View.GONE
        } else View.GONE
    }

    private fun initializeSelectedCount() {
        binding.textviewViewholderSupplementChildMultiCount.text = modificationChoice?.count.toString()
    }

    // An unselected choice is disabled when picking it would exceed the group's maximum
    private fun initiateCheckSelectionEnabled() {
        val isZero = modificationChoice?.count == 0

        // Requires parentAdapterPosition to be a valid index into groups, because both the group
        // total and the group maximum are read from that index.
        val currentGroupCount = initializeGroupSupplementCount(this.parentAdapterPosition)
        val currentSupplementCount = modificationChoice?.count
        val supplementMinCount = modificationChoice?.minOfChoices ?: 0
        val supplementMaxCount = groups[this.parentAdapterPosition].maxOfChoices

        // Applies only to unselected choices that have a minimum. For example, with minOfChoices
        // 2, a group total of 3 and a group maximum of 4, 2 + 3 = 5 > 4, so the checkbox is
        // disabled.
        val itemExceedsMaxCount = (supplementMinCount + currentGroupCount > supplementMaxCount) && isZero
        // For a choice with no minimum, picking it adds one. With a group total of 4 and a maximum
        // of 4, 4 + 1 > 4 disables it, while a total of 3 gives 4 > 4, which is false, so it stays
        // enabled. Selected choices never match either test, so they can always be unchecked.
        val zeroItemExceedsMaxCount = (supplementMinCount == 0) && (currentGroupCount + 1 > supplementMaxCount) && isZero

        if (itemExceedsMaxCount || zeroItemExceedsMaxCount) {
            binding.checkboxViewholderSupplementChildMulti.isEnabled = false
        } else if (!(itemExceedsMaxCount || zeroItemExceedsMaxCount)) {
            binding.checkboxViewholderSupplementChildMulti.isEnabled = true
        }
    }

    /**
     * Sums the counts of every choice in the group, including this one, which adds 0 whenever it
     * is unselected.
     */
    private fun initializeGroupSupplementCount(groupPosition: Int): Int {
        var groupTotal = 0
        for (modification in groups[groupPosition].modificationChoices) {
            groupTotal += modification.count
        }
        return groupTotal
    }

    override fun onClick(view: View) {
        // A negative parent position means the row has no current adapter position, so the click
        // is dropped.
        if (this.parentAdapterPosition >= 0) {
            val parentIndex = this.parentAdapterPosition
            val childIndex = this.childAdapterPosition

            // The clicked view is passed on so the listener can tell the checkbox from the
            // increase and decrease buttons. An empty choice is sent if nothing has been bound
            // yet.
            modificationMultiListener.onMultiModificationClicked(
                view, parentIndex, childIndex, modificationChoice ?: Modification.ModificationChoice())
        }
    }

}
