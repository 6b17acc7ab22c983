/*
 * Fetches service notifications for the user's current saved address. It reads that address,
 * replaces any missing coordinate with 0.0, and queries the restaurant repository with a fixed
 * third argument. It then repackages the outcome as Success or Failed.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.models.serviceNotification.ListOfServiceNotifications
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository

class GetServiceNotificationUseCase @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository,
    private val addressesDomainRepository: AddressesDomainRepository
) {
    suspend operator fun invoke(): Result<ListOfServiceNotifications> {
        return when (val ad = addressesDomainRepository.getCurrentAddress()) {
            // With no current address it fails with a generic exception, and the repository is
            // never called.
            null -> Failed(ChocoGenerecException())
            else -> {
                // A null latitude or longitude becomes 0.0, so an address without coordinates is
                // still queried at (0.0, 0.0).
                val lat = ad.lat ?: 0.0
                val lon = ad.lon ?: 0.0
                // Any Result that is neither Success nor Failed becomes a generic failure.
                when (val result =
                    restaurantDomainRepository.getServiceNotifications(lat, lon, "android")) {
                    is Success -> Success(result.data)
                    is Failed -> Failed(result.exception)
                    else -> Failed(ChocoGenerecException())
                }
            }
        }
    }
}
