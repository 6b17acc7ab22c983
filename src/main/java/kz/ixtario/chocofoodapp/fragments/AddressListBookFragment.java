/*
 * Shows the user's saved delivery addresses in a swipe-to-refresh list and lets the user add one,
 * delete one after a confirmation, or pick one as the current delivery address. Each resume starts
 * a cursor loader over the cities table, which fills mCityItems, and asks the service helper for
 * the address list. Every service reply comes back through onServiceCallback, which tells replies
 * apart by comparing requestId with the ID stored when each request was sent. Picking a complete
 * address writes it to shared preferences and sets the stored city ID by matching the address's
 * city title against mCityItems, then leaves the screen. A slug delivered through onActivityResult
 * starts a chain: delivery status, then restaurant info, then a cart check that either opens the
 * restaurant or offers to clear the cart.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity;
import kz.ixtario.chocofoodapp.adapters.AddressBookAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.AddressItem;
import kz.ixtario.chocofoodapp.data.AdvertisementBannerItem;
import kz.ixtario.chocofoodapp.data.CityItem;
import kz.ixtario.chocofoodapp.data.RestaurantItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.BannerMainDialog;
import kz.ixtario.chocofoodapp.dialog.ClearCartDialog;
import kz.ixtario.chocofoodapp.dialog.ConfirmDeleteDialog;
import kz.ixtario.chocofoodapp.dialog.NotifyDialog;
import kz.ixtario.chocofoodapp.dialog.WarningAddressDialog;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.FacebookMetricaHelper;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.interfaces.DialogConfirmClickListener;
import kz.ixtario.chocofoodapp.interfaces.IAddressClickListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the add button, the row listener for the adapter, the cities
 * cursor loader callback, the target of the delete confirmation dialog and the swipe-refresh
 * listener, so all of these report back to this one instance.
 */
public class AddressListBookFragment extends AdvancedFragment implements View.OnClickListener,
        IAddressClickListener, LoaderManager.LoaderCallbacks<Cursor>, DialogConfirmClickListener, SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout mPageSwipe;

    RelativeLayout mAddAddressEmptyView;

    RelativeLayout mPageLayout;

    Toolbar toolbar;

    RelativeLayout mToolbarLayout;

    Button mAddAddressActionButton;

    RecyclerView mAddressBookList;

    LinearLayoutManager mLinearLayoutManager;

    AddressBookAdapter mAddressBookAdapter;

    /**
     * Holds the banners from the last successful banner reply; each such reply replaces the list
     * rather than appending to it.
     */
    private ArrayList<AdvertisementBannerItem> items = new ArrayList<>();

    /**
     * The adapter is built over this same list object, so replies must change its contents in
     * place; assigning a new list to the field would leave the adapter showing the old one.
     */
    ArrayList<AddressItem> mAddressItems;
    /**
     * Only onLoadFinished adds to this list, one entry per cursor row; overrideSharedCity reads it
     * to turn a city title into an ID.
     */
    public ArrayList<CityItem> mCityItems;

    /**
     * Request IDs start at -1 until the matching request is sent; onServiceCallback compares each
     * reply's requestId against them.
     */
    int mRequestIdDeleteAddress = -1;
    int mRequest_addressID = -1;

    /**
     * Set in onViewClicked before any dialog opens, so onYesConfirmClick can still tell which
     * address the user confirmed.
     */
    int mAddressRemovePosition;
    AddressItem chosenAddress;

    /**
     * Kept from onActivityResult so that a successful delivery-status reply can fetch restaurant
     * info for the same slug.
     */
    private String mBannerRestSlug;


    public static AddressListBookFragment newInstance() {
        AddressListBookFragment fragment = new AddressListBookFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getMainBanner() {
        if (!SharedPrefsHelper.getMainBannerState()) {
            System.out.println("CALLED " + this.getClass().getSimpleName());
        }
    }

    //REQUEST IDS FOR QUERYING API
    private int mRequestID_Banner = -1;
    /**
     * Set only when a delivery-status reply reports that delivery is available.
     */
    private int requestID_RestaurantInfo = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getFragmentTag() {
        // The class name doubles as the fragment tag; onViewClicked finds this fragment again
        // through findFragmentByTag with this same name.
        return AddressListBookFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_address_list_book;
    }

    @Override
    protected void customizeActionBar() {
        toolbar = getActivity().findViewById(R.id.toolbar_view);
        mToolbarLayout = getActivity().findViewById(R.id.toolbar_layout);
        mToolbarLayout.setVisibility(View.GONE);

        toolbar.setAlpha(1.0f);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));
        toolbar.setTitle("Мои адреса доставки");
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color_main_red));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainActivity().onBackPressed();
            }
        });
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle arguments) {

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
        // The superclass call inflates the layout from onLayoutId into rootView, which every
        // lookup below depends on.
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        // Both lists must exist before setupAdapter runs, because the adapter is handed
        // mAddressItems itself.
        mCityItems = new ArrayList<>();
        mAddressItems = new ArrayList<>();
        mPageSwipe = rootView.findViewById(R.id.address_book_swipe_layout);
        mAddAddressEmptyView = rootView.findViewById(R.id.address_book_empty_layout);
        mPageLayout = rootView.findViewById(R.id.basic_page_layout);
        mAddAddressActionButton = rootView.findViewById(R.id.add_address_action_button);
        mAddressBookList = rootView.findViewById(R.id.address_book_list);
        mAddAddressActionButton.setOnClickListener(this);
        mPageSwipe.setOnRefreshListener(this);

        getMainBanner();
        // Because the list is still empty at this point, setupAdapter shows the empty view; the
        // load started in onResume hides it again.
        setupAdapter();
        return rootView;
    }

    /**
     * Empties the list and shows the refresh spinner, then sends the request; the reply is handled
     * in onServiceCallback under mRequest_addressID, which decides whether the empty view comes
     * back.
     */
    public void getAddressList() {
        mAddressItems.clear();
        mAddressBookList.removeAllViews();
        mAddressBookAdapter.notifyDataSetChanged();
        mAddAddressEmptyView.setVisibility(View.GONE);
        mPageSwipe.setRefreshing(true);
        // Sends the fixed query string together with the stored address city.
        mRequest_addressID = getServiceHelper().getUserSuggestAddresses("у", SharedPrefsHelper.getAddressCity());
    }

    /**
     * Builds a new adapter and layout manager each time it is called; the empty view follows the
     * list size at that moment.
     */
    public void setupAdapter() {
        if (mAddressItems.size() > 0) {
            mAddAddressEmptyView.setVisibility(View.GONE);
        } else {
            mAddAddressEmptyView.setVisibility(View.VISIBLE);
        }

        // use a linear layout manager
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        // specify an adapter
        mAddressBookAdapter = new AddressBookAdapter(getContext(), mAddressItems, this);
        mAddressBookList.setAdapter(mAddressBookAdapter);
        mAddressBookList.setLayoutManager(mLinearLayoutManager);
    }

    Context mContext;

    Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onServiceCallback(int requestId, Intent intent, int resultCode, Bundle resultData) {
        super.onServiceCallback(requestId, intent, resultCode, resultData);

        mPageSwipe.setRefreshing(false);

        if (requestId == mRequestID_Banner) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    if (resultData.getParcelableArrayList("banners") != null) {
                        items = resultData.getParcelableArrayList("banners");

                        for (AdvertisementBannerItem item : items) {
                            System.out.println(item.toString());
                        }
                        if (items.size() > 0) {
                            BannerMainDialog dialog = new BannerMainDialog();
                            Bundle data = new Bundle();
                            data.putParcelableArrayList("banners", items);
                            dialog.setArguments(data);
                            // Request code 103 is the code the banner dialog returns to this
                            // fragment with.
                            dialog.setTargetFragment(this, 103);
                            dialog.show(getMainActivity().getSupportFragmentManager().beginTransaction()
                                    .addToBackStack(null), this.getTag());
                        }
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    // The error text is split on colons and only the second part is shown, so
                    // "400:Bad input" shows "Bad input"; text without a colon shows no alert.
                    String[] separated = resultData.getString("error").split(":");
                    if (separated.length >= 2) {
                        showAlertMessage("Упс, произошла ошибка: " + separated[1]);
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    checkNetworkStatus();
                    break;
            }
        }

        if (requestId == requestID_RestaurantInfo) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // The class loader must be set before getParcelable so the Bundle can rebuild
                    // the RestaurantItem.
                    resultData.setClassLoader(RestaurantItem.class.getClassLoader());
                    RestaurantItem mService = resultData.getParcelable("RESTAURANT_ITEM");
                    checkCartIsNotEmpty(mService);

                    System.out.println("IS FAVOURITE: " + mService.getIs_favourite());
                    break;
            }
        }

        if (requestId == mRequestIdBannerDeliveryStatus) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // When delivery is available, restaurant info is requested for the slug saved
                    // in onActivityResult; its reply goes on to checkCartIsNotEmpty.
                    boolean mIsDelivery = resultData.getBoolean("is_delivery_available");
                    if (mIsDelivery) {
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


        if (requestId == mRequest_addressID) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // The list is cleared before adding so a reply to a repeated refresh replaces
                    // the entries instead of duplicating them; the adapter holds the same list
                    // object, so notifying it is enough to refresh the rows.
                    ArrayList<AddressItem> addressItems = resultData.getParcelableArrayList("addresses");
                    mAddressItems.clear();
                    mAddressItems.addAll(addressItems);
                    mAddressBookAdapter.notifyDataSetChanged();
                    mAddAddressEmptyView.setVisibility(mAddressItems.isEmpty() ? View.VISIBLE : View.GONE);
                    break;

                // Failure and network error both show the empty view, so a failed load looks the
                // same as an empty address book.
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    mAddAddressEmptyView.setVisibility(View.VISIBLE);
                    break;

                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    mAddAddressEmptyView.setVisibility(View.VISIBLE);
                    checkNetworkStatus();
                    break;
            }
        }

        // A successful delete reloads the whole list from the server instead of removing a single
        // row.
        if (requestId == mRequestIdDeleteAddress) {

            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    String okMessage = resultData.getString("OK");
                    // A reload happens only when the "OK" string is empty.
                    if (okMessage.equals("")) {
                        getAddressList();
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    String error = resultData.getString("error");
                    if (error != null) {
                        try {
                            // The error is parsed as JSON; only a non-null "detail" equal to one
                            // particular text opens the notify dialog, and a parse failure is just
                            // logged.
                            JSONObject jsonObject = new JSONObject(error);
                            if (jsonObject.has("detail") && !jsonObject.isNull("detail"))
                                if (jsonObject.getString("detail").equals("Не найдено.")) {
                                    NotifyDialog notifyDialog = NotifyDialog.newInstance(getString(R.string.message_notify_dialog_address));
                                    DialogLauncher.show(getMainActivity(), notifyDialog, "NotifyDialog");
                                }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public void onClick(View view) {

        // After MapAddressActivity returns, onResume runs again and reloads the list, so a newly
        // added address shows up with no extra call.
        switch (view.getId()) {
            case R.id.add_address_action_button:
                startActivity(MapAddressActivity.newIntent(getActivity()));
                break;
        }
    }

    @Override
    public void onViewClicked(View view, AddressItem item, int position) {
        // The position and item are stored before branching, so the delete path can use them later
        // from onYesConfirmClick.
        mAddressRemovePosition = position;
        chosenAddress = item;

        switch (view.getId()) {
            case R.id.addressButtonDelete:
                ConfirmDeleteDialog confirmDeleteDialog = ConfirmDeleteDialog.newInstance(getString(R.string.message_confirm_dialog_address));

                // The dialog's target is looked up by the class-name tag, so onYesConfirmClick is
                // delivered to this fragment.
                confirmDeleteDialog.setTargetFragment(
                        getActivity().getSupportFragmentManager()
                                .findFragmentByTag(AddressListBookFragment.class.getName()), 0);
                DialogLauncher.show(getMainActivity(), confirmDeleteDialog, "ConfirmDeleteDialog");
                break;
            // Any other click on a row selects that address; when the address is complete,
            // onBackPressed here runs in addition to the delayed one in overrideAddress, which
            // checks getActivity first.
            default:
                overrideAddress(item);
                if (item != null && item.getCity() != null && item.getHouse() != null
                        && item.getLat() != 0 && item.getLon() != 0)
                    getMainActivity().onBackPressed();
                break;
        }
    }

    /**
     * An address counts as complete only with a non-null city and house and non-zero latitude and
     * longitude; for example, lat 43.2 with lon 0 fails, shows the warning dialog and returns
     * false.
     */
    public boolean checkData(AddressItem mItemAddress) {
        boolean result;
        if (mItemAddress.getCity() != null && mItemAddress.getHouse() != null &&
                mItemAddress.getLat() != 0 && mItemAddress.getLon() != 0) {
            result = true;
        } else {
            WarningAddressDialog warningOrderingDialog = WarningAddressDialog.newInstance(getString(R.string.map_address_page_snackbar_raw_address_missed));
            DialogLauncher.show(getMainActivity(), warningOrderingDialog, "WarningAddressDialog");
            result = false;
        }

        return result;
    }

    /**
     * Compares the title of each loaded city with the given text and stores the ID of every match,
     * so if titles repeat the last match wins; if the loader has not finished yet, nothing is
     * stored.
     */
    public void overrideSharedCity(String city) {
        for (int i = 0; i < mCityItems.size(); i++) {
            if (city.equals(mCityItems.get(i).getTitle())) {
                SharedPrefsHelper.setUserCity(mCityItems.get(i).getId());
            }
        }
    }

    /**
     * Runs only for a non-null address that passes checkData, which also makes the city non-null
     * for overrideSharedCity. The three analytics events are sent before the address is saved.
     */
    public void overrideAddress(AddressItem mItemAddress) {
        if (mItemAddress != null && checkData(mItemAddress)) {

            SharedPrefsHelper.saveModerateAddress(false);

            YandexMetricaHelper.sendAddressChooseEvent("saved", Double.toString(mItemAddress.getLat()), Double.toString(mItemAddress.getLon()));
            AdjustHelper.sendAddressChooseEvent("saved", Double.toString(mItemAddress.getLat()), Double.toString(mItemAddress.getLon()));
            FacebookMetricaHelper.sendDeliveryAddressSelectEvent(getContext(), "saved", Double.toString(mItemAddress.getLat()), Double.toString(mItemAddress.getLon()));
            //SET ADDRESS
            SharedPrefsHelper.clearAddress();
            mItemAddress.setDefault(false);
            mItemAddress.setServer_ID(0);
            SharedPrefsHelper.saveAddress(mItemAddress);
            MyContentProviderHelper.saveCitySlug(mItemAddress.getCity());

            SharedPrefsHelper.saveAddressServerID(null);
            overrideSharedCity(mItemAddress.getCity());

            // Leaves the screen after 150 ms; the getActivity check skips this when the fragment
            // has already been detached, for example by the immediate onBackPressed in
            // onViewClicked.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AddressListBookFragment.this.getActivity() != null) {
                        AddressListBookFragment.this.getActivity().onBackPressed();
                    }
                }
            }, 150);
        }
    }

    //CREATE CURSOR LOADER
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries every column and row of the cities table, with no selection and no sort order.
        return new CursorLoader(getMainActivity(), MyContentProvider.CitiesContract.CONTENT_URI, null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Columns are read by position, 1 through 7, so the loader depends on the provider's
        // column order; column 1 must hold an integer string, or parseInt throws
        // NumberFormatException.
        if (data != null && data.moveToFirst()) {
            do {
                CityItem city = new CityItem(
                        Integer.parseInt(data.getString(1)),
                        data.getString(2),
                        data.getString(3),
                        data.getString(4),
                        data.getString(5),
                        data.getString(6),
                        data.getString(7)
                );
                mCityItems.add(city);
            } while (data.moveToNext());

        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onYesConfirmClick() {
        // Sends the confirmed address's server ID as a string; the reply is handled under
        // mRequestIdDeleteAddress.
        mRequestIdDeleteAddress = getServiceHelper().removeUserAddressesAction(String.valueOf(chosenAddress.getServer_ID()));
    }

    @Override
    public void onRefresh() {
        getAddressList();
    }

    @Override
    public void onResume() {
        super.onResume();

        // initialize loader for content provider
        getMainActivity().getSupportLoaderManager().initLoader(0, null, this);

        getAddressList();
    }

    /**
     * Set in onActivityResult when a slug arrives and the network check passes.
     */
    private int mRequestIdBannerDeliveryStatus = -1;

    /**
     * Counts cart rows whose rest_slug equals the restaurant's slug. An empty cart, or a cart that
     * already holds items from this restaurant, opens the restaurant page; a non-empty cart with
     * no match opens the clear-cart dialog with request code 991 instead. For example, two rows
     * with slug "a" and a restaurant with slug "b" give a count of 0, so the dialog opens.
     */
    private void checkCartIsNotEmpty(RestaurantItem item) {
        int sameSlugCount = 0;
        Cursor c = getMainActivity().getContentResolver().query(MyContentProvider.CartContract.CONTENT_URI, null, null, null, null);
        assert c != null;
        if (c.getCount() != 0) {

            int slugColId = c.getColumnIndex("rest_slug");
            // The count check above guarantees at least one row, so the do-while can read the
            // first row before moving on.
            c.moveToFirst();

            do {
                String slug = c.getString(slugColId);
                if (slug.equals(item.getSlug())) {
                    sameSlugCount++;
                }

            } while (c.moveToNext());

            if (sameSlugCount == 0) {
                Bundle data = new Bundle();
                data.putParcelable("REST_ITEM", item);

                ClearCartDialog dialog = new ClearCartDialog();
                dialog.setArguments(data);
                dialog.setTargetFragment(this, 991);
                DialogLauncher.show(getMainActivity(), dialog, "ClearCartDialog");

            }
        }

        // This branch and the dialog branch are mutually exclusive: the dialog needs a non-empty
        // cart with a count of 0, which fails this condition.
        if (c.getCount() == 0 || sameSlugCount != 0) {

            RestaurantFragment restaurantFragment = new RestaurantFragment();
            Bundle parameters = new Bundle();
            parameters.putParcelable("REST_ITEM", item);
            restaurantFragment.setArguments(parameters);
            getMainActivity().displayFragment(restaurantFragment, parameters);
        }
        // The cursor is closed on both paths once the count is no longer needed.
        c.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only replies with request code 123 are handled; if their REST_SLUG extra is present and
        // the network check passes, the slug is kept and the delivery-status request starts the
        // chain handled in onServiceCallback.
        if (requestCode == 123) {
            System.out.println("OKAY WE PROCESSED IT");
            String Slug = data.getStringExtra("REST_SLUG");
            if (Slug != null) {
                if (checkNetworkStatus()) {
                    mBannerRestSlug = Slug;
                    mRequestIdBannerDeliveryStatus = getServiceHelper().getDeliveryStatus(Slug);
                }
            }
        }
    }
}
