/*
 * Shows a one-button warning with a caller-supplied message, using a layout that has yes and no
 * buttons. newInstance puts the message in the fragment arguments, and onCreateView reads it back
 * into the message view, hides the no button and wires only the yes button. Tapping yes dismisses
 * the dialog.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

public class WarningAddressDialog extends BaseDialog {

    private static final String ARG_MESSAGE = "arg_message";

    public static final String TAG = "WarningAddressDialog";

    private String mMessage;

    private TextView mTextViewDialogMessage;

    private TextViewRobotoMedium mRobotoMediumYes;

    private TextViewRobotoMedium mRobotoMediumNo;

    public static WarningAddressDialog newInstance(String message) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE, message);

        WarningAddressDialog warningAddressDialog = new WarningAddressDialog();
        warningAddressDialog.setArguments(bundle);

        return warningAddressDialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_confirm_delete;
    }

    @Override
    protected String getFragmentTag() {
        return ConfirmDeleteDialog.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Bundle bundle = getArguments();

        // If the arguments are missing or lack the key, mMessage stays null, and setText(null)
        // shows empty text.
        if (bundle != null) {
            if (bundle.containsKey(ARG_MESSAGE)) {
                mMessage = bundle.getString(ARG_MESSAGE);
            }
        }

        mTextViewDialogMessage = (TextView) mRootView.findViewById(R.id.dialog_message);

        mTextViewDialogMessage.setText(mMessage);

        mRobotoMediumYes = (TextViewRobotoMedium) mRootView.findViewById(R.id.btn_yes);
        mRobotoMediumNo = (TextViewRobotoMedium) mRootView.findViewById(R.id.btn_no);
        // GONE removes the no button from the layout, and it gets no listener, so yes is the only
        // button left.
        mRobotoMediumNo.setVisibility(View.GONE);

        mRobotoMediumYes.setOnClickListener(this);

        return mRootView;
    }

    @Override
    public void onClick(View v) {
        // Only btn_yes is handled; any other id reaching this listener falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.btn_yes: {
                dismiss();
            }
            break;

            default:
                break;
        }
    }
}
