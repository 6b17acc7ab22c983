/*
 * Builds and holds the core SDK dependencies from an application context and library config.
 * Preferences, session holder, metrics reporter and network config are each created lazily on
 * first use. The metrics reporter and the network interceptor share the one session holder, and
 * token storage reads the same preferences.
 */
package com.yandex.pay.core.di

import android.content.Context
import android.content.SharedPreferences
import com.yandex.pay.core.YandexPayLibConfig
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.events.SessionHolder
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.events.YPayMetricaImpl
import com.yandex.pay.core.events.YandexMetricaInitializer
import com.yandex.pay.core.network.interceptors.SessionIdInterceptor
import com.yandex.pay.core.storage.SharedPreferencesAuthTokenStorage
import com.yandex.pay.core.storage.Storage
import com.yandex.xplat.common.NetworkConfig
import com.yandex.xplat.common.createSSLContentCreator
import okhttp3.Interceptor

/** Not public. Use [CoreComponentHolder.init] and [CoreComponentHolder.get] to work with [CoreComponent] lifecycle. */
internal class CoreComponent(
    val applicationContext: Context,
    val config: YandexPayLibConfig,
) {
    val prefs by lazy { getSharedPreferences(applicationContext) }
    val sessionHolder by lazy { SessionHolder(config.merchantDetails) }

    val metrica: YPayMetrica by lazy(::createYPayMetrica)
    val networkConfig by lazy(::createNetworkConfig)
    /**
     * Initialized eagerly at construction, so reading prefs here forces the preferences to load as
     * soon as the component is built.
     */
    val oAuthTokenStorage: Storage<OAuthToken> = SharedPreferencesAuthTokenStorage(prefs)

    private fun createYPayMetrica(): YPayMetrica = YPayMetricaImpl(
        applicationContext,
        false,
        config.merchantDetails,
        YandexMetricaInitializer.createReporter(
            applicationContext,
            config.logging,
        ),
        sessionHolder,
    )

    private fun createNetworkConfig(): NetworkConfig = NetworkConfig(
        config.logging,
        createSSLContentCreator(
            false,
        ),
        prepareInterceptors(sessionHolder),
        null,
        null,
    )

    private fun prepareInterceptors(
        sessionHolder: SessionHolder,
    ): List<Interceptor> {
        // Receives the same session holder instance given to the metrics reporter, so both work
        // from one session.
        return listOf(
            SessionIdInterceptor(sessionHolder),
        )
    }

    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE,
        )
    }

    companion object {
        /**
         * Name of the private-mode preferences file that backs the auth token storage.
         */
        private const val PREFS_NAME = "ypay_preferences"
    }
}
