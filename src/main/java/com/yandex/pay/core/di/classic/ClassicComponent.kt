/*
 * Defines the classic scope and how it is created: a new main-thread runner feeds a router, the
 * library singleton's components holder builds a store around that router, and both go into the
 * implementation with the core component and application.
 */
package com.yandex.pay.core.di.classic

import android.app.Application

import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.di.CoreComponent
import com.yandex.pay.core.di.auth.AuthComponent
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.utils.MainThreadRunner

internal interface ClassicComponent {

    fun authComponent(): AuthComponent

    companion object {
        fun build(coreComponent: CoreComponent, application: Application): ClassicComponent {

            val mainThreadRunner = MainThreadRunner()
            // The store and the component both receive this same router instance.
            val router = Router(mainThreadRunner)
            return ClassicComponentImpl(
                coreComponent = coreComponent,
                application = application,
                store = YandexPayLib.getInstance()
                    .componentsHolder
                    .buildStore(router),
                router = router,
            )
        }
    }

    val application: Application
    val coreComponent: CoreComponent
    val store: Store
    val router: Router
}
