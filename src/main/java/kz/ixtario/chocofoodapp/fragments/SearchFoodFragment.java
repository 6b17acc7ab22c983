/*
 * Runs the food and restaurant search screen: a query submitted in the toolbar SearchView goes to
 * a background service, and onServiceCallback matches the reply by request id, sorts the found
 * restaurants into mDataList and refreshes the ExpandableListView adapter built on that same list.
 * Tapping a card calls onViewClicked, which records clickMode (plus a ready FoodActivity intent
 * for dishes) and then runs startRestCheck. That check asks, in turn, whether there is an address,
 * whether the restaurant is available, whether it is open and whether the cart holds another
 * restaurant's items. Dialogs answer through onActivityResult and resume the same chain, which
 * ends by launching FoodActivity or by fetching restaurant info that opens RestaurantFragment.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.TransitionManager;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity;
import kz.ixtario.chocofoodapp.adapters.SearchFoodAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.RestaurantItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.ClearCartDialog;
import kz.ixtario.chocofoodapp.dialog.ClosedRestDialog;
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveryClosedDialog;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.Analitics;
import kz.ixtario.chocofoodapp.helpers.FabricEventsHelper;
import kz.ixtario.chocofoodapp.helpers.FacebookMetricaHelper;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.interfaces.IMyClickListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.CustomConverter;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

public class SearchFoodFragment extends AdvancedFragment implements View.OnClickListener, IMyClickListener
{
    /**
     * Both stay -1 until a request is issued; onServiceCallback compares the incoming id against
     * them to tell a search reply from a restaurant-info reply.
     */
    private int requestID_searchFood = -1, requestID_restInfo = -1;
    private SearchFoodAdapter mAdapter;
    private ExpandableListView mListView;
    /**
     * The same list instance is handed to SearchFoodAdapter, so results are cleared and refilled
     * in place and the adapter is only notified, never replaced.
     */
    private ArrayList<RestaurantItem> mDataList;
    private ImageView mBackToTop;
    SearchView searchBarView;
    private boolean firstTimeMenu;
    TextViewRobotoMedium mDeliveryLabel;
    /**
     * Last query typed or submitted; restored into the SearchView when the menu is rebuilt and
     * sent to FoodActivity as FOODTYPE_NAME.
     */
    private String searchQuery;
    private boolean disabledOnLowConnection;
    /**
     * Holds -1 (nothing pending), MODE_CLICKED_REST or MODE_CLICKED_FOOD; set on a card click,
     * read by checkCartIsNotEmpty to choose the next step, and reset to -1 once acted on.
     */
    private int clickMode;
    /**
     * Built on a dish click and kept across the closed-restaurant and clear-cart dialogs, so it
     * can be launched once every check passes.
     */
    private Intent savedIntentToLaunchFood;
    private static final int MODE_CLICKED_REST = 1, MODE_CLICKED_FOOD = 2;
    private String savedRestSlug;
    private Toolbar toolbar;
    RelativeLayout mPageLayout;
    LinearLayout mUserSuggestLayout;
    Button mSuggestRestExpand, mSuggestRest;
    private TextViewRobotoMedium mSearchLabel;

    @Override
    protected boolean isDrawerDisabled()
    {
        return true;
    }

    /**
     * Starts the query as an empty string so the length check in onCreateOptionsMenu never meets
     * null.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        searchQuery = "";
        // Worked out once per fragment instance: true only when the user preference is on and the
        // current connection is mobile; the adapter receives it at view creation.
        disabledOnLowConnection = SharedPrefsHelper.getLowConnectionImagesDisable() && AppController.isConnectedMobile();
        mDataList = new ArrayList<>();
        firstTimeMenu = true;
        clickMode = -1;
    }
    @Override
    protected void toolbarShadow() {
        showToolbarShadow(false);
    }
    @Override
    public String getFragmentTag() {
        return SearchFoodFragment.class.getName();
    }
    @Override
    protected int onLayoutId() {
        return R.layout.l_fr_searchfood;
    }
    /**
     * Also called from onResume, so the shared activity toolbar gets this screen's colour, back
     * icon and back handler each time the fragment returns to the foreground.
     */
    @Override
    protected void customizeActionBar() {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color2));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color9));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The keyboard is hidden before going back so it does not stay open over the
                // previous screen.
                hideKeyboard();
                getMainActivity().onBackPressed();
            }
        });
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // The menu is cleared before inflating menu_search so items from earlier inflations are
        // not shown twice.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        menu.findItem(R.id.action_search).setVisible(true);
        MenuItem searchbarMenuItem = menu.findItem(R.id.action_search);
        searchBarView = (SearchView) searchbarMenuItem.getActionView();
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(getContext().SEARCH_SERVICE);
        assert searchManager != null;
        // Links the SearchView to the activity's searchable configuration from SearchManager.
        searchBarView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // The inner text field and edit frame are found by their support-library ids so their
        // colours, margins and rounded background can be set directly.
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchBarView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.choco_color9));
        searchAutoComplete.setTextColor(getResources().getColor(R.color.choco_color9));
        searchAutoComplete.setPadding(5, 10, 5, 10);
        LinearLayout searchEditFrame = (LinearLayout) searchBarView.findViewById(R.id.search_edit_frame);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mParams.setMargins(5,15,30,0);
        searchEditFrame.setLayoutParams(mParams);
        searchEditFrame.setBackground(getResources().getDrawable(R.drawable.rounded_gray_two_button));
        searchEditFrame.setPadding(10, 0, 10,0);
        searchBarView.setQueryHint("Введите ресторан или блюдо");
        searchBarView.setIconified(true);
        // setIconified(true) followed by onActionViewExpanded leaves the field open and ready for
        // input as soon as the menu appears.
        searchBarView.onActionViewExpanded();
        if (searchQuery.length() > 0) {
            // Passing false restores the text without submitting it again.
            searchBarView.setQuery(searchQuery, false);
        }
        searchBarView.setFocusable(true);
        if (searchBarView != null) {
            searchBarView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    return false;
                }
            });
            // Only a submit starts a search; typing does nothing. Returning false from the submit
            // handler leaves the SearchView's own default submit handling in place.
            searchBarView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
            {
                @Override
                public boolean onQueryTextSubmit(String query)
                {
                    FabricEventsHelper.sendSearchEvent(query);
                    doSearchRequest(query);
                    return false;
                }
                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
        }
        if (firstTimeMenu) {
        }
        // Walks every inner view of the SearchView to tint icons and text with choco_color9.
        changeSearchViewTextColor(searchBarView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_search)
        {
            // The title is blanked while the search field is open; doSearchRequest later sets it
            // to the submitted query.
            toolbar.setTitle("");
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume()
    {
        super.onResume();
        customizeActionBar();
    }
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (searchBarView != null && searchQuery != null)
        {
            // Copies the current SearchView text into searchQuery so onCreateOptionsMenu can put
            // it back; nothing is written into outState here.
            searchQuery = searchBarView.getQuery().toString();
        }
    }

    /**
     * Hides the content until the reply arrives and scrolls the list to the top. It also removes
     * the delivery label added by the previous result, because every successful search adds a
     * fresh one. The query is then reported to the analytics helpers and sent to the service
     * together with the city slug for the saved city id; the returned id is kept in
     * requestID_searchFood.
     */
    private void doSearchRequest(String query)
    {
        showContent(false);
        mListView.scrollTo(0,0);
        mListView.removeHeaderView(mDeliveryLabel);
        searchQuery = query;
        YandexMetricaHelper.sendSearchQuery(searchQuery);
        AdjustHelper.sendSearchQuery(searchQuery);
        FacebookMetricaHelper.sendSearchEventStandart(getContext(), searchQuery);
        requestID_searchFood = getServiceHelper().searchFoodAction(searchQuery, MyContentProviderHelper.getCitySlugById(SharedPrefsHelper.getUserCity()));
        toolbar.setTitle(query);
    }

    @Override
    public boolean canBeAddedMultipleTimes() 
    {
        return false;
    }

    @Override
    public void setNewArgs(Bundle args) 
    {
    }

    /**
     * Builds the list with two fixed headers, the result-count label and a 1px divider at half
     * opacity. The delivery label is appended after them by each search result. The count label
     * starts hidden and is shown by the first successful search.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        Analitics.sendDataScreen(getActivity(), getString(R.string.screen_search_food));
        mAdapter = new SearchFoodAdapter(mDataList, this, getContext(), disabledOnLowConnection);
        mPageLayout = (RelativeLayout) rootView.findViewById(R.id.page_layout);
        mListView = (ExpandableListView) rootView.findViewById(R.id.list_view);
        mUserSuggestLayout = (LinearLayout) rootView.findViewById(R.id.l_user_suggest_layout);
        mSuggestRestExpand = (Button) rootView.findViewById(R.id.expand_suggest_button);
        mSuggestRest = (Button) rootView.findViewById(R.id.user_suggest_button);

        View headerDivider = new View(getContext());
        headerDivider.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
        headerDivider.setAlpha(.5f);
        headerDivider.setBackgroundColor(getResources().getColor(R.color.choco_color9));
        mSearchLabel = new TextViewRobotoMedium(getContext());
        mSearchLabel.setBackgroundColor(getResources().getColor(R.color.choco_color2));
        mSearchLabel.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        mSearchLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mSearchLabel.setTextColor(getResources().getColor(R.color.choco_color9));
        int paddingValues = (int) CustomConverter.convertDpToPixel(8, getContext());
        // Horizontal padding is twice the 8dp value and vertical padding is the 8dp value itself.
        mSearchLabel.setPadding(paddingValues + paddingValues, paddingValues, paddingValues + paddingValues, paddingValues);
        mSearchLabel.setVisibility(View.GONE);
        mListView.addHeaderView(mSearchLabel);
        mListView.addHeaderView(headerDivider);
        mListView.setAdapter(mAdapter);
        mListView.setClipToPadding(false);
        mListView.setDivider(null);
        mListView.setGroupIndicator(null);
        // The inflated empty-search view is shown by the list whenever the adapter has no groups.
        mListView.setEmptyView(inflater.inflate(R.layout.l_view_empty_search, container, false));
        mSuggestRestExpand.setOnClickListener(this::onClick);
        mSuggestRest.setOnClickListener(this::onClick);
        mBackToTop = (ImageView) rootView.findViewById(R.id.back_to_top);
        mBackToTop.setOnClickListener(this);
        mBackToTop.setVisibility(View.GONE);
        mBackToTop.setImageDrawable(ColorDrawable.applyColorToDrawable(getContext(), R.drawable.icon_expand_less, R.color.choco_color2));
        showContent(true);
        return rootView;
    }
    @Override
    public void onPause()
    {
        super.onPause();
        // The current query is saved to shared preferences each time the fragment pauses.
        firstTimeMenu = false;
        if (searchBarView != null && searchBarView.getQuery() != null)
        {
            SharedPrefsHelper.saveSearchQuery(searchBarView.getQuery().toString());
        }
    }

    /**
     * Handles three buttons: back-to-top smoothly scrolls to position 0, the expand button toggles
     * the suggestion panel, and the suggest button opens SuggestRestaurantFragment with an empty
     * Bundle.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.back_to_top:
                mListView.smoothScrollToPosition(0);
                break;
            case R.id.expand_suggest_button:
                // The toggle reads its own state from the button text: "Не нашли заведение?" means
                // collapsed. Both branches must keep the same strings, or the button stops
                // switching.
                if(mSuggestRestExpand.getText().equals("Не нашли заведение?"))
                {
                    // beginDelayedTransition animates the panel's visibility change within
                    // mPageLayout.
                    TransitionManager.beginDelayedTransition(mPageLayout);
                    mUserSuggestLayout.setVisibility(View.VISIBLE);
                    mSuggestRestExpand.setText("Закрыть");
                    mSuggestRestExpand.setBackground(getResources().getDrawable(R.drawable.rounded_red_button));
                }
                else
                {
                    TransitionManager.beginDelayedTransition(mPageLayout);
                    mUserSuggestLayout.setVisibility(View.GONE);
                    mSuggestRestExpand.setText("Не нашли заведение?");
                    mSuggestRestExpand.setBackground(getResources().getDrawable(R.drawable.rounded_green_button));
                }
                break;
            case R.id.user_suggest_button:
                SuggestRestaurantFragment suggestRestaurantFragment = new SuggestRestaurantFragment();
                Bundle parameters = new Bundle();
                hideKeyboard();
                suggestRestaurantFragment.setArguments(parameters);
                getMainActivity().displayFragment(suggestRestaurantFragment, parameters);
                break;
        }
    }
    /**
     * Depth-first walk: an ImageView gets a colour filter, a TextView gets colour and a 14sp size
     * plus a reflective reset of its private cursor field, and a ViewGroup recurses into each
     * child. Any exception from the reflection is swallowed, so the rest of the styling still
     * runs.
     */
    private void changeSearchViewTextColor(View view)
    {
        if (view != null)
        {
            if (view instanceof ImageView)
            {
                ((ImageView) view).setColorFilter(getResources().getColor(R.color.choco_color9));
            }
            if (view instanceof TextView)
            {
                ((TextView) view).setTextColor(getResources().getColor(R.color.choco_color9));
                ((TextView) view).setTextSize(14);
                try
                {
                    // resetting the private cursor drawable makes the cursor follow the text color
                    Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                    mCursorDrawableRes.setAccessible(true);
                    mCursorDrawableRes.set(((TextView) view), 0);
                }
                catch (Exception ex)
                {
                    // ignored
                }
            }
            else if (view instanceof ViewGroup)
            {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++)
                {
                    changeSearchViewTextColor(vg.getChildAt(i));
                }
            }
        }
    }
    /**
     * Each card carries a Bundle tag from the adapter. A dish card reads REST_ID and the optional
     * REST_SLUG, ITEM_ID and FOODTYPE_ID, which default to "", 0 and 0. It then builds and stores
     * the FoodActivity intent, sets MODE_CLICKED_FOOD and runs startRestCheck with REST_ID.
     */
    @Override
    public void onViewClicked(View view)
    {
        System.out.println("CLICKED OKAY: "+view.getId());
        switch (view.getId())
        {
            case R.id.card_bg_food:
                System.out.println("CLICKED OKAY");
                clickMode = -1;
                Bundle args = (Bundle)view.getTag();
                if(args != null && args.containsKey("REST_ID")) 
                {
                }
                int groupID = args.getInt("REST_ID");
                String slug = "";
                int foodID = 0;
                int foodTypeID = 0;
                if(args.containsKey("REST_SLUG")) 
                {
                    slug = args.getString("REST_SLUG");
                }
                if(args.containsKey("ITEM_ID")) 
                {
                    foodID = args.getInt("ITEM_ID");
                }
                if(args.containsKey("FOODTYPE_ID")) 
                {
                    foodTypeID = args.getInt("FOODTYPE_ID");
                }
                Intent intent = new Intent(getContext(), FoodActivity.class);
                intent.putExtra("FOODTYPE", foodTypeID);
                // The search text is what FoodActivity receives as the food type name.
                intent.putExtra("FOODTYPE_NAME", searchQuery);
                intent.putExtra("SLUG", slug);
                intent.putExtra("FOODID", foodID);
                // Passed as 1 for an open restaurant. The closed-restaurant dialog path (request
                // code 992) replaces it with the actual value in onActivityResult.
                intent.putExtra("IS_WORKING_NOW", 1);
                savedIntentToLaunchFood = intent;
                clickMode = MODE_CLICKED_FOOD;
                startRestCheck(groupID);
                break;
            // For a restaurant card, MODE_CLICKED_REST is set only when REST_SLUG is present.
            // Otherwise clickMode stays -1, and checkCartIsNotEmpty's switch takes no action after
            // the checks pass.
            case R.id.card_bg_rest:
                clickMode = -1;
                Bundle restArgs = (Bundle)view.getTag();
                if(restArgs != null && restArgs.containsKey("REST_ID")) 
                {
                }
                int restID = restArgs.getInt("REST_ID");
                if(restArgs.containsKey("REST_SLUG")) 
                {
                    savedRestSlug = restArgs.getString("REST_SLUG");
                    clickMode = MODE_CLICKED_REST;
                }
                startRestCheck(restID);
                break;
        }
    }

    /**
     * The gates run in a fixed order. With no current address, the address dialog opens. An
     * unavailable restaurant opens DeliveryClosedDialog with request code 1, and one not working
     * now opens ClosedRestDialog with request code 992. Only after all of these does the cart
     * check run. Each dialog targets this fragment, so its result comes back through
     * onActivityResult.
     */
    private void startRestCheck(int position)
    {
        if (checkCurrentAddress())
        {
            RestaurantItem item = mDataList.get(position);                                      
            if(item.getAvailable())
            {
                if(checkRestIsWorking(item))
                {
                    checkCartIsNotEmpty(item);
                } 
                else 
                {
                    Bundle args = new Bundle();
                    args.putParcelable("REST_ITEM", item);
                    ClosedRestDialog dialog = new ClosedRestDialog();
                    dialog.setArguments(args);
                    dialog.setTargetFragment(this, 992);
                    DialogLauncher.show(getMainActivity(), dialog, "ClosedRestDialog"); 
                }                    
            } 
            else 
            {
                Bundle args = new Bundle();
                args.putParcelable("REST_ITEM", item);                
                DeliveryClosedDialog dialog = new DeliveryClosedDialog();
                dialog.setArguments(args);
                dialog.setTargetFragment(this, 1);
                DialogLauncher.show(getMainActivity(), dialog, "ClosedRestDialog");                
            }
        } 
        else 
        {
            showAddressDialog();
        }
    }
    private boolean checkRestIsWorking(RestaurantItem item)
    {
        // Only the value 1 counts as open; any other value is treated as closed.
        return item.getIsWorkingNow() == 1;
    }

    /**
     * Counts cart rows whose rest_slug matches this restaurant. For example, with cart slugs [a,
     * a, b], restaurant a gives 2 and goes ahead, while restaurant c gives 0 and opens
     * ClearCartDialog (991), stopping here until onActivityResult continues.
     */
    private void checkCartIsNotEmpty(RestaurantItem item) 
    {
        int sameSlugCount = 0;
        Cursor c = getMainActivity().getContentResolver().query(MyContentProvider.CartContract.CONTENT_URI, null, null, null, null);
        if(c.getCount() != 0) 
        {
            int slugColId = c.getColumnIndex("rest_slug");
            c.moveToFirst();
            do 
            {
                if(c.getString(slugColId).equals(item.getSlug())) 
                {
                    sameSlugCount++;
                }
            } while(c.moveToNext());
            if(sameSlugCount == 0) 
            {
                Bundle args = new Bundle();
                args.putParcelable("REST_ITEM", item);
                ClearCartDialog dialog = new ClearCartDialog();
                dialog.setArguments(args);
                dialog.setTargetFragment(this, 991);
                DialogLauncher.show(getMainActivity(), dialog, "ClearCartDialog"); 
            }           
        }
        // An empty cart, or any row from the same restaurant, lets the pending action run.
        if(c.getCount() == 0 || sameSlugCount != 0) 
        {
            switch (clickMode)
            {
                case MODE_CLICKED_REST:
                    clickMode = -1;
                    // The restaurant screen opens later, when this info request succeeds in
                    // onServiceCallback.
                    requestID_restInfo = getServiceHelper().getRestaurantInfoAction(item.getSlug());
                    break;
                case MODE_CLICKED_FOOD:
                    clickMode = -1;
                    if(savedIntentToLaunchFood != null) 
                    {
                        startActivity(savedIntentToLaunchFood);
                        // FoodActivity slides in from the right while this screen stays in place.
                        getActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
                    }
                    break;
            }
        }
        // The cursor is closed on every path, including after a dialog is shown.
        c.close();
    }

    /**
     * A new label is created on each call and replaces mDeliveryLabel, which is why
     * doSearchRequest can remove only the most recently added one.
     */
    public View addDeliveryView()
    {
        mDeliveryLabel = new TextViewRobotoMedium(getContext());
        mDeliveryLabel.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        mDeliveryLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int paddingValues = (int) CustomConverter.convertDpToPixel(8, getContext());
        mDeliveryLabel.setPadding(paddingValues + paddingValues, paddingValues, paddingValues + paddingValues, paddingValues);
        mDeliveryLabel.setTypeface(null, Typeface.ITALIC);
        mDeliveryLabel.setTextColor(getResources().getColor(R.color.choco_color1));
        mDeliveryLabel.setText("Вам доставляют: ");
        return mDeliveryLabel;
    }

    /**
     * Totals dishes across all restaurants; for example, child lists of 2, 0 and 5 give 7. This
     * count feeds the dish plural in the result label.
     */
    private int getFoundItemsCount()
    {
        int count = 0;
        for (int i = 0; i < mDataList.size(); i++)
        {
            count += mDataList.get(i).getChildItems().size();
        }
        return count;
    }

    /**
     * Routes replies by request id, and only RESPONSE_SUCCESS is acted on for either request.
     */
    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData)
    {
        if (requestId == requestID_searchFood)
        {
            switch (resultCode)
            {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    mDataList.clear();
                    ArrayList<RestaurantItem> items = resultData.getParcelableArrayList("FOUND_FOOD");
                    // Orders restaurants by the text form of their rating, highest first. The
                    // stable availability sort that follows keeps this order inside the available
                    // and unavailable groups.
                    Collections.sort(items, new Comparator<RestaurantItem>() {
                        @Override
                        public int compare(RestaurantItem o1, RestaurantItem o2)
                        {
                            return String.valueOf(o2.getRating()).compareTo(String.valueOf(o1.getRating()));
                        }
                    });
                    sortingRestItems(items);
                    // Null entries are skipped while copying into the adapter's list.
                    for (int i = 0; i < items.size(); i++) {
                        if(items.get(i)!=null) {
                            mDataList.add(items.get(i));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    mSearchLabel.setVisibility(View.VISIBLE);
                    // Fills the result label with two plural phrases, the number of restaurants
                    // and the number of dishes.
                    mSearchLabel.setText(String.format(getResources().getString(R.string.fragment_search_result_label),
                            getResources().getQuantityString(R.plurals.number_of_restaurants, mDataList.size(), mDataList.size()),
                            getResources().getQuantityString(R.plurals.number_of_dish, getFoundItemsCount(), getFoundItemsCount())));

                    // The delivery label becomes an extra list header after the two fixed ones.
                    mListView.addHeaderView(addDeliveryView());
                    showContent(true);
                    break;
            }
        }
        else if (requestId == requestID_restInfo)
        {
            switch (resultCode)
            {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    clickMode = -1;
                    hideKeyboard();
                    // The restaurant item from the info reply is passed to RestaurantFragment
                    // under REST_ITEM.
                    RestaurantItem item = resultData.getParcelable("RESTAURANT_ITEM");
                    RestaurantFragment restaurantFragment = new RestaurantFragment();
                    Bundle parameters = new Bundle();
                    parameters.putParcelable("REST_ITEM", item);
                    restaurantFragment.setArguments(parameters);
                    getMainActivity().displayFragment(restaurantFragment, parameters);
                    showContent(true);
                    break;
            }
        }
    }

    /**
     * Boolean.compare with the arguments swapped places available restaurants (true) before
     * unavailable ones. Collections.sort is stable, so any earlier ordering within each group is
     * kept.
     */
    public void sortingRestItems(List<RestaurantItem> mDataList)
    {
        Collections.sort(mDataList, new Comparator<RestaurantItem>() {
            @Override
            public int compare(RestaurantItem restaurantItem, RestaurantItem otherItem) {
                return Boolean.compare(otherItem.getAvailable(), restaurantItem.getAvailable());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 is handled. For 991 (clear-cart confirmed), every cart row from other
        // restaurants is deleted and the saved cart count is reset to 0. A restaurant-info request
        // follows, and its reply opens the restaurant screen.
        if(resultCode == 1 && requestCode == 991) 
        {
            if(data.hasExtra("REST_ITEM")) 
            {
                RestaurantItem item = data.getParcelableExtra("REST_ITEM");
                getMainActivity().getContentResolver().delete(MyContentProvider.CartContract.CONTENT_URI, "rest_slug<>?", new String[]{String.valueOf(item.getSlug())});
                SharedPrefsHelper.saveCartCount(0);
                requestID_restInfo = getServiceHelper().getRestaurantInfoAction(item.getSlug());
            }
        } 
        else if(resultCode == 1 && requestCode == 992) 
        {
            if(data.hasExtra("REST_ITEM")) 
            {
                RestaurantItem item = data.getParcelableExtra("REST_ITEM");
                if(savedIntentToLaunchFood != null)
                {
                    // For 992 (closed restaurant accepted), the pending dish intent gets the
                    // restaurant's real working state. The flow then continues with the cart check
                    // as if the restaurant were open.
                    savedIntentToLaunchFood.putExtra("IS_WORKING_NOW", checkRestIsWorking(item) ? 1 : 0);
                }
                checkCartIsNotEmpty(item);
            }
        }
    }
}
