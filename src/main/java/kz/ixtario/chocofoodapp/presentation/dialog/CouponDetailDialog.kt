/*
 * Shows the details of one coupon passed as a Parcelable under KEY_COUPON: title, subtitle,
 * description, an optional formatted expiry date and a vertical gradient built from the coupon
 * colour. The lifecycle overrides set the order. Arguments are read in onCreate, the window is
 * made untitled and transparent in onCreateView, and the views are filled, coloured and wired in
 * onViewCreated. The close icon, close button and approve button all only dismiss.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.graphics.ColorUtils
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.DialogCouponDetailBinding
import kz.ixtario.chocofoodapp.domain.models.Coupon
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog
import kz.ixtario.chocofoodapp.presentation.helpers.date.DateFormatterHelper
import kz.ixtario.chocofoodapp.presentation.views.CouponView

class CouponDetailDialog: BaseDialog<DialogCouponDetailBinding>() {

    /**
     * Must be set before onViewCreated, because initializeBasicInformation asserts it non-null
     * with !!.
     */
    var coupon: Coupon.CouponData? = null

    companion object{
        private const val TAG = "CouponDetailDialog"
        fun getTAG() = TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is read right after this call, so the base onCreateView has to have set it up by
        // then.
        super.onCreateView(inflater, container, savedInstanceState)
        // Runs before the view is returned, which matters because requestWindowFeature must be
        // called before content is added to the dialog.
        initializeDialog()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeBasicInformation()
        initializeGradientColor()
        initializeListeners()
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCouponDetailBinding {
        return DialogCouponDetailBinding.inflate(inflater, container, false)
    }


    override fun onClick(v: View?) {
        when(v?.id){
            R.id.imageview_dialog_coupon_close, R.id.button_dialog_coupon_detail_close,
                R.id.button_dialog_coupon_detail_approve -> {
                dismiss()
            }
        }
    }

    fun initializeArguments(){
        coupon = arguments?.getParcelable("KEY_COUPON")
    }

    fun initializeBasicInformation(){
        binding.textviewDialogCouponDetailTitle.text = coupon?.value
        binding.textviewDialogCouponDetailSubtitle.text = coupon?.subtitle
        binding.textviewDialogCouponDetailDescription.text = coupon?.description
        // The expiry line is filled only when expiredAt is non-null and non-empty. Otherwise that
        // view keeps whatever text the layout gives it.
        if(coupon!!.expiredAt?.isNotEmpty() == true)
            binding.textviewDialogCouponDetailExpirationDate.text = context?.getString(
                R.string.dialog_coupon_detail_date,
                DateFormatterHelper.formatCouponsTime(coupon!!.expiredAt!!)
            )
    }

    fun initializeGradientColor(){
        // A null colour falls back to black. A malformed colour string makes Color.parseColor
        // throw IllegalArgumentException.
        val primaryColor = Color.parseColor(coupon?.color ?: "#000000")
        // Mixes each channel halfway toward black and truncates, so #804020 becomes #402010, while
        // an opaque alpha stays 255.
        val secondaryColor = ColorUtils.blendARGB(primaryColor, Color.BLACK, 0.5F)
        binding.couponviewDialogCouponDetail.initializeGradientColors(
            CouponView.GRADIENT_VERTICAL,
            secondaryColor,
            primaryColor
        )
    }

    fun initializeListeners(){
        binding.imageviewDialogCouponClose.setOnClickListener(this)
        binding.buttonDialogCouponDetailClose.setOnClickListener(this)
        binding.buttonDialogCouponDetailApprove.setOnClickListener(this)
    }

    fun initializeDialog(){
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
