/*
 * Runs one payment attempt. Each run stops any earlier status polling or restore, merges customer
 * field values from the session and the request, and then branches on the request type. A restore
 * request goes to PaymentRestoreInteractor, and an APS sale goes straight to status polling. Any
 * other request checks the payment method's customer fields: the delegate is asked for missing or
 * invalid ones, or else startSale sends the sale and begins polling. Follow-up calls from the UI
 * launch on the interactor's scope and reuse the field map and the try-again flag set during run.
 */
package com.renbero.msdk.core.domain.interactors.pay

import co.touchlab.stately.collections.IsoMutableMap
import co.touchlab.stately.concurrency.value
import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.CustomerIdNotExistException
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.entities.clarification.ClarificationFieldValue
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.customer.copyWith
import com.renbero.msdk.core.domain.entities.init.WalletSaveMode
import com.renbero.msdk.core.domain.entities.payment.PaymentFlow
import com.renbero.msdk.core.domain.interactors.base.BaseInteractor
import com.renbero.msdk.core.domain.interactors.pay.aps.ApsSaleRequest
import com.renbero.msdk.core.domain.interactors.pay.card.sale.NewCardSaleRequest
import com.renbero.msdk.core.domain.interactors.pay.card.sale.copyWith
import com.renbero.msdk.core.domain.interactors.pay.card.tokenize.CardTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.card.verify.CardVerifyRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.SaleResponseHandlersFactory
import com.renbero.msdk.core.domain.interactors.pay.restore.PaymentRestoreRequest
import com.renbero.msdk.core.domain.interactors.payment.restore.PaymentRestoreInteractor
import com.renbero.msdk.core.domain.interactors.payment.restore.RestorePaymentRequest
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusDelayType
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusInteractor
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusRequest
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class PayInteractor(
    private val paymentStatusInteractor: PaymentStatusInteractor,
    private val paymentRestoreInteractor: PaymentRestoreInteractor,
    private val handlersFactory: SaleResponseHandlersFactory,
    private val sessionRepository: SessionRepository,
    bgDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher,
) : BaseInteractor<PayRequest, PayDelegate>(
    bgDispatcher,
    mainDispatcher,
) {
    /**
     * Keyed by field name, so a later write with the same name replaces an earlier one. It is
     * cleared at the start of each run and extended by startSale.
     */
    internal val _customerFieldsValues: IsoMutableMap<String, CustomerFieldValue> = IsoMutableMap()

    /**
     * Set on every run from the session's payment flow. startSale reads it to choose the polling
     * delay.
     */
    internal val _isTryAgain: AtomicReference<Boolean> = AtomicReference(false)

    override suspend fun run(request: PayRequest, callback: PayDelegate?) {
        // Stops polling or restore left over from a previous run so it does not keep calling back
        // alongside the new one.
        paymentStatusInteractor.cancel()
        paymentRestoreInteractor.cancel()

        // Clearing prevents values entered in a previous attempt from being sent with this one.
        _customerFieldsValues.clear()
        _isTryAgain.value = sessionRepository.payment?.paymentFlow == PaymentFlow.TRY_AGAIN

        // Tokenize and verify requests need a customer id. A null or empty id throws before any
        // fields are merged.
        if (request is CardTokenizeRequest || request is CardVerifyRequest) {
            val customerId = sessionRepository.paymentInfo?.customerId

            if (customerId.isNullOrEmpty()) {
                throw CustomerIdNotExistException()
            }
        }

        // Session fields go in first and request fields second, so the request wins on a name
        // clash. For example, session "email"="a" and request "email"="b" leave "b" in the map.
        sessionRepository.additionalFields.forEach {
            _customerFieldsValues[it.name] = it
        }

        request.customerFields?.forEach {
            _customerFieldsValues[it.name] = it
        }

        when (request) {
            is PaymentRestoreRequest -> {
                paymentRestoreInteractor.execute(RestorePaymentRequest(), callback)
            }

            is ApsSaleRequest -> {
                // No sale is created here. Polling starts with the APS page flag and an AFTER
                // delay.
                paymentStatusInteractor.execute(
                    PaymentStatusRequest(
                        isApsPage = true,
                        delayType = PaymentStatusDelayType.AFTER,
                        paymentMethodCode = request.paymentMethodCode,
                    ),
                    callback,
                )
            }

            else -> {
                // Looked up by code. If no method matches, customFields is null, nothing is
                // checked, and the sale starts at once.
                val paymentMethod = sessionRepository.paymentMethods
                    ?.firstOrNull { it.code == request.paymentMethodCode }

                // For tokenize requests only fields flagged isTokenize are checked. Other request
                // types check every field of the method.
                val customFields = paymentMethod?.customerFields.let { fields ->
                    when (_request.value) {
                        is CardTokenizeRequest -> {
                            fields?.filter { it.isTokenize }
                        }

                        else -> fields
                    }
                }

                // Fields that are missing or fail validation and must be asked from the customer
                val requiredCustomerFields: MutableList<CustomerField> = mutableListOf()

                if (!customFields.isNullOrEmpty()) {
                    customFields.forEach { customFieldItem ->
                        val clientValue =
                            _customerFieldsValues.values.firstOrNull { it.name == customFieldItem.name }?.value

                        // A required field with a null or empty value is reported and skips
                        // validation via return@forEach. This keeps it from being added twice.
                        if (customFieldItem.isRequired) {
                            if (clientValue.isNullOrEmpty()) {
                                // The reported field is a copy with isRequired set to false.
                                requiredCustomerFields.add(customFieldItem.copyWith(isRequired = false))
                                return@forEach
                            }
                        }

                        // The validator only runs on a non-empty value, so an empty optional field
                        // passes. A non-empty value that fails validation is reported, whether or
                        // not the field is required.
                        customFieldItem.validator?.let { validator ->
                            if (!clientValue.isNullOrEmpty() && !validator.isValid(clientValue)) {
                                requiredCustomerFields.add(customFieldItem.copyWith(isRequired = false))
                            }
                        }
                    }
                }

                // The whole merged map is passed on, and startSale filters it down to the method's
                // field names.
                if (requiredCustomerFields.isEmpty()) {
                    startSale(_customerFieldsValues.values.toList())
                } else {
                    // The sale waits until the delegate answers through sendCustomerFields.
                    callback?.onCustomerFields(requiredCustomerFields)
                }
            }
        }
    }

    /**
     * Status polling and restore run on their own scopes, so they have to be stopped along with
     * this interactor.
     */
    override fun cancel() {
        super.cancel()
        paymentStatusInteractor.cancel()
        paymentRestoreInteractor.cancel()
    }

    /**
     * Forwards the 3-D Secure redirect URL to status polling. If the scope is null, nothing is
     * launched.
     */
    fun threeDSecureRedirectHandle(url: String) {
        _scope.value?.launch {
            paymentStatusInteractor.threeDSecureRedirectHandle(url)
        }
    }

    fun sendClarificationFields(fields: List<ClarificationFieldValue>) {
        _scope.value?.launch {
            paymentStatusInteractor.sendClarificationFields(fields)
        }
    }

    /**
     * Takes the values the customer entered after onCustomerFields. They are not re-validated and
     * go straight to startSale.
     */
    fun sendCustomerFields(fields: List<CustomerFieldValue>) {
        _scope.value?.launch {
            startSale(fields)
        }
    }

    /**
     * Maps the throwable to an ErrorCode and uses toString when there is no message.
     */
    override fun onError(error: Throwable) {
        _callback.value?.onError(
            ErrorCode.from(error),
            error.message ?: error.toString(),
        )
    }

    /**
     * Resumes status polling on the interactor's scope. If the scope is null, nothing is launched.
     */
    fun continueCheckStatus() {
        _scope.value?.launch {
            paymentStatusInteractor.continueCheckStatus()
        }
    }

    /**
     * Requires _request.value to be set, because the non-card branch below dereferences it with
     * !!.
     */
    private suspend fun startSale(customerFields: List<CustomerFieldValue>?) {
        val paymentMethod = sessionRepository.paymentMethods
            ?.firstOrNull { it.code == _request.value?.paymentMethodCode }

        // For ASK_CUSTOMER_BEFORE_SAVE, the customer's choice applies only to a
        // NewCardSaleRequest. Other request types yield null, which the elvis turns into false. An
        // unknown or absent mode also means false.
        val saveCardFlow = when (paymentMethod?.walletSaveMode) {
            WalletSaveMode.ALWAYS_SAVE_CUSTOMER_PAYMENT_DATA -> {
                true
            }

            WalletSaveMode.NEVER_SAVE_CUSTOMER_PAYMENT_DATA -> {
                false
            }

            WalletSaveMode.ASK_CUSTOMER_BEFORE_SAVE -> {
                (_request.value as? NewCardSaleRequest)?.saveCard
            }

            else -> {
                false
            }
        } ?: false

        // Null for every request type other than NewCardSaleRequest. In that case the original
        // request is sent below.
        val newSaleRequest = (_request.value as? NewCardSaleRequest)?.copyWith(saveCard = saveCardFlow)

        val customFields = paymentMethod?.customerFields.let { fields ->
            when (_request.value) {
                is CardTokenizeRequest -> {
                    fields?.filter { it.isTokenize }
                }

                else -> fields
            }
        }

        // Incoming values overwrite stored ones of the same name before filtering.
        customerFields?.forEach {
            _customerFieldsValues[it.name] = it
        }

        // Only values whose names appear in the method's field list are sent. With no matching
        // method, the list is empty.
        var saleResponse = handlersFactory.execute(
            if (_request.value is NewCardSaleRequest) {
                newSaleRequest!!
            } else {
                _request.value!!
            },
            _customerFieldsValues.values.filter { (customFields?.map { it.name } ?: listOf()).contains(it.name) }
                .toList(),
        )

        if (saleResponse is Response.Success) {
            val saleResult = (saleResponse as Response.Success).value

            // On success the delegate is told the payment exists, then polling starts. The
            // try-again flow uses the BEFORE delay and a normal flow uses AFTER, and the sale's
            // ACS return URL is passed along.
            _callback.value?.onPaymentCreated()
            paymentStatusInteractor.execute(
                PaymentStatusRequest(
                    delayType = if (_isTryAgain.value) {
                        PaymentStatusDelayType.BEFORE
                    } else {
                        PaymentStatusDelayType.AFTER
                    },
                    acsReturnUrl = saleResult.acsReturnUrl,
                ),
                _callback.value,
            )
        }

        if (saleResponse is Response.Error) {
            // An error response goes through the same onError path as a thrown exception.
            onError((saleResponse as Response.Error).exception)
        }
    }
}
