/*
 * Marks a restaurant as a favourite for the signed-in user. It reads the saved user token from
 * shared preferences and fails with a locale-dependent warning when that token is missing.
 * Otherwise it puts "Token " in front of the token and sends it with the restaurant id to the
 * restaurant repository.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.favorite

import javax.inject.Inject

import kotlin.Unit

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.core.util.ErrorsHelper
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.KkErrorStrings
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.RuErrorStrings
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class AddFavoriteRestaurantUseCase @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
) {

    suspend operator fun invoke(restaurantId: Int): Result<Unit> {
        val prefToken = getSharedPreferenceUseCase.initiateGetSavedData("user_token") as String?
        val token = if (prefToken.isNullOrEmpty()) {
            return Failed(Throwable(errors.favouriteAuthorizationWarning))
        } else {
            "Token $prefToken"
        }
        return restaurantDomainRepository.addFavoriteRestaurant(token, restaurantId)
    }

    val errors: ErrorsHelper
        get() {
            // RuErrorStrings is used only when the current locale is exactly "ru". Any other
            // locale, or a null one, gives KkErrorStrings. A new helper is built on every access.
            return if (AppController.getInstance().currentLocale?.locale == "ru") RuErrorStrings() else KkErrorStrings()
        }
}
