/*
 * Fetches reCAPTCHA site information from the authorization repository and rewraps it, copying
 * Success and Failed results into new objects of the same kind.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.authorization

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.authorization.RecaptchaInfo
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository

//Класс для использования логики получения токена для "Не робот" capcha

class RecaptchaSiteTokenUseCase @Inject constructor(
    private val authorizationDomainRepository: AuthorizationDomainRepository
) {

    suspend operator fun invoke(): Result<RecaptchaInfo> {

        val sitekey = authorizationDomainRepository.requestRecaptchaInfo()

        // Any other Result subtype becomes a Failed result whose Russian message says the
        // confirmation code is wrong or has expired.
        return when (sitekey) {
            is Success -> Success(sitekey.data)
            is Failed -> Failed(sitekey.exception)
            else -> Failed(Throwable("Код подтверждения не верен, либо истек"))
        }
    }
}
