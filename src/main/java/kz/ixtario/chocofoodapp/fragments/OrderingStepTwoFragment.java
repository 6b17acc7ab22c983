/*
 * Second step of an ordering flow: it collects how many people the order is for and an optional
 * comment, writes both into the OrderingItem received through the arguments, and passes that same
 * item to the third step. One counter, mPersonsAmount, is shared by five tappable person icons, a
 * numeric field with plus and minus buttons, and a swipe layout that reveals the field for amounts
 * above five. Most changes to the counter are also saved through SharedPrefsHelper. Every onResume
 * restores the amount and the comment, taking the item's value first, then saved preferences, then
 * defaults, and redraws the icons. The comment is edited on a separate fragment that reports back
 * through onActivityResult with request code 992.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.azimolabs.keyboardwatcher.KeyboardWatcher;
import com.daimajia.swipe.SwipeLayout;
import com.google.firebase.iid.FirebaseInstanceId;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.data.OrderingItem;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.AnimationHelper;
import kz.ixtario.chocofoodapp.helpers.FacebookMetricaHelper;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

public class OrderingStepTwoFragment extends AdvancedFragment implements View.OnClickListener, TextWatcher, KeyboardWatcher.OnKeyboardToggleListener, TextView.OnEditorActionListener {

    /**
     * Bundle key under which newInstance stores the parcelable order and onCreate reads it back.
     */
    private static final String ARG_ORDERING_DATA = "arg_ordering_data";
    private EditText mMaterialEditTextComment;
    /**
     * Order being built; it is read from the arguments in onCreate, and its person amount and
     * comment are changed here before the same instance is handed to step three.
     */
    private OrderingItem mOrderingItem;
    ImageView mIncreasePeopleAmount;
    ImageView mAddPersons;
    ImageView mDecreasePeopleAmount;
    EditText mPeopleAmountTextView;
    /**
     * Label next to the number field; afterTextChanged picks its word form from the typed amount.
     */
    TextView getmPeopleAmountTextViewConst;
    private KeyboardWatcher keyboardWatcher;
    private Button mImageViewNext;
    private Button mImageViewPrev;
    LinearLayout mPageSwipe;
    SwipeLayout mPageSwiper;
    RelativeLayout mPageLayout;
    LinearLayout mPersonsLayout;
    /**
     * Current person count, read and written by the icons, the plus and minus buttons, the text
     * watcher and the next button. An empty field sets it to 0, and initPersonsAmount overwrites
     * the starting 1 on every resume.
     */
    private int mPersonsAmount=1;
    /**
     * Count last chosen by tapping an icon; the decrease button falls back to it when leaving the
     * larger-amount mode. It stays 0 until an icon is tapped.
     */
    private int mPersonsImages=0;
    ViewTreeObserver.OnGlobalLayoutListener swipeGlobalLayoutListener;
    boolean isOpenSwipeLayout=false;


    /**
     * The order travels as a parcelable argument so it is available again if the fragment is
     * recreated; onCreate unpacks it.
     */
    public static OrderingStepTwoFragment newInstance(OrderingItem orderingItem) {
        Bundle args = new Bundle();

        args.putParcelable(ARG_ORDERING_DATA, orderingItem);

        OrderingStepTwoFragment fragment = new OrderingStepTwoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The MVP first step's order (the main model): what the old order holds of it is copied over,
     * the dishes by id and count.
     */
    public static OrderingStepTwoFragment newInstance(kz.ixtario.chocofoodapp.domain.models.OrderingItem order) {
        OrderingItem item = new OrderingItem();
        item.setRestaurantSlug(order.getRestaurantSlug());
        // This item keeps the delivery price as a string, so the numeric value is converted.
        item.setDelivery_price(String.valueOf(order.getDelivery_price()));
        item.setDishes_price(order.getDishes_price());
        item.setTotalSum(order.getTotalSum());
        item.setAddressId(order.getAddressId());
        item.setStreet(order.getStreet());
        item.setBuilding(order.getBuilding());
        item.setApartment(order.getApartment());
        item.setEntrance(order.getEntrance());
        item.setFloor(order.getFloor());
        item.setLatitude(order.getLatitude());
        item.setLongitude(order.getLongitude());
        item.setPhone(order.getPhone());
        item.setName(order.getName());
        item.setDeliveryKind(order.getDeliveryKind());
        item.setComment(order.getComment());
        item.setPaymentType(order.getPaymentType());
        // The boolean balance flag is stored as 1 or 0.
        item.setUseBalance(order.getUseBalance() ? 1 : 0);
        item.setCashless(order.getCashless());
        item.setChangeFrom(order.getChangeFrom());
        item.setCardCrypto(order.getCardCrypto());
        item.setCardSaveBoolean(order.getCardSaveBoolean());
        item.setCardToken(order.getCardToken());
        // Dishes are rebuilt from food id and count only; the id string is parsed with
        // Integer.parseInt, which throws NumberFormatException for a non-numeric id.
        java.util.List<OrderingItem.OrderItem> dishes = new java.util.ArrayList<>();
        if (order.getOrderItemsList() != null) {
            for (kz.ixtario.chocofoodapp.domain.models.OrderItem dish : order.getOrderItemsList()) {
                OrderingItem.OrderItem oldDish = new OrderingItem.OrderItem();
                oldDish.setFoodId(Integer.parseInt(dish.getFoodId()));
                oldDish.setCount(dish.getCount());
                dishes.add(oldDish);
            }
        }
        item.setOrderItemsList(dishes);
        // Hands off to the other factory so both entry points build the same argument bundle.
        return newInstance(item);
    }

    /**
     * Hides the keyboard before switching screens and saves the count to preferences, so
     * initPersonsAmount can restore it later if the item has none.
     */
    private void createOrderingStepThreeFragment() {
        hideKeyboard();
        SharedPrefsHelper.saveUnregisteredOrderPeopleAmount(mPersonsAmount);
        OrderingStepThreeFragment orderingStepThreeFragment = OrderingStepThreeFragment.newInstance(mOrderingItem);
        getMainActivity().displayFragment(orderingStepThreeFragment);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a positive count is written back, so an empty field, which makes the count 0, does
        // not overwrite an amount already stored on the item.
        if (mPersonsAmount > 0) {
            mOrderingItem.setPersonAmount(mPersonsAmount);
        }
    }

    @Override
    public void hideKeyboard(){
        // Uses the window token of rootView, so this works only after the view has been created.
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_ORDERING_DATA)) {
            // Without this key mOrderingItem stays null, while onResume and the click handlers
            // read it; instances are meant to come from newInstance.
            mOrderingItem = args.getParcelable(ARG_ORDERING_DATA);
        }
        // Created once per fragment instance; it calls onKeyboardShown and onKeyboardClosed, which
        // hide and show the navigation buttons.
        keyboardWatcher = new KeyboardWatcher(getActivity());
        keyboardWatcher.setListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates rootView from onLayoutId during this call; every lookup below
        // depends on it.
        super.onCreateView(inflater, container, savedInstanceState);

        mMaterialEditTextComment = (EditText) rootView.findViewById(R.id.editTextComment);
        mAddPersons = (ImageView) rootView.findViewById(R.id.add_persons_button);
        mPersonsLayout = (LinearLayout)rootView.findViewById(R.id.persons_layout);
        mPageSwipe = (LinearLayout)rootView.findViewById(R.id.relativeLayoutSwipe);
        mPageLayout = (RelativeLayout) rootView.findViewById(R.id.ordering_step_two_layout);
        mPageSwiper = (SwipeLayout)rootView.findViewById(R.id.page_swipe);
        mPeopleAmountTextView = (EditText) rootView.findViewById(R.id.people_amount_value);
        getmPeopleAmountTextViewConst = (TextView) rootView.findViewById(R.id.people_amount_text);
        mDecreasePeopleAmount = (ImageView) rootView.findViewById(R.id.people_amount_decrease_action);
        mIncreasePeopleAmount = (ImageView) rootView.findViewById(R.id.people_amount_increase_action);
        mAddPersons.setOnClickListener(this);

        mImageViewNext = (Button) rootView.findViewById(R.id.imageViewNext);
        mImageViewPrev = (Button)rootView.findViewById(R.id.imageViewPrew);

        // The Done action and a listener that returns false let TextView run its default Done
        // handling.
        mPeopleAmountTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mPeopleAmountTextView.setOnEditorActionListener(this::onEditorAction);



        // This watcher keeps mPersonsAmount in step with the typed text; initPersonsAmount
        // detaches it while it sets text itself.
        mPeopleAmountTextView.addTextChangedListener(this);


        mMaterialEditTextComment.setOnClickListener(this);
        mImageViewNext.setOnClickListener(this);
        mImageViewPrev.setOnClickListener(this);
        mDecreasePeopleAmount.setOnClickListener(this);
        mIncreasePeopleAmount.setOnClickListener(this);

        // Runs on every view creation; the check inside sends the token only while preferences
        // mark it as not yet delivered.
        checkFcmTokenDelivery();


        return rootView;
    }

    /**
     * Removes old icons first so repeated onResume calls do not stack them, then adds exactly
     * five; because addView uses the current child count as the id, the call order gives the icons
     * ids 0 to 4.
     */
    public void setupPersonsLayout(){
        mPersonsLayout.removeAllViews();
        addView(getResources().getDrawable(R.drawable.person_amount_one));
        addView(getResources().getDrawable(R.drawable.person_amount_two));
        addView(getResources().getDrawable(R.drawable.person_amount_three));
        addView(getResources().getDrawable(R.drawable.person_amount_four));
        addView(getResources().getDrawable(R.drawable.person_amount_five));
    }

    public void addView(Drawable drawable) {
        final ImageView image = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1.0f;
        params.setMargins(15,10, 15, 10);
        // The id equals the icon's position, and the click handler turns it into a count with id +
        // 1.
        image.setId(mPersonsLayout.getChildCount());
        image.setImageDrawable(drawable);
        // Icons before the count are red and the rest neutral. For a count of 3, positions 0 to 2
        // are red and 3 to 4 neutral; for a count of 7, all five are red. A count of 0 uses the
        // item's default amount instead.
        if(mPersonsAmount > 0)
        {
            if(mPersonsLayout.getChildCount() < mPersonsAmount)
            {
                image.setColorFilter(getResources().getColor(R.color.choco_color_main_red),PorterDuff.Mode.SRC_IN);
            }
            else {
                image.setColorFilter(getResources().getColor(R.color.choco_color5),PorterDuff.Mode.SRC_IN);
            }
        }
        else
        {
            if(mPersonsLayout.getChildCount() < mOrderingItem.getDefaultPersonAmount())
            {
                image.setColorFilter(getResources().getColor(R.color.choco_color_main_red),PorterDuff.Mode.SRC_IN);
            }
            else {
                image.setColorFilter(getResources().getColor(R.color.choco_color5),PorterDuff.Mode.SRC_IN);
            }
        }
        image.setLayoutParams(params);

        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Tapping the third icon (id 2) gives a count of 3.
                mPersonsAmount = image.getId();
                mPersonsAmount = mPersonsAmount + 1;
                mPersonsImages = mPersonsAmount;
                // Every icon is reset to neutral before icons 0 to id are painted red, so choosing
                // a smaller count clears the higher icons.
                int c = 0;
                while (c < mPersonsLayout.getChildCount()) {
                    ((ImageView)mPersonsLayout.getChildAt(c)).setColorFilter(getResources().getColor(R.color.choco_color5),PorterDuff.Mode.SRC_IN);

                    c++;
                }
                int j = 0;
                while (j <= image.getId()) {
                    ((ImageView)mPersonsLayout.getChildAt(j)).setColorFilter(getResources().getColor(R.color.choco_color_main_red),PorterDuff.Mode.SRC_IN);

                    j++;
                }

                // The count goes to both preferences and the item, so it survives without the next
                // button being pressed.
                SharedPrefsHelper.saveUnregisteredOrderPeopleAmount(mPersonsAmount);
                mOrderingItem.setPersonAmount(mPersonsAmount);
                // The watcher is attached here, so this setText also runs afterTextChanged, which
                // updates the label and saves the count again.
                mPeopleAmountTextView.setText(Integer.toString(mPersonsAmount));
            }
        });

        mPersonsLayout.addView(image);
    }

    @Override
    public String getFragmentTag() {
        // The class name is the tag, and canBeAddedMultipleTimes returns false for this fragment.
        return OrderingStepTwoFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_ordering_step_two;
    }

    @Override
    protected void customizeActionBar() {

        // The toolbar belongs to the host activity, so this must run while the fragment is
        // attached.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        TextViewRobotoMedium mTitle = (TextViewRobotoMedium) toolbar.findViewById(R.id.textViewToolbarTitle);
        ImageView imageViewBack = (ImageView) toolbar.findViewById(R.id.imageViewToolbar);
        LinearLayout voucherLayout = (LinearLayout)toolbar.findViewById(R.id.voucher_ordering_enter_layout);
        TextViewRobotoMedium textViewStep =(TextViewRobotoMedium)toolbar.findViewById(R.id.textViewStep);
        textViewStep.setText(getString(R.string.text_step_two));
        mTitle.setText("Оформление заказа");
        voucherLayout.setVisibility(View.VISIBLE);
        textViewStep.setVisibility(View.VISIBLE);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow finishes the whole activity, while the Prev button only
                // calls onBackPressed.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.not_going, R.anim.frag_to_right);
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
    protected boolean isDrawerDisabled() {
        return false;
    }

    @Override
    protected void toolbarShadow() {

    }

    public void showSnack(String text) {

        // The snackbar's own text is hidden; a custom message view with a red rounded background
        // is inserted at index 0 instead. The margins are raw pixel values.
        final Snackbar snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView txt = (TextView) layout.findViewById(R.id.snackbar_text);
        txt.setVisibility(View.INVISIBLE);

        FrameLayout.LayoutParams parentParams = (FrameLayout.LayoutParams) layout.getLayoutParams();

        View snackView = getLayoutInflater().inflate(R.layout.l_view_supplement_message, null);
        snackView.setVisibility(View.VISIBLE);
        layout.setBackground(getResources().getDrawable(R.drawable.rounded_red_button));
        parentParams.setMargins(25, 0, 25, 10);

        TextView textViewTop = (TextView) snackView.findViewById(R.id.supplement_limit_message);

        textViewTop.setText(text);
        textViewTop.setTextColor(Color.WHITE);

        layout.setPadding(0, 0, 0, 0);
        layout.addView(snackView, 0);

        snackbar.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The count is restored before the comment. The analytics events for step "2" are sent on
        // every resume, including a return from the comment screen.
        initPersonsAmount();
        initComment();

        YandexMetricaHelper.sendOrderCreationEvent("2", Boolean.toString(SharedPrefsHelper.getUserToken() == null));
        AdjustHelper.sendOrderCreationEvent("2",Boolean.toString(SharedPrefsHelper.getUserToken() != null));
        FacebookMetricaHelper.sendOrderCreationEvent(getContext(),"2",SharedPrefsHelper.getUserToken() != null);
    }


    public void initComment() {
        // The item's comment wins; the saved preference comment is used only when the item's
        // comment is null or empty.
        if (mOrderingItem.getComment() != null && mOrderingItem.getComment().length() > 0) {
            mMaterialEditTextComment.setText(mOrderingItem.getComment());
        } else if(SharedPrefsHelper.getSavedUnregisteredComment().length() > 0){
            mMaterialEditTextComment.setText(SharedPrefsHelper.getSavedUnregisteredComment());
        }
    }

    public void initPersonsAmount() {
        // Priority is the item's amount, then the saved preference amount, then the item's
        // default. In the default branch the text field is not changed.
        if (mOrderingItem.getPersonAmount() > 0) {
            mPersonsAmount = mOrderingItem.getPersonAmount();

            // Detaching the watcher stops this setText from running afterTextChanged and saving
            // the value to preferences again.
            mPeopleAmountTextView.removeTextChangedListener(this);
            mPeopleAmountTextView.setText(Integer.toString(mOrderingItem.getPersonAmount()));
            mPeopleAmountTextView.addTextChangedListener(this);

            mOrderingItem.setPersonAmount(mPersonsAmount);
        } else if(SharedPrefsHelper.getSavedUnregisteredPeopleAmount() > 0){
            mPersonsAmount = SharedPrefsHelper.getSavedUnregisteredPeopleAmount();

            mPeopleAmountTextView.removeTextChangedListener(this);
            mPeopleAmountTextView.setText(Integer.toString(mPersonsAmount));
            mPeopleAmountTextView.addTextChangedListener(this);

            mOrderingItem.setPersonAmount(mPersonsAmount);
        }
        else {
            mPersonsAmount = mOrderingItem.getDefaultPersonAmount();
            mOrderingItem.setPersonAmount(mOrderingItem.getDefaultPersonAmount());
        }
        // The icons are redrawn from the count chosen above.
        setupPersonsLayout();
    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.add_persons_button:
                // Switches to the numeric editor. A count of 0 or exactly 5 becomes 6; any other
                // count is kept, so 3 still shows as 3.
                if(mPersonsAmount <= 0 || mPersonsAmount == 5)
                    mPersonsAmount = 6;

                // This setText runs afterTextChanged, which saves the count to preferences.
                mPeopleAmountTextView.setText(Integer.toString(mPersonsAmount));
                mPageSwiper.toggle(true);
                break;
            case R.id.editTextComment:
                // The current comment is passed on; setting this fragment as target with code 992
                // routes the edited text back to onActivityResult.
                Bundle data = new Bundle();
                data.putString("comment", mMaterialEditTextComment.getText().toString());

                OrderingCommentFragment fragment = OrderingCommentFragment.newInstance();
                fragment.setTargetFragment(this, 992);
                fragment.setArguments(data);
                getMainActivity().displayFragment(fragment);

                break;
            case R.id.imageViewNext:

                // A count of 0 from an empty field is not written, so the check below stops the
                // user only if the item still holds 0 and requires a person count.
                if (mPersonsAmount > 0) {
                    mOrderingItem.setPersonAmount(mPersonsAmount);
                }

                if (mOrderingItem.getPersonRequered() && mOrderingItem.getPersonAmount() == 0) {

                    showAlertMessage("Пожалуйста укажите на сколько человек рассчитан заказ");
                } else {

                    createOrderingStepThreeFragment();
                }

                break;
            case R.id.imageViewPrew:

                getMainActivity().onBackPressed();
                break;
            case R.id.people_amount_decrease_action:
                // Below 7 this leaves numeric mode: the count falls back to the icon choice, which
                // is 0 if no icon was tapped, and the swipe closes, while the field keeps its old
                // text. At 7 or more it only decrements; for example 8 becomes 7, 7 becomes 6, and
                // 6 closes the swipe.
                if(mPersonsAmount < 7) {
                    mPersonsAmount = mPersonsImages;
                    mPageSwiper.toggle();
                }
                else {
                    mPersonsAmount = mPersonsAmount - 1;
                    mPeopleAmountTextView.setText(Integer.toString(mPersonsAmount));
                }
                SharedPrefsHelper.saveUnregisteredOrderPeopleAmount(mPersonsAmount);
                break;
            case R.id.people_amount_increase_action:
                // There is no upper limit; the setText below runs afterTextChanged, which saves
                // the count once more.
                mPersonsAmount = mPersonsAmount + 1;
                SharedPrefsHelper.saveUnregisteredOrderPeopleAmount(mPersonsAmount);
                mPeopleAmountTextView.setText(Integer.toString(mPersonsAmount));
                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 992:
                // The returned comment is shown, but it is stored on the item only when it is
                // non-empty, so clearing it there leaves the item's earlier comment.
                mMaterialEditTextComment.setText(data.getStringExtra("comment"));
                if (mMaterialEditTextComment.getText().toString().length() > 0) {
                    mOrderingItem.setComment(mMaterialEditTextComment.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        if (mPeopleAmountTextView.getText().length() > 0) {
            // Integer.parseInt throws NumberFormatException for text that is not a valid int, such
            // as a number beyond the int range.
            mPersonsAmount = Integer.parseInt(mPeopleAmountTextView.getText().toString());
        }
        else
        {
            mPersonsAmount = 0;
        }
        // The first word form is the default. The second form is used when the last digit is 1 to
        // 4 and either the text has one character or the digit before is not 1. For example, "3"
        // and "23" get the second form, while "13" keeps the first.
        getmPeopleAmountTextViewConst.setText("человек");
        if (mPeopleAmountTextView.getText().length() > 0) {
            int length = mPeopleAmountTextView.length();
            String lastDigit = Character.toString(mPeopleAmountTextView.getText().toString().charAt(length-1));
            if (lastDigit.equals("1") || lastDigit.equals("2") || lastDigit.equals("3") || lastDigit.equals("4")) {
                if (length >= 2 &&
                        !Character.toString(mPeopleAmountTextView.getText().toString().charAt(length - 2)).equals("1")) {
                    getmPeopleAmountTextViewConst.setText("человека");
                } else if (length == 1) {
                    getmPeopleAmountTextViewConst.setText("человека");
                }
            }
        }
        // The count is saved on every change, including 0 when the field is emptied.
        SharedPrefsHelper.saveUnregisteredOrderPeopleAmount(mPersonsAmount);
    }

    @Override
    public void onKeyboardShown(int keyboardSize) {
        // The Prev and Next buttons are hidden while the soft keyboard is shown and restored when
        // it closes.
        AnimationHelper.animationGone(mImageViewPrev);
        AnimationHelper.animationGone(mImageViewNext);
    }

    @Override
    public void onKeyboardClosed() {
        AnimationHelper.animationVisible(mImageViewPrev);
        AnimationHelper.animationVisible(mImageViewNext);

    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false leaves Done handling to TextView.
        return false;
    }

    public void checkFcmTokenDelivery(){
        // The stored FCM token is used if present; otherwise the current token is fetched from
        // FirebaseInstanceId. Either one is sent through the service helper.
        if(!SharedPrefsHelper.getTokenDeliveryState()){
            System.out.println("TOKEN IS NOT SAVED SENDING TO BASE");
            String token;

            if(SharedPrefsHelper.getFcmToken() != null && SharedPrefsHelper.getFcmToken().length() > 0){
               token = SharedPrefsHelper.getFcmToken();
            } else {
               token = FirebaseInstanceId.getInstance().getToken();
            }

            getServiceHelper().sendNewFcmToken(getContext(),token);
        }
    }
}
