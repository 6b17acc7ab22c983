/*
 * Drives the first step of placing an order: it collects the customer's name, phone, delivery
 * address and delivery timing, applies an optional voucher, and then hands an OrderingItem to
 * OrderingStepTwoFragment. Guests type a name and a masked phone number, while signed-in users
 * (those with a stored user token) pick a saved phone and see no name field. Address parts are
 * read from SharedPrefsHelper rather than kept in fields, so every check reads the stored values
 * again. Network work goes through getServiceHelper(), which returns request ids that
 * onServiceCallback matches against fields to route each reply. Pressing Next first checks with
 * the server whether the phone is verified, and only a positive reply moves on to step two.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.transition.TransitionManager;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.azimolabs.keyboardwatcher.KeyboardWatcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.AuthorizationActivity;
import kz.ixtario.chocofoodapp.activities.PhoneActivity;
import kz.ixtario.chocofoodapp.activities.VouchersActivity;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.AddressItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.data.OrderingItem;
import kz.ixtario.chocofoodapp.data.PhoneItem;
import kz.ixtario.chocofoodapp.data.SquareItem;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.CreateOrderDialog;
import kz.ixtario.chocofoodapp.dialog.DatePickerFragment;
import kz.ixtario.chocofoodapp.dialog.NumberApproveDialog;
import kz.ixtario.chocofoodapp.dialog.TimePickerFragment;
import kz.ixtario.chocofoodapp.dialog.WarningAddressDialog;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.FacebookMetricaHelper;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.interfaces.OnDateTimeListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment registers itself as the listener for clicks, editor actions, text changes, focus,
 * date and time picks, new-address checks and keyboard toggles, so most behaviour arrives through
 * the overridden callbacks below and is told apart by view id or request id.
 */
public class OrderingStepOneFragment extends AdvancedFragment implements View.OnClickListener, OnDateTimeListener, AddAddressFragment.OnCheckNewAddressListener, TextView.OnEditorActionListener, TextWatcher, View.OnFocusChangeListener, KeyboardWatcher.OnKeyboardToggleListener {
    private static final String ARG_ORDERING_DATA = "arg_ordering_data";
    private static final String DIALOG_DATE = "DialogDate";
    private static final String DIALOG_TIME = "DialogTime";
    /**
     * REQUEST_CODE_PHONE and REQUEST_CODE_ADDRESS are matched in onActivityResult: the first is
     * sent with the PhoneActivity intent and the second is the target request code given to
     * AddAddressFragment.
     */
    private static final int REQUEST_CODE_PHONE = 0;
    private static final int REQUEST_CODE_ADDRESS = 1;
    private static final int REQUEST_CODE_DELIVERY_AREA = 2;
    /**
     * DELIVERY_KIND_ASAP is the value onCreateView and the "soon" row write into the order;
     * DELIVERY_KIND_DEFERRED is not assigned anywhere in this class.
     */
    private static final String DELIVERY_KIND_ASAP = "asap";
    private static final String DELIVERY_KIND_DEFERRED = "deferred";

    private KeyboardWatcher keyboardWatcher;
    private RelativeLayout mCardViewData;
    private NumberApproveDialog mNumberApproveDialog;
    private CreateOrderDialog mPhoneConfirm;
    private LinearLayout mLinearLayoutAuth;

    private RelativeLayout mRelativeLayoutPage;
    private RelativeLayout mRelativeLayoutName;
    private RelativeLayout mRelativeLayoutPhone;
    private RelativeLayout mRelativeLayoutAddress;
    private RelativeLayout mRelativeLayoutSoon;
    private RelativeLayout mRelativeLayoutByTime;

    private Animation animShake;
    private MaskedEditText mPhoneInputField;

    private OrderingItem mOrderingItem;
    private String mDayOfTheWeek;
    private String mDay;
    private String mMonth;

    private RadioButton mRadioButtonSoon;
    private RadioButton mRadioButtonByTime;
    private TextView mTextViewDateTime;
    private EditText mEditTextName;

    Toolbar toolbar;
    private Button mImageViewNext;
    private Button mLoginAction;
    private Button mRegisterAction;
    private AddressItem mAddressItem;

    private TextView mTextViewAddress;
    private TextView mTextViewAddressHeader;
    private TextView mTextViewNameHeader;
    private TextView mTextViewPhoneHeader;
    private TextView mTextViewPhone;
    private TextView mTextViewSoon;
    private ImageView mImageViewArrowPhone;
    private ImageView mImageViewArrowAddress;
    private ImageView mImageViewArrowDateTime;
    private TextView mTextViewByTime;
    private ImageView mClearNameButton;

    /**
     * Holds the request id from registerAddress in onCreateView and is compared in
     * onServiceCallback; it stays 0 when no stored server address id exists.
     */
    private int mRequestIdRegisterAddress;
    private EditText mVoucherField;
    private Button mActivateVaucher;
    private Boolean mVoucherActivated = false;
    private String mCurrentVoucher;
    /**
     * Starts at -1 so that no reply matches it until activateVoucher has sent a request.
     */
    private int requestID_verifyVoucher = -1;


    /**
     * Name and phone captured when a guest presses Next; the verification callback checks
     * mUserName, so it must be set before checkPhoneVerified is sent.
     */
    private String mUserName = "";
    private String mPhone = "";

    /**
     * The given OrderingItem becomes mOrderingItem in onCreate, and onCreateView writes to it
     * without a null check, so callers must pass a non-null item.
     */
    public static OrderingStepOneFragment newInstance(OrderingItem orderingData) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ORDERING_DATA, orderingData);

        OrderingStepOneFragment fragment = new OrderingStepOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Last date or time chosen in the pickers; it is passed back to the date picker so the dialog
     * opens on the earlier choice.
     */
    private Date mDate;

    private void createDatePickerFragment() {
        DatePickerFragment dateFragment;
        // While the date label still shows the "not chosen" text, the picker gets null and picks
        // its own starting date; after a pick it reopens on mDate.
        if (mTextViewDateTime.getText().equals(getString(R.string.text_not_choose))) {
            dateFragment = DatePickerFragment.newInstance(null);
        } else {
            dateFragment = DatePickerFragment.newInstance(mDate);
        }
        dateFragment.setOnDataTimeListener(this);
        dateFragment.show(getActivity().getFragmentManager(), DIALOG_DATE);
    }

    /**
     * Called from onSendBackDate, so choosing a date always leads straight into choosing a time
     * for that date.
     */
    private void createTimePickerFragment(Date date) {
        TimePickerFragment timeFragment = TimePickerFragment.newInstance(date);
        timeFragment.setOnDataTimeListener(this);
        timeFragment.show(getActivity().getFragmentManager(), DIALOG_TIME);
    }

    /**
     * Refills the guest name and phone from preferences on each resume, but only when no user
     * token is stored, because signed-in users do not see these fields.
     */
    public void setupSavedData() {
        if (SharedPrefsHelper.getUserToken() == null) {
            if (SharedPrefsHelper.getSavedUnregisteredName().length() > 0) {
                mEditTextName.setText(SharedPrefsHelper.getSavedUnregisteredName());
            }
            if (SharedPrefsHelper.getSavedUnregisteredPhone().length() > 0) {
                // Drops the first two characters of the saved phone (for "+7 (701) 123-45-67" that
                // is "+7") before setting it into the masked field; the stored value is expected
                // to be at least two characters long.
                mPhoneInputField.setText(SharedPrefsHelper.getSavedUnregisteredPhone().substring(2, SharedPrefsHelper.getSavedUnregisteredPhone().length()));
            }
        }
    }

    /**
     * Copies the stored address into the order, picks the phone source by sign-in state, saves the
     * guest name and phone for next time, and then shows step two; this is the only path to
     * OrderingStepTwoFragment.
     */
    private void createOrderingStepTwoFragment() {
        mOrderingItem.setStreet(SharedPrefsHelper.getAddressStreet());
        mOrderingItem.setBuilding(SharedPrefsHelper.getAddressHouse());

        // A guest's phone comes from the masked input; a signed-in user's comes from the chosen
        // phone text plus its server id, and both texts are stored as the last order phone.
        if (SharedPrefsHelper.getUserToken() == null) {
            mOrderingItem.setPhone(mPhoneInputField.getText().toString());
            SharedPrefsHelper.saveUnregisteredOrderPhone(mPhoneInputField.getText().toString());
        } else {
            mOrderingItem.setPhoneId(mPhoneId);
            mOrderingItem.setPhone(mTextViewPhone.getText().toString());
            SharedPrefsHelper.saveUnregisteredOrderPhone(mTextViewPhone.getText().toString());
        }

        // mAddressId stays 0 until disableAddressField parses a stored server id, so 0 means no
        // server address is attached.
        if (mAddressId != 0) {
            mOrderingItem.setAddressId(mAddressId);
        }
        if (SharedPrefsHelper.getUserToken() == null) {
            mOrderingItem.setName(mEditTextName.getText().toString());
            SharedPrefsHelper.saveUnregisteredOrderName(mEditTextName.getText().toString());
        }
        // Floor, entrance, flat and coordinates are copied only when stored, so the order keeps
        // its earlier values for parts that are missing.
        if (SharedPrefsHelper.getAddressFloor() != null) {
            mOrderingItem.setFloor(SharedPrefsHelper.getAddressFloor());
        }
        if (SharedPrefsHelper.getAddressEntrance() != null) {
            mOrderingItem.setEntrance(SharedPrefsHelper.getAddressEntrance());
        }
        if (SharedPrefsHelper.getAddressFlat() != null) {
            mOrderingItem.setApartment(SharedPrefsHelper.getAddressFlat());
        }
        if (SharedPrefsHelper.getAddressLat() != null) {
            mOrderingItem.setLatitude(SharedPrefsHelper.getAddressLat());
        }
        if (SharedPrefsHelper.getAddressLong() != null) {
            mOrderingItem.setLongitude(SharedPrefsHelper.getAddressLong());
        }
        // The keyboard is hidden before the fragment is swapped, using the window token of
        // rootView, which still belongs to this screen.
        hideKeyboard();
        getMainActivity().displayFragment(OrderingStepTwoFragment.newInstance(mOrderingItem));
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }


    /**
     * Copies the given intent, starts it for a result under requestCode, and applies a slide-in
     * transition on the hosting activity.
     */
    private void createIntent(Intent intentActivity, int requestCode) {
        Intent intent = new Intent(intentActivity);
        startActivityForResult(intent, requestCode);
        getMainActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
    }

    /**
     * Server id of the chosen phone for signed-in users; 0 means none chosen, and both
     * checkButtonEnabled and the Next handler treat 0 as not ready.
     */
    private int mPhoneId;

    /**
     * Applies the grey background; checkButtonEnabled calls this when the form is not yet
     * complete.
     */
    private void setEnabledImageViewNext() {
        mImageViewNext.setBackground(getResources().getDrawable(R.drawable.rounded_grey_button));
    }

    /**
     * Applies the green background; checkButtonEnabled calls this when every required input is
     * present.
     */
    private void setDisabledImageViewNext() {
        mImageViewNext.setBackground(getResources().getDrawable(R.drawable.rounded_green_button));
    }

    /**
     * Reads the order passed to newInstance and creates the KeyboardWatcher whose toggle events
     * reach onKeyboardShown and onKeyboardClosed.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset to null first, so a fragment created without ARG_ORDERING_DATA fails later in
        // onCreateView instead of keeping an older order.
        mOrderingItem = null;

        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(ARG_ORDERING_DATA)) {
            mOrderingItem = arguments.getParcelable(ARG_ORDERING_DATA);
        }
        keyboardWatcher = new KeyboardWatcher(getActivity());
        keyboardWatcher.setListener(this);
    }

    /**
     * Looks up every view, sets the default ASAP delivery, loads the default phone and voucher,
     * starts an address re-registration if needed, and wires all listeners. It uses mVoucherField,
     * which customizeActionBar assigns from the toolbar, so that method must have run before this
     * point.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mCardViewData = (RelativeLayout) rootView.findViewById(R.id.cardViewData);
        mRelativeLayoutPage = (RelativeLayout) rootView.findViewById(R.id.ordering_step_one_layout);
        mLinearLayoutAuth = (LinearLayout) rootView.findViewById(R.id.linearLayoutAuth);

        mRelativeLayoutName = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutName);
        mRelativeLayoutPhone = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutPhone);
        mRelativeLayoutAddress = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutAddress);
        mRelativeLayoutSoon = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutSoon);
        mRelativeLayoutByTime = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutByTime);
        animShake = AnimationUtils.loadAnimation(getActivity(), R.anim.shaking);

        mPhoneInputField = (MaskedEditText) rootView.findViewById(R.id.ordering_input_phone);

        mRadioButtonSoon = (RadioButton) rootView.findViewById(R.id.radioButtonSoon);
        mRadioButtonByTime = (RadioButton) rootView.findViewById(R.id.radioButtonByTime);
        mTextViewSoon = (TextView) rootView.findViewById(R.id.textViewSoon);
        mTextViewByTime = (TextView) rootView.findViewById(R.id.textViewByTime);
        mTextViewDateTime = (TextView) rootView.findViewById(R.id.textViewDateTime);
        mTextViewNameHeader = (TextView) rootView.findViewById(R.id.ordering_user_name);
        mEditTextName = (EditText) rootView.findViewById(R.id.editTextPersonName);
        mClearNameButton = (ImageView) rootView.findViewById(R.id.name_clear_action_button);

        mTextViewPhoneHeader = (TextView) rootView.findViewById(R.id.textViewPhoneHeader);
        mTextViewPhone = (TextView) rootView.findViewById(R.id.textViewPhone);
        mTextViewAddress = (TextView) rootView.findViewById(R.id.textViewAddress);
        mTextViewAddressHeader = (TextView) rootView.findViewById(R.id.textViewAddressHeader);
        mImageViewArrowPhone = (ImageView) rootView.findViewById(R.id.imageViewArrow);
        mImageViewArrowAddress = (ImageView) rootView.findViewById(R.id.imageViewArrowAddress);
        mImageViewArrowDateTime = (ImageView) rootView.findViewById(R.id.imageViewArrowDateTime);
        mRegisterAction = (Button) rootView.findViewById(R.id.register_action_button);
        mLoginAction = (Button) rootView.findViewById(R.id.login_action_button);


        mImageViewNext = (Button) rootView.findViewById(R.id.imageViewNext);
        // Every new screen starts in ASAP mode with the "soon" radio checked; the "by time" row
        // only shows a snackbar, so nothing here switches the order to deferred.
        mOrderingItem.setDeliveryKind(DELIVERY_KIND_ASAP);
        mRadioButtonSoon.setChecked(true);
        mTextViewSoon.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color3));

        mPhoneInputField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mPhoneInputField.setOnEditorActionListener(this);

        // enableTransitionType needs API level 16, and getLayoutTransition returns a
        // LayoutTransition only when the page layout has animated layout changes.
        if (Build.VERSION.SDK_INT >= 16) {
            mRelativeLayoutPage.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        }

        // Preselects the default stored phone and its id, which is what lets a signed-in user
        // press Next without visiting the phone list.
        if (MyContentProviderHelper.getDefaultPhone() != null) {
            mPhoneId = MyContentProviderHelper.getDefaultPhoneId();
            mTextViewPhone.setText(MyContentProviderHelper.getDefaultPhone());
        }

        // The mask produces text such as "+7 (701) 123-45-67", which is exactly the form the
        // regular expression in isPhoneValid accepts.
        mPhoneInputField.setMask("+7 (###) ###-##-##");

        mRadioButtonSoon.setOnClickListener(this);
        mRadioButtonByTime.setOnClickListener(this);
        mImageViewNext.setOnClickListener(this);

        // A voucher already present on the incoming order is shown and locked, so it cannot be
        // edited on this step.
        if (mOrderingItem.getVaucher() != null) {
            if (mOrderingItem.getVaucher().length() > 0) {
                mVoucherField.setText(mOrderingItem.getVaucher());
                mVoucherField.setEnabled(false);
                mVoucherField.setFocusable(false);
            }
        }

        // When a server address id is stored, the address built from preferences is registered
        // again, and onServiceCallback stores the reply; otherwise the address text is cleared,
        // and setupAddressField later rebuilds it from the stored parts.
        if (SharedPrefsHelper.getAddressServerId() != null) {
            mRequestIdRegisterAddress = getServiceHelper().registerAddress(createAddressItem());
        } else {
            mTextViewAddress.setText("");
        }

        // All five fields share one TextWatcher, so a change in any of them reruns
        // checkButtonEnabled and the voucher button logic in afterTextChanged.
        mVoucherField.addTextChangedListener(this);
        mTextViewPhone.addTextChangedListener(this);
        mTextViewAddress.addTextChangedListener(this);
        mPhoneInputField.addTextChangedListener(this);
        mEditTextName.addTextChangedListener(this);

        mVoucherField.setOnEditorActionListener(this);

        mRegisterAction.setOnClickListener(this);

        mLoginAction.setOnClickListener(this);
        mEditTextName.setOnFocusChangeListener(this);


        mRelativeLayoutPhone.setOnClickListener(this);
        mRelativeLayoutAddress.setOnClickListener(this);
        mRelativeLayoutSoon.setOnClickListener(this);
        mRelativeLayoutByTime.setOnClickListener(this);
        mClearNameButton.setOnClickListener(this);

        // setupAddressField runs before setupAuthorize, and setupAuthorize may then remove the
        // phone row click listener that was set just above.
        setupAddressField();
        setupAuthorize();


        // The short delayed post runs after the touch has placed the cursor and moves it to the
        // end of the text; returning false lets the normal touch handling still focus the field
        // and open the keyboard.
        mPhoneInputField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPhoneInputField.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPhoneInputField.setSelection(mPhoneInputField.getText().length());
                    }
                }, 25);
                return false;
            }
        });

        mEditTextName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEditTextName.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEditTextName.setSelection(mEditTextName.getText().length());
                    }
                }, 25);
                return false;
            }
        });

        return rootView;
    }

    /**
     * Colours the Next button only and disables nothing, because the click handler validates
     * again. Signed-in users need an approved address, a phone id and non-empty phone text; guests
     * need a non-empty name, a phone matching the mask and an approved address.
     */
    public void checkButtonEnabled() {
        if (SharedPrefsHelper.getUserToken() != null) {
            if (checkAddressApprove() && mPhoneId != 0 && mTextViewPhone.getText().toString().length() > 0) {
                setDisabledImageViewNext();
            } else {
                setEnabledImageViewNext();
            }

        } else {
            if (mEditTextName.getText().toString().length() > 0 && isPhoneValid() && checkAddressApprove()) {
                setDisabledImageViewNext();
            } else {
                setEnabledImageViewNext();
            }
        }
    }

    /**
     * Builds the one-line address from the stored street and house, adding flat, entrance and
     * floor each with its own label only when stored and non-empty.
     */
    public void setupAddressField() {
        String address = "";

        // checkAddressApprove, reached through checkButtonEnabled, also resets the address header
        // when the address is complete, so the header is refreshed whenever this method runs.
        checkButtonEnabled();
        address = address + SharedPrefsHelper.getAddressStreet() + " " + SharedPrefsHelper.getAddressHouse() + " " + "\u0434\u043e\u043c. ";

        if (SharedPrefsHelper.getAddressFlat() != null) {
            if (SharedPrefsHelper.getAddressFlat().length() > 0) {
                address = address + SharedPrefsHelper.getAddressFlat() + " " + "\u043a\u0432/\u043e\u0444\u0438\u0441. ";
            }
        }

        if (SharedPrefsHelper.getAddressEntrance() != null) {
            if (SharedPrefsHelper.getAddressEntrance().length() > 0) {
                address = address + SharedPrefsHelper.getAddressEntrance() + " " + "\u043f\u043e\u0434\u044a\u0435\u0437\u0434. ";
            }
        }

        if (SharedPrefsHelper.getAddressFloor() != null) {
            if (SharedPrefsHelper.getAddressFloor().length() > 0) {
                address = address + SharedPrefsHelper.getAddressFloor() + " " + "\u044d\u0442\u0430\u0436. ";
            }
        }

        mTextViewAddress.setText(address);
    }

    /**
     * Builds the address sent for re-registration. Latitude and longitude must be stored as
     * parseable numbers, or this throws. Entrance and floor are set only when stored and non-empty.
     */
    private AddressItem createAddressItem() {
        AddressItem address = new AddressItem();
        address.setCity(SharedPrefsHelper.getAddressCity());
        address.setStreet(SharedPrefsHelper.getAddressStreet());
        address.setHouse(SharedPrefsHelper.getAddressHouse());
        address.setFlat(SharedPrefsHelper.getAddressFlat());
        address.setLat(Double.parseDouble(SharedPrefsHelper.getAddressLat()));
        address.setLon(Double.parseDouble(SharedPrefsHelper.getAddressLong()));

        if (SharedPrefsHelper.getAddressEntrance() != null && SharedPrefsHelper.getAddressEntrance().length() > 0) {
            address.setEntrance(SharedPrefsHelper.getAddressEntrance());
        }
        if (SharedPrefsHelper.getAddressFloor() != null && SharedPrefsHelper.getAddressFloor().length() > 0) {
            address.setFloor(SharedPrefsHelper.getAddressFloor());
        }
        return address;
    }

    /**
     * Each resume reports the order-creation step "1" and whether a user token exists to three
     * analytics helpers, then refreshes the address text and the saved guest inputs.
     */
    @Override
    public void onResume() {
        super.onResume();
        YandexMetricaHelper.sendOrderCreationEvent("1", Boolean.toString(SharedPrefsHelper.getUserToken() != null));
        AdjustHelper.sendOrderCreationEvent("1", Boolean.toString(SharedPrefsHelper.getUserToken() != null));
        FacebookMetricaHelper.sendOrderCreationEvent(getContext(), "1", SharedPrefsHelper.getUserToken()!=null);
        setupAddressField();
        setupSavedData();
    }

    /**
     * Hides the whole "by time" row; this class never calls it itself.
     */
    public void disableDeferred() {
        mRelativeLayoutByTime.setVisibility(View.GONE);
    }

    /**
     * Server id of the registered address, filled by disableAddressField and used by
     * prepareAddress and createOrderingStepTwoFragment; 0 means unknown.
     */
    private int mAddressId;

    /**
     * Runs after a successful address registration: it takes the stored server id as mAddressId
     * and replaces the detailed address text with "city, street, house".
     */
    public void disableAddressField() {
        // Integer.parseInt throws if the stored server id is not a whole number.
        if (SharedPrefsHelper.getServerID() != null) {
            mAddressId = Integer.parseInt(SharedPrefsHelper.getServerID());
        }
        mTextViewAddress.setText(SharedPrefsHelper.getAddressCity() + ", " + SharedPrefsHelper.getAddressStreet() + ", \u0434." + SharedPrefsHelper.getAddressHouse());

    }

    @Override
    public String getFragmentTag() {
        return OrderingStepOneFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_ordering_step_one;
    }

    private TextViewRobotoMedium textViewStep;

    /**
     * Finds the voucher field, the activate button and the step label in the activity toolbar,
     * shows them, and wires back navigation; mVoucherField and toolbar are assigned only here.
     */
    @Override
    protected void customizeActionBar() {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        mVoucherField = (EditText) toolbar.findViewById(R.id.voucher_ordering_enter_field);
        mActivateVaucher = (Button) toolbar.findViewById(R.id.voucher_ordering_activate_action);
        textViewStep = (TextViewRobotoMedium) toolbar.findViewById(R.id.textViewStep);
        LinearLayout voucherLayout = (LinearLayout) toolbar.findViewById(R.id.voucher_ordering_enter_layout);
        ImageView imageViewBack = (ImageView) toolbar.findViewById(R.id.imageViewToolbar);

        // The listener set here is replaced a few lines below by the anonymous one, so clicking
        // the button calls activateVoucher directly rather than going through onClick.
        mActivateVaucher.setOnClickListener(this);
        mVoucherField.setOnEditorActionListener(this);

        textViewStep.setText(getString(R.string.text_step_one));
        voucherLayout.setVisibility(View.VISIBLE);
        textViewStep.setVisibility(View.VISIBLE);

        mActivateVaucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activateVoucher();
            }
        });

        // Back closes the whole hosting activity with a slide-out transition instead of popping
        // this fragment.
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.not_going, R.anim.frag_to_right);
            }
        });
    }

    @Override
    protected void toolbarShadow() {

    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle args) {

    }

    /**
     * Request id of the phone-verified check sent by the Next button; -1 until the first check.
     */
    private int mRequestId_isPhoneVerified = -1;

    /**
     * Gatekeeper for opening the address editor: city, house and street must be stored and both
     * coordinates non-empty, otherwise a snackbar explains and false is returned.
     */
    public Boolean checkAddress() {
        Boolean flg = true;
        if (SharedPrefsHelper.getAddressCity() != null && SharedPrefsHelper.getAddressHouse() != null && SharedPrefsHelper.getAddressStreet() != null) {
            if (SharedPrefsHelper.getAddressLat().length() < 1 || SharedPrefsHelper.getAddressLong().length() < 1) {
                flg = false;
                showSnak(getString(R.string.map_address_page_snackbar_raw_address_missed));
            }

        } else {
            flg = false;
            showSnak(getString(R.string.map_address_page_snackbar_raw_address_missed));
        }
        return flg;
    }

    /**
     * Builds the address passed to AddAddressFragment; unlike createAddressItem it attaches the
     * server id when known and sets flat, floor and entrance whenever they are non-null, even if
     * empty.
     */
    public AddressItem prepareAddress() {
        AddressItem mItem = new AddressItem();
        if (mAddressId != 0) {
            mItem.setServer_ID(mAddressId);
        }
        mItem.setCity(SharedPrefsHelper.getAddressCity());
        mItem.setHouse(SharedPrefsHelper.getAddressHouse());
        mItem.setStreet(SharedPrefsHelper.getAddressStreet());
        mItem.setLat(Double.parseDouble(SharedPrefsHelper.getAddressLat()));
        mItem.setLon(Double.parseDouble(SharedPrefsHelper.getAddressLong()));

        if (SharedPrefsHelper.getAddressFlat() != null) {
            mItem.setFlat(SharedPrefsHelper.getAddressFlat());
        }

        if (SharedPrefsHelper.getAddressFloor() != null) {
            mItem.setFloor(SharedPrefsHelper.getAddressFloor());
        }

        if (SharedPrefsHelper.getAddressEntrance() != null) {
            mItem.setEntrance(SharedPrefsHelper.getAddressEntrance());
        }
        return mItem;
    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    /**
     * Handles the Next button, the sign-in and register buttons, clearing the name, and the
     * address, phone and delivery-time rows, dispatching by view id.
     */
    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.imageViewNext:
                // The guest and signed-in branches check different inputs and send different phone
                // texts to the same checkPhoneVerified request; the reply is handled in
                // onServiceCallback.
                if (SharedPrefsHelper.getUserToken() == null) {
                    if (mPhoneInputField.getText() != null && isPhoneValid()) {
                        mUserName = mEditTextName.getText().toString();
                        mPhone = mPhoneInputField.getText().toString();
                        // The progress dialog is shown before the request so that the callback,
                        // which dismisses mPhoneConfirm, always finds it.
                        createPhoneDialog("\u0412\u0435\u0440\u0438\u0444\u0438\u043a\u0430\u0446\u0438\u044f \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430");
                        mRequestId_isPhoneVerified = getServiceHelper().checkPhoneVerified(mPhoneInputField.getText().toString());
                    } else {
                        notifyErrorsUnauthorize();
                    }
                } else {
                    // A signed-in user also needs a chosen phone id, and the displayed phone must
                    // match the same mask pattern as a typed one.
                    if (checkAddressApprove() && mPhoneId != 0 && isPhoneValid()) {
                        createPhoneDialog("\u0412\u0435\u0440\u0438\u0444\u0438\u043a\u0430\u0446\u0438\u044f \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430");
                        mRequestId_isPhoneVerified = getServiceHelper().checkPhoneVerified(mTextViewPhone.getText().toString());
                    } else {
                        notifyErrorsAuthorized();
                    }
                }
                break;
            // Sign-in and register both open AuthorizationActivity with the current order in the
            // extras; register also sets FLAG_REGISTERSCREEN.
            case R.id.login_action_button:
                Intent loginIntent = new Intent(getContext(), AuthorizationActivity.class);
                loginIntent.putExtra("kz.ixtario.chocofoodapp.activities.extra_cart_data", true);
                loginIntent.putExtra("kz.ixtario.chocofoodapp.activities.extra_cart_data_order", mOrderingItem);
                startActivity(loginIntent);
                break;

            case R.id.name_clear_action_button:
                mEditTextName.setText("");
                break;

            case R.id.register_action_button:
                Intent registerIntent = new Intent(getContext(), AuthorizationActivity.class);
                registerIntent.putExtra("FLAG_REGISTERSCREEN", true);
                registerIntent.putExtra("kz.ixtario.chocofoodapp.activities.extra_cart_data", true);
                registerIntent.putExtra("kz.ixtario.chocofoodapp.activities.extra_cart_data_order", mOrderingItem);
                startActivity(registerIntent);
                break;

            // The address editor opens only when checkAddress passes; its result comes back
            // through onActivityResult with REQUEST_CODE_ADDRESS or through onCheckNewAddress.
            case R.id.relativeLayoutAddress:
                if (checkAddress()) {
                    AddAddressFragment fragment = AddAddressFragment.newInstance(prepareAddress());
                    fragment.setTargetFragment(this, REQUEST_CODE_ADDRESS);
                    getMainActivity().displayFragment(fragment);
                }
                break;
            // Tapping the "by time" row only shows a snackbar, so the date and time pickers are
            // not opened from this handler.
            case R.id.relativeLayoutByTime:
                showSnak("\u041D\u0430 \u0434\u0430\u043D\u043D\u044B\u0439 \u043C\u043E\u043C\u0435\u043D\u0442 \u043E\u0444\u043E\u0440\u043C\u0438\u0442\u044C \u0437\u0430\u043A\u0430\u0437 \u043A \u043E\u043F\u0440\u0435\u0434\u0435\u043B\u0435\u043D\u043D\u043E\u043C\u0443 \u0432\u0440\u0435\u043C\u0435\u043D\u0438 \u043D\u0435\u0432\u043E\u0437\u043C\u043E\u0436\u043D\u043E");
                break;
            // This case is reachable only for signed-in users, because setupAuthorize removes the
            // row's listener for guests.
            case R.id.relativeLayoutPhone:
                createIntent(PhoneActivity.newIntent(getActivity(), true), REQUEST_CODE_PHONE);
                break;

            // Switches back to ASAP: the "by time" visuals are greyed if they were active, and the
            // delay date and time on the order are cleared so a stale schedule is not sent.
            case R.id.relativeLayoutSoon:
                if (mRadioButtonByTime.isChecked()) {
                    mRadioButtonByTime.setChecked(false);
                    mTextViewByTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color11));
                    mTextViewDateTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color17));
                    mImageViewArrowDateTime.setImageDrawable(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.arrow_right_grey, R.color.choco_color17));
                }
                mRadioButtonSoon.setChecked(true);
                mTextViewSoon.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color3));
                mOrderingItem.setDeliveryKind(DELIVERY_KIND_ASAP);
                mOrderingItem.setDelayDate(null);
                mOrderingItem.setDelayTime(null);
                break;
        }
    }

    /**
     * Shows a CreateOrderDialog carrying the given text as "message" and keeps it in mPhoneConfirm
     * for later dismissal.
     */
    public void createPhoneDialog(String Title) {
        mPhoneConfirm = new CreateOrderDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", Title);
        mPhoneConfirm.setArguments(bundle);

        DialogLauncher.show(getMainActivity(), mPhoneConfirm, CreateOrderDialog.TAG);

    }

    /**
     * An address counts as approved only when street, house, city and flat are all stored and
     * non-empty; for example, a missing flat makes it false. When true, it also resets the address
     * header text and colour as a side effect.
     */
    public Boolean checkAddressApprove() {
        Boolean flg = false;
        if (SharedPrefsHelper.getAddressStreet() != null && SharedPrefsHelper.getAddressStreet().length() > 0 && SharedPrefsHelper.getAddressHouse() != null && SharedPrefsHelper.getAddressHouse().length() > 0 && SharedPrefsHelper.getAddressCity() != null && SharedPrefsHelper.getAddressCity().length() > 0 && SharedPrefsHelper.getAddressFlat() != null && SharedPrefsHelper.getAddressFlat().length() > 0) {
            flg = true;
            mTextViewAddressHeader.setText("\u0410\u0434\u0440\u0435\u0441");
            mTextViewAddressHeader.setTextColor(getResources().getColor(R.color.choco_color_black));
        }
        return flg;
    }

    /**
     * Toggles between the two forms: signed-in users get the phone text, arrows and a clickable
     * phone row, while guests get the auth buttons, the name row and the masked input, and the
     * phone row stops responding.
     */
    public void setupAuthorize() {
        if (SharedPrefsHelper.getUserToken() != null) {
            mLinearLayoutAuth.setVisibility(View.GONE);
            mRelativeLayoutName.setVisibility(View.GONE);
            mPhoneInputField.setVisibility(View.GONE);

            mImageViewArrowAddress.setVisibility(View.VISIBLE);
            mImageViewArrowPhone.setVisibility(View.VISIBLE);
            mTextViewPhone.setVisibility(View.VISIBLE);
            mRelativeLayoutPhone.setOnClickListener(this);
        } else {
            mLinearLayoutAuth.setVisibility(View.VISIBLE);
            mRelativeLayoutName.setVisibility(View.VISIBLE);
            mPhoneInputField.setVisibility(View.VISIBLE);
            mImageViewArrowAddress.setVisibility(View.GONE);
            mImageViewArrowPhone.setVisibility(View.GONE);
            mTextViewPhone.setVisibility(View.GONE);
            mRelativeLayoutPhone.setOnClickListener(null);
        }
    }

    /**
     * Checks the masked input for guests and the chosen phone text for signed-in users against one
     * pattern; "+7 (701) 123-45-67" matches, and "+7 (701) 123-45-6" fails the last two-digit
     * group. A match also resets the phone header.
     */
    public boolean isPhoneValid() {
        boolean res = false;
        if (SharedPrefsHelper.getUserToken() == null) {
            if (mPhoneInputField.getText().toString().matches("[+]{1}[7]{1}[ ]{1}[(]{1}[0-9]{3}[)]{1}[ ]{1}[0-9]{3}[-]{1}[0-9]{2}[-]{1}[0-9]{2}")) {
                mTextViewPhoneHeader.setTextColor(getResources().getColor(R.color.choco_color_black));
                mTextViewPhoneHeader.setText("\u0422\u0435\u043b\u0435\u0444\u043e\u043d");
                res = true;
            }
        } else {
            if (mTextViewPhone.getText().toString().matches("[+]{1}[7]{1}[ ]{1}[(]{1}[0-9]{3}[)]{1}[ ]{1}[0-9]{3}[-]{1}[0-9]{2}[-]{1}[0-9]{2}")) {
                mTextViewPhoneHeader.setTextColor(getResources().getColor(R.color.choco_color_black));
                mTextViewPhoneHeader.setText("\u0422\u0435\u043b\u0435\u0444\u043e\u043d");
                res = true;
            }
        }
        return res;
    }

    /**
     * Gives a 50 ms vibration, then for each failing guest input sets an error header and shakes
     * its row, while passing inputs get their normal header back.
     */
    public void notifyErrorsUnauthorize() {
        Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(50);

        if (!checkAddressApprove()) {
            mTextViewAddressHeader.setText("\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043D\u043E\u043C\u0435\u0440 \u043A\u0432/\u043E\u0444\u0438\u0441\u0430");
            mTextViewAddressHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.choco_color3));
            mRelativeLayoutAddress.startAnimation(animShake);
        } else {
            mTextViewAddressHeader.setText("\u0410\u0434\u0440\u0435\u0441");
            mTextViewAddressHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.choco_color_black));
        }

        if (!isPhoneValid()) {
            mTextViewPhoneHeader.setText("\u041F\u043E\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u0435 \u0442\u0435\u043B\u0435\u0444\u043E\u043D");
            mTextViewPhoneHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.choco_color3));
            mRelativeLayoutPhone.startAnimation(animShake);
        } else {
            mTextViewPhoneHeader.setText("\u0422\u0435\u043b\u0435\u0444\u043e\u043d");
            mTextViewPhoneHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.choco_color_black));
        }

        // The name error is only shown while no user token is stored, because signed-in users have
        // no name row.
        if (mEditTextName.getText().toString().length() < 1 && SharedPrefsHelper.getUserToken() == null) {
            mTextViewNameHeader.clearFocus();
            mTextViewNameHeader.setText("\u041A\u0430\u043A \u0432\u0430\u0441 \u0437\u043E\u0432\u0443\u0442?");
            mTextViewNameHeader.setTextColor(getResources().getColor(R.color.choco_color_main_red));
            mRelativeLayoutName.startAnimation(animShake);
        } else {
            mTextViewNameHeader.setText("\u0418\u043C\u044F");
            mTextViewNameHeader.setTextColor(getResources().getColor(R.color.choco_color_black));
        }

    }

    /**
     * Same pattern as the guest version without the name check; the phone counts as failing when
     * it does not match the mask or when no phone id is chosen.
     */
    public void notifyErrorsAuthorized() {
        Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(50);

        if (!checkAddressApprove()) {
            mTextViewAddressHeader.setText("\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043D\u043E\u043C\u0435\u0440 \u043A\u0432/\u043E\u0444\u0438\u0441\u0430");
            mTextViewAddressHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.choco_color3));
            mRelativeLayoutAddress.startAnimation(animShake);
        } else {
            mTextViewAddressHeader.setText("\u0410\u0434\u0440\u0435\u0441");
            mTextViewAddressHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.choco_color_black));
        }

        if (!isPhoneValid() || mPhoneId == 0) {
            mTextViewPhoneHeader.setText("\u0412\u044B\u0431\u0435\u0440\u0438\u0442\u0435 \u0442\u0435\u043B\u0435\u0444\u043E\u043D");
            mTextViewPhoneHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.choco_color3));
            mRelativeLayoutPhone.startAnimation(animShake);
        } else {
            mTextViewPhoneHeader.setText("\u0422\u0435\u043B\u0435\u0444\u043E\u043D");
            mTextViewPhoneHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.choco_color_black));
        }
    }

    /**
     * Saves the picked date, writes it to the order as "yyyy-MM-dd" only when "by time" is
     * checked, caches the weekday, day and month for the label, and then opens the time picker.
     */
    @Override
    public void onSendBackDate(Date date) {
        mDate = date;
        if (mRadioButtonByTime.isChecked()) {
            mOrderingItem.setDelayDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
        }

        mDayOfTheWeek = (new SimpleDateFormat("EE", Locale.getDefault())).format(date);
        mDay = (new SimpleDateFormat("dd", Locale.getDefault())).format(date);
        mMonth = (new SimpleDateFormat("MMM", Locale.getDefault())).format(date);
        createTimePickerFragment(date);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the delivery label from the parts cached by onSendBackDate, so it relies on a date
     * having been picked first; the order's delay time is written as "HH:mm:ss", e.g. "14:05:00",
     * only when "by time" is checked.
     */
    @Override
    public void onSendBackTime(Date date) {
        mDate = date;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Calendar clndr = Calendar.getInstance();
        String currentTime = sdf.format(date);

        if (mRadioButtonByTime.isChecked()) {
            mOrderingItem.setDelayTime(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date));
        }

        String hourOfTheDay = (new SimpleDateFormat("HH", Locale.getDefault())).format(date);
        String minute = (new SimpleDateFormat("mm", Locale.getDefault())).format(date);
        mTextViewByTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color3));
        mTextViewDateTime.setText(String.format(getString(R.string.text_formatted_delivery_time), mDayOfTheWeek, mDay, mMonth, hourOfTheDay, minute));
        mTextViewDateTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color3));
    }

    /**
     * Request ids for asking for a verification code and for sending one back; -1 until a request
     * is made, and both are matched in onServiceCallback.
     */
    private int mRequestCode = -1;
    private int mSendCode = -1;

    public void getVerificationCode(String phone) {
        mRequestCode = getServiceHelper().getVerificationCodeAction(phone);
    }

    public void sendVerificationCode(String phone, String mCode) {
        mSendCode = getServiceHelper().approvePhoneNumber(phone, mCode);
    }

    /**
     * Receives results from started activities and from dialogs that target this fragment; code
     * 991 comes from NumberApproveDialog, which createNumberApproveDialog targets with that code,
     * and asks for a code for the phone it returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 991) {
            getVerificationCode(data.getStringExtra("phone"));
        }

        if (requestCode == 992) {
            sendVerificationCode(data.getStringExtra("phone"), data.getStringExtra("code"));
        }


        // The switch runs after the checks above; each case compares requestCode with this class's
        // constants.
        switch (requestCode) {
            case REQUEST_CODE_PHONE:
                // A chosen PhoneItem supplies both the id needed by the Next checks and the shown
                // number, and the phone header is reset.
                if (data != null && data.getParcelableExtra("kz.ixtario.chocofoodapp.fragments.extra_phone") != null) {
                    PhoneItem mPhone = data.getParcelableExtra("kz.ixtario.chocofoodapp.fragments.extra_phone");
                    mPhoneId = mPhone.getServer_ID();
                    mTextViewPhone.setText(mPhone.getPhone());
                    mTextViewPhoneHeader.setText("\u0422\u0435\u043b\u0435\u0444\u043e\u043d");
                    mTextViewPhoneHeader.setTextColor(getResources().getColor(R.color.choco_color_black));
                }
                break;
            case REQUEST_CODE_ADDRESS:
                mTextViewAddress.setText(SharedPrefsHelper.getAddressCity() + ", " + SharedPrefsHelper.getAddressStreet() + ", " + "\u0434." + SharedPrefsHelper.getAddressHouse());
                break;
            case REQUEST_CODE_DELIVERY_AREA:
                SquareItem square = (SquareItem) data.getParcelableExtra("kz.ixtario.chocofoodapp.fragments.extra_delivery_area");
                break;
        }
    }

    /**
     * Called by AddAddressFragment; a stored server id means the address was accepted and its
     * short form is shown, otherwise a snackbar reports it as not valid.
     */
    @Override
    public void onCheckNewAddress() {
        if (SharedPrefsHelper.getAddressServerId() != null) {
            mTextViewAddress.setText(SharedPrefsHelper.getAddressCity() + ", " + SharedPrefsHelper.getAddressStreet() + ", " + "\u0434." + SharedPrefsHelper.getAddressHouse());
        } else {
            showSnak(getString(R.string.text_address_not_valid));
        }
    }

    /**
     * Shows a long snackbar on rootView and forces the message text to white.
     */
    public void showSnak(String text) {
        Snackbar snack = Snackbar.make(rootView, text, Snackbar.LENGTH_LONG);
        TextView tv = (TextView) snack.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snack.show();
    }

    /**
     * Done on the phone field acts like tapping Next and runs the same validation path; Done
     * anywhere else, which here means the voucher field, activates the voucher. Returning false
     * leaves the default editor handling in place.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        System.out.println("CLICKED");
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (v.getId() == R.id.ordering_input_phone) {
                mImageViewNext.performClick();
            } else {
                activateVoucher();
            }
        }
        return false;
    }

    /**
     * Keeps the submitted text in mCurrentVoucher, so the reply applies the code that was sent
     * even if the field has changed since; the request id routes the answer to onServiceCallback.
     */
    public void activateVoucher() {
        mCurrentVoucher = mVoucherField.getText().toString();
        requestID_verifyVoucher = getServiceHelper().checkVoucherVerified(mCurrentVoucher);
    }

    /**
     * Reads the JSON string under "success" and returns its "status" flag; for {"status":true} it
     * returns true, and a missing key or malformed JSON gives false because the exception is
     * swallowed.
     */
    public Boolean parsePhoneVerification(Bundle data) throws JSONException {
        Boolean finalGET = false;
        JSONObject json = null;
        if (data.getString("success") != null) {
            try {
                json = new JSONObject(data.getString("success"));
                finalGET = json.getBoolean("status");
            } catch (JSONException e) {

            }
        }

        return finalGET;
    }

    /**
     * The dialog is targeted at this fragment with code 991, so its result reaches
     * onActivityResult and triggers getVerificationCode.
     */
    public void createNumberApproveDialog(String mPhoneNumber) {
        Bundle phoneBundle = new Bundle();
        phoneBundle.putString("phone", mPhoneNumber);
        mNumberApproveDialog = new NumberApproveDialog();
        mNumberApproveDialog.setTargetFragment(this, 991);
        mNumberApproveDialog.setArguments(phoneBundle);
        DialogLauncher.show(getMainActivity(), mNumberApproveDialog, NumberApproveDialog.class.getName());
    }

    /**
     * Starts with a default message; when the bundle has an "error" string the result becomes
     * empty, and only a "phone" entry inside the nested "error" object is shown, as a snackbar.
     */
    public String parseError(Bundle resultData) {
        String error = "\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043D\u0430\u044F \u043E\u0448\u0438\u0431\u043A\u0430";
        JSONObject mErrorJSON = null;

        if (resultData != null && resultData.getString("error") != null) {
            String errorText = resultData.getString("error");
            error = "";

            try {
                mErrorJSON = new JSONObject(errorText).getJSONObject("error");

                if (mErrorJSON.has("phone"))
                    showSnak(mErrorJSON.getString("phone"));

            } catch (JSONException e) {
                e.printStackTrace();

            }

            error = error.replace("\"", "");
        }

        return error;
    }

    /**
     * Each block compares requestId with one stored id, so one reply can run several blocks only
     * if ids collide; ids still at -1 match nothing.
     */
    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        // A successful code request moves the approve dialog to code entry; a failure closes it
        // and reports the phone error, and the dialog must still be added to be touched.
        if (requestId == mRequestCode) {
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
                if (mNumberApproveDialog != null && mNumberApproveDialog.isAdded()) {
                    mNumberApproveDialog.enterCodeLayout();
                }
            }
            if (resultCode == MyServiceBaseCommand.RESPONSE_FAILURE) {

                if (mNumberApproveDialog != null && mNumberApproveDialog.isAdded()) {
                    mNumberApproveDialog.dismiss();
                }
                parseError(resultData);
            }
        }

        // Sending the code: success moves focus to the page and tells the dialog it succeeded,
        // while failure tells it the code was denied and shows any phone error.
        if (requestId == mSendCode) {
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
                mRelativeLayoutPage.requestFocus();

                if (mNumberApproveDialog != null && mNumberApproveDialog.isAdded()) {
                    mNumberApproveDialog.successSended();
                }
            }
            if (resultCode == MyServiceBaseCommand.RESPONSE_FAILURE) {

                if (mNumberApproveDialog != null && mNumberApproveDialog.isAdded()) {
                    mNumberApproveDialog.deniedSended();
                }

                parseError(resultData);

            }
        }

        // The progress dialog from createPhoneDialog is dismissed for any result; only success is
        // handled further, so a failure just closes it.
        if (requestId == mRequestId_isPhoneVerified) {
            if (mPhoneConfirm != null) {
                mPhoneConfirm.dismiss();
            }

            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    try {
                        // A verified phone moves on to step two after the inputs are checked
                        // again; an unverified one opens the number approve dialog for the same
                        // phone text that was checked.
                        if (parsePhoneVerification(resultData)) {
                            if (SharedPrefsHelper.getUserToken() == null) {
                                // Guests need mUserName to be at least two characters here, and it
                                // was captured when Next was pressed, not taken from the field
                                // now.
                                if (checkAddressApprove() && mUserName.length() > 1 && isPhoneValid()) {
                                    createOrderingStepTwoFragment();
                                } else {
                                    notifyErrorsUnauthorize();
                                }
                            } else {
                                if (checkAddressApprove() && mTextViewPhone.getText().toString().length() > 1 && isPhoneValid()) {
                                    createOrderingStepTwoFragment();
                                } else {
                                    notifyErrorsAuthorized();
                                }
                            }
                        } else {
                            if (SharedPrefsHelper.getUserToken() == null) {
                                createNumberApproveDialog(mPhoneInputField.getText().toString());
                            } else {
                                createNumberApproveDialog(mTextViewPhone.getText().toString());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        // Stores the returned address, its city slug and each part, then shows the short address;
        // disableAddressField runs even when the reply has no address, and then uses the server id
        // already stored.
        if (requestId == mRequestIdRegisterAddress) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // The returned address is saved only when the reply carries an "address"
                    // entry.
                    AddressItem addressItem = resultData.getParcelable("address");
                    if (addressItem != null) {
                        SharedPrefsHelper.saveAddress(addressItem);
                        MyContentProviderHelper.saveCitySlug(addressItem.getCity());
                    }

                    if (addressItem != null) {
                        SharedPrefsHelper.saveAddressFlat(addressItem.getFlat());
                    }

                    if (addressItem != null) {
                        SharedPrefsHelper.saveAddressFloor(addressItem.getFloor());
                    }

                    if (addressItem != null) {
                        SharedPrefsHelper.saveAddressEntrance(addressItem.getEntrance());
                    }

                    if (addressItem != null) {
                        SharedPrefsHelper.saveAddressServerID(Integer.toString(addressItem.getServer_ID()));
                    }

                    disableAddressField();
                    break;
            }
        }

        // The reply type decides the path: "voucher" locks in the code and confirms it, while
        // "promo-code" needs a user token and a stored first name before VouchersActivity opens
        // with the code under request 994.
        if (requestId == requestID_verifyVoucher) {
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
                if (JSONParser.parseVerified(resultData).equals("voucher")) {
                    mVoucherActivated = true;
                    mOrderingItem.setVaucher(mCurrentVoucher);
                    mVoucherField.setEnabled(false);
                    mVoucherField.setFocusable(false);
                    dissmissActivateButton();
                    WarningAddressDialog successDialog = WarningAddressDialog.newInstance("Введенный промокод активирован и будет применен при оформлении заказа");
                    DialogLauncher.show(getMainActivity(), successDialog, "WarningAddressDialog");
                }

                if (JSONParser.parseVerified(resultData).equals("promo-code")) {

                    if (SharedPrefsHelper.getUserToken() == null || SharedPrefsHelper.getUserFirstName() == null) {
                        WarningAddressDialog successDialog = WarningAddressDialog.newInstance("Только авторизованные пользователя могут применять промокоды");
                        DialogLauncher.show(getMainActivity(), successDialog, "WarningAddressDialog");
                    } else {
                        Intent intent = new Intent(getMainActivity(), VouchersActivity.class);
                        intent.putExtra("voucher", mCurrentVoucher);
                        startActivityForResult(intent, 994);
                    }
                }
            }

            // A failed check shows the parsed server error in the same warning dialog.
            if (resultCode == MyServiceBaseCommand.RESPONSE_FAILURE) {
                WarningAddressDialog successDialog = WarningAddressDialog.newInstance(JSONParser.parseError(resultData));
                DialogLauncher.show(getMainActivity(), successDialog, "WarningAddressDialog");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Both toggles start a delayed transition on the toolbar so the activate button animates out
     * or in.
     */
    public void dissmissActivateButton() {
        TransitionManager.beginDelayedTransition(toolbar);
        mActivateVaucher.setVisibility(View.GONE);
    }

    public void showActivateButton() {
        TransitionManager.beginDelayedTransition(toolbar);
        mActivateVaucher.setVisibility(View.VISIBLE);
    }

    /**
     * The activate button is hidden only when the field's text equals the voucher already on the
     * order; any other text, or no voucher, shows it.
     */
    public void activateButtonStatus() {
        if (mOrderingItem.getVaucher() != null) {
            if (mOrderingItem.getVaucher().equals(mVoucherField.getText().toString())) {
                dissmissActivateButton();
            } else {
                showActivateButton();
            }
        } else {
            showActivateButton();
        }
    }

    /**
     * Runs after a change in any of the five watched fields, so it cannot tell which one changed
     * and rechecks everything.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        checkButtonEnabled();
        activateButtonStatus();

        // The clear button appears only while the name field is focused and holds more than one
        // character; in every other case it is hidden.
        if (mEditTextName.getText().toString().length() > 1 && mEditTextName.isFocused()) {
            TransitionManager.beginDelayedTransition(mRelativeLayoutPage);
            mClearNameButton.setVisibility(View.VISIBLE);
            mTextViewNameHeader.setText("\u0418\u043C\u044F");
            mTextViewNameHeader.setTextColor(getResources().getColor(R.color.choco_color_black));
        } else {
            TransitionManager.beginDelayedTransition(mRelativeLayoutPage);
            mClearNameButton.setVisibility(View.GONE);
        }

        // Emptying the voucher field drops the voucher from the order and makes the field editable
        // again, undoing the lock set on activation.
        if (mVoucherField.getText().toString().length() < 1) {
            if (mVoucherField.getText().toString().length() < 1) {
                mOrderingItem.setVaucher(null);
                mVoucherField.setEnabled(true);
                mVoucherField.setFocusable(true);
                mVoucherField.setFocusableInTouchMode(true);
            }
        }
    }

    /**
     * Shows the clear-name button on focus when the name is non-empty and hides it when focus
     * leaves.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        TransitionManager.beginDelayedTransition(mRelativeLayoutPage);
        if (hasFocus && mEditTextName.getText().toString().length() > 0) {
            mClearNameButton.setVisibility(View.VISIBLE);
        } else {
            mClearNameButton.setVisibility(View.GONE);
        }


    }

    /**
     * For guests, the auth buttons and Next are hidden while the keyboard is open and shown again
     * when it closes; signed-in users see no change.
     */
    @Override
    public void onKeyboardShown(int keyboardSize) {
        if (SharedPrefsHelper.getUserToken() == null) {
            TransitionManager.beginDelayedTransition(mRelativeLayoutPage);
            mLinearLayoutAuth.setVisibility(View.GONE);
            mImageViewNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeyboardClosed() {
        if (SharedPrefsHelper.getUserToken() == null) {
            TransitionManager.beginDelayedTransition(mRelativeLayoutPage);
            mLinearLayoutAuth.setVisibility(View.VISIBLE);
            mImageViewNext.setVisibility(View.VISIBLE);
        }
    }
}
