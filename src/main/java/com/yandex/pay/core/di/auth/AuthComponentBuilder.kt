/*
 * Turns a set of auth dependencies into an auth component by constructing the Yandex auth SDK and
 * an authorization view model around it.
 */
package com.yandex.pay.core.di.auth

import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.pay.core.viewmodels.AuthorizationViewModel

internal object AuthComponentBuilder {

    fun build(deps: AuthComponentDeps): AuthComponent {
        // Each build call creates fresh options and a fresh SDK instance, so separate components
        // share neither.
        val options = YandexAuthOptions(deps.applicationContext, deps.logging)
        val yandexAuthSdk = YandexAuthSdk(deps.applicationContext, options)
        val viewModel = AuthorizationViewModel(
            application = deps.application,
            store = deps.store,
            router = deps.router,
            metrica = deps.metrica,
            yandexAuthSdk = yandexAuthSdk,
            oAuthStorage = deps.oAuthTokenStorage
        )

        return AuthComponent(viewModel)
    }
}
