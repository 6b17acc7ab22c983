/*
 * Runs a sign-up screen that registers a user either from a validated form or through VK, Facebook
 * or Google sign-in, then moves on to the profile, ordering or authorization screen. A tap on the
 * register button checks the form field by field, then sends it through the service helper
 * together with any social provider and token. Replies come back in onServiceCallback, which tells
 * them apart by the stored request ids. Each social button sets a static flag and launches its
 * SDK; onActivityResult uses those flags to pick the SDK handler, and every path ends in
 * makeSocialAuthorization. A successful social reply saves the token and loads the profile, and
 * the cart arguments then decide the next screen.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import java.io.IOException;
import java.util.Arrays;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.AuthorizationActivity;
import kz.ixtario.chocofoodapp.activities.OrderingActivity;
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.OrderingItem;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.Analitics;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.helpers.FacebookMetricaHelper;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.DialogUtils;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on its own buttons and the licence link, and reports failed Google API
 * connections.
 */
public class AccountRegisterFragment extends AdvancedFragment implements View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = AccountRegisterFragment.class.getSimpleName();
    /**
     * Bundle keys for values written by newInstance. Name and email prefill the form, and provider
     * and token are sent with form registration.
     */
    private static final String ARG_FIRST_NAME = "arg_first_name";
    private static final String ARG_EMAIL = "arg_email";
    private static final String ARG_PROVIDER = "arg_provider";
    private static final String ARG_TOKEN = "arg_token";
    /**
     * Flags for the social sign-in in progress. onActivityResult checks them in VK, Facebook,
     * Google order and resets each one it handles. They are static, so every instance of this
     * fragment shares them.
     */
    private static Boolean mAuthVk = false;
    private static Boolean mAuthFb = false;
    private static Boolean mAuthG = false;
    /**
     * Keys for the cart flag and the ordering item, which newInstance only ever writes together.
     */
    private static final String ARG_CART_DATA = "arg_cart_data";
    private static final String ARG_CART_DATA_ORDER = "arg_cart_data_order";
    private AppCompatImageButton mButtonAuthVk;
    private AppCompatImageButton mButtonAuthFb;
    private AppCompatImageButton mButtonAuthG;
    private AppCompatButton mBtnRegiter;
    private TextInputLayout mNameLayout;
    private TextInputLayout mPhoneLayout;
    private TextInputLayout mEmailLayout;
    private TextInputLayout mPasswordLayout;
    private TextInputLayout mPasswordRepeatLayout;
    private EditText mNameEditText;
    private EditText mEmailEditText;
    private MaskedEditText mPhoneEditText;
    private EditText mPasswordEditText;
    private EditText mPasswordRepeatEditText;
    private TextView mLicenceTextView;
    private ProgressDialog mTransparentProgressDialog;
    /**
     * Provider and token sent with form registration. They are set from the arguments on a
     * register tap or by makeSocialAuthorization, so a social attempt made on this screen carries
     * over to a later form submit.
     */
    public String mSocialToken = null;
    public String mSocialProvider = null;
    /**
     * Email of the last Google account, kept so it can go out with the token once
     * RetrieveTokenTask returns.
     */
    public String gEmail;
    /**
     * True only when the fragment was opened from ordering with an item; decides where a loaded
     * profile leads.
     */
    private boolean mArgCartData;
    private String mFirstName;
    private String mEmail;
    private String mProvider;
    private String mToken;
    /**
     * Ids of pending service requests, -1 until each request is sent. onServiceCallback compares
     * an incoming id against them to choose its branch.
     */
    private int requestId_registerNewUser = -1;
    private int requestId_registerNewSocialUser = -1;
    private int requestID_registerUser = -1;
    private int requestID_requestProfile = -1;
    private String mCode;
    /**
     * Request code for the Google sign-in activity. onActivityResult routes by the flags, not by
     * this code.
     */
    private static final int RC_SIGN_IN = 9001;
    private GoogleApiClient mGoogleApiClient;
    private CallbackManager mCallbackManager;
    private String mGooglePlusToken;
    private OrderingItem mOrderingItem;

    /**
     * The registration screen runs without the navigation drawer.
     */
    @Override
    protected boolean isDrawerDisabled() {
        return true;
    }

    /**
     * Stores name, email, provider and token as given, including null. The cart flag and item are
     * stored only when orderingPage is true and orderingItem is non-null. orderingPage is unboxed,
     * so it must not be null.
     */
    public static AccountRegisterFragment newInstance(Boolean orderingPage, OrderingItem orderingItem, String firstName, String email, String provider, String token) {
        Bundle args = new Bundle();
        args.putString(ARG_FIRST_NAME, firstName);
        args.putString(ARG_EMAIL, email);
        args.putString(ARG_PROVIDER, provider);
        args.putString(ARG_TOKEN, token);
        if (orderingPage && orderingItem != null) {
            args.putBoolean(ARG_CART_DATA, orderingPage);
            args.putParcelable(ARG_CART_DATA_ORDER, orderingItem);
        }
        AccountRegisterFragment fragment = new AccountRegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the cart arguments are read here; the prefill arguments are read in onCreateView.
     * Facebook and Google are set up here so the callback manager and the Google client exist
     * before onStart connects the client and before any activity result arrives.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(ARG_CART_DATA))
                mArgCartData = args.getBoolean(ARG_CART_DATA);
            if (args.containsKey(ARG_CART_DATA_ORDER))
                mOrderingItem = args.getParcelable(ARG_CART_DATA_ORDER);
        }
        initializeFacebook();
        initializeGoogle();
    }

    /**
     * Binds the five inputs and the buttons, attaches the shared watcher that controls the
     * register button, and prefills name and email from the arguments.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Analitics.sendDataScreen(getActivity(), getString(R.string.screen_registration));

        mNameEditText = rootView.findViewById(R.id.input_name);
        mNameEditText.addTextChangedListener(mTextWatcher);

        mPhoneEditText = rootView.findViewById(R.id.input_phone);
        // The mask fixes the shown layout, and isPhoneValid checks the text against that same
        // layout, for example +7 (701) 123-45-67.
        mPhoneEditText.setMask("+7 (###) ###-##-##");
        mPhoneEditText.addTextChangedListener(mTextWatcher);

        mEmailEditText = rootView.findViewById(R.id.input_email);
        mEmailEditText.addTextChangedListener(mTextWatcher);

        mPasswordEditText = rootView.findViewById(R.id.input_password);
        mPasswordRepeatEditText = rootView.findViewById(R.id.input_repeat_password);
        mPasswordEditText.addTextChangedListener(mTextWatcher);

        mNameLayout = rootView.findViewById(R.id.input_name_wrapper);
        mPhoneLayout = rootView.findViewById(R.id.input_phone_wrapper);
        mEmailLayout = rootView.findViewById(R.id.input_email_wrapper);
        mPasswordLayout = rootView.findViewById(R.id.input_password_wrapper);
        mPasswordRepeatLayout = rootView.findViewById(R.id.input_password_repeat_wrapper);
        // The repeat-password field gets the same watcher, so all five inputs drive the register
        // button state.
        mPasswordRepeatEditText.addTextChangedListener(mTextWatcher);

        // Only four hints are set in code; the repeat-password wrapper gets none here.
        mNameLayout.setHint(getResources().getString(R.string.fragment_register_name_hint));
        mEmailLayout.setHint(getResources().getString(R.string.fragment_register_email_hint));
        mPasswordLayout.setHint(getResources().getString(R.string.fragment_register_password_hint));
        mPhoneLayout.setHint(getResources().getString(R.string.fragment_register_phone_hint));

        mButtonAuthVk = (AppCompatImageButton) rootView.findViewById(R.id.register_vk);
        mButtonAuthFb = (AppCompatImageButton) rootView.findViewById(R.id.register_fb);
        mButtonAuthG = (AppCompatImageButton) rootView.findViewById(R.id.register_g);
        mBtnRegiter = (AppCompatButton) rootView.findViewById(R.id.btn_register);
        mLicenceTextView = (TextView) rootView.findViewById(R.id.text_licence);

        mButtonAuthVk.setOnClickListener(this);
        mButtonAuthFb.setOnClickListener(this);
        mButtonAuthG.setOnClickListener(this);
        mBtnRegiter.setOnClickListener(this);
        mLicenceTextView.setOnClickListener(this);

        // Read on every view creation, so the prefill runs again whenever the view is rebuilt. A
        // missing key leaves its field null and the input untouched.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(ARG_FIRST_NAME)) {
                mFirstName = bundle.getString(ARG_FIRST_NAME);
            }
            if (bundle.containsKey(ARG_EMAIL)) {
                mEmail = bundle.getString(ARG_EMAIL);
            }
            if (bundle.containsKey(ARG_PROVIDER)) {
                mProvider = bundle.getString(ARG_PROVIDER);
            }
            if (bundle.containsKey(ARG_TOKEN)) {
                mToken = bundle.getString(ARG_TOKEN);
            }
        }

        if (mFirstName != null) {
            mNameEditText.setText(mFirstName);
        }

        if (mEmail != null) {
            mEmailEditText.setText(mEmail);
        }

        return rootView;
    }

    @Override
    public String getFragmentTag() {
        return AccountRegisterFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.l_fr_account_register;
    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(true);
    }

    /**
     * Restyles the host's shared toolbar for this screen and makes its navigation icon act as the
     * activity's back press.
     */
    @Override
    protected void customizeActionBar() {

        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);

        toolbar.setTitle(getResources().getString(R.string.fragment_register_title));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color_main_red));
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color2));

        Drawable backIcon = ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color_main_red);

        toolbar.setNavigationIcon(backIcon);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainActivity().onBackPressed();
            }
        });
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    /**
     * New arguments are ignored, and the fragment keeps the ones it was created with.
     */
    @Override
    public void setNewArgs(Bundle args) {
    }

    /**
     * Returns true only when both password fields are non-empty and equal. A match clears the
     * repeat field's error and a mismatch sets it. If either field is empty, each empty one gets
     * the enter-password message and both layouts turn error display on.
     */
    public Boolean isPasswordsEqual() {
        if (((mPasswordEditText.getText().toString().length() > 0) && (mPasswordRepeatEditText.getText().toString().length() > 0))) {
            if ((mPasswordEditText.getText().toString().equals(mPasswordRepeatEditText.getText().toString()))) {
                mPasswordRepeatLayout.setError(null);
                return true;
            } else {
                mPasswordRepeatLayout.setError("Пароли не совпадают");
                mPasswordRepeatLayout.setErrorEnabled(true);
                return false;
            }
        } else {
            if (mPasswordEditText.getText().toString().length() == 0) {
                mPasswordLayout.setError("Пожалуйста введите пароль");
            }
            mPasswordLayout.setErrorEnabled(true);
            if (mPasswordRepeatEditText.getText().toString().length() == 0) {
                mPasswordRepeatLayout.setError("Пожалуйста введите пароль");
            }
            mPasswordRepeatLayout.setErrorEnabled(true);
            return false;
        }
    }

    /**
     * Routes taps on the register button, the three social buttons and the licence link. Each
     * branch first checks the network.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // && stops at the first failing check, so only that field's error is updated on
                // this tap. The order is name, password length, phone, email, then password match.
                if (isNameValid() && isPasswordValid() && isPhoneValid() && isEmailValid() && isPasswordsEqual()) {
                    if (checkNetworkStatus()) {
                        // This dialog is dismissed when the registerNewUser reply reaches
                        // onServiceCallback.
                        showProgressDialog();
                        // Provider and token from the arguments replace any left by an earlier
                        // social attempt. Without them, those values stay as they were, possibly
                        // null.
                        if (mProvider != null)
                            mSocialProvider = mProvider;
                        if (mToken != null)
                            mSocialToken = mToken;
                        // The phone goes out as typed, mask characters included, and the repeat
                        // password goes as a separate field.
                        requestId_registerNewUser = getServiceHelper().registerNewUserAction(
                                mEmailEditText.getText().toString(),
                                mPasswordEditText.getText().toString(),
                                mPasswordRepeatEditText.getText().toString(),
                                mPhoneEditText.getText().toString(),
                                mNameEditText.getText().toString(),
                                mSocialProvider,
                                mSocialToken);
                    }
                }
                break;
            case R.id.register_vk:
                if (checkNetworkStatus()) {
                    // The flag is set before launching, so onActivityResult knows which SDK owns
                    // the result.
                    mAuthVk = true;
                    authorizationVk();
                }
                break;
            case R.id.register_fb:
                if (checkNetworkStatus()) {
                    mAuthFb = true;
                    // Logs out of any Facebook session, then asks for login with profile, email
                    // and birthday permissions from the fragment. authorizationFacebook then also
                    // asks for login with email and profile from the activity.
                    com.facebook.login.LoginManager.getInstance().logOut();
                    com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email", "user_birthday"));
                    authorizationFacebook();
                }
                break;
            case R.id.register_g:
                if (checkNetworkStatus()) {
                    mAuthG = true;
                    authorizationGoogle();
                }
                break;
            case R.id.text_licence:
                if (checkNetworkStatus())
                    getMainActivity().displayFragment(new LicenceFragment());
                break;
        }
    }

    /**
     * Strips every non-digit, so +7 (701) 123-45-67 becomes 77011234567.
     */
    private String getPhoneNumber(String phoneNumber) {
        return phoneNumber.replaceAll("[^0-9]", "");
    }

    /**
     * Needs at least two characters, and sets or clears the name error to match.
     */
    public boolean isNameValid() {
        boolean isValid = true;
        if ((mNameEditText.getText().toString().length()) < 2) {
            mNameLayout.setError(getResources().getString(R.string.validation_hint_name_length));
            mNameLayout.setErrorEnabled(true);
            isValid = false;
        } else {
            mNameLayout.setError(null);
            isValid = true;
        }
        return isValid;
    }

    /**
     * Accepts only the full mask layout: +7, a space, three digits in brackets, a space, then
     * digits in groups of 3, 2 and 2 joined by hyphens. A partly typed number fails, and so does
     * any other country code.
     */
    public boolean isPhoneValid() {
        boolean isValid = true;
        if (mPhoneEditText.getText().toString().matches("[+]{1}[7]{1}[ ]{1}[(]{1}[0-9]{3}[)]{1}[ ]{1}[0-9]{3}[-]{1}[0-9]{2}[-]{1}[0-9]{2}")) {
            mPhoneLayout.setError(null);
            isValid = true;
        } else {
            mPhoneLayout.setError(getResources().getString(R.string.validation_hint_phone));
            mPhoneLayout.setErrorEnabled(true);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Uses Android's built-in email pattern, so an empty field fails.
     */
    public boolean isEmailValid() {
        boolean isValid = true;
        if (Patterns.EMAIL_ADDRESS.matcher(mEmailEditText.getText().toString()).matches()) {
            mEmailLayout.setError(null);
            isValid = true;
        } else {
            mEmailLayout.setError(getResources().getString(R.string.validation_hint_email));
            mEmailLayout.setErrorEnabled(true);
            isValid = false;
        }
        return isValid;
    }

    /**
     * The minimum length is 5, and the same number fills the format placeholder of the length
     * message.
     */
    public boolean isPasswordValid() {
        boolean isValid = true;
        if (mPasswordEditText.getText().toString().length() < 5) {
            mPasswordLayout.setError(String.format(getResources().getString(R.string.validation_hint_password_length), 5));
            mPasswordLayout.setErrorEnabled(true);
            isValid = false;
        } else {
            mPasswordLayout.setError(null);
            isValid = true;
        }
        return isValid;
    }

    private void showProgressDialog() {
        mTransparentProgressDialog = DialogUtils.showProgressDialog(getMainActivity());
    }

    /**
     * Needs showProgressDialog to have run first. It is only called for the registerNewUser reply,
     * which is only sent after the dialog is shown.
     */
    private void dismissProgressDialog() {
        if (mTransparentProgressDialog.isShowing())
            mTransparentProgressDialog.dismiss();
    }


    /**
     * Shows a long snackbar on the root view with its message text forced to white.
     */
    public void showSnak(String error_msg) {
        Snackbar snack = Snackbar.make(rootView, error_msg, Snackbar.LENGTH_LONG);
        View view = snack.getView();
        TextView tv = (TextView) view.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snack.show();
    }

    /**
     * Saves the token first, then sends profile, phones, addresses and history requests. Only the
     * profile request id is kept, so only that reply is handled here.
     */
    private void getUserProfile(String token) {
        SharedPrefsHelper.saveUserToken(token);
        requestID_requestProfile = getServiceHelper().getUserProfileAction();
        getServiceHelper().getUserPhonesListAction();
        getServiceHelper().getUserAddressListAction();
        getServiceHelper().getHistoryAction();
    }

    /**
     * Reads the data JSON of a successful social reply. If it holds a token, the token is saved
     * and the profile loaded. The token is returned with double quotes removed. With no token, or
     * JSON that fails to parse, no profile load starts.
     */
    public String parseAuthorized(Bundle resultData) {
        JSONObject mErrorObject = null;
        String errorText = resultData.getString("data");

        String errorToken = "";
        try {
            mErrorObject = new JSONObject(errorText);
            if (mErrorObject.has("token")) {
                errorToken = errorToken + mErrorObject.getString("token");
                getUserProfile(errorToken);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        errorToken = errorToken.replace("\"", "");

        return errorToken;
    }

    /**
     * Prefills name and email from the error JSON of a need_registration reply so the user can
     * finish the form. Absent keys leave their fields as they are, and a parse failure is only
     * logged.
     */
    public void parseNeedRegistration(Bundle resultData) {
        JSONObject mErrorObject = null;
        String errorText = resultData.getString("error");


        try {
            mErrorObject = new JSONObject(errorText);

            if (mErrorObject.has("first_name")) {
                mNameEditText.setText(mErrorObject.getString("first_name"));
            }
            if (mErrorObject.has("email")) {
                mEmailEditText.setText(mErrorObject.getString("email"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends registration analytics tagged with the social provider, or MOBILE_FORM when none is
     * set. It then routes by status: need_confirmation opens AuthorizationActivity with an empty
     * token, and authorized opens it with the returned token and the clear-task flag. The
     * analytics fire once the JSON parses, before the status is looked at.
     */
    public void parseRegistraionSuccess(Bundle resultData) {
        JSONObject mErrorObject = null;
        String successTeaxt = resultData.getString("data");
        try {
            mErrorObject = new JSONObject(successTeaxt);
            if ((mSocialProvider != null && mSocialProvider.length() > 0)) {
                YandexMetricaHelper.sendRegistrationEvent(mSocialProvider);
                AdjustHelper.sendRegistrationEvent(mSocialProvider);
                FacebookMetricaHelper.sendRegistrationCompletedStandart(getContext(), mSocialProvider);
                FabricEventsHelper.sendSignUp(mSocialProvider);
            } else {
                YandexMetricaHelper.sendRegistrationEvent("MOBILE_FORM");
                AdjustHelper.sendRegistrationEvent("MOBILE_FORM");
                FacebookMetricaHelper.sendRegistrationCompletedStandart(getContext(), "MOBILE_FORM");
                FabricEventsHelper.sendSignUp("MOBILE_FORM");
            }

            // A reply with no status, or with any other status, leaves the user on this screen.
            if (mErrorObject.has("status")) {
                if (mErrorObject.getString("status").equals("need_confirmation")) {
                    Intent intent = new Intent(getActivity(), AuthorizationActivity.class);
                    intent.putExtra("token", "");
                    startActivity(intent);
                }

                if (mErrorObject.getString("status").equals("authorized")) {
                    Intent approve = new Intent(getMainActivity(), AuthorizationActivity.class);
                    approve.putExtra("token", mErrorObject.getString("token"));
                    approve.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(approve);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a message from the error JSON. A status field wins and is returned alone, which is
     * how callers detect need_registration and need_confirmation. Otherwise it appends the first
     * message for username, password, phone and email, the last three each after a newline. For
     * example, {"password":["short"],"email":["taken"]} gives a newline, short, a newline, taken.
     * A null bundle or missing error gives the default message, and a parse error keeps whatever
     * text was built so far.
     */
    public String parseRegistrationError(Bundle resultData) {
        String error_msg = "Неизвестная ошибка";
        if (resultData != null && resultData.getString("error") != null) {
            JSONObject mErrorObject = null;
            String errorText = resultData.getString("error");
            error_msg = "";

            try {
                mErrorObject = new JSONObject(errorText);

                if (mErrorObject.has("status")) {
                    error_msg = error_msg + mErrorObject.getString("status");
                } else {
                    if (mErrorObject.has("username")) {
                        error_msg = error_msg + mErrorObject.getJSONArray("username").getString(0);
                    }
                    if (mErrorObject.has("password")) {
                        error_msg = error_msg + "\n" + mErrorObject.getJSONArray("password").getString(0);
                    }
                    if (mErrorObject.has("phone")) {
                        error_msg = error_msg + "\n" + mErrorObject.getJSONArray("phone").getString(0);
                    }
                    if (mErrorObject.has("email")) {
                        error_msg = error_msg + "\n" + mErrorObject.getJSONArray("email").getString(0);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            error_msg = error_msg.replace("\"", "");
        }
        return error_msg;
    }

    /**
     * Handles replies for the tracked request ids, and each block matches one stored id.
     */
    @Override
    public void onServiceCallback(int requestId, Intent intent, int resultCode, Bundle resultData) {

        // result codes: 0 - finished, 1 - error, 2 - no internet
        if (requestId == requestID_requestProfile)
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // Outside ordering, the profile screen opens and the host activity finishes.
                    // From ordering, the ordering screen opens with the stored item if one exists,
                    // and the network check runs afterwards in either case.
                    if (mArgCartData != true) {
                        Intent startIntent = new Intent(getContext(), ProfileActivity.class);
                        startActivity(startIntent);
                        getMainActivity().finish();
                    } else {
                        if (mOrderingItem != null) {
                            Intent orderingIntent = OrderingActivity.newIntent(getActivity(), mOrderingItem);
                            startActivity(orderingIntent);
                            getActivity().finish();
                        }
                        checkNetworkStatus();
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    checkNetworkStatus();
                    break;
            }
        // Reply to makeSocialAuthorization, where success carries a token. A failure with status
        // need_registration prefills the form. A failure with need_confirmation counts as a
        // finished registration and opens AuthorizationActivity. Any other failure is shown in a
        // snackbar. Each parseRegistrationError call parses the bundle again.
        if (requestId == requestId_registerNewSocialUser) {

            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    parseAuthorized(resultData);

                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    if (parseRegistrationError(resultData).equals("need_registration") || parseRegistrationError(resultData).equals("need_confirmation")) {
                        if (parseRegistrationError(resultData).equals("need_registration")) {
                            parseNeedRegistration(resultData);
                        }
                        if (parseRegistrationError(resultData).equals("need_confirmation")) {
                            YandexMetricaHelper.sendRegistrationEvent(mSocialProvider);
                            AdjustHelper.sendRegistrationEvent(mSocialProvider);
                            FacebookMetricaHelper.sendRegistrationCompletedStandart(getContext(), mSocialProvider);
                            FabricEventsHelper.sendSignUp(mSocialProvider);
                            Intent approveIntent = new Intent(getActivity(), AuthorizationActivity.class);
                            approveIntent.putExtra("token", "");
                            startActivity(approveIntent);
                        }
                    } else {
                        showSnak(parseRegistrationError(resultData));
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    checkNetworkStatus();
                    break;
            }
        }

        // Form registration reply. The progress dialog is closed first, whatever the result code.
        if (requestId == requestId_registerNewUser) {
            dismissProgressDialog();
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    parseRegistraionSuccess(resultData);

                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    showSnak(parseRegistrationError(resultData));
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    checkNetworkStatus();
                    break;
            }
        }
    }

    /**
     * Connects the Google client while the fragment is started. authorizationGoogle will not start
     * sign-in unless the client is connected.
     */
    @Override
    public void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    /**
     * Disconnects the client, pairing with the connect in onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    /**
     * Clears any Facebook session and registers the callback on the shared LoginManager. On login
     * success, a Graph me request for the email field runs asynchronously, and its result goes to
     * requestUserProfileFacebookInfo. If the email is missing or the response object is absent,
     * the exception is swallowed and no social authorization is sent. Cancel and error are only
     * logged.
     */
    private void initializeFacebook() {
        com.facebook.login.LoginManager.getInstance().logOut();
        mCallbackManager = CallbackManager.Factory.create();
        com.facebook.login.LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {

                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(
                                            JSONObject object,
                                            GraphResponse response) {
                                        try {
                                            requestUserProfileFacebookInfo(loginResult, object.getString("email"));
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "email");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        Log.i("Cancel login_facebook", "");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.e("Error login_facebook: ", "" + error.getMessage());
                    }
                });
    }

    /**
     * Asks Google for the email and an ID token for the server client id, then builds the API
     * client with the sign-in API. It needs getActivity to be non-null, so it runs from onCreate.
     */
    public void initializeGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.server_client_id))
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Starts VK login with the email scope; the result comes back through onActivityResult.
     */
    private void authorizationVk() {
        String[] vkScope = new String[]{"email"};
        VKSdk.login(getActivity(), vkScope);
    }

    private void authorizationFacebook() {
        LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("email", "public_profile"));
    }

    /**
     * Signs out of the current Google account, then launches the sign-in activity, whose result
     * comes back through onActivityResult.
     */
    private void authorizationGoogle() {
        if (mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            showSnak("Не удалось подключить сервисы Google");
        }
    }

    /**
     * Sends the VK token and the email the SDK returned to the server under provider vk.
     */
    private void requestUserProfileVkInfo(VKAccessToken res) {
        makeSocialAuthorization("vk", res.accessToken, res.email);
    }

    /**
     * Sends the Facebook access token string with the email from the Graph request under provider
     * fb.
     */
    private void requestUserProfileFacebookInfo(LoginResult loginResult, String email) {
        String email_mail = email;
        makeSocialAuthorization("fb", loginResult.getAccessToken().getToken(), email_mail);
    }

    /**
     * Ignores null or unsuccessful results. On success it clears the client's default account,
     * keeps the email, and fetches an OAuth token in the background; that token, not the sign-in
     * result, is what reaches the server.
     */
    private void requestUserProfileGoogleInfo(GoogleSignInResult result) {
        if (result != null) {
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();

                if (mGoogleApiClient.isConnected()) {
                    mGoogleApiClient.clearDefaultAccountAndReconnect();
                }

                gEmail = acct.getEmail();
                new RetrieveTokenTask().execute(acct.getAccount());
            }
        }
    }

    /**
     * Fetches an OAuth2 access token for the profile and email scopes with GoogleAuthUtil, off the
     * main thread. Each of the three caught exceptions is logged and leaves the token null.
     * onPostExecute runs on the main thread and sends the token with gEmail under provider gp.
     */
    private class RetrieveTokenTask extends AsyncTask<Account, Void, String> {

        @Override
        protected String doInBackground(Account... params) {
            String scopes = "oauth2:profile email";
            String token = null;

            try {
                token = GoogleAuthUtil.getToken(getActivity(), params[0], scopes);
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            } catch (UserRecoverableAuthException e) {
                Log.e(TAG, e.getMessage());
            } catch (GoogleAuthException e) {
                Log.e(TAG, e.getMessage());
            }

            return token;
        }

        @Override
        protected void onPostExecute(String token) {
            mGooglePlusToken = token;
            makeSocialAuthorization("gp", mGooglePlusToken, gEmail);
        }
    }

    /**
     * Dispatches the result by the static flags, not by request code, and clears each flag after
     * its SDK has handled the result. VK results the SDK does not claim go on to the superclass.
     * Facebook results go to the callback manager from initializeFacebook, and Google results are
     * parsed into a sign-in result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (mAuthVk) {
            VKCallback<VKAccessToken> callback = new VKCallback<VKAccessToken>() {
                @Override
                public void onResult(VKAccessToken res) {
                    requestUserProfileVkInfo(res);
                }

                @Override
                public void onError(VKError error) {
                    Log.e("Error login_vk: ", "" + error.errorMessage);
                }
            };
            if (!VKSdk.onActivityResult(requestCode, resultCode, data, callback)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
            mAuthVk = false;
        }
        if (mAuthFb) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
            mAuthFb = false;
        }
        if (mAuthG) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            requestUserProfileGoogleInfo(result);
            mAuthG = false;
        }
    }

    /**
     * Only shows a short toast. authorizationGoogle later finds the client disconnected and shows
     * its own message.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Toast.makeText(getActivity(), "Google Play Services error.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the provider and token so that analytics and any later form registration use them,
     * then sends the social registration. The reply is matched in onServiceCallback by the stored
     * id. Every caller passes an email as the third argument.
     */
    private void makeSocialAuthorization(String social_network, String social_token,
                                         String user_name) {
        mSocialProvider = social_network;
        mSocialToken = social_token;
        requestId_registerNewSocialUser = getServiceHelper()
                .registerNewSocialUserAction(social_network,
                        social_token,
                        user_name);
    }

    /**
     * Shared by all five inputs. After any edit it enables the register button only when every
     * field is non-empty and switches the button tint. The text color is the same in both states.
     * Only emptiness is checked here; full validation runs on tap.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @SuppressLint("RestrictedApi")
        @Override
        public void afterTextChanged(Editable s) {
            if ((mPhoneEditText.getText().length() > 0) && (mEmailEditText.getText().length() > 0)
                    && (mNameEditText.getText().length() > 0) && (mPasswordEditText.getText().length() > 0)
                    && (mPasswordRepeatEditText.getText().toString().length() > 0)) {
                mBtnRegiter.setEnabled(true);
                mBtnRegiter.setTextColor(getResources().getColor(R.color.choco_color2));
                mBtnRegiter.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_rating_bar_activated)));
            } else {
                mBtnRegiter.setEnabled(false);
                mBtnRegiter.setTextColor(getResources().getColor(R.color.choco_color2));
                mBtnRegiter.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.choco_color20)));
            }
        }
    };
}
