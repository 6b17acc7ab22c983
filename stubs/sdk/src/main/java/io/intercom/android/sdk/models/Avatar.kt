// Stand-in for the support-chat SDK's avatar (not served): an image address and initials.
package io.intercom.android.sdk.models

class Avatar private constructor(val imageUrl: String, val initials: String) {
    companion object {
        @JvmStatic
        fun create(imageUrl: String, initials: String) = Avatar(imageUrl, initials)
    }
}
