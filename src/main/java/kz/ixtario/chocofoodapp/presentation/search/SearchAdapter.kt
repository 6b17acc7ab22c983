/*
 * Shows search results in a RecyclerView as three kinds of row: restaurants, dishes, and a header
 * row for any other model. getItemViewType turns each item's model string into code 0, 1 or 2.
 * onCreateViewHolder inflates the layout for that code, and onBindViewHolder casts the holder back
 * using the same code, so these three mappings must stay in step. The current query is handed to
 * restaurant and dish holders on every bind.
 */
package kz.ixtario.chocofoodapp.presentation.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.SearchableItem
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener

class SearchAdapter(var context: Context,
                    var searchList: ArrayList<SearchableItem>,
                    var listener: IViewClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only restaurant and dish rows read this. Because it is lateinit, binding one of those rows
     * before initializeFilterQuery has run throws.
     */
    lateinit var searchQuery: String

    fun initializeFilterQuery(query: String) {
        this.searchQuery = query
        // Rebinds every row so that each visible holder receives the new query.
        this.notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val model = searchList[position].model
        return when {
            // Compares against enum constant names, so a model of "foods" gives 1. Any unknown or
            // differently cased string becomes a header row.
            model == SearchableItem.Model.restaurants.name -> 0
            model == SearchableItem.Model.foods.name -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_search_restaurant, parent, false)
                return SearchRestaurantHolder(view, context, listener)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_search_dishes, parent, false)
                return SearchDishHolder(view, context, listener)
            }
        }
        // Any code other than 0 or 1 ends up here, matching the else branch of getItemViewType.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_search_title, parent, false)
        return SearchHeaderHolder(view, context, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType) {
            0 -> {
                // This cast holds only because onCreateViewHolder built this holder type for code
                // 0.
                val restaurantHolder = holder as SearchRestaurantHolder
                restaurantHolder.initializeSearchQuery(searchQuery)
                restaurantHolder.bind(searchList[position])
            }
            1 -> {
                val foodHolder = holder as SearchDishHolder
                foodHolder.initializeSearchQuery(searchQuery)
                foodHolder.bind(searchList[position])
            }
            2 -> {
                val headerHolder = holder as SearchHeaderHolder
                headerHolder.bind(searchList[position])
            }
        }
    }

    override fun getItemCount(): Int = searchList.count()
}
