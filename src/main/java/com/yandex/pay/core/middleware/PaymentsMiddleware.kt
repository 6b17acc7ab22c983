/*
 * Handles order validation and passes every other action to next. A Validate action starts a check
 * in the payment repository and goes no further down the chain. The callback turns the outcome
 * into dispatched actions: on OK it confirms the order details and requests cards, otherwise it
 * reports an error. Authorization failures trigger reauthorization, validation failures become
 * fatal errors and other exceptions become recoverable errors.
 */
package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.AuthorizationAction
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.actions.PaymentAction
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.data.Error
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.data.ValidationResult
import com.yandex.pay.core.data.repository.PaymentRepository
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.utils.AuthorizationException
import com.yandex.pay.core.utils.ValidationException

internal class PaymentsMiddleware(
    private val paymentRepository: PaymentRepository,
) : Middleware {

    override fun handle(
        state: AppState,
        action: Action,
        next: Next,
        dispatch: Dispatch,
    ): Action {
        return when (action) {
            is PaymentAction.Validate -> {
                paymentRepository.validate(action.orderDetails) { result ->
                    handleValidationResult(result, dispatch, action)
                }
                // next is not called, so Validate stops here; its outcome comes back only through
                // actions dispatched from the callback.
                action
            }
            else -> next(state, action)
        }
    }

    private fun handleValidationResult(
        result: Result<ValidationResult>,
        dispatch: Dispatch,
        action: PaymentAction.Validate,
    ) {
        result.onSuccess { validationResult ->
            if (validationResult == ValidationResult.OK) {
                dispatch(GeneralActions.ConfirmOrderDetailsValidated(action.orderDetails))
                dispatch(UserCardsAction.GetCards(false))
            } else {
                handleError(ValidationException(validationResult), dispatch)
            }
        }
        // onSuccess and exceptionOrNull never both apply to one Result, so exactly one of the two
        // branches runs.
        val err = result.exceptionOrNull()
        if (err != null) {
            handleError(err, dispatch)
        }
    }

    private fun handleError(error: Throwable, dispatch: Dispatch) {
        // For the recoverable case, an exception with no localized message yields an empty string.
        when (error) {
            is AuthorizationException -> reauthorize(dispatch)
            is ValidationException -> error.validationResult.let { validationResult ->
                dispatch(GeneralActions.SetError(
                    ErrorType.Fatal(Error(validationResult))
                ))
            }
            else -> dispatch(GeneralActions.SetError(ErrorType.Recoverable(
                error.localizedMessage.orEmpty()
            )))
        }
    }

    /**
     * Clears the stored token before asking to authorize again, then resets loading.
     */
    private fun reauthorize(dispatch: Dispatch) {
        dispatch(AuthorizationAction.InvalidateStoredToken)
        dispatch(AuthorizationAction.Authorize)
        dispatch(GeneralActions.ResetLoading)
    }
}
