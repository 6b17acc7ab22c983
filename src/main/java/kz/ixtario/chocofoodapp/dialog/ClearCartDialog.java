/*
 * Asks a yes/no question on the shared yes/no layout, filling its title, message and button labels
 * from the restaurant-list string resources. On yes, it returns the restaurant item from its
 * arguments to the target fragment's onActivityResult, using the target request code and result
 * code 1. On no, it only dismisses. The dialog is resized to 85% of the display width on each
 * resume.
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

public class ClearCartDialog extends BaseDialog {

    @Override
    protected int getLayoutResId() {
        return R.layout.l_d_yes_no;
    }

    @Override
    protected String getFragmentTag() {
        return ClearCartDialog.class.getName();
    }

    private TextViewRobotoMedium mTextTitle;
    private TextView mTextBody;
    private TextViewRobotoMedium mBtnOk;
    private TextViewRobotoMedium mBtnNo;

    /**
     * Starts as an empty RestaurantItem, so the yes branch has an object to return even when no
     * "REST_ITEM" argument was passed.
     */
    private RestaurantItem mRestItem;

    public static final String TAG = "ClearCartDialog";

    public ClearCartDialog() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // On a 1080 px wide display this gives 918 px.
        attr.width = (int) (getDisplayWidth() * 0.85);
        window.setAttributes(attr);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRestItem = new RestaurantItem();

        Bundle args = getArguments();
        if (args != null && args.containsKey("REST_ITEM")) {
            mRestItem = args.getParcelable("REST_ITEM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mTextTitle = mRootView.findViewById(R.id.dialog_header);
        mTextBody = mRootView.findViewById(R.id.dialog_message);
        mBtnOk = mRootView.findViewById(R.id.btn_yes);
        mBtnNo = mRootView.findViewById(R.id.btn_no);

        mTextTitle.setText(getResources().getString(R.string.fragment_restaurantlist_dialog_title));
        mTextBody.setText(getResources().getString(R.string.fragment_restaurantlist_dialog_message));
        mBtnOk.setText(getResources().getString(R.string.fragment_restaurantlist_dialog_btn_ok));
        mBtnNo.setText(getResources().getString(R.string.fragment_restaurantlist_dialog_btn_no));

        // Both buttons go to onClick below, which tells them apart by view id.
        mBtnOk.setOnClickListener(this);
        mBtnNo.setOnClickListener(this);

        return mRootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_yes:
                Intent intent = new Intent();
                intent.putExtra("REST_ITEM", mRestItem);
                // Result code 1 signals the yes choice; the target reads the item back from the
                // "REST_ITEM" extra. A target fragment must have been set.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 1, intent);
                dismiss();
                break;

            case R.id.btn_no:
                dismiss();
                break;
        }
    }
}
