// Stand-in for the Yandex Pay SDK's view models (the SDK is not served): they keep what they are given and hand the navigator to the router.
package com.yandex.pay.core.viewmodels

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.authsdk.YandexAuthToken
import com.yandex.pay.core.YandexPayResult
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.navigation.Navigator
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.storage.Storage

abstract class BaseViewModel : ViewModel()

internal class BindCardViewModel : BaseViewModel() {
    fun collapseCardNumberInput() = Unit
    fun moveToCardNumberInput() = Unit
}

internal class MainViewModel(
    val application: Application,
    val store: Store,
    val router: Router,
    val schedule: (Long, Runnable) -> Unit,
    val metricaGateway: YPayMetrica,
) : BaseViewModel() {
    fun onResumeFragments(navigator: Navigator) = router.setNavigator(navigator)
    fun onPause() = router.removeNavigator()
    fun onBackPressed() = router.onBackPressed()
    fun close() = router.finish(YandexPayResult.Cancelled)
    fun kickOff() = Unit
    fun save(outState: Bundle) = Unit
    fun restore(savedInstanceState: Bundle) = Unit
    fun restore(intent: Intent) = Unit

    class Factory(
        private val application: Application,
        private val store: Store,
        private val router: Router,
        private val schedule: (Long, Runnable) -> Unit,
        private val metricaGateway: YPayMetrica,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MainViewModel(application, store, router, schedule, metricaGateway) as T
    }
}

class AuthorizationViewModel internal constructor(
    internal val application: Application,
    internal val store: Store,
    internal val router: Router,
    internal val metrica: YPayMetrica,
    internal val yandexAuthSdk: YandexAuthSdk,
    internal val oAuthStorage: Storage<OAuthToken>,
) : BaseViewModel() {
    val loading: LiveData<Boolean> = MutableLiveData(false)
    val authRequestEvent: LiveData<Unit> = MutableLiveData()

    fun authLauncher(fragment: Fragment): ActivityResultLauncher<Set<String>> = fragment.registerForActivityResult(LoginContract(), ::storeToken)
    fun selectUserLauncher(fragment: Fragment): ActivityResultLauncher<Set<String>> = fragment.registerForActivityResult(LoginContract(), ::storeToken)
    fun loadToken() = Unit

    private fun storeToken(token: YandexAuthToken?) {
        if (token != null) oAuthStorage.save(OAuthToken.from(token))
    }

    /** The auth SDK's login screen for the given scopes; its result is the token, or null when cancelled. */
    private inner class LoginContract : ActivityResultContract<Set<String>, YandexAuthToken?>() {
        override fun createIntent(context: Context, input: Set<String>): Intent = yandexAuthSdk.createLoginIntent(context, input)
        override fun parseResult(resultCode: Int, intent: Intent?): YandexAuthToken? = yandexAuthSdk.extractToken(resultCode, intent)
    }
}
