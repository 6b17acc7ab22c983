/*
 * Removes a saved account through the customer repository and tells the delegate before the call
 * and after it. When the repository answers true, the account with the requested id is also
 * dropped from the session's saved list, so the cached list matches the removal. Repository errors
 * and thrown failures both reach the delegate as an error code with a message.
 */
package com.renbero.msdk.core.domain.interactors.card.remove

import co.touchlab.stately.concurrency.value
import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.customer.CustomerRepository
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.interactors.base.BaseInteractor

import kotlinx.coroutines.CoroutineDispatcher

class CardRemoveInteractor(
    private val repository: CustomerRepository,
    private val sessionRepository: SessionRepository,
    bgDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher
) : BaseInteractor<CardRemoveRequest, CardRemoveDelegate>(bgDispatcher, mainDispatcher) {

    override suspend fun run(request: CardRemoveRequest, callback: CardRemoveDelegate?) {
        callback?.onStartingRemove()
        when (val response = repository.accountRemove(request.id)) {
            is Response.Error -> onError(response.exception)
            is Response.Success -> {
                val result = response.value
                if (result) {
                    // Filtering by id keeps every other account; a null saved list stays null
                    // rather than becoming empty.
                    val accounts = sessionRepository.savedAccounts?.filter { it.id != request.id }
                    if (accounts != null) {
                        sessionRepository.savedAccounts = accounts
                    }
                }
                // False also arrives here, so a refused removal is reported as a result and not as
                // an error.
                callback?.onSuccess(result)
            }
        }
    }

    override fun onError(error: Throwable) {
        // Uses the throwable's toString when it has no message.
        _callback.value?.onError(ErrorCode.from(error), error.message ?: error.toString())
    }
}
