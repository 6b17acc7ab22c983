/*
 * Screen for entering the flat, entrance and floor of a delivery address whose street, house and
 * coordinates already sit in SharedPrefsHelper. onCreateView fills the fields from an optional
 * AddressItem argument and asks the service helper for a static map image. onServiceCallback
 * routes each result to the request that started it. Typing in the flat field switches the save
 * button between its gray and red looks. Pressing save writes the fields back to preferences,
 * tells the target OrderingStepOneFragment to refresh and pops the screen.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.AddressItem;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.utils.DialogUtils;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

/**
 * The target fragment must be set before onCreate runs, because onCreate casts it to
 * OnCheckNewAddressListener and setupAddressItem casts it to OrderingStepOneFragment.
 */
public class AddAddressFragment extends AdvancedFragment implements View.OnClickListener, TextView.OnEditorActionListener {
    private static final String ARG_DATA = "arg_data";
    private static final int REQUEST_DATA = 0;
    /**
     * Each request id starts at -1 and is compared with callbackId in onServiceCallback, so each
     * response is handled only by the branch whose stored id matches.
     */
    private int mRequestIdSaveAddress = -1;
    private int mRequestIdChangeAddress = -1;
    private int mRequestIdRegisterAddress = -1;
    private int mRequestImage = -1;
    /**
     * Built in onCreate, then replaced by the dialog that showProgressDialog returns;
     * dismissProgressDialog closes whichever one is current.
     */
    private ProgressDialog mTransparentProgressDialog;
    private OnCheckNewAddressListener mOnCheckNewAddressListener;
    private AddressItem mAddressItem;
    private Resources mResources;
    private ProgressBar mProgressBar;
    private ImageView mMapImage;
    private Button mButtonSaveAddress;
    private MaterialEditText mMaterialEditTextFlat;
    private MaterialEditText mMaterialEditTextEntrance;
    private MaterialEditText mMaterialEditTextFloor;
    TextView mAddressTextField;

    /**
     * Registered only on the entrance field, so Next or Done there moves focus to the floor field
     * and returns true to consume the action; any other action returns false, leaving the default
     * handling in place.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            mMaterialEditTextFloor.requestFocus();
            result = true;
        }if (actionId == EditorInfo.IME_ACTION_DONE) {
            mMaterialEditTextFloor.requestFocus();
            result = true;
        }
        return result;
    }

    public interface OnCheckNewAddressListener {
        void onCheckNewAddress();
    }

    /**
     * The optional AddressItem travels as a Parcelable argument so it is restored with the
     * fragment; passing null still stores the key, and onCreateView then treats the screen as a
     * new address.
     */
    public static AddAddressFragment newInstance(AddressItem addressItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_DATA, addressItem);
        AddAddressFragment addAddressFragment = new AddAddressFragment();
        addAddressFragment.setArguments(bundle);
        return addAddressFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mResources = getResources();
        // The dialog window gets a transparent background so only the large spinner shows over the
        // screen.
        mTransparentProgressDialog = new ProgressDialog(getActivity(), R.style.MyTheme);
        mTransparentProgressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
        mTransparentProgressDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        // A target fragment of the wrong type is rethrown with a clearer message; a missing target
        // gives a null listener rather than an exception.
        try {
            mOnCheckNewAddressListener = ((AddAddressFragment.OnCheckNewAddressListener) getTargetFragment());
        } catch (ClassCastException exception) {
            throw new ClassCastException("Calling fragment must implement OnCheckNewAddressListener interface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_add_address, container, false);
        setupCustomToolbar();
        mMaterialEditTextFlat = (MaterialEditText) rootView.findViewById(R.id.editTextFlat);
        mMaterialEditTextEntrance = (MaterialEditText) rootView.findViewById(R.id.editTextEntrance);
        mMaterialEditTextFloor = (MaterialEditText) rootView.findViewById(R.id.editTextFloor);
        mAddressTextField = (TextView) rootView.findViewById(R.id.address_text_field);
        mMapImage = (ImageView) rootView.findViewById(R.id.map_image);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.address_loader);
        // The returned id is stored so onServiceCallback can pick out the map bitmap; the
        // ImageView is passed along and the loader stays visible until a successful response.
        mRequestImage=getServiceHelper().getStaticMapImage(SharedPrefsHelper.getAddressLat(),SharedPrefsHelper.getAddressLong(),"12","12",mMapImage);
        mButtonSaveAddress = (Button) rootView.findViewById(R.id.buttonSaveAddress);
        // The street and house always come from preferences, not from the argument item, for
        // example "Abay, 10".
        mAddressTextField.setText(SharedPrefsHelper.getAddressStreet() + ", " + SharedPrefsHelper.getAddressHouse());
        Bundle bundle = getArguments();
        // An existing item switches the screen into edit mode: each field it has is copied in and
        // drawn in black, and the button text changes to the save-changes string.
        if (bundle != null && bundle.containsKey(ARG_DATA)) {
            mAddressItem = bundle.getParcelable(ARG_DATA);
            if (mAddressItem != null) {
                if (mAddressItem.getFlat() != null) {
                    mMaterialEditTextFlat.setText(mAddressItem.getFlat());
                    mMaterialEditTextFlat.setHelperTextColor(Color.BLACK);
                    mMaterialEditTextFlat.setUnderlineColor(Color.BLACK);
                    mMaterialEditTextFlat.setTextColor(Color.BLACK);
                }
                if (mAddressItem.getEntrance() != null) {
                    mMaterialEditTextEntrance.setText(mAddressItem.getEntrance());
                    mMaterialEditTextEntrance.setHelperTextColor(Color.BLACK);
                    mMaterialEditTextEntrance.setUnderlineColor(Color.BLACK);
                    mMaterialEditTextEntrance.setTextColor(Color.BLACK);
                }
                if (mAddressItem.getFloor() != null) {
                    mMaterialEditTextFloor.setText(mAddressItem.getFloor());
                    mMaterialEditTextFloor.setHelperTextColor(Color.BLACK);
                    mMaterialEditTextFloor.setUnderlineColor(Color.BLACK);
                    mMaterialEditTextFloor.setTextColor(Color.BLACK);
                }
                mButtonSaveAddress.setText(getString(R.string.profile_text_button_save_change));
                // Sets the button state from the prefilled flat value; without an argument item
                // the button keeps its layout state until the flat text first changes.
                checkFieldsForEmptyValue();
            }
        }
        mMaterialEditTextEntrance.setOnEditorActionListener(this);
        // Only the flat field is watched, so the button state depends on the flat alone; entrance
        // and floor may stay empty.
        mMaterialEditTextFlat.addTextChangedListener(mTextWatcher);
        mButtonSaveAddress.setOnClickListener(this);
        return rootView;
    }

    /**
     * Disables the button and gives it the gray background and text colour;
     * checkFieldsForEmptyValue calls it when the flat is empty.
     */
    private void enabledButton() {
        if (getActivity() != null) {
            mButtonSaveAddress.setEnabled(false);
            mButtonSaveAddress.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_gray_two_button));
            mButtonSaveAddress.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color27));
        }
    }

    /**
     * Enables the button and gives it the red background; checkFieldsForEmptyValue calls it when
     * the flat has any text.
     */
    private void disabledButton() {
        if (getActivity() != null) {
            mButtonSaveAddress.setEnabled(true);
            mButtonSaveAddress.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_red_button));
            mButtonSaveAddress.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color2));
        }
    }

    /**
     * Compares with the empty string, so a flat of only spaces still counts as filled.
     */
    private void checkFieldsForEmptyValue() {
        if (mMaterialEditTextFlat.getText().toString().equals("")) {
            enabledButton();
        } else {
            disabledButton();
        }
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
            checkFieldsForEmptyValue();
        }
    };

    /**
     * Builds a new AddressItem from the preference fields and the form. It keeps the server id of
     * the edited item so the server can match the record, and copies entrance and floor only when
     * they are non-empty, leaving them unset otherwise. The default flag is set to false.
     */
    private AddressItem createAddressItem() {
        AddressItem addressItem = new AddressItem();
        if (mAddressItem != null) {
            addressItem.setServer_ID(mAddressItem.getServer_ID());
        }
        addressItem.setCity(SharedPrefsHelper.getAddressCity());
        addressItem.setHouse(SharedPrefsHelper.getAddressHouse());
        addressItem.setStreet(SharedPrefsHelper.getAddressStreet());
        addressItem.setFlat(mMaterialEditTextFlat.getText().toString());
        addressItem.setLat(mAddressItem.getLat());
        addressItem.setLon(mAddressItem.getLon());
        if (mMaterialEditTextEntrance.getText().toString().length() > 0) {
            addressItem.setEntrance(mMaterialEditTextEntrance.getText().toString());
        }
        if (mMaterialEditTextFloor.getText().toString().length() > 0) {
            addressItem.setFloor(mMaterialEditTextFloor.getText().toString());
        }
        if (mAddressItem != null) {
            addressItem.setDefault(false);
        } else {
            addressItem.setDefault(false);
        }
        return addressItem;
    }

    /**
     * Saves the three fields into preferences, marks the address as moderated, then has the target
     * fragment re-read its address field before the back press removes this screen. That refresh
     * has to come first so the previous screen already shows the new values.
     */
    public void setupAddressItem() {
        if (mMaterialEditTextFlat.getText() != null) {
            SharedPrefsHelper.saveAddressFlat(mMaterialEditTextFlat.getText().toString());
        }
        if (mMaterialEditTextEntrance.getText() != null) {
            SharedPrefsHelper.saveAddressEntrance(mMaterialEditTextEntrance.getText().toString());
        }
        if (mMaterialEditTextFloor.getText() != null) {
            SharedPrefsHelper.saveAddressFloor(mMaterialEditTextFloor.getText().toString());
        }
        SharedPrefsHelper.saveModerateAddress(true);
        ((OrderingStepOneFragment) getTargetFragment()).setupAddressField();
        getMainActivity().onBackPressed();
    }


    /**
     * Replaces the dialog from onCreate with a fresh one shown on the main activity.
     */
    private void showProgressDialog() {
        mTransparentProgressDialog = DialogUtils.showProgressDialog(getMainActivity());
    }

    /**
     * The isShowing check lets onServiceCallback call this for every callback, including when no
     * dialog is open.
     */
    private void dismissProgressDialog() {
        if (mTransparentProgressDialog.isShowing()) {
            mTransparentProgressDialog.dismiss();
        }
    }

    @Override
    public String getFragmentTag() {
        return AddAddressFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_add_address;
    }

    @Override
    protected void customizeActionBar() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        getMainActivity().setSupportActionBar(toolbar);
    }

    @Override
    public void setNewArgs(Bundle bundle) {
    }

    /**
     * Hides the shared action bar while this screen is visible because it draws its own toolbar;
     * onStop shows it again, so the two calls must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMainActivity().getSupportActionBar().hide();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMainActivity().getSupportActionBar().show();
    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(true);
    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    /**
     * Only the save button is wired to this listener, so the switch has a single case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonSaveAddress:
                setupAddressItem();
                break;
        }
    }

    /**
     * Styles the toolbar inside this fragment's own layout; its back arrow runs the same back
     * press that the save flow uses to leave the screen.
     */
    public void setupCustomToolbar() {
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar_address);
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color2));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color_main_red));
        toolbar.setTitle("Адрес доставки");
        toolbar.setNavigationIcon(kz.ixtario.chocofoodapp.utils.ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color9));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainActivity().onBackPressed();
            }
        });
    }

    /**
     * Returning false keeps a second copy of this screen off the back stack.
     */
    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_DATA) {
                data.getStringExtra("kz.ixtario.chocofoodapp.fragments.extra_data");
            }
        }
    }

    /**
     * The dialog is dismissed first, whatever the response, so no callback leaves the spinner up;
     * non-success results only do this.
     */
    @Override
    public void onServiceCallback(int callbackId, Intent intent, int resultCode, Bundle payload) {
          dismissProgressDialog();
        if (callbackId == mRequestImage) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // The "image" bytes are decoded into a bitmap, and the loader is hidden only
                    // on success, so a failed request leaves the spinner over the map.
                    Bitmap bmp = BitmapFactory.decodeByteArray(payload.getByteArray("image"), 0, payload.getByteArray("image").length);
                    mProgressBar.setVisibility(View.GONE);
                    mMapImage.setImageBitmap(bmp);
                    break;
            }
        }
        if (callbackId == mRequestIdRegisterAddress) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // A registered address is saved to preferences field by field, with the server
                    // id stored as a string, and is also saved to the content provider along with
                    // its city slug before the screen closes.
                    AddressItem savedAddressItem = payload.getParcelable("address");
                    SharedPrefsHelper.saveAddress(savedAddressItem);
                    SharedPrefsHelper.saveAddressFlat(savedAddressItem.getFlat());
                    SharedPrefsHelper.saveAddressFloor(savedAddressItem.getFloor());
                    SharedPrefsHelper.saveAddressEntrance(savedAddressItem.getEntrance());
                    SharedPrefsHelper.saveAddressServerID(Integer.toString(savedAddressItem.getServer_ID()));
                    MyContentProviderHelper.addSingleAddressFromServer(savedAddressItem);
                    MyContentProviderHelper.saveCitySlug(savedAddressItem.getCity());
                    getMainActivity().onBackPressed();
                    break;
            }
        }
        if (callbackId == mRequestIdSaveAddress) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // The screen closes only when the payload has an address; a missing one leaves
                    // the user here after the dialog is dismissed.
                    AddressItem addressItem = payload.getParcelable("BUNDLE_USER_ADDRESS");
                    if (addressItem != null) {
                        MyContentProviderHelper.addSingleAddressFromServer(addressItem);
                        getMainActivity().onBackPressed();
                    }
                    dismissProgressDialog();
                    break;
            }
        } else if (callbackId == this.mRequestIdChangeAddress) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    dismissProgressDialog();
                    getMainActivity().onBackPressed();
                    break;
            }
        }
    }
}
