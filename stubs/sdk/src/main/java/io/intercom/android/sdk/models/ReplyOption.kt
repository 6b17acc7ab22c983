// Stand-in for the support-chat SDK's quick reply option (not served): its text.
package io.intercom.android.sdk.models

class ReplyOption private constructor(val text: String) {
    class Builder {
        private var text = ""

        fun withText(text: String) = apply { this.text = text }

        fun build() = ReplyOption(text)
    }
}
