// Stand-in for the support-chat SDK's article search screen (not served, not in the manifest): a plain title.
package io.intercom.android.sdk.helpcenter.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text

class IntercomArticleSearchActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads neither extra from buildIntent and shows only this text, where the SDK's screen
        // searches help-center articles.
        setContent { Text("Search articles") }
    }

    companion object {
        private const val EXTRA_OPEN_MESSENGER_ON_CLOSE = "open_messenger_on_close"
        private const val EXTRA_FROM_CONVERSATIONAL_MESSENGER = "from_conversational_messenger"

        fun buildIntent(
            context: Context,
            openMessengerOnClose: Boolean,
            wasLaunchedFromConversationalMessenger: Boolean = false,
        ): Intent = Intent(context, IntercomArticleSearchActivity::class.java)
            .putExtra(EXTRA_OPEN_MESSENGER_ON_CLOSE, openMessengerOnClose)
            .putExtra(EXTRA_FROM_CONVERSATIONAL_MESSENGER, wasLaunchedFromConversationalMessenger)
    }
}
