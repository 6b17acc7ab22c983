/*
 * Collects the apartment details for an address item passed in through the fragment arguments,
 * then checks the item and stores it as the current address. The arguments are read in onCreate.
 * In onViewCreated the presenter is injected and attached, the form is prefilled and the listeners
 * are wired. The save button first runs initiateFillAddressData to copy the form into addressItem
 * and then initiateOverrideAddress, which checks the item, saves it with SharedPreferencesHelper,
 * updates the shared city and closes the host activity. The checkbox, text and focus listeners
 * keep the save button's colour matched to whether a flat number or the private-house flag is
 * present, and they send analytics events.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat

import javax.inject.Inject

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.AddAddressListBookFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.WarningDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.YandexMetricaHelper
import kz.ixtario.chocofoodapp.presentation.helpers.animation.AnimationHelper
import kz.ixtario.chocofoodapp.presentation.helpers.typeface.TypefaceHelper
import kz.ixtario.chocofoodapp.presentation.presenter.AddAddressListBookFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.extensions.applySpannableString
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

/**
 * One instance handles clicks, keys, focus, checkbox and text changes itself, so each handler
 * tells the views apart by id rather than by separate listener objects.
 */
class AddAddressListBookFragment : BaseFragment(), AddAddressListBookFragmentContract.View, TextWatcher,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener,
        View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * Set only by initializeComponents, which onViewCreated calls, so nothing may use it before
     * the view is created; initializeArguments in onCreate does not touch it.
     */
    @Inject
    lateinit var presenter: AddAddressListBookFragmentPresenter

    private lateinit var shakeAnimation: Animation
    /**
     * The address being edited, read from BUNDLE_ADDRESS. When it is null, prefill, fill and save
     * all skip their work, because initiateOverrideAddress does nothing for a null item.
     */
    private var addressItem: AddressItem? = null
    /**
     * Sent with the address-choose analytics event; it stays an empty string when the argument is
     * absent.
     */
    private var addressType: String = ""
    /**
     * Copied into moderate_address on save. Bundle.getBoolean gives false for a missing key, so it
     * is null only if never assigned.
     */
    private var customAddress: Boolean? = false
    /**
     * Together with presenter data, this decides whether initializeViews relabels the save button.
     */
    private var fromBook: Boolean = false

    /**
     * Keys that callers use to build the argument bundle read by initializeArguments.
     */
    companion object {
        const val BUNDLE_ADDRESS = "Address"
        const val BUNDLE_ADDRESS_TYPE = "address_type"
        const val BUNDLE_CUSTOM_ADDRESS = "custom_address"
        const val BUNDLE_FROM_BOOK = "from_book"
    }

    override fun initializeFragmentTag(): String {
        // The fully qualified class name, so every instance of this fragment has the same tag.
        return AddAddressListBookFragment::class.java.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so the fields are already set when initiateSetupMandatory
        // prefills the form.
        initializeArguments()
    }

    /**
     * Order matters: injection comes before any presenter call, and the listeners are wired before
     * initiateSetupMandatory. Because of that, prefilling the flat field triggers
     * afterTextChanged, which colours the save button to match the prefilled value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeComponents()
        initializePresenter()
        presenter.initializeCities()
        initializeViews()
        initializeListeners()
        AnimationHelper.animationVisible(requireView().findViewById(R.id.layout_add_address_message))
        initiateSetupMandatory()
    }

    override fun onStop() {
        // The presenter is told first, while the fragment is still in its pre-stop state.
        presenter.onStop()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Attaches the view again on each resume, in addition to the attach in initializePresenter
        // during onViewCreated.
        presenter.attach(this)
    }

    override fun initializeLayout(): Int {
        return R.layout.fragment_add_address_list_book
    }

    override fun initializeComponents() {
        // Builds a new component on each call, with a DatabaseModule made from context(), and
        // injects the presenter field.
        DaggerRepositoryComponent.builder()
                .databaseModule(DatabaseModule(context()))
                .repositoryModule(RepositoryModule())
                .build().inject(this)
    }

    override fun initializePresenter() {
        presenter.attach(this)
    }

    override fun displayProgress() {
    }

    override fun dismissProgress() {

    }

    override fun initializeToolbarShadow() {
    }

    override fun displayMessage(message: String) {

    }

    override fun isDrawerDisabled(): Boolean {
        return false
    }

    /**
     * Restyles the host activity's map toolbar for this screen: it hides the city spinner and the
     * location button, shows this screen's title on the main red background, and makes the back
     * icon call onBackPressed. The activity!! calls throw if the fragment is not attached.
     */
    override fun initializeActionBar() {
        activity!!.findViewById<AppCompatSpinner>(R.id.cities_spinner).visibility = View.GONE
        activity!!.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar).findViewById<ImageView>(R.id.image_button_find_location_action).visibility = View.GONE
        activity!!.findViewById<TextView>(R.id.textview_activity_map_toolbar_title).visibility = View.VISIBLE
        activity!!.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar).setBackgroundColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
        activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar)?.findViewById<TextView>(R.id.textview_activity_map_toolbar_title)?.text = getString(R.string.fragment_address_add_listbook_title)
        mainActivity.setSupportActionBar(activity?.findViewById(R.id.acitivty_map_address_toolbar))
        mainActivity.supportActionBar!!.setDisplayShowTitleEnabled(true)
        activity!!.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar).navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity,
                R.drawable.icon_back, R.color.choco_color2)
        activity!!.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar).setNavigationOnClickListener {
            mainActivity.onBackPressed()
        }
    }

    override fun canBeAddedMultipleTimes(): Boolean = false

    /**
     * A second styling that uses safe calls, so each view is changed only if the activity and the
     * view are found. It uses choco_color2 for the background and choco_color31 for the title and
     * the back icon.
     */
    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(title)
        mainActivity.setSupportActionBar(activity?.findViewById(R.id.acitivty_map_address_toolbar))
        activity?.findViewById<AppCompatSpinner>(R.id.cities_spinner)?.visibility = View.GONE
        activity?.findViewById<ImageView>(R.id.image_button_find_location_action)?.visibility = View.GONE
        activity?.findViewById<TextView>(R.id.textview_activity_map_toolbar_title)?.let {
            it.visibility = View.VISIBLE
            it.text = getString(R.string.fragment_address_add_listbook_title)
            it.typeface = TypefaceHelper.getAvenirDemi(context())
            it.setTextColor(ContextCompat.getColor(context(), R.color.choco_color31))
        }

        activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar)?.let {
            it.setBackgroundColor(
                    ContextCompat.getColor(context(),
                            R.color.choco_color2)
            )
            it.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity,
                    R.drawable.icon_back, R.color.choco_color31)
            it.setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    override fun initializeViews() {
        // The shaking animation is loaded once per view creation.
        shakeAnimation = AnimationUtils.loadAnimation(context(), R.anim.shaking)
        requireView().findViewById<CheckBox>(R.id.private_house_checkbox)?.imeOptions = EditorInfo.IME_ACTION_DONE
        // The elvis binds tighter than the comparison, so a null street counts as length 0.
        // Example: id null, street "Abai" (length 4 > 0) and fromBook true relabel the button; a
        // null or empty street, or a non-null id, keeps the layout's label.
        if (presenter.initiateExtractAddressId() == null &&
                presenter.initiateExtractAddressStreet()?.length ?: 0 > 0 && fromBook) {
            requireView().findViewById<Button>(R.id.save_address_action_button)?.text = getString(R.string.map_address_page_address_state)
        }

    }

    override fun initializeListeners() {
        // The checkbox gets both key and checked listeners. Only the flat field has the text
        // watcher, so the button colour follows the flat number alone; the focus listeners on
        // three fields are used only for analytics.
        requireView().findViewById<CheckBox>(R.id.private_house_checkbox)?.setOnKeyListener(this::onKey)
        requireView().findViewById<CheckBox>(R.id.private_house_checkbox)?.setOnCheckedChangeListener(this)
        requireView().findViewById<EditText>(R.id.address_flat_value)?.addTextChangedListener(this)
        requireView().findViewById<EditText>(R.id.address_flat_value)?.onFocusChangeListener = this
        requireView().findViewById<EditText>(R.id.address_floor_value)?.onFocusChangeListener = this
        requireView().findViewById<EditText>(R.id.address_entrance_value)?.onFocusChangeListener = this
        requireView().findViewById<Button>(R.id.save_address_action_button)?.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.button_fragment_add_address_list_add_comment)?.setOnClickListener(this)
    }

    override fun initializeArguments() {
        // With no bundle, all fields keep their defaults. Missing keys give a null item, false
        // flags and an empty type.
        arguments?.let {
            addressItem = it.getParcelable(BUNDLE_ADDRESS)
            customAddress = it.getBoolean(BUNDLE_CUSTOM_ADDRESS)
            addressType = it.getString(BUNDLE_ADDRESS_TYPE, "")
            fromBook = it.getBoolean(BUNDLE_FROM_BOOK)
        }
    }

    /**
     * New arguments are ignored; the fragment keeps what onCreate read.
     */
    override fun setNewArgs(args: Bundle?) {}

    /**
     * Falls back to the application context when the fragment is detached, so resource and colour
     * lookups still work, but that context is not an activity.
     */
    override fun context(): Context = context ?: AppController.instance.applicationContext

    override fun displayWarningDialog() {
        // Shows the missing-address warning under the tag "WarningDialog"; this needs mainActivity
        // to be an AppCompatActivity for the cast.
        with(WarningDialog.newInstance(getString(R.string.map_address_page_snackbar_raw_address_missed))) {
            DialogLauncher.show(mainActivity as AppCompatActivity,
                    this, "WarningDialog")
        }
    }

    /**
     * Passes only when city and building are non-null and both coordinates differ from 0.0.
     * Example: lat 43.2 with lon 0.0 fails, shows the warning and returns false.
     */
    override fun initiateCheckData(mItemAddress: AddressItem): Boolean {
        return if (mItemAddress.city != null && mItemAddress.building != null &&
                (mItemAddress.lat != 0.0 && mItemAddress.lon != 0.0)) {
            true
        } else {
            displayWarningDialog()
            false
        }
    }

    /**
     * mItemAddress and it are the same object, so the edits below change the item that is saved.
     */
    override fun initiateOverrideAddress(mItemAddress: AddressItem?) {
        mItemAddress?.let {
            if (initiateCheckData(it)) {
                YandexMetricaHelper.sendAddressChooseEvent(addressType, it.lat!!.toString(),
                        it.lon!!.toString())

                // An empty comment field leaves any comment already on the item unchanged.
                if (requireView().findViewById<EditText>(R.id.edittext_fragment_add_address_list_book_comment)?.text.toString().isNotEmpty()) {
                    mItemAddress.comment = requireView().findViewById<EditText>(R.id.edittext_fragment_add_address_list_book_comment)?.text.toString()
                }
                mItemAddress.moderate_address = customAddress
                // Resets the server id to 0 before saving, whatever value the item had.
                mItemAddress.server_ID = 0
                SharedPreferencesHelper.saveAddress(it)
                // The city title is taken from the presenter, not from the item, both for the
                // shared city and for the analytics user property.
                presenter.initiateOverrideSharedCity(presenter.initiateExtractCityTitle())
                AnalyticsEventsHelper.setUserPropertyClientCity(presenter.initiateExtractCityTitle())
                // Closes the whole host activity when attached; otherwise it falls back to
                // mainActivity's back handling.
                if (activity != null) {
                    activity?.finish()
                } else {
                    mainActivity.onBackPressed()
                }
            }
        }
    }

    override fun initiateSetupMandatory() {
        // Colours the last character of each label red with a span from length minus one to
        // length; for a 6-character label the span covers index 5 to 6. The label text must be
        // non-empty.
        requireView().findViewById<TextView>(R.id.address_house_hint_text)?.let {
            it.text = it.text.applySpannableString(ForegroundColorSpan(ContextCompat.getColor(
                    context(),
                    R.color.choco_color_main_red)), it.text.length - 1, it.text.length, 0)
        }
        requireView().findViewById<TextView>(R.id.address_flat_text_hint)?.let {
            it.text = it.text.applySpannableString(ForegroundColorSpan(ContextCompat.getColor(
                    context(),
                    R.color.choco_color_main_red)), it.text.length - 1, it.text.length, 0)
        }
        // Only non-null parts are copied. Street and house go into read-only TextViews, while
        // flat, entrance and floor go into editable fields.
        addressItem?.let {
            it.street?.let { streetName ->
                requireView().findViewById<TextView>(R.id.add_address_raw_text)?.text = streetName
            }
            it.building?.let { houseNumber ->
                requireView().findViewById<TextView>(R.id.address_house_value)?.text = houseNumber
            }
            it.apartment?.let { flatNumber -> requireView().findViewById<EditText>(R.id.address_flat_value)?.setText(flatNumber) }
            it.entrance?.let { entranceNumber -> requireView().findViewById<EditText>(R.id.address_entrance_value)?.setText(entranceNumber) }
            it.floor?.let { floorNumber -> requireView().findViewById<EditText>(R.id.address_floor_value)?.setText(floorNumber) }
        }
        // Puts focus on the flat number, the field that save requires unless the address is a
        // private house.
        requireView().findViewById<EditText>(R.id.address_flat_value)?.requestFocus()
    }

    override fun initiateFillAddressData() {
        addressItem?.let {
            // A private house stores a fixed label as the apartment and clears floor and entrance.
            // Otherwise each field's text is copied, giving an empty string when the field is
            // blank.
            if (requireView().findViewById<CheckBox>(R.id.private_house_checkbox)?.isChecked == true) {
                it.apartment = "Частный дом"
                it.floor = ""
                it.entrance = ""
            } else {
                it.apartment = if (requireView().findViewById<EditText>(R.id.address_flat_value)?.text.toString().length > 0)
                    requireView().findViewById<EditText>(R.id.address_flat_value)?.text.toString() else ""
                it.entrance = if (requireView().findViewById<EditText>(R.id.address_entrance_value)?.text.toString().length > 0)
                    requireView().findViewById<EditText>(R.id.address_entrance_value)?.text.toString() else ""
                it.floor = if (requireView().findViewById<EditText>(R.id.address_floor_value)?.text.toString().length > 0)
                    requireView().findViewById<EditText>(R.id.address_floor_value)?.text.toString() else ""
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.save_address_action_button -> {
                // The analytics event is sent on every tap, before the required-field check.
                AnalyticsEventsHelper.approveAddressAdd()
                // Save goes ahead only with a flat number or the private-house box checked, which
                // is the same rule that turns the button green.
                if (requireView().findViewById<EditText>(R.id.address_flat_value)?.text.toString().isEmpty() &&
                        requireView().findViewById<CheckBox>(R.id.private_house_checkbox)?.isChecked != true) {
                    displayMessage("Заполните все необходимые поля для добавления адреса")
                } else {
                    initiateFillAddressData()
                    initiateOverrideAddress(addressItem)
                }
            }

            R.id.button_fragment_add_address_list_add_comment -> {
                // A one-way switch: the add-comment button is hidden and the comment field is
                // shown, and nothing here reverses it.
                requireView().findViewById<Button>(R.id.button_fragment_add_address_list_add_comment)?.visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.linearlayout_fragment_add_address_list_comment)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reacts only to events whose key code is KEYCODE_9, with no check of the action, so both key
     * down and key up hide the soft keyboard using the checkbox's window token. Returning false
     * leaves the event for the checkbox to handle.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_9) {
            val keyboard = context().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            keyboard.hideSoftInputFromWindow(requireView().findViewById<CheckBox>(R.id.private_house_checkbox).applicationWindowToken, 0)
        }
        return false
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Sends analytics only when a field loses focus with text in it; leaving the floor field
        // holding "3" sends approveAddressFloor. This happens on every focus loss, so an event can
        // be sent more than once.
        if (!hasFocus) {
            when (v?.id) {
                R.id.address_flat_value -> {
                    if (requireView().findViewById<EditText>(R.id.address_flat_value)?.text.toString().isNotEmpty())
                        AnalyticsEventsHelper.approveAddressFlat()
                }

                R.id.address_entrance_value -> {
                    if (requireView().findViewById<EditText>(R.id.address_entrance_value)?.text.toString().isNotEmpty())
                        AnalyticsEventsHelper.approveAddressPorch()
                }

                R.id.address_floor_value -> {
                    if (requireView().findViewById<EditText>(R.id.address_floor_value)?.text.toString().isNotEmpty())
                        AnalyticsEventsHelper.approveAddressFloor()
                }
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Checking the box turns the button green whatever the flat field holds, and hides the
        // flat, floor and entrance rows along with their dividers.
        if (isChecked) {
            AnalyticsEventsHelper.approveAddressPrivateHouse()
            dismissKeyboard()
            requireView().findViewById<Button>(R.id.save_address_action_button).background = ContextCompat.getDrawable(context(), R.drawable.rounded_green_button)
            initiateChangePrivateHouseCaseLayout(View.GONE)
        } else {
            // Unchecking greys the button only when the flat field is empty; otherwise the green
            // set by afterTextChanged stays.
            if (requireView().findViewById<EditText>(R.id.address_flat_value)?.text.toString().isEmpty())
                requireView().findViewById<Button>(R.id.save_address_action_button)?.background = ContextCompat.getDrawable(context(), R.drawable.rounded_grey_button)
            initiateChangePrivateHouseCaseLayout(View.VISIBLE)
        }
    }

    /**
     * Applies one visibility to the three apartment rows and dividers 2 to 4, so they show and
     * hide together.
     */
    override fun initiateChangePrivateHouseCaseLayout(visibility: Int) {
        requireView().findViewById<LinearLayout>(R.id.add_address_flat_layout)?.visibility = visibility
        requireView().findViewById<LinearLayout>(R.id.add_address_floor_layout)?.visibility = visibility
        requireView().findViewById<LinearLayout>(R.id.add_address_entrance_layout)?.visibility = visibility
        requireView().findViewById<View>(R.id.divider2)?.visibility = visibility
        requireView().findViewById<View>(R.id.divider3)?.visibility = visibility
        requireView().findViewById<View>(R.id.divider4)?.visibility = visibility
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Reads the flat field directly rather than s; since only that field has this watcher,
        // both hold the same text. Non-empty text turns the button green, and empty text turns it
        // grey.
        if (requireView().findViewById<EditText>(R.id.address_flat_value)?.text.toString().isNotEmpty()) {
            requireView().findViewById<EditText>(R.id.address_flat_value)?.setHintTextColor(ContextCompat.getColor(context(), R.color.choco_color9))
            requireView().findViewById<Button>(R.id.save_address_action_button)?.background = ContextCompat.getDrawable(context(), R.drawable.rounded_green_button)
        } else {
            requireView().findViewById<Button>(R.id.save_address_action_button)?.background = ContextCompat.getDrawable(context(), R.drawable.rounded_grey_button)
        }
    }
}
