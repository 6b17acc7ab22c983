/*
 * Warns the user before alcoholic items are shown and reports the choice back to the target
 * fragment through onActivityResult with request code 994. onCreate copies the item's position,
 * parent, id, title and alcohol flag from the arguments. The show button sends these back with
 * result 201, and the license link sends an empty intent with result 202. The close icon only
 * dismisses, without notifying anyone.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;

public class AlcoholWarningDialog extends BaseDialog implements View.OnClickListener {
    ImageView mCloseAction;
    TextView mLicenseAction;
    Button mShowAction;


    public static String TAG = "AlcoholWarningDialog";
    /**
     * These fields are static, so every instance shares them and each onCreate overwrites the
     * values left by the previous dialog.
     */
    public static int mPositionAlco;
    public static int mParent;
    public static int id;
    public static String title;
    public static int isAlcohol;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog must be created with an arguments Bundle. A missing int key reads as 0 and a
        // missing title as null.
        mPositionAlco = getArguments().getInt("position");
        mParent = getArguments().getInt("parent");
        id = getArguments().getInt("id");
        title = getArguments().getString("title");
        isAlcohol = getArguments().getInt("is_alcohol");
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // Sets the dialog to 95% of the display width on every resume; on a 1080 px wide display
        // that is 1026 px.
        attr.width = (int) (getDisplayWidth() * 0.95);
        window.setAttributes(attr);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mCloseAction = mRootView.findViewById(R.id.close_button_action);
        mLicenseAction = mRootView.findViewById(R.id.link_alco_license);
        mShowAction = mRootView.findViewById(R.id.show_action_button);

        //make link TextView underlined
        mLicenseAction.setPaintFlags(mLicenseAction.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // set listeners
        mShowAction.setOnClickListener(this);
        mCloseAction.setOnClickListener(this);
        mLicenseAction.setOnClickListener(this);
        return mRootView;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.l_d_alcohol_warning;
    }

    @Override
    protected String getFragmentTag() {
        return AlcoholWarningDialog.class.getName();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.show_action_button:
                Intent showAction = new Intent();

                showAction.putExtra("position", mPositionAlco);
                showAction.putExtra("parent", mParent);
                showAction.putExtra("id", id);
                showAction.putExtra("title", title);
                showAction.putExtra("is_alcohol", isAlcohol);
                // Calls the target's onActivityResult directly rather than through the framework,
                // so a target fragment must have been set. The extras mirror the arguments read in
                // onCreate.
                getTargetFragment().onActivityResult(994, 201, showAction);
                dismiss();
                break;

            case R.id.link_alco_license:
                Intent showAlcoLicense = new Intent();
                getTargetFragment().onActivityResult(994, 202, showAlcoLicense);
                dismiss();
                break;

            case R.id.close_button_action:
                dismiss();
                break;
        }
    }

}
