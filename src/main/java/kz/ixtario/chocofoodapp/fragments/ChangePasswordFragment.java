/*
 * Shows a change-password form with old, new and repeated new password fields, and sends all three
 * to the service helper when the save button is tapped. One shared text watcher re-checks the
 * three lengths after every edit and switches the save button between its red, clickable look and
 * its grey, disabled look. The click stores the request id returned by the service, and
 * onServiceCallback matches results against that id. On success the screen closes; on a network
 * error a JSON error body is parsed into per-field messages. The progress dialog opened on click
 * is dismissed in both handled result branches.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.rengwuxian.materialedittext.MaterialEditText;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordFragment extends AdvancedFragment implements View.OnClickListener
{
    // VIEWS
    private MaterialEditText mMaterialEditTextNewPassword;
    private MaterialEditText mMaterialEditTextTryNewPassword;
    private MaterialEditText mMaterialEditTextOldPassword;
    private Button mButtonSavePassword;
    private ProgressDialog mTransparentProgressDialog;

    /**
     * Id of the pending change-password request. It stays -1 until the first click, so callbacks
     * for other requests fail the id check in onServiceCallback.
     */
    private int mRequestIdChangePassword = -1;


    public static ChangePasswordFragment newInstance()
    {
        return new ChangePasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The base call must run first because the lookups below read rootView, a base-class
        // field.
        super.onCreateView(inflater, container, savedInstanceState);

        // BIND THE VIEWS
        mMaterialEditTextNewPassword = (MaterialEditText) rootView.findViewById(R.id.editTextNewPassword);
        mMaterialEditTextTryNewPassword = (MaterialEditText) rootView.findViewById(R.id.editTextNewTryPassword);
        mMaterialEditTextOldPassword = (MaterialEditText) rootView.findViewById(R.id.editTextOldPassword);

        // All three fields share one watcher, so an edit in any of them re-evaluates the whole
        // form.
        mMaterialEditTextNewPassword.addTextChangedListener(mTextWatcher);
        mMaterialEditTextTryNewPassword.addTextChangedListener(mTextWatcher);
        mMaterialEditTextOldPassword.addTextChangedListener(mTextWatcher);

        mButtonSavePassword = (Button) rootView.findViewById(R.id.buttonSavePassword);

        mButtonSavePassword.setOnClickListener(this);

        return rootView;
    }

    @Override
    public String getFragmentTag() {
        return ChangePasswordFragment.class.getName();
    }

    @Override
    protected int onLayoutId()
    {
        return R.layout.fragment_change_password;
    }

    @Override
    protected void customizeActionBar()
    {
        // The toolbar belongs to the hosting activity, so this screen restyles it with its own
        // title, colours and a back icon tinted to the title colour.
        androidx.appcompat.widget.Toolbar mToolbar = (androidx.appcompat.widget.Toolbar)
                getMainActivity().findViewById(R.id.toolbar_view);
        mToolbar.setTitle(getResources().getString(R.string.profile_title_change_user_password));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.choco_color3));
        mToolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));

        mToolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(
                getMainActivity(), R.drawable.icon_back, R.color.choco_color2));

        getMainActivity().setSupportActionBar(mToolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The navigation icon uses the activity's back handling, the same path that a successful
        // save takes.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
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

    @Override
    public void setNewArgs(Bundle args) {

    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(true);
    }

    @Override
    protected boolean isDrawerDisabled()
    {
        return false;
    }

    /**
     * Shared by the three fields; only afterTextChanged acts, and it runs once the edit has been
     * applied to the text.
     */
    private TextWatcher mTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // disabledButton() makes the button clickable, enabledButton() greys it out
            if(isPasswordValid()){
                disabledButton();
            }else {
                enabledButton();
            }
        }
    };

    /**
     * True only when each field holds at least six characters (length > 5). For example, a
     * five-character old password keeps the button grey whatever the other two fields hold.
     */
    private boolean isPasswordValid()
    {
        return (mMaterialEditTextNewPassword.getText().toString().length() > 5) &&
                (mMaterialEditTextTryNewPassword.getText().toString().length() > 5) &&
                (mMaterialEditTextOldPassword.getText().toString().length() > 5);
    }

    private void showProgressDialog()
    {
        mTransparentProgressDialog = DialogUtils.showProgressDialog(getMainActivity());
    }

    /**
     * Expects showProgressDialog() to have assigned the dialog first.
     */
    private void dismissProgressDialog()
    {
        if(mTransparentProgressDialog.isShowing()){
            mTransparentProgressDialog.dismiss();
        }
    }

    private void enabledButton()
    {
        mButtonSavePassword.setEnabled(false);
        mButtonSavePassword.setBackgroundDrawable(ContextCompat
                .getDrawable(getActivity(), R.drawable.rounded_gray_two_button));
        mButtonSavePassword.setTextColor(ContextCompat
                .getColor(getActivity(), R.color.choco_color27));
    }

    private void disabledButton()
    {
        mButtonSavePassword.setEnabled(true);
        mButtonSavePassword.setBackgroundDrawable(ContextCompat
                .getDrawable(getActivity(), R.drawable.rounded_red_button));
        mButtonSavePassword.setTextColor(ContextCompat
                .getColor(getActivity(), R.color.choco_color2));
    }

    /**
     * Only the stored change-password request is handled, and each handled branch ends by
     * dismissing the progress dialog.
     */
    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData)
    {
        if(requestId == mRequestIdChangePassword)
        {
            switch (resultCode)
            {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // Success leaves the screen through the activity's back handling.
                    getMainActivity().onBackPressed();
                    dismissProgressDialog();
                    break;

                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    // The error body arrives as a JSON string under "error". A null or empty
                    // string skips parsing, and then only the dialog is dismissed.
                    String jsonError = resultData.getString("error");

                    if(jsonError != null)
                    {
                        try {
                            if(jsonError.length() > 0)
                            {
                                JSONObject jsonObject = new JSONObject(jsonError);
                                // Each key maps to an array of messages, and only the first is
                                // shown. An error body whose "password" array holds one message
                                // puts that message on both new-password fields, while
                                // "old_password" messages go to the old-password field only.
                                if(jsonObject.has("password") && !jsonObject.isNull("password")){
                                    mMaterialEditTextNewPassword.setError(jsonObject.getJSONArray("password").getString(0));
                                    mMaterialEditTextTryNewPassword.setError(jsonObject.getJSONArray("password").getString(0));
                                }
                                if(jsonObject.has("old_password") && !jsonObject.isNull("old_password")){
                                    mMaterialEditTextOldPassword.setError(jsonObject.getJSONArray("old_password").getString(0));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    dismissProgressDialog();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // The dialog stays up until onServiceCallback handles the result for this request.
        showProgressDialog();

        // The returned id is kept so onServiceCallback can tell this request's result from others.
        // A second tap replaces it, and the earlier request's result then no longer matches.
        mRequestIdChangePassword = getServiceHelper().changeUserPasswordAction(
                mMaterialEditTextNewPassword.getText().toString(),
                mMaterialEditTextTryNewPassword.getText().toString(),
                mMaterialEditTextOldPassword.getText().toString());
    }
}
