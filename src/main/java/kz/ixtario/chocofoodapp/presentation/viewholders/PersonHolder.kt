/*
 * Draws one icon in a row of person-count icons and tints it by whether its position falls within
 * the chosen count. Taps report the holder's view and position to the listener.
 */
package kz.ixtario.chocofoodapp.presentation.viewholders

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener

class PersonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(context: Context, icon: Drawable, currentChosenPersons: Int, listener: IViewClickListener) {
        itemView.findViewById<ImageView>(R.id.imageview_viewholder_persons).setImageDrawable(icon)
        // Icons up to the chosen count are highlighted: with 3 chosen, positions 0, 1 and 2 get
        // the red tint and later ones the other color.
        if (currentChosenPersons >= (adapterPosition + 1)) {
            itemView.findViewById<ImageView>(R.id.imageview_viewholder_persons).setColorFilter(
                ContextCompat.getColor(context,
                    R.color.choco_color_main_red), PorterDuff.Mode.SRC_IN)
        } else {
            itemView.findViewById<ImageView>(R.id.imageview_viewholder_persons).setColorFilter(
                ContextCompat.getColor(context,
                   R.color.choco_color27
                ), PorterDuff.Mode.SRC_IN
            )
        }
        // The lambda reads adapterPosition when tapped rather than at bind time.
        itemView.findViewById<ImageView>(R.id.imageview_viewholder_persons).setOnClickListener { listener.onViewClicked(itemView, adapterPosition) }
    }
}
