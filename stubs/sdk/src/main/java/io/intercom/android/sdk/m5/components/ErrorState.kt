// Stand-in for the support-chat SDK's error state (not served): one with a call-to-action button.
package io.intercom.android.sdk.m5.components

sealed class ErrorState {
    class WithCTA(val ctaResId: Int, val onCtaClick: () -> Unit) : ErrorState()
}
