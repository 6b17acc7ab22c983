/*
 * Fills one address row of a RecyclerView from an AddressItem and forwards taps on the row or its
 * delete icon to a listener. bind writes the text fields, then chooses the row's look from
 * server_ID: a nonzero id gives a full-opacity, clickable row with the delete icon shown, while
 * zero dims the row, disables it, shows the message and approval label and hides the delete icon.
 * Entrance, floor and flat are each hidden together with their label when empty or null, and the
 * comment block is hidden when empty. Clicks are resolved through adapterPosition into
 * addressList, so that list must follow the adapter's order.
 */
package kz.ixtario.chocofoodapp.presentation.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.presentation.interfaces.IAddressClickListener

class AddressHolder(
    listener: IAddressClickListener,
    var addressList: ArrayList<AddressItem>,
    itemView: View
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * The field is nullable and onClick calls it with a safe call, so setting it to null silences
     * clicks.
     */
    var listener: IAddressClickListener? = listener

    /**
     * Data is bound before the listeners are set. Because every branch sets both states
     * explicitly, a recycled view keeps nothing from the item it showed before.
     */
    fun bind(addressItem: AddressItem) {
        initiateBindData(addressItem)
        initializeListeners()
    }

    fun initiateBindData(addressItem: AddressItem) {
        itemView.findViewById<TextView>(R.id.textview_viewholder_address_base_address).text = addressItem.street
        itemView.findViewById<TextView>(R.id.textview_viewholder_address_house).text = addressItem.house
        itemView.findViewById<TextView>(R.id.textview_viewholder_address_flat).text = addressItem.flat
        itemView.findViewById<TextView>(R.id.textview_viewholder_address_entrance).text = addressItem.entrance
        itemView.findViewById<TextView>(R.id.textview_viewholder_address_floor).text = addressItem.floor
        // Zero here selects the dimmed, non-interactive layout; any other id, negative included,
        // selects the normal one.
        if (addressItem.server_ID != 0) {
            itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_address_basic).alpha = 1f
            itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_address_message).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.textview_viewholder_address_approve_const).visibility = View.GONE
            // isEnabled and isClickable are both set so a row dimmed earlier becomes tappable
            // again after it is reused.
            itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_address_basic).isEnabled = true
            itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_address_basic).isClickable = true
            itemView.findViewById<ImageView>(R.id.imageview_viewholder_address_delete).isEnabled = true
            itemView.findViewById<ImageView>(R.id.imageview_viewholder_address_delete).visibility = View.VISIBLE
        } else {
            itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_address_basic).alpha = 0.5f
            itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_address_message).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.textview_viewholder_address_approve_const).visibility = View.VISIBLE
            itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_address_basic).isEnabled = false
            itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_address_basic).isClickable = false
            itemView.findViewById<ImageView>(R.id.imageview_viewholder_address_delete).isEnabled = false
            itemView.findViewById<ImageView>(R.id.imageview_viewholder_address_delete).visibility = View.GONE
        }

        // Elvis binds tighter than <, so this reads (length ?: 0) < 1. Example: entrance null
        // gives 0, then 0 < 1, and the row is hidden; "3" gives 1, 1 < 1 is false, and the row is
        // shown.
        if (addressItem.entrance?.length ?: 0 < 1) {
            initiateChangeEntranceVisibility(itemView, View.GONE)
        } else {
            initiateChangeEntranceVisibility(itemView, View.VISIBLE)
        }

        if (addressItem.floor?.length ?: 0 < 1) {
            initiateChangeFloorVisibility(itemView, View.GONE)
        } else {
            initiateChangeFloorVisibility(itemView, View.VISIBLE)
        }

        if (addressItem.flat?.length ?: 0 < 1) {
            initiateChangeFlatVisibility(itemView, View.GONE)
        } else {
            initiateChangeFlatVisibility(itemView, View.VISIBLE)
        }

        // When there is no comment the text is also cleared, so a reused holder cannot show an
        // earlier item's comment.
        if (addressItem.address_comment?.length ?: 0 > 0) {
            itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_address_comment).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.textview_viewholder_address_comment).text = addressItem.address_comment
        } else {
            itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_address_comment).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.textview_viewholder_address_comment).text = ""
        }
    }

    fun initializeListeners() {
        // setOnClickListener replaces any earlier listener, so calling this on every bind does not
        // stack handlers.
        itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_address_basic).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.imageview_viewholder_address_delete).setOnClickListener(this)
    }

    /**
     * The value and its label view are switched together so a label never shows without its value.
     */
    private fun initiateChangeEntranceVisibility(itemView: View, visibility: Int) {
        itemView.findViewById<TextView>(R.id.textview_viewholder_address_entrance).visibility = visibility
        itemView.findViewById<TextView>(R.id.textview_viewholder_address_entrance_const).visibility = visibility
    }

    private fun initiateChangeFloorVisibility(itemView: View, visibility: Int) {
        itemView.findViewById<TextView>(R.id.textview_viewholder_address_floor).visibility = visibility
        itemView.findViewById<TextView>(R.id.textview_viewholder_address_floor_const).visibility = visibility
    }

    private fun initiateChangeFlatVisibility(itemView: View, visibility: Int) {
        itemView.findViewById<TextView>(R.id.textview_viewholder_address_flat).visibility = visibility
        itemView.findViewById<TextView>(R.id.textview_viewholder_address_flat_const).visibility = visibility
    }

    override fun onClick(view: View?) {
        val position = adapterPosition
        // NO_POSITION appears while the holder is being removed or rebound; returning here avoids
        // indexing addressList with -1.
        if (position == RecyclerView.NO_POSITION) return
        // The clicked view is passed along, and it is one of the two views registered in
        // initializeListeners: the row or the delete icon.
        listener?.onViewClicked(view, addressList[position], position)
    }
}
