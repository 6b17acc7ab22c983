package kz.ixtario.chocofoodapp.domain.usecases.api.authorization

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository

class VerifyPhoneUseCase @Inject constructor(
    private val authorizationDomainRepository: AuthorizationDomainRepository
) {

    companion object {

        private const val PHONE = "phone"
        private const val CODE = "code"
        private const val HASH = "hash"
        private const val FINGERPRINT = "fingerprint"


    }

    /**
     * Only the phone is normalised to digits; code, hash and device id are sent exactly as given.
     */
    suspend operator fun invoke(
        phone: String,
        code: String,
        deviceId: String,
        chocoAccountHash: String
    ):  Result<VerifiedPhoneItem> {


        // The keys are the request parameter names sent to the repository.
        val params = hashMapOf<String, Any>(
            PHONE to phone.filter { it.isDigit() },
            CODE to code,
            HASH to chocoAccountHash,
            FINGERPRINT to deviceId
        )

        return authorizationDomainRepository.verifyPhone(params)
    }
}
