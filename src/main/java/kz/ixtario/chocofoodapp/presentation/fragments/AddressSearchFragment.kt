/*
 * Runs an address search screen: the user types or dictates an address, the presenter fills a
 * shared list of suggestions, and the user either picks and confirms one or falls back to pointing
 * at the map. onCreate injects the presenter and copies the arguments into it, and onCreateView
 * attaches it. onViewCreated wires listeners and adapters before asking the presenter for cities,
 * which come back through processDatabaseCities into the list behind the city spinner. The
 * suggestion adapter is built over the presenter's suggestedAddresses, so changes to that list
 * show up after initiateUpdateSearchAdapter. The action button's label doubles as screen state,
 * because onClick picks its branch by that text.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.presentation.adapters.SuggestListAdapter
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.AddressSearchFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.LoaderProjectDialog
import kz.ixtario.chocofoodapp.presentation.dialog.SpeechRecognizerDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.YandexMetricaHelper
import kz.ixtario.chocofoodapp.presentation.helpers.experiment.FirebaseExperimentHelper
import kz.ixtario.chocofoodapp.presentation.helpers.typeface.TypefaceHelper
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener
import kz.ixtario.chocofoodapp.presentation.presenter.AddressSearchFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

/**
 * The fragment is its own spinner, text, click and suggestion-row listener, so every user input on
 * this screen arrives at one of the callbacks below.
 */
class AddressSearchFragment : BaseFragment(), AddressSearchFragmentContract.View,
        AdapterView.OnItemSelectedListener, TextWatcher, View.OnClickListener, IViewClickListener {

    /**
     * Filled by initializeComponents in onCreate. initializeArguments, onCreateView and
     * onViewCreated all use it, so injection must come first.
     */
    @Inject
    lateinit var addressSearchFragmentPresenter: AddressSearchFragmentPresenter

    /**
     * Built in onViewCreated over the presenter's suggestedAddresses and refreshed with
     * notifyDataSetChanged whenever those suggestions change.
     */
    private var addressSuggestAdapter: SuggestListAdapter? = null

    private var addressLayoutManager: LinearLayoutManager? = null

    /**
     * Kept after display so onActivityResult can dismiss the same dialog once recognized text
     * arrives.
     */
    private var speechDialog: SpeechRecognizerDialog? = null

    /**
     * Created in initializeLoader; displayProgress shows it and dismissProgress hides it.
     */
    private var loaderProjectDialog: LoaderProjectDialog? = null

    private var citiesAdapter: ArrayAdapter<String>? = null

    /**
     * Backing list of the spinner's ArrayAdapter, which keeps the list it is given, so
     * processDatabaseCities refills it in place rather than replacing it.
     */
    private val cities = ArrayList<String>()

    /**
     * Stays false unless the arguments carry "from_book", and is passed on to
     * AddAddressListBookFragment.
     */
    private var fromBook: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initializeArguments, which writes locationPinsItems on the
        // injected presenter.
        initializeComponents()
        initializeArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The presenter is attached here, before onViewCreated calls initializeCities, so its
        // callbacks into this view have a target.
        initializePresenter()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeLoader()
        initializeListeners()
        // The city adapter must exist before initializeCities runs, because processDatabaseCities
        // refreshes it through initiateUpdateAdapter.
        initializeCitySpinnerAdapter()
        initiateHideAnimation()
        initializeSuggestAdapter()
        initializeSuggestLayoutManager()
        initializeFonts()
        initializeViews()
        // Runs last so the city results land in an adapter and views that are already set up.
        addressSearchFragmentPresenter.initializeCities()
    }

    /* ====================
    * Lifecycle
    ===================== */

    override fun onStop() {
        // The presenter is told to stop before the base class runs its own onStop.
        addressSearchFragmentPresenter.onStop()
        super.onStop()
    }


    override fun onResume() {
        super.onResume()
        // Reattaches after the fragment is resumed. On first display this is the second attach,
        // after the one in initializePresenter.
        addressSearchFragmentPresenter.attach(this)
    }

    private fun checkIfAdded(): Boolean {
        // Guards spinner callbacks, which can fire while the fragment has no activity.
        return isAdded && activity != null
    }

    override fun context(): Context {
        // Falls back to the application context when the fragment is detached, so color and
        // adapter lookups still get a context.
        return context ?: AppController.instance.applicationContext
    }

    override fun finishActivity() {
        activity?.finish()
    }


    /* ====================
    * INITIALIZATION VIEW
    ===================== */

    override fun initializeLayout(): Int {
        return R.layout.fragment_address_search
    }

    override fun initializeFragmentTag(): String {
        return AddressSearchFragment::class.java.name
    }

    override fun initializeActionBar() {
        // Configures the activity's shared toolbar for this screen. The city spinner is shown with
        // this fragment's adapter, the plain title and the location button are hidden, the toolbar
        // becomes the support action bar, and it gets a tinted back icon, a red background and
        // tinted title text.
        activity?.findViewById<AppCompatSpinner?>(R.id.cities_spinner)?.adapter = citiesAdapter
        activity?.findViewById<AppCompatSpinner?>(R.id.cities_spinner)?.visibility = View.VISIBLE
        activity?.findViewById<TextView?>(R.id.textview_activity_map_toolbar_title)?.visibility = View.GONE
        activity?.findViewById<CenteredToolbar?>(R.id.acitivty_map_address_toolbar)?.findViewById<ImageView?>(R.id.image_button_find_location_action)?.visibility = View.GONE
        mainActivity.supportActionBar?.setDisplayShowTitleEnabled(true)
        mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar?>(R.id.acitivty_map_address_toolbar))
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<CenteredToolbar?>(R.id.acitivty_map_address_toolbar)
                ?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color2)
        activity?.findViewById<CenteredToolbar?>(R.id.acitivty_map_address_toolbar)?.setNavigationOnClickListener {
            // Tapping the toolbar's navigation icon behaves like the system back button.
            activity!!.onBackPressed()
        }

        // Spinner selections are routed to onItemSelected below.
        activity?.findViewById<AppCompatSpinner?>(R.id.cities_spinner)?.onItemSelectedListener = this
        activity?.findViewById<CenteredToolbar?>(R.id.acitivty_map_address_toolbar)?.title = ""
        activity?.findViewById<CenteredToolbar?>(R.id.acitivty_map_address_toolbar)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
        activity?.findViewById<CenteredToolbar?>(R.id.acitivty_map_address_toolbar)?.setTitleTextColor(ContextCompat.getColor(context(), R.color.choco_color2))
    }

    /**
     * Same toolbar setup as initializeActionBar, but with the experiment's background, title and
     * icon colors, applied after the base class's own experiment setup.
     */
    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(title)
        mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar?>(R.id.acitivty_map_address_toolbar))
        activity?.findViewById<AppCompatSpinner?>(R.id.cities_spinner)?.adapter = citiesAdapter
        activity?.findViewById<AppCompatSpinner?>(R.id.cities_spinner)?.visibility = View.VISIBLE
        activity?.findViewById<AppCompatSpinner?>(R.id.cities_spinner)?.onItemSelectedListener = this
        activity?.findViewById<ImageView?>(R.id.image_button_find_location_action)?.visibility = View.GONE
        activity?.findViewById<TextView?>(R.id.textview_activity_map_toolbar_title)?.visibility = View.GONE
        activity?.findViewById<CenteredToolbar?>(R.id.acitivty_map_address_toolbar)?.title = ""
        activity?.findViewById<CenteredToolbar?>(R.id.acitivty_map_address_toolbar)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.choco_color2))
        activity?.findViewById<CenteredToolbar?>(R.id.acitivty_map_address_toolbar)?.setTitleTextColor(ContextCompat.getColor(context(), R.color.choco_color31))
        activity?.findViewById<CenteredToolbar?>(R.id.acitivty_map_address_toolbar)?.navigationIcon =
                ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color31)
        activity?.findViewById<CenteredToolbar?>(R.id.acitivty_map_address_toolbar)?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun initializeToolbarShadow() {
        initiateToolbarShadowStatus(true)
    }


    override fun initializePresenter() {
        addressSearchFragmentPresenter.attach(this)
    }

    override fun initializeSuggestAdapter() {
        // Passing this fragment as the click listener makes row taps arrive at onViewClicked with
        // the row position.
        addressSuggestAdapter = SuggestListAdapter(addressSearchFragmentPresenter.suggestedAddresses,
                context(), this)
        rootView.findViewById<RecyclerView?>(R.id.address_search_suggest_list)?.adapter = addressSuggestAdapter
    }

    override fun initializeSuggestLayoutManager() {
        addressLayoutManager = LinearLayoutManager(mainActivity)
        rootView.findViewById<RecyclerView?>(R.id.address_search_suggest_list)?.layoutManager = addressLayoutManager
    }

    /**
     * Ends a search: hides the progress bar and shows the clear button. With no suggestions it
     * shows an error on the input and sets the "Указать на карте" label, so the next button press
     * takes the map branch in onClick. Otherwise it shows the hint, clears the error and leaves
     * the label as it is.
     */
    override fun initiatePageState() {
        rootView.findViewById<ProgressBar?>(R.id.search_progress_bar)?.visibility = View.GONE
        rootView.findViewById<ImageView?>(R.id.clear_button_action)?.visibility = View.VISIBLE
        if (addressSearchFragmentPresenter.isSuggestedAddressesEmpty()) {
            rootView.findViewById<TextView?>(R.id.address_search_hint_text)?.visibility = View.GONE
            rootView.findViewById<Button?>(R.id.address_search_button_action)?.text = "Указать на карте"
            rootView.findViewById<TextInputLayout?>(R.id.address_search_layout)?.error = "К сожалению результатов по данному запросу нет..."
            rootView.findViewById<TextInputLayout?>(R.id.address_search_layout)?.isErrorEnabled = true
        } else {
            rootView.findViewById<TextView?>(R.id.address_search_hint_text)?.visibility = View.VISIBLE
            rootView.findViewById<TextInputLayout?>(R.id.address_search_layout)?.error = null
            rootView.findViewById<TextInputLayout?>(R.id.address_search_layout)?.isErrorEnabled = false
        }
    }

    override fun initializeComponents() {
        // context!! throws if the fragment is not attached; this runs from onCreate, which comes
        // after attachment.
        DaggerRepositoryComponent
                .builder()
                .databaseModule(DatabaseModule(context!!))
                .build()
                .inject(this)
    }


    override fun initializeLoader() {
        loaderProjectDialog = LoaderProjectDialog()
    }

    override fun initializeFonts() {
        // Applies the same regular typeface to the input, its layout and the hint.
        rootView.findViewById<AppCompatEditText?>(R.id.address_search_input)?.typeface = TypefaceHelper.getAvenirRegular(context!!)
        rootView.findViewById<TextInputLayout?>(R.id.address_search_layout)?.typeface = TypefaceHelper.getAvenirRegular(context!!)
        rootView.findViewById<TextView?>(R.id.address_search_hint_text)?.typeface = TypefaceHelper.getAvenirRegular(context!!)
    }

    override fun initializeViews() {
    }

    override fun initializeListeners() {
        // afterTextChanged on this watcher drives the whole search cycle.
        rootView.findViewById<AppCompatEditText?>(R.id.address_search_input)?.addTextChangedListener(this)
        rootView.findViewById<ImageView?>(R.id.clear_button_action)?.setOnClickListener(this)
        rootView.findViewById<Button?>(R.id.address_search_button_action)?.setOnClickListener(this)
        rootView.findViewById<ImageView?>(R.id.imageview_fragment_address_search_microphone)?.setOnClickListener(this)
    }

    override fun initializeArguments() {
        arguments?.let {
            // Location pins are copied into the presenter only when the list is present, so a
            // missing key leaves the presenter's value untouched.
            if (it.getParcelableArrayList<Parcelable?>(Constants.BUNDLE_RESTAURANT_LOCATION_PINS) != null) {
                addressSearchFragmentPresenter.locationPinsItems = arguments!!.getParcelableArrayList(Constants.BUNDLE_RESTAURANT_LOCATION_PINS)
            }
            // fromBook changes only when the key exists, so without it the field keeps its default
            // false.
            if (it.containsKey("from_book"))
                fromBook = it.getBoolean("from_book")
        }
    }

    override fun setNewArgs(args: Bundle?) {

    }

    override fun initializeCitySpinnerAdapter() {
        // The experiment flag picks only the selected-item layout. Both layouts use the same text
        // view id, the same cities list and the same drop-down layout.
        if (FirebaseExperimentHelper.isFeatureAvailable()) {
            citiesAdapter = ArrayAdapter(context(), R.layout.spinner_city_selected_address_search_experiment, R.id.textview_spinner_item_city, cities)
        } else {
            citiesAdapter = ArrayAdapter(context(), R.layout.spinner_item_city_selected_address_search, R.id.textview_spinner_item_city, cities)
        }
        citiesAdapter?.setDropDownViewResource(R.layout.spinner_item_city_address_search)
    }

    override fun isDrawerDisabled(): Boolean {
        return false
    }

    override fun initiateHideAnimation() {
        // The hint starts hidden; afterTextChanged shows it once there is input.
        rootView.findViewById<TextView?>(R.id.address_search_hint_text)?.visibility = View.GONE
    }

    override fun processDatabaseCities(cityItems: List<String>) {
        // The list is cleared and refilled in place so the adapter built on it sees the new
        // cities, and the adapter is then notified.
        cities.clear()
        cities.addAll(cityItems)
        initiateUpdateAdapter()
    }

    /* ====================
    * INITIALIZATION ACTIONS
    ===================== */

    override fun initiateSendCityNotFoundEvent(addressItem: AddressItem?) {
        // Sends the item's coordinates as strings, along with its city, to analytics.
        YandexMetricaHelper.sendCityNotFoundEvent(addressItem?.lat!!.toString(),
                addressItem.lon!!.toString(), addressItem.city)
    }

    override fun canBeAddedMultipleTimes(): Boolean {
        return false
    }

    /* ====================
    * OVERRIDE ACTIONS
    ===================== */
    override fun onViewClicked(view: View, position: Int) {
        // Handles a suggestion row tap: the presenter marks that position's pin as selected and
        // the button switches to the confirm label.
        AnalyticsEventsHelper.addressSearchSelect()
        addressSearchFragmentPresenter.initiateSetSelectedAddressPinByPosition(position)
        rootView.findViewById<Button?>(R.id.address_search_button_action)?.text = "Все верно!"
        rootView.findViewById<AppCompatEditText?>(R.id.address_search_input)?.apply {
            // The watcher is removed while the chosen text is written in; otherwise
            // afterTextChanged would clear the suggestions and start a new search for the selected
            // address.
            removeTextChangedListener(this@AddressSearchFragment)
            setText(addressSearchFragmentPresenter.initiateGetSuggestAddressByPosition(position))
            // Moves the cursor to the end of the inserted address before the watcher is restored.
            setSelection(rootView.findViewById<AppCompatEditText?>(R.id.address_search_input)!!.text!!.length)
            addTextChangedListener(this@AddressSearchFragment)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageview_fragment_address_search_microphone -> {
                AnalyticsEventsHelper.addressSearchVoiceEvent()
                displaySpeechDialog(addressSearchFragmentPresenter.mSelectedCity)
            }
            R.id.address_search_button_action -> {
                // The branch is chosen by the button's current text, which afterTextChanged,
                // initiatePageState, onViewClicked and the clear action keep up to date.
                when (rootView.findViewById<Button?>(R.id.address_search_button_action)!!.text) {
                    "Указать на карте" -> {
                        AnalyticsEventsHelper.addressSearchPointOnMap()
                        // The result is delivered straight into the target fragment's
                        // onActivityResult with request code 109 and a "fromSuggest" flag, and
                        // then back navigation leaves this screen.
                        targetFragment?.apply {
                            val returnIntent = Intent()
                            returnIntent.putExtra("fromSuggest", true)
                            onActivityResult(109, Activity.RESULT_OK, returnIntent)
                        }
                        mainActivity?.onBackPressed()
                    }
                    else -> {
                        AnalyticsEventsHelper.addressSearchEnter()
                       // Any other label submits the current input text to the presenter as the
                       // address query.
                       addressSearchFragmentPresenter.processAddressInputQuery(rootView.findViewById<AppCompatEditText?>(R.id.address_search_input)!!.text.toString())
                    }
                }
            }
            R.id.clear_button_action -> {
                // Clearing the text fires afterTextChanged with empty input, which clears
                // suggestions, hides the list and shows the speech panel; the label is set here as
                // well.
                rootView.findViewById<Button?>(R.id.address_search_button_action)?.text = "Указать на карте"
                rootView.findViewById<AppCompatEditText?>(R.id.address_search_input)?.setText("")
                rootView.findViewById<AppCompatEditText?>(R.id.address_search_input)?.clearFocus()
            }
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On a speech result the recognized text is written into the input, which fires
        // afterTextChanged and starts a suggestion search for it. The dialog is then dismissed
        // allowing state loss.
        if (requestCode == Constants.BUNDLE_SPEECH_RESULT_REQUEST && resultCode == 555) {
            rootView.findViewById<AppCompatEditText?>(R.id.address_search_input)?.setText(data?.getStringExtra(Constants.BUNDLE_SPEECH_RESULTS))
            speechDialog?.dismissAllowingStateLoss()
        }
    }


    /* ====================
    * UI ACTIONS
    ===================== */
    override fun initiateUpdateSearchAdapter() {
        addressSuggestAdapter?.notifyDataSetChanged()
    }

    override fun initiateUpdateAdapter() {
        citiesAdapter?.notifyDataSetChanged()
    }


    override fun displayProgress() {
        // Requires initializeLoader to have run, since a null loader fails the cast to
        // DialogFragment.
        DialogLauncher.show(mainActivity as AppCompatActivity, loaderProjectDialog as DialogFragment, LoaderProjectDialog.TAG)
    }

    override fun dismissProgress() {
        // Dismisses only when the loader's dialog is actually showing, so calls without a prior
        // displayProgress do nothing.
        if (loaderProjectDialog?.dialog?.isShowing == true) loaderProjectDialog?.dismiss()
    }

    override fun displayMessage(message: String) {
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        // Tints the toast background. The safe calls skip tinting when the toast has no view.
        toast.view?.background?.setColorFilter(ContextCompat.getColor(context(), R.color.choco_color_toast_message), PorterDuff.Mode.SRC_IN)
        toast.show()
    }

    override fun displayFailureSnak() {
        displayMessage(getString(R.string.map_address_page_snackbar_raw_create_failure))
    }

    override fun displayEmptyAddressSnak() {
        displayMessage(getString(R.string.fragment_rest_list_address_empty_field))
    }

    override fun dismissProgressAndKeyBoard() {
        displayProgress()
        dismissKeyboard()
    }

    override fun displayAddAddressListBookFragment(addressItem: AddressItem?) {
        // The new screen gets the chosen address marked as a suggested, non-custom address, plus
        // the fromBook flag taken from this screen's arguments.
        val addAddressBookFragment: AddAddressListBookFragment = AddAddressListBookFragment()
        val bundle = Bundle()
        bundle.putParcelable("Address", addressItem)
        bundle.putBoolean("custom_address", false)
        bundle.putString("address_type", "suggested")
        bundle.putBoolean("from_book", fromBook)
        addAddressBookFragment.arguments = bundle
        mainActivity.displayFragment(addAddressBookFragment)
    }

    override fun displaySpeechDialog(city: String) {
        // The dialog targets this fragment with request code 1 and receives the selected city and
        // the address-search speech type; its result comes back through onActivityResult.
        speechDialog = SpeechRecognizerDialog.newInstance()
        speechDialog?.setTargetFragment(this, 1)
        val bundle = Bundle()
        bundle.putString(Constants.BUNDLE_CITY, city)
        bundle.putString(Constants.BUNDLE_SPEECH_TYPE, Constants.BUNDLE_SPEECH_TYPE_SEARCH_ADDRESS)
        speechDialog?.arguments = bundle
        speechDialog?.show(mainActivity.supportFragmentManager, SpeechRecognizerDialog.TAG)
    }

    /* ====================
   * TEXT WATCHER METHODS
   ===================== */
    override fun afterTextChanged(s: Editable?) {
        // Every edit clears the old suggestions and refreshes the list first, so stale rows are
        // not shown while a new query runs.
        addressSearchFragmentPresenter.initiateClearSuggestedAddresses()
        initiateUpdateSearchAdapter()
        // Non-empty text hides the speech panel and shows the progress bar, the list and the hint;
        // empty or null text does the reverse. For example, typing "a" shows the progress bar and
        // searches "a", while deleting back to "" shows the speech panel again.
        rootView.findViewById<LinearLayout?>(R.id.linearlayout_fragment_address_search_speech)?.visibility = if (s != null && s.isNotEmpty()) View.GONE else View.VISIBLE
        rootView.findViewById<ProgressBar?>(R.id.search_progress_bar)?.visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
        // The clear button is hidden in both cases; initiatePageState shows it again when results
        // arrive.
        rootView.findViewById<ImageView?>(R.id.clear_button_action)?.visibility = if (s != null && s.isNotEmpty()) View.GONE else View.GONE
        rootView.findViewById<RecyclerView?>(R.id.address_search_suggest_list)?.visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
        rootView.findViewById<TextView?>(R.id.address_search_hint_text)?.visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
        // The label changes only for non-null text, so a null Editable keeps the current label.
        if (s != null && s.isNotEmpty()) {
            rootView.findViewById<Button?>(R.id.address_search_button_action)?.text = "Все верно!"
            addressSearchFragmentPresenter.initiateSuggestAddresses(s.toString())
        } else if (s != null) {
            rootView.findViewById<Button?>(R.id.address_search_button_action)?.text = "Указать на карте"
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (checkIfAdded()) {
            // Sends the callback position, the selected item's text and the spinner's own selected
            // position, falling back to 0 when the spinner cannot be found. A missing spinner also
            // turns the text into the string "null".
            addressSearchFragmentPresenter.initiateSaveSelectedCity(position, activity?.findViewById<AppCompatSpinner?>(R.id.cities_spinner)?.selectedItem.toString(), activity?.findViewById<AppCompatSpinner?>(R.id.cities_spinner)?.selectedItemPosition
                    ?: 0)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun isCitySpinnerNotEmpty(): Boolean {
        // Counts the spinner's laid-out child views, not adapter items, so this can be false while
        // cities are loaded but not yet drawn.
        return (activity?.findViewById<AppCompatSpinner?>(R.id.cities_spinner)?.childCount
                ?: 0) > 0
    }

    override fun initiateSpinnerSelection(position: Int) {
        // Selects the given city and then refreshes the adapter so the spinner redraws with the
        // current list.
        activity?.findViewById<AppCompatSpinner?>(R.id.cities_spinner)?.setSelection(position)
        citiesAdapter?.notifyDataSetChanged()
    }

}
