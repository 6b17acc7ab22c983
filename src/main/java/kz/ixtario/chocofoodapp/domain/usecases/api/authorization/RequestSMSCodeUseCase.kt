/*
 * Requests a confirmation code by SMS for a phone login. The phone number is cut down to digits
 * and nested with a freshly generated request id under data and attributes. That map goes to the
 * repository with the recaptcha token. The caller gets back the generated id rather than anything
 * from the response.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.authorization

import java.util.UUID

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository

class RequestSMSCodeUseCase @Inject constructor(
    private val authorizationDomainRepository: AuthorizationDomainRepository
) {

    suspend operator fun invoke(recaptchaToken: String?, phoneNumber: String): Result<String> {
        // Only digits are kept, so "+7 (701) 123-45-67" becomes "77011234567".
        val phone = phoneNumber.filter { it.isDigit() }

        val bodyHashMap = HashMap<String, Any>()

        val dataHashMap = HashMap<String, Any>()

        val attr = HashMap<String, Any>()

        val id = UUID.randomUUID().toString()
        attr["dispatch_type"] = "sms"
        attr["login_type"] = "phone"
        attr["login"] = phone
        attr["client_id"] = 11619734

        dataHashMap["attributes"] = attr
        dataHashMap["id"] = id
        dataHashMap["type"] = "code"
        bodyHashMap["data"] = dataHashMap

        // A null recaptcha token is sent as an empty string, and the idempotency key is a second
        // random UUID, separate from the request id.
        val result = authorizationDomainRepository.requestCodeV2(
            recaptcha = recaptchaToken ?: "",
            idempotencyKey = UUID.randomUUID().toString(),
            data = bodyHashMap
        )

        // On success the id of the code request is returned, not the response body
        return when (result) {
            is Success -> {
                Success(id)
            }
            is Failed -> {
                Failed(result.exception)
            }
            else -> {
                // Any Result that is neither Success nor Failed becomes a failure with a fixed
                // message.
                Failed(Throwable("Код подтверждения не верен, либо истек"))
            }
        }
    }

}
