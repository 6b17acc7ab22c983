/*
 * Shows a message about an order being created, taken from the "message" key of the arguments when
 * the view is built. setMessage can replace the text later, but only once the view exists. The
 * overridden dialog, argument and resume hooks only defer to the base class.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;

public class CreateOrderDialog extends BaseDialog {
    public static String TAG = CreateOrderDialog.class.getSimpleName();
    Bundle data;
    String mMessage;
    TextView mCreateOrderMessage;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for onCreateView, which reads from this bundle directly, so the arguments must be
        // set before the dialog is shown.
        data = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mCreateOrderMessage = (TextView) mRootView.findViewById(R.id.create_order_dialog_message);
        // A missing "message" key yields null, which shows as empty text.
        mCreateOrderMessage.setText(data.getString("message"));
        return mRootView;
    }
    public void setMessage(String message) {
        // Before onCreateView has run, the field is null and the call does nothing, so an early
        // message is not kept for later.
        if(mCreateOrderMessage != null) {
            mCreateOrderMessage.setText(message);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.l_create_order_dialog;
    }

    @Override
    protected String getFragmentTag() {
        return CreateOrderDialog.class.getName();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
