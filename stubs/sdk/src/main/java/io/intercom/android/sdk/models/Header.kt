// Stand-in for the support-chat SDK's messenger header (not served): a styled line of an expanded header.
package io.intercom.android.sdk.models

class Header {
    class Expanded {
        class Body(val style: Style, val text: String)

        enum class Style { CAPTION }
    }
}
