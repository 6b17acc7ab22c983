/*
 * Binds a search-results section header: the item's model name picks between the foods heading and
 * the other heading, and each heading gets its own vertical padding on the header container. Both
 * branches set the text and the padding, so a recycled holder never keeps the previous header's
 * look.
 */
package kz.ixtario.chocofoodapp.presentation.search

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.SearchableItem
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener

class SearchHeaderHolder(
    itemView: View,
    var context: Context,
    var listener: IViewClickListener,
) : RecyclerView.ViewHolder(itemView) {

    fun bind(searchItem: SearchableItem){
        // Any model other than the foods header falls to the else branch, not only a restaurants
        // header.
        if(searchItem.model == SearchableItem.Model.foodsHeader.name){
            itemView.findViewById<TextView>(R.id.textview_viewholder_search_header_title).text = "Блюда: "
            itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_search_header_basic).setPadding(0, 30, 0, 30)
            itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_search_header_basic).requestLayout()
        }else{
            itemView.findViewById<TextView>(R.id.textview_viewholder_search_header_title).text = "Заведения: "
            itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_search_header_basic).setPadding(0, 0, 0, 15)
            itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_search_header_basic).requestLayout()
        }
    }

}
