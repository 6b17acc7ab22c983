/*
 * Binds a coupon into a RecyclerView card: texts, an expiry line, a horizontal gradient built from
 * the coupon color, and clicks forwarded to an IViewClickListener with the adapter position. A
 * slide-in animation can be started for each holder, but only for positions above the last one
 * that holder animated.
 */
package kz.ixtario.chocofoodapp.presentation.viewholders

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.ViewholderCouponBinding
import kz.ixtario.chocofoodapp.domain.models.Coupon
import kz.ixtario.chocofoodapp.presentation.helpers.date.DateFormatterHelper
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener
import kz.ixtario.chocofoodapp.presentation.views.CouponView

class CouponHolder(private val context: Context,
                   private val listener: IViewClickListener,
                   private val binding: ViewholderCouponBinding) :  RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Holds the highest position this holder has animated; -1 lets the first call animate.
     */
    var lastAnimatedPosition = -1

    override fun onClick(v: View) {
        // The position is read at click time, so it reflects where the holder is now rather than
        // where it was bound.
        listener.onViewClicked(v, adapterPosition)
    }

    fun bind(coupon: Coupon.CouponData) {
        initializeBasicInformation(coupon)
        initializeCouponColor(coupon)
        initializeListeners()
    }

    private fun initializeListeners() {
        // The card's listener is set again on every bind, which replaces the previous one.
        binding.cardviewViewholderCoupon.setOnClickListener(this)
    }

    private fun initializeBasicInformation(coupon: Coupon.CouponData) {
        binding.textviewViewholderCouponTitle.text = coupon.value
        binding.textviewViewholderCouponDescription.text = coupon.subtitle
        binding.textviewViewholderCouponValue.text = coupon.code
        // The expiration text is set when a date exists and cleared otherwise.
        if (coupon.expiredAt.isNotEmpty())
            binding.textviewViewholderCouponExpirationDate.text = context.getString(R.string.viewholder_coupon_expiration_date, DateFormatterHelper.formatCouponsTime(coupon.expiredAt))
        else
            binding.textviewViewholderCouponExpirationDate.text = ""
    }

    private fun initializeCouponColor(coupon: Coupon.CouponData) {
        val color: String = if (coupon.color != null){
            coupon.color
        }else{
            "#000000"
        }
        // Color.parseColor throws IllegalArgumentException for strings it cannot read.
        val colorNumber = Color.parseColor(color)
        // Mixes the color halfway with black. For example, #FF0000 gives #7F0000, and the gradient
        // runs from this darker shade to the original color.
        val blendedColor = ColorUtils.blendARGB(colorNumber, Color.BLACK, 0.5f)
        binding.couponviewViewholderCoupon.initializeGradientColors(CouponView.GRADIENT_HORIZONTAL, blendedColor, colorNumber)
    }

    fun initiateAnimation(){
        // The counter belongs to this holder. A holder that animated at position 3 will not
        // animate again when bound to position 1, but it will at position 5.
        if (adapterPosition > lastAnimatedPosition){
            lastAnimatedPosition = adapterPosition
            val animation = AnimationUtils.loadAnimation(context, R.anim.viewholder_transition_from_right)
            animation.interpolator = AccelerateDecelerateInterpolator()
            binding.cardviewViewholderCoupon.animation = animation
            animation.start()
        }
    }

    /**
     * Stops any animation running on the card and removes it from the view.
     */
    fun initiateClearAnimation(){
        binding.cardviewViewholderCoupon.clearAnimation()
    }
}
