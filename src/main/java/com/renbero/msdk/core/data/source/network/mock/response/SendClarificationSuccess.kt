/*
 * Holds a raw JSON body whose top-level "status" is "success".
 */
package com.renbero.msdk.core.data.source.network.mock.response

/**
 * It has no "sid", and its payment is still "processing".
 */
val sendClarificationSuccess = """{
  "payment": {
    "status": "processing",
    "sum": 1031,
    "method": "card",
    "id": "id_1234567890",
    "method_name": "Card payments",
    "cascading_with_redirect": false,
    "currency": "USD",
    "project_name": "Project from regress mSDK"
  },
  "status": "success"
} """
