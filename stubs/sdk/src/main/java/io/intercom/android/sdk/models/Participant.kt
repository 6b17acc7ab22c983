// Stand-in for the support-chat SDK's conversation participant (not served): whether it is a bot.
package io.intercom.android.sdk.models

class Participant private constructor(val isBot: Boolean) {
    class Builder {
        private var isBot = false

        fun withIsBot(isBot: Boolean) = apply { this.isBot = isBot }

        fun build() = Participant(isBot)
    }
}
