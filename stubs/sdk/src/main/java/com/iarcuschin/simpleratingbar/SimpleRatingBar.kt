// Stand-in for SimpleRatingBar (com.iarcuschin:simpleratingbar is not served), with only the members the
// app calls: a star rating bar that reports each change of its rating to the listener.
package com.iarcuschin.simpleratingbar

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * Extends the platform RatingBar, unlike the library's own view, so the library's XML attributes
 * go unread.
 */
class SimpleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRatingBar(context, attrs) {

    interface OnRatingBarChangeListener {
        fun onRatingChanged(simpleRatingBar: SimpleRatingBar?, rating: Float, fromUser: Boolean)
    }

    fun setOnRatingBarChangeListener(listener: OnRatingBarChangeListener?) {
        onRatingBarChangeListener = listener?.let {
            RatingBar.OnRatingBarChangeListener { _, rating, fromUser -> it.onRatingChanged(this, rating, fromUser) }
        }
    }
}
