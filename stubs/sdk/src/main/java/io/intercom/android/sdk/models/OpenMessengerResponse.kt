// Stand-in for the support-chat SDK's messenger response (not served): how team avatars are laid out.
package io.intercom.android.sdk.models

class OpenMessengerResponse {
    enum class AvatarType { LAYERED_BUBBLES }
}
