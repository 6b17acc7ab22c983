/*
 * Edits the AddressItem passed in the arguments. Street and house are shown read-only, while flat,
 * entrance and floor can be edited, and a checkbox replaces those three with a private-house mark.
 * Saving checks the flat first, then city, house and coordinates. Only when every check passes is
 * an analytics event sent and the address written to SharedPrefsHelper with the city id and the
 * moderation flag, after which the screen goes back. Layout and toolbar come through the
 * AdvancedFragment hooks below.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.data.AddressItem;
import kz.ixtario.chocofoodapp.dialog.WarningAddressDialog;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

/**
 * Completes a found address with flat, entrance and floor (or marks it a private house) and
 * makes it the delivery address: it is stored with the city id, and the screen closes.
 */
public class AddAddressListBookFragment extends AdvancedFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Bundle keys shared by newInstance and onCreate; both must use these same constants.
     */
    private static final String ARG_ADDRESS = "arg_address";
    private static final String ARG_CITY_ID = "arg_city_id";
    private static final String ARG_CUSTOM_ADDRESS = "arg_custom_address";
    private static final String ARG_ADDRESS_TYPE = "arg_address_type";

    /**
     * Edited in place by onClick and then saved as the current address.
     */
    private AddressItem mAddress;
    /**
     * Stored as the user's city only after a successful save.
     */
    private int mCityId;
    private boolean mCustomAddress;
    private String mAddressType;
    private CheckBox mPrivateHouse;
    private EditText mFlat, mEntrance, mFloor;

    /**
     * The address type names where the address came from in the analytics event ("suggested").
     */
    public static AddAddressListBookFragment newInstance(AddressItem address, int cityId, boolean customAddress, String addressType) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ADDRESS, address);
        args.putInt(ARG_CITY_ID, cityId);
        args.putBoolean(ARG_CUSTOM_ADDRESS, customAddress);
        args.putString(ARG_ADDRESS_TYPE, addressType);
        AddAddressListBookFragment fragment = new AddAddressListBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments must be set, as newInstance does; a fragment created without them has a null
        // Bundle here.
        mAddress = args.getParcelable(ARG_ADDRESS);
        mCityId = args.getInt(ARG_CITY_ID);
        mCustomAddress = args.getBoolean(ARG_CUSTOM_ADDRESS);
        mAddressType = args.getString(ARG_ADDRESS_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mPrivateHouse = rootView.findViewById(R.id.private_house_checkbox);
        mFlat = rootView.findViewById(R.id.address_flat_value);
        mEntrance = rootView.findViewById(R.id.address_entrance_value);
        mFloor = rootView.findViewById(R.id.address_floor_value);
        ((TextView) rootView.findViewById(R.id.add_address_raw_text)).setText(mAddress.getStreet());
        ((TextView) rootView.findViewById(R.id.address_house_value)).setText(mAddress.getHouse());
        // The editable fields start with the address's own values, so an address that already has
        // a flat, entrance or floor shows them.
        mFlat.setText(mAddress.getFlat());
        mEntrance.setText(mAddress.getEntrance());
        mFloor.setText(mAddress.getFloor());
        // The comment button of this layout is hidden on this screen.
        rootView.findViewById(R.id.button_fragment_add_address_list_add_comment).setVisibility(View.GONE);
        mPrivateHouse.setOnCheckedChangeListener(this);
        rootView.findViewById(R.id.save_address_action_button).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked box hides the flat, entrance and floor rows. Their text stays in the fields,
        // but onClick ignores it while the box is checked.
        int visibility = isChecked ? View.GONE : View.VISIBLE;
        rootView.findViewById(R.id.add_address_flat_layout).setVisibility(visibility);
        rootView.findViewById(R.id.add_address_entrance_layout).setVisibility(visibility);
        rootView.findViewById(R.id.add_address_floor_layout).setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        // Only the save button leads to saving; clicks on any other id are ignored.
        if (view.getId() != R.id.save_address_action_button) {
            return;
        }
        if (mPrivateHouse.isChecked()) {
            // A private house stores this text as the flat and blanks entrance and floor, so it
            // passes without a flat number.
            mAddress.setFlat("Частный дом");
            mAddress.setEntrance("");
            mAddress.setFloor("");
        } else if (mFlat.getText().toString().isEmpty()) {
            // Only the flat is required, and entrance and floor may be left empty. When the flat
            // is empty, nothing is stored and mAddress is left as it was.
            showAlertMessage("Заполните все необходимые поля для добавления адреса");
            return;
        } else {
            mAddress.setFlat(mFlat.getText().toString());
            mAddress.setEntrance(mEntrance.getText().toString());
            mAddress.setFloor(mFloor.getText().toString());
        }
        // A zero latitude or longitude counts as missing, as in AddressListBookFragment.checkData.
        if (mAddress.getCity() == null || mAddress.getHouse() == null || mAddress.getLat() == 0 || mAddress.getLon() == 0) {
            // At this point mAddress already holds the new flat, entrance and floor, but nothing
            // has been stored. A later tap writes them again and repeats the checks.
            DialogLauncher.show(getMainActivity(), WarningAddressDialog.newInstance(getString(R.string.map_address_page_snackbar_raw_address_missed)), "WarningAddressDialog");
            return;
        }
        // The event goes out only after every check has passed, with the coordinates as decimal
        // strings.
        YandexMetricaHelper.sendAddressChooseEvent(mAddressType, Double.toString(mAddress.getLat()), Double.toString(mAddress.getLon()));
        SharedPrefsHelper.saveModerateAddress(mCustomAddress);
        // The old address is cleared before the new one is saved. The new one goes in with default
        // off and server id 0, and the saved server id is set to null, so no server id is kept for
        // it.
        SharedPrefsHelper.clearAddress();
        mAddress.setDefault(false);
        mAddress.setServer_ID(0);
        SharedPrefsHelper.saveAddress(mAddress);
        SharedPrefsHelper.saveAddressServerID(null);
        // The city id is saved last, and then the screen returns to the previous one.
        SharedPrefsHelper.setUserCity(mCityId);
        getMainActivity().onBackPressed();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_add_address_list_book;
    }

    @Override
    protected void customizeActionBar() {
        // The toolbar belongs to the host activity. This screen gives it its own title and a
        // tinted back arrow that acts as the back button.
        Toolbar toolbar = getMainActivity().findViewById(R.id.toolbar_view);
        toolbar.setTitle(getResources().getString(R.string.fragment_address_add_listbook_title));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
        getMainActivity().setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> getMainActivity().onBackPressed());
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
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public String getFragmentTag() {
        return AddAddressListBookFragment.class.getName();
    }

    @Override
    public void setNewArgs(Bundle args) {
    }
}
