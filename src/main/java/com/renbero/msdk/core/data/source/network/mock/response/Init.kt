/*
 * Holds a fixed payment-initialisation response as one JSON text in a top-level string, for code
 * that parses it the way it would parse a live reply. The top level has a status, a paymentMethods
 * object whose keys repeat each method's own id (1, 201 and 87), a null payment, a list of saved
 * accounts with masked card numbers, a session id, and empty translations, cardTypes and
 * secureLogos objects. Method 1 is the card method and lists card types with their length bounds
 * and number patterns. Methods 201 and 87 list customer fields with required and hidden flags.
 */
package com.renbero.msdk.core.data.source.network.mock.response

/**
 * A raw string does no escape processing, so each doubled backslash reaches the JSON parser
 * unchanged, and JSON decoding turns it into the single backslash the regex needs: "\\d{12}"
 * becomes \d{12}, and "\/" becomes /. A raw string still expands templates, and no dollar sign
 * here is followed by a letter or brace, so the regex anchors stay literal; writing something like
 * "$id" would insert a Kotlin value. Lengths agree with the patterns: visa's ^4\d{12}(\d{3}){0,2}$
 * matches 13, 16 or 19 digits, which fits minLength 13 and maxLength 19. Card types with "luhn"
 * false carry that key, and the rest omit it.
 */
val initJson: String = """{
  "status": "success",
  "paymentMethods": {
    "1": {
      "id": 1,
      "customer_fields": [
      ],
      "banks": [
      ],
      "wallet_mode_ask": 1,
      "family": "",
      "card_types": [
        {
          "code": "visa",
          "minLength": 13,
          "regExp": "^4\\d{12}(\\d{3}){0,2}$",
          "maxLength": 19
        },
        {
          "code": "mastercard",
          "minLength": 16,
          "regExp": "^(5[1-5]\\d{4}|677189|229240)\\d{10}$|^(222[1-9]|2[3-6]\\d{2}|27[0-1]\\d|2720)\\d{12}$",
          "maxLength": 16
        },
        {
          "code": "cup",
          "minLength": 16,
          "regExp": "\/^(62\\d{14,17})$\/",
          "maxLength": 19
        },
        {
          "code": "discover",
          "minLength": 13,
          "regExp": "^(6011|65\\d{2}|64[4-9]\\d)\\d{12}|(^62\\d{14})$",
          "maxLength": 16
        },
        {
          "code": "amex",
          "minLength": 15,
          "regExp": "^3[47]\\d{13}$",
          "maxLength": 15
        },
        {
          "code": "diners_club",
          "minLength": 14,
          "regExp": "^3(0[0-5]|[68]\\d)\\d{11}$",
          "maxLength": 14
        },
        {
          "code": "jcb",
          "minLength": 16,
          "regExp": "^35(28|29|[3-8]\\d)\\d{12}$",
          "maxLength": 16
        },
        {
          "code": "switch",
          "minLength": 16,
          "regExp": "^6759\\d{12}(\\d{2,3})?$",
          "maxLength": 19
        },
        {
          "code": "dankort",
          "minLength": 16,
          "regExp": "^5019\\d{12}$",
          "maxLength": 16
        },
        {
          "code": "rupay",
          "minLength": 16,
          "regExp": "^(508[5-9][0-9]{12})|(6069[8-9][0-9]{11})|(607[0-8][0-9]{12})|(6079[0-8][0-9]{11})|(608[0-5][0-9]{12})|(6521[5-9][0-9]{11})|(652[2-9][0-9]{12})|(6530[0-9]{12})|(6531[0-4][0-9]{11})$",
          "maxLength": 16
        },
        {
          "code": "maestro",
          "minLength": 13,
          "regExp": "^(5[06-8]|6\\d)\\d{10,17}$",
          "maxLength": 20
        },
        {
          "code": "solo",
          "minLength": 16,
          "regExp": "^6767\\d{12}(\\d{2,3})?$",
          "maxLength": 19
        },
        {
          "code": "forbrugsforeningen",
          "minLength": 16,
          "regExp": "^600722\\d{10}$",
          "maxLength": 16
        },
        {
          "code": "laser",
          "minLength": 15,
          "regExp": "^(6304|6706|6709|6771(?!89))\\d{8}(\\d{4}|\\d{6,7})?$",
          "maxLength": 16
        },
        {
          "code": "belcard",
          "minLength": 16,
          "regExp": "^9112[\\d]{12}$",
          "maxLength": 16
        },
        {
          "code": "mir",
          "minLength": 16,
          "regExp": "^220[0-4]{1}[0-9]{12,15}$",
          "maxLength": 19
        },
        {
          "code": "napas",
          "minLength": 16,
          "regExp": "^9704\\d{12}$",
          "maxLength": 16
        },
        {
          "code": "uzcard",
          "minLength": 16,
          "luhn": false,
          "regExp": "^(6262\\d{12}|8600\\d{12})$",
          "maxLength": 16
        },
        {
          "code": "humo",
          "minLength": 16,
          "luhn": false,
          "regExp": "^9860\\d{12}$",
          "maxLength": 16
        },
        {
          "code": "troy",
          "minLength": 16,
          "regExp": "^9792\\d{12}$",
          "maxLength": 16
        },
        {
          "code": "prostir",
          "minLength": 16,
          "regExp": "^980\\d{13}$",
          "maxLength": 16
        },
        {
          "code": "koreanlocalcard",
          "minLength": 16,
          "luhn": false,
          "regExp": "^(9\\d|20)\\d{14}$",
          "maxLength": 16
        }
      ],
      "payment_url": "https:\/\/paymentpage.example\/payment?project_id=627&payment_id=sdk_ios_1649238758&payment_amount=1000&payment_currency=RUB&payment_description=test&customer_id=12&force_payment_method=card&language_code=en&region_code=RU&inner_service=mSDK&signature=SIGNATURE_PLACEHOLDER",
      "code": "card",
      "translations": {},
      "vat_info": false,
      "name": "Card payments",
      "icons": null
    },
    "201": {
      "id": 201,
      "customer_fields": [
        {
          "hidden": false,
          "verify": false,
          "placeholder": "First name",
          "validator": "String255",
          "tokenize": false,
          "hint": "First name",
          "type": "text",
          "required": true,
          "name": "first_name",
          "label": "First name"
        },
        {
          "hidden": true,
          "verify": false,
          "placeholder": "Last name",
          "validator": "String255",
          "tokenize": false,
          "hint": "Last name",
          "type": "text",
          "required": false,
          "name": "last_name",
          "label": "Last name"
        },
        {
          "hidden": false,
          "verify": false,
          "placeholder": "country",
          "validator": "String255",
          "tokenize": false,
          "hint": "country",
          "type": "text",
          "required": false,
          "name": "country",
          "label": "country"
        },
        {
          "hidden": false,
          "verify": false,
          "placeholder": "State",
          "validator": "String255",
          "tokenize": false,
          "hint": "State",
          "type": "text",
          "required": false,
          "name": "state",
          "label": "State"
        }
      ],
      "banks": [
      ],
      "wallet_mode_ask": 1,
      "family": "",
      "card_types": [
      ],
      "payment_url": null,
      "code": "google_pay_host",
      "translations": {},
      "vat_info": true,
      "name": "GooglePay via Host",
      "icons": null
    },
    "87": {
      "id": 87,
      "customer_fields": [
        {
          "hidden": false,
          "verify": false,
          "placeholder": "Email",
          "validator": "Email",
          "tokenize": false,
          "hint": "Email",
          "type": "email",
          "required": true,
          "name": "email",
          "label": "Email"
        },
        {
          "hidden": false,
          "verify": false,
          "placeholder": "First name",
          "validator": "String255",
          "tokenize": false,
          "hint": "First name",
          "type": "text",
          "required": false,
          "name": "first_name",
          "label": "First name"
        }
      ],
      "banks": [
      ],
      "wallet_mode_ask": 1,
      "family": "",
      "card_types": [
      ],
      "payment_url": null,
      "code": "apple_pay_core",
      "translations": {
        "title": "Apple Pay"
      },
      "vat_info": true,
      "name": "Apple Pay Integrated",
      "icons": null
    }
  },
  "payment": null,
  "savedAccounts": [
    {
      "number": "555555******4444",
      "token": "TOKEN_PLACEHOLDER_1",
      "id": 27453661,
      "last_deposit_date": "2022-04-22 06:22:33",
      "last_tokenize_date": null,
      "type": "card",
      "additional": {
        "email": "",
        "phone": "",
        "country": "",
        "recurring_enable": false,
        "card": {
          "holder": "TRG CC",
          "country": "BR",
          "bank_name": "CIAGROUP",
          "type": "mastercard",
          "product_name": "PREPAID",
          "expiry": "02\/24"
        }
      },
      "operation_type": [
        "purchase"
      ],
      "last_payout_date": null
    },
    {
      "number": "424242******4242",
      "token": "TOKEN_PLACEHOLDER_2",
      "id": 26181631,
      "last_deposit_date": "2022-04-21 13:20:35",
      "last_tokenize_date": "2022-03-30 07:05:27",
      "type": "card",
      "additional": {
        "email": "",
        "phone": "",
        "country": "",
        "recurring_enable": false,
        "card": {
          "holder": "TEST TEST",
          "country": "GB",
          "bank_name": "",
          "type": "visa",
          "product_name": "CLASSIC",
          "expiry": "02\/23"
        }
      },
      "operation_type": [
        "purchase"
      ],
      "last_payout_date": null
    }
  ],
  "sid": "SESSION_ID_PLACEHOLDER",
  "translations": {
  },
  "cardTypes": {
   
  },
  "secureLogos": {
   
  }
}    """
