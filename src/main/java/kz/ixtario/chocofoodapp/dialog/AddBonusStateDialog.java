/*
 * Shows the outcome of adding a bonus: a success or failure icon, the bonus value, and a status
 * line that includes the passed-in message on failure. newInstance packs these into arguments, and
 * onCreate copies them into fields. onCreateView then sets up the window, binds the views, fills
 * them and wires the single done button. The dialog cannot be cancelled by the back key or an
 * outside touch, so that button is the way to close it.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;

public class AddBonusStateDialog extends BaseDialog implements View.OnClickListener {

    public static String TAG = AddBonusStateDialog.class.getName();
    public static String ARG_STATUS = "status";
    public static String ARG_VALUE = "value";
    public static String ARG_MESSAGE = "message";

    public ImageView mImage;
    public TextView mStatus;
    public TextView mBonusValue;
    public Button mDoneAction;

    /**
     * Defaults used when the fragment has no arguments: the failure icon and text, the value "0"
     * and an empty message.
     */
    public Boolean mStatusFlag = false;
    public String mValue = "0";
    public String mMessage = "";

    /**
     * Use this instead of the constructor so the values survive fragment recreation through the
     * arguments Bundle.
     */
    public static AddBonusStateDialog newInstance(boolean status, String value, String message) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_STATUS, status);
        args.putString(ARG_VALUE, value);
        args.putString(ARG_MESSAGE, message);
        AddBonusStateDialog fragment = new AddBonusStateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.l_dialog_add_bonus_status;
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call must run first because the steps below read mRootView. initData in turn
        // needs the views found by initViews.
        super.onCreateView(inflater, container, savedInstanceState);
        initDialogParams();
        initViews();
        initData();
        initListeners();
        return mRootView;
    }

    public void initViews() {
        mImage = mRootView.findViewById(R.id.dialog_add_bonus_status_image);
        mStatus = mRootView.findViewById(R.id.dialog_add_bonus_status_text);
        mBonusValue = mRootView.findViewById(R.id.dialog_add_bonus_status_value);
        mDoneAction = mRootView.findViewById(R.id.dialog_add_bonus_status_done);
    }

    public void initListeners() {
        mDoneAction.setOnClickListener(this);
    }

    public void initData() {
        // The same flag picks both the icon and the status text. The value is inserted into a
        // formatted string resource, and the message appears only in the failure text.
        mImage.setImageDrawable(mStatusFlag ? getResources().getDrawable(R.drawable.ic_add_bonus_success) : getResources().getDrawable(R.drawable.ic_add_bonus_failure));
        mBonusValue.setText(getString(R.string.dialog_add_bonus_value, mValue));
        mStatus.setText(mStatusFlag ? getString(R.string.dialog_add_bonus_status_success) : getString(R.string.dialog_add_bonus_status_failure, mMessage));
    }

    public void initDialogParams() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Together these block dismissal by outside touch and by the back key, leaving the done
        // button as the only exit.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults stay in place.
        if (getArguments() != null) {
            mStatusFlag = getArguments().getBoolean(ARG_STATUS);
            mValue = getArguments().getString(ARG_VALUE);
            mMessage = getArguments().getString(ARG_MESSAGE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.dialog_add_bonus_status_done:
                dismiss();
                break;

            default:
                break;
        }
    }
}
