/*
 * JSON string value: a JSONItem of kind STRING holding its text.
 */
package com.yandex.xplat.common

open class StringJSONItem(public val value: String) : JSONItem(JSONItemKind.STRING)
