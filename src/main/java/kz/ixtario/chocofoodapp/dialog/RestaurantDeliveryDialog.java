/*
 * Shows a fixed notice from the restaurant delivery-time layout, with one button whose click
 * closes the dialog.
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

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;

public class RestaurantDeliveryDialog extends BaseDialog implements View.OnClickListener {
    public static String TAG = RestaurantDeliveryDialog.class.getName();

    Button mDismissAction;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_restaurant_delivery_time;
    }

    @Override
    protected String getFragmentTag() {
        return RestaurantDeliveryDialog.class.getName();
    }

    public RestaurantDeliveryDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Removing the title and clearing the window background leaves only the layout's own shape
        // visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only this button is registered with the dialog as its click listener.
        mDismissAction = (Button) mRootView.findViewById(R.id.dialog_restaurant_delivery_time_action);
        mDismissAction.setOnClickListener(this);
        return mRootView;
    }

    /**
     * Lets BaseDialog handle the click, then dismisses whatever view sent it.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        dismiss();
    }
}
