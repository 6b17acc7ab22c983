/*
 * Fetches the user's addresses from the server and returns that same Result. On success it first
 * passes the list to the repository to save. The token comes from saved preferences, and the
 * application information is sent as the mobile agent.
 */
package kz.ixtario.chocofoodapp.domain.database.address

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.ApplicationInformationUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetAllAddressesFromApiUseCase @Inject constructor(
    private val applicationInformationUseCase: ApplicationInformationUseCase,
    private val addressRepository: AddressesDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
) {
    suspend operator fun invoke(): Result<List<AddressItem>> {
        // A found value is cast to String and prefixed with "Token ". Only a missing value leads
        // to String.empty().
        val userToken = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token")?.let {
            "Token ${it as String}" }?: String.empty()
        // Only the fallback can fail this check, since a found token always starts with "Token ".
        // No request is made in that case, and a Failed with a bare Throwable is returned.
        if (userToken.isEmpty()) return Failed(Throwable())
        val applicationInformation = applicationInformationUseCase.getApplicationInformation()
        val allAddressesInServer = addressRepository.getAllAddressFromApi(userToken, applicationInformation)

        // A Failed result skips saveAddresses, so a failed fetch requests no local write.
        if (allAddressesInServer is Success) {
            addressRepository.saveAddresses(allAddressesInServer.data)
        }
        return allAddressesInServer
    }
}
