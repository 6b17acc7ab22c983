/*
 * Shows the final screen of account authorization. The account from the fragment arguments
 * supplies the email in the description, the complete button finishes the host activity, and the
 * licence text opens LicenceFragment. There is no presenter: onCreate reads the arguments, and
 * onViewCreated fills the email text and then routes both click targets to this fragment's
 * onClick. The toolbar is made transparent and gets a close icon that navigates back.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.contracts.AuthorizationSuccessFragmentContract
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

class AuthorizationSuccessFragment : BaseFragment(), AuthorizationSuccessFragmentContract.View, View.OnClickListener {

    /**
     * Set from the arguments in onCreate, before onViewCreated reads its email. It stays null if
     * no account was passed.
     */
    var chosenAccount: AuthorizationAccount? = null

    override fun setNewArgs(args: Bundle?) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return getRootView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        initializeListeners()
    }

    override fun canBeAddedMultipleTimes(): Boolean {
        return false
    }

    override fun isDrawerDisabled(): Boolean {
        return false
    }

    override fun initializeLayout(): Int {
        return R.layout.fragment_authorization_success
    }

    override fun initializeFragmentTag(): String {
        return javaClass.name
    }

    /**
     * Clears the title, makes the shared toolbar transparent and installs it as the support action
     * bar. The navigation icon is the close drawable tinted with choco_color2, and tapping it
     * calls mainActivity.onBackPressed.
     */
    override fun initializeActionBar() {
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setTitle("")
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
        mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base))
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color2)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mainActivity.onBackPressed()
            }
        })
    }

    /**
     * The title parameter is ignored, because super always receives an empty string. The toolbar
     * is then restyled with the transparent background and close icon, and a tap on the icon calls
     * onBackPressed on the activity.
     */
    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar("")
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.apply {
            setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
            navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color2)
            setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    activity?.onBackPressed()
                }
            })
        }
    }

    override fun initializeToolbarShadow() {
        initiateToolbarShadowStatus(false)
    }

    override fun initializeViews() {
        initializeEmail()
    }

    /**
     * Formats the account email into the description string. With a null account, getString
     * receives a null argument.
     */
    override fun initializeEmail() {
        requireView().findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_success_description)?.apply {
            text = getString(R.string.fragment_authorization_success_description, chosenAccount?.email)
        }
    }

    /**
     * Both the button and the licence text view send their clicks to onClick, which tells them
     * apart by view id.
     */
    override fun initializeListeners() {
        requireView().findViewById<AppCompatButton>(R.id.button_fragment_authorization_success_complete)?.setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.textview_fragment_authorization_success_license)?.setOnClickListener(this)
    }

    override fun initializeArguments() {
        chosenAccount = arguments?.getParcelable(Constants.KEY_AUTHORIZATION_ACCOUNT)
    }

    /**
     * Falls back to the application context when the fragment is not attached, so the colour
     * lookups in the toolbar setup still get a Context.
     */
    override fun context(): Context {
        return context ?: AppController.instance.applicationContext
    }

    /**
     * The progress and message callbacks of the contract do nothing here, because nothing in this
     * fragment starts a request.
     */
    override fun dismissProgress() {

    }

    override fun displayMessage(message: String) {

    }

    override fun displayProgress() {

    }

    /**
     * Finishes the whole host activity instead of popping this fragment, which ends the
     * authorization flow in one step.
     */
    override fun initiateCompleteTransition() {
        activity?.finish()
    }

    /**
     * Displays LicenceFragment through show on mainActivity's supportFragmentManager, tagged with
     * its simple class name.
     */
    override fun initiateLicenseAggreementTransaction() {
        LicenceFragment().show(mainActivity.supportFragmentManager, LicenceFragment::class.simpleName)
    }

    /**
     * Ids that match neither target, and a null view, fall through the when and do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_fragment_authorization_success_complete -> initiateCompleteTransition()
            R.id.textview_fragment_authorization_success_license -> initiateLicenseAggreementTransaction()
        }
    }

}
