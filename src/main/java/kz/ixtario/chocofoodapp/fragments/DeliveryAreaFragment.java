/*
 * Lets the user pick a delivery area for the restaurant in the cart and hands it back to the host
 * activity. onCreateView builds an empty list and starts a service request. onServiceCallback
 * fills that list and restores the checked row from the area saved earlier as JSON in shared
 * preferences. Row taps in the adapter's holder toggle the checked state, uncheck the previously
 * tapped row, record the picked item in mSquareSelectedItem and show or hide the apply button.
 * Pressing apply returns that item as an activity result, saves it back to preferences and
 * navigates back.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.SquareItem;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.DividerItemDecoration;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;
import kz.ixtario.chocofoodapp.views.LoadingView;

public class DeliveryAreaFragment extends AdvancedFragment implements View.OnClickListener {

    private LoadingView mLoadingView;
    private RecyclerView mRecyclerView;
    private DeliveryConditionAdapter mDeliveryConditionAdapter;
    private ArrayList<SquareItem> mSquareItems;
    /**
     * Item that the apply button returns and saves. A holder sets it whenever it binds a checked
     * row and on every row tap.
     */
    private SquareItem mSquareSelectedItem;

    /**
     * Id returned when the fetch is started; onServiceCallback ignores results for any other
     * request id.
     */
    private int mRequestIdDeliveryConditionsList;

    private TextView mTextViewApplyDeliveryArea;

    /**
     * Intent extra key under which the apply click puts the chosen SquareItem for the activity
     * result.
     */
    public static final String EXTRA_DELIVERY_AREA = "kz.ixtario.chocofoodapp.fragments.extra_delivery_area";

    /**
     * Stores the item as a Gson JSON string. getSharedSqureItem reads it back the same way, so
     * both depend on the same SquareItem field layout.
     */
    private void saveSharedSquareItem(SquareItem item) {
        Gson gson = new Gson();
        String json = gson.toJson(item);
        SharedPrefsHelper.saveDeliveryArea(json);
    }

    /**
     * Shows the apply button with the accent background and apply label; called from a row tap
     * when the tapped row ends up checked.
     */
    private void setApplyDeliveryAreaButtonBackgroundRed() {
        mTextViewApplyDeliveryArea.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.choco_color3));
        mTextViewApplyDeliveryArea.setText(getString(R.string.fragment_restaurants_filters_btn_apply));
        mTextViewApplyDeliveryArea.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the apply button and clears its text; called when the tapped row ends up unchecked.
     */
    private void setApplyDeliveryAreaBackgroundDefault() {
        mTextViewApplyDeliveryArea.setText("");
        mTextViewApplyDeliveryArea.setVisibility(View.GONE);
    }

    /**
     * Parses the saved area back from JSON. Gson returns null for a null string, and the callback
     * checks for null before comparing ids.
     */
    private SquareItem getSharedSqureItem() {
        Gson gson = new Gson();
        String json = SharedPrefsHelper.getDeliveryArea();
        return gson.fromJson(json, SquareItem.class);
    }

    public static DeliveryAreaFragment newInstance() {
        return new DeliveryAreaFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The same list object is handed to the adapter below, so items appended in
        // onServiceCallback appear once the adapter is notified.
        mSquareItems = new ArrayList<>();
        mTextViewApplyDeliveryArea = (TextView) rootView.findViewById(R.id.buttonApplyDeliveryArea);
        mTextViewApplyDeliveryArea.setOnClickListener(this);
        mLoadingView = (LoadingView) rootView.findViewById(R.id.loading_view);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mDeliveryConditionAdapter = new DeliveryConditionAdapter(mSquareItems);
        mRecyclerView.setAdapter(mDeliveryConditionAdapter);
        // Starts the fetch of delivery areas for the restaurant slug taken from the cart. The list
        // stays empty and the loading view stays up until a successful, non-empty reply arrives.
        mRequestIdDeliveryConditionsList = getServiceHelper().getRestSquareAction(MyContentProviderHelper.getRestSlugFromCart());
        return rootView;
    }

    @Override
    public String getFragmentTag() {
        return DeliveryAreaFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_delivery_area;
    }

    @Override
    protected void customizeActionBar() {
        // Restyles the activity's shared toolbar for this screen. Its navigation icon goes through
        // the activity's back handling, the same exit the apply click uses.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar_view);

        toolbar.setTitle(getResources().getString(R.string.text_header_delivery_area));
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color3));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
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
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        if (requestId == mRequestIdDeliveryConditionsList) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    ArrayList<SquareItem> squareItems = resultData.getParcelableArrayList("REST_SQUARE");
                    // A successful reply with a null or empty list, like any other result code,
                    // leaves the loading view showing and the list hidden.
                    if (squareItems != null && !squareItems.isEmpty()) {
                        for (int i = 0; i < squareItems.size(); i++) {
                            SquareItem squareItem = squareItems.get(i);
                            // Проверяем совпадение square айди из сохраненного талона
                            // с текущим и устанавливаем чекбоксы в соотвествии с ними
                            if (getSharedSqureItem() != null && squareItem.getID() == getSharedSqureItem().getID()) {
                                // Copies only the saved checked flag; everything else in the row
                                // comes from the server item.
                                squareItem.setCheckedState(getSharedSqureItem().isCheckedState());
                                if (squareItem.isCheckedState()) {
                                    // mSquareItems.size() is read before the add below, so it is
                                    // the index this item will take: with two items already added,
                                    // the restored row gets position 2.
                                    mDeliveryConditionAdapter.mCurrentCheckedPosition = mSquareItems.size();
                                }
                            }
                            mSquareItems.add(squareItem);
                        }
                        // Rebinding a checked row also sets mSquareSelectedItem, so a restored
                        // area becomes the selected item without a tap.
                        mDeliveryConditionAdapter.notifyDataSetChanged();
                        mLoadingView.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                    break;

                default:

                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Returns the selected item to the host activity, saves it so the next visit restores its
        // checked state, then leaves the screen.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DELIVERY_AREA, mSquareSelectedItem);
        getActivity().setResult(Activity.RESULT_OK, intent);
        saveSharedSquareItem(mSquareSelectedItem);
        getMainActivity().onBackPressed();
    }

    private class DeliveryConditionAdapter extends RecyclerView.Adapter<DeliveryConditionAdapter.DeliveryConditionHolder> {

        /**
         * Same list object as the fragment's mSquareItems, not a copy, so the fragment's appends
         * are seen here.
         */
        private ArrayList<SquareItem> mSquareItems;
        /**
         * Position of the last tapped row, or of the row restored from shared preferences. A value
         * of -1 means no row is known to be checked.
         */
        private int mCurrentCheckedPosition = -1;

        public DeliveryConditionAdapter(ArrayList<SquareItem> squareItems) {
            mSquareItems = squareItems;
        }

        @Override
        public DeliveryConditionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_delivery_condition, parent, false);
            return new DeliveryConditionHolder(root);
        }

        @Override
        public void onBindViewHolder(DeliveryConditionHolder holder, int position) {
            SquareItem squareItem = mSquareItems.get(position);
            // Clears a checked radio button left on a reused holder before bindDeliveryArea sets
            // it from the item's own state.
            if (holder.mRadioButtonDeliveryArea.isChecked()) {
                holder.mRadioButtonDeliveryArea.setChecked(false);
            }
            holder.bindDeliveryArea(squareItem);
        }

        @Override
        public int getItemCount() {
            return mSquareItems.size();
        }

        class DeliveryConditionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private RelativeLayout mRelativeLayoutDeliveryArea;
            private RadioButton mRadioButtonDeliveryArea;
            private TextView mTextViewDeliveryArea;
            private TextView mTextViewDeliveryPrice;
            private SquareItem mSquareItem;

            public DeliveryConditionHolder(View itemView) {
                super(itemView);
                mRelativeLayoutDeliveryArea = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutDeliveryArea);
                mRadioButtonDeliveryArea = (RadioButton) itemView.findViewById(R.id.radioButtonDeliveryArea);
                mTextViewDeliveryArea = (TextView) itemView.findViewById(R.id.textViewDeliveryArea);
                mTextViewDeliveryPrice = (TextView) itemView.findViewById(R.id.textViewDeliveryPrice);
                mRelativeLayoutDeliveryArea.setOnClickListener(this);
            }

            /**
             * The radio button mirrors isCheckedState, and the price shows the cost with a fixed
             * currency suffix. A checked row gets the accent price color and becomes the
             * fragment's selected item.
             */
            public void bindDeliveryArea(SquareItem squareItem) {
                mSquareItem = squareItem;
                mRadioButtonDeliveryArea.setChecked(mSquareItem.isCheckedState());
                mTextViewDeliveryArea.setText(mSquareItem.getText());
                mTextViewDeliveryPrice.setText(String.valueOf(mSquareItem.getCost()) + "тг");
                if (mRadioButtonDeliveryArea.isChecked()) {
                    mTextViewDeliveryPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color3));
                    mSquareSelectedItem = mSquareItem;
                } else {
                    mTextViewDeliveryPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color11));
                }
            }

            @Override
            public void onClick(View v) {
                // Trace with rows 0 to 3 and row 1 checked. Tapping row 3 unchecks row 1, flips
                // row 3 to checked and moves the position to 3. Tapping row 3 again skips the
                // uncheck because the positions match, flips row 3 back to unchecked and leaves
                // the position at 3.
                boolean isVisibleTextView = mCurrentCheckedPosition != -1;
                if (isVisibleTextView & getAdapterPosition() != mCurrentCheckedPosition) {
                    mSquareItems.get(mCurrentCheckedPosition).setCheckedState(false);
                }
                // Flips the tapped row's flag, so tapping an already checked row unchecks it.
                mSquareItems.get(getAdapterPosition()).setCheckedState(mSquareItems.get(getAdapterPosition()).isCheckedState() ? false : true);
                mCurrentCheckedPosition = getAdapterPosition();
                // Rebinds every row so that both the old and the new radio button and price color
                // update.
                notifyDataSetChanged();
                // Если выбран хоть один из square item-ов, то применяет кнопка делает видимой текст от которого пользователь видит ред фон, иначе false
                if (mSquareItem.isCheckedState()) {
                    // mSquareItem is the bound object just toggled above, so it holds the new
                    // state.
                    setApplyDeliveryAreaButtonBackgroundRed();
                } else {
                    setApplyDeliveryAreaBackgroundDefault();
                }
                // Recorded on every tap, whether the row ended up checked or not; the apply click
                // reads it.
                mSquareSelectedItem = mSquareItem;
            }
        }

    }
}
