/*
 * Links the pay button to analytics and shared avatar and card state. Attach and click only log
 * events. The load methods fetch from repositories, log each outcome and push results into
 * YandexPayLib.instance or the current card. initializeAvatar can show a stored avatar before
 * loadAvatar's fetch completes.
 */
package com.yandex.pay.core.presentation.ypaybutton

import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.data.UserProfile
import com.yandex.pay.core.data.repository.CashbackRepository
import com.yandex.pay.core.data.repository.UserCardsRepository
import com.yandex.pay.core.data.repository.UserInfoRepository
import com.yandex.pay.core.data.resources.ResourceProvider
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.models.metrica.toAnalytics
import com.yandex.pay.core.storage.CurrentCardChanger
import com.yandex.pay.core.ui.YandexPayButton
import com.yandex.pay.core.ui.views.presenters.AvatarPresenter
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonSizeRange
import com.yandex.pay.core.userprofile.UserInfoLoader

internal class YandexPayButtonFacade(
    private val resourceProvider: ResourceProvider,
    val metrica: YPayMetrica,
    private val userInfoRepository: UserInfoRepository,
    private val userCardsRepository: UserCardsRepository,
    private val cashbackRepository: CashbackRepository,
    private val userInfoLoader: UserInfoLoader,
    private val currentCardChanger: CurrentCardChanger,
) {

    /**
     * Looked up on each access rather than captured when the facade is built.
     */
    internal val yandexPayLib get() = YandexPayLib.instance

    fun onAttach(
        colorScheme: YandexPayButton.ColorScheme,
        sizeRange: YandexPayButtonSizeRange,
    ) {
        metrica.log(
            Event.PayButtonShown(
                theme = colorScheme.toAnalytics(resourceProvider),
                size = sizeRange.toAnalytics(),
            )
        )
    }

    fun onButtonClick() {
        metrica.log(Event.PayClassicButtonTapped)
    }

    fun initializeAvatar() {
        // Only a Resolved stored profile updates the avatar, and it sets value directly, unlike
        // the postValue in loadAvatar; any other state leaves the avatar untouched.
        when (val userProfile = userInfoLoader.loadFromStorage()) {
            is UserProfile.Resolved -> yandexPayLib.avatar.value = userProfile.imageOrNull
            else -> Unit
        }
    }

    fun loadAvatar() = userInfoRepository.fetch { payload ->
        when (payload) {
            // Loading payloads are ignored, so the avatar keeps its previous image.
            AvatarPresenter.Payload.Loading -> Unit
            is AvatarPresenter.Payload.Data -> {
                val data = payload.profile

                // hasAvatar is false when the fetched profile has no image, and the avatar is then
                // set to null.
                metrica.log(Event.PayButtonUserAvatarUpdated(hasAvatar = data.imageOrNull != null))

                yandexPayLib.avatar.postValue(data.imageOrNull)
            }
        }
    }

    fun loadUserCards() = userCardsRepository.getCards { result ->
        result
            .onSuccess {
                metrica.log(Event.PayButtonUserCardsUpdated(error = null))

                // Only a successful result changes the current card; a failure is logged with its
                // error and leaves the card as it was.
                currentCardChanger.change(cards = it)
            }
            .onFailure {
                metrica.log(Event.PayButtonUserCardsUpdated(error = it))
            }
    }

    fun loadCashback() {}
}
