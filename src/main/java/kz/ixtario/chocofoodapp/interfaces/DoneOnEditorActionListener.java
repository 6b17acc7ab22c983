/*
 * An editor action listener that closes the soft keyboard on Done and leaves every other action to
 * the view's default handling.
 */
package kz.ixtario.chocofoodapp.interfaces;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Hides the soft keyboard when the user presses its Done key in a text field.
 */
public class DoneOnEditorActionListener implements TextView.OnEditorActionListener {

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for any other action lets the TextView handle it normally; the true
        // returned below marks Done as consumed.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return true;
    }
}
