// Stand-in for the support-chat SDK's conversation view model (not served): keeps whether the network message was dismissed.
package io.intercom.android.sdk.m5.conversation

import androidx.lifecycle.ViewModel

class ConversationViewModel : ViewModel() {
    var networkMessageDismissed = false
        private set

    fun onNetworkMessageDismissed() {
        networkMessageDismissed = true
    }
}
