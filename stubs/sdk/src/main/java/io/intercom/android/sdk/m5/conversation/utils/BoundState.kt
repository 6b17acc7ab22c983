// Stand-in for the support-chat SDK's layout bounds holder (not served): only its type is handed on.
package io.intercom.android.sdk.m5.conversation.utils

class BoundState
