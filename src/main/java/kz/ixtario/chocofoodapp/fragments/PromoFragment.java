/*
 * Shows the list of promotions with an advertising banner above it. When the network is available,
 * onCreateView requests the banner and the promo list; results come back through
 * onServiceCallback, matched against the stored request ids, and a successful promo list request
 * starts a cursor loader over the local promo table, which is also loaded directly when offline.
 * onLoadFinished turns the cursor rows into PromoItem objects, rebuilds the adapter and picks
 * which of the content, empty and loading views to show. A restaurant slug returned to
 * onActivityResult goes through a delivery check, a restaurant info request and a cart check
 * before the restaurant screen opens.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.transition.TransitionManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.adapters.PromoRecyclerAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.AdvertisementBannerItem;
import kz.ixtario.chocofoodapp.data.PromoItem;
import kz.ixtario.chocofoodapp.data.RestaurantItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.dialog.ClearCartDialog;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.AdvertisementBannerHelper;
import kz.ixtario.chocofoodapp.helpers.Analitics;
import kz.ixtario.chocofoodapp.helpers.FacebookMetricaHelper;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.interfaces.IPromoClickListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.CustomConverter;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;
import kz.ixtario.chocofoodapp.views.RecyclerViewDecorator;

/**
 * Acts as its own listener for promo item clicks, for the loader callbacks and for clicks on the
 * banner image and its close button.
 */
public class PromoFragment extends AdvancedFragment implements IPromoClickListener,
        LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    /**
     * Banners from the last successful banner response; the click handlers use only the first one.
     */
    private ArrayList<AdvertisementBannerItem> items;

    public static PromoFragment newInstance() {

        Bundle args = new Bundle();
        PromoFragment fragment = new PromoFragment();

        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public String getFragmentTag() {
        return PromoFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_promo;
    }

    @Override
    protected void customizeActionBar() {
        // The toolbar belongs to the host activity, not to this fragment's layout, and is
        // installed as the support action bar before title display is enabled.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        toolbar.setTitle(getResources().getString(R.string.fragment_promo_title));
        getMainActivity().setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
        getMainActivity().getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the whole host activity rather than popping a fragment,
                // and overridePendingTransition is called right after finish so the exit animation
                // applies.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.not_going, R.anim.frag_to_right);
            }
        });
    }

    @Override
    public void setNewArgs(Bundle args) {

    }

    LinearLayout mContentLayout;

    private RelativeLayout mBannerLayout;
    private ImageView mBannerClose, mBannerImage;

    /**
     * Each request id starts at -1 and is replaced by the id the service helper returns, so
     * onServiceCallback can tell which request a result belongs to.
     */
    int mRequestId_getPromoList = -1;
    private int mRequestIdGetBanner = -1;
    private int requestID_RestaurantInfo = -1;
    private int mRequestIdBannerDeliveryStatus = -1;

    /**
     * Slug kept from onActivityResult until the delivery status succeeds, then passed to the
     * restaurant info request.
     */
    private String mBannerRestSlug;

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(false);
    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    Toolbar toolbar;
    RecyclerView mPromoRecycler;
    PromoRecyclerAdapter mPromoAdapter;
    LinearLayoutManager mPromoManager;
    ArrayList<PromoItem> mPromoItem;
    LinearLayout empty_view;

    public void getBannerImage() {
        // Requests banners for the app-promotions placement at xxhdpi size; the result arrives in
        // onServiceCallback under mRequestIdGetBanner.
        mRequestIdGetBanner = getServiceHelper().getAdvsBanner(getContext(), "app-promotions", "xxhdpi");
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Analitics.sendDataScreen(getActivity(), getString(R.string.screen_promo));

        // A new list is created for each view and handed to the adapter; onLoadFinished refills
        // this same list in place.
        mPromoItem = new ArrayList<>();

        mContentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);

        mBannerLayout = (RelativeLayout) rootView.findViewById(R.id.advertisement_layout);
        mBannerClose = (ImageView) rootView.findViewById(R.id.advertisement_close_action);
        mBannerImage = (ImageView) rootView.findViewById(R.id.advertisement_banner_image);
        empty_view = (LinearLayout) rootView.findViewById(R.id.empty_list_layout);
        mPromoRecycler = (RecyclerView) rootView.findViewById(R.id.content_view);
        mBannerClose.setOnClickListener(this);
        mBannerImage.setOnClickListener(this);

        // Fixed size lets the RecyclerView skip re-measuring itself when its items change,
        // clipToPadding false lets items scroll through the padding, and the decorator gets 8 dp
        // converted to pixels for the current screen density.
        mPromoRecycler.setHasFixedSize(true);
        mPromoRecycler.setClipToPadding(false);
        mPromoRecycler.addItemDecoration(new RecyclerViewDecorator((int) CustomConverter.convertDpToPixel(8, getMainActivity())));

        // Online, the loader starts only after the promo list request succeeds; offline, it starts
        // at once. Both paths use loader id 15, so a loader already made under that id is reused
        // instead of being rebuilt.
        if (AppController.isNetworkAvailable()) {
            getBannerImage();
            mRequestId_getPromoList = getServiceHelper().getPromoListAction();
        } else {
            // offline: show the promos already cached in the local database
            getActivity().getSupportLoaderManager().initLoader(15, null, this);
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onViewClicked(View view, int position) {
        if (SharedPrefsHelper.getAddressCity() != null) {
            switch (view.getId()) {
                case R.id.promo_item_details_button:
                    // position indexes mPromoItem, the same list the adapter was built from, so it
                    // matches the row that was tapped.
                    getMainActivity().displayFragment(PromoDetailsFragment.newInstance(mPromoItem.get(position).getId(), mPromoItem.get(position).getTitle()));
                    break;
            }
        } else {
            showAddressDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // restaurant chosen from a banner, check delivery to the user's address
            case 123:
                String Slug;
                // The assignment inside the condition reads the slug once; the delivery check runs
                // only when data and the slug are present and checkNetworkStatus returns true.
                if (data != null && (Slug = data.getStringExtra("REST_SLUG")) != null && checkNetworkStatus()) {
                    mBannerRestSlug = Slug;
                    mRequestIdBannerDeliveryStatus = getServiceHelper().getDeliveryStatus(Slug);
                }
                break;
        }
    }

    public void updateSharedPrefsPromoCount() {
        // The stored promo count is a string, so parseInt throws NumberFormatException if it holds
        // anything else. Example: a stored "5" with 3 loaded promos saves "2".
        int oldCount = Integer.parseInt(SharedPrefsHelper.getPromoCount());
        SharedPrefsHelper.savePromoCount(Integer.toString(oldCount - mPromoItem.size()));
    }

    private void updateViews() {

        updateSharedPrefsPromoCount();
        // Without a user token, the loading and content views are hidden and the empty view is
        // left as it is. With a token, a non-empty list shows the content and an empty one shows
        // the empty view.
        if (SharedPrefsHelper.getUserToken() == null) {
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
        } else if (mPromoItem.size() > 0) {
            loadingView.setVisibility(View.GONE);
            empty_view.setVisibility(View.GONE);

            contentView.setVisibility(View.VISIBLE);

            mPromoRecycler.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);

        }
    }

    /**
     * Builds a new adapter and layout manager on each call; since onLoadFinished calls it, each
     * cursor delivery replaces the adapter.
     */
    public void setupAdapter() {
        mPromoAdapter = new PromoRecyclerAdapter(getMainActivity(), mPromoItem, this);
        mPromoManager = new LinearLayoutManager(getMainActivity());
        mPromoRecycler.setLayoutManager(mPromoManager);
        mPromoRecycler.setAdapter(mPromoAdapter);
    }

    private void checkCartIsNotEmpty(RestaurantItem item) {
        int sameSlugCount = 0;
        // Reads every cart row and counts those whose rest_slug equals the restaurant's slug.
        // Example: a cart with two rows of slug a and a restaurant with slug b gives a count of 0,
        // so the clear cart dialog is shown and the restaurant is not opened. Any matching row, or
        // an empty cart, opens RestaurantFragment directly.
        Cursor c = getMainActivity().getContentResolver().query(MyContentProvider.CartContract.CONTENT_URI,
                null, null, null, null);
        assert c != null;
        if (c.getCount() != 0) {
            int slugColId = c.getColumnIndex("rest_slug");
            c.moveToFirst();
            do {
                if (c.getString(slugColId).equals(item.getSlug())) {
                    sameSlugCount++;
                }
            } while (c.moveToNext());
            // cart holds items of another restaurant: offer to clear it
            if (sameSlugCount == 0) {
                Bundle args = new Bundle();
                args.putParcelable("REST_ITEM", item);
                ClearCartDialog dialog = new ClearCartDialog();
                dialog.setArguments(args);
                dialog.setTargetFragment(this, 991);
                DialogLauncher.show(getMainActivity(), dialog, "ClearCartDialog");
            }
        }
        // Reached when the cart was empty or already holds items from this restaurant, so nothing
        // needs clearing.
        if (c.getCount() == 0 || sameSlugCount != 0) {
            RestaurantFragment restaurantFragment = new RestaurantFragment();
            Bundle parameters = new Bundle();
            parameters.putParcelable("REST_ITEM", item);
            restaurantFragment.setArguments(parameters);
            getMainActivity().displayFragment(restaurantFragment, parameters);
        }
        // The cursor is closed on both paths once counting and navigation are done.
        c.close();
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {

        // The checks below are separate ifs, each comparing requestId with one stored id. A
        // delivery status success with delivery available chains into a restaurant info request,
        // whose result the next block handles.
        if (requestId == mRequestIdBannerDeliveryStatus)
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // Only success and network error are handled here; other result codes for this
                    // request are ignored.
                    if (resultData.getBoolean("is_delivery_available"))
                        requestID_RestaurantInfo = getServiceHelper().getRestaurantInfoAction(mBannerRestSlug);
                    else
                        showAlertMessage("Заведение не может доставить заказ по вашему адресу");
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    checkNetworkStatus();
                    break;
            }

        if (requestId == requestID_RestaurantInfo && resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {


            // The class loader is set before getParcelable so the Bundle can rebuild the
            // RestaurantItem.
            resultData.setClassLoader(RestaurantItem.class.getClassLoader());
            RestaurantItem item = resultData.getParcelable("RESTAURANT_ITEM");
            checkCartIsNotEmpty(item);
        }
        if (requestId == mRequestIdGetBanner) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // A missing banners list leaves the banner layout unchanged and an empty list
                    // hides it. Otherwise only the first banner is shown and reported as viewed to
                    // the three analytics helpers.
                    if (resultData.getParcelableArrayList("banners") != null) {
                        items = resultData.getParcelableArrayList("banners");
                        // beginDelayedTransition runs before the visibility change so that the
                        // change inside the content layout is animated.
                        TransitionManager.beginDelayedTransition(mContentLayout);
                        if (items.size() > 0) {
                            // The same drawable serves as both placeholder and error image, so a
                            // failed load still fills the banner slot.
                            Picasso.with(getContext()).load(items.get(0).getBanner()).placeholder(R.drawable.icon_norestimg).error(R.drawable.icon_norestimg).into(mBannerImage);
                            YandexMetricaHelper.sendAdsViewEvent(items.get(0), "app-promotions");
                            AdjustHelper.sendAdsViewEvent(items.get(0), "app-promotions");
                            FacebookMetricaHelper.sendAdsViewEvent(getContext(), Integer.toString(items.get(0).getId()), items.get(0).getTitle(), "app-promotions");
                            mBannerLayout.setVisibility(View.VISIBLE);
                        } else {
                            mBannerLayout.setVisibility(View.GONE);
                        }
                    }

                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:

                    // The error text is split on colons and only the second part is shown. For
                    // example, "E1:Not found" shows "Not found", while text with no colon shows no
                    // message; the banner is hidden either way.
                    String[] separated = resultData.getString("error").split(":");
                    if (separated.length >= 2)
                        showAlertMessage("Упс, произошла ошибка: " + separated[1]);
                    TransitionManager.beginDelayedTransition(mContentLayout);
                    mBannerLayout.setVisibility(View.GONE);

                    break;

                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    TransitionManager.beginDelayedTransition(mContentLayout);
                    mBannerLayout.setVisibility(View.GONE);
                    checkNetworkStatus();
                    break;
            }
        }
        if (requestId == mRequestId_getPromoList) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // On success the promos are not read from resultData; the list is taken from
                    // MyContentProvider's promo table through the loader.
                    getActivity().getSupportLoaderManager().initLoader(15, null, this);
                    break;
            }
        }

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries all columns and rows of the promo table, with no filter and the provider's
        // default order.
        return new CursorLoader(getMainActivity(), MyContentProvider.PromoContract.CONTENT_URI,
                null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Clearing first makes each delivery replace the list instead of adding to it. An empty
        // cursor leaves the list empty, which sends updateViews to the empty view when a token is
        // set.
        mPromoItem.clear();
        if (data.moveToFirst()) {
            int colPromoID = data.getColumnIndex(MyContentProvider.PromoContract.COLUMNS.ID);
            int colPromoTitle = data.getColumnIndex("title");
            int colPromoDescription = data.getColumnIndex("description");
            int colPromoDateFrom = data.getColumnIndex("date_from");
            int colPromoDateTo = data.getColumnIndex("date_to");
            int colPromoLogo = data.getColumnIndex("logo");
            int colPromoIsAttended = data.getColumnIndex("is_attended");
            int colPromoIsNew = data.getColumnIndex("is_new");
            do {
                PromoItem item = new PromoItem();
                item.setId(data.getInt(colPromoID));
                item.setTitle(data.getString(colPromoTitle));
                item.setDescription(data.getString(colPromoDescription));
                item.setLogo(data.getString(colPromoLogo));
                item.setDateFrom(data.getString(colPromoDateFrom));
                item.setDateTo(data.getString(colPromoDateTo));

                // Integer flags: 0 maps to false and any other value to true.
                if (data.getInt(colPromoIsAttended) == 0) {
                    item.setAttended(false);
                } else {
                    item.setAttended(true);
                }
                if (data.getInt(colPromoIsNew) == 0) {
                    item.setNew(false);
                } else {
                    item.setNew(true);
                }
                mPromoItem.add(item);
            } while (data.moveToNext());
        }
        // After the adapter is rebuilt, updateViews also lowers the saved promo count by the
        // number of promos just loaded.
        setupAdapter();
        mPromoAdapter.notifyDataSetChanged();
        updateViews();
    }


    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.advertisement_banner_image:

                // Uses the first banner from the last successful banner response, the same one
                // loaded into mBannerImage, for the click events and for the action passed to
                // AdvertisementBannerHelper.
                YandexMetricaHelper.sendAdsClickEvent(items.get(0), "app-promotions");
                AdjustHelper.sendAdsClickEvent(items.get(0), "app-promotions");
                FacebookMetricaHelper.sendAdsClickEvent(getContext(), Integer.toString(items.get(0).getId()), items.get(0).getTitle(), "app-promotions");
                AdvertisementBannerHelper.processBanner(this, getContext(), items.get(0).getAction());
                break;
            case R.id.advertisement_close_action:

                YandexMetricaHelper.sendAdsClosedEvent("app-promotions");
                AdjustHelper.sendAdsClosedEvent("app-promotions");
                FacebookMetricaHelper.sendAdsCloseEvent(getContext(), "app-promotions");
                // The layout is only hidden here; the next onCreateView while online requests the
                // banner again.
                mBannerLayout.setVisibility(View.GONE);
                break;
        }
    }

}
