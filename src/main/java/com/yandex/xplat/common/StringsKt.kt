/*
 * String helpers. stringReplaceAll splits on substr and rejoins with newSubstr, so "a-b-c" with
 * "-" replaced by "+" gives "a+b+c".
 */
package com.yandex.xplat.common

fun isStringNullOrEmpty(value: String?): Boolean {
    return if (value == null) {
        true
    } else {
        value.count() == 0
    }
}

fun quote(value: String): String {
    return "\"$value\""
}

fun stringReplaceAll(value: String, substr: String, newSubstr: String): String {
    return value.split(substr).joinToString(separator = newSubstr)
}
