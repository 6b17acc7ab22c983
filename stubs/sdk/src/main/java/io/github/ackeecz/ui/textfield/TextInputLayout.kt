// Stand-in for the Ackee TextInputLayout library's text field container (not served by Maven
// Central): the Material TextInputLayout it is built on, with nothing added.
package io.github.ackeecz.ui.textfield

import android.content.Context
import android.util.AttributeSet

class TextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : com.google.android.material.textfield.TextInputLayout(context, attrs)
