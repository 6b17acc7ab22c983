/*
 * Sends the init request and, on success, rebuilds the session from the response. The session is
 * cleared first. Each payment method's customer fields are then marked invalid against the
 * caller's supplied values. After that the methods, accounts, logos, sid, payment info, recurrent
 * info and merged translations are stored. The delegate gets the methods and accounts, and after
 * that any payment to restore. Failures arrive as an error code with a message.
 */
package com.renbero.msdk.core.domain.interactors.init

import co.touchlab.stately.concurrency.value
import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.init.InitRepository
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.entities.customer.copyWith
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.copyWith
import com.renbero.msdk.core.domain.interactors.base.BaseInteractor

import kotlinx.coroutines.CoroutineDispatcher

class InitInteractor(
    private val repository: InitRepository,
    private val sessionRepository: SessionRepository,
    bgDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher
) : BaseInteractor<InitRequest, InitDelegate>(bgDispatcher, mainDispatcher) {

    override suspend fun run(request: InitRequest, callback: InitDelegate?) {
        when (val response = repository.initRequest(request.paymentInfo, request.recurrentInfo, request.paymentInfo.threeDSecureInfo)) {
            is Response.Error -> callback?.onError(ErrorCode.from(response.exception), response.message ?: response.exception.toString())
            is Response.Success -> {
                val result = response.value
                // Runs before every write below; optional parts such as sid, logos, recurrent info
                // and translations are written only when present.
                sessionRepository.clear()
                // Mark customer fields whose supplied values are missing or fail validation
                val paymentMethods =
                    result.paymentMethods
                        .map { method ->
                            val fields =
                                method.customerFields
                                    .map { field ->
                                        val value =
                                            request.additionalFields
                                                .firstOrNull { it.name == field.name }
                                                ?.value
                                        // A required field with no matching name or an empty value
                                        // becomes invalid. An optional field with value "abc"
                                        // becomes invalid only if it has a validator that rejects
                                        // it. An empty optional field stays as received. If
                                        // several supplied values share a name, only the first is
                                        // checked.
                                        when {
                                            field.isRequired && (value == null || value.isEmpty()) -> field.copyWith(isValid = false)
                                            !value.isNullOrEmpty() && field.validator?.isValid(value) == false -> field.copyWith(isValid = false)
                                            else -> field
                                        }
                                    }
                            method.copyWith(customerFields = fields)
                        }
                // Keeps only entries that have both a name and a value.
                sessionRepository.additionalFields = request.additionalFields
                    .filter { !it.name.isNullOrEmpty() && !it.value.isNullOrEmpty() }
                result.secureLogos?.let { sessionRepository.secureLogos = it }
                sessionRepository.savedAccounts = result.savedAccounts
                // The marked copies are stored, not the raw methods from the response.
                sessionRepository.paymentMethods = paymentMethods
                result.sid?.let { sessionRepository.sid = it }
                sessionRepository.paymentInfo = request.paymentInfo
                request.recurrentInfo?.let { sessionRepository.recurrentInfo = it }
                result.translations?.let {
                    // Merges using the methods as the response returned them, before any field
                    // marking.
                    val translations = mergeTranslations(it, result.paymentMethods)
                    sessionRepository.translations = translations
                }
                // Sent before the restored payment, so a delegate sees the method list first.
                callback?.onInitReceived(paymentMethods, result.savedAccounts)
                // The payment is stored in the session before the delegate is told about it.
                result.payment?.let { payment ->
                    sessionRepository.payment = payment
                    callback?.onPaymentRestored(payment)
                }
            }
        }
    }

    /**
     * Adds each method's translations under keys prefixed by the method code. For example, code
     * "card" with key "title" gives "card_title". These entries overwrite equal top-level keys,
     * later methods override earlier ones, and methods with a null or empty code are skipped.
     */
    private fun mergeTranslations(
        translations: Map<String, Any>,
        paymentMethods: List<PaymentMethod>?
    ): Map<String, Any> {
        val mutableTranslations = translations.toMutableMap()

        paymentMethods?.filter { !it.code.isNullOrEmpty() }?.forEach { method ->
            method.translations.forEach { translation ->
                val mapKey = "${method.code}_${translation.key}"
                mutableTranslations[mapKey] = translation.value
            }
        }

        return mutableTranslations.toMap()
    }

    /**
     * Reports a thrown failure the same way as the error branch of run, using toString when the
     * message is null.
     */
    override fun onError(error: Throwable) {
        _callback.value?.onError(ErrorCode.from(error), error.message ?: error.toString())
    }
}
