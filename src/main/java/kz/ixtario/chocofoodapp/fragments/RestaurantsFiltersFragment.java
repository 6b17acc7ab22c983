/*
 * Shows a restaurant filter screen, lets the user change cuisine, dish type, minimum order cost
 * and several toggles, and hands the chosen values back to the fragment that opened it. onCreate
 * copies the arguments into fields, with a default for each missing key, and onCreateView binds
 * the views to those fields. Tapping a row opens a dialog whose target is this fragment; its
 * result comes back through onActivityResult, which updates both the field and the row's label.
 * Apply packs every value into an Intent, calls the target fragment's onActivityResult and pops
 * the back stack, so a target fragment must be set before this screen is shown.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.dialog.DropdownDialog;
import kz.ixtario.chocofoodapp.dialog.MinCostDialog;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class RestaurantsFiltersFragment extends AdvancedFragment implements
		View.OnClickListener , CompoundButton.OnCheckedChangeListener {

	private Button mFiltersSubmit;

	private LinearLayout mCuisinesLayout;
	private LinearLayout mDishesLayout;
	private LinearLayout mMinCostLayout;

	private SwitchCompat mSwitchSalesOnly;
	private SwitchCompat mSwitchBonusOnly;
	private SwitchCompat mSwitchShowClosed;

	private SwitchCompat mSwitchCardOnly;


	private TextView mSpinnerCuisines;
	private TextView mSpinnerDishes;
	private TextView mSpinnerMinCost;

	/**
	 * Current filter values, edited in place until Apply; for cuisines and dishes an id of 0 means
	 * nothing is selected.
	 */
	private boolean filter_bonusOnly;
	private boolean filter_salesOnly;
	private boolean mFilterCardOnly;



	private int filter_cusines;
	private int filter_mincost;
	private int filter_dishes;
	/**
	 * No control on this screen changes the sort order, so it passes from the arguments to the
	 * result unchanged.
	 */
	private int filter_sortBy;


	/**
	 * Request codes given to the dialogs so onActivityResult can tell which dialog answered; they
	 * must stay distinct from each other.
	 */
	private static final int DIALOG_ID_CUISINES = 9991;
	private static final int DIALOG_ID_DISHES = 9992;
	private static final int DIALOG_ID_MINCOST = 9993;


	// result code passed to the target fragment when filters are applied
	private static final int CALLBACK_ID_APPLY_FILTER = 555;

	@Override
	protected boolean isDrawerDisabled() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();

		// These defaults hold when there are no arguments or a key is absent.
		filter_bonusOnly = false;
		filter_salesOnly = false;
		mFilterCardOnly = false;
		filter_sortBy = 1;
		filter_cusines = 0;
		filter_mincost = 0;
		filter_dishes = 0;



		// Each key is checked on its own, so a partial bundle keeps the defaults for the rest; the
		// keys match those Apply writes, except SHOWCLOSED, which comes from preferences instead.
		if (args != null) {
			if (args.containsKey("BONUSONLY")) {
				filter_bonusOnly = args.getBoolean("BONUSONLY");
			}

			if (args.containsKey("CARDONLY")) {
				mFilterCardOnly = args.getBoolean("CARDONLY");
			}

			if (args.containsKey("CUISINES")) {
				filter_cusines = args.getInt("CUISINES");
			}

			if (args.containsKey("DISHES")) {
				filter_dishes = args.getInt("DISHES");
			}

			if (args.containsKey("MINCOST")) {
				filter_mincost = args.getInt("MINCOST");
			}

			if (args.containsKey("SORT_BY")) {
				filter_sortBy = args.getInt("SORT_BY");
			}
			if (args.containsKey("SALESONLY")) {
				filter_salesOnly = args.getBoolean("SALESONLY");
			}

		}



	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView, inherited from the base class, is read only after this call.
		super.onCreateView(inflater, container, savedInstanceState);

		mFiltersSubmit = (Button) rootView.findViewById(R.id.btn_filter_apply);
		mFiltersSubmit.setOnClickListener(this);

		mCuisinesLayout = (LinearLayout) rootView.findViewById(R.id.kitchen_layout);
		mDishesLayout = (LinearLayout) rootView.findViewById(R.id.dishes_layout);
		mMinCostLayout = (LinearLayout) rootView.findViewById(R.id.min_sum_layout);

		mSpinnerCuisines = (TextView) rootView.findViewById(R.id.spinner_cuisines);
		mSpinnerDishes = (TextView) rootView.findViewById(R.id.spinner_dishes);
		mSpinnerMinCost = (TextView) rootView.findViewById(R.id.spinner_cheque);

		mSwitchSalesOnly = (SwitchCompat) rootView.findViewById(R.id.switch_sale);
		mSwitchBonusOnly = (SwitchCompat) rootView.findViewById(R.id.switch_bonus);
		mSwitchShowClosed = (SwitchCompat) rootView.findViewById(R.id.switch_show_closed);

		mSwitchCardOnly = (SwitchCompat) rootView.findViewById(R.id.switch_card);


		// An id of 0 shows the placeholder string; any other id is resolved to a name through the
		// content resolver, and the dishes row below follows the same rule.
		mSpinnerCuisines.setText(filter_cusines == 0 ? getResources().getString(R.string.filter_no_selection) : MyContentProviderHelper.getCuisineNameByID(getMainActivity().getContentResolver(), filter_cusines));
		mSpinnerDishes.setText(filter_dishes == 0 ? getResources().getString(R.string.filter_no_selection) : MyContentProviderHelper.getFoodtypeNameByID(getMainActivity().getContentResolver(), filter_dishes));

		// The label is the number, a space and a suffix letter, so a cost of 1500 shows as "1500 "
		// followed by that letter.
		mSpinnerMinCost.setText(filter_mincost + " \u0422");

		mCuisinesLayout.setOnClickListener(this);
		mDishesLayout.setOnClickListener(this);
		mMinCostLayout.setOnClickListener(this);

		// States are set before the listeners are attached below, so restoring them does not fire
		// onCheckedChanged or rewrite the show-closed preference.
		mSwitchBonusOnly.setChecked(filter_bonusOnly);
		mSwitchShowClosed.setChecked(SharedPrefsHelper.getShowClosedFilder());
		mSwitchSalesOnly.setChecked(filter_salesOnly);
		mSwitchCardOnly.setChecked(mFilterCardOnly);

		mSwitchShowClosed.setOnCheckedChangeListener(this);
		mSwitchSalesOnly.setOnCheckedChangeListener(this);
		mSwitchBonusOnly.setOnCheckedChangeListener(this);
		mSwitchCardOnly.setOnCheckedChangeListener(this);

		// Requests cuisine data for the user's city, looked up by its slug; this class does not
		// handle the response.
		getServiceHelper().getCommonCuisinesAction(
			MyContentProviderHelper.getCitySlugById(SharedPrefsHelper
				.getUserCity()));




		return rootView;
	}

	@Override
	protected void toolbarShadow() {
		showToolbarShadow(true);
	}

	@Override
	public String getFragmentTag() {
		return RestaurantsFiltersFragment.class.getName();
	}

	@Override
	protected int onLayoutId() {
		return R.layout.l_fr_filters;
	}

	@Override
	protected void customizeActionBar() {
		// The toolbar belongs to the hosting activity. Its back arrow calls onBackPressed, which
		// leaves the screen without sending any result, so unapplied changes are lost.
		Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
		toolbar.setVisibility(View.VISIBLE);
		toolbar.setTitle(getResources().getString(R.string.fragment_restaurants_filters_title));
		toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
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
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		Animation anim;
		// Entering slides in from the right and leaving slides out to the right; the listener
		// attached below does nothing.
		if (enter)
			anim = AnimationUtils.loadAnimation(getActivity(),
					R.anim.frag_from_right);
		else
			anim = AnimationUtils.loadAnimation(getActivity(),
					R.anim.frag_to_right);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		return anim;
	}

	@Override
	public boolean canBeAddedMultipleTimes() {
		return false;
	}

	/**
	 * New arguments are ignored, so the filters are only ever seeded from the arguments read in
	 * onCreate.
	 */
	@Override
	public void setNewArgs(Bundle args) {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.btn_filter_apply:
				Intent intent = new Intent();

				// Keys mirror the argument keys, so the target can pass this bundle straight back
				// in when it reopens the screen.
				intent.putExtra("BONUSONLY", filter_bonusOnly );
				intent.putExtra("CARDONLY", mFilterCardOnly );
				intent.putExtra("SALESONLY", filter_salesOnly );
				// Show-closed is read from preferences because its switch writes there instead of
				// to a field.
				intent.putExtra("SHOWCLOSED", SharedPrefsHelper.getShowClosedFilder() );

				intent.putExtra("SORT_BY", filter_sortBy );
				intent.putExtra("CUISINES", filter_cusines );
				intent.putExtra("MINCOST", filter_mincost );
				intent.putExtra("DISHES", filter_dishes );

				// The result code is 555, not a standard activity result, so the target must
				// compare against it; the request code is whatever the target registered.
				getTargetFragment().onActivityResult(getTargetRequestCode(), CALLBACK_ID_APPLY_FILTER, intent);
				// The back stack is popped only after the target has received the values.
				getMainActivity().popBackStack();
			break;
			case R.id.kitchen_layout:
				// Cuisines and dishes share one dialog class and tag; the TYPE argument and the
				// request code are what tell them apart.
				DropdownDialog mCuisinesCallbackDialog = new DropdownDialog();
				Bundle args = new Bundle();
				args.putString("TYPE", "CUISINES");
				mCuisinesCallbackDialog.setTargetFragment(this, DIALOG_ID_CUISINES);
				mCuisinesCallbackDialog.setArguments(args);
				DialogLauncher.show(getMainActivity(), mCuisinesCallbackDialog, DropdownDialog.TAG);
			break;
			case R.id.min_sum_layout:
				MinCostDialog mMinCostDialog = new MinCostDialog();
				Bundle argsCost = new Bundle();
				// The current cost is passed so the dialog can start from it.
				argsCost.putInt("COST", filter_mincost);

				mMinCostDialog.setTargetFragment(this, DIALOG_ID_MINCOST);
				mMinCostDialog.setArguments(argsCost);
				DialogLauncher.show(getMainActivity(), mMinCostDialog, MinCostDialog.TAG);


			break;
			case R.id.dishes_layout:
				DropdownDialog mFoodTypeCallbackDialog = new DropdownDialog();
				Bundle argsFoodtype = new Bundle();
				argsFoodtype.putString("TYPE", "DISHES");
				mFoodTypeCallbackDialog.setTargetFragment(this, DIALOG_ID_DISHES);
				mFoodTypeCallbackDialog.setArguments(argsFoodtype);
				DialogLauncher.show(getMainActivity(), mFoodTypeCallbackDialog, DropdownDialog.TAG);
				break;
		default:
		break;
		}

	}





	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code is not checked; only the request code decides which filter changes.
		switch(requestCode){
			case DIALOG_ID_CUISINES:
				// A missing POSITION extra reads as 0, which resets the filter to no selection.
				filter_cusines = data.getIntExtra("POSITION", 0);
				mSpinnerCuisines.setText(filter_cusines == 0 ? getResources().getString(R.string.filter_no_selection) : MyContentProviderHelper.getCuisineNameByID(getActivity().getContentResolver(), filter_cusines));

			break;

			case DIALOG_ID_DISHES:
				filter_dishes = data.getIntExtra("POSITION", 0);
				mSpinnerDishes.setText(filter_dishes == 0 ? getResources().getString(R.string.filter_no_selection) : MyContentProviderHelper.getFoodtypeNameByID(getActivity().getContentResolver(), filter_dishes));
			break;

			case DIALOG_ID_MINCOST:
				// The dialog returns the new cost under the same COST key it was given.
				filter_mincost = data.getIntExtra("COST", 0);
				mSpinnerMinCost.setText(filter_mincost + " \u0422");
				break;

		}
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// Show-closed is saved to preferences immediately, so it persists even when the user
		// leaves without applying; the other switches only change fields that are sent when Apply
		// is pressed.
		switch (compoundButton.getId()){
			case R.id.switch_bonus:
				filter_bonusOnly = isChecked;
				break;
			case R.id.switch_sale:
				filter_salesOnly = isChecked;
				break;
			case R.id.switch_card:
				mFilterCardOnly = isChecked;
				break;
			case R.id.switch_show_closed:
				SharedPrefsHelper.saveShowClosedFilder(isChecked);
				break;
		}
	}



}
