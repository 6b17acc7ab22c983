/*
 * Shows the user's bonus history in a three-tab pager and offers a button that leads to adding
 * balance. onCreateView binds the views, links the tabs to the pager, shows the loading spinner
 * and requests the balance history. onServiceCallback matches that request id, builds the pager
 * and reveals it after a short delay. Tapping the add button morphs it into a progress indicator
 * and, a second later, requests the user's bank cards. With at least one card it opens
 * AddBalanceFragment; otherwise it starts BankCardActivity for a result, and a RESULT_OK from
 * there leads to AddBalanceFragment the same way.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.BankCardActivity;
import kz.ixtario.chocofoodapp.adapters.BonusViewPagerAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem;
import kz.ixtario.chocofoodapp.data.CreditCardItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.dialog.WarningAddressDialog;
import kz.ixtario.chocofoodapp.helpers.AnimationHelper;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;

public class BonusFragment extends AdvancedFragment implements View.OnClickListener {

    private FrameLayout mAddBonus;
    /**
     * Public together with mAddBonusText so the morph and reveal animations can swap the button
     * label for this progress bar.
     */
    public ProgressBar mAddBonusProgress;
    public TextView mAddBonusText;

    private ProgressBar mLoadingView;

    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    /**
     * Id returned by the service helper for the history request; onServiceCallback routes a
     * response here only when its id equals this value, which stays -1 until onCreateView issues
     * the request.
     */
    private int requestID_getUserBalanceHistory = -1;

    /**
     * Same routing id for the bank-card request; it is set only when getUserBankCards runs from
     * the add button's delayed click.
     */
    private int requestID_getUserBankCards = -1;

    /**
     * Filled from the last successful bank-card response; only whether it is null or empty decides
     * the next screen.
     */
    ArrayList<CreditCardItem> mCredidCardItems;

    public static BonusFragment newInstance() {

        BonusFragment bonusFragment = new BonusFragment();

        return bonusFragment;
    }

    /**
     * All three pages get the same history list. The adapter uses the child fragment manager, so
     * the page fragments are nested in this fragment.
     */
    private void setupViewPager(ViewPager viewPager, ArrayList<BalanceUserHistoryItem> balanceUserHistoryItems) {
        BonusViewPagerAdapter adapter = new BonusViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(AllBonusFragment.newInstance(balanceUserHistoryItems), getString(R.string.fragment_title_all_bonus));
        adapter.addFragment(AccruedFragment.newInstance(balanceUserHistoryItems), getString(R.string.fragment_title_accrued));
        adapter.addFragment(CostsFragment.newInstance(balanceUserHistoryItems), getString(R.string.fragment_title_costs));
        viewPager.setAdapter(adapter);
    }

    public void getUserBankCards() {
        // The id is stored, not awaited: the cards arrive later through onServiceCallback.
        requestID_getUserBankCards = getServiceHelper().getUserBankCards();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call must run first, because every lookup below reads rootView after it.
        super.onCreateView(inflater, container, savedInstanceState);

        mLoadingView = (ProgressBar) rootView.findViewById(R.id.loading_view);
        TextView percentageOne = (TextView) rootView.findViewById(R.id.textViewPercentageOne);
        TextView percentageTen = (TextView) rootView.findViewById(R.id.textViewPercentageTen);
        TextView percentageFifteen = (TextView) rootView.findViewById(R.id.textViewPercentageFifteen);
        mAddBonusProgress = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        mAddBonusText = (TextView) rootView.findViewById(R.id.fragment_bonus_text);
        mAddBonus = (FrameLayout) rootView.findViewById(R.id.fragment_bonus_add_action);
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) rootView.findViewById(R.id.tabs);

        // Linking now means the tabs take their titles from whatever adapter setupViewPager
        // assigns later, once the history arrives.
        mTabLayout.setupWithViewPager(mViewPager);

        // The spinner stays up until showPager hides it or an error branch in onServiceCallback
        // does.
        mLoadingView.setVisibility(View.VISIBLE);

        mAddBonus.setOnClickListener(this);

        // Issued on every view creation, so recreating the view fetches the history again.
        requestID_getUserBalanceHistory = getServiceHelper().getUserBalanceHistoryAction();

        return rootView;
    }

    /**
     * Paired with revealButton: this turns the button into its progress state, and revealButton
     * undoes it.
     */
    public void morphButton() {
        AnimationHelper.animationButtonMorph(mAddBonus, mAddBonusProgress, getContext());
        AnimationHelper.fadeOutTextAndShowProgressDialog(mAddBonusText, mAddBonusProgress);
    }

    public void revealButton() {
        AnimationHelper.revealButton(mAddBonus, mAddBonusProgress);
        AnimationHelper.fadeInTextAndHideProgressDialog(mAddBonusText, mAddBonusProgress);
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle args) {

    }

    @Override
    public String getFragmentTag() {
        return BonusFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_bonus;
    }

    @Override
    protected void customizeActionBar() {
        // The toolbar belongs to the host activity, so each of its settings is reapplied whenever
        // this fragment customizes it.
        final Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar_view);
        toolbar.setTitle(getResources().getString(R.string.profile_text_bonus));
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color_main_red));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back finishes the whole host activity rather than popping this fragment, then
                // plays a slide-out-to-right transition.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.not_going, R.anim.frag_to_right);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("INFO : " + requestCode + " " + resultCode);
        // Only the result code is checked, not requestCode. Any RESULT_OK delivered here, such as
        // from the card activity started with code 1, morphs the button and later opens
        // AddBalanceFragment.
        if (resultCode == Activity.RESULT_OK) {
            morphButton();
            // The 1000 ms delay lets the morph animation play before the button is restored and
            // the next fragment is shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    revealButton();
                    getMainActivity().displayFragment(AddBalanceFragment.newInstance());
                }
            }, 1000);
        }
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
    public void onServiceCallback(int requestId, Intent requestIntent,
                                  int resultCode, Bundle resultData) {

        if (requestId == requestID_getUserBankCards) {
            // The button returns to its normal state before the outcome is handled, whichever
            // result code arrives.
            revealButton();
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS: {
                    mCredidCardItems = resultData.getParcelableArrayList("cards");
                    // A list with one or more cards goes straight to adding balance. A null or
                    // empty list opens the card screen with ADD_CARD_RETURN_KEY set to 1, and its
                    // result comes back through onActivityResult.
                    if (mCredidCardItems != null && mCredidCardItems.size() > 0) {
                        getMainActivity().displayFragment(AddBalanceFragment.newInstance());
                    } else {
                        createIntent(BankCardActivity.newIntent(getMainActivity()).putExtra("ADD_CARD_RETURN_KEY", 1));
                    }
                }
                break;
                case MyServiceBaseCommand.RESPONSE_FAILURE: {
                    // The dialog text is parsed out of resultData by JSONParser.
                    WarningAddressDialog warningOrderingDialog = WarningAddressDialog.newInstance(JSONParser.parseErrorString(resultData));
                    DialogLauncher.show(getMainActivity(), warningOrderingDialog, "WarningAddressDialog");
                }
                break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR: {
                    checkNetworkStatus();
                }
                break;
            }
        }

        // Success builds the pager. On an error the spinner is hidden and the error is shown.
        if (requestId == requestID_getUserBalanceHistory) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    // The history list is read under this bundle key and handed unchanged to all
                    // three pages.
                    ArrayList<BalanceUserHistoryItem> balanceUserHistoryItems = resultData.getParcelableArrayList("BUNDLE_BALANCE_USER_HISTORY");
                    if (balanceUserHistoryItems != null) {
                        if (!balanceUserHistoryItems.isEmpty()) {
                            setupViewPager(mViewPager, balanceUserHistoryItems);
                        } else {
                            setupViewPager(mViewPager, balanceUserHistoryItems);
                        }
                    }
                    // Reached whether or not a list arrived, so the spinner is always hidden on
                    // success.
                    showPager();
                    break;
                case MyServiceBaseCommand.RESPONSE_FAILURE:
                    mLoadingView.setVisibility(View.GONE);
                    DialogLauncher.show(getMainActivity(), WarningAddressDialog.newInstance(JSONParser.parseErrorString(resultData)), "WarningAddressDialog");
                    break;
                case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
                    mLoadingView.setVisibility(View.GONE);
                    checkNetworkStatus();
                    break;
            }
        }
    }

    /**
     * The 600 ms delay keeps the spinner briefly visible before it is swapped for the pager.
     */
    public void showPager() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoadingView.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
            }
        }, 600);
    }

    @Override
    public void onClick(View view) {
        // Only the add button is registered with this listener in onCreateView.
        switch (view.getId()) {
            case R.id.fragment_bonus_add_action:
                morphButton();
                // The card request waits 1000 ms so the morph animation finishes first;
                // revealButton runs when the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUserBankCards();
                    }
                }, 1000);
                break;
        }
    }

    private void createIntent(Intent intentActivity) {
        // The given intent is copied and started with request code 1. The host activity then plays
        // a slide-in-from-right transition.
        Intent intent = new Intent(intentActivity);
        startActivityForResult(intent, 1);
        getMainActivity().overridePendingTransition(R.anim.frag_from_right,
                R.anim.not_going);
    }
}
