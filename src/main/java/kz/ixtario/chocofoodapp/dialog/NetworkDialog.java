/*
 * Shows a yes/no dialog about a network error, sized to 85% of the display width. onCreateView
 * fills the layout's title, message and both buttons with network-error strings and makes this
 * dialog the click listener for both buttons. onClick either just closes the dialog or opens the
 * system Settings screen and then closes it. onResume re-applies the width each time the dialog
 * comes back to the front.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

public class NetworkDialog extends BaseDialog {
    /**
     * Fragment tag
     */
    public static final String TAG = "NetworkDialog";

    /**
     * Buttons
     */
    private TextViewRobotoMedium mBtnOk;
    private TextViewRobotoMedium mBtnNo;

    /**
     * Content
     */
    private TextViewRobotoMedium mTextTitle;
    private TextView mTextBody;

    @Override
    protected int getLayoutResId() {
        // The layout must contain dialog_header, dialog_message, btn_yes and btn_no, because
        // onCreateView looks each of them up by id and casts it without a null check.
        return R.layout.l_d_yes_no;
    }

    @Override
    protected String getFragmentTag() {
        return NetworkDialog.class.getName();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Store access variables for window and its attributes
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // Set the new calculated width
        attr.width = (int)(getDisplayWidth() * 0.85);
        // Apply the newly created set of attributes
        window.setAttributes(attr);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Calling super
        super.onCreateView(inflater, container, savedInstanceState);

        mTextTitle = (TextViewRobotoMedium) mRootView.findViewById(R.id.dialog_header);
        mTextBody = (TextView) mRootView.findViewById(R.id.dialog_message);
        mBtnOk = (TextViewRobotoMedium) mRootView.findViewById(R.id.btn_yes);
        mBtnNo = (TextViewRobotoMedium) mRootView.findViewById(R.id.btn_no);

        mTextTitle.setText(getResources().getString(R.string.dialog_network_error_title));
        mTextBody.setText(getResources().getString(R.string.dialog_network_error_text));
        mBtnOk.setText(getResources().getString(R.string.dialog_network_error_btn_ok));
        mBtnNo.setText(getResources().getString(R.string.dialog_network_error_btn_cancel));

        // Set listeners for the buttons
        mBtnOk.setOnClickListener(this);
        mBtnNo.setOnClickListener(this);

        return mRootView;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.btn_no:
                dismiss();
                break;
            case R.id.btn_yes:
                Intent i = new Intent(Settings.ACTION_SETTINGS);
                // Opens the general Settings screen so the user can turn on a connection, then
                // closes the dialog straight away. This class does not override onActivityResult.
                startActivityForResult(i, 0);
                dismiss();
                break;
        }
    }
}
