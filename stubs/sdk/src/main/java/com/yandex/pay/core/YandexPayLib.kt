// Stand-in for the Yandex Pay SDK's entry points (the SDK is not served): the library object, its config, locale and result.
package com.yandex.pay.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.yandex.pay.core.data.Merchant
import com.yandex.pay.core.di.CoreComponentHolder
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.navigation.Router
import kotlinx.parcelize.Parcelize

enum class YandexPayLocale { SYSTEM, RU, EN }

class YandexPayLibConfig internal constructor(
    internal val merchantDetails: Merchant,
    val logging: Boolean,
    val locale: YandexPayLocale,
)

/**
 * Only a cancellation and an internal failure exist in this stub, while the Yandex Pay SDK's
 * result also has a success case that carries the payment token.
 */
sealed class YandexPayResult : Parcelable {
    @Parcelize
    object Cancelled : YandexPayResult()

    sealed class Failure : YandexPayResult() {
        @Parcelize
        class Internal(val message: String) : Failure()
    }
}

class YandexPayLib private constructor(internal val componentsHolder: ComponentsHolder) {
    val avatar = MutableLiveData<Drawable?>()
    val cashBack = MutableLiveData<Int>()

    internal class ComponentsHolder(val config: YandexPayLibConfig) {
        fun buildStore(router: Router) = Store()
    }

    companion object {
        private var lib: YandexPayLib? = null

        @get:JvmName("instance")
        val instance: YandexPayLib get() = checkNotNull(lib) { "Call YandexPayLib.initialize() first" }

        fun getInstance(): YandexPayLib = instance

        fun initialize(context: Context, config: YandexPayLibConfig) {
            CoreComponentHolder.init(context.applicationContext, config)
            lib = YandexPayLib(ComponentsHolder(config))
        }
    }
}
