// Stand-in for the support-chat SDK's messenger destinations (not served): the conversation one.
package io.intercom.android.sdk.m5.conversation.states

enum class ConversationalMessengerDestination { CONVERSATION }
