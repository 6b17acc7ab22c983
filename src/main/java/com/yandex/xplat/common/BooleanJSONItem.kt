/*
 * A JSON node that holds a boolean and is tagged with the BOOLEAN kind.
 */
package com.yandex.xplat.common

class BooleanJSONItem(val value: Boolean): JSONItem(JSONItemKind.BOOLEAN)
