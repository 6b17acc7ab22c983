/*
 * Asks the authorization repository to send a verification code to a phone number. The suspend
 * invoke cleans the number and builds the request map itself. The Rx path instead takes a ready
 * map through initializeParams. execute then hands the observer and the repository request to the
 * execute extension on the shared CompositeDisposable, and clear drops those subscriptions.
 * initializeParams has to run before execute, or an empty map is sent.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.authorization

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.IxtarioAccount
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.execute

//Класс для использования логики получения кода подтверждения на телефон

class RequestPhoneVerificationCodeUseCase @Inject constructor(
    private val authorizationDomainRepository: AuthorizationDomainRepository
) {

    suspend operator fun invoke(phone:String): Result<IxtarioAccount> {
        // Only '+' and digits are kept, so "+1 (23) 4-5" becomes "+12345".
        val phoneNumber = StringBuilder()
        phone.forEach { c ->
            if (c == '+' ||c.isDigit()) {
                phoneNumber.append(c)
            }
        }
        return authorizationDomainRepository.requestCode(
            hashMapOf<String, Any>().apply {
                put(CLIENT_ID, 0)
                put(LOGIN,phoneNumber.toString())
            })
    }

    /** The MVP presenters' Rx form: the request parameters are sent as they give them. */
    private val disposables = CompositeDisposable()
    private var rxParams = HashMap<String, Any>()
    fun initializeParams(params: HashMap<String, Any>) { rxParams = params }
    fun execute(observer: DisposableObserver<Unit>) = disposables.execute(observer) {
        // A Failed result passes through unchanged; any other outcome is reduced to Success(Unit),
        // which drops the account data.
        authorizationDomainRepository.requestCode(rxParams).let { if (it is Failed) it else Success(Unit) }
    }
    fun clear() = disposables.clear()

    companion object {

        private const val LOGIN = "login"

        private const val CLIENT_ID = "client_id"
    }
}
