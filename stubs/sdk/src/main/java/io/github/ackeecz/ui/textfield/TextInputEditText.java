// Stand-in for the text field library io.github.ackeecz.ui.textfield (no version is served): the layouts and view
// bindings name its TextInputEditText; Material's edit text does the work.
package io.github.ackeecz.ui.textfield;

import android.content.Context;
import android.util.AttributeSet;

public class TextInputEditText extends com.google.android.material.textfield.TextInputEditText {
    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
