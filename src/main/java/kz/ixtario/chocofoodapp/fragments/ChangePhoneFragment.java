/*
 * Walks the user through changing their phone number in two service round trips. Once the masked
 * phone field holds 11 digits, the receive-code button appears. Tapping it sends the digits-only
 * number to the service helper, and an "OK" result reveals a row of four one-digit code boxes.
 * Text watchers and a key listener move focus between the boxes as digits are typed or deleted,
 * and when all four boxes are filled the joined code is sent with the same number. A confirmed
 * code marks the number as checked and closes the screen; the two stored request ids tell the
 * callbacks apart.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.DialogUtils;

public class ChangePhoneFragment extends AdvancedFragment implements View.OnClickListener, View.OnKeyListener
{
    // VIEWS
    private EditText mEditTextSubCodeOne;
    private EditText mEditTextSubCodeTwo;
    private EditText mEditTextSubCodeThree;
    private EditText mEditTextSubCodeFour;
    private ImageButton mImageButtonSubmitAccessCode;
    private ImageButton mImageButtonPhoneCheck;
    private LinearLayout mLinearLayoutAccessCode;
    private MaskedEditText mMaskedEditTextPhone;
    private Button mButtonReceiveAccessCode;
    private ProgressDialog mTransparentProgressDialog;

    /**
     * Ids of the pending code-request and code-check calls. Each stays -1 until it is sent, so
     * onServiceCallback ignores results that match neither.
     */
    private int mRequestIdReceiveVerifyCode = -1;
    private int mRequestIdSendVerifyCode = -1;

    private boolean mShowedKeyboard = false;

    public static ChangePhoneFragment newInstance()
    {
        return new ChangePhoneFragment();
    }

    ///////////////////////////////////////////////////////
    //////            PRIVATE METHODS
    ///////////////////////////////////////////////////////

    private void showProgressDialog() {
        mTransparentProgressDialog = DialogUtils.showProgressDialog(getMainActivity());
    }

    private void dismissProgressDialog() {
        if(mTransparentProgressDialog.isShowing()){
            mTransparentProgressDialog.dismiss();
        }
    }

    /**
     * Keeps only the digits and drops the mask characters: "+7 (123) 456-78-90" becomes
     * "71234567890".
     */
    private String getPhoneNumber(String phoneNumber){
        return phoneNumber.replaceAll("[^0-9]", "");
    }

    /**
     * Shared by both buttons. It shows the progress dialog and asks for a code for the current
     * number, keeping the id for onServiceCallback.
     */
    private void getVerificationCode(){
        showProgressDialog();
        mRequestIdReceiveVerifyCode = getServiceHelper().getVerificationCodeAction(
                getPhoneNumber(mMaskedEditTextPhone.getText().toString()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The base call must run first because the lookups below read rootView, a base-class
        // field.
        super.onCreateView(inflater, container, savedInstanceState);

        // BIND THE VIEWS
        mLinearLayoutAccessCode = (LinearLayout) rootView.findViewById(R.id.linearLayoutAccessCode);
        mButtonReceiveAccessCode = (Button) rootView.findViewById(R.id.buttonReceiveAccessCode);
        mImageButtonSubmitAccessCode = (ImageButton) rootView.findViewById(R.id.buttonSubmitAccessCode);
        mImageButtonPhoneCheck = (ImageButton) rootView.findViewById(R.id.imageButtonPhoneCheck);
        mMaskedEditTextPhone = (MaskedEditText) rootView.findViewById(R.id.input_phone);
        mEditTextSubCodeOne = (EditText) rootView.findViewById(R.id.editTextSubCodeOne);
        mEditTextSubCodeTwo = (EditText) rootView.findViewById(R.id.editTextSubCodeTwo);
        mEditTextSubCodeThree = (EditText) rootView.findViewById(R.id.editTextSubCodeThree);
        mEditTextSubCodeFour = (EditText) rootView.findViewById(R.id.editTextSubCodeFour);

        // The phone watcher below counts digits in this masked text and waits for 11 of them.
        mMaskedEditTextPhone.setMask("+7 (###) ###-##-##");

        mButtonReceiveAccessCode.setOnClickListener(this);
        mImageButtonSubmitAccessCode.setOnClickListener(this);
        // The key listener handles Delete in boxes that are already empty, where no text change
        // fires for the watchers to act on.
        mEditTextSubCodeOne.setOnKeyListener(this);
        mEditTextSubCodeTwo.setOnKeyListener(this);
        mEditTextSubCodeThree.setOnKeyListener(this);
        mEditTextSubCodeFour.setOnKeyListener(this);

        mMaskedEditTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts digits rather than characters, since the mask adds spaces, brackets and
                // dashes to the text.
                int len = s.toString().length();
                int count = 0;

                for(int i = 0; i < len; i++)
                {
                    if(Character.isDigit(s.charAt(i))){
                        count++;
                    }
                }

                // show the button only once the full phone number is entered
                if(count >= 11)
                {
                    // Visibility only flips between GONE and VISIBLE. Any edit that drops below 11
                    // digits hides the button, and any edit that reaches 11 shows it again, even
                    // after a code request has hidden it.
                    if(mButtonReceiveAccessCode.getVisibility() == View.GONE)
                    {
                        mButtonReceiveAccessCode.setVisibility(View.VISIBLE);
                    }
                }else
                {
                    if(mButtonReceiveAccessCode.getVisibility() == View.VISIBLE){
                        mButtonReceiveAccessCode.setVisibility(View.GONE);
                    }
                }
            }
        });

        mEditTextSubCodeOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A digit in box one moves focus to box two.
                if(s.length() == 1){
                    mEditTextSubCodeTwo.requestFocus();
                }
            }
        });

        mEditTextSubCodeTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Boxes two and three move forward on a digit. When emptied, they step back only
                // if the next box is also empty, so clearing a middle box while later boxes still
                // hold digits keeps focus in place.
                if(s.length() == 1){
                    mEditTextSubCodeThree.requestFocus();
                }else if(s.length() == 0 && mEditTextSubCodeThree.getText().length() == 0){
                    mEditTextSubCodeOne.requestFocus();
                }
            }
        });

        mEditTextSubCodeThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() == 1){
                    mEditTextSubCodeFour.requestFocus();
                }else if(s.length() == 0 && mEditTextSubCodeFour.getText().length() == 0){
                    mEditTextSubCodeTwo.requestFocus();
                }
            }
        });

        mEditTextSubCodeFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the last box moves focus back to box three.
                if(s.length() == 0){
                    mEditTextSubCodeThree.requestFocus();
                }

                // all four digits entered: send the code
                if(mEditTextSubCodeOne.getText().length() != 0 && mEditTextSubCodeTwo.getText().length() != 0
                        && mEditTextSubCodeThree.getText().length() !=0 && mEditTextSubCodeFour.getText().length() != 0)
                {
                    // This runs after every change to box four, so each edit that leaves all four
                    // boxes filled sends another check request.
                    showProgressDialog();
                    // Boxes are joined in order, so the digits 1, 2, 3 and 4 in boxes one to four
                    // give the code "1234".
                    String code = mEditTextSubCodeOne.getText().toString()
                            + mEditTextSubCodeTwo.getText().toString()
                            + mEditTextSubCodeThree.getText().toString()
                            + mEditTextSubCodeFour.getText().toString();
                    // The phone number is re-read from the masked field and stripped again, so the
                    // request uses whatever the field holds at this moment.
                    mRequestIdSendVerifyCode = getServiceHelper().sendVerificationCodeAction(
                            getPhoneNumber(mMaskedEditTextPhone.getText().toString()), code);
                }
            }
        });

        return rootView;
    }

    @Override
    public String getFragmentTag() {
        return ChangePhoneFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_change_phone;
    }

    @Override
    protected void customizeActionBar()
    {
        // Restyles the activity's shared toolbar with this screen's title and a back icon tinted
        // to the title colour; tapping the icon runs the activity's back handling.
        androidx.appcompat.widget.Toolbar mToolbar = (androidx.appcompat.widget.Toolbar)
                getMainActivity().findViewById(R.id.toolbar_view);
        mToolbar.setTitle(getResources().getString(R.string.profile_title_change_user_phone));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.choco_color3));
        mToolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));

        mToolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(
                getMainActivity(), R.drawable.icon_back, R.color.choco_color2));

        getMainActivity().setSupportActionBar(mToolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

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
    protected boolean isDrawerDisabled() {
        return false;
    }

    @Override
    public void onClick(View v)
    {
        // Both buttons run the same request, so the submit button asks for a fresh code rather
        // than checking the typed one. The check is sent from box four's watcher.
        switch (v.getId())
        {
            case R.id.buttonReceiveAccessCode:
                getVerificationCode();
                break;

            case R.id.buttonSubmitAccessCode:
                getVerificationCode();
                break;
        }
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData)
    {
        // Only results for the two stored ids are handled. Any result code for them, success or
        // not, closes the progress dialog.
        if(requestId == mRequestIdReceiveVerifyCode)
        {
            switch (resultCode)
            {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // A success code alone is not enough: the result bundle must also carry "OK"
                    // under the key "OK" before the code boxes are shown.
                    String resultOK = resultData.getString("OK");
                    if(resultOK != null && resultOK.equals("OK"))
                    {
                        // Hiding the receive button and showing the boxes moves the user to the
                        // second step, with focus in box one ready for the first digit.
                        mButtonReceiveAccessCode.setVisibility(View.GONE);
                        mLinearLayoutAccessCode.setVisibility(View.VISIBLE);
                        mEditTextSubCodeOne.requestFocus();
                    }

                    dismissProgressDialog();
                    break;

                default:
                    dismissProgressDialog();
                    break;
            }
        }else if(requestId == mRequestIdSendVerifyCode)
        {
            switch (resultCode)
            {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:

                    String resultOK = resultData.getString("OK");
                    if(resultOK != null && resultOK.equals("OK"))
                    {
                        // On a confirmed code the box row is hidden, the check icon is shown and
                        // the phone text turns white, and then the screen closes through back
                        // handling.
                        mLinearLayoutAccessCode.setVisibility(View.GONE);
                        mImageButtonPhoneCheck.setVisibility(View.VISIBLE);
                        mMaskedEditTextPhone.setTextColor(Color.parseColor("#ffffff"));

                        getMainActivity().onBackPressed();
                    }

                    dismissProgressDialog();
                    break;

                default:
                    dismissProgressDialog();
                    break;
            }
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent)
    {
        // Only Delete is handled here. Returning false below lets normal key handling go on, so a
        // box that holds a digit still loses it, and its watcher then moves focus.
        if(keyCode == KeyEvent.KEYCODE_DEL)
        {
            switch (view.getId())
            {
                // Delete in an empty box moves focus to the previous box: four to three, three to
                // two, two to one. Box one keeps its focus.
                case R.id.editTextSubCodeFour:
                    if(mEditTextSubCodeFour.length() < 1){
                        mEditTextSubCodeThree.requestFocus();
                    }
                    break;

                case R.id.editTextSubCodeOne:
                    if(mEditTextSubCodeOne.length() < 1){
                        mEditTextSubCodeOne.requestFocus();
                    }
                    break;

                case R.id.editTextSubCodeThree:
                    if(mEditTextSubCodeThree.length() < 1){
                        mEditTextSubCodeTwo.requestFocus();
                    }
                    break;

                case R.id.editTextSubCodeTwo:
                    if(mEditTextSubCodeTwo.length() < 1){
                        mEditTextSubCodeOne.requestFocus();
                    }
                    break;
            }
        }
        return false;
    }
}
