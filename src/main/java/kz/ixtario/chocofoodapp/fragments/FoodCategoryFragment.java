/*
 * Drives the home screen that lists food categories and restaurants: a horizontal strip of
 * category tiles is built from a local content provider through a cursor loader, and a paged
 * restaurant list is fetched from the network with query parameters derived from the current
 * filter fields. Network work goes through the service helper, which returns request ids that are
 * stored in fields and matched in onServiceCallback to route each response. Filter state is edited
 * by a filters fragment, by the tabs and by removable filter chips, and every change funnels into
 * doNewRequest, which resets paging before fetching page zero. Opening a restaurant passes through
 * checkCartIsNotEmpty so the cart holds items from a single restaurant, with dialogs reporting
 * back through onActivityResult. Banners and promotions are loaded in a chain: the slider banner
 * response decides whether promotions are requested and then triggers the one-time main banner.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import androidx.transition.TransitionManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.nex3z.flowlayout.FlowLayout;
import com.squareup.picasso.Picasso;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity;
import kz.ixtario.chocofoodapp.adapters.RestaurantListAdapter;
import kz.ixtario.chocofoodapp.adapters.SlidingImageAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.AdvertisementBannerItem;
import kz.ixtario.chocofoodapp.data.FoodCategoryItem;
import kz.ixtario.chocofoodapp.data.PromotionItem;
import kz.ixtario.chocofoodapp.data.RestaurantItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.BannerMainDialog;
import kz.ixtario.chocofoodapp.dialog.ClearCartDialog;
import kz.ixtario.chocofoodapp.dialog.ClosedRestDialog;
import kz.ixtario.chocofoodapp.dialog.WarningAddressDialog;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.AdvertisementBannerHelper;
import kz.ixtario.chocofoodapp.helpers.Analitics;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.interfaces.IMyClickListener;
import kz.ixtario.chocofoodapp.interfaces.IPromoClickListener;
import kz.ixtario.chocofoodapp.network.NetworkRequest;
import kz.ixtario.chocofoodapp.utils.CustomConverter;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class FoodCategoryFragment extends AdvancedFragment implements View.OnClickListener,
        IMyClickListener,
        LoaderManager.LoaderCallbacks<Cursor>, IPromoClickListener, TabLayout.OnTabSelectedListener,
        SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Bundle key for the flag written by newInstance; nothing in this class reads it back.
     */
    private final static String ARG_UPGRADE_VERSION_APP_FLAG = "arg_upgrade_version_app_flag";
    Toolbar toolbar;
    AppBarLayout mAppBarLayout;

    /**
     * The adapter wraps mRestaurantItemsList directly, so pages are appended to that list and then
     * announced with notifyDataSetChanged.
     */
    private RestaurantListAdapter mRestaurantListAdapter;
    private RecyclerView recyclerView;
    private ArrayList<RestaurantItem> mRestaurantItemsList;
    private FlowLayout mFilterLayout;
    private TabLayout mRestaurantFilterTab;
    private RelativeLayout mPagerLayout;
    private CoordinatorLayout mRootLayout;
    /**
     * Promotions from the last successful promotions response, kept so onCreateView can rebuild
     * the slider when the view is recreated; null until that response arrives.
     */
    private ArrayList<PromotionItem> items;

    private LinearLayout mAddressLayout;
    private TextView mAddressField;
    private LinearLayout mCategoryItemslayout;

    private ArrayList<FoodCategoryItem> mDataList;
    private SwipeRefreshLayout mRestaurantsRefresher;
    private ProgressDialog mTransparentProgressDialog;
    private ViewPager mImagePager;
    private ProgressBar mPromotionsProgress;

    private LinearLayoutManager mLinearLayoutManager;
    private ImageView mMainBanner;

    /**
     * Filter flags sent to the server by getParams; they are overwritten from the filters screen
     * result (result code 555) and passed back to it from the filter menu item.
     */
    private boolean filter_bonusOnly;
    private boolean filter_salesOnly;
    private boolean mFilterCardOnly;
    private boolean filter_showClosed;

    /**
     * Set while a restaurant page request is in flight so the scroll listener does not start a
     * second one for the same position.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Sort choice: 1 maps to rating, 2 to popular, 3 to abc in getParams; any other value leaves
     * the default rating.
     */
    private int filter_sortBy = 1;
    /**
     * Cuisine and dish filters hold local database ids, with 0 meaning no filter; getParams turns
     * non-zero ids into slugs and FillSnackbar shows a chip for each.
     */
    private int filter_cusines;
    /**
     * Paging state: the request offset is mCurrentPage * mLimit, and mLastRestCount is the size of
     * the last received page, which gates further paging.
     */
    private int mCurrentPage;
    private int mLastRestCount;
    private int mLimit;
    private int filter_mincost;
    private int filter_dishes;
    /**
     * City slug looked up from the stored user city id; refreshed in onCreate, onResume and
     * onRefresh before requests that use it.
     */
    private String mCitySlug = "";
    /**
     * Request ids returned by the service helper, compared in onServiceCallback to tell responses
     * apart; -1 means no request of that kind was made yet.
     */
    private int mRequestIdGetPromotions = -1;
    private int requestID_RestaurantInfo = -1;
    private int mRequestIdGetRestaurants = -1;
    private String mMainBannerRestSlug;

    private int mRequestId_GetMainSliderBanner = -1;
    private int mRequestId_GetMainBanner = -1;
    /**
     * Restaurant slug used when the delivery-status check succeeds, to fetch that restaurant's
     * details.
     */
    private String mBannerRestSlug;
    private int mRequestIdGetDeliveryStatus = -1;

    /**
     * Records the loading state and makes the base class content view visible for both true and
     * false.
     */
    private void loading(boolean newloading) {
        isLoading = newloading;
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * A null list leaves the pager as it is, an empty list hides the pager area, and a non-empty
     * list shows it with a fresh adapter; the delayed transition animates the visibility change.
     */
    private void initImageSlider(ArrayList<PromotionItem> itemPromo) {
        if (itemPromo != null) {
            if (itemPromo.size() > 0) {
                TransitionManager.beginDelayedTransition(mRootLayout);
                mPagerLayout.setVisibility(View.VISIBLE);
                mImagePager.setAdapter(new SlidingImageAdapter(getMainActivity(), itemPromo, this));
            } else {
                TransitionManager.beginDelayedTransition(mRootLayout);
                mPagerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the fragment with the flag stored in its arguments bundle.
     */
    public static FoodCategoryFragment newInstance(boolean upgradeVersionAppFlag) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_UPGRADE_VERSION_APP_FLAG, upgradeVersionAppFlag);

        FoodCategoryFragment fragment = new FoodCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    /**
     * Sets paging to page 0 with 20 items per page and resets filters, except the show-closed
     * flag, which comes from stored preferences.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentPage = 0;
        mLimit = 20;
        mLastRestCount = 0;

        filter_bonusOnly = false;
        filter_salesOnly = false;
        mFilterCardOnly = false;
        filter_showClosed = SharedPrefsHelper.getShowClosedFilder();
        filter_sortBy = 1;
        filter_cusines = 0;
        filter_mincost = 0;
        filter_dishes = 0;
        // Progress dialog themed with a transparent window background so only the spinner is
        // drawn.
        mTransparentProgressDialog = new ProgressDialog(getActivity(), R.style.MyTheme);
        mTransparentProgressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);

        mTransparentProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mCitySlug = MyContentProviderHelper.getCitySlugById(SharedPrefsHelper.getUserCity());
    }

    /**
     * Restores the same defaults as onCreate and immediately reloads the list with them.
     */
    private void cancelFilters() {
        filter_cusines = 0;
        filter_dishes = 0;
        filter_mincost = 0;
        filter_sortBy = 1;
        filter_bonusOnly = false;
        filter_salesOnly = false;
        filter_showClosed = SharedPrefsHelper.getShowClosedFilder();
        doNewRequest();
    }

    /**
     * Binds views, wires the restaurant list with infinite scrolling, restores chips, address and
     * slider from current fields, and starts cursor loader 12 for the category strip.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Requests the Firebase instance token; the returned value is not kept.
        FirebaseInstanceId.getInstance().getToken();
        Analitics.sendDataScreen(getActivity(), getString(R.string.screen_category_food));
        //Ищем вьюхи и другую бадягу по id

        mFilterLayout = (FlowLayout) rootView.findViewById(R.id.filter_items);
        mPromotionsProgress = (ProgressBar) rootView.findViewById(R.id.promotion_progress);

        mRestaurantsRefresher = (SwipeRefreshLayout) rootView.findViewById(R.id.restaurants_swiper);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.content_view);
        mAddressLayout = (LinearLayout) rootView.findViewById(R.id.foodcategory_address_layout);
        mPagerLayout = (RelativeLayout) rootView.findViewById(R.id.pager_layout);
        mRootLayout = (CoordinatorLayout) rootView.findViewById(R.id.root_layout);
        mAppBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
        mMainBanner = (ImageView) rootView.findViewById(R.id.main_slider_banner);
        mImagePager = (ViewPager) rootView.findViewById(R.id.promo_pager);

        mCategoryItemslayout = (LinearLayout) rootView.findViewById(R.id.category_items_layout);
        mRestaurantFilterTab = (TabLayout) rootView.findViewById(R.id.all_restaurant_filter_tabs);
        mAddressField = (TextView) rootView.findViewById(R.id.foodcategory_address_field);

        mRestaurantItemsList = new ArrayList<>();
        mRestaurantListAdapter = new RestaurantListAdapter(mRestaurantItemsList, this, getMainActivity());
        mLinearLayoutManager = new LinearLayoutManager(getMainActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(mRestaurantListAdapter);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setClipToPadding(true);
        // Infinite scroll: when the last page was full and the user is within three items of the
        // end, the next page is requested.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging only continues while the previous page reached the limit; a short page
                // such as 12 of 20 means no more data, so scrolling stops triggering requests.
                if (mLastRestCount >= mLimit) {
                    // Example: with 40 items loaded and the last visible position 37, 40 - 37 = 3,
                    // which triggers a load; at position 36 the difference is 4 and nothing
                    // happens.
                    if (mRestaurantItemsList.size() - mLinearLayoutManager.findLastVisibleItemPosition() <= 3) {
                        // Flag is set before loadNextPage so repeated onScrolled calls during the
                        // same scroll cannot queue duplicate pages; it is cleared in the
                        // restaurant success callback.
                        if (!isLoading) {
                            isLoading = true;
                            loadNextPage();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        mDataList = new ArrayList<>();

        mRestaurantFilterTab.addOnTabSelectedListener(this);
        mRestaurantsRefresher.setOnRefreshListener(this);

        mAddressLayout.setOnClickListener(this);
        FillSnackbar();
        fillAddressField();
        initImageSlider(items);
        // Loader id 12 is shared with onLoadFinished's id check and with destroyLoader in
        // onDestroy.
        getActivity().getSupportLoaderManager().initLoader(12, null, this);

        showContent(true);

        return rootView;
    }

    public void showFilterView() {
        mFilterLayout.setVisibility(View.VISIBLE);
    }

    public void hideFilterView() {
        mFilterLayout.setVisibility(View.GONE);
    }

    /**
     * Builds one removable filter chip: a rounded horizontal layout holding the filter's display
     * name and a close icon; type is expected to be "DISHES" or "CUISINES".
     */
    public void addFilterChild(final String type) {
        final LinearLayout layout = new LinearLayout(getMainActivity());
        // The chip height is fixed at 30dp converted to pixels for the current screen density,
        // while the width wraps its content.
        LinearLayout.LayoutParams filterLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                (int) CustomConverter.convertDpToPixel(30, getMainActivity()));
        filterLayoutParams.setMarginStart(10);
        layout.setBackgroundResource(R.drawable.rounded_filter_background);
        layout.setLayoutParams(filterLayoutParams);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding((int) CustomConverter.convertDpToPixel(14, getMainActivity()), 0,
                (int) CustomConverter.convertDpToPixel(8, getMainActivity()), 0);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView closeImg = new ImageView(getMainActivity());
        closeImg.setImageDrawable(kz.ixtario.chocofoodapp.utils.ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_close_circle, R.color.choco_color_filter_button));
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        closeImg.setLayoutParams(imageLayoutParams);
        closeImg.setPadding((int) CustomConverter.convertDpToPixel(10, getMainActivity()), 0, 0, 0);
        closeImg.setScaleType(ImageView.ScaleType.CENTER);
        closeImg.setClickable(true);

        // Clearing a chip resets its filter id to 0, removes the chip with an animated transition
        // and reloads the list; doNewRequest then rebuilds all chips from the remaining filter
        // values.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("DISHES")) {
                    filter_dishes = 0;
                } else if (type.equals("CUISINES")) {
                    filter_cusines = 0;
                }
                TransitionManager.beginDelayedTransition(mFilterLayout);
                mFilterLayout.removeView(layout);
                doNewRequest();

            }
        });

        TextView filterText = new TextView(getMainActivity());
        filterText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // Label text is looked up by the current filter id, so this must run after the filter
        // field has been set; any other type leaves the label empty.
        if (type.equals("DISHES")) {
            filterText.setText(MyContentProviderHelper.getFoodtypeNameByID(getActivity().getContentResolver(), filter_dishes));
        } else if (type.equals("CUISINES")) {
            filterText.setText(MyContentProviderHelper.getCuisineNameByID(getActivity().getContentResolver(), filter_cusines));
        }
        filterText.setSingleLine(true);
        filterText.setTextSize(10F);
        filterText.setPadding(0, 0, 0, 0);
        filterText.setGravity(Gravity.CENTER_VERTICAL);
        filterText.setEllipsize(TextUtils.TruncateAt.END);
        filterText.setTextColor(getResources().getColor(R.color.choco_color31));

        layout.addView(filterText);
        layout.addView(closeImg);

        mFilterLayout.addView(layout);
    }

    /**
     * Rebuilds the chip row from scratch each time, so chips always match the current dish and
     * cuisine ids; minimum cost and the boolean filters get no chip.
     */
    private void FillSnackbar() {
        mFilterLayout.removeAllViews();
        if (filter_dishes != 0) {
            showFilterView();
            addFilterChild("DISHES");
        }
        if (filter_cusines != 0) {
            showFilterView();
            addFilterChild("CUISINES");
        }

        // The row is hidden only when neither dish nor cuisine filter is set.
        if (filter_cusines == 0 && filter_dishes == 0) hideFilterView();

    }

    /**
     * Concatenates the stored delivery address parts in a fixed order, skipping null or empty
     * parts, and shows a placeholder message when nothing was added.
     */
    public void fillAddressField() {
        String mAddressText = "";
        mAddressField.setText("");
        if (SharedPrefsHelper.getAddressCity() != null &&
                !SharedPrefsHelper.getAddressCity().equals("")) {
            // The city part carries its own trailing separator, so with city only the text ends in
            // ", ".
            mAddressText += SharedPrefsHelper.getAddressCity() + ", ";
        }
        if (SharedPrefsHelper.getAddressStreet() != null &&
                !SharedPrefsHelper.getAddressStreet().equals("")) {
            mAddressText += SharedPrefsHelper.getAddressStreet();
        }
        if (SharedPrefsHelper.getAddressHouse() != null &&
                !SharedPrefsHelper.getAddressHouse().equals("")) {
            mAddressText += ", д. " + SharedPrefsHelper.getAddressHouse();
        }
        if (SharedPrefsHelper.getAddressFlat() != null &&
                !SharedPrefsHelper.getAddressFlat().equals("")) {
            // A flat value equal to that fixed string is appended as is; any other flat value gets
            // the office prefix.
            if (SharedPrefsHelper.getAddressFlat().equals("Частный дом")) {
                mAddressText += ", " + SharedPrefsHelper.getAddressFlat();

            } else {
                mAddressText += ", кв/офис. " + SharedPrefsHelper.getAddressFlat();
            }
        }
        if (SharedPrefsHelper.getAddressEntrance() != null &&
                !SharedPrefsHelper.getAddressEntrance().equals("")) {
            mAddressText += ", п. " + SharedPrefsHelper.getAddressEntrance();
        }
        if (SharedPrefsHelper.getAddressFloor() != null &&
                !SharedPrefsHelper.getAddressFloor().equals("")) {
            mAddressText += ", этаж. " + SharedPrefsHelper.getAddressFloor();
        }
        // The field was cleared above, so append here sets the whole text at once.
        if (mAddressText.length() > 0) mAddressField.append(mAddressText);
        else mAddressField.append("Вы не ввели адрес доставки...");

        mAddressField.clearFocus();
    }

    /**
     * Advances the page before building params so the offset moves forward by one page, e.g. from
     * page 1 (offset 20) to page 2 (offset 40).
     */
    public void loadNextPage() {
        loading(true);
        mCurrentPage++;
        Map<String, String> params = getParams();
        mRequestIdGetRestaurants = this.getServiceHelper().getRestaurantListAction(NetworkRequest.ParamsToUrl(params));
    }

    /**
     * Builds the query map for the restaurant list from the paging and filter fields plus stored
     * coordinates and city.
     */
    public Map getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("is_working_now", "0");
        params.put("format", "json");
        // Offset is page times limit: page 0 gives 0, page 3 with limit 20 gives 60.
        params.put("offset", "" + mCurrentPage * mLimit);
        // Default sort written first so filter_sortBy values outside 1 to 3 still send rating.
        params.put("sort_by", "rating");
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
        }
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
        // Overwrites the earlier "0": closed restaurants are included when the show-closed filter
        // is on, otherwise only open ones are requested.
        params.put("is_working_now", filter_showClosed ? "0" : "1");
        params.put("has_non_cash", filter_bonusOnly ? "1" : "0");
        params.put("cashless", mFilterCardOnly ? "1" : "0");
        params.put("has_offers", filter_salesOnly ? "1" : "0");
        params.put("limit", "" + mLimit);
        // Coordinates are sent only when non-empty; the getters are called without a null check,
        // so they are expected to return a string.
        if (SharedPrefsHelper.getAddressLat().length() > 0) {
            params.put("latitude", SharedPrefsHelper.getAddressLat());
        }
        if (SharedPrefsHelper.getAddressLong().length() > 0) {
            params.put("longitude", SharedPrefsHelper.getAddressLong());
        }
        // The city slug is added only when a user city id is stored (not -1).
        if (SharedPrefsHelper.getUserCity() != -1) {
            params.put("city_slug", mCitySlug);
        }
        return params;
    }

    /**
     * Handles a launch by link: when the activity intent carries extras, its data URI is parsed
     * into a city and a food slug and a restaurant list fragment is opened for them.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getActivity().getIntent().getExtras() != null) {
            Uri data = getActivity().getIntent().getData();
            // Extras are dropped before parsing so the same intent does not reopen the list on the
            // next onStart.
            getActivity().getIntent().replaceExtras((Bundle) null);
            try {
                URL url = new URL(data.toString());
                // The city is the host's first label: a host like city.domain.tld yields city; a
                // host without a dot makes indexOf return -1 and substring throw, which the catch
                // absorbs.
                String city = url.getHost().substring(0, url.getHost().indexOf('.'));
                String path = url.getPath();
                // Strips the first and last characters of the path, assuming leading and trailing
                // slashes; for a path /a/b/ this gives a/b, and the food slug becomes b, the text
                // after the first slash.
                String cleared = path.substring(1, path.length() - 1);
                String foodType = cleared.substring(cleared.indexOf('/') + 1, cleared.length());

                RestaurantsListFragment fragment = new RestaurantsListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("FOOD_SLUG", foodType);
                bundle.putString("CITY_SLUG", city);
                getMainActivity().displayFragment(fragment, bundle);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public String getFragmentTag() {
        return FoodCategoryFragment.class.getName();
    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(false);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.l_fr_foodcategory;
    }

    /**
     * Takes the activity's toolbar, styles it with this screen's title and colors and installs it
     * as the support action bar; called from onResume so the styling returns whenever the fragment
     * comes back.
     */
    @Override
    protected void customizeActionBar() {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        toolbar.setTitle(getResources().getString(R.string.fragment_foodcategory_title));
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color_main_red));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));

        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Включаем кнопку
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Устанавливаем на кнопку нужную иконку
        toolbar.setNavigationIcon(kz.ixtario.chocofoodapp.utils.ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color_main_red));
        // Добавляем обработчик нажатия по кнопке
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Only the address row is handled; it opens the map address screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.foodcategory_address_layout:
                transactionEvent();
                break;
        }
    }

    /**
     * Routes results from dialogs and the filters screen by request and result code; several
     * branches can run for one result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 carries a restaurant slug; delivery to the current address is checked
        // first, and the chain continues in onServiceCallback.
        if (requestCode == 123 && data != null) {
            String Slug = data.getStringExtra("REST_SLUG");
            if (Slug != null && checkNetworkStatus()) {
                mMainBannerRestSlug = Slug;
                mBannerRestSlug = Slug;
                mRequestIdGetDeliveryStatus = getServiceHelper().getDeliveryStatus(mMainBannerRestSlug);
            }
        }
        // Result code 1 with a slug starts the same delivery check without touching
        // mMainBannerRestSlug; it reads data without a null check.
        if (resultCode == 1) {
            String Slug = data.getStringExtra("REST_SLUG");
            if (Slug != null && checkNetworkStatus()) {
                mBannerRestSlug = Slug;
                mRequestIdGetDeliveryStatus = getServiceHelper().getDeliveryStatus(mBannerRestSlug);
            }
        }
        // Result code 555 comes from the filters screen; each extra replaces its filter only if
        // present, then the list reloads from page zero.
        if (resultCode == 555) {
            if (data == null) return;
            if (data.hasExtra("BONUSONLY")) {
                filter_bonusOnly = data.getBooleanExtra("BONUSONLY", false);
            }
            if (data.hasExtra("CARDONLY")) {
                mFilterCardOnly = data.getBooleanExtra("CARDONLY", false);
            }
            if (data.hasExtra("SALESONLY")) {
                filter_salesOnly = data.getBooleanExtra("SALESONLY", false);
            }
            if (data.hasExtra("SHOWCLOSED")) {
                filter_showClosed = data.getBooleanExtra("SHOWCLOSED", false);
            }
            if (data.hasExtra("SORT_BY")) {
                filter_sortBy = data.getIntExtra("SORT_BY", 1);
            }
            if (data.hasExtra("CUISINES")) {
                filter_cusines = data.getIntExtra("CUISINES", 0);
            }
            if (data.hasExtra("MINCOST")) {
                filter_mincost = data.getIntExtra("MINCOST", 0);
            }
            if (data.hasExtra("DISHES")) {
                filter_dishes = data.getIntExtra("DISHES", 0);
            }
            doNewRequest();
        }
        // Clear-cart dialog confirmed (request 991): additional ingredients are all deleted, cart
        // rows of other restaurants removed and the cart count reset before opening the chosen
        // restaurant.
        if (resultCode == 1 && requestCode == 991) {
            if (data.hasExtra("REST_ITEM")) {
                SharedPrefsHelper.saveCartCount(0);
                RestaurantItem item = data.getParcelableExtra("REST_ITEM");
                getActivity().getContentResolver().delete(MyContentProvider.CartAdditionalIngredientContract.CONTENT_URI, "_id <> -1 ", null);
                // Keeps only cart rows whose rest_slug equals the chosen restaurant's slug.
                getActivity().getContentResolver().delete(MyContentProvider.CartContract.CONTENT_URI, "rest_slug<>?", new String[]{String.valueOf(item.getSlug())});
                RestaurantFragment restaurantFragment = new RestaurantFragment();
                Bundle parameters = new Bundle();
                parameters.putParcelable("REST_ITEM", item);
                restaurantFragment.setArguments(parameters);
                getMainActivity().displayFragment(restaurantFragment, parameters);
            }
        }
        // Closed-restaurant dialog confirmed (request 992): the restaurant is opened through the
        // same cart check as an open one.
        if (resultCode == 1 && requestCode == 992) {
            if (data.hasExtra("REST_ITEM")) {
                RestaurantItem item = data.getParcelableExtra("REST_ITEM");
                checkCartIsNotEmpty(item);
            }
        }
    }

    /**
     * Registers the app bar listener that onPause removes, refreshes address and toolbar, and
     * either sends a first-time user to address entry or reloads banners and the restaurant list.
     */
    @Override
    public void onResume() {
        super.onResume();
        mAppBarLayout.addOnOffsetChangedListener(this);
        fillAddressField();
        customizeActionBar();
        recyclerView.setFocusable(false);
        // On the first run the flag is cleared before leaving, so the next resume takes the reload
        // branch.
        if (checkAddressId()) {
            SharedPrefsHelper.saveIsFirstTime(false);
            transactionEvent();
        } else {
                mPromotionsProgress.setVisibility(View.VISIBLE);
                mCitySlug = MyContentProviderHelper.getCitySlugById(SharedPrefsHelper.getUserCity());
                // The slider banner response later triggers getMainBanner and, when there is no
                // slider banner, the promotions request.
                getSliderBanner();
                doNewRequest();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mAppBarLayout.removeOnOffsetChangedListener(this);
    }


    /**
     * Requests the main banner only while the stored shown-state is false; a successful non-empty
     * response sets it to true, so later calls skip the request while it stays true.
     */
    @Override
    public void getMainBanner() {
        if (!SharedPrefsHelper.getMainBannerState()) {
            mRequestId_GetMainBanner = getServiceHelper().getAdvsBanner(getContext(), "main", "xhdpi");
        }
    }

    public void getSliderBanner() {
        mRequestId_GetMainSliderBanner = getServiceHelper().getAdvsBanner(getContext(), "main-slider", "xxhdpi");
    }

    /**
     * Destroys loader 12 started in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getSupportLoaderManager().destroyLoader(12);
    }

    /**
     * Shows the filter and search items when the menu contains them; the filter item opens the
     * filters fragment with the current filter values and this fragment as target with request
     * code 999.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem filterItem = menu.findItem(R.id.action_filter);
        MenuItem searchbarItem = menu.findItem(R.id.action_search);
        if (filterItem != null) {
            filterItem.setVisible(true);
            filterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("SHOWCLOSED", filter_showClosed);
                    bundle.putBoolean("SALESONLY", filter_salesOnly);
                    bundle.putBoolean("BONUSONLY", filter_bonusOnly);
                    bundle.putBoolean("CARDONLY", mFilterCardOnly);
                    bundle.putInt("SORT_BY", filter_sortBy);
                    bundle.putInt("CUISINES", filter_cusines);
                    bundle.putInt("DISHES", filter_dishes);
                    bundle.putInt("MINCOST", filter_mincost);
                    RestaurantsFiltersFragment fragment = new RestaurantsFiltersFragment();
                    fragment.setArguments(bundle);
                    fragment.setTargetFragment(FoodCategoryFragment.this, 999);
                    getMainActivity().displayFragment(fragment, bundle);

                    // Returning false lets the menu item click continue to other handlers.
                    return false;
                }
            });
        }
        if (searchbarItem != null) {
            searchbarItem.setVisible(true);
            searchbarItem.setIcon(kz.ixtario.chocofoodapp.utils.ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_search, R.color.choco_color2));
            searchbarItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    getMainActivity().displayFragment(new SearchFoodFragment());
                    return false;
                }
            });
        }
    }

    /**
     * Open means getIsWorkingNow() equals 1; any other value is treated as closed.
     */
    private boolean checkRestIsWorking(RestaurantItem item) {
        return item.getIsWorkingNow() == 1;
    }

    /**
     * Handles taps from list items and category tiles; a restaurant row carries its list position
     * in its tag, while a category tile carries a slug string.
     */
    @Override
    public void onViewClicked(View view) {

        if (view.getId() == R.id.user_suggest_button) {
            SuggestRestaurantFragment suggestRestaurantFragment = new SuggestRestaurantFragment();
            Bundle parameters = new Bundle();
            suggestRestaurantFragment.setArguments(parameters);
            getMainActivity().displayFragment(suggestRestaurantFragment, parameters);
        }
        if (view.getId() == R.id.restaurant_filter_background) {
            // Both branches require a current address first; without one the address dialog is
            // shown instead.
            if (checkCurrentAddress()) {
                if (view.getTag() != null && checkNetworkStatus()) {
                    // The tag is cast to int, so restaurant rows must store an Integer position
                    // that is valid in mRestaurantItemsList.
                    int position = (int) view.getTag();
                    RestaurantItem item = mRestaurantItemsList.get(position);
                    // Open restaurants go straight to the cart check; closed ones show a dialog
                    // whose confirmation returns with request code 992.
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
            } else {
                showAddressDialog();
            }

        } else {
            if (checkCurrentAddress()) {
                if (view.getTag() != null) {
                    restaurantTransaction(view);
                }

            } else {
                showAddressDialog();
            }
        }
    }

    /**
     * Opens the restaurant list for the tapped category slug and reports the view to both
     * analytics helpers; the "all" tile passes the slug "all".
     */
    public void restaurantTransaction(View view) {
        RestaurantsListFragment fragment = new RestaurantsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("FOOD_SLUG", (String) view.getTag());
        YandexMetricaHelper.sendCategoryViewEvent((String) view.getTag());
        AdjustHelper.sendCategoryViewEvent((String) view.getTag());
        fragment.setArguments(bundle);
        getMainActivity().displayFragment(fragment);


    }

    /**
     * Loads every row of the food type table, with no projection, filter or sort order, for the
     * category strip.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(getMainActivity(), MyContentProvider.FoodtypeContract.CONTENT_URI,
                null,  // projection
                null,  // selection
                null,   // selection args
                null   // sort order
        );
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Rebuilds the strip on every load: clears the model list and views, adds the "all" tile
        // first, then one tile per cursor row in cursor order.
        if (loader.getId() == 12) {
            if (data != null) {

                mDataList.clear();

                mCategoryItemslayout.removeAllViews();
                setupGeneralCategory();


                // Column indexes are resolved once before the loop; moveToFirst returning false
                // (empty table) leaves only the "all" tile.
                if (data.moveToFirst()) {
                    int colFoodID = data.getColumnIndex("food_id");
                    int colTitle = data.getColumnIndex("title");
                    int colSlug = data.getColumnIndex("slug");
                    int colFeatured = data.getColumnIndex("featured");
                    int colLogo = data.getColumnIndex("logo_url");
                    int colPosition = data.getColumnIndex("position");

                    do {
                        mDataList.add(new FoodCategoryItem(
                                data.getInt(colFoodID),
                                data.getString(colTitle),
                                data.getString(colSlug),
                                data.getInt(colFeatured),
                                data.getString(colLogo),
                                data.getInt(colPosition)
                        ));
                        setupCategory(data, colSlug, colTitle);
                    }
                    while (data.moveToNext());

                }
            }
        }
    }

    /**
     * Adds the fixed first tile tagged "all", using the all-restaurants drawable and a fixed
     * label, with the same margins and click routing as the per-category tiles.
     */
    public void setupGeneralCategory() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels (25 left and right), not dp, so spacing varies with screen
        // density.
        mParams.setMargins(25, 0, 25, 0);

        View mLayout = layoutInflater.inflate(R.layout.item_category_layout, null);

        mLayout.setTag("all");

        ImageView mImage = (ImageView) mLayout.findViewById(R.id.item_category_image);
        TextView mText = (TextView) mLayout.findViewById(R.id.item_description_category);

        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onViewClicked(view);
            }
        });

        int image = R.drawable.all_rest;
        Picasso.with(getContext())
                .load(image)
                .placeholder(R.drawable.menu_no_image)
                .error(R.drawable.menu_no_image)
                .into(mImage);
        mText.setText("Все заведения");
        mLayout.setLayoutParams(mParams);
        mCategoryItemslayout.addView(mLayout);
    }

    /**
     * Adds one category tile for the cursor's current row, tagged with its slug so onViewClicked
     * can route it.
     */
    public void setupCategory(Cursor data, int colSlug, int colTitle) {
        LayoutInflater layoutInflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mParams.setMargins(25, 0, 25, 0);
        View mLayout = layoutInflater.inflate(R.layout.item_category_layout, null);
        mLayout.setTag(data.getString(colSlug));
        ImageView mImage = (ImageView) mLayout.findViewById(R.id.item_category_image);
        TextView mText = (TextView) mLayout.findViewById(R.id.item_description_category);

        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        // Picks a bundled drawable by exact slug match; slugs not listed keep the all-restaurants
        // image.
        int image = R.drawable.all_rest;
        if (data.getString(colSlug).equals("pitstsa")) {
            image = R.drawable.pizza;
        }
        if (data.getString(colSlug).equals("sushirolly")) {
            image = R.drawable.sushi;
        }
        if (data.getString(colSlug).equals("fast-fud")) {
            image = R.drawable.fast_food;
        }
        if (data.getString(colSlug).equals("sladenkoe")) {
            image = R.drawable.sweat;
        }
        if (data.getString(colSlug).equals("shashlyki")) {
            image = R.drawable.bbq;
        }
        if (data.getString(colSlug).equals("biznes-lanchi")) {
            image = R.drawable.ic_biznes_lunch;
        }
        if (data.getString(colSlug).equals("gorjachie-zakuski")) {
            image = R.drawable.hot_dishes;
        }
        if (data.getString(colSlug).equals("moreprodukty")) {
            image = R.drawable.sea_products;
        }
        if (data.getString(colSlug).equals("pastalapsha")) {
            image = R.drawable.spagetti;
        }
        if (data.getString(colSlug).equals("cupy")) {
            image = R.drawable.soup;
        }
        Picasso.with(getContext())
                .load(image)
                .placeholder(R.drawable.menu_no_image)
                .error(R.drawable.menu_no_image)
                .into(mImage);
        mText.setText(data.getString(colTitle));
        mLayout.setLayoutParams(mParams);
        mCategoryItemslayout.addView(mLayout);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Enforces one restaurant per cart: if the cart has rows but none for this restaurant, the
     * clear-cart dialog is shown (answered via request 991); otherwise the restaurant opens
     * directly.
     */
    private void checkCartIsNotEmpty(RestaurantItem item) {
        int sameSlugCount = 0;
        Cursor c = getMainActivity().getContentResolver().query(MyContentProvider.CartContract.CONTENT_URI,
                null,
                null,
                null,
                null);
        assert c != null;
        // Counts cart rows whose rest_slug matches; e.g. cart slugs [a, a, c] with item a gives 2
        // and opens directly, while item b gives 0 and shows the dialog.
        if (c.getCount() != 0) {
            int slugColId = c.getColumnIndex("rest_slug");
            c.moveToFirst();
            do {
                if (c.getString(slugColId).equals(item.getSlug())) {
                    sameSlugCount++;
                }
            } while (c.moveToNext());

            if (sameSlugCount == 0) {
                Bundle args = new Bundle();
                args.putParcelable("REST_ITEM", item);
                ClearCartDialog dialog = new ClearCartDialog();
                dialog.setArguments(args);
                dialog.setTargetFragment(this, 991);
                DialogLauncher.show(getMainActivity(), dialog, "ClearCartDialog");
            }
        }
        // Runs when the cart is empty or holds at least one row of this restaurant, even if rows
        // of other restaurants are also present.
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
     * Starts a fresh restaurant search: clears the list, resets paging to page 0 with limit 20,
     * rebuilds filter chips and requests the first page.
     */
    private void doNewRequest() {
        loading(true);
        isLastPage = false;
        mRestaurantItemsList.clear();
        recyclerView.removeAllViews();
        mCurrentPage = 0;
        mLimit = 20;
        mLastRestCount = 0;

        FillSnackbar();

        Map<String, String> params = getParams();

        mRequestIdGetRestaurants = getServiceHelper().getRestaurantListAction(NetworkRequest.ParamsToUrl(params));
    }

    private void showSnack(String text) {
        Snackbar snack = Snackbar.make(rootView, text, Snackbar.LENGTH_LONG);
        ((TextView) snack.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        snack.show();
    }

    /**
     * Single entry point for service responses; each block compares requestId with a stored id, so
     * a response matching none of them is ignored.
     */
    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        // Stops the pull-to-refresh spinner on any response, including ones not handled below.
        mRestaurantsRefresher.setRefreshing(false);

        if (requestId == mRequestIdGetDeliveryStatus) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    boolean isAvailable = resultData.getBoolean("is_delivery_available");
                    // Delivery available leads to a restaurant info request whose response runs
                    // the cart check; unavailable shows a warning dialog.
                    if (isAvailable) requestID_RestaurantInfo = getServiceHelper().getRestaurantInfoAction(mBannerRestSlug);
                    else {
                        WarningAddressDialog successDialog = WarningAddressDialog.newInstance("Заведение не может доставить заказ по вашему адресу");
                        DialogLauncher.show(getMainActivity(), successDialog, "WarningAddressDialog");
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    checkNetworkStatus();
                    break;
            }
        }

        if (requestId == mRequestId_GetMainBanner) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    if (resultData.getParcelableArrayList("banners") != null) {
                        ArrayList<AdvertisementBannerItem> itemsMainBanner = resultData.getParcelableArrayList("banners");
                        if (itemsMainBanner.size() > 0) {
                            SharedPrefsHelper.saveMainBannerState(true);
                            BannerMainDialog dialog = new BannerMainDialog();
                            Bundle data = new Bundle();
                            data.putParcelableArrayList("banners", itemsMainBanner);
                            dialog.setArguments(data);
                            dialog.setTargetFragment(this, 103);
                            // Shown through a transaction added to the back stack, with this
                            // fragment's tag.
                            dialog.show(getMainActivity().getSupportFragmentManager().beginTransaction().addToBackStack(null), getTag());
                        }
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    String error = resultData.getString("error");
                    // Shows only the text between the first and second colon, e.g. "400:bad city"
                    // shows "bad city"; a message without a colon shows nothing.
                    String[] separated = error.split(":");
                    if (separated.length >= 2) {
                        showAlertMessage("Упс, произошла ошибка: " + separated[1]);
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    checkNetworkStatus();
                    break;

            }
        }

        if (requestId == mRequestId_GetMainSliderBanner) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:

                    if (resultData.getParcelableArrayList("banners") != null) {
                        final ArrayList<AdvertisementBannerItem> items = resultData.getParcelableArrayList("banners");
                        // A non-empty slider response shows only its first banner and hides the
                        // promotions pager; an empty one hides the banner and requests promotions
                        // instead.
                        if (items.size() > 0) {
                            TransitionManager.beginDelayedTransition(mRootLayout);
                            mMainBanner.setVisibility(View.VISIBLE);
                            mPagerLayout.setVisibility(View.GONE);
                            Picasso.with(getContext())
                                    .load(items.get(0).getBanner())
                                    .placeholder(R.drawable.icon_norestimg)
                                    .error(R.drawable.icon_norestimg)
                                    .into(mMainBanner);
                            mMainBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The click handler reads the captured list, so it acts on the
                                    // banner that was loaded with it.
                                    AdvertisementBannerHelper.processBanner(FoodCategoryFragment.this, getContext(), items.get(0).getAction());
                                }
                            });
                        } else {
                            mMainBanner.setVisibility(View.GONE);
                            mRequestIdGetPromotions = this.getServiceHelper().getPromotionsAction(mCitySlug, "x3");
                        }
                    }
                    // The main banner is requested after the slider response so its dialog does
                    // not come before the slider content.
                    getMainBanner();
                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    String error = resultData.getString("error");
                    String[] separated = error.split(":");
                    if (separated.length >= 2) {
                        showAlertMessage("Упс, произошла ошибка: " + separated[1]);
                    }
                    mMainBanner.setVisibility(View.GONE);
                    getMainBanner();
                    // On failure or network error promotions are still requested so the top area
                    // has content; after a network error the main banner is not requested.
                    mRequestIdGetPromotions = this.getServiceHelper().getPromotionsAction(mCitySlug, "x3");
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    mMainBanner.setVisibility(View.GONE);
                    mRequestIdGetPromotions = this.getServiceHelper().getPromotionsAction(mCitySlug, "x3");
                    checkNetworkStatus();
                    break;

            }
        }

        if (requestId == mRequestIdGetRestaurants) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    loading(false);
                    // Appends the page to the existing list, so results accumulate across
                    // loadNextPage calls until doNewRequest clears them.
                    ArrayList<RestaurantItem> respItems = resultData.getParcelableArrayList("BUNDLE_RESTAURANT_LIST");
                    mLastRestCount = respItems.size();
                    for (int i = 0; i < respItems.size(); i++) {
                        mRestaurantItemsList.add(respItems.get(i));
                    }
                    // Compared with the literal 20, which equals mLimit as set in this class; any
                    // other size, including 0, marks the last page.
                    if (respItems.size() != 20) {
                        isLastPage = true;
                    }
                    if (isLastPage) {
                        mRestaurantListAdapter.addLoadingFooter();
                    }
                    mRestaurantListAdapter.notifyDataSetChanged();
                    isLoading = false;
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    loading(false);
                    TransitionManager.beginDelayedTransition(mRootLayout);
                    checkNetworkStatus();
                    mPagerLayout.setVisibility(View.GONE);
                    break;
            }
        }
        if (requestId == requestID_RestaurantInfo) {
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
                // The class loader is set so the bundle can unparcel the RestaurantItem.
                resultData.setClassLoader(RestaurantItem.class.getClassLoader());
                RestaurantItem item = resultData.getParcelable("RESTAURANT_ITEM");
                checkCartIsNotEmpty(item);

            }
        }

        if (requestId == mRequestIdGetPromotions) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // Stored in the field so a recreated view can restore the slider from
                    // onCreateView.
                    items = resultData.getParcelableArrayList("BUNDLE_PROMOTIONS");
                    initImageSlider(items);
                    break;
            }
        }
    }

    /**
     * Returns the stored first-time flag, which decides in onResume whether the user is sent to
     * address entry.
     */
    public Boolean checkAddressId() {
        if (SharedPrefsHelper.getIsFirstTime()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Opens the address map screen with a slide-in animation; it is not started for a result, so
     * the new address is read from preferences in onResume.
     */
    public void transactionEvent() {
        Intent myIntent = new Intent(getActivity(), MapAddressActivity.class);
        getActivity().startActivity(myIntent);
        getActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
    }

    /**
     * Promo logo taps carry the restaurant slug in the view tag and fetch its details, which
     * continue to the cart check; other view ids are ignored.
     */
    @Override
    public void onViewClicked(View view, int position) {
        switch (view.getId()) {
            case R.id.promo_item_logo:
                if (SharedPrefsHelper.getAddressCity() != null) {
                    String Slug = (String) view.getTag();
                    if (Slug != null && checkNetworkStatus()) {
                        requestID_RestaurantInfo = this.getServiceHelper().getRestaurantInfoAction(Slug);
                    }
                } else {
                    showAddressDialog();
                }
                break;
        }
    }

    /**
     * Tab positions map to sort values 0 to rating (1), 1 to abc (3), 2 to popular (2), then
     * reload from page zero.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                mRestaurantItemsList.clear();
                recyclerView.removeAllViews();
                mRestaurantListAdapter.notifyDataSetChanged();
                filter_sortBy = 1;
                doNewRequest();
                break;
            case 1:
                mRestaurantItemsList.clear();
                recyclerView.removeAllViews();
                mRestaurantListAdapter.notifyDataSetChanged();
                filter_sortBy = 3;
                doNewRequest();
                break;
            case 2:
                mRestaurantItemsList.clear();
                recyclerView.removeAllViews();
                mRestaurantListAdapter.notifyDataSetChanged();
                filter_sortBy = 2;
                doNewRequest();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Pull-to-refresh repeats the reload path of onResume: city slug, slider banner chain and a
     * fresh restaurant list.
     */
    @Override
    public void onRefresh() {
        mPromotionsProgress.setVisibility(View.VISIBLE);
        mCitySlug = MyContentProviderHelper.getCitySlugById(SharedPrefsHelper.getUserCity());
        getSliderBanner();
        doNewRequest();
    }

    /**
     * Swipe refresh is enabled only when the app bar is fully expanded (offset 0), so a downward
     * drag while it is collapsed scrolls the app bar instead of triggering a refresh.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            mRestaurantsRefresher.setEnabled(true);
        } else {
            mRestaurantsRefresher.setEnabled(false);
        }
    }
}
