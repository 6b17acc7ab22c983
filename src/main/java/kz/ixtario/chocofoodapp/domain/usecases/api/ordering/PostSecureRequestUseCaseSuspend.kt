/*
 * Builds 3-D Secure form fields from an order's Secure3dData and posts them to its acsUrl through
 * the ordering repository, returning that Result.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItem
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository

class PostSecureRequestUseCaseSuspend @Inject constructor(private val orderingDomainRepository:OrderingDomainRepository) {
    suspend operator fun invoke(secureData:OrderDetailResponseItem.Secure3dData):Result<SecureRequestItem>{
        // With no acsUrl there is nowhere to post, so it fails before calling the repository.
        val acsUrl = secureData.acsUrl?:
        return Failed(Throwable("Access url of Secure 3d data is empty"))
        val data =
            HashMap<String, Any>()
        // Missing MD, TermUrl or PaReq values go out as empty strings, not as omitted keys.
        data["MD"] = secureData.md ?: ""
        data["TermUrl"] = secureData.termUrl ?: ""
        data["PaReq"] = secureData.paReq ?: ""
        return orderingDomainRepository.secureRequestSuspend(acsUrl,data)
            ?: Failed(Throwable("Access url of Secure 3d data is empty"))
    }
}
