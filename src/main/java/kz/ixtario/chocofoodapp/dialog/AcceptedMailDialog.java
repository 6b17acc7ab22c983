package kz.ixtario.chocofoodapp.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;

/**
 * Tells the user that the letter from the about screen was sent. Its one button closes it.
 */
public class AcceptedMailDialog extends BaseDialog {

    public static final String TAG = "AcceptedMailDialog";

    @Override
    protected int getLayoutResId() {
        return R.layout.l_d_yes_no;
    }

    @Override
    protected String getFragmentTag() {
        return AcceptedMailDialog.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        findViewById(R.id.btn_no).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.dialog_message)).setText(R.string.dialog_accepted_mail_message);
        TextView ok = (TextView) findViewById(R.id.btn_yes);
        ok.setText(R.string.dialog_accepted_mail_btn_ok);
        ok.setOnClickListener(this);
        return mRootView;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_yes) {
            dismiss();
        }
    }
}
