/*
 * Shows the user's phone, email and first name, filling each field from the stored profile only
 * when that value is non-null, and sends each change down its own path. Phone and password edits
 * open their own fragments. Email opens ChangeEmailFragment with this fragment as its target, and
 * the new address comes back through onActivityResult. The name is edited in place: the change
 * link swaps to a save link, and saving shows a progress dialog and sends a rename request whose
 * id is kept in mRequestIdChangeName. onServiceCallback matches that id, writes the result back,
 * refreshes the profile and locks the field again.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.domain.models.UserProfile;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.helpers.SoftKeyboardHelper;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.DialogUtils;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class ChangeUserInfoFragment extends AdvancedFragment implements View.OnClickListener {
    private MaterialEditText mMaterialEditTextEmail;
    private MaterialEditText mMaterialEditTextPassword;
    private MaterialEditText mMaterialEditTextName;
    private MaterialEditText mMaterialEditTextPhone;
    private TextView mTextViewChangePhone;
    private TextView mTextViewChangeEmail;
    private TextView mTextViewChangeName;
    private TextView mTextViewSaveName;
    private TextView mTextViewChangePassword;
    /**
     * Request code given to ChangeEmailFragment through setTargetFragment; onActivityResult
     * switches on it to find the email result.
     */
    private static final int REQUEST_CODE_CHANGED_EMAIL = 0;
    private ProgressDialog mTransparentProgressDialog;

    /**
     * Id returned by changeUserNameAction, -1 until the first save; onServiceCallback ignores any
     * callback whose id differs.
     */
    private int mRequestIdChangeName = -1;

    public static ChangeUserInfoFragment newInstance() {
        return new ChangeUserInfoFragment();
    }

    public ChangeUserInfoFragment() {
    }

    @Override
    public String getFragmentTag() {
        return ChangeUserInfoFragment.class.getName();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mMaterialEditTextPhone = (MaterialEditText) rootView.findViewById(R.id.editTextPhone);
        mMaterialEditTextEmail = (MaterialEditText) rootView.findViewById(R.id.editTextEmail);
        mMaterialEditTextName = (MaterialEditText) rootView.findViewById(R.id.editTextName);
        mMaterialEditTextPassword = (MaterialEditText) rootView.findViewById(R.id.editTextPassword);

        UserProfile userProfile = SharedPrefsHelper.getUserProfile();

        // A stored phone takes priority, and the content-provider default is only used when the
        // profile has none; with neither, the field stays empty.
        if(userProfile.getPhone() != null){
            mMaterialEditTextPhone.setText(userProfile.getPhone());
        } else if(MyContentProviderHelper.getDefaultPhone() != null){
            mMaterialEditTextPhone.setText(MyContentProviderHelper.getDefaultPhone());
        }

        if(userProfile.getEmail() != null){
            mMaterialEditTextEmail.setText(userProfile.getEmail());
        }

        if(userProfile.getFirstname() != null){
            mMaterialEditTextName.setText(userProfile.getFirstname());
        }

        mTextViewChangePhone = (TextView) rootView.findViewById(R.id.textViewChangePhone);
        mTextViewChangeEmail = (TextView) rootView.findViewById(R.id.textViewChangeEmail);
        mTextViewChangeName = (TextView) rootView.findViewById(R.id.textViewChangeName);
        mTextViewSaveName = (TextView) rootView.findViewById(R.id.textViewSaveName);
        mTextViewChangePassword = (TextView) rootView.findViewById(R.id.textViewChangePassword);

        mTextViewChangePhone.setOnClickListener(this);
        mTextViewChangeEmail.setOnClickListener(this);
        mTextViewChangeName.setOnClickListener(this);
        mTextViewSaveName.setOnClickListener(this);
        mTextViewChangePassword.setOnClickListener(this);

        return rootView;
    }



    @Override protected int onLayoutId() {
        return R.layout.fragment_change_user_info;
    }

    @Override protected void customizeActionBar() {
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar_view);
        toolbar.setTitle(getResources().getString(R.string.profile_title_change_user_info));

        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color3));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back,
                R.color.choco_color2));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Hides the keyboard attached to the name field before finishing the host activity, then
        // replaces the exit animation with a slide to the right.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardHelper.hideSoftKeyboard(getMainActivity(), mMaterialEditTextName);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.not_going, R.anim.frag_to_right);
            }
        });
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override public void setNewArgs(Bundle args) {
    }

    @Override protected void toolbarShadow() {
        showToolbarShadow(true);
    }

    @Override protected boolean isDrawerDisabled() {
        return false;
    }

    /**
     * Keeps the dialog so dismissProgressDialog can close it; that method reads this field, so it
     * is only reached after a save has started.
     */
    private void showProgressDialog() {
        mTransparentProgressDialog = DialogUtils.showProgressDialog(getMainActivity());
    }

    private void dismissProgressDialog() {
        if (mTransparentProgressDialog.isShowing()) {
            mTransparentProgressDialog.dismiss();
        }
    }

    /**
     * Only swaps the change link for the save link and opens the keyboard on the name field; it
     * does not touch the field's focusable flags.
     */
    private void enabledEditTextName(){
        mTextViewChangeName.setVisibility(View.GONE);
        mTextViewSaveName.setVisibility(View.VISIBLE);

        SoftKeyboardHelper.showSoftKeyboard(getMainActivity(), mMaterialEditTextName);
    }

    /**
     * Reverses enabledEditTextName: restores the change link, makes the name field non-focusable
     * and non-clickable, clears its focus and hides the keyboard.
     */
    private void disableEditTextName(){
        mTextViewChangeName.setVisibility(View.VISIBLE);
        mTextViewSaveName.setVisibility(View.GONE);
        mMaterialEditTextName.setFocusable(false);
        mMaterialEditTextName.setFocusableInTouchMode(false);
        mMaterialEditTextName.setClickable(false);
        mMaterialEditTextName.clearFocus();

        SoftKeyboardHelper.hideSoftKeyboard(getMainActivity(), mMaterialEditTextName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.textViewChangePhone:
                getMainActivity().displayFragment(ChangePhoneFragment.newInstance());
                break;

            case R.id.textViewChangeEmail:
                // Passes the current email text so the email screen starts with it; the target
                // fragment lets that screen report back under REQUEST_CODE_CHANGED_EMAIL.
                ChangeEmailFragment changeEmailFragment = ChangeEmailFragment.newInstance(mMaterialEditTextEmail.getText().toString());
                changeEmailFragment.setTargetFragment(this, REQUEST_CODE_CHANGED_EMAIL);
                getMainActivity().displayFragment(changeEmailFragment);
                break;

            case R.id.textViewChangeName:
                enabledEditTextName();
                break;

            case R.id.textViewSaveName:
                // The dialog stays up until onServiceCallback receives success or a network error
                // for the request id stored here.
                showProgressDialog();
                mRequestIdChangeName = getServiceHelper().changeUserNameAction(mMaterialEditTextName.getText().toString());
                break;

            case R.id.textViewChangePassword:
                getMainActivity().displayFragment(ChangePasswordFragment.newInstance());
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancel, leaves the email field as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else {
            switch (requestCode) {
                case REQUEST_CODE_CHANGED_EMAIL:
                    // A missing extra yields null, and then the field keeps its old text.
                    String newEmail = data.getStringExtra("kz.ixtario.chocofoodapp.fragments.extra_save_email");

                    if(newEmail != null){
                        mMaterialEditTextEmail.setText("");
                        mMaterialEditTextEmail.setText(newEmail);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        // Only the latest rename request is handled here; callbacks for any other request pass
        // through untouched.
        if(requestId == mRequestIdChangeName){
            switch (resultCode){
                // success
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // The saved name comes from the response bundle under "first_name", and
                    // getUserProfileAction is started so the stored profile is refreshed too.
                    String newName = resultData.getString("first_name");

                    getServiceHelper().getUserProfileAction();

                    mMaterialEditTextName.setText("");
                    mMaterialEditTextName.setText(newName);

                    disableEditTextName();

                    dismissProgressDialog();
                    break;

                // error
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    // On a network error the field is locked and the dialog closed, but the typed
                    // text stays; any other result code hits default and leaves the dialog
                    // showing.
                    disableEditTextName();

                    dismissProgressDialog();
                    break;

                default:
                    break;
            }
        }
    }
}
