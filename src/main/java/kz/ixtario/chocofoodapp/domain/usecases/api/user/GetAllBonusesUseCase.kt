package kz.ixtario.chocofoodapp.domain.usecases.api.user

import java.util.ArrayList

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class GetAllBonusesUseCase @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {
    suspend operator fun invoke(): Result<ArrayList<BalanceUserHistoryItem>> {
        // With no saved token an empty string is passed on, and the call is still made.
        val token = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token")?.let {
            "Token $it"
        } ?: ""
        return userDomainRepository.getUserBonusesSuspend(token)
    }
}
