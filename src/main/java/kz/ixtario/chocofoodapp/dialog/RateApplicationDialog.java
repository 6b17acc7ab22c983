/*
 * Shows a non-cancellable rating prompt for one past order, taken from the "history_item"
 * argument, with the restaurant name and creation date filled in. Moving the rating bar calls
 * onRatingChanged, which stores the whole-star count in stars and has overrideStatus restyle the
 * status line, the warning strip and the quick-send button. Every button dismisses the dialog. The
 * close button also stores a flag through SharedPrefsHelper, and the order-check and review
 * buttons then open a HistoryOrderFragment on the host activity with the same order, the review
 * path adding the star count. The host must be an AdvancedActivity, since mContext is cast to it.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedActivity;
import kz.ixtario.chocofoodapp.base.BaseDialog;
import kz.ixtario.chocofoodapp.data.HistoryItem;
import kz.ixtario.chocofoodapp.fragments.HistoryOrderFragment;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class RateApplicationDialog extends BaseDialog implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {
    public static String TAG = RateApplicationDialog.class.getName();

    /**
     * The order being rated; read once in onCreate and reused for the header text and for the
     * bundles handed to HistoryOrderFragment.
     */
    HistoryItem items;

    LinearLayout mDialogRatePage;
    ImageView mDialogRateClose;
    TextView mDialogRateDate, mDialogRateStatus, mDialogRateRestName;
    RatingBar mDialogRateBar;
    Button mDialogRateFastSend, mDialogRateReview, mDialogRateOrderCheck;
    /**
     * Host context saved in onAttach; the warning styling and the navigation casts read it, so
     * they need the dialog to be attached.
     */
    Context mContext;
    LinearLayout mRateWarning;
    TextView mRateWarningText;

    // for review
    int stars = 0;
    /**
     * Created anew in each onCreateView and shared by the order-check and review buttons, which
     * each replace its arguments before displaying it.
     */
    HistoryOrderFragment fragment;
    /**
     * Resizes the window on every resume to 80% of the display height and 65% of its width; a 1920
     * by 1080 display gives 1536 by 702 pixels, with the casts dropping any fraction.
     */
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.height = (int) (getDisplayHeight() * 0.8);
        windowParams.width = (int) (getDisplayWidth() * 0.65);
        window.setAttributes(windowParams);
    }

    public RateApplicationDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present with an item under "history_item"; setupConstants later reads
        // the item's fields without a null check.
        items = getArguments().getParcelable("history_item");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // page
        mDialogRatePage = (LinearLayout) mRootView.findViewById(R.id.dialog_rate_page);

        // modal window content
        mDialogRateClose = (ImageView) mRootView.findViewById(R.id.dialog_rate_close);
        mDialogRateDate = (TextView) mRootView.findViewById(R.id.dialog_rate_date);
        mDialogRateRestName = (TextView) mRootView.findViewById(R.id.dialog_rate_rest_name);
        mDialogRateStatus = (TextView) mRootView.findViewById(R.id.dialog_rate_text);

        // other
        mDialogRateBar = (RatingBar) mRootView.findViewById(R.id.dialog_rate_progress);
        mDialogRateFastSend = (Button) mRootView.findViewById(R.id.dialog_rate_fast_send);
        mDialogRateReview = (Button) mRootView.findViewById(R.id.dialog_rate_review);
        mDialogRateOrderCheck = (Button) mRootView.findViewById(R.id.dialog_rate_order_check);
        mRateWarning = (LinearLayout) mRootView.findViewById(R.id.dialog_rate_warning_layout);
        mRateWarningText = (TextView) mRootView.findViewById(R.id.dialog_rate_warning_text);
        fragment = new HistoryOrderFragment();


        mDialogRateFastSend.setOnClickListener(this);
        mDialogRateClose.setOnClickListener(this);
        mDialogRateReview.setOnClickListener(this);
        mDialogRateOrderCheck.setOnClickListener(this);
        // The status line stays hidden until the first rating change, when overrideStatus makes it
        // visible.
        mDialogRateStatus.setVisibility(View.GONE);

        mDialogRateBar.setOnRatingBarChangeListener(this);

        setupConstants();

        return mRootView;
    }


    /**
     * Writes the restaurant name and the creation date, prefixed with "от ", from the order, and
     * drops the window title.
     */
    public void setupConstants() {
        mDialogRateRestName.setText(items.getRestaurant_name());
        mDialogRateDate.setText("от " + items.getDatetime_created_formated());
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // disable dismiss the dialog while pressing back button or outside the dialog bounds
        setCancelable(false);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_rate;
    }


    @Override
    protected String getFragmentTag() {
        return null;
    }


    public boolean isShowingDialog() {
        return getDialog().isShowing();
    }


    /**
     * Every button dismisses first; only the close button writes the stored review flag, and the
     * order-check and review buttons go on to open the order's detail fragment.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {

            // Quick send only closes the dialog and passes no rating on; overrideStatus shows it
            // only for 4 or 5 stars.
            case R.id.dialog_rate_fast_send:
                dismiss();
                break;

            case R.id.dialog_rate_close:
                // save state to not show the review again
                SharedPrefsHelper.saveReviewAvailableState(false);
                dismiss();
                break;

            case R.id.dialog_rate_order_check:
                dismiss();

                Bundle bundles = new Bundle();
                bundles.putParcelable("BUNDLE_HISTORY_ITEM", items);
                fragment.setArguments(bundles);
                ((AdvancedActivity)mContext).displayFragment(fragment);

                break;

            case R.id.dialog_rate_review:
                dismiss();

                bundles = new Bundle();
                bundles.putParcelable("BUNDLE_HISTORY_ITEM", items);
                // Unlike the order-check path, the current whole-star count goes along as "rate",
                // which is 0 if the bar was never moved.
                bundles.putInt("rate", stars);
                fragment.setArguments(bundles);
                ((AdvancedActivity)mContext).displayFragment(fragment);
                break;
        }
    }



    /**
     * Yellow strip with the good-mark text; overrideStatus picks it for 4 stars or more.
     */
    public void showGoodWarning() {
        mRateWarning.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_bg_yellow));
        mRateWarningText.setText(mContext.getResources().getText(R.string.dialog_rate_warning_good_mark));
    }

    /**
     * Red strip with the bad-mark text; overrideStatus picks it for any count under 4, including
     * 0, where the strip is hidden anyway.
     */
    public void showBadWarning() {
        mRateWarning.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_red_button));
        mRateWarningText.setText(mContext.getResources().getText(R.string.dialog_rate_warning_bad_mark));
    }


    /**
     * Changes only the strip's visibility, not its style; state must be non-null because it is
     * unboxed.
     */
    public void showWarningDialog(Boolean state) {
        if (state) {
            mRateWarning.setVisibility(View.VISIBLE);
        } else {
            mRateWarning.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Applies three independent rules to a star count: the warning strip shows for more than 0,
     * its style is good from 4 up, and the switch sets the status text, its color and whether
     * quick send is visible. For 3 stars the strip is red, the text turns red and quick send is
     * hidden; for 5 the strip is yellow, the text takes the activated rating color and quick send
     * appears. Counts outside 0 to 5 match no case and leave the text and quick send as they were.
     */
    public void overrideStatus(int stars) {
        mDialogRateStatus.setVisibility(View.VISIBLE);

        if (stars > 0) {
            showWarningDialog(true);
        } else {
            showWarningDialog(false);
        }

        if (stars >= 4) {
            showGoodWarning();
        } else {
            showBadWarning();
        }

        switch (stars){
            case 0:
                mDialogRateStatus.setText("Поставьте оценку");
                mDialogRateFastSend.setVisibility(View.GONE);
                mDialogRateStatus.setTextColor(getResources().getColor(R.color.choco_color9));
                break;
            case 1:
                mDialogRateStatus.setText("Ужасно! Совсем не понравилось!");
                mDialogRateFastSend.setVisibility(View.GONE);
                mDialogRateStatus.setTextColor(getResources().getColor(R.color.choco_color_main_red));
                break;
            case 2:
                mDialogRateStatus.setText("Плохо...");
                mDialogRateFastSend.setVisibility(View.GONE);
                mDialogRateStatus.setTextColor(getResources().getColor(R.color.choco_color_main_red));
                break;
            case 3:
                mDialogRateStatus.setText("Могло быть и лучше =(");
                mDialogRateFastSend.setVisibility(View.GONE);
                mDialogRateStatus.setTextColor(getResources().getColor(R.color.choco_color_main_red));
                break;
            case 4:
                mDialogRateStatus.setText("Хорошо! Все понравилось!");
                mDialogRateFastSend.setVisibility(View.VISIBLE);
                mDialogRateStatus.setTextColor(getResources().getColor(R.color.color_rating_bar_activated));
                break;
            case 5:
                mDialogRateStatus.setText("Превосходство! Высший класс!");
                mDialogRateFastSend.setVisibility(View.VISIBLE);
                mDialogRateStatus.setTextColor(getResources().getColor(R.color.color_rating_bar_activated));
                break;
        }
    }


    /**
     * The float rating is cast to whole stars, e.g. 4.0 gives 4, before restyling; only user-made
     * changes are also rounded up on the bar itself with Math.ceil.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        stars = (int) rating;
        if (fromUser) {
            ratingBar.setRating((float) Math.ceil(rating));
        }

        overrideStatus(stars);

    }

}
