/*
 * Single no-argument callback for a confirming yes click in a dialog.
 */
package kz.ixtario.chocofoodapp.interfaces;

public interface DialogConfirmClickListener {

    void onYesConfirmClick();
}
