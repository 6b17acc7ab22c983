/*
 * Collects a bank card's number, expiry and three-digit code, checks each field as the user types,
 * and turns the card into an encrypted cryptogram through the card SDK's CardFactory and ICard.
 * Every text change runs checkValidation, which runs all three validators, rebuilds the card and
 * turns the action button on or off. Off an "order" intent the button hands the cryptogram back to
 * the calling activity. Otherwise it sends the cryptogram to the backend, may follow with a second
 * request and a SecurePageActivity round trip, and then closes the screen one of four ways. The
 * static keys, static request ids and the fromOrder flag are the state these steps share.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.transition.TransitionManager;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.ArrayList;
import java.util.Calendar;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.SecurePageActivity;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.dialog.WarningAddressDialog;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.FacebookMetricaHelper;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import ru.quasavia.sdk.CardFactory;
import ru.quasavia.sdk.ICard;


/**
 * The fragment is the single listener for its radio buttons, checkbox, clicks, focus changes, the
 * year picker and all three text fields, so each callback branches on the view id.
 */
public class AddBankCardFragment extends AdvancedFragment implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener,
        View.OnFocusChangeListener,
        NumberPicker.OnValueChangeListener, TextWatcher {

    Toolbar toolbar;
    RadioButton mVisaButton;
    RadioButton mAmericanButton;
    TextView mCloudLicense;
    EditText mCardDate;
    EditText mCardCVV;
    MaskedEditText mCardNumber;
    RelativeLayout mPageLayout;
    RelativeLayout mOptionOneLayout;
    LinearLayout mOptionTwoLayout;
    LinearLayout mCardDateLayout;
    LinearLayout mSaveCardCheckerLayout;
    NumberPicker mYearPicker;
    TextView mJanuary, mFebruary, mMarch, mApril,
            mMay, mJune, mJuly, mAugust, mSeptember, mOctober,
            mNovember, mDecember;
    TextView mCardNumberHelper;
    TextView mCardDateHelp;
    TextView mCardCVVHelp;
    TextView mCardSaveActionButton;
    ImageView mAmericanExpressImage;
    TextView mAmericanExpressText;
    Button mCardScanAction;
    CheckBox mSaveCardCheckbox;
    /**
     * Request payload parsed from the add-card response; a non-null list starts the second, secure
     * request.
     */
    ArrayList<String> mData;
    /**
     * Static, but each instance with arguments sets it from them in onCreate.
     * checkFromOrder reads it to decide how to close the screen.
     */
    public static int add_card_return_key=0;
    /**
     * Checked in checkFromOrder before add_card_return_key, so when both are 1 the bonus path wins
     * and no result intent is set.
     */
    public static int add_bonus_from_key=0;

    /**
     * Replaced by isValidCard with a number-only card and by checkValidation with a full card; it
     * stays null until a number has matched the pattern.
     */
    ICard card;
    /**
     * String flag, "1" or "0", passed to the caller as the "card_save" extra; forced to "0" when
     * there is no user token.
     */
    String mSaveCard = "1";
    String mOptions = "0"; // 0 - visa option; 1 - american express option
    /**
     * Two-digit month chosen in the picker panel, empty until one is tapped; onValueChange uses it
     * to decide between the real month and the "мм" placeholder.
     */
    String mCurrentMonth = "";
    /**
     * Reset to an empty string on each press of the action button and kept empty if the SDK call
     * throws.
     */
    String cardCryptogram;
    /**
     * Set only by setupFromOrder, when the host activity's intent action is "order"; it switches
     * the title, button text, second option and how results are returned.
     */
    Boolean fromOrder = false;


    /**
     * The arguments bundle is empty, so onCreate reads both keys as 0 and resets the static keys
     * for this instance.
     */
    public static AddBankCardFragment newInstance() {

        Bundle args = new Bundle();

        AddBankCardFragment fragment = new AddBankCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            // These keys are static, so a value survives into later instances of this fragment.
            // Both keys are read from every instance's arguments, defaulting to zero.
            add_card_return_key = data.getInt("ADD_CARD_RETURN_KEY");
        }
        if (data != null) {
            add_bonus_from_key = data.getInt("ADD_BONUS_FROM");
        }
    }

    @Override
    public String getFragmentTag() {
        return AddBankCardFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_add_bank_card;
    }

    @Override
    protected void customizeActionBar() {
        // mCardSaveActionButton is looked up here as well because setupFromOrder writes its text,
        // and this method may run before onCreateView has assigned it.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        mCardSaveActionButton = (TextView) rootView.findViewById(R.id.credit_card_add_action);
        setupFromOrder();
        // fromOrder is only reliable after setupFromOrder has run just above.
        if(fromOrder){
            toolbar.setTitle("Оплата картой");
        }
        else{
            toolbar.setTitle(getResources().getString(R.string.fragment_bank_add_cards_page_title));
        }

        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color_main_red));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        // Tells the base fragment that this screen is never stacked twice.
        return false;
    }

    @Override
    public void setNewArgs(Bundle args) {

    }

    @Override
    protected void toolbarShadow() {

    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates onLayoutId's layout into rootView, which every lookup below
        // depends on.
        super.onCreateView(inflater, container, savedInstanceState);
        mPageLayout = (RelativeLayout) rootView.findViewById(R.id.page_layout);
        mOptionOneLayout = (RelativeLayout) rootView.findViewById(R.id.option_one_layout);
        mOptionTwoLayout = (LinearLayout) rootView.findViewById(R.id.option_two_layout);
        mCardDateLayout = (LinearLayout) rootView.findViewById(R.id.card_date_layout);
        mSaveCardCheckerLayout = (LinearLayout) rootView.findViewById(R.id.save_card_checker_layout);

        mVisaButton = (RadioButton) rootView.findViewById(R.id.visa_card_action);
        mAmericanButton = (RadioButton) rootView.findViewById(R.id.american_card_action);


        mCardNumber = (MaskedEditText) rootView.findViewById(R.id.bank_card_number);
        mCardNumberHelper = (TextView) rootView.findViewById(R.id.bank_card_helper);
        mCardDate = (EditText) rootView.findViewById(R.id.bank_card_duration);
        mCardCVV = (EditText) rootView.findViewById(R.id.bank_card_cvv);
        mCardDateHelp = (TextView) rootView.findViewById(R.id.bank_card_duration_help);
        mCardCVVHelp = (TextView) rootView.findViewById(R.id.bank_card_cvv_help);
        mCardScanAction = (Button) rootView.findViewById(R.id.scan_credit_card_action);
        mSaveCardCheckbox = (CheckBox) rootView.findViewById(R.id.save_card_checker);
        mCardSaveActionButton = (TextView) rootView.findViewById(R.id.credit_card_add_action);
        mCloudLicense = (TextView) rootView.findViewById(R.id.text_license_card);
        mAmericanExpressImage = (ImageView) rootView.findViewById(R.id.american_express_card_image);
        mAmericanExpressText = (TextView) rootView.findViewById(R.id.american_express_desc);


        // Only the date and number fields get the focus listener; focusing the date field opens
        // the picker panel and focusing the number closes it.
        mCardDate.setOnFocusChangeListener(this);
        mCardNumber.setOnFocusChangeListener(this);

        mCardSaveActionButton.setOnClickListener(this);
        mCardDate.setOnClickListener(this);
        mCardScanAction.setOnClickListener(this);
        mCloudLicense.setOnClickListener(this);

        mVisaButton.setOnCheckedChangeListener(this);
        mAmericanButton.setOnCheckedChangeListener(this);
        mSaveCardCheckbox.setOnCheckedChangeListener(this);

        // The date field never shows a keyboard; its text comes only from the month buttons and
        // the year picker.
        disableSoftInputFromAppearing(mCardDate);

        // Order matters: saveVisibility sets mSaveCard before anything reads it, and
        // setupFromOrder must set fromOrder before setupOptionTwo picks its content.
        saveVisibility();
        setupFromOrder();
        setupDatePickerLayout();
        setupCloudLicense();
        setupOptionTwo();

        // Watchers are added last, so the setText calls above do not trigger checkValidation
        // before every view is bound.
        mCardNumber.addTextChangedListener(this);
        mCardDate.addTextChangedListener(this);
        mCardCVV.addTextChangedListener(this);

        return rootView;
    }

    /**
     * The second payment option shows an alternative payment method for orders and card-brand
     * information otherwise; only the content changes, the layout stays the same.
     */
    public void setupOptionTwo() {
        if (fromOrder) { // set up epay information
            mAmericanExpressImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_epay_card));
            mAmericanExpressText.setText(getResources().getString(R.string.fragment_bank_card_epay_card_order));
        } else { // set up american express information
            mAmericanExpressImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_american_express_logo));
            mAmericanExpressText.setText(getResources().getString(R.string.fragment_bank_card_american_express_availability));
        }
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
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // Runs on every change, including unchecks and the save checkbox, so the picker panel
        // closes whenever any of these controls changes.
        hideDateLayout();
        switch (compoundButton.getId()) {

            case R.id.visa_card_action:
                if (isChecked) {
                    mOptions = "0";
                    TransitionManager.beginDelayedTransition(mPageLayout);
                    mOptionTwoLayout.setVisibility(View.GONE);
                    mOptionOneLayout.setVisibility(View.VISIBLE);
                    // Going back to the card form re-runs validation, so the button state matches
                    // the fields and not the earlier option.
                    checkValidation();
                }
                break;

            case R.id.american_card_action:
                if (isChecked) {
                    mOptions = "1";
                    TransitionManager.beginDelayedTransition(mPageLayout);
                    mOptionOneLayout.setVisibility(View.GONE);
                    mOptionTwoLayout.setVisibility(View.VISIBLE);
                    // For orders the second option needs no card data, so the button is enabled
                    // directly; outside orders it keeps its current state.
                    if (fromOrder)
                        enableSaveButton();
                }
                break;

            case R.id.save_card_checker:
                if (isChecked) {
                    mSaveCard = "1";
                } else {
                    mSaveCard = "0";
                }
                break;
        }

    }

    public void setupCloudLicense() {
        // Appended after the TextView's existing text, so the label reads as its layout text
        // followed by an underlined, link-coloured name; openCloudLink handles the tap.
        SpannableString content = new SpannableString(" Cloud Payments");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.choco_color_link_blue)), 0, content.length(), 0);
        mCloudLicense.append(content);
    }

    /**
     * Builds the expiry panel: twelve month labels, each routed to onClick, plus a year picker and
     * a ready button.
     */
    public void setupDatePickerLayout() {
        mYearPicker = (NumberPicker) rootView.findViewById(R.id.year_picker);
        Button mReadyButton = (Button) rootView.findViewById(R.id.card_date_ready_action);

        mJanuary = (TextView) rootView.findViewById(R.id.textview_january);
        mFebruary = (TextView) rootView.findViewById(R.id.textview_february);
        mMarch = (TextView) rootView.findViewById(R.id.textview_march);
        mApril = (TextView) rootView.findViewById(R.id.textview_april);
        mMay = (TextView) rootView.findViewById(R.id.textview_may);
        mJune = (TextView) rootView.findViewById(R.id.textview_june);
        mJuly = (TextView) rootView.findViewById(R.id.textview_july);
        mAugust = (TextView) rootView.findViewById(R.id.textview_august);
        mSeptember = (TextView) rootView.findViewById(R.id.textview_september);
        mOctober = (TextView) rootView.findViewById(R.id.textview_october);
        mNovember = (TextView) rootView.findViewById(R.id.textview_november);
        mDecember = (TextView) rootView.findViewById(R.id.textview_december);

        // Each label gets its two-digit month and Russian name through the same format resource,
        // appended to whatever the layout already holds.
        mJanuary.append(getString(R.string.fragment_bank_card_month_format, "01", "Январь"));
        mJanuary.setOnClickListener(this);

        mFebruary.append(getString(R.string.fragment_bank_card_month_format, "02", "Февраль"));
        mFebruary.setOnClickListener(this);

        mMarch.append(getString(R.string.fragment_bank_card_month_format, "03", "Март"));
        mMarch.setOnClickListener(this);

        mApril.append(getString(R.string.fragment_bank_card_month_format, "04", "Апрель"));
        mApril.setOnClickListener(this);

        mMay.append(getString(R.string.fragment_bank_card_month_format, "05", "Май"));
        mMay.setOnClickListener(this);


        mJune.append(getString(R.string.fragment_bank_card_month_format, "06", "Июнь"));
        mJune.setOnClickListener(this);

        mJuly.append(getString(R.string.fragment_bank_card_month_format, "07", "Июль"));
        mJuly.setOnClickListener(this);

        mAugust.append(getString(R.string.fragment_bank_card_month_format, "08", "Август"));
        mAugust.setOnClickListener(this);

        mSeptember.append(getString(R.string.fragment_bank_card_month_format, "09", "Сентябрь"));
        mSeptember.setOnClickListener(this);

        mOctober.append(getString(R.string.fragment_bank_card_month_format, "10", "Октябрь"));
        mOctober.setOnClickListener(this);

        mNovember.append(getString(R.string.fragment_bank_card_month_format, "11", "Ноябрь"));
        mNovember.setOnClickListener(this);

        mDecember.append(getString(R.string.fragment_bank_card_month_format, "12", "Декабрь"));
        mDecember.setOnClickListener(this);

        mReadyButton.setOnClickListener(this);

        mYearPicker.setOnValueChangedListener(this);
        // Years run from the current year to twenty years ahead, start one year ahead and do not
        // wrap; for example, in 2030 the range is 2030–2050 and the picker opens on 2031.
        mYearPicker.setMinValue(Calendar.getInstance().get(Calendar.YEAR));
        mYearPicker.setMaxValue(Calendar.getInstance().get(Calendar.YEAR) + 20);
        mYearPicker.setValue(Calendar.getInstance().get(Calendar.YEAR) + 1);
        mYearPicker.setWrapSelectorWheel(false);
        // Keeps the panel drawn above sibling views in the RelativeLayout when it becomes visible.
        mCardDateLayout.bringToFront();
    }

    public void setupFromOrder(){
        // Each check guards the next: no activity or no intent action leaves fromOrder false.
        if(getActivity() != null && getActivity().getIntent().getAction() != null && getActivity().getIntent().getAction().equals("order")){
            mCardSaveActionButton.setText("Оплатить");
            fromOrder = true;
        }
    }

    /**
     * Without a user token a card cannot be saved, so the checkbox is unchecked, disabled and
     * hidden; INVISIBLE keeps its space in the layout.
     */
    public void saveVisibility(){
        if(SharedPrefsHelper.getUserToken() == null) {
            mSaveCardCheckbox.setChecked(false);
            mSaveCardCheckbox.setEnabled(false);
            mSaveCard = "0";
            mSaveCardCheckerLayout.setVisibility(View.INVISIBLE);
        }
        else{
            mSaveCard = "1";
        }
    }


    /**
     * clearFocus makes the date field eligible again for checkValidation, which refuses while that
     * field has focus.
     */
    public void hideDateLayout() {
        TransitionManager.beginDelayedTransition(mPageLayout);
        mCardDate.clearFocus();
        mCardDateLayout.setVisibility(View.GONE);
    }

    public void showDateLayout() {
        TransitionManager.beginDelayedTransition(mPageLayout);
        // Hides the keyboard first so it does not cover the panel, because the date field has no
        // keyboard of its own.
        hideSoftKeyboard(getContext(), mPageLayout);
        mCardDateLayout.setVisibility(View.VISIBLE);
    }

    public static void disableSoftInputFromAppearing(EditText editText) {
        editText.setInputType(InputType.TYPE_NULL);
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        if (mCurrentMonth.length() > 0) {
            mCardDate.setText(getString(R.string.fragment_bank_card_date_format, mCurrentMonth, Integer.toString(newVal)));
        } else {
            mCardDate.setText(getString(R.string.fragment_bank_card_date_format, "мм", Integer.toString(newVal)));
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (view.getId() == R.id.bank_card_cvv && hasFocus) {
            showKeyboard(mCardCVV);
        }

        // Focus on any other field with this listener closes the picker panel.
        if (view.getId() == R.id.bank_card_duration && hasFocus) {
            showDateLayout();
        } else if (hasFocus) {
            hideDateLayout();
        }

    }

    /**
     * Request code for the card scanner; 991 is used for the secure page, so onActivityResult can
     * tell the two results apart.
     */
    private int MY_SCAN_REQUEST_CODE = 992;

    /**
     * Asks the scanner only for the number: expiry, code and postal code are not required, and
     * manual entry, confirmation and the logo are turned off.
     */
    public void onScanPress(View v) {
        Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);

        startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE);
    }

    public void showKeyboard(View view) {
        // Forces the soft keyboard through InputMethodManager; skipped when the fragment has no
        // Context.
        if (getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MY_SCAN_REQUEST_CODE){
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
                // Setting the text fires afterTextChanged, so a scanned number is validated at
                // once.
                mCardNumber.setText(scanResult.cardNumber);
            }
        }

        if (requestCode == 991) {
            // The secure page returns its result as a JSON string under "json"; with no data or no
            // string nothing happens.
            if (data != null && data.getStringExtra("json") != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data.getStringExtra("json"));
                    // Only "error" and "ok" are handled; any other status changes nothing, and a
                    // missing key throws JSONException, which is caught and printed.
                    if (jsonObject.getString("payment_status").equals("error")) {
                        YandexMetricaHelper.sendAddPaymentInfo("False");
                        AdjustHelper.sendAddPaymentInfo("False");
                        FacebookMetricaHelper.sendPaymentAddedStandartEvent(getContext(), false);
                        String secureAnswer = jsonObject.getString("message");
                        showDialog(secureAnswer);
                        // Passing 0 leaves the screen open, because checkFromOrder only acts on a
                        // positive result.
                        checkFromOrder(0);
                    }

                    if (jsonObject.getString("payment_status").equals("ok")) {
                        YandexMetricaHelper.sendAddPaymentInfo("True");
                        AdjustHelper.sendAddPaymentInfo("True");
                        FacebookMetricaHelper.sendPaymentAddedStandartEvent(getContext(), true);
                        String secureAnswer = "Вы успешно добавили карту";
                        showDialog(secureAnswer);
                        checkFromOrder(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
    }

    public void showDialog(String text) {
        WarningAddressDialog warningOrderingDialog2 = WarningAddressDialog.newInstance(text);
        DialogLauncher.show(getMainActivity(), warningOrderingDialog2, "WarningAddressDialog");
    }

    public void checkFromOrder(int result) {
        // The Handler posts to the looper of the calling thread; the closing step runs 500 ms
        // after the dialog is launched.
        Handler handler = new Handler();
        if(result > 0){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Exit order: an order returns the cryptogram and save flag; then the bonus
                    // key just finishes with a slide-out; then the return key sets
                    // ADD_CARD_RESULT_KEY=1; otherwise the main activity handles a back press.
                    if (fromOrder) {
                        Intent data = new Intent();
                        data.putExtra("card_crypto", cardCryptogram);
                        data.putExtra("card_save", mSaveCard);
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    }  else if(add_bonus_from_key == 1) {
                        System.out.println("HERE1");
                        getActivity().finish();
                        getActivity().overridePendingTransition(R.anim.not_going, R.anim.frag_to_right);
                    }else if(add_card_return_key == 1) {
                        System.out.println("HERE2");
                        Intent data = new Intent();
                        data.putExtra("ADD_CARD_RESULT_KEY", 1);
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                        getActivity().overridePendingTransition(R.anim.not_going, R.anim.frag_to_right);
                    }else {
                        System.out.println("HERE3");
                        getMainActivity().onBackPressed();
                    }
                }
            }, 500);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.card_date_ready_action:
                // The ready button closes the panel and then, if the code is not exactly three
                // characters, moves focus to the code field; isValidCVV also turns its help text
                // red.
                hideDateLayout();
                mCardDate.clearFocus();
                if (!isValidCVV(mCardCVV.getText().toString())) {
                    showKeyboard(mCardCVV);
                    mCardCVV.requestFocus();
                }
                break;

            case R.id.credit_card_add_action:
                cardCryptogram = "";
                try {
                    // If card is still null, for example when only the second option was used, the
                    // call throws, the catch prints it and the cryptogram stays empty.
                    cardCryptogram = card.cardCryptogram("YOUR_QUASAVIA_PUBLIC_ID");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fromOrder) {
                    // mOptions "0" returns the cryptogram and save flag, while "1" returns only
                    // "card_american"="1" with no card data.
                    if (mOptions.equals("0")) {
                        Intent data = new Intent();
                        data.putExtra("card_crypto", cardCryptogram);
                        data.putExtra("card_save", mSaveCard);
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();

                    } else {
                        Intent data = new Intent();
                        data.putExtra("card_american",  "1");
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    }
                } else {
                    // The returned request id is stored in a static field so onServiceCallback can
                    // match the response.
                    loadingView.setVisibility(View.VISIBLE);
                    mRequestId_addNewCard = getServiceHelper().addUserCard(cardCryptogram);
                }
                break;

            case R.id.scan_credit_card_action:
                onScanPress(view);
                break;

            case R.id.text_license_card:
                openCloudLink();
                break;

            case R.id.textview_january:
                // Each month tap stores its two-digit month and writes it with the picker's
                // current year; the text change then runs checkValidation.
                mCurrentMonth = "01";
                mCardDate.setText(getString(R.string.fragment_bank_card_date_format, mCurrentMonth, Integer.toString(mYearPicker.getValue())));
                break;

            case R.id.textview_february:
                mCurrentMonth = "02";
                mCardDate.setText(getString(R.string.fragment_bank_card_date_format, mCurrentMonth, Integer.toString(mYearPicker.getValue())));
                break;

            case R.id.textview_march:
                mCurrentMonth = "03";
                mCardDate.setText(getString(R.string.fragment_bank_card_date_format, mCurrentMonth, Integer.toString(mYearPicker.getValue())));
                break;

            case R.id.textview_april:
                mCurrentMonth = "04";
                mCardDate.setText(getString(R.string.fragment_bank_card_date_format, mCurrentMonth, Integer.toString(mYearPicker.getValue())));
                break;

            case R.id.textview_may:
                mCurrentMonth = "05";
                mCardDate.setText(getString(R.string.fragment_bank_card_date_format, mCurrentMonth, Integer.toString(mYearPicker.getValue())));
                break;

            case R.id.textview_june:
                mCurrentMonth = "06";
                mCardDate.setText(getString(R.string.fragment_bank_card_date_format, mCurrentMonth, Integer.toString(mYearPicker.getValue())));
                break;

            case R.id.textview_july:
                mCurrentMonth = "07";
                mCardDate.setText(getString(R.string.fragment_bank_card_date_format, mCurrentMonth, Integer.toString(mYearPicker.getValue())));
                break;

            case R.id.textview_august:
                mCurrentMonth = "08";
                mCardDate.setText(getString(R.string.fragment_bank_card_date_format, mCurrentMonth, Integer.toString(mYearPicker.getValue())));
                break;

            case R.id.textview_september:
                mCurrentMonth = "09";
                mCardDate.setText(getString(R.string.fragment_bank_card_date_format, mCurrentMonth, Integer.toString(mYearPicker.getValue())));
                break;

            case R.id.textview_october:
                mCurrentMonth = "10";
                mCardDate.setText(getString(R.string.fragment_bank_card_date_format, mCurrentMonth, Integer.toString(mYearPicker.getValue())));
                break;

            case R.id.textview_november:
                mCurrentMonth = "11";
                mCardDate.setText(getString(R.string.fragment_bank_card_date_format, mCurrentMonth, Integer.toString(mYearPicker.getValue())));
                break;

            case R.id.textview_december:
                mCurrentMonth = "12";
                mCardDate.setText(getString(R.string.fragment_bank_card_date_format, mCurrentMonth, Integer.toString(mYearPicker.getValue())));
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
        // Any edit in the number, date or code field runs the full validation.
        checkValidation();
    }

    public void checkValidation() {

        // The single & makes all three validators run every time, so each updates its own help
        // text even when an earlier one fails; && then holds the result back while the date field
        // has focus.
        if (isValidCVV(mCardCVV.getText().toString()) & isValidCard() & isValidDate(mCardDate.getText().toString()) && (!mCardDate.hasFocus())) {
            String cardDate = mCardDate.getText().toString();
            String cardCVV = mCardCVV.getText().toString();
            String cardNumber = mCardNumber.getText().toString();
            // Keeps the first two characters and the last two, so a text such as 05/2027 becomes
            // 0527; Math.max keeps the start index from going negative.
            String date = cardDate.substring(0, 2) + cardDate.substring(Math.max(cardDate.length() - 2, 0));
            // Built after the validators, so this full card with expiry and code replaces the
            // number-only card isValidCard created.
            card = CardFactory.create(cardNumber.replaceAll("\\-", ""), date, cardCVV);
            hideSoftKeyboard(getContext(), mPageLayout);
            hideDateLayout();
            enableSaveButton();
        } else {
            disableSaveButton();
        }
    }

    public void enableSaveButton() {
        mCardSaveActionButton.setBackground(getResources().getDrawable(R.drawable.rounded_circled_green_background));
        mCardSaveActionButton.setEnabled(true);
    }

    public void disableSaveButton() {
        mCardSaveActionButton.setBackground(getResources().getDrawable(R.drawable.rounded_circled_grey_background));
        mCardSaveActionButton.setEnabled(false);
    }

    /**
     * Checks the argument's length, which must be exactly three, but changes the field's colour
     * and focus itself: on success it hides the keyboard if the field has focus, greys the help
     * text and clears focus.
     */
    public boolean isValidCVV(String mcardCvv) {
        boolean isValid = true;
        if (mcardCvv.length() == 3) {
            if (mCardCVV.hasFocus()) {
                hideSoftKeyboard(getContext(), mPageLayout);
            }
            mCardCVVHelp.setTextColor(getResources().getColor(R.color.choco_color9));
            mCardCVV.clearFocus();
        } else {
            mCardCVVHelp.setTextColor(getResources().getColor(R.color.choco_color_main_red));
            isValid = false;
        }
        return isValid;
    }

    /**
     * Expects text laid out like the placeholder мм/гг, with the month in the first two characters
     * and the year from index 3; either placeholder part still present makes it invalid and turns
     * the help text red.
     */
    public boolean isValidDate(String date) {
        boolean isValid = false;
        if (date.substring(0, 2).equals("мм") || date.substring(3, date.length()).equals("гг")) {
            if (date.length() > 0) {
                mCardDateHelp.setTextColor(getResources().getColor(R.color.choco_color_main_red));
            }
        } else {
            mCardDateHelp.setTextColor(getResources().getColor(R.color.choco_color9));
            isValid = true;
        }
        return isValid;
    }

    public Boolean isValidCard() {
        boolean isValid = false;
        // The number must be four groups of four digits joined by dashes, e.g.
        // 4111-1111-1111-1111, which becomes 4111111111111111 for the SDK; any other form returns
        // false and leaves the helper text as it was.
        if (mCardNumber.getText().toString().matches("[0-9]{4}[-]{1}[0-9]{4}[-]{1}[0-9]{4}[-]{1}[0-9]{4}")) {
            card = CardFactory.create(mCardNumber.getText().toString().replaceAll("\\-", ""));
            if (card.isValidNumber()) {
                mCardNumberHelper.setVisibility(View.INVISIBLE);
                isValid = true;
                // After a valid number typed in the field, focus moves on: the keyboard hides and
                // focus jumps to the date when it is invalid or still the bare placeholder.
                if (mCardNumber.hasFocus()) {
                    hideSoftKeyboard(getContext(), mPageLayout);
                    mCardNumber.clearFocus();
                    if (!isValidDate(mCardDate.getText().toString()) || mCardDate.getText().toString().equals("мм/гг")) {
                        mCardDate.requestFocus();
                    }
                }
            } else {
                mCardNumberHelper.setVisibility(View.VISIBLE);
                isValid = false;
            }
        }

        return isValid;
    }

    public void openCloudLink() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.fragment_bank_card_cloud_link)));
        startActivity(browserIntent);
    }

    /**
     * Static and set to -1 until a request is sent, then shared across instances;
     * onServiceCallback compares each callback against them.
     */
    public static int mRequestId_addNewCard = -1;
    public static int mRequestId_secureRequest = -1;

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        // The base class handles the callback first, then the add-card and secure responses are
        // checked one after the other.
        super.onServiceCallback(requestId, requestIntent, resultCode, resultData);
        if (requestId == mRequestId_addNewCard) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS: // success
                    mData = JSONParser.parseSecure(resultData);
                    // A non-null payload means a second, secure request is needed and the loading
                    // view stays up; null is treated as a finished success with a success dialog
                    // and the timed close.
                    if (mData != null) {
                        loadingView.setVisibility(View.VISIBLE);
                        mRequestId_secureRequest = getServiceHelper().securePostRequest(mData);
                    } else {
                        YandexMetricaHelper.sendAddPaymentInfo("True");
                        AdjustHelper.sendAddPaymentInfo("True");
                        FacebookMetricaHelper.sendPaymentAddedStandartEvent(getContext(), true);
                        String secureAnswer = "Вы успешно добавили карту";
                        showDialog(secureAnswer);
                        checkFromOrder(1);
                    }
                    break;

                case MyServiceBaseCommand.RESPONSE_FAILURE: // error
                    loadingView.setVisibility(View.GONE);
                    YandexMetricaHelper.sendAddPaymentInfo("False");
                    AdjustHelper.sendAddPaymentInfo("False");
                    FacebookMetricaHelper.sendPaymentAddedStandartEvent(getContext(), false);
                    WarningAddressDialog warningOrderingDialog2 = WarningAddressDialog.newInstance(JSONParser.parseErrorString(resultData));
                    DialogLauncher.show(getMainActivity(), warningOrderingDialog2, "WarningAddressDialog");
                    break;

                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR: // no network connection
                    loadingView.setVisibility(View.GONE);
                    checkNetworkStatus();
                    break;
            }
        }

        if (requestId == mRequestId_secureRequest) {
            // The loading view is hidden for every result code of the secure request.
            loadingView.setVisibility(View.GONE);
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS: // success
                    System.out.println("REQUEST SECURE: " + resultData);
                    Intent intent = SecurePageActivity.newIntent(getContext(), resultData.getString("HTML"), resultData.getString("BASE_URL"));
                    // Opens the secure page with the returned HTML and base URL; its JSON result
                    // comes back to onActivityResult under request code 991.
                    startActivityForResult(intent, 991);
                    break;

                case MyServiceBaseCommand.RESPONSE_FAILURE: // error
                    YandexMetricaHelper.sendAddPaymentInfo("False");
                    AdjustHelper.sendAddPaymentInfo("False");
                    FacebookMetricaHelper.sendPaymentAddedStandartEvent(getContext(), false);
                    WarningAddressDialog warningOrderingDialog2 = WarningAddressDialog.newInstance(JSONParser.parseErrorString(resultData));
                    DialogLauncher.show(getMainActivity(), warningOrderingDialog2, "WarningAddressDialog");
                    break;

                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR: // no network connection
                    // Network errors only trigger the base class's network status check; no
                    // analytics are sent and no dialog is shown.
                    checkNetworkStatus();
                    break;
            }
        }
    }

}
