/*
 * Shows one dish at a time from a list passed in the fragment arguments and lets the user page
 * through it with wrap-around, by swipe or by the arrow buttons. A CursorLoader on the cart table
 * keeps each dish's selected count in step with the cart, and the add button is redrawn from that
 * count. A service request fetches the current dish's description, whose modifications,
 * ingredients and supplement groups fill three RecyclerViews. Choices from those lists are
 * collected in mChosenGroups, mChosenAdditionals and the current dish's additionals list, and the
 * minimums are checked before an add. Expected order: onCreate parses the arguments, onCreateView
 * starts the loader and a delayed description request, onLoadFinished refreshes the images and
 * buttons, and onServiceCallback fills the detail views.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.transition.TransitionManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.nex3z.flowlayout.FlowLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity;
import kz.ixtario.chocofoodapp.adapters.ExpandableSupplementsAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.MenuItemDescription;
import kz.ixtario.chocofoodapp.data.RestMenuChildItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.ClearCartDialog;
import kz.ixtario.chocofoodapp.dialog.WarningAddressDialog;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.helpers.FacebookMetricaHelper;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.interfaces.ISupplementListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.CustomConverter;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;
import kz.ixtario.chocofoodapp.views.LoadingView;
import kz.ixtario.chocofoodapp.presentation.views.RoundedTransformation;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

/**
 * Acts as its own click, loader, gesture, touch and supplement listener, so every view and
 * callback in this screen routes back into the shared fields below.
 */
public class MenuSliderFragment extends AdvancedFragment implements View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor>, GestureDetector.OnGestureListener, View.OnTouchListener, ISupplementListener {

    private static final String ARG_DATA = "data";
    private TextView mTextItemDescription;
    private TextViewRobotoMedium mTextItemName;
    private TextViewRobotoMedium mTextItemOldPrice;
    private TextViewRobotoMedium mCartCounter;
    private TextViewRobotoMedium mTextItemPrice;
    private ImageView mBtnPrev;
    private ImageView mBtnNext;
    private ImageView mBtnPlus;
    private ImageView mBtnMinus;
    private TextViewRobotoMedium mViewCounter;
    private TextViewRobotoMedium mTextPaginator;
    private ViewFlipper mViewFlipper;

    LinearLayout mSecondDishLayout;
    FrameLayout mRefreshSupplement;
    private Button mBtnToCart;
    private RelativeLayout mAddCartLayout;
    /**
     * Dishes unpacked from the arguments. mSelectedItem indexes into it, and each item carries its
     * cart count, chosen additionals and chosen modification.
     */
    private ArrayList<RestMenuChildItem> mDataList;
    /**
     * Cart count of the current dish, as last read by reloadViews.
     */
    private int mCount = 0;
    /**
     * Only the value 1 lets onClick act on buttons. Any other value shows a warning dialog
     * instead.
     */
    private int mIsWorkingNow = 0;
    /**
     * When 1, the cart, plus and minus buttons first check
     * MyContentProviderHelper.isTimeBetweenTwoTime and refuse outside that window.
     */
    private int mIsAlcohol = 0;
    /**
     * Set to the cart cursor's row count in onLoadFinished, the same as mCountCart.
     */
    private int mCartCount = 0;

    private GestureDetector mGestureDetector;
    /**
     * Loaded once in onCreate. The "in" and "out" animations are paired by direction in
     * showNextItem and showPrevItem.
     */
    private Animation slide_in_left, slide_in_right, slide_out_left, slide_out_right;
    /**
     * Receives every touch on the flipper through onTouch and reports flings to onFling.
     */
    private GestureDetectorCompat mDetector;
    /**
     * Index of the shown dish in mDataList. It stays -1 until onCreate finds the argument id in
     * the list.
     */
    private int mSelectedItem;
    /**
     * Dish id from the arguments. When it is 0, onCreateView sends no description request.
     */
    private int mSelectedId;
    private String mFoodTypeTitle;
    private String mRestSlug;
    private LoadingView mLoadingView;
    private LinearLayout mBottomNavigationlayout;
    private FlowLayout mRelativeLayoutFeatures;
    private LinearLayout mLinearLayoutCooking;
    private NestedScrollView mScrollView;
    private TextView mTextViewIngredientDescription;
    private TextView mTextViewDishModificationHeader;
    private TextView mTextViewIngredientYetHeader;
    private TextView mTextViewCookingDescription;
    private TextView mTextViewIngredientHeader;
    /**
     * Read once in onCreate. When true, every slider image uses the placeholder drawable and
     * Picasso is not called.
     */
    private boolean lowConnectionDisabledImages;

    private ImageView mItemImage;
    /**
     * Shared by reference with ModificationDishAdapter, so updateUI clears and refills it in place
     * rather than replacing it.
     */
    private List<MenuItemDescription.Modifications.ModificationItems> mModificationItemsList;
    private RecyclerView mRecyclerViewDishSize;
    private ModificationDishAdapter mModificationDishAdapter;
    public RecyclerView mRecyclerViewSupplements;
    private ExpandableSupplementsAdapter mAdapter;
    private RecyclerView mRecyclerViewDishIngredients;
    private IngredientDishAdapter mIngredientDishAdapter;
    /**
     * Shared by reference with IngredientDishAdapter and refilled in place by updateUI.
     */
    private List<MenuItemDescription.Additionals> mAdditionalsList;
    private RelativeLayout mSupplementLimitMessageLayout;
    private TextView mSupplementMessageText;
    /**
     * The groups as received in the description. mChosenGroups holds the user's picks per group.
     */
    private List<MenuItemDescription.SupplementGroup> mSupplementGroups;
    private MenuItemDescription mMenuItemDescription;
    /**
     * Integer price of the last clicked modification. It stays -1 until a modification row is
     * clicked.
     */
    public int mSelectedModificationPrice = -1;
    /**
     * Id of the newest description request. onServiceCallback ignores results for any other id, so
     * a result for a dish the user has already paged away from is dropped.
     */
    private int mRequestIdMenuItemDescription = -1;
    private View viewCounter;
    /**
     * Set by the modification and ingredient click handlers. Each one reads the other's flag
     * before switching the cart button back to the counter form.
     */
    private boolean mFlagModification = false;
    private boolean mFlagIngredients = false;
    /**
     * Cart row count, read by the list click handlers. The counter form is only restored when this
     * is nonzero.
     */
    private int mCountCart;
    /**
     * Copies of the supplement groups built by updateUI, each starting with an empty additionals
     * list. onViewClicked replaces this reference with the adapter's list.
     */
    private List<MenuItemDescription.SupplementGroup> mChosenGroups;
    private ArrayList<MenuItemDescription.Additionals> mChosenAdditionals;


    /**
     * Returning true keeps the navigation drawer off while this screen is shown.
     */
    @Override
    protected boolean isDrawerDisabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCartCount = 0;
        mDataList = new ArrayList<>();
        mSelectedItem = -1;
        mFoodTypeTitle = "";
        // Images are dropped only when the saved preference is on and the device is on mobile
        // data. This is evaluated once per fragment creation.
        lowConnectionDisabledImages = SharedPrefsHelper.getLowConnectionImagesDisable() && AppController.isConnectedMobile();

        Bundle args = getArguments();
        if (args != null) {

            // Each argument is optional. Missing keys leave the defaults set above: not alcohol,
            // not working, empty title.
            if (args.containsKey("IS_ALCOHOL")) {
                mIsAlcohol = args.getInt("IS_ALCOHOL");
            }
            if (args.containsKey("BUNDLE_MENU_PARCELABLE_ARR")) {

                Parcelable[] itemsArr = args.getParcelableArray("BUNDLE_MENU_PARCELABLE_ARR");
                // The array elements are cast one by one, so every element must be a
                // RestMenuChildItem.
                for (int i = 0; i < itemsArr.length; i++) {
                    mDataList.add((RestMenuChildItem) itemsArr[i]);
                }

            }
            if (args.containsKey("BUNDLE_MENU_SELECTED_ITEM")) {

                // Linear search for the position of the dish with this id. The last line of
                // onCreate indexes mDataList with the result, so the id is expected to be in the
                // array.
                mSelectedId = args.getInt("BUNDLE_MENU_SELECTED_ITEM");

                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).getId() == mSelectedId) {
                        mSelectedItem = i;
                        break;
                    }
                }
            }
            if (args.containsKey("FOODTYPE_NAME")) {
                mFoodTypeTitle = args.getString("FOODTYPE_NAME");
            }
            if (args.containsKey("SLUG")) {
                mRestSlug = args.getString("SLUG");
            }
            if (args.containsKey("IS_WORKING_NOW")) {
                mIsWorkingNow = args.getInt("IS_WORKING_NOW");
            }

        }

        // The fragment itself is the gesture listener. Only onFling does any work.
        mDetector = new GestureDetectorCompat(getActivity(), this);
        slide_in_left = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_left);
        slide_out_right = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right);
        slide_in_right = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
        slide_out_left = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left);

        // The opened dish starts with an empty additionals list, so picks from an earlier visit do
        // not carry over.
        mDataList.get(mSelectedItem).setAdditionalsArrayList(new ArrayList<>());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views below are looked up in rootView right after this call.
        super.onCreateView(inflater, container, savedInstanceState);

        mLoadingView = (LoadingView) rootView.findViewById(R.id.loading_view);
        mScrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
        // New lists on every view creation. The refresh button detaches and reattaches the
        // fragment, which runs this method again and so discards all picks.
        mChosenAdditionals = new ArrayList<>();
        mSupplementGroups = new ArrayList<>();
        mChosenGroups = new ArrayList<>();
        mAdditionalsList = new ArrayList<>();
        mModificationItemsList = new ArrayList<>();

        mSecondDishLayout = (LinearLayout) rootView.findViewById(R.id.second_dish_info);

        mRecyclerViewSupplements = (RecyclerView) rootView.findViewById(R.id.recycler_supplements);
        mRecyclerViewDishSize = (RecyclerView) rootView.findViewById(R.id.recyclerViewDishSize);
        mRecyclerViewDishIngredients = (RecyclerView) rootView.findViewById(R.id.recyclerViewDishIngredients);

        mRecyclerViewSupplements.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewDishSize.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewDishIngredients.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The supplements adapter is given the chosen and available groups, this fragment as
        // ISupplementListener, and onViewClicked as its callback.
        mAdapter = new ExpandableSupplementsAdapter(getContext(), mChosenGroups, this, mSupplementGroups, this::onViewClicked);
        mIngredientDishAdapter = new IngredientDishAdapter(mAdditionalsList);
        mModificationDishAdapter = new ModificationDishAdapter(mModificationItemsList);

        mRecyclerViewSupplements.setAdapter(mAdapter);
        mRecyclerViewDishIngredients.setAdapter(mIngredientDishAdapter);
        mRecyclerViewDishSize.setAdapter(mModificationDishAdapter);
        // Nested scrolling is turned off so these lists scroll with the surrounding
        // NestedScrollView instead of by themselves.
        mRecyclerViewDishSize.setNestedScrollingEnabled(false);
        mRecyclerViewDishIngredients.setNestedScrollingEnabled(false);

        mRelativeLayoutFeatures = (FlowLayout) rootView.findViewById(R.id.relativeLayoutFeatures);
        mLinearLayoutCooking = (LinearLayout) rootView.findViewById(R.id.relativeLayoutCooking);
        mBtnPrev = (ImageView) rootView.findViewById(R.id.btn_prev);
        mBtnNext = (ImageView) rootView.findViewById(R.id.btn_next);
        mItemImage = (ImageView) rootView.findViewById(R.id.item_image);
        mAddCartLayout = (RelativeLayout) rootView.findViewById(R.id.cart_button_layout);
        mBtnToCart = (Button) rootView.findViewById(R.id.btn_cart);
        viewCounter = rootView.findViewById(R.id.btn_counter);
        mBtnMinus = (ImageView) viewCounter.findViewById(R.id.btn_minus);
        mBtnPlus = (ImageView) viewCounter.findViewById(R.id.btn_plus);
        mViewCounter = (TextViewRobotoMedium) viewCounter.findViewById(R.id.item_count);
        mRefreshSupplement = (FrameLayout) rootView.findViewById(R.id.supplement_fab_refresh_layout);

        mViewFlipper = (ViewFlipper) rootView.findViewById(R.id.imageFlipper);
        // Touches on the image slider go to the gesture detector, which is how a swipe pages
        // between dishes.
        mViewFlipper.setOnTouchListener(this);
        mTextItemDescription = (TextView) rootView.findViewById(R.id.item_description);
        mTextItemName = (TextViewRobotoMedium) rootView.findViewById(R.id.item_name);
        mTextItemPrice = (TextViewRobotoMedium) rootView.findViewById(R.id.item_sum);
        mTextPaginator = (TextViewRobotoMedium) rootView.findViewById(R.id.toolbar_paginator);
        mTextViewIngredientDescription = (TextView) rootView.findViewById(R.id.textViewIngredientDescription);
        mTextViewDishModificationHeader = (TextView) rootView.findViewById(R.id.textViewDishModification);
        mTextViewIngredientYetHeader = (TextView) rootView.findViewById(R.id.textViewIngredientYet);
        mTextViewCookingDescription = (TextView) rootView.findViewById(R.id.textViewCookingDescription);
        mTextViewIngredientHeader = (TextView) rootView.findViewById(R.id.textViewIngredientHeader);

        mSupplementLimitMessageLayout = (RelativeLayout) rootView.findViewById(R.id.message_layout);
        mSupplementMessageText = (TextView) rootView.findViewById(R.id.supplement_limit_message);

        mBtnPrev.setImageDrawable(ColorDrawable.applyColorToDrawable(getContext(), R.drawable.ic_chevron_left, R.color.choco_color_main_red));
        mBtnNext.setImageDrawable(ColorDrawable.applyColorToDrawable(getContext(), R.drawable.ic_chevron_right, R.color.choco_color_main_red));
        mBtnPrev.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);

        // The refresh view is given the same listener twice, here and below. Both point at
        // onClick.
        mRefreshSupplement.setOnClickListener(this::onClick);
        mBtnToCart.setOnClickListener(this);
        mBtnMinus.setOnClickListener(this);
        mBtnPlus.setOnClickListener(this);
        mRefreshSupplement.setOnClickListener(this::onClick);
        // Loader id 0 lives on the activity's loader manager and is destroyed by the same id in
        // onDestroy. Its results arrive in onLoadFinished.
        getActivity().getSupportLoaderManager().initLoader(0, null, this);

        // The first description request is posted 300 ms later. It only goes out when an id came
        // in the arguments.
        if (mSelectedId != 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getMenuItemDescription(mSelectedId);
                }
            }, 300);
        }
        return rootView;
    }

    @Override
    public String getFragmentTag() {
        return MenuSliderFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.l_fr_menu_slider;
    }

    /**
     * Sets up the activity toolbar with the dish type title and a close icon that acts as back,
     * and makes the bottom navigation visible.
     */
    @Override
    protected void customizeActionBar() {

        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) getActivity().findViewById(R.id.toolbar_view);
        mBottomNavigationlayout = (LinearLayout) getActivity().findViewById(R.id.bottom_navigation_linear);

        toolbar.setTitle(mFoodTypeTitle);
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color2));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color_main_red));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.close, R.color.choco_color_main_red));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        mBottomNavigationlayout.setVisibility(View.VISIBLE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainActivity().onBackPressed();
            }
        });

    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(false);
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    /**
     * New arguments are ignored. The dish list is only read in onCreate.
     */
    @Override
    public void setNewArgs(Bundle args) {

    }

    /**
     * The cart button stays disabled until updateUI gets a non-null description. The returned id
     * is kept so onServiceCallback can match the reply.
     */
    private void getMenuItemDescription(int idFood) {
        disableCartButton();
        mRequestIdMenuItemDescription = getServiceHelper().getMenuItemDescription(idFood, mRestSlug);
    }


    /**
     * The cart count is read for mSelectedItem. The position argument only feeds the paginator.
     * For example, position 2 in a list of 5 displays 3 and 5. A count of 0 gives the full-width
     * add button. Any other count gives the compact button with the counter.
     */
    private void reloadViews(int position) {

        mCount = MyContentProviderHelper.checkItemCart(mDataList.get(mSelectedItem).getId(), mDataList.get(mSelectedItem));
        mDataList.get(mSelectedItem).setSelectedCount(mCount);

        mTextPaginator.setText(String.format(getResources().getString(R.string.fragment_menu_item_paginator), (position + 1), mDataList.size()));

        if (mDataList.get(mSelectedItem).getSelectedCount() == 0) {
            recycleButton(mBtnToCart);
        } else {
            transformButton(mBtnToCart);
        }

    }

    /**
     * Compact form used when the dish is already in the cart. The button shrinks to a disabled 25
     * dp pill beside the refresh view, and the counter and refresh controls appear.
     */
    public void transformButton(Button button) {

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int) CustomConverter.convertDpToPixel(25, getContext()));
        button.setVisibility(View.GONE);
        button.setBackground(getResources().getDrawable(R.drawable.cart_button_changed));
        button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        button.setGravity(Gravity.CENTER);
        // The button is disabled in this form, so the quantity only changes through the plus and
        // minus controls.
        button.setEnabled(false);
        param.addRule(RelativeLayout.END_OF, R.id.supplement_fab_refresh_layout);
        param.addRule(RelativeLayout.ALIGN_BASELINE);
        param.addRule(RelativeLayout.END_OF);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        param.setMargins((int) CustomConverter.convertDpToPixel(15, getContext()), 0, (int) CustomConverter.convertDpToPixel(15, getContext()), (int) CustomConverter.convertDpToPixel(0, getContext()));
        // Height and padding here are raw pixels, while the layout params above are in dp.
        button.setHeight(35);
        button.setPadding(45, 0, 45, 0);
        button.setLayoutParams(param);
        // The transition starts after the layout change, so the button reappearing and the counter
        // and refresh views showing up animate inside mAddCartLayout.
        TransitionManager.beginDelayedTransition(mAddCartLayout);
        button.setVisibility(View.VISIBLE);
        viewCounter.setVisibility(View.VISIBLE);
        mRefreshSupplement.setVisibility(View.VISIBLE);
        // The counter shows the selected count stored on the current dish, which reloadViews and
        // onLoadFinished keep up to date.
        mViewCounter.setText(String.format(getResources().getString(R.string.item_count), "" + mDataList.get(mSelectedItem).getSelectedCount()));
    }

    /**
     * Full-width, enabled green add button. The counter and refresh controls are hidden.
     */
    public void recycleButton(Button button) {

        button.setVisibility(View.GONE);
        viewCounter.setVisibility(View.GONE);
        mRefreshSupplement.setVisibility(View.GONE);
        button.setBackground(getResources().getDrawable(R.drawable.rounded_green_button));
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) CustomConverter.convertDpToPixel(35, getContext()));
        param.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        param.addRule(RelativeLayout.ALIGN_BASELINE);
        param.addRule(RelativeLayout.END_OF);
        button.setEnabled(true);
        button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(param);
        TransitionManager.beginDelayedTransition(mAddCartLayout);
        button.setVisibility(View.VISIBLE);
    }

    /**
     * Red snackbar with a custom message view. The standard text view is made invisible, and the
     * inflated layout is inserted at index 0 of the snackbar layout.
     */
    public void showSnack(String text) {
        Snackbar snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView tv = (TextView) layout.findViewById(R.id.snackbar_text);
        tv.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams parentParams = (FrameLayout.LayoutParams) layout.getLayoutParams();

        View snackView = getLayoutInflater().inflate(R.layout.l_view_supplement_message, null);
        snackView.setVisibility(View.VISIBLE);
        layout.setBackground(getResources().getDrawable(R.drawable.rounded_red_button));
        // Margins and padding are raw pixels.
        parentParams.setMargins(25, 0, 25, 10);
        TextView textViewTop = (TextView) snackView.findViewById(R.id.supplement_limit_message);
        textViewTop.setText(text);
        textViewTop.setTextColor(0xFFFFFFFF);
        layout.setPadding(0, 0, 0, 0);
        layout.addView(snackView, 0);
        snackbar.show();
    }

    /**
     * Fills the displayed flipper child and its two neighbours with the images of the dish at
     * position and of the dishes before and after it. Both indexes wrap around. For example, with
     * child 0 shown and 5 dishes at position 0, child 2 gets dish 4, child 0 gets dish 0 and child
     * 1 gets dish 1.
     */
    private void changeSliderImages(int position) {

        int selectedViewNum = mViewFlipper.getDisplayedChild();
        // The 0..2 range assumes the flipper has exactly three children, which are reused as the
        // user pages.
        int prevViewNum = helpPrevNumber(0, 2, selectedViewNum);
        int nextViewNum = helpNextNumber(0, 2, selectedViewNum);

        int selectedItemNum = position;
        int prevItemNum = helpPrevNumber(0, mDataList.size() - 1, selectedItemNum);
        int nextItemNum = helpNextNumber(0, mDataList.size() - 1, selectedItemNum);

        RestMenuChildItem item = mDataList.get(position);

        // An empty logo URL, or the low-connection setting, puts the placeholder in place of a
        // download.
        if (mDataList.get(selectedItemNum).getLogo().equals("") || lowConnectionDisabledImages) {
            ((ImageView) mViewFlipper.getChildAt(selectedViewNum)).setImageDrawable(getResources().getDrawable(R.drawable.menu_no_image));
        } else {
            // Picasso shows the placeholder while loading and on error, and rounds the corners by
            // 12 dp.
            Picasso.with(getContext()).load(mDataList.get(selectedItemNum).getLogo()).placeholder(R.drawable.menu_no_image).error(R.drawable.menu_no_image).transform(new RoundedTransformation((int) CustomConverter.convertDpToPixel(12, getContext()), 0)).into(((ImageView) mViewFlipper.getChildAt(selectedViewNum)));
        }

        if (mDataList.get(prevItemNum).getLogo().equals("") || lowConnectionDisabledImages) {
            ((ImageView) mViewFlipper.getChildAt(prevViewNum)).setImageDrawable(getResources().getDrawable(R.drawable.menu_no_image));
        } else {
            Picasso.with(getContext()).load(mDataList.get(prevItemNum).getLogo()).placeholder(R.drawable.menu_no_image).error(R.drawable.menu_no_image).transform(new RoundedTransformation((int) CustomConverter.convertDpToPixel(12, getContext()), 0)).into(((ImageView) mViewFlipper.getChildAt(prevViewNum)));
        }

        if (mDataList.get(nextItemNum).getLogo().equals("") || lowConnectionDisabledImages) {
            ((ImageView) mViewFlipper.getChildAt(nextViewNum)).setImageDrawable(getResources().getDrawable(R.drawable.menu_no_image));
        } else {
            Picasso.with(getContext()).load(mDataList.get(nextItemNum).getLogo()).placeholder(R.drawable.menu_no_image).error(R.drawable.menu_no_image).transform(new RoundedTransformation((int) CustomConverter.convertDpToPixel(12, getContext()), 0)).into(((ImageView) mViewFlipper.getChildAt(nextViewNum)));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 991 is the one given to ClearCartDialog in onClick. A result of 1 empties
        // the cart. Adding the dish then takes another tap.
        if (resultCode == 1) {
            if (requestCode == 991) {
                MyContentProviderHelper.clearCart();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // All button handling is gated on the restaurant working flag. Otherwise every click,
        // including paging, shows the warning dialog.
        if (mIsWorkingNow == 1) {
            switch (view.getId()) {
                case R.id.btn_cart:
                    // Alcohol dishes can only be added inside the time window checked by
                    // MyContentProviderHelper.
                    if (mIsAlcohol == 1 && !MyContentProviderHelper.isTimeBetweenTwoTime()) {
                        showSnak(getResources().getString(R.string.snack_alco_alert));
                    } else {

                        // The && stops at the first failed check, so only one minimum-count
                        // message appears per tap.
                        if (checkChosenGroups() && checkChosenSupplements()) {
                            // The cart must be empty or hold dishes from this restaurant's slug.
                            // Otherwise the user is asked to clear it, and the result comes back
                            // through onActivityResult.
                            if (MyContentProviderHelper.getCartItemsCount() != 0 && !MyContentProviderHelper.getRestSlugFromCart().equals(mRestSlug)) {
                                ClearCartDialog clearCartDialog = new ClearCartDialog();
                                clearCartDialog.setTargetFragment(this, 991);
                                DialogLauncher.show(getMainActivity(), clearCartDialog, "ClearCartDialog");
                            } else {

                                // The same add event goes to three analytics helpers before the
                                // dish is written to the cart.
                                YandexMetricaHelper.sendAddCartEvent(Integer.toString(mDataList.get(mSelectedItem).getId()), mDataList.get(mSelectedItem).getTitle(), Float.toString(mDataList.get(mSelectedItem).getDiscount_price()), "food_detail_card");
                                AdjustHelper.sendAddCartEvent(Integer.toString(mDataList.get(mSelectedItem).getId()), mDataList.get(mSelectedItem).getTitle(), Float.toString(mDataList.get(mSelectedItem).getDiscount_price()), "food_detail_card");
                                FacebookMetricaHelper.sendItemToCartStandart(getContext(), Integer.toString(mDataList.get(mSelectedItem).getId()), mDataList.get(mSelectedItem).getDiscount_price(), mDataList.get(mSelectedItem).getTitle(), "food_detail_card");

                                // The dish object is passed with its current additionals and
                                // modification fields, which the list click handlers and
                                // onViewClicked keep filled.
                                MyContentProviderHelper.addItemToCart(mDataList.get(mSelectedItem), mRestSlug, mIsAlcohol);
                            }

                        }
                    }
                    break;
                case R.id.btn_minus:
                    if (mIsAlcohol == 1 && !MyContentProviderHelper.isTimeBetweenTwoTime()) {
                        showSnak(getResources().getString(R.string.snack_alco_alert));
                    } else {
                        // With a count of exactly 1, the update is called with 0 instead of -1.
                        if (mDataList.get(mSelectedItem).getSelectedCount() == 1) {
                            MyContentProviderHelper.updateCartItem(mDataList.get(mSelectedItem).getId(), mDataList.get(mSelectedItem), 0);
                        } else {
                            MyContentProviderHelper.updateCartItem(mDataList.get(mSelectedItem).getId(), mDataList.get(mSelectedItem), -1);
                        }
                        // The count is read back from the cart rather than computed locally, so it
                        // matches what was stored.
                        mDataList.get(mSelectedItem).setSelectedCount(MyContentProviderHelper.checkItemCart(mDataList.get(mSelectedItem).getId(), mDataList.get(mSelectedItem)));
                    }

                    break;
                case R.id.btn_next:

                    showNextItem();

                    break;
                case R.id.btn_plus:

                    if (mIsAlcohol == 1 && !MyContentProviderHelper.isTimeBetweenTwoTime()) {
                        showSnak(getResources().getString(R.string.snack_alco_alert));
                    } else {

                        // The plus button sends the same analytics as the first add, then updates
                        // the cart by 1.
                        YandexMetricaHelper.sendAddCartEvent(Integer.toString(mDataList.get(mSelectedItem).getId()), mDataList.get(mSelectedItem).getTitle(), Float.toString(mDataList.get(mSelectedItem).getDiscount_price()), "food_detail_card");
                        AdjustHelper.sendAddCartEvent(Integer.toString(mDataList.get(mSelectedItem).getId()), mDataList.get(mSelectedItem).getTitle(), Float.toString(mDataList.get(mSelectedItem).getDiscount_price()), "food_detail_card");
                        FacebookMetricaHelper.sendItemToCartStandart(getContext(), Integer.toString(mDataList.get(mSelectedItem).getId()), mDataList.get(mSelectedItem).getDiscount_price(), mDataList.get(mSelectedItem).getTitle(), "food_detail_card");

                        MyContentProviderHelper.updateCartItem(mDataList.get(mSelectedItem).getId(), mDataList.get(mSelectedItem), 1);
                        mDataList.get(mSelectedItem).setSelectedCount(MyContentProviderHelper.checkItemCart(mDataList.get(mSelectedItem).getId(), mDataList.get(mSelectedItem)));
                    }
                    break;
                case R.id.btn_prev:
                    showPrevItem();
                    break;
                // Refresh: clears every pick, then detaches and reattaches the fragment. This
                // rebuilds the view through onCreateView, including a new delayed description
                // request.
                case R.id.supplement_fab_refresh_layout:
                    mChosenAdditionals.clear();
                    mChosenGroups.clear();
                    mDataList.get(mSelectedItem).setAdditionalsArrayList(new ArrayList<>());
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.detach(this).attach(this).commit();
                    break;
                // Opens the cart screen with a slide-in transition.
                case R.id.toolbar_cart_layout:
                    startActivity(new Intent(getActivity(), CartActivity.class));
                    getActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
                    break;

            }
        } else {

            // A fixed message saying an order cannot be placed at this restaurant right now.
            WarningAddressDialog successDialog = WarningAddressDialog.newInstance("В данный момент сделать заказ в ресторане не возможно");
            DialogLauncher.show(getMainActivity(), successDialog, "WarningAddressDialog");
        }
    }

    /**
     * With no description loaded, the result is true. First the total of supplement-flagged picks
     * must reach the absolute minimum. For example, a minimum of 2 with one pick fails. Then each
     * group's picked total must reach its own minimum. The first failure shows a snack and stops.
     */
    public Boolean checkChosenGroups() {
        Boolean answer = true;
        if (mMenuItemDescription != null) {
            if (generalSupplementsCount() >= mMenuItemDescription.getAbsolute_min_additionals_count()) {
                for (MenuItemDescription.SupplementGroup group : mSupplementGroups) {
                    if (!(group.getMin_group_count() <= getGroupCount(group.getId()))) {
                        answer = false;
                        showSnack("Вы добавили не достаточно " + group.getTitle() + " минимальное количество: " + group.getMin_group_count());
                        break;
                    }
                }
            } else {
                answer = false;
                showSnack("Вы добавили не достаточно добавок минимальное количество: " + mMenuItemDescription.getAbsolute_min_additionals_count());
            }
        }
        return answer;
    }

    /**
     * Sums the counts of all additionals in the chosen copy of the group with this id. For
     * example, picks with counts 2 and 1 give 3.
     */
    public int getGroupCount(int id) {
        int count = 0;
        for (MenuItemDescription.SupplementGroup group : mChosenGroups) {
            if (id == group.getId()) {
                for (int j = 0; j < group.getAdditionalsList().size(); j++) {
                    count = count + group.getAdditionalsList().get(j).getCount();
                }
            }
        }
        return count;
    }

    /**
     * The labelled break leaves both loops at the first additional below its own minimum, so only
     * one snack is shown.
     */
    public Boolean checkChosenSupplements() {
        Boolean answer = true;
        groups:
        for (MenuItemDescription.SupplementGroup group : mChosenGroups) {
            for (MenuItemDescription.Additionals additionals : group.getAdditionalsList()) {
                if (!(additionals.getMin_supplement_count() <= getCertainSupplementCount(group.getId(), additionals.getId()))) {
                    answer = false;
                    showSnack("Вы добавили не достаточно " + additionals.getTitle() + " минимальное количество: " + additionals.getMin_supplement_count());
                    break groups;
                }
            }
        }
        return answer;
    }

    /**
     * Sums counts over mChosenAdditionals by supplement id alone. group_id is not used, so equal
     * ids from different groups add together.
     */
    public int getCertainSupplementCount(int group_id, int supplement_id) {
        int count = 0;
        for (int j = 0; j < mChosenAdditionals.size(); j++) {
            if (mChosenAdditionals.get(j).getId() == supplement_id) {
                count = count + mChosenAdditionals.get(j).getCount();
            }
        }
        return count;
    }

    /**
     * Only additionals with is_supplement 1 count. Ingredient clicks set 0, so ingredients never
     * count toward the minimum.
     */
    public int generalSupplementsCount() {
        int count = 0;
        for (int i = 0; i < mChosenAdditionals.size(); i++) {
            if (mChosenAdditionals.get(i).getIs_supplement() == 1) {
                count = count + mChosenAdditionals.get(i).getCount();
            }
        }
        return count;
    }

    /**
     * Plain snackbar with white text, used for the alcohol time warning.
     */
    public void showSnak(String text) {
        Snackbar snack = Snackbar.make(rootView, text, Snackbar.LENGTH_LONG);
        TextView tv = (TextView) snack.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(0xFFFFFFFF);
        snack.show();
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // All rows and columns of the cart table, unsorted.
        return new CursorLoader(getMainActivity(), MyContentProvider.CartContract.CONTENT_URI, null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        // The cart count is the number of rows, not the sum of quantities, and it is also saved to
        // shared preferences.
        mCountCart = data.getCount();
        mCartCount = data.getCount();
        SharedPrefsHelper.saveCartCount(mCartCount);

        // Every count is zeroed first, so a dish that no longer has a cart row shows 0 after this
        // pass.
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setSelectedCount(0);
        }

        if (data.moveToFirst()) {

            // Column indexes are looked up once before the loop. A row matches a dish by its
            // foodtype_id, and only the first matching dish in the list takes the row's id and
            // count.
            final int idCol = data.getColumnIndex("_id");
            final int idDishCol = data.getColumnIndex("foodtype_id");
            final int countCol = data.getColumnIndex("count");
            do {

                final int id = data.getInt(idCol);
                final int itemId = data.getInt(idDishCol);
                final int count = data.getInt(countCol);
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).getId() == itemId) {
                        mDataList.get(i).setIdPrime(id);
                        mDataList.get(i).setSelectedCount(count);
                        break;
                    }
                }
            } while (data.moveToNext());
        }

        // Every cart change redraws the slider images and the cart button for the current dish.
        changeSliderImages(mSelectedItem);
        reloadViews(mSelectedItem);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader was created on the activity's manager, so it has to be destroyed there as
        // well.
        getActivity().getSupportLoaderManager().destroyLoader(0);

    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    /**
     * Only horizontal distance is checked, and velocity is ignored. For example, going from x 300
     * to x 200 gives 100, which is over 50, so the next dish is shown. Shorter flings are not
     * consumed.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean consumed = true;
        float sensitvity = 50;

        if ((e1.getX() - e2.getX()) > sensitvity) {
            //Right to left swipe
            showNextItem();
        } else if ((e2.getX() - e1.getX()) > sensitvity) {
            //Left to right swipe
            showPrevItem();
        } else {
            consumed = false;
        }
        return consumed;
    }


    /**
     * Always returns true, so the flipper consumes every touch that reaches it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Propagate the event to the gesture detector
        this.mDetector.onTouchEvent(motionEvent);
        return true;
    }

    /**
     * Order matters here. The leaving dish's picks are cleared first. Images are then loaded
     * around the old index, so the neighbouring child already holds the new dish's image when the
     * flipper moves. Only after that does the index advance and wrap, the feature chips get
     * cleared, the buttons get redrawn, the flipper animate, and the new description get
     * requested.
     */
    private void showNextItem() {
        mDataList.get(mSelectedItem).setAdditionalsArrayList(new ArrayList<>());
        mChosenGroups.clear();
        mChosenAdditionals.clear();
        changeSliderImages(mSelectedItem);
        mSelectedItem = helpNextNumber(0, mDataList.size() - 1, mSelectedItem);
        mRelativeLayoutFeatures.removeAllViews();

        // Makes sure the new dish has an additionals list for the list click handlers to add to.
        if (mDataList.get(mSelectedItem).getAdditionalsArrayList() == null) {
            mDataList.get(mSelectedItem).setAdditionalsArrayList(new ArrayList<>());
        }

        reloadViews(mSelectedItem);
        mViewFlipper.setInAnimation(slide_in_right);
        mViewFlipper.setOutAnimation(slide_out_left);
        mViewFlipper.showNext();
        getMenuItemDescription(mDataList.get(mSelectedItem).getId());
    }

    /**
     * Mirror of showNextItem: it steps back with wrap-around and uses the left-to-right
     * animations.
     */
    private void showPrevItem() {
        mDataList.get(mSelectedItem).setAdditionalsArrayList(new ArrayList<>());
        mChosenGroups.clear();
        mChosenAdditionals.clear();
        changeSliderImages(mSelectedItem);
        mSelectedItem = helpPrevNumber(0, mDataList.size() - 1, mSelectedItem);
        mRelativeLayoutFeatures.removeAllViews();

        if (mDataList.get(mSelectedItem).getAdditionalsArrayList() == null) {
            mDataList.get(mSelectedItem).setAdditionalsArrayList(new ArrayList<>());
        }

        reloadViews(mSelectedItem);
        mViewFlipper.setInAnimation(slide_in_left);
        mViewFlipper.setOutAnimation(slide_out_right);
        mViewFlipper.showPrevious();
        getMenuItemDescription(mDataList.get(mSelectedItem).getId());
    }


    /**
     * Wraps below the minimum to the maximum. For example, min 0, max 4, current 0 gives 4.
     * Otherwise it returns current - 1.
     */
    private int helpPrevNumber(int minVal, int maxVal, int current) {
        if (current != minVal) {
            return current - 1;
        } else {
            return maxVal;
        }
    }

    /**
     * Wraps past the maximum to the minimum. For example, max 4, current 4 gives 0. With a single
     * dish both helpers return 0.
     */
    private int helpNextNumber(int minVal, int maxVal, int current) {
        if (current != maxVal) {
            return current + 1;
        } else {
            return minVal;
        }
    }

    /**
     * The isAdded check matters because this can run from delayed or service callbacks, and
     * getResources needs an attached fragment.
     */
    public void enableCartButton() {
        if (isAdded()) {
            mBtnToCart.setEnabled(true);
            mBtnToCart.setBackground(getResources().getDrawable(R.drawable.rounded_green_button));
        }
    }

    /**
     * Grey, disabled state used while a description request is in flight.
     */
    public void disableCartButton() {
        if (isAdded()) {
            mBtnToCart.setEnabled(false);
            mBtnToCart.setBackground(getResources().getDrawable(R.drawable.rounded_gray_two_button));
        }
    }

    /**
     * Fills all detail views from a loaded description. A null argument only shows an error snack
     * and leaves the cart button disabled. From the title onward the field mMenuItemDescription is
     * read rather than the parameter. These are the same object when called from
     * onServiceCallback.
     */
    private void updateUI(MenuItemDescription menuItemDescription) {
        mModificationItemsList.clear();

        if (menuItemDescription != null) {
            enableCartButton();
            // A null modification list hides the header. An empty one leaves the header as it was.
            if (menuItemDescription.getModifications().getModification_items() != null) {
                if (menuItemDescription.getModifications().getModification_items().size() > 0) {
                    mTextViewDishModificationHeader.setVisibility(View.VISIBLE);
                    mTextViewDishModificationHeader.setText(menuItemDescription.getModifications().getTitle());
                    for (int i = 0; i < menuItemDescription.getModifications().getModification_items().size(); i++) {
                        mModificationItemsList.add(menuItemDescription.getModifications().getModification_items().get(i));
                    }
                }
            } else {
                mTextViewDishModificationHeader.setVisibility(View.GONE);
            }

            mModificationDishAdapter.notifyDataSetChanged();

            mAdditionalsList.clear();
            // A null additionals list leaves both the list and the header unchanged, after the
            // list has been cleared.
            if (menuItemDescription.getAdditionals() != null) {
                if (menuItemDescription.getAdditionals().size() > 0) {
                    mTextViewIngredientYetHeader.setVisibility(View.VISIBLE);
                    for (int i = 0; i < menuItemDescription.getAdditionals().size(); i++) {
                        mAdditionalsList.add(menuItemDescription.getAdditionals().get(i));
                    }
                } else {
                    mTextViewIngredientYetHeader.setVisibility(View.GONE);
                }
            }
            mIngredientDishAdapter.notifyDataSetChanged();

            mRecyclerViewSupplements.removeAllViews();

            // The chosen lists are emptied so picks from the previous dish do not count against
            // this one.
            mSupplementGroups.clear();
            mChosenAdditionals.clear();
            mChosenGroups.clear();

            if (menuItemDescription.getSupplementGroupsList() != null) {

                if (menuItemDescription.getSupplementGroupsList().size() > 0) {

                    // Supplement groups reuse the ingredient header for visibility.
                    mTextViewIngredientYetHeader.setVisibility(View.VISIBLE);


                    for (int i = 0; i < menuItemDescription.getSupplementGroupsList().size(); i++) {
                        mSupplementGroups.add(menuItemDescription.getSupplementGroupsList().get(i));
                        // Each chosen group is a copy with the id, limits and title, but an empty
                        // additionals list, so every group count starts at 0.
                        MenuItemDescription.SupplementGroup group = new MenuItemDescription.SupplementGroup();
                        group.setId(menuItemDescription.getSupplementGroupsList().get(i).getId());
                        group.setMax_group_count(menuItemDescription.getSupplementGroupsList().get(i).getMax_group_count());
                        group.setMin_group_count(menuItemDescription.getSupplementGroupsList().get(i).getMin_group_count());
                        group.setTitle(menuItemDescription.getSupplementGroupsList().get(i).getTitle());
                        group.setAdditionalsList(new ArrayList<>());
                        mChosenGroups.add(group);
                    }
                } else {
                    mTextViewIngredientYetHeader.setVisibility(View.GONE);
                }
            }

            // A new adapter is built because onViewClicked may have replaced mChosenGroups, and
            // the old adapter would still hold the earlier list.
            mAdapter = new ExpandableSupplementsAdapter(getContext(), mChosenGroups, this, mSupplementGroups, this::onViewClicked);
            mRecyclerViewSupplements.setAdapter(mAdapter);
            mAdapter.setLimitsValues(menuItemDescription.getAbsolute_min_additionals_count(), menuItemDescription.getAbsolute_max_additionals_count());
            mAdapter.notifyDataSetChanged();

            if(mMenuItemDescription.getTitle() != null) {
                FabricEventsHelper.sendContentView(Integer.toString(mMenuItemDescription.getId()), mFoodTypeTitle, mMenuItemDescription.getTitle());
                mTextItemName.setText(mMenuItemDescription.getTitle());
            }

            // Equal price and discount show the price string as is. Otherwise the discount string
            // is parsed and truncated. For example, "1290.50" is shown as 1290 followed by the
            // currency suffix.
            if (mMenuItemDescription.getPrice() != null && mMenuItemDescription.getPrice().equals(mMenuItemDescription.getDiscount_price())) {
                mTextItemPrice.setText(mMenuItemDescription.getPrice() + " тг");
            } else {
                mTextItemPrice.setText((int) Float.parseFloat(mMenuItemDescription.getDiscount_price()) + " тг");
            }

            if (mMenuItemDescription.getFeatures() != null) {
                if (!menuItemDescription.getFeatures().isEmpty()) {
                    mRelativeLayoutFeatures.setVisibility(View.VISIBLE);
                    List<MenuItemDescription.Features> features = mMenuItemDescription.getFeatures();
                    Drawable shapeTextView = getResources().getDrawable(R.drawable.shape_background_text_view);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    // One small chip per feature, added to the FlowLayout with view ids 0, 1, 2
                    // and so on. Chips are cleared when paging in showNextItem and showPrevItem.
                    for (int i = 0; i < features.size(); i++) {
                        TextView textView = new TextView(getActivity());
                        textView.setText(features.get(i).getTitle());
                        textView.setBackgroundDrawable(shapeTextView);
                        textView.setTextSize(10);
                        textView.setTextColor(Color.parseColor("#FFFFFFFF"));
                        textView.setId(i);
                        params.setMargins(0, 0, 5, 10);
                        params.addRule(RelativeLayout.LEFT_OF, i);
                        textView.setLayoutParams(params);
                        mRelativeLayoutFeatures.addView(textView, params);
                    }
                }
            }

            // A null or empty old ingredients field hides the description text.
            if (mMenuItemDescription.getIngredients_old() != null && mMenuItemDescription.getIngredients_old().length() > 0) {
                mTextItemDescription.setVisibility(View.VISIBLE);
                mTextItemDescription.setText(mMenuItemDescription.getIngredients_old());
            } else {
                mTextItemDescription.setVisibility(View.GONE);
            }

            // Ingredients are joined with ", " and the last two characters are dropped. For
            // example, rice and fish become "rice, fish, " and then "rice, fish".
            StringBuilder ingredients = new StringBuilder();

            if (mMenuItemDescription.getIngredients() != null) {

                if (!mMenuItemDescription.getIngredients().isEmpty()) {

                    for (int i = 0; i < mMenuItemDescription.getIngredients().size(); i++) {
                        ingredients.append(mMenuItemDescription.getIngredients().get(i)).append(", ");
                    }
                }
            }

            if (ingredients.length() > 0) {
                mTextViewIngredientDescription.setText(ingredients.substring(0, ingredients.length() - 2));
                mTextViewIngredientDescription.setVisibility(View.VISIBLE);
                mTextViewIngredientHeader.setVisibility(View.VISIBLE);
            } else {
                mTextViewIngredientDescription.setVisibility(View.GONE);
                mTextViewIngredientHeader.setVisibility(View.GONE);
            }

            // A null preparing method leaves the cooking block's visibility unchanged. Only an
            // empty string hides it.
            if (menuItemDescription.getPreparing_method() != null) {
                if (menuItemDescription.getPreparing_method().equals("")) {
                    mLinearLayoutCooking.setVisibility(View.GONE);
                } else {
                    mLinearLayoutCooking.setVisibility(View.VISIBLE);
                    mTextViewCookingDescription.setText(menuItemDescription.getPreparing_method());
                }
            }

        } else {
            // A fixed message saying the dish information could not be loaded.
            showSnack("Не удалось загрузить информацию о блюде");
        }
    }

    /**
     * Checkbox list of extra ingredients. Each click adds or removes the ingredient on the current
     * dish's additionals list.
     */
    private class IngredientDishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<MenuItemDescription.Additionals> mAdditionalsList;
        /**
         * Checked ingredients as tracked by this adapter, kept alongside the dish's own list.
         */
        private ArrayList<MenuItemDescription.Additionals> additionalsArrayList = new ArrayList<>();

        public IngredientDishAdapter(List<MenuItemDescription.Additionals> additionalsList) {
            mAdditionalsList = additionalsList;
        }

        @Override
        public IngredientDishAdapter.IngredientDishHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_dish_ingredient, parent, false);
            return new IngredientDishHolder(item);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IngredientDishHolder ingredientHolder = (IngredientDishHolder) holder;
            MenuItemDescription.Additionals additionals = mAdditionalsList.get(position);
            ingredientHolder.bindIngredient(additionals);
        }

        @Override
        public int getItemCount() {
            return mAdditionalsList.size();
        }

        /**
         * True as soon as any ingredient is flagged checked. An empty list gives false.
         */
        private boolean checkFalseList() {
            boolean checked = false;
            for (MenuItemDescription.Additionals additionals : mAdditionalsList) {
                if (additionals.isCheckedItem()) {
                    checked = true;
                    break;
                } else {
                    checked = false;
                }
            }
            return checked;
        }

        private class IngredientDishHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private RelativeLayout mRelativeLayoutIngredients;
            private CheckBox mCheckBoxIngredientDish;
            private TextView mTextViewIngredientPrice;
            private TextView mTextViewIngredient;

            private MenuItemDescription.Additionals mAdditionals;

            public IngredientDishHolder(View itemView) {
                super(itemView);
                mCheckBoxIngredientDish = (CheckBox) itemView.findViewById(R.id.checkBoxIngredientDish);
                mTextViewIngredientPrice = (TextView) itemView.findViewById(R.id.textViewIngredientPrice);
                mTextViewIngredient = (TextView) itemView.findViewById(R.id.textViewIngredient);
                mRelativeLayoutIngredients = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutIngredients);
                mRelativeLayoutIngredients.setOnClickListener(this);
            }

            /**
             * The checkbox state comes from the model's checked flag, and the text colour follows
             * the checkbox.
             */
            public void bindIngredient(MenuItemDescription.Additionals additionals) {
                mAdditionals = additionals;
                if (mAdditionals != null) {
                    if (mAdditionals.getTitle() != null) {
                        mTextViewIngredient.setText(mAdditionals.getTitle());
                    }
                    if (mAdditionals.getPrice() != null) {
                        if (mAdditionals.getPrice().length() > 0) {
                            // Shows the part before the decimal point. A price with no "." is
                            // shown whole.
                            int dotIndex = mAdditionals.getPrice().indexOf(".");
                            mTextViewIngredientPrice.setText((dotIndex >= 0 ? mAdditionals.getPrice().substring(0, dotIndex) : mAdditionals.getPrice()) + " тг");
                        }
                    }
                    mCheckBoxIngredientDish.setChecked((mAdditionals.isCheckedItem()));
                }
                if (mCheckBoxIngredientDish.isChecked()) {
                    setRedColorText(mTextViewIngredient, mTextViewIngredientPrice);
                } else {
                    setBlackColorText(mTextViewIngredient, mTextViewIngredientPrice);
                }

                // Binding the last row runs reloadViews, so the cart button is recomputed from the
                // cart count each time the list is bound.
                if (getAdapterPosition() + 1 == mAdditionalsList.size()) {
                    reloadViews(mSelectedItem);
                }
            }

            @Override
            public void onClick(View v) {
                // The toggle is decided by the checkbox as last bound. A checked ingredient gets
                // count 1 and is_supplement 0, so it never counts toward the supplement minimums.
                if (!mCheckBoxIngredientDish.isChecked()) {
                    mAdditionals.setCheckedItem(true);
                    mAdditionals.setCount(1);
                    mAdditionals.setIs_supplement(0);
                    mDataList.get(mSelectedItem).getAdditionalsArrayList().add(mAdditionals);
                    additionalsArrayList.add(mAdditionals);
                 } else {
                    mAdditionals.setCheckedItem(false);
                    mAdditionals.setCount(0);
                    mAdditionals.setIs_supplement(0);
                    mDataList.get(mSelectedItem).getAdditionalsArrayList().remove(mAdditionals);
                    additionalsArrayList.remove(mAdditionals);
                }

                notifyDataSetChanged();

                // Any checked ingredient switches to the full add button, so the customised dish
                // can be added. With none checked, no modification flagged and a non-empty cart,
                // the counter form returns.
                if (IngredientDishAdapter.this.checkFalseList()) {
                    mFlagIngredients = true;
                    visibilityCountCartButton(true);
                } else {
                    mFlagIngredients = false;
                    if (!mFlagModification && mCountCart != 0) {
                        visibilityCountCartButton(false);
                    }
                }

            }

        }
    }

    /**
     * Single-choice list of dish modifications. The row at mCurrentCheckedPosition is the selected
     * one.
     */
    private class ModificationDishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<MenuItemDescription.Modifications.ModificationItems> mModificationsList;

        /**
         * Starts at 0, so the first modification is selected until the user picks another.
         */
        private int mCurrentCheckedPosition = 0;

        public ModificationDishAdapter(List<MenuItemDescription.Modifications.ModificationItems> modificationsList) {
            mModificationsList = modificationsList;
        }

        @Override
        public ModificationDishHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_dish_size, parent, false);
            return new ModificationDishHolder(item);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ModificationDishHolder modificationDishHolder = (ModificationDishHolder) holder;
            MenuItemDescription.Modifications.ModificationItems modifications = mModificationsList.get(position);
            modificationDishHolder.mRadioButtonDishModification.setChecked(position == mCurrentCheckedPosition);
            // Binding the selected row writes its id, title and truncated price onto the current
            // dish. For example, "990.00" is stored as 990.
            if (position == mCurrentCheckedPosition) {
                Float modPriceFloat = Float.parseFloat(mModificationsList.get(position).getPrice());
                mDataList.get(mSelectedItem).setModificationId(mModificationsList.get(position).getId());
                mDataList.get(mSelectedItem).setModificationTitle(mModificationsList.get(position).getTitle());
                mDataList.get(mSelectedItem).setModificationPrice(modPriceFloat.intValue());
                modifications.setCheckedItem(true);
            }
            // The row position is stored in the tag, and the click handler reads it back.
            modificationDishHolder.mRelativeLayoutModification.setTag(position);
            modificationDishHolder.bindModification(modifications);
        }

        @Override
        public int getItemCount() {
            return mModificationsList.size();
        }

        private class ModificationDishHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private RadioButton mRadioButtonDishModification;
            private TextView mTextViewDishModificationPrice;
            private TextView mTextViewAdditional;
            private RelativeLayout mRelativeLayoutModification;

            private MenuItemDescription.Modifications.ModificationItems mModifications;

            public ModificationDishHolder(View itemView) {
                super(itemView);
                mRadioButtonDishModification = (RadioButton) itemView.findViewById(R.id.radioButtonModificationDish);
                mTextViewDishModificationPrice = (TextView) itemView.findViewById(R.id.textViewSizePrice);
                mTextViewAdditional = (TextView) itemView.findViewById(R.id.textViewAdditional);
                mRelativeLayoutModification = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutModification);
                mRelativeLayoutModification.setOnClickListener(this);
            }

            /**
             * The price is shown up to the decimal point. getPrice must not be null here, since
             * indexOf is called on it directly.
             */
            public void bindModification(MenuItemDescription.Modifications.ModificationItems modifications) {
                mModifications = modifications;
                if (mModifications != null) {
                    if (mModifications.getTitle() != null) {
                        mTextViewAdditional.setText(mModifications.getTitle());
                    }
                    // Same truncation as for ingredients. A price with no "." is shown whole.
                    int dotIndex = mModifications.getPrice().indexOf(".");
                    mTextViewDishModificationPrice.setText((dotIndex >= 0 ? modifications.getPrice().substring(0, dotIndex) : modifications.getPrice()) + " тг");
                    if (mRadioButtonDishModification.isChecked()) {
                        setRedColorTextModification(mTextViewAdditional, mTextViewDishModificationPrice);
                    } else {
                        setBlackColorText(mTextViewAdditional, mTextViewDishModificationPrice);
                    }
                }

                // Like the ingredient list, binding the last row redraws the cart button through
                // reloadViews.
                if (getAdapterPosition() + 1 == mModificationItemsList.size()) {
                    reloadViews(mSelectedItem);
                }
            }

            @Override
            public void onClick(View v) {
                // The clicked position becomes the selection, and rebinding moves the radio check
                // to it.
                mCurrentCheckedPosition = (Integer) v.getTag();
                notifyDataSetChanged();
                mModificationsList.get((Integer) v.getTag()).setCheckedItem(false);
                // The clicked price is kept both in mSelectedModificationPrice and on the current
                // dish.
                Float modificationprice = Float.parseFloat(mModificationItemsList.get(mCurrentCheckedPosition).getPrice());
                mSelectedModificationPrice = modificationprice.intValue();
                mDataList.get(mSelectedItem).setModificationPrice(modificationprice.intValue());
                if (!mModifications.isCheckedItem()) {
                    mFlagModification = true;
                    visibilityCountCartButton(true);
                } else {
                    mFlagModification = false;
                    if (!mFlagIngredients && mCountCart != 0) {
                        visibilityCountCartButton(false);
                    }

                }
            }

        }
    }

    /**
     * Checked ingredients use the rating-bar colour, while checked modifications use the main red
     * below.
     */
    private void setRedColorText(TextView content, TextView price) {
        content.setTextColor(getContext().getResources().getColor(R.color.color_rating_bar_activated));
        price.setTextColor(getContext().getResources().getColor(R.color.color_rating_bar_activated));
    }

    private void setRedColorTextModification(TextView content, TextView price) {
        content.setTextColor(getContext().getResources().getColor(R.color.choco_color_main_red));
        price.setTextColor(getContext().getResources().getColor(R.color.choco_color_main_red));
    }

    private void setBlackColorText(TextView content, TextView price) {
        content.setTextColor(getResources().getColor(R.color.choco_color_black));
        price.setTextColor(getResources().getColor(R.color.choco_color_black));
    }

    /**
     * true gives the full add button. false gives the compact counter form.
     */
    private void visibilityCountCartButton(boolean flagVisibility) {
        if (flagVisibility) {
            recycleButton(mBtnToCart);
        } else {
            transformButton(mBtnToCart);
        }
    }

    @Override
    public void onServiceCallback(int requestId, Intent intent, int resultCode, Bundle resultData) {

        // Only the newest description request is handled. Loading ends and the content shows for
        // any result code.
        if (requestId == mRequestIdMenuItemDescription) {
            mLoadingView.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            // The field is reset first, so a failure passes null to updateUI and shows the error
            // snack. A network error only runs checkNetworkStatus, and the cart button stays
            // disabled.
            mMenuItemDescription = null;
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
                mMenuItemDescription = (MenuItemDescription) resultData.getParcelable("BUNDLE_MENU_ITEM_DESCRIPTION");
                updateUI(mMenuItemDescription);
            }
            if (resultCode == MyServiceBaseCommand.RESPONSE_NETWORK_ERROR) {
                checkNetworkStatus();
            }
            if (resultCode == MyServiceBaseCommand.RESPONSE_FAILURE) {
                updateUI(mMenuItemDescription);
            }
        }
    }

    /**
     * Called by the supplements adapter with its current picks. The lists are kept by reference,
     * and the dish's supplement entries are then rebuilt from them.
     */
    @Override
    public void onViewClicked(int position, ArrayList<MenuItemDescription.Additionals> additionalsList, List<MenuItemDescription.SupplementGroup> groups) {
        mChosenAdditionals = additionalsList;
        mChosenGroups = groups;
        List<MenuItemDescription.Additionals> deletable = getAllSupplements();
        clearFromSupplement(deletable);
        reloadViews(mSelectedItem);
    }

    /**
     * Flattens every additional of every available group into one list. Each of them can be
     * removed from the dish before the current picks are added back.
     */
    public List<MenuItemDescription.Additionals> getAllSupplements() {
        List<MenuItemDescription.Additionals> additionalsDeletable = new ArrayList<>();
        for (MenuItemDescription.SupplementGroup group : mSupplementGroups) {
            additionalsDeletable.addAll(group.getAdditionalsList());
        }
        return additionalsDeletable;
    }

    /**
     * Removing all supplement additionals before adding the chosen ones leaves ingredient picks in
     * place and keeps earlier supplement picks from being duplicated.
     */
    public void clearFromSupplement(List<MenuItemDescription.Additionals> deletable) {
        mDataList.get(mSelectedItem).getAdditionalsArrayList().removeAll(deletable);
        mDataList.get(mSelectedItem).getAdditionalsArrayList().addAll(mChosenAdditionals);
    }
}
