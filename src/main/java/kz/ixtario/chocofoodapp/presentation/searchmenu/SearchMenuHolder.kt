/*
 * Binds one food row in the menu search results, showing either the matched dish title or its
 * ingredients. The query is highlighted in the main line, and a secondary line gives context. The
 * query is fixed at construction, so a new search needs new holders or a direct write to
 * searchQuery. Clicks on the row container reach the listener with the holder's adapter position.
 */
package kz.ixtario.chocofoodapp.presentation.searchmenu

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale
import java.util.regex.Pattern

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.SearchableFood
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener

class SearchMenuHolder(
    itemView: View,
    var context: Context,
    var searchedFoodListener: IViewClickListener,
    var searchQuery: String
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    fun bind(searchableFood: SearchableFood){
        initializeListeners()
        // A dish with a title and no ingredients shows the title over its parent title. Any
        // ingredients text takes the main line with the dish title below it. If both are empty,
        // neither branch runs and the views are left untouched.
        if(searchableFood.title.isNotEmpty() && searchableFood.ingredients.isEmpty()){
            updateTexts(searchableFood.title, searchableFood.parentTitle)
        }else if(searchableFood.ingredients.isNotEmpty()){
            updateTexts(searchableFood.ingredients, searchableFood.title)
        }
    }

    fun initializeListeners(){
        itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_searched_food_basic).setOnClickListener(this)
    }

    fun updateTexts(title: String?, category: String?){
        itemView.findViewById<TextView>(R.id.textview_viewholder_searched_food_title).text = colorText(title, searchQuery)
        itemView.findViewById<TextView>(R.id.textview_viewholder_searched_food_category).text = category
    }

    /**
     * Highlights matches the same way as the restaurant row, but lowercases with the default
     * locale. The text must not be null, because the non-null assertion throws on it.
     */
    fun colorText(text: String?, query: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        val pattern = Pattern.compile(Pattern.quote(query.lowercase(Locale.getDefault())))
        val matcher = pattern.matcher(text!!.lowercase(Locale.getDefault()))
        while (matcher.find()) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_rating_bar_activated)),
                matcher.start(), matcher.end(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannable
    }

    override fun onClick(view: View?) {
        // Only the row container is registered, but the id check still ignores any other view
        // passed in.
        when(view?.id){
            R.id.relativelayout_viewholder_searched_food_basic -> {
                searchedFoodListener.onViewClicked(view, adapterPosition)
            }
        }
    }

}
