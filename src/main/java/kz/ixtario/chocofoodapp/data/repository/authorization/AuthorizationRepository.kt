/*
 * Carries out the authorization steps for the domain layer through Api: requesting and verifying
 * phone codes, fetching captcha info, obtaining tokens, and registering, confirming or resetting
 * accounts. Most suspend methods give the Api a full URL plus the request map and wrap the call in
 * apiCall, which yields a Result. requestCodeV2 instead builds its Result by hand from the raw
 * response. The account methods return RxJava Observables through bodies(). The only shared state
 * is the Api instance.
 */
package kz.ixtario.chocofoodapp.data.repository.authorization

import io.reactivex.Observable
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.network.NetworkErrorHandlers
import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.error.bodies
import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.domain.models.ConfirmedAccount
import kz.ixtario.chocofoodapp.domain.models.CreatedAccount
import kz.ixtario.chocofoodapp.domain.models.IxtarioAccount
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem
import kz.ixtario.chocofoodapp.domain.models.authorization.ChocoToken
import kz.ixtario.chocofoodapp.domain.models.authorization.RecaptchaInfo
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository

class AuthorizationRepository(private val api: Api) : AuthorizationDomainRepository, CoroutineCaller {

    override suspend fun requestCode(data: HashMap<String, Any>): Result<IxtarioAccount> =
        apiCall {
            api.requestCode(
                "https://api-proxy.platform.example/user/v2/code",
                data
            )
        }

    override suspend fun verifyPhone(data: HashMap<String, Any>): Result<VerifiedPhoneItem> =
        apiCall {
            api.verifyPhone(
                "https://orders.example/api/v2/tokens/",
                data
            )
        }

    override suspend fun requestRecaptchaInfo(): Result<RecaptchaInfo> = apiCall {
        api.getRecaptchaInfo(
            "https://api-proxy.platform.example/api/v3/user/captcha/"
        )
    }

    override suspend fun requestCodeV2(
        recaptcha: String,
        idempotencyKey: String,
        data: HashMap<String, Any>
    ): Result<Unit> {
        // a request that throws is treated like one without a response
        val response = try {
            api.requestCodeV2(
                "https://api-proxy.platform.example/api/v3/user/code/",
                recaptcha,
                idempotencyKey,
                data
            )
        } catch (e: Exception) {
            null
        }
        // Success needs a response whose isSuccessful is true or whose code is 204. The body is
        // never read, so the result carries only Unit.
        return if (response != null && (response.isSuccessful || response.code() == 204)) {
            Success(Unit)
        } else {
            // With an error body, its text is read once via string() and processed by
            // NetworkErrorHandlers with a null second argument, and the message becomes the
            // Exception text. For example, a 400 with a body gives Failed(Exception(message)). A
            // thrown call or a response without an error body gives
            // Failed(ChocoGenerecException()).
            response?.errorBody()?.let {
                val processErrorMessage =
                    NetworkErrorHandlers.processNetworkError(it.string(), null)
                Failed(Exception(processErrorMessage))
            } ?: Failed(ChocoGenerecException())
        }
    }

    /**
     * The fingerprint and idempotency key go to api.chocoToken as separate arguments beside the
     * data map, not inside it.
     */
    override suspend fun requestChocoToken(
        fingerPrint: String,
        idempotencyKey: String,
        data: HashMap<String, Any>
    ): Result<ChocoToken> = apiCall {
        api.chocoToken(
            "https://api-proxy.platform.example/api/v2/oauth2/tokens/",
            fingerPrint,
            idempotencyKey,
            data
        )
    }

    /**
     * Unlike the other token requests, this one passes no URL, only the data map.
     */
    override suspend fun requestIxtarioToken(data: HashMap<String, Any>): Result<VerifiedPhoneItem> = apiCall {
        api.ixtarioToken(data)
    }

    /**
     * The account methods pass relative paths rather than full URLs and do not use apiCall.
     * authorizationAccounts and confirmAccount also forward the caller's token.
     */
    override fun authorizationAccounts(token: String, data: HashMap<String, Any>): Observable<ArrayList<AuthorizationAccount>> =
        api.authorizationAccounts("account/user/accounts/", token, data).bodies()

    override fun authorizationRegister(data: HashMap<String, Any>): Observable<CreatedAccount> =
        api.authorizationRegister("account/user/register/", data).bodies()

    override fun confirmAccount(token: String, data: HashMap<String, Any>): Observable<ConfirmedAccount> =
        api.confirmAccount("account/user/confirm/", token, data).bodies()

    override fun resetPassword(data: HashMap<String, Any>): Observable<Unit> =
        api.resetPassword("account/user/reset_password/", data).bodies()
}
