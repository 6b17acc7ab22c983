package kz.ixtario.chocofoodapp.presentation.foodcategory

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Row for the pagination spinner; it has no data to bind.
 */
class RestaurantLoaderHolder (var context: Context, itemView: View):
RecyclerView.ViewHolder(itemView) {

//    bind loader of recyclerview for pagination events
    fun bind() {}

}
