/*
 * Opens the article search screen from the help center. The messenger flag is passed through
 * unchanged, and openMessengerOnClose is always false.
 */
package io.intercom.android.sdk.m5.helpcenter

import android.content.Context

import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity

/**
 * Opens the article search screen from the help center.
 */
internal class HelpCenterScreenHelpCenterScreenClosure1x1x2(
    private val context: Context,
    private val wasLaunchedFromConversationalMessenger: Boolean
) : () -> Unit {
    /**
     * As a () -> Unit, an instance can be passed anywhere a plain lambda is expected.
     */
    override fun invoke() {
        val intent = IntercomArticleSearchActivity.buildIntent(
            context = context,
            openMessengerOnClose = false,
            wasLaunchedFromConversationalMessenger = wasLaunchedFromConversationalMessenger
        )
        context.startActivity(intent)
    }
}
