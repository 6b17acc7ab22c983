/*
 * Shows a one-button message dialog whose text is passed in through the arguments bundle built by
 * newInstance. onCreateView reads the message back, puts it in the message view and hides the
 * second button. That leaves btn_yes as the only action, and it closes the dialog. Any other click
 * id is ignored.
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

public class NotifyDialog extends BaseDialog {
    /**
     * Fragment tag
     */
    public static final String TAG = "NotifyDialog";

    /**
     * Bundle key that newInstance writes and onCreateView reads, so both must use this same
     * constant.
     */
    private static final String ARG_MESSAGE = "arg_message";
    /**
     * View variables
     */
    private TextViewRobotoMedium mRobotoMediumYes;
    private TextViewRobotoMedium mRobotoMediumNo;
    private TextView mTextViewDialogMessage;

    /**
     * Fragment variables
     */
    private String mMessage;
    private TextViewRobotoMedium mTextViewRobotoMediumNo;


    /**
     * Instantiating NotifyDialog method.
     *
     * @return NotifyDialog
     */
    public static NotifyDialog newInstance(String message) {
        // The message goes into the arguments rather than a field. The framework restores a
        // fragment's arguments when it recreates the fragment, so the text survives that.
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE, message);
        NotifyDialog notifyDialog = new NotifyDialog();
        notifyDialog.setArguments(bundle);

        return notifyDialog;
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
        // Calling super method
        super.onCreateView(inflater, container, savedInstanceState);

        mTextViewRobotoMediumNo = (TextViewRobotoMedium) mRootView.findViewById(R.id.btn_no);
        // Hiding btn_no turns the two-button layout into a single-button notice.
        mTextViewRobotoMediumNo.setVisibility(View.GONE);

        // Getting data from arguments
        Bundle bundle = getArguments();
        // If there are no arguments or no message key, mMessage stays null. TextView.setText(null)
        // then shows empty text.
        if (bundle != null) {
            if (bundle.containsKey(ARG_MESSAGE)) {
                mMessage = bundle.getString(ARG_MESSAGE);
            }
        }

        mTextViewDialogMessage = (TextView) mRootView.findViewById(R.id.dialog_message);
        mTextViewDialogMessage.setText(mMessage);
        mRobotoMediumYes = (TextViewRobotoMedium) mRootView.findViewById(R.id.btn_yes);
        mRobotoMediumNo = (TextViewRobotoMedium) mRootView.findViewById(R.id.btn_no);
        mRobotoMediumYes.setOnClickListener(this);
        mRobotoMediumNo.setOnClickListener(this);

        return mRootView;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            // btn_no is hidden, so btn_yes is the only click expected here.
            case R.id.btn_yes:
                // Simply exit dialog
                dismiss();
                break;
            default: break;
        }
    }
}
