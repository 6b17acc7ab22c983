/*
 * Declares the authorization calls: requesting codes, fetching recaptcha info, obtaining tokens
 * and verifying a phone, plus an RxJava-based set for listing accounts, registering, confirming
 * and resetting passwords. Suspend methods return Result, and Observable methods emit their
 * outcome. Every request body is a HashMap<String, Any>.
 */
package kz.ixtario.chocofoodapp.domain.repository.authorization

import io.reactivex.Observable
import java.io.IOException
import java.util.HashMap

import kotlin.Unit

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.domain.models.ConfirmedAccount
import kz.ixtario.chocofoodapp.domain.models.CreatedAccount
import kz.ixtario.chocofoodapp.domain.models.IxtarioAccount
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem
import kz.ixtario.chocofoodapp.domain.models.authorization.ChocoToken
import kz.ixtario.chocofoodapp.domain.models.authorization.RecaptchaInfo

interface AuthorizationDomainRepository {

    suspend fun requestCode(data: HashMap<String, Any>): Result<IxtarioAccount>
    @Throws(IOException::class)
    suspend fun requestCodeV2(
        recaptcha: String,
        idempotencyKey: String,
        data: HashMap<String, Any>
    ): Result<Unit>

    suspend fun requestRecaptchaInfo(): Result<RecaptchaInfo>

    /**
     * Along with the body, this call needs a fingerprint and an idempotency key.
     */
    suspend fun requestChocoToken(
        fingerPrint: String,
        idempotencyKey: String,
        data: HashMap<String, Any>
    ): Result<ChocoToken>

    suspend fun verifyPhone(data: HashMap<String, Any>): Result<VerifiedPhoneItem>

    suspend fun requestIxtarioToken(data: HashMap<String, Any>): Result<VerifiedPhoneItem>

    // The MVP screens' requests (middle version)
    fun authorizationAccounts(token: String, data: HashMap<String, Any>): Observable<ArrayList<AuthorizationAccount>>

    /**
     * Unlike authorizationAccounts and confirmAccount, this call and resetPassword take no token.
     */
    fun authorizationRegister(data: HashMap<String, Any>): Observable<CreatedAccount>

    fun confirmAccount(token: String, data: HashMap<String, Any>): Observable<ConfirmedAccount>

    /**
     * Observable<Unit> signals only completion or failure and carries no data.
     */
    fun resetPassword(data: HashMap<String, Any>): Observable<Unit>
}
