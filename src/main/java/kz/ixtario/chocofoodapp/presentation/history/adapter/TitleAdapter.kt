/*
 * Shows a single header row whose text comes from the string resource id passed to the
 * constructor. The id is wrapped in a one-element list, and that list drives both the item count
 * and binding.
 */
package kz.ixtario.chocofoodapp.presentation.history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R

class TitleAdapter(val title: Int) : RecyclerView.Adapter<TitleAdapter.TitleViewHolder>() {

    /**
     * The one-element list makes getItemCount always return 1, so position 0 is the only index
     * ever bound.
     */
    val list = listOf(title)

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textViewTitle: TextView = itemView.findViewById(R.id.titleOrders)

        fun bind(title: Int) {
            // The title is a string resource id, resolved against the view's context at bind time.
            textViewTitle.text = itemView.context.getString(title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.title_view, parent, false)
        return TitleViewHolder(view)
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
