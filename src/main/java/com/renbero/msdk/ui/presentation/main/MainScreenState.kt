package com.renbero.msdk.ui.presentation.main

import com.renbero.msdk.core.domain.entities.clarification.ClarificationField
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.interactors.pay.PayRequest
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.base.mvi.UiState

/**
 * What the main flow shows: at most one page state is set at a time (see MainReducer).
 */
data class MainScreenState(
    val isLoading: Boolean? = null,
    val isDeleteCardLoading: Boolean? = null,
    val isReset: Boolean? = null,
    val customerFields: List<CustomerField> = emptyList(),
    val payRequest: PayRequest? = null,
    val clarificationFields: List<ClarificationField> = emptyList(),
    val threeDSecurePageState: ThreeDSecurePageState? = null,
    val apsPageState: ApsPageState? = null,
    val finalView: FinalPaymentState? = null,
    val error: ErrorResult? = null,
) : UiState {
    /**
     * A retry is under way in the state right after TryAgain.
     */
    val isTryAgain: Boolean?
        get() = isReset
}
