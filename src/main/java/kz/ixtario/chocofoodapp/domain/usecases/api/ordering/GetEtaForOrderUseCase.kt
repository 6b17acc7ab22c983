/*
 * Fetches ETAs with the saved-token auth header and returns the single ETA whose order code
 * matches the given one. The repository returns a list, and this use case narrows it to one entry
 * or a failure.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.ETA
import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetEtaForOrderUseCase @Inject constructor(
    private val orderingDomainRepository: OrderingDomainRepository,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase
) {

    suspend operator fun invoke(
        orderCode: String
    ): Result<ETA> {
        val auth = (getSharedPreferenceUseCase.initiateGetSavedData("user_token") as String?)?.let { "Token $it" } ?: String.empty()

        when (val result = orderingDomainRepository.getEtaForOrder(auth, orderCode)) {
            is Success -> {
                val list = result.data
                // An empty list and a list with no matching entry both produce Failed wrapping a
                // plain Throwable with no message.
                return if (list.isNotEmpty()) {
                    val etaForOrder =
                        list.find { it.orderCode == orderCode.toInt() }
                    if (etaForOrder != null) {
                        Success(etaForOrder)
                    } else {
                        Failed(Throwable())
                    }
                } else {
                    Failed(Throwable())
                }
            }

            is Failed -> {
                return Failed(result.exception)
            }
            else -> {}
        }

        // Reached only when the Result is neither Success nor Failed.
        return Failed(ChocoGenerecException())
    }

}
