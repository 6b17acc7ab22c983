/*
 * Shows the user's order history as a list. onCreate asks the service helper for history and keeps
 * the request id. When onServiceCallback reports success or a network error for that id, a
 * CursorLoader with id 16 over the history content URI starts. onLoadFinished rebuilds mDataList
 * from the cursor, sorts it by day with the newest first, refreshes the adapter and switches
 * between the list and the empty screen. Pull-to-refresh, and a local push broadcast whose coder
 * is -1, both clear the list and request history again. Tapping a row opens HistoryOrderFragment
 * for that item, or the address dialog if no city is saved.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity;
import kz.ixtario.chocofoodapp.adapters.HistoryAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.HistoryItem;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.helpers.Analitics;
import kz.ixtario.chocofoodapp.interfaces.IMyClickListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

/**
 * Фрагмент показа списка заказов
 */
public class HistoryFragment extends AdvancedFragment implements LoaderManager.LoaderCallbacks<Cursor>, IMyClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRListView;

    /**
     * Id of the latest history request. It is -1 until onCreate issues one, and it is replaced on
     * each refresh, so callbacks for older requests no longer match in onServiceCallback.
     */
    private int mRequestIdHistory = -1;

    private HistoryAdapter mAdapter;
    /**
     * Backing list shared by reference with mAdapter. It is cleared and refilled in place, so the
     * adapter sees the new rows after notifyDataSetChanged without being recreated.
     */
    private ArrayList<HistoryItem> mDataList;

    private SwipeRefreshLayout mSwipeHistoryLayout;

    //пустые данные истории
    private RelativeLayout mEmptyHistoryScreen;

    //кнопка что бы перейти на все рестораны
    private Button mBtnFoodTypes;

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    private LinearLayoutManager layoutManager;
    private ImageView mBackToTop;

    @Override
    public void onViewClicked(View view) {
        //открываем историю , если город уже установлен
        if (SharedPrefsHelper.getAddressCity() != null) {
            // The clicked row's list position is read from the tag on its order-code view and used
            // to index mDataList. The cast assumes that tag holds an Integer.
            final int itemPosition = (int) view.findViewById(R.id.item_order_code).getTag();

            HistoryItem item = mDataList.get(itemPosition);
            // Only a null entry at that position leads to the reload alert; an existing item is
            // always opened.
            if (item != null) {
                HistoryOrderFragment fr = new HistoryOrderFragment();
                Bundle args = new Bundle();
                // The item goes to the detail fragment as a Parcelable under the key
                // BUNDLE_HISTORY_ITEM.
                args.putParcelable("BUNDLE_HISTORY_ITEM", mDataList.get(itemPosition));
                fr.setArguments(args);
                getMainActivity().displayFragment(fr);
            } else {
                showAlertMessage("Не удалось получить информацию о заказе, попробуйте перезагрузить страницу");
            }
        } else {
            showAddressDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The fetch starts before any view exists. The list stays empty until the service callback
        // starts the loader.
        super.onCreate(savedInstanceState);

        // подгружаем историю
        mRequestIdHistory = getServiceHelper().getHistoryAction();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Id 16 matches the initLoader calls in onServiceCallback. The loader lives on the
        // activity's LoaderManager, not the fragment's, so it must be destroyed here or it keeps
        // delivering cursors to this fragment after it is gone.
        this.getActivity().getSupportLoaderManager().destroyLoader(16);
    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(true);
    }

    @Override
    public String getFragmentTag() {
        return HistoryFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.l_fr_history_list;
    }

    @Override
    protected void customizeActionBar() {

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_view);
        toolbar.setTitle(getResources().getString(R.string.fragment_history_title));
        Drawable d = ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2);
        toolbar.setNavigationIcon(d);

        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes the whole activity with a slide-to-right exit, rather
                // than popping this fragment.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Analitics.sendDataScreen(getActivity(), getString(R.string.screen_history));
        // A new list is made for each view and handed to the adapter below, so it must exist
        // before the adapter is built.
        mDataList = new ArrayList<>();

        mSwipeHistoryLayout = rootView.findViewById(R.id.history_orders_swipe);
        mEmptyHistoryScreen = rootView.findViewById(R.id.empty_history);

        mRListView = rootView.findViewById(R.id.rec_view);

        mAdapter = new HistoryAdapter(getContext(), mDataList, this);
        layoutManager = new LinearLayoutManager(getMainActivity());
        mRListView.setLayoutManager(layoutManager);
        mRListView.setAdapter(mAdapter);

        mRListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top arrow appears only once the first visible row index passes 10
                // (for example row 11) and hides again at 10 or below. mBackToTop is assigned
                // further down, but still inside onCreateView, before any scroll can fire.
                if (layoutManager.findFirstVisibleItemPosition() > 10) {
                    mBackToTop.setVisibility(View.VISIBLE);
                } else {
                    mBackToTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        mBackToTop = rootView.findViewById(R.id.back_to_top);
        mBackToTop.setOnClickListener(this);
        mBackToTop.setVisibility(View.GONE);
        mBackToTop.setImageDrawable(ColorDrawable.applyColorToDrawable(getContext(), R.drawable.icon_expand_less, R.color.choco_color2));

        mBtnFoodTypes = rootView.findViewById(R.id.btn_foodcategory);
        // Refreshing is switched off and then on, so the screen opens with the spinner showing.
        // updateViews turns it off after the loader delivers data.
        mSwipeHistoryLayout.setOnRefreshListener(this);
        mSwipeHistoryLayout.setRefreshing(false);
        mBtnFoodTypes.setOnClickListener(this);
        mSwipeHistoryLayout.setRefreshing(true);

        return rootView;
    }

    private void updateViews() {

        mSwipeHistoryLayout.setRefreshing(false);
        // With at least one order the empty screen is hidden and the list shown. With none, the
        // empty-history screen, whose button leads to restaurants, replaces contentView.
        if (mDataList.size() > 0) {
            mEmptyHistoryScreen.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            mRListView.setVisibility(View.VISIBLE);
        } else {
            mEmptyHistoryScreen.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loader по всем всем заказам
        return new CursorLoader(getMainActivity(),
                MyContentProvider.HistoryContract.CONTENT_URI, null, null, null, "_id DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // обработка данных каждый раз когда они "меняются"

        mDataList.clear();

        // moveToFirst is false on an empty cursor. In that case the column lookup is skipped, an
        // empty list is sorted, and the empty screen shows.
        if (data.moveToFirst()) {
            final int colOrderID = data.getColumnIndex("order_id");
            final int colDateCreated = data.getColumnIndex("datetime_created");
            final int colTotalPrice = data.getColumnIndex("total_price");
            final int colMinSum = data.getColumnIndex("restaurant_min_cost");
            final int colTotalCount = data.getColumnIndex("orderitems_count");
            final int colRestSlug = data.getColumnIndex("slug");
            final int colStatus = data.getColumnIndex("status");
            final int colNumber = data.getColumnIndex("number");
            final int colCode = data.getColumnIndex("code");
            final int colRestName = data.getColumnIndex("restaurant_name");
            do {
                // The constructor's argument order is number, order id, status, creation time,
                // total price, item count, restaurant minimum cost, slug, code and restaurant
                // name.
                mDataList.add(new HistoryItem(
                        data.getInt(colNumber),
                        data.getInt(colOrderID),
                        data.getString(colStatus),
                        data.getLong(colDateCreated),
                        data.getInt(colTotalPrice),
                        data.getInt(colTotalCount),
                        data.getInt(colMinSum),
                        data.getString(colRestSlug),
                        data.getInt(colCode),
                        data.getString(colRestName)));
            } while (data.moveToNext());

        }

        // Sorting happens before notifyDataSetChanged, so the adapter only ever draws the sorted
        // order.
        filterListByDate(mDataList);
        mAdapter.notifyDataSetChanged();
        updateViews();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * запускаем сортировку истории
     *
     * @param dataList
     */
    public void filterListByDate(ArrayList<HistoryItem> dataList) {
        // Orders compare only by their calendar day in dd.MM.yyyy form, so two orders from one day
        // compare equal. Collections.sort is stable and keeps them in the loader's _id DESC order.
        // Example: ids 5 and 4 on 02.03 and id 3 on 01.03 sort ascending to 3, 5, 4, and the
        // reverse gives 4, 5, 3.
        final DateFormat f = new SimpleDateFormat("dd.MM.yyyy");
        Collections.sort(dataList, new Comparator<HistoryItem>() {
            public int compare(HistoryItem m1, HistoryItem m2) {
                Date d1 = null;
                try {
                    d1 = f.parse(m1.getDatetime_created_formated());
                    Date d2 = f.parse(m2.getDatetime_created_formated());
                    return d1.compareTo(d2);
                } catch (ParseException e) {
                    // Any date string that fails to parse aborts the whole sort with an
                    // IllegalArgumentException thrown out of onLoadFinished.
                    throw new IllegalArgumentException(e);
                }

            }
        });
        // Reverses the field rather than the parameter. The only call, in onLoadFinished, passes
        // mDataList, so both name the same list.
        Collections.reverse(mDataList);
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        super.onServiceCallback(requestId, requestIntent, resultCode, resultData);
        // Success and network error both start the same loader, so a failed fetch still shows
        // whatever history is already stored. Other result codes leave the list as it is.
        if (requestId == mRequestIdHistory) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS: {
                    this.getActivity().getSupportLoaderManager().initLoader(16, null, this);
                }
                break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR: {
                    this.getActivity().getSupportLoaderManager().initLoader(16, null, this);
                }
                break;
            }
        }
    }

    /**
     * переходы по кнопке где перейти по еде
     * {@link kz.ixtario.chocofoodapp.activities.FoodActivity}
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_to_top: {
                mRListView.smoothScrollToPosition(0);
            }
            break;
            //перейти к ресторанам
            case R.id.btn_foodcategory: {
                // The new-task and clear-task flags replace the whole back stack with
                // FoodActivity, opened without animation.
                Intent intent = new Intent(getContext(), FoodActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clears the rows and views at once so stale orders vanish, then shows the spinner. The
        // new request id replaces mRequestIdHistory, and the list refills when the loader next
        // delivers data.
        mSwipeHistoryLayout.setRefreshing(false);

        mDataList.clear();
        mRListView.removeAllViews();
        mAdapter.notifyDataSetChanged();
        mSwipeHistoryLayout.setRefreshing(true);
        mRequestIdHistory = getServiceHelper().getHistoryAction();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The push receiver is registered only between onResume and onPause, so broadcasts sent
        // while the fragment is paused are not received.
        IntentFilter intentFilter = new IntentFilter("kz.ixtario.chocofoodapp.service.action_push");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                mPushBroadcastReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPushBroadcastReceiver);
    }

    private BroadcastReceiver mPushBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only coder -1 triggers a refresh. A missing extra defaults to 0 and is ignored.
            int coder = intent.getIntExtra("kz.ixtario.chocofoodapp.service.extra_result_coder", 0);
            if (coder == -1) {
                onRefresh();
            }
        }
    };
}
