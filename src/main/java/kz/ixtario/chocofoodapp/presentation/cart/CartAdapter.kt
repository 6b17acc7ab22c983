/*
 * Feeds a list of cart items to a RecyclerView: each new row inflates the cart row layout into a
 * CartHolder that shares the adapter's click listener, and binding hands the item at that row's
 * position to the holder.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener

class CartAdapter(context: Context, cartItems: ArrayList<CartItem>, listener: IViewClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context
    var listener: IViewClickListener

    var cartItems: List<CartItem>? = null

    init {
        this.context = context
        this.cartItems = cartItems
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.viewholder_cart, parent, false)
        return CartHolder(context, view, listener)
    }

    override fun getItemCount(): Int {
        // A null list shows as zero rows rather than failing.
        return if (cartItems != null) cartItems!!.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder creates nothing but CartHolder
        // instances.
        val cartHolder = holder as CartHolder
        cartHolder.bind(cartItems?.get(position))
    }
}
