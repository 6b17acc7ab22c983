/*
 * Binds the placeholder row that is shown when the restaurant list is empty. Clicking its button
 * forwards the view and the holder's adapter position to the shared IViewClickListener, so the
 * screen's click handler tells this row apart by view id.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import android.content.Context
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener

class RestaurantEmptyHolder(
        var context: Context,
        var listener: IViewClickListener,
        itemView: View)
    : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    fun initializeData() {

    }

//    listener init
    fun initializeListeners() {
        itemView
                .findViewById<Button>(R.id.button_viewholder_restaurant_empty)
                .setOnClickListener(this)
    }

//    bind views
    fun bind() {
        // Sets data before attaching the listener; both are run again each time the row is
        // rebound.
        initializeData()
        initializeListeners()
    }

//    onClick listener
    override fun onClick(view: View) {
        // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no longer bound to an
        // adapter item.
        listener.onViewClicked(view, adapterPosition)
    }
}
