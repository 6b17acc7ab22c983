/*
 * Screen where the user types a top-up amount, picks a saved bank card and submits a balance
 * top-up through the service helper. onResume asks for the card list, and onServiceCallback
 * matches each reply by request id to either fill the card list or show the result of a top-up.
 * The text watcher reformats the amount with grouping and a currency suffix and keeps the bare
 * digits in mAmount. Card selection stores that card's token in mToken, and changeButtonState
 * enables submit only when both are set. Both values are static, so they are shared by every
 * instance until initData or clearData resets them.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.BankCardActivity;
import kz.ixtario.chocofoodapp.adapters.CreditCardAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.CreditCardItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.dialog.AddBonusStateDialog;
import kz.ixtario.chocofoodapp.dialog.WarningAddressDialog;
import kz.ixtario.chocofoodapp.helpers.AnimationHelper;
import kz.ixtario.chocofoodapp.interfaces.CardCheckListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;

/**
 * Acts as the amount field's TextWatcher, the click listener for the submit and add-card views,
 * and the CardCheckListener that the card adapter calls back when a card is toggled.
 */
public class AddBalanceFragment extends AdvancedFragment
    implements TextWatcher, View.OnClickListener, CardCheckListener {

  public EditText                          mFragmentBonusAmount;
  public RecyclerView                      mBankCardList;
  public FrameLayout                       mAddBalanceAction;
  public TextView                          mAddBalanceActionText;
  public ProgressBar                       mAddBalanceProgress;
  public ProgressBar                       mProgress;
  public RelativeLayout                    mAddBankCard;
  /**
   * Ids of the last requests sent, -1 before any. onServiceCallback compares incoming ids against
   * these to tell a card-list reply from a top-up reply.
   */
  public static int                        requestID_getBankCards = -1;
  public static int                        requestID_addBalance = -1;
  /**
   * mToken is empty when no card is selected. mAmount holds digits with no separators or suffix,
   * e.g. "1500" for a field showing "1,500тг".
   */
  public static String                     mToken = "";
  public static String                     mAmount = "";
  /**
   * Replaced wholesale on each successful card fetch; createCardCryptogram indexes into it with
   * the adapter position.
   */
  ArrayList<CreditCardItem>                mCredidCardItems;
  CreditCardAdapter                        mCardsAdapter;
  LinearLayoutManager                      mCardsManager;
  /**
   * Locale.US groups with commas, which is the separator afterTextChanged strips back out.
   */
  DecimalFormat                            formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
  public int currentPosition;

  public static AddBalanceFragment newInstance() {
    AddBalanceFragment addBalanceFragment = new AddBalanceFragment();
    Bundle             args               = new Bundle();
    addBalanceFragment.setArguments(args);

    return addBalanceFragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public String getFragmentTag() {
    return AddBalanceFragment.class.getName();
  }

  @Override protected int onLayoutId() {
    return R.layout.fragment_add_balance;
  }

  @Override protected void customizeActionBar() {
    final Toolbar toolbar = ((Toolbar) getMainActivity().findViewById(R.id.toolbar_view));
    toolbar.setTitle(getResources().getString(R.string.fragment_add_bonus_title));
    toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color_main_red));
    toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));
    toolbar.setNavigationIcon(
        ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));

    getMainActivity().setSupportActionBar(toolbar);
    getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        getMainActivity().onBackPressed();
      }
    });
  }

  @Override public boolean canBeAddedMultipleTimes() {
    return false;
  }

  @Override public void setNewArgs(Bundle args) {

  }

  @Override protected void toolbarShadow() {

  }

  @Override protected boolean isDrawerDisabled() {
    return false;
  }

  /**
   * Clears the shared static token and amount so a new screen does not inherit a selection or
   * amount from an earlier instance.
   */
  public void initData() {
    mToken = "";
    mAmount = "";
  }

  /**
   * Listeners and the adapter use view fields, so initViews must run before initListeners and
   * initAdapter.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    applyFormatter();
    initViews();
    initListeners();
    initAdapter();
    // initData runs after initViews, and changeButtonState inside initViews reads the previous
    // static values. The button state is recomputed after the reset.
    initData();
    changeButtonState();

    return rootView;
  }

  /**
   * Starts with an empty card list so the adapter has data to bind before the server reply
   * arrives.
   */
  public void initViews() {
    mFragmentBonusAmount = (EditText) rootView.findViewById(R.id.fragment_add_bonus_amount);
    mBankCardList = (RecyclerView) rootView.findViewById(R.id.fragment_add_bonus_list);
    mAddBalanceAction = (FrameLayout) rootView.findViewById(R.id.fragment_add_bonus_action);
    mAddBalanceActionText = (TextView) rootView.findViewById(R.id.fragment_add_bonus_action_text);
    mAddBalanceProgress = (ProgressBar) rootView.findViewById(R.id.progress_bar);
    mProgress = (ProgressBar) rootView.findViewById(R.id.fragment_add_bonus_progress);
    mCredidCardItems = new ArrayList<>();
    mAddBankCard = (RelativeLayout) rootView.findViewById(R.id.fragment_add_bonus_card_action);
    changeButtonState();
  }

  public void initListeners() {
    mAddBalanceAction.setOnClickListener(this);
    mAddBankCard.setOnClickListener(this);
    mFragmentBonusAmount.addTextChangedListener(this);
  }

  /**
   * Also called after each successful fetch, building a new adapter over the replaced list, since
   * the old adapter still points at the previous list object.
   */
  public void initAdapter() {
    mCardsAdapter = new CreditCardAdapter(getContext(), mCredidCardItems, this, true);
    mCardsManager = new LinearLayoutManager(getContext());
    mBankCardList.setAdapter(mCardsAdapter);
    mBankCardList.setLayoutManager(mCardsManager);
    mBankCardList.setHasFixedSize(true);
  }

  /**
   * The returned id is kept so the reply can be recognised in onServiceCallback.
   */
  public void getUserBankCards() {
    requestID_getBankCards = getServiceHelper().getUserBankCards();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override public void onDetach() {
    super.onDetach();
  }

  /**
   * Cards are fetched on every resume, which also reloads them after returning from the add-card
   * screen.
   */
  @Override public void onResume() {
    super.onResume();

    getUserBankCards();
  }

  public void hideCardList() {
    mBankCardList.setVisibility(View.GONE);
    mProgress.setVisibility(View.VISIBLE);
  }

  public void showCardList() {
    mProgress.setVisibility(View.GONE);
    mBankCardList.setVisibility(View.VISIBLE);
  }

  /**
   * showCardList runs on every reply, whichever request it answers. The two id checks are separate
   * ifs, not else-if.
   */
  @Override public void onServiceCallback(int    requestId,
                                          Intent requestIntent,
                                          int    resultCode,
                                          Bundle resultData) {
    super.onServiceCallback(requestId, requestIntent, resultCode, resultData);
    showCardList();

    if (requestId == requestID_getBankCards) {
      switch (resultCode) {
        case MyServiceBaseCommand.RESPONSE_SUCCESS:
          mCredidCardItems = resultData.getParcelableArrayList("cards");
          initAdapter();
          break;

        case MyServiceBaseCommand.RESPONSE_FAILURE:
          // The server's error text is parsed from the result bundle and shown in a warning
          // dialog.
          WarningAddressDialog warningOrderingDialog =
              WarningAddressDialog.newInstance(JSONParser.parseErrorString(resultData));
          DialogLauncher.show(getMainActivity(), warningOrderingDialog, "WarningAddressDialog");
          break;

        case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
          checkNetworkStatus();
          break;

        default:
          break;
      }
    }

    if (requestId == requestID_addBalance) {
      // Restores the submit button that morphButton turned into a progress spinner, whatever the
      // outcome.
      revealButton();
      switch (resultCode) {
        case MyServiceBaseCommand.RESPONSE_SUCCESS:
          // The dialog takes mAmount before clearData empties it, so this order must be kept.
          AddBonusStateDialog successStateDialog = AddBonusStateDialog.newInstance(true, mAmount, "");
          DialogLauncher.show(getMainActivity(), successStateDialog, AddBonusStateDialog.TAG);
          // After clearData the amount is empty, so changeButtonState disables the button; the
          // selected card token is kept.
          clearData();
          changeButtonState();
          break;

        case MyServiceBaseCommand.RESPONSE_FAILURE:
          // Falls back to a fixed message when the parsed error text is empty.
          if (JSONParser.parseErrorString(resultData).length() > 0) {
            AddBonusStateDialog failureStateDiaog =
                AddBonusStateDialog.newInstance(false, mAmount, JSONParser.parseErrorString(resultData));
            DialogLauncher.show(getMainActivity(), failureStateDiaog, AddBonusStateDialog.TAG);
          } else {
            AddBonusStateDialog failureStateDiaog =
                AddBonusStateDialog.newInstance(false, mAmount, "Неизвестная ошибка, пожалуйста свяжитесь с нами");
            DialogLauncher.show(getMainActivity(), failureStateDiaog, AddBonusStateDialog.TAG);
          }
          break;

        case MyServiceBaseCommand.RESPONSE_NETWORK_ERROR:
          checkNetworkStatus();
          break;

        default:
          break;
      }
    }
  }

  public void applyFormatter() {
    formatter.applyPattern("#,###,###,###");
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  /**
   * The watcher detaches itself because setText below would otherwise call afterTextChanged again
   * without end. It is reattached at the end. Example: typing "1500" turns into "1,500тг", with
   * the cursor placed before the suffix.
   */
  @Override public void afterTextChanged(Editable s) {
    mFragmentBonusAmount.removeTextChangedListener(this);
    // Starts at "0" so that input that fails to parse (empty field, bare suffix, non-digits)
    // leaves the amount at "0" and the button is disabled.
    mAmount = "0";
    try {
      String originalString = s.toString();

      if (originalString.contains("тг")) {
        originalString = originalString.replaceAll("тг", "");
      }

      if (originalString.contains(",")) {
        originalString = originalString.replaceAll(",", "");
      }

      Long longval;

      // Throws NumberFormatException for an empty string, non-digits or values beyond the long
      // range, e.g. after the user deletes every digit. The catch then leaves the text as typed.
      longval = Long.parseLong(originalString);

      DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
      formatter.applyPattern("#,###,###,###тг");
      String formattedString = formatter.format(longval);

      mFragmentBonusAmount.setText(formattedString);

      // keep the cursor in front of the currency suffix
      if (mFragmentBonusAmount.getText().length() > 1) {
        // The suffix is two characters long, so length - 2 puts the cursor just before it, and the
        // next digit lands among the number.
        mFragmentBonusAmount.setSelection(mFragmentBonusAmount.getText().length() - 2);
      } else {
        mFragmentBonusAmount.setSelection(mFragmentBonusAmount.getText().length());
      }

      // Stores the digits without commas, e.g. "1,500тг" becomes "1500".
      mAmount = originalString;
      changeButtonState();
    } catch (NumberFormatException nfe) {
      nfe.printStackTrace();
      // mAmount is still "0" here, so this always disables the button.
      changeButtonState();
    }
    mFragmentBonusAmount.addTextChangedListener(this);
  }

  /**
   * The watcher is removed while clearing. Otherwise afterTextChanged would fail to parse the
   * empty text and set mAmount to "0" instead of "".
   */
  public void clearData() {
    mAmount = "";
    mFragmentBonusAmount.removeTextChangedListener(this);
    mFragmentBonusAmount.setText("");
    mFragmentBonusAmount.addTextChangedListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      // The button turns into a spinner before the request is sent. The callback reveals it again.
      case R.id.fragment_add_bonus_action:
        morphButton();
        addBalanceAction();
        break;

      case R.id.fragment_add_bonus_card_action:
        // Opens the card screen with an extra flag set to 1 and request code 1; the list refreshes
        // in onResume when the user comes back.
        createIntent(BankCardActivity.newIntent(getMainActivity()).putExtra("ADD_BONUS_FROM", 1));
        break;

      default:
        break;
    }
  }

  public void morphButton() {
    AnimationHelper.animationButtonMorph(mAddBalanceAction, mAddBalanceProgress, getContext());
    AnimationHelper.fadeOutTextAndShowProgressDialog(mAddBalanceActionText, mAddBalanceProgress);
  }

  public void revealButton() {
    AnimationHelper.revealButton(mAddBalanceAction, mAddBalanceProgress);
    AnimationHelper.fadeInTextAndHideProgressDialog(mAddBalanceActionText, mAddBalanceProgress);
  }

  /**
   * Needs a non-empty token and an amount longer than two characters, so "150" enables the button
   * but "99" does not. An empty amount after initData also leaves it disabled.
   */
  public void changeButtonState() {
    setButtonState((mToken != null && mToken.length() > 0) && mAmount.length() > 2 && !mAmount.equals("0"));
  }

  public void setButtonState(boolean state) {
    mAddBalanceAction.setBackground(state ? getResources().getDrawable(R.drawable.rounded_circled_green_background)
        : getResources().getDrawable(R.drawable.rounded_circled_grey_background));
    mAddBalanceAction.setEnabled(state);
  }

  /**
   * Copies the given intent, starts it for result with code 1, then applies the slide-in
   * transition.
   */
  private void createIntent(Intent intentActivity) {
    Intent intent = new Intent(intentActivity);
    startActivityForResult(intent, 1);
    getMainActivity().overridePendingTransition(R.anim.frag_from_right, R.anim.not_going);
  }

  /**
   * A checkedFlag of -1 means the card was deselected and clears the token. Any other value
   * selects the token of the card at that position.
   */
  @Override public void onViewClicked(View view, int position, int checkedFlag) {
    currentPosition = position;
    mToken = checkedFlag != -1 ? createCardCryptogram(currentPosition) : "";
    changeButtonState();
  }

  /**
   * Throws IndexOutOfBoundsException if position is outside the current card list.
   */
  public String createCardCryptogram(int position) {
    return mCredidCardItems.get(position).getToken();
  }

  /**
   * Sends the current static token and amount, and keeps the request id so the reply is routed to
   * the top-up branch of onServiceCallback.
   */
  public void addBalanceAction() {
    requestID_addBalance = getServiceHelper().addBalanceAction(getContext(), mToken, mAmount);
  }
}
