/*
 * Backs the address-choosing screen by exposing stored addresses as LiveData, loading the address
 * list through one use case and recording the user's chosen address through another. Both actions
 * run through launchDataLoad, which turns the loading flag on around the suspending call. Each
 * result is wrapped in an Event before it is set on its LiveData.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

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
class ChooseAddressFromListViewModel @Inject constructor(
    getAllAddressFlow: GetAllAddressFlow,
    private val getAllAddressesUseCase: GetAllAddressesFromApiUseCase,
    private val selectAddressUseCase: SelectAddressUseCase
) : ViewModel() {

    /**
     * asLiveData collects the flow only while this LiveData has active observers.
     */
    val allAddresses = getAllAddressFlow().asLiveData()

    private val _addressListState = MutableLiveData<Event<Result<List<AddressItem>>>>()
    val addressListState: LiveData<Event<Result<List<AddressItem>>>> =_addressListState

    private val _selectedAddressState = MutableLiveData<Event<Result<AddressItem>>>()
    val selectedAddressState: LiveData<Event<Result<AddressItem>>> = _selectedAddressState

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    fun processAddressClickAction(
        addressItem: AddressItem
    ) {
        // The use case's Result, success or failure, is set on selectedAddressState once the call
        // returns.
        launchDataLoad {
            _selectedAddressState
                .value = Event(selectAddressUseCase(addressItem))
        }
    }

    fun initiateGetAddressList(){
        // Observers of addressListState get the fetched list here, while allAddresses keeps
        // streaming the stored addresses.
        launchDataLoad {
            _addressListState
                .value = Event(getAllAddressesUseCase())
        }
    }


    /**
     * viewModelScope runs on the main thread, so the block and the loading updates may set value
     * directly instead of calling postValue.
     */
    private fun launchDataLoad(block: suspend () -> Unit): Job =
        viewModelScope.launch {
            _loading.value = true
            block()
            _loading.value = false
        }

}
