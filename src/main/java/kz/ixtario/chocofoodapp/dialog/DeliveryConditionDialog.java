/*
 * Lists delivery prices with their order thresholds, one row per DeliveryConditionItem, and closes
 * from a close icon. The items come from the "delivery_condition_items" parcelable list in the
 * arguments, which onCreate reads. onCreateView finds the body container and calls
 * fillBodyCondition, which builds each row in code. onResume widens the window to 90% of the
 * display width.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;
import kz.ixtario.chocofoodapp.domain.models.DeliveryConditionItem;

public class DeliveryConditionDialog extends BaseDialog implements View.OnClickListener{

    public static String TAG = DeliveryConditionDialog.class.getSimpleName();
    ImageView mClose;
    LinearLayout mBodylayout;
    ArrayList<DeliveryConditionItem> mDeliveryConditionItems;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list must be present, since onCreateView passes this field straight into the loop in
        // fillBodyCondition.
        if(getArguments() != null && getArguments().getParcelableArrayList("delivery_condition_items") != null){
            mDeliveryConditionItems = getArguments().getParcelableArrayList("delivery_condition_items");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mClose = (ImageView) mRootView.findViewById(R.id.delivery_condition_dialog_close);
        mBodylayout = (LinearLayout) mRootView.findViewById(R.id.delivery_condition_dialog_body_layout);

        mClose.setOnClickListener(this);

        fillBodyCondition(mDeliveryConditionItems);

        return mRootView;
    }

    /**
     * Rows are appended to mBodylayout, so another call adds further rows after the existing ones.
     * Each row is a horizontal LinearLayout holding a price and a condition text.
     */
    public void fillBodyCondition(ArrayList<DeliveryConditionItem> prices){
        for(DeliveryConditionItem price: prices) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            // A weight sum of 2 split as 0.7 and 1.3 gives the price 35% and the condition 65% of
            // the row, and the zero widths let the weights decide.
            linearLayout.setWeightSum(2f);

            TextView mPriceText = new TextView(getContext());
            // TableRow.LayoutParams extends LinearLayout.LayoutParams, so its weight applies
            // inside this LinearLayout row.
            TableRow.LayoutParams mPriceLayout = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.7f);
            TableRow.LayoutParams mPriceConditionLayout = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.3f);
            TextView mPriceCondition = new TextView(getContext());

            mPriceText.setLayoutParams(mPriceLayout);
            mPriceText.setTextColor(getResources().getColor(R.color.choco_color_black));
            mPriceText.setTypeface(mPriceText.getTypeface(), Typeface.BOLD);

            mPriceCondition.setLayoutParams(mPriceConditionLayout);

            // intValue truncates both amounts, so 499.9 shows as 499. The price goes into a format
            // string, while the threshold is appended after a constant and a space.
            mPriceText.setText(String.format(getResources().getString(R.string.dialog_delivery_condition_price_body), Integer.toString(price.getMinDeliveryPrice().intValue())));
            mPriceCondition.setText(getResources().getString(R.string.dialog_delivery_condition_price_constant) + " " + Integer.toString(price.getMinPrice().intValue()));

            // A bare number here is in sp, while setPadding below takes raw pixels.
            mPriceText.setTextSize(14);
            mPriceCondition.setTextSize(14);

            linearLayout.setPadding(0,10,0,10);

            linearLayout.addView(mPriceText);
            linearLayout.addView(mPriceCondition);

            mBodylayout.addView(linearLayout);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_delivery_condition_dialog;
    }

    @Override
    protected String getFragmentTag() {
        return DeliveryConditionDialog.class.getName();
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, and then only the close icon dismisses.
        super.onClick(view);

        switch (view.getId()){
            case R.id.delivery_condition_dialog_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // For example, 1080 pixels wide gives 972.
        int dialogWindowWidth = (int) (getDisplayWidth() * 0.9);
        windowParams.width = dialogWindowWidth;
        window.setAttributes(windowParams);
    }
}
