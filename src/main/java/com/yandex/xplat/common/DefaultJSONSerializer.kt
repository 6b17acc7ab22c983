/*
 * Reports whether a string, ignoring leading whitespace, begins with an opening brace.
 */
package com.yandex.xplat.common

fun String.isObjectRepresentation(): Boolean {
    return this.trimStart().startsWith("{")
}
