// Stand-in for the xplat common value helpers of the Yandex Pay SDK (the SDK is not served).
package com.yandex.xplat.common

typealias Int64 = Long
typealias ArrayBuffer = ByteArray

fun Int.int64(): Long = toLong()
fun Long.int64(): Long = this

class Box<T>(value: T?) {
    @Suppress("UNCHECKED_CAST")
    val value: T = value as T
}

fun <T> nullThrows(value: T?): T = value ?: throw YSError("Unexpected null")

fun <T> undefinedToNull(value: T?): T? = value
@JvmName("undefinedToNullExt")
fun <T> T?.undefinedToNull(): T? = this

fun stringToInt32(value: String): Int? = value.toIntOrNull()
fun stringToInt64(value: String): Long? = value.toLongOrNull()
fun substring(value: String, start: Int, end: Int): String = value.substring(start, minOf(end, value.length))
fun doubleToInt32(value: Double): Int = value.toInt()
fun doubleToString(value: Double): String = value.toString()
fun int64ToString(value: Long): String = value.toString()
fun String.quote(): String = quote(this)

object Log {
    private var logger: Logger? = null
    fun registerDefaultLogger(logger: Logger) { this.logger = logger }
    fun error(message: String?) { logger?.error(message.orEmpty()) }
}
