/*
 * Shows a paged list of restaurants fetched through a background service, filtered and sorted by
 * state kept in this fragment's fields, and routes a tapped restaurant through open-hours and cart
 * checks before opening its page. onCreate sets the filter defaults and resolves an optional
 * food-type argument, and onCreateView wires the views and posts the first doNewRequest 100 ms
 * later. doRequest turns the filter fields and saved address into query parameters and sends one
 * request at a time. onServiceCallback replaces the rows on the first page and appends them on
 * later pages, and scrolling near the end of a full page fetches the next one. Filter changes
 * arrive from onActivityResult, the sort tabs or the removable filter chips, and each of these
 * restarts paging through doNewRequest.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.transition.TransitionManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity;
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity;
import kz.ixtario.chocofoodapp.presentation.activities.SearchActivity;
import kz.ixtario.chocofoodapp.adapters.RestaurantListAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.RestaurantItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.ClearCartDialog;
import kz.ixtario.chocofoodapp.dialog.ClosedRestDialog;
import kz.ixtario.chocofoodapp.dialog.MapAddressDialog;
import kz.ixtario.chocofoodapp.helpers.Analitics;
import kz.ixtario.chocofoodapp.interfaces.IMyClickListener;
import kz.ixtario.chocofoodapp.network.NetworkRequest;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.CustomConverter;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

/**
 * Acts as its own listener for row taps, view clicks, tab changes and pull-to-refresh, so those
 * callbacks read and change the paging and filter fields below directly.
 */
public class RestaurantsListFragment extends AdvancedFragment implements IMyClickListener, View.OnClickListener, TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String KEY_CITY = "CITY_SLUG";
    /**
     * Argument key whose string value is a food-type slug; onCreate resolves it to the numeric
     * filter_dishes.
     */
    public static final String KEY_FOOD_TYPE = "FOOD_SLUG";
    /**
     * -1 means no request has been sent since the last reset; doRequest sends only when it is -1
     * or the service says this ID is no longer pending, and onServiceCallback ignores callbacks
     * for any other ID.
     */
    private int requestID_restaurantList = -1;
    /**
     * Counts pages requested in the current run; doRequest computes the offset from it and then
     * increments it, so when the first page's response arrives it equals 1.
     */
    private int mCurrentPage;
    /**
     * Page size, set to 20 in onCreate and sent as the limit parameter.
     */
    private int mLimit;
    /**
     * Row count of the last successful response; a page shorter than mLimit stops scroll-triggered
     * paging until doNewRequest resets it.
     */
    private int mLastRestCount;
    private ArrayList<RestaurantItem> mDataList;
    private ImageView mBackToTop;
    private RestaurantListAdapter mListAdapter;
    private LinearLayout mAddressLayout;
    private LinearLayoutManager mLayoutManager;
    /**
     * False between sending a request and its success or failure callback; onResume resends a
     * request that is still false and no longer pending.
     */
    private boolean lastRequestDone;
    //Views
    TextView mAddressField;
    private TabLayout mFilterLayout;
    private FlowLayout mFilterFlowLayout;
    private LinearLayout mEmptyView;
    private RecyclerView mListView;
    private LinearLayout mBasicPageLayout;
    private SwipeRefreshLayout mRestaurantsSwiper;
    private int userCityId;
    Toolbar toolbar;

    //Filters
    private boolean filter_bonusOnly;
    private boolean filter_salesOnly;
    private boolean filter_showClosed;
    private boolean mFilterCardOnly;
    /**
     * 0 means no cuisine filter; any other value is an ID that doRequest converts to a cuisine
     * slug.
     */
    private int filter_cusines;
    /**
     * 0 means no food-type filter; any other value is an ID converted to a food-type slug.
     */
    private int filter_dishes;
    /**
     * Sort code: 1 is rating, 2 is popular and 3 is abc; any other value sends no sort_by.
     */
    private int filter_sortBy;
    /**
     * 0 leaves cost_min out of the query.
     */
    private int filter_mincost;

    /**
     * Saved in onAttach; customizeActionBar reads the title string through it.
     */
    private Context mPageContext;

    private boolean isLoading;


    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    @Override
    public String getFragmentTag() {
        return RestaurantsListFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.l_fr_restaurant_list;
    }

    /**
     * Takes the activity's toolbar, sets the title and a tinted back icon, and installs it as the
     * support action bar.
     */
    @Override
    protected void customizeActionBar() {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        toolbar.setTitle(mPageContext.getResources().getString(R.string.fragment_restaurants_title));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the back press because the click can arrive after the fragment has been
                // detached from its activity.
                if(getMainActivity()!=null){
                    getMainActivity().onBackPressed();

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
        showToolbarShadow(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Analitics.sendDataScreen(getActivity(), getString(R.string.screen_list_restaurants));
        //Views
        mRestaurantsSwiper = (SwipeRefreshLayout) rootView.findViewById(R.id.restaurants_list_swiper);
        mAddressField = (TextView) rootView.findViewById(R.id.address_field);
        mFilterLayout = (TabLayout) rootView.findViewById(R.id.rest_quick_filter_tablayout);
        mFilterFlowLayout = (FlowLayout) rootView.findViewById(R.id.filter_items);
        mAddressLayout = (LinearLayout) rootView.findViewById(R.id.address_layout);
        mEmptyView = (LinearLayout) rootView.findViewById(R.id.empty_view);
        mListView = (RecyclerView) rootView.findViewById(R.id.list_view);
        mBasicPageLayout = (LinearLayout) rootView.findViewById(R.id.content_view);
        mLayoutManager = new LinearLayoutManager(getMainActivity());


        // mDataList is created in onCreate, which runs before onCreateView, so the adapter
        // receives a non-null list.
        mListAdapter = new RestaurantListAdapter(mDataList, this, getMainActivity());
        mListView.setAdapter(mListAdapter);
        mListView.setLayoutManager(mLayoutManager);
        mListView.setHasFixedSize(true);
        mListView.setClipToPadding(false);
        //Listeners
        mEmptyView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mFilterLayout.addOnTabSelectedListener(this);
        mRestaurantsSwiper.setOnRefreshListener(this);
        mAddressLayout.setOnClickListener(this);
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                    // The back-to-top button is shown only once the first visible row is past
                    // index 10.
                    if(mLayoutManager.findFirstVisibleItemPosition()>10){
                        mBackToTop.setVisibility(View.VISIBLE);
                    }else
                    {
                        mBackToTop.setVisibility(View.GONE);
                    }

                    // Load the next page when the last one was full and the end is near
                    if(mLastRestCount>=mLimit)
                        if((mDataList.size()-mLayoutManager.findLastVisibleItemPosition())<=3)
                        {
                            // Example: after a full page of 20 rows, mDataList holds 20; when the
                            // last visible position reaches 17, 20 - 17 = 3 triggers the next
                            // page. Further scroll events reach doRequest while that request is
                            // pending and are dropped by its pending check.
                            mRestaurantsSwiper.setRefreshing(true);
                            doRequest();
                        }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        fillAddressField();
        // doRequest reads the saved city again before each request, so this value is refreshed
        // there.
        userCityId = SharedPrefsHelper.getUserCity();

        mBackToTop = (ImageView) rootView.findViewById(R.id.back_to_top);
        mBackToTop.setOnClickListener(this);
        mBackToTop.setVisibility(View.GONE);
        mBackToTop.setImageDrawable(ColorDrawable
                .applyColorToDrawable(getContext(), R.drawable.icon_expand_less, R.color.choco_color2));

        // Builds the chip for a food type resolved from the arguments in onCreate before the first
        // load runs.
        FillSnackbar();
        showContent(false);
        // The Handler is created on the main thread, so the first load runs there 100 ms after the
        // view is returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
        doNewRequest();
            }
        }, 100);
        return rootView;
    }

    /**
     * Joins the saved address parts that are neither null nor empty, each with its own prefix.
     * Example: city "A", street "B" and house "5" give "A, B , д. 5". A flat equal to the
     * private-house label is added without the flat prefix, and a placeholder is shown when no
     * part is set.
     */
    public void fillAddressField() {
        String mAddressText = "";
        // Cleared first so the appends below leave only the newly built text.
        mAddressField.setText("");

        if ((SharedPrefsHelper.getAddressCity() != null) && !SharedPrefsHelper.getAddressCity().equals(""))
            mAddressText += SharedPrefsHelper.getAddressCity() + ", ";
        if ((SharedPrefsHelper.getAddressStreet() != null) && !SharedPrefsHelper.getAddressStreet().equals(""))
            mAddressText += SharedPrefsHelper.getAddressStreet() + " ";
        if ((SharedPrefsHelper.getAddressHouse() != null) && !SharedPrefsHelper.getAddressHouse().equals(""))
            mAddressText += ", д. " + SharedPrefsHelper.getAddressHouse();

        if ((SharedPrefsHelper.getAddressFlat() != null) && !SharedPrefsHelper.getAddressFlat().equals(""))
            if (SharedPrefsHelper.getAddressFlat().equals("Частный дом"))
                mAddressText += ", " + SharedPrefsHelper.getAddressFlat();
            else
                mAddressText += ", кв/офис. " + SharedPrefsHelper.getAddressFlat();
        if ((SharedPrefsHelper.getAddressEntrance() != null) && !SharedPrefsHelper.getAddressEntrance().equals(""))
            mAddressText += ", п. " + SharedPrefsHelper.getAddressEntrance();
        if ((SharedPrefsHelper.getAddressFloor() != null) && !SharedPrefsHelper.getAddressFloor().equals(""))
            mAddressText += ", этаж. " + SharedPrefsHelper.getAddressFloor();

        if (mAddressText.length() > 0)
            mAddressField.append(mAddressText);
        else
            mAddressField.append("Вы не ввели адрес доставки...");
        mAddressField.clearFocus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fresh paging state: no pages requested yet, 20 rows per page and no previous response.
        mCurrentPage = 0;
        mLimit = 20;
        mLastRestCount = 0;
        mDataList = new ArrayList<>();
        filter_bonusOnly = false;
        filter_salesOnly = false;
        mFilterCardOnly = false;
        // Only the show-closed filter survives between screens, because it is read from saved
        // preferences; sorting starts at code 1 (rating).
        filter_showClosed = SharedPrefsHelper.getShowClosedFilder();
        filter_sortBy = 1;
        filter_cusines = 0;
        filter_mincost = 0;
        filter_dishes = 0;

        Bundle args = getArguments();
        if (args != null && args.containsKey(KEY_FOOD_TYPE)) {
            filter_dishes = MyContentProviderHelper.getFoodtypeIDBySlug(
                    getMainActivity().getContentResolver(), args.getString(KEY_FOOD_TYPE));
            // A slug that resolves to -1 falls back to 0, which sends no food-type filter.
            if (filter_dishes == -1) {
                filter_dishes = 0;
            }
        }
    }

    /**
     * The clicked view's tag holds the row's position in mDataList. A tap is ignored when there is
     * no saved city, no tag or no network, and also when the position is past the end of the list.
     * A closed restaurant opens ClosedRestDialog with request code 992, and a result of 1 from it
     * continues in onActivityResult with the cart check.
     */
    @Override
    public void onViewClicked(View view) {

        if (SharedPrefsHelper.getAddressCity() == null || view.getTag() == null || !checkNetworkStatus()) {
            return;
        }


        // The cast unboxes an Integer tag; a tag of any other type throws ClassCastException.
        int position = (int) view.getTag();
        if (mDataList.size() > position) {
            RestaurantItem item = mDataList.get(position);
            if (checkRestIsWorking(item)) {
                checkCartIsNotEmpty(item);
            } else {
                Bundle args = new Bundle();
                args.putParcelable("REST_ITEM", item);
                ClosedRestDialog dialog = new ClosedRestDialog();
                dialog.setArguments(args);
                dialog.setTargetFragment(this, 992);

                DialogLauncher.show(getMainActivity(), dialog, "ClosedRestDialog");
            }
        }
    }

    private boolean checkRestIsWorking(RestaurantItem item) {
        // Only the value 1 counts as open.
        return item.getIsWorkingNow() == 1;
    }

    /**
     * Counts the cart rows whose rest_slug equals the restaurant's slug. An empty cart, or a cart
     * with at least one matching row, opens the restaurant page at once. A non-empty cart with no
     * match shows ClearCartDialog with request code 991, and the page opens only after
     * onActivityResult clears the cart.
     */
    private void checkCartIsNotEmpty(RestaurantItem item) {
        Cursor c = getMainActivity().getContentResolver().query(MyContentProvider.CartContract.CONTENT_URI, null, null, null, null);
        assert c != null;
        int sameSlugCount = 0;
        if (c.getCount() != 0) {
            int slugColId = c.getColumnIndex("rest_slug");
            c.moveToFirst();

            do {
                if (c.getString(slugColId).equals(item.getSlug())) {
                    sameSlugCount++;
                }
            } while (c.moveToNext());

            // Cart holds items of another restaurant: ask before clearing it
            if (sameSlugCount == 0) {
                Bundle args = new Bundle();
                args.putParcelable("REST_ITEM", item);

                ClearCartDialog dialog = new ClearCartDialog();
                dialog.setArguments(args);
                dialog.setTargetFragment(this, 991);

                DialogLauncher.show(getMainActivity(), dialog, "ClearCartDialog");
            }
        }
        if (c.getCount() == 0 || sameSlugCount != 0) {
            RestaurantFragment restaurantFragment = new RestaurantFragment();
            Bundle parameters = new Bundle();
            parameters.putParcelable("REST_ITEM", item);
            restaurantFragment.setArguments(parameters);
            getMainActivity().displayFragment(restaurantFragment, parameters);
        }
        // The cursor is closed on both paths, after the page or the dialog has been launched.
        c.close();
    }

    /**
     * Starts paging from the first page. Clearing the stored ID lets the pending check pass at
     * once, and a late response to the earlier request no longer matches that ID, so
     * onServiceCallback drops it. The chips are rebuilt so they reflect the current filters.
     */
    private void doNewRequest() {
        showContent(false);
        mCurrentPage = 0;
        mLastRestCount = 0;
        requestID_restaurantList = -1;
        mListView.scrollToPosition(0);
        FillSnackbar();
        doRequest();
    }

    /**
     * Records the loading flag and toggles the base view's loading indicator, while keeping
     * contentView visible in both states.
     */
    private void loading(boolean loading) {
        isLoading = loading;
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Without a saved city it shows the address dialog instead of loading. Otherwise it sends a
     * request only when the network check passes and no earlier list request is pending, so extra
     * calls from scrolling are dropped.
     */
    private void doRequest() {
        if (SharedPrefsHelper.getAddressCity() != null) {
            if (checkNetworkStatus() && (requestID_restaurantList == -1 || !getServiceHelper().isPending(requestID_restaurantList))) {
                mRestaurantsSwiper.setRefreshing(true);
                Map<String, String> params = new HashMap<>();
                params.put("format", "json");

                // Example: with mCurrentPage at 2 and mLimit at 20, the offset is 40, so rows 40
                // to 59 are requested.
                params.put("offset", "" + mCurrentPage * mLimit);
                params.put("limit", "" + mLimit);

                switch (filter_sortBy) {
                    case 1:
                        params.put("sort_by", "rating");
                        break;
                    case 2:
                        params.put("sort_by", "popular");
                        break;
                    case 3:
                        params.put("sort_by", "abc");

                        break;
                    default:
                        break;
                }

                // A cost, cuisine or food-type filter of 0 leaves its parameter out; a non-zero
                // cuisine or food type is sent as the slug looked up for its ID.
                switch (filter_mincost) {
                    case 0:
                        break;
                    default:
                        params.put("cost_min", "" + filter_mincost);
                        break;
                }
                switch (filter_cusines) {
                    case 0:
                        break;
                    default:
                        params.put("cuisine", MyContentProviderHelper.getCuisineSlugByID(getActivity().getContentResolver(), filter_cusines));
                        break;
                }
                switch (filter_dishes) {
                    case 0:
                        break;
                    default:
                        params.put("foodtype", MyContentProviderHelper.getFoodtypeSlugByID(getActivity().getContentResolver(), filter_dishes));
                        break;
                }
                userCityId = SharedPrefsHelper.getUserCity();
                // -1 means no saved city, and then city_slug is not sent.
                if (userCityId != -1) {
                    params.put("city_slug", MyContentProviderHelper.getCitySlugById(userCityId));
                }
                // "0" also shows closed restaurants
                params.put("is_working_now", (filter_showClosed ? "0" : "1"));
                // The three boolean filters are sent as "1" or "0" under their own query keys.
                params.put("has_non_cash", (filter_bonusOnly ? "1" : "0"));
                params.put("cashless", (mFilterCardOnly ? "1" : "0"));
                params.put("has_offers", (filter_salesOnly ? "1" : "0"));

                params.put("latitude", SharedPrefsHelper.getAddressLat());
                params.put("longitude", SharedPrefsHelper.getAddressLong());

                // Cleared before sending, so onResume can tell that this request has not yet
                // completed.
                lastRequestDone = false;

                // The page counter advances when the request is sent, not when the response
                // arrives, which is why onResume steps it back before resending.
                requestID_restaurantList = getServiceHelper().getRestaurantListAction(NetworkRequest.ParamsToUrl(params));
                mCurrentPage++;
            }
        } else {
            showAddressDialog();
        }
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {

        // The refresh spinner stops on every callback, including those for requests that are no
        // longer tracked.
        mRestaurantsSwiper.setRefreshing(false);

        if (requestId == requestID_restaurantList) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS: //Restaurants list
                    ArrayList<RestaurantItem> respItems = resultData.
                            getParcelableArrayList("BUNDLE_RESTAURANT_LIST");
                    // mCurrentPage is 1 only for the first page after doNewRequest, so old rows
                    // are replaced then and later pages are appended.
                    if (mCurrentPage == 1)
                        mDataList.clear();

                    // Example: a final page of 7 rows stores 7, which is below mLimit of 20 and so
                    // ends scroll paging.
                    mLastRestCount = respItems.size();

                    for (int i = 0; i < respItems.size(); i++) {
                        mDataList.add(respItems.get(i));
                    }
                    mListAdapter.notifyDataSetChanged();
                    // The empty view is based on the merged list, so it appears only when the
                    // first page itself returned no rows.
                    if (mDataList.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    } else {
                        mEmptyView.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    }
                    showContent(true);
                    lastRequestDone = true;
                    break;
                // Marking a failure as done keeps onResume from retrying it, although the page
                // counter has already advanced.
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    lastRequestDone = true;
                    break;
            }
        }
    }

    /**
     * Inflates nothing; it only shows and wires the filter and search items when the menu already
     * contains both.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menu != null) {
            MenuItem filterItem = menu.findItem(R.id.action_filter);
            MenuItem searchbarItem = menu.findItem(R.id.action_search);
            if (filterItem != null && searchbarItem != null) {
                filterItem.setVisible(true);
                searchbarItem.setVisible(true);
                searchbarItem.setIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_search, R.color.choco_color2));
                filterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Sends the current filter values to the filters fragment with request
                        // code 999. onActivityResult applies any of these keys that come back with
                        // result code 555.
                        Bundle args = new Bundle();
                        args.putBoolean("SHOWCLOSED", filter_showClosed);
                        args.putBoolean("SALESONLY", filter_salesOnly);
                        args.putBoolean("BONUSONLY", filter_bonusOnly);
                        args.putBoolean("CARDONLY", mFilterCardOnly);
                        args.putInt("SORT_BY", filter_sortBy);
                        args.putInt("CUISINES", filter_cusines);
                        args.putInt("DISHES", filter_dishes);
                        args.putInt("MINCOST", filter_mincost);

                        RestaurantsFiltersFragment fragment = new RestaurantsFiltersFragment();
                        fragment.setArguments(args);
                        fragment.setTargetFragment(RestaurantsListFragment.this, 999);

                        getMainActivity().displayFragment(fragment, args);
                        return false;
                    }
                });
                searchbarItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Search opens when at least one coordinate is saved; when both are null
                        // the address dialog appears instead.
                        if (SharedPrefsHelper.getAddressLat() == null && SharedPrefsHelper.getAddressLong() == null) {
                            showAddressDialog();
                        } else {
                            startActivity(new Intent(getContext(), SearchActivity.class));
                            getActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
                        }
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public void showAddressDialog() {
        // The dialog's target is the fragment registered under FoodActivity's class name as its
        // tag, not this fragment, so its result is not delivered to this fragment's
        // onActivityResult.
        MapAddressDialog dialog = MapAddressDialog.newInstance("Вы установили другой город, пожалуйста смените адрес.");
        dialog.setTargetFragment(getFragmentManager().findFragmentByTag(FoodActivity.class.getName()),
                0);
        DialogLauncher.show(getMainActivity(), dialog, "MapAddressDialog");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_layout:
                // The address field is refilled in onResume when the user returns from this
                // activity.
                Intent myIntent = new Intent(getActivity(), MapAddressActivity.class);
                getActivity().startActivity(myIntent);
                break;
            case R.id.back_to_top:
                // Smooth scrolling also fires the scroll listener, which hides the button again
                // once the first visible row is 10 or less.
                mListView.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the address because it may have been changed in MapAddressActivity.
        fillAddressField();
        // internetRequest from the base class equal to 2, together with an available network,
        // triggers a full reload from the first page.
        if ((internetRequest == 2) && AppController.isNetworkAvailable())
            this.doNewRequest();
        else {
            // Repeat the last page request if it never completed
            if ((requestID_restaurantList != -1) &&
                    (!getServiceHelper().isPending(requestID_restaurantList)) &&
                    (!lastRequestDone)) {
                // doRequest uses the counter for the offset and then increments it, so stepping
                // back first repeats the same page. Example: a lost request for offset 40 left the
                // counter at 3, which drops to 2 and asks for offset 40 again.
                mCurrentPage--;
                doRequest();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 555 is checked without looking at the request code. Only the keys present
        // overwrite their fields, and any such result restarts paging when data is not null.
        if (resultCode == 555) {
            if (data != null) {
                if (data.hasExtra("BONUSONLY"))
                    filter_bonusOnly = data.getBooleanExtra("BONUSONLY", false);
                if (data.hasExtra("CARDONLY"))
                    mFilterCardOnly = data.getBooleanExtra("CARDONLY", false);
                if (data.hasExtra("SALESONLY"))
                    filter_salesOnly = data.getBooleanExtra("SALESONLY", false);
                if (data.hasExtra("SHOWCLOSED"))
                    filter_showClosed = data.getBooleanExtra("SHOWCLOSED", false);
                if (data.hasExtra("SORT_BY"))
                    filter_sortBy = data.getIntExtra("SORT_BY", 1);
                if (data.hasExtra("CUISINES"))
                    filter_cusines = data.getIntExtra("CUISINES", 0);
                if (data.hasExtra("MINCOST"))
                    filter_mincost = data.getIntExtra("MINCOST", 0);
                if (data.hasExtra("DISHES"))
                    filter_dishes = data.getIntExtra("DISHES", 0);
                doNewRequest();
            }
        } else if (resultCode == 1 && requestCode == 991) {//ClearCart
            if (data.hasExtra("REST_ITEM")) {
                RestaurantItem item = (RestaurantItem) data.getParcelableExtra("REST_ITEM");
                // Accepting the clear-cart dialog zeroes the saved cart count and deletes every
                // additional-ingredient row whose _id is not -1.
                SharedPrefsHelper.saveCartCount(0);
                getActivity().getContentResolver().delete(MyContentProvider.CartAdditionalIngredientContract.CONTENT_URI, "_id <> -1 ", null);
                // Keeps only rows of the chosen restaurant; that dialog appears only when no cart
                // row matched it, so every cart row is removed here.
                getActivity().getContentResolver().delete(MyContentProvider.CartContract.CONTENT_URI, "rest_slug<>?", new String[]{String.valueOf(item.getSlug())});
                //Go to restaurant page
                RestaurantFragment restaurantFragment = new RestaurantFragment();
                Bundle parameters = new Bundle();

                parameters.putParcelable("REST_ITEM", item);
                restaurantFragment.setArguments(parameters);
                getMainActivity().displayFragment(restaurantFragment, parameters);
            }
        } else if (resultCode == 1 && requestCode == 992) {
            if (data.hasExtra("REST_ITEM")) {
                RestaurantItem item = (RestaurantItem) data.getParcelableExtra("REST_ITEM");

                // Continues a closed-restaurant dialog accepted with result 1 through the same
                // cart check as an open restaurant.
                checkCartIsNotEmpty(item);
            }
        }
    }

    public void showFilterView() {
        mFilterFlowLayout.setVisibility(View.VISIBLE);
    }

    public void hideFilterView() {
        mFilterFlowLayout.setVisibility(View.GONE);
    }

    /**
     * Builds one removable chip for the DISHES or CUISINES type, labelled with the name of that
     * filter's current ID. It returns early when the fragment is not added, because it needs the
     * activity.
     */
    public void addFilterChild(final String type) {
        if (!isAdded()) {
            return;
        }
        final LinearLayout layout = new LinearLayout(getMainActivity());
        LinearLayout.LayoutParams filterLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) CustomConverter.convertDpToPixel(30, getMainActivity()));
        // The start margin is 10 raw pixels, unlike the height and padding, which are converted
        // from dp.
        filterLayoutParams.setMarginStart(10);
        layout.setBackgroundResource(R.drawable.rounded_filter_background);
        layout.setLayoutParams(filterLayoutParams);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding((int) CustomConverter.convertDpToPixel(14, getMainActivity()), 0,
                (int) CustomConverter.convertDpToPixel(8, getMainActivity()), 0);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView closeImg = new ImageView(getMainActivity());
        closeImg.setImageDrawable(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_close_circle,
                R.color.choco_color_filter_button));

        LinearLayout.LayoutParams imageLayoutParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
        closeImg.setLayoutParams(imageLayoutParams);
        closeImg.setPadding((int) CustomConverter.convertDpToPixel(10, getMainActivity()), 0, 0, 0);
        closeImg.setScaleType(ImageView.ScaleType.CENTER);
        closeImg.setClickable(true);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing a chip resets only its own filter; the reload that follows rebuilds the
                // chips from the filters that remain.
                if (type.equals("DISHES")) {
                    filter_dishes = 0;
                } else if (type.equals("CUISINES")) {
                    filter_cusines = 0;
                }

                TransitionManager.beginDelayedTransition(mFilterFlowLayout);
                mFilterFlowLayout.removeView(layout);
                doNewRequest();
            }
        });
        TextView filterText = new TextView(getMainActivity());
        filterText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (type.equals("DISHES")) {
            filterText.setText(MyContentProviderHelper.getFoodtypeNameByID(getActivity().getContentResolver(), filter_dishes));
        } else if (type.equals("CUISINES")) {
            filterText.setText(MyContentProviderHelper.getCuisineNameByID(getActivity().getContentResolver(), filter_cusines));
        }
        filterText.setSingleLine(true);
        filterText.setTextSize(10);
        filterText.setPadding(0, 0, 0, 0);
        filterText.setGravity(Gravity.CENTER_VERTICAL);
        filterText.setEllipsize(TextUtils.TruncateAt.END);
        filterText.setTextColor(getResources().getColor(R.color.choco_color31));

        layout.addView(filterText);
        layout.addView(closeImg);
        mFilterFlowLayout.addView(layout);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // customizeActionBar reads resources through this context.
        mPageContext = context;
    }

    /**
     * Rebuilds the chip row from the current filters, adding DISHES before CUISINES, and hides the
     * row when both are 0.
     */
    private void FillSnackbar() {
        mFilterFlowLayout.removeAllViews();

        if (filter_dishes != 0) {
            showFilterView();
            addFilterChild("DISHES");
        }
        if (filter_cusines != 0) {
            showFilterView();
            addFilterChild("CUISINES");
        }
        if (filter_cusines == 0 && filter_dishes == 0) {
            hideFilterView();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions map to sort codes: 0 sends 1 (rating), 1 sends 3 (abc) and 2 sends 2
        // (popular), each followed by a reload from the first page.
        switch (tab.getPosition()) {
            case 0: {
                filter_sortBy = 1;
                doNewRequest();
            }
            break;
            case 1: {
                filter_sortBy = 3;
                doNewRequest();
                break;
            }
            case 2: {
                filter_sortBy = 2;
                doNewRequest();
            }
            default:
                break;

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does nothing, so it does not reload.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh rereads the saved address and reloads the list from the first page with
        // the current filters.
        fillAddressField();
        doNewRequest();
    }
}
