/*
 * Groups field keys under BILLING or IDENTIFY; CUSTOMER lists no keys, so it is only reached as
 * the fallback of from().
 */
package com.renbero.msdk.core.domain.entities.field

enum class FieldTypeObject(val values: List<String>) {
    CUSTOMER(listOf()),

    BILLING(listOf(
        "billing_postal",
        "billing_country",
        "billing_region",
        "billing_city",
        "billing_address",
    )),

    IDENTIFY(listOf(
        "identify_doc_number",
        "identify_doc_type",
        "identify_doc_issue_date",
        "identify_doc_issue_by",
    ))
    ;

    companion object {
        // Field keys not listed by any type belong to CUSTOMER
        fun from(value: String?): FieldTypeObject {
            // Null matches no list, so from(null) returns CUSTOMER.
            return values().firstOrNull {
                value in it.values
            } ?: CUSTOMER
        }
    }
}
