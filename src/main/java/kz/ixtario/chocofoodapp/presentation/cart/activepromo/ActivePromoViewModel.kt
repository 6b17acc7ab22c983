/*
 * A Hilt-injected view model that gives the promo screen a paged stream of promocodes from the
 * injected use case, plus a LiveData loading flag.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAllPromocodesShtormyPagingUseCase

@HiltViewModel
class ActivePromoViewModel @Inject constructor(
    private val getAllPromocodesShtormyPagingUseCase: GetAllPromocodesShtormyPagingUseCase
) : ViewModel() {

    /**
     * The mutable loading state is private to this class; observers only see the read-only loading
     * LiveData.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    fun getAllPromocodes(): Flow<PagingData<PromocodeV2>> {
        // cachedIn(viewModelScope) keeps the loaded pages while the view model is alive. Each call
        // runs the use case again and returns its own cached flow.
        return getAllPromocodesShtormyPagingUseCase.invoke().cachedIn(viewModelScope)
    }

    private fun launchDataLoad(
        block: suspend () -> Unit
    ): Job = viewModelScope.launch {
        _loading.value = true
        block()
        _loading.value = false
    }

}
