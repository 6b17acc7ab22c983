// Stand-in for the support-chat SDK's conversation header menu item (not served): only its type is handed on.
package io.intercom.android.sdk.m5.conversation.states

class HeaderMenuItem
