/*
 * Lets the user list, add, edit, delete and choose a default among their phone numbers, and verify
 * a number with a code. onCreateView sends a phone-list request, and onServiceCallback matches
 * each reply against the stored request ids. When the list request succeeds or hits a network
 * error, a CursorLoader reads the phones table, and onLoadFinished refills the list that the swipe
 * adapter shares with the fragment. Adding, editing and deleting go to the service helper first
 * and then update the content provider. In send-back mode, chosen by the newInstance argument, the
 * main button returns the selected phone to the activity as a result. Verification runs through
 * NumberApproveDialog, whose results come back through onActivityResult.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.transition.TransitionManager;
import androidx.loader.app.LoaderManager;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.PhoneItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.ConfirmDeleteDialog;
import kz.ixtario.chocofoodapp.dialog.NotifyDialog;
import kz.ixtario.chocofoodapp.dialog.NumberApproveDialog;
import kz.ixtario.chocofoodapp.interfaces.DialogConfirmClickListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the add buttons and the toolbar OK, as the loader callback for
 * the phones cursor, and as the confirm listener for deletion. Both dialogs it opens use this
 * fragment as their target.
 */
public class PhoneFragment extends AdvancedFragment implements View.OnClickListener,
        LoaderManager.LoaderCallbacks<Cursor>, DialogConfirmClickListener {

    /**
     * Read in onCreate. It is only stored when present and true, so mPhoneFlagSendBack stays false
     * otherwise.
     */
    private static final String ARG_PHONE_FLAG = "arg_phone_flag";

    /**
     * Key under which the chosen PhoneItem is put into the result intent when the main button
     * reads «Выбрать» in send-back mode.
     */
    public static final String EXTRA_PHONE = "kz.ixtario.chocofoodapp.fragments.extra_phone";
    /**
     * When true, the main button label becomes «Выбрать» for a checked phone, and pressing it sets
     * the activity result and goes back instead of only changing the default.
     */
    private boolean mPhoneFlagSendBack;

    /**
     * The phone currently treated as default. It is set by bindPhone for a checked row and by
     * setupDefault when a row becomes default. The main button sends it to the server and
     * provider, so it must be set before that button takes its default-change path.
     */
    private PhoneItem mPhoneItemSendBackOrCreateNew;

    private Button mButtonAddNewNumber;
    private ImageView mButtonAddFab;

    private TextView mTextViewOk;

    private RelativeLayout mRelativeLayoutMain;
    private RelativeLayout mRelativeLayoutAddPhone;

    private MaskedEditText mMaskedEditTextAddPhone;

    private RecyclerView mRecyclerView;
    private SwipePhoneAdapter mSwipePhoneAdapter;
    private ArrayList<PhoneItem> mPhoneItems;

    /**
     * Both ids stay -1 until a code request or a code-approval request is sent. onServiceCallback
     * compares incoming ids against them.
     */
    private int mRequestCode = -1;
    private int mSendCode = -1;

    /**
     * Ids of the last list, add, delete and update requests. onServiceCallback checks delete, add
     * and update as one else-if chain, so a reply acts on at most one of those three.
     */
    private int mRequestIdPhones = -1;
    private int mRequestIdAddPhone = -1;
    private int mRequestIdDeletePhone = -1;
    private int mRequestIdUpdatePhone = -1;

    /**
     * Set only after a successful add, and cleared by the next onLoadFinished. That load marks the
     * last loaded row as the default.
     */
    private boolean mPhoneResetFlag = false;
    /**
     * True while the main button shows «Сделать основным». In that state the button (outside
     * send-back mode) sends a default change instead of opening the add form.
     */
    private boolean mPhoneCheckedChanged = false;

    /**
     * Chooses what the toolbar OK sends. When true, set by a row's edit button, it sends an update
     * of mUpdatePhoneItem. When false, set whenever the add form opens, it sends the typed number
     * as a new phone.
     */
    private boolean mFlagUpdatePhoneItem = false;

    /**
     * Rebuilt on every text change of the row being edited. It keeps that row's server id and its
     * default and verified flags, with the new text.
     */
    private PhoneItem mUpdatePhoneItem;

    /**
     * Server id of the row whose delete button was pressed. onYesConfirmClick sends it, and it is
     * deleted locally when the reply succeeds.
     */
    private int mIdPhone;

    /**
     * Only the most recently shown progress dialog is kept here, because each showProgressDialog
     * call replaces the reference.
     */
    private ProgressDialog mTransparentProgressDialog;

    /**
     * Holds the last approve dialog created. The code-request callbacks drive its state, and it is
     * null until createNumberApproveDialog runs.
     */
    NumberApproveDialog mNumberDialog;

    public static PhoneFragment newInstance(final boolean phoneFlag) {
        final Bundle bundle = new Bundle();

        bundle.putBoolean(ARG_PHONE_FLAG, phoneFlag);

        PhoneFragment phoneFragment = new PhoneFragment();
        phoneFragment.setArguments(bundle);

        return phoneFragment;
    }

    private void showProgressDialog() {
        mTransparentProgressDialog = DialogUtils.showProgressDialog(getMainActivity());
    }

    /**
     * Can be called when no dialog was ever shown or it is already closed, so callbacks can call
     * it without tracking state.
     */
    private void dismissProgressDialog() {
        if (mTransparentProgressDialog != null && mTransparentProgressDialog.isShowing()) {
            mTransparentProgressDialog.dismiss();
        }
    }

    /**
     * Stores the id so that a success reply moves the approve dialog to code entry and a failure
     * dismisses it.
     */
    public void getVerificationCode(String phone) {
        mRequestCode = getServiceHelper().getVerificationCodeAction(phone);
    }

    /**
     * Stores the id so that a success reply marks the dialog as sent and reloads the phone list to
     * pick up the new verified state.
     */
    public void sendVerificationCode(String phone, String mCode) {
        mSendCode = getServiceHelper().approvePhoneNumber(phone, mCode);
    }

    /**
     * Focus is requested before showSoftInput so the keyboard attaches to this field.
     * SHOW_IMPLICIT shows it as an implicit request.
     */
    private void showKeyBoard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imgr = (InputMethodManager) getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Besides closing the keyboard, this resets the add field's mask, so every path that hides the
     * keyboard also restores the +7 format.
     */
    private void hideKeyBoard(EditText editText) {
        InputMethodManager mgr = (InputMethodManager) getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        mMaskedEditTextAddPhone.setMask("+7 (###) ###-##-##");
    }

    /**
     * Turns a row's phone field into an editor. It removes the row surface click listener so taps
     * no longer toggle the default, and makes the field focusable. Any earlier watcher is removed
     * before a new one is attached, so each holder has at most one edit watcher.
     */
    private void enableEditText(final SwipePhoneAdapter.SwipePhoneHolder viewHolder, int position, final PhoneItem phoneItem) {

        viewHolder.mSwipeLayout.getSurfaceView().setOnClickListener(null);

        viewHolder.mMaskedEditTextPhone.setFocusable(true);
        viewHolder.mMaskedEditTextPhone.setFocusableInTouchMode(true);

        showKeyBoard(viewHolder.mMaskedEditTextPhone);

        if (viewHolder.mEditWatcher != null) {
            viewHolder.mMaskedEditTextPhone.removeTextChangedListener(viewHolder.mEditWatcher);
        }

        // On each edit, mUpdatePhoneItem is rebuilt from the bound phoneItem plus the new text,
        // and the toolbar OK shows only for complete numbers. For example, "+7 (701) 234-56-78"
        // has 11 digits and shows OK, while "+7 (701) 234" has 7 digits and hides it.
        viewHolder.mEditWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mUpdatePhoneItem = new PhoneItem();
                mUpdatePhoneItem.setServer_ID(phoneItem.getServer_ID());
                mUpdatePhoneItem.setPhone(s.toString());
                mUpdatePhoneItem.setIsDefault(phoneItem.isDefault());
                mUpdatePhoneItem.setVerified(phoneItem.isVerified());

                // Counts digits only, so mask characters such as "+", "(", ")", spaces and "-" do
                // not count toward the 11-digit threshold.
                int count = 0;
                for (int i = 0, len = s.toString().length(); i < len; i++) {
                    if (Character.isDigit(s.charAt(i))) {
                        count++;
                    }
                }

                if (count >= 11) {
                    if (mTextViewOk.getVisibility() == View.GONE) {
                        mTextViewOk.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mTextViewOk.getVisibility() == View.VISIBLE) {
                        mTextViewOk.setVisibility(View.GONE);
                    }
                }

            }
        };
        viewHolder.mMaskedEditTextPhone.addTextChangedListener(viewHolder.mEditWatcher);
    }

    /**
     * Switches the main button into its make-default state. Setting mPhoneCheckedChanged is what
     * makes onClick send a default change. The delayed transition animates the label change inside
     * mRelativeLayoutAddPhone.
     */
    private void setApplyPhoneButtonBackgroundRed() {

        TransitionManager.beginDelayedTransition(mRelativeLayoutAddPhone);

        mPhoneCheckedChanged = true;

        mButtonAddNewNumber.setText("Сделать основным");

    }

    /**
     * Undoes setApplyPhoneButtonBackgroundRed. It clears mPhoneCheckedChanged, so the main button
     * goes back to opening the add form.
     */
    private void setApplyPhoneButtonBackgroundDefault() {

        TransitionManager.beginDelayedTransition(mRelativeLayoutAddPhone);

        mPhoneCheckedChanged = false;

        mButtonAddNewNumber.setText("Добавить новый номер");

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null && bundle.containsKey(ARG_PHONE_FLAG) && bundle.getBoolean(ARG_PHONE_FLAG)) {
            mPhoneFlagSendBack = bundle.getBoolean(ARG_PHONE_FLAG);
        }

    }

    /**
     * The list and adapter are built before the phone-list request is sent, so a reply always
     * finds an adapter to notify. rootView comes from the base class's onCreateView, which must
     * run first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mPhoneItems = new ArrayList<>();

        mRelativeLayoutMain = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutMain);
        mRelativeLayoutAddPhone = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutAddPhone);

        mMaskedEditTextAddPhone = (MaskedEditText) rootView.findViewById(R.id.input_phone);
        mMaskedEditTextAddPhone.setMask("+7 (###) ###-##-##");

        // Shows the toolbar OK for the add form once the typed number has at least 11 digits and
        // hides it below that, using the same count as the row edit watcher.
        mMaskedEditTextAddPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                int count = 0;
                for (int i = 0, len = s.toString().length(); i < len; i++) {
                    if (Character.isDigit(s.charAt(i))) {
                        count++;
                    }
                }

                if (count >= 11) {
                    if (mTextViewOk.getVisibility() == View.GONE) {
                        mTextViewOk.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mTextViewOk.getVisibility() == View.VISIBLE) {
                        mTextViewOk.setVisibility(View.GONE);
                    }
                }

            }
        });

        mButtonAddNewNumber = (Button) rootView.findViewById(R.id.buttonAddNewNumber);
        mButtonAddFab = (ImageView) rootView.findViewById(R.id.buttonAddFab);

        mButtonAddNewNumber.setOnClickListener(this);
        mButtonAddFab.setOnClickListener(this);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mSwipePhoneAdapter = new SwipePhoneAdapter(mPhoneItems);
        // Single mode lets only one row be swiped open at a time. It works with mItemManger.bind
        // in onBindViewHolder.
        mSwipePhoneAdapter.setMode(Attributes.Mode.Single);
        mRecyclerView.setAdapter(mSwipePhoneAdapter);

        // Only the request is sent here. The loader starts in onServiceCallback, so the list stays
        // empty until the reply arrives.
        mRequestIdPhones = getServiceHelper().getUserPhonesListAction();

        return rootView;
    }

    @Override
    public String getFragmentTag() {
        return PhoneFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_phone;
    }

    /**
     * mTextViewOk is taken from the activity's toolbar, not from this fragment's layout. The text
     * watchers and callbacks rely on it having been set here. The back icon finishes the whole
     * activity with a slide-out animation instead of popping this fragment.
     */
    @Override
    protected void customizeActionBar() {

        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        ImageView imageView = (ImageView) toolbar.findViewById(R.id.imageViewToolbar);
        TextView textViewToolbarTitle = (TextView) toolbar.findViewById(R.id.textViewToolbarTitle);

        mTextViewOk = (TextView) toolbar.findViewById(R.id.textViewOk);

        imageView.setImageDrawable(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));

        textViewToolbarTitle.setText(getResources().getString(R.string.profile_title_phone));

        mTextViewOk.setText("OK");

        mTextViewOk.setOnClickListener(this);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnKeyDown();
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.not_going, R.anim.frag_to_right);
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
        showToolbarShadow(false);
    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    /**
     * The phone is passed under the "phone" key. Target request code 991 routes the dialog's
     * result to onActivityResult, which then asks the server to send a code to that phone.
     */
    public void createNumberApproveDialog(String mPhoneNumber) {

        Bundle phoneBundle = new Bundle();
        phoneBundle.putString("phone", mPhoneNumber);

        mNumberDialog = new NumberApproveDialog();
        mNumberDialog.setTargetFragment(this, 991);

        mNumberDialog.setArguments(phoneBundle);

        DialogLauncher.show(getMainActivity(), mNumberDialog, NumberApproveDialog.class.getName());

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Opens the add form in add mode: clearing mFlagUpdatePhoneItem makes the toolbar OK
            // add a new phone instead of updating an edited one.
            case R.id.buttonAddFab: {

                mFlagUpdatePhoneItem = false;

                mButtonAddNewNumber.setVisibility(View.GONE);
                mButtonAddFab.setVisibility(View.GONE);
                mRelativeLayoutAddPhone.setVisibility(View.VISIBLE);
                showKeyBoard(mMaskedEditTextAddPhone);

            }
            break;

            // Four paths. In send-back mode, the label «Выбрать» returns the selected phone and
            // any other label opens the add form. Outside send-back mode, a pending default change
            // is sent to the server, and otherwise the add form opens.
            case R.id.buttonAddNewNumber: {

                if (mPhoneFlagSendBack) {
                    // The button label doubles as state. bindPhone, the row click and
                    // onLoadFinished set «Выбрать» when a phone is selected.
                    if (mButtonAddNewNumber.getText().toString().equals("Выбрать")) {
                        // Saves the selected phone as default on the server and in the provider,
                        // sets RESULT_OK with the phone under EXTRA_PHONE, then goes back so the
                        // caller receives the result.
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_PHONE, mPhoneItemSendBackOrCreateNew);
                        getServiceHelper().changeUserPhoneAction(mPhoneItemSendBackOrCreateNew);
                        MyContentProviderHelper.setPhoneDefault(mPhoneItemSendBackOrCreateNew.getLocal_ID());
                        getActivity().setResult(Activity.RESULT_OK, intent);

                        getMainActivity().onBackPressed();

                    } else {
                        mFlagUpdatePhoneItem = false;

                        mButtonAddNewNumber.setVisibility(View.GONE);
                        mRelativeLayoutAddPhone.setVisibility(View.VISIBLE);
                        showKeyBoard(mMaskedEditTextAddPhone);
                    }
                } else {
                    // A pending default change is pushed to the server and provider, and the label
                    // is reset. An unverified phone then opens the approve dialog right away, so
                    // the new default can be verified.
                    if (mPhoneCheckedChanged) {

                        getServiceHelper().changeUserPhoneAction(mPhoneItemSendBackOrCreateNew);
                        MyContentProviderHelper.setPhoneDefault(mPhoneItemSendBackOrCreateNew.getLocal_ID());

                        setApplyPhoneButtonBackgroundDefault();

                        if (!mPhoneItemSendBackOrCreateNew.isVerified()) {

                            createNumberApproveDialog(mPhoneItemSendBackOrCreateNew.getPhone());

                        }

                    } else {

                        mFlagUpdatePhoneItem = false;

                        mButtonAddNewNumber.setVisibility(View.GONE);
                        mRelativeLayoutAddPhone.setVisibility(View.VISIBLE);
                        showKeyBoard(mMaskedEditTextAddPhone);
                    }
                }
            }
            break;

            // The progress dialog opens before either request and is closed in the matching
            // callback. A new phone is sent as the masked text exactly as shown, mask characters
            // included.
            case R.id.textViewOk: {
                showProgressDialog();

                if (mFlagUpdatePhoneItem) {
                    mRequestIdUpdatePhone = getServiceHelper().changeUserPhoneAction(mUpdatePhoneItem);
                } else {
                    PhoneItem phoneItem = new PhoneItem();
                    phoneItem.setPhone(mMaskedEditTextAddPhone.getText().toString());
                    mRequestIdAddPhone = getServiceHelper().addUserPhoneAction(phoneItem);
                }

            }
            break;
        }

    }

    /**
     * Queries the whole phones table with no projection, selection or sort order. The loader id
     * and args are not used.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(
                getMainActivity(),
                MyContentProvider.PhonesContract.CONTENT_URI,
                null,
                null,
                null,
                null);
    }

    /**
     * Rebuilds mPhoneItems from the cursor, reading columns by name. If an add has just succeeded,
     * it also makes the last row the default and arms the main button.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        dismissProgressDialog();

        // An empty cursor clears mPhoneItems and shows the add button in its default state.
        if (data.getCount() > 0) {

            // Cleared before refilling so a reload replaces the rows instead of appending
            // duplicates.
            mPhoneItems.clear();

            if (data.moveToFirst()) {
                int idCol = data.getColumnIndex("_id");
                int idPhoneCol = data.getColumnIndex("phone_id");
                int phoneCol = data.getColumnIndex("phone");
                int isDefaultCol = data.getColumnIndex("is_default");
                int isVerifiedCol = data.getColumnIndex("is_verified");
                int statusCol = data.getColumnIndex("status");

                do {
                    int id = data.getInt(idCol);
                    int idPhone = data.getInt(idPhoneCol);
                    String phone = data.getString(phoneCol);
                    int isDefault = data.getInt(isDefaultCol);
                    int isVerified = data.getInt(isVerifiedCol);
                    int status = data.getInt(statusCol);

                    // The integer flags become booleans: is_default 1 gives true, and any other
                    // value, such as 0, gives false.
                    mPhoneItems.add(new PhoneItem(id, idPhone, phone, isDefault == 1 ? true : false, isVerified == 1 ? true : false, status));

                } while (data.moveToNext());
            }

            // Runs once after a successful add. The last row from the unsorted query is treated as
            // the newly added phone; the list cannot be empty here because the cursor has rows.
            if (mPhoneResetFlag) {
                // the newly added phone (last in the list) becomes the default one
                for (int i = 0; i < mPhoneItems.size(); i++) {
                    mPhoneItems.get(i).setIsDefault(false);
                }

                mPhoneItems.get(mPhoneItems.size() - 1).setIsDefault(true);

                mPhoneResetFlag = false;

                // Arms the main button for a default change. In send-back mode the label becomes
                // «Выбрать» so one press returns the new phone. Otherwise it becomes «Сделать
                // основным» so one press saves the default on the server.
                mPhoneCheckedChanged = true;

                if (mPhoneFlagSendBack) {
                    if (data.getCount() > 0) {
                        mButtonAddNewNumber.setText("Выбрать");
                    }
                } else {
                    setApplyPhoneButtonBackgroundRed();
                }

                mSwipePhoneAdapter.notifyDataSetChanged();
            } else {
                mSwipePhoneAdapter.notifyDataSetChanged();
            }
        } else {

            // When no phones remain, the list and adapter are cleared and the main button returns
            // to its add label, so the user can add a first number.
            mPhoneItems.clear();
            mSwipePhoneAdapter.notifyDataSetChanged();

            setApplyPhoneButtonBackgroundDefault();

            mButtonAddNewNumber.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing is released here. mPhoneItems keeps the last loaded rows.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Called by ConfirmDeleteDialog, which targets this fragment. It sends the server id stored by
     * the row's delete button as a string.
     */
    @Override
    public void onYesConfirmClick() {
        showProgressDialog();
        mRequestIdDeletePhone = getServiceHelper().removeUserPhonesAction(String.valueOf(mIdPhone));
    }

    /**
     * Forces the Snackbar message text to white by finding its snackbar_text view, whatever the
     * theme would set.
     */
    public void showSnak(String text) {

        Snackbar snack = Snackbar.make(rootView, text, Snackbar.LENGTH_LONG);
        View view = snack.getView();

        TextView text_v = (TextView) view.findViewById(R.id.snackbar_text);
        text_v.setTextColor(Color.WHITE);

        snack.show();

    }

    /**
     * When resultData carries an "error" string, it is parsed as JSON with a nested "error"
     * object. If that object has "phone", its message is shown in a Snackbar, for example
     * {"error":{"phone":"..."}}. The method returns the default text only when there is no error
     * string; otherwise it returns an empty string, and callers ignore the result.
     */
    public String parseError(Bundle resultData) {
        String error = "Неизвестная ошибка";

        if (resultData != null && resultData.getString("error") != null) {
            String errorText = resultData.getString("error");

            error = "";

            try {
                JSONObject mErrorJSON = new JSONObject(errorText).getJSONObject("error");
                if (mErrorJSON.has("phone")) {
                    showSnak(mErrorJSON.getString("phone"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            error = error.replace("\"", "");
        }

        return error;
    }

    /**
     * The two code-request checks and the phone-list check are independent ifs. Delete, add and
     * update form one else-if chain.
     */
    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {

        // A successful code request switches the approve dialog to code entry. A failed one closes
        // the dialog and reports the phone error.
        if (requestId == mRequestCode) {
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) { // Status OK
                if (mNumberDialog != null) {
                    mNumberDialog.enterCodeLayout();
                }
            }

            if (resultCode == MyServiceBaseCommand.RESPONSE_FAILURE) { // Ошибка запроса
                if (mNumberDialog != null) {
                    mNumberDialog.dismiss();
                }
                parseError(resultData);
            }
        }

        // A confirmed code updates the dialog, then shows progress and reloads the list so the
        // phone's verified status refreshes. onLoadFinished later closes the progress dialog.
        if (requestId == mSendCode) {
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) { // успешный код подтверждения

                if (mNumberDialog != null) {
                    mNumberDialog.successSended();
                }

                showProgressDialog();
                mRequestIdPhones = getServiceHelper().getUserPhonesListAction();
            }

            if (resultCode == MyServiceBaseCommand.RESPONSE_FAILURE) { // Ошибка запроса
                if (mNumberDialog != null) {
                    mNumberDialog.deniedSended();
                }

                parseError(resultData);
            }
        }

        // Success and network error both start the loader, so the rows already in the provider are
        // shown even when the request fails. Later calls with id 3 reuse the existing loader
        // instead of creating a new one.
        if (requestId == mRequestIdPhones) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS: {

                    getMainActivity().getSupportLoaderManager().initLoader(3, null, this);

                }
                break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR: {

                    getMainActivity().getSupportLoaderManager().initLoader(3, null, this);

                }
                break;
            }
        }

        if (requestId == mRequestIdDeletePhone) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS: {

                    if (resultData.getString("OK").equals("")) {
                        // Removes the local row by mIdPhone, resets the main button label, closes
                        // the progress dialog and redraws the rows.
                        MyContentProviderHelper.deletePhone(mIdPhone);
                        setApplyPhoneButtonBackgroundDefault();

                        dismissProgressDialog();

                        mSwipePhoneAdapter.notifyDataSetChanged();
                    }

                }
                break;

                // A network error closes the progress dialog. Only a "detail" equal to «Не
                // найдено.» opens a notice. Other messages and unparsable bodies only print a
                // stack trace.
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR: {
                    dismissProgressDialog();
                    String detail = resultData.getString("error");
                    if (detail != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(detail);
                            if (jsonObject.has("detail") && !jsonObject.isNull("detail")) {
                                String error = jsonObject.getString("detail");
                                if (error.equals("Не найдено.")) {
                                    NotifyDialog notifyDialog = NotifyDialog.newInstance(getString(R.string.message_notify_dialog_phone));
                                    DialogLauncher.show(getMainActivity(), notifyDialog, "NotifyDialog");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            }
        } else if (requestId == mRequestIdAddPhone) {

            // The add form closes and the keyboard hides before the result code is checked, so
            // this happens on success and failure alike.
            mRelativeLayoutAddPhone.setVisibility(View.GONE);
            mButtonAddNewNumber.setVisibility(View.VISIBLE);
            mButtonAddFab.setVisibility(View.VISIBLE);
            mTextViewOk.setVisibility(View.GONE);

            hideKeyBoard(mMaskedEditTextAddPhone);

            mSwipePhoneAdapter.notifyDataSetChanged();

            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS: {

                    // The added phone is written to the provider. mPhoneResetFlag makes the next
                    // onLoadFinished mark it as the default and arm the main button.
                    PhoneItem phoneItem = resultData.getParcelable("BUNDLE_USER_PHONE");

                    if (phoneItem != null) {
                        mPhoneResetFlag = true;
                        MyContentProviderHelper.addSinglePhoneFromServer(phoneItem);
                    }

                    dismissProgressDialog();

                }
                break;

                // Only the message «Такой номер уже существует» under "error" opens a notice. Any
                // other error text is dropped after the progress dialog closes.
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR: {
                    dismissProgressDialog();
                    String detail = resultData.getString("error");
                    if (detail != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(detail);
                            if (jsonObject.has("error") && !jsonObject.isNull("error")) {
                                String error = jsonObject.getString("error");
                                if (error.equals("Такой номер уже существует")) {
                                    NotifyDialog notifyDialog = NotifyDialog.newInstance(error);
                                    DialogLauncher.show(getMainActivity(), notifyDialog, "NotifyDialog");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            }
        } else if (requestId == mRequestIdUpdatePhone) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS: {

                    // When the update reply carries a string, a fresh list request is sent and the
                    // keyboard is hidden. The progress dialog closes in every case.
                    String update = resultData.getString("BUNDLE_USER_UPDATE_PHONE");

                    if (update != null) {
                        getServiceHelper().getUserPhonesListAction();
                        hideKeyBoard(mMaskedEditTextAddPhone);
                    }

                    dismissProgressDialog();

                    mSwipePhoneAdapter.notifyDataSetChanged();

                }
                break;
                // Any result other than success only closes the progress dialog.
                default: {
                    dismissProgressDialog();
                }
                break;
            }
        }

    }

    /**
     * Results from NumberApproveDialog. Code 991, set in createNumberApproveDialog, asks the
     * server to send a code to the "phone" extra. Code 992 sends the "phone" and "code" extras for
     * approval.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 991) {
            getVerificationCode(data.getStringExtra("phone"));
        }

        if (requestCode == 992) {
            sendVerificationCode(data.getStringExtra("phone"), data.getStringExtra("code"));
        }

    }

    /**
     * Called by the toolbar back icon just before the activity finishes. It has an empty body.
     */
    public void myOnKeyDown() {
    }

    /**
     * Shows phones as swipeable rows with edit and delete behind the swipe. It holds the same
     * ArrayList instance as the fragment, so onLoadFinished changes the rows in place and then
     * notifies. Row actions read and write the fragment's fields directly.
     */
    private class SwipePhoneAdapter extends RecyclerSwipeAdapter<SwipePhoneAdapter.SwipePhoneHolder> {

        private ArrayList<PhoneItem> mPhoneItems;
        /**
         * Adapter position of the row last toggled by setupDefault; -1 until a row is clicked.
         */
        private int mCurrentCheckedPosition = -1;

        public SwipePhoneAdapter(ArrayList<PhoneItem> phoneItems) {
            mPhoneItems = phoneItems;
        }

        @Override
        public SwipePhoneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_phone, parent, false);
            return new SwipePhoneHolder(root);
        }

        // Toggles the default flag of the clicked item and clears it on the previously checked one
        public void setupDefault(final SwipePhoneHolder viewHolder) {

            // Example: rows 0 and 1, with row 0 last toggled. Clicking row 1 clears row 0's flag,
            // sets row 1's flag to true, saves it as default in the provider and makes it
            // mPhoneItemSendBackOrCreateNew. Clicking row 1 again flips it to false and calls
            // removePhoneDefault. No notify call is made here, so radio buttons change only on the
            // next bind.
            if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {

                // The size check covers a list that shrank after a reload, when the old position
                // may point past its end.
                if (mCurrentCheckedPosition != -1 & viewHolder.getAdapterPosition() != mCurrentCheckedPosition) {
                    if (mCurrentCheckedPosition < mPhoneItems.size()) {
                        if (mPhoneItems.get(mCurrentCheckedPosition) != null) {
                            mPhoneItems.get(mCurrentCheckedPosition).setIsDefault(false);
                        }
                    }
                }

                mPhoneItems.get(viewHolder.getAdapterPosition()).setIsDefault(mPhoneItems.get(viewHolder.getAdapterPosition()).isDefault() ? false : true);
                mCurrentCheckedPosition = viewHolder.getAdapterPosition();

                if (mPhoneItems.get(mCurrentCheckedPosition).isDefault()) {
                    if (mPhoneItems.get(mCurrentCheckedPosition) != null) {
                        MyContentProviderHelper.setPhoneDefault(mPhoneItems.get(mCurrentCheckedPosition).getLocal_ID());
                        mPhoneItemSendBackOrCreateNew = mPhoneItems.get(mCurrentCheckedPosition);
                    }
                } else {
                    if (mPhoneItems.get(mCurrentCheckedPosition) != null) {
                        MyContentProviderHelper.removePhoneDefault(mPhoneItems.get(mCurrentCheckedPosition).getLocal_ID());
                    }
                }
            }
        }

        /**
         * Sets up the right-edge pull-out that reveals bottom_wrapper with the edit and delete
         * buttons. Listeners are recreated on every bind and capture this position and phoneItem.
         */
        @Override
        public void onBindViewHolder(final SwipePhoneHolder viewHolder, final int position) {

            final PhoneItem phoneItem = mPhoneItems.get(position);

            viewHolder.mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            viewHolder.mSwipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolder.mSwipeLayout.findViewById(R.id.bottom_wrapper));

            // Tapping the row or its phone field closes the swipe and toggles the default. In
            // send-back mode the choice depends on the radio button; otherwise it depends on the
            // item's default flag. Example outside send-back mode: tapping a non-default row shows
            // «Сделать основным» and makes that row default locally; pressing the main button then
            // saves it on the server.
            View.OnClickListener clickListener = new View.OnClickListener() {

                @SuppressLint("RestrictedApi")
                @Override
                public void onClick(View v) {

                    viewHolder.mSwipeLayout.close();

                    if (mPhoneFlagSendBack) {
                        if (viewHolder.mRadioButtonPhone.isChecked()) {
                            setApplyPhoneButtonBackgroundDefault();
                            mMaskedEditTextAddPhone.setMask("+7 (###) ###-##-##");

                            if (mRelativeLayoutAddPhone.getVisibility() == View.VISIBLE) {
                                hideKeyBoard(mMaskedEditTextAddPhone);
                            }

                        } else {
                            TransitionManager.beginDelayedTransition(mRelativeLayoutAddPhone);
                            mButtonAddNewNumber.setText("Выбрать");
                        }
                        setupDefault(viewHolder);
                    } else {
                        if (phoneItem.isDefault()) {
                            setApplyPhoneButtonBackgroundDefault();
                            mMaskedEditTextAddPhone.setMask("+7 (###) ###-##-##");

                            if (mRelativeLayoutAddPhone.getVisibility() == View.VISIBLE) {
                                hideKeyBoard(mMaskedEditTextAddPhone);
                            }
                        } else {
                            setApplyPhoneButtonBackgroundRed();
                        }

                        setupDefault(viewHolder);
                    }
                }
            };

            viewHolder.mRelativeLayout.setOnClickListener(clickListener);
            viewHolder.mMaskedEditTextPhone.setOnClickListener(clickListener);

            // Sets update mode so the toolbar OK sends mUpdatePhoneItem, which the row's new edit
            // watcher keeps current.
            viewHolder.mImageButtonEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFlagUpdatePhoneItem = true;
                    viewHolder.mSwipeLayout.close();
                    enableEditText(viewHolder, position, phoneItem);
                }
            });

            // Stores the row's server id for onYesConfirmClick. The dialog's target is looked up
            // by tag, which matches the value getFragmentTag returns.
            viewHolder.mImageButtonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.mSwipeLayout.close();

                    mIdPhone = mPhoneItems.get(position).getServer_ID();

                    ConfirmDeleteDialog confirmDeleteDialog = ConfirmDeleteDialog.newInstance(getString(R.string.message_confirm_dialog_phone));
                    confirmDeleteDialog.setTargetFragment(getActivity().getSupportFragmentManager()
                            .findFragmentByTag(PhoneFragment.class.getName()), 0);
                    DialogLauncher.show(getMainActivity(), confirmDeleteDialog, "ConfirmDeleteDialog");
                }
            });

            // Registers the row with the swipe item manager, so Single mode can close other open
            // rows when this one opens.
            mItemManger.bind(viewHolder.itemView, position);

            viewHolder.bindPhone(phoneItem);
        }

        @Override
        public int getItemCount() {
            return mPhoneItems.size();
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        /**
         * Holds the views of one phone row and the edit watcher that enableEditText may attach to
         * its field.
         */
        public class SwipePhoneHolder extends RecyclerView.ViewHolder {

            private SwipeLayout mSwipeLayout;

            private ImageButton mImageButtonEdit;
            private ImageButton mImageButtonDelete;

            private RadioButton mRadioButtonPhone;

            private MaskedEditText mMaskedEditTextPhone;
            private RelativeLayout mRelativeLayout;

            private AppCompatTextView mPhoneApproveStatus;

            private PhoneItem mPhoneItem;

            /**
             * At most one watcher is attached. bindPhone removes it on rebind, and enableEditText
             * replaces it.
             */
            private TextWatcher mEditWatcher;

            public SwipePhoneHolder(View itemView) {
                super(itemView);

                mSwipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);

                mImageButtonEdit = (ImageButton) itemView.findViewById(R.id.buttonEdit);
                mImageButtonDelete = (ImageButton) itemView.findViewById(R.id.buttonDelete);

                mRadioButtonPhone = (RadioButton) itemView.findViewById(R.id.radioButtonPhone);

                mMaskedEditTextPhone = (MaskedEditText) itemView.findViewById(R.id.input_phone);

                mRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutItem);

                mPhoneApproveStatus = (AppCompatTextView) itemView.findViewById(R.id.phone_approve_status);

            }

            /**
             * Shows the number without its first digit, which the field's mask supplies. For
             * example, "+7 (701) 234-56-78" becomes "77012345678" and then "7012345678". The phone
             * must contain at least one digit, or the substring call throws.
             */
            @SuppressLint("RestrictedApi")
            public void bindPhone(PhoneItem phoneItem) {

                mPhoneItem = phoneItem;

                // digits only, without the leading country code
                String number = mPhoneItem.getPhone().replaceAll("[\\D]", "");
                number = number.substring(1, number.length());

                TransitionManager.beginDelayedTransition(mRelativeLayoutAddPhone);

                // The old edit watcher is removed before setText. Otherwise rebinding would fire
                // it and overwrite mUpdatePhoneItem with this row's text.
                if (mEditWatcher != null) {
                    mMaskedEditTextPhone.removeTextChangedListener(mEditWatcher);
                    mEditWatcher = null;
                }

                mMaskedEditTextPhone.setText(number);
                // The server id is kept as the field's tag.
                mMaskedEditTextPhone.setTag(mPhoneItem.getServer_ID());

                mRadioButtonPhone.setChecked(mPhoneItem.isDefault());

                if (phoneItem.isVerified()) {
                    mPhoneApproveStatus.setText("Подвержден");
                    mPhoneApproveStatus.setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.color_rating_bar_activated));
                    mPhoneApproveStatus.setTextColor(getResources().getColor(R.color.color_rating_bar_activated));

                } else {
                    mPhoneApproveStatus.setText("Не подтвержден");
                    mPhoneApproveStatus.setTextColor(getResources().getColor(R.color.choco_color_main_red));
                    mPhoneApproveStatus.setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.choco_color_main_red));

                }

                // A checked row becomes mPhoneItemSendBackOrCreateNew and closes the add form. In
                // send-back mode it also sets the main button to «Выбрать», so the default phone
                // can be returned with one press.
                if (mRadioButtonPhone.isChecked() && mPhoneFlagSendBack) {
                    mButtonAddNewNumber.setText("Выбрать");
                    mPhoneItemSendBackOrCreateNew = mPhoneItem;
                    mMaskedEditTextPhone.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_rating_bar_activated));
                    mRelativeLayoutAddPhone.setVisibility(View.GONE);
                } else {
                    mMaskedEditTextPhone.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color11));
                }

                if (mRadioButtonPhone.isChecked() && !mPhoneFlagSendBack) {
                    mPhoneItemSendBackOrCreateNew = mPhoneItem;
                    mMaskedEditTextPhone.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_rating_bar_activated));
                    mRelativeLayoutAddPhone.setVisibility(View.GONE);
                } else {
                    mMaskedEditTextPhone.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color11));
                }

                // Every bind shows the main button again, including after the add or delete flows
                // have hidden it.
                mButtonAddNewNumber.setVisibility(View.VISIBLE);
            }
        }
    }
}
