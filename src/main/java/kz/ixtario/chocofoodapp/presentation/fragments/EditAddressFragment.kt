package kz.ixtario.chocofoodapp.presentation.fragments

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import javax.inject.Inject
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.EditAddressFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.presenter.EditAddressFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

class EditAddressFragment : BaseFragment(), EditAddressFragmentContract.View,
    View.OnClickListener, TextWatcher {

    private var address: AddressItem? = null

    companion object {

        // Arguments

        private const val ARG_DATA = "arg_data"

        /**
         * Creates a new instance of the EditAddressFragment
         * @return EditAddressFragment
         * @param addressItem address item
         */
        fun newInstance(addressItem: AddressItem?): EditAddressFragment {
            // The address goes into the arguments Bundle rather than a field so it survives the
            // fragment being recreated; a null item is stored as is.
            val fragment = EditAddressFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_DATA, addressItem)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This method is responsible for initializing views in the fragment
     */
    override fun initializeViews() {
        // Initialize address details
        initializeAddressDetails()

        // Initiate check whether the apartment edit text is empty or not
        initiateCheckApartmentEmpty()
    }

    /**
     * This method is responsible for adding the text to the basic address text view
     * @param street basic address (street)
     */
    override fun initializeBasicAddress(street: String) {
        view?.findViewById<TextView>(R.id.textview_fragment_edit_address_field)?.text = street
    }

    /**
     * This method is responsible for adding the text to the edit texts
     */
    override fun initializeAddressDetails() {
        // A null address (newInstance allows it) gives empty fields, which keeps the save button
        // disabled until an apartment is typed.
        view?.findViewById<AppCompatEditText>(R.id.edittext_fragment_edit_address_apartment)?.setText(address?.apartment ?: "")
        view?.findViewById<AppCompatEditText>(R.id.edittext_fragment_edit_address_entrance)?.setText(address?.entrance ?: "")
        view?.findViewById<AppCompatEditText>(R.id.edittext_fragment_edit_address_floor)?.setText(address?.floor ?: "")
    }

    /**
     * This method is responsible for initializing listeneres in the fragment
     */
    override fun initializeListeners() {
        view?.findViewById<AppCompatEditText>(R.id.edittext_fragment_edit_address_apartment)?.addTextChangedListener(this)
        view?.findViewById<Button>(R.id.button_fragment_edit_address_save)?.setOnClickListener(this)
    }

    /**
     * This method is responsible for initializing arguments
     */
    override fun initializeArguments() {
        // Read in onCreate, before any view exists, so initializeAddressDetails in onViewCreated
        // already has the address.
        address = arguments?.getParcelable(ARG_DATA)
    }

    /**
     * This method is responsible for displaying the progress
     */
    override fun displayProgress() {
        view?.findViewById<ProgressBar>(R.id.progressbar_fragment_edit_address_loader)?.visibility = View.VISIBLE
    }

    /**
     * This method is responsible for dismissing the progress
     */
    override fun dismissProgress() {
        view?.findViewById<ProgressBar>(R.id.progressbar_fragment_edit_address_loader)?.visibility = View.GONE
    }

    /**
     * This method is responsible for displaying the message
     * dialog with the given message
     * @param message message to be displayed
     */
    override fun displayMessage(message: String) {
        DialogLauncher.show(mainActivity as AppCompatActivity, DialogMessage(message), DialogMessage.TAG)
    }

    /**
     * This method is responsible for returning the context
     * @return context
     */
    override fun context(): Context {
        // Returns the application context when the fragment is detached, so callers here never
        // receive null.
        return context ?: AppController.instance.applicationContext
    }

    /**
     * This method is responsible for creating the fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected here so the presenter exists by the time onViewCreated
        // attaches it.
        super.onCreate(savedInstanceState)

        // Initialize dependencies
        initializeDependencies()

        // Initialize arguments
        initializeArguments()
    }

    /**
     * This method is responsible for creating the view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class inflates the layout and keeps it in rootView, which is what is returned.
        super.onCreateView(inflater, container, savedInstanceState)

        // Return the root view
        return rootView
    }

    /**
     * This method is responsible for handling post creation of the view
     * @param view which was recently created
     * @param savedInstanceState state of the saved instance
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is attached before the views are filled, because the presenter calls below
        // may call back into this view right away.
        super.onViewCreated(view, savedInstanceState)

        // Attach the presenter to the fragment
        presenter.attach(this)

        // Initialize listeners first, as setOnClickListener makes the save button clickable again
        initializeListeners()

        // Initialize views
        initializeViews()

        // Initiate extract address
        presenter.initiateExtractAddress()

        // Initiate request yandex static image
        presenter.initiateRequestYandexStaticImage()
    }

    /**
     * This method is responsible for initializing dependencies
     */
    override fun initializeDependencies() {
        // context() falls back to the application context, so the database module can be built
        // even if the fragment is not yet attached.
        DaggerRepositoryComponent.builder().databaseModule(DatabaseModule(context())).repositoryModule(RepositoryModule()).build().inject(this)
    }

    /**
     * This method is responsible for enabling the save button
     */
    override fun enableSaveButton() {
        // Clickability is toggled rather than isEnabled, so the button keeps its normal state and
        // only the colours signal that it is inactive.
        view?.findViewById<Button>(R.id.button_fragment_edit_address_save)?.isClickable = true
        view?.findViewById<Button>(R.id.button_fragment_edit_address_save)?.setBackgroundColor(
            ContextCompat.getColor(context(), R.color.choco_color_main_red)
        )
        view?.findViewById<Button>(R.id.button_fragment_edit_address_save)?.setTextColor(
            ContextCompat.getColor(context(), R.color.choco_color2)
        )
    }

    /**
     * This method is responsible for disabling the save button
     */
    override fun disableSaveButton() {
        // Setting isClickable to false does not detach the listener, so a performClick call would
        // still reach onClick.
        view?.findViewById<Button>(R.id.button_fragment_edit_address_save)?.isClickable = false
        view?.findViewById<Button>(R.id.button_fragment_edit_address_save)?.setBackgroundColor(
            ContextCompat.getColor(context(), R.color.choco_color2)
        )
        view?.findViewById<Button>(R.id.button_fragment_edit_address_save)?.setTextColor(
            ContextCompat.getColor(context(), R.color.choco_color27)
        )
    }

    /**
     * This method is responsible for enabling or disabling save button
     */
    override fun initiateCheckApartmentEmpty() {
        // A null view or edit text makes the text the string "null", which is non-empty, so the
        // button would be enabled; in practice this runs only from onViewCreated and text changes,
        // when the view exists.
        if (view?.findViewById<AppCompatEditText>(R.id.edittext_fragment_edit_address_apartment)?.text.toString().isNotEmpty()) {
            // The apartment field is the only one that gates saving; entrance and floor may stay
            // empty.
            enableSaveButton()
        } else {
            disableSaveButton()
        }
    }

    /**
     * This method is responsible for initiationg the save address click event
     */
    override fun initiateSaveAddress() {
        // Only non-empty fields are sent to the presenter, so clearing entrance or floor leaves
        // the earlier stored value in place rather than overwriting it with an empty string.
        if (view?.findViewById<AppCompatEditText>(R.id.edittext_fragment_edit_address_apartment)?.text?.length ?: 0 > 0) {
            presenter.initiateSaveApartment(view?.findViewById<AppCompatEditText>(R.id.edittext_fragment_edit_address_apartment)?.text?.toString() ?: "")
        }

        if (view?.findViewById<AppCompatEditText>(R.id.edittext_fragment_edit_address_entrance)?.text?.length ?: 0 > 0) {
            presenter.initiateSaveEntrance(view?.findViewById<AppCompatEditText>(R.id.edittext_fragment_edit_address_entrance)?.text?.toString() ?: "")
        }

        if (view?.findViewById<AppCompatEditText>(R.id.edittext_fragment_edit_address_floor)?.text?.length ?: 0 > 0) {
            presenter.initiateSaveFloor(view?.findViewById<AppCompatEditText>(R.id.edittext_fragment_edit_address_floor)?.text?.toString() ?: "")
        }

        // Runs after the per-field saves so the moderate-address save sees the apartment, entrance
        // and floor just passed to the presenter.
        presenter.initiateSaveModerateAddress()

        // The target fragment is told directly with request and result code 1 and no data, before
        // this fragment is popped, so it can refresh its address view.
        targetFragment?.onActivityResult(1, 1, null)
        // Leaving the screen right after the save calls means the result is not awaited here; any
        // outcome shown through displayMessage depends on the presenter still holding this view.
        mainActivity.onBackPressed()
    }

    /**
     * This method is responsible for returning the fragment tag
     * @return fragment tag
     */
    override fun initializeFragmentTag(): String {
        return EditAddressFragment::class.java.name
    }

    /**
     * This method is responsible for initializing the toolbar
     */
    override fun initializeActionBar() {
        activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering)?.title = getString(R.string.fragment_edit_address_title)
        activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering)?.setBackgroundColor(ContextCompat.getColor(context(),R.color.choco_color_main_red))
        activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering)?.setCustomTitleColor(context(),R.color.choco_color2)
        mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering))
        mainActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The back icon is tinted with the same colour as the title so it contrasts with the red
        // toolbar.
        activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity as Context, R.drawable.icon_back, R.color.choco_color2)
        activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering)?.setNavigationOnClickListener {
            mainActivity.onBackPressed()
        }
    }

    /**
     * This method is responsible for initializing the toolbar of the experiment status
     * @param title title of the toolbar
     */
    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(title)

        mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering))
        activity?.findViewById<CenteredToolbar>(R.id.toolbar_activity_ordering)?.let { toolbar ->
            toolbar.title = getString(R.string.fragment_edit_address_title)
            // The experiment toolbar skips the red background and uses a different icon tint from
            // initializeActionBar.
            toolbar.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity as Context, R.drawable.icon_back, R.color.choco_color31)

            toolbar.setNavigationOnClickListener {
                // Goes through activity rather than mainActivity, so it does nothing once the
                // fragment is detached.
                activity?.onBackPressed()
            }
        }
    }

    /**
     * This method is responsible for attaching the presenter once
     * the fragment is resumed
     */
    override fun onResume() {
        // onViewCreated has already attached the presenter, so attach runs again here, including
        // when the fragment returns after onStop.
        super.onResume()

        // Attach the presenter to this fragment
        presenter.attach(this)
    }

    /**
     * This method is responsible for handling the fragment communication
     * once the fragment is stopped
     */
    override fun onStop() {
        // Pairs with the re-attach in onResume, letting the presenter stop talking to this view
        // while it is not visible.
        super.onStop()

        // Stop communicating
        presenter.onStop()
    }

    /**
     * This method is responsible for returning whether fragment can be added multiple times or not
     * @return status
     */
    override fun canBeAddedMultipleTimes(): Boolean {
        // Tells the base navigation not to stack a second copy of this screen.
        return false
    }

    /**
     * This method is responsible for setting new args in the fragment
     * @param args set new arguments
     */
    override fun setNewArgs(args: Bundle?) {

    }

    /**
     * This method is responsible for initializing the layout
     * @return layout ID
     */
    override fun initializeLayout(): Int {
        return R.layout.fragment_edit_address
    }

    /**
     * This method is responsible for returning whether drawer is disabled or not
     * @return status
     */
    override fun isDrawerDisabled(): Boolean {
        return false
    }

    /**
     * This method is responsible for initializing toolbar shadow
     */
    override fun initializeToolbarShadow() {
        initiateToolbarShadowStatus(true)
    }

    /**
     * This method is responsible for handling the click events
     * @param v view of the item
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Only the save button registers this fragment as a click listener.
            R.id.button_fragment_edit_address_save -> initiateSaveAddress()
        }
    }

    /**
     * This method is responsible for handling before text changed event
     * @param s char sequence
     * @param start starting position
     * @param count number of counts
     * @param after after
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * This method is responsible for handling the on text changed event
     * @param s char sequence
     * @param start starting position
     * @param before before
     * @param count number of count
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * This method is responsible for handling after text changed event
     * @param editable editable
     */
    override fun afterTextChanged(editable: Editable?) {
        // Only the apartment field has this watcher, so edits to entrance or floor never change
        // the button state.
        initiateCheckApartmentEmpty()
    }

    /**
     * This method is responsible for processing the static image
     * @param bitmap static image's bitmap
     */
    override fun processStaticImage(bitmap: Bitmap) {
        view?.findViewById<ImageView>(R.id.imageview_fragment_edit_address_map)?.setImageBitmap(bitmap)
    }

    /* Presenter properties */

    @Inject
    lateinit var presenter: EditAddressFragmentPresenter

}
