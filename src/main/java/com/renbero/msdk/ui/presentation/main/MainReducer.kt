/*
 * Turns each screen event into a new main screen state by copying the previous state with chosen
 * fields replaced, then passing the result to setState. Most branches clear the data of every
 * other step (customer fields, pay request, clarification fields, 3-D Secure page, APS page and
 * final view), so only one step's data is present at a time. ShowApsPage is the exception: it
 * keeps the loading flags, clarification fields, 3-D Secure page and final view from the old
 * state.
 */
package com.renbero.msdk.ui.presentation.main

import com.renbero.msdk.ui.base.mvi.Reducer

/**
 * Starts from the given initial state. Each later state is derived from the one before it, so any
 * field an event does not name carries over unchanged.
 */
class MainReducer(initial: MainScreenState): Reducer<MainScreenState, MainScreenUiEvent>(initial) {
    /**
     * isReset is null after every event except TryAgain, which sets it to true. isLoading is null
     * only after ShowDeleteCardLoading, where the delete-card flag takes its value from
     * event.isLoading. The error field is written only by ShowError, and copy keeps unnamed
     * properties, so a recorded error stays in the state through all later events.
     */
    override fun reduce(oldState: MainScreenState, event: MainScreenUiEvent) {
        // In the ShowCustomerFields branch, isLoading depends on whether all fields are hidden.
        // With two hidden fields it is true, and with one hidden and one visible it is false. For
        // an empty list, all returns true, so loading stays on. That branch is also the only one
        // that gives payRequest a value, the event's request; every other branch that names it
        // sets it to null. ShowThreeDSecurePage, ShowSuccessPage and ShowDeclinePage wrap their
        // event data in ThreeDSecurePageState and FinalPaymentState values.
        when (event) {
            is MainScreenUiEvent.ShowLoading -> setState(
                oldState.copy(
                    isLoading = true,
                    isDeleteCardLoading = null,
                    isReset = null,
                    customerFields = emptyList(),
                    payRequest = null,
                    clarificationFields = emptyList(),
                    threeDSecurePageState = null,
                    apsPageState = null,
                    finalView = null,
                )
            )
            is MainScreenUiEvent.ShowDeleteCardLoading -> setState(
                oldState.copy(
                    isLoading = null,
                    isDeleteCardLoading = event.isLoading,
                    isReset = null,
                    customerFields = emptyList(),
                    payRequest = null,
                    clarificationFields = emptyList(),
                    threeDSecurePageState = null,
                    apsPageState = null,
                    finalView = null,
                )
            )

            is MainScreenUiEvent.ShowError -> setState(
                oldState.copy(
                    isLoading = false,
                    isDeleteCardLoading = null,
                    isReset = null,
                    customerFields = emptyList(),
                    payRequest = null,
                    threeDSecurePageState = null,
                    apsPageState = null,
                    finalView = null,
                    error = event.error,
                )
            )

            is MainScreenUiEvent.ShowCustomerFields -> setState(
                oldState.copy(
                    // loading stays on while every customer field is hidden
                    isLoading = event.customerFields.all { it.isHidden },
                    isDeleteCardLoading = null,
                    isReset = null,
                    customerFields = event.customerFields,
                    payRequest = event.request,
                    clarificationFields = emptyList(),
                    threeDSecurePageState = null,
                    apsPageState = null,
                    finalView = null,
                )
            )

            is MainScreenUiEvent.ShowClarificationFields -> setState(
                oldState.copy(
                    isLoading = false,
                    isDeleteCardLoading = null,
                    isReset = null,
                    customerFields = emptyList(),
                    payRequest = null,
                    clarificationFields = event.clarificationFields,
                    threeDSecurePageState = null,
                    apsPageState = null,
                    finalView = null,
                )
            )

            is MainScreenUiEvent.ShowThreeDSecurePage -> setState(
                oldState.copy(
                    isLoading = false,
                    isDeleteCardLoading = null,
                    isReset = null,
                    customerFields = emptyList(),
                    payRequest = null,
                    threeDSecurePageState = ThreeDSecurePageState(
                        event.threeDSecurePage,
                        event.isCascading
                    ),
                    clarificationFields = emptyList(),
                    apsPageState = null,
                    finalView = null,
                )
            )

            is MainScreenUiEvent.ShowSuccessPage -> setState(
                oldState.copy(
                    isLoading = false,
                    isDeleteCardLoading = null,
                    isReset = null,
                    customerFields = emptyList(),
                    payRequest = null,
                    finalView = FinalPaymentState.Success,
                    clarificationFields = emptyList(),
                    threeDSecurePageState = null,
                    apsPageState = null,
                )
            )

            is MainScreenUiEvent.ShowDeclinePage -> setState(
                oldState.copy(
                    isLoading = false,
                    isDeleteCardLoading = null,
                    isReset = null,
                    customerFields = emptyList(),
                    payRequest = null,
                    finalView = FinalPaymentState.Decline(
                        event.paymentMessage,
                        event.isTryAgain
                    ),
                    clarificationFields = emptyList(),
                    threeDSecurePageState = null,
                    apsPageState = null,
                )
            )

            is MainScreenUiEvent.ShowApsPage -> setState(
                oldState.copy(
                    isReset = null,
                    customerFields = emptyList(),
                    payRequest = null,
                    apsPageState = ApsPageState(event.apsMethod),
                )
            )

            is MainScreenUiEvent.TryAgain -> setState(
                oldState.copy(
                    isLoading = false,
                    isDeleteCardLoading = null,
                    isReset = true,
                    customerFields = emptyList(),
                    payRequest = null,
                    clarificationFields = emptyList(),
                    threeDSecurePageState = null,
                    apsPageState = null,
                    finalView = null,
                )
            )
        }
    }
}
