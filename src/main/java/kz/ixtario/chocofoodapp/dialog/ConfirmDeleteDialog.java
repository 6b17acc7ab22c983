/*
 * Shows a caller-supplied confirmation message with yes and no buttons and reports "yes" to the
 * fragment that opened it. newInstance stores the message in the arguments, and onCreate casts the
 * target fragment to DialogConfirmClickListener. onCreateView reads the message and wires both
 * buttons to onClick, where only "yes" calls onYesConfirmClick before dismissing.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;
import kz.ixtario.chocofoodapp.interfaces.DialogConfirmClickListener;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

public class ConfirmDeleteDialog extends BaseDialog implements View.OnClickListener{

    private static final String ARG_MESSAGE = "arg_message";
    public static final String TAG = ConfirmDeleteDialog.class.getSimpleName();
    private TextViewRobotoMedium mRobotoMediumYes, mRobotoMediumNo;
    private TextView mTextViewDialogMessage;
    private String mMessage;
    private DialogConfirmClickListener mCallback;

    /**
     * Keeping the message in the arguments, not a field, lets it survive when the system recreates
     * the fragment.
     */
    public static ConfirmDeleteDialog newInstance(String mMessage){
        Bundle mBundle = new Bundle();
        mBundle.putString(ARG_MESSAGE, mMessage);
        ConfirmDeleteDialog mInstance = new ConfirmDeleteDialog();
        mInstance.setArguments(mBundle);
        return mInstance;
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try{
            // A target fragment of another type fails here with a clearer message, while a null
            // target casts without error and leaves mCallback null.
            mCallback = (DialogConfirmClickListener)getTargetFragment();
        }catch(ClassCastException e){
            throw new ClassCastException("Calling fragment must implement DialogConfirmClickListener interface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey(ARG_MESSAGE)){
            // With no message argument, mMessage stays null and the text view shows empty text.
            mMessage = bundle.getString(ARG_MESSAGE);
        }

        mTextViewDialogMessage = (TextView)mRootView.findViewById(R.id.dialog_message);
        mTextViewDialogMessage.setText(mMessage);

        mRobotoMediumYes =  (TextViewRobotoMedium)mRootView.findViewById(R.id.btn_yes);
        mRobotoMediumNo =  (TextViewRobotoMedium)mRootView.findViewById(R.id.btn_no);

        mRobotoMediumYes.setOnClickListener(this);
        mRobotoMediumNo.setOnClickListener(this);

        return mRootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_yes:
                // The callback runs before dismiss, while the dialog is still attached.
                mCallback.onYesConfirmClick();
                dismiss();
                break;
            case R.id.btn_no:
                dismiss();
                break;
        }
    }
}
