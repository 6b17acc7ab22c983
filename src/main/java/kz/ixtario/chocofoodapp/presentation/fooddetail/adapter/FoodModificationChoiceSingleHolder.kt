/*
 * Shows one choice inside an expandable single-choice modification group as a row with a radio
 * button. On each bind it detaches the row's click listener, sets the radio state from the
 * choice's count, writes the title with its colored price, and then reattaches the listener. Only
 * the row layout receives clicks. Each click is forwarded with the parent and child indices of the
 * row.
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
import kz.ixtario.chocofoodapp.databinding.ViewholderSupplementChildSingleBinding
import kz.ixtario.chocofoodapp.domain.models.Modification
import kz.ixtario.chocofoodapp.presentation.fooddetail.listeners.IFoodSingleModificationListener

class FoodModificationChoiceSingleHolder(private val context: Context, private val foodSingleListener : IFoodSingleModificationListener,
                                         private val binding : ViewholderSupplementChildSingleBinding)
    : ChildViewHolder<Modification.ModificationChoice>(binding.root), View.OnClickListener {

    private var modificationChoice: Modification.ModificationChoice? = null

    fun bindModificationChoice(modificationChoice: Modification.ModificationChoice) {
        this.modificationChoice = modificationChoice

        // The listener stays detached while the row is refreshed and is attached again as the last
        // step of the bind.
        initiateClearListeners()
        initializeSupplementSelection()
        initializeSupplementData()
        initializeListeners()
    }

    private fun initializeSupplementSelection() {
        // The radio button is on only when the bound choice's count is above 0; the null check
        // short-circuits before the assertion.
        binding.radiobuttonViewholderSupplementChildSingle.isChecked = modificationChoice != null && modificationChoice?.count!! > 0
    }

    private fun initializeSupplementData() {
        val priceText = context.getString(R.string.text_format_price_addition, modificationChoice?.price)
        val combinedText = modificationChoice?.title + priceText
        val ss = SpannableString(combinedText)
        // The colored span starts at the first occurrence of the price text, which is normally the
        // suffix appended after the title.
        val index = combinedText.indexOf(priceText)
        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.choco_color9)),
            index, index + priceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.textviewViewholderSupplementChildSingleTitle.text = ss
    }

    private fun initiateClearListeners() {
        binding.relativelayoutViewholderSupplementChildSingleBasic.setOnClickListener(null)
    }

    private fun initializeListeners() {
        // The radio button gets no listener of its own, so selection goes through the listener,
        // which is expected to update counts and rebind.
        binding.relativelayoutViewholderSupplementChildSingleBasic.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Clicks on a row with no current adapter position, reported as negative, are ignored.
        if (this.parentAdapterPosition >= 0) {
            val parentIndex = this.parentAdapterPosition
            val childIndex = this.childAdapterPosition
            foodSingleListener.onSingleModificationClicked(view, parentIndex, childIndex,
                modificationChoice ?: Modification.ModificationChoice())
        }
    }

}
