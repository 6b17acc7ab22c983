/*
 * Shows one dish search result: the dish title with each match of the query tinted, the restaurant
 * title below it, and both dimmed unless the restaurant can take the order. The adapter calls
 * initializeSearchQuery and then bind. If the query is not set first, the value from an earlier
 * bind of this recycled holder stays in effect. bind fills in the text and opacity, then attaches
 * this holder as the click handler, which passes the clicked view and the row position to the
 * shared listener.
 */
package kz.ixtario.chocofoodapp.presentation.search

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale
import java.util.regex.Pattern

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.SearchableItem
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener

class SearchDishHolder(itemView: View,
                       var context: Context,
                       var listener: IViewClickListener): RecyclerView.ViewHolder(itemView), View.OnClickListener {

    var searchQuery = ""

    fun initializeSearchQuery(searchQuery: String) {
        this.searchQuery = searchQuery
    }

    fun bind(searchItem: SearchableItem) {
        initializeData(searchItem)
        initializeListeners()
    }

    fun initializeData(searchItem: SearchableItem) {
        itemView.findViewById<TextView>(R.id.textview_viewholder_search_dishes_title).text = colorText(searchItem.foodTitle, searchQuery)
        itemView.findViewById<TextView>(R.id.textview_viewholder_search_dishes_category).text = searchItem.restaurantTitle
        // Both texts stay at full opacity only when the restaurant state equals the active
        // constant's name and delivery is available. Any other combination drops both to 0.3
        // alpha.
        when(initiateCheckSearchedItemStatus(searchItem)) {
            true -> {
                itemView.findViewById<TextView>(R.id.textview_viewholder_search_dishes_category).alpha = 1.0f
                itemView.findViewById<TextView>(R.id.textview_viewholder_search_dishes_title).alpha = 1.0f
            }
            else -> {
                itemView.findViewById<TextView>(R.id.textview_viewholder_search_dishes_category).alpha = 0.3f
                itemView.findViewById<TextView>(R.id.textview_viewholder_search_dishes_title).alpha = 0.3f
            }
        }
    }

    fun initializeListeners() {
        // Replacing the listener on each bind keeps a recycled holder from stacking handlers.
        itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_search_dishes_basic).setOnClickListener(this)
    }

    // Highlights every case-insensitive occurrence of the query in the text
    private fun colorText(text: String, query: String): SpannableStringBuilder {
        val wordToSpan = SpannableStringBuilder(text)
        // Quoting makes the query literal, so characters such as "." or "+" match themselves. Both
        // sides are lowercased, and match positions found in the lowercased text are applied to
        // the original text.
        val pattern = Pattern.compile(Pattern.quote(query.lowercase(Locale.ROOT)))
        val matcher = pattern.matcher(text.lowercase(Locale.ROOT))
        // Matches do not overlap. For "Pizza Pepperoni" and query "PP", the lowercased text
        // matches at 8..10 and tints "pp". Query "aa" against "aaa" tints only the first two
        // letters.
        while (matcher.find()) {
            wordToSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_rating_bar_activated)),
                matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return wordToSpan
    }

    private fun initiateCheckSearchedItemStatus(searchedItem: SearchableItem): Boolean? {
        return searchedItem.restaurantState == Restaurant.State.active.name && searchedItem.isDeliveryAvailable
    }

    override fun onClick(v: View) {
        // adapterPosition can be RecyclerView.NO_POSITION (-1) while an adapter change is pending,
        // so the listener may receive -1.
        this.listener.onViewClicked(v, adapterPosition)
    }
}
