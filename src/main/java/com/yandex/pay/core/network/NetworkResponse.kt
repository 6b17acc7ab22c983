/*
 * Holds an HTTP status code and the full response body read as a string.
 */
package com.yandex.pay.core.network

internal class NetworkResponse(
    val code: Int,
    val payload: String,
)
