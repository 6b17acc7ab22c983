/*
 * Loads the user's bonus history in two ways. The suspend invoke reads the saved token itself. The
 * Rx-style path needs the caller to store a token with initializeParams and then call execute with
 * an observer. Both paths end in getUserBonusesSuspend.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.util.ArrayList

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.execute
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class GetAllBonusesUseCase @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {
    suspend operator fun invoke(): Result<ArrayList<BalanceUserHistoryItem>> {
        val token = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token")?.let {
            "Token $it"
        } ?: ""
        return userDomainRepository.getUserBonusesSuspend(token)
    }

    /** The MVP presenters' Rx form, with the token they give; the request takes no other parameter. */
    private val disposables = CompositeDisposable()
    private var rxToken = ""
    /**
     * Only the token is kept and params is ignored. Call this before execute, or the request uses
     * the initial empty token.
     */
    fun initializeParams(token: String, params: HashMap<String, Any>) { rxToken = token }
    /**
     * The lambda reads rxToken when it runs, so the most recent initializeParams value is used.
     * The resulting subscription is tracked in disposables.
     */
    fun execute(observer: DisposableObserver<ArrayList<BalanceUserHistoryItem>>) =
        disposables.execute(observer) { userDomainRepository.getUserBonusesSuspend(rxToken) }
    /**
     * CompositeDisposable.clear disposes the current subscriptions but leaves the container usable
     * for later execute calls.
     */
    fun clear() = disposables.clear()
}
