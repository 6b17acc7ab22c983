/*
 * Renders one restaurant list that mixes real restaurants with sentinel entries: a
 * ComplexRestaurant whose id is 0 shows the empty view, and one whose id is -1 shows a pagination
 * loader while loaderAdded is true. getItemViewType picks the row type from the id and
 * onCreateViewHolder inflates the matching holder. The initialize and remove methods add or remove
 * sentinels in the caller's list in place.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener

class RestaurantsAdapter(restaurantList: ArrayList<ComplexRestaurant>?, listener: IViewClickListener, context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by initializeRestaurantLoader and cleared by removeLoading; while false, an id -1 entry
     * is drawn as an ordinary restaurant row.
     */
    private var loaderAdded: Boolean? = false

    /**
     * Not copied, so adds and removes here change the caller's list too.
     */
    val restaurantList: ArrayList<ComplexRestaurant>?

    val listener: IViewClickListener

    val context: Context

//    adapter init
    init {
        this.context = context
        this.listener = listener
        this.restaurantList = restaurantList
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == COMPLEX_RESTAURANT) {
            val holder = viewHolder as ComplexRestaurantHolder
            // With a null list getItemCount is 0, so this is never reached with a null list.
            val restaurant = restaurantList?.get(position)!!
            holder.bind(restaurant)
        } else if (getItemViewType(position) == RECYCLERVIEW_LOADER) {
            (viewHolder as RestaurantLoaderHolder).bind()
        } else {
            (viewHolder as RestaurantEmptyHolder).bind()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == RECYCLERVIEW_EMPTY) {
            val view = LayoutInflater
                    .from(viewGroup.context)
                    .inflate(R.layout.viewholder_restaurant_empty, viewGroup, false)
            return RestaurantEmptyHolder(context, listener, view)
        } else if (viewType == RECYCLERVIEW_LOADER) {
            val view = LayoutInflater
                    .from(viewGroup.context)
                    .inflate(R.layout.viewholder_restaurant_loader, viewGroup, false)
            return RestaurantLoaderHolder(context, view)
        } else {
            val view = LayoutInflater
                    .from(viewGroup.context)
                    .inflate(R.layout.viewholder_restaurant_complex, viewGroup, false)
            return ComplexRestaurantHolder(context, listener, view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // For example, id 0 gives RECYCLERVIEW_EMPTY, id -1 with loaderAdded true gives
            // RECYCLERVIEW_LOADER, and any other id gives COMPLEX_RESTAURANT.
            restaurantList?.get(position) != null && restaurantList?.get(position)?.id ==0 -> RECYCLERVIEW_EMPTY
            restaurantList?.get(position) != null && restaurantList?.get(position)?.id == -1 && loaderAdded!! -> RECYCLERVIEW_LOADER
            else -> COMPLEX_RESTAURANT
        }
    }

//    number of restaurants in a recycler view
    override fun getItemCount(): Int = restaurantList?.size ?: 0

    fun getItem(position: Int): ComplexRestaurant? {
        return restaurantList?.get(position)
    }

//    create empty object to show empty view
    fun initializeRestaurantEmpty() {
        this.restaurantList?.add(ComplexRestaurant().also {
            it.id = 0
        })
        notifyItemInserted(0)
    }

//    create empty object to show loader view
    fun initializeRestaurantLoader() {
        // The flag is set first so that the appended entry is classed as a loader row.
        loaderAdded = true
        this.restaurantList?.add(ComplexRestaurant().also {
            it.id = -1
        })
    }

//    remove loader from recycler view
//    it will trigger to remove a loader in a list
    fun removeLoading() {
        loaderAdded = false
        // For example, with 5 items the last index is 4; with a null list the index is 0 and
        // getItem returns null, so nothing is removed.
        val position = (restaurantList?.size ?: 1) - 1
        val item = getItem(position)

        // Removes only a trailing loader sentinel; if the last entry is a restaurant, the list is
        // left as it is.
        if (item?.id == -1) {
            restaurantList?.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    companion object {
        private const val COMPLEX_RESTAURANT = 1
        /**
         * RECYCLERVIEW_EMPTY is 0, the same number as the empty sentinel id, but getItemViewType
         * compares ids and view types separately.
         */
        private const val RECYCLERVIEW_EMPTY = 0
        private const val RECYCLERVIEW_LOADER = 2
    }
}
