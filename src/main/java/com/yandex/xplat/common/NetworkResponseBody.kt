/*
 * Response body that can be read as text or as raw bytes.
 */
package com.yandex.xplat.common

interface NetworkResponseBody {
    fun string(): String
    fun bytes(): ArrayBuffer
}
