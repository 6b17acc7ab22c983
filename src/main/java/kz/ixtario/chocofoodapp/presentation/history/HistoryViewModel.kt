/*
 * Hilt-injected view model that gives the history screen two paged flows, one for active orders
 * and one for past orders, each taken from its own use case. Both flows are cached in
 * viewModelScope, so the paged data is kept while the view model lives.
 */
package kz.ixtario.chocofoodapp.presentation.history

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetActiveOrdersUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserHistoryUseCaseSuspend
import kz.ixtario.chocofoodapp.presentation.models.ActiveOrderModel

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val getHistoryOrdersUseCaseSuspend: GetUserHistoryUseCaseSuspend,
    private val getActiveOrdersUseCase: GetActiveOrdersUseCase
): ViewModel() {
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Each call builds a new cached flow with its own cache. Collectors share cached pages only if
     * they keep and reuse one returned flow.
     */
    fun getActiveOrders(): Flow<PagingData<ActiveOrderModel>> {
        return getActiveOrdersUseCase.invoke().cachedIn(viewModelScope)
    }

    /**
     * This is suspend only because the history use case's invoke is.
     */
    suspend fun getHistoryOrders(): Flow<PagingData<HistoryItem>> {
        return getHistoryOrdersUseCaseSuspend.invoke().cachedIn(viewModelScope)
    }
}
