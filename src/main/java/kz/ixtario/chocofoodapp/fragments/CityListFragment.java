/*
 * Lists cities from the content provider and lets the user tick exactly one. Each resume asks the
 * service for cities. When the callback with that request id reports success, loader 0 starts, and
 * its cursor refills mData, the list CitiesAdapter also reads. Ticking a box clears the others and
 * shows the submit button. Submit either returns the city name to the target fragment and goes
 * back (choose-city mode, set through newInstance), or stores the city id in shared preferences
 * and switches to FoodActivity.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.helpers.Analitics;
import kz.ixtario.chocofoodapp.interfaces.IListViewItemCheckedListener;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class CityListFragment extends AdvancedFragment implements IListViewItemCheckedListener, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Extra key under which sendCity puts the chosen city name for the target fragment.
     */
    public static final String EXTRA_DATA = "kz.ixtario.chocofoodapp.fragments.extra_data";
    /**
     * Same list object the adapter holds; onLoadFinished refills it in place, so the adapter only
     * needs notifyDataSetChanged to show new rows.
     */
    private ArrayList<City> mData;
    private ListView listView;
    private Button mBtnSubmit;
    private Cursor mCursor;
    /**
     * Id of the latest getCitiesAction request, -1 until onResume sends one; onServiceCallback
     * reacts only to this id.
     */
    private int requestID_cities = -1;

    private static final String ARG_FLAG_CHOOSE_CITY = "arg_flag_choose_city";
    /**
     * true returns the chosen city to a caller, false saves it and opens FoodActivity; it stays
     * false when the argument is absent.
     */
    private boolean mFlagChooseCity = false;

    public static CityListFragment newInstance(boolean flagChooseCity) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_FLAG_CHOOSE_CITY, flagChooseCity);
        CityListFragment fragment = new CityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cities are requested on every resume, and the loader is only started once such a request
        // reports success.
        requestID_cities = getServiceHelper().getCitiesAction();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if(args != null && args.containsKey(ARG_FLAG_CHOOSE_CITY)){
            mFlagChooseCity = args.getBoolean(ARG_FLAG_CHOOSE_CITY);
        }
    }

    /**
     * Calls the target's onActivityResult directly, with the request code the target was
     * registered under; nothing happens when there is no target.
     */
    private void sendCity(int resultCode, String city) {

        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_DATA, city);
            getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, intent);
        }

    }

    @Override
    protected boolean isDrawerDisabled() {
        return true;
    }

    /**
     * The tag holds the row position set in getView. Example: rows 0–2 with row 1 ticked, then row
     * 2 is ticked, so row 2 becomes true, row 1 is cleared, and the list redraws box 1 empty.
     * Because ticking always clears the others, at most one row is ever ticked, so unticking
     * leaves none and the submit button is hidden.
     */
    @Override
    public void onCheckClicked(View view) {
        CompoundButton check = (CompoundButton) view;
        int checkPos = (Integer) check.getTag();
        mData.get(checkPos).setIsChecked(check.isChecked());

        if (check.isChecked()) {
            mBtnSubmit.setVisibility(View.VISIBLE);
            for (int i = 0; i < mData.size(); i++) {
                if (i != checkPos && mData.get(i).isChecked())
                    mData.get(i).setIsChecked(false);
            }
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
        else
            mBtnSubmit.setVisibility(View.GONE);
    }

    private void showNext() {
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries every column of the cities content URI with no selection or sort order.
        CursorLoader cursor = new CursorLoader(getMainActivity(),
                MyContentProvider.CitiesContract.CONTENT_URI, null, null, null, null);
        return cursor;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // An empty cursor leaves mData and the list as they were.
        if(data.moveToFirst()){
            mData.clear();
            do{
                // The name is read from column index 2 and the id from index 1, so this depends on
                // the provider's column order; every row starts unticked.
                City city = new City(data.getString(2), data.getInt(1));
                city.setIsChecked(false);
                mData.add(city);
            } while(data.moveToNext());
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }


    /**
     * Row model; isChecked is only on-screen selection state and is rebuilt as false on each load.
     */
    private class City {
        private String value;
        private int id;
        private boolean isChecked;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public City(String value, int id) {
            this.value = value;
            this.id = id;
            this.isChecked = false;
        }
    }

    public class CitiesAdapter extends BaseAdapter {

        private ArrayList<City> mData;
        private IListViewItemCheckedListener listener;
        private LayoutInflater inflater;

        public CitiesAdapter(Context context, ArrayList<City> data, IListViewItemCheckedListener listener) {
            this.mData = data;
            this.listener = listener;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        /**
         * Reuses row views through the ViewHolder kept in the view's tag, and draws the ticked
         * row's text in a highlight colour.
         */
        @Override
        public View getView(int position, View v, ViewGroup viewGroup) {
            ViewHolder holder;
            if (v == null) {
                v = inflater.inflate(R.layout.l_item_cities, viewGroup, false);

                holder = new ViewHolder();
                holder.checkBox = (AppCompatCheckBox) v.findViewById(R.id.checkBox);
                holder.textView = (TextView) v.findViewById(R.id.textView);

                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            City city = (City)getItem(position);
            holder.textView.setText(city.getValue());
            if(city.isChecked()) {
                holder.textView.setTextColor(getResources().getColor(R.color.color_rating_bar_activated));
            }
            else{
                holder.textView.setTextColor(getResources().getColor(R.color.choco_color_black));
            }
            holder.checkBox.setChecked(city.isChecked());
            // The position tag is rewritten on every bind because recycled views move between
            // rows; onCheckClicked reads it to find the row.
            holder.checkBox.setTag(position);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCheckClicked(view);
                }
            });

            return v;
        }

        private class ViewHolder {
            protected RelativeLayout mCityLayout;
            protected TextView textView;
            protected AppCompatCheckBox checkBox;
        }
    }


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Analitics.sendDataScreen(getActivity(), getString(R.string.screen_list_cities));

        showContent(true);


        // Created before the adapter is built below, so adapter and loader work on the same list.
        mData = new ArrayList<City>();

        listView = (ListView) rootView.findViewById(R.id.content_view);
        mBtnSubmit = (Button) rootView.findViewById(R.id.btn_save);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All rows are scanned, but at most one is ticked, so this acts once. Choose-city
                // mode returns the name and pops back; otherwise it saves the city id, starts
                // FoodActivity and finishes the host activity.
                for(int i = 0; i < mData.size(); i++){
                    if(mData.get(i).isChecked()){
                        if(mFlagChooseCity) {
                            sendCity(Activity.RESULT_OK, mData.get(i).getValue());
                            getMainActivity().onBackPressed();
                        } else {
                            SharedPrefsHelper.setUserCity(mData.get(i).getId());
                            Intent foodActivity = new Intent(getMainActivity(), FoodActivity.class);
                            getMainActivity().startActivity(foodActivity);
                            getMainActivity().finish();
                        }
                    }
                }
            }
        });
        listView.setAdapter(new CitiesAdapter(getMainActivity(), mData, CityListFragment.this));

        return rootView;
    }

    @Override public String getFragmentTag() {
        return CityListFragment.class.getName();
    }

    @Override protected int onLayoutId() {
        return R.layout.l_fr_cities;
    }

    @Override protected void toolbarShadow() {
        showToolbarShadow(false);
    }

    @Override protected void customizeActionBar() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color2));
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle(getResources().getString(R.string.fragment_city_title));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color_main_red));
        toolbar.setTitleMargin(50, 0, 0, 0);
        toolbar.setNavigationIcon(null);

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

    @Override public void setNewArgs(Bundle args) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loader 0 lives on the activity's loader manager, not the fragment's, so it is destroyed
        // here with the fragment.
        getActivity().getSupportLoaderManager().destroyLoader(0);
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        super.onServiceCallback(requestId, requestIntent, resultCode, resultData);

        if(requestId == requestID_cities){
            switch (resultCode){
                // success
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // initLoader reuses loader 0 if it already exists, so later successful
                    // refreshes do not create a second loader.
                    getActivity().getSupportLoaderManager().initLoader(0, null, this);
                    break;

                // error
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    // A network failure is handed to checkNetworkStatus, and the list keeps
                    // whatever it already shows.
                    checkNetworkStatus();
                    break;

                default:
                    break;
            }
        }
    }


}
