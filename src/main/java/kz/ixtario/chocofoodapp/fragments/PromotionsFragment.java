/*
 * Shows a scrollable list of promotions for the user's city and opens a restaurant when a
 * promotion is tapped. Promotions are requested on every resume through the service helper, and
 * the matching service callback copies them into the list the adapter displays. A tap on a
 * promotion first needs a saved delivery address, then fetches restaurant info. The result is
 * checked against the cart: if the cart holds only other restaurants' items, a clear-cart dialog
 * is shown first. Pending requests are matched to callbacks by the request ids stored in fields.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity;
import kz.ixtario.chocofoodapp.adapters.PromotionsRecViewAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.PromotionItem;
import kz.ixtario.chocofoodapp.data.RestaurantItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.ClearCartDialog;
import kz.ixtario.chocofoodapp.dialog.MapAddressDialog;
import kz.ixtario.chocofoodapp.helpers.Analitics;
import kz.ixtario.chocofoodapp.interfaces.IMyClickListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class PromotionsFragment extends AdvancedFragment implements View.OnClickListener, IMyClickListener {
    private RecyclerView mListView;
    private PromotionsRecViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private ImageView mBackToTop;
    private View mEmptyView;
    /**
     * The same list instance is handed to the adapter in onCreateView, so updates must change it
     * in place rather than replace it.
     */
    private ArrayList<PromotionItem> mDataList;
    private String mCitySlug;
    /**
     * Both ids stay -1 until a request is sent; onServiceCallback compares incoming ids against
     * them to tell the two requests apart.
     */
    private int requestID_RestaurantInfo = -1;
    private int requestID_GetPromotions = -1;

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    @Override
    public String getFragmentTag() {
        return PromotionsFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.l_fr_promotions;
    }

    @Override
    protected void customizeActionBar() {
        Toolbar mActionBar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        mActionBar.setTitle(getResources().getString(R.string.fragment_promotions_title));
        getMainActivity().setSupportActionBar(mActionBar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The back arrow is tinted with the app's main red, but the click listener below has an
        // empty body.
        mActionBar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color_main_red));
        mActionBar.setNavigationOnClickListener(new View.OnClickListener() {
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

    @Override
    protected void toolbarShadow() {
        super.showToolbarShadow(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which runs before onCreateView, so the adapter built there always
        // receives a non-null list.
        mDataList = new ArrayList<>();
        /*Get city slug from DB*/
        mCitySlug = MyContentProviderHelper.getCitySlugById(SharedPrefsHelper.getUserCity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reports a screen view to analytics each time the view is created.
        Analitics.sendDataScreen(getActivity(), getString(R.string.screen_promotions));


        /*RecyclerView setup*/
        mListView = (RecyclerView) rootView.findViewById(R.id.list_view);
        mLayoutManager = new LinearLayoutManager(getMainActivity());
        mAdapter = new PromotionsRecViewAdapter(mDataList, getContext(), this);
        mListView.setAdapter(mAdapter);
        mListView.setHasFixedSize(true);
        mListView.setLayoutManager(mLayoutManager);
        mListView.setClipToPadding(false);

        mEmptyView = rootView.findViewById(R.id.empty_view);

        // Shows the back-to-top button once the first visible row index passes 10; for example,
        // index 11 shows it and index 10 hides it.
        mListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mLayoutManager.findFirstVisibleItemPosition() > 10) {
                    mBackToTop.setVisibility(View.VISIBLE);
                } else {
                    mBackToTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Assigned after the scroll listener is registered, which works because the listener only
        // reads this field when a scroll happens.
        mBackToTop = (ImageView) rootView.findViewById(R.id.back_to_top);
        mBackToTop.setOnClickListener(this);
        mBackToTop.setVisibility(View.GONE);
        mBackToTop.setImageDrawable(ColorDrawable.applyColorToDrawable(getContext(), R.drawable.icon_expand_less, R.color.choco_color2));

        // Starts with content visible; onResume then switches to the loading state if a request is
        // sent.
        showContent(true);

        return rootView;
    }

    /**
     * Toggles between the empty view and the list based only on the current size of mDataList.
     */
    private void updateViews() {
        /*if list size == 0, show the empty view instead of the list*/
        if (mDataList.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the promotions refresh each time the fragment returns to the
        // foreground.
        doRequest();
    }

    private void doRequest() {
        // With no network, nothing is requested and the loading view is not shown, so the previous
        // list stays as it is.
        if (checkNetworkStatus()) {
            showContent(false);
            requestID_GetPromotions = getServiceHelper().getPromotionsAction(mCitySlug, "x3");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_to_top:
                // Smoothly scrolls the list back to its first row.
                mListView.smoothScrollToPosition(0);
                break;

        }

    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.promo_basic_layout:
                /*A delivery address must be set before opening a restaurant*/
                if (SharedPrefsHelper.getAddressCity() != null) {
                    // The promotion's view carries the restaurant slug in its tag; a null tag
                    // makes the tap do nothing.
                    String Slug = (String) view.getTag();
                    if (Slug != null) {
                        /*Request restaurant info*/
                        if (checkNetworkStatus()) {
                                requestID_RestaurantInfo = getServiceHelper().getRestaurantInfoAction(Slug);
                                // Only the loading view is shown here and contentView is left
                                // visible; the restaurant-info callback hides it again through
                                // showContent(true).
                                loadingView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    showAddressDialog();
                }

                break;
        }
    }


     /*A function that displays a dialog to set the address*/
    @Override
    public void showAddressDialog() {
        MapAddressDialog mapAddressDialog = MapAddressDialog.newInstance("Похоже вы не установили адрес для доставки.");
        // The dialog's target is whichever fragment is registered under the FoodActivity class
        // name tag, not this fragment.
        mapAddressDialog.setTargetFragment(getFragmentManager().findFragmentByTag(FoodActivity.class.getName()), 0);
        DialogLauncher.show(getMainActivity(), mapAddressDialog, "MapAddressDialog");
    }

    /**
     * Counts the cart rows whose rest_slug equals the restaurant's slug. If the cart is empty, or
     * at least one row matches, the restaurant screen opens directly. Example: two rows from slug
     * a, tapping restaurant b gives a count of 0 and shows the dialog; tapping restaurant a gives
     * 2 and opens it.
     */
    private void checkCartIsNotEmpty(RestaurantItem restItem) {
        int rowSizeSlug = 0;
        Cursor cursorCart = getMainActivity().getContentResolver().query(
                MyContentProvider.CartContract.CONTENT_URI,
                null, null, null, null);
        /*If cursor is not empty, check same slug in all cart*/
        if (cursorCart.getCount() != 0) {
            int colTableSlug = cursorCart.getColumnIndex("rest_slug");
            cursorCart.moveToFirst();

            do {
                if (cursorCart.getString(colTableSlug).equals(restItem.getSlug())) {
                    rowSizeSlug++;
                }
            } while (cursorCart.moveToNext());

            /*If the cart holds nothing from this restaurant, ask to clear the cart*/
            if (rowSizeSlug == 0) {
                // The restaurant travels to the dialog under REST_ITEM, and request code 991 lets
                // onActivityResult recognise the dialog's answer.
                Bundle args = new Bundle();
                args.putParcelable("REST_ITEM", restItem);
                ClearCartDialog dialog = new ClearCartDialog();
                dialog.setArguments(args);
                dialog.setTargetFragment(this, 991);
                DialogLauncher.show(getMainActivity(), dialog, "ClearCartDialog");
            }
        }
        // This is the exact complement of the dialog branch above, so each call either opens the
        // restaurant or shows the dialog, never both.
        if (cursorCart.getCount() == 0 || rowSizeSlug !=0 ) {
            RestaurantFragment mRestaurantFragment = new RestaurantFragment();
            Bundle parameters = new Bundle();
            parameters.putParcelable("REST_ITEM", restItem);
            mRestaurantFragment.setArguments(parameters);
            /*Start restaurantFragment*/
            getMainActivity().displayFragment(mRestaurantFragment, parameters);
        }
        if (cursorCart != null) {
            cursorCart.close();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the clear-cart dialog with request code 991 means the user agreed to
        // clear the cart.
        if (resultCode == 1 && requestCode == 991) {
            //clear items of other restaurants from the cart
            if (data.hasExtra("REST_ITEM")) {
                RestaurantItem restaurantItem = data.getParcelableExtra("REST_ITEM");
                // Deletes only the rows belonging to other restaurants, keeping any that match the
                // chosen slug.
                getMainActivity().getContentResolver().delete(MyContentProvider.CartContract.CONTENT_URI, "rest_slug<>?", new String[]{restaurantItem.getSlug()});
                // Sets the stored cart count to zero regardless of how many kept rows remain for
                // this restaurant.
                SharedPrefsHelper.saveCartCount(0);

                RestaurantFragment mRestaurantFragment = new RestaurantFragment();
                Bundle parameters = new Bundle();
                parameters.putParcelable("REST_ITEM", restaurantItem);
                mRestaurantFragment.setArguments(parameters);
                /*Start restaurantFragment*/
                getMainActivity().displayFragment(mRestaurantFragment, parameters);
            }
        }
    }

    @Override
    public void showContent(boolean shownContent) {
        if (shownContent) {
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        if (requestId == requestID_RestaurantInfo) {
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
                // The class loader must be set before getParcelable so the bundle can rebuild the
                // RestaurantItem.
                resultData.setClassLoader(RestaurantItem.class.getClassLoader());
                RestaurantItem restaurantItem = resultData.getParcelable("RESTAURANT_ITEM");
                checkCartIsNotEmpty(restaurantItem);
            }
            // Hides the loading view made visible in onViewClicked, whatever the result.
            showContent(true);
        } else if (requestId == requestID_GetPromotions ) {
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
                ArrayList<PromotionItem> promoList = resultData.getParcelableArrayList("BUNDLE_PROMOTIONS");
                // Cleared and refilled element by element so the adapter's shared list reference
                // stays valid before notifyDataSetChanged.
                mDataList.clear();
                for (int i = 0; i < promoList.size(); i++) {
                    mDataList.add(promoList.get(i));
                }
                mAdapter.notifyDataSetChanged();
                // Called only after a successful load, so a failed request leaves the previous
                // list and visibility unchanged.
                updateViews();
            }
            // Always leaves the loading state, even when the request failed.
            showContent(true);
        }
    }
}
