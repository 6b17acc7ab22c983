/*
 * Feeds the address book screen through LiveData: stored addresses observed from a flow, suggested
 * addresses fetched from the API on request, and a loading flag around that fetch. The mutable
 * holders stay private, so only this class posts values.
 */
package kz.ixtario.chocofoodapp.presentation.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.database.address.GetAllAddressFlow
import kz.ixtario.chocofoodapp.domain.database.address.GetAllAddressesFromApiUseCase
import kz.ixtario.chocofoodapp.domain.database.address.SelectAddressUseCase
import kz.ixtario.chocofoodapp.domain.models.AddressItem

@HiltViewModel
class AddressListBookFragmentPresenter @Inject constructor(
    getAllAddressFlow: GetAllAddressFlow,
    private val getAllAddressesFromAPiUseCase: GetAllAddressesFromApiUseCase,
    private val selectAddressUseCase: SelectAddressUseCase,
) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * asLiveData collects the flow only while observers are active, so the list follows the stored
     * data without manual refreshes.
     */
    val allAddresses: LiveData<List<AddressItem>> = getAllAddressFlow().asLiveData()

    private val _addressListState = MutableLiveData<Event<Result<List<AddressItem>>>>()
    val addressListState: LiveData<Event<Result<List<AddressItem>>>> = _addressListState

    private val _selectAddressState = MutableLiveData<Event<Result<AddressItem>>>()
    val selectAddressState: LiveData<Event<Result<AddressItem>>> = _selectAddressState

    fun getUserSuggestAddresses() {
        launchDataLoad { _addressListState.value = Event(getAllAddressesFromAPiUseCase()) }
    }

    private fun launchDataLoad(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            // These assignments use .value, which needs the main thread, and viewModelScope's main
            // dispatcher provides it. Observers see true, then the Event-wrapped result, then
            // false.
            _loading.value = true
            block()
            _loading.value = false
        }
    }
}
