/*
 * Supplies only the message text and the tag; the layout, the single button and dismissal come
 * from OneButtonDialog.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.dialog.OneButtonDialog

/**
 * Tells the user, from the delivery price at checkout, that delivery costs more at rush hours.
 */
class DeliveryRushDialog : OneButtonDialog() {

    override fun getMessageResId() = R.string.dialog_delivery_rush_message

    override fun getFragmentTag() = TAG

    companion object {
        const val TAG = "DeliveryRushDialog"
    }
}
