/*
 * Returns the stored "choco_account_id" preference, or the String.empty() fallback when nothing is
 * saved. The value is cast, so a non-String stored under that key throws ClassCastException.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetChocoAccountIDUseCase @Inject constructor (
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {
    operator fun invoke() : String {
        return (getSharedPreferenceDataUseCase.initiateGetSavedData("choco_account_id") as String?) ?: String.empty()
    }
}
