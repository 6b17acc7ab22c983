/*
 * Lists the events MainViewModel sends into its reducer, one for each step of the payment flow:
 * loading, errors, the customer and clarification forms, 3-D Secure, the alternative method page,
 * a final success or decline, and a retry.
 */
package com.renbero.msdk.ui.presentation.main

import com.renbero.msdk.core.domain.entities.clarification.ClarificationField
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage
import com.renbero.msdk.core.domain.interactors.pay.PayRequest
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.base.mvi.UiEvent

sealed class MainScreenUiEvent : UiEvent {
    object ShowLoading : MainScreenUiEvent()
    class ShowDeleteCardLoading(val isLoading: Boolean) : MainScreenUiEvent()
    class ShowError(val error: ErrorResult) : MainScreenUiEvent()
    /**
     * The request is null when the core asks for fields through onCustomerFields.
     */
    class ShowCustomerFields(val customerFields: List<CustomerField>, val request: PayRequest?) : MainScreenUiEvent()
    class ShowClarificationFields(val clarificationFields: List<ClarificationField>) : MainScreenUiEvent()
    /**
     * isCascading is passed straight through from the core's onThreeDSecure callback.
     */
    class ShowThreeDSecurePage(val threeDSecurePage: ThreeDSecurePage, val isCascading: Boolean) : MainScreenUiEvent()
    object ShowSuccessPage : MainScreenUiEvent()
    /**
     * isTryAgain comes unchanged from the core's onCompleteWithDecline.
     */
    class ShowDeclinePage(val paymentMessage: String?, val isTryAgain: Boolean) : MainScreenUiEvent()
    class ShowApsPage(val apsMethod: PaymentMethod?) : MainScreenUiEvent()
    /**
     * Carries no data; MainReducer decides what a retry resets.
     */
    object TryAgain : MainScreenUiEvent()
}
