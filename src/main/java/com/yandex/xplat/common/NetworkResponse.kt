/*
 * Abstract HTTP response exposing status code, body, headers and a success flag.
 */
package com.yandex.xplat.common

interface NetworkResponse {
    fun code(): Int
    fun body(): NetworkResponseBody
    fun headers(): Map<String, String>
    fun isSuccessful(): Boolean
}
