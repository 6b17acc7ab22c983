// Stand-in for the Ackee TextInputLayout library's edit field (not served by Maven Central): the
// Material TextInputEditText it is built on, with nothing added.
package io.github.ackeecz.ui.textfield

import android.content.Context
import android.util.AttributeSet

class TextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : com.google.android.material.textfield.TextInputEditText(context, attrs)
