/*
 * Saves a card for the customer behind an access token. saveCard sets LOADING on the shared pay
 * state, runs bind on the IO dispatcher inside viewModelScope, and then publishes bind's result on
 * the coroutine's own context. bind builds the JSON body and the POST and runs the call
 * synchronously on the one OkHttpClient this view model holds. It maps the reply to SUCCESS or
 * FAILED, and any exception thrown on the way becomes FAILED with the exception's message.
 */
package kz.jalsavo.android.ioka.presentation.flows.saveCard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.ixtario.chocofoodapp.BuildConfig
import kz.jalsavo.android.ioka.presentation.flows.common.PaymentState
import kz.jalsavo.android.ioka.util.customerId
import kz.jalsavo.android.ioka.viewBase.BasePaymentViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Sends a card to be saved for the customer of the access token:
 * POST {server}/v2/customers/{customer id}/bindings with the token in X-Customer-Access-Token and
 * {"pan", "exp": "MM/YY", "cvc"}; the answer's "status" is SUCCEEDED once the card is saved.
 */
class SaveCardViewModel(private val customerAccessToken: String) : BasePaymentViewModel() {

    /**
     * One client serves every call of this view model, so repeated saves share its connection
     * pool.
     */
    private val client = OkHttpClient()

    fun saveCard(pan: String, expiry: String, cvc: String) {
        _payState.value = PaymentState.LOADING
        viewModelScope.launch {
            // The try expression itself is the value assigned, so success and failure both reach
            // _payState after withContext has returned.
            _payState.value = try {
                withContext(Dispatchers.IO) { bind(pan, expiry, cvc) }
            } catch (e: Exception) {
                PaymentState.FAILED(e.message)
            }
        }
    }

    private fun bind(pan: String, expiry: String, cvc: String): PaymentState {
        // An expiry of 1230 becomes "12/30", and a shorter string still gets the slash after its
        // first two characters.
        val body = JSONObject()
            .put("pan", pan)
            .put("exp", expiry.take(2) + "/" + expiry.drop(2))
            .put("cvc", cvc)
            .toString()
            .toRequestBody("application/json".toMediaType())
        val request = Request.Builder()
            .url("${BuildConfig.API_SERVER}/v2/customers/${customerAccessToken.customerId}/bindings")
            .header("X-Customer-Access-Token", customerAccessToken)
            .post(body)
            .build()
        // use closes the response on both returns. A body that is not JSON gives null instead of
        // throwing, so the failure message then falls back to the HTTP reason phrase.
        client.newCall(request).execute().use { response ->
            val json = response.body?.string()?.let { runCatching { JSONObject(it) }.getOrNull() }
            // Both a 2xx code and the status SUCCEEDED are required, so a 200 carrying any other
            // status is FAILED.
            return if (response.isSuccessful && json?.optString("status") == "SUCCEEDED") {
                PaymentState.SUCCESS
            } else {
                PaymentState.FAILED(json?.optJSONObject("error")?.optString("message") ?: response.message)
            }
        }
    }
}
