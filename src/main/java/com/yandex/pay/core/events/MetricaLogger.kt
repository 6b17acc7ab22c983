/*
 * Forwards analytics events and log messages to an AppMetrica reporter. setup must be called
 * first. It creates the single instance, resets the analytics environment, and registers the
 * companion as the event reporter and default logger. After that, report, info, warn and error all
 * pass through the companion's logToMetrica to the instance, which appends shared parameters.
 * Calling any of them before setup throws UninitializedPropertyAccessException because instance is
 * lateinit.
 */
package com.yandex.pay.core.events

import android.content.Context
import com.yandex.metrica.IReporter
import com.yandex.metrica.ReporterConfig
import com.yandex.metrica.YandexMetrica
import com.yandex.xplat.common.Log
import com.yandex.xplat.common.Logger
import com.yandex.xplat.yandex.pay.EventParams
import com.yandex.xplat.yandex.pay.GenericEventNames
import com.yandex.xplat.yandex.pay.YandexPayAnalytics
import generated.EventReporter
import generated.EventusRegistry
import generated.LoggingEvent

internal class MetricaLogger(context: Context, debug: Boolean, logging: Boolean) {
    private val reporter: IReporter
    private val additionalParams: Map<String, Any>

    /**
     * Activation has to happen before getReporter so that the reporter for this key is configured.
     */
    init {
        var configBuilder = ReporterConfig.newConfigBuilder("<METRICA_API_KEY>")
        if (logging) {
            configBuilder = configBuilder.withLogs()
        }

        YandexMetrica.activateReporter(context, configBuilder.build())
        reporter = YandexMetrica.getReporter(context, "<METRICA_API_KEY>")
        // Adding the list of pairs to the environment map makes debug, version and host package
        // override any keys they share with it. The map is computed once, so it keeps its values
        // until setup runs again.
        additionalParams = YandexPayAnalytics.environment.getAdditionalParams() + listOf(
            EventParams.IS_DEBUG to debug,
            EventParams.PAY_VERSION to "0.2.2",
            EventParams.HOST_APP to context.applicationInfo.packageName
        )
    }

    private fun logToMetrica(eventName: String, eventParams: Map<String, Any>) {
        // The shared parameters are on the right of the plus, so they win over any event parameter
        // with the same key.
        reporter.reportEvent(eventName, eventParams + additionalParams)
    }

    companion object : EventReporter, Logger {
        private lateinit var instance: MetricaLogger

        fun setup(context: Context, isDebug: Boolean, enableLogging: Boolean) {
            instance = MetricaLogger(context, isDebug, enableLogging)
            // The constructor has already read the environment's parameters, so this reset does
            // not affect what the new instance sends.
            YandexPayAnalytics.environment.reset()
            EventusRegistry.setEventReporter(this)
            Log.registerDefaultLogger(this)
        }

        override fun report(event: LoggingEvent) {
            logToMetrica(event.name, event.attributes)
        }

        override fun info(message: String) {
            logToMetrica(GenericEventNames.INFO, message)
        }

        override fun warn(message: String) {
            logToMetrica(GenericEventNames.WARN, message)
        }

        override fun error(message: String) {
            logToMetrica(GenericEventNames.ERROR, message)
        }

        /**
         * The info, warn and error methods all use this path, which wraps the text as a one-entry
         * map under EventParams.MESSAGE.
         */
        private fun logToMetrica(name: String, message: String) {
            logToMetrica(name, mutableMapOf(EventParams.MESSAGE to message))
        }

        private fun logToMetrica(
            name: String,
            params: Map<String, Any>
        ) {
            // The companion can call the instance's private logToMetrica because it is nested in
            // the same class.
            instance.logToMetrica(name, params)
        }
    }
}
