/*
 * Shows the food cart stored in the app's content provider, keeps its dish total, delivery price
 * and minimum-order state in sync, and starts checkout. A cursor loader feeds onLoadFinished,
 * which rebuilds the shared item list, drops alcohol rows outside the allowed time and sends a
 * delivery-price request built from the rows. Service replies come back through onServiceCallback
 * and are matched against the stored request ids for voucher checks, delivery price and restaurant
 * info. The submit button needs restaurant info in the field item before checkMinCost can build an
 * OrderingItem and open ordering or authorization.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.AuthorizationActivity;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity;
import kz.ixtario.chocofoodapp.presentation.history.HistoryActivity;
import kz.ixtario.chocofoodapp.activities.OrderingActivity;
import kz.ixtario.chocofoodapp.activities.VouchersActivity;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.CartItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.data.MenuItemDescription;
import kz.ixtario.chocofoodapp.data.OrderingItem;
import kz.ixtario.chocofoodapp.data.RestaurantItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.ClearCartDialog;
import kz.ixtario.chocofoodapp.dialog.MinCostWarnDialog;
import kz.ixtario.chocofoodapp.dialog.WarningAddressDialog;
import kz.ixtario.chocofoodapp.helpers.Analitics;
import kz.ixtario.chocofoodapp.helpers.AnimationHelper;
import kz.ixtario.chocofoodapp.interfaces.IMyClickListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as loader callback for the cart cursor, as row click listener for its own adapter, and as
 * the handler for buttons, the voucher field's IME action and pull-to-refresh.
 */
public class CartFragment extends AdvancedFragment
        implements LoaderManager.LoaderCallbacks<Cursor>, IMyClickListener, View.OnClickListener, TextView.OnEditorActionListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built once in onCreateView over the same ArrayList as mDataList, so clearing or filling that
     * list in the fragment changes what the adapter shows.
     */
    private CartAdapter mAdapter;
    /**
     * Rebuilt on each onLoadFinished from the cart cursor; alcohol rows removed for the time
     * window are not added, so its size can be below the cursor's row count.
     */
    private ArrayList<CartItem> mDataList;

    private RecyclerView mRListView;
    private SwipeRefreshLayout mCartSwiper;

    private TextViewRobotoMedium itemHeader;
    private TextView itemText;
    private TextView itemTextMinCost;
    private Button btnSubmit;
    private TextView mTotalSum;
    private Button mActivateVoucherButton;
    private Button mUnathorizedButton;
    private TextView mOrderMinSumValue;
    private LinearLayout mMinSumErrorLayout;
    private LinearLayout mTotalSumLayout;
    private EditText mVoucherField;
    private LinearLayout mCartAlcoAlertLayout;
    private LinearLayout mMinDeliveryCostlayout;
    private LinearLayout mMinCostLayout;

    private RelativeLayout mEmptyCartScreen;
    private RelativeLayout mCartContentView;
    private LinearLayout mCartFragmentLayout;

    /**
     * Set only when the server reports a code of the voucher kind; createOrderingObject then
     * attaches mCurrentVoucher to the order.
     */
    private Boolean mVoucherActivated = false;
    /**
     * Set to true when onLoadFinished removes an alcohol row; nothing here sets it back, so the
     * alert stays visible for the life of this fragment instance.
     */
    private Boolean mFlagWasAlcohol = false;

    /**
     * Text of the voucher field when activateVoucher last ran; it is also the extra passed to the
     * voucher screen.
     */
    private String mCurrentVoucher;

    /**
     * Delivery price from the last successful measure reply; 0 until the first reply arrives.
     */
    private int mDeliveryPrice;
    /**
     * Dish total, written by setupBottomCart from the fragment's calculateTotalSum and sent as the
     * order's dishes price.
     */
    private int mDishesPrice;
    /**
     * -1 means the restaurant's minimum is not known yet; setupBottomCart then hides the whole
     * minimum-cost block.
     */
    private int minimumCost = -1;
    /**
     * Slug of the last cart row read in onLoadFinished, used as the restaurant for delivery-price
     * requests.
     */
    private String mRestaurantSlug = "";

    /**
     * Ids returned by the service helper for the three kinds of request; onServiceCallback
     * compares incoming ids with these to pick a branch, and -1 means none has been sent yet.
     */
    private int requestID_minCost = -1;
    private int requestID_measurePrice = -1;
    private int requestID_verifyVoucher = -1;

    /**
     * JSON array of order rows (food id, count, additional and supplement ids, modification id)
     * from the last load, sent with every delivery-price request.
     */
    private JSONArray mAdditionalsArray;
    /**
     * Restaurant info from the last restaurant-info reply; onResume clears it, and it must be
     * non-null before checkMinCost or createOrderingObject can run.
     */
    private RestaurantItem item;
    private OrderingItem orderingItem;

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    /**
     * Handles clicks forwarded from cart rows; the view's tag holds the adapter position set in
     * onBindViewHolder.
     */
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_plus:

                // The price request goes out before the count is written, so it carries the rows
                // as they were at the last load, not the new count.
                requestID_measurePrice =
                        getServiceHelper().measureDeliveryPrice(
                                mRestaurantSlug,
                                SharedPrefsHelper.getAddressLong(),
                                SharedPrefsHelper.getAddressLat(),
                                mAdditionalsArray);

                // Checks the tag against the list size so that a tapped row from a list that has
                // since shrunk does not index past the end; from a count of 1 the minus branch
                // writes 0.
                if ((int) view.getTag() < mDataList.size())
                    MyContentProviderHelper.updateCartItemCount(mDataList.get((int) view.getTag()).getId(), mDataList.get((int) view.getTag()).getSelectedCount() + 1);

                break;

            case R.id.btn_minus:
                requestID_measurePrice =
                        getServiceHelper().measureDeliveryPrice(
                                mRestaurantSlug,
                                SharedPrefsHelper.getAddressLong(),
                                SharedPrefsHelper.getAddressLat(),
                                mAdditionalsArray);

                if ((int) view.getTag() < mDataList.size())
                    MyContentProviderHelper.updateCartItemCount(mDataList.get((int) view.getTag()).getId(), mDataList.get((int) view.getTag()).getSelectedCount() - 1);

                break;

            // Same checkout path as the submit button in onClick, but without the spinner or the
            // disabling of the button.
            case R.id.btn_yes:
                if (checkNetworkStatus()) {

                    if (MyContentProviderHelper.getCartItemsCount() > 0) {

                        if (item == null) {
                            requestID_minCost = getServiceHelper().getRestaurantInfoAction(MyContentProviderHelper.getRestSlugFromCart());
                        } else {
                            checkMinCost();
                        }


                    }
                }

                break;
        }
    }

    /**
     * Needs item to be non-null, since every row reads restaurant fields from it; with an empty
     * list only the prices, voucher and person settings get set.
     */
    private OrderingItem createOrderingObject() {
        orderingItem = new OrderingItem();
        List<OrderingItem.OrderItem> orderItemList = new ArrayList<>();

        // The restaurant fields are written again on each pass with the same values; the slug
        // comes from each cart row, so the last row's slug is the one kept.
        for (int i = 0; i < mDataList.size(); i++) {
            CartItem cartItem = mDataList.get(i);
            orderingItem.setRestaurantId(item.getId());
            orderingItem.setRestaurantSlug(cartItem.getRestSlug());
            orderingItem.setIs_delivery_payable(item.getIs_delivery_payable());
            orderingItem.setCashless(item.getCashless());
            orderingItem.setIs_deferred(item.getAllow_deferred());

            OrderingItem.OrderItem orderItem = new OrderingItem.OrderItem();
            orderItem.setFoodId(cartItem.getIdDish());
            orderItem.setCount(cartItem.getSelectedCount());
            // A modification id of 0 means the row has none, so the field is left unset.
            if (cartItem.getModificationId() != 0) {
                orderItem.setModificationId(cartItem.getModificationId());
            }

            // The full additionals and a parallel list of their ids are both attached; rows
            // without additionals get neither.
            if (cartItem.getAdditionalsArrayList() != null && !cartItem.getAdditionalsArrayList().isEmpty()) {
                List<Integer> listAdditionalId = new ArrayList<>();
                for (int j = 0; j < cartItem.getAdditionalsArrayList().size(); j++) {
                    int idAdditional = cartItem.getAdditionalsArrayList().get(j).getId();
                    listAdditionalId.add(idAdditional);
                }
                orderItem.setAdditionals(cartItem.getAdditionalsArrayList());
                orderItem.setListAdditionalId(listAdditionalId);
            }

            orderItemList.add(orderItem);
        }

        if (mVoucherActivated) {
            orderingItem.setVaucher(mCurrentVoucher);
        }

        orderingItem.setOrderItemsList(orderItemList);
        orderingItem.setDelivery_price(Integer.toString(mDeliveryPrice));
        orderingItem.setDishes_price(Integer.toString(mDishesPrice));
        // The order total uses the adapter's sum, while mDishesPrice comes from the fragment's own
        // calculateTotalSum.
        orderingItem.setTotalSum(mAdapter.calculateTotalSum());
        orderingItem.setDefaultPersonAmount(item.getDefaultPersonAmount());
        orderingItem.setPersonRequered(item.getPersonRequered());

        return orderingItem;
    }

    /**
     * Called once restaurant info is present; it either warns about the minimum order or hands an
     * OrderingItem to the next screen.
     */
    private void checkMinCost() {

        // Example: a minimum of 2000 and a cart of 1500 shows the warning dialog and re-enables
        // the button without going on.
        if (mAdapter.calculateTotalSum() < item.getCostMin()) {
            mCartSwiper.setRefreshing(false);
            btnSubmit.setEnabled(true);
            DialogLauncher.show(getMainActivity(), new MinCostWarnDialog(), "MinCostWarnDialog");
        } else {
            if (checkNetworkStatus()) {

                // The three conditions split on the two tokens, so for a given pair of values
                // exactly one branch runs: a user token or a guest token opens ordering, and no
                // token opens authorization with the order attached.
                if (SharedPrefsHelper.getUserToken() != null) {
                    mCartSwiper.setRefreshing(false);
                    enableSubmitButton();
                    Intent intent = OrderingActivity.newIntent(getMainActivity(), createOrderingObject());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
                }

                if (SharedPrefsHelper.getUserToken() == null && SharedPrefsHelper.getUnathorizedToken() != null) {
                    mCartSwiper.setRefreshing(false);
                    enableSubmitButton();
                    Intent intent = OrderingActivity.newIntent(getMainActivity(), createOrderingObject());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
                }

                if (SharedPrefsHelper.getUnathorizedToken() == null && SharedPrefsHelper.getUserToken() == null) {
                    mCartSwiper.setRefreshing(false);
                    enableSubmitButton();
                    Intent intent = new Intent(getActivity(), AuthorizationActivity.class);
                    // The boolean extra and the order extra together tell the authorization screen
                    // that it was opened from the cart and which order to go on with.
                    intent.putExtra("kz.ixtario.chocofoodapp.activities.extra_cart_data", true);
                    intent.putExtra("kz.ixtario.chocofoodapp.activities.extra_cart_data_order", createOrderingObject());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
                }
            } else {
                // With no network the spinner and button are reset so the user can try again.
                enableSubmitButton();
                mCartSwiper.setRefreshing(false);
            }
        }
    }

    /**
     * Hides both the content and the empty screen; onLoadFinished picks which one to show again.
     */
    @Override
    public void onPause() {
        super.onPause();
        AnimationHelper.animationGone(mCartContentView);
        AnimationHelper.animationGone(mEmptyCartScreen);
    }

    /**
     * Every reply stops the refresh spinner first, then is matched by request id; the three checks
     * are independent ifs, so an id matching more than one stored value would run each branch.
     */
    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        mCartSwiper.setRefreshing(false);

        if (requestId == requestID_verifyVoucher) {

            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {

                // parseVerified tells which kind of code was entered: "voucher" is kept for the
                // order, and "promo-code" needs a signed-in user with a first name and goes
                // through the voucher screen.
                if (JSONParser.parseVerified(resultData).equals("voucher")) {
                    mVoucherActivated = true;
                    WarningAddressDialog successDialog = WarningAddressDialog.newInstance("Введенный промокод будет активирован при оформлени заказа");
                    DialogLauncher.show(getMainActivity(), successDialog, "WarningAddressDialog");
                }
                if (JSONParser.parseVerified(resultData).equals("promo-code")) {

                    if (SharedPrefsHelper.getUserToken() != null && SharedPrefsHelper.getUserFirstName() != null) {

                        Intent intent = new Intent(getActivity(), VouchersActivity.class);
                        intent.putExtra("voucher", mCurrentVoucher);
                        // The reply arrives in onActivityResult under request code 994.
                        startActivityForResult(intent, 994);

                    } else {
                        WarningAddressDialog successDialog = WarningAddressDialog.newInstance("Только авторизованные пользователя могут применять промокоды");
                        DialogLauncher.show(getMainActivity(), successDialog, "WarningAddressDialog");
                    }
                }
            }

            // On failure the server's error message is shown as is in the warning dialog.
            if (resultCode == MyServiceBaseCommand.RESPONSE_FAILURE) {

                WarningAddressDialog successDialog = WarningAddressDialog.newInstance(JSONParser.parseError(resultData));
                DialogLauncher.show(getMainActivity(), successDialog, "WarningAddressDialog");
            }

            if (resultCode == MyServiceBaseCommand.RESPONSE_NETWORK_ERROR)
                checkNetworkStatus();

            // Runs for any result code of the voucher request, so the bottom panel and rows are
            // redrawn even after a failure.
            setupBottomCart();
            mAdapter.notifyDataSetChanged();
        }

        if (requestId == requestID_measurePrice) {

            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {

                // The reply holds the cost as a string; a missing or non-numeric value makes
                // parseInt throw.
                mDeliveryPrice = Integer.parseInt(resultData.getString("delivery_cost"));

                // setupBottomCart right after this rewrites both texts with the currency suffix.
                if (mTotalSum != null)
                    mTotalSum.setText(Integer.toString(mDeliveryPrice + mDishesPrice));

                if (itemText != null)
                    itemText.setText(Integer.toString(mDeliveryPrice));

                mAdapter.notifyDataSetChanged();

                setupBottomCart();
            }
        }

        // Does not look at the result code; it only takes the restaurant if the bundle holds one,
        // and does not go on to checkMinCost, so a further press of submit is what continues
        // checkout.
        if (requestId == requestID_minCost) {
            enableSubmitButton();
            // The class loader has to be set on the bundle before getParcelable can rebuild a
            // RestaurantItem from it.
            resultData.setClassLoader(RestaurantItem.class.getClassLoader());
            // A null restaurant leaves minimumCost and the adapter unchanged.
            item = resultData.getParcelable("RESTAURANT_ITEM");
            if (item != null) {
                minimumCost = item.getCostMin();
                mAdapter.setMinCost(minimumCost);
            }
        }
    }

    /**
     * The loader with id 2 lives in the activity's loader manager, so it is destroyed here to stop
     * it from outliving this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getSupportLoaderManager().destroyLoader(2);
    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(true);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.l_fr_cart;
    }

    @Override
    protected void customizeActionBar() {
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_view);
        toolbar.setTitle(getResources().getString(R.string.fragment_cart_title));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The back arrow is tinted with the app's main red before it is set on the toolbar.
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color_main_red));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public String getFragmentTag() {
        return CartFragment.class.getName();
    }

    /**
     * Only one cart fragment may be on the stack at a time.
     */
    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle args) {

    }

    /**
     * Sets up the list, bottom panel and listeners, then starts the cart loader whose first result
     * arrives in onLoadFinished.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Analitics.sendDataScreen(getActivity(), getString(R.string.screen_cart));

        // The list has to exist before the adapter is built over it, and initBottomCart has to run
        // before any setupBottomCart call.
        mDataList = new ArrayList<>();
        initBottomCart();

        mCartSwiper = rootView.findViewById(R.id.swipe_updater);
        mCartContentView = rootView.findViewById(R.id.content_cart_view);
        mEmptyCartScreen = rootView.findViewById(R.id.empty_cart);
        mRListView = rootView.findViewById(R.id.content_view);
        mCartFragmentLayout = rootView.findViewById(R.id.cart_layout);
        mUnathorizedButton = rootView.findViewById(R.id.btn_history_unathorized);

        Button btnMenu = rootView.findViewById(R.id.btn_menu);

        mAdapter = new CartAdapter(mDataList, this, getMainActivity());

        mRListView.setHasFixedSize(true);

        mRListView.setLayoutManager(new LinearLayoutManager(getMainActivity(), LinearLayoutManager.VERTICAL, false));
        mRListView.setAdapter(mAdapter);

        btnMenu.setOnClickListener(this);
        mCartSwiper.setOnRefreshListener(this);
        mUnathorizedButton.setOnClickListener(this);

        // The guest order-history button is shown only when there is no signed-in user.
        if (SharedPrefsHelper.getUserToken() != null)
            AnimationHelper.animationGone(mUnathorizedButton);

        if (SharedPrefsHelper.getUserToken() == null)
            AnimationHelper.animationVisible(mUnathorizedButton);

        showContent(true);
        // The spinner runs until onLoadFinished or a service reply stops it.
        mCartSwiper.setRefreshing(true);
        // Loader id 2 is shared with onRefresh and onDestroy; calling initLoader again with the
        // same id reuses the existing loader.
        getActivity().getSupportLoaderManager().initLoader(2, null, this);

        return rootView;
    }

    /**
     * Looks up the bottom-panel views and wires the submit, voucher button and voucher field;
     * onRefresh calls it again, which looks up the same views and sets the listeners again.
     */
    public void initBottomCart() {
        mMinDeliveryCostlayout = (LinearLayout) rootView.findViewById(R.id.min_delivery_cost_layout);
        mCartAlcoAlertLayout = (LinearLayout) rootView.findViewById(R.id.alco_alert_layout);
        mMinCostLayout = (LinearLayout) rootView.findViewById(R.id.min_cost_layout);
        itemHeader = (TextViewRobotoMedium) rootView.findViewById(R.id.item_header);
        mTotalSum = (TextView) rootView.findViewById(R.id.total_sum_text);
        itemText = (TextView) rootView.findViewById(R.id.item_delivery_value);
        itemTextMinCost = (TextView) rootView.findViewById(R.id.item_text2);
        btnSubmit = (Button) rootView.findViewById(R.id.btn_yes);
        mActivateVoucherButton = (Button) rootView.findViewById(R.id.acivate_promo_action);
        mOrderMinSumValue = rootView.findViewById(R.id.order_min_sum_value);
        mMinSumErrorLayout = rootView.findViewById(R.id.min_sum_error_layout);
        mTotalSumLayout = rootView.findViewById(R.id.order_total_sum_layout);
        mVoucherField = rootView.findViewById(R.id.voucher_enter_field);
        mVoucherField.setOnEditorActionListener(this);

        btnSubmit.setOnClickListener(this);
        mActivateVoucherButton.setOnClickListener(this);
    }

    /**
     * The white style pairs with setupBottomCart's below-minimum style; this one also disables the
     * button.
     */
    public void disableSubmitButton() {
        btnSubmit.setEnabled(false);
        btnSubmit.setTextColor(getResources().getColor(R.color.choco_color9));
        btnSubmit.setBackground(getResources().getDrawable(R.drawable.rounded_white_button));
    }

    /**
     * Restores the green style and turns clicks back on.
     */
    public void enableSubmitButton() {
        btnSubmit.setEnabled(true);
        btnSubmit.setTextColor(getResources().getColor(R.color.choco_color2));
        btnSubmit.setBackground(getResources().getDrawable(R.drawable.rounded_green_button));

    }

    /**
     * Redraws the bottom panel from the current list, mDeliveryPrice and minimumCost; only the
     * button's colours change here, not whether it is enabled.
     */
    public void setupBottomCart() {
        itemHeader.setText(calculateTotalSum() + " тг");

        // Stored for the delivery-price text and for the order's dishes price in
        // createOrderingObject.
        mDishesPrice = calculateTotalSum();

        mCartAlcoAlertLayout.setVisibility(mFlagWasAlcohol ? View.VISIBLE : View.GONE);

        if (itemText != null) {
            final int totalSum = calculateTotalSum() + mDeliveryPrice;
            itemText.setText(Integer.toString(mDeliveryPrice) + " тг");
            mTotalSum.setText(Integer.toString(totalSum) + " тг");
        }

        // Until restaurant info arrives the minimum-cost block stays hidden and the total rows are
        // left as they are.
        if (minimumCost == -1) {
            AnimationHelper.animationGone(mMinCostLayout);

        } else {

            // Example: a minimum of 2000 and dishes of 1500 hides the delivery and total rows and
            // shows "500 тг" still needed, with the button in the white style.
            if (mDishesPrice < minimumCost) {
                AnimationHelper.animationGone(mMinDeliveryCostlayout);
                AnimationHelper.animationGone(mTotalSumLayout);
                AnimationHelper.animationVisible(mMinSumErrorLayout);
                AnimationHelper.animationVisible(mMinCostLayout);

                mOrderMinSumValue.setText(Integer.toString(minimumCost - mDishesPrice) + " тг");

                btnSubmit.setTextColor(getResources().getColor(R.color.choco_color9));
                btnSubmit.setBackground(getResources().getDrawable(R.drawable.rounded_white_button));

            } else {
                AnimationHelper.animationGone(mMinSumErrorLayout);
                AnimationHelper.animationGone(mMinCostLayout);
                AnimationHelper.animationVisible(mTotalSumLayout);
                AnimationHelper.animationVisible(mMinDeliveryCostlayout);

                btnSubmit.setTextColor(getResources().getColor(R.color.choco_color2));
                btnSubmit.setBackground(getResources().getDrawable(R.drawable.rounded_green_button));
            }

            // The minimum itself is shown in both the below and above cases.
            itemTextMinCost.setText(minimumCost + " тг");
        }
    }

    /**
     * Dish total for the bottom panel, using -1 as the "none" marker where the adapter's version
     * uses 0.
     */
    public int calculateTotalSum() {
        int sum = 0;

        for (int i = 0; i < mDataList.size(); i++) {

            // Both start at -1; a row's modification price is used only if it is non-zero or the
            // row has a modification title.
            int additionalPrice = -1;
            int modificationPrice = -1;

            CartItem item = mDataList.get(i);

            // A titled modification priced 0 gives modificationPrice 0, not -1, so that row goes
            // through the first branch and adds only its additionals times the count.
            if (item.getModificationPrice() != 0 || (item.getModificationTitle() != null && item.getModificationTitle().length() > 0))
                modificationPrice = item.getModificationPrice();

            // Each additional adds count times its price string parsed as an integer; a
            // non-numeric price throws here.
            if (item.getAdditionalsArrayList() != null && !item.getAdditionalsArrayList().isEmpty()) {
                for (int j = 0; j < item.getAdditionalsArrayList().size(); j++) {
                    int intValue = Integer.valueOf(item.getAdditionalsArrayList().get(j).getPrice());
                    additionalPrice += item.getAdditionalsArrayList().get(j).getCount() * intValue;
                }
            }

            // The increment cancels the starting -1, so additionalPrice ends as the true weighted
            // sum and is 0 for a row with none, never -1 for non-negative prices.
            additionalPrice++;

            // Example: modification 500, two additionals at 100 each and a count of 3 give (200 +
            // 500) × 3 = 2100.
            if (modificationPrice != -1 && additionalPrice != -1) {
                sum += (additionalPrice + modificationPrice) * item.getSelectedCount();

            } else {

                // No modification: discounted price plus additionals times count; with no
                // additionals this is just the discounted price times count, since additionalPrice
                // is 0.
                if (modificationPrice == -1 && additionalPrice != -1)
                    sum += (item.getDisc_price() + additionalPrice) * item.getSelectedCount();

                if (additionalPrice == -1 && modificationPrice != -1)
                    sum += (item.getSelectedCount() * modificationPrice);

                if (modificationPrice == -1 && additionalPrice == -1)
                    sum += item.getDisc_price() * item.getSelectedCount();
            }
        }

        // ceil of an int sum gives the same value back.
        return (int) Math.ceil(sum);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each return to the screen clears item and fetches restaurant info again, so checkout never
     * uses a minimum from an earlier visit.
     */
    @Override
    public void onResume() {
        super.onResume();

        item = null;
        mCartSwiper.setRefreshing(true);

        if (checkNetworkStatus()) {

            // With an empty cart there is nothing to look up, so the spinner is stopped here.
            if (MyContentProviderHelper.getCartItemsCount() > 0)
                requestID_minCost = getServiceHelper().getRestaurantInfoAction(MyContentProviderHelper.getRestSlugFromCart());
            else mCartSwiper.setRefreshing(false);

            if (SharedPrefsHelper.getUserToken() != null)
                getServiceHelper().getUserProfileAction();
        }
    }

    /**
     * Loads every row of the cart table with no filter or sort order.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(getMainActivity(), MyContentProvider.CartContract.CONTENT_URI, null, null, null, null);
    }


    /**
     * Rebuilds the list from the cart cursor, one query per row for its additionals, then asks for
     * delivery price and redraws the panel.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        // The list is cleared before the row loop, and the adapter is only told of the change at
        // the end.
        mDataList.clear();
        mCartSwiper.setRefreshing(false);
        JSONArray mItemsArray = new JSONArray();

        // With no rows the loop is skipped, so mAdditionalsArray and mRestaurantSlug keep the
        // values from the previous load and the price request below reuses them.
        if (data.getCount() == 0) {
            AnimationHelper.animationGone(mCartContentView);
            AnimationHelper.animationVisible(mEmptyCartScreen);
        } else {
            AnimationHelper.animationGone(mEmptyCartScreen);
            AnimationHelper.animationVisible(mCartContentView);


            // Column indexes are looked up once per cursor and used for every row.
            int idCol = data.getColumnIndex("_id");
            int idDishCol = data.getColumnIndex("foodtype_id");
            int countCol = data.getColumnIndex("count");
            int titleCol = data.getColumnIndex("title");
            int descrCol = data.getColumnIndex("descr");
            int priceCol = data.getColumnIndex("price");
            int disc_priceCol = data.getColumnIndex("disc_price");
            int restslugCol = data.getColumnIndex("rest_slug");
            int modificationIdCol = data.getColumnIndex("modification");
            int modificationTitleCol = data.getColumnIndex("modification_title");
            int modificationPriceCol = data.getColumnIndex("modification_price");
            int isalcoholCol = data.getColumnIndex("is_alcohol");

            if (data.moveToFirst()) {
                do {

                    int id = data.getInt(idCol);
                    String title = data.getString(titleCol);
                    int idDish = data.getInt(idDishCol);
                    int count = data.getInt(countCol);
                    String resultSlug = data.getString(restslugCol);
                    int price = data.getInt(priceCol);
                    int discoutnPrice = data.getInt(disc_priceCol);
                    String description = data.getString(descrCol);
                    int modificationId = data.getInt(modificationIdCol);
                    String modificationTitle = data.getString(modificationTitleCol);
                    int modificationPrice = data.getInt(modificationPriceCol);
                    int isAlcohol = data.getInt(isalcoholCol);

                    CartItem cartItem = new CartItem();
                    cartItem.setId(id);
                    cartItem.setTitle(title);
                    cartItem.setIdDish(idDish);
                    cartItem.setSelectedCount(count);
                    cartItem.setRestSlug(resultSlug);
                    cartItem.setPrice(price);
                    cartItem.setDisc_price(discoutnPrice);
                    cartItem.setDescription(description);
                    cartItem.setModificationId(modificationId);
                    cartItem.setModificationTitle(modificationTitle);
                    cartItem.setModificationPrice(modificationPrice);
                    cartItem.setIs_alcohol(isAlcohol);

                    JSONObject mOrderItemJSON = new JSONObject();
                    String mRestSlug = cartItem.getRestSlug();
                    JSONArray mOrderItemAdditionalsID = new JSONArray();
                    JSONArray mOrderItemSupplementsID = new JSONArray();

                    // The additionals for each cart row are read by its cart id from a separate
                    // table, and each such cursor is closed after its rows are read.
                    Cursor cursorAdditional = AppController.getInstance().getContentResolver().query(MyContentProvider.CartAdditionalIngredientContract.CONTENT_URI,
                            null,
                            "cart_id = ?",
                            new String[]{String.valueOf(id)},
                            null);

                    if (cursorAdditional.getCount() != 0) {

                        ArrayList<MenuItemDescription.Additionals> additionalsArrayList = new ArrayList<>();

                        while (cursorAdditional.moveToNext()) {

                            MenuItemDescription.Additionals additionals = new MenuItemDescription.Additionals();

                            int idAdditional = cursorAdditional.getInt(cursorAdditional.getColumnIndex("additional_id"));
                            String titleAdditional = cursorAdditional.getString(cursorAdditional.getColumnIndex("additional_title"));
                            int priceAdditional = cursorAdditional.getInt(cursorAdditional.getColumnIndex("additional_price"));
                            int countAdditional = cursorAdditional.getInt(cursorAdditional.getColumnIndex("count"));
                            int isSupplement = cursorAdditional.getInt(cursorAdditional.getColumnIndex("is_supplement"));

                            // Rows with is_supplement 0 go into the additionals ids, all others
                            // into supplements; both lists go to the server.
                            if (isSupplement == 0) {
                                mOrderItemAdditionalsID.put(idAdditional);
                            } else mOrderItemSupplementsID.put(idAdditional);

                            additionals.setId(idAdditional);
                            additionals.setTitle(titleAdditional);
                            additionals.setPrice(String.valueOf(priceAdditional));
                            additionals.setCount(countAdditional);
                            additionals.setIs_supplement(isSupplement);

                            additionalsArrayList.add(additionals);
                            // Set on every pass with the same list object, so the row ends up
                            // holding all of its additionals.
                            cartItem.setAdditionalsArrayList(additionalsArrayList);

                        }
                    }

                    cursorAdditional.close();

                    // put on a JSONObject only throws for invalid values such as non-finite
                    // numbers, so the exception is logged and the partly filled object is still
                    // used.
                    try {
                        mOrderItemJSON.put("food_id", idDish);
                        mOrderItemJSON.put("count", count);
                        mOrderItemJSON.put("additionals", mOrderItemAdditionalsID);
                        mOrderItemJSON.put("supplements", mOrderItemSupplementsID);
                        mOrderItemJSON.put("modification_id", modificationId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // An alcohol row is kept only while isTimeBetweenTwoTime says yes; otherwise
                    // its count is written as 0, the alert flag is set, and it is left out of both
                    // the list and the price JSON.
                    if (isAlcohol == 1) {
                        if (MyContentProviderHelper.isTimeBetweenTwoTime()) {
                            mItemsArray.put(mOrderItemJSON);
                            mDataList.add(cartItem);
                        } else {
                            mFlagWasAlcohol = true;
                            MyContentProviderHelper.updateCartItemCount(id, 0);
                        }
                    } else {
                        mItemsArray.put(mOrderItemJSON);
                        mDataList.add(cartItem);
                    }

                    // Both fields are updated on every row, so after the loop they hold the full
                    // array and the last row's slug.
                    mAdditionalsArray = mItemsArray;
                    mRestaurantSlug = mRestSlug;

                } while (data.moveToNext());
            }
        }
        // The saved count and the badge use the filtered list size, so removed alcohol rows are
        // not counted.
        SharedPrefsHelper.saveCartCount(mDataList.size());
        getMainActivity().setBadgeAnimation(mDataList.size());

        // Sent after every load, empty or not, using the slug and JSON array as they stand after
        // the loop.
        requestID_measurePrice =
                getServiceHelper().measureDeliveryPrice(
                        mRestaurantSlug,
                        SharedPrefsHelper.getAddressLong(),
                        SharedPrefsHelper.getAddressLat(),
                        mAdditionalsArray);

        setupBottomCart();

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Sets the label and handler of the clear-cart item if the menu has one.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menu != null) {
            MenuItem clearItem = menu.findItem(R.id.action_clear_cart);

            if (clearItem != null) {
                clearItem.setTitle("Очистить");
                clearItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // With items in the cart a confirmation dialog opens, with this fragment
                        // as its target under request 991; with none a toast says the cart is
                        // empty.
                        if (mDataList.size() > 0) {
                            ClearCartDialog clearCartDialog = new ClearCartDialog();
                            clearCartDialog.setTargetFragment(CartFragment.this, 991);
                            DialogLauncher.show(getMainActivity(), clearCartDialog, "ClearCartDialog");
                        } else {
                            Toast.makeText(getContext(), "Корзина пуста.", Toast.LENGTH_SHORT).show();
                        }
                        // Returning false leaves the click unconsumed, so the menu system goes on
                        // with its usual handling.
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Result code 1 counts as confirmation for both request 991 (clear cart) and request 994
     * (voucher screen).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1 && requestCode == 991) {
            MyContentProviderHelper.clearCart();
            // The provider is cleared, then the views, the shared list and the bottom panel are
            // reset without waiting for the loader.
            mRListView.removeAllViews();
            mDataList.clear();
            setupBottomCart();
            mAdapter.notifyDataSetChanged();
        }

        // A confirmation from the voucher screen only shows a success message when the result
        // intent carries the voucher extra.
        if (resultCode == 1 && requestCode == 994) {
            if (data.getStringExtra("voucher") != null) {
                WarningAddressDialog successDialog = WarningAddressDialog.newInstance("Вы успешно активировали промокод, он будет передан вместе с заказом");
                DialogLauncher.show(getMainActivity(), successDialog, "WarningAddressDialog");
            }
        }
    }

    /**
     * Handles the fragment's own buttons: menu, guest history, submit and voucher activation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_menu:
                getMainActivity().openNewIntent(FoodActivity.class);
                break;

            case R.id.btn_history_unathorized:

                // Guest order history needs the guest token; without one a warning dialog is
                // shown.
                if (SharedPrefsHelper.getUnathorizedToken() != null) {
                    Intent historyIntent = new Intent(getActivity(), HistoryActivity.class);
                    startActivity(historyIntent);
                    getMainActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
                } else {
                    WarningAddressDialog successDialog = WarningAddressDialog.newInstance("Не удалось получить список заказов, проверьте свое интернет соединение");
                    DialogLauncher.show(getMainActivity(), successDialog, "WarningAddressDialog");
                }
                break;

            // The button is disabled and the spinner started before any request, and each later
            // branch of checkMinCost or the restaurant-info reply enables it again.
            case R.id.btn_yes:
                if (checkNetworkStatus()) {
                    if (MyContentProviderHelper.getCartItemsCount() > 0) {
                        // Without restaurant info this press only fetches it; checkout proceeds on
                        // the next press after the reply is in.
                        if (item == null) {
                            mCartSwiper.setRefreshing(true);
                            disableSubmitButton();
                            requestID_minCost = getServiceHelper().getRestaurantInfoAction(MyContentProviderHelper.getRestSlugFromCart());
                        } else {
                            mCartSwiper.setRefreshing(true);
                            disableSubmitButton();
                            checkMinCost();
                        }
                    }
                }

                break;

            case R.id.acivate_promo_action:
                activateVoucher();
                break;
        }
    }

    /**
     * The keyboard's Done action activates the entered code just like the activate button.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activateVoucher();
        }
        // Returning false leaves the event to the default handling of the field.
        return false;
    }

    /**
     * Sends the field's text as it is, even when empty; the reply comes back under
     * requestID_verifyVoucher.
     */
    public void activateVoucher() {
        mCurrentVoucher = mVoucherField.getText().toString();
        requestID_verifyVoucher = getServiceHelper().checkVoucherVerified(mCurrentVoucher);
    }

    /**
     * Clears the list and views, wires the bottom panel again, and calls initLoader with the same
     * id, which reuses the existing loader rather than making a new one.
     */
    @Override
    public void onRefresh() {
        mRListView.removeAllViews();
        mDataList.clear();
        initBottomCart();
        mAdapter.notifyDataSetChanged();
        getActivity().getSupportLoaderManager().initLoader(2, null, this);
    }

    /**
     * Draws one row per cart item with its modification and additionals in colour, its line price
     * and a struck-through full price, and forwards plus/minus clicks to the fragment.
     */
    private class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The same list object as the fragment's mDataList, so it reflects the fragment's changes
         * once notified.
         */
        private ArrayList<CartItem> mDataList;
        private IMyClickListener mListener;
        private Context mContext;
        /**
         * Holds the restaurant minimum passed in by setMinCost; -1 until then.
         */
        int minCost = -1;


        public CartAdapter(ArrayList<CartItem> dataList, IMyClickListener listener, Context context) {
            mDataList = dataList;
            mListener = listener;
            mContext = context;
        }

        /**
         * Every row uses the same layout, whatever the view type.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.l_item_cart1, viewGroup, false);
                return new ViewHolder1(v);
        }

        /**
         * Gives the cart row id as the item id, or -1 for a position past the end.
         */
        @Override
        public long getItemId(int position) {
            return position < mDataList.size() ? mDataList.get(position).getId() : -1;
        }

        /**
         * Builds the title and works out the line price from the row's modification and
         * additionals, using 0 as "none".
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // 0 means "none"; a modification price is taken only when the row has a modification
            // title.
            int modificationPrice = 0;
            int additionalPrice = 0;
            ViewHolder1 vh1 = (ViewHolder1) holder;
            CartItem item = mDataList.get(position);

            // Заголовок с выделенными строками модификации и добавок
            SpannableStringBuilder builder = new SpannableStringBuilder();

            String modificationTitleString = "";
            String additionalsTitleString = "";

            builder.append(item.getTitle());

            // The modification and additionals lines are each indented with a newline and a plus
            // and coloured; when absent, an empty span is added.
            if (item.getModificationTitle() != null && item.getModificationTitle().length() > 0) {
                modificationTitleString = "\n     +" + item.getModificationTitle();
                modificationPrice = item.getModificationPrice();
            }

            SpannableString modificationSpannable = new SpannableString(modificationTitleString);
            modificationSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_rating_bar_activated)), 0, modificationSpannable.length(), 0);
            builder.append(modificationSpannable);

            // Each additional adds "title Nx" to the title and count times its parsed price to the
            // row's extra.
            if (item.getAdditionalsArrayList() != null && item.getAdditionalsArrayList().size() > 0) {
                for (int i = 0; i < item.getAdditionalsArrayList().size(); i++) {
                    MenuItemDescription.Additionals additionals = item.getAdditionalsArrayList().get(i);
                    additionalsTitleString += "\n     +" + additionals.getTitle() + " " + additionals.getCount() + "x";
                    additionalPrice += (Integer.valueOf(additionals.getPrice()) * additionals.getCount());
                }
            }

            SpannableString additionalsSpannable = new SpannableString(additionalsTitleString);
            additionalsSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_rating_bar_activated)), 0, additionalsSpannable.length(), 0);
            builder.append(additionalsSpannable);

            vh1.itemHeader.setText(builder, TextView.BufferType.SPANNABLE);

            // Example: modification 500, additionals 200 and a count of 2 show 1400; floor of an
            // int sum leaves it unchanged.
            if (modificationPrice != 0 && additionalPrice != 0) {
                vh1.itemPrice.setText(((int) Math.floor(modificationPrice + additionalPrice) * item.getSelectedCount()) + "  тг");
            } else {

                // These checks are separate ifs, so a later one can overwrite an earlier text.
                if (modificationPrice == 0 && additionalPrice != 0)
                    vh1.itemPrice.setText(((int) Math.floor(item.getDisc_price() + additionalPrice) * item.getSelectedCount()) + "  тг");

                if (additionalPrice == 0 && modificationPrice != 0)
                    vh1.itemPrice.setText(((int) Math.floor(modificationPrice) * item.getSelectedCount()) + "  тг");

                // A titled modification priced 0 with no additionals shows 0 × count, that is 0.
                if ((modificationPrice == 0 && additionalPrice == 0) && (modificationTitleString.length() != 0))
                    vh1.itemPrice.setText(((int) Math.floor(modificationPrice) * item.getSelectedCount()) + "  тг");

                // Overwrites the text set at the first check when a free titled modification has
                // additionals: with additionals of 100 and a count of 2 the text goes from
                // (discounted + 100) × 2 to 200.
                if (modificationPrice == 0 && additionalPrice != 0 && modificationTitleString.length() != 0)
                    vh1.itemPrice.setText(((int) Math.floor(modificationPrice + additionalPrice) * item.getSelectedCount()) + "  тг");

                if (modificationPrice == 0 && additionalPrice == 0 && modificationTitleString.length() == 0)
                    vh1.itemPrice.setText(((int) Math.floor(item.getDisc_price() * item.getSelectedCount())) + "  тг");
            }

            // The full price, crossed out by the holder, shows only when it differs from the
            // discounted price; it is multiplied by the count but leaves out modification and
            // additionals.
            if (item.getPrice() == item.getDisc_price())
                vh1.itemOldPrice.setVisibility(View.GONE);
            else {
                vh1.itemOldPrice.setText(((int) Math.floor(item.getPrice() * item.getSelectedCount())) + "  тг");
                vh1.itemOldPrice.setVisibility(View.VISIBLE);
            }

            // Both buttons carry the row position, which onViewClicked reads to find the cart
            // item.
            vh1.btnMinus.setTag(position);
            vh1.btnPlus.setTag(position);
            vh1.itemCount.setText("" + item.getSelectedCount());
        }


        /**
         * A null list counts as empty.
         */
        @Override
        public int getItemCount() {
            return mDataList != null ? mDataList.size() : 0;
        }

        /**
         * Like the fragment's own calculateTotalSum, this weights each additional's price by its
         * count. Unlike it, a modification price of 0 is treated as "no
         * modification", so a free modification falls back to the discounted price. The value
         * checked against the minimum cost and sent as the order total comes from here.
         */
        public int calculateTotalSum() {

            int sum = 0;

            for (int i = 0; i < mDataList.size(); i++) {

                int additionalPrice = 0;
                int modificationPrice = 0;

                CartItem item = mDataList.get(i);

                // A row with a modification title but price 0 counts as having no modification
                // here.
                if (item.getModificationPrice() != 0)
                    modificationPrice = item.getModificationPrice();

                if (item.getAdditionalsArrayList() != null && !item.getAdditionalsArrayList().isEmpty()) {
                    for (int j = 0; j < item.getAdditionalsArrayList().size(); j++) {
                        // Each additional is weighted by its own count. Two of an additional at 100
                        // add 200.
                        additionalPrice += item.getAdditionalsArrayList().get(j).getCount() * Integer.valueOf(item.getAdditionalsArrayList().get(j).getPrice());
                    }
                }

                // Example: modification 500, additionals 200 and a count of 2 add 1400; no
                // modification and no additionals with discounted price 300 and a count of 2 add
                // 600.
                if (modificationPrice != 0 && additionalPrice != 0) {
                    sum += (additionalPrice + modificationPrice) * item.getSelectedCount();

                } else {

                    if (modificationPrice == 0 && additionalPrice != 0)
                        sum += (item.getDisc_price() + additionalPrice) * item.getSelectedCount();

                    if (additionalPrice == 0 && modificationPrice != 0)
                        sum += (item.getSelectedCount() * modificationPrice);

                    if (modificationPrice == 0 && additionalPrice == 0)
                        sum += item.getDisc_price() * item.getSelectedCount();
                }
            }

            return (int) Math.ceil(sum);
        }

        /**
         * Saves the minimum, redraws the fragment's bottom panel and refreshes every row.
         */
        public void setMinCost(int minCost) {
            this.minCost = minCost;
            setupBottomCart();
            notifyDataSetChanged();
            notifyItemChanged(getItemCount() - 1);
        }

        /**
         * Holds the views of one cart row; plus and minus are inside the counter view.
         */
        public class ViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {

            private View cartCounterView;
            private TextViewRobotoMedium itemHeader;
            private TextViewRobotoMedium itemPrice;
            private TextViewRobotoMedium itemOldPrice;
            private ImageView btnMinus;
            private ImageView btnPlus;
            private TextViewRobotoMedium itemCount;

            public ViewHolder1(View itemView) {

                super(itemView);
                cartCounterView = itemView.findViewById(R.id.btn_counter);
                itemHeader = (TextViewRobotoMedium) itemView.findViewById(R.id.item_header);
                itemPrice = (TextViewRobotoMedium) itemView.findViewById(R.id.item_sum);
                itemOldPrice = (TextViewRobotoMedium) itemView.findViewById(R.id.item_old_price);

                // Adds strike-through to the full-price text while keeping its other paint flags.
                itemOldPrice.setPaintFlags(itemOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                btnMinus = (ImageView) cartCounterView.findViewById(R.id.btn_minus);
                btnPlus = (ImageView) cartCounterView.findViewById(R.id.btn_plus);
                itemCount = (TextViewRobotoMedium) cartCounterView.findViewById(R.id.item_count);

                btnPlus.setOnClickListener(this);
                btnMinus.setOnClickListener(this);
            }

            /**
             * Sends the tapped button to the fragment, whose onViewClicked tells plus from minus
             * by view id.
             */
            @Override
            public void onClick(View view) {
                mListener.onViewClicked(view);
            }
        }
    }
}
