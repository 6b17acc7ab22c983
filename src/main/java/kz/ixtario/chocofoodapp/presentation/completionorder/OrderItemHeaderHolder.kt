/*
 * Header row with a fixed layout; the adapter binds no data to it.
 */
package kz.ixtario.chocofoodapp.presentation.completionorder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class OrderItemHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
}
