/*
 * Builds the authorization header value from shared preferences and prefers the saved user token
 * over the un_token value.
 */
package kz.ixtario.chocofoodapp.domain.usecases.base

import javax.inject.Inject

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class GetAuthorizationToken @Inject constructor(
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {
    fun initializeAuthorizationToken(): String {
        val userToken =
            getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String?
                ?: ""
        val unToken = getSharedPreferenceDataUseCase.initiateGetSavedData("un_token") as String?
            ?: ""

        // For example, user_token "abc" gives "Token abc". If user_token is empty and un_token is
        // "xyz", the result is "access_token xyz".
        return if (userToken.isNotEmpty()) "Token $userToken" else "access_token $unToken"
    }
}
