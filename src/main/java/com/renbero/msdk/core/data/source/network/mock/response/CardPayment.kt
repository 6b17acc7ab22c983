/*
 * Canned JSON bodies for the mocked card payment: one answer to the sale request and a family of
 * status answers. Every status body comes from one template, so account, amount and payment id
 * stay the same in every answer, and only the status and an optional inserted fragment change. A
 * fragment is spliced into the template as raw text, so it must start on a new line and end with a
 * comma to keep the JSON valid.
 */
package com.renbero.msdk.core.data.source.network.mock.response

/**
 * Sale and status answers of the mocked card payment flow. They describe the same payment as
 * initWithPayment: id "sdk_android_1650617310", 123 RUB, the saved Mastercard.
 */
val cardPaymentCreateSuccess = """{
  "status": "success",
  "request": {
    "request_id": "mock-request-1650617310",
    "general": {
      "project_id": "1",
      "payment_id": "sdk_android_1650617310"
    }
  }
}"""

/**
 * The extra text goes right after the type entry and before status. An empty extra still gives
 * valid JSON, because the type line already ends with a comma.
 */
private fun cardPaymentStatus(status: String, extra: String = "") = """{
  "status": "success",
  "payment": {
    "account": {
      "card_holder": "TRG CC",
      "id": 27453661,
      "number": "555555******4444",
      "type": "mastercard"
    },
    "complete_fields": [],
    "currency": "RUB",
    "date": "2022-04-22T08:49:20+0000",
    "id": "sdk_android_1650617310",
    "method": "card",
    "project_name": "SDK",
    "sum": 123,
    "type": "purchase",$extra
    "status": "$status"
  }
}"""

val cardPaymentStatusProcessing = cardPaymentStatus("processing")

val cardPaymentStatusSuccess = cardPaymentStatus("success")

val cardPaymentStatusDecline = cardPaymentStatus(
    "decline",
    """
    "payment_message": "Declined by the issuer","""
)

/**
 * The clarification fragment lists the field the customer must still fill in, here the postal code
 * checked by the PostalCode validator.
 */
val cardPaymentStatusAwaitingClarification = cardPaymentStatus(
    "awaiting clarification",
    """
    "clarification_fields": [
      {"name": "customer_zip", "validator": "PostalCode", "default_label": "Postal code"}
    ],"""
)

/**
 * Builds the 3-D Secure fragment for the status template. The cascading flag only sets
 * cascading_with_redirect, which is the one difference between the two awaiting-3ds answers below.
 */
private fun acs(cascading: Boolean) = """
    "acs": {
      "pa_req": "bW9jay1wYS1yZXE=",
      "acs_url": "https://mock.acs/acs",
      "md": "mock-md-1650617310",
      "TermUrl": "https://mock.acs/term"
    },
    "cascading_with_redirect": $cascading,"""

val cardPaymentStatusAwaiting3dsResult = cardPaymentStatus("awaiting 3ds result", acs(false))

val cardPaymentStatusAwaiting3dsResultCascading = cardPaymentStatus("awaiting 3ds result", acs(true))
