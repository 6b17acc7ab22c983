/*
 * Drives the first step of the ordering flow: it shows the user's name, phone and delivery
 * address, lets the name be edited, validates them, and copies them into the OrderingItem it was
 * created with before opening step two. onCreate reads that item from the arguments. onViewCreated
 * injects and attaches the presenter and asks it for name, phone and address, which come back
 * through the initialize* callbacks; these cache the values in fields and fill the views. Tapping
 * Next runs initiateCheckData, then initializeOrder, then the transition. The address row opens
 * EditAddressFragment with this fragment as target, and onActivityResult and onResume reload the
 * address. The extension properties at the end look up views by id on every access.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.fragments.OrderingStepTwoFragment
import kz.ixtario.chocofoodapp.activities.OrderingActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.contracts.OrderingStepOneFragmentContract
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.YandexMetricaHelper
import kz.ixtario.chocofoodapp.presentation.helpers.typeface.TypefaceHelper
import kz.ixtario.chocofoodapp.presentation.presenter.OrderingStepOneFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Serves as its own listener: clicks on the address row, Next button and edit-name button go to
 * onClick, the name field's IME actions go to onEditorAction, and keyboard open/close events go to
 * onVisibilityChanged.
 */
class OrderingStepOneFragment: BaseFragment(), OrderingStepOneFragmentContract.View, View.OnClickListener, TextView.OnEditorActionListener, KeyboardVisibilityEventListener {

    companion object {
        private const val ARG_ORDERING_DATA = "arg_ordering_data"
        /**
         * Set as the request code on EditAddressFragment's target link; onActivityResult matches
         * on it to reload the address.
         */
        private const val REQUEST_CODE_ADDRESS = 1


        /**
         * Stores the item as a Parcelable under ARG_ORDERING_DATA; initializeArguments reads it
         * back in onCreate, and that object is later filled in and passed on to step two.
         */
        fun newInstance(orderingItem: OrderingItem): OrderingStepOneFragment{
            val fragment = OrderingStepOneFragment()
            val bundle = Bundle()
                 bundle.putParcelable(ARG_ORDERING_DATA, orderingItem)
                 fragment.arguments = bundle
            return fragment

        }
    }

    /**
     * Null until onCreate reads the arguments. It must be non-null by the time Next succeeds,
     * because initiateOrderingStepTwoTransition dereferences it with !!.
     */
    private var order: OrderingItem? = null

    @Inject
    lateinit var presenter: OrderingStepOneFragmentPresenter

    /**
     * Last address delivered by the presenter through initializeAddress; initiateCheckAddress
     * validates it, initializeOrder copies it, and the address editor receives it.
     */
    var address: AddressItem? = null

    /**
     * Cached copies of what the presenter supplied; initiateCheckData validates these fields, not
     * the text currently shown in the views.
     */
    var phone: String = ""
    var username: String = ""

    override fun canBeAddedMultipleTimes(): Boolean = false

    override fun dismissProgress() {

    }

    override fun displayProgress() {
    }

    override fun initializeLayout(): Int = R.layout.fragment_ordering_step_one

    override fun isDrawerDisabled(): Boolean = false

    /**
     * Arguments are read here so that order exists before any view setup or presenter callback
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    /**
     * Delegates to the base implementation and returns the rootView it holds.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return rootView
    }

    /**
     * The order matters: injection must set the lateinit presenter before attach, and attach must
     * come before initializeViews, whose presenter requests call back into this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeDependencies()
        initializePresenter()
        initializeViews()
        initializeListeners()
    }

    override fun setNewArgs(args: Bundle?) {

    }

    override fun initializeDependencies() {
        DaggerRepositoryComponent.builder()
                .repositoryModule(RepositoryModule())
                .databaseModule(DatabaseModule(context()))
                .build().inject(this)
    }

    /**
     * Called from both onViewCreated and onResume, so attach runs more than once for the same
     * view.
     */
    override fun initializePresenter() {
        presenter.attach(this)
    }

    /**
     * The field is editable only when no name is known. For example, "Ivan" leaves it disabled
     * until the edit button is pressed, while "" enables it for typing.
     */
    override fun initializeName(name: String) {
        username = name
        edittext_fragment_ordering_step_one_name_value?.isEnabled = name.isEmpty()
        edittext_fragment_ordering_step_one_name_value?.setText(name)
    }

    override fun initializePhone(phone: String) {
        this.phone = phone
        textview_fragment_ordering_step_one_phone_value?.setText(phone)
    }

    /**
     * Street is always written first, and each remaining part is added only when non-empty.
     * Example: street "Abaya", building "10", apartment "", entrance null, floor "3" gives "Abaya
     * 10 дом. 3 этаж. ".
     */
    override fun initializeAddress(addressItem: AddressItem) {
        address = addressItem
        var result: String = ""
        result += "${address?.street} "
        if(address?.building.isNullOrEmpty().not()) result += "${address?.building} дом. "
        if(address?.apartment.isNullOrEmpty().not()) result += "${address?.apartment} кв/офис. "
        if(address?.entrance.isNullOrEmpty().not()) result += "${address?.entrance} подъезд. "
        if(address?.floor.isNullOrEmpty().not()) result += "${address?.floor} этаж. "
        textview_fragment_ordering_step_one_address_value?.setText(result)
    }

    /**
     * Only starts the loads; the values arrive later through initializeName, initializePhone and
     * initializeAddress.
     */
    override fun initializeViews() {
        presenter.initiateExtractName()
        presenter.initiateExtractPhone()
        presenter.initiateExtractAddress()
    }

    /**
     * Must run after the view exists, because every lookup goes through requireView. The safe
     * calls only guard against an id missing from the layout.
     */
    override fun initializeListeners() {
        relativelayout_fragment_ordering_step_one_address?.setOnClickListener(this)
        button_fragment_ordering_step_one_next?.setOnClickListener(this)
        edittext_fragment_ordering_step_one_name_value?.setOnEditorActionListener(this)
        imagebutton_fragment_ordering_step_one_edit_name.setOnClickListener(this)
    }

    /**
     * Leaves order null when the argument is absent.
     */
    override fun initializeArguments() {
        order = arguments?.getParcelable(ARG_ORDERING_DATA)
    }

    /**
     * The safe calls skip tinting when the toast has no view or no background, and the toast is
     * still shown.
     */
    override fun displayMessage(message: String) {
        val toastMessage = Toast.makeText(context, message, Toast.LENGTH_LONG)
        val view = toastMessage.view
        view?.background?.setColorFilter(ContextCompat.getColor(context(), R.color.choco_color_toast_message), PorterDuff.Mode.SRC_IN)
        toastMessage.show()
    }

    /**
     * Falls back to the application context when detached, so DI, colours and messages always get
     * a non-null Context.
     */
    override fun context(): Context = context ?: AppController.instance.applicationContext

    /**
     * Copies the cached fields into order. addressId is replaced only when server_ID is non-zero,
     * so with null or 0 the order keeps its previous id. On the Next path the address has already
     * passed initiateCheckAddress, which rejects a null address and zero coordinates.
     */
    override fun initializeOrder() {
        order?.name = username
        order?.phone = phone
        if((address?.server_ID ?: 0) != 0) order?.addressId = address?.server_ID ?: 0
        order?.street = address?.street
        order?.building = address?.building
        order?.floor = address?.floor
        order?.entrance = address?.entrance
        order?.apartment = address?.apartment
        order?.latitude = address?.lat.toString()
        order?.longitude = address?.lon.toString()
    }

    /**
     * Hands the same OrderingItem instance to step two, now filled in by initializeOrder.
     */
    override fun initiateOrderingStepTwoTransition() {
        mainActivity?.displayFragment(OrderingStepTwoFragment.newInstance(order!!), OrderingStepTwoFragment::class.java.name)
    }

    /**
     * Called from onResume, so the event is sent on every resume of this screen.
     */
    override fun initiateSendOrderCreationEvent() {
        YandexMetricaHelper.sendOrderCreationEvent("1")
    }

    /**
     * Re-extracting the address here shows changes made in the address editor after returning.
     * displayStatusView restores the step container that dismissStatusView hid before the editor
     * opened.
     */
    override fun onResume() {
        super.onResume()
        initiateSendOrderCreationEvent()
        initializePresenter()
        initializeStatusView()
        presenter.initiateExtractAddress()
        displayStatusView()
    }

    /**
     * Paired with the presenter attach performed in onResume.
     */
    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun initializeFragmentTag(): String = OrderingStepOneFragment::class.java.name

    /**
     * Styles the ordering toolbar red. The close icon finishes the whole activity with an
     * exit-to-right animation rather than popping this fragment.
     */
    override fun initializeActionBar() {
        activity?.toolbar_activity_ordering?.setBackgroundColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
        activity?.toolbar_activity_ordering?.setCustomTitleColor(context(), R.color.choco_color2)
        activity?.toolbar_activity_ordering?.setTitle(getString(R.string.fragment_ordering_title))
        mainActivity?.setSupportActionBar(activity?.centeredtoolbar_activity_base)
        mainActivity?.supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.toolbar_activity_ordering?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity as Context, R.drawable.close, R.color.choco_color2)
        activity?.toolbar_activity_ordering?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
                activity?.overridePendingTransition(R.anim.translation_not_going, R.anim.exit_to_right)
            }
        })
        initializeStatusView()
    }

    /**
     * Alternative toolbar styling with different colours and the Avenir Demi typeface. It requires
     * mainActivity to be non-null and keeps the same close behaviour.
     */
    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(title)
        mainActivity!!.setSupportActionBar(activity?.toolbar_activity_ordering)
        activity?.toolbar_activity_ordering?.setTitle(getString(R.string.fragment_ordering_title))
        activity?.toolbar_activity_ordering?.setBackgroundColor(ContextCompat.getColor(mainActivity?.applicationContext!!, R.color.choco_color2))
        activity?.toolbar_activity_ordering?.setCustomTitleColor(context(), R.color.choco_color31)
        activity?.toolbar_activity_ordering?.setTypeface(TypefaceHelper.getAvenirDemi(context()))
        activity?.toolbar_activity_ordering?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity as Context, R.drawable.close, R.color.choco_color31)
        activity?.toolbar_activity_ordering?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
                activity?.overridePendingTransition(R.anim.translation_not_going, R.anim.exit_to_right)
            }
        })
        initializeStatusView()
    }

    /**
     * Three empty labels give a three-step indicator, with step 1 marked current. The cast
     * requires the host activity to be an OrderingActivity.
     */
    override fun initializeStatusView() {
        displayStatusView()
        activity?.stepview_activity_ordering?.initializeSteps(object  : ArrayList<String>(){
            init {
                add("")
                add("")
                add("")
            }
        })
        activity?.stepview_activity_ordering?.initiateStep(1)
        (activity as OrderingActivity).initializeStatusColor(1)
    }

    override fun initializeToolbarShadow() {
        initiateToolbarShadowStatus(show = false)
    }

    /**
     * Runs the checks in order, and the first failure shows its message and returns false. A null
     * address has city length treated as 0, so it fails with the city error. Example: city
     * "Almaty", street "" gives the street error; a valid address with lat 0.0 gives the
     * coordinates error.
     */
    override fun initiateCheckAddress(): Boolean {
        address.let {
            when{
                it?.city?.length?:0 <= 0 -> {
                    displayMessage(getString(R.string.fragment_ordering_step_one_address_city_error))
                    return false //checking city
                }
                it?.street?.length?:0 <= 0 -> {
                    displayMessage(getString(R.string.fragment_ordering_step_one_address_street_error))
                    return false //checking street
                }
                it?.building?.length?:0 <= 0 -> {
                    displayMessage(getString(R.string.fragment_ordering_step_one_address_house_error))
                    return false //checking house
                }
                (it?.lat ?: 0.0) == 0.0 -> {
                    displayMessage(getString(R.string.fragment_ordering_step_one_address_coordinates_error))
                    return false //checking coordinates
                }
                (it?.lon ?: 0.0) == 0.0 -> {
                    displayMessage(getString(R.string.fragment_ordering_step_one_address_coordinates_error))
                    return false //checking coordinates
                }
            }
        }
        return true
    }

    /**
     * Shows the step-indicator container in the host activity.
     */
    override fun displayStatusView() {
        activity?.linearlayout_activity_ordering_stepview_container?.visibility = View.VISIBLE
    }

    /**
     * GONE hides the step-indicator container and frees its layout space while the address editor
     * covers the screen.
     */
    override fun dismissStatusView() {
        activity?.linearlayout_activity_ordering_stepview_container?.visibility = View.GONE
    }

    /**
     * The target link routes the editor's result back to onActivityResult here with
     * REQUEST_CODE_ADDRESS.
     */
    override fun displayOrderingEditAddressFragment() {
        dismissStatusView()
        val fragment = EditAddressFragment.newInstance(address)
        fragment.setTargetFragment(this, REQUEST_CODE_ADDRESS)
        mainActivity!!.displayFragment(fragment)
    }

    /**
     * For the address row, the editor opens only when the current address passes
     * initiateCheckAddress and presenter.initiateExtractAddressPin returns false. If the address
     * fails a check, its error message is shown instead.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_fragment_ordering_step_one_next -> {
                if (initiateCheckData()){
                    AnalyticsEventsHelper.orderStepOneContinue()
                    initializeOrder()
                    initiateOrderingStepTwoTransition()
                }
            }
            R.id.relativelayout_fragment_ordering_step_one_address -> {
                AnalyticsEventsHelper.orderStepOneEditAddress()
                if (initiateCheckAddress()) {
                    if (presenter.initiateExtractAddressPin().not()) {
                        dismissStatusView()
                        displayOrderingEditAddressFragment()
                    }
                }
            }
            R.id.imagebutton_fragment_ordering_step_one_edit_name -> {
                initializeEditNameState()
            }
        }
    }

    /**
     * Toggles the name editing: an enabled field is saved and locked, and a disabled one is opened
     * for editing.
     */
    override fun initializeEditNameState() {
        when(edittext_fragment_ordering_step_one_name_value?.isEnabled){
            true -> initiateDefaultNameState()
            else -> initiateActiveNameState()
        }
    }

    /**
     * Sends the field text to the presenter. The username field is not changed here; it is set
     * only through initializeName.
     */
    override fun initiateDefaultNameState() {
        edittext_fragment_ordering_step_one_name_value?.isEnabled = false
        edittext_fragment_ordering_step_one_name_value?.setSelection(0)
        imagebutton_fragment_ordering_step_one_edit_name?.initiateDefaultState()
        presenter.initiateUpdateUsername(edittext_fragment_ordering_step_one_name_value?.text.toString())
    }

    /**
     * Enables and focuses the name field and opens the keyboard on it, so the user can type at
     * once.
     */
    override fun initiateActiveNameState() {
        edittext_fragment_ordering_step_one_name_value?.isEnabled = true
        edittext_fragment_ordering_step_one_name_value?.requestFocus()
        displayKeyboard(edittext_fragment_ordering_step_one_name_value)
        imagebutton_fragment_ordering_step_one_edit_name?.initiateActiveState()
    }

    /**
     * Shows the spinner next to the name row.
     */
    override fun displayChangeNameProgress() {
        progressbar_fragment_ordering_step_one_name.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the spinner's space, so the name row does not shift.
     */
    override fun dismissChangeNameProgress() {
        progressbar_fragment_ordering_step_one_name.visibility = View.INVISIBLE
    }

    /**
     * The first matching case wins. A true result from presenter.initiateCheckUsername rejects the
     * name with a message. A name that is empty or still being edited only shakes the name row.
     * Example: username "Ivan", field disabled, phone "" shakes the phone row. The address check
     * shows its own message and shakes the address row.
     */
    override fun initiateCheckData(): Boolean {
        when{
            presenter.initiateCheckUsername(username) -> {
                displayMessage(getString(R.string.fragment_ordering_step_one_username_incorrect))
                relativelayout_fragment_ordering_step_one_name?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shaking))
                return false
            }
            username.length <= 0 || edittext_fragment_ordering_step_one_name_value.isEnabled -> {
                relativelayout_fragment_ordering_step_one_name?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shaking))
                return false
            }
            phone.length <= 0 -> {
                relativelayout_fragment_ordering_step_one_phone?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shaking))
                return false
            }
            initiateCheckAddress().not() -> {
                relativelayout_fragment_ordering_step_one_address?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shaking))
                return false
            }
        }

        return true
    }

    /**
     * Only the address request code is handled, and the address is reloaded whatever the
     * resultCode or data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            REQUEST_CODE_ADDRESS -> presenter.initiateExtractAddress()
        }
    }

    /**
     * Done on the name field hides the keyboard and toggles the edit state, which saves an enabled
     * field. Returning false lets the default IME handling run as well.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when(actionId){
            EditorInfo.IME_ACTION_DONE -> {
                if(v?.id == R.id.edittext_fragment_ordering_step_one_name_value){
                    dismissKeyboard()
                    initializeEditNameState()
                }
            }
        }
        return false
    }

    override fun displayNextButton() {
        button_fragment_ordering_step_one_next?.visibility = View.VISIBLE
    }

    override fun dismissNextButton() {
        button_fragment_ordering_step_one_next?.visibility = View.GONE
    }

    /**
     * Hides the Next button while the keyboard is open and shows it again when the keyboard
     * closes.
     */
    override fun onVisibilityChanged(isOpen: Boolean) {
        when{
            isOpen -> dismissNextButton()
            isOpen.not() -> displayNextButton()
        }
    }
}

// The view lookups the synthetic-views plugin generated for the ids this screen names.
private val Activity.centeredtoolbar_activity_base get() = findViewById<kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar>(R.id.centeredtoolbar_activity_base)
/**
 * Each access runs findViewById again on the activity, and the result is null when the id is not
 * in the current layout.
 */
private val Activity.linearlayout_activity_ordering_stepview_container get() = findViewById<android.widget.LinearLayout>(R.id.linearlayout_activity_ordering_stepview_container)
private val Activity.stepview_activity_ordering get() = findViewById<kz.ixtario.chocofoodapp.presentation.views.CustomStepView>(R.id.stepview_activity_ordering)
private val Activity.toolbar_activity_ordering get() = findViewById<kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar>(R.id.toolbar_activity_ordering)
/**
 * The fragment lookups use requireView, so they throw IllegalStateException when accessed before
 * the view is created or after it is destroyed.
 */
private val OrderingStepOneFragment.button_fragment_ordering_step_one_next get() = requireView().findViewById<android.widget.Button>(R.id.button_fragment_ordering_step_one_next)
private val OrderingStepOneFragment.edittext_fragment_ordering_step_one_name_value get() = requireView().findViewById<android.widget.EditText>(R.id.edittext_fragment_ordering_step_one_name_value)
private val OrderingStepOneFragment.imagebutton_fragment_ordering_step_one_edit_name get() = requireView().findViewById<kz.ixtario.chocofoodapp.presentation.views.EditButton>(R.id.imagebutton_fragment_ordering_step_one_edit_name)
private val OrderingStepOneFragment.progressbar_fragment_ordering_step_one_name get() = requireView().findViewById<android.widget.ProgressBar>(R.id.progressbar_fragment_ordering_step_one_name)
private val OrderingStepOneFragment.relativelayout_fragment_ordering_step_one_address get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.relativelayout_fragment_ordering_step_one_address)
private val OrderingStepOneFragment.relativelayout_fragment_ordering_step_one_name get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.relativelayout_fragment_ordering_step_one_name)
private val OrderingStepOneFragment.relativelayout_fragment_ordering_step_one_phone get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.relativelayout_fragment_ordering_step_one_phone)
private val OrderingStepOneFragment.textview_fragment_ordering_step_one_address_value get() = requireView().findViewById<android.widget.TextView>(R.id.textview_fragment_ordering_step_one_address_value)
private val OrderingStepOneFragment.textview_fragment_ordering_step_one_phone_value get() = requireView().findViewById<android.widget.TextView>(R.id.textview_fragment_ordering_step_one_phone_value)
