/*
 * Holds the state of the active-orders lookup for the account deletion dialog. Each request runs
 * the use case in viewModelScope and publishes its result through a read-only StateFlow.
 */
package kz.ixtario.chocofoodapp.presentation.account_deletion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.util.Loading
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.historyitem.ActiveOrders
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetActiveOrdersUseCaseSuspend

@HiltViewModel
class AccountDeletionViewModel @Inject constructor(
    private val activeOrdersUseCaseSuspend: GetActiveOrdersUseCaseSuspend
) : ViewModel() {

    /**
     * The initial Loading is the value that the dialog drops before reacting to real results.
     */
    private val _activeOrdersState: MutableStateFlow<Result<ActiveOrders>> = MutableStateFlow(Loading)
    val activeOrdersState: StateFlow<Result<ActiveOrders>> = _activeOrdersState

    fun isActiveOrdersExist() {
        viewModelScope.launch {
            // Each call launches a new coroutine that replaces the value when it finishes. The
            // state is not set back to Loading between calls, so it holds the previous result
            // while a new request is running.
            _activeOrdersState.value = activeOrdersUseCaseSuspend.invoke()
        }
    }


}
