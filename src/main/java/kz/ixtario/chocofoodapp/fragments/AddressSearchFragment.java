/*
 * Lets the user pick a city and an address for delivery. Cities come from a content-provider
 * cursor and fill a toolbar spinner through two parallel lists, one of items and one of titles.
 * Typing sends a suggestion request for the selected city, and picking a suggestion fills the
 * field. The action button then either geocodes the text and opens the address-book fragment, or
 * returns to the target fragment so the address can be picked on the map. Service replies arrive
 * in onServiceCallback and are matched against the stored request ids; the button's label doubles
 * as the mode flag.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import androidx.transition.TransitionManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.adapters.SuggestListAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.AddressItem;
import kz.ixtario.chocofoodapp.data.CityItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.interfaces.ISuggestListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class AddressSearchFragment extends AdvancedFragment implements LoaderManager.LoaderCallbacks<Cursor>,
  AdapterView.OnItemSelectedListener, TextWatcher, View.OnClickListener, ISuggestListener {

    RecyclerView mAddressSearchList;
    TextView mAddressSearchHint;
    TextInputLayout mAddressSearchLayout;
    AppCompatEditText mAddressSearchField;
    ImageView mClearButtonAction;
    Button mAddressSearchAction;
    ProgressBar mSearchBarProgress;
    RelativeLayout mGeneralPageLayout;
    SuggestListAdapter mSuggestListAdapter;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Suggestion strings the list adapter shows and onViewClicked reads by position; each
     * successful reply replaces the whole reference.
     */
    List<String> mSuggestedAddresses;

    /**
     * Request ids are static, so every instance shares them; they stay -1 until the first request
     * and are compared in onServiceCallback to route replies.
     */
    private static int mGetSuggestAddress = -1;
    private static int mGetGeocodeLocation = -1;

    Handler h;

    AddressItem mAddressItem;

    private int mCityID;

    //City spinner
    Spinner mCities;
    ArrayAdapter<String> mCitiesAdapter;
    /**
     * Titles kept index-aligned with mCityItems, so a spinner position indexes both lists.
     */
    ArrayList<String> mCitiesString;
    ArrayList<CityItem> mCityItems;
    CityItem mCityItem;
    String mSelectedCity;

    //check if fragment is added;
    Activity mCurrentActivity;

    //Customize ToolBar
    Toolbar toolbar;
    RelativeLayout mToolbarLayout, mPageContainer;
    ImageView mToolbarLocation;


    //*Init New Instance of fragment
    public static AddressSearchFragment newInstance(){
        AddressSearchFragment fragment = new AddressSearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        // The arguments bundle is always empty; setNewArgs ignores any later bundle.
        return  fragment;
    }

    @Override
    public String getFragmentTag() {
        return AddressSearchFragment.class.getName();
    }

    //*Fragment can't be added multiple times
    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    //*Drawer stays enabled
    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    //*customize toolbar
    @Override
    protected void customizeActionBar() {
        // These views belong to the activity's toolbar layout, not to this fragment's rootView.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        mToolbarLayout = (RelativeLayout) getActivity().findViewById(R.id.toolbar_layout);
        mPageContainer = (RelativeLayout) getActivity().findViewById(R.id.page_container);
        mToolbarLocation = (ImageView) getActivity().findViewById(R.id.map_find_location);

        toolbar.setAlpha(1.0f);
        toolbar.setVisibility(View.VISIBLE);
        mToolbarLayout.setVisibility(View.VISIBLE);
        mToolbarLocation.setVisibility(View.GONE);

        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color_main_red));
        mCities = (Spinner) getActivity().findViewById(R.id.cities);
        // Binds the spinner to the adapter built in configureCityAdapter, so that adapter must
        // exist before this runs.
        mCities.setAdapter(mCitiesAdapter);
        mCities.setOnItemSelectedListener(this);
        // Restores the previously saved city if the cities are already loaded; with an empty list
        // nothing is selected.
        checkCitySelection();

        toolbar.setTitle("");
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowTitleEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainActivity().onBackPressed();
            }
        });
    }

    @Override
    protected void toolbarShadow() {
    }

    @Override
    public void setNewArgs(Bundle bundle) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    //*Inflate View
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Resize mode keeps the input field and suggestion list above the soft keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        mGeneralPageLayout = (RelativeLayout) rootView.findViewById(R.id.general_page_layout);
        mAddressSearchHint = (TextView) rootView.findViewById(R.id.address_search_hint_text);
        mAddressSearchList = (RecyclerView) rootView.findViewById(R.id.address_search_suggest_list);
        mAddressSearchField = (AppCompatEditText) rootView.findViewById(R.id.address_search_input);
        mClearButtonAction = (ImageView) rootView.findViewById(R.id.clear_button_action);
        mSearchBarProgress = (ProgressBar) rootView.findViewById(R.id.search_progress_bar);
        mAddressSearchLayout = (TextInputLayout) rootView.findViewById(R.id.address_search_layout);
        mAddressSearchAction = (Button) rootView.findViewById(R.id.address_search_button_action);

        // The lists are created before configureCityAdapter and setupAdapter, which wrap these
        // exact instances.
        mCityItems = new ArrayList<>();
        mCitiesString = new ArrayList<>();
        mSuggestedAddresses = new ArrayList<>();

        mAddressSearchField.addTextChangedListener(this);
        mClearButtonAction.setOnClickListener(this);
        mAddressSearchAction.setOnClickListener(this);

        configureCityAdapter();
        animationHide();
        setupAdapter();
        getCityItems();
        // Starts the city cursor load last, once the spinner adapter and lists exist to receive
        // its rows.
        getActivity().getSupportLoaderManager().initLoader(0, null, this);

        return rootView;
    }

    public void getCityItems(){
        MyContentProvider provider = new MyContentProvider();
        // Reads cities only when the "cities" table exists; the helper's return value is not used
        // here.
        if(MyContentProvider.isTableExists(getContext(), "cities")){
            MyContentProviderHelper.getCityItems(getMainActivity().getContentResolver());
        }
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
    protected int onLayoutId(){
        return R.layout.fragment_address_search;
    }

    //*Получить города для CitySpinner;
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loads every row and column of the cities table, unfiltered and unsorted.
        return new CursorLoader(getMainActivity(),
                MyContentProvider.CitiesContract.CONTENT_URI,
                null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // An empty cursor leaves the previous lists untouched, but the first-launch spinner prompt
        // below still runs.
        if(data.moveToFirst()){
            mCityItems.clear();
            mCitiesString.clear();
            do{
                // Relies on fixed column positions 1 to 7; column 1 must hold an integer id, or
                // parseInt throws NumberFormatException.
                CityItem city = new CityItem(
                        Integer.parseInt(data.getString(1)),
                        data.getString(2),
                        data.getString(3),
                        data.getString(4),
                        data.getString(5),
                        data.getString(6),
                        data.getString(7));
                mCityItems.add(city);
            }while (data.moveToNext());

            // Titles are rebuilt from the items in the same order, keeping both lists
            // index-aligned.
            for(int i = 0; i < mCityItems.size(); i++){
                mCitiesString.add(mCityItems.get(i).getTitle());
            }

            mCitiesAdapter.notifyDataSetChanged();
            configureMapAddress();
        }
        openCitySelection();
    }

    //*Open the city spinner on first launch
    public void openCitySelection(){
        // The Handler binds to the calling thread's looper, so the delayed click runs on that
        // thread and not on the new thread, which only posts it.
        h = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(SharedPrefsHelper.getIsFirstTime()){
                            // Opens the city dropdown 500 ms later, only while the first-time flag
                            // is set.
                            mCities.performClick();
                        }

                    }
                }, 500);
            }
        }).start();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    //*Hide fragment hint
    public void animationHide(){
        TransitionManager.beginDelayedTransition(mGeneralPageLayout);
        mAddressSearchHint.setVisibility(View.GONE);
    }

    //*Select the saved address city in the spinner
    public void checkCitySelection(){
        if(SharedPrefsHelper.getSavedAddressCity() != null){
            if(mCityItems != null)
                for(int i = 0; i < mCityItems.size(); i++){
                    // The saved city is stored as a string and parsed to compare with item ids; if
                    // several ids match, the last one stays selected.
                    if(Integer.parseInt(SharedPrefsHelper.getSavedAddressCity()) == mCityItems.get(i).getId()){
                        mCities.setSelection(i);
                    }
                }
        }
    }

    //*Select the user's city in the spinner
    public void configureMapAddress(){
        if(SharedPrefsHelper.getUserCity() != -1){
            for(int i = 0; i < mCitiesString.size(); i++){
                // Compares the stored user city with a list index and selects the position one
                // lower, e.g. a stored value of 3 selects position 2.
                if(SharedPrefsHelper.getUserCity() == i){
                    mCities.setSelection(i-1);
                    mCitiesAdapter.notifyDataSetChanged();
                }
            }
        }
        // The saved address city then overrides the selection made above whenever it is found.
        checkCitySelection();
    }

    //*CityItem Adapter
    public void configureCityAdapter(){
        mCitiesAdapter = new ArrayAdapter<String>(getActivity(), R.layout.l_city_spinner_item, mCitiesString);
        mCitiesAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
    }

    //*Save the selected city
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(checkIfAdded()) {
            // Guards against the spinner reporting a position past the loaded city items, e.g.
            // before the list is refilled.
            if (position < mCityItems.size()) {
                mSelectedCity = mCities.getSelectedItem().toString();
                mCityItem = mCityItems.get(mCities.getSelectedItemPosition());
                mCityID = mCityItems.get(mCities.getSelectedItemPosition()).getId();

                SharedPrefsHelper.saveAddressCity(mCityItem);
                // Persists both the whole city item and its id, so later launches restore the
                // selection via checkCitySelection.
                SharedPrefsHelper.setUserCity(mCityItem.getId());

                if(mAddressItem != null)
                    mAddressItem.setCity(mSelectedCity);

                // Re-setting the same text fires afterTextChanged, which resends the suggestion
                // query with the newly selected city.
                mAddressSearchField.setText(mAddressSearchField.getText());
             } else {
                showSnak("Произошла проблема с прогрузкой информации о городе, пожалуйста обновите страницу");
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    //*Check if fragment is added
    public boolean checkIfAdded(){
        boolean cIsAdded = false;
        mCurrentActivity = getActivity();

        // Counts as added only if attached and the activity is non-null; the activity is cached in
        // mCurrentActivity as a side effect.
        if(isAdded() && mCurrentActivity != null)
            cIsAdded  = true;

        return cIsAdded;
    }

    //*show Snackbar
    public void showSnak(String text){
        Snackbar snack = Snackbar.make(rootView, text, Snackbar.LENGTH_LONG);
        View snackBarView = snack.getView();
        // Looks up the Snackbar's internal text view to force white text on its default
        // background.
        TextView snackText = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        snackText.setTextColor(Color.WHITE);
        snack.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    //*get all addresses from input field if string field is not empty;
    @Override
    public void afterTextChanged(Editable s) {
        // Non-empty text shows the spinner-style progress, hides the clear button until
        // setupPageState runs, and switches the button to confirm mode.
        if(s.length() > 0){
            mSearchBarProgress.setVisibility(View.VISIBLE);
            mClearButtonAction.setVisibility(View.GONE);
            TransitionManager.beginDelayedTransition(mGeneralPageLayout);
            mAddressSearchList.setVisibility(View.VISIBLE);
            mAddressSearchAction.setText("Все верно!");
            // The query is prefixed with a fixed country name and the selected city name; the
            // returned id is matched later in onServiceCallback.
            mGetSuggestAddress = getServiceHelper().getSuggestAddresses("Казахстан, " + mSelectedCity + ", " + s.toString());

        } else {
            mSearchBarProgress.setVisibility(View.GONE);
            mClearButtonAction.setVisibility(View.GONE);
            TransitionManager.beginDelayedTransition(mGeneralPageLayout);
            // An empty field puts the button back in map mode, which onClick detects by comparing
            // this exact label.
            mAddressSearchAction.setText("Указать на карте");
            mAddressSearchList.setVisibility(View.GONE);
            mAddressSearchHint.setVisibility(View.GONE);

        }
    }

    @Override
    public void onViewClicked(View itemView, int position, int value) {
        // Detaching the watcher while setting the chosen suggestion stops afterTextChanged from
        // sending a new suggestion request.
        mAddressSearchField.removeTextChangedListener(this);

        mAddressSearchAction.setText("Все верно!");
        mAddressSearchField.setText(mSuggestedAddresses.get(position));
        // Puts the cursor at the end of the inserted address.
        mAddressSearchField.setSelection(mAddressSearchField.getText().length());

        mAddressSearchField.addTextChangedListener(this);
    }

    //*Set Address fetched from address field
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.address_search_button_action:
                // The label set in the empty-field or no-results branches means map mode; any
                // other label means geocode the typed text.
                if(mAddressSearchAction.getText().equals("Указать на карте")){
                    TransitionManager.beginDelayedTransition(mGeneralPageLayout);

                    Intent data = new Intent();
                    data.putExtra("fromSuggest", true);
                    // Needs a target fragment set by the caller; it receives request code 109 and
                    // a "fromSuggest" extra before this fragment pops off the back stack.
                    getTargetFragment().onActivityResult(109, Activity.RESULT_OK, data);
                    getMainActivity().onBackPressed();
                } else
                    addressItemRequest();
                break;

            case R.id.clear_button_action:
                //Если пользователь нажимает на кнопку очистити, очистить поле ввода и обновить статус
                mAddressSearchAction.setText("Указать на карте");
                // Setting empty text fires afterTextChanged's empty branch, which hides the list
                // and the progress bar.
                mAddressSearchField.setText("");
                mAddressSearchField.clearFocus();
                break;

            default:
                break;
        }
    }

    //*Display RV items
    public void setupAdapter(){
        mLinearLayoutManager = new LinearLayoutManager(getMainActivity());
        // The adapter wraps the current list reference, so it must be rebuilt whenever
        // mSuggestedAddresses is replaced.
        mSuggestListAdapter = new SuggestListAdapter(mSuggestedAddresses, getContext(), this);

        mAddressSearchList.setLayoutManager(mLinearLayoutManager);
        mAddressSearchList.setAdapter(mSuggestListAdapter);
    }

    //*If get suggest addresses success
    public void setupPageState(){
        TransitionManager.beginDelayedTransition(mGeneralPageLayout);
        mSearchBarProgress.setVisibility(View.GONE);
        mClearButtonAction.setVisibility(View.VISIBLE);

        // Any result hides the progress and shows the clear button; an empty result also returns
        // the button to map mode and shows an error on the input layout.
        if(mSuggestedAddresses.size() > 0){
            mAddressSearchHint.setVisibility(View.VISIBLE);
            mAddressSearchLayout.setError(null);
            mAddressSearchLayout.setErrorEnabled(false);
        } else {
            mAddressSearchHint.setVisibility(View.GONE);
            mAddressSearchAction.setText("Указать на карте");
            mAddressSearchLayout.setError("К сожалению результатов по данному запросу нет...");
            mAddressSearchLayout.setErrorEnabled(true);
        }
    }

    //*Get Service Calls
    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        super.onServiceCallback(requestId, requestIntent, resultCode, resultData);
        if(requestId == mGetSuggestAddress) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // The reply list replaces the old reference, hence setupAdapter right after
                    // setupPageState so that list and adapter positions match.
                    mSuggestedAddresses = resultData.getStringArrayList("addresses");
                    setupPageState();
                    setupAdapter();
                    break;
                default:
                    break;
            }
        }

        // Routing uses two independent ifs, one per stored request id; result codes other than the
        // ones handled are ignored.
        if(requestId == mGetGeocodeLocation) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    mAddressItem = resultData.getParcelable("address");

                    // The supported-city check runs first for its analytics side effect; its
                    // result does not gate the screen opened next.
                    checkIfCitySupported(mAddressItem);
                    checkAddressItem(mAddressItem);

                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    showSnak(getString(R.string.map_address_page_snackbar_raw_create_failure));
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    checkNetworkStatus();
                    break;
                default:
                    break;
            }
        }
    }

    public void checkAddressItem(AddressItem address){
        if(address != null){
            // Only a geocoded address with both street and house opens the address-book screen,
            // with the selected city id and a "suggested" source tag.
            if(address.getStreet() != null && address.getHouse() != null){
                getMainActivity().displayFragment(AddAddressListBookFragment.newInstance(address, mCityID, false, "suggested"));
            } else {
                showSnak("Адрес не содержит все обязательные данные (город, улица, дом)");
            }
        } else {
            showSnak("По данному запросу не найдено ни одного адреса");
        }
    }

    //**Отправить запрос на коорандинаты
    public void addressItemRequest(){
        // Sends a request only when the spinner has child views laid out; otherwise the click does
        // nothing.
        if(mCities.getChildCount() > 0){
            // The geocode query is "city, typed text", without the country prefix used for
            // suggestions.
            String mAddressString = mSelectedCity + ", " + mAddressSearchField.getText().toString();
            if(!mAddressString.equals("")){
                mGetGeocodeLocation = getServiceHelper().getGeocodeLocation(mAddressString, 0, "");

            } else{
                showSnak(getString(R.string.fragment_rest_list_address_empty_field));
            }
        }
    }

    public Boolean checkIfCitySupported(AddressItem addressItem){
        Boolean hasCity = false;
        // Without both coordinates it returns false and reports nothing.
        if(addressItem != null && addressItem.getLat() != null && addressItem.getLon() != null) {
            for (int i = 0; i < mCitiesString.size(); i++) {
                // Matches the geocoded city name exactly against the loaded city titles; the first
                // match ends the loop.
                if (addressItem.getCity() != null && addressItem.getCity().equals(mCitiesString.get(i))) {
                    hasCity = true;
                    break;
                } else {
                    hasCity = false;
                }
            }

            if(!hasCity){
                // An unmatched city is reported with its coordinates and name to both analytics
                // helpers.
                YandexMetricaHelper.sendCityNotFoundEvent(Double.toString(addressItem.getLat()), Double.toString(addressItem.getLon()), addressItem.getCity());
                AdjustHelper.sendCityNotFoundEvent(Double.toString(addressItem.getLat()), Double.toString(addressItem.getLon()), addressItem.getCity());
            }
            return hasCity;
        }
        return hasCity;
    }
}
