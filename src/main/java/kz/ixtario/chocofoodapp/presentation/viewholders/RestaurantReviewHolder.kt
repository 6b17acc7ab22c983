/*
 * Fills one review row of a RecyclerView from a RestaurantReview.Result: username, creation time,
 * moderation label, star rating, text and the first reply. Each view is looked up by id on every
 * bind and is written only when its field is non-null, so a null field leaves that view as it was.
 * Dates are formatted into their text views by DateFormatterHelper using the holder's context.
 */
package kz.ixtario.chocofoodapp.presentation.viewholders

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.RestaurantReview
import kz.ixtario.chocofoodapp.presentation.helpers.date.DateFormatterHelper

class RestaurantReviewHolder(
        itemView: View,
        var context: Context) : RecyclerView.ViewHolder(itemView) {

    fun bind(reviewResult: RestaurantReview.Result){

        reviewResult.user?.let { itemView.findViewById<AppCompatTextView>(R.id.textview_viewholder_review_username).setText(it) }

        reviewResult.datetimeCreated?.let {
            DateFormatterHelper.formatDate(context, it, itemView.findViewById<TextView>(R.id.textview_viewholder_review_term))
        }

        reviewResult.isApproved?.let {
            // The moderation label shows while the review is not approved and is hidden once it
            // is.
            itemView.findViewById<AppCompatTextView>(R.id.textview_viewholder_review_moderated).visibility = if (it) View.GONE else View.VISIBLE
        }

        reviewResult.rating?.let {
            // The rating is rounded up to a whole star, e.g. 3.2 becomes 4.0, while 4.0 stays 4.0.
            itemView.findViewById<RatingBar>(R.id.ratingbar_viewholder_review_mark).rating = Math.ceil(it.toFloat().toDouble()).toFloat()
        }

        reviewResult.text?.let {
            itemView.findViewById<TextView>(R.id.textview_viewholder_review_description).setText(it)
        }

        // Only the first reply is shown, and an empty list hides the reply block. That reply's
        // creation time must be non-null, or the !! throws.
        reviewResult.replySet?.let {
            if (it.isNotEmpty()){
                val reply = it[0]

                itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_review_reply).visibility = View.VISIBLE

                itemView.findViewById<AppCompatTextView>(R.id.textview_viewholder_review_reply_respondent).setText(reply.respondent)
                DateFormatterHelper.formatDate(context = context,
                        date = reply.datetimeCreated!!,
                        textView = itemView.findViewById<TextView>(R.id.textview_viewholder_review_reply_term))

                itemView.findViewById<TextView>(R.id.textview_viewholder_review_reply_description).setText(reply.text)
            }
            else {
                itemView.findViewById<LinearLayout>(R.id.linearlayout_viewholder_review_reply).visibility = View.GONE
            }
        }
    }

}
