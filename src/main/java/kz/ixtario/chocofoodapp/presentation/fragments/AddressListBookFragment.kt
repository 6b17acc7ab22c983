/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets them pick one, delete one
 * after a confirmation dialog, or open the map screen to add one. In onCreate a Dagger component
 * injects the presenter, which is then attached. Every onResume empties the list and asks the
 * presenter for the addresses again. The presenter answers through the contract's view methods:
 * processAdressList copies the items into addressList, may add a header row for the current
 * address, and then fades between the list and the empty placeholder.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.presentation.adapters.AddressAdapter
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.AddressListBookFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.DeleteAddressDialog
import kz.ixtario.chocofoodapp.presentation.dialog.WarningDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.YandexMetricaHelper
import kz.ixtario.chocofoodapp.presentation.helpers.typeface.TypefaceHelper
import kz.ixtario.chocofoodapp.presentation.interfaces.DialogConfirmClickListener
import kz.ixtario.chocofoodapp.presentation.interfaces.IAddressClickListener
import kz.ixtario.chocofoodapp.presentation.presenter.AddressListBookFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

class AddressListBookFragment : BaseFragment(), AddressListBookFragmentContract.View, View.OnClickListener, IAddressClickListener,
        DialogConfirmClickListener, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var presenter: AddressListBookFragmentPresenter
    /**
     * The adapter receives this list in initializeAdapter. Later updates change it in place with
     * clear and addAll and then notify the adapter, so the list is never replaced with a new one.
     */
    var addressList = arrayListOf<AddressItem>()
    /**
     * Set in onViewCreated. initiateGetAddressList also runs from onResume and uses it, and
     * onResume comes after onViewCreated.
     */
    internal lateinit var addressAdapter: AddressAdapter

    /**
     * This is an instance member, not a companion one, so it must be called on an existing
     * fragment. It returns a separate new fragment with an empty argument bundle.
     */
    fun newInstance(): AddressListBookFragment {
        val fragment = AddressListBookFragment()
        fragment.arguments = Bundle()
        return fragment
    }

    override fun canBeAddedMultipleTimes(): Boolean {
        return false
    }

    override fun initializeLayout(): Int {
        return R.layout.fragment_address_list_book
    }

    override fun isDrawerDisabled(): Boolean {
        return false
    }

    /**
     * Sets up the activity's shared toolbar for this screen: it hides the city spinner and the
     * location button, shows the title, and paints the background. The close icon logs an
     * analytics event and then goes back.
     */
    override fun initializeActionBar() {
        activity?.findViewById<AppCompatSpinner>(R.id.cities_spinner)?.visibility = View.GONE
        activity?.findViewById<ImageView>(R.id.image_button_find_location_action)?.visibility = View.GONE
        activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar)?.findViewById<TextView>(R.id.textview_activity_map_toolbar_title)?.visibility = View.VISIBLE
        activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar)?.setBackgroundColor(
                ContextCompat.getColor(
                        context(),
                        R.color.choco_color_main_red
                )
        )
        activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar)?.findViewById<TextView>(R.id.textview_activity_map_toolbar_title)?.text = getString(R.string.fragment_address_listbook_title)
        mainActivity.setSupportActionBar(activity?.findViewById(R.id.acitivty_map_address_toolbar))
        mainActivity.supportActionBar?.setDisplayShowTitleEnabled(true)
        activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color2)
        activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar)?.setNavigationOnClickListener { view: View ->
            AnalyticsEventsHelper.addressBack()
            mainActivity.onBackPressed()
        }
    }

    /**
     * Same idea as initializeActionBar, but with a different title typeface, colours and icon
     * tint. Back navigation goes through activity?.onBackPressed.
     */
    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(title)
        mainActivity.setSupportActionBar(activity?.findViewById(R.id.acitivty_map_address_toolbar))
        activity?.findViewById<AppCompatSpinner>(R.id.cities_spinner)?.visibility = View.GONE
        activity?.findViewById<ImageView>(R.id.image_button_find_location_action)?.visibility = View.GONE
        val toolbarTitle = activity?.findViewById<TextView>(R.id.textview_activity_map_toolbar_title)
        toolbarTitle?.visibility = View.VISIBLE
        toolbarTitle?.text = getString(R.string.fragment_address_listbook_title)
        toolbarTitle?.typeface = TypefaceHelper.getAvenirDemi(context())
        toolbarTitle?.setTextColor(ContextCompat.getColor(context(), R.color.choco_color31))
        activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar)?.setBackgroundColor(
                ContextCompat.getColor(
                        context(),
                        R.color.choco_color2
                )
        )
        activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color31)
        activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar)?.setNavigationOnClickListener { view: View ->
            AnalyticsEventsHelper.addressBack()
            activity?.onBackPressed()
        }
    }

    override fun initializeToolbarShadow() {
        initiateToolbarShadowStatus(true)
    }

    override fun initializeFragmentTag(): String {
        return AddressListBookFragment::class.java.name
    }

    override fun setNewArgs(args: Bundle?) {

    }

    override fun initializeArguments() {

    }

    /**
     * Dependencies must be injected before initializePresenter runs, because presenter is lateinit
     * and attach would throw on an uninjected property.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
        initializeDependencies()
        initializePresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns the rootView kept by BaseFragment instead of the value from super.
        return rootView
    }

    /**
     * The adapter has to exist before initializeViews puts it on the RecyclerView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeAdapter()
        initializeViews()
        initializeFonts()
        initializeListeners()
        initializeCities()
    }

    /**
     * Reloads on every resume, so addresses added on the map screen show up when the user comes
     * back. The presenter is attached again here as well as in onCreate.
     */
    override fun onResume() {
        super.onResume()
        initiateGetAddressList()
        presenter.attach(this)
    }

    /**
     * context() falls back to the application context, so the database module always gets a
     * non-null Context.
     */
    override fun initializeDependencies() {
        DaggerRepositoryComponent.builder()
                .databaseModule(DatabaseModule(context()))
                .build()
                .inject(this)
    }

    override fun initializePresenter() {
        presenter.attach(this)
    }

    override fun initializeAdapter() {
        addressAdapter = AddressAdapter(addressList, this)
    }

    override fun initializeCities() {
        presenter.initiateLoadCities()
    }

    /**
     * Opens the map with from_book set to true and passes on whatever cities the presenter holds
     * at this moment, as loaded by initializeCities.
     */
    override fun displayMapFragment() {
        val mapFragment = MapFragment()
        val bundle = Bundle()
        bundle.putBoolean("from_book", true)
        bundle.putParcelableArrayList("cityItems", presenter.cities)
        mapFragment.arguments = bundle
        mainActivity.displayFragment(mapFragment)
    }

    /**
     * The position indexes addressList, and the result is stored in the presenter. That stored
     * address is the one a later delete confirmation works on. Choosing a row passes item to the
     * presenter and then closes the screen.
     */
    override fun onViewClicked(view: View?, item: AddressItem?, position: Int) {
        val chosenAddress = addressList.get(position)
        presenter.chosenAddress = chosenAddress

        when (view?.id) {
            R.id.image_view_delete_address_btn -> {
                AnalyticsEventsHelper.myAddressPageDelete()
                displayAddressDeleteDialog()
            }

            R.id.relative_layout_main_container -> {
                AnalyticsEventsHelper.myAddressPageChoose()
                presenter.processAddressClickAction(item)
                mainActivity?.onBackPressed()
            }
        }
    }

    /**
     * Request code 0 is the code given to the delete dialog in displayAddressDeleteDialog. A
     * result with that code reloads the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0 -> onRefresh()
        }
    }

    /**
     * This fragment is set as the dialog's target, with request code 0.
     */
    override fun displayAddressDeleteDialog() {
        val deleteDialog = DeleteAddressDialog()
        deleteDialog.setTargetFragment(this, 0)
        DialogLauncher.show(mainActivity, deleteDialog, "ConfirmDeleteDialog")
    }

    override fun displayWrongAddressDialog() {
        val warningDialog = WarningDialog.newInstance(getString(R.string.map_address_page_snackbar_raw_address_missed))
        DialogLauncher.show(mainActivity, warningDialog, "WarningDialog")
    }

    override fun initiateBackPress() {
        // Throws NullPointerException if the fragment is no longer attached to an activity.
        activity?.onBackPressed() ?: throw NullPointerException()
    }

    /**
     * Both coordinates are required. A null lat or lon throws NullPointerException before the
     * event is sent.
     */
    override fun initiateSaveAddressMetrics(addressItem: AddressItem) {
        val eventName = "saved"
        //analytics
        YandexMetricaHelper.sendAddressChooseEvent(eventName, addressItem.lat?.toString() ?: throw NullPointerException(), addressItem.lon?.toString()
                ?: throw NullPointerException())
    }

    /**
     * Deletion works on the address that onViewClicked stored in presenter.chosenAddress.
     */
    override fun onYesConfirmClick() {
        presenter.initiateDeleteUserSuggestAddresses()
    }

    override fun onRefresh() {
        initiateGetAddressList()
    }

    /**
     * Clears the list and the RecyclerView's children straight away, so old rows are not shown
     * while the presenter loads. The new data comes back through processAdressList.
     */
    override fun initiateGetAddressList() {
        addressList.clear()
        view?.findViewById<RecyclerView>(R.id.recycler_view_address_list_book)?.removeAllViews()
        addressAdapter.notifyDataSetChanged()
        presenter.initiateGetUserSuggestAddresses()
    }

    /**
     * A header is added only when the current address has no server id and a non-empty street. For
     * example, a null id with street "Abay 10" adds a header, while a null street counts as length
     * 0 and adds nothing. With a header, the button reads "address state" text if the saved list
     * is empty and "add address" text otherwise.
     */
    override fun processAdressList(addressItems: List<AddressItem>) {
        initiateUpdateAddressList(addressItems)
        presenter.initiateCheckCurrentAddressIsApproved(addressItems)
        if (presenter.initiateExtractAddressServerId() == null && presenter.initiateExtractAddressStreet()?.length ?: 0 > 0) {
            initializeAddressHeader(presenter.initiateGetCurrentAddress())
            // we check if our address list is empty for correct button text
            if (addressList.isEmpty()) {
                initiateUpdateButtonText(getString(R.string.map_address_page_address_state))
            } else {
                initiateUpdateButtonText(getString(R.string.fragment_add_address_action))
            }
        }
        // Ignores its argument. The view state comes from addressList, which was already filled by
        // initiateUpdateAddressList.
        initiateUpdateAddresses(addressItems)
    }

    override fun processDeleteAddress() {
        initiateGetAddressList()
    }

    override fun initializeAddressHeader(addressItem: AddressItem) {
        addressAdapter.addHeaderAddress(addressItem)
    }

    /**
     * addressItems is not used. initializePageContent reads the fragment's own list.
     */
    override fun initiateUpdateAddresses(addressItems: List<AddressItem>) {
        initializePageContent()
        addressAdapter.notifyDataSetChanged()
    }

    override fun initiateUpdateAddressList(addressItems: List<AddressItem>) {
        addressList.clear()
        addressList.addAll(addressItems)
    }

    /**
     * Chooses by list size. With 0 items the placeholder fades in; with 1 or more the list fades
     * in.
     */
    override fun initializePageContent() {
        if (addressList.size > 0) {
            dismissEmptyContent()
            displayAddressContent()
        } else {
            dismissAddressContent()
            displayEmptyContent()
        }
    }

    /**
     * These fades only animate alpha over 350 ms. The view stays in the layout the whole time.
     */
    override fun displayEmptyContent() {
        view?.findViewById<RelativeLayout>(R.id.frame_layout_address_book_empty_container)?.animate()?.setDuration(350)?.alpha(1f)
    }

    override fun dismissEmptyContent() {
        view?.findViewById<RelativeLayout>(R.id.frame_layout_address_book_empty_container)?.animate()?.setDuration(350)?.alpha(0f)
    }

    override fun displayAddressContent() {
        view?.findViewById<RecyclerView>(R.id.recycler_view_address_list_book)?.animate()?.setDuration(350)?.alpha(1f)
    }

    override fun dismissAddressContent() {
        view?.findViewById<RecyclerView>(R.id.recycler_view_address_list_book)?.animate()?.setDuration(350)?.alpha(0f)
    }

    override fun initializeFonts() {
        view?.findViewById<TextView>(R.id.textview_address_empty_title)?.typeface = TypefaceHelper.getAvenirDemiBold(context())
        view?.findViewById<TextView>(R.id.textview_address_empty_body)?.typeface = TypefaceHelper.getAvenirRegular(context())
    }

    /**
     * Uses !!, so this must only run while the fragment has a view, as it does from onViewCreated.
     */
    override fun initializeViews() {
        view!!.findViewById<RecyclerView>(R.id.recycler_view_address_list_book)!!.layoutManager = LinearLayoutManager(context())
        view!!.findViewById<RecyclerView>(R.id.recycler_view_address_list_book)!!.adapter = addressAdapter
    }

    override fun initiateUpdateButtonText(text: String) {
        view?.findViewById<Button>(R.id.action_button_add_address)?.text = text
    }

    /**
     * The add button sends clicks to onClick, and a pull on the swipe layout calls onRefresh.
     */
    override fun initializeListeners() {
        setHasOptionsMenu(true)
        view?.findViewById<Button>(R.id.action_button_add_address)?.setOnClickListener(this)
        view?.findViewById<SwipeRefreshLayout>(R.id.address_book_swipe_layout)?.setOnRefreshListener(this)
    }

    /**
     * The swipe layout's own spinner is used as the loading indicator.
     */
    override fun displayProgress() {
        view?.findViewById<SwipeRefreshLayout>(R.id.address_book_swipe_layout)?.isRefreshing = true
    }

    override fun dismissProgress() {
        view?.findViewById<SwipeRefreshLayout>(R.id.address_book_swipe_layout)?.isRefreshing = false
    }

    /**
     * The presenter is told to stop before the fragment's own onStop runs.
     */
    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    /**
     * Shows the message as a long toast, built from the fragment's context.
     */
    override fun displayMessage(message: String) {
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        val toastView = toast.view
        val toastMessage = toastView?.background
        // Tints the toast background with the app's message colour; toast.view can be null on
        // newer Android versions, in which case the toast is shown untinted.
        toastMessage?.setColorFilter(ContextCompat.getColor(context(), R.color.choco_color_toast_message), PorterDuff.Mode.SRC_IN)
        toast.show()
    }

    /**
     * When the fragment is detached this returns the application context instead of null. Colours
     * and fonts are then resolved from that context.
     */
    override fun context(): Context {
        return context ?: AppController.instance.applicationContext
    }

    /**
     * Only the add button is handled here. It logs an analytics event and opens the map fragment.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.action_button_add_address -> {
                AnalyticsEventsHelper.myAddressPageAdd()
                displayMapFragment()
            }
        }
    }

}
