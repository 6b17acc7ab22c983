/*
 * Shows one placed order: its number, time, restaurant, payment, address, phone, items with
 * totals, a status timeline, a horizontal step view of the statuses, an optional courier-tracking
 * button and an advertising banner. Order data comes either ready-made in the arguments or from
 * service requests started in onCreate, on pull-to-refresh and on local push broadcasts. Every
 * response arrives in onServiceCallback, which compares the request id with the id stored when
 * that request was sent and then fills the shared lists and views. Building the view also empties
 * the local cart and requests the order history.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity;
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity;
import kz.ixtario.chocofoodapp.presentation.activities.TrackOrderActivity;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.AdvertisementBannerItem;
import kz.ixtario.chocofoodapp.domain.models.OrderItemStatus;
import kz.ixtario.chocofoodapp.data.OrderResponseItem;
import kz.ixtario.chocofoodapp.data.RestaurantItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.ClearCartDialog;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.AdvertisementBannerHelper;
import kz.ixtario.chocofoodapp.helpers.Analitics;
import kz.ixtario.chocofoodapp.helpers.AnimationHelper;
import kz.ixtario.chocofoodapp.helpers.FacebookMetricaHelper;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.CustomDividerItemDecoration;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;
import kz.ixtario.chocofoodapp.views.CourierCustomView;
import kz.ixtario.chocofoodapp.views.LoadingView;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

/**
 * Fragment tied to AdvancedFragment's service-helper callback: each get* helper stores a request
 * id, and onServiceCallback routes responses by comparing against those ids.
 */
public class CompletionOrderFragment extends AdvancedFragment implements View.OnClickListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_ORDER_DATA = "arg_order_data";
    private static final String ARG_ORDER_ID = "arg_order_id";
    private static final String ARG_ORDER_HISTORY = "arg_order_history";

    /**
     * Request id fields start at -1 before any request is sent and are overwritten by each new
     * request, so only the latest request of each kind is matched in onServiceCallback.
     */
    private int requestID_RestaurantInfo = -1;
    private int mRequestIdBannerDeliveryStatus = -1;

    private RecyclerView mRecyclerViewOrderItem;

    private OrderItemAdapter mOrderItemAdapter;

    /**
     * Stays null until it is passed as an argument or returned by the order-information request;
     * the refresh fallback, the total-price footer and the courier button read it.
     */
    private OrderResponseItem mOrderResponseItem = null;

    /**
     * Chooses what the toolbar close icon does: true goes back, false restarts into the history
     * screen through createHistoryActivity.
     */
    private boolean mOrderHistory = false;

    private TextViewRobotoMedium mTextViewNumberOrder;
    private TextViewRobotoMedium mTextViewTimeOrder;
    private TextViewRobotoMedium mTextViewRestaurantOrder;
    private TextViewRobotoMedium mTextViewPayOrder;
    private TextViewRobotoMedium mTextViewDeliveryAddress;
    private TextViewRobotoMedium mTextViewDeliveryPhone;
    private TextViewRobotoMedium mTextViewCostDelivery;
    private TextViewRobotoMedium mTextViewAccruedBonus;
    private TextView mTextViewHeader;
    /**
     * Half of the display width in pixels, set in onCreateView and used as the offset that places
     * the current step near the middle of the horizontal scroller.
     */
    private int halfScreenDensity;
    private Button mCourierActionButton;
    private FrameLayout mCourierLayout;


    private RecyclerView mRecyclerViewOrderTimeLine;
    private OrderTimeLineAdapter mOrderTimeLineAdapter;

    private CourierCustomView mStepView;


    /**
     * The same list instance is given to OrderTimeLineAdapter, so the callback clears and refills
     * it in place and then notifies the adapter.
     */
    private ArrayList<OrderItemStatus> mOrderItemStatuses;
    /**
     * Rows for the step view, one map per status with the keys "status" and "time", rebuilt on
     * each successful status response.
     */
    private ArrayList<HashMap<String, String>> mStatusArray;
    private HorizontalScrollView mStepHorizontall;
    /**
     * Order id kept as a decimal string; it is parsed with Integer.parseInt wherever a request
     * needs it, and a push with a non-zero id replaces it.
     */
    private String mOrderId;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private int mRequestIdStatusesOrder = -1;
    private int mRequestOrderInformation = -1;
    private LinearLayout mBottomNavigationlayout;
    private ImageView mBannerClose;
    private ImageView mBannerImage;
    private RelativeLayout mBannerLayout;
    /**
     * Id of the pending banner request, compared in onServiceCallback to show or hide the banner.
     */
    private int mRequestIdGetBanner = -1;
    private String mBannerRestSlug;
    /**
     * Banners from the last successful banner response; only index 0 is shown, and the banner
     * click handler reads it.
     */
    private ArrayList<AdvertisementBannerItem> items;
    private NestedScrollView mNestedScrollView;
    private LoadingView mLoadingView;


    /**
     * Set once the first non-empty status list and the first order-information response arrive;
     * the refresh spinner stops only when both are true, and neither is reset afterwards.
     */
    private boolean mTimeLineFlag = false;
    private boolean mOrderFlag = false;

    /**
     * Packs the order object, the order id string and the history flag into the arguments; any of
     * the first two may be null, and onCreate starts requests for whichever is present.
     */
    public static CompletionOrderFragment newInstance(OrderResponseItem responseItem, String orderId, boolean orderHistory) {
        final Bundle b = new Bundle();
        b.putParcelable(ARG_ORDER_DATA, responseItem);
        b.putString(ARG_ORDER_ID, orderId);
        b.putBoolean(ARG_ORDER_HISTORY, orderHistory);
        final CompletionOrderFragment fragment = new CompletionOrderFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Must run before any status response arrives, because the callback clears and fills
     * mOrderItemStatuses and notifies mOrderTimeLineAdapter. Nested scrolling is off so the list
     * scrolls inside the outer NestedScrollView.
     */
    private void initializeOrderTimeLineAdapter() {
        mOrderItemStatuses = new ArrayList<>();
        mRecyclerViewOrderTimeLine = rootView.findViewById(R.id.recyclerViewOrderTimeLine);
        mRecyclerViewOrderTimeLine.setNestedScrollingEnabled(false);
        mRecyclerViewOrderTimeLine.setLayoutManager(
                new LinearLayoutManager(getActivity()));
        mOrderTimeLineAdapter = new OrderTimeLineAdapter(mOrderItemStatuses);
        mRecyclerViewOrderTimeLine.setAdapter(mOrderTimeLineAdapter);
    }

    /**
     * Requests banners for the "order-details" placement at "xxhdpi"; the response is handled in
     * the mRequestIdGetBanner branch of onServiceCallback.
     */
    public void getBannerImage() {
        mRequestIdGetBanner = getServiceHelper().getAdvsBanner(getContext(),
                "order-details", "xxhdpi");
    }

    /**
     * Does nothing for a null order. Otherwise the divider decoration and the adapter both receive
     * the order's item list, so the decoration and the rows are built from the same items.
     */
    private void initializeOrderItemAdapter(OrderResponseItem orderResponseItem) {
        if (orderResponseItem != null) {
            mRecyclerViewOrderItem.addItemDecoration(new CustomDividerItemDecoration(
                    ContextCompat.getDrawable(getActivity(), R.drawable.divider_white_line),
                    ContextCompat.getDrawable(getActivity(), R.drawable.divider_two),
                    orderResponseItem.getOrderItemList()));
            mOrderItemAdapter = new OrderItemAdapter(orderResponseItem.getOrderItemList());
            mRecyclerViewOrderItem.setAdapter(mOrderItemAdapter);
        }
    }

    /**
     * Copies the order fields into the summary text views. The views must already be found in
     * onCreateView, so this runs only after the view exists. The delivery cost gets the tenge
     * string resource appended.
     */
    private void initializeOrderData(OrderResponseItem orderResponseItem) {
        mTextViewNumberOrder.setText(String.valueOf(orderResponseItem.getCode()));
        mTextViewTimeOrder.setText(orderResponseItem.getDeliveryKind().getDateTime());
        mTextViewRestaurantOrder.setText(orderResponseItem.getRestaurant());
        mTextViewPayOrder.setText(orderResponseItem.getPayment());
        mTextViewCostDelivery.setText(orderResponseItem.getDeliveryCost() + getString(R.string.symbole_tenge));
        mTextViewAccruedBonus.setText(String.valueOf(orderResponseItem.getBalanceAmount()));
        mTextViewDeliveryAddress.setText(orderResponseItem.getDeliveryAddress().getDeliveryAddress());
        mTextViewDeliveryPhone.setText(orderResponseItem.getPhone());
    }

    /**
     * Starts the status request; its result fills the timeline and the step view.
     */
    private void getStatusesOrder(int orderId) {
        mRequestIdStatusesOrder = getServiceHelper().getOrderStatusesAction(orderId);
    }

    /**
     * Starts the order-details request; its result replaces mOrderResponseItem and refills the
     * summary and item list.
     */
    private void getOrderInformation(int orderId) {
        mRequestOrderInformation = getServiceHelper().getOrderInformationAction(orderId);
    }

    /**
     * With no stored user token the user goes to CartActivity, otherwise to ProfileActivity.
     * NEW_TASK with CLEAR_TASK starts a fresh task, and the current activity is finished before
     * the slide animation is set.
     */
    public void createHistoryActivity() {
        Intent intent;
        if (SharedPrefsHelper.getUserToken() == null) {
            intent = new Intent(getActivity(), CartActivity.class);
        } else {
            intent = new Intent(getActivity(), ProfileActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
    }

    //подписываем на onResume ---------------------------------------------------------------------
    private BroadcastReceiver mPushBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles local push broadcasts while the fragment is resumed. Only RESULT_OK pushes
            // are used, and the value extra must parse as an integer.
            int resultCode = intent.getIntExtra("kz.ixtario.chocofoodapp.service.extra_result_coder", 0);
            if (resultCode == Activity.RESULT_OK) {
                String resultValue = intent.getStringExtra("kz.ixtario.chocofoodapp.service.extar_result_value");
                // A non-zero id in the push makes that order current and reloads it; a zero value
                // reloads the order already held in mOrderId, which must then be set and numeric.
                if (Integer.parseInt(resultValue) != 0) {
                    mOrderId = resultValue;
                    getStatusesOrder(Integer.parseInt(resultValue));
                    getOrderInformation(Integer.parseInt(resultValue));
                } else {
                    getStatusesOrder(Integer.parseInt(mOrderId));
                    getOrderInformation(Integer.parseInt(mOrderId));
                }
            }
        }
    };

    //конец подписки на onResume-------------------------------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The requests are started here, before any view exists. Their callbacks fill views found
        // in onCreateView, so responses are expected to arrive after the view is built.
        super.onCreate(savedInstanceState);
        final Bundle b = getArguments();
        if (b != null) {
            // An order passed as an argument is shown at once in onCreateView; only its statuses
            // are requested here, and its details are not requested again until a refresh or a
            // push.
            if (b.containsKey(CompletionOrderFragment.ARG_ORDER_DATA)) {
                mOrderResponseItem = b.getParcelable(CompletionOrderFragment.ARG_ORDER_DATA);
                if (mOrderResponseItem != null)
                    getStatusesOrder(mOrderResponseItem.getId());
            }

            // An id passed as an argument triggers both the status and the details request. If the
            // order object was also passed, the status request is sent twice, and only the second
            // id is kept.
            if (b.containsKey(CompletionOrderFragment.ARG_ORDER_ID)) {
                mOrderId = b.getString(CompletionOrderFragment.ARG_ORDER_ID);
                if (mOrderId != null) {
                    getStatusesOrder(Integer.parseInt(mOrderId));
                    getOrderInformation(Integer.parseInt(mOrderId));
                }
            }
            // Takes the id from the order object when no id argument was given, so refresh and
            // zero-id pushes have an id to reload.
            if (mOrderId == null && mOrderResponseItem != null) {
                mOrderId = String.valueOf(mOrderResponseItem.getId());
            }

            if (b.containsKey(CompletionOrderFragment.ARG_ORDER_HISTORY)) {
                mOrderHistory = b.getBoolean(CompletionOrderFragment.ARG_ORDER_HISTORY);
            }
        }
    }

    //подписываем -------------
    @Override
    public void onResume() {
        // The receiver is registered only between onResume and onPause, so pushes that arrive
        // while the fragment is paused are not seen.
        super.onResume();
        // The action string must match the one used by the sender of the push broadcast.
        IntentFilter intentFilter = new IntentFilter("kz.ixtario.chocofoodapp.service.action_push");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mPushBroadcastReceiver, intentFilter);
    }

    //отписываем-------------
    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver registered in onResume so that the pair stays balanced across
        // each pause.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPushBroadcastReceiver);
    }

    /**
     * Finds every view, starts the banner request, clears the cart and wires refresh. rootView is
     * read only after the base onCreateView call, so that call must stay first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Analitics.sendDataScreen(getActivity(), getString(R.string.screen_order_look));
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        mStepView = rootView.findViewById(R.id.courier_custom_view);
        mStepHorizontall = rootView.findViewById(R.id.step_scroll);
        mCourierLayout = rootView.findViewById(R.id.courier_track_layout);
        mCourierActionButton = rootView.findViewById(R.id.track_courier_button);
        mNestedScrollView = rootView.findViewById(R.id.scrollView);
        mLoadingView = rootView.findViewById(R.id.loading_view);
        // For example, a width of 1080 pixels gives 540.
        halfScreenDensity = getDisplayWidth() / 2;
        initializeOrderTimeLineAdapter();
        mRecyclerViewOrderItem = rootView.findViewById(R.id.recyclerViewOrder);
        mRecyclerViewOrderItem.setNestedScrollingEnabled(false);
        mRecyclerViewOrderItem.setLayoutManager(
                new LinearLayoutManager(getActivity()));

        // Without an order object there is nothing to show yet, so the refresh spinner runs until
        // both the status and the details responses have set their flags.
        if (mOrderResponseItem != null) {
            initializeOrderItemAdapter(mOrderResponseItem);
        } else         {
            mSwipeRefreshLayout.setRefreshing(true);
        }

        mTextViewNumberOrder = rootView.findViewById(R.id.textViewNumberOrder);
        mTextViewTimeOrder = rootView.findViewById(R.id.textViewTimeOrder);
        mTextViewRestaurantOrder = rootView.findViewById(R.id.textViewRestaurantOrder);
        mTextViewPayOrder = rootView.findViewById(R.id.textViewPayOrder);
        mTextViewCostDelivery = rootView.findViewById(R.id.textViewCostDelivery);
        mTextViewAccruedBonus = rootView.findViewById(R.id.textViewAccruedBonus);
        mTextViewDeliveryAddress = rootView.findViewById(R.id.textViewDeliveryAddress);
        mTextViewDeliveryPhone = rootView.findViewById(R.id.textViewDeliveryPhone);
        mTextViewHeader = rootView.findViewById(R.id.textViewHeader);
        mBannerLayout = rootView.findViewById(R.id.advertisement_layout);
        mBannerClose = rootView.findViewById(R.id.advertisement_close_action);
        mBannerImage = rootView.findViewById(R.id.advertisement_banner_image);

        // Click handling for these views and the courier button is done by the onClick switch on
        // view id.
        mTextViewNumberOrder.setOnClickListener(this::onClick);
        mBannerClose.setOnClickListener(this::onClick);
        mBannerImage.setOnClickListener(this::onClick);
        mCourierActionButton.setOnClickListener(this);


        if (mOrderResponseItem != null) {
            initializeOrderData(mOrderResponseItem);
        }

        // The step view starts with an empty list, which the status callback later clears and
        // fills in place.
        mStatusArray = new ArrayList<>();
        mStepView.setStepList(mStatusArray);

        // Reaching this screen means the order was placed, so the stored cart, the saved cart
        // count and the badge are all reset to zero. This runs on each view creation, including
        // when returning to the screen.
        clearCart();
        SharedPrefsHelper.saveCartCount(0);
        getMainActivity().setBadge(0);

        getBannerImage();

        // Pull-to-refresh reloads the banner, statuses and details. A later response's callback
        // stops the spinner only after both flags have been set once.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBannerImage();
                // Uses mOrderId when it holds a non-zero number; an empty or zero id falls back to
                // the id of the order object, which must then be non-null.
                if (mOrderId != null && mOrderId.length() > 0 && Integer.parseInt(mOrderId) != 0) {
                    getStatusesOrder(Integer.parseInt(mOrderId));
                    mRequestOrderInformation = getServiceHelper().getOrderInformationAction(Integer.parseInt(mOrderId));

                } else {
                    getStatusesOrder(Integer.parseInt(String.valueOf(mOrderResponseItem.getId())));
                    mRequestOrderInformation = getServiceHelper().getOrderInformationAction(Integer.parseInt(String.valueOf(mOrderResponseItem.getId())));
                }
            }
        });

        // After one second the step scroller moves the current step near the centre. For example,
        // a step at x 1500 with offset 540 scrolls to 960.
        switchScrollRight(halfScreenDensity, 1000);


        return rootView;
    }

    @Override
    public String getFragmentTag() {
        return CompletionOrderFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_completion_order;
    }

    /**
     * Styles the activity toolbar for this screen and hides the activity's bottom navigation.
     */
    @Override
    protected void customizeActionBar() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        mBottomNavigationlayout = (LinearLayout) getActivity().findViewById(R.id.bottom_navigation_linear);
        toolbar.setTitle(getString(R.string.text_header_completion_order));
        toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color2));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(),
                R.drawable.close, R.color.choco_color2));
        toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.choco_color_main_red));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        mBottomNavigationlayout.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orders opened from history just go back; a freshly completed order restarts into
                // the cart or profile task instead.
                if (mOrderHistory) {
                    getMainActivity().onBackPressed();
                } else {
                    createHistoryActivity();
                }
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

    /**
     * Only request code 123 is handled; its result carries a restaurant slug under "REST_SLUG".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 123:
                final String Slug = data != null ? data.getStringExtra("REST_SLUG") : null;
                if (Slug != null) {
                    // The slug is stored and the delivery check is sent only when the network is
                    // available; the delivery-status callback then reads the stored slug.
                    if (checkNetworkStatus()) {
                        mBannerRestSlug = Slug;
                        mRequestIdBannerDeliveryStatus = getServiceHelper().getDeliveryStatus(Slug);
                    }
                }
                break;
        }
    }

    /**
     * Decides whether to open the restaurant directly or to ask about clearing the cart first,
     * based on whether the cart already holds items from this restaurant.
     */
    private void checkCartIsNotEmpty(RestaurantItem item) {
        int sameSlugCount = 0;
        ContentResolver contentResolver = getMainActivity().getContentResolver();
        Cursor c = contentResolver.query(MyContentProvider.CartContract.CONTENT_URI, null, null, null, null);
        assert c != null;
        // The do-while loop relies on moveToFirst succeeding, which the non-zero count ensures.
        // Each cart row whose "rest_slug" equals the item's slug is counted.
        if (c.getCount() != 0) {
            int slugColId = c.getColumnIndex("rest_slug");
            c.moveToFirst();
            do {
                if (c.getString(slugColId).equals(item.getSlug()))
                    sameSlugCount += 1;
            } while (c.moveToNext());
            // A non-empty cart with no rows from this restaurant shows ClearCartDialog, with this
            // fragment as target and request code 991. For example, three rows with slug "a" and
            // an item with slug "b" give a count of 0, so the dialog opens.
            if (sameSlugCount == 0) {
                Bundle args = new Bundle();
                args.putParcelable("REST_ITEM", item);
                ClearCartDialog dialog = new ClearCartDialog();
                dialog.setArguments(args);
                dialog.setTargetFragment(this, 991);
                DialogLauncher.show(getMainActivity(), dialog, "ClearCartDialog");
            }
        }
        // An empty cart or at least one matching row opens RestaurantFragment with the item
        // instead. The two branches exclude each other, so exactly one of them runs.
        if (c.getCount() == 0 || sameSlugCount != 0) {
            RestaurantFragment restaurantFragment = new RestaurantFragment();
            Bundle parameters = new Bundle();
            parameters.putParcelable("REST_ITEM", item);
            restaurantFragment.setArguments(parameters);
            getMainActivity().displayFragment(restaurantFragment, parameters);
        }
        c.close();
    }

    /**
     * Each case is selected by the clicked view's id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This image only becomes visible after a banner response with at least one item, so
            // items is filled by then. The click is logged to three analytics helpers and then
            // passed to AdvertisementBannerHelper with the banner's action.
            case R.id.advertisement_banner_image:
                YandexMetricaHelper.sendAdsClickEvent(items.get(0), "about-order");
                AdjustHelper.sendAdsClickEvent(items.get(0), "about-order");
                FacebookMetricaHelper.sendAdsClickEvent(getContext(),
                        Integer.toString(items.get(0).getId()), items.get(0).getTitle(), "about-order");
                AdvertisementBannerHelper.processBanner(this, getContext(), items.get(0).getAction());
                break;
            // Logs the close to the same three analytics helpers and hides the banner until the
            // next banner response shows it again.
            case R.id.advertisement_close_action:
                YandexMetricaHelper.sendAdsClosedEvent("about-order");
                AdjustHelper.sendAdsClosedEvent("about-order");
                FacebookMetricaHelper.sendAdsCloseEvent(getContext(), "about-order");
                mBannerLayout.setVisibility(View.GONE);
                break;
            // Copies the order number to the clipboard under the label "order" and confirms with a
            // message; an empty number is ignored.
            case R.id.textViewNumberOrder:
                if (mTextViewNumberOrder.getText().length() > 0) {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("order", mTextViewNumberOrder.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    showAlertMessage(getString(R.string.completion_order_number_copied));
                }
                break;
            // The button's layout is visible only when the loaded order has a non-empty uuid,
            // which is passed to TrackOrderActivity.
            case R.id.track_courier_button:
                Intent intent = new Intent(getActivity(), TrackOrderActivity.class);
                intent.putExtra("uuid", mOrderResponseItem.getUuid());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
                break;
        }

    }

    public int getDisplayWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Scrolls after the given delay so that the step view has been laid out. The target is the
     * current step's x position minus the offset; an offset of 0 brings the step to the left edge.
     */
    public void switchScrollRight(final int halfDeviceDisplay, int delay) {
        mStepHorizontall.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStepHorizontall.smoothScrollTo(( mStepView.getCurrentStepPosition()) - halfDeviceDisplay, 0);
            }
        }, delay);
    }

    /**
     * Shows the courier-tracking block only for orders with a non-empty uuid; a null or empty uuid
     * hides it.
     */
    public void checkCourierTrackState(OrderResponseItem orderResponseItem) {
        if (orderResponseItem.getUuid() != null && orderResponseItem.getUuid().length() > 0) {
            mCourierLayout.setVisibility(View.VISIBLE);
        } else {
            mCourierLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Routes each response by its request id. Several independent if blocks are used, so one
     * response could match more than one field, but status and order-information are chained with
     * else-if.
     */
    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        // The class loader is set before unpacking the parcelable so the bundle can create
        // RestaurantItem. This is the last step of the banner chain: slug, then delivery check,
        // then restaurant info.
        if (requestId == requestID_RestaurantInfo && resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
            resultData.setClassLoader(RestaurantItem.class.getClassLoader());
            RestaurantItem item = resultData.getParcelable("RESTAURANT_ITEM");
            checkCartIsNotEmpty(item);
        }
        // A successful banner response shows only the first banner; an empty list hides the
        // layout.
        if (requestId == mRequestIdGetBanner) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    if (resultData.getParcelableArrayList("banners") != null) {
                        items = resultData.getParcelableArrayList("banners");
                        if (items.size() > 0) {
                            // Picasso shows the placeholder while loading and the same image on
                            // error, and the view event is logged once per successful response.
                            Picasso.with(getContext()).load(items.get(0).getBanner()).
                                    placeholder(R.drawable.icon_norestimg).
                                    error(R.drawable.icon_norestimg).into(mBannerImage);
                            YandexMetricaHelper.sendAdsViewEvent(items.get(0), "about-order");
                            AdjustHelper.sendAdsViewEvent(items.get(0), "about-order");
                            FacebookMetricaHelper.sendAdsViewEvent(getContext(),
                                    Integer.toString(items.get(0).getId()), items.get(0).getTitle(), "about-order");
                            mBannerLayout.setVisibility(View.VISIBLE);
                        } else {
                            mBannerLayout.setVisibility(View.GONE);
                        }
                    }

                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    // The error string is split on ':' and the part after the first colon is
                    // shown; for "400:bad slug" the message ends in "bad slug". With no colon the
                    // message is skipped, but the banner is still hidden.
                    String[] separated = resultData.getString("error").split(":");
                    if (separated.length >= 2)
                        showAlertMessage("Упс, произошла ошибка: " + separated[1]);
                    mBannerLayout.setVisibility(View.GONE);
                    break;
                // Hides the banner and lets checkNetworkStatus react to the lost connection.
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    mBannerLayout.setVisibility(View.GONE);
                    checkNetworkStatus();
                    break;
            }
        }
        // Response to the delivery check for mBannerRestSlug; when delivery is available it starts
        // the restaurant-info request, whose result goes to checkCartIsNotEmpty.
        if (requestId == mRequestIdBannerDeliveryStatus) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    if (resultData.getBoolean("is_delivery_available")) {
                        requestID_RestaurantInfo = getServiceHelper().getRestaurantInfoAction(mBannerRestSlug);
                    } else {
                        showAlertMessage("Заведение не может доставить заказ по вашему адресу");
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    checkNetworkStatus();
                    break;
            }

        }
        // A non-empty status list is copied into both mStatusArray for the step view and
        // mOrderItemStatuses for the timeline. An empty or missing list leaves both unchanged and
        // mTimeLineFlag unset.
        if (requestId == mRequestIdStatusesOrder) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    ArrayList<OrderItemStatus> orderItemStatuses = resultData.getParcelableArrayList("BUNDLE_ORDER_STATUSES");
                    if (orderItemStatuses != null) {
                        if (!orderItemStatuses.isEmpty()) {
                            mTimeLineFlag = true;
                            // Clears the existing timeline before refilling it, so repeated
                            // refreshes or pushes do not append duplicates.
                            if (mOrderItemStatuses.size() > 0) {
                                mOrderItemStatuses.clear();
                            }
                            if (orderItemStatuses.size() > 0) {
                                AnimationHelper.animationVisible(mStepHorizontall);
                                // Clears the step rows before each refill, for the same reason.
                                mStatusArray.clear();
                                for (int i = 0; i < orderItemStatuses.size(); i++) {
                                    HashMap<String, String> statusObject = new HashMap<>();
                                    statusObject.put("status", orderItemStatuses.get(i).getTitle());
                                    statusObject.put("time", orderItemStatuses.get(i).getTime());
                                    mStatusArray.add(statusObject);
                                }
                                mStepView.setStepList(mStatusArray);
                                // Offset 0 aligns the current step with the left edge after 400
                                // ms.
                                switchScrollRight(0, 400);
                            }
                            // Fills the list shared with the timeline adapter in the response's
                            // order; the adapter then shows it newest first.
                            for (int i = 0; i < orderItemStatuses.size(); i++) {
                                mOrderItemStatuses.add(orderItemStatuses.get(i));
                            }
                            mOrderTimeLineAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    // A network error whose "error" code is 410 restarts the app at FoodActivity
                    // in a cleared task.
                    if (resultData.getInt("error") == 410) {
                        Intent intent = new Intent(getActivity(), FoodActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
                    }
                    break;
            }
        } else if (requestId == mRequestOrderInformation) {
            // Only success is handled here; any other result leaves the old data on screen and
            // mOrderFlag as it was.
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // The loaded order replaces the old one and drives the courier block, the item
                    // list and the summary fields.
                    OrderResponseItem orderResponseItem = resultData.getParcelable("BUNDLE_ORDER_INFORMATION");
                    mOrderFlag = true;
                    mOrderResponseItem = orderResponseItem;
                    checkCourierTrackState(mOrderResponseItem);
                    initializeOrderItemAdapter(orderResponseItem);
                    initializeOrderData(orderResponseItem);
                    break;

            }
        }
        // Both flags must be set before the spinner stops; once both are true, any later response
        // stops it.
        if (mTimeLineFlag && mOrderFlag) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Removes additional-ingredient rows only when there are any, then clears the cart through
     * MyContentProviderHelper and drops the saved delivery area. The history request afterwards
     * lets the history list include the new order.
     */
    public void clearCart() {
        ContentResolver contentResolver = AppController.getInstance().getContentResolver();
        Cursor cAdditional = contentResolver.query(MyContentProvider.CartAdditionalIngredientContract.CONTENT_URI, null, null, null, null);
        if (cAdditional.getCount() > 0) {
            contentResolver.delete(MyContentProvider.CartAdditionalIngredientContract.CONTENT_URI, null, null);
        }
        cAdditional.close();
        MyContentProviderHelper.clearCart();
        if (SharedPrefsHelper.getDeliveryArea() != null)
            SharedPrefsHelper.removeDeliveryArea();
        getServiceHelper().getHistoryAction();
    }

    /**
     * Lists the order's items between one header row and one footer row that shows the grand
     * total.
     */
    private class OrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_FOOTER = 2;

        /**
         * A null list gives zero rows, not even a header or a footer.
         */
        private List<OrderResponseItem.OrderItem> mOrderItemList;

        public OrderItemAdapter(List<OrderResponseItem.OrderItem> orderItemList) {
            mOrderItemList = orderItemList;
        }

        /**
         * Position 0 is the header, size + 1 is the footer, and positions 1 to size are items. For
         * example, 3 items give 5 rows: header 0, items 1 to 3, footer 4.
         */
        @Override
        public int getItemViewType(int position) {
            if (isPositionHeader(position)) {
                return TYPE_HEADER;
            } else if (isPositionFooter(position)) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }

        private boolean isPositionHeader(int position) {
            return position == 0;
        }

        private boolean isPositionFooter(int position) {
            return position == mOrderItemList.size() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;
            View v;
            if (viewType == TYPE_HEADER) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_comleteion_order_item, parent, false);
                vh = new HeaderViewHolder(v);
            } else if (viewType == TYPE_FOOTER) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_completeion_order_item, parent, false);
                vh = new FooterViewHolder(v);
            } else if (viewType == TYPE_ITEM) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.completeion_order_item, parent, false);
                vh = new OrderItemViewHolder(v);
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The footer total is the order price plus the delivery cost, cut to an int. For
            // example, 2499.6 plus 500.0 gives 2999, then a space and the tenge string.
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                footerViewHolder.mTextViewRobotoMediumTotalPrice.setText(String.valueOf(
                        (int) (Float.valueOf(mOrderResponseItem.getTotalPrice()).
                                floatValue() + Float.valueOf(mOrderResponseItem.getDeliveryCost()).floatValue()))
                        + " " + getString(R.string.symbole_tenge));
            } else if (holder instanceof OrderItemViewHolder) {
                OrderItemViewHolder orderItemViewHolder = (OrderItemViewHolder) holder;
                // Maps adapter positions 1 to size onto list indexes 0 to size - 1; position 0 is
                // the header and never reaches this branch.
                int positionCurrent = position - 1;
                if (positionCurrent != -1) {
                    OrderResponseItem.OrderItem orderItem = mOrderItemList.get(positionCurrent);
                    orderItemViewHolder.mTextViewTitle.setText(orderItem.getTitle());
                    // The modification title comes first with a "+"; each additional goes on a new
                    // line as " +title countx". For example, modification "Large" and additional
                    // "Cheese" with count 2 give "+Large\n +Cheese 2x".
                    String additionals = "";
                    if (orderItem.getModification() != null) {
                        additionals += "+" + orderItem.getModification().getTitle();
                    }
                    if (orderItem.getAdditionalList() != null && !orderItem.getAdditionalList().isEmpty()) {
                        for (int i = 0; i < orderItem.getAdditionalList().size(); i++) {
                            OrderResponseItem.OrderItem.Additional additional = orderItem.getAdditionalList().get(i);
                            additionals += "\n "
                                    + "+" + additional.getTitle() + " " + additional.getCount() + "x";
                        }
                    }
                    orderItemViewHolder.mTextViewAdditional.setText(additionals);
                    orderItemViewHolder.mTextViewCount.setText(String.valueOf(orderItem.getCount()));
                    // Shows the line total, then the unit price in brackets, then the tenge
                    // string.
                    orderItemViewHolder.mTextViewPrice.setText(String.valueOf(orderItem.getTotalPrice() + " (" + orderItem.getPrice() +
                            ") " + getString(R.string.symbole_tenge)));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Two extra rows are counted for the header and the footer.
            return mOrderItemList != null ? mOrderItemList.size() + 2 : 0;
        }

        private class HeaderViewHolder extends RecyclerView.ViewHolder {

            public HeaderViewHolder(View itemView) {
                super(itemView);
            }
        }

        private class OrderItemViewHolder extends RecyclerView.ViewHolder {

            private TextView mTextViewTitle;
            private TextView mTextViewAdditional;
            private TextView mTextViewCount;
            private TextView mTextViewPrice;

            public OrderItemViewHolder(View itemView) {
                super(itemView);
                mTextViewTitle = itemView.findViewById(R.id.textViewTitle);
                mTextViewAdditional = itemView.findViewById(R.id.textViewAdditional);
                mTextViewCount = itemView.findViewById(R.id.textViewCount);
                mTextViewPrice = itemView.findViewById(R.id.textViewPrice);
            }
        }

        private class FooterViewHolder extends RecyclerView.ViewHolder {

            private TextViewRobotoMedium mTextViewRobotoMediumTotalPrice;

            public FooterViewHolder(View itemView) {
                super(itemView);
                mTextViewRobotoMediumTotalPrice = itemView.findViewById(R.id.textViewTotalPrice);
            }
        }
    }

    /**
     * Shows the status list newest first: position 0 is a header, positions 1 to size - 1 are
     * statuses, and the last position is a footer.
     */
    private class OrderTimeLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_FOOTER = 2;

        /**
         * This is the same list as mOrderItemStatuses, so getItemCount's reading of the outer
         * field and this field give the same size.
         */
        private ArrayList<OrderItemStatus> mStatusArrayList;

        public OrderTimeLineAdapter(ArrayList<OrderItemStatus> statusArrayList) {
            mStatusArrayList = statusArrayList;
        }

        @Override
        public int getItemViewType(int position) {
            if (isPositionHeader(position)) {
                return TYPE_HEADER;
            } else if (isPositionFooter(position)) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }

        private boolean isPositionHeader(int position) {
            return position == 0;
        }

        /**
         * The footer is at position size. With an empty list there is no footer and the only row
         * is the header. For example, 4 statuses give header 0, items 1 to 3 and footer 4.
         */
        private boolean isPositionFooter(int position) {
            return mStatusArrayList.size() != 0 && (mStatusArrayList.size() - position == 0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;
            View v;
            if (viewType == TYPE_HEADER) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_time_line_item, parent, false);
                vh = new HeaderTimeLineHolder(v);
            } else if (viewType == TYPE_FOOTER) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_time_line_item, parent, false);
                vh = new FooterTimeLineHolder(v);
            } else if (viewType == TYPE_ITEM) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_time_line_item, parent, false);
                vh = new ItemStatusTimeLineHolder(v);
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The footer binds index position minus size, which is always 0 here. With a single
            // status it is also the current one, so it gets the progress bar and the highlight
            // colour instead of a time.
            if (isPositionFooter(position)) {
                // the footer shows the first (oldest) status
                OrderItemStatus orderItemStatus = mStatusArrayList.get(position - mStatusArrayList.size());
                FooterTimeLineHolder footerTimeLineHolder = (FooterTimeLineHolder) holder;
                footerTimeLineHolder.mTextViewFooterStatusTitle.setText(orderItemStatus.getTitle());
                if (mStatusArrayList.size() == 1) {
                    footerTimeLineHolder.mProgressBar.setVisibility(View.VISIBLE);
                    footerTimeLineHolder.mTextViewFooterStatusTitle.setTextColor(ContextCompat.getColor(getActivity(),
                            R.color.choco_color3));
                } else {
                    footerTimeLineHolder.mProgressBar.setVisibility(View.GONE);
                    footerTimeLineHolder.mTextViewFooterStatusTitle.setTextColor(ContextCompat.getColor(getActivity(),
                            R.color.choco_color24));
                    footerTimeLineHolder.mTextViewTime.setText(orderItemStatus.getTime());
                    footerTimeLineHolder.mTextViewTime.setTextColor(ContextCompat.getColor(getActivity(),
                            R.color.choco_color3));
                }
            } else {
                // With only one status every non-header row is the footer, so item binding is
                // skipped.
                if (mStatusArrayList.size() > 1) {
                    // Item rows run in reverse. For example, with size 4, position 1 binds index 3
                    // (the newest), and position 3 binds index 1.
                    int currentPosition = position - 1;
                    if (currentPosition != -1) {
                        // items are listed newest first
                        OrderItemStatus orderItemStatus = mStatusArrayList.get(mStatusArrayList.size() - 1 - currentPosition);
                        ItemStatusTimeLineHolder itemStatusTimeLineHolder = (ItemStatusTimeLineHolder) holder;
                        itemStatusTimeLineHolder.mTextViewItemStatusTitle.setText(orderItemStatus.getTitle());
                        // For these three final titles the progress bar is hidden and the time is
                        // shown in the finished colour.
                        if (orderItemStatus.getTitle().equals("Доставлен") ||
                                orderItemStatus.getTitle().equals("Завершен") || orderItemStatus.getTitle().equals("Отменен")) {
                            itemStatusTimeLineHolder.mProgressBar.setVisibility(View.GONE);
                            itemStatusTimeLineHolder.mTextViewItemStatusTitle.setTextColor(ContextCompat.getColor(getActivity(),
                                    R.color.choco_color24));
                            itemStatusTimeLineHolder.mTextViewTimeItemStatus.setText(orderItemStatus.getTime());
                        } else {
                            // For the two titles checked here the fragment's header text is shown;
                            // any other non-final title hides it. This changes a view outside the
                            // list during binding.
                            if (orderItemStatus.getTitle().equals("Новый") || orderItemStatus.getTitle().equals("O\u0436\u0438\u0434\u0430\u0435\u0442 \u043e\u043f\u043b\u0430\u0442\u044b")) {
                                if (mTextViewHeader.getVisibility() == View.GONE) {
                                    mTextViewHeader.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mTextViewHeader.setVisibility(View.GONE);
                            }
                            // The newest row, at adapter position 1, shows no time; every older
                            // row shows its time.
                            if (itemStatusTimeLineHolder.getAdapterPosition() != 1) {
                                itemStatusTimeLineHolder.mTextViewTimeItemStatus.setText(orderItemStatus.getTime());
                            }
                            // The newest row gets a spinning progress bar and the highlight colour
                            // to mark the current step.
                            if (itemStatusTimeLineHolder.getAdapterPosition() == 1) {
                                itemStatusTimeLineHolder.mProgressBar.setVisibility(View.VISIBLE);
                                itemStatusTimeLineHolder.mTextViewItemStatusTitle.setTextColor(ContextCompat.getColor(getActivity(),
                                        R.color.choco_color3));
                            }
                        }

                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // Counts the statuses plus the header; the footer takes the last status position, so
            // no extra row is added for it.
            return mOrderItemStatuses.size() + 1;
        }

        private class HeaderTimeLineHolder extends RecyclerView.ViewHolder {

            public HeaderTimeLineHolder(View itemView) {
                super(itemView);
            }
        }

        private class FooterTimeLineHolder extends RecyclerView.ViewHolder {

            private ImageView mImageView;
            private ProgressBar mProgressBar;
            private TextView mTextViewFooterStatusTitle;
            private TextViewRobotoMedium mTextViewRobotoMediumConfirmOrderTime;
            private TextViewRobotoMedium mTextViewTime;

            public FooterTimeLineHolder(View itemView) {
                super(itemView);
                mTextViewRobotoMediumConfirmOrderTime = itemView.findViewById(R.id.textViewConfirmOrderTime);
                mTextViewFooterStatusTitle = itemView.findViewById(R.id.textViewStatusTitle);
                mTextViewTime = itemView.findViewById(R.id.textViewTime);
                mImageView = itemView.findViewById(R.id.imageView);
                mProgressBar = itemView.findViewById(R.id.progressBar);
                // Footer holders are created only when the list is non-empty, because only then
                // does isPositionFooter return true; so index 0 is present when this runs. It
                // shows the first status's time as the confirmation time.
                mTextViewRobotoMediumConfirmOrderTime.setText(mStatusArrayList.get(0).getTime());
            }
        }

        /**
         * Holds the views of one status row; progress and colour are set per bind because recycled
         * holders move between positions.
         */
        private class ItemStatusTimeLineHolder extends RecyclerView.ViewHolder {

            private TextView mTextViewItemStatusTitle;
            private TextViewRobotoMedium mTextViewTimeItemStatus;
            private ImageView mImageViewItemStatus;
            private ProgressBar mProgressBar;

            public ItemStatusTimeLineHolder(View itemView) {
                super(itemView);
                mTextViewItemStatusTitle = itemView.findViewById(R.id.textViewItemStatusTitle);
                mTextViewTimeItemStatus = itemView.findViewById(R.id.textViewTimeItemStatus);
                mImageViewItemStatus = itemView.findViewById(R.id.imageViewItemStatus);
                mProgressBar = itemView.findViewById(R.id.progressBar);
            }
        }
    }


}
