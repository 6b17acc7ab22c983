/*
 * Shows the accounts found for a phone number during authorization and lets the user pick one of
 * them or the "none" option. The phone and account list are read from the arguments in onCreate.
 * Once the view exists, the presenter is attached and given the phone, and then the views and
 * listeners are set up; these lookups use requireView, so they only work from onViewCreated on.
 * The selection lives in currentChosenAccount: tapping a row sets it from accounts by position,
 * and checking the "none" radio button replaces it with an account whose id is -1. The Next button
 * then routes on that id.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.presentation.adapters.AuthorizationAccountsAdapter
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.AuthorizationAccountsFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.AuthorizationLoaderDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationAccountsFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

class AuthorizationAccountsFragment : BaseFragment(), AuthorizationAccountsFragmentContract.View, View.OnClickListener, CompoundButton.OnCheckedChangeListener, IViewClickListener {

    /**
     * Builds a new Dagger repository component on every call and injects presenter into this
     * fragment. onCreate calls it before onViewCreated first uses presenter.
     */
    override fun initializeDependencies() {
        DaggerRepositoryComponent.builder()
                .repositoryModule(RepositoryModule())
                .databaseModule(DatabaseModule(context()))
                .build().inject(this)
    }

    /**
     * Order matters. The bottom sheet behavior must exist before initiateCloseAccountsInformation
     * sets its state, which starts the information sheet collapsed.
     */
    override fun initializeViews() {
        initializeAccountInformationBehavior()
        initiateCloseAccountsInformation()
        initializeAdapter()
        initializeLayoutManader()
    }

    override fun initializeAccountInformationBehavior() {
        // BottomSheetBehavior.from throws if the layout's params carry no bottom sheet behavior,
        // so the layout file must provide one.
        accountInformationBehavior = BottomSheetBehavior.from(requireView().findViewById<LinearLayout>(R.id.linearlayout_fragment_authorization_accounts_information))
    }

    override fun initializeListeners() {
        // The radio button reports through onCheckedChanged, while the button, the license text
        // and both info icons all go through onClick.
        requireView().findViewById<AppCompatRadioButton>(R.id.radiobutton_fragment_authorization_accounts_none).setOnCheckedChangeListener(this)
        requireView().findViewById<Button>(R.id.button_fragment_authorization_accounts_next).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_accounts_license).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imageview_fragment_authorization_accounts_information).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imageview_fragment_authorization_accounts_information_close).setOnClickListener(this)
    }

    override fun initializeArguments() {
        // Missing arguments fall back to an empty phone and an empty list, so the screen shows no
        // rows instead of failing.
        phone = arguments?.getString(Constants.AUTHORIZATION_PHONE) ?: ""
        accounts = arguments?.getParcelableArrayList(Constants.KEY_AUTHORIZATION_ACCOUNTS) ?: arrayListOf()
    }

    override fun initializeAdapter() {
        // onViewClicked indexes accounts with the position the adapter reports, so the adapter
        // must be built from this same list in the same order.
        accountsAdapter = AuthorizationAccountsAdapter(context(), accounts, this)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_fragment_authorization_accounts)?.adapter = accountsAdapter
    }

    override fun initializeLayoutManader() {
        requireView().findViewById<RecyclerView>(R.id.recyclerview_fragment_authorization_accounts)?.layoutManager = LinearLayoutManager(context())
    }

    override fun initiateUpdateAdapter() {
        // Redraws every row, so both the previously chosen row and the newly chosen one are
        // refreshed.
        accountsAdapter.notifyDataSetChanged()
    }

    override fun displayProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress_fragment_authorization_account).visibility = View.VISIBLE
    }

    override fun dismissProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress_fragment_authorization_account).visibility = View.GONE
    }

    override fun displayAccounts() {
        requireView().findViewById<RecyclerView>(R.id.recyclerview_fragment_authorization_accounts).visibility = View.VISIBLE
    }

    override fun dismissAccounts() {
        requireView().findViewById<RecyclerView>(R.id.recyclerview_fragment_authorization_accounts).visibility = View.INVISIBLE
    }

    override fun displayMessage(message: String) {
        DialogLauncher.show(mainActivity as AppCompatActivity, DialogMessage(message), DialogMessage.TAG)
    }

    override fun displayAuthorizationLoader() {
        DialogLauncher.show(mainActivity as AppCompatActivity, loader, AuthorizationLoaderDialog.TAG)
    }

    override fun dismissAuthorizationLoader() {
        // Dismissal waits 1500 ms. The isAdded check skips it if the loader is not showing.
        // dismissAllowingStateLoss lets the dismissal run even after the activity state has been
        // saved.
        Handler().postDelayed({
            if (loader.isAdded) {
                loader.dismissAllowingStateLoss()
            }
        }, 1500)
    }

    /**
     * Falls back to the application context while the fragment is detached, so callers never
     * receive null.
     */
    override fun context(): Context = context ?: AppController.instance.applicationContext

    @Inject
    lateinit var presenter: AuthorizationAccountsFragmentPresenter

    lateinit var accountsAdapter: AuthorizationAccountsAdapter

    lateinit var accountInformationBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * A single instance is shared by displayAuthorizationLoader and dismissAuthorizationLoader, so
     * the delayed dismissal acts on the same dialog that was shown.
     */
    var loader = AuthorizationLoaderDialog()

    var phone = ""

    var accounts = arrayListOf<AuthorizationAccount>()

    /**
     * null means nothing has been chosen yet, and an id of -1 means the "none" radio button is
     * checked.
     */
    var currentChosenAccount: AuthorizationAccount? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeDependencies()
        initializeArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns rootView from BaseFragment instead of inflating a view here.
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached here and again in onResume. onStop calls presenter.onStop, so
        // returning to the screen attaches it again.
        presenter.attach(this)
        presenter.initializePhone(phone)
        initializeViews()
        initializeListeners()
    }

    override fun initializeFragmentTag(): String = javaClass.name

    override fun isDrawerDisabled(): Boolean = true

    override fun canBeAddedMultipleTimes(): Boolean = false

    override fun initializeLayout(): Int = R.layout.fragment_authorization_accounts

    override fun initializeActionBar() {
        // Clears the title and makes the shared activity toolbar transparent. It then shows a
        // tinted close icon whose click goes back through the activity.
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.title = ""
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
        mainActivity.setSupportActionBar(activity?.findViewById(R.id.centeredtoolbar_activity_base))
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color2)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener { mainActivity.onBackPressed() }
    }

    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar("")
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color31)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    override fun initiateCloseActivity() {
        activity?.finish()
    }

    override fun initializeToolbarShadow() {
        initiateToolbarShadowStatus(false)
    }

    /**
     * Empty, so any new arguments are ignored. phone and accounts keep the values read in
     * onCreate.
     */
    override fun setNewArgs(args: Bundle?) {

    }

    override fun initiateLicenseAggreementTransition() {
        LicenceFragment().show(mainActivity.supportFragmentManager, LicenceFragment::class.simpleName)
    }

    override fun displayLoader() {
        // Shows a fresh loader instead of the loader field, so dismissAuthorizationLoader cannot
        // close this one.
        DialogLauncher.show(mainActivity as AppCompatActivity, AuthorizationLoaderDialog(), AuthorizationLoaderDialog.TAG)
    }

    override fun initiateOpenAccountsInformation() {
        // Tints the info icon to its active color and scrolls down so the expanded sheet is
        // visible. initiateCloseAccountsInformation reverses both steps.
        requireView().findViewById<ImageView>(R.id.imageview_fragment_authorization_accounts_information).setColorFilter(ContextCompat.getColor(context(), R.color.color_rating_bar_activated), PorterDuff.Mode.SRC_IN)
        requireView().findViewById<ScrollView>(R.id.scrollview_fragment_authorization_accounts).fullScroll(View.FOCUS_DOWN)
        accountInformationBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun initiateCloseAccountsInformation() {
        requireView().findViewById<ImageView>(R.id.imageview_fragment_authorization_accounts_information).setColorFilter(ContextCompat.getColor(context(), R.color.choco_color17), PorterDuff.Mode.SRC_IN)
        requireView().findViewById<ScrollView>(R.id.scrollview_fragment_authorization_accounts).fullScroll(View.FOCUS_UP)
        accountInformationBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun initiateCheckChosenAccount() {
        // Example: tapping row 2 gives accounts[2].id, which opens the password screen. Checking
        // "none" gives -1, which starts registration. Doing neither leaves null, which shows a
        // message.
        when (currentChosenAccount?.id) {
            null -> displayMessage("Вы не выбрали ни один аккаунт =(")
            // -1 marks the "none of these accounts" choice
            -1 -> initiateRegistration()
            else -> initiateAccountPasswordTransition()
        }
    }

    override fun initiateAccountPasswordTransition() {
        // Passes the chosen account as a Parcelable together with the phone. The this@ label makes
        // phone refer to this fragment's field and not to any phone of the new fragment.
        mainActivity.displayFragment(AuthorizationAccountPasswordFragment().apply {
            arguments = Bundle().apply {
                putParcelable(Constants.KEY_AUTHORIZATION_ACCOUNT, currentChosenAccount)
                putString(Constants.KEY_AUTHORIZATION_PHONE, this@AuthorizationAccountsFragment.phone)
            }
        })
    }

    override fun initiateRegistration() {
        presenter.initiateRequestRegistration()
    }

    override fun onViewClicked(view: View, position: Int) {
        // Unchecking the radio button fires onCheckedChanged with false, which does nothing, so
        // the row choice made next is not overwritten.
        requireView().findViewById<AppCompatRadioButton>(R.id.radiobutton_fragment_authorization_accounts_none).isChecked = false
        // position must be a valid index into accounts, otherwise this throws.
        currentChosenAccount = accounts[position]
        accountsAdapter.initializeCurrentChosen(position)
        initiateUpdateAdapter()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_fragment_authorization_accounts_next -> initiateCheckChosenAccount()
            R.id.textview_fragment_authorization_accounts_license -> initiateLicenseAggreementTransition()
            // Collapses the sheet only when it is fully expanded. Any other state, including
            // dragging or settling, opens it.
            R.id.imageview_fragment_authorization_accounts_information -> if (accountInformationBehavior.state == BottomSheetBehavior.STATE_EXPANDED) initiateCloseAccountsInformation() else initiateOpenAccountsInformation()
            R.id.imageview_fragment_authorization_accounts_information_close -> initiateCloseAccountsInformation()
        }
    }

    override fun onCheckedChanged(view: CompoundButton?, checked: Boolean) {
        // Only checking acts here. Unchecking, as done by onViewClicked, leaves
        // currentChosenAccount as the row tap set it.
        if (checked) {
            // Gives the adapter -1, which matches no row position, so no row stays marked as
            // chosen.
            accountsAdapter.initializeCurrentChosen(-1)
            // This placeholder carries only the id, which initiateCheckChosenAccount sends to
            // registration; no other field is set.
            currentChosenAccount = AuthorizationAccount().apply {
                id = -1
            }
            initiateUpdateAdapter()
        }
    }

    override fun onStop() {
        super.onStop()
        // Forwards the stop to the presenter; onResume attaches it again.
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }
}
