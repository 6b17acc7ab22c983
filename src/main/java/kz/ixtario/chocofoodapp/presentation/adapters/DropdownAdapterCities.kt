/*
 * Feeds a dropdown of cities that starts with a built-in no-selection entry, so each position is
 * one higher than the matching index in cities.
 */
package kz.ixtario.chocofoodapp.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.CityItem

class DropdownAdapterCities(
    private val context: Context,
    private val cities: ArrayList<CityItem>): BaseAdapter() {

    /**
     * One extra row for the no-selection entry at position 0, so an empty cities list still gives
     * a count of 1.
     */
    override fun getCount() = cities.size + 1

    override fun getItem(position: Int): Any {
        // Position 0 builds a new CityItem from the no-selection string on every call, while
        // position n returns cities[n - 1]; for example, position 3 gives cities[2].
        return if (position == 0) {
            CityItem("", context.resources.getString(R.string.filter_no_selection))
        }
        else cities[position - 1]
    }

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var rowView = convertView
        val holder: ViewHolder
        // A recycled view carries its ViewHolder in its tag, so findViewById runs only when a row
        // is first inflated.
        if (rowView == null) {
            rowView = LayoutInflater.from(parent?.context)
                .inflate(R.layout.viewholder_dropdown_selection, parent, false)
            holder = ViewHolder()
            holder.textView = rowView.findViewById<View>(R.id.textview_viewholder_dropdown_selection_title) as TextView
            rowView.tag = holder
        }
        else {
            holder = rowView.tag as ViewHolder
        }
        val city = getItem(position) as CityItem
        holder.textView?.text = city.title
        return rowView!!
    }

    private inner class ViewHolder {
        var textView: TextView? = null
    }
}
