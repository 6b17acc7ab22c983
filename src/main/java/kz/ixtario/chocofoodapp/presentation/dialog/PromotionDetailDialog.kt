/*
 * Shows a promotion pop-up with an image, title and body taken from the fragment arguments, and
 * logs an analytics event when the user confirms it. newInstance returns the dialog with an empty
 * arguments bundle, which the caller fills using the Constants.BUNDLE_PROMOTION_DIALOG_* keys.
 * initializeArguments copies only the keys that are present into the fields, and initializeViews
 * then loads the image with Picasso and sets the texts. The dialog cannot be cancelled by a back
 * press or an outside touch, so the action button and the close image are the only exits. Only the
 * action button reports the promotion id.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import androidx.viewbinding.ViewBinding
import android.view.ViewGroup
import android.view.LayoutInflater
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.views.RoundedImageView

class PromotionDetailDialog : BaseDialog.BaseComplexDialog<ViewBinding>(), View.OnClickListener {
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ViewBinding { inflater.inflate(getLayoutResId(), container, false) }


    /**
     * Stays null when the image key is absent, and is passed to Picasso.load unchanged.
     */
    private var mPromotionImageUrl: String? = null
    private var mPromotionTitleText: String = ""
    private var mPromotionBodyText: String = ""
    private var mPromotionId: String = ""

    /**
     * Overriden methods
     */

    override fun initializeDialog() {
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requireDialog().setCanceledOnTouchOutside(false)
        requireDialog().setCancelable(false)
    }

    override fun initializeListeners() {
        requireView().findViewById<Button>(R.id.dialog_restaurant_detail_promotion_action)
                .setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.dialog_restaurant_detail_promotion_close)
                .setOnClickListener(this)
    }

    override fun initializeViews() {
        Picasso.with(context)
                .load(mPromotionImageUrl)
            .into(requireView().findViewById<RoundedImageView>(R.id.dialog_restaurant_detail_promotion_image))
        // An empty title or body leaves the layout's own text in place instead of clearing it. A
        // key that is present but holds null also ends up empty through the ?: fallback in
        // initializeArguments.
        if (mPromotionTitleText.isNotEmpty())
            requireView().findViewById<TextView>(R.id.dialog_restaurant_detail_promotion_title)
                    .text = mPromotionTitleText
        if (mPromotionBodyText.isNotEmpty())
            requireView().findViewById<TextView>(R.id.dialog_restaurant_detail_promotion_body)
                    .text = mPromotionBodyText
    }

    override fun initializeArguments() {
        arguments?.apply {
            if (this.containsKey(Constants.BUNDLE_PROMOTION_DIALOG_IMAGE))
                mPromotionImageUrl = getString(Constants.BUNDLE_PROMOTION_DIALOG_IMAGE)
            if (this.containsKey(Constants.BUNDLE_PROMOTION_DIALOG_TITLE))
                mPromotionTitleText = getString(Constants.BUNDLE_PROMOTION_DIALOG_TITLE) ?: ""
            if (this.containsKey(Constants.BUNDLE_PROMOTION_DIALOG_BODY))
                mPromotionBodyText = getString(Constants.BUNDLE_PROMOTION_DIALOG_BODY) ?: ""
            if (this.containsKey(Constants.BUNDLE_PROMOTION_DIALOG_ID))
                mPromotionId = getString(Constants.BUNDLE_PROMOTION_DIALOG_ID) ?: ""
        }
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.dialog_restaurant_detail_promotion_action -> {
                // mPromotionId is empty when the id key was not supplied, and the event is still
                // sent with that empty id.
                AnalyticsEventsHelper.restaurantDetailPromoOk(mPromotionId)
                dismiss()
            }
            R.id.dialog_restaurant_detail_promotion_close -> {
                dismiss()
            }
        }
    }

    /**
     * Companion object
     */

    companion object {
        val TAG: String = PromotionDetailDialog::class.java.name

        /**
         * The arguments start empty, so if the caller adds no keys, the image URL stays null and
         * both texts keep their layout defaults.
         */
        fun newInstance(): PromotionDetailDialog {
            val fragment = PromotionDetailDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Override methods
     */

    override fun getLayoutResId(): Int {
        return R.layout.dialog_restaurant_detail_promotion
    }
}
