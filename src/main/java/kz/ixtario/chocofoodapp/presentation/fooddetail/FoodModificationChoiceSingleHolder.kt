/*
 * Binds one choice of a single-choice modification group to a row with a radio button, a title and
 * a price, and passes taps on the row to an IFoodSingleModificationListener.
 * bindModificationChoice stores the choice and then detaches the row's click listener. It sets the
 * fonts, the check state and the texts, and then attaches the holder itself as the row's click
 * handler. The radio button only mirrors the choice's count; a tap does not change it here, so the
 * listener's caller must update the data and rebind.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton

import com.bignerdranch.expandablerecyclerview.ChildViewHolder

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.Modification
import kz.ixtario.chocofoodapp.presentation.helpers.typeface.TypefaceHelper

class FoodModificationChoiceSingleHolder(context: Context, foodSingleListener: IFoodSingleModificationListener, itemView: View) : ChildViewHolder<Modification.ModificationChoice>(itemView), View.OnClickListener {

    var foodSingleListener: IFoodSingleModificationListener = foodSingleListener
    /**
     * Null until the first bind; onClick then sends a default-constructed choice instead.
     */
    var modificationChoice: Modification.ModificationChoice? = null
    var context: Context = context

    /**
     * Each of the later steps reads the stored choice, so it is assigned first, and the click
     * listener is only reattached after the row has been refilled.
     */
    fun bindModificationChoice(modificationChoice: Modification.ModificationChoice) {
        this.modificationChoice = modificationChoice
        initiateClearListeners()
        initializeFonts()
        initializeSupplementSelection()
        initializeSupplementData()
        initializeListeners()
    }

    /**
     * The button is checked when count is above zero, so a count of 1 shows checked and 0 or a
     * null choice shows unchecked.
     */
    fun initializeSupplementSelection() {
        (itemView.findViewById<View>(R.id.radiobutton_viewholder_supplement_child_single) as AppCompatRadioButton).isChecked = (modificationChoice?.count ?: 0) > 0
    }

    fun initializeSupplementData() {
        (itemView.findViewById<View>(R.id.textview_viewholder_supplement_child_single_title) as TextView).text = modificationChoice?.title
        (itemView.findViewById<View>(R.id.textview_viewholder_supplement_child_single_price) as TextView).text = context.getString(R.string.text_format_price, modificationChoice?.price)
    }

    fun initializeFonts() {
        (itemView.findViewById<View>(R.id.textview_viewholder_supplement_child_single_title) as TextView).typeface = TypefaceHelper.getAvenirRegular(context)
        (itemView.findViewById<View>(R.id.textview_viewholder_supplement_child_single_price) as TextView).typeface = TypefaceHelper.getAvenirRegular(context)
    }

    fun initiateClearListeners() {
        (itemView.findViewById<View>(R.id.relativelayout_viewholder_supplement_child_single_basic) as RelativeLayout).setOnClickListener(null)
    }

    fun initializeListeners() {
        (itemView.findViewById<View>(R.id.relativelayout_viewholder_supplement_child_single_basic) as RelativeLayout).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // A negative parent position means the holder is not tied to a list row, so the tap is
        // dropped.
        if (parentAdapterPosition >= 0)
            foodSingleListener.onSingleModificationClicked(view, parentAdapterPosition, childAdapterPosition, if (modificationChoice != null) modificationChoice as Modification.ModificationChoice else Modification.ModificationChoice())
    }
}
