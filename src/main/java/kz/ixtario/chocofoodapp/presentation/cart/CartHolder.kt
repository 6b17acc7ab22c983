/*
 * Renders one cart row: bind fills the dish image, the additionals text, the title and count, and
 * the price. Taps on the row's decrease, increase and details icons go to the shared listener
 * together with the row position. The additionals step passes its sum to the price step through
 * additionalsTotalPrice, so bind must run the additionals step before the price step. Images load
 * through Picasso with a rounded transformation and a placeholder for missing or failing images.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener
import kz.ixtario.chocofoodapp.presentation.utils.base.CustomConverter
import kz.ixtario.chocofoodapp.presentation.views.RoundedImageView
import kz.ixtario.chocofoodapp.presentation.views.RoundedTransformation

class CartHolder(context: Context, itemView: View, listener: IViewClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    var context: Context
    var listener: IViewClickListener
    /**
     * Sum of the current item's additional prices per unit of dish, recomputed on each bind and
     * read by initializePrice.
     */
    var additionalsTotalPrice: Int = 0

    init {
        this.context = context
        this.listener = listener
        // Listeners are attached once at creation, so a holder reused across many items never
        // attaches them again.
        initializeListeners()
    }

    fun bind(cartItem: CartItem?) {
        initializeImage(cartItem)
        initializeAdditionalsInformation(cartItem)
        initializeBasicInformation(cartItem)
        initializePrice(cartItem)

    }

    fun initializeImage(cartItem: CartItem?) {
        // An empty or null image address falls back to loading the placeholder itself, so a
        // recycled row never keeps the previous dish's picture.
        if ((cartItem?.dishImage?.length ?: 0) > 0) {
            Picasso.with(context).load(cartItem?.dishImage).placeholder(R.drawable.all_image_placeholder).error(R.drawable.all_image_placeholder)
                    .transform(RoundedTransformation(CustomConverter.convertDpToPixel(20f, context).toInt(), 0))
                    .into(itemView.findViewById<RoundedImageView>(R.id.imageview_viewholder_cart_logo))
        } else {
            Picasso.with(context).load(R.drawable.all_image_placeholder).placeholder(R.drawable.all_image_placeholder).error(R.drawable.all_image_placeholder)
                    .transform(RoundedTransformation(CustomConverter.convertDpToPixel(20f, context).toInt(), 0))
                    .into(itemView.findViewById<RoundedImageView>(R.id.imageview_viewholder_cart_logo))
        }
    }

    fun initializeModification(cartItem: CartItem?): SpannableString {
        var modification: String? = cartItem?.modificationTitle
        var modificationTitle = SpannableString(modification)
        modificationTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_rating_bar_activated)), 0, modification?.length ?: 0, 0)
        return modificationTitle
    }

    // Builds the additionals text and sums their price into additionalsTotalPrice
    fun initializeAdditionals(cartItem: CartItem?): SpannableString {
        // The reset is needed because holders are recycled; without it one item's additionals
        // would add onto the last item's sum.
        additionalsTotalPrice = 0
        var additionalsText = ""
        cartItem?.additionalsArrayList?.forEach {
            // Each price is truncated to an Int before it is multiplied, so a price of 150.5 with
            // count 2 adds 300; a null price adds 0.
            additionalsTotalPrice += it.price?.toDouble()?.toInt()?.times(it.count) ?: 0
            // Each entry starts with a newline, so a non-empty text begins with a line break,
            // while an empty list leaves the text empty.
            additionalsText += "\n" + "+${it.title} ${it.count}x "
        }

        var additionalsTitle = SpannableString(additionalsText)
        additionalsTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_rating_bar_activated)), 0, additionalsText.length, 0)

        return additionalsTitle

    }

    fun initializeAdditionalsInformation(cartItem: CartItem?) {
        if (itemView.findViewById<TextView>(R.id.textview_viewholder_cart_additionals) != null) {
            val builder = SpannableStringBuilder()
            builder.append(initializeAdditionals(cartItem))
            itemView.findViewById<TextView>(R.id.textview_viewholder_cart_additionals)?.setText(builder, TextView.BufferType.SPANNABLE)
        }
        val additionalsText = itemView.findViewById<TextView>(R.id.textview_viewholder_cart_additionals)?.text
        // The additionals block is shown only when some text was produced; if the TextView is
        // missing, visibility is left unchanged.
        if (additionalsText != null) {
            if (additionalsText.isNotEmpty()) {
                itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_cart_additionals)?.visibility = View.VISIBLE
            } else {
                itemView.findViewById<RelativeLayout>(R.id.relativelayout_viewholder_cart_additionals)?.visibility = View.GONE
            }
        }
    }

    fun initializeBasicInformation(cartItem: CartItem?) {
        itemView.findViewById<AppCompatTextView>(R.id.textview_viewholder_cart_title)?.setText(cartItem?.title)
        itemView.findViewById<AppCompatTextView>(R.id.textview_viewholder_cart_counter_amount)?.setText(cartItem?.selectedCount.toString())
    }

    fun initializePrice(cartItem: CartItem?) {
        // Additionals are added per unit before multiplying, so a price of 1000 with additionals
        // of 300 and selectedCount 2 gives 2600; a null count counts as 1, and a null item or
        // price makes total null.
        val total = (cartItem?.price?.plus(additionalsTotalPrice))?.toDouble()?.toInt()?.times(cartItem?.selectedCount ?: 1)
        itemView.findViewById<AppCompatTextView>(R.id.textview_viewholder_cart_new_price).setText("$total" + "  " + "тг")
    }


    override fun onClick(v: View) {
        // A negative adapterPosition means the holder is not bound to a row, so the tap is
        // dropped.
        if (adapterPosition >= 0)
            listener.onViewClicked(v, adapterPosition)
    }

    /**
     * All three icons share this holder as their click listener, and onClick passes the tapped
     * view on, so the receiver can tell them apart.
     */
    fun initializeListeners() {
        itemView.findViewById<ImageView>(R.id.imageview_viewholder_cart_counter_decrease)?.setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.imageview_viewholder_cart_counter_increase)?.setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.imageview_viewholder_cart_details)?.setOnClickListener(this)
    }
}
