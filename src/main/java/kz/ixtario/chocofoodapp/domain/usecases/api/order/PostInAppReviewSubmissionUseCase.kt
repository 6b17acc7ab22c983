/*
 * Reports that an in-app review was submitted for an order. It reads the saved user token, builds
 * a body map and posts both through the repository. The map's keys and fixed values come from the
 * private companion constants.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class PostInAppReviewSubmissionUseCase @Inject constructor(
    private val orderDomainRepository: OrderDomainRepository,
    private val getSharedPref : GetSharedPreferenceDataUseCase
) {

    suspend operator fun invoke(orderId: Int) : Result<Unit> {
        val token = getSharedPref.initiateGetSavedData("user_token").let {
            if (it == null) String.empty() else "Token ${it as String}"
        }
        // For orderId 15 the map holds order_code=15, platform="android" and has_left_order=true.
        // A HashMap keeps no key order.
        val postParams = hashMapOf<String, Any>().apply {
            put(ORDER_ID, orderId)
            put(PLATFORM, ANDROID_PLATFORM)
            put(HAS_LEFT_ORDER, true)
        }
        return orderDomainRepository.postInAppReviewSubmitted(
            token = token,
            data = postParams
        )
    }

    /**
     * These are the keys and the platform value put into the map sent to the repository, so
     * changing one changes the submitted data.
     */
    private companion object {
        const val ORDER_ID = "order_code"
        const val PLATFORM = "platform"
        const val ANDROID_PLATFORM = "android"
        const val HAS_LEFT_ORDER = "has_left_order"
    }

}
