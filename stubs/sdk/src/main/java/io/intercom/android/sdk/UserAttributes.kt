// Stand-in for the support-chat SDK's user attributes (its package is not served in a version that
// resolves): name, phone and custom attributes of the user who talks to support.
package io.intercom.android.sdk

/**
 * Unlike the SDK's UserAttributes.Builder, this one has no withEmail.
 */
class UserAttributes private constructor(
    val name: String?,
    val phone: String?,
    val customAttributes: Map<String, Any?>,
) {
    class Builder {
        private var name: String? = null
        private var phone: String? = null
        private val customAttributes = LinkedHashMap<String, Any?>()

        fun withName(name: String?) = apply { this.name = name }

        fun withPhone(phone: String?) = apply { this.phone = phone }

        fun withCustomAttribute(key: String, value: Any?) = apply { customAttributes[key] = value }

        fun build() = UserAttributes(name, phone, customAttributes.toMap())
    }
}
