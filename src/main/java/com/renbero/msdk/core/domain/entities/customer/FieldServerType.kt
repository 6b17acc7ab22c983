/*
 * Pairs each field type with a lowercase string value; from() looks up an entry by that string.
 */
package com.renbero.msdk.core.domain.entities.customer

enum class FieldServerType(val value: String) {
    TEXT(value = "text"),
    TEL(value = "tel"),
    PASSWORD(value = "password"),
    FILE(value = "file"),
    TEXTAREA(value = "textarea"),
    NUMBER(value = "number"),
    SEARCH(value = "search"),
    URL(value = "url"),
    EMAIL(value = "email"),
    DATE(value = "date");

    companion object {
        fun from(type: String): FieldServerType {
            // The match is exact and case-sensitive, so an empty, unknown or differently cased
            // string, such as "Email", falls back to TEXT.
            return values().firstOrNull { it.value == type } ?: TEXT
        }
    }
}
