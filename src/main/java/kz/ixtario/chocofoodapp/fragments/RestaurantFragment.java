/*
 * Shows one restaurant's page: onCreate reads the restaurant from the REST_ITEM argument, and
 * onCreateView uses it to fill the header, badges and rating colour and to build the tabbed pager.
 * onCreateView also asks the service helper for delivery conditions. onServiceCallback matches
 * each result to its stored request id, and a success reveals the delivery-condition icon that
 * opens the conditions dialog. The favourite menu item shows a busy view and sends an add or
 * remove request. On success, the local flag flips after a short delay and the menu is redrawn.
 * The restaurant must be in the arguments before the view is created, because nearly every method
 * reads it.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.adapters.RestaurantTabPagerAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.domain.models.DeliveryConditionItem;
import kz.ixtario.chocofoodapp.data.RestaurantItem;
import kz.ixtario.chocofoodapp.dialog.DeliveryConditionDialog;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.Analitics;
import kz.ixtario.chocofoodapp.helpers.FacebookMetricaHelper;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

/**
 * One instance handles both clicks on the favourite menu item and clicks on the delivery-condition
 * icon, so each listener method handles only its own source.
 */
public class RestaurantFragment extends AdvancedFragment implements MenuItem.OnMenuItemClickListener, View.OnClickListener {

    ViewPager pager;

    /**
     * Assigned only in onCreate. The view, toolbar, menu and request methods all read it, and the
     * favourite flag inside it is flipped locally after a successful toggle.
     */
    private RestaurantItem mData;
    TabLayout mRestTabLayout;
    MenuItem mFavouriteItem;
    private TextView restOrderPrice;
    private TextView restShipmentPrice;
    private TextView restShipmentTime;
    private TextView restRate;
    private LinearLayout mRatingLayout;
    Toolbar toolbar;
    /**
     * Id returned by the service helper for the latest favourite request, compared in
     * onServiceCallback to route the result.
     */
    private int requestID_AddFavourite;
    private ImageView imageLogo;
    private ImageView mDeliveryCondition;
    /**
     * Stays -1 until getDeliveryConditions stores the real id.
     */
    private int requestID_DeliveryConditions = -1;
    /**
     * Filled only by a successful delivery-condition response and later handed to the dialog in
     * onClick.
     */
    private ArrayList<DeliveryConditionItem> mDeliveryConditionItems;
    private TextView fullSizeSales;
    private TextView fullSizeBonus;
    private TextView ownDelivery;

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    @Override
    public String getFragmentTag() {
        return RestaurantFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.l_fr_restaurant;
    }

    @Override
    protected void customizeActionBar() {

        // Hides the activity's toolbar_layout when this layout has one and shows toolbar_view
        // instead, coloured red with a light title.
        RelativeLayout mToolbarLayout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        if (mToolbarLayout != null) {
            mToolbarLayout.setVisibility(View.GONE);
        }

        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color_main_red));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));

        // Falls back to a generic string title when the restaurant has none.
        if (mData.getTitle() != null) {
            toolbar.setTitle(mData.getTitle());
        } else {
            toolbar.setTitle(getResources().getString(R.string.fragment_restaurant_title));
        }

        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
        // Registering the toolbar as the support action bar is what makes this fragment's options
        // menu appear in it.
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves exactly like the system back button.
                getActivity().onBackPressed();
            }
        });

    }

    // start service request getDeliveryConditions
    public void getDeliveryConditions() {
        // Keeps the id so onServiceCallback can tell this response from a favourite one. The
        // request sends both the numeric id (as text) and the slug.
        requestID_DeliveryConditions = getServiceHelper().getDeliveryCondition(getContext(), Integer.toString(mData.getId()), mData.getSlug());
    }

    // fn initialize restaurantData
    public void initRestaurantData() {
        // Each badge is shown or collapsed (GONE takes no space) from a single flag. Own delivery
        // is an int flag that counts only when it equals 1.
        if (mData.getIs_own_delivery() == 1) {
            ownDelivery.setVisibility(View.VISIBLE);
        } else {
            ownDelivery.setVisibility(View.GONE);
        }

        if (mData.isBonusPayment()) {
            fullSizeBonus.setVisibility(View.VISIBLE);
        } else {
            fullSizeBonus.setVisibility(View.GONE);
        }

        if (mData.isPromotion()) {

            fullSizeSales.setVisibility(View.VISIBLE);
        } else {
            fullSizeSales.setVisibility(View.GONE);
        }
    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(false);
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle args) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, so the title, colours and back arrow are reapplied on every
        // resume and not only at creation.
        customizeActionBar();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) throws IllegalStateException {

        // rootView is set by the base class's onCreateView, so that call must come before the
        // lookups below.
        super.onCreateView(inflater, container, savedInstanceState);

        pager = (ViewPager) rootView.findViewById(R.id.pager);
        mRatingLayout = (LinearLayout) rootView.findViewById(R.id.rating_layout);
        mRestTabLayout = (TabLayout) rootView.findViewById(R.id.rest_tab);
        restOrderPrice = (TextView) rootView.findViewById(R.id.text_order_price);
        restShipmentPrice = (TextView) rootView.findViewById(R.id.text_shipment_price);
        restShipmentTime = (TextView) rootView.findViewById(R.id.text_shipment_time);
        restRate = (TextView) rootView.findViewById(R.id.text_rate);
        imageLogo = (ImageView) rootView.findViewById(R.id.image_restaurant);
        mDeliveryCondition = (ImageView) rootView.findViewById(R.id.ic_delivery_condition);
        fullSizeBonus = (TextView) rootView.findViewById(R.id.fullsize_bonus);
        fullSizeSales = (TextView) rootView.findViewById(R.id.fullsize_sales);
        ownDelivery = (TextView) rootView.findViewById(R.id.ixtario_delivery_value);

        // initViewData needs every view found above. The delivery request is sent after it, so the
        // callback finds mDeliveryCondition already assigned.
        initViewData();
        getDeliveryConditions();


        return rootView;
    }

    public void initViewData() {

        // Keeps three pages on each side of the current tab alive, so switching between nearby
        // tabs does not rebuild them.
        pager.setOffscreenPageLimit(3);
        // The adapter receives the restaurant's id, title, own-delivery flag (true only for 1),
        // slug, rating, bonus, promotions, working-now and licence data, plus an empty string.
        pager.setAdapter(new RestaurantTabPagerAdapter(getMainActivity(), getFragmentManager(), mData.getId(), mData.getTitle(), mData.getIs_own_delivery()== 1 , mData.getSlug(), mData.getRating(), mData.getBonusPayment(), mData.getPromotions(), mData.getIsWorkingNow(), mData.getAlcohol_license(), ""));
        YandexMetricaHelper.sendRestaurantViewEvent(mData.getSlug());
        AdjustHelper.sendRestaurantViewEvent(mData.getSlug());
        FacebookMetricaHelper.sendViewRestaurantEvent(getContext(), mData.getSlug());

        restOrderPrice.setText(mData.getCostMin() + " тг");
        restShipmentPrice.setText("от " + mData.getMinDeliveryCost() + " тг");
        restShipmentTime.setText(mData.getDeliveryTime());
        // Converts the 0–100 rating to a five-point score. For example, 84 gives 84*5/100 = 4.2,
        // shown as "4.2".
        restRate.setText(String.valueOf(mData.getRating() * 5 / 100.f));
        mDeliveryCondition.setOnClickListener(this);


        determineRating();

        // An empty logo URL shows the default icon without loading anything. Otherwise Picasso
        // shows the same icon while loading and if the load fails.
        if (mData.getLogoUrl().length() == 0) {
            imageLogo.setImageDrawable(getResources().getDrawable(R.drawable.icon_norestimg));
        } else {
            Picasso.with(getMainActivity()).load(mData.getLogoUrl())
                    .placeholder(R.drawable.icon_norestimg)
                    .error(R.drawable.icon_norestimg)
                    .into(imageLogo);
        }

        initRestaurantData();

        // Called after the adapter is set, so the tabs are created from the adapter's pages.
        mRestTabLayout.setupWithViewPager(pager);

        Analitics.sendDataScreen(getActivity(), getString(R.string.screen_restaurant) + " " + mData.getTitle());

    }

    public void determineRating() {
        // Same five-point conversion as the rating text. Scores 4.0 and up are green, 3.0 up to
        // 4.0 yellow, and 0 up to 3.0 red. For example, 70 gives 3.5, which is yellow, and 58
        // gives 2.9, which is red. A negative score matches no branch and leaves the layout's
        // background.
        Float mRating = mData.getRating() * 5 / 100.f;


        if (mRating >= 4.f) {
            mRatingLayout.setBackground(getResources().getDrawable(R.drawable.rounded_green_button));
        }

        if (mRating >= 3.f && mRating < 4.f) {
            mRatingLayout.setBackground(getResources().getDrawable(R.drawable.rounded_bg_yellow));
        }

        if (mRating >= 0.f && mRating < 3.f){
            mRatingLayout.setBackground(getResources().getDrawable(R.drawable.rounded_red_button));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) throws IllegalStateException {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("REST_ITEM")) {
                // The bundle needs RestaurantItem's class loader to unparcel that custom type.
                args.setClassLoader(RestaurantItem.class.getClassLoader());
                mData = args.getParcelable("REST_ITEM");
            }
        }

    }

    public void addToFavourite(Boolean addAsFavorite) {
        // true asks the server to add the restaurant and false to remove it. The id is saved so
        // the callback can match the response.
        requestID_AddFavourite = getServiceHelper().addRestToFavourite(Integer.toString(mData.getId()), addAsFavorite);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items already in the menu, so only menu_restaurant's items show and none are
        // repeated.
        menu.clear();
        inflater.inflate(R.menu.menu_restaurant, menu);
        mFavouriteItem = menu.findItem(R.id.action_add_favorite);
        if (mFavouriteItem != null) {
            // The favourite action is shown only when a user token is stored.
            if (SharedPrefsHelper.getUserToken() != null) {
                mFavouriteItem.setVisible(true);
            } else {
                mFavouriteItem.setVisible(false);
            }

            if (mData != null && mData.getIs_favourite()) {
                mFavouriteItem.setIcon(getResources().getDrawable(R.drawable.menu_heart_fill_icon));
            } else {
                mFavouriteItem.setIcon(getResources().getDrawable(R.drawable.menu_heart_icon));
            }
            // Clicks on the item go to onMenuItemClick on this fragment.
            mFavouriteItem.setOnMenuItemClickListener(this);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Runs again after invalidateOptionsMenu and redraws the heart from the flag that
        // removeFavouriteAction has flipped.
        if (mFavouriteItem != null) {
            if (mData.getIs_favourite()) {
                mFavouriteItem.setIcon(getResources().getDrawable(R.drawable.menu_heart_fill_icon));
            } else {
                mFavouriteItem.setIcon(getResources().getDrawable(R.drawable.menu_heart_icon));
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

        // The inflated view replaces the item's icon as a busy state until a callback or
        // removeFavouriteAction clears it.
        View abprogress = inflater.inflate(R.layout.favourite_menu_action, null);

        if (abprogress != null) {
            if (mFavouriteItem != null)
                mFavouriteItem.setActionView(abprogress);
            // Sends the opposite of the current state: a favourite is removed, anything else is
            // added. The local flag is not changed until the request succeeds.
            if (mData != null) {
                if (mData.getIs_favourite())
                    addToFavourite(false);
                else
                    addToFavourite(true);
            }
        }

        // Returning false leaves the click unconsumed, so the framework's usual menu handling can
        // still run.
        return false;
    }

    public void removeFavouriteAction() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        Handler handler = new Handler();

        // After 1000 ms this clears the busy view and flips the local flag to match the server. It
        // asks for a menu rebuild only while the fragment is attached, because getActivity can be
        // null otherwise.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mFavouriteItem != null)
                    mFavouriteItem.setActionView(null);

                if (mData != null) {
                    mData.setIs_favourite(!mData.getIs_favourite());
                }

                if (isAdded()) {
                    getActivity().invalidateOptionsMenu();
                }
            }
        }, 1000);
    }


    // result codes: 0 - success, 1 - error, 2 - no internet connection
    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        if (requestId == requestID_DeliveryConditions) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // The same key is used in onClick when passing the list to the dialog.
                    mDeliveryConditionItems = resultData.getParcelableArrayList("delivery_condition_items");
                    if (mDeliveryConditionItems != null) {
                        // The icon is made visible only for a non-empty list. A null or empty list
                        // leaves its visibility as the layout set it.
                        if (mDeliveryConditionItems.size() > 0) {
                            mDeliveryCondition.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    String mError = resultData.getString("error");
                    // Only the text between the first and second colon is shown. For example,
                    // "E1:Timeout" shows "Timeout", and "a:b:c" shows "b". String.valueOf turns a
                    // null error into "null", which has no colon, so no alert appears.
                    String separated[] = String.valueOf(mError).split(":");
                    // The favourite busy view is cleared here as well, even though this branch
                    // handles delivery conditions.
                    if (mFavouriteItem != null)
                        mFavouriteItem.setActionView(null);
                    if (separated.length >= 2) {
                        showAlertMessage("Упс, произошла ошибка: " + separated[1]);
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    // Network failures are handed to the base class's checkNetworkStatus, with no
                    // alert shown here.
                    checkNetworkStatus();
                    break;
            }
        }

        if (requestId == requestID_AddFavourite) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // The flag is flipped and the icon redrawn only after the delay in
                    // removeFavouriteAction.
                    removeFavouriteAction();
                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    String mError = resultData.getString("error");
                    String separated[] = String.valueOf(mError).split(":");
                    if (mFavouriteItem != null)
                        mFavouriteItem.setActionView(null);
                    if (separated.length >= 2) {
                        showAlertMessage("Упс, произошла ошибка: " + separated[1]);
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    // Clears the busy view before the network check so the item can be tapped
                    // again.
                    if (mFavouriteItem != null)
                        mFavouriteItem.setActionView(null);
                    checkNetworkStatus();

                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_delivery_condition:
                // Opens the dialog only when the delivery-condition request returned a non-empty
                // list. Otherwise an alert says the data could not be loaded.
                if (mDeliveryConditionItems != null && mDeliveryConditionItems.size() > 0) {
                    Bundle args = new Bundle();
                    args.putParcelableArrayList("delivery_condition_items", mDeliveryConditionItems);
                    DeliveryConditionDialog dialog = new DeliveryConditionDialog();
                    dialog.setArguments(args);
                    // Sets this fragment as the target with request code 1, so the dialog can
                    // address its result back here.
                    dialog.setTargetFragment(this, 1);
                    DialogLauncher.show(getMainActivity(), dialog, DeliveryConditionDialog.TAG);
                } else {
                    showAlertMessage("Не удалось получить данные о условиях доставки в ресторане");
                }
                break;
        }
    }
}
