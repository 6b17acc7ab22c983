/*
 * Decides which address to use from the location permission result, selecting it through the
 * repository as a side effect and returning a ChosenAddressState. With permission granted, it
 * refreshes addresses from the API, reads the stored list and waits for a one-shot high-accuracy
 * location fix. It then either selects a stored address within distance 50 of the fix, or saves
 * the fix as a new address with id 0 and tries to reverse-geocode it. Without permission, or when
 * no fix arrives, it only reports whether some stored address is already selected.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.OnTokenCanceledListener
import javax.inject.Inject
import kotlinx.coroutines.delay
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.database.address.GetAllAddressesFromApiUseCase
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.geocode.toAddressItem

class ChooseAddressUseCase @Inject constructor(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val addressRepository: AddressesDomainRepository,
    private val geocodeReverseUseCaseSuspend: GeocodeReverseUseCaseSuspend,
    private val updateAddressesFromApi: GetAllAddressesFromApiUseCase
) {

    /**
     * This token never reports cancellation and ignores listeners, so the location request runs
     * until it finishes by itself.
     */
    private val cancellationToken = object : CancellationToken() {
        override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
            return this
        }

        override fun isCancellationRequested(): Boolean {
            return false
        }
    }

    suspend operator fun invoke(permissionResult: PermissionResult): ChosenAddressState {
        return when (permissionResult) {
            PermissionResult.GRANTED -> getAddressStateIfPermissionGranted()
            else -> getAddressStateIfPermissionDenied()
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun getAddressStateIfPermissionGranted(): ChosenAddressState {
        // The refresh runs before the repository read, so the list below includes whatever this
        // call stores.
        updateAddressesFromApi.invoke()
        val addressList = addressRepository.getAllAddresses()
        var curLocation: Location? = null
        val locationTask = fusedLocationProviderClient.getCurrentLocation(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            cancellationToken
        ).addOnSuccessListener { location ->
            curLocation = location
        }

        // Poll until the location request finishes
        while (!locationTask.isComplete) {
            // The loop checks once per second, so the result can be seen up to a second after the
            // task completes. A failed task also ends the loop, with curLocation still null.
            delay(1000)
        }
        // A null location, from a failed task or a success with no fix, falls back to the
        // permission-denied path.
        return if (curLocation != null) {
            chooseAddressConsideringCurLocation(addressList, curLocation!!)
        } else
            getAddressStateIfPermissionDenied()
    }

    private suspend fun chooseAddressConsideringCurLocation(
        addressList: List<AddressItem>,
        curLocation: Location
    ): ChosenAddressState {
        if (addressList.isEmpty()) {
            selectCurrentAddress(curLocation)
        } else {
            if (!checkIfCurLocationIsNear(addressList, curLocation)) {
                selectCurrentAddress(curLocation)
            }
        }
        // This state is returned in every case, whether a stored address was selected or the fix
        // was saved as a new one.
        return ChosenAddressState.UseCurrentLocation
    }

    private suspend fun selectCurrentAddress(curLocation: Location) {
        val fakeAddressItem = AddressItem(
            lat = curLocation.latitude,
            lon = curLocation.longitude,
        )
        addressRepository.saveAddressInDB(fakeAddressItem)
        // The saved fix is selected under id 0, which stands for an address not yet resolved by
        // geocoding.
        addressRepository.selectAddressById(UNDETERMINED_CUR_ADDRESS_ID)
        setAddressDetailsFromGeoservice(curLocation.latitude, curLocation.longitude)
    }

    private suspend fun setAddressDetailsFromGeoservice(latitude: Double, longitude: Double) {
        when (val result = geocodeReverseUseCaseSuspend(latitude, longitude)) {
            is Success -> {
                val geocodedAddressItem = result.data.data
                // On a failed or empty geocode result, the id-0 entry stays selected with
                // coordinates only.
                if (geocodedAddressItem.isNullOrEmpty()) return
                // Only the first geocode result is used, and its server_ID becomes the new
                // selection.
                val addressItem = geocodedAddressItem[0].toAddressItem()
                addressRepository.updateAddressLocal(addressItem)
                addressRepository.selectAddressById(addressItem.server_ID)
            }
            else -> {}
        }
    }

    private suspend fun checkIfCurLocationIsNear(
        addressList: List<AddressItem>,
        curLocation: Location
    ): Boolean {
        for (address in addressList) {
            // The id-0 entry is skipped, so an earlier unresolved fix is never taken as a known
            // nearby address.
            if (address.server_ID == UNDETERMINED_CUR_ADDRESS_ID) {
                continue
            }
            val fakeAddressItem = AddressItem(lat = curLocation.latitude, lon = curLocation.longitude)
            val distance = address.getDistance(fakeAddressItem)
            // The first match in list order wins. With distances 80 then 30, the second address is
            // selected; with 30 then 10, the first is.
            if (distance <= 50) {
                addressRepository.selectAddressById(address.server_ID)
                return true
            }
        }
        return false
    }

    private suspend fun getAddressStateIfPermissionDenied(): ChosenAddressState {
        val addressList = addressRepository.getAllAddresses()
        val isSelectedAddress = addressList.find { address ->
            address.isSelected
        }
        // With an empty list or no selected address, the user is sent to city selection.
        return if (isSelectedAddress == null) {
            ChosenAddressState.AddressSelectionCity
        } else {
            ChosenAddressState.UseLastSelected
        }
    }

    companion object {
        private const val UNDETERMINED_CUR_ADDRESS_ID = 0
    }
}
