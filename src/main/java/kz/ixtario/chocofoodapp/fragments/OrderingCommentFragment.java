/*
 * Lets the user type a comment for an order and hands it back to the ordering step that opened
 * this screen. onCreate keeps the arguments, and onCreateView prefills the field from them and
 * wires the text watcher, Done key, focus listener and submit button. The context stored in
 * onAttach is later used to open the keyboard. Each edit enables and colors the submit button by
 * whether the field is empty; submitting, by tap or Done, saves the comment to shared preferences,
 * passes it to the target fragment's onActivityResult and goes back.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

public class OrderingCommentFragment extends AdvancedFragment implements
        TextWatcher,
        View.OnClickListener,
        TextView.OnEditorActionListener {
    Toolbar toolbar;

    EditText mAttachCommentField;
    Button mAttachCommentAction;

    /**
     * Arguments bundle captured in onCreate; onCreateView reads the prefilled comment from its
     * "comment" key.
     */
    Bundle mData;

    /**
     * Context kept from onAttach so the posted keyboard runnable can reach the input method
     * service.
     */
    Context mContext;

    public OrderingCommentFragment() {
        // Required empty public constructor
    }

    public static OrderingCommentFragment newInstance() {
        OrderingCommentFragment fragment = new OrderingCommentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = getArguments();
    }

    @Override
    public String getFragmentTag() {
        return newInstance().getClass().getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_ordering_comment;
    }

    @Override
    protected void toolbarShadow() {

    }

    @Override
    protected void customizeActionBar() {
        // All toolbar views belong to the activity; the step counter, swipe icon and voucher field
        // are hidden so only the back arrow and centered title show.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        TextViewRobotoMedium mTitle = (TextViewRobotoMedium) toolbar.findViewById(R.id.textViewToolbarTitle);

        ImageView imageViewSwipe = (ImageView) toolbar.findViewById(R.id.imageViewSwipe);
        imageViewSwipe.setVisibility(View.GONE);

        TextViewRobotoMedium textViewStep = (TextViewRobotoMedium) toolbar.findViewById(R.id.textViewStep);
        textViewStep.setVisibility(View.GONE);

        LinearLayout voucherLayout = (LinearLayout) toolbar.findViewById(R.id.voucher_ordering_enter_layout);
        voucherLayout.setVisibility(View.GONE);

        ImageView imageViewBack = (ImageView) toolbar.findViewById(R.id.imageViewToolbar);
        mTitle.setText("Прикрепить комментарий");
        mTitle.setGravity(Gravity.CENTER);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow defers to the activity's back handling and does not call the
                // target's onActivityResult, so no comment is sent back.
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle args) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mAttachCommentField = (EditText) rootView.findViewById(R.id.attach_comment_field);
        mAttachCommentAction = (Button) rootView.findViewById(R.id.attach_comment_action);

        // Text is set before the watcher is attached, so the prefill does not run afterTextChanged
        // and the button keeps its layout state until the first edit.
        mAttachCommentField.setText(mData.getString("comment"));

        mAttachCommentField.addTextChangedListener(this);
        mAttachCommentField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mAttachCommentField.setRawInputType(InputType.TYPE_CLASS_TEXT);
        mAttachCommentField.setOnEditorActionListener(this);

        mAttachCommentAction.setOnClickListener(this);

        mAttachCommentField.setFocusable(true);
        mAttachCommentField.setFocusableInTouchMode(true);

        mAttachCommentField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The listener runs on every focus change; posting defers the showSoftInput call
                // to a later pass of the UI thread's message queue, after the current view work is
                // done.
                mAttachCommentField.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mAttachCommentField, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }
        });

        // Focus is requested only after the focus listener is in place, so a focus gain here goes
        // through it and opens the keyboard.
        mAttachCommentField.requestFocus();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // getResources needs the fragment attached; the check skips styling when a text change
        // arrives after detach.
        if (isAdded()) {
            // Any non-empty text, even a single space, enables the green button; clearing the
            // field disables it and turns it gray.
            if (editable.length() > 0) {
                mAttachCommentAction.setEnabled(true);
                mAttachCommentAction.setBackground(getResources().getDrawable(R.drawable.rounded_green_button));
            } else {
                mAttachCommentAction.setEnabled(false);
                mAttachCommentAction.setBackground(getResources().getDrawable(R.drawable.rounded_gray_two_button));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.attach_comment_action:
                Intent data = new Intent();
                data.putExtra("comment", mAttachCommentField.getText().toString());
                // The same text goes both into the result intent under "comment" and into shared
                // preferences. The cast below requires the target to be an
                // OrderingStepTwoFragment; another type throws ClassCastException and a missing
                // target a NullPointerException.
                SharedPrefsHelper.saveUnregisteredOrderComment(mAttachCommentField.getText().toString());
                // Hands the comment back to the ordering step as request 992, result 991
                ((OrderingStepTwoFragment) getTargetFragment()).onActivityResult(
                        992,
                        991, data);
                // Back navigation runs only after the result is delivered, so the ordering step
                // has the comment before it is shown again.
                getMainActivity().onBackPressed();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Done reuses the button's click path; returning true consumes the action so the
            // keyboard's default handling does not run.
            mAttachCommentAction.performClick();
            return true;
        }
        return false;
    }

    @Override
    protected void showSoftKeyboard(final Context context, final EditText editText) {
        super.showSoftKeyboard(context, editText);
    }

    @Override
    protected void hideSoftKeyboard(final Context context, final View... views) {
        super.hideSoftKeyboard(context, views);
    }
}
