/*
 * Shows a list of address suggestions. Each holder is built with the context and the click
 * listener, and bind gives it the suggestion at its position.
 */
package kz.ixtario.chocofoodapp.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.YandexSuggestAddressItem
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener
import kz.ixtario.chocofoodapp.presentation.viewholders.SuggestAddressHolder

/**
 * The address search's suggestions, one row each; a row's click goes to the listener with its
 * position in the same list.
 */
class SuggestListAdapter(
    private val addresses: List<YandexSuggestAddressItem>,
    private val context: Context,
    private val listener: IViewClickListener
) : RecyclerView.Adapter<SuggestAddressHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SuggestAddressHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.viewholder_address_suggest, parent, false), context, listener
    )

    override fun onBindViewHolder(holder: SuggestAddressHolder, position: Int) = holder.bind(addresses[position])

    /**
     * The count is the list's current size, read on every call.
     */
    override fun getItemCount() = addresses.size
}
