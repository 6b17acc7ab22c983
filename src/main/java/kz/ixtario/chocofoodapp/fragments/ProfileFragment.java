/*
 * Builds the profile screen: a set of rows that open other activities or a log-out confirmation, a
 * push-notification switch kept in step with the system notification setting, a promo-count badge,
 * and a list of active orders. onCreateView issues a history request through the service helper
 * and keeps its request id. onServiceCallback matches that id and, on success or network error,
 * starts a CursorLoader over the local history table. onLoadFinished keeps only orders in active
 * statuses, fills the list shared with HistoryAdapter, and shows or hides the RecyclerView.
 * Swipe-to-refresh empties the list and sends a new history request, which feeds the same callback
 * and loader path.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.transition.TransitionManager;
import androidx.loader.app.LoaderManager;
import androidx.core.app.NotificationManagerCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.aboutApp.AboutApplicationActivity;
import kz.ixtario.chocofoodapp.presentation.activities.BankCardActivity;
import kz.ixtario.chocofoodapp.presentation.bonus.BonusActivity;
import kz.ixtario.chocofoodapp.activities.ChangeUserInfoActivity;
import kz.ixtario.chocofoodapp.presentation.history.HistoryActivity;
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity;
import kz.ixtario.chocofoodapp.activities.PhoneActivity;
import kz.ixtario.chocofoodapp.activities.PromoActivity;
import kz.ixtario.chocofoodapp.activities.VouchersActivity;
import kz.ixtario.chocofoodapp.adapters.HistoryAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.HistoryItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.dialog.ConfirmLogOutDialog;
import kz.ixtario.chocofoodapp.dialog.NotificationsDisabledDialog;
import kz.ixtario.chocofoodapp.helpers.Analitics;
import kz.ixtario.chocofoodapp.helpers.AnimationHelper;
import kz.ixtario.chocofoodapp.interfaces.IMyClickListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class ProfileFragment extends AdvancedFragment implements View.OnClickListener
        , CompoundButton.OnCheckedChangeListener, LoaderManager.LoaderCallbacks<Cursor>, IMyClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    private final static int NOTIFICATION_PERMISSION_CODE = 123;
    private RelativeLayout mRelativeLayoutCard;
    private RelativeLayout mRelativeLayoutBonus;
    private RelativeLayout mRelativeLayoutAddressBook;
    private RelativeLayout mRelativeLayoutPhoneBook;
    private RelativeLayout mRelativeLayoutChangeMainInfo;
    private RelativeLayout mRelativeLayoutLogout;
    private RelativeLayout mRelativeLayoutHistory;
    private RelativeLayout mRelativeLayoutNotifications;
    private RelativeLayout mRelativeLayoutAboutApplication;
    private RelativeLayout mRelativeLayoutPromotions;
    private RelativeLayout mRelativeLayoutVauchers;
    private SwitchCompat mNotificationsSwitch;
    private TextView mPromoProfileBadge;
    private SwipeRefreshLayout mOrdersSwiper;
    private TextView mCardTextStatus;
    private LinearLayout mLinearLayoutPage;
    /**
     * Created around mDataList in onCreateView; the list is cleared and refilled in place,
     * followed by notifyDataSetChanged, and never replaced by a new one.
     */
    private HistoryAdapter mHistoryAdapter;
    private RecyclerView mProcessOrders;
    private ArrayList<HistoryItem> mDataList;
    private LinearLayoutManager mLinearLayoutManager;


    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    /**
     * Request ids start at -1 and are overwritten when a request is sent; onServiceCallback
     * compares the incoming requestId against them to decide which branch handles a result.
     */
    private int requestID_userProfile = -1;
    private int requestID_history = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        getServiceHelper().createNotificationSettingsAction("allow");

        Analitics.sendDataScreen(getActivity(), getString(R.string.screen_profile));

        // The profile request is sent only when the network check passes; otherwise
        // requestID_userProfile stays -1 and no profile result is matched.
        if (checkNetworkStatus()) {
            requestID_userProfile = getServiceHelper().getUserProfileAction();
        }

        mDataList = new ArrayList<>();
        mProcessOrders = (RecyclerView) rootView.findViewById(R.id.orders_process);
        mHistoryAdapter = new HistoryAdapter(getMainActivity(), mDataList, this);
        mLinearLayoutManager = new LinearLayoutManager(getMainActivity());
        mProcessOrders.setLayoutManager(mLinearLayoutManager);
        // Declares that adapter changes never resize the RecyclerView itself, so it can skip a
        // full layout pass when items change.
        mProcessOrders.setHasFixedSize(true);
        mProcessOrders.setAdapter(mHistoryAdapter);
        mOrdersSwiper = (SwipeRefreshLayout) rootView.findViewById(R.id.history_orders_swipe);

        mLinearLayoutPage = (LinearLayout) rootView.findViewById(R.id.profile_page_layout);
        mRelativeLayoutCard = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutBankCards);
        mRelativeLayoutBonus = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutBonus);
        mRelativeLayoutAddressBook = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutAddressBook);
        mRelativeLayoutPhoneBook = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutPhoneBook);
        mRelativeLayoutChangeMainInfo = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutChangeMainInfo);
        mRelativeLayoutLogout = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutLogOut);
        mRelativeLayoutHistory = (RelativeLayout) rootView.findViewById(R.id.order_history_profile_layout);
        mRelativeLayoutNotifications = (RelativeLayout) rootView.findViewById(R.id.notifications_profile_layout);
        mRelativeLayoutAboutApplication = (RelativeLayout) rootView.findViewById(R.id.about_application_layout);
        mRelativeLayoutPromotions = (RelativeLayout) rootView.findViewById(R.id.promotions_profile_layout);
        mRelativeLayoutVauchers = (RelativeLayout) rootView.findViewById(R.id.vouchers_profile_layout);
        mNotificationsSwitch = (SwitchCompat) rootView.findViewById(R.id.switch_push_notification);
        mCardTextStatus = (TextView) rootView.findViewById(R.id.about_layout_status);
        mPromoProfileBadge = (TextView) rootView.findViewById(R.id.promo_profile_badge);

        // Pulling down the orders list calls onRefresh on this fragment.
        mOrdersSwiper.setOnRefreshListener(this);

        // Every row sends its clicks to onClick, which dispatches on the view id; the
        // notifications row has no case there, so tapping it does nothing in that method.
        mRelativeLayoutCard.setOnClickListener(this);
        mRelativeLayoutBonus.setOnClickListener(this);
        mRelativeLayoutAddressBook.setOnClickListener(this);
        mRelativeLayoutPhoneBook.setOnClickListener(this);
        mRelativeLayoutChangeMainInfo.setOnClickListener(this);
        mRelativeLayoutLogout.setOnClickListener(this);
        mRelativeLayoutHistory.setOnClickListener(this);
        mRelativeLayoutNotifications.setOnClickListener(this);
        mRelativeLayoutAboutApplication.setOnClickListener(this);
        mRelativeLayoutPromotions.setOnClickListener(this);
        mRelativeLayoutVauchers.setOnClickListener(this);

        // The badge is set here and again in each onResume, so a promo count changed while away is
        // shown on return.
        setupPromoBadge();


        // Sent without a network check; a network-error result still starts the loader, so orders
        // already stored locally can be shown while offline.
        requestID_history = getServiceHelper().getHistoryAction();


        return rootView;
    }

    @Override
    public String getFragmentTag() {
        return ProfileFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.l_fr_profile;
    }

    @Override
    protected void customizeActionBar() {
        // The toolbar belongs to the host activity; its title is the user's first name from shared
        // preferences.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        toolbar.setTitle(SharedPrefsHelper.getUserFirstName());
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color_main_red));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Derives the switch from the system setting, not from the user's last choice: the stored
     * preference is overwritten each call with the system state, then copied into the switch. The
     * notifications row is hidden when system notifications are on and shown when they are off.
     * The listener is attached after setChecked, so on the first call the programmatic change does
     * not reach onCheckedChanged. On later calls the listener from the previous call is still
     * attached, and setChecked fires onCheckedChanged when the value actually flips.
     */
    public void initNotificationSettings() {

        if (checkIfSystemNotificationsEnabled()) {
            AnimationHelper.animationGone(mRelativeLayoutNotifications);
            SharedPrefsHelper.setNotificationSettings(true);
            mNotificationsSwitch.setChecked(SharedPrefsHelper.getNotificationSettings());
            mNotificationsSwitch.setOnCheckedChangeListener(this);

        } else {
            AnimationHelper.animationVisible(mRelativeLayoutNotifications);
            SharedPrefsHelper.setNotificationSettings(false);
            mNotificationsSwitch.setChecked(SharedPrefsHelper.getNotificationSettings());
            mNotificationsSwitch.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Guarded against a null badge because this public method can run before the view is looked
     * up. The stored promo count must parse as a decimal integer, or parseInt throws. Example: "3"
     * makes the badge visible with text 3; "0" hides it.
     */
    public void setupPromoBadge() {
        if (mPromoProfileBadge != null) {
            if (Integer.parseInt(SharedPrefsHelper.getPromoCount()) > 0) {
                mPromoProfileBadge.setVisibility(View.VISIBLE);
                mPromoProfileBadge.setText(SharedPrefsHelper.getPromoCount());
            } else {
                mPromoProfileBadge.setVisibility(View.GONE);
                mPromoProfileBadge.setText(SharedPrefsHelper.getPromoCount());
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The bonus item may not be in the current menu; when it is present, its title is
        // formatted with the stored bonus count.
        MenuItem searchbarItem = menu.findItem(R.id.constant_profile_bonus_amount);
        if (searchbarItem != null) {
            searchbarItem.setVisible(true);
            searchbarItem.setTitle(getString(R.string.profile_text_bonus_amount, Integer.toString(SharedPrefsHelper.getUserBonuses())));
        }
    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(true);
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle args) {

    }

    /**
     * Resyncs the switch in case the user changed notifications in system settings while away,
     * then refreshes the badge. The profile is fetched again only when a user token is stored. The
     * returned id is not kept, so the profile branch of onServiceCallback matches only the request
     * made in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        initNotificationSettings();
        setupPromoBadge();
        if (SharedPrefsHelper.getUserToken() != null) {
            getServiceHelper().getUserProfileAction();
        }
    }

    /**
     * Starts a copy of the given intent and then sets the slide-in transition;
     * overridePendingTransition takes effect only when called right after startActivity.
     */
    private void createIntent(Intent intentActivity) {
        Intent intent = new Intent(intentActivity);
        startActivity(intent);
        getMainActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_application_layout:
                createIntent(AboutApplicationActivity.newIntent(getMainActivity()));
                break;
            case R.id.order_history_profile_layout:
                createIntent(HistoryActivity.newIntent(getMainActivity()));
                break;
            case R.id.promotions_profile_layout:
                createIntent(PromoActivity.newIntent(getMainActivity()));
                break;
            case R.id.relativeLayoutAddressBook:
                createIntent(MapAddressActivity.newIntent(getMainActivity()));
                break;
            case R.id.relativeLayoutBankCards:
                createIntent(BankCardActivity.newIntent(getMainActivity()));
                break;
            case R.id.relativeLayoutBonus:
                createIntent(BonusActivity.newIntent(getMainActivity()));
                break;
            case R.id.relativeLayoutChangeMainInfo:
                createIntent(ChangeUserInfoActivity.newIntent(getMainActivity()));
                break;
            case R.id.relativeLayoutLogOut:
                // Logging out opens a confirmation dialog here instead of starting an activity.
                ConfirmLogOutDialog confirmLogOutDialog = ConfirmLogOutDialog.newInstance(getString(R.string.dialog_text_log_out));
                DialogLauncher.show(getMainActivity(), confirmLogOutDialog, "ConfirmLogOutDialog");
                break;
            case R.id.relativeLayoutPhoneBook:
                createIntent(PhoneActivity.newIntent(getMainActivity(), false));
                break;
            case R.id.vouchers_profile_layout:
                createIntent(VouchersActivity.newIntent(getMainActivity()));
                break;
        }
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {

        // Results arrive for every request made through the service helper; only those whose id
        // matches a stored one are handled.
        if (requestId == requestID_userProfile) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    //User info
                    HashMap<String, String> profile = (HashMap<String, String>) resultData.getSerializable("BUNDLE_USER_PROFILE");
                    if (profile.containsKey("balance")) {
                        String balanceTest = profile.get("balance");
                    }
                    break;
            }
        }

        if (requestId == requestID_history) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // initLoader with id 16 creates the loader once and reuses it on later calls.
                    // If the loader already has data, onLoadFinished runs again at once with that
                    // data.
                    getActivity().getSupportLoaderManager().initLoader(16, null, this);
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    getActivity().getSupportLoaderManager().initLoader(16, null, this);
                    break;
            }
        }
    }

    /**
     * Reports enabled whenever the fragment is not attached or has no context, so callers treat an
     * unknown state as enabled.
     */
    public Boolean checkIfSystemNotificationsEnabled() {
        return isAdded() && getContext() != null ?
                NotificationManagerCompat.from(getContext()).areNotificationsEnabled() : true;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Every toggle first sends the "allow" settings action. Turning the switch on while system
        // notifications are off opens NotificationsDisabledDialog with this fragment as target and
        // saves nothing. The switch stays checked until onActivityResult or the next onResume
        // resyncs it. Otherwise the new state is saved to preferences.
        switch (compoundButton.getId()) {
            case R.id.switch_push_notification:
                getServiceHelper().createNotificationSettingsAction("allow");
                if (isChecked) {
                    if (!checkIfSystemNotificationsEnabled()) {
                        final NotificationsDisabledDialog dialog = new NotificationsDisabledDialog();
                        dialog.setTargetFragment(this, 0);
                        DialogLauncher.show(getMainActivity(), dialog, "NotificationsDisabledDialog");
                    } else {
                        getServiceHelper().createNotificationSettingsAction("allow");
                        SharedPrefsHelper.setNotificationSettings(isChecked);
                    }
                } else {
                    getServiceHelper().createNotificationSettingsAction("allow");
                    SharedPrefsHelper.setNotificationSettings(isChecked);
                }
                break;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries all columns of the history table, newest row first by _id.
        return new CursorLoader(getMainActivity(), MyContentProvider.HistoryContract.CONTENT_URI, null, null, null, "_id DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Clears first because onLoadFinished can be delivered many times for the same loader;
        // appending without clearing would duplicate orders.
        mDataList.clear();
        if (data.moveToFirst()) {
            // Column indexes are resolved once before the loop instead of once per row.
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
                // Keeps only rows whose status is one of six active values. The status column must
                // not be null, since equals is called on it. Example: rows with statuses "new" and
                // "approved" are both kept; a row with any other status is skipped.
                if (data.getString(colStatus).equals("process") || data.getString(colStatus).equals("restaurant")
                        || data.getString(colStatus).equals("new") || data.getString(colStatus).equals("approved")
                        || data.getString(colStatus).equals("delivered") || data.getString(colStatus).equals("payment_process")) {
                    // The HistoryItem constructor is positional: number, order id, status,
                    // creation time, total price, item count, restaurant minimum, slug, code,
                    // restaurant name.
                    mDataList.add(new HistoryItem(data.getInt(colNumber), data.getInt(colOrderID), data.getString(colStatus),
                            data.getLong(colDateCreated), data.getInt(colTotalPrice), data.getInt(colTotalCount), data.getInt(colMinSum),
                            data.getString(colRestSlug), data.getInt(colCode), data.getString(colRestName)));
                }
            } while (data.moveToNext());
        }
        // An empty cursor leaves the list empty, which hides the RecyclerView.
        changeVisibility(mDataList.size() > 0);
        mHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    public void changeVisibility(Boolean flag) {
        // beginDelayedTransition must come before the visibility change so that the change is
        // animated.
        TransitionManager.beginDelayedTransition(mLinearLayoutPage);
        if (flag) {
            mProcessOrders.setVisibility(View.VISIBLE);
        } else {
            mProcessOrders.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores requestCode and resultCode: any returning result resets the switch to the system
        // state. Because the listener is attached, a flip here also runs onCheckedChanged.
        if (checkIfSystemNotificationsEnabled()) {
            mNotificationsSwitch.setChecked(true);
        } else {
            mNotificationsSwitch.setChecked(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewClicked(View view) {
        // Opening an order requires a saved city; without one the address dialog is shown instead.
        if (SharedPrefsHelper.getAddressCity() != null) {

            // The item's position is read from the tag on its item_order_code view, which must
            // hold an Integer for this cast.
            int position = (int) view.findViewById(R.id.item_order_code).getTag();

            // The size check skips taps on items whose position no longer exists, for example
            // after a refresh has emptied the list.
            if (mDataList.size() > position) {
                HistoryOrderFragment historyOrderFragment = new HistoryOrderFragment();
                Bundle bundleSuperHistory = new Bundle();
                bundleSuperHistory.putParcelable("BUNDLE_HISTORY_ITEM", mDataList.get(position));
                historyOrderFragment.setArguments(bundleSuperHistory);
                getMainActivity().displayFragment(historyOrderFragment);
            }

        } else {
            showAddressDialog();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when data returns. New orders appear only
        // when the history callback starts the loader again.
        mOrdersSwiper.setRefreshing(false);
        mDataList.clear();
        mProcessOrders.removeAllViews();
        mHistoryAdapter.notifyDataSetChanged();
        // Replaces the stored id, so onServiceCallback now matches only the response to this
        // refresh.
        requestID_history = getServiceHelper().getHistoryAction();
    }
}
