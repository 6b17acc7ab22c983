/*
 * Lets the user choose a minimum order amount with a SeekBar in steps of 500. The chosen value
 * goes back to the target fragment through onActivityResult. The starting value comes from the
 * "COST" argument, which is converted to a SeekBar step when the view is built. Each progress
 * change updates a label showing the amount, or a separate text when the progress is zero.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

public class MinCostDialog extends BaseDialog {
    public static final String TAG = MinCostDialog.class.getName();
    private RelativeLayout min_costs;
    private TextView header;
    private SeekBar costBar;
    private TextViewRobotoMedium mBtnSubmit;
    private TextView currentValue;
    private int dataLength = 0;
    /**
     * Starting amount from the arguments; it stays 0 when "COST" is absent.
     */
    private int cost = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("COST")) {
                cost = args.getInt("COST");
            }
        } else dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        min_costs = (RelativeLayout) mRootView.findViewById(R.id.min_costs);
        header = (TextView) mRootView.findViewById(R.id.dialog_header);
        currentValue = (TextView) mRootView.findViewById(R.id.currentValue);
        mBtnSubmit = (TextViewRobotoMedium) mRootView.findViewById(R.id.btn_yes);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("TYPE", "CHEQUE");
                // Progress is in steps of 500, so progress 4 returns an amount of 4000.
                intent.putExtra("COST", costBar.getProgress()*500);
                // The result goes straight to the target fragment with code 555 and "TYPE" set to
                // "CHEQUE". This needs a target fragment set by whoever shows the dialog.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 555, intent);
                dismiss();
            }
        });
        costBar = (SeekBar) mRootView.findViewById(R.id.seekBar);
        costBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.choco_color3), PorterDuff.Mode.SRC_IN));
        costBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChanged = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChanged = progress;
                // Progress 0 shows the "no minimum" string, and any other value shows the amount:
                // progress 3 shows the prefix, then 1500, then the currency suffix.
                if(progressChanged == 0) currentValue.setText(getResources().getString(R.string.filter_mincost_selection0));
                else currentValue.setText(getResources().getString(R.string.fragment_restaurants_filters_min) + progressChanged * 500 + " \u0422");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Integer division rounds the starting amount down to a step: 1700 becomes progress 3,
        // which would be returned as 1500. The listener is attached first, so the label is set
        // from this call, unless the value equals the bar's current progress, in which case no
        // change is reported.
        costBar.setProgress(cost/500);
        dataLength = 0;
        header.setText(getResources().getString(R.string.fragment_restaurants_filters_cheque));


        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // The dialog width is 85% of the display, and the new attributes take effect only once
        // they are set back on the window.
        attr.width = (int) (getDisplayWidth() * 0.85);
        window.setAttributes(attr);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.l_d_mincost;
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }
}
