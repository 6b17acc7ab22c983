// Stand-in for the support-chat SDK's text input source (not served): only its type is handed on.
package io.intercom.android.sdk.m5.conversation.ui.components.composer

class TextInputSource
