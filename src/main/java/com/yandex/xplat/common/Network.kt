/*
 * Resolves and sends network requests, returning parsed JSON or raw responses as promises.
 */
package com.yandex.xplat.common

interface Network {

    fun resolveURL(request: NetworkRequest): String

    fun execute(request: NetworkRequest): XPromise<JSONItem>

    fun executeRaw(request: NetworkRequest): XPromise<NetworkResponse>
}
