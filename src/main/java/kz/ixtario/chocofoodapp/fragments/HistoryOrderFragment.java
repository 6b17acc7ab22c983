/*
 * Shows one past order: its date, status, total and item list, plus an optional ad banner, and
 * lets the user repeat the order or leave a review. The history entry comes in the arguments. It
 * is then refreshed from the local history table through a CursorLoader, while three service
 * requests fetch the order's items, its full order information and a banner. Every service reply
 * arrives in onServiceCallback and is routed by comparing its request id with the id fields saved
 * when each request was sent. The repeat button first asks whether the restaurant can still
 * deliver. For cancelled or completed orders it then rebuilds the cart from the order information;
 * other orders open the order completion screen.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity;
import kz.ixtario.chocofoodapp.activities.CommentActivity;
import kz.ixtario.chocofoodapp.presentation.activities.CompletionOrderActivity;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.FragmentResult;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.AdvertisementBannerItem;
import kz.ixtario.chocofoodapp.domain.models.AvailableReviewsItem;
import kz.ixtario.chocofoodapp.data.HistoryItem;
import kz.ixtario.chocofoodapp.data.HistoryOrderItem;
import kz.ixtario.chocofoodapp.data.OrderResponseItem;
import kz.ixtario.chocofoodapp.data.RestaurantItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.ClearCartDialog;
import kz.ixtario.chocofoodapp.dialog.RepeatOrderWarnDialog;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.AdvertisementBannerHelper;
import kz.ixtario.chocofoodapp.helpers.Analitics;
import kz.ixtario.chocofoodapp.helpers.FacebookMetricaHelper;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.interfaces.IMyClickListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

/**
 * Plays three callback roles: the adapter's IMyClickListener, the click listener for the repeat,
 * review and banner views, and the cursor loader callbacks for the history row of this order.
 */
public class HistoryOrderFragment extends AdvancedFragment implements IMyClickListener, View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {
    private RecyclerView mRListView;

    private TextViewRobotoMedium itemDate;
    private TextViewRobotoMedium itemStatus;
    private TextViewRobotoMedium itemSum;
    private ArrayList<AdvertisementBannerItem> items;
    private Button mBtnRepeat, mButtonKeepComment;
    /**
     * -1 means no rating came in the arguments. Any other value makes the review button click
     * itself once order information reports that a review is available.
     */
    private int mRate = -1;
    /**
     * The adapter holds this same list instance, so the service callback refills it in place and
     * then notifies the adapter instead of replacing the reference.
     */
    private ArrayList<HistoryOrderItem> mDataList;
    private HistoryOrderAdapter mAdapter;
    /**
     * Copied from the history item's order id in onCreate. It stays 0 when the arguments carry no
     * history item.
     */
    private int selectedOrderServerID;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private ImageView mBannerClose;
    private ImageView mBannerImage;

    private RelativeLayout mBannerLayout;
    /**
     * Slug received through activity result 123. It is kept until the delivery-status reply for it
     * arrives, and then used to request that restaurant's info.
     */
    private String mBannerRestSlug;

    /**
     * Set first from the fragment arguments and replaced by onLoadFinished with the matching row
     * from the history table. Title, status, code and slug are all read from whichever instance is
     * current.
     */
    private HistoryItem mHistoryItem;

    /**
     * Each request id starts at -1 and is overwritten when its request is sent. onServiceCallback
     * matches an incoming id against these fields to decide which branch handles the reply.
     */
    private int requestID_historyOrder = -1;
    private int mRequestIdOrderInformation = -1;
    private int mRequestIdBannerDeliveryStatus = -1;
    private int mRequestIdDeliveryStatus = -1;
    private int requestID_UserHistoryList = -1;
    private int mRequestIdGetBanner = -1;
    private int requestID_RestaurantInfo = -1;

    /**
     * Computed once in onCreate and handed to the adapter, so a later change of network type does
     * not affect image loading on this screen.
     */
    private boolean isImagesLowConnectionDisabled;

    /**
     * Request code for the review screen. A RESULT_OK result with this code reloads the user's
     * history list.
     */
    private static final int REQUEST_ORDER_INFORMATION_CODE = 0;

    /**
     * Filled only by a successful order information reply. The repeat button is enabled only at
     * that point, and repeatOrder reads its item list to build cart rows.
     */
    OrderResponseItem orderResponseItem;

    @Override
    protected boolean isDrawerDisabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loader id 11 must match the id passed to initLoader in onCreateView. The loader is
        // registered with the activity's loader manager, not the fragment's, so it is destroyed
        // here explicitly.
        getActivity().getSupportLoaderManager().destroyLoader(11);
    }



    public void getBannerImage(){
        // Asks for the banner of the "about-order" placement at xxhdpi density. The reply is
        // handled in the mRequestIdGetBanner branch of onServiceCallback.
        mRequestIdGetBanner = getServiceHelper().getAdvsBanner(getContext(), "about-order", "xxhdpi");
    }

    @Override
    public void onViewClicked(View view) {
        view.getId();
    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(false);
    }

    @Override
    public String getFragmentTag() {
        return HistoryOrderFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.l_fr_history_order;
    }

    @Override
    protected void customizeActionBar() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        // Formats the order code into the title string, so mHistoryItem must already be set.
        // onCreate sets it from the arguments before the view is built.
        toolbar.setTitle(String.format(getResources().getString(R.string.fragment_history_order_title), mHistoryItem.getCode()));
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color_main_red));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));

        getMainActivity().setSupportActionBar(toolbar);

        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Back navigation does not pop the fragment itself. It reports
        // FragmentResult.RETURN_REVIEW with an empty bundle to the host activity, which decides
        // what to show next.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle result = new Bundle();
                getMainActivity().onFragmentResult(FragmentResult.RETURN_REVIEW, result, getClass().getName());

            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hides the bonus amount item only when the host's menu contains it.
        MenuItem searchbarItem = menu.findItem(R.id.constant_profile_bonus_amount);
        if(searchbarItem != null) {
            searchbarItem.setVisible(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Images are suppressed only when the user's low-connection setting is on and the device
        // is currently on a mobile connection.
        isImagesLowConnectionDisabled = SharedPrefsHelper.getLowConnectionImagesDisable() && AppController.isConnectedMobile();

        // Without arguments the screen shows a toast and navigates back, leaving mHistoryItem
        // null.
        if(args != null) {
            if(args.containsKey("BUNDLE_HISTORY_ITEM")){
                mHistoryItem = args.getParcelable("BUNDLE_HISTORY_ITEM");
                if (mHistoryItem != null) {
                    selectedOrderServerID = mHistoryItem.getOrder_id();
                }
            }

            // A rating passed in by the caller. Its effect is the automatic review click in the
            // order information callback.
            if(args.containsKey("rate")){
                mRate = args.getInt("rate");
            }
        }else {
            Toast.makeText(getContext(), "Error History MenuItemDescription", Toast.LENGTH_SHORT).show();
            getMainActivity().onBackPressed();
        }
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle args) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Analitics.sendDataScreen(getActivity(), getString(R.string.screen_list_history_orders));

        // Content stays hidden until the order items reply arrives. That branch calls
        // showContent(true) whatever the result code.
        showContent(false);

        mDataList = new ArrayList<>();
        mBannerLayout = (RelativeLayout) rootView.findViewById(R.id.advertisement_layout);
        mBannerClose = (ImageView) rootView.findViewById(R.id.advertisement_close_action);
        mBannerImage = (ImageView) rootView.findViewById(R.id.advertisement_banner_image);
        mRListView = (RecyclerView) rootView.findViewById(R.id.content_view);
        // The adapter gets the same list object that the order items callback later clears and
        // refills.
        mAdapter = new HistoryOrderAdapter(mDataList, this, isImagesLowConnectionDisabled);
        mRListView.setLayoutManager(new LinearLayoutManager(getMainActivity()));
        mRListView.setAdapter(mAdapter);

        itemDate = (TextViewRobotoMedium) rootView.findViewById(R.id.item_date);
        itemStatus = (TextViewRobotoMedium) rootView.findViewById(R.id.item_status);
        itemSum = (TextViewRobotoMedium) rootView.findViewById(R.id.item_sum);
        mBtnRepeat = (Button) rootView.findViewById(R.id.btn_repeat);
        mBtnRepeat.setOnClickListener(this);
        mButtonKeepComment = (Button) rootView.findViewById(R.id.buttonKeepComment);
        mButtonKeepComment.setOnClickListener(this);
        // Both banner views share the fragment's onClick, which tells them apart by view id.
        mBannerClose.setOnClickListener(this::onClick);
        mBannerImage.setOnClickListener(this::onClick);

        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh re-sends both order requests. The repeat button stays disabled until
                // the new order information arrives, so repeatOrder never runs without
                // orderResponseItem being set.
                mSwipeRefreshLayout.setRefreshing(true);
                disableRepeatButton();
                requestID_historyOrder = getServiceHelper().getHistoryOrderAction(selectedOrderServerID);
                getOrderInformation(mHistoryItem.getOrder_id());
            }
        });


        // The repeat button starts disabled and is enabled only in the success branch of the order
        // information reply.
        disableRepeatButton();


        // The items request and the order information request are independent. Each reply is
        // handled in its own branch, so they may arrive in either order.
        requestID_historyOrder = getServiceHelper().getHistoryOrderAction(selectedOrderServerID);
        getOrderInformation(mHistoryItem.getOrder_id());
        getBannerImage();

        // Starts the loader that reads this order's row from the history table. Its results arrive
        // in onLoadFinished.
        getActivity().getSupportLoaderManager().initLoader(11, null, this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.advertisement_banner_image:
                // The banner is clicked only while its layout is visible. The layout is shown only
                // after a successful banner reply has filled items with at least one entry, and
                // only the first banner is used.
                YandexMetricaHelper.sendAdsClickEvent(items.get(0), "order-details");
                AdjustHelper.sendAdsClickEvent(items.get(0), "order-details");
                FacebookMetricaHelper.sendAdsClickEvent(getContext(), Integer.toString(items.get(0).getId()), items.get(0).getTitle(), "order-details");
                AdvertisementBannerHelper.processBanner(this, getContext(), items.get(0).getAction());
                break;
            case R.id.advertisement_close_action:
                YandexMetricaHelper.sendAdsClosedEvent("order-details");
                AdjustHelper.sendAdsClosedEvent("order-details");
                FacebookMetricaHelper.sendAdsCloseEvent(getContext(),"order-details");
                mBannerLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_repeat:
                // Repeating does not start here. It first checks whether the restaurant still
                // delivers to the user, and the flow continues in the mRequestIdDeliveryStatus
                // branch of onServiceCallback.
                mRequestIdDeliveryStatus =  getServiceHelper().getDeliveryStatus(mHistoryItem.getRestaurant_slug());
                break;

            case R.id.buttonKeepComment:
                // The review screen takes a list, so this order is wrapped as a single
                // AvailableReviewsItem.
                ArrayList<AvailableReviewsItem> availableReviewsItems = new ArrayList<>();

                AvailableReviewsItem availableReviewsItem = new AvailableReviewsItem();
                availableReviewsItem.setOrder_id(mHistoryItem.getOrder_id());
                availableReviewsItem.setOrder_code(mHistoryItem.getCode());
                // The creation time is stored as epoch milliseconds. It is formatted with the
                // pattern yyyy-MM-dd'T'HH:mm:ss in the device's default time zone, with no zone
                // suffix.
                availableReviewsItem.setDatetime_created(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(mHistoryItem.getDatetime_created())));





                availableReviewsItems.add(availableReviewsItem);
                Intent intent = CommentActivity.newIntent(getActivity(), availableReviewsItems, mHistoryItem.getRestaurant_slug());

                // Forwards the caller's rating, which is -1 when none was given.
                intent.putExtra("rate", mRate);


                // Started with REQUEST_ORDER_INFORMATION_CODE so that onActivityResult can reload
                // the history after a successful review.
                startActivityForResult(intent, REQUEST_ORDER_INFORMATION_CODE);

                getActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);

                break;
            default: break;
        }
    }

    /**
     * Counts every cart row regardless of restaurant, so a cart holding items from any restaurant
     * counts as non-empty.
     */
    private boolean checkCartIsEmpty(){
        Cursor c = getMainActivity().getContentResolver().query(MyContentProvider.CartContract.CONTENT_URI, null, null, null, null);
        assert c != null;
        int count = c.getCount();
        c.close();
        return count == 0;
    }

    private void showWarnDialog(){
        ClearCartDialog dialog = new ClearCartDialog();
        // Request code 993 routes the dialog's answer back to onActivityResult, which calls
        // repeatOrder when the result code is 1.
        dialog.setTargetFragment(this, 993);
        DialogLauncher.show(getMainActivity(), dialog, "ClearCartDialog");
    }





    // Replaces the cart contents with the active items of this order
    private void repeatOrder(){
        // Additional ingredient rows refer to cart rows through cart_id. They are removed before
        // the cart itself is cleared so that no ingredient row is left pointing at a deleted item.
        ContentResolver contentResolver = getMainActivity().getContentResolver();
        Cursor cursor = contentResolver.query(MyContentProvider.CartAdditionalIngredientContract.CONTENT_URI, null, null, null, null);
        if (cursor.getCount() > 0){
            contentResolver.delete(MyContentProvider.CartAdditionalIngredientContract.CONTENT_URI, null, null);
        }

        MyContentProviderHelper.clearCart();
        // The array is sized by the number of active items in the displayed list. Each cart row
        // built below takes one slot.
        int count = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).is_active()) {
                count++;
            }
        }
        ContentValues cv[] = new ContentValues[count];

        // One timestamp string is shared by every row inserted in this pass.
        String date = "" + new Date().getTime();
        // y advances only for active order items, so the filled slots of cv are packed from 0
        // without gaps.
        for (int i = 0, y = 0 ; i < orderResponseItem.getOrderItemList().size(); i++) {
            if (orderResponseItem.getOrderItemList().get(i).isActive()) {
                cv[y] = new ContentValues();
                cv[y].put("rest_slug", mHistoryItem.getRestaurant_slug());
                cv[y].put("title", orderResponseItem.getOrderItemList().get(i).getTitle());
                cv[y].put("descr", "");
                cv[y].put("foodtype_id", orderResponseItem.getOrderItemList().get(i).getFoodId());
                // Both price columns get the discounted price, so a repeated item is priced at
                // what was actually charged.
                cv[y].put("price",  orderResponseItem.getOrderItemList().get(i).getDiscountPrice());
                cv[y].put("disc_price"  , orderResponseItem.getOrderItemList().get(i).getDiscountPrice());
                cv[y].put("count"  , orderResponseItem.getOrderItemList().get(i).getCount());

                // Modification columns are written only when the order item has a modification;
                // otherwise they are left out of the insert.
                if (orderResponseItem.getOrderItemList().get(i).getModification() != null) {
                    cv[y].put("modification", orderResponseItem.getOrderItemList().get(i).getModification().getId());
                    cv[y].put("modification_title", orderResponseItem.getOrderItemList().get(i).getModification().getTitle());
                    cv[y].put("modification_price", orderResponseItem.getOrderItemList().get(i).getModification().getDiscountPrice());
                }

                cv[y].put("last_update_time", date);
                // The returned URI ends with the new cart row id. It is parsed below and used as
                // cart_id for this item's additional ingredients.
                Uri uri = AppController.getInstance().getContentResolver().insert(MyContentProvider.CartContract.CONTENT_URI, cv[y]);

                if (orderResponseItem.getOrderItemList().get(i).getAdditionalList() != null) {
                    if (orderResponseItem.getOrderItemList().get(i).getAdditionalList().size() > 0) {
                        // The same ContentValues object is cleared and reused for the ingredient
                        // rows. Each loop pass overwrites the same six keys, so every insert
                        // carries one ingredient's values.
                        cv[y].clear();
                        long cartId = Long.parseLong(uri.getLastPathSegment());
                        for (int j = 0; j < orderResponseItem.getOrderItemList().get(i).getAdditionalList().size(); j++) {
                            OrderResponseItem.OrderItem.Additional additionals = orderResponseItem.getOrderItemList().get(i).getAdditionalList().get(j);
                            cv[y].put("additional_id", additionals.getId());
                            cv[y].put("additional_title", additionals.getTitle());
                            cv[y].put("additional_price", additionals.getPrice());
                            cv[y].put("count", additionals.getCount());
                            cv[y].put("is_supplement", additionals.getIs_supplement());
                            cv[y].put("cart_id", cartId);

                            AppController.getInstance().getContentResolver().insert(MyContentProvider.CartAdditionalIngredientContract.CONTENT_URI, cv[y]);
                        }
                    }
                }

                y++;
            }
        }



        // When some items were inactive, the user is warned first, and the dialog's confirmation
        // (code 994) opens the cart. For example, with 5 items of which 4 are active, count is 4,
        // so 4 != 5 and the dialog is shown.
        if (count != mDataList.size()) {
            RepeatOrderWarnDialog dialog = new RepeatOrderWarnDialog();
            dialog.setTargetFragment(this, 994);
            DialogLauncher.show(getMainActivity(), dialog, "RepeatOrderWarnDialog");
        } else {
            getMainActivity().openNewIntent(CartActivity.class);
        }
    }

    public void enableRepeatButton(){
        // Setting both the enabled and clickable flags, together with the background and text
        // color, keeps the button's look matched to whether it responds.
        mBtnRepeat.setEnabled(true);
        mBtnRepeat.setClickable(true);
        mBtnRepeat.setBackground(getResources().getDrawable(R.drawable.button_borderless_rounded_red));
        mBtnRepeat.setTextColor(getResources().getColor(R.color.choco_color_main_red));
    }

    public void disableRepeatButton(){
        // Greys out the button while order information is missing or failed, blocking repeatOrder
        // from running without orderResponseItem.
        mBtnRepeat.setEnabled(false);
        mBtnRepeat.setClickable(false);
        mBtnRepeat.setBackground(getResources().getDrawable(R.drawable.rounded_grey_border_button));
        mBtnRepeat.setTextColor(getResources().getColor(R.color.choco_color27));
    }

    private void getOrderInformation(int orderId) {
        // Stores the id so that onServiceCallback can tell this reply apart from the order items
        // reply.
        mRequestIdOrderInformation = getServiceHelper().getOrderInformationAction(orderId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 123:
                // Reads the restaurant slug from the returned intent and, when online, asks
                // whether that restaurant delivers. The reply goes to the
                // mRequestIdBannerDeliveryStatus branch.
                String Slug = data.getStringExtra("REST_SLUG");
                if(Slug!=null) {
                    if (checkNetworkStatus()) {
                        mBannerRestSlug = Slug;
                        mRequestIdBannerDeliveryStatus = getServiceHelper().getDeliveryStatus(mBannerRestSlug);
                    }
                }
                break;
            // ClearCartDialog confirmed: rebuild the cart from this order; repeatOrder opens the
            // cart or first warns that only part of the order was added.
            case 993:
                if(resultCode == 1){
                    repeatOrder();
                }
                break;
            // Answer from RepeatOrderWarnDialog. A result of 1 means the user accepted a partial
            // cart and opens it.
            case 994:
                if(resultCode == 1){
                    startActivity(new Intent(getContext(), CartActivity.class));
                }
                break;
        }

        // Checked outside the switch because code 0 is not one of its cases. A successful review
        // triggers a history reload, and its success closes this screen.
        if (requestCode == REQUEST_ORDER_INFORMATION_CODE) {
            if (Activity.RESULT_OK == resultCode) {
                requestID_UserHistoryList = getServiceHelper().getHistoryAction();
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Selects the history rows for this order id, newest _id first.
        return new CursorLoader(
                getMainActivity(),
                MyContentProvider.HistoryContract.CONTENT_URI,
                null,
                "order_id="+mHistoryItem.getOrder_id(),
                null,
                "_id DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Every row overwrites mHistoryItem, so the last row visited wins. With the DESC order
        // that is the lowest _id: rows with _id 7 and 3 leave the item built from row 3.
        if(data.moveToFirst()){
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
            do {
                mHistoryItem = new HistoryItem(
                        data.getInt(colNumber),
                        data.getInt(colOrderID),
                        data.getString(colStatus),
                        data.getLong(colDateCreated),
                        data.getInt(colTotalPrice),
                        data.getInt(colTotalCount),
                        data.getInt(colMinSum),
                        data.getString(colRestSlug),
                        data.getInt(colCode),
                        data.getString(colRestName));
            }while(data.moveToNext());
        }
        // Runs even when the cursor is empty, and then redraws from the item that came in the
        // arguments.
        updateViews();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    private void updateViews() {
        // Orders still in progress get the order details label and finished ones get the repeat
        // label. This is the same status split the delivery-status callback uses to choose between
        // the completion screen and rebuilding the cart.
        if(!mHistoryItem.getStatus().equals("cancelled")
                && !mHistoryItem.getStatus().equals("completed")){
            mBtnRepeat.setText(getResources().getString(R.string.fragment_history_order_btn_order_details));
        } else {
            mBtnRepeat.setText(getResources().getString(R.string.fragment_history_order_btn_repeat));
        }

        itemDate.setText(mHistoryItem.getDatetime_created_formated());
        // The total is shown as an integer followed by " T".
        itemSum.setText(mHistoryItem.getTotal_price() + " T");
        // A status outside these seven values leaves the status text unchanged.
        switch (mHistoryItem.getStatus()) {
            case "cancelled":
                itemStatus.setText(getResources().getString(R.string.fragment_history_order_status_cancelled));
                break;
            case "completed":
                itemStatus.setText(getResources().getString(R.string.fragment_history_order_status_completed));
                break;
            case "approved":
                itemStatus.setText(getResources().getString(R.string.fragment_history_order_status_approved));
                break;
            case "delivered":
                itemStatus.setText(getResources().getString(R.string.fragment_history_order_status_delivered));
                break;
            case "new":
                itemStatus.setText(getResources().getString(R.string.fragment_history_order_status_new));
                break;
            case "process":
                itemStatus.setText(getResources().getString(R.string.fragment_history_order_status_process));
                break;
            case "restaurant":
                itemStatus.setText(getResources().getString(R.string.fragment_history_order_status_restaurant));
                break;
        }
    }


    private void showSnack(String text){
        Snackbar snack = Snackbar.make(rootView, text, Snackbar.LENGTH_LONG);
        // Recolors the snackbar's built-in text view to white before showing it.
        TextView textSnack = (TextView) snack.getView().findViewById(R.id.snackbar_text);
        textSnack.setTextColor(Color.WHITE);
        snack.show();
    }


    /**
     * Binds the order items held in the shared list to rows showing name, price, count, image and
     * an availability label.
     */
    private class HistoryOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<HistoryOrderItem> mDataList;
        private IMyClickListener mListener;
        private boolean isImagesLowConnectionDisabled;

        /**
         * Stores the caller's list reference rather than a copy, so the fragment's in-place refill
         * followed by notifyDataSetChanged is what updates the rows.
         */
        public HistoryOrderAdapter(ArrayList<HistoryOrderItem> dataList, IMyClickListener listener, boolean isImagesLowConnectionDisabled){
            mDataList = dataList;
            mListener = listener;
            this.isImagesLowConnectionDisabled = isImagesLowConnectionDisabled;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.l_item_history_order, viewGroup, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
            HistoryOrderItem item = mDataList.get(position);
            ViewHolder holder = (ViewHolder) baseHolder;

            // The availability label is shown only for inactive items. Those items are skipped
            // when the cart is rebuilt.
            if (item.is_active()) {
                holder.itemAvaliable.setVisibility(View.GONE);
            } else {
                holder.itemAvaliable.setVisibility(View.VISIBLE);
            }

            holder.itemName.setText(item.getTitle());
            holder.itemPrice.setText(String.valueOf(item.getPrice()) + " T");
            holder.itemCount.setText(String.format(getResources().getString(R.string.fragment_history_order_item_count), item.getCount()));
            // A remote image loads only when low-connection mode is off and the image URL is
            // non-empty. Otherwise the camera placeholder is set directly, which also replaces any
            // image left in a recycled holder.
            if (!isImagesLowConnectionDisabled) {
                if (item.getImage().length() > 0) {
                    Picasso.with(getContext())
                            .load(item.getImage())
                            .placeholder(R.drawable.image_camera)
                            .error(R.drawable.image_camera)
                            .transform(new RoundedCornersTransformation(5, 5))
                            .into(holder.itemImage);
                } else {
                    holder.itemImage.setImageDrawable(getResources().getDrawable(R.drawable.image_camera));
                }
            } else {
                holder.itemImage.setImageDrawable(getResources().getDrawable(R.drawable.image_camera));
            }
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        /**
         * Caches the row's views once per inflated row. The price view is looked up under the id
         * item_sum.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{
            private TextView itemName;
            private TextView itemCount;
            private TextView itemPrice;
            private TextView itemAvaliable;
            private ImageView itemImage;

            public ViewHolder(View itemView) {
                super(itemView);
                itemName = (TextView) itemView.findViewById(R.id.item_name);
                itemCount = (TextView) itemView.findViewById(R.id.item_count);
                itemPrice = (TextView) itemView.findViewById(R.id.item_sum);
                itemAvaliable = (TextView) itemView.findViewById(R.id.item_avaliable);
                itemImage = (ImageView) itemView.findViewById(R.id.item_image);
            }
        }
    }

    /**
     * Opens the restaurant screen, or first asks to clear the cart. If the cart has rows but none
     * for this restaurant, ClearCartDialog is shown with code 991; otherwise RestaurantFragment is
     * displayed. For example, 3 cart rows all for slug a and an item with slug b give
     * sameSlugCount 0, so the dialog is shown.
     */
    private void checkCartIsNotEmpty(RestaurantItem item) {
        Cursor c = getMainActivity().getContentResolver().query(MyContentProvider.CartContract.CONTENT_URI,
                null, null, null, null);
        int sameSlugCount = 0;
        assert c != null;
        if (c.getCount() != 0) {
            int slugColId = c.getColumnIndex("rest_slug");
            c.moveToFirst();
            do {
                if (c.getString(slugColId).equals(item.getSlug())) {
                    ++sameSlugCount;
                }
            } while (c.moveToNext());
            if (sameSlugCount == 0) {
                Bundle args = new Bundle();
                args.putParcelable("REST_ITEM",item);
                ClearCartDialog dialog
                        = new ClearCartDialog();
                dialog.setArguments(args);
                dialog.setTargetFragment(this, 991);
                DialogLauncher.show(getMainActivity(), dialog, "ClearCartDialog");
            }
        }
        // This is the complement of the dialog branch above, so exactly one of the two paths runs
        // for each call.
        if (c.getCount() == 0 || sameSlugCount != 0) {
            RestaurantFragment restaurantFragment = new RestaurantFragment();
            Bundle parameters = new Bundle();
            parameters.putParcelable("REST_ITEM",item);
            restaurantFragment.setArguments(parameters);
            getMainActivity().displayFragment(restaurantFragment, parameters);
        }
        c.close();
    }



    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        if(requestId == requestID_RestaurantInfo){
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
                // The class loader is set before unparceling so that RestaurantItem can be rebuilt
                // from the bundle.
                resultData.setClassLoader(RestaurantItem.class.getClassLoader());
                RestaurantItem item = resultData.getParcelable("RESTAURANT_ITEM");
                checkCartIsNotEmpty(item);

            }

        }

        if(requestId == mRequestIdGetBanner){
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    ArrayList<AdvertisementBannerItem> mBannerList = new ArrayList<>();
                    // The list is read once for the null check and again into items, which the
                    // banner clicks later index at 0.
                    mBannerList = resultData.getParcelableArrayList("banners");
                    if (mBannerList != null) {
                        items = resultData.getParcelableArrayList("banners");
                        // An empty banner list hides the banner area, so clicks never reach
                        // items.get(0) with nothing in it.
                        if (items.size() > 0) {
                            Picasso.with(getContext())
                                    .load(items.get(0).getBanner())
                                    .placeholder(R.drawable.icon_norestimg)
                                    .error(R.drawable.icon_norestimg)
                                    .into(mBannerImage);
                            YandexMetricaHelper.sendAdsViewEvent(items.get(0), "order-details");
                            AdjustHelper.sendAdsViewEvent(items.get(0), "order-details");
                            FacebookMetricaHelper.sendAdsViewEvent(getContext(), Integer.toString(items.get(0).getId()), items.get(0).getTitle(), "order-details");
                            mBannerLayout.setVisibility(View.VISIBLE);
                        } else {
                            mBannerLayout.setVisibility(View.GONE);
                        }

                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE: {
                    String error = resultData.getString("error");
                    // Only the text after the first colon is shown, and only when the error
                    // contains a colon. For example, "a:b:c" splits into three parts and shows
                    // "b". In every failure case the banner is hidden.
                    String[] separated = error.split(":");
                    if (separated.length >= 2) {
                        showAlertMessage("Упс, произошла ошибка: " + separated[1]);
                    }
                    mBannerLayout.setVisibility(View.GONE);
                    break;
                }
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR: {
                    mBannerLayout.setVisibility(View.GONE);
                    checkNetworkStatus();
                    break;
                }
                default:
            }

        }



        if (requestId == requestID_UserHistoryList) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // A successful history reload after a review closes this screen by going back,
                    // provided the fragment is still attached.
                    if(isAdded() && getActivity() != null){
                        getActivity().onBackPressed();
                    }

                    break;
            }
        }

        if(requestId == mRequestIdBannerDeliveryStatus){
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // In the banner flow, a restaurant that delivers leads to a restaurant info
                    // request for the saved slug. Its reply goes on to checkCartIsNotEmpty.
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

        if(requestId == mRequestIdDeliveryStatus){
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    if (resultData.getBoolean("is_delivery_available")) {

                        // Only cancelled or completed orders are rebuilt into the cart. An empty
                        // cart is filled at once; otherwise ClearCartDialog asks first and its
                        // answer comes back through code 993.
                        if (mHistoryItem.getStatus().equals("cancelled")
                                || mHistoryItem.getStatus().equals("completed")) {
                            if (checkCartIsEmpty()) {
                                repeatOrder();
                            } else {
                                showWarnDialog();
                            }

                        } else {
                            // Orders still in progress open the completion screen. The order id is
                            // passed as a string, together with a flag marking that the screen was
                            // opened from history.
                            Intent intent = new Intent(getActivity(), CompletionOrderActivity.class);
                            intent.putExtra("kz.ixtario.chocofoodapp.activities.extra_order_id", String.valueOf(mHistoryItem.getOrder_id()));
                            intent.putExtra("kz.ixtario.chocofoodapp.activities.extra_order_history", true);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);

                        }
                    } else {
                        showSnack("Заведение не может доставить заказ по вашему адресу");
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    checkNetworkStatus();
                    break;
            }
        }

        // Handles the order items reply. Spinner and content are reset for every result code, but
        // the list changes only on success.
        if (requestId == requestID_historyOrder) {
            showContent(true);
            mSwipeRefreshLayout.setRefreshing(false);
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    if (resultData.containsKey("BUNDLE_HISTORY_ORDER_ITEMS")) {
                        ArrayList<HistoryOrderItem> items = resultData.getParcelableArrayList("BUNDLE_HISTORY_ORDER_ITEMS");
                        // The list is cleared and refilled in place because the adapter holds this
                        // same instance.
                        mDataList.clear();
                        for(int i = 0; i < items.size(); i++){
                            mDataList.add(items.get(i));
                        }
                        mAdapter.notifyDataSetChanged();
                        // The status and button text are redrawn from the current mHistoryItem
                        // once the items arrive.
                        updateViews();
                    }
                    showContent(true);
                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    break;
            }
        } else if (requestId == mRequestIdOrderInformation) {
            mSwipeRefreshLayout.setRefreshing(false);
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // The repeat button is enabled only when the bundle actually contains order
                    // information, since repeatOrder depends on it.
                    orderResponseItem = resultData.getParcelable("BUNDLE_ORDER_INFORMATION");
                    if (orderResponseItem != null) {
                        enableRepeatButton();
                        if (orderResponseItem.isReview_available()) {
                            mButtonKeepComment.setVisibility(View.VISIBLE);
                            // With a rating set, each successful reply that reports a review as
                            // available opens the review screen through the button's click
                            // handler.
                            if (!(mRate == -1)) {
                                mButtonKeepComment.performClick();
                            }
                        } else {
                            mButtonKeepComment.setVisibility(View.GONE);
                        }
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE: {
                    // On failure both actions are withdrawn: repeating is disabled and the review
                    // button is hidden.
                    disableRepeatButton();
                    mButtonKeepComment.setVisibility(View.GONE);
                    break;
                }
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR: {
                    // A network error disables repeating but leaves the review button as it was,
                    // and checkNetworkStatus handles the connectivity notice.
                    disableRepeatButton();
                    checkNetworkStatus();
                    break;
                }
            }
        }

    }

}
