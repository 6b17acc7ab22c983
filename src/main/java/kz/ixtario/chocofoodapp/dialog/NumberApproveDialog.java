/*
 * Runs a bottom-anchored flow that confirms a phone number with a four-digit code, handing all
 * requests to the target fragment by calling its onActivityResult directly. Pressing the operation
 * button turns it into a progress indicator, sends request code 991 with the phone's digits and
 * shows the code-sent panel. enterCodeLayout, which is public and not called within this class,
 * shows four digit fields and starts a 30-second resend countdown. Text watchers move focus
 * between the fields, and once all four are non-empty they send request code 992 with the joined
 * code. The outcome comes back through successSended, which colours the digits and closes the
 * dialog after a second, or deniedSended, which marks them red and restores the button.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;
import kz.ixtario.chocofoodapp.helpers.AnimationHelper;
import kz.ixtario.chocofoodapp.service.MyServiceHelper;

public class NumberApproveDialog extends BaseDialog implements View.OnClickListener, View.OnKeyListener {

    /**
     * Set in onAttach and used only to build mMyServiceHelper from its Application in
     * onCreateView.
     */
    Activity mActivity;
    MyServiceHelper mMyServiceHelper;
    /**
     * Taken from the "phone" argument and shown as-is in the label. getPhoneNumber strips any
     * formatting before the number is sent.
     */
    String mPhoneNumber;

    LinearLayout mDialogLayout, mApproveBasicLayout, mCodeSendLayout, mEnterCodeLayout;

    RelativeLayout mTitleLayout;
    TextView mTitleText,mCancellButton, mNumberTextValue, mCodeSendText, mNumberApproveStatus, mNumberTimerText;
    EditText mNumber1, mNumber2, mNumber3, mNumber4;
    LinearLayout mNumberApproveEnterLayout;

    FrameLayout mOperationButton;
    TextView text;
    ProgressBar mProgressBar;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * Seconds shown by the resend countdown. setupTimer resets it to 30 before each countdown, so
     * the initial 120 is replaced before any tick displays it.
     */
    public int time = 120;

    /**
     * Gates sending a code from the operation button. No code in this class changes it from true.
     */
    Boolean mCodeSendFlag = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // If onAttach recorded no Activity, this is skipped and mMyServiceHelper stays null.
        if (null != mActivity) {
            mMyServiceHelper = new MyServiceHelper(mActivity.getApplication());
        }

        if (null != getArguments()) {
            // Without arguments mPhoneNumber stays null. The label then reads "null", and
            // getPhoneNumber throws a NullPointerException when a code is requested.
            mPhoneNumber = getArguments().getString("phone");
        }

        mDialogLayout = (LinearLayout) mRootView.findViewById(R.id.dialog_layout);
        mApproveBasicLayout = (LinearLayout) mRootView.findViewById(R.id.number_approve_info);
        mCodeSendLayout = (LinearLayout) mRootView.findViewById(R.id.layout_code_approve_text_value);
        mEnterCodeLayout = (LinearLayout) mRootView.findViewById(R.id.layout_approve_enter);
        mTitleLayout = (RelativeLayout) mRootView.findViewById(R.id.title_layout);

        mTitleText = (TextView) mRootView.findViewById(R.id.dialog_title);
        mCancellButton = (TextView) mRootView.findViewById(R.id.dialog_dismiss);

        mOperationButton = (FrameLayout) mRootView.findViewById(R.id.button_operation);
        text = (TextView) mRootView.findViewById(R.id.text);
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.progress_bar);

        mNumberTextValue = (TextView) mRootView.findViewById(R.id.number_value_text);
        mCodeSendText = (TextView) mRootView.findViewById(R.id.code_approve_text_value);

        mNumberApproveEnterLayout = (LinearLayout) mRootView.findViewById(R.id.number_approve_code_enter_layout);

        mNumber1 = (EditText) mRootView.findViewById(R.id.number_approve_code_1);
        mNumber2 = (EditText) mRootView.findViewById(R.id.number_approve_code_2);
        mNumber3 = (EditText) mRootView.findViewById(R.id.number_approve_code_3);
        mNumber4 = (EditText) mRootView.findViewById(R.id.number_approve_code_4);

        mNumberApproveStatus = (TextView) mRootView.findViewById(R.id.number_approve_code_status);

        mNumberTimerText = (TextView) mRootView.findViewById(R.id.number_approve_timer);

        // установка номера телефона
        mNumberTextValue.setText("Номер " + mPhoneNumber + " не подтвержден");

        // Set Listeners for the view
        mNumberApproveEnterLayout.setOnClickListener(this);

        mOperationButton.setOnClickListener(this);
        mCancellButton.setOnClickListener(this);

        // The key listeners catch DEL on a field that is already empty. A text watcher never sees
        // that key, because the text doesn't change.
        mNumber1.setOnKeyListener(this);
        mNumber2.setOnKeyListener(this);
        mNumber3.setOnKeyListener(this);
        mNumber4.setOnKeyListener(this);

        // Start state shows only the info panel. The code-sent panel appears through
        // sendingCodeMethod, and the entry panel through enterCodeLayout.
        mApproveBasicLayout.setVisibility(View.VISIBLE);
        mEnterCodeLayout.setVisibility(View.GONE);
        mCodeSendLayout.setVisibility(View.GONE);

        // The watchers fire on every text change, including the programmatic clears done by
        // setupDefault.
        setupTextChangeListeners();

        return mRootView;
    }

    public boolean isShowingDialog() {
        // Throws if the dialog has not been created yet, since getDialog() is then null.
        return getDialog().isShowing();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_number_approve;
    }

    @Override
    protected String getFragmentTag() {
        // The tag is the target fragment's class name, so getTargetFragment() must be non-null
        // whenever this is called.
        return getTargetFragment().getClass().getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Store access variables for window and its attributes
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();

            // Set new values to it
            params.dimAmount = (float) 0.5;

            // Dims what is behind to half strength and anchors the window to the bottom edge,
            // matching the rounded-top background set below.
            params.gravity = Gravity.BOTTOM;
            // Apply the newly created set of attributes
            window.setAttributes(params);
            // Change soft input mode
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_top_corners));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.button_operation:
                if (mCodeSendFlag) {
                    // The button morphs into a progress bar and its label fades out while the code
                    // is requested. setupApprove, setupFailed or the countdown's onFinish turn it
                    // back.
                    AnimationHelper.animationButtonMorph(mOperationButton, mProgressBar, getContext());
                    AnimationHelper.fadeOutTextAndShowProgressDialog(text, mProgressBar);
                    sendingCodeMethod();
                }
                break;
            case R.id.dialog_dismiss:
                dismiss();
                break;
            case R.id.number_approve_code_enter_layout:
                // Fields are checked from last to first, and each later requestFocus overrides the
                // earlier one, so focus ends on the first empty field. For example, with fields 2
                // and 4 empty, field 4 takes focus and then field 2 takes it. If all four are
                // filled, focus does not move.
                if (mNumber4.getText().toString().length() < 1) {
                    mNumber4.requestFocus();
                }
                if (mNumber3.getText().toString().length() < 1) {
                    mNumber3.requestFocus();
                }
                if (mNumber2.getText().toString().length() < 1) {
                    mNumber2.requestFocus();
                }
                if (mNumber1.getText().toString().length() < 1) {
                    mNumber1.requestFocus();
                }
                break;
            default:
                break;
        }
    }

    public void sendingCodeMethod() {
        // The request goes out first. The inputs are then cleared, and the code-sent panel
        // replaces the other two panels.
        getVerificationCode();

        setupEnterLayout();

        AnimationHelper.animationGone(mApproveBasicLayout);
        AnimationHelper.animationGone(mEnterCodeLayout);
        AnimationHelper.animationVisible(mCodeSendLayout);
    }

    public void setupEnterLayout() {
        mNumberApproveStatus.setText("");
        setupDefault();
    }

    public void setupDefault() {
        // Each setText("") fires that field's watcher. Clearing field 4 moves focus to field 3.
        // The all-four check cannot pass, because fields 1 to 3 were already cleared, so no code
        // is sent.
        mNumber1.setText("");
        // Resets the colour that setupApprove or setupFailed left on the digit.
        mNumber1.setTextColor(getResources().getColor(R.color.choco_color_black));
        mNumber2.setText("");
        mNumber2.setTextColor(getResources().getColor(R.color.choco_color_black));
        mNumber3.setText("");
        mNumber3.setTextColor(getResources().getColor(R.color.choco_color_black));
        mNumber4.setText("");
        mNumber4.setTextColor(getResources().getColor(R.color.choco_color_black));
    }


    public void setupApprove(TextView mNumber) {
        // getResources() throws once the fragment is detached, so nothing is touched unless the
        // fragment is added. This method is called once per digit, so the button restore runs four
        // times in a row.
        if (isAdded()) {
            AnimationHelper.revealButton(mOperationButton, mProgressBar);
            AnimationHelper.fadeInTextAndHideProgressDialog(text, mProgressBar);

            mNumber.setTextColor(getResources().getColor(R.color.color_rating_bar_activated));
        }
    }

    public void setupFailed(TextView mNumber) {
        // Mirrors setupApprove but is guarded by the base class's isAttach flag and uses the red
        // colour. Restoring the button lets the user ask for a new code.
        if (isAttach) {
            AnimationHelper.revealButton(mOperationButton, mProgressBar);
            AnimationHelper.fadeInTextAndHideProgressDialog(text, mProgressBar);

            mNumber.setTextColor(getResources().getColor(R.color.choco_color_main_red));
        }
    }

    public void setupTextChangeListeners() {
        mNumber1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A single character moves focus forward, so typing the code flows from field 1 to
                // field 4.
                if (s.length() == 1) {
                    mNumber2.requestFocus();
                }

            }
        });

        mNumber2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    mNumber3.requestFocus();
                }
                else if (s.length() == 0 && mNumber3.getText().length() == 0){
                    mNumber1.requestFocus();
                }

            }
        });

        mNumber3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    mNumber4.requestFocus();
                }
                else if (s.length() == 0 && mNumber4.getText().length() == 0){
                    mNumber2.requestFocus();
                }

            }
        });

        mNumber4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying field 4 steps back to field 3. The last field has no forward move.
                if (s.length() == 0) {
                    mNumber3.requestFocus();
                }
                // This check runs only in field 4's watcher. The code is sent when the last field
                // changes while all four are non-empty, and editing an earlier field afterwards
                // does not resend it. Lengths are only checked to be non-zero, so a field holding
                // more than one character lengthens the code.
                if (mNumber1.getText().length() != 0 && mNumber2.getText().length() != 0 && mNumber3.getText().length() != 0 && mNumber4.getText().length() != 0) {
                    String mCode = sumCode();
                    sendVerificationCode(mCode);
                }

            }
        });
    }

    public String sumCode() {
        // Joins the fields in order. For example, 1, 2, 3 and 4 give "1234".
        return mNumber1.getText().toString() + mNumber2.getText().toString() + mNumber3.getText().toString() + mNumber4.getText().toString();
    }

    public void setupTimer() {
        AnimationHelper.animationVisible(mNumberTimerText);
        // Each call starts a new 30-second countdown that ticks once per second. time is shown and
        // then decremented, so the label reads 30, then 29, and so on.
        time = 30;
        new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                mNumberTimerText.setText("Следующая отправка кода будет доступна через: " + checkDigit(time));
                time--;
            }

            // When the countdown ends, the label is hidden and the operation button comes back
            // with its text, letting the user request another code.
            public void onFinish() {
                AnimationHelper.animationGone(mNumberTimerText);

                AnimationHelper.revealButton(mOperationButton,mProgressBar);
                AnimationHelper.fadeInTextAndHideProgressDialog(text,mProgressBar);
                AnimationHelper.animationVisible(mOperationButton);
            }
        }.start();
    }

    public String checkDigit(int number) {
        // Pads single digits to two characters. For example, 9 gives "09" and 30 stays "30".
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    public void getVerificationCode() {
        Intent intent = new Intent();

        // Only the digits-only phone number is sent, with request code 991 and result code 1.
        intent.putExtra("phone",getPhoneNumber(mPhoneNumber));

        // With no target fragment nothing is requested, but sendingCodeMethod still switches the
        // panels.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(991, 1, intent);
        }
    }

    public void sendVerificationCode(String mCode) {
        Intent code = new Intent();

        code.putExtra("phone",getPhoneNumber(mPhoneNumber));
        // Request code 992 carries both the digits-only phone number and the joined code.
        code.putExtra("code",mCode);

        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(992, 1, code);
        }
    }

    public void enterCodeLayout() {
        // The operation button stays hidden while the code is being entered, until setupTimer's
        // onFinish shows it again.
        AnimationHelper.animationGone(mOperationButton);
        AnimationHelper.animationGone(mApproveBasicLayout);
        AnimationHelper.animationVisible(mEnterCodeLayout);
        AnimationHelper.animationGone(mCodeSendLayout);

        showKeyboard();
        // The keyboard is toggled before focusing field 1, and the resend countdown starts last.
        mNumber1.requestFocus();


        setupTimer();
    }

    public void showKeyboard() {
        if (null != getContext()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm ) {
                // toggleSoftInput flips the keyboard's current state: it shows a hidden keyboard
                // and hides a visible one. The flag only chooses how it is shown.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }
    }

    public void hideKeyboard() {
        if (null != getContext()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                // This is also a toggle, so it hides the keyboard only if it is currently shown.
                imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
            }
        }
    }

    public void successSended() {
        if (isAttach) {
            hideKeyboard();
            // The status text and all four digits take the same success colour, and each
            // setupApprove call restores the operation button.
            mNumberApproveStatus.setText("Код подтвержден");
            setupApprove(mNumber1);
            setupApprove(mNumber2);
            setupApprove(mNumber3);
            setupApprove(mNumber4);

            mNumberApproveStatus.setTextColor(getResources().getColor(R.color.color_rating_bar_activated));

            // Closes the dialog one second after the success state is shown.
            timer(1);
        }
    }

    public void timer(int seconds) {
        final Timer timer = new Timer();
        // java.util.Timer runs the task on its own background thread. Cancelling inside the task
        // ends that thread after this single run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Skipped when the fragment no longer holds a dialog.
                if (null != getDialog()) {
                    getDialog().dismiss();
                }
                timer.cancel();
            }
        }, seconds * 1000); // delay in milliseconds
    }

    public void deniedSended() {
        if (isAttach) {
            // The digits stay in place with red text, so the user can correct them. Field 4's
            // watcher resends when it is edited and all four fields are filled.
            mNumberApproveStatus.setText("Код не верен :(");

            setupFailed(mNumber1);
            setupFailed(mNumber2);
            setupFailed(mNumber3);
            setupFailed(mNumber4);

            mNumberApproveStatus.setTextColor(getResources().getColor(R.color.choco_color_main_red));
        }
    }

    private String getPhoneNumber(String phoneNumber) {
        // Keeps only digits. For example, "+1 (555) 010-2030" becomes "15550102030".
        return phoneNumber.replaceAll("[^0-9]", "");
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only DEL is handled, and false is returned in every case. The field therefore still
        // processes the key, so a non-empty field deletes its character normally.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            switch (v.getId()) {
                case R.id.number_approve_code_1:
                    // Field 1 has no previous field, so it keeps focus.
                    if (mNumber1.length() < 1) {
                        mNumber1.requestFocus();
                    }
                    break;
                case R.id.number_approve_code_2:
                    // DEL on an empty field moves focus back one field, so repeated DEL presses
                    // walk left through the code.
                    if (mNumber2.length() < 1) {
                        mNumber1.requestFocus();
                    }
                    break;
                case R.id.number_approve_code_3:
                    if (mNumber3.length() < 1) {
                        mNumber2.requestFocus();
                    }
                    break;
                case R.id.number_approve_code_4:
                    if (mNumber4.length() < 1) {
                        mNumber3.requestFocus();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
        return false;
    }
}
