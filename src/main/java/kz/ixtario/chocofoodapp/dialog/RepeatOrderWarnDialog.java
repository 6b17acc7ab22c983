/*
 * Reuses the yes/no dialog layout as a one-button notice about repeating an order: onCreateView
 * fills the header, message and yes button from string resources and hides the no button. Pressing
 * yes sends result code 1 with the target request code to the target fragment's onActivityResult
 * and then dismisses. The caller must therefore set a target fragment before showing it. onResume
 * widens the window to 85% of the display width on every resume.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

public class RepeatOrderWarnDialog extends BaseDialog {

    public static final String TAG = "RepeatOrderWarnDialog";
    private TextViewRobotoMedium mBtnOk, mTextTitle;
    private TextView mTextBody;
    private TextViewRobotoMedium mBtnNo;

    @Override
    protected int getLayoutResId() {
        return R.layout.l_d_yes_no;
    }

    @Override
    protected String getFragmentTag() {
        return RepeatOrderWarnDialog.class.getName();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = (int) (getDisplayWidth() * 0.85);
        window.setAttributes(windowParams);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mTextTitle = (TextViewRobotoMedium) mRootView.findViewById(R.id.dialog_header);
        mTextBody = (TextView) mRootView.findViewById(R.id.dialog_message);
        mBtnOk = (TextViewRobotoMedium) mRootView.findViewById(R.id.btn_yes);
        mBtnNo = (TextViewRobotoMedium) mRootView.findViewById(R.id.btn_no);
        mTextTitle.setText(getResources().getString(R.string.dialog_repeat_order_warn_title));
        mTextBody.setText(getResources().getString(R.string.dialog_repeat_order_warn_message));
        mBtnOk.setText(getResources().getString(R.string.dialog_repeat_order_warn_btn_ok));
        mBtnNo.setVisibility(View.GONE);
        // The dialog itself is the listener, through the onClick it overrides from BaseDialog.
        mBtnOk.setOnClickListener(this);

        return mRootView;
    }


    @Override
    public void onClick(View view) {
        // Only the yes button is handled here; unlike the sibling dialogs, BaseDialog's onClick is
        // not called first.
        switch (view.getId()) {
            case R.id.btn_yes:
                getTargetFragment().onActivityResult(getTargetRequestCode(), 1, null);
                dismiss();
                break;
            default:
                break;
        }
    }
}
