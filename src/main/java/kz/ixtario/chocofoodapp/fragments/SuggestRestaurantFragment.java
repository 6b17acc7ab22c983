/*
 * Shows a form where the user suggests a restaurant by name and phone. The address is prefilled
 * from saved preferences and the phone from the stored default phone, in onCreateView and again in
 * onResume. A click on the action button runs checkFields, shows a progress dialog and sends the
 * request through the service helper, keeping the returned id. onServiceCallback matches that id
 * and, on success, swaps the form for a success panel and relabels the button. onClick then reads
 * that label to decide between submitting again and navigating to the restaurant list.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import com.google.android.material.textfield.TextInputLayout;
import androidx.transition.TransitionManager;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.rengwuxian.materialedittext.MaterialEditText;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.WarningAddressDialog;
import kz.ixtario.chocofoodapp.utils.DialogUtils;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class SuggestRestaurantFragment extends AdvancedFragment implements View.OnClickListener {

    RelativeLayout mContentView;
    RelativeLayout mPageView;
    LinearLayout mSuccessView;
    TextInputLayout mRestaurantInputNamelayout;
    TextInputLayout mAddressInputLayout;
    TextInputLayout mPhoneInputLayout;
    Toolbar toolbar;
    MaterialEditText mRestaurantField;
    MaterialEditText mAddressField;
    MaskedEditText mPhoneField;
    Button mAddRestaurantAction;
    /**
     * Holds the id returned by suggestRestaurantRequest, or -1 before any request;
     * onServiceCallback reacts to a result only when its requestId equals this value.
     */
    public int mRequestSuggestRest = -1;

    //animation
    private Animation animShake;
    //progress bar
    private ProgressDialog mTransparentProgressDialog;


    public static SuggestRestaurantFragment newInstance() {
        SuggestRestaurantFragment fragment = new SuggestRestaurantFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showProgressDialog later overwrites this reference with the dialog DialogUtils returns,
        // so dismissProgressDialog closes whichever instance was assigned last.
        mTransparentProgressDialog = new ProgressDialog(
                getActivity(), R.style.MyTheme);
        mTransparentProgressDialog
                .setProgressStyle(android.R.style.Widget_ProgressBar_Large);
        mTransparentProgressDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    public String getFragmentTag() {
        return SuggestRestaurantFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_suggest_restaurant;
    }


    @Override
    protected void customizeActionBar() {
        // The toolbar belongs to the host activity, so its menu is cleared and it is restyled each
        // time this fragment customizes the action bar.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle("Предложить заведение");
        toolbar.getMenu().clear();
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color_main_red));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationIcon(kz.ixtario.chocofoodapp.utils.ColorDrawable.applyColorToDrawable(getMainActivity(),
                R.drawable.icon_back, R.color.choco_color2));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainActivity().onBackPressed();
            }
        });
        setStatusBarColor();
    }

    /**
     * The translucent-status flag is cleared and the system-bar-background flag is added, because
     * setStatusBarColor only takes effect with that flag; the colour itself is applied only from
     * API 21.
     */
    public void setStatusBarColor(){
        Window window = getActivity().getWindow();
// clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(getActivity(),R.color.choco_color_main_red));
        }
    }

    public void paintField(MaterialEditText field){
        field.setHelperTextColor(android.graphics.Color.BLACK);
        field.setUnderlineColor(android.graphics.Color.BLACK);
        field.setTextColor(android.graphics.Color.BLACK);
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
        showToolbarShadow(false);
    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up in rootView after the superclass call, so that call must run first.
        super.onCreateView(inflater, container, savedInstanceState);
        mPageView = (RelativeLayout)rootView.findViewById(R.id.page_view);
        mSuccessView = (LinearLayout)rootView.findViewById(R.id.success_view);
        mContentView = (RelativeLayout)rootView.findViewById(R.id.content_view);
        mRestaurantInputNamelayout = (TextInputLayout)rootView.findViewById(R.id.restaurant_input_name_layout);
        mAddressInputLayout = (TextInputLayout)rootView.findViewById(R.id.address_input_layout);
        mPhoneInputLayout = (TextInputLayout)rootView.findViewById(R.id.input_phone_wrapper) ;
        mPhoneField = (MaskedEditText)rootView.findViewById(R.id.phone_number_text) ;
        mRestaurantField = (MaterialEditText)rootView.findViewById(R.id.restaurant_input_name);
        mAddressField = (MaterialEditText)rootView.findViewById(R.id.address_input_text);
        mAddRestaurantAction = (Button) rootView.findViewById(R.id.add_restaurant_action);
        animShake = AnimationUtils.loadAnimation(getActivity(), R.anim.shaking);
        paintField(mAddressField);
        paintField(mRestaurantField);
        // The mask yields text shaped like "+7 (###) ###-##-##", which is the exact shape
        // isPhoneValid accepts.
        mPhoneField.setMask("+7 (###) ###-##-##");
        mAddRestaurantAction.setOnClickListener(this::onClick);
        // Both fill methods also run in onResume, so values changed on other screens show up on
        // return.
        fillAddressField();
        fillPhoneField();
        return rootView;
    }

    /**
     * The delayed transition animates hiding the form and showing the success panel. The new
     * button label doubles as the mode flag that onClick compares against, so both strings must
     * stay identical.
     */
    public void changeView(){
        TransitionManager.beginDelayedTransition(mPageView);
        mContentView.setVisibility(View.GONE);
        mSuccessView.setVisibility(View.VISIBLE);
        mAddRestaurantAction.setText("К СПИСКУ ЗАВЕДЕНИЙ");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /**
     * substring(2) drops the first two characters before the masked field takes the rest; for
     * "+77011234567" the field gets "7011234567". A stored value shorter than two characters would
     * throw StringIndexOutOfBoundsException.
     */
    public void fillPhoneField(){
        if (MyContentProviderHelper.getDefaultPhone()!=null){
            String phone = MyContentProviderHelper.getDefaultPhone();
            System.out.println(phone.substring(2, phone.length()));
            mPhoneField.setText(phone.substring(2, phone.length()));
            mPhoneField.clearFocus();
        }
    }

    /**
     * Each part is appended only when non-null and non-empty. For example, city "Алматы", street
     * "Абая", house "10" and flat "5" give "Алматы, Абая, д. 10, кв/офис. 5". A flat value of
     * "Частный дом" is appended without the "кв/офис." prefix.
     */
    public void fillAddressField() {
        String mAddressText = "";
        // The field is emptied first, so repeated calls from onResume replace the text instead of
        // appending a second copy.
        mAddressField.setText("");
        if (SharedPrefsHelper.getAddressCity() != null && !SharedPrefsHelper.getAddressCity().equals(""))
            mAddressText += SharedPrefsHelper.getAddressCity() + ", ";
        if (SharedPrefsHelper.getAddressStreet() != null && !SharedPrefsHelper.getAddressStreet().equals(""))
            mAddressText += SharedPrefsHelper.getAddressStreet();
        if (SharedPrefsHelper.getAddressHouse() != null && !SharedPrefsHelper.getAddressHouse().equals(""))
            mAddressText += ", д. " + SharedPrefsHelper.getAddressHouse();
        if (SharedPrefsHelper.getAddressFlat() != null && !SharedPrefsHelper.getAddressFlat().equals("")) {
            if (SharedPrefsHelper.getAddressFlat().equals("Частный дом"))
                mAddressText += ", " + SharedPrefsHelper.getAddressFlat();
            else
                mAddressText += ", кв/офис. " + SharedPrefsHelper.getAddressFlat();
        }
        if (SharedPrefsHelper.getAddressEntrance() != null && !SharedPrefsHelper.getAddressEntrance().equals(""))
            mAddressText += ", п. " + SharedPrefsHelper.getAddressEntrance();
        if (SharedPrefsHelper.getAddressFloor() != null && !SharedPrefsHelper.getAddressFloor().equals(""))
            mAddressText += ", этаж. " + SharedPrefsHelper.getAddressFloor();
        if (mAddressText.length() > 0)
            mAddressField.append(mAddressText);
        // The cursor is moved to the start so the beginning of a long address is what shows.
        mAddressField.setSelection(0);
        mAddressField.clearFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        fillPhoneField();
        fillAddressField();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Checks run in order and stop at the first failure: name non-empty, then phone non-empty and
     * matching the pattern, then address non-empty, then saved latitude and longitude both
     * non-empty. The first three failures vibrate for 50 ms and shake their input layout; the
     * coordinate failure only shows a message.
     */
    public Boolean checkFields(){
        Vibrator vibrate = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (mRestaurantField.getText().toString().length()<=0){
            vibrate.vibrate(50);
            mRestaurantInputNamelayout.startAnimation(animShake);
            showAlertMessage("Похоже вы не ввели название для заведения");
            return false;
        }
        else if (!(mPhoneField.getText().toString().length() > 0 && isPhoneValid())) {
            vibrate.vibrate(50);
            mPhoneInputLayout.startAnimation(animShake);
            showAlertMessage("Не верный номер телефона");
            return false;
        }
        else if (mAddressField.getText().toString().length()<=0){
            vibrate.vibrate(50);
            mAddressInputLayout.startAnimation(animShake);
            showAlertMessage("Пожалуйста введите свой адрес");
            return false;
        }
        else if (!(SharedPrefsHelper.getAddressLat().length()>0 && SharedPrefsHelper.getAddressLong().length()>0)){
            showAlertMessage("Мы не можем определить где вы, пожалуйста сначала введите свой адрес");
            return false;
        }
        return true;
    }

        public boolean isPhoneValid() {
            // Requires the whole string to be "+7 (", three digits, ") ", three digits, "-", two
            // digits, "-", two digits; matches() tests the entire text, so a partly filled mask
            // fails.
            return mPhoneField.getText().toString().matches("[+]{1}[7]{1}[ ]{1}[(]{1}[0-9]{3}[)]{1}[ ]{1}[0-9]{3}[-]{1}[0-9]{2}[-]{1}[0-9]{2}");
        }

    private void showProgressDialog() {
        mTransparentProgressDialog = DialogUtils
                .showProgressDialog(getMainActivity());
    }

    private void dismissProgressDialog() {
        // The null and isShowing guard lets any service callback call this, whether or not a
        // dialog is open.
        if (mTransparentProgressDialog != null
                && mTransparentProgressDialog.isShowing()) {
            mTransparentProgressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.add_restaurant_action:
                // The button label tells the two modes apart: after success it navigates,
                // otherwise it submits.
                if (mAddRestaurantAction.getText().toString().equals("К СПИСКУ ЗАВЕДЕНИЙ")){
                    // Compares the host activity's simple class name with FoodActivity. When they
                    // match, it goes back to the previous screen; otherwise it opens FoodActivity
                    // as a new screen.
                    if (getActivity().getClass().getSimpleName().equals(FoodActivity.class.getSimpleName())){
                        getMainActivity().onBackPressed();
                    }
                    else {
                        getMainActivity().openNewIntent(FoodActivity.class);
                    }
                }
                else {
                    // The progress dialog and request start only when validation passes. The
                    // returned id replaces any earlier one, so only the latest request's result is
                    // handled.
                    if (checkFields()) {
                        showProgressDialog();
                        // Sends the user's city, the restaurant name, the masked phone text and
                        // the saved latitude and longitude; the address field's text itself is not
                        // passed.
                        mRequestSuggestRest = getServiceHelper().suggestRestaurantRequest(SharedPrefsHelper.getUserCity(),
                                mRestaurantField.getText().toString(), mPhoneField.getText().toString().toString(), SharedPrefsHelper.getAddressLat(), SharedPrefsHelper.getAddressLong());
                    }
                }
                break;
        }
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        super.onServiceCallback(requestId, requestIntent, resultCode, resultData);
        // The dialog is dismissed before the id check, so a callback for any request closes it.
        dismissProgressDialog();
        if (requestId == mRequestSuggestRest) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    changeView();
                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    // The error message parsed from resultData is shown in a warning dialog,
                    // tagged "WarningAddressDialog".
                    WarningAddressDialog warningAddressDialog = WarningAddressDialog.newInstance(JSONParser.parseErrorString(resultData));
                    DialogLauncher.show(getMainActivity(), warningAddressDialog, "WarningAddressDialog");
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    // Network errors are handed to checkNetworkStatus, and the form stays as it
                    // was so the user can retry.
                    checkNetworkStatus();
                    break;
            }
        }
    }

}
