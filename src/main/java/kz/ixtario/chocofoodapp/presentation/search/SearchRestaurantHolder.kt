/*
 * Binds one restaurant row in the search results. The row shows the name with each
 * case-insensitive match of the current query tinted, a star rating scaled from a percentage, and
 * dimmed views when the restaurant is not active or has no delivery. The query lives in a mutable
 * field that colorText reads during bind, so initializeSearchQuery must run before bind for the
 * highlighting to match. Clicks on the row's container go to the listener with the holder's
 * adapter position.
 */
package kz.ixtario.chocofoodapp.presentation.search

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale
import java.util.regex.Pattern

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.SearchableItem
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener

class SearchRestaurantHolder(
    itemView: View,
    var context: Context,
    var listener: IViewClickListener
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * Empty until initializeSearchQuery is called, and read by colorText on every bind.
     */
    var searchQuery = ""

    fun initializeSearchQuery(searchQuery: String){
        this.searchQuery = searchQuery
    }

    fun bind(searchItem: SearchableItem){
        initializeData(searchItem)
        initializeListeners()
    }

    fun initializeData(searchItem: SearchableItem){
        itemView.findViewById<TextView>(R.id.textview_viewholder_search_restaurants_name).text = colorText(searchItem.restaurantTitle, searchQuery)
        // Maps a 0–100 score to five stars: a rating of 80 gives 80 * 5 / 100 = 4.0.
        itemView.findViewById<AppCompatRatingBar>(R.id.ratingbar_viewholder_search_restaurants).rating = searchItem.restaurantRating * 5 / 100f
        // Alpha is written in both branches because the holder is recycled and must not keep a
        // dimmed state from another row.
        if(initiateCheckSearchedItemStatus(searchItem) == true){
            itemView.findViewById<AppCompatRatingBar>(R.id.ratingbar_viewholder_search_restaurants).alpha = 1f
            itemView.findViewById<TextView>(R.id.textview_viewholder_search_restaurants_name).alpha = 1f
        }else{
            itemView.findViewById<AppCompatRatingBar>(R.id.ratingbar_viewholder_search_restaurants).alpha = 0.3f
            itemView.findViewById<TextView>(R.id.textview_viewholder_search_restaurants_name).alpha = 0.3f
        }
    }

    fun initializeListeners(){
        itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_search_restaurants_basic).setOnClickListener(this)
    }

    private fun colorText(text: String, searchQuery: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        // The query is quoted so characters such as dots or brackets match literally. Both sides
        // are lowercased with the root locale for case-insensitive matching, so for the query "pi"
        // and the name "Pizza Pie" the spans cover 0–2 and 6–8.
        val pattern = Pattern.compile(Pattern.quote(searchQuery.lowercase(Locale.ROOT)))
        val matcher = pattern.matcher(text.lowercase(Locale.ROOT))
        while (matcher.find()) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_rating_bar_activated)),
                matcher.start(), matcher.end(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannable
    }

    private fun initiateCheckSearchedItemStatus(searchedItem: SearchableItem):Boolean{
        return searchedItem.restaurantState == Restaurant.State.active.name && searchedItem.isDeliveryAvailable
    }

    override fun onClick(view: View) {
        listener.onViewClicked(view, adapterPosition)
    }

}
