/*
 * Shows the user's saved addresses in a list and lets the user pick one, delete one, or open the
 * add-address screen. On view creation the list is emptied and the service helper is asked for the
 * address list; when that request reports success or a network error, a CursorLoader reads the
 * addresses table from the content provider and rebuilds the list. In send-back mode only
 * addresses in the user's current city are kept. The address reported through onGetAddress is what
 * the apply button uses: in send-back mode it is returned to the calling activity as a result
 * extra, otherwise it is sent to the server. Deleting goes through a confirm dialog whose yes
 * callback sends a server request, and a successful reply removes the local row and reloads the
 * list.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.adapters.AddressBookAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.AddressItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.ConfirmDeleteDialog;
import kz.ixtario.chocofoodapp.dialog.NotifyDialog;
import kz.ixtario.chocofoodapp.dialog.WarningAddressDialog;
import kz.ixtario.chocofoodapp.interfaces.DialogConfirmClickListener;
import kz.ixtario.chocofoodapp.interfaces.IAddressClickListener;
import kz.ixtario.chocofoodapp.interfaces.OnGetAddressListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.DialogUtils;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Экран адреса.
 */

public class AddressFragment extends AdvancedFragment implements View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor>,
        DialogConfirmClickListener, OnGetAddressListener, AddAddressFragment.OnCheckNewAddressListener, IAddressClickListener {

    /**
     * Key of the Intent extra that carries the chosen AddressItem back to the calling activity in
     * send-back mode.
     */
    public static final String EXTRA_ADDRESS = "kz.ixtario.chocofoodapp.fragments.extra_address";
    /**
     * Bundle key under which newInstance stores the send-back flag for onCreate to read.
     */
    private static final String ARG_ADDRESS_FLAG = "arg_address_flag";
    private RecyclerView mRecyclerView;
    private TextView mTextApplyAddress;
    private Button mButtonAddNewAddress;
    /**
     * Address most recently reported through onGetAddress; the apply button returns or saves this
     * one, and it stays null until a report arrives.
     */
    private AddressItem addressItem;
    /**
     * Backing list handed to the adapter's constructor, so clearing or filling it here and then
     * notifying the adapter is how the visible rows change.
     */
    private ArrayList<AddressItem> addressItems;
    private AddressBookAdapter mSwipeAddressAdapter;
    private ProgressDialog mTransparentProgressDialog;
    /**
     * Request ids returned by the service helper; onServiceCallback compares each incoming id with
     * them to tell a delete reply from a list reply, and -1 means no delete has been requested
     * yet.
     */
    private int mRequestIdDeleteAddress = -1;
    private int mRequestAddressList;
    /**
     * Server id of the address chosen for deletion, set when the confirm dialog opens and used for
     * the local delete after a successful reply.
     */
    private int idAddress;
    /**
     * Index in addressItems of the row chosen for deletion; onYesConfirmClick reads the server id
     * at this index, so the list must not change between the tap and the confirmation.
     */
    private int mPositionAddress;
    /**
     * When true, only addresses in the user's city are listed and the apply button returns the
     * choice instead of saving it.
     */
    private boolean mAddressFlagSendBack = false;
    /**
     * Set by onCheckNewAddress and cleared by the next onLoadFinished that has rows.
     */
    private boolean mAddressReset = false;

    /**
     * The flag goes into the arguments bundle rather than a field, so onCreate can read it back
     * whenever the framework recreates the fragment from its arguments.
     */
    public static AddressFragment newInstance(boolean isSendBack) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_ADDRESS_FLAG, isSendBack);
        AddressFragment fragment = new AddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inserts the message into a formatted string resource and shows the result as a warning
     * dialog under a fixed tag.
     */
    public void showWarningAddressDialog(String message) {
        WarningAddressDialog dialog = WarningAddressDialog.newInstance(getString(R.string.text_warning_addres_dialog, message));
        DialogLauncher.show(getMainActivity(), dialog, "WarningAddressDialog");
    }

    /**
     * Вызов фрагмента добавления адреса.
     *
     * @param addressItem адрес
     */
    private void createFragment(AddressItem addressItem) {
        // A null item is passed for a brand-new address, as onClick does; the target fragment is
        // set to this instance so the add screen can reach it.
        AddAddressFragment addAddressFragment = AddAddressFragment.newInstance(addressItem);
        addAddressFragment.setTargetFragment(AddressFragment.this, 0);
        getMainActivity().displayFragment(addAddressFragment);
    }

    /**
     * Показ прогресс диалога.
     */
    private void showProgressDialog() {
        // The returned dialog is kept so that dismissProgressDialog closes this same instance.
        mTransparentProgressDialog = DialogUtils.showProgressDialog(getMainActivity());
    }

    /**
     * Скрытие прогресс диалога.
     */
    private void dismissProgressDialog() {
        // Needs showProgressDialog to have run first, because the field is only assigned there.
        if (mTransparentProgressDialog.isShowing()) {
            mTransparentProgressDialog.dismiss();
        }
    }

    /**
     * Shows the apply button with the accent background and the apply text; called after a new
     * address is added.
     */
    private void setApplyAddressButtonBackgroundRed() {
        mTextApplyAddress.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.choco_color3));
        mTextApplyAddress.setText(getString(R.string.fragment_restaurants_filters_btn_apply));
        mTextApplyAddress.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the apply button and clears its text; called after a successful delete.
     */
    private void setApplyAddressButtonBackgroundDefault() {
        mTextApplyAddress.setText("");
        mTextApplyAddress.setVisibility(View.GONE);
    }

    /**
     * Обработка нажатия на кнопку "Назад".
     */
    private void myOnKeyDown() {
    }

    /**
     * Обработка таба на кнопку "Да" при удалении адреса.
     */
    @Override
    public void onYesConfirmClick() {
        // The progress dialog stays up until onServiceCallback handles the delete reply.
        showProgressDialog();
        // The server id is read from the row at mPositionAddress, and the returned request id is
        // kept to match the reply.
        mRequestIdDeleteAddress = getServiceHelper()
                .removeUserAddressesAction(String.valueOf(addressItems.get(mPositionAddress).getServer_ID()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Only a true value is copied; a false or absent flag leaves the field at its default of
        // false.
        if (args != null && args.containsKey(ARG_ADDRESS_FLAG)) {
            if (args.getBoolean(ARG_ADDRESS_FLAG)) {
                mAddressFlagSendBack = args.getBoolean(ARG_ADDRESS_FLAG);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A fresh empty list is created for each new view, so the adapter built below starts from
        // the same empty instance.
        addressItems = new ArrayList<>();
        mButtonAddNewAddress = (Button) rootView.findViewById(R.id.buttonAddNewAddress);
        mButtonAddNewAddress.setOnClickListener(this);
        // The add button is hidden on this screen, although onClick still handles its id.
        mButtonAddNewAddress.setVisibility(View.GONE);
        mTextApplyAddress = (TextView) rootView.findViewById(R.id.buttonApplyAddress);
        mTextApplyAddress.setOnClickListener(this);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mSwipeAddressAdapter = new AddressBookAdapter(getContext(), addressItems, this);
        mRecyclerView.setAdapter(mSwipeAddressAdapter);
        // Only starts the network request; rows appear once the reply triggers the loader in
        // onServiceCallback.
        getAddresses();
        return rootView;
    }

    /**
     * The list and adapter are emptied before the request so rows from an earlier load are not
     * shown while it runs; the request id is stored for onServiceCallback.
     */
    public void getAddresses() {
        addressItems.clear();
        mRecyclerView.removeAllViews();
        mSwipeAddressAdapter.notifyDataSetChanged();
        mRequestAddressList = getServiceHelper().getUserAddressListAction();
    }

    @Override
    public String getFragmentTag() {
        // Tag under which onViewClicked and the adapter look this fragment up to set it as the
        // confirm dialog's target.
        return AddressFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_address;
    }

    @Override
    protected void customizeActionBar() {
        // The back arrow on the shared toolbar finishes the whole activity with a slide-out
        // animation instead of popping only this fragment.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar_view);
        toolbar.setTitle(getResources().getString(R.string.profile_title_address));
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color3));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnKeyDown();
                getActivity().finish();
                // overridePendingTransition is called right after finish so the exit animation
                // replaces the default one.
                getActivity().overridePendingTransition(R.anim.not_going, R.anim.frag_to_right);
            }
        });
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle extras) {

    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(false);
    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonAddNewAddress:
                createFragment(null);
                break;
            case R.id.buttonApplyAddress:
                // In send-back mode the address goes back as RESULT_OK with the EXTRA_ADDRESS
                // extra; otherwise a change request is sent and the screen closes without waiting
                // for the reply.
                if (mAddressFlagSendBack) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_ADDRESS, addressItem);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getMainActivity().onBackPressed();
                } else {
                    getServiceHelper().changeUserAddressAction(addressItem);
                    getMainActivity().onBackPressed();
                }
                break;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // No projection, selection or sort order is given, so every column and row of the
        // addresses table is loaded in the provider's default order.
        return new CursorLoader(getMainActivity(), MyContentProvider.AddressesContract.CONTENT_URI, null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // An empty cursor leaves the list untouched, so it stays as getAddresses left it.
        if (data.getCount() != 0) {
            // The city name is looked up from the saved city id and compared with each row's city
            // string.
            String city = MyContentProviderHelper.getCityNameById(SharedPrefsHelper.getUserCity());
            addressItems.clear();
            if (data.moveToFirst()) {
                // Column indexes are resolved once before the loop instead of once per row.
                int idPos = data.getColumnIndex("_id");
                int addressIdPos = data.getColumnIndex("address_id");
                int streetPos = data.getColumnIndex("street");
                int cityPos = data.getColumnIndex("city");
                int housePos = data.getColumnIndex("house");
                int flatPos = data.getColumnIndex("flat");
                int entrancePos = data.getColumnIndex("entrance");
                int floorPos = data.getColumnIndex("floor");
                int isDefaultPos = data.getColumnIndex("is_default");
                do {
                    int localIdForm = data.getInt(idPos);
                    int idFrom = data.getInt(addressIdPos);
                    String streetForm = data.getString(streetPos);
                    String cityForm = data.getString(cityPos);
                    String houseForm = data.getString(housePos);
                    String flatForm = data.getString(flatPos);
                    String entranceForm = data.getString(entrancePos);
                    String floorForm = data.getString(floorPos);
                    // is_default is stored as an int; only the value 1 becomes true, any other
                    // value false.
                    int isDefaultForm = data.getInt(isDefaultPos);
                    // With send-back on, a row whose city differs from the user's city is skipped;
                    // with it off, every row is added.
                    if (mAddressFlagSendBack) {
                        if (cityForm.equals(city)) {
                            addressItems.add(new AddressItem(idFrom, localIdForm, cityForm, streetForm,
                                    houseForm, flatForm, entranceForm, floorForm, null, isDefaultForm == 1 ? true : false, 0));
                        }
                    } else {
                        addressItems.add(new AddressItem(idFrom, localIdForm, cityForm, streetForm,
                                houseForm, flatForm, entranceForm, floorForm, null, isDefaultForm == 1 ? true : false, 0));
                    }
                } while (data.moveToNext());
                // After a new address is added, the default mark moves to the last row of the
                // filtered list. This assumes the new address comes last in cursor order; when no
                // row passed the city filter, no row is marked.
                if (mAddressReset) {
                    for (int i = 0; i < addressItems.size(); i++) {
                        addressItems.get(i).setDefault(false);
                    }
                    if (!addressItems.isEmpty()) {
                        addressItems.get(addressItems.size() - 1).setDefault(true);
                    }
                    // Cleared so later reloads keep the default flags stored in the cursor.
                    mAddressReset = false;
                    mSwipeAddressAdapter.notifyDataSetChanged();
                } else {
                    mSwipeAddressAdapter.notifyDataSetChanged();
                }
                mSwipeAddressAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onServiceCallback(int requestId, Intent intent, int status, Bundle resultData) {
        // On success, the local row is deleted and the list reloaded only when the OK entry is an
        // empty string; any other value leaves the state as it is.
        if (requestId == mRequestIdDeleteAddress) {
            switch (status) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    if (resultData.getString("OK").equals("")) {
                        // Deletes the stored row by the server id captured when the dialog opened,
                        // hides the apply button, then reloads from the server.
                        MyContentProviderHelper.deleteAddress(idAddress);
                        setApplyAddressButtonBackgroundDefault();
                        dismissProgressDialog();
                        getAddresses();
                    }
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    dismissProgressDialog();
                    // The error body is parsed as JSON; only a detail equal to the literal
                    // compared below shows the notify dialog, while other errors and unparsable
                    // bodies just dismiss the progress dialog.
                    String error = resultData.getString("error");
                    if (error != null) {
                        try {
                            JSONObject catchError = new JSONObject(error);
                            if (catchError.has("detail")) {
                                if (!catchError.isNull("detail")) {
                                    if (catchError.getString("detail").equals("Не найдено.")) {
                                        NotifyDialog dialog = NotifyDialog.newInstance(getString(R.string.message_notify_dialog_address));
                                        DialogLauncher.show(getMainActivity(), dialog, "NotifyDialog");
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
        // Checked independently of the delete branch above.
        if (requestId == mRequestAddressList) {
            switch (status) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // Loader id 7 on the activity's loader manager; initLoader reuses an existing
                    // loader with that id instead of creating a new one. Both success and network
                    // error load it, so the list shows locally stored addresses even when the
                    // request fails.
                    getMainActivity().getSupportLoaderManager().initLoader(7, null, this);
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    getMainActivity().getSupportLoaderManager().initLoader(7, null, this);
                    break;
            }
        }
    }

    @Override
    public void onGetAddress(AddressItem address) {
        // Keeps the reported address for the apply button.
        addressItem = address;
    }

    @Override
    public void onCheckNewAddress() {
        // Makes the next load move the default mark to the last row and shows the apply button.
        mAddressReset = true;
        setApplyAddressButtonBackgroundRed();
    }

    @Override
    public void onViewClicked(View v, AddressItem address, int position) {
        // The position is stored for every click, before the id check; only the delete button acts
        // on it.
        mPositionAddress = position;
        switch (v.getId()) {
            case R.id.addressButtonDelete:
                idAddress = address.getServer_ID();
                ConfirmDeleteDialog dialog = ConfirmDeleteDialog.newInstance(getString(R.string.message_confirm_dialog_address));
                // The confirm dialog's target is found by tag so its yes callback reaches
                // onYesConfirmClick on this fragment.
                dialog.setTargetFragment(getActivity().getSupportFragmentManager().findFragmentByTag(AddressFragment.class.getName()), 0);
                DialogLauncher.show(getMainActivity(), dialog, "ConfirmDeleteDialog");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs the same back handler as the toolbar's navigation click.
        myOnKeyDown();
    }

    /**
     * Наследуем адаптер от SwipeAdapter.
     */
    private class SwipeAddressAdapter extends RecyclerSwipeAdapter<SwipeAddressAdapter.SwipeAddressHolder> {

        private ArrayList<AddressItem> mAddressItems;
        private OnGetAddressListener mOnGetAddressListener;
        /**
         * Adapter position of the last tapped row, or -1 before any tap.
         */
        private int mCurrentCheckedPosition = -1;

        public class SwipeAddressHolder extends RecyclerView.ViewHolder {
            public SwipeLayout mSwipeLayout;
            public ImageButton mImageButtonDelete;
            private RadioButton mRadioButtonAddress;
            public TextView mTextViewAddress;
            private AddressItem mAddressItem;

            public SwipeAddressHolder(View itemView) {
                super(itemView);
                mSwipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
                mImageButtonDelete = (ImageButton) itemView.findViewById(R.id.buttonDelete);
                mRadioButtonAddress = (RadioButton) itemView.findViewById(R.id.radioButtonAddress);
                mTextViewAddress = (TextView) itemView.findViewById(R.id.textViewAddress);
                // The radio button is hidden and given zero width so it takes no space, but
                // bindAddress still sets its checked state.
                mRadioButtonAddress.setVisibility(View.GONE);
                mRadioButtonAddress.getLayoutParams().width = 0;
                mSwipeLayout.setLeftSwipeEnabled(true);
                mSwipeLayout.setSwipeEnabled(true);
            }

            public void bindAddress(AddressItem addressItem) {
                mAddressItem = addressItem;
                // Row text is built from street, house and flat only.
                mTextViewAddress.setText(mAddressItem.getFormAddress(mAddressItem.getStreet(), mAddressItem.getHouse(), mAddressItem.getFlat()));
                mTextViewAddress.setTag(mAddressItem.getServer_ID());
                mRadioButtonAddress.setChecked(mAddressItem.isDefault());
                // Binding a default row reports it to the listener, so the fragment learns the
                // default address just by that row being displayed; non-default rows get a
                // different text colour.
                if (addressItem.isDefault()) {
                    mOnGetAddressListener.onGetAddress(addressItem);
                } else {
                    mTextViewAddress.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color11));
                }
            }
        }

        public SwipeAddressAdapter(ArrayList<AddressItem> addressItems, OnGetAddressListener onGetAddressListener) {
            mAddressItems = addressItems;
            mOnGetAddressListener = onGetAddressListener;
        }

        @Override
        public SwipeAddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address, parent, false);
            return new SwipeAddressHolder(view);
        }

        @Override
        public void onBindViewHolder(final SwipeAddressHolder viewHolder, final int position) {
            // position is captured as final and used by the delete listener below, while the
            // row-tap listener asks getAdapterPosition at click time.
            final AddressItem addressItem = mAddressItems.get(position);
            viewHolder.bindAddress(addressItem);
            viewHolder.mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // Drag from right
            viewHolder.mSwipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolder.mSwipeLayout.findViewById(R.id.bottom_wrapper));
            viewHolder.mSwipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.mSwipeLayout.close();
                    // A different row tapped earlier is cleared first, so taps leave at most one
                    // row marked.
                    if (mCurrentCheckedPosition != -1 & viewHolder.getAdapterPosition() != mCurrentCheckedPosition) {
                        mAddressItems.get(mCurrentCheckedPosition).setDefault(false);
                    }
                    // Toggles the tapped row: tapping the row that is already default turns it off
                    // and removes the default flag in the provider.
                    mAddressItems.get(viewHolder.getAdapterPosition()).setDefault(!mAddressItems.get(viewHolder.getAdapterPosition()).isDefault());
                    mCurrentCheckedPosition = viewHolder.getAdapterPosition();
                    if (mAddressItems.get(mCurrentCheckedPosition).isDefault()) {
                        // The provider is updated by local id, and the new default is reported to
                        // the listener.
                        MyContentProviderHelper.setAddressDefault(mAddressItems.get(mCurrentCheckedPosition).getLocal_ID());
                        mOnGetAddressListener.onGetAddress(mAddressItems.get(mCurrentCheckedPosition));
                    } else {
                        MyContentProviderHelper.removeAddressDefault(mAddressItems.get(mCurrentCheckedPosition).getLocal_ID());
                    }
                    if (addressItem.isDefault()) {
                    }
                }
            });
            viewHolder.mImageButtonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.mSwipeLayout.close();
                    // Uses the position captured at bind time to pick the server id and row index
                    // for the confirm flow.
                    idAddress = mAddressItems.get(position).getServer_ID();
                    mPositionAddress = position;
                    ConfirmDeleteDialog dialog = ConfirmDeleteDialog.newInstance(getString(R.string.message_confirm_dialog_address));
                    dialog.setTargetFragment(getActivity().getSupportFragmentManager().findFragmentByTag(AddressFragment.class.getName()), 0);
                    DialogLauncher.show(getMainActivity(), dialog, "ConfirmDeleteDialog");
                }
            });
            // Registers the row with the swipe library's item manager, which tracks which swipe
            // layouts are open.
            mItemManger.bind(viewHolder.itemView, position);
        }

        @Override
        public int getItemCount() {
            return mAddressItems.size();
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Id of the SwipeLayout inside each row, which the item manager uses to find it.
            return R.id.swipe;
        }
    }
}
