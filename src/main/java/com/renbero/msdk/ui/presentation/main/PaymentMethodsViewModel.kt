/*
 * Keeps the payment methods offered to the customer and the one currently chosen as
 * PaymentMethodsScreenState, updated by PaymentMethodsReducer. InitScreen fills the list from the
 * init results, saved cards first. Screens record the chosen method, along with what was entered
 * for it, through setCurrentMethod or updateMethod, and read it back through currentMethod. A
 * saved card leaves the list only after the core confirms its removal.
 */
package com.renbero.msdk.ui.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renbero.msdk.core.MSDKCoreSession
import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.domain.interactors.card.remove.CardRemoveDelegate
import com.renbero.msdk.core.domain.interactors.card.remove.CardRemoveRequest
import com.renbero.msdk.ui.base.mvi.Reducer
import com.renbero.msdk.ui.base.mvi.TimeMachine
import com.renbero.msdk.ui.base.mvi.UiEvent
import com.renbero.msdk.ui.base.mvi.UiState
import com.renbero.msdk.ui.base.mvvm.BaseViewModel
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import kotlinx.coroutines.flow.StateFlow

/**
 * paymentMethods stays null until it is set, which tells "not loaded" apart from an empty list.
 */
data class PaymentMethodsScreenState(
    val paymentMethods: List<UIPaymentMethod>? = null,
    val currentMethod: UIPaymentMethod? = null,
) : UiState

sealed class PaymentMethodsUiEvent : UiEvent {
    class SetPaymentMethods(val paymentMethods: List<UIPaymentMethod>) : PaymentMethodsUiEvent()
    class SetCurrentMethod(val method: UIPaymentMethod?) : PaymentMethodsUiEvent()
}

class PaymentMethodsReducer(initial: PaymentMethodsScreenState) :
    Reducer<PaymentMethodsScreenState, PaymentMethodsUiEvent>(initial) {
    /**
     * Each event replaces one field and copies the other, so setting the list keeps the current
     * method and the reverse.
     */
    override fun reduce(oldState: PaymentMethodsScreenState, event: PaymentMethodsUiEvent) {
        when (event) {
            is PaymentMethodsUiEvent.SetPaymentMethods -> setState(oldState.copy(paymentMethods = event.paymentMethods))
            is PaymentMethodsUiEvent.SetCurrentMethod -> setState(oldState.copy(currentMethod = event.method))
        }
    }
}

/**
 * The list of payment methods of the session (saved cards first) and the one being paid with.
 */
class PaymentMethodsViewModel(private val session: MSDKCoreSession) :
    BaseViewModel<PaymentMethodsScreenState, PaymentMethodsUiEvent>() {

    override val reducer = PaymentMethodsReducer(PaymentMethodsScreenState())
    override val state: StateFlow<PaymentMethodsScreenState> get() = reducer.state
    override val timeMachine: TimeMachine<PaymentMethodsScreenState> get() = reducer.timeMachine

    val lastState: PaymentMethodsScreenState get() = getLastState()

    val currentMethod: UIPaymentMethod? get() = lastState.currentMethod

    fun setPaymentMethods(paymentMethods: List<PaymentMethod>, savedAccounts: List<SavedAccount>) {
        // Saved cards are wrapped with the first CARD method; without one, every saved account is
        // dropped.
        val cardMethod = paymentMethods.firstOrNull { it.paymentMethodType == PaymentMethodType.CARD }
        val saved = if (cardMethod == null) emptyList() else savedAccounts.map {
            // An account without a number gets an empty title.
            UIPaymentMethod.UISavedCardPayPaymentMethod(0, it.number ?: "", cardMethod, it)
        }
        val others = paymentMethods.mapNotNull { method ->
            val title = method.name ?: method.translations["title"] ?: method.code
            when (method.paymentMethodType) {
                PaymentMethodType.CARD -> UIPaymentMethod.UICardPayPaymentMethod(0, title, method)
                PaymentMethodType.GOOGLE_PAY -> UIPaymentMethod.UIGooglePayPaymentMethod(0, title, method)
                PaymentMethodType.APS -> UIPaymentMethod.UIApsPaymentMethod(0, title, method)
                // Apple Pay methods return null, so mapNotNull leaves them out of the list.
                PaymentMethodType.APPLE_PAY -> null
            }
        }
        // Saved cards come before the other methods. For example, methods [GOOGLE_PAY, CARD] with
        // two saved accounts give [saved 1, saved 2, Google Pay, card].
        sendEvent(PaymentMethodsUiEvent.SetPaymentMethods(saved + others))
    }

    fun setCurrentMethod(method: UIPaymentMethod?) = sendEvent(PaymentMethodsUiEvent.SetCurrentMethod(method))

    /**
     * Keeps what the customer entered for this method as the current one.
     */
    fun updateMethod(method: UIPaymentMethod) = setCurrentMethod(method)

    /**
     * The default onError does nothing, so callers that pass none get no sign of a failure.
     */
    fun deleteSavedCard(method: UIPaymentMethod.UISavedCardPayPaymentMethod, onError: (ErrorCode, String) -> Unit = { _, _ -> }) {
        session.cardRemoveInteractor.execute(CardRemoveRequest(method.savedAccount.id), object : CardRemoveDelegate {
            override fun onStartingRemove() {}

            override fun onSuccess(result: Boolean) {
                if (result) {
                    // The list is read from lastState when the callback fires, and minus drops the
                    // first element equal to method. A false result leaves the list unchanged, and
                    // currentMethod is never touched here.
                    sendEvent(PaymentMethodsUiEvent.SetPaymentMethods(lastState.paymentMethods.orEmpty() - method))
                }
            }

            override fun onError(code: ErrorCode, message: String) = onError(code, message)
        })
    }

    /**
     * Like MainViewModel.Factory, this ignores modelClass and always returns this view model.
     */
    class Factory(private val session: MSDKCoreSession) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PaymentMethodsViewModel(session) as T
    }
}
