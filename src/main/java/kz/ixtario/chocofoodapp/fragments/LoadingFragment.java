/*
 * Startup screen. onCreateView shows the app version, fills in default cities when the cities
 * table exists but is empty, and reads SLUG_ITEM and ORDER_ID from the arguments. With an order id
 * it opens CompletionOrderActivity. Otherwise doRequest starts background fetches when the network
 * is available and schedules the jump to FoodActivity. goNextPage posts a delayed runnable that
 * starts FoodActivity, passing on the slug, and finishes this activity, but only if the fragment
 * is still active at that moment. The active flag follows the lifecycle.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.CompletionOrderActivity;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.database.MyContentProvider;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

/**
 * стартое приложения - определяем адрес, собираем общую информацию
 */
public class LoadingFragment extends AdvancedFragment {

    Context mContext;

    private TextView textView;

    /**
     * True from onCreateView, onStart and onResume; false after onPause, onStop or
     * onSaveInstanceState. It gates both scheduling and running the jump.
     */
    boolean active = false;
    /**
     * Only ever set to false in this file, so the !paused check in goNextPage never blocks.
     */
    boolean paused = false;
    private String slugParam = null;
    private String mOrderId = null;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;


    @Override
    protected boolean isDrawerDisabled() {
        return true;
    }

    @Override
    public String getFragmentTag() {
        return LoadingFragment.class.getName();
    }

    /**
     * Every id starts at -1. doRequest assigns only the cities, food types, history and FCM ids;
     * the others stay -1.
     */
    private int requestID_Cities = -1;
    private int requestID_CommonFoodTypes = -1;
    private int requestID_CommonCuisines = -1;
    private int requestID_UserPhoneList = -1;
    private int requestID_UserAddressList = -1;
    private int requestID_UserHistoryList = -1;
    private int requestID_UserPromoItems = -1;
    private int requestID_PromoCount = -1;
    private int requestID_SendFcm = -1;

    LocationManager mlocManager;

    @Override
    protected int onLayoutId() {
        return R.layout.l_fr_loading;
    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(false);
    }

    @Override
    protected void customizeActionBar() {
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_view);
        toolbar.setVisibility(View.GONE);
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
        active = true;
        mContext = getActivity();

        mlocManager = (LocationManager) getContext()
                .getSystemService(Context.LOCATION_SERVICE);

        textView = rootView.findViewById(R.id.textView);
        try {
            if (getActivity() != null) {
                // The recommended status is reset to false on every start.
                SharedPrefsHelper.saveRecommendedStatus(false);
                String version = getActivity().getPackageManager()
                        .getPackageInfo(getActivity().getPackageName(), 0).versionName;
                textView.setText(String.format(getResources().getString(R.string.fragment_version), version));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        new MyContentProvider();
        //проверяем таблицу на существование и наличие городов, пока так
        if (MyContentProvider.isTableExists(getContext(), "cities") && MyContentProviderHelper.getCityItems(mContext.getContentResolver()).size() == 0) {
            //заполняем дефолтными данными
            MyContentProviderHelper.FillDefaultCitiesQuery();
        }

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Each value is kept only when its key is present and its string is non-null;
            // otherwise the field stays null.
            if (bundle.containsKey("SLUG_ITEM")) {
                if (bundle.getString("SLUG_ITEM") != null) {
                    slugParam = bundle.getString("SLUG_ITEM");
                }
            }
            if (bundle.containsKey("ORDER_ID")) {
                if (bundle.getString("ORDER_ID") != null) {
                    mOrderId = bundle.getString("ORDER_ID");
                }
            }
        }
        // With an order id, doRequest is skipped. onResume still calls goNextPage(1), though, so
        // the FoodActivity jump is scheduled as well.
        if (mOrderId != null) {
            Intent intent = new Intent(mContext, CompletionOrderActivity.class);
            intent.putExtra("kz.ixtario.chocofoodapp.activities.extra_order_id", mOrderId);
            startActivity(intent);
        } else {
            doRequest();
        }

        getActivity().findViewById(R.id.toolbar_view).setVisibility(View.GONE);
        SharedPrefsHelper.saveReviewAvailableState(true);
        return rootView;
    }

    /**
     * первый старт приложения, нужно узнать о статусе и какие города прогружены
     */
    private void doRequest() {
        // Without network nothing is fetched, but goNextPage(1) below still runs.
        if (AppController.isNetworkAvailable()) {
            //попросить разрешение на пуши!
            getServiceHelper().createNotificationSettingsAction(
                    "allow");
            //подгружаем историю заказов
            requestID_UserHistoryList = getServiceHelper().getHistoryAction();
            //загружаем еду в нужном городе
            requestID_CommonFoodTypes = getServiceHelper().getCommonFoodTypesAction((MyContentProviderHelper.getCitySlugById(SharedPrefsHelper.getUserCity())));
            //загружаем города
            requestID_Cities = getServiceHelper().getCitiesAction();

            // The stored FCM token is sent only when it is non-empty.
            if (SharedPrefsHelper.getFcmToken() != null && SharedPrefsHelper.getFcmToken().length() > 0) {
                requestID_SendFcm = getServiceHelper().sendNewFcmToken(getContext(), SharedPrefsHelper.getFcmToken());
            }

            // A new unauthorized token is requested only when none is stored.
            if (SharedPrefsHelper.getUnathorizedToken() == null || SharedPrefsHelper.getUnathorizedToken().length() < 1) {
                //получаем токен для последующих запросов к серверу
                getServiceHelper().getUnathorizedToken();
            }
        }
        // active was set true at the start of onCreateView, so this call does post the jump.
        goNextPage(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        active = true;
        // onResume schedules the jump again, so the first start can post it twice; only the first
        // posted runnable to run finishes the activity.
        goNextPage(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {

        // Both branches are empty, so no service result changes this screen or delays the jump.
        if (requestId == requestID_Cities || requestId == requestID_CommonFoodTypes
                || requestId == requestID_CommonCuisines || requestId == requestID_UserPhoneList
                || requestId == requestID_UserAddressList || requestId == requestID_UserHistoryList
                || requestId == requestID_PromoCount) {

        } else if (requestId == requestID_UserPromoItems) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After state is saved, active is false, so a pending jump runnable does nothing until
        // onStart or onResume sets it true again.
        this.active = false;
        paused = false;
    }

    public boolean allowTransaction() {
        return active;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void goNextPage(int type) {
        // переход дальше только если фрагмент активен
        if (this.active) {
            // The Handler binds to the calling thread's looper, the main thread in these lifecycle
            // calls. The delay is type times 500 ms, so goNextPage(1) waits 500 ms.
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // State is checked again when the runnable runs, because the fragment may have
                    // been paused or stopped during the delay.
                    if (allowTransaction() && !paused) {
                        Intent intent = new Intent(getActivity(), FoodActivity.class);
                        // The upgrade-version flag is always sent as true.
                        intent.putExtra("kz.ixtario.chocofoodapp.fragments.extra_upgrade_version_flag", true);

                        if (slugParam != null) {
                            intent.putExtra("SLUG_ITEM", slugParam);
                        }
                        getMainActivity().startActivity(intent);
                        getMainActivity().finish();
                        // Clearing active is what makes any later runnable from a second
                        // goNextPage call skip its jump.
                        active = false;
                    }
                }
            }, type * 500);
        }
    }
}
