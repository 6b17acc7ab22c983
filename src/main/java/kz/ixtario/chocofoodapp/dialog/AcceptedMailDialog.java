/*
 * Fills OneButtonDialog's single-button layout with the sent-letter message.
 */
package kz.ixtario.chocofoodapp.dialog;

import kz.ixtario.chocofoodapp.R;

/**
 * Tells the user that the letter from the about screen was sent.
 */
public class AcceptedMailDialog extends OneButtonDialog {

    /**
     * This holds only the simple class name, whereas getFragmentTag returns the package-qualified
     * name, so the two strings differ.
     */
    public static final String TAG = "AcceptedMailDialog";

    @Override
    protected int getMessageResId() {
        return R.string.dialog_accepted_mail_message;
    }

    @Override
    protected String getFragmentTag() {
        return AcceptedMailDialog.class.getName();
    }
}
