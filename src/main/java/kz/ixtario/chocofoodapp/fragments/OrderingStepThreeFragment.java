/*
 * Runs the third ordering step: it shows the dish, delivery and total prices from the OrderingItem
 * passed in through newInstance, lets the user pick a payment method the restaurant allows, and
 * submits the order through the service helper. Each request stores its id in a field, and
 * onServiceCallback routes each result by comparing ids. Card payments pass through a check
 * request, a card-entry screen, order creation and, when the response asks for it, a payment page
 * or secure page whose results return through onActivityResult. The radio group, bonus switch and
 * change field all write into the shared OrderingItem before it is submitted.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.transition.TransitionManager;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.azimolabs.keyboardwatcher.KeyboardWatcher;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.BankCardActivity;
import kz.ixtario.chocofoodapp.presentation.activities.CompletionOrderActivity;
import kz.ixtario.chocofoodapp.presentation.activities.PaymentActivity;
import kz.ixtario.chocofoodapp.presentation.activities.SecurePageActivity;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.data.OrderResponseItem;
import kz.ixtario.chocofoodapp.data.OrderingItem;
import kz.ixtario.chocofoodapp.data.RestaurantPaymentTypeListItem;
import kz.ixtario.chocofoodapp.domain.models.OrderCreateResponseItems;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.ConfirmDeleteDialog;
import kz.ixtario.chocofoodapp.dialog.CreateOrderDialog;
import kz.ixtario.chocofoodapp.dialog.WarningAddressDialog;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.Analitics;
import kz.ixtario.chocofoodapp.helpers.FacebookMetricaHelper;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.interfaces.DialogConfirmClickListener;
import kz.ixtario.chocofoodapp.interfaces.DoneOnEditorActionListener;
import kz.ixtario.chocofoodapp.utils.DialogUtils;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as click, radio, dialog, text and keyboard listener, so most callbacks below
 * belong to those interfaces; the TextWatcher methods act on the change-amount field only, because
 * that is the only view the watcher is added to.
 */
public class OrderingStepThreeFragment extends AdvancedFragment
        implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
        DialogConfirmClickListener,
        TextWatcher,
        KeyboardWatcher.OnKeyboardToggleListener {

    /**
     * Order sum plus delivery price in whole units, set once in onCreateView; the bonus radio
     * branch compares the stored bonus balance against it.
     */
    private int totalSum = 0;
    /**
     * Request code for PaymentActivity; a RESULT_OK coming back under this code is handled as a
     * failed payment in onActivityResult.
     */
    private static final int REQUEST_ERROR_PAYMENT = 0;
    private TextViewRobotoMedium mTextViewPay;
    private RadioGroup mRadioGroup;
    private RadioButton mRadioButtonCourier, mRadioButtonBankCard, mRadioButtonBonus;
    private TextView mTextViewPrev;
    private SwitchCompat mSwitchCompatUseBonus;
    private RelativeLayout mRelativeLayoutLacksBonus, mRelativeLayoutPayProcess, mRelativeLayoutCardPayInfo, mRelativeLayoutSwipe, mRelativeLayoutSwitch;
    private EditText mVoucherField;
    private TextView mOrderItemsSum;
    private TextView mOrderTotalSum;
    private TextView mOrderDeliverySum;
    private TextView mTextViewLacksBonus;
    private TextView mTextViewPlaceHolderPaymentType;
    private DoneOnEditorActionListener mDoneOnEditorActionListener;
    private EditText mMaterialEditTextChangeSum;
    private LinearLayout mExchangeLayout;
    private RelativeLayout mRelativeLayoutStepThree;
    private RelativeLayout mOrderingKeyboardLayout;
    private TextView mOrderingKeyboardPrice;
    private ProgressBar mLoaderProgressBar;
    private ProgressDialog mTransparentProgressDialog;
    /**
     * The US locale makes the grouping separator a comma, which the change-field code strips
     * before parsing; the grouping pattern itself is applied in onCreateView.
     */
    DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
    private CreateOrderDialog mCreateOrderDialog;
    private KeyboardWatcher keyboardWatcher;


    /**
     * Each id stays -1 until its request starts and is overwritten by every new request of that
     * kind, so results of an earlier call of the same kind no longer match in onServiceCallback.
     */
    private int mRequestIdCreateOrdering = -1;
    private int mRequestIdRestaurantPaymentTypeList = -1;
    private int mRequestIdCheckQuasaVia = -1;
    private int mRequestId_secureRequest = -1;

    @Override
    public void onResume() {
        super.onResume();
        // Reports that step "3" was reached to three analytics helpers on every resume, each with
        // a flag computed from whether a user token is stored.
        YandexMetricaHelper.sendOrderCreationEvent("3", Boolean.toString(SharedPrefsHelper.getUserToken() == null));
        AdjustHelper.sendOrderCreationEvent("3", Boolean.toString(SharedPrefsHelper.getUserToken() != null));
        FacebookMetricaHelper.sendOrderCreationEvent(getContext(), "3", SharedPrefsHelper.getUserToken() != null);
    }

    /**
     * Read from the arguments in onCreate and then changed by the radio group, bonus switch,
     * change field and card results; this same instance is what createOrderAction receives.
     */
    private OrderingItem mOrderingItem;

    private static final String ARG_ORDERING_DATA = "arg_ordering_data";

    /**
     * The way to create this fragment: onCreate reads the ordering data only from these arguments,
     * and onCreateView dereferences it without a null check.
     */
    public static OrderingStepThreeFragment newInstance(OrderingItem orderingItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_ORDERING_DATA, orderingItem);
        OrderingStepThreeFragment orderingStepThreeFragment = new OrderingStepThreeFragment();
        orderingStepThreeFragment.setArguments(bundle);
        return orderingStepThreeFragment;
    }

    /**
     * Opens the completion screen for the created order id with a slide-in animation and finishes
     * the host activity, so Back cannot return to this step.
     */
    private void createCompletionOrderActivity(OrderResponseItem orderResponseItem) {
        Intent intent = CompletionOrderActivity.newIntent(getActivity()).putExtra(CompletionOrderActivity.Companion.getEXTRA_ORDER_ID(), orderResponseItem.getId());
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
        getActivity().finish();
    }

    /**
     * Red marks the selected payment option; the black variant below is applied to the other two
     * options on every change.
     */
    private void setRedRadioButtonTextColor(RadioButton radioButton) {
        radioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color3));
    }

    private void setBlackRadioButtonTextColor(RadioButton radioButton) {
        radioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color11));
    }

    /**
     * The bonus switch row is shown only from the card branch of onCheckedChanged, and only for a
     * signed-in user.
     */
    private void showSwitchView() {
        mRelativeLayoutSwitch.setVisibility(View.VISIBLE);
    }

    private void hideSwitchView() {
        mRelativeLayoutSwitch.setVisibility(View.GONE);
    }

    private void setPaymentType(String paymentType) {
        mOrderingItem.setPaymentType(paymentType);
    }

    /**
     * Reveals a radio button for each type the restaurant accepts and ignores unknown strings.
     * Example: ["cash","balance"] for a signed-in user shows the courier and bonus options and
     * leaves the card button untouched. The loader is hidden only inside the cash branch, so a
     * list without "cash" leaves it visible.
     */
    private void setAvailablePaymentType(List<String> availablePaymentType) {
        if (availablePaymentType.size() != 0) {
            for (int i = 0; i < availablePaymentType.size(); i++) {
                String string = availablePaymentType.get(i);
                TransitionManager.beginDelayedTransition(mRelativeLayoutStepThree);
                if (string.equals("cash")) {
                    mLoaderProgressBar.setVisibility(View.GONE);
                    mRadioButtonCourier.setVisibility(View.VISIBLE);
                }
                if (string.equals("card")) {
                    // The card option also depends on the order's cashless flag, see checkPayable.
                    checkPayable();
                }
                if (string.equals("balance")) {
                    // The bonus option needs a stored user token, so guests never see it.
                    if (SharedPrefsHelper.getUserToken() != null) {
                        mRadioButtonBonus.setVisibility(View.VISIBLE);
                    } else {
                        mRadioButtonBonus.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // An empty list means no method can be offered, so the placeholder is shown and the
            // pay button is disabled and greyed out.
            mTextViewPlaceHolderPaymentType.setVisibility(View.VISIBLE);
            mTextViewPay.setEnabled(false);
            mTextViewPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color27));
        }
    }


    private void showProgressDialog() {
        // Keeps the returned dialog so hideProgressDialog can dismiss it later.
        mTransparentProgressDialog = DialogUtils.showProgressDialog(getActivity());
    }

    private void hideProgressDialog() {
        // Does nothing when no dialog was ever shown or it is already closed.
        if (mTransparentProgressDialog != null) {
            if (mTransparentProgressDialog.isShowing()) {
                mTransparentProgressDialog.dismiss();
            }
        }
    }

    private void setPayOrderingText(String text) {
        mTextViewPay.setText(text);
    }

    private void getRestaurantPaymentTypeList(String restSlug) {
        // Sends the restaurant slug and the order's phone; the result's success branch calls
        // setAvailablePaymentType, and its network-error branch offers a retry that calls this
        // method again.
        mRequestIdRestaurantPaymentTypeList = getServiceHelper().getRestaurantPaymentTypeListAction(restSlug, mOrderingItem.getPhone());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments holding ARG_ORDERING_DATA, mOrderingItem stays null and no
        // payment-type request starts.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(ARG_ORDERING_DATA)) {
                mOrderingItem = bundle.getParcelable(ARG_ORDERING_DATA);
                // The request starts here, before the view exists; its result is applied to the
                // radio buttons that onCreateView looks up.
                getRestaurantPaymentTypeList(mOrderingItem.getRestaurantSlug());

            }
        }
        // The watcher reports keyboard visibility to onKeyboardShown and onKeyboardClosed, which
        // toggle the swipe layout.
        keyboardWatcher = new KeyboardWatcher(getActivity());
        keyboardWatcher.setListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lookups below read from the inherited rootView, so they run after the super call.
        super.onCreateView(inflater, container, savedInstanceState);
        mRelativeLayoutPayProcess = (RelativeLayout) rootView.findViewById(R.id.payment_process_layout);
        mOrderingKeyboardLayout = (RelativeLayout) rootView.findViewById(R.id.ordering_keyboard_price_layout);
        mRelativeLayoutSwipe = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutSwipe);
        mRelativeLayoutStepThree = (RelativeLayout) rootView.findViewById(R.id.ordering_step_three_layout);
        mRelativeLayoutSwitch = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutSwitch);
        mExchangeLayout = (LinearLayout) rootView.findViewById(R.id.exchange_from_layout);
        mOrderItemsSum = (TextView) rootView.findViewById(R.id.item_order_price);
        mOrderTotalSum = (TextView) rootView.findViewById(R.id.order_item_total_sum);
        mOrderDeliverySum = (TextView) rootView.findViewById(R.id.item_order_delivery_price);
        mRelativeLayoutLacksBonus = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutLacksBonus);
        mRelativeLayoutCardPayInfo = (RelativeLayout) rootView.findViewById(R.id.card_pay_info_layout);
        mTextViewLacksBonus = (TextView) rootView.findViewById(R.id.textViewLacksBonus);
        mTextViewPlaceHolderPaymentType = (TextView) rootView.findViewById(R.id.textViewAlertPaymentType);
        mMaterialEditTextChangeSum = (EditText) rootView.findViewById(R.id.editTextChangeSum);
        mOrderingKeyboardPrice = (TextView) rootView.findViewById(R.id.ordering_keyboard_price_value);
        mLoaderProgressBar = (ProgressBar) rootView.findViewById(R.id.loader_progress_bar);


        mRadioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        // onCheckedChanged reads the buttons through fields, which are all assigned before
        // onCreateView returns and the user can tap.
        mRadioGroup.setOnCheckedChangeListener(this);
        mRadioButtonCourier = (RadioButton) rootView.findViewById(R.id.radioButtonCourier);
        mRadioButtonBankCard = (RadioButton) rootView.findViewById(R.id.radioButtonBankCard);
        mRadioButtonBonus = (RadioButton) rootView.findViewById(R.id.radioButtonBonus);

        mSwitchCompatUseBonus = (SwitchCompat) rootView.findViewById(R.id.switchCompatUseBonus);

        mTextViewPay = (TextViewRobotoMedium) rootView.findViewById(R.id.textViewPay);
        mTextViewPrev = (TextView) rootView.findViewById(R.id.imageViewPrew);
        mTextViewPay.setOnClickListener(this);
        mTextViewPrev.setOnClickListener(this);

        mDoneOnEditorActionListener = new DoneOnEditorActionListener();

        // The change field takes digits only and shows a Done action on the keyboard.
        mMaterialEditTextChangeSum.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mMaterialEditTextChangeSum.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        mMaterialEditTextChangeSum.setOnEditorActionListener(mDoneOnEditorActionListener);
        // Groups digits in threes, so 1234567 formats as "1,234,567".
        formatter.applyPattern("#,###,###,###");

        // The delivery and dish prices are strings that must parse as integers, or parseInt throws
        // here. Example: total sum 2500 and delivery "500" give totalSum 3000, shown as "3,000
        // тг".
        totalSum = mOrderingItem.getTotalSum() + Integer.parseInt(mOrderingItem.getDelivery_price());
        String orderTotalSumString = formatter.format(totalSum);
        // Same amount as totalSum, shown in the price layout that appears for the cash option.
        String orderKeyboardPrice = formatter.format(mOrderingItem.getTotalSum() + Integer.parseInt(mOrderingItem.getDelivery_price()));
        String orderItemsSumString = formatter.format(Integer.parseInt(mOrderingItem.getDishes_price()));
        String orderDeliverySum = formatter.format(Integer.parseInt(mOrderingItem.getDelivery_price()));
        mOrderTotalSum.setText(orderTotalSumString + " тг");

        mOrderingKeyboardPrice.setText(orderKeyboardPrice + " тг");
        mOrderItemsSum.setText(orderItemsSumString + " тг");
        mOrderDeliverySum.setText(orderDeliverySum + " тг");

        // Every edit of the change amount passes through afterTextChanged below, which regroups
        // the digits.
        mMaterialEditTextChangeSum.addTextChangedListener(this);

        // Bonus switch for card payments; turning it on shows how many bonuses will be spent and
        // lowers the displayed total, and turning it off restores the full total.
        mSwitchCompatUseBonus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TransitionManager.beginDelayedTransition(mRelativeLayoutStepThree);
                if (isChecked) {
                    if (SharedPrefsHelper.getUserBonuses() > 0) {
                        // The text shows the bonuses to be spent, the smaller of balance and order
                        // total: balance 5000 against total 3000 shows 3000, balance 1200 shows
                        // 1200.
                        if (SharedPrefsHelper.getUserBonuses() > (mOrderingItem.getTotalSum() + Integer.parseInt(mOrderingItem.getDelivery_price()))) {
                            mTextViewLacksBonus.setText("Будет использовано: " + (mOrderingItem.getTotalSum() + Integer.parseInt(mOrderingItem.getDelivery_price())) + " бонусов");
                        } else {
                            mTextViewLacksBonus.setText("Будет использовано: " + SharedPrefsHelper.getUserBonuses() + " бонусов");
                        }
                    } else {
                        mTextViewLacksBonus.setText("У вас пока нет бонусов");
                    }
                    // Black here, while the bonus radio branch paints the same text red when
                    // bonuses fall short.
                    mTextViewLacksBonus.setTextColor(getResources().getColor(R.color.choco_color_black));
                    // Remaining amount after bonuses, shown clamped at zero: 3000 - 1200 shows
                    // "1800", and 3000 - 5000 gives -2000 and shows "0".
                    int mNewBonusPrice = (mOrderingItem.getTotalSum() + Integer.parseInt(mOrderingItem.getDelivery_price())) - SharedPrefsHelper.getUserBonuses();
                    if (mNewBonusPrice > 0) {
                        mOrderTotalSum.setText(Integer.toString(mNewBonusPrice));
                    } else {
                        mOrderTotalSum.setText("0");
                    }
                    // Marks the order to use the balance; this is set even when the stored balance
                    // is zero.
                    mOrderingItem.setUseBalance(1);
                    mRelativeLayoutLacksBonus.setVisibility(View.VISIBLE);
                    // Pay stays enabled in both switch states, so the switch never blocks
                    // submission.
                    mTextViewPay.setEnabled(true);

                } else {
                    mOrderingItem.setUseBalance(0);
                    mTextViewPay.setEnabled(true);
                    // Restores the full total as a plain integer string.
                    mOrderTotalSum.setText(Integer.toString(mOrderingItem.getTotalSum() + Integer.parseInt(mOrderingItem.getDelivery_price())));
                    mRelativeLayoutLacksBonus.setVisibility(View.GONE);
                }
            }
        });
        return rootView;
    }

    /**
     * Called from setAvailablePaymentType when the restaurant lists "card"; a cashless value of
     * exactly 1 shows the card option and any other value hides it.
     */
    public void checkPayable() {
        if (mOrderingItem.getCashless() == 1) {
            mRadioButtonBankCard.setVisibility(View.VISIBLE);
        } else {
            mRadioButtonBankCard.setVisibility(View.GONE);
        }
    }

    @Override
    public String getFragmentTag() {
        return OrderingStepThreeFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_ordering_step_three;
    }

    @Override
    protected void customizeActionBar() {
        // Reaches into the host activity's toolbar, so the host must supply toolbar_view with the
        // voucher and step views. It also stores mVoucherField, which parsePayableError clears
        // when the "code" field is rejected.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        LinearLayout voucherLayout = (LinearLayout) toolbar.findViewById(R.id.voucher_ordering_enter_layout);
        mVoucherField = (EditText) toolbar.findViewById(R.id.voucher_ordering_enter_field);
        ImageView imageViewSwipe = (ImageView) toolbar.findViewById(R.id.imageViewSwipe);
        // Height is set to 0 while the view stays visible, so it takes no vertical space.
        imageViewSwipe.getLayoutParams().height = 0;
        TextViewRobotoMedium textViewStep = (TextViewRobotoMedium) toolbar.findViewById(R.id.textViewStep);
        textViewStep.setText(getString(R.string.text_step_three));
        voucherLayout.setVisibility(View.VISIBLE);
        imageViewSwipe.setVisibility(View.VISIBLE);
        textViewStep.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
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

    }

    /**
     * The message travels in the "message" argument; the stored reference is the one that every
     * result path checks and dismisses.
     */
    public void createOrderDialog(String message) {
        mCreateOrderDialog = new CreateOrderDialog();
        Bundle data = new Bundle();
        data.putString("message", message);
        mCreateOrderDialog.setArguments(data);
        DialogLauncher.show(getMainActivity(), mCreateOrderDialog, CreateOrderDialog.TAG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewPrew:
                getMainActivity().onBackPressed();
                break;
            case R.id.textViewPay:
                // The payment type is set only by the radio handler, so an order cannot be
                // submitted before a method is picked.
                if (mOrderingItem.getPaymentType() != null && mOrderingItem.getPaymentType().length() > 0) {
                    if (mMaterialEditTextChangeSum.getText().toString().length() > 0) {
                        // Grouping commas are removed before parsing, so "12,345" becomes 12345;
                        // an empty field leaves changeFrom as it was.
                        mOrderingItem.setChangeFrom(Integer.parseInt(mMaterialEditTextChangeSum.getText().toString().replaceAll(",", "")));
                    }
                    // Card payments first run checkQuasaVia; its result decides between opening
                    // the card screen and creating the order directly.
                    if (mOrderingItem.getPaymentType().equals("card")) {
                        // Pay stays disabled until a result path calls enablePayButton, so a
                        // second tap cannot start another request in the meantime.
                        disablePayButton();
                        createOrderDialog("Выполняем оплату, пожалуйста подождите");
                        mRequestIdCheckQuasaVia = getServiceHelper().checkQuasaVia();
                    } else {
                        disablePayButton();
                        if (mOrderingItem.getPaymentType().equals("cash")) {
                            createOrderDialog("Создаем заказ, пожалуйста подождите");
                        }
                        if (mOrderingItem.getPaymentType().equals("balance")) {
                            createOrderDialog("Выполняем оплату, пожалуйста подождите");
                        }
                        // Cash and balance orders are created right away; only the dialog text
                        // differs by type.
                        mRequestIdCreateOrdering = getServiceHelper().createOrderAction(mOrderingItem);
                    }
                } else {
                    showSnak("Пожалуйста выберите способ оплаты");
                }
                break;
        }
    }

    /**
     * Changes both enabled and clickable, because the radio handlers toggle only the enabled
     * state.
     */
    public void disablePayButton() {
        mTextViewPay.setEnabled(false);
        mTextViewPay.setClickable(false);
    }

    public void enablePayButton() {
        mTextViewPay.setEnabled(true);
        mTextViewPay.setClickable(true);
    }

    /**
     * Long snackbar on rootView with white text, reached through the Material library's
     * snackbar_text id.
     */
    public void showSnak(String toastMessage) {
        Snackbar snack = Snackbar.make(rootView, toastMessage, Snackbar.LENGTH_LONG);
        View view = snack.getView();
        TextView textView = (TextView) view.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snack.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        TransitionManager.beginDelayedTransition(mRelativeLayoutStepThree);
        if (mRadioButtonCourier.isChecked()) {
            mOrderingKeyboardLayout.setVisibility(View.VISIBLE);
            mExchangeLayout.setVisibility(View.VISIBLE);
            mRelativeLayoutLacksBonus.setVisibility(View.GONE);
            setRedRadioButtonTextColor(mRadioButtonCourier);
            setBlackRadioButtonTextColor(mRadioButtonBankCard);
            setBlackRadioButtonTextColor(mRadioButtonBonus);
            // If the switch was on, unchecking it fires its listener, which resets useBalance and
            // the displayed total before this branch sets them again.
            mSwitchCompatUseBonus.setChecked(false);
            hideSwitchView();
            mTextViewPay.setEnabled(true);
            mOrderingItem.setUseBalance(0);
            setPaymentType("cash");
            setPayOrderingText(getString(R.string.text_button_ordering));
        }
        if (mRadioButtonBankCard.isChecked()) {
            // The bonus switch is offered only to signed-in users paying by card.
            if (SharedPrefsHelper.getUserToken() != null) {
                showSwitchView();
            } else {
                hideSwitchView();
            }
            mExchangeLayout.setVisibility(View.GONE);
            mOrderingKeyboardLayout.setVisibility(View.GONE);
            mRelativeLayoutLacksBonus.setVisibility(View.GONE);
            setRedRadioButtonTextColor(mRadioButtonBankCard);
            setBlackRadioButtonTextColor(mRadioButtonCourier);
            setBlackRadioButtonTextColor(mRadioButtonBonus);
            // Shows or hides the card-payment note depending on whether delivery is payable.
            checkPayableDelivery();
            mTextViewPay.setEnabled(true);
            setPaymentType("card");
            setPayOrderingText(getString(R.string.text_button_pay));
        }
        if (mRadioButtonBonus.isChecked()) {
            mExchangeLayout.setVisibility(View.GONE);
            mOrderingKeyboardLayout.setVisibility(View.GONE);
            mOrderingItem.setUseBalance(0);
            mSwitchCompatUseBonus.setChecked(false);
            setRedRadioButtonTextColor(mRadioButtonBonus);
            setBlackRadioButtonTextColor(mRadioButtonCourier);
            setBlackRadioButtonTextColor(mRadioButtonBankCard);
            // Example: bonuses 1200 against totalSum 3000 leave 1800 missing, which is formatted
            // into the shortage string; the payment type is left as it was and pay is disabled.
            if (SharedPrefsHelper.getUserBonuses() < totalSum) {
                mTextViewLacksBonus.setTextColor(getResources().getColor(R.color.choco_color_main_red));
                // Guests have no stored token and get the no-bonuses text instead of a shortage
                // amount.
                if (SharedPrefsHelper.getUserToken() == null) {
                    mTextViewLacksBonus.setText("У вас пока нет бонусов");
                } else {
                    mTextViewLacksBonus.setText(String.format(getString(R.string.text_lacks_bonus), totalSum - SharedPrefsHelper.getUserBonuses()));
                }
                mRelativeLayoutLacksBonus.setVisibility(View.VISIBLE);
                mTextViewPay.setEnabled(false);
            } else {
                // Enough bonuses selects the "balance" type; useBalance was reset to 0 above and
                // is not set for this type.
                mRelativeLayoutLacksBonus.setVisibility(View.VISIBLE);
                mTextViewLacksBonus.setText("Количество бонусов: " + SharedPrefsHelper.getUserBonuses());
                setPaymentType("balance");
                setPayOrderingText(getString(R.string.text_button_pay));
                mTextViewPay.setEnabled(true);
            }
            hideSwitchView();
            checkPayableDelivery();
        }
    }

    public void checkPayableDelivery() {
        // A delivery-payable value of 1 hides the card-payment info; any other value shows it.
        if (mOrderingItem.getIs_delivery_payable() == 1) {
            mRelativeLayoutCardPayInfo.setVisibility(View.GONE);
        } else {
            mRelativeLayoutCardPayInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onYesConfirmClick() {

    }

    /**
     * Builds one message from the JSON array string under "error". Entries with a non-null "field"
     * add their "value", taking the first element if it is an array; entries with
     * "non_field_errors" add that array's first element. Messages are joined with no separator, so
     * [{"field":"code","value":["Bad code"]}] gives "Bad code" and also clears the voucher.
     */
    public String parsePayableError(Bundle resultData) {
        // Stays empty when the bundle has no "error" key; a JSON error stops parsing and the text
        // collected so far is returned.
        String errorText = "";
        String error = resultData.getString("error");
        if (error != null) {
            try {
                JSONArray jsonArray = new JSONArray(error);
                JSONObject jsonObject;
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has("field") && !jsonObject.isNull("field")) {
                        // get("value") throws when the key is absent, which ends in the catch
                        // below.
                        if (jsonObject.get("value") instanceof JSONArray) {
                            errorText += jsonObject.getJSONArray("value").getString(0);
                        }
                        if (jsonObject.get("value") instanceof String) {
                            errorText += jsonObject.getString("value");
                        }
                        // An error on the "code" field clears the voucher from the toolbar field
                        // and from the order, so a retry is sent without it.
                        if (jsonObject.getString("field").equals("code")) {
                            mVoucherField.setText("");
                            mOrderingItem.setVaucher(null);
                        }
                    }
                    if (jsonObject.has("non_field_errors") && !jsonObject.isNull("non_field_errors")) {
                        JSONArray array = jsonObject.getJSONArray("non_field_errors");
                        errorText += array.getString(0);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return errorText;
    }

    /**
     * Shows the payment overlay and hides it after 30000 ms, that is 30 seconds; the secure-page
     * result in onActivityResult hides it sooner.
     */
    public void processShow() {
        mRelativeLayoutPayProcess.setVisibility(View.VISIBLE);
        mRelativeLayoutPayProcess.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRelativeLayoutPayProcess.setVisibility(View.GONE);
            }
        }, 30000);
    }


    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {

        if (requestId == mRequestIdCheckQuasaVia) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    // Failure paths dismiss the create-order dialog and re-enable pay so the user
                    // can try again.
                    if (mCreateOrderDialog != null && mCreateOrderDialog.isAdded()) {
                        mCreateOrderDialog.dismiss();
                    }
                    hideProgressDialog();
                    enablePayButton();
                    // Uses parsePayableError, which yields an empty message when the bundle has no
                    // "error" key.
                    WarningAddressDialog warningOrderingDialog = WarningAddressDialog.newInstance(parsePayableError(resultData));
                    DialogLauncher.show(getMainActivity(), warningOrderingDialog, "WarningAddressDialog");
                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    if (mCreateOrderDialog != null && mCreateOrderDialog.isAdded()) {
                        mCreateOrderDialog.dismiss();
                    }
                    enablePayButton();
                    break;
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    if (resultData != null && resultData.get("success") != null) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(resultData.getString("success"));
                            // Status "on" re-enables pay and opens card entry under code 992, and
                            // onActivityResult disables pay again when card data returns; any
                            // other status creates the order at once without card data.
                            if (jsonObject.getString("status").equals("on")) {
                                enablePayButton();
                                if (mCreateOrderDialog != null && mCreateOrderDialog.isAdded()) {
                                    mCreateOrderDialog.dismiss();
                                }
                                Intent intent = new Intent(getContext(), BankCardActivity.class);
                                intent.setAction("order");
                                startActivityForResult(intent, 992);
                            } else {
                                // Here the dialog stays open and pay stays disabled until the
                                // create-order result arrives.
                                mRequestIdCreateOrdering = getServiceHelper().createOrderAction(mOrderingItem);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
        if (requestId == mRequestId_secureRequest) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    enablePayButton();
                    if (mCreateOrderDialog != null && mCreateOrderDialog.isAdded()) {
                        mCreateOrderDialog.dismiss();
                    }
                    checkNetworkStatus();
                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    enablePayButton();
                    if (mCreateOrderDialog != null && mCreateOrderDialog.isAdded()) {
                        mCreateOrderDialog.dismiss();
                    }
                    // The failure text comes from JSONParser.parseErrorString.
                    WarningAddressDialog warningOrderingDialog2 = WarningAddressDialog.newInstance(JSONParser.parseErrorString(resultData));
                    DialogLauncher.show(getMainActivity(), warningOrderingDialog2, "WarningAddressDialog");
                    break;
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    enablePayButton();
                    if (mCreateOrderDialog != null && mCreateOrderDialog.isAdded()) {
                        mCreateOrderDialog.dismiss();
                    }
                    // The overlay covers the screen while the secure page is open, for up to 30
                    // seconds.
                    processShow();
                    // Passes the HTML and base URL from the secure request; the activity's "json"
                    // result is handled under 991 in onActivityResult.
                    Intent intent = SecurePageActivity.newIntent(getContext(), resultData.getString("HTML"), resultData.getString("BASE_URL"));
                    startActivityForResult(intent, 991);
                    break;
            }
        }
        if (requestId == mRequestIdCreateOrdering) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    hideProgressDialog();
                    enablePayButton();
                    if (mCreateOrderDialog != null && mCreateOrderDialog.isAdded()) {
                        mCreateOrderDialog.dismiss();
                    }
                    // parsePayableError runs twice here, and each run clears a rejected voucher; a
                    // generic message is shown when it finds nothing.
                    if (parsePayableError(resultData).length() > 0) {
                        WarningAddressDialog warningOrderingDialog = WarningAddressDialog.newInstance(parsePayableError(resultData));
                        DialogLauncher.show(getMainActivity(), warningOrderingDialog, "WarningAddressDialog");
                    } else {
                        WarningAddressDialog warningOrderingDialog = WarningAddressDialog.newInstance("Неизвестная ошибка, пожалуйста свяжитесь с нами");
                        DialogLauncher.show(getMainActivity(), warningOrderingDialog, "WarningAddressDialog");
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    enablePayButton();
                    if (mCreateOrderDialog != null && mCreateOrderDialog.isAdded()) {
                        mCreateOrderDialog.dismiss();
                    }
                    // Same fallback as above, using the server's error string.
                    if (JSONParser.parseErrorString(resultData).length() > 0) {
                        WarningAddressDialog warningOrderingDialog = WarningAddressDialog.newInstance(JSONParser.parseErrorString(resultData));
                        DialogLauncher.show(getMainActivity(), warningOrderingDialog, "WarningAddressDialog");
                    } else {
                        WarningAddressDialog warningOrderingDialog = WarningAddressDialog.newInstance("Неизвестная ошибка, пожалуйста свяжитесь с нами");
                        DialogLauncher.show(getMainActivity(), warningOrderingDialog, "WarningAddressDialog");
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // Kept in a field so the 991 result can still report the purchase after the
                    // secure page returns.
                    orderResponseItem = resultData.getParcelable("BUNDLE_ORDER_ITEM");
                    // Cases are tried in order: a payment page URL, then a non-empty getSecure3D
                    // value, then a non-empty transaction error, then both of those null, which
                    // completes the order.
                    if (orderResponseItem.getPaymentProcessUrl() != null) {
                        enablePayButton();
                        if (mCreateOrderDialog != null && mCreateOrderDialog.isAdded()) {
                            mCreateOrderDialog.dismiss();
                        }
                        // Passes only the id, code and payment URL; the other fields of
                        // OrderCreateResponseItems are null. A RESULT_OK from this activity is
                        // treated as a payment error.
                        Intent intent = new Intent(getActivity(), PaymentActivity.class).putExtra(PaymentActivity.EXTRA_ORDER_ITEM, new OrderCreateResponseItems(orderResponseItem.getId(), orderResponseItem.getCode(), null, orderResponseItem.getPaymentProcessUrl(), null, null));
                        startActivityForResult(intent, REQUEST_ERROR_PAYMENT);
                        getActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
                    } else if (orderResponseItem.getSecure3D() != null && orderResponseItem.getSecure3D().length() > 0) {
                        Bundle data = new Bundle();
                        data.putString("response", orderResponseItem.getSecure3D());
                        // The dialog and pay button are left as they are; the secure request's own
                        // result dismisses and re-enables them.
                        mRequestId_secureRequest = getServiceHelper().securePostRequest(JSONParser.parseOrderSecure(data));
                    } else if (orderResponseItem.getTransaction_error() != null && orderResponseItem.getTransaction_error().length() > 0) {
                        enablePayButton();
                        if (mCreateOrderDialog != null && mCreateOrderDialog.isAdded()) {
                            mCreateOrderDialog.dismiss();
                        }
                        if (orderResponseItem.getTransaction_error().length() > 0) {
                            WarningAddressDialog warningOrderingDialog = WarningAddressDialog.newInstance(orderResponseItem.getTransaction_error());
                            DialogLauncher.show(getMainActivity(), warningOrderingDialog, "WarningAddressDialog");
                        } else {
                            WarningAddressDialog warningOrderingDialog = WarningAddressDialog.newInstance("Ошибка при попытке провести транзакцию, пожалуйста свяэитесь с нами");
                            DialogLauncher.show(getMainActivity(), warningOrderingDialog, "WarningAddressDialog");
                        }
                    } else if (orderResponseItem.getTransaction_error() == null && orderResponseItem.getSecure3D() == null) {
                        enablePayButton();
                        if (mCreateOrderDialog != null && mCreateOrderDialog.isAdded()) {
                            mCreateOrderDialog.dismiss();
                        }
                        Analitics.sendTransaction(getActivity(), orderResponseItem, MyContentProviderHelper.getCartItems());
                        Analitics.sendFirebaseTransaction(getActivity(), orderResponseItem);

                        // Analytics total: price and delivery cost are parsed as floats, added and
                        // truncated, so "2500.0" and "500.5" give 3000.
                        String total_price = String.valueOf( (int) (Float.valueOf(orderResponseItem.getTotalPrice()) + Float.valueOf(orderResponseItem.getDeliveryCost())));

                        // The same purchase goes to Yandex, Adjust and Facebook with the order
                        // code, total, payment type, whether the balance switch was on, whether a
                        // user token exists and the restaurant slug.
                        YandexMetricaHelper.sendPurchaseEvent(Integer.toString(orderResponseItem.getCode()), total_price,
                                orderResponseItem.getPayment(), Boolean.toString(mOrderingItem.getUseBalance() == 1),
                                Boolean.toString(SharedPrefsHelper.getUserToken() != null),
                                mOrderingItem.getRestaurantSlug());

                        AdjustHelper.sendPurchaseEvent(Integer.toString(orderResponseItem.getCode()),
                                total_price,
                                orderResponseItem.getPayment(),
                                Boolean.toString(mOrderingItem.getUseBalance() == 1),
                                Boolean.toString(SharedPrefsHelper.getUserToken() != null),
                                mOrderingItem.getRestaurantSlug());

                        FacebookMetricaHelper.sendPurchaseStandartEvent(getContext(), Integer.toString(orderResponseItem.getCode()),
                                (int) (Float.valueOf(orderResponseItem.getTotalPrice()) + Float.valueOf(orderResponseItem.getDeliveryCost())), orderResponseItem.getPayment(),
                                mOrderingItem.getUseBalance() == 1, SharedPrefsHelper.getUserToken() != null, mOrderingItem.getRestaurantSlug());

                        // Last step of a successful order: leaves the ordering flow for the
                        // completion screen.
                        createCompletionOrderActivity(orderResponseItem);
                    }
                    break;

            }
        } else if (requestId == mRequestIdRestaurantPaymentTypeList) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    // resultCode 2 offers the user a retry of the request, sent only on tap.
                    Snackbar.make(rootView, "Не удалось загрузить способы оплаты", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Повторить", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Retries with the same slug; the snackbar stays until it is
                                    // dismissed or its action is tapped.
                                    getRestaurantPaymentTypeList(mOrderingItem.getRestaurantSlug());
                                }
                            }).show();
                    break;
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // A null item leaves the buttons and loader as they are.
                    RestaurantPaymentTypeListItem restaurantPaymentTypeListItem = resultData.getParcelable("BUNDLE_RESTAURANT_PAYMENT_TYPE_LIST");
                    if (restaurantPaymentTypeListItem != null) {
                        setAvailablePaymentType(restaurantPaymentTypeListItem.getPaymentTypeList());
                    }
                    break;
            }
         }
        }

        /**
         * Latest create-order response; the 991 success branch needs it to be non-null.
         */
        OrderResponseItem orderResponseItem;
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == REQUEST_ERROR_PAYMENT) {
                    enablePayButton();
                    if (mCreateOrderDialog != null && mCreateOrderDialog.isAdded()) {
                        mCreateOrderDialog.dismiss();
                    }
                    mRelativeLayoutPayProcess.setVisibility(View.GONE);
                    ConfirmDeleteDialog confirmDeleteDialog = ConfirmDeleteDialog.newInstance(getString(R.string.message_payment_error));
                    // The confirm dialog targets the fragment found under this class's tag, with
                    // code REQUEST_ERROR_PAYMENT.
                    confirmDeleteDialog.setTargetFragment(getActivity().getSupportFragmentManager().findFragmentByTag(OrderingStepThreeFragment.class.getName()), REQUEST_ERROR_PAYMENT);
                    DialogLauncher.show(getMainActivity(), confirmDeleteDialog, "ConfirmDeleteDialog");
                }
                if (requestCode == 992) {
                    if (data != null) {
                        // Card result: the order is created with whatever came back, either a
                        // crypto payload with its save flag, a saved card token, or a
                        // "card_american" marker that sets no card data.
                        createOrderDialog("Производим оплату картой");
                        if (data.hasExtra("card_crypto") && data.hasExtra("card_save")) {
                            mOrderingItem.setCardSaveBoolean(data.getStringExtra("card_save"));
                            mOrderingItem.setCardCrypto(data.getStringExtra("card_crypto"));
                            showProgressDialog();
                            disablePayButton();
                        } else if (data.hasExtra("token")) {
                            mOrderingItem.setCardToken(data.getStringExtra("token"));
                            showProgressDialog();
                            disablePayButton();
                        } else if (data.hasExtra("card_american")) {
                            showProgressDialog();
                            disablePayButton();
                        }
                        // Runs whenever data is non-null, even when none of the extras above
                        // matched, and in that case no progress dialog is shown.
                        mRequestIdCreateOrdering = getServiceHelper().createOrderAction(mOrderingItem);
                    }
                }
                if (requestCode == 991) {
                    if (data != null) {
                        // Expects a JSON string with "payment_status" and, on error, "message"; a
                        // missing key throws and ends in the catch.
                        if (data.getStringExtra("json") != null) {
                            try {
                                JSONObject object = new JSONObject(data.getStringExtra("json"));
                                // Error closes the dialog and overlay, re-enables pay and shows
                                // the returned message as a toast.
                                if (object.getString("payment_status").equals("error")) {
                                    if (mCreateOrderDialog != null && mCreateOrderDialog.isAdded()) {
                                        mCreateOrderDialog.dismiss();
                                    }
                                    String secureAnswer = object.getString("message");
                                    enablePayButton();
                                    mRelativeLayoutPayProcess.setVisibility(View.GONE);
                                    Toast.makeText(getContext(), secureAnswer, Toast.LENGTH_LONG).show();
                                }
                                // Success needs the response stored at create time; it then
                                // reports the purchase the same way as the direct-success path in
                                // onServiceCallback and opens the completion screen.
                                if (object.getString("payment_status").equals("ok") && orderResponseItem != null) {
                                    if (mCreateOrderDialog != null && mCreateOrderDialog.isAdded()) {
                                        mCreateOrderDialog.dismiss();
                                    }
                                    mRelativeLayoutPayProcess.setVisibility(View.GONE);
                                    Analitics.sendTransaction(getActivity(), orderResponseItem, MyContentProviderHelper.getCartItems());
                                    Analitics.sendFirebaseTransaction(getActivity(), orderResponseItem);

                                    String total_price = String.valueOf((int) (Float.valueOf(orderResponseItem.getTotalPrice()) + Float.valueOf(orderResponseItem.getDeliveryCost())));

                                    YandexMetricaHelper.sendPurchaseEvent(Integer.toString(orderResponseItem.getCode()), total_price,
                                            orderResponseItem.getPayment(), Boolean.toString(mOrderingItem.getUseBalance() == 1),
                                            Boolean.toString(SharedPrefsHelper.getUserToken() != null),
                                            mOrderingItem.getRestaurantSlug());

                                    AdjustHelper.sendPurchaseEvent(Integer.toString(orderResponseItem.getCode()),
                                            total_price,
                                            orderResponseItem.getPayment(),
                                            Boolean.toString(mOrderingItem.getUseBalance() == 1),
                                            Boolean.toString(SharedPrefsHelper.getUserToken() != null),
                                            mOrderingItem.getRestaurantSlug());

                                    FacebookMetricaHelper.sendPurchaseStandartEvent(getContext(), Integer.toString(orderResponseItem.getCode()),
                                            (int) (Float.valueOf(orderResponseItem.getTotalPrice()) + Float.valueOf(orderResponseItem.getDeliveryCost())), orderResponseItem.getPayment(),
                                            mOrderingItem.getUseBalance() == 1, SharedPrefsHelper.getUserToken() != null, mOrderingItem.getRestaurantSlug());
                                    createCompletionOrderActivity(orderResponseItem);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reformat the entered change amount with thousands separators without retriggering this watcher
            mMaterialEditTextChangeSum.removeTextChangedListener(this);
            // Example: typing "1234" shows "1,234" with the cursor moved to the end; clearing the
            // field makes parseLong throw, which is caught, so the field stays empty.
            try {
                String originalString = s.toString();
                Long longval;
                // Earlier grouping commas are removed before reparsing, so "1,2345" becomes 12345
                // and is shown as "12,345".
                if (originalString.contains(",")) {
                    originalString = originalString.replaceAll(",", "");
                }
                longval = Long.parseLong(originalString);
                String formattedString = formatter.format(longval);
                mMaterialEditTextChangeSum.setText(formattedString);
                mMaterialEditTextChangeSum.setSelection(mMaterialEditTextChangeSum.getText().length());
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
            // Reattached after the try block, so the watcher stays active even when parsing fails.
            mMaterialEditTextChangeSum.addTextChangedListener(this);
        }

        @Override
        public void onKeyboardShown(int keyboardSize) {
            // Hides the swipe area while the keyboard is open; onKeyboardClosed shows it again.
            mRelativeLayoutSwipe.setVisibility(View.GONE);
        }

        @Override
        public void onKeyboardClosed() {
            mRelativeLayoutSwipe.setVisibility(View.VISIBLE);
        }
    }
