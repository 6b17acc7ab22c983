/*
 * Shows one menu section of a restaurant as a RecyclerView of category rows and dish rows, and
 * lets the user add dishes to a cart stored behind MyContentProvider. onCreate reads the
 * arguments, and onCreateView builds the adapter and calls doRequest. If a food type was passed,
 * doRequest asks the service for the items and onServiceCallback fills the list. Otherwise the
 * items passed in the arguments are shown directly. Either path then starts a CursorLoader on the
 * cart URI, whose results write per-dish counts into the shared list and set the cart badge. Row
 * clicks go from the adapter's view holders through IMenuListener.onViewClicked back to this
 * fragment, which changes the cart, opens MenuSliderFragment, or shows a warning.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity;
import kz.ixtario.chocofoodapp.base.AdvancedActivity;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.RestMenuChildItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.ClearCartDialog;
import kz.ixtario.chocofoodapp.dialog.GuideSliderDialog;
import kz.ixtario.chocofoodapp.dialog.WarningAddressDialog;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.FacebookMetricaHelper;
import kz.ixtario.chocofoodapp.helpers.ScreenDensityHelper;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.interfaces.IMenuListener;
import kz.ixtario.chocofoodapp.utils.CircleAnimationUtil;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.CustomConverter;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;
import kz.ixtario.chocofoodapp.presentation.views.RoundedTransformation;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

/**
 * Acts as the adapter's click listener, as the cart cursor loader's callbacks, and as the click
 * handler for the back-to-top button.
 */
public class MenuFragment extends AdvancedFragment implements IMenuListener, LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {
    //Recycler View implemented
    private RecyclerView mRecyclerView;
    private MenuAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds both category rows (type 1) and dish rows (type 0). This same list object is handed to
     * the adapter, so it is changed in place and then notifyDataSetChanged is called; assigning a
     * new list here would leave the adapter showing the old one.
     */
    private ArrayList<RestMenuChildItem> mDataList;
    //layouts here
    private LinearLayout mMenuLayout;
    private RelativeLayout mBottomNavigationCartLayout;
    private LinearLayout mBottomNavigationLayout;
    /**
     * Appears once the first visible row is past position 10 and scrolls the list back to the top
     * when tapped.
     */
    private ImageView mBackToTop;
    //varables here
    private String mFragmentTitle;
    private int mCartCount = 0;
    /**
     * Only the value 1 allows cart actions; any other value makes the cart buttons and the cart
     * icon show a warning dialog instead.
     */
    private int mIsWorkingNow = 0;
    /**
     * Holds -1 until doRequest issues the service call, so onServiceCallback ignores results from
     * other requests.
     */
    private int requestID_childMenuItems = -1;
    //args here
    private int mFoodType;
    /**
     * Holds the id of a dish to scroll to once the service result arrives, or -1 for none. It is
     * reset to -1 after the first scroll.
     */
    private int mFoundItemID;
    /**
     * A value of 1 makes each cart change first check MyContentProviderHelper.isTimeBetweenTwoTime
     * and block the change when that check fails.
     */
    private int mIsAlcohol;
    private String mRestSlug;
    /**
     * Set by both view holders to the clicked row's image just before they forward the click.
     */
    private ImageView mCartSendingImage;
    //network variables here
    private boolean lowConnectionDisabledImages;

    @Override
    protected boolean isDrawerDisabled() {
        return true;
    }

    @Override
    public String getFragmentTag() {
        return MenuFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.l_fr_menu;
    }

    /**
     * Looks up the toolbar and bottom navigation in the host activity, not in rootView, because
     * they belong to the activity layout. It also stores the cart tab used as the fly-animation
     * destination.
     */
    @Override
    protected void customizeActionBar() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        mBottomNavigationLayout = (LinearLayout) getActivity().findViewById(R.id.bottom_navigation_linear);
        mBottomNavigationCartLayout = (RelativeLayout) mBottomNavigationLayout.findViewById(R.id.basket_tab_layout);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color2));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color9));
        toolbar.setTitle(mFragmentTitle);
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color9));
        mBottomNavigationLayout.setVisibility(View.VISIBLE);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The back arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainActivity().onBackPressed();
            }
        });
    }

    /**
     * Builds a six-page guide slider and shows it after a 200 ms delay. The dialog's existing
     * argument bundle is read back, gets a page_title entry, and is set again before the dialog is
     * shown.
     */
    public void showTutorial() {

        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.ic_modify_order_tut_one);
        images.add(R.drawable.ic_modify_order_tut_two);
        images.add(R.drawable.ic_modify_order_tut_three);
        images.add(R.drawable.ic_modify_order_tut_four);
        images.add(R.drawable.ic_modify_order_tut_five);
        images.add(R.drawable.ic_modify_order_tut_six);

        final kz.ixtario.chocofoodapp.dialog.GuideSliderDialog dialog =
                new kz.ixtario.chocofoodapp.dialog.GuideSliderDialog(images, 6);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Bundle data = dialog.getArguments();
                data.putString("page_title", getClass().getName());
                dialog.setArguments(data);
                DialogLauncher.show((AppCompatActivity) getActivity(), dialog,
                        GuideSliderDialog.TAG);
            }
        }, 200L);

    }

    @Override
    protected void toolbarShadow() {
        super.showToolbarShadow(true);
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return true;
    }

    @Override
    public void setNewArgs(Bundle args) {
    }

    /**
     * Resets all state to defaults before reading arguments, so a missing optional key leaves a
     * known value. FOODTYPE_NAME, SLUG and IS_WORKING_NOW are required together; if any is
     * missing, an error toast is shown and the host activity is finished. IS_ALCOHOL is read
     * whether or not those keys are present.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mCartCount = 0;
        mDataList = new ArrayList<>();
        //make args null or default values below
        mFoodType = mIsAlcohol = 0;
        mFoundItemID = -1;
        mRestSlug = "";
        //set network variables
        lowConnectionDisabledImages = SharedPrefsHelper.getLowConnectionImagesDisable() && AppController.isConnectedMobile();

        if (args.containsKey("FOODTYPE_NAME") && args.containsKey("SLUG")
                && args.containsKey("IS_WORKING_NOW")) {
            mFragmentTitle = args.getString("FOODTYPE_NAME");
            mRestSlug = args.getString("SLUG");
            mIsWorkingNow = args.getInt("IS_WORKING_NOW");
            if (args.containsKey("BUNDLE_MENU_CHILD_ITEMS")) {
                // When both BUNDLE_MENU_CHILD_ITEMS and a non-zero FOODTYPE are present, this list
                // is cleared and refilled later by onServiceCallback.
                mDataList = args.getParcelableArrayList("BUNDLE_MENU_CHILD_ITEMS");
            }
            if (args.containsKey("FOODTYPE")) {
                mFoodType = args.getInt("FOODTYPE");
            }
            if (args.containsKey("FOODID")) {
                mFoundItemID = args.getInt("FOODID");
            }
        } else {
            Toast.makeText(getContext(), "ОШИБКА ПОЛУЧЕНИЯ ДАННЫХ О ТИПЕ ЕДЫ", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }

        if (args.containsKey("IS_ALCOHOL")) {
            mIsAlcohol = args.getInt("IS_ALCOHOL");
        }

        System.out.println("NEW ITEMS SIZE : " + mDataList.size());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.list_view);
        mMenuLayout = (LinearLayout) rootView.findViewById(R.id.menu_fragment_layout);
        mAdapter = new MenuAdapter(mDataList, this, getMainActivity(), lowConnectionDisabledImages);
        mLayoutManager = new LinearLayoutManager(getMainActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Shows the back-to-top button only while the first visible row index is above 10, so
        // position 11 shows it and position 10 hides it.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
        mBackToTop = (ImageView) rootView.findViewById(R.id.back_to_top);
        mBackToTop.setOnClickListener(this);
        mBackToTop.setVisibility(View.GONE);
        mBackToTop.setImageDrawable(ColorDrawable.applyColorToDrawable(getContext(), R.drawable.icon_expand_less, R.color.choco_color2));
        // The flag is saved before the tutorial is shown, so the tutorial appears once even if it
        // is dismissed early.
        if (!SharedPrefsHelper.getDishTutorial()) {
            SharedPrefsHelper.saveDishTutorial(true);
            showTutorial();
        }
        // Runs last so the adapter, layout manager and back-to-top button all exist before data
        // arrives.
        doRequest();
        return rootView;
    }

    /**
     * Flies a copy of targetView for 400 ms toward the bottom-bar cart tab that customizeActionBar
     * found. The listener callbacks do nothing.
     */
    private void makeFlyAnimation(final ImageView targetView) {
        new CircleAnimationUtil().attachActivity(getMainActivity()).setTargetView(targetView).setMoveDuration(400).
                setDestView(mBottomNavigationCartLayout).setAnimationListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).startAnimation();
    }

    /**
     * Shows a long Snackbar on rootView with its message text forced to white.
     */
    public void showSnak(String text) {
        Snackbar snack = Snackbar.make(rootView, text, Snackbar.LENGTH_LONG);
        View snackbar_layout = snack.getView();
        TextView textView = (TextView) snackbar_layout.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snack.show();
    }

    /**
     * Picks the data source. A non-zero mFoodType starts a service request whose result comes back
     * in onServiceCallback. Otherwise the argument list is shown at once, but only if it is not
     * empty; with an empty list and food type 0, no loader is started and showContent is not
     * called.
     */
    private void doRequest() {
        System.out.println("REQUEST: " + mDataList.size());
        if (mFoodType != 0) {
            System.out.println("HERE MAKING REQUEST");
            requestID_childMenuItems = getServiceHelper().getMenuChildItemsAction(mRestSlug, mFoodType, ScreenDensityHelper.getScreenDensityString(getContext()));
        } else {
            if (mDataList.size() > 0) {
                System.out.println("HERE MAKING ADAPTER");
                // Loader id 1 lives on the activity's loader manager, not on the fragment's, which
                // is why onDestroy removes it by the same id.
                getActivity().getSupportLoaderManager().initLoader(1, null, this);
                mAdapter.notifyDataSetChanged();
                showContent(true);
            }
        }
    }

    /**
     * Reacts only to the reply of this fragment's own child-menu request and only on
     * RESPONSE_SUCCESS. Other result codes leave the list and the loading state unchanged.
     */
    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        if (requestId == requestID_childMenuItems) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    ArrayList<RestMenuChildItem> respItems = resultData.getParcelableArrayList("BUNDLE_MENU_CHILD_ITEMS");
                    // Refills the shared list in place so the adapter keeps seeing the same
                    // object.
                    mDataList.clear();
                    int position = 0;
                    for (int i = 0; i < respItems.size(); i++) {
                        if (mFoundItemID != -1) {
                            if (mFoundItemID == respItems.get(i).getId()) {
                                // If the id appears more than once, the last match wins. If it is
                                // not found, position stays 0 and the scroll goes to the top. For
                                // example, mFoundItemID 42 at index 7 gives position 7.
                                position = i;
                            }
                        }
                        mDataList.add(respItems.get(i));
                    }
                    // The loader is started only after the list is filled, because onLoadFinished
                    // copies cart counts onto the items already in mDataList.
                    getActivity().getSupportLoaderManager().initLoader(1, null, this);
                    mAdapter.notifyDataSetChanged();
                    showContent(true);
                    if (mFoundItemID != -1) {
                        scrollToItem(position);
                        // Cleared so that a later callback for the same request does not scroll
                        // again.
                        mFoundItemID = -1;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Waits one second before the smooth scroll, which is after the data change has been posted to
     * the RecyclerView.
     */
    private void scrollToItem(final int position) {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLayoutManager.smoothScrollToPosition(mRecyclerView, null, position);
            }
        }, 1000);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_to_top:
                mRecyclerView.smoothScrollToPosition(0);
                break;
            // Opens the cart only while the restaurant accepts orders; otherwise it shows the
            // warning dialog.
            case R.id.toolbar_cart_layout:
                if (mIsWorkingNow == 1) {
                    startActivity(new Intent(getActivity(), CartActivity.class));
                    getActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
                } else {
                    WarningAddressDialog successDialog = WarningAddressDialog.newInstance("В данный момент сделать заказ в ресторане не возможно");
                    DialogLauncher.show(getMainActivity(), successDialog, "WarningAddressDialog");
                }
                break;
        }
    }

    /**
     * Request code 991 is the target code given to ClearCartDialog in onViewClicked. A result code
     * of 1 empties the cart. The dish that triggered the dialog is not added, so the user has to
     * tap it again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            if (requestCode == 991) {
                MyContentProviderHelper.clearCart();
            }
        }
    }

    /**
     * Opens the dish pager with only the type 0 dish rows. The first pass counts them to size the
     * array, and the second pass fills it. For example, [category, dish, dish, category, dish]
     * yields 3 items. The selected dish is passed by id rather than by index because filtering out
     * categories shifts the indexes. A position of -1 does nothing.
     */
    public void displayFoodPage(int position) {
        if (position != -1) {
            final RestMenuChildItem item = mDataList.get(position);
            MenuSliderFragment fragment = new MenuSliderFragment();
            int arrayCounter = 0;
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getType() == 0)
                    arrayCounter++;
            }
            Parcelable[] items = new Parcelable[arrayCounter];
            arrayCounter = 0;
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getType() == 0) {
                    items[arrayCounter] = mDataList.get(i);
                    arrayCounter++;
                }
            }
            Bundle args = new Bundle();
            args.putParcelableArray("BUNDLE_MENU_PARCELABLE_ARR", items);
            args.putInt("BUNDLE_MENU_SELECTED_ITEM", item.getId());
            args.putString("FOODTYPE_NAME", mFragmentTitle);
            args.putString("SLUG", mRestSlug);
            args.putInt("IS_WORKING_NOW", mIsWorkingNow);
            args.putInt("IS_ALCOHOL", mIsAlcohol);
            fragment.setArguments(args);
            ((AdvancedActivity) getActivity()).displayFragment(fragment);
        }
    }

    /**
     * Handles every row click. The plus and minus buttons carry their adapter position as an
     * Integer tag. A row's own view carries its RestMenuChildItem as a tag. The position argument
     * comes from getAdapterPosition and is -1 (RecyclerView.NO_POSITION) when the row is no longer
     * bound.
     */
    @Override
    public void onViewClicked(View view, ImageView image, int position) {
        switch (view.getId()) {
            case R.id.btn_minus:
                if (mIsWorkingNow == 1) {
                    if (mIsAlcohol == 1) {
                        if (!MyContentProviderHelper.isTimeBetweenTwoTime()) {
                            showSnak(getResources().getString(R.string.snack_alco_alert));
                            // This break leaves the whole switch, so the cart is not changed
                            // outside the allowed time.
                            break;
                        }
                    }
                    // Writes the new count to the cart row identified by getIdPrime, which
                    // onLoadFinished copied from that row's _id. The displayed count comes from
                    // the next loader result, not from this call.
                    MyContentProviderHelper.updateCartItemCount(mDataList.get((Integer) view.getTag()).getIdPrime(),
                            mDataList.get((Integer) view.getTag()).getSelectedCount() - 1);
                } else {
                    WarningAddressDialog successDialog = WarningAddressDialog.newInstance("В данный момент сделать заказ в ресторане не возможно");
                    DialogLauncher.show(getMainActivity(), successDialog, "WarningAddressDialog");
                }
                break;
            case R.id.btn_plus:
                if (mIsWorkingNow == 1) {
                    if (mIsAlcohol == 1) {
                        if (!MyContentProviderHelper.isTimeBetweenTwoTime()) {
                            showSnak(getResources().getString(R.string.snack_alco_alert));
                            break;
                        }
                    }
                    // Reports the add to three analytics helpers under the "food_card" source,
                    // using the dish id, title and discount price, before changing the count.
                    YandexMetricaHelper.sendAddCartEvent(Integer.toString(mDataList.get((int) view.getTag()).getId()), mDataList.get((Integer) view.getTag()).getTitle(),
                            Float.toString(mDataList.get((int) view.getTag()).getDiscount_price()), "food_card");
                    AdjustHelper.sendAddCartEvent(Integer.toString(mDataList.get((int) view.getTag()).getId()), mDataList.get((Integer) view.getTag()).getTitle(),
                            Float.toString(mDataList.get((int) view.getTag()).getDiscount_price()), "food_card");
                    FacebookMetricaHelper.sendItemToCartStandart(getContext(), Integer.toString(mDataList.get((int) view.getTag()).getId()), mDataList.get((Integer) view.getTag()).getDiscount_price(),
                            mDataList.get((Integer) view.getTag()).getTitle(), "food_card");
                    MyContentProviderHelper.updateCartItemCount(mDataList.get((Integer) view.getTag()).getIdPrime(),
                            mDataList.get((Integer) view.getTag()).getSelectedCount() + 1);
                } else {
                    WarningAddressDialog successDialog = WarningAddressDialog.newInstance("В данный момент сделать заказ в ресторане не возможно");
                    DialogLauncher.show(getMainActivity(), successDialog, "WarningAddressDialog");
                }
                break;
            case R.id.item_basic_layout:
                // Only dish rows (type 0) open the detail page; category rows and any other type
                // are ignored.
                final RestMenuChildItem item = (RestMenuChildItem) view.getTag();
                if (item != null) {
                    switch (item.getType()) {
                        case 0:
                            if (position != -1) {
                                displayFoodPage(position);
                            }
                            break;
                    }
                }
                break;
            case R.id.item_cart:
                // Requires both an open restaurant and a bound row. A position of -1 falls to the
                // warning dialog even when the restaurant is open.
                if (mIsWorkingNow == 1 && position != -1) {
                    if (mIsAlcohol == 1) {
                        if (!MyContentProviderHelper.isTimeBetweenTwoTime()) {
                            showSnak(getResources().getString(R.string.snack_alco_alert));
                            break;
                        }
                    }
                    // Only a dish with no modification and no additionals (an empty or null list)
                    // is added straight from the list; any other dish opens its detail page
                    // instead.
                    if (!mDataList.get(position).isHasModification() &&
                            (mDataList.get(position).getAdditionalsArrayList() == null
                            || mDataList.get(position).getAdditionalsArrayList().size() <= 0)) {
                        // A non-empty cart that holds another restaurant's items (compared by
                        // slug) asks to clear the cart first. The answer returns to
                        // onActivityResult through target request code 991.
                        if (MyContentProviderHelper.getCartItemsCount() != 0 &&
                                !MyContentProviderHelper.getRestSlugFromCart().equals(mRestSlug)) {
                            ClearCartDialog clearCartDialog = new ClearCartDialog();
                            clearCartDialog.setTargetFragment(this, 991);
                            DialogLauncher.show(getMainActivity(), clearCartDialog, "ClearCartDialog");
                        } else {
                            YandexMetricaHelper.sendAddCartEvent(Integer.toString(mDataList.get((int) view.getTag()).getId()), mDataList.get((Integer) view.getTag()).getTitle(),
                                    Float.toString(mDataList.get((int) view.getTag()).getDiscount_price()), "food_card");
                            AdjustHelper.sendAddCartEvent(Integer.toString(mDataList.get((int) view.getTag()).getId()), mDataList.get((Integer) view.getTag()).getTitle(),
                                    Float.toString(mDataList.get((int) view.getTag()).getDiscount_price()), "food_card");
                            FacebookMetricaHelper.sendItemToCartStandart(getContext(), Integer.toString(mDataList.get((int) view.getTag()).getId()), mDataList.get((Integer) view.getTag()).getDiscount_price(),
                                    mDataList.get((Integer) view.getTag()).getTitle(), "food_card");
                            // Adds the dish with this restaurant's slug and alcohol flag, which
                            // the slug check above relies on for later adds.
                            MyContentProviderHelper.addItemToCart(mDataList.get((Integer) view.getTag()), mRestSlug, mIsAlcohol);
                        }
                    } else {//has modificator
                        displayFoodPage(position);
                    }
                } else {
                    WarningAddressDialog successDialog = WarningAddressDialog.newInstance("В данный момент сделать заказ в ресторане не возможно");
                    DialogLauncher.show(getMainActivity(), successDialog, "WarningAddressDialog");
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Loads every row and column of the cart table.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(getMainActivity(), MyContentProvider.CartContract.CONTENT_URI, null, null, null, null);
    }

    /**
     * Sets the badge to the number of cart rows, not the total quantity, so rows with counts 3 and
     * 1 give a badge of 2. It then zeroes every item's count and rebuilds the counts from the
     * cursor. Matching a row's foodtype_id to an item id stores the row _id as that item's
     * idPrime. The inner loop then adds the row's count to the first item whose idPrime equals
     * that _id and stops. For example, a row with _id 5, foodtype_id 42 and count 2 gives dish 42
     * an idPrime of 5 and a count of 2.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursorData) {
        mCartCount = cursorData.getCount();
        getMainActivity().setBadgeAnimation(mCartCount);
        SharedPrefsHelper.saveCartCount(mCartCount);
        for (int i = 0; i < mDataList.size(); i++) {
            // Zeroing first means a dish removed from the cart shows 0 instead of a stale count.
            mDataList.get(i).setSelectedCount(0);
        }
        if (cursorData.moveToFirst()) {
            final int idCol = cursorData.getColumnIndex("_id");
            final int idDishCol = cursorData.getColumnIndex("foodtype_id");
            final int countCol = cursorData.getColumnIndex("count");
            do {
                final int id = cursorData.getInt(idCol);
                final int itemId = cursorData.getInt(idDishCol);
                final int count = cursorData.getInt(countCol);
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).getId() == itemId) {
                        mDataList.get(i).setIdPrime(id);
                    }
                    if (mDataList.get(i).getIdPrime() == id) {
                        mDataList.get(i).setSelectedCount(mDataList.get(i).getSelectedCount() + count);
                        break;
                    }
                }
            } while (cursorData.moveToNext());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * The loader was started on the activity's loader manager, so it would outlive this fragment
     * unless destroyed here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getSupportLoaderManager().destroyLoader(1);
    }

    /**
     * Detaches rootView from its old parent so the same view object is not left attached to the
     * container it was in.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(rootView);
            }
        }
    }

    /**
     * Binds the fragment's shared list. A model type of 1 uses the category layout, and a model
     * type of 0 uses the dish layout. Clicks go back through IMenuListener.
     */
    private class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The view-type constants are numbered opposite to the model types: model type 1 maps to
         * TYPE_FOODTYPE (0) and model type 0 maps to TYPE_ITEM (1).
         */
        private final int TYPE_FOODTYPE = 0, TYPE_ITEM = 1;
        private ArrayList<RestMenuChildItem> mDataList;
        private IMenuListener mListener;
        private Context mContext;
        private boolean disabledImages;

        public MenuAdapter(ArrayList<RestMenuChildItem> dataList, IMenuListener listener, Context context, boolean disabledImages) {
            this.mDataList = dataList;
            this.mListener = listener;
            this.mContext = context;
            this.disabledImages = disabledImages;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case TYPE_FOODTYPE:
                    View v1 = inflater.inflate(R.layout.l_item_menu_caterogy, viewGroup, false);
                    holder = new ViewHolder2(v1);
                    break;
                case TYPE_ITEM:
                    View v2 = inflater.inflate(R.layout.l_item_menu, viewGroup, false);
                    holder = new ViewHolder1(v2);
                    break;
                default:
                    holder = null;
                    break;
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            return mDataList.get(position).getType() == 1 ?
                    TYPE_FOODTYPE : mDataList.get(position).getType() == 0 ? TYPE_ITEM : -1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case TYPE_FOODTYPE:
                    ViewHolder2 vh2 = (ViewHolder2) holder;
                    // The row's tag is the item itself, which onViewClicked reads for the
                    // item_basic_layout case.
                    vh2.itemView.setTag(mDataList.get(position));
                    RestMenuChildItem item = mDataList.get(position);
                    vh2.itemText.setText(item.getTitle());
                    vh2.itemImage.setImageDrawable(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_expand_next, R.color.choco_color9));
                    break;
                case TYPE_ITEM:
                    ViewHolder1 vh1 = (ViewHolder1) holder;
                    vh1.itemView.setTag(mDataList.get(position));
                    RestMenuChildItem item1 = mDataList.get(position);
                    vh1.itemHeader.setText(item1.getTitle());
                    vh1.itemText.setText(item1.getIngridients().length() == 0 ? getResources().getString(R.string.no_description) : item1.getIngridients());
                    // The price is floored to whole units, so a discount price of 1290.9 shows as
                    // "1290 тг".
                    vh1.itemPrice.setText((int) Math.floor(item1.getDiscount_price()) + " тг");
                    // The old price is shown, struck through, only when the full price differs
                    // exactly from the discount price.
                    if (item1.getPrice() == item1.getDiscount_price()) {
                        vh1.itemOldPrice.setVisibility(View.GONE);
                    } else {
                        vh1.itemOldPrice.setVisibility(View.VISIBLE);
                        vh1.itemOldPrice.setText((int) Math.floor(item1.getPrice()) + " тг");
                    }
                    // Position tags let onViewClicked find the item for the cart, plus and minus
                    // buttons.
                    vh1.itemCart.setTag(position);
                    vh1.itemPlus.setTag(position);
                    vh1.itemMinus.setTag(position);
                    // The plus and minus counter replaces the cart button only for dishes already
                    // in the cart that have no additionals and no modification. All other dishes
                    // keep the cart button.
                    if (item1.getSelectedCount() != 0 && (mDataList.get(position).getAdditionalsArrayList() == null
                            || mDataList.get(position).getAdditionalsArrayList().size() <= 0)
                            && !mDataList.get(position).isHasModification()) {
                        //has already added to cart and hasn't got modification
                        vh1.itemCounter.setText(item1.getSelectedCount() + "");
                        vh1.viewCounter.setVisibility(View.VISIBLE);
                        vh1.itemCart.setVisibility(View.GONE);
                        if (item1.isHasModification()) {
                            //if has modification prevent click plus button
                            vh1.itemPlus.setEnabled(false);
                        } else {
                            vh1.itemPlus.setEnabled(true);
                        }
                    } else {
                        vh1.viewCounter.setVisibility(View.GONE);
                        vh1.itemCart.setVisibility(View.VISIBLE);
                        if (item1.isHasModification()) {
                            vh1.itemCart.setEnabled(true);
                            vh1.itemCart.setClickable(true);
                        } else {
                            vh1.itemCart.setEnabled(true);
                            vh1.itemCart.setClickable(true);
                        }
                    }
                    // Loads the logo with a rounded 1 dp transform only when a non-empty URL
                    // exists and images are not disabled for a slow mobile connection.
                    if (mDataList.get(position).getLogo() != null && mDataList.get(position).getLogo().length() > 0 && !disabledImages) {
                        Picasso.with(mContext).load(item1.getLogo()).placeholder(R.drawable.menu_no_image)
                                .error(R.drawable.menu_no_image).transform(new RoundedTransformation((int) CustomConverter.convertDpToPixel(1, getContext()), 0))
                                .into(vh1.itemImage);
                    } else {
                        vh1.itemImage.setImageDrawable(getResources().getDrawable(R.drawable.menu_no_image));
                    }
                    // Dishes with additionals or a modification never show the counter, so their
                    // cart quantity appears in the small itemCount badge, and the cart button gets
                    // the modification icon.
                    if ((mDataList.get(position).getAdditionalsArrayList() != null && mDataList.get(position).getAdditionalsArrayList().size() > 0)
                            || mDataList.get(position).isHasModification()) {
                        if (mDataList.get(position).getSelectedCount() > 0) {
                            vh1.itemCount.setVisibility(View.VISIBLE);
                            vh1.itemCount.setText(Integer.toString(mDataList.get(position).getSelectedCount()));
                        } else {
                            vh1.itemCount.setVisibility(View.GONE);
                            vh1.itemCount.setText("");
                        }
                        Picasso.with(mContext).load(R.drawable.ic_dish_modification).placeholder(R.drawable.ic_dish_modification).error(R.drawable.ic_dish_modification).into(vh1.itemCart);
                    } else {
                        Picasso.with(mContext).load(R.drawable.ic_plus_circle_outline).error(R.drawable.ic_plus_circle_outline).into(vh1.itemCart);
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        /**
         * Holds a category row. Its click is forwarded with the category item as the view's tag.
         */
        public class ViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView itemText;
            private ImageView itemImage;

            public ViewHolder2(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                itemText = (TextView) itemView.findViewById(R.id.item_text);
                itemImage = (ImageView) itemView.findViewById(R.id.icon_image);
            }

            @Override
            public void onClick(View view) {
                mCartSendingImage = itemImage;
                mListener.onViewClicked(view, mCartSendingImage, getAdapterPosition());
            }
        }


        /**
         * Holds a dish row. Clicks on the row, plus, minus and cart views all go to onViewClicked,
         * which tells them apart by view id.
         */
        public class ViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {
            private LinearLayout itemContentLayout;
            private CardView itemImageLayout;
            private TextView itemHeader;
            private TextView itemText;
            private TextView itemPrice;
            private TextView itemOldPrice;
            private ImageView itemImage;
            private View viewCounter;
            private ImageView itemMinus;
            private ImageView itemPlus;
            private TextViewRobotoMedium itemCounter;
            private ImageView itemCart;
            private TextView itemCount;

            public ViewHolder1(View itemView) {
                super(itemView);
                itemHeader = (TextView) itemView.findViewById(R.id.item_header);
                itemText = (TextView) itemView.findViewById(R.id.item_text);
                itemPrice = (TextView) itemView.findViewById(R.id.item_sum);
                itemOldPrice = (TextView) itemView.findViewById(R.id.item_old_price);
                // Adds strike-through to the old-price text while keeping the flags already set on
                // it.
                itemOldPrice.setPaintFlags(itemOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                itemImage = (ImageView) itemView.findViewById(R.id.icon_image);
                // Minus, plus and the counter text are looked up inside the counter container, so
                // its visibility toggles all three together.
                viewCounter = itemView.findViewById(R.id.btn_counter);
                itemMinus = (ImageView) viewCounter.findViewById(R.id.btn_minus);
                itemPlus = (ImageView) viewCounter.findViewById(R.id.btn_plus);
                itemCounter = (TextViewRobotoMedium) viewCounter.findViewById(R.id.item_count);
                itemCart = (ImageView) itemView.findViewById(R.id.item_cart);
                itemCount = (TextView) itemView.findViewById(R.id.item_count);

                itemView.setOnClickListener(this);
                itemPlus.setOnClickListener(this);
                itemMinus.setOnClickListener(this);
                itemCart.setOnClickListener(this);
            }


            @Override
            public void onClick(View view) {
                mCartSendingImage = itemImage;
                mListener.onViewClicked(view, itemImage, getAdapterPosition());
            }
        }
    }
}
