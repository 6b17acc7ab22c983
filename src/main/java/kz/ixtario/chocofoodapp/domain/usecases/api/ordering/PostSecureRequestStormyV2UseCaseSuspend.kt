/*
 * Posts 3-D Secure data to the ACS URL taken from a bill response, sending MD, TermUrl and PaReq
 * as parameters, and returns the repository's Result.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.BillResponseBody
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository

class PostSecureRequestStormyV2UseCaseSuspend @Inject constructor(
    private val orderingDomainRepository: OrderingDomainRepository
) {

    suspend operator fun invoke(
        secureData: BillResponseBody.Secure3dData
    ): Result<SecureRequestItem?> {
        val acsUrl = secureData.acsUrl
        // Missing MD, TermUrl or PaReq values are sent as empty strings rather than dropped, so
        // all three keys are always present.
        val params = hashMapOf<String, Any>(
            "MD" to (secureData.md ?: ""),
            "TermUrl" to (secureData.termUrl ?: ""),
            "PaReq" to (secureData.paReq ?: "")
        )
        val result = if (acsUrl != null) {
            orderingDomainRepository.secureRequestSuspend(acsUrl, params)
        } else {
            null
        }
        // A null acsUrl skips the request entirely and yields Failed with a descriptive message.
        return result ?: Failed(Throwable("Access url of Secure 3d data is empty"))
    }

}
