/*
 * Confirms logging out, showing the message that newInstance put in the arguments in the same
 * layout the delete dialog uses. On "yes" the user is logged out of both the shared preferences
 * and the content-provider store, then FoodActivity starts in a fresh task with no transition
 * animation. "no" only dismisses. No listener or target fragment is involved, so the dialog acts
 * on its own.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity;
import kz.ixtario.chocofoodapp.base.BaseDialog;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

public class ConfirmLogOutDialog extends BaseDialog implements View.OnClickListener{

    private static final String ARG_MESSAGE = "arg_message";
    public static final String TAG = ConfirmLogOutDialog.class.getSimpleName();
    private TextViewRobotoMedium mRobotoMediumYes, mRobotoMediumNo;
    private TextView mTextViewDialogMessage;
    private String mMessage;

    public static ConfirmLogOutDialog newInstance(String mMessage){
        Bundle mBundle = new Bundle();
        mBundle.putString(ARG_MESSAGE, mMessage);
        ConfirmLogOutDialog mInstance = new ConfirmLogOutDialog();
        mInstance.setArguments(mBundle);
        return mInstance;
    }

    @Override
    protected int getLayoutResId() {
        // Reuses the delete-confirmation layout, so the ids dialog_message, btn_yes and btn_no
        // must exist there.
        return R.layout.dialog_confirm_delete;
    }

    @Override
    protected String getFragmentTag() {
        return ConfirmLogOutDialog.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey(ARG_MESSAGE)){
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
                // Both stores are cleared before the restart so the new FoodActivity starts with
                // no stored user.
                SharedPrefsHelper.logoutUser();
                MyContentProviderHelper.logoutUser();
                Intent intent = new Intent(getContext(), FoodActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the existing task,
                // so back cannot return to screens opened while logged in.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                dismiss();
                break;
            case R.id.btn_no:
                dismiss();
                break;
        }
    }
}
