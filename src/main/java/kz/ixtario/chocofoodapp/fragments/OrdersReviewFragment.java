/*
 * Shows a rating panel for one order from the local order history that still accepts a review, and
 * lets the user rate it, send a quick review or open the order screen. On resume and on
 * swipe-refresh the panel is hidden and a CursorLoader over the history table is started.
 * onLoadFinished picks the order, then either fills and shows the panel or leaves with a back
 * press. The shared stars field is fed by the rating bar and drives the status text, warning block
 * and buttons. After a quick review succeeds, the history is fetched again, and that success
 * resets the rating and reloads.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.HistoryItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class OrdersReviewFragment extends AdvancedFragment implements View.OnClickListener, RatingBar.OnRatingBarChangeListener, LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener {

    HistoryItem items;
    /**
     * Order chosen by onLoadFinished for rating; cleared to null at the start of every load, so
     * onClick checks it for null before use.
     */
    HistoryItem checkableItem;
    Toolbar toolbar;
    LinearLayout mBottomNavigationLayout;

    /**
     * Static so that the static sendInstantReview can record the id; -1 until the first quick
     * review is sent, then matched against incoming service callbacks.
     */
    private static int mRequestID_addComment = -1;
    RatingBar mDialogRateBar;
    TextView mDialogRateStatus;

    TextView mDialogRateRestName;
    TextView mDialogRateDate;

    RelativeLayout mDialogRatePage;
    ImageView mDialogRateClose;
    Button mDialogRateFastSend;
    Button mDialogRateReview;
    Button mDialogRateOrderCheck;

    SwipeRefreshLayout mPageRefresher;

    LinearLayout mRateWarning;
    TextView mRateWarningText;

    Context mContext;

    /**
     * Also static and -1 at first; set only after a quick review succeeds, so history-reload
     * callbacks are recognised here.
     */
    private static int requestID_UserHistoryList = -1;


    /**
     * The empty Bundle makes getArguments() non-null in onCreate; its
     * getParcelable("history_item") then returns null because no such key is put.
     */
    public static OrdersReviewFragment newInstance() {
        OrdersReviewFragment fragment = new OrdersReviewFragment();
        Bundle args = new Bundle();


        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        items = getArguments().getParcelable("history_item");
    }

    @Override
    public String getFragmentTag() {
        return OrdersReviewFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_orders_review;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries every column of the history table with no filter, sorted by _id descending, so
        // the cursor's last row holds the smallest _id.
        return new CursorLoader(getContext(), MyContentProvider.HistoryContract.CONTENT_URI,
                null, null, null, "_id DESC");
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Reset first so that a panel is never shown for an order from an earlier load.
        checkableItem = null;
        // Without a user token or with the stored review-available flag off, nothing below runs
        // and the panel stays hidden as onRefresh left it.
        if (SharedPrefsHelper.getUserToken() != null && SharedPrefsHelper.getReviewAvailableState()) {

            // moveToLast starts at the smallest _id because of the descending sort, and
            // moveToPrevious then walks toward larger _id values.
            if (data != null && data.moveToLast()) {

                int colOrderID = data.getColumnIndex("order_id");
                int colDateCreated = data.getColumnIndex("datetime_created");
                int colTotalPrice = data.getColumnIndex("total_price");
                int colMinSum = data.getColumnIndex("restaurant_min_cost");
                int colTotalCount = data.getColumnIndex("orderitems_count");
                int colRestSlug = data.getColumnIndex("slug");
                int colStatus = data.getColumnIndex("status");
                int colNumber = data.getColumnIndex("number");
                int colCode = data.getColumnIndex("code");
                int colRestName = data.getColumnIndex("restaurant_name");
                int colIsReviewAvailable = data.getColumnIndex("is_review_available");


                // Stops at the first row whose is_review_available is 1. Example: cursor rows with
                // _id 7, 5, 3 and flags 1, 0, 1 are visited as 3, 5, 7, so _id 3 is chosen. If no
                // row is flagged, checkableItem stays null.
                do {
                    int isReviewAvailable = data.getInt(colIsReviewAvailable);
                    HistoryItem item = new HistoryItem(data.getInt(colNumber), data.getInt(colOrderID),
                            data.getString(colStatus), data.getLong(colDateCreated),
                            data.getInt(colTotalPrice), data.getInt(colTotalCount),
                            data.getInt(colMinSum), data.getString(colRestSlug),
                            data.getInt(colCode), data.getString(colRestName));
                    item.setIs_review_available(isReviewAvailable == 1);
                    if (isReviewAvailable == 1) {
                        checkableItem = item;
                        break;
                    }
                }
                while (data.moveToPrevious());

            }
            // Since only flagged rows are stored, this reduces to a null check: a found order
            // shows the panel, otherwise the fragment is left.
            if (checkableItem != null && checkableItem.getIs_review_available() == true) {
                showRateView();
            } else {
                closeRateView();
            }
        }
    }

    /**
     * The spinner is stopped only on this path; setupConstants needs checkableItem to be non-null,
     * which the caller guarantees.
     */
    public void showRateView(){
        mPageRefresher.setRefreshing(false);
        setupConstants();
    }

    /**
     * Restores the bottom navigation hidden in customizeActionBar before leaving. The
     * review-available flag is not cleared here.
     */
    public void closeRateView(){
        if (mBottomNavigationLayout != null){
            mBottomNavigationLayout.setVisibility(View.VISIBLE);
        }
        getMainActivity().onBackPressed();
    }


    @Override
    protected void customizeActionBar() {
        // Hides the bottom navigation while this screen is shown; both exits (toolbar close and
        // closeRateView) make it visible again.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        mBottomNavigationLayout = (LinearLayout) getActivity().findViewById(R.id.bottom_navigation_linear);
        if (mBottomNavigationLayout != null){
            mBottomNavigationLayout.setVisibility(View.GONE);
        }
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color2));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.close, R.color.choco_color9));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomNavigationLayout != null){
                    mBottomNavigationLayout.setVisibility(View.VISIBLE);
                }
                // Turning the flag off makes later loads skip the prompt, because onLoadFinished
                // checks this flag before reading any rows.
                SharedPrefsHelper.saveReviewAvailableState(false);
                getMainActivity().onBackPressed();
            }
        });
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle args) {

    }

    @Override
    protected void toolbarShadow() {

    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mPageRefresher = (SwipeRefreshLayout) rootView.findViewById(R.id.page_refresher);

        mDialogRatePage = (RelativeLayout) rootView.findViewById(R.id.dialog_rate_page);
        mDialogRateClose = (ImageView) rootView.findViewById(R.id.dialog_rate_close);
        mDialogRateDate = (TextView) rootView.findViewById(R.id.dialog_rate_date);
        mDialogRateRestName = (TextView) rootView.findViewById(R.id.dialog_rate_rest_name);

        mDialogRateStatus = (TextView) rootView.findViewById(R.id.dialog_rate_text);
        mDialogRateBar = (RatingBar) rootView.findViewById(R.id.dialog_rate_progress);
        mDialogRateFastSend = (Button) rootView.findViewById(R.id.dialog_rate_fast_send);
        mDialogRateReview = (Button) rootView.findViewById(R.id.dialog_rate_review);
        mDialogRateOrderCheck = (Button) rootView.findViewById(R.id.dialog_rate_order_check);
        mRateWarning = (LinearLayout) rootView.findViewById(R.id.dialog_rate_warning_layout);
        mRateWarningText = (TextView) rootView.findViewById(R.id.dialog_rate_warning_text);

        mDialogRateClose.setVisibility(View.GONE);

        // The underline bit is OR-ed into the existing paint flags so that the others are kept.
        mDialogRateOrderCheck.setPaintFlags(mDialogRateOrderCheck.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        // All four views share the onClick switch below, which dispatches on the view id.
        mDialogRateFastSend.setOnClickListener(this::onClick);
        mDialogRateClose.setOnClickListener(this::onClick);
        mDialogRateReview.setOnClickListener(this::onClick);
        mDialogRateOrderCheck.setOnClickListener(this::onClick);

        mDialogRateStatus.setVisibility(View.GONE);

        mPageRefresher.setOnRefreshListener(this);
        mDialogRateBar.setOnRatingBarChangeListener(this);
        return rootView;
    }


    /**
     * Whole-star rating from the bar; 0 means no rating yet. It is reset in onResume and after a
     * successful history reload.
     */
    int stars = 0;

    public void setupConstants() {
        mDialogRatePage.setVisibility(View.VISIBLE);
        mDialogRateRestName.setText(checkableItem.getRestaurant_name());
        mDialogRateDate.setText("от " + checkableItem.getDatetime_created_formated());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen starts from no rating. onRefresh is called directly because
        // setRefreshing(true) only shows the spinner and does not invoke the refresh listener.
        stars = 0;
        mDialogRateBar.setRating(0);
        mPageRefresher.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_rate_close:
                // Only clears the review-available flag; it neither navigates away nor hides the
                // panel.
                SharedPrefsHelper.saveReviewAvailableState(false);
                break;
            case R.id.dialog_rate_fast_send:
                // Sends the current stars with empty text. overrideStatus makes this button
                // visible only for 4 or 5 stars.
                if (checkableItem != null) {
                    sendInstantReview(checkableItem.getRestaurant_slug(),
                            stars, "", checkableItem.getOrder_id());
                }
                break;
            case R.id.dialog_rate_order_check:
                if (checkableItem != null) {
                    // Opens the order screen with only the order itself; the review branch below
                    // also passes the current stars under "rate".
                    HistoryOrderFragment fragmentCheck = new HistoryOrderFragment();
                    Bundle argsReviewCheck = new Bundle();
                    argsReviewCheck.putParcelable("BUNDLE_HISTORY_ITEM", checkableItem);

                    fragmentCheck.setArguments(argsReviewCheck);

                    getMainActivity().displayFragment(fragmentCheck);
                }
                break;
            case R.id.dialog_rate_review:
                if (checkableItem != null) {
                    HistoryOrderFragment fragment = new HistoryOrderFragment();
                    Bundle argsReview = new Bundle();

                    argsReview.putParcelable("BUNDLE_HISTORY_ITEM", checkableItem);
                    argsReview.putInt("rate", stars);

                    fragment.setArguments(argsReview);

                    getMainActivity().displayFragment(fragment);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Yellow warning, an "extended review" button label and the good-mark text; used for 4 stars
     * and up. It relies on mContext set in onAttach.
     */
    public void showGoodWarning() {
        mRateWarning.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_bg_yellow));
        mDialogRateReview.setText("Написать расширенный отзыв");
        mRateWarningText.setText(mContext.getResources().getText(R.string.dialog_rate_warning_good_mark));
    }

    /**
     * Red warning, a plain "write review" label and the bad-mark text; used for any rating below
     * 4, including 0.
     */
    public void showBadWarning() {
        mRateWarning.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_red_button));
        mDialogRateReview.setText("Написать отзыв");
        mRateWarningText.setText(mContext.getResources().getText(R.string.dialog_rate_warning_bad_mark));
    }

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
     * Three independent steps: button colour and warning visibility, then warning contents, then
     * status text and fast-send visibility. Example, stars = 3: green button, warning shown with
     * bad contents, red status text, fast send hidden. Example, stars = 0: black button, warning
     * hidden although its bad contents are still set. Values outside 0 to 5 match no case, so the
     * status and fast send keep their previous state.
     */
    public void overrideStatus(int stars) {
        if (stars > 0) {
            mDialogRateReview.setBackground(getResources().getDrawable(R.drawable.rounded_green_button));
            showWarningDialog(true);
        } else {
            mDialogRateReview.setBackground(getResources().getDrawable(R.drawable.rounded_black_button));
            showWarningDialog(false);
        }

        if (stars >= 4) {
            showGoodWarning();
        } else {
            showBadWarning();
        }

        switch (stars) {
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

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The cast truncates, so a raw 3.5 gives stars = 3 here. When the change came from the
        // user, the bar itself is redrawn at ceil(3.5) = 4.
        stars = (int) rating;
        if (fromUser == true) {
            ratingBar.setRating((float) Math.ceil(rating));
        }
        overrideStatus(stars);
    }

    @Override
    public void onRefresh() {
        // Hides the panel until onLoadFinished decides again. initLoader with the fixed id 109
        // reuses an existing loader, which hands back its last cursor instead of starting a second
        // loader.
        mDialogRatePage.setVisibility(View.GONE);
        LoaderManager.getInstance(this).initLoader(109, null, this);
    }


    /**
     * Static, so it can be called without an instance; the returned request id goes into the
     * static field that onServiceCallback matches.
     */
    public static void sendInstantReview(String restSlug, int rating, String text, int order_id) {
        mRequestID_addComment = AppController.getInstance().getServiceHelper().createCommentAction(restSlug, rating, text, order_id);
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        // resultCode 0: success, 2: no network connection
        if (requestId == mRequestID_addComment) {
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
                requestID_UserHistoryList = getServiceHelper().getHistoryAction();
            } else if (resultCode == MyServiceBaseCommand.RESPONSE_NETWORK_ERROR) {
                checkNetworkStatus();
            }
        }
        if (requestId == requestID_UserHistoryList) {
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
                // Same reset as onResume: the rating returns to 0 and the loader runs again, so
                // the next order open for review, if any, is picked.
                stars = 0;
                mDialogRateBar.setRating(0);
                mPageRefresher.setRefreshing(true);
                onRefresh();
            } else if (resultCode == MyServiceBaseCommand.RESPONSE_NETWORK_ERROR) {
                checkNetworkStatus();
            }
        }
    }
}
