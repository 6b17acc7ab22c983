/*
 * Holds a raw JSON init body in which "payment" is filled in and no payment methods are listed.
 */
package com.renbero.msdk.core.data.source.network.mock.response

/**
 * The payment is "processing" on a masked card account, and its "sid" equals the one in
 * initWithCustomerFieldsAll.
 */
val initWithPayment = """{
  "status": "success",
  "payment": {
    "account": {
      "card_holder": "TRG CC",
      "id": 27453661,
      "expiry_month": "02",
      "number": "555555******4444",
      "type": "mastercard",
      "expiry_year": "2024"
    },
    "cascading_with_redirect": false,
    "complete_fields": [],
    "currency": "RUB",
    "date": "2022-04-22T08:49:20+0000",
    "id": "sdk_android_1650617310",
    "method": "card",
    "project_name": "SDK",
    "status": "processing",
    "sum": 123,
    "type": "purchase"
  },
  "sid": "jm4mif933kvmvmk360vqeld5hd",
  "translations": {
  },
  "cardTypes": {
  },
  "secureLogos": {
  }
}  """
