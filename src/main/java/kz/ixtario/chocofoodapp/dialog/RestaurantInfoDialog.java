/*
 * Shows a restaurant's cuisines and schedule, taken from a RestaurantAboutItem passed under
 * "restaurant_info", with one button that closes the dialog. onCreate pulls the item from the
 * arguments, and onCreateView writes its two fields into the matching text views.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;
import kz.ixtario.chocofoodapp.data.RestaurantAboutItem;

public class RestaurantInfoDialog extends BaseDialog implements View.OnClickListener {
    public static String TAG = RestaurantInfoDialog.class.getName();

    Button mDismissAction;
    TextView mDialogCuisines, mDialogSchedule;
    Bundle data;
    RestaurantAboutItem mAboutItem;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_restaurant_info;
    }

    @Override
    protected String getFragmentTag() {
        return RestaurantInfoDialog.class.getName();
    }

    public RestaurantInfoDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required because getArguments() is dereferenced without a check, though
        // the item inside may be absent.
        data = getArguments();
        mAboutItem = data.getParcelable("restaurant_info");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // No title and a transparent window background, so only the layout's own background is
        // drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDismissAction = (Button) mRootView.findViewById(R.id.dialog_restaurant_info_action);
        mDialogCuisines = (TextView) mRootView.findViewById(R.id.restaurant_dialog_info_cuisines_value);
        mDialogSchedule = (TextView) mRootView.findViewById(R.id.dialog_restaurant_info_schedule);

        // Without an item the two text views keep whatever the layout defines.
        if (mAboutItem != null) {
            mDialogCuisines.setText(mAboutItem.getCuisines());
            mDialogSchedule.setText(mAboutItem.getSchedule());
        }


        mDismissAction.setOnClickListener(this);
        return mRootView;
    }


    /**
     * Any click routed here closes the dialog after BaseDialog sees it.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        dismiss();
    }
}
