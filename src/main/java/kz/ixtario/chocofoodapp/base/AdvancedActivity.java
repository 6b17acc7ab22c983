/*
 * Abstract base activity that keeps a stack of AdvancedFragment screens in one container and
 * drives a bottom navigation bar shared by its subclasses. displayFragment pushes fragments onto
 * the support back stack under their own tags. getCurrentFragment reads the top entry by that tag,
 * and popBackStack removes it, hands a result code to the fragment below, or finishes the activity
 * when one entry or fewer remains. The active flag gates every transaction; onCreate, onStart and
 * onResume set it, and onPause, onStop and onSaveInstanceState clear it. Each resume also sends
 * server requests, runs an order-history loader that may open a review screen, and registers
 * receivers that trigger update and new-year dialogs.
 */
package kz.ixtario.chocofoodapp.base;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.AuthorizationActivity;
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity;
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity;
import kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementPromotionsActivity;
import kz.ixtario.chocofoodapp.data.HistoryItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.DialogNewYear;
import kz.ixtario.chocofoodapp.dialog.RateApplicationDialog;
import kz.ixtario.chocofoodapp.dialog.UpdateDialog;
import kz.ixtario.chocofoodapp.fragments.AddressListBookFragment;
import kz.ixtario.chocofoodapp.fragments.HistoryOrderFragment;
import kz.ixtario.chocofoodapp.fragments.LoadingFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.MapFragment;
import kz.ixtario.chocofoodapp.fragments.OrdersReviewFragment;
import kz.ixtario.chocofoodapp.fragments.PromoFragment;
import kz.ixtario.chocofoodapp.service.MyServiceHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

/**
 * Subclasses supply the root fragment, the menu resource, the drawer flag and the finish-animation
 * flag. By implementing the fragment-result, click and cursor-loader callbacks, the class acts as
 * the listener for its tabs, its fragments and the history loader.
 */
public abstract class AdvancedActivity extends AppCompatActivity implements FragmentResult.OnFragmentResult, View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * This is static, so the last selected tab index is shared by every instance of every subclass
     * and survives switching between activities. setBottomSelector writes it.
     */
    private static int mCurrentSelectedPage = 0;
    /**
     * Request ids returned by MyServiceHelper are kept in these static fields. Each is overwritten
     * whenever onResume sends the matching request.
     */
    private static int mApplicationVersion = -1;
    private static int mNewYearRemoveVersion = -1;
    private RelativeLayout mPageContainer;
    LinearLayout mBottomNavigationLayout;
    LinearLayout mBottomRestTab;
    ImageView mBottomRestIcon;
    TextView mBottomRestText;
    LinearLayout mBottomPromoTab;
    ImageView mBottomPromoIcon;
    TextView mBottomPromoText;
    RelativeLayout mBottomAccountTab;
    ImageView mBottomAccountIcon;
    TextView mBottomAccountText;
    RelativeLayout mBottomBasketTab;
    ImageView mBottomBasketIcon;
    TextView mBottomBasketText;
    RateApplicationDialog mRateDialog;

    /**
     * onNewIntent sets this when the activity was brought forward with
     * FLAG_ACTIVITY_REORDER_TO_FRONT. finish reads it to decide whether to move this task to the
     * front after closing.
     */
    boolean mIsRestoredToTop = false;
    /**
     * This is true from onCreate, onStart or onResume until the next onPause, onStop or
     * onSaveInstanceState. allowTransaction returns it, so no fragment transaction is committed
     * after state is saved, where commit would throw.
     */
    boolean active = false;
    /**
     * setAccountBadge inflates this badge at most once and keeps it so it can later be removed
     * from the account tab.
     */
    FrameLayout accountBadge;

    /**
     * Holds the id of the promo-count request sent from onResume.
     */
    private int requestID_PromoCount;
    private int requestID_Banner = -1;
    MyServiceHelper myServiceHelper;
    private boolean notifiedtoClose = false;
    private boolean finishWithAnimation = false;
    UpdateDialog dialog;
    DialogNewYear newYearDialog;
    /**
     * Holds the pixels per dp of this display, read in onCreate after the layout is set. It stays
     * 0 until then.
     */
    private float scaleDP;
    /**
     * Supplies the fragment that onCreate shows when the back stack is empty. It becomes the
     * bottom entry, so popping past it finishes the activity.
     */
    protected abstract AdvancedFragment onInitFragment();
    private Toolbar toolbarView;

    /**
     * onCreate inflates this layout. An override must still contain R.id.fragment_container,
     * because displayFragment adds every fragment there.
     */
    protected int onLayout() {
        return R.layout.l_act_base;
    }
    protected abstract int onSelectedMenuId();
    /**
     * onCreateOptionsMenu inflates this menu resource into the options menu.
     */
    protected abstract int onBarMenuLayoutId();
    /**
     * onResume reads this into finishWithAnimation.
     */
    protected abstract boolean isFinishWithAnimation();

    /**
     * When true, the bottom bar is shown with the cart badge, onCreate registers the token-failure
     * receiver, and onRestart rebuilds the navigation.
     */
    protected abstract boolean isEnabledDrawer();

    MyBroadcastReceiver receiver;
    NewYearBroadcastReceiver newYearBroadcastReceiver;

    /**
     * This receiver is registered only between onResume and onPause. A broadcast whose update_key
     * extra is exactly "success" runs checkUpdate; any other value is ignored.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        public static final String ACTION = "com.example.ACTION_SOMETHING";

        @Override
        public void onReceive(Context context, Intent intent) {
            String value = intent.getStringExtra("update_key");
            if (value.equals("success")) {
                checkUpdate();
            }
        }
    }

    /**
     * Any broadcast with ACTION that arrives while the activity is resumed runs checkNewYear,
     * which decides whether the dialog is shown.
     */
    public class NewYearBroadcastReceiver extends BroadcastReceiver {
        public static final String ACTION = "NEW_YEAR_ACTION";
        @Override
        public void onReceive(Context context, Intent intent) {
            checkNewYear();
        }
    }
    public float getScaleDP() {
        return scaleDP;
    }
    /**
     * Looks up the bottom bar and its tab views, then sets this activity as the click listener of
     * each tab that exists. It runs from onCreate, from onRestart and on ACTION_TOKEN_FAILED, and
     * each run repeats the lookups and resets the listeners.
     */
    public void initializeNavigation() {
        mBottomNavigationLayout = (LinearLayout) findViewById(R.id.bottom_navigation_linear);

        mBottomRestTab = (LinearLayout) findViewById(R.id.rest_tab_layout);
        mBottomRestIcon = (ImageView) findViewById(R.id.rest_tab_icon);
        mBottomRestText = (TextView) findViewById(R.id.rest_tab_text);
        mBottomPromoTab = (LinearLayout) findViewById(R.id.promo_tab_layout);
        mBottomPromoIcon = (ImageView) findViewById(R.id.promo_tab_icon);
        mBottomPromoText = (TextView) findViewById(R.id.promo_tab_text);
        mBottomAccountTab = (RelativeLayout) findViewById(R.id.account_tab_layout);
        mBottomAccountIcon = (ImageView) findViewById(R.id.account_tab_icon);
        mBottomAccountText = (TextView) findViewById(R.id.account_tab_text);
        mBottomBasketTab = (RelativeLayout) findViewById(R.id.basket_tab_layout);
        mBottomBasketIcon = (ImageView) findViewById(R.id.basket_tab_icon);
        mBottomBasketText = (TextView) findViewById(R.id.basket_tab_text);

        if (mBottomRestTab != null) {
            mBottomRestTab.setOnClickListener(this);
        }
        if (mBottomPromoTab != null) {
            mBottomPromoTab.setOnClickListener(this);
        }

        if (mBottomAccountTab != null) {
            mBottomAccountTab.setOnClickListener(this);
        }

        if (mBottomBasketTab != null) {
            mBottomBasketTab.setOnClickListener(this);
        }
        // The bar is made visible and the cart badge refreshed only for subclasses that enable the
        // drawer and whose layout contains the bar.
        if (isEnabledDrawer() && mBottomNavigationLayout != null) {
            mBottomNavigationLayout.setVisibility(View.VISIBLE);
            setBadge(MyContentProviderHelper.getCartItemsCount());
        }
    }
    /**
     * Pushes an OrdersReviewFragment onto the back stack rather than opening a dialog, passing the
     * order under the "history_item" key. displayFragment gives this fragment the slide
     * animations.
     */
    public void showRateDialog(HistoryItem item) {
        Bundle data = new Bundle();
        data.putParcelable("history_item", item);
        OrdersReviewFragment frag = new OrdersReviewFragment();
        frag.setArguments(data);
        displayFragment(frag);
    }
    /**
     * Ignores id and args and queries the whole history table through the content provider, with
     * rows sorted by _id from highest to lowest.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String whereClause = null;
        String[] whereArgs = null;

        return new CursorLoader(this, MyContentProvider.HistoryContract.CONTENT_URI, null, whereClause, whereArgs, "_id DESC");
    }
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Returns true only when the top back-stack fragment is exactly an AddressListBookFragment or
     * a MapFragment. Class names are compared, so subclasses of those do not match. This check
     * gates both starting the history loader and acting on its result.
     */
    public Boolean checkCurrentFragmentForHistory() {
        if(getCurrentFragment() != null) {
            if(getCurrentFragment() instanceof  AdvancedFragment) {
                if(getCurrentFragment().getClass().getName().equals(AddressListBookFragment.class.getName()) || getCurrentFragment().getClass().getName().equals(MapFragment.class.getName())) {
                    return true;
                }
            }
        }
        return  false;
    }
    /**
     * onLoadFinished sets this to the chosen order and clears it right after pushing the review
     * screen.
     */
    HistoryItem checkableItem;

    /**
     * Acts only on loader 10, the one onResume starts, and only when a user token exists, review
     * prompts are enabled and an address or map screen is on top. Any other cursor is ignored.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == 10 && SharedPrefsHelper.getUserToken() != null) {
            if(SharedPrefsHelper.getReviewAvailableState() && checkCurrentFragmentForHistory()) {
                // moveToLast returns false on an empty cursor, so an empty history does nothing.
                if (data != null && data.moveToLast()) {
                    HistoryItem historyItem;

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
                    int colIsReviewAvailable = data.getColumnIndex("is_review_available");

                    // Walks from the last row toward the first and stops at the first order
                    // flagged 1. Because rows are sorted by _id descending, this finds the oldest
                    // reviewable order. Example: rows with _id 7, 5 and 3 flagged 0, 1 and 1 are
                    // visited as 3 first, so order 3 is picked.
                    do {
                        int isReviewAvailable = data.getInt(colIsReviewAvailable);
                        historyItem = new HistoryItem(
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
                        // The flag is stored as an integer column, and only the value 1 counts as
                        // available.
                        historyItem.setIs_review_available(isReviewAvailable == 1);
                        if (isReviewAvailable == 1) {
                            checkableItem = historyItem;
                            break;
                        }
                    } while (data.moveToPrevious());
                }

                // The flag is checked again here, and the field is cleared after the review screen
                // is pushed, so the same stored item is not pushed twice.
                if (checkableItem != null && checkableItem.getIs_review_available()) {
                    showRateDialog(checkableItem);
                    checkableItem = null;
                }
            }
        }
    }

    /**
     * Order matters here. active is set before displayFragment so allowTransaction passes, and the
     * layout exists before anything is added to fragment_container. The root fragment is added
     * only when no back-stack entry was restored, which avoids a duplicate after recreation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        active = true;
        setContentView(onLayout());

        initializeNavigation();

        scaleDP = getResources().getDisplayMetrics().density;

        notifiedtoClose = false;
        if (getCurrentFragment() == null) {
            displayFragment(onInitFragment());
        }

        // Only drawer-enabled subclasses register this receiver; a token-failure broadcast
        // rebuilds the bottom bar.
        if (isEnabledDrawer()) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("ACTION_TOKEN_FAILED"));
        }
    }

    /**
     * Each resume builds a new MyServiceHelper and sends requests that depend on which fragment is
     * on top. popBackStack also calls this method directly after a RETURN_REVIEW result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        myServiceHelper = new MyServiceHelper(getApplication());
        if(SharedPrefsHelper.getReviewAvailableState() && checkCurrentFragmentForHistory() && SharedPrefsHelper.getUserToken() != null)  {
            // initLoader reuses loader 10 if it already exists, so a repeated resume can deliver
            // its last cursor to onLoadFinished again instead of creating a new loader.
            getSupportLoaderManager().initLoader(10, null, this);
        }
        // The promo count is requested only while the loading screen or the promo screen is on
        // top.
        if (getCurrentFragment().getClass().getName().equals(LoadingFragment.class.getName()) || getCurrentFragment().getClass().getName().equals(PromoFragment.class.getName())) {
            requestID_PromoCount = myServiceHelper.getNewPromoCountAction();
        }
        // The version check runs from the loading, map or address screens. Its request id goes
        // into the static field shared by all instances.
        if (getCurrentFragment().getClass().getName().equals(LoadingFragment.class.getName()) || getCurrentFragment().getClass().getName().equals(MapFragment.class.getName()) || getCurrentFragment().getClass().getName().equals(AddressListBookFragment.class.getName())) {
            mApplicationVersion = myServiceHelper.applicationVersionRequest(this.getApplicationContext());
        }

        // The new-year request is sent on every resume, whatever fragment is on top.
        mNewYearRemoveVersion = myServiceHelper.newYearRemoteRequest(this.getApplicationContext());

        // Both receivers are created and registered on resume unless they are already registered.
        if (receiver == null) {
            receiver = new MyBroadcastReceiver();
            newYearBroadcastReceiver = new NewYearBroadcastReceiver();

            registerReceiver(newYearBroadcastReceiver, new IntentFilter(NewYearBroadcastReceiver.ACTION));
            registerReceiver(receiver, new IntentFilter(MyBroadcastReceiver.ACTION));
        }
        finishWithAnimation = isFinishWithAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        active = false;
    }

    /**
     * Mirrors onResume. Both receivers are unregistered and nulled together, so the next resume's
     * null test registers them again. Testing receiver alone is enough because the two fields are
     * always set and cleared as a pair.
     */
    @Override
    protected void onPause() {
        super.onPause();
        active = false;
        if (receiver != null) {
            unregisterReceiver(receiver);
            unregisterReceiver(newYearBroadcastReceiver);
            receiver = null;
            newYearBroadcastReceiver = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
    }

    /**
     * On the order-history screen, back becomes a RETURN_REVIEW result, which pops the screen and
     * runs onResume again. Leaving the review screen by back saves review availability as false,
     * so later loads no longer push the review screen.
     */
    @Override
    public void onBackPressed() {
        if(getCurrentFragment() != null) {
            if(getCurrentFragment().getClass().getName().equals(HistoryOrderFragment.class.getName())) {
                onFragmentResult(FragmentResult.RETURN_REVIEW, new Bundle(), getClass().getName());
            }
            else {
                if(getCurrentFragment() != null && getCurrentFragment().getClass().getName().equals(OrdersReviewFragment.class.getName())) {
                    SharedPrefsHelper.saveReviewAvailableState(false);
                }
                popBackStack();
            }
        }
        else {
            popBackStack();
        }
    }

    /**
     * BACK_PRESSED is a plain pop. Any other code is forwarded with its args to the fragment that
     * becomes visible. The tag argument is not used.
     */
    @Override
    public void onFragmentResult(int result, Bundle args, String tag) {
        if (result == FragmentResult.BACK_PRESSED) {
            popBackStack();
        } else {
            popBackStack(result, args);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(onBarMenuLayoutId(), menu);
        return true;
    }

    /**
     * Clearing active here stops displayFragment and popBackStack from committing after state is
     * saved. onStart or onResume turns it back on.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        active = false;
    }

    public boolean allowTransaction() {
        return active;
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Reacts only to ACTION_TOKEN_FAILED by rebuilding the bottom bar; other actions are ignored.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "ACTION_TOKEN_FAILED":
                    initializeNavigation();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Starts cl with FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing instance in the task
     * forward instead of creating another. Nothing happens when cl is this activity's own class,
     * so tapping the current tab opens nothing.
     */
    public void openNewIntent(Class cl) {
        Intent fIntent = new Intent(this, cl);
        if(!getClass().getName().equals(cl.getName())) {
            fIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(fIntent);
        }

    }

    @Override
    public void finish() {
        super.finish();
        // On API 19 and later, an activity that was reordered to the front and is not the task
        // root asks the system to bring its task to the front again after finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isTaskRoot() && mIsRestoredToTop) {
            ActivityManager tasksmanager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            tasksmanager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This is a bitwise test. Any intent carrying FLAG_ACTIVITY_REORDER_TO_FRONT, as
        // openNewIntent sends, sets the mark, and this class never clears it.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0) {
            mIsRestoredToTop = true;
        }
    }

    public void displayFragment(AdvancedFragment fragment) {
        displayFragment(fragment, null);
    }


    /**
     * Does nothing while transactions are disallowed. If the top fragment has the same tag as the
     * new one and does not allow multiple copies, the existing instance is looked up by tag, given
     * the new args and shown again, and the passed fragment is unused. Otherwise the new fragment
     * is added on top and pushed onto the back stack.
     */
    public void displayFragment(AdvancedFragment fragment, Bundle args) {
        if (allowTransaction()) {
            FragmentManager fm = getSupportFragmentManager();

            if (fm.getBackStackEntryCount() > 0 && getCurrentFragment() != null && getCurrentFragment().getFragmentTag().equals(fragment.getFragmentTag()) && !fragment.canBeAddedMultipleTimes()) {
                FragmentTransaction ft = fm.beginTransaction();
                if (fm.getBackStackEntryCount() > 0) {
                    ft.hide(getCurrentFragment());
                }
                AdvancedFragment existFragment = (AdvancedFragment) fm.findFragmentByTag(fragment.getFragmentTag());
                existFragment.setNewArgs(args);
                existFragment.hideKeyboard();
                ft.show(existFragment);
                ft.commit();
            } else {
                if (args != null) {
                    fragment.setArguments(args);
                }

                FragmentTransaction ft = fm.beginTransaction();
                // The previous screen is hidden rather than removed, so popBackStack can show it
                // again with its state intact.
                if (fm.getBackStackEntryCount() > 0) {
                    ft.hide(getCurrentFragment());
                }

                // Only the review screen gets the slide animations. setCustomAnimations must come
                // before add to apply to that operation.
                if(fragment.getClass().getName().equals(OrdersReviewFragment.class.getName())) {
                    ft.setCustomAnimations(R.animator.slide_up, R.animator.slide_down);
                }
                ft.add(R.id.fragment_container, fragment, fragment.getFragmentTag());
                // The back-stack entry name equals the fragment tag. getCurrentFragment depends on
                // this to find the top fragment, so the two must stay identical.
                ft.addToBackStack(fragment.getFragmentTag());
                ft.commit();
            }
        }
    }

    public void popBackStack() {
        popBackStack(FragmentResult.BACK_PRESSED, null);
    }

    /**
     * With one entry or fewer, the activity finishes instead of leaving an empty container.
     * Otherwise the top fragment is hidden and removed, the stack is popped, and the fragment
     * below is shown. For codes other than BACK_PRESSED, that fragment also receives the result.
     */
    public void popBackStack(int result, Bundle args) {
        if (allowTransaction()) {

            FragmentManager fm = getSupportFragmentManager();

            if (fm.getBackStackEntryCount() <= 1) {
                finish();
            } else {
                FragmentTransaction ft = fm.beginTransaction();
                AdvancedFragment currentFragment = getCurrentFragment();
                if (currentFragment != null) {
                    currentFragment.hideKeyboard();

                    ft.hide(currentFragment);
                    ft.remove(currentFragment);
                    // popBackStackImmediate runs synchronously, which is why the next
                    // getCurrentFragment call already sees the lower entry. An asynchronous pop
                    // would still return the fragment being removed.
                    popCurrentFragment();
                    currentFragment = getCurrentFragment();
                    ft.show(currentFragment);
                    ft.commit();
                    invalidateOptionsMenu();
                    // RETURN_REVIEW runs onResume by hand, so its requests and the history loader
                    // fire for the screen now on top.
                    if(result == FragmentResult.RETURN_REVIEW) {
                        onResume();
                    }
                    if (result != FragmentResult.BACK_PRESSED) {
                        currentFragment.onFragmentResult(result, args);
                    }
                }
            }
        }
    }


    /**
     * Reads the name of the top back-stack entry and returns the fragment with that tag, or null
     * for an empty stack. Example: after displayFragment of A and then B, entryCount is 2, entry 1
     * is named with B's tag, and B is returned.
     */
    public AdvancedFragment getCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();

        AdvancedFragment result = null;
        int entryCount = fm.getBackStackEntryCount();
        if (entryCount > 0) {
            String fragmentTag = fm.getBackStackEntryAt(entryCount - 1).getName();
            result = (AdvancedFragment) fm.findFragmentByTag(fragmentTag);
        }
        return result;
    }

    /**
     * Pops the top entry at once, and only when an entry exists. The caller then reads the new top
     * through getCurrentFragment.
     */
    private void popCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();

        if (fm.getBackStackEntryCount() > 0)
            fm.popBackStackImmediate();
    }


    public Toolbar getToolbar() {
        return toolbarView;
    }

    /**
     * On return from the stopped state, drawer-enabled subclasses rebuild the bottom bar, which
     * re-reads the cart count for the badge.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(isEnabledDrawer()) {
            initializeNavigation();
        }
        notifiedtoClose = false;
    }

    /**
     * Puts the request code into the intent under the "RCode" extra, then starts the activity for
     * a result as usual.
     */
    public void myStartActivityForResult(Intent intent, int requestCode) {
        intent.putExtra("RCode", requestCode);
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * The keyboard is hidden through the toolbar's window token, so getToolbar must return a view
     * attached to this window.
     */
    protected void hideSoftWareKeyboard() { // close softwareKeyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getToolbar().getWindowToken(), 0);
    }

    /**
     * Shows the new-year dialog when the saved config allows it and this instance has not yet
     * created one. The field is never cleared, so each activity instance shows the dialog at most
     * once.
     */
    public void checkNewYear() {

        if(SharedPrefsHelper.getNewYearConfig() && newYearDialog == null) {
                newYearDialog = DialogNewYear.newInstance();
                DialogLauncher.show(this, newYearDialog, DialogNewYear.TAG);
            }

    }

    /**
     * Compares the installed versionName with the saved mandatory and recommended versions, all
     * parsed as floats. Example with mandatory 2.0 and recommended 2.5: version 2.2 gets the
     * recommended dialog, but only in FoodActivity and only if its saved status is not set.
     * Version 1.8 gets the mandatory dialog in any subclass.
     */
    public void checkUpdate() {
        String version = " ";
        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName() , 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Float version_value = Float.parseFloat(version);
        Float recommended_value = Float.parseFloat(SharedPrefsHelper.getRecommenderVersion());
        Float mandatory_value = Float.parseFloat(SharedPrefsHelper.getMandatoryVersion());

        if(version_value >= mandatory_value && version_value < recommended_value && getClass().getName().equals(FoodActivity.class.getName()) && !SharedPrefsHelper.getRecommendedDialogStatus()) {
            dialog = UpdateDialog.newInstance("recommended");
            dialog.setTargetFragment(getSupportFragmentManager().findFragmentByTag(FoodActivity.class.getName()), 0);
            if (!dialog.isVisible()) {
                DialogLauncher.show(this, dialog, "UpdateDialog");
            }
        }
        if(version_value < mandatory_value && version_value < recommended_value) {
            dialog = UpdateDialog.newInstance("mandatory");
            dialog.setTargetFragment(getSupportFragmentManager().findFragmentByTag(FoodActivity.class.getName()), 0);
            if (!dialog.isVisible()) {
                DialogLauncher.show(this, dialog, "UpdateDialog");
            }
        }
    }


    /**
     * Resets every tab to the unselected look by removing the icon tint and setting the label to
     * choco_color9. setBottomSelector calls this before highlighting one tab.
     */
    public void defaultViews() {
        if(mBottomBasketIcon != null)
            mBottomBasketIcon.setColorFilter(null);
        if(mBottomPromoIcon != null)
            mBottomPromoIcon.setColorFilter(null);
        if(mBottomRestIcon != null)
            mBottomRestIcon.setColorFilter(null);
        if(mBottomAccountIcon != null)
            mBottomAccountIcon.setColorFilter(null);
        if(mBottomBasketText != null)
            mBottomBasketText.setTextColor(getResources().getColor(R.color.choco_color9));
        if(mBottomPromoText != null)
            mBottomPromoText.setTextColor(getResources().getColor(R.color.choco_color9));
        if(mBottomRestText != null)
            mBottomRestText.setTextColor(getResources().getColor(R.color.choco_color9));
        if(mBottomAccountText != null)
            mBottomAccountText.setTextColor(getResources().getColor(R.color.choco_color9));
    }

    /**
     * Each call inflates a badge, adds it to the basket tab and writes the count into it. The
     * basket icon is picked by count: ic_tab_basket for 0, a separate drawable for 1 and for 2,
     * and ic_cart_full for 3 or more. A negative count leaves the icon unchanged.
     */
    public void setBadge(int count) {
        FrameLayout badge = (FrameLayout) getLayoutInflater().inflate(R.layout.bottom_navigation_badge, mBottomNavigationLayout, false);
        TextView badgeCount = (TextView) badge.findViewById(R.id.notifications_badge);
        mBottomBasketTab.addView(badge);
        if(badgeCount != null) {
            badgeCount.setText(Integer.toString(count));
        }
        if(count == 0) {
            mBottomBasketIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_tab_basket));
        }
        else if(count == 1) {
            mBottomBasketIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_cart_three));
        }
        else if(count == 2) {
            mBottomBasketIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_cart_half));
        }
        else if(count >= 3) {
            mBottomBasketIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_cart_full));
        }
    }

    /**
     * While getAboutTutorial is false, a badge showing 1 is added to the account tab once. When it
     * is true, the plain account icon is set and the badge removed. accountBadge is not nulled
     * after removal, so this instance never adds it again.
     */
    public void setAccountBadge() {
        if(!SharedPrefsHelper.getAboutTutorial()) {
            if(accountBadge == null) {
                accountBadge = (FrameLayout) getLayoutInflater().inflate(R.layout.bottom_navigation_badge, mBottomNavigationLayout, false);
                TextView badgeCount = (TextView) accountBadge.findViewById(R.id.notifications_badge);
                mBottomAccountTab.addView(accountBadge);
                badgeCount.setText("1");
            }
        }
        else {
            mBottomAccountIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_tab_account));
            mBottomAccountTab.removeView(accountBadge);
        }
    }

    /**
     * Plays the basket animation on the icon, then refreshes the badge with the new count.
     */
    public void setBadgeAnimation(int count) {
        mBottomBasketIcon.startAnimation(AnimationUtils.loadAnimation(this,R.anim.bottom_basket_animation));
        setBadge(count);
    }

    /**
     * Ids 0 to 3 select the rest, promo, account and basket tabs, matching the values onClick
     * passes. Any other id leaves every tab unselected. Both badges are refreshed after each call.
     */
    public void setBottomSelector(int id) {
        defaultViews();
            mCurrentSelectedPage = id;
            switch (id) {
                case 0:
                    if (mBottomRestIcon != null) {
                        mBottomRestIcon.setColorFilter(getResources().getColor(R.color.choco_color_main_red), PorterDuff.Mode.SRC_IN);
                        mBottomRestText.setTextColor(getResources().getColor(R.color.choco_color_main_red));
                    }
                    break;
                case 1:
                    if (mBottomPromoIcon != null) {
                        mBottomPromoIcon.setColorFilter(getResources().getColor(R.color.choco_color_main_red), PorterDuff.Mode.SRC_IN);
                        mBottomPromoText.setTextColor(getResources().getColor(R.color.choco_color_main_red));
                    }
                    break;
                case 2:
                    if (mBottomAccountIcon != null) {
                        mBottomAccountIcon.setColorFilter(getResources().getColor(R.color.choco_color_main_red), PorterDuff.Mode.SRC_IN);
                        mBottomAccountText.setTextColor(getResources().getColor(R.color.choco_color_main_red));
                    }
                    break;
                case 3:
                    if (mBottomBasketIcon != null) {
                        mBottomBasketIcon.setColorFilter(getResources().getColor(R.color.choco_color_main_red), PorterDuff.Mode.SRC_IN);
                        mBottomBasketText.setTextColor(getResources().getColor(R.color.choco_color_main_red));
                    }
                    break;
                default:
                    break;
            }
        setAccountBadge();
        setBadge(MyContentProviderHelper.getCartItemsCount());
    }

    /**
     * Each tab highlights itself, then opens its activity through openNewIntent. The account tab
     * opens ProfileActivity only when a first name and a token are both saved, otherwise
     * AuthorizationActivity, and it is highlighted as tab 2 either way.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rest_tab_layout:
                setBottomSelector(0);
                openNewIntent(FoodActivity.class);
                break;
            case R.id.promo_tab_layout:
                setBottomSelector(1);
                openNewIntent(AdvertisementPromotionsActivity.class);
                break;
            case R.id.account_tab_layout:
                if(SharedPrefsHelper.getUserFirstName() != null && SharedPrefsHelper.getUserToken() != null) {
                    setBottomSelector(2);
                    openNewIntent(ProfileActivity.class);
                }
                else {
                    setBottomSelector(2);
                    openNewIntent(AuthorizationActivity.class);
                }
                break;
            case R.id.basket_tab_layout:
                setBottomSelector(3);
                openNewIntent(CartActivity.class);
                break;
        }
    }
}
