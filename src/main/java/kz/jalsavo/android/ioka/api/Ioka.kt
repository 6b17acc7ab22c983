/*
 * Starts the card flows as activities for result under REQUEST_CODE_FLOW_RESULT and passes the
 * customer access token as an intent extra.
 */
package kz.jalsavo.android.ioka.api

import android.app.Activity
import android.content.Intent
import kz.jalsavo.android.ioka.presentation.flows.saveCard.SaveCardActivity

/**
 * Entry point of the card flows.
 */
object Ioka {
    /**
     * Key of the FlowResult extra in the result intent.
     */
    const val IOKA_EXTRA_RESULT_NAME = "IOKA_EXTRA_RESULT_NAME"

    /**
     * Request code under which the flows report back to the calling activity.
     */
    const val REQUEST_CODE_FLOW_RESULT = 1101

    /**
     * Asks the customer for a card and saves it for the customer the access token belongs to.
     * The activity gets RESULT_OK with FlowResult.Succeeded, or RESULT_CANCELED.
     */
    fun startSaveCardFlow(activity: Activity, customerAccessToken: String) {
        val intent = Intent(activity, SaveCardActivity::class.java)
            .putExtra(SaveCardActivity.EXTRA_CUSTOMER_ACCESS_TOKEN, customerAccessToken)
        // The caller's onActivityResult must match this request code to tell the flow's answer
        // from other results.
        activity.startActivityForResult(intent, REQUEST_CODE_FLOW_RESULT)
    }
}
