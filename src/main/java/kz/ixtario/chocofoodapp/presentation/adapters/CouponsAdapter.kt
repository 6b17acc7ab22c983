/*
 * Shows the coupon list it was given. Each bind starts the row's animation, and a row leaving the
 * window starts its clearing animation. The adapter keeps a reference to the ArrayList, so changes
 * to it appear only after a notify call.
 */
package kz.ixtario.chocofoodapp.presentation.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderCouponBinding
import kz.ixtario.chocofoodapp.domain.models.Coupon
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener
import kz.ixtario.chocofoodapp.presentation.viewholders.CouponHolder

class CouponsAdapter(
    private val coupons: ArrayList<Coupon.CouponData>,
    private val context: Context,
    private val listener: IViewClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = coupons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ViewholderCouponBinding.bind(parent.inflateBinding(R.layout.viewholder_coupon))
        return CouponHolder(context, listener, itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns a CouponHolder.
        val itemHolder = (holder as CouponHolder)
        itemHolder.bind(coupons[position])
        itemHolder.initiateAnimation()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as CouponHolder).initiateClearAnimation()
    }
}
