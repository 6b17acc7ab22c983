/*
 * Sends a phone number and the code received for it to the repository for verification, in two
 * forms. The suspend invoke builds the request map itself and returns the repository's Result
 * directly. The Rx form sends whatever map initializeParams last stored, so initializeParams must
 * be called before execute, or an empty map is sent. clear disposes the subscriptions held in the
 * shared CompositeDisposable.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.authorization

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.execute

class VerifyPhoneUseCase @Inject constructor(
    private val authorizationDomainRepository: AuthorizationDomainRepository
) {

    companion object {

        private const val PHONE = "phone"
        private const val CODE = "code"
        private const val HASH = "hash"
        private const val FINGERPRINT = "fingerprint"


    }

    suspend operator fun invoke(
        phone: String,
        code: String,
        deviceId: String,
        chocoAccountHash: String
    ):  Result<VerifiedPhoneItem> {


        // Only the phone is reduced to digits; the code, hash and device id are sent unchanged
        // under the companion keys.
        val params = hashMapOf<String, Any>(
            PHONE to phone.filter { it.isDigit() },
            CODE to code,
            HASH to chocoAccountHash,
            FINGERPRINT to deviceId
        )

        return authorizationDomainRepository.verifyPhone(params)
    }

    /** The MVP presenters' Rx form: the request parameters are sent as they give them. */
    private val disposables = CompositeDisposable()
    private var rxParams = HashMap<String, Any>()
    fun initializeParams(params: HashMap<String, Any>) { rxParams = params }
    fun execute(observer: DisposableObserver<VerifiedPhoneItem>) =
        disposables.execute(observer) { authorizationDomainRepository.verifyPhone(rxParams) }
    fun clear() = disposables.clear()
}
