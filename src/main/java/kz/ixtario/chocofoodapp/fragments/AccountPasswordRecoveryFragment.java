/*
 * Screen where the user requests a password reset by e-mail. The send button is enabled or
 * disabled by the text watcher according to whether the field has any text. On click, the address
 * is checked against a regex, the network is checked, and a reset request is started through the
 * service helper, with its request id kept. onServiceCallback matches results by that id and, on
 * success, shows a toast and pops the back stack.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.helpers.Analitics;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;

public class AccountPasswordRecoveryFragment extends AdvancedFragment implements View.OnClickListener, TextWatcher {

    /**
     * Stays -1 until the first send and is overwritten by each new send, so only the most recent
     * reset request's result is acted on in onServiceCallback.
     */
    private int requestID_resetPassword = -1;

    private AppCompatButton mBtnSend;
    private EditText mEmailEditText;
    private TextInputLayout mEmailLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Analitics.sendDataScreen(getActivity(), getString(R.string.screen_recoveryPassword));

        mBtnSend = (AppCompatButton) rootView.findViewById(R.id.btn_send);
        mBtnSend.setOnClickListener(this);

        mEmailEditText = (EditText) rootView.findViewById(R.id.input_email);
        // Only afterTextChanged does work; until the first edit, the send button keeps whatever
        // state the layout gives it.
        mEmailEditText.addTextChangedListener(this);
        mEmailLayout = (TextInputLayout) rootView.findViewById(R.id.input_email_wrapper);

        mEmailLayout.setHint(getResources().getString(R.string.fragment_register_email_hint));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the field never comes back already focused.
        mEmailEditText.clearFocus();
    }

    @Override
    public String getFragmentTag() {
        return AccountPasswordRecoveryFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.l_fr_account_password_recovery;
    }

    @Override
    protected void customizeActionBar() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);

        toolbar.setTitle(getResources().getString(R.string.fragment_password_recovery_title));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color6));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back arrow behaves exactly like the system back button.
                getMainActivity().onBackPressed();
            }
        });
    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(false);
    }

    @Override
    protected boolean isDrawerDisabled() {
        return true;
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle newBundle) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.btn_send: {
                // Validation runs before the network check, so a bad address shows its error even
                // offline; nothing is sent unless both checks pass.
                if (isEmailValid()) {
                    if (checkNetworkStatus()) {
                        requestID_resetPassword = getServiceHelper().resetUserPasswordAction(mEmailEditText.getText().toString());
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        if (requestId == requestID_resetPassword) {
            // Only RESPONSE_SUCCESS produces UI here; other result codes for this request are
            // ignored.
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS: {

                    Toast.makeText(getMainActivity(), getResources().getString(R.string.fragment_password_recovery_toast_done), Toast.LENGTH_SHORT).show();
                    getMainActivity().popBackStack();
                }
                break;
            }
        }
    }

    public boolean isEmailValid() {
        boolean isValid = true;
        String EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        if (mEmailEditText.getText().toString().matches(EMAIL_REGEX)) {

            // Clears the message while keeping the error area enabled, so a valid address removes
            // any earlier error text.
            mEmailLayout.setErrorEnabled(true);
            mEmailLayout.setError(null);
        } else {

            mEmailLayout.setError(getResources().getString(R.string.validation_hint_email));
            mEmailLayout.setErrorEnabled(true);
            isValid = false;

        }

        return isValid;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * RestrictedApi is suppressed because setSupportBackgroundTintList is a restricted AppCompat
     * method.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void afterTextChanged(Editable s) {


        // Any character counts toward the length, so a field holding only spaces enables the
        // button, and isEmailValid then rejects it on click.
        if (mEmailEditText.length() > 0) {
            mBtnSend.setTextColor(getResources().getColor(R.color.choco_color2));
            mBtnSend.setSupportBackgroundTintList(getResources().getColorStateList(R.color.choco_color_main_red));
            mBtnSend.setEnabled(true);
        } else {
            mBtnSend.setTextColor(getResources().getColor(R.color.choco_color27));
            mBtnSend.setSupportBackgroundTintList(getResources().getColorStateList(R.color.choco_color20));
            mBtnSend.setEnabled(false);
        }
    }
}
