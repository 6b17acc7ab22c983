/*
 * Runs as a suspending block for a ChocoWebPayFragment: it requests a Choco auth code using the
 * bearer access token, the device id, and the client id and redirect URI from authData. On success
 * it passes the code and state to completeAuthorization; on any other result it logs, shows and
 * fails the authorization. Every fragment member it uses is reached through with(fragment).
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope

import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.payment.ChocoAccessToken
import kz.ixtario.chocofoodapp.domain.models.payment.ChocoPaymentAuthData
import kz.ixtario.chocofoodapp.presentation.utils.extensions.getDeviceId

internal class ChocoWebPayFragmentAuthorizeWithChocoCodeClosure(
    private val chocoAccessToken: ChocoAccessToken,
    private val fragment: ChocoWebPayFragment,
    private val authData: ChocoPaymentAuthData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // requireContext() is evaluated before the request suspends, so the fragment must be
            // attached when invoke starts.
            val result = getChocoAuthCodeUseCaseSuspend.invoke(
                "Bearer ${chocoAccessToken.accessToken}",
                getDeviceId(requireContext()),
                authData.clientID,
                authData.redirectUri
            )
            // The view may be gone by the time the request returns
            if (view == null) return
            when (result) {
                is Success -> {
                    val chocoCode = result.data.data.attributes.code
                    val chocoState = result.data.data.attributes.state
                    // A null state is passed on as an empty string, while the code is passed on
                    // unchanged.
                    completeAuthorization(chocoCode, chocoState.orEmpty())
                }
                is Failed -> {
                    val errorMessage = "ChocoWebPay Auth Code Error -> ${result.exception.message}"
                    // The same error text is sent to errorEventsHelper with an empty extras map
                    // and shown to the user before authFailed runs.
                    errorEventsHelper.captureError(errorMessage, HashMap(), code = 3310)
                    showSnackbar(errorMessage)
                    authFailed()
                }
                else -> {
                    // Any result that is neither Success nor Failed takes the same reporting path,
                    // using the result's own string form because there is no exception to read.
                    val errorMessage = "ChocoWebPay Auth Code Error -> $result"
                    errorEventsHelper.captureError(errorMessage, HashMap(), code = 3310)
                    showSnackbar(errorMessage)
                    authFailed()
                }
            }
        }
    }
}
