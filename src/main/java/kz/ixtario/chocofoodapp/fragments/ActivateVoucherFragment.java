/*
 * Activates a promo voucher for a chosen phone number, and first runs the phone through a
 * verification step when needed. The user picks a number in PhoneActivity (request code 0). An
 * unverified number opens NumberApproveDialog, whose results come back under request codes 991 and
 * 992 and start the service calls that send and then check a confirmation code. Each service call
 * returns an id that is stored in a field, and onServiceCallback matches on these ids to route the
 * reply. A successful activation of the voucher passed in through newInstance hands it back to the
 * calling activity and finishes it; any other success or failure is shown in a dialog.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.activities.PhoneActivity;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.PhoneItem;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.NumberApproveDialog;
import kz.ixtario.chocofoodapp.dialog.WarningAddressDialog;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivateVoucherFragment extends AdvancedFragment implements MenuItem.OnMenuItemClickListener, View.OnClickListener {

    RelativeLayout mPhoneLayout;
    RelativeLayout mVoucherEnterLayout;

    TextView mPhoneField;
    EditText mVoucherField;

    Button mActivateButton;

    NumberApproveDialog mNumberDialog;

    /**
     * Request code for picking a number in PhoneActivity; 991 and 992 are handled as the approval
     * dialog's target request codes for asking for a code and for confirming it.
     */
    private static final int REQUEST_CODE_PHONE = 0;

    /**
     * The selected phone; it stays null until a saved phone is found or one is returned from
     * PhoneActivity, and activation is refused while it is null.
     */
    PhoneItem mPhoneItem;

    /**
     * Service request ids that onServiceCallback compares against; each holds -1 until its
     * matching request is started.
     */
    private int mRequest_activateVoucher = -1;
    private int mRequestCode = -1;
    private int mSendCode = -1;

    /**
     * The voucher passed in through newInstance, or empty; when the activated voucher equals it,
     * the fragment returns it to the caller instead of showing a dialog.
     */
    String mVoucherOrder = "";

    public static ActivateVoucherFragment newInstance(String mVoucher) {
        ActivateVoucherFragment fragment = new ActivateVoucherFragment();

        Bundle args = new Bundle();
        args.putString("voucher", mVoucher);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is dereferenced without a check, so the fragment has to be created
        // through newInstance.
        if(getArguments().getString("voucher") != null && getArguments().getString("voucher").length() > 0) {
            mVoucherOrder = getArguments().getString("voucher");
        }
    }

    @Override
    public String getFragmentTag() {
        return ActivateVoucherFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_activate_voucher;
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle args) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_voucher);
        item.setOnMenuItemClickListener(this);
    }

    @Override
    protected void customizeActionBar() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        toolbar.setTitle(R.string.vaucher_page_title);
        getMainActivity().setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
        getMainActivity().getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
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
    protected boolean isDrawerDisabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        mPhoneLayout = (RelativeLayout) rootView.findViewById(R.id.phone_layout);
        mVoucherEnterLayout = (RelativeLayout) rootView.findViewById(R.id.voucher_enter_layout);
        mPhoneField = (TextView) rootView.findViewById(R.id.phone_number_value);
        mVoucherField = (EditText) rootView.findViewById(R.id.voucher_enter_field);

        mActivateButton = (Button) rootView.findViewById(R.id.voucher_activate_button);

        mPhoneLayout.setOnClickListener(this);
        mActivateButton.setOnClickListener(this);

        // The saved phone and the preset voucher are filled in only after the views above are
        // found, because both methods write into those views.
        setupDefaultNumber();
        setupOrderVoucher();

        return rootView;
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
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_voucher:
                getMainActivity().displayFragment(VoucherFragment.newInstance());
                break;
        }
        return false;
    }

    private void createIntent(Intent intentActivity, int requestCode) {
        Intent intent = new Intent(intentActivity);
        startActivityForResult(intent, requestCode);
        getMainActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
    }

    public void setupDefaultNumber() {
        if (MyContentProviderHelper.getPhoneItem() != null) {
            mPhoneItem = MyContentProviderHelper.getPhoneItem();
            mPhoneField.setText(mPhoneItem.getPhone());
        }
    }

    public void setupOrderVoucher() {
        if(mVoucherOrder != null && mVoucherOrder.length() > 0) {
            mVoucherField.setText(mVoucherOrder);
        }
    }

    public void createNumberApproveDialog(String mPhoneNumber) {
        Bundle phoneBundle = new Bundle();
        phoneBundle.putString("phone", mPhoneNumber);
        mNumberDialog = new NumberApproveDialog();
        // Request code 991 ties this dialog's result to getVerificationCode in onActivityResult.
        mNumberDialog.setTargetFragment(this, 991);
        mNumberDialog.setArguments(phoneBundle);
        DialogLauncher.show(getMainActivity(), mNumberDialog, NumberApproveDialog.class.getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_CODE_PHONE:
                // If PhoneActivity returns no data, the earlier phone choice is kept.
                if (data != null) {
                    mPhoneItem = (PhoneItem) data.getParcelableExtra("kz.ixtario.chocofoodapp.fragments.extra_phone");
                    mPhoneItem.getServer_ID();
                    mPhoneField.setText(mPhoneItem.getPhone());
                    // An unverified number opens the approval dialog straight away, so the code
                    // flow starts before the user presses activate.
                    if (!mPhoneItem.isVerified()) {
                        createNumberApproveDialog(mPhoneItem.getPhone());
                    }
                }
                break;
            case 991:
                getVerificationCode(data.getStringExtra("phone"));
                break;
            case 992:
                sendVerificationCode(data.getStringExtra("phone"), data.getStringExtra("code"));
                break;
        }
    }

    public void showSnak(String text) {
        Snackbar snack = Snackbar.make(rootView, text, Snackbar.LENGTH_LONG);
        ((TextView) snack.getView().findViewById(com.google.android.material.R.id.snackbar_text)).setTextColor(Color.WHITE);
        snack.show();
    }

    /**
     * When no error is present it returns the unknown-error text. Otherwise the returned string
     * stays empty, and only a phone message found under error.phone reaches the user, through a
     * snackbar. A body that is not JSON is logged and likewise gives an empty string.
     */
    public String parseErrorNumber(Bundle resultData) {
        String error = "Неизвестная ошибка";
        if (resultData != null && resultData.getString("error") != null) {
            String errorText = resultData.getString("error");
            error = "";
            try {
                JSONObject mErrorObject = new JSONObject(errorText);
                if (mErrorObject.has("error")) {
                    JSONObject mErrorJSON = mErrorObject.getJSONObject("error");
                    if (mErrorJSON.has("phone")) {
                        showSnak(mErrorJSON.getString("phone"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            error = error.replace("\"", "");
        }
        return error;
    }

    /**
     * Reads an error shaped as a JSON array and uses only its first element's value. If value is
     * an array, its first string is taken. If it is an object, its phone and then voucher messages
     * are joined with nothing between them, so {"phone":"A","voucher":"B"} gives "AB". Quotes are
     * stripped. An empty array gives the unknown-error text. A missing value key or a parse
     * failure is logged and returns an empty string.
     */
    public String parseError(Bundle resultData) {
        // With no error entry the default "[]" parses as an empty array and leads to the
        // unknown-error text.
        String errorText = resultData.getString("error", "[]");
        String error = "";

        try {
            JSONArray mErrorObject = new JSONArray(errorText);
            if (mErrorObject.length() > 0) {

                JSONObject object = mErrorObject.getJSONObject(0);

                if (object.get("value") instanceof JSONArray) {
                    JSONArray arrayErrors = object.getJSONArray("value");
                    if (arrayErrors.length() > 0) {
                        error = error + arrayErrors.getString(0);
                    }
                }

                if (object.get("value") instanceof JSONObject) {
                    JSONObject jsonError = object.getJSONObject("value");
                    if (jsonError.has("phone"))
                        error = error + jsonError.get("phone");
                    if (jsonError.has("voucher"))
                        error = error + jsonError.get("voucher");
                }
            } else {
                error = "Неизестная ошибка";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return error.replace("\"", "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_layout:
                createIntent(PhoneActivity.newIntent(getActivity(), true), REQUEST_CODE_PHONE);
                break;
            case R.id.voucher_activate_button:
                // Activation needs a selected number that is verified; an unverified one starts
                // the approval flow again instead of calling the service.
                if (mPhoneItem != null) {
                    if (!mPhoneItem.isVerified()) {
                        createNumberApproveDialog(mPhoneItem.getPhone());
                    } else {
                        mRequest_activateVoucher = getServiceHelper().activateVoucher(mPhoneItem.getPhone(), mVoucherField.getText().toString());
                    }
                } else {
                    showSnak("Вы не выбрали номер телефона");
                }
                break;
        }
    }

    public void getVerificationCode(String phone) {
        mRequestCode = getServiceHelper().getVerificationCodeAction(phone);
    }

    public void sendVerificationCode(String phone, String mCode) {
        mSendCode = getServiceHelper().approvePhoneNumber(phone, mCode);
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        // result codes: 0 - success, 1 - error, 2 - network problem
        if (requestId == mRequestCode) {
            // On success the open dialog moves on to code entry; on failure it closes, and the
            // error goes through parseErrorNumber.
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
                if (mNumberDialog != null) {
                    mNumberDialog.enterCodeLayout();
                }
            }
            if (resultCode == MyServiceBaseCommand.RESPONSE_FAILURE) {
                if (mNumberDialog != null) {
                    mNumberDialog.dismiss();
                }
                parseErrorNumber(resultData);
            }
        }
        if (requestId == mSendCode) {
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
                if (mNumberDialog != null) {
                    mNumberDialog.successSended();
                }
                // The in-memory phone is marked verified so the next press of the activate button
                // calls the service directly.
                mPhoneItem.setVerified(true);
            }
            if (resultCode == MyServiceBaseCommand.RESPONSE_FAILURE) {
                if (mNumberDialog != null) {
                    mNumberDialog.deniedSended();
                }
                parseErrorNumber(resultData);
            }
        }
        if (requestId == mRequest_activateVoucher) {
            // The entered text is saved before the field is cleared, so the comparison with the
            // preset voucher below still sees what was submitted.
            String enteredVoucher = mVoucherField.getText().toString();
            mVoucherField.setText("");
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    if(mVoucherOrder != null && mVoucherOrder.length() > 0 && mVoucherOrder.equals(enteredVoucher)) {
                        Intent data = new Intent();
                        data.putExtra("voucher", mVoucherOrder);
                        // Result code 1 with the voucher extra tells the launching activity which
                        // voucher was activated for its order.
                        getActivity().setResult(1, data);
                        getActivity().finish();
                    } else {
                        WarningAddressDialog successDialog = WarningAddressDialog.newInstance("Вы успешно активировали промокод");
                        DialogLauncher.show(getMainActivity(), successDialog, "WarningAddressDialog");
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    // A failure whose parsed message equals this exact unverified-number text
                    // reopens the approval dialog for the shown number. Any other message,
                    // including an empty one, is shown in a warning dialog.
                    if (parseError(resultData).equals("Номер не подтвержден")) {
                        createNumberApproveDialog(mPhoneField.getText().toString());
                    } else {
                        WarningAddressDialog failure = WarningAddressDialog.newInstance(parseError(resultData));
                        DialogLauncher.show(getMainActivity(), failure, "WarningAddressDialog");
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    checkNetworkStatus();
                    break;
            }

        }
    }

}
