package com.yandex.pay.core.events

/**
 * Entry point for event logging throughout SDK.
 */
internal interface YPayMetrica{

    /**
     * Logs event into library default monitoring system Yandex Metrica.
     * @param event event to log. Construct it and put some additional params
     * specific for business-logic layers.
     */
    fun log(event: Event)
}
