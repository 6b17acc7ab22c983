/*
 * Creates a Metrica reporter under a fixed API key, turning on Metrica's own logs only when asked.
 */
package com.yandex.pay.core.events

import android.content.Context
import com.yandex.metrica.IReporter
import com.yandex.metrica.ReporterConfig
import com.yandex.metrica.YandexMetrica

internal object YandexMetricaInitializer {

    private const val KEY = "<METRICA_API_KEY>"

    fun createReporter(context: Context, isLoggingEnabled: Boolean): IReporter {
        val config: ReporterConfig = ReporterConfig.newConfigBuilder(KEY)
            .apply {
                if (isLoggingEnabled) withLogs()
            }
            .build()
        // The reporter is activated with this config before getReporter fetches it for the same
        // key.
        YandexMetrica.activateReporter(context, config)
        return YandexMetrica.getReporter(context, KEY)
    }
}
