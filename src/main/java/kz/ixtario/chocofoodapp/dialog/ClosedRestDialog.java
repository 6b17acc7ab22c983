/*
 * Asks the user whether to go on with a restaurant that is closed, filling a yes/no layout with
 * fixed strings and the restaurant's title. The restaurant arrives as a parcelable under
 * "REST_ITEM" in the arguments and is read in onCreate, then shown in onCreateView. On "yes" it is
 * handed back to the target fragment through onActivityResult with result code 1 under the same
 * key, while "no" only dismisses. onResume widens the window to 85% of the display width.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.content.Intent;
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
import kz.ixtario.chocofoodapp.data.RestaurantItem;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

public class ClosedRestDialog extends BaseDialog {

    public static final String TAG = ClosedRestDialog.class.getSimpleName();

    private TextView mTextBody;
    private TextViewRobotoMedium mTextTitle;
    private TextViewRobotoMedium mBtnOk;
    private TextViewRobotoMedium mBtnNo;
    private RestaurantItem mRestItem;

    @Override
    protected int getLayoutResId() {
        return R.layout.l_d_yes_no;
    }

    @Override
    protected String getFragmentTag() {
        return ClosedRestDialog.class.getName();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // For example, a display width of 1080 gives (int) 918.0 = 918 pixels, and the cast drops
        // any fraction.
        int dialogWindowWidth = (int) (getDisplayWidth() * 0.85);
        windowParams.width = dialogWindowWidth;
        window.setAttributes(windowParams);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with an empty item so the getTitle call in onCreateView has an object when no
        // argument is supplied; a "REST_ITEM" argument replaces it.
        mRestItem = new RestaurantItem();

        Bundle args = getArguments();
        if (args != null && args.containsKey("REST_ITEM")) {
            mRestItem = args.getParcelable("REST_ITEM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lookups below read mRootView, an inherited field this class never sets, so the base
        // call must come first.
        super.onCreateView(inflater, container, savedInstanceState);
        mTextTitle = (TextViewRobotoMedium) mRootView.findViewById(R.id.dialog_header);
        mTextBody = (TextView) mRootView.findViewById(R.id.dialog_message);
        mBtnOk = (TextViewRobotoMedium) mRootView.findViewById(R.id.btn_yes);
        mBtnNo = (TextViewRobotoMedium) mRootView.findViewById(R.id.btn_no);

        mTextTitle.setText(getResources().getString(R.string.dialog_restclosed_title));
        // The restaurant title is substituted into the message resource with String.format, so
        // that string is expected to hold a placeholder.
        mTextBody.setText(String.format(getResources().getString(R.string.dialog_restclosed_message), mRestItem.getTitle()));
        mBtnOk.setText(getResources().getString(R.string.dialog_restclosed_btn_ok));
        mBtnNo.setText(getResources().getString(R.string.dialog_restclosed_btn_no));

        mBtnOk.setOnClickListener(this);
        mBtnNo.setOnClickListener(this);

        return mRootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_yes:
                Intent mIntent = new Intent();
                mIntent.putExtra("REST_ITEM", mRestItem);
                // The result goes straight to the target fragment, so the caller must have set a
                // target fragment and request code; result code 1 is what the receiver sees for
                // "yes".
                getTargetFragment().onActivityResult(getTargetRequestCode(), 1, mIntent);
                dismiss();
                break;
            case R.id.btn_no:
                dismiss();
                break;
        }
    }

}
