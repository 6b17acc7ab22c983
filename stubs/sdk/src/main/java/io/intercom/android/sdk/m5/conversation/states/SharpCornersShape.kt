// Stand-in for the support-chat SDK's message bubble corners (not served): which corners are drawn sharp.
package io.intercom.android.sdk.m5.conversation.states

class SharpCornersShape(val topStart: Boolean = false, val bottomStart: Boolean = false)
