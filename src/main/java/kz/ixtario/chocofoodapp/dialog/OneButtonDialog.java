/*
 * Serves as the base for message-only dialogs. It takes the shared yes/no layout, hides the second
 * button, and labels the first one OK, which just dismisses the dialog. Subclasses supply only the
 * message and the fragment tag.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;

/**
 * A message with one "OK" button that closes it; subclasses give the message.
 */
public abstract class OneButtonDialog extends BaseDialog {

    /**
     * This is a string resource id that is set on the message view once the layout is inflated.
     */
    protected abstract int getMessageResId();

    @Override
    protected int getLayoutResId() {
        return R.layout.l_d_yes_no;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is shared with two-button dialogs, so hiding btn_no with GONE leaves OK as
        // the only button and frees the space it would take.
        findViewById(R.id.btn_no).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.dialog_message)).setText(getMessageResId());
        TextView ok = (TextView) findViewById(R.id.btn_yes);
        ok.setText(R.string.dialog_one_button_ok);
        ok.setOnClickListener(this);
        return mRootView;
    }

    @Override
    public void onClick(View view) {
        // Only btn_yes is given this listener, so the id check is all that is needed to react to
        // OK.
        if (view.getId() == R.id.btn_yes) {
            dismiss();
        }
    }
}
