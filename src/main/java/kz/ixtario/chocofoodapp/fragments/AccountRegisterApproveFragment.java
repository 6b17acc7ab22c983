/*
 * Registration confirmation screen with two panels: "approve", shown while no token is present,
 * and "done", shown once a token is given. newInstance stores the token in the arguments and in a
 * static field. onCreateView chooses the panel from the argument token; when a token is present it
 * also saves the token and starts profile, phone, address and history requests. The button to
 * continue an order appears only while the cart has items. Clicks open a mail-app chooser, the
 * licence fragment, or the authorization, food or cart activity. The toolbar back arrow picks its
 * target from whichever panel is visible.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.AuthorizationActivity;
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class AccountRegisterApproveFragment extends AdvancedFragment implements View.OnClickListener {

    LinearLayout mRegisterApprove;
    LinearLayout mRegisterDone;

    Button mRegisterCheck;
    Button mRegisterCheckLater;
    Button mRegisterRestaurants;
    Button mRegisterOrderContinue;
    TextView mOrderOption;

    TextView mRegisterApproveLicense;
    TextView mRegisterApproveLicenseDone;

    /**
     * Static, so every newInstance call overwrites it for all instances; the per-fragment copy
     * lives in the arguments.
     */
    public static String mTokenKey = "";
    /**
     * Bundle key under which newInstance stores the token.
     */
    static String mToken = "TOKEN";

    /**
     * Only the profile request's id is kept; results of the other three requests started in
     * getUserProfile are not matched here.
     */
    private int requestID_userProfile = -1;

    public static AccountRegisterApproveFragment newInstance(String tokenResp) {
        AccountRegisterApproveFragment fragment = new AccountRegisterApproveFragment();
        Bundle bundle = new Bundle();
        bundle.putString(mToken, tokenResp);
        mTokenKey = tokenResp;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getFragmentTag() {
        return AccountRegisterApproveFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_account_register_approve;
    }

    @Override
    protected void customizeActionBar() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);

        toolbar.setTitle("Подтверждение");
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color_main_red));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility is read at click time, so the target follows the panel chosen in
                // onCreateView. Both targets clear the task, leaving the new activity alone on the
                // back stack.
                if (mRegisterDone.getVisibility() == View.VISIBLE) {
                    startActivity(new Intent(getActivity(), FoodActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else if (mRegisterApprove.getVisibility() == View.VISIBLE) {
                    startActivity(new Intent(getActivity(), AuthorizationActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            }
        });
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle newBundle) {

    }

    @Override
    protected void toolbarShadow() {

    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mRegisterApproveLicense = (TextView) rootView.findViewById(R.id.textview_license_approve);
        mRegisterApproveLicenseDone = (TextView) rootView.findViewById(R.id.textview_license_done);
        mRegisterApprove = (LinearLayout) rootView.findViewById(R.id.l_register_approve);
        mRegisterDone = (LinearLayout) rootView.findViewById(R.id.l_register_done);
        mRegisterCheck = (Button) rootView.findViewById(R.id.button_register_approve_check);
        mRegisterCheckLater = (Button) rootView.findViewById(R.id.button_check_later);
        mRegisterRestaurants = (Button) rootView.findViewById(R.id.button_confirm_approved);
        mRegisterOrderContinue = (Button) rootView.findViewById(R.id.button_order_continue);
        mOrderOption = (TextView) rootView.findViewById(R.id.order_option_constant);

        // a token means the registration is already confirmed
        if (getArguments().getString(mToken) != null && !getArguments().getString(mToken).equals("")) {
            // Reached only for a non-null, non-empty token, so newInstance(null) or
            // newInstance("") shows the approve panel instead. getArguments() is used without a
            // null check, so the fragment must be created through newInstance.
            getUserProfile(getArguments().getString(mToken));
            mRegisterApprove.setVisibility(View.GONE);
            mRegisterDone.setVisibility(View.VISIBLE);
        } else {
            mRegisterApprove.setVisibility(View.VISIBLE);
            mRegisterDone.setVisibility(View.GONE);
        }

        // The cart count is read once, at view creation; a count of 0 hides both the continue
        // button and its label.
        if (MyContentProviderHelper.getCartItemsCount() > 0) {
            mRegisterOrderContinue.setVisibility(View.VISIBLE);
            mOrderOption.setVisibility(View.VISIBLE);
        } else {
            mRegisterOrderContinue.setVisibility(View.GONE);
            mOrderOption.setVisibility(View.GONE);
        }

        mRegisterCheck.setOnClickListener(this);
        mRegisterRestaurants.setOnClickListener(this);
        mRegisterCheckLater.setOnClickListener(this);
        mRegisterOrderContinue.setOnClickListener(this);
        mRegisterApproveLicense.setOnClickListener(this);
        mRegisterApproveLicenseDone.setOnClickListener(this);


        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    private void getUserProfile(final String token) {
        // The token is persisted before any of the four requests is started.
        SharedPrefsHelper.saveUserToken(token);

        // Four requests start back to back without waiting on one another; only the first id is
        // recorded.
        requestID_userProfile = getServiceHelper().getUserProfileAction();
        getServiceHelper().getUserPhonesListAction();
        getServiceHelper().getUserAddressListAction();
        getServiceHelper().getHistoryAction();
    }

    private void launchMailBox() {

        List<Intent> targetedShareIntents = new ArrayList<>();
        Intent emailSelectorIntent = new Intent(Intent.ACTION_SENDTO);
        emailSelectorIntent.setData(Uri.parse("mailto:"));
        // EXTRA_EMAIL and EXTRA_SUBJECT are set to empty strings on the query intent.
        emailSelectorIntent.putExtra(Intent.EXTRA_EMAIL, "");
        emailSelectorIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        PackageManager pm = getActivity().getPackageManager();
        // The query finds every activity that handles a mailto intent, and MATCH_ALL asks the
        // package manager not to filter the results.
        final List<ResolveInfo> resolvedInfos = pm.queryIntentActivities(emailSelectorIntent, PackageManager.MATCH_ALL);

        // offer the launch intents of all installed mail apps
        for (ResolveInfo resolveInfo : resolvedInfos) {
            String packageName = resolveInfo.activityInfo.packageName;
            // Each entry starts the app's launcher activity rather than a compose screen for the
            // mailto intent.
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            targetedShareIntents.add(intent);
        }


        // The chooser wraps an empty Intent, so its choices come from EXTRA_INITIAL_INTENTS. For
        // example, two installed mail apps give two entries.
        Intent chooserIntent = Intent.createChooser(new Intent(), "Select email app:");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[targetedShareIntents.size()]));
        startActivity(chooserIntent);
    }

    public void transactionAccount() {

        startActivity(new Intent(getActivity(), AuthorizationActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }



    /**
     * Clears the task, starts cls, and then also finishes the current activity. The null check
     * skips finish() when the fragment is no longer attached.
     */
    public void openNewIntent(Class cls) {
        Intent intent = new Intent(getMainActivity(), cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_register_approve_check: {
                launchMailBox();
            }
            break;

            case R.id.textview_license_approve: {
                // Both licence links open a new LicenceFragment, and only when the network check
                // passes.
                if (checkNetworkStatus()) {
                    getMainActivity().displayFragment(new LicenceFragment());
                }
            }
            break;

            case R.id.textview_license_done: {
                if (checkNetworkStatus()) {
                    getMainActivity().displayFragment(new LicenceFragment());
                }
            }
            break;

            case R.id.button_check_later: {
                transactionAccount();
            }
            break;

            case R.id.button_confirm_approved: {
                startActivity(new Intent(getContext(), FoodActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            break;

            case R.id.button_order_continue: {
                openNewIntent(CartActivity.class);
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {

        if (requestId == requestID_userProfile) {
            switch (resultCode) {
                // A network error on the profile request re-runs the network check; every other
                // result code is ignored.
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR: {
                    checkNetworkStatus();
                }
                break;
                default:
                    break;
            }
        }
    }
}
