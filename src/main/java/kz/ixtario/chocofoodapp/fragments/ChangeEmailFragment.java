/*
 * Lets the user change the account email after entering their password. The email passed to
 * newInstance pre-fills the field. A shared TextWatcher enables Save only when the email matches
 * the pattern and the password is longer than five characters. Save shows a blocking progress
 * dialog and sends the change request. A success body of "{}" triggers a profile reload, whose
 * email is handed to the target fragment's onActivityResult before the fragment pops itself. Two
 * request ids route the service callbacks between these steps.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeEmailFragment extends AdvancedFragment implements View.OnClickListener {
    private MaterialEditText mMaterialEditTextEmail;
    private MaterialEditText mMaterialEditTextPassword;
    private Button mButtonSave;

    /**
     * Argument key read back in onCreate, which uses the literal "arg_email" with the same value.
     */
    private final static String ARG_EMAIL = "arg_email";

    /**
     * Extra key under which sendDataBack puts the new email for the target fragment to read.
     */
    public static final String EXTRA_SAVE_EMAIL =
            "kz.ixtario.chocofoodapp.fragments.extra_save_email";

    private ProgressDialog mTransparentProgressDialog;
    private String mEmail;
    /**
     * Each request id stays -1 until its request is sent; onServiceCallback compares incoming ids
     * against both.
     */
    private int mRequestIdSaveEmail = -1;
    private int mRequestIdUserProfile = -1;

    public static ChangeEmailFragment newInstance(String email) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_EMAIL, email);
        ChangeEmailFragment changeEmailFragment = new ChangeEmailFragment();
        changeEmailFragment.setArguments(bundle);
        return changeEmailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // mEmail is set only when the argument is present and non-null, so onCreateView can skip
        // pre-filling.
        if ((bundle != null) && bundle.containsKey(ARG_EMAIL) && bundle.getString("arg_email")!=null) {
            mEmail = bundle.getString("arg_email");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mMaterialEditTextEmail = (MaterialEditText) rootView.findViewById(R.id.editTextEmail);
        mMaterialEditTextPassword = (MaterialEditText) rootView.findViewById(R.id.editTextPassword);
        mMaterialEditTextEmail.addTextChangedListener(mTextWatcher);
        mMaterialEditTextPassword.addTextChangedListener(mTextWatcher);
        mButtonSave = (Button) rootView.findViewById(R.id.buttonSaveEmail);
        mButtonSave.setOnClickListener(this);
        if(mEmail!=null){
            // The watcher is attached before this setText, so pre-filling runs validation at once.
            // With the password still empty, Save ends up disabled.
            mMaterialEditTextEmail.setText(mEmail);
        }
        return rootView;
    }

    private void showProgressDialog() {
        // The dialog is kept in a field so dismissProgressDialog can close it later; that method
        // needs showProgressDialog to have run first.
        mTransparentProgressDialog = DialogUtils.showProgressDialog(getMainActivity());
    }

    private void dismissProgressDialog() {
        if (mTransparentProgressDialog.isShowing()) {
            mTransparentProgressDialog.dismiss();
        }
    }

    private void enabledButton() {
        mButtonSave.setEnabled(true);
        // Enabling and disabling also swap the background and text colour, so the button's look
        // always follows its state.
        mButtonSave.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_red_button));
        mButtonSave.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color2));
    }

    private void disabledButton() {
        mButtonSave.setEnabled(false);
        mButtonSave.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_gray_two_button));
        mButtonSave.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color27));
    }

    private boolean isPasswordValid() {
        // Requires at least six characters: "abcde" (5) fails and "abcdef" (6) passes.
        return mMaterialEditTextPassword.getText().toString().length() > 5;
    }

    private boolean isEmailValid() {
        return mMaterialEditTextEmail.getText().toString().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Rechecked after each edit in either field, so both conditions must hold together for
            // Save to turn on.
            if (isEmailValid() && isPasswordValid()) {
                enabledButton();
            } else {
                disabledButton();
            }
        }
    };

    @Override
    public String getFragmentTag() {
        return ChangeEmailFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_change_email;
    }

    @Override
    protected void customizeActionBar() {
        final Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar_view);
        toolbar.setTitle(getResources().getString(R.string.profile_title_change_user_email));
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color3));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));

        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation goes through the activity's back handling, the same path used after a
                // successful save.
                getMainActivity().onBackPressed();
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
    protected void toolbarShadow() {
        showToolbarShadow(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonSaveEmail:
                showProgressDialog();
                // The service call takes the password first and the new email second; the returned
                // id routes the reply.
                mRequestIdSaveEmail = getServiceHelper().changeUserEmailAction(mMaterialEditTextPassword.getText().toString(), mMaterialEditTextEmail.getText().toString());
                break;
        }
    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    private void sendDataBack(int resultCode, String email) {
        // With no target fragment set, nothing is delivered and the fragment still pops on
        // success.
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SAVE_EMAIL, email);
            // The target's onActivityResult is called directly, with the request code the target
            // registered.
            getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, intent);
        }
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent,
                                  int resultCode, Bundle resultData) {

        if (requestId == mRequestIdSaveEmail) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // Only a body of exactly "{}" moves on to the profile reload; any other body
                    // just closes the dialog and leaves the form open.
                    if (resultData.getString("OK").equals("{}")) {
                        // The dialog is dismissed right after this call, while the profile request
                        // is still running.
                        mRequestIdUserProfile = getServiceHelper().getUserProfileAction();
                    }
                    dismissProgressDialog();
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    // The error payload is parsed as JSON, and the first password message is shown
                    // on the password field. For example, {"password":["Wrong password"]} puts
                    // "Wrong password" under that field. A parse failure is only logged.
                    String jsonError = resultData.getString("error");
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsonError);
                        if (jsonObject.has("password") && !jsonObject.isNull("password")) {
                            mMaterialEditTextPassword.setError(jsonObject.getJSONArray("password").getString(0));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dismissProgressDialog();
                    break;
                default:
                    break;
            }
        } else if (requestId == mRequestIdUserProfile) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // The reloaded profile arrives as a map, and its "email" entry is what goes
                    // back to the target fragment.
                    HashMap<String, String> params = (HashMap<String, String>) resultData.getSerializable("BUNDLE_USER_PROFILE");
                    if (params != null && !params.isEmpty()) {
                        String email = params.get("email");
                        // The result is delivered before popping, so the target already has the
                        // new email when it becomes visible again.
                        sendDataBack(Activity.RESULT_OK, email);
                        getMainActivity().onBackPressed();
                        dismissProgressDialog();
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    dismissProgressDialog();
                    break;
                default:
                    break;
            }
        }
    }
}
