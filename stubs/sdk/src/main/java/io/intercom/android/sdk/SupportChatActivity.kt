// Stand-in for the support-chat SDK's messenger screen (its package is not served in a version that
// resolves): a plain screen with the user's name, the messages written so far and a composer that
// may come pre-filled. Sent messages are kept by the client for the logged-in user.
package io.intercom.android.sdk

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

class SupportChatActivity : Activity() {

    private lateinit var messages: LinearLayout
    internal lateinit var composer: EditText
    internal lateinit var sendButton: ImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val client = Intercom.client()
        val title = TextView(this).apply {
            text = client.user?.userAttributes?.name.orEmpty()
            textSize = 20f
            setPadding(PADDING, PADDING, PADDING, PADDING)
        }
        messages = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val scroll = ScrollView(this).apply { addView(messages) }
        composer = EditText(this).apply {
            setText(intent.getStringExtra(EXTRA_INITIAL_MESSAGE).orEmpty())
        }
        sendButton = ImageButton(this).apply {
            setImageResource(android.R.drawable.ic_menu_send)
            setOnClickListener { send() }
        }
        val composerRow = LinearLayout(this).apply {
            addView(composer, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
            addView(sendButton, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(scroll, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(composerRow, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        })
        client.messages().forEach(::showMessage)
    }

    private fun send() {
        val text = composer.text.toString().trim()
        if (text.isEmpty()) return
        Intercom.client().send(text)
        showMessage(text)
        composer.setText("")
    }

    private fun showMessage(text: String) {
        messages.addView(TextView(this).apply {
            this.text = text
            setPadding(PADDING, PADDING / 2, PADDING, PADDING / 2)
        })
    }

    companion object {
        const val EXTRA_INITIAL_MESSAGE = "io.intercom.android.sdk.INITIAL_MESSAGE"
        private const val PADDING = 32
    }
}
