/*
 * Authorization-kind errors raised inside the SDK when mobile backend credentials lack the Oauth
 * or Uid field; they carry no status code.
 */
package com.yandex.xplat.yandex.pay

class MobileBackendInvalidAuthorizationError(message: String) : ExternalConvertibleError(ExternalErrorKind.authorization, ExternalErrorTrigger.internal_sdk, null, null, message) {
    companion object {
        private const val ERROR_TAG = "Mobile backend invalid authorization error"

        @JvmStatic
        fun missingOauthError() = missingFieldError("Oauth")

        @JvmStatic
        fun missingUidError() = missingFieldError("Uid")

        /**
         * Both public factories go through this builder, so each message starts with the same tag
         * and names only the missing field.
         */
        @JvmStatic
        private fun missingFieldError(fieldName: String) = MobileBackendInvalidAuthorizationError("$ERROR_TAG: \"$fieldName\" field is missing. Please, make sure that both \"Oauth\" & \"Uid\" values are provided.")
    }
}
