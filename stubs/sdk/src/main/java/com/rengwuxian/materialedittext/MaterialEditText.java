// Stand-in for MaterialEditText (the served one is built on the old support library), with only the members the app
// calls: the underline takes the given colour and the helper text (the hint shown under the field) its text colour.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

public class MaterialEditText extends AppCompatEditText {
    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnderlineColor(int color) {
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color));
    }

    /**
     * This colours the hint, while the library's helper text is separate text drawn below the
     * field.
     */
    public void setHelperTextColor(int color) {
        setHintTextColor(color);
    }
}
