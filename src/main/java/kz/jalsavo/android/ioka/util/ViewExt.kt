/*
 * Adds view helpers: a text-change Flow for EditText, a bottom error toast with a close button,
 * and a string-extra read from an ActivityResult that falls back to a default.
 */
package kz.jalsavo.android.ioka.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatImageButton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kz.jalsavo.android.ioka.R

@ExperimentalCoroutinesApi
fun EditText.textChanges(): Flow<CharSequence?> {
    // onStart emits the current text first, so collectors get the initial value before any edit.
    return callbackFlow<CharSequence?> {
        val listener = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blocks the UI thread only when the channel buffer is full.
                trySendBlocking(s)
            }
        }
        addTextChangedListener(listener)
        // Holds the flow open until collection is cancelled, then detaches the watcher.
        awaitClose { removeTextChangedListener(listener) }
    }.onStart { emit(text) }
}

fun Context.showErrorToast(message: String) {
    val view = LayoutInflater.from(this)
        .inflate(R.layout.ioka_error_view, null)

    val tvErrorText = view.findViewById<TextView>(R.id.tvErrorText)
    val btnClose = view.findViewById<AppCompatImageButton>(R.id.btnClose)

    tvErrorText.text = message

    // The text is empty because the custom view set below replaces it.
    val toast = Toast.makeText(this, "", Toast.LENGTH_SHORT).apply {
        setGravity(
            Gravity.BOTTOM,
            0,
            0
        )
        this.view = view
    }

    // Touches are moved to raw screen coordinates and passed to the close button, and returning
    // false leaves them unconsumed.
    toast.view!!.apply {
        setOnTouchListener { _, event ->
            toast.view!!.performClick()
            if (btnClose != null) {
                event.setLocation(
                    event.rawX,
                    event.rawY
                )

                btnClose.onTouchEvent(event)
            }
            false
        }
    }

    toast.show()

    // The close button cancels the toast early.
    btnClose.setOnClickListener { toast.cancel() }
}

fun ActivityResult.getStringExtra(
    name: String,
    default: String
): String {
    // Returns default when there is no Intent or no such extra.
    return data?.getStringExtra(name) ?: default
}
