// Stand-in for the support-chat SDK's soft keyboard state (not served): only its type is handed on.
package io.intercom.android.sdk.m5.conversation.utils

class KeyboardState
