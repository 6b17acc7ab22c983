// Stand-in for the text field library io.github.ackeecz.ui.textfield (no version is served): the layouts and view
// bindings name its TextInputLayout; Material's text field does the work.
package io.github.ackeecz.ui.textfield;

import android.content.Context;
import android.util.AttributeSet;

public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {
    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
