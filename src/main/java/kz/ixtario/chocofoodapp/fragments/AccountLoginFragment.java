/*
 * Runs the login screen, which signs a user in by email and password or through VK, Facebook or
 * Google sign-in. Each path ends in a service-helper request whose id is stored in a field, and
 * onServiceCallback matches the returned id to pick the next step. A form token or server social
 * token is saved and followed by profile, phone, address and history requests. Profile success
 * sends a login event, then opens the profile or ordering screen and finishes the activity. The
 * mAuth flags set in onClick decide which SDK gets onActivityResult, and social_provider with
 * social_token carry social data into registration and analytics.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import kz.ixtario.chocofoodapp.data.SocialAuthorization;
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
 * Login screen fragment that reports back through onServiceCallback and listens for Google API
 * connection failures.
 */
public class AccountLoginFragment
        extends AdvancedFragment
        implements View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Argument keys written by newInstance and read back in onCreate; the cart flag and the
     * pending order travel together.
     */
    private static final String
            ARG_CART_DATA = "arg_cart_data",
            ARG_CART_DATA_ORDER = "arg_cart_data_order";


    private Button mButtonRegistration;
    private AppCompatButton mButtonLogin;
    private TextInputLayout
            mPasswordLayout,
            mLoginLayout;
    private EditText mLoginEditText;
    private EditText mPasswordEditText;
    private ImageButton
            mImageButtonAuthVk,
            mImageButtonAuthFacebook,
            mImageButtonAuthGoogle;
    private ProgressDialog mTransparentProgressDialog;
    /**
     * Stays -1 until makeSocialAuthorization sends a request, and is then compared against
     * requestId in onServiceCallback.
     */
    private int mRequestIDSocialAuthorization = -1;
    private String mGooglePlusToken;
    /**
     * Empty until a social flow calls makeSocialAuthorization, so onServiceCallback treats an
     * empty value as a form login.
     */
    private String social_provider = "";
    /**
     * Handed with social_provider to the registration fragment when the server answers
     * need_registration.
     */
    private String social_token = "";
    /**
     * Set to true in onCreate and replaced only when the arguments carry FLAG_SHOW_PROFILE; when
     * false, a successful login only finishes the activity.
     */
    private boolean mOpenProfile;
    /**
     * Each flag is set in onClick just before its SDK starts and cleared in onActivityResult,
     * because that method routes results by these flags and not by requestCode.
     */
    private boolean mAuthVk = false;
    private boolean mAuthFacebook = false;
    private boolean mAuthGoogle = false;
    private OrderingItem mOrderingItem = null;
    /**
     * True when the screen was opened from the cart; after login the ordering screen opens with
     * mOrderingItem instead of the profile.
     */
    private boolean mArgCartData;
    private RelativeLayout mRelativeLayoutMain;

    private CallbackManager mCallbackManager;
    /**
     * Request code for the Google sign-in intent; onActivityResult ignores it and relies on
     * mAuthGoogle.
     */
    private static final int RC_SIGN_IN = 9001;
    private GoogleApiClient mGoogleApiClient;
    private static final String TAG = "AccountLoginFragment";
    private static final String TOKEN = "token";

    /**
     * orderingItem may be null; onCreate then leaves mOrderingItem null, and a cart login opens no
     * ordering screen.
     */
    public static AccountLoginFragment newInstance(boolean arg, OrderingItem orderingItem) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_CART_DATA, arg);
        args.putParcelable(ARG_CART_DATA_ORDER, orderingItem);
        AccountLoginFragment fragment = new AccountLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return AccountLoginFragment.class.getName();
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle newArgs) {
    }

    /**
     * Both ids stay -1 until their requests are sent, so a callback cannot match a request that
     * was never made.
     */
    private int requestID_obtainToken = -1;
    private int requestID_userProfile = -1;


    @Override
    protected int onLayoutId() {
        return R.layout.l_fr_account_login;
    }


    @Override
    protected void toolbarShadow() {
        showToolbarShadow(true);
    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    @Override
    protected void customizeActionBar() {
        // The toolbar is looked up in the host activity's layout and installed as its support
        // action bar below.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        toolbar.setTitle(getResources().getString(R.string.fragment_login_title));
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color2));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color_main_red));
        // The theme is set on the toolbar's own context, so only views built from that context
        // pick it up.
        toolbar.getContext().setTheme(R.style.ToolbarWhiteTheme);

        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Default set before the arguments are read, so a fragment created without arguments still
        // opens the profile after login.
        mOpenProfile = true;

        Bundle args = getArguments();
        if (args != null) {
            // Each key is checked with containsKey, so a missing key keeps its default
            // (mArgCartData false, mOrderingItem null).
            if (args.containsKey("FLAG_SHOW_PROFILE")) {
                mOpenProfile = args.getBoolean("FLAG_SHOW_PROFILE");
            }

            if (args.containsKey(ARG_CART_DATA)) {
                mArgCartData = args.getBoolean(ARG_CART_DATA);
            }
            if (args.containsKey(ARG_CART_DATA_ORDER)) {
                mOrderingItem = (OrderingItem) args.getParcelable(ARG_CART_DATA_ORDER);
            }
        }

        // Both SDK clients are built here, before any view exists, so they are ready when a social
        // button is tapped; initializeGoogle needs getActivity, which is attached by onCreate.
        initializeFacebook();
        initializeGoogle();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a base-class field and is read only after super.onCreateView has run.
        super.onCreateView(inflater, container, savedInstanceState);

        Analitics.sendDataScreen(getActivity(), getString(R.string.screen_account));
        //findViewById
        mRelativeLayoutMain = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutMain);
        mButtonLogin = (AppCompatButton)rootView.findViewById(R.id.btn_login);
        mButtonRegistration = (Button) rootView.findViewById(R.id.btn_registration);
        mImageButtonAuthVk = (ImageButton) rootView.findViewById(R.id.imageButtonAuthVk);
        mImageButtonAuthFacebook = (ImageButton) rootView.findViewById(R.id.imageButtonAuthFacebook);
        mImageButtonAuthGoogle = (ImageButton) rootView.findViewById(R.id.imageButtonAuthGoogle);
        mLoginEditText =  (EditText) rootView.findViewById(R.id.input_email);
        mPasswordEditText = (EditText) rootView.findViewById(R.id.input_password);
        // One watcher on both fields, so editing either one re-checks whether the login button is
        // enabled.
        mLoginEditText.addTextChangedListener(mTextWatcher);
        mPasswordEditText.addTextChangedListener(mTextWatcher);
        TextView textViewForgot = (TextView) rootView.findViewById(R.id.textViewForgot);
        textViewForgot.setOnClickListener(this);
        mLoginLayout = (TextInputLayout)rootView.findViewById(R.id.input_email_wrapper);
        mPasswordLayout = (TextInputLayout)rootView.findViewById(R.id.input_password_wrapper);

        //listeners
        mButtonLogin.setOnClickListener(this);
        mButtonRegistration.setOnClickListener(this);
        mImageButtonAuthVk.setOnClickListener(this);
        mImageButtonAuthFacebook.setOnClickListener(this);
        mImageButtonAuthGoogle.setOnClickListener(this);

        mLoginLayout.setHint(getResources().getString(R.string.fragment_login_email_hint));
        mPasswordLayout.setHint(getResources().getString(R.string.fragment_login_password_hint));
        return rootView;
    }


    private  TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @SuppressLint("RestrictedApi")
        @Override
        public void afterTextChanged(Editable s) {
            // Only emptiness is checked here; email format and password length are checked on
            // click by isEmailValid and isPasswordValid.
            if (mLoginEditText.getText().length() > 0 && mPasswordEditText.getText().length() > 0) {
                mButtonLogin.setTextColor(getResources().getColor(R.color.choco_color2));
                mButtonLogin.setSupportBackgroundTintList(getResources().getColorStateList(R.color.choco_color_main_red));
                mButtonLogin.setEnabled(true);
            } else {
                mButtonLogin.setTextColor(getResources().getColor(R.color.choco_color27));
                mButtonLogin.setSupportBackgroundTintList(getResources().getColorStateList(R.color.choco_color20));
                mButtonLogin.setEnabled(false);
            }
        }
    };
        //VK auth
    private void authorizationVk() {
        // The email scope is requested so that the returned VKAccessToken carries an email, which
        // requestUserProfileVkInfo forwards.
        String[] vkScope = new String[]{"email"};
        // The result comes back through onActivityResult, where mAuthVk routes it to
        // VKSdk.onActivityResult.
        VKSdk.login(getActivity(), vkScope);
    }

    private void requestUserProfileVkInfo(VKAccessToken res) {
        showProgressDialog();
        // VK sends email and user id, Facebook sends only email, and Google sends only the token.
        makeSocialAuthorization("vk", res.accessToken, res.email, res.userId);
    }
    //Facebook auth
    private void initializeFacebook() {
        // The callback manager gets results only when onActivityResult forwards them, which
        // happens while mAuthFacebook is set.
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        // The progress dialog is shown before the Graph call and is dismissed only
                        // when a service callback arrives.
                        showProgressDialog();

                        // newMeRequest asks for the signed-in user's own record; the fields
                        // parameter below limits it to email.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {

                                        try {
                                            // If the response has no email field, getString
                                            // throws, the exception is caught, and no social
                                            // authorization request is sent.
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
                    public void onError(FacebookException e) {
                        Log.e("Error login_facebook: ", "" + e.getMessage());
                    }
                });
    }

    private void authorizationFacebook() {
        // Asks for email and public_profile read permissions; the result reaches mCallbackManager
        // through onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("email", "public_profile"));
    }

    private void requestUserProfileFacebookInfo(LoginResult loginResult, String email) {
        makeSocialAuthorization("fb", loginResult.getAccessToken().getToken(), email, null);
    }
    //GOOGLE auth
    private void initializeGoogle() {
        //build a google client
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.server_client_id))
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    private void authorizationGoogle() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // Started from the fragment, so the result comes to this fragment's onActivityResult,
        // where mAuthGoogle selects the Google branch.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void requestUserProfileGoogleInfo(GoogleSignInResult result) {
        // Get account information
        if (result != null && result.isSuccess()) {
            showProgressDialog();

            GoogleSignInAccount acct = result.getSignInAccount();

            // The token call blocks on the network, so it runs in RetrieveTokenTask instead of on
            // the main thread.
            new RetrieveTokenTask().execute(acct.getAccount());
        }
    }

    /**
     * Exchanges a signed-in Google account for an OAuth2 access token and passes it to
     * makeSocialAuthorization with provider "gp".
     */
    private class RetrieveTokenTask extends AsyncTask<Account, Void, String> {

        @Override
        protected String doInBackground(Account... params) {
            // GoogleAuthUtil reads "oauth2:" followed by space-separated scopes, here profile and
            // email.
            String scopes = "oauth2:profile email";
            String token = null;
            try {
                // Each caught exception leaves token null, and a snackbar message is requested for
                // that case.
                token = GoogleAuthUtil.getToken(getActivity(), params[0], scopes);
            } catch (IOException e) {
                showSnak("Произошла ошибка при попытке получения токена авторизации");
            } catch (UserRecoverableAuthException e) {
                showSnak("Не удалось получить данные о пользователе");
            } catch (GoogleAuthException e) {
                showSnak("Упс, ошибка при авторизации, пожалуйста обратитесь к нам");
            }
            return token;
        }

        @Override
        protected void onPostExecute(String token) {
            // Runs on the main thread; the token, null after a failure, is stored and sent as it
            // is.
            mGooglePlusToken = token;
            makeSocialAuthorization("gp", token, null, null);
        }

    }

    /**
     * Stores provider and token for later analytics and registration, then keeps the request id; a
     * second social attempt replaces the id, so only the latest response is matched.
     */
    private void makeSocialAuthorization(String provider, String token, String email, String userId) {
        social_provider = provider;
        social_token = token;
        mRequestIDSocialAuthorization = getServiceHelper().addSocialAuthorizationAction(provider, token, email, userId);
    }

    private void showProgressDialog() {
        // The field holds only the most recently shown dialog, which is the one
        // dismissProgressDialog closes.
        mTransparentProgressDialog = DialogUtils.showProgressDialog(getMainActivity());
    }

    private void dismissProgressDialog() {
        // The null and isShowing checks make this a no-op when no dialog was shown or it is
        // already closed; onServiceCallback relies on that for every callback.
        if (mTransparentProgressDialog != null && mTransparentProgressDialog.isShowing()) {
            mTransparentProgressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_login:
                // Each action that needs the network is gated by checkNetworkStatus from the base
                // class.
                if (checkNetworkStatus()) {
                    // && short-circuits, so with an email such as "abc" isEmailValid fails and the
                    // password error is not updated.
                    if (isEmailValid() && isPasswordValid()) {
                        showProgressDialog();
                        // The response is matched in onServiceCallback by requestID_obtainToken.
                        requestID_obtainToken = getServiceHelper().obtainUserTokenAction(
                                mLoginEditText.getText().toString(),
                                mPasswordEditText.getText().toString());
                    }
                }
                break;
            case R.id.btn_registration:
                // Registration and password recovery open through the main activity without a
                // network check.
                getMainActivity().displayFragment(new AccountRegisterFragment());
                break;
            case R.id.imageButtonAuthFacebook:
                if (checkNetworkStatus()) {
                    // The flag must be set before the SDK starts, so onActivityResult knows to
                    // forward the result to mCallbackManager.
                    mAuthFacebook = true;
                    authorizationFacebook();
                }
                break;
            case R.id.imageButtonAuthGoogle:
                if (checkNetworkStatus()) {
                    mAuthGoogle = true;
                    authorizationGoogle();
                }
                break;
            case R.id.imageButtonAuthVk:
                if (checkNetworkStatus()) {
                    mAuthVk = true;
                    authorizationVk();
                }
                break;
            case R.id.textViewForgot:
                getMainActivity().displayFragment(new AccountPasswordRecoveryFragment());
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Focus is cleared every time the screen comes back.
        mLoginEditText.clearFocus();
        mPasswordEditText.clearFocus();
    }

    public boolean isEmailValid() {
        boolean valid = true;
        if (Patterns.EMAIL_ADDRESS.matcher(mLoginEditText.getText().toString()).matches()) {
            mLoginLayout.setError(null);
        } else {
            mLoginLayout.setError(getResources().getString(R.string.validation_hint_email));
            mLoginLayout.setErrorEnabled(true);
            valid = false;
        }

        return valid;
    }

    public boolean isPasswordValid() {
        boolean valid = false;
        // Minimum length is 5 and is also passed to the message format: "abcd" fails, "abcde"
        // passes.
        if (mPasswordEditText.getText().toString().length() < 5) {

            mPasswordLayout.setError(String.format(getResources().getString(R.string.validation_hint_password_length), 5));
            mPasswordLayout.setErrorEnabled(true);
        } else {
            mPasswordLayout.setErrorEnabled(true);
            mPasswordLayout.setError(null);
            valid = true;
        }

        return valid;
    }

    /**
     * The token is saved before the four service actions are queued. Only the profile request id
     * is kept, so the other three responses reach onServiceCallback without matching a branch.
     */
    private void getUserProfile(String token) {
        SharedPrefsHelper.saveUserToken(token);

        requestID_userProfile = getServiceHelper().getUserProfileAction();
        getServiceHelper().getUserPhonesListAction();
        getServiceHelper().getUserAddressListAction();
        getServiceHelper().getHistoryAction();

    }

    public void showSnak(String message) {
        // The snackbar is anchored to rootView, and its text view is recolored white before
        // showing.
        Snackbar snack = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
        TextView tv = (TextView) snack.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snack.show();
    }

    /**
     * Reads the "error" JSON, defaulting to "{}". A status key wins; otherwise the first message
     * of each field is joined with newlines, so {"username":["taken"],"email":["bad"]} gives
     * "taken\nbad". Quotes are stripped, and a parse failure returns whatever was built so far.
     */
    public String parseRegistrationError(Bundle resultData) {
        String errorText = resultData.getString("error", "{}");
        JSONObject mErrorObject;
        String error = "";
        try {
            mErrorObject = new JSONObject(errorText);
            if (mErrorObject.has("status")) {
                error += mErrorObject.getString("status");
            } else {
                if (mErrorObject.has("username")) {
                    error += mErrorObject.getJSONArray("username").getString(0);
                }
                if (mErrorObject.has("password")) {
                    // When username is absent, the string starts with a newline, for example
                    // "\nshort" for a password-only error.
                    error += "\n" + mErrorObject.getJSONArray("password").getString(0);
                }
                if (mErrorObject.has("phone")) {
                    error += "\n" + mErrorObject.getJSONArray("phone").getString(0);
                }
                if (mErrorObject.has("email")) {
                    error += "\n" + mErrorObject.getJSONArray("email").getString(0);
                }
                if (mErrorObject.has("access_token")) {
                    error += "\n" + mErrorObject.getJSONArray("access_token").getString(0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return error.replace("\"", "");
    }

    public void parseNeedRegistration(Bundle resultData) {
        // No default here, unlike parseRegistrationError; first_name and email fall back to ""
        // when missing.
        String errorText = resultData.getString("error");
        JSONObject mErrorObject;
        try {
            mErrorObject = new JSONObject(errorText);
            String mName = "";
            String mEmail = "";
            if (mErrorObject.has("first_name")) {
                mName = mErrorObject.getString("first_name");
            }
            if (mErrorObject.has("email")) {
                mEmail = mErrorObject.getString("email");
            }
            // The registration form gets the name and email from the server together with
            // social_provider and social_token saved by makeSocialAuthorization.
            getMainActivity().displayFragment(AccountRegisterFragment.newInstance(false, null, mName, mEmail, social_provider, social_token));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceCallback(int requestId, Intent intent, int resultCode, Bundle resultData) {
        // Runs for every callback, including ones whose id matches no branch below.
        dismissProgressDialog();

        // result codes: 0 - success, 1 - failure, 2 - network connection error
        if (requestId == requestID_obtainToken) {
            switch (resultCode) {
                // Only network error and success are handled for the form token request; other
                // codes end after the dialog is dismissed.
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    checkNetworkStatus();
                    break;

                case MyServiceBaseCommand.RESPONSE_SUCCESS:

                    // A success code can still carry a login error message; then a toast is shown
                    // and no token is saved.
                    if(resultData.containsKey("BUNDLE_ERROR_MESSAGE_LOGIN")) {
                        Toast.makeText(getContext(),
                                resultData.getString("BUNDLE_ERROR_MESSAGE_LOGIN"), Toast.LENGTH_LONG)
                                .show();
                    } else {
                        getUserProfile(resultData.getString("BUNDLE_USER_TOKEN"));
                    }
                    break;

            }
        } else if (requestId == requestID_userProfile) {

            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    checkNetworkStatus();
                    break;

                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // social_provider is assigned only in makeSocialAuthorization ("vk", "fb" or
                    // "gp"), so once a social attempt has been made it stays set for the life of
                    // this fragment.
                    if(social_provider.length() > 0) {

                        YandexMetricaHelper.sendLoginEvent(social_provider);

                        AdjustHelper.sendLoginEvent(social_provider);

                        FacebookMetricaHelper.sendLoginEvent(getContext(), social_provider);

                        FabricEventsHelper.sendLoginEvent(social_provider);

                    } else {

                        YandexMetricaHelper.sendLoginEvent("MOBILE_FORM");

                        AdjustHelper.sendLoginEvent("MOBILE_FORM");

                        FacebookMetricaHelper.sendLoginEvent(getContext(), "MOBILE_FORM");

                        FabricEventsHelper.sendLoginEvent("MOBILE_FORM");
                    }

                    // Outcomes: mOpenProfile false only finishes; true without cart opens
                    // ProfileActivity; true with cart and an order opens OrderingActivity and
                    // finishes; with cart but no order nothing opens.
                    if (mOpenProfile) {

                        if (!mArgCartData) {
                            Intent intent1 = new Intent(getContext(), ProfileActivity.class);
                            startActivity(intent1);

                        } else {
                            if (mOrderingItem != null) {
                                Intent intent12 = OrderingActivity.newIntent(getActivity(), mOrderingItem);
                                startActivity(intent12);
                                getActivity().finish();
                            }
                        }
                    }
                    // The main activity is finished in every success case, after any new activity
                    // has been started.
                    getMainActivity().finish();
                    break;
            }
        } else if (requestId == mRequestIDSocialAuthorization) {

            switch (resultCode) {

                case MyServiceBaseCommand.RESPONSE_SUCCESS:

                    // The parcel carries the server's own token; when it or its token is null the
                    // flow stops here.
                    SocialAuthorization socialAuthorization = resultData.getParcelable("BUNDLE_SOCIAL_AUTH");
                    // Already dismissed at the top of the method, so this call changes nothing.
                    dismissProgressDialog();
                    if (socialAuthorization != null && socialAuthorization.getToken() != null)
                        getUserProfile(socialAuthorization.getToken());
                    break;

                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    // After quote stripping, the server's status may be "need_registration" or
                    // "need_confirmation". Confirmation opens AuthorizationActivity with an empty
                    // token extra, registration opens the prefilled form, and any other text is
                    // shown in a snackbar.
                    if (parseRegistrationError(resultData).equals("need_registration") ||
                            parseRegistrationError(resultData).equals("need_confirmation")) {
                        if (parseRegistrationError(resultData).equals("need_confirmation")) {
                            Intent mIntentRegister = new Intent(getActivity(), AuthorizationActivity.class);
                            mIntentRegister.putExtra(TOKEN, "");
                            startActivity(mIntentRegister);
                        }
                        if (parseRegistrationError(resultData).equals("need_registration")) {
                            parseNeedRegistration(resultData);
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each flag sends the result to one SDK and is cleared afterwards, so a later activity
        // result is not passed to a flow the user did not start.
        if (mAuthVk) {
            VKCallback<VKAccessToken> callback = new VKCallback<VKAccessToken>() {
                @Override
                public void onResult(VKAccessToken res) {
                    // Пользователь успешно авторизовался
                    requestUserProfileVkInfo(res);
                }

                @Override
                public void onError(VKError error) {
                    // Произошла ошибка авторизации (например, пользователь запретил авторизацию)
                    Log.e("Error login_vk: ", "" + error.errorMessage);
                }
            };

            // VKSdk.onActivityResult returns false when the result is not a VK one; then the base
            // class handles it.
            if (!VKSdk.onActivityResult(requestCode, resultCode, data, callback)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
            mAuthVk = false;
        }

        if (mAuthFacebook) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
            mAuthFacebook = false;
        }

        if (mAuthGoogle) {
            // Parses the sign-in intent; requestUserProfileGoogleInfo handles a failed or missing
            // result.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            requestUserProfileGoogleInfo(result);
            mAuthGoogle = false;
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // An unresolvable error has occurred and Google APIs (including Sign-In) will not
        // be available.
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
        Toast.makeText(getActivity(), "Google Play Services error.", Toast.LENGTH_SHORT).show();
    }

}
