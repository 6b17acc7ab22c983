/*
 * Shows and hides the on-screen keyboard. Hiding asks InputMethodManager to close input for each
 * view's window, skipping null views, and does nothing when the context is null. Showing first
 * makes the EditText focusable, including in touch mode, and then requests focus.
 */
package kz.ixtario.chocofoodapp.helpers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyboardHelper {
    /**
     * Takes any number of views, so a caller can close the keyboard for several fields at once; an
     * empty argument list does nothing.
     */
    public static void hideSoftKeyboard(Context context, View... views) {
        if(context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            for (View view : views) {
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * Only makes the field focusable and focuses it; no InputMethodManager call is made here.
     */
    public static void showSoftKeyboard(Dialog dialog, final EditText editText){
       changeFocusable(editText, true);
       editText.requestFocus();
    }

    /**
     * Does nothing for a null EditText. Otherwise it focuses the field and puts the cursor after
     * the last character, so a field holding "abc" gets selection 3. Then it toggles input with
     * SHOW_FORCED.
     */
    public static void showSoftKeyboard(Context context, final EditText editText) {
        if(editText != null) {
            changeFocusable(editText, true);

            editText.requestFocus();
            if (editText.getText() != null)
                editText.setSelection(editText.getText().length());

            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(),
                    InputMethodManager.SHOW_FORCED,
                    0);
        }
    }

    /**
     * Sets both focus flags together, because a field that is focusable but not focusable in touch
     * mode may not take focus from a tap.
     */
    private static void  changeFocusable(EditText editText, boolean isFocusAllow) {
        editText.setFocusable(isFocusAllow);
        editText.setFocusableInTouchMode(isFocusAllow);
    }
}
