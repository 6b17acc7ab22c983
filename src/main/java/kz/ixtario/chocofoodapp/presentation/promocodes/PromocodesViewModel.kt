/*
 * Holds the state of the promocodes screen. Paged promocodes come from the injected paging use
 * case, and a loading flag and an event-wrapped promocode result are exposed as read-only
 * LiveData. The mutable backing fields stay private, so only this class can post values.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.promocodes.Promocode
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAllPromocodesShtormyPagingUseCase

@HiltViewModel
class PromocodesViewModel @Inject constructor(
    private val getAllPromocodesShtormyPagingUseCase: GetAllPromocodesShtormyPagingUseCase
    ) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    /**
     * Each result is wrapped in Event, so an observer can tell whether it has already handled a
     * given emission.
     */
    private val _promocodes = MutableLiveData<Event<Result<List<Promocode>>>>()
    val promocodes: LiveData<Event<Result<List<Promocode>>>> = _promocodes


    /**
     * Each call invokes the use case again and caches the new flow in viewModelScope. Collectors
     * of that flow then share the pages it has loaded until the ViewModel is cleared.
     */
    fun getAllPromocodes(): Flow<PagingData<PromocodeV2>> {
        return getAllPromocodesShtormyPagingUseCase().cachedIn(viewModelScope)
    }

    /**
     * Sets loading to true, runs the suspending block, then sets it back to false, all inside one
     * coroutine on viewModelScope. The returned Job lets the caller cancel the work.
     */
    private fun launchDataLoad(block: suspend () -> Unit) : Job {
        return viewModelScope.launch {
            _loading.value = true
            block()
            _loading.value = false

        }
    }
}
