/*
 * Base class for the app's fragments. It obtains the application's service helper in onCreate,
 * registers as its listener in onResume and unregisters in onPause, so service callbacks arrive
 * only while the fragment is resumed. onCreateView inflates the subclass's layout and looks up
 * optional content and loading views, which showContent then toggles. The abstract action bar and
 * toolbar shadow hooks run on creation, on every resume and whenever a hidden fragment is shown
 * again. It also offers helpers for network checks, delivery address checks, dialogs and red
 * snackbar alerts.
 */
package kz.ixtario.chocofoodapp.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.data.AdvertisementBannerItem;
import kz.ixtario.chocofoodapp.dialog.MapAddressDialog;
import kz.ixtario.chocofoodapp.dialog.NetworkDialog;
import kz.ixtario.chocofoodapp.fragments.AddressListBookFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.MapFragment;
import kz.ixtario.chocofoodapp.helpers.ActionBarHelper;
import kz.ixtario.chocofoodapp.helpers.SoftKeyboardHelper;
import kz.ixtario.chocofoodapp.interfaces.IMyServiceCallbackListener;
import kz.ixtario.chocofoodapp.service.MyServiceHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public abstract class AdvancedFragment extends Fragment implements IMyServiceCallbackListener {
    /**
     * Set in onCreate; onResume and onPause use it without a null check, so they rely on onCreate
     * having run.
     */
    private MyServiceHelper serviceHelper;
    private ArrayList<AdvertisementBannerItem> items = new ArrayList<>();


    /**
     * Assumes the host activity is an AdvancedActivity whose application is an AppController, and
     * that the fragment is attached.
     */
    protected AppController getApp() {
        return (AppController) getMainActivity().getApplication();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with addListener in onResume, so onServiceCallback is only delivered between
        // resume and pause.
        serviceHelper.removeListener(this);
    }

    protected View rootView;

    public MyServiceHelper getServiceHelper() {
        return serviceHelper;
    }

    /**
     * Stays 0 until checkNetworkStatus runs, which then sets 1 when the network was available and
     * 2 when it was not.
     */
    protected int internetRequest = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(onLayoutId(), container, false);
        // Either lookup yields null if the layout lacks that id; showContent(boolean) then needs
        // both views to exist.
        contentView = rootView.findViewById(R.id.content_view);
        loadingView = rootView.findViewById(R.id.loading_view);
        customizeActionBar();
        setHasOptionsMenu(true);

        return rootView;
    }

    private int mRequestID_Banner = -1;
    public void getMainBanner(){

        // Goes ahead only for MapFragment or AddressListBookFragment instances, and only while the
        // stored main banner state is false; in that case it just logs the class name.
        if(checkCurrentFragmentForBanner()){

            if(!SharedPrefsHelper.getMainBannerState()){

                System.out.println("CALLED "+this.getClass().getSimpleName());


            }

        }

    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView and onResume, so the helper is ready for the listener
        // registration there.
        serviceHelper = getApp().getServiceHelper();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Showing a fragment through a hide/show transaction does not call onResume, so the
        // toolbar setup is applied again here.
        if (!hidden) {
              customizeActionBar();
              toolbarShadow();

        }
    }

    public void onFragmentResume(){
        // Delegates to the host activity, so it needs the fragment to be attached.
        getMainActivity().hideSoftWareKeyboard();

    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int callbackStatus, Bundle callbackData) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * hides keyboard by token
     */
    public void hideKeyboard() {
        if (getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // rootView is null before onCreateView, and in that case nothing is hidden.
            View view = rootView;

            if (imm != null && view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here, then reapplying the toolbar setup, gives the fragment callbacks and a
        // correct action bar after each return to the foreground.
        serviceHelper.addListener(this);
        customizeActionBar();
        toolbarShadow();

    }

    /**
     * shows toast
     *
     * @param mess text
     */
    private void showToast(String mess) {
        if (mess != null) {
            Toast.makeText(getActivity(), mess, Toast.LENGTH_SHORT).show();
        }

    }

    public AdvancedActivity getMainActivity() {
        return (AdvancedActivity)getActivity();
    }

    protected View contentView, loadingView;

    public void showContent(boolean showContent){
        showContent(loadingView, contentView, showContent);
    }

    /**
     * Exactly one of the two views is visible afterwards, and GONE also removes the hidden one
     * from layout. For example, false shows the loading view and collapses the content.
     */
    public void showContent(View loadingView, View contentView, boolean showContent) {
        if (showContent) {
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
    }



    /**
     * Invoked in onCreateView() to access layout id
     *
     * @return id of layout resource to be inflated
     */
    protected abstract int onLayoutId();

    /**
     * Invoked in onCreateView() to customize ActionBar on fragment creation
     * note that setHasOptionsMenu(true) must be enabled
     */
    protected abstract void customizeActionBar();

    /**
     * Invoked in onResume() and when the fragment is shown again to set shadow of Toolbar
     */
    protected abstract void toolbarShadow();

    protected abstract boolean isDrawerDisabled();


    protected void setActionBarTitle(int stringId) {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBarHelper.setTitle(stringId, (AppCompatActivity) getActivity());
        }
    }

    protected void setActionBarBgColor(int colorId) {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBarHelper.setBackgroundColor(colorId, (AppCompatActivity) getActivity());
        }
    }

    protected void hideSoftKeyboard(Context context, View... view) {
        SoftKeyboardHelper.hideSoftKeyboard(context, view);
    }

    protected void showSoftKeyboard(Context context, EditText editText) {
        SoftKeyboardHelper.showSoftKeyboard(getActivity(), editText);
    }

    /**
     * Allows a fragment to interpret a returned result
     *
     * @param resultCode
     * @param data
     */
    public void onFragmentResult(int resultCode, Bundle data) {
    }

    /**
     * To add this fragment more than once
     *
     * @return true or false
     */

    public abstract boolean canBeAddedMultipleTimes();

    public abstract String getFragmentTag();

    public abstract void setNewArgs(Bundle args);



    /**
     * Returns true when the network is available. Otherwise it shows NetworkDialog under the tag
     * "NetworkDialog" and returns false; DialogLauncher first removes any fragment that already
     * holds that tag, so repeated failed checks leave one dialog.
     */
    protected boolean checkNetworkStatus() {
        if (AppController.isNetworkAvailable()) {
            internetRequest = 1;
        } else {
            internetRequest = 2;
            DialogLauncher.show(getMainActivity(), new NetworkDialog(), "NetworkDialog");
            return false;
        }
        return true;
    }

    protected void showToolbarShadow(boolean isShow) {
        // The shadow is looked up in the activity's layout, not in the fragment's; if the activity
        // has no such view, nothing happens.
        View toolbarShadow = getMainActivity().findViewById(R.id.toolbar_shadow);
        if (toolbarShadow != null) {
            if(isShow) {
                toolbarShadow.setVisibility(View.VISIBLE);
            } else {
                toolbarShadow.setVisibility(View.GONE);
            }
        }
    }


    public void showAddressDialog(){
        MapAddressDialog mapAddressDialog = MapAddressDialog.newInstance("Похоже вы не установили адрес для доставки.");
        // The target is found by this class's full name as the tag, so it is set only if this
        // fragment was added under that tag; otherwise the target is null.
        mapAddressDialog.setTargetFragment(getFragmentManager().findFragmentByTag(this.getClass().getName()), 0);
        DialogLauncher.show(getMainActivity(), mapAddressDialog,"MapAddressDialog");
    }


    public Boolean checkCurrentFragmentForBanner(){
        // Compares exact class names, so subclasses of these two fragments do not match.
        if(getClass().getName().equals(MapFragment.class.getName())
                || (getClass().getName().equals(AddressListBookFragment.class.getName()))){

            return true;

        }

        return false;

    }


    public Boolean checkCurrentAddress(){
        // True only when city, street and house are all non-null and non-empty; for example, a
        // stored city and street with an empty house gives false.
        if(SharedPrefsHelper.getAddressCity()!=null &&
           SharedPrefsHelper.getAddressStreet()!=null &&
           SharedPrefsHelper.getAddressHouse()!=null &&
           SharedPrefsHelper.getAddressCity().length()>0 &&
           SharedPrefsHelper.getAddressStreet().length()>0 &&
           SharedPrefsHelper.getAddressHouse().length()>0) {
            return true;

        } else{
            return false;
        }
    }

    public void showAlertMessage(String alertMessage){
        // The snackbar is created with empty text, and its own text view is hidden, so only the
        // inflated custom view added at index 0 shows the message.
        Snackbar snackbar = Snackbar.make(rootView,"", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);

        FrameLayout.LayoutParams parentParams = (FrameLayout.LayoutParams) snackbarLayout.getLayoutParams();

        View snackView = getLayoutInflater().inflate(R.layout.l_view_supplement_message, null);
        snackView.setVisibility(View.VISIBLE);
        snackbarLayout.setBackground(getResources().getDrawable(R.drawable.rounded_red_button));

        // setMargins and setPadding take pixels, so these gaps vary in physical size across screen
        // densities.
        parentParams.setMargins(25, 0,25,10);
        TextView textViewTop = snackView.findViewById(R.id.supplement_limit_message);
        textViewTop.setText(alertMessage);
        textViewTop.setTextColor(Color.WHITE);
        snackbarLayout.setPadding(25,0,25,10);

        snackbarLayout.addView(snackView,0);
        snackbar.show();
    }


}
