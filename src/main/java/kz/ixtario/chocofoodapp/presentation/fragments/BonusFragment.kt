/*
 * Shows the user's collected bonus amount and a bonus history list that can be filtered to all,
 * earned or spent entries through three buttons. In onViewCreated the presenter is attached, a
 * list adapter is bound to the full history, and the "all" button is highlighted before bonus
 * amount and history are requested. The presenter answers through initializeBonusAmount and
 * processBonuses. processBonuses refills three lists and rebinds the full one. A filter click
 * moves the highlight through currentSelectedButton and builds a new adapter over the matching
 * list.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem
import kz.ixtario.chocofoodapp.presentation.adapters.BonusAdapter
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.BonusFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.presenter.BonusFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

class BonusFragment : BaseFragment(), BonusFragmentContract.View, View.OnClickListener {


    /**
     * Holds the highlighted filter button. It is null until the first initializeButtonState call,
     * and the state methods accept null.
     */
    var currentSelectedButton: Button? = null
    var bonusAdapter: BonusAdapter? = null

    /**
     * The three lists are refilled in place with clear and add, never reassigned. An adapter built
     * over one of them therefore sees new contents after a notify or a rebind.
     */
    var bonuses: ArrayList<BalanceUserHistoryItem> = arrayListOf()
    var spendedBonuses: ArrayList<BalanceUserHistoryItem> = arrayListOf()
    var incomedBonuses: ArrayList<BalanceUserHistoryItem> = arrayListOf()


    @Inject
    lateinit var presenter: BonusFragmentPresenter

    companion object {
        fun newInstance(): BonusFragment {
            return BonusFragment()
        }
    }

    /**
     * Builds a fresh adapter on every call instead of swapping data. If the view is not yet
     * created or already destroyed, the lookup yields null and nothing is bound.
     */
    override fun initializeAdapter(bonuses: ArrayList<BalanceUserHistoryItem>) {
        bonusAdapter = BonusAdapter(context(), bonuses)
        view?.findViewById<RecyclerView>(R.id.recyclerview_fragment_bonus)?.adapter = bonusAdapter
    }

    override fun initializeLayoutManger() {
        view?.findViewById<RecyclerView>(R.id.recyclerview_fragment_bonus)?.layoutManager = LinearLayoutManager(context())
    }

    /**
     * Only refreshes the adapter that is currently bound. It does not rebuild it from another
     * list.
     */
    override fun initiateUpdateAdapter() {
        bonusAdapter?.notifyDataSetChanged()
    }

    /**
     * Compares the type by string equality. A type matching none of the three constants leaves the
     * current adapter in place.
     */
    override fun initiateChangeType(type: String) {
        if(type == Constants.ALL_BONUSES_TYPE) {
            initializeAdapter(bonuses)
        } else if(type == Constants.SPENDED_BONUSES_TYPE) {
           initializeAdapter(spendedBonuses)
        } else if(type == Constants.INCOME_BONUSES_TYPE) {
            initializeAdapter(incomedBonuses)
        }
    }

    override fun initializeListeners() {
        view?.findViewById<Button>(R.id.button_fragment_bonus_filter_all)?.setOnClickListener(this)
        view?.findViewById<Button>(R.id.button_fragment_bonus_filter_income)?.setOnClickListener(this)
        view?.findViewById<Button>(R.id.button_fragment_bonus_filter_spend)?.setOnClickListener(this)
    }

    override fun displayProgress() {
        view?.findViewById<ProgressBar>(R.id.progressbar_fragment_bonus_loader)?.visibility = View.VISIBLE
    }

    override fun dismissProgress() {
        view?.findViewById<ProgressBar>(R.id.progressbar_fragment_bonus_loader)?.visibility = View.GONE
    }

    override fun displayMessage(message: String) {
        DialogLauncher.show(mainActivity as AppCompatActivity, DialogMessage(message), DialogMessage.TAG)
    }

    /**
     * Falls back to the application context while the fragment is detached, so resource lookups
     * here never receive null.
     */
    override fun context(): Context {
        return context ?: AppController.instance.applicationContext
    }

    override fun canBeAddedMultipleTimes(): Boolean {
        return false
    }

    override fun selectedState(button: Button?) {
        button?.background = ContextCompat.getDrawable(context(), R.drawable.rounded_circled_green_background)
        button?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color2))
    }

    override fun unselectedState(button: Button?) {
        button?.background = ContextCompat.getDrawable(context(), R.drawable.rounded_all_circled_white_background)
        button?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color31))
    }

    /**
     * Unselects the old button before storing and selecting the new one. Clicking the same button
     * twice therefore ends with it selected. On the first call the old button is null and
     * unselecting does nothing.
     */
    override fun initializeButtonState(button: Button?) {
        unselectedState(currentSelectedButton)
        currentSelectedButton = button
        selectedState(currentSelectedButton)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated uses the lateinit presenter. Reading it
        // earlier throws.
        initializeDependencies()
    }

    /**
     * Returns the base class's rootView instead of inflating the layout in this method.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return rootView
    }

    /**
     * Attaching first lets the presenter's callbacks reach this view. The adapter starts on the
     * empty full list, and the "all" button is highlighted to match it until data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        initializeAdapter(bonuses)
        initializeLayoutManger()
        initializeListeners()
        initializeButtonState(this.view?.findViewById(R.id.button_fragment_bonus_filter_all))
        presenter.initiateExtractUserBonusAmount()
        presenter.initiateRequestBonuses()
    }

    /**
     * Fills the amount into the string resource's format placeholder. For example, 150 becomes
     * "150" inside the localized text.
     */
    override fun initializeBonusAmount(bonusAmount: Int) {
        val bonusAddValue = getString(R.string.fragment_bonus_add_value, bonusAmount.toString())
        view?.findViewById<TextView>(R.id.textview_fragment_bonus_collected_amount)?.text = bonusAddValue
    }

    /**
     * Builds a new component for each call. The database module gets context(), which may be the
     * application context.
     */
    override fun initializeDependencies() {
        DaggerRepositoryComponent.builder()
                .databaseModule(DatabaseModule(context()))
                .repositoryModule(RepositoryModule())
                .build().inject(this)
    }

    override fun initializeFragmentTag(): String {
        return BonusFragment::class.java.name
    }

    override fun initializeArguments() {

    }

    /**
     * Looks up the shared activity toolbar on each use. Its back navigation finishes the hosting
     * activity and plays an exit-to-right animation.
     */
    override fun initializeActionBar() {

        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.title = resources.getString(R.string.profile_text_bonus)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setTitleTextColor(ContextCompat.getColor(context(), R.color.choco_color2))
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color2)

        mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base))
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)

        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener {
            activity?.finish()
            activity?.overridePendingTransition(R.anim.translation_not_going, R.anim.exit_to_right)
        }

    }


    override fun initializeLayout(): Int {
        return R.layout.fragment_bonus
    }

    override fun initializeViews() {

    }

    /**
     * Ignores the title argument and always passes the bonus title to the base class. The back
     * icon is tinted choco_color31 here, while initializeActionBar tints it choco_color2.
     */
    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(getString(R.string.profile_text_bonus))
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.let { toolbar ->
            toolbar.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color31)
            toolbar.setNavigationOnClickListener {
                activity?.finish()
                activity?.overridePendingTransition(R.anim.translation_not_going, R.anim.exit_to_right)
            }
        }
    }

    override fun initializeToolbarShadow() {
        initiateToolbarShadowStatus(true)
    }

    override fun setNewArgs(args: Bundle?) {

    }

    override fun isDrawerDisabled(): Boolean {
       return false
    }

    /**
     * Copies into the existing list so that an adapter already bound to it keeps the same
     * reference.
     */
    override fun initializeAllBonuses(bonuses: java.util.ArrayList<BalanceUserHistoryItem>) {
        this.bonuses.clear()
        this.bonuses.addAll(bonuses)
    }

    /**
     * Because is_spent is used directly as a condition when filling the spent list, it is a
     * non-null Boolean. Each item therefore lands in exactly one of the income and spent lists.
     */
    override fun initializeIncomedBonuses(bonuses: java.util.ArrayList<BalanceUserHistoryItem>) {

        this.incomedBonuses.clear()

        // Example: items flagged true, false, false give one spent entry, two earned entries and
        // three entries in the full list.
        bonuses.forEach {
            if(it.is_spent == false) {
                incomedBonuses.add(it)
            }
        }

    }

    override fun initializeSpendedBonuses(bonuses: java.util.ArrayList<BalanceUserHistoryItem>) {

        this.spendedBonuses.clear()

        bonuses.forEach {
            if(it.is_spent) {
                spendedBonuses.add(it)
            }
        }

    }

    /**
     * Each branch looks its button up again by id, moves the highlight to it, then rebinds the
     * list for that filter.
     */
    override fun onClick(v: View) {
        when(v.id) {

            R.id.button_fragment_bonus_filter_all -> {
                initializeButtonState(view?.findViewById(R.id.button_fragment_bonus_filter_all))
                initiateChangeType(Constants.ALL_BONUSES_TYPE)
            }


            R.id.button_fragment_bonus_filter_income -> {
                initializeButtonState(view?.findViewById(R.id.button_fragment_bonus_filter_income))
                initiateChangeType(Constants.INCOME_BONUSES_TYPE)
            }

            R.id.button_fragment_bonus_filter_spend -> {
                initializeButtonState(view?.findViewById(R.id.button_fragment_bonus_filter_spend))
                initiateChangeType(Constants.SPENDED_BONUSES_TYPE)
            }

        }
    }

    /**
     * Pairs with presenter.onStop in onStop, so the presenter is reconnected whenever the fragment
     * returns to the foreground. On first display it has already been attached in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /**
     * All three lists must be filled before rebinding. The final call always shows the full
     * history, whichever filter button is highlighted.
     */
    override fun processBonuses(bonuses: ArrayList<BalanceUserHistoryItem>) {
        initializeAllBonuses(bonuses)
        initializeSpendedBonuses(bonuses)
        initializeIncomedBonuses(bonuses)
        initiateChangeType(Constants.ALL_BONUSES_TYPE)
    }




}
