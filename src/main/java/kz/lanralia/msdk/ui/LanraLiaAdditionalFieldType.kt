/*
 * Lists the customer fields a host may prefill, each holding the gateway's field name as its
 * value. CUSTOMER_PHONE keeps its prefix as customer_phone, while the other CUSTOMER_ constants
 * drop it, as in CUSTOMER_EMAIL to email.
 */
package kz.lanralia.msdk.ui

/**
 * Customer fields the host can fill in advance; value is the field name the gateway uses.
 */
public enum class LanraLiaAdditionalFieldType(public val value: String) {
    CUSTOMER_FIRST_NAME("first_name"),
    CUSTOMER_LAST_NAME("last_name"),
    CUSTOMER_MIDDLE_NAME("middle_name"),
    CUSTOMER_EMAIL("email"),
    CUSTOMER_PHONE("customer_phone"),
    ACCOUNT_ID("account_id"),
    BILLING_POSTAL("billing_postal"),
    BILLING_COUNTRY("billing_country"),
    BILLING_REGION("billing_region"),
    BILLING_CITY("billing_city"),
    BILLING_ADDRESS("billing_address"),
    IDENTIFY_DOC_NUMBER("identify_doc_number"),
    IDENTIFY_DOC_TYPE("identify_doc_type"),
    IDENTIFY_DOC_ISSUE_DATE("identify_doc_issue_date"),
    IDENTIFY_DOC_ISSUE_BY("identify_doc_issue_by"),
}
