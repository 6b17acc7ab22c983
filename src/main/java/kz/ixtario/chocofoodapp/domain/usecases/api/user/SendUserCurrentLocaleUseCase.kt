/*
 * Sends the chosen app locale to the backend for the logged-in user. The repository's Result is
 * returned to the caller unchanged.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.AppLocale
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class SendUserCurrentLocaleUseCase @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
) {
    suspend operator fun invoke(language: AppLocale?) : Result<BaseResponse<Unit>> {
        // A saved token "abc" becomes the header "Token abc". With nothing saved, the header is an
        // empty string rather than "Token ". A null language is passed through as it is.
        val token = getSharedPreferenceUseCase.initiateGetSavedData("user_token")?.let { "Token ${it as String}" } ?: String.empty()
        return userDomainRepository.sendUserLocale(token, language)
    }
}
