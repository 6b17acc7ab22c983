/*
 * Shows one address suggestion as a single text line and reports taps on it through
 * IViewClickListener. Bind sets the text and registers the holder itself as the click handler of
 * that text view.
 */
package kz.ixtario.chocofoodapp.presentation.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.YandexSuggestAddressItem
import kz.ixtario.chocofoodapp.presentation.adapters.SuggestListAdapter
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener

class SuggestAddressHolder(
        itemView: View,
        var context: Context,
        var listener: IViewClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    fun bind(address: YandexSuggestAddressItem?) {
        initializeData(address)
        initializeListeners()
    }

    fun initializeData(address: YandexSuggestAddressItem?) {
        // The description comes before the name, separated by one space.
        val addressText = address?.desc + " " + address?.name

        itemView.findViewById<TextView>(R.id.textview_viewholder_address_suggest_address).text = addressText
    }

    fun initializeListeners() {
        itemView.findViewById<TextView>(R.id.textview_viewholder_address_suggest_address).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The tag marks the click as coming from the suggestion list, using the string form of
        // SuggestListAdapter's class, before the view and adapter position go to the listener.
        v?.tag = SuggestListAdapter::class.java.toString()
        listener.onViewClicked(v, adapterPosition)
    }

}
