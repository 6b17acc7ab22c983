/*
 * Asks the user to confirm clearing the cart and reports the answer. Arguments supply an optional
 * restaurant title, food item and user profile, and the title picks which message is shown. On
 * each resume the window is widened relative to the display. "Yes" logs analytics, hands the food
 * back to the caller and closes the dialog. "No" only logs its answer and closes the dialog.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.DialogConfirmDeleteBinding
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AppsFlyerHelper
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants

class ClearCartDialog: BaseDialog.BaseComplexDialog<DialogConfirmDeleteBinding>() {

    companion object {
        const val TAG = "ClearCartDialog"
    }

    /**
     * These fields are set only in initializeArguments and stay null when their key is absent.
     */
    private var food: Food? = null
    private var cartRestaurantTitle: String? = null
    private var userProfile: UserProfile? = null

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogConfirmDeleteBinding {
        return DialogConfirmDeleteBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        val params = dialog?.window?.attributes
        // Width is recomputed on every resume: a 1080 px display gives 1080 × 0.85 = 918 px.
        params?.width = (getDisplayWidth() * 0.85).toInt()
        dialog?.window?.attributes = params
    }

    override fun initializeViews() {

    }

    override fun initializeDialog() {

    }

    override fun initializeListeners() {
        binding.btnYes.setOnClickListener {
            // The cart-clear event is sent only when a profile argument was given, and a null
            // first name is sent as "".
            userProfile?.apply {
                AppsFlyerHelper.sendCartClearEvent(requireContext(), userId, firstname ?: "")
            }

            // Both buttons log "cart_clear_answer", told apart by answer "ok" or "decline".
            val bundle = bundleOf("answer" to "ok")
            AnalyticsEventsHelper.logEvent("cart_clear_answer", bundle)

            val intent = Intent()
            // Without a FOOD argument this extra, and the fragment result below, carry null.
            intent.putExtra("FOOD", food)
            // Both delivery paths are used: the same food is published under the "CLEAR_CART_CODE"
            // fragment result key and sent to any target fragment with result code BTN_OK, so a
            // listener on either path hears the confirmation.
            setFragmentResult("CLEAR_CART_CODE", bundleOf("FOOD" to food))
            targetFragment?.onActivityResult(targetRequestCode, Constants.BTN_OK, intent)
            dismiss()
        }

        binding.btnNo.setOnClickListener {
            val bundle = bundleOf("answer" to "decline")
            AnalyticsEventsHelper.logEvent("cart_clear_answer", bundle)

            dismiss()
        }
    }

    override fun onClick(view: View) {

    }

    override fun initializeArguments() {
        arguments?.let {
            // The containsKey checks leave a field null rather than overwriting it when its key is
            // missing.
            if (it.containsKey("NAME")) cartRestaurantTitle = it.getString("NAME")
            if (it.containsKey("FOOD")) food = it.getParcelable("FOOD")
            if (it.containsKey("USER_INFO_REQUEST_KEY")) userProfile = it.getParcelable("USER_INFO_REQUEST_KEY")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a title the message is formatted around it; otherwise the generic message is shown.
        cartRestaurantTitle?.let {
            binding.dialogMessage.text = getString(R.string.fragment_restaurantlist_dialog_message_restaurant_detail, it)
        } ?: run {
            binding.dialogMessage.text = getString(R.string.fragment_restaurantlist_dialog_message_detail)
        }

    }

}
