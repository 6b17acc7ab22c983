/*
 * Implements the classic scope by handing its own values, plus context, logging flag, metrica and
 * token storage from the core component, to the auth builder.
 */
package com.yandex.pay.core.di.classic

import android.app.Application

import com.yandex.pay.core.di.CoreComponent
import com.yandex.pay.core.di.auth.AuthComponent
import com.yandex.pay.core.di.auth.AuthComponentBuilder
import com.yandex.pay.core.di.auth.AuthComponentDeps
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.navigation.Router

internal class ClassicComponentImpl(
    override val coreComponent: CoreComponent,
    override val application: Application,
    override val store: Store,
    override val router: Router
) : ClassicComponent {
    /**
     * Each call assembles new deps and builds a new component with its own SDK and view model;
     * nothing here caches the result.
     */
    override fun authComponent(): AuthComponent {
        val decs = AuthComponentDeps(
            application = application,
            applicationContext = coreComponent.applicationContext,
            logging = coreComponent.config.logging,
            store = store,
            router = router,
            metrica = coreComponent.metrica,
            oAuthTokenStorage = coreComponent.oAuthTokenStorage
        )
        return AuthComponentBuilder.build(deps = decs)
    }
}
