/*
 * JSON null value: a JSONItem of kind NULL with no payload.
 */
package com.yandex.xplat.common

open class NullJSONItem : JSONItem(JSONItemKind.NULL)
