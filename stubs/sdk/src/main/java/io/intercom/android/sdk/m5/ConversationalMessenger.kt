// Stand-in for the support-chat SDK's messenger style switch (not served): the stand-in messenger is the classic one.
package io.intercom.android.sdk.m5

internal fun isConversationalMessengerEnabled(): Boolean = false
