/*
 * Manages the user's saved bank cards. It loads the cards through the service helper and shows
 * either the list or an empty state. The user can delete a card after confirming, or add a new
 * one. When the host intent has the "order" action, the user can instead pick a card and return
 * its token to the calling activity. Requests go out through getServiceHelper, and their answers
 * come back in onServiceCallback, which matches them against the stored request ids. The action
 * button switches between adding and paying according to mPay. Selection events in onViewClicked
 * set mPay, and every reload in getCards resets it. Intent extras read in onCreate decide whether
 * the add-card screen opens immediately and which return key is forwarded to it.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.transition.TransitionManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.adapters.CreditCardAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.CreditCardItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.dialog.ConfirmDeleteDialog;
import kz.ixtario.chocofoodapp.dialog.WarningAddressDialog;
import kz.ixtario.chocofoodapp.interfaces.CardCheckListener;
import kz.ixtario.chocofoodapp.interfaces.DialogConfirmClickListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;

public class BankCardsFragment extends AdvancedFragment implements View.OnClickListener, CardCheckListener, SwipeRefreshLayout.OnRefreshListener, DialogConfirmClickListener{

    /**
     * Static, so the values are shared by every instance. They are filled from the host intent in
     * onCreate and forwarded to AddBankCardFragment in its arguments.
     */
    public static int add_card_return_key;
    public static int add_bonus_from_key;

    /**
     * When mPay is true, the action button returns the selected card instead of opening the
     * add-card screen. mFromOrder is set only when the host intent's action is "order".
     */
    boolean mPay = false;
    boolean mFromOrder =false;

    /**
     * Ids of the last card-list and delete requests, compared in onServiceCallback; -1 until a
     * request is sent.
     */
    public static int mRequestId_getBankCards = -1;
    public static int mRequestId_deleteCard = -1;
    /**
     * mCardPosition is the index of the last clicked card, with -1 meaning none. mCardDeleteId
     * holds the card id until the delete confirmation arrives.
     */
    int mCardPosition = -1;
    String mCardDeleteId = "0";

    ArrayList<CreditCardItem> mCredidCardItems;

    CreditCardAdapter mCardsAdapter;
    LinearLayoutManager mCardsManager;

    TextView mCloudLicense;
    RecyclerView mUserCardsList;
    RelativeLayout mPageLayout;

    Button mCardsAddAction;
    LinearLayout mCardsEmptyLayout;

    SwipeRefreshLayout mUserCardsSwiper;

    public static BankCardsFragment newInstance(){

        BankCardsFragment fragment = new BankCardsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both keys are reset before the extras are read because static values would otherwise
        // carry over from an earlier instance.
        add_bonus_from_key = 0;
        add_card_return_key = 0;

        if (getActivity() != null && getActivity().getIntent().hasExtra("ADD_CARD_RETURN_KEY"))
            add_card_return_key = getActivity().getIntent().getIntExtra("ADD_CARD_RETURN_KEY", 0);

        System.out.println("BONUS "+add_bonus_from_key);
        if (getActivity() != null && getActivity().getIntent().hasExtra("ADD_BONUS_FROM"))
        {
            System.out.println("HERE WE ARE BRN TO BE KINGS");
            add_bonus_from_key = getActivity().getIntent().getIntExtra("ADD_BONUS_FROM", 0);
        }
    }


    @Override
    public String getFragmentTag() {

        return BankCardsFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {

        return (R.layout.fragment_bank_cards);
    }

    @Override
    protected void customizeActionBar() {

        // Expects the host activity to contain a Toolbar with id toolbar_view.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        toolbar.setTitle(getResources().getString(R.string.fragment_bank_cards_page_title));
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color_main_red));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
        getMainActivity().setSupportActionBar(toolbar);

        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation finishes the whole activity and plays a slide-out animation
                // rather than popping this fragment.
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
    public void setNewArgs(Bundle newArgs) {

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view lookups below use rootView, so they must come after the base call returns.
        super.onCreateView(inflater, container, savedInstanceState);

        mPageLayout = (RelativeLayout) rootView.findViewById(R.id.page_layout);
        mUserCardsSwiper = (SwipeRefreshLayout) rootView.findViewById(R.id.user_cards_swipe);
        mUserCardsList = (RecyclerView) rootView.findViewById(R.id.fragment_user_cards_list);
        mCardsEmptyLayout = (LinearLayout) rootView.findViewById(R.id.fragment_user_cards_empty_list);
        mCardsAddAction = (Button) rootView.findViewById(R.id.fragment_user_cards_add_new);
        mCloudLicense = (TextView) rootView.findViewById(R.id.fragment_user_cards_cloud_license);

        mCredidCardItems = new ArrayList<>();
        mCardsAddAction.setOnClickListener(this);
        mCloudLicense.setOnClickListener(this);
        mUserCardsSwiper.setOnRefreshListener(this);

        // setupFromOrder must run before setupAdapter because the adapter is built with
        // mFromOrder. initFromAddBonus may open the add-card screen straight away.
        setupCloudLicense();
        setupFromOrder();
        initFromAddBonus();


        setupAdapter();

        getCards();

        return rootView;
    }

    /**
     * Clears the selection, pay mode, button label and list, shows the loading view, and then
     * requests the cards. The request id is kept so the callback can recognise the reply.
     */
    public void getCards(){
        mPay = false;
        mCardPosition = -1;
        mCardsAddAction.setText("Добавить карту");
        mCredidCardItems.clear();
        mUserCardsList.removeAllViews();
        mCardsAdapter.notifyDataSetChanged();
        mUserCardsSwiper.setRefreshing(false);
        loadingView.setVisibility(View.VISIBLE);

        mRequestId_getBankCards = getServiceHelper().getUserBankCards();
    }

    /**
     * Builds a fresh adapter around whatever list mCredidCardItems currently points to. It is
     * called again after a load because the callback replaces the list object, and an old adapter
     * would keep showing the previous list.
     */
    public void setupAdapter(){
        mCardsAdapter = new CreditCardAdapter(getContext(), mCredidCardItems, this, mFromOrder);
        mCardsManager = new LinearLayoutManager(getContext());

        mUserCardsList.setAdapter(mCardsAdapter);
        mUserCardsList.setLayoutManager(mCardsManager);
        mUserCardsList.setHasFixedSize(true);
    }

    public void setupFromOrder(){
        // Guards against a missing activity or an intent without an action before comparing the
        // action with "order".
        if (getActivity() != null && getActivity().getIntent().getAction() != null && getActivity().getIntent().getAction().equals("order")) {
            mFromOrder = true;
        }
    }
    public void initFromAddBonus(){
        // A key value of 1 opens the add-card screen immediately and forwards the key in its
        // arguments.
        if (add_bonus_from_key == 1) {
            System.out.println("INITIALIZE");
            AddBankCardFragment addBankCardFragment =new AddBankCardFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("ADD_BONUS_FROM", add_bonus_from_key);
            addBankCardFragment.setArguments(bundle);
            getMainActivity().displayFragment(addBankCardFragment);
        }
    }

    public void setupCloudLicense(){
        // The leading space separates the appended link text from the text already in the view;
        // the spans cover its whole length.
        SpannableString content = new SpannableString(" Cloud Payments");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.choco_color_link_blue)), 0,content.length(),0);
        mCloudLicense.append(content);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_user_cards_add_new:{
                // In pay mode, the selected card's token is returned to the caller with RESULT_OK
                // and the activity closes. The size check keeps the index inside the current list.
                if (mPay) {
                    if (mCardPosition < mCredidCardItems.size()) {
                        Intent result = new Intent();
                        result.putExtra("token", mCredidCardItems.get(mCardPosition).getToken());
                        getActivity().setResult(Activity.RESULT_OK, result);
                        getActivity().finish();
                    }
                }
                else {
                    // Outside pay mode, the add-card screen opens and receives the return key read
                    // from the intent.
                    AddBankCardFragment addBankCardFragment =new AddBankCardFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("ADD_CARD_RETURN_KEY", add_card_return_key);
                    addBankCardFragment.setArguments(bundle);
                    getMainActivity().displayFragment(addBankCardFragment);
                }
                break;
            }
            case R.id.fragment_user_cards_cloud_license:{
                openCloudLink();
                break;
            }
        }
    }

    public void showEmpty(){
        TransitionManager.beginDelayedTransition(mPageLayout);
        mCardsEmptyLayout.setVisibility(View.VISIBLE);
        mUserCardsList.setVisibility(View.GONE);
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        super.onServiceCallback(requestId, requestIntent, resultCode, resultData);
        // The loading view is hidden on every callback, before the request id is checked.
        loadingView.setVisibility(View.GONE);

        if(requestId == mRequestId_getBankCards){
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:{
                    // The list is replaced by the "cards" array from the result. For example, zero
                    // cards gives the empty state, while three cards show the list. setupAdapter
                    // then binds the new list.
                    mCredidCardItems = resultData.getParcelableArrayList("cards");
                    System.out.println(mCredidCardItems.size());
                    if (mCredidCardItems.size() > 0) {
                        TransitionManager.beginDelayedTransition(mPageLayout);
                        mCardsEmptyLayout.setVisibility(View.GONE);
                        mUserCardsList.setVisibility(View.VISIBLE);
                    }
                    else {
                        showEmpty();
                    }

                    setupAdapter();
                    break;
                }
                case MyServiceBaseCommand.RESPONSE_FAILURE: {
                    // A failure shows the parsed error text in a dialog and falls back to the
                    // empty state.
                    WarningAddressDialog warningOrderingDialog = WarningAddressDialog.newInstance(JSONParser.parseErrorString(resultData));
                    DialogLauncher.show(getMainActivity(), warningOrderingDialog, "WarningAddressDialog");
                    showEmpty();
                    break;
                }
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR: {
                    checkNetworkStatus();
                    showEmpty();
                    break;
                }
            }
        }

        // A successful delete reloads the whole list through getCards; on failure the current list
        // stays as it is.
        if(requestId == mRequestId_deleteCard){
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:{
                    getCards();
                    break;
                }
                case MyServiceBaseCommand.RESPONSE_FAILURE: {
                    WarningAddressDialog warningOrderingDialog = WarningAddressDialog.newInstance(JSONParser.parseErrorString(resultData));
                    DialogLauncher.show(getMainActivity(), warningOrderingDialog, "WarningAddressDialog");
                    break;
                }
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR: {
                    checkNetworkStatus();
                    break;
                }
            }
        }
    }

    public void openCloudLink(){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.fragment_bank_card_cloud_link)));
        startActivity(browserIntent);
    }

    @Override
    public void onViewClicked(View v, int position, int checked) {
        // The position is remembered so pay mode can later read that card's token.
        mCardPosition = position;
        switch (v.getId()){
            case R.id.buttonDelete:{
               // Saves the card id and shows a confirmation dialog. The dialog targets this
               // fragment, found by its tag, so that a "yes" reaches onYesConfirmClick.
               mCardDeleteId = mCredidCardItems.get(position).getId();

                ConfirmDeleteDialog confirmDeleteDialog = ConfirmDeleteDialog.newInstance("Удалить данную карту из списка?");
                confirmDeleteDialog.setTargetFragment(getActivity().getSupportFragmentManager().findFragmentByTag(BankCardsFragment.class.getName()),0);
                DialogLauncher.show(getMainActivity(), confirmDeleteDialog, "ConfirmDeleteDialog");
            }
            // falls through to refresh the action button state
            case R.id.card_checker:{
                // checked != -1 means a card is selected, and only in order mode does the button
                // switch to the pay label. Any other case restores the add-card label and leaves
                // pay mode.
                if (checked != -1 && mFromOrder){
                    mCardsAddAction.setText("Оплатить");
                    mPay = true;
                }
                else {
                    mCardsAddAction.setText("Добавить карту");
                    mPay = false;
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, for example after coming back from the add-card screen.
        getCards();
    }

    @Override
    public void onRefresh() {
        getCards();
    }

    @Override
    public void onYesConfirmClick() {
        loadingView.setVisibility(View.VISIBLE);
        // Sends the delete request for the id saved in onViewClicked; its reply is matched by
        // mRequestId_deleteCard in onServiceCallback.
        mRequestId_deleteCard = getServiceHelper().deleteUserCard(mCardDeleteId);
    }
}
