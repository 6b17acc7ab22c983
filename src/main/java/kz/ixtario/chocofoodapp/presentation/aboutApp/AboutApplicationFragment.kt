/*
 * Builds the About screen: the rights line with the current year, the app version, and links to
 * rate the app, open two social pages, show the user agreement and open the privacy policy. On
 * view creation it fills the views, wires the click handlers, subscribes to the view model's
 * freedom data, then asks the view model to set the visited state and load the user. A successful
 * user whose agreement is declined gets an agreement dialog, shown at most once at a time. Social
 * links use an app-specific address when that app's package is installed and a web address
 * otherwise, and rating tries the store scheme before a web page.
 */
package kz.ixtario.chocofoodapp.presentation.aboutApp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import java.util.Calendar
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToMargin
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToPadding
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setUnderline
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentAboutApplicationBinding
import kz.ixtario.chocofoodapp.domain.models.FreedomUser
import kz.ixtario.chocofoodapp.presentation.activities.FragmentContainerActivity
import kz.ixtario.chocofoodapp.presentation.fragments.LicenceFragment
import kz.ixtario.chocofoodapp.presentation.freedom.FreedomAgreementDialogFragment
import kz.ixtario.chocofoodapp.presentation.utils.extensions.getCurrentVersion
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CommonWebViewFragment

@AndroidEntryPoint(BaseFragment::class)
class AboutApplicationFragment : Hilt_AboutApplicationFragment(R.layout.fragment_about_application) {


    private val binding by viewBindingWithBinder(FragmentAboutApplicationBinding::bind)
    private val viewModel by viewModels<AboutAppViewModel>()

    /**
     * Assigned in initializeViews, so it is ready before any social button can be tapped; reading
     * it earlier throws an uninitialized-property error.
     */
    private lateinit var packageManager: PackageManager

    override fun initializeFragmentTag() = AboutApplicationFragment::class.java.name

    /**
     * The incoming title is ignored and the about-application string is always used; the back
     * arrow finishes the whole hosting activity.
     */
    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(getString(R.string.profile_text_about_application))
        mainActivity.binding.centeredtoolbarActivityBase.apply {
            navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color31)
            setNavigationOnClickListener { activity?.finish() }

        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initializeViews must run before anything reads packageManager.
        initializeViews()
        initializeListeners()
        observeViewModels()

        viewModel.initializeVisitedState()
        viewModel.getFreedomUser()

        // The toolbar gets a top margin and the content a bottom padding equal to the system bars,
        // so neither sits under them.
        mainActivity.binding.centeredtoolbarActivityBase.apply {
            addSystemWindowInsetToMargin( top = true)
        }
        binding.root.apply {
            addSystemWindowInsetToPadding(bottom = true)
        }
    }

    fun initializeViews() {
        packageManager = requireContext().packageManager

        binding.apply {
            textviewFragmentAboutApplicationUserAgreement.setUnderline()
            tvPrivacyPolicy.setUnderline()
            // The year is read once, when the view is created.
            textviewFragmentAboutApplicationRightsReserved.text =
                    getString(R.string.fragment_about_rights_reserved, Calendar.getInstance().get(Calendar.YEAR))
            textviewFragmentAboutApplicationVersion.text =
                    getString(R.string.fragment_about_application_version, getCurrentVersion(requireContext()))
        }
    }

    fun initializeListeners() {
        binding.apply {
            buttonFragmentAboutApplicationRate.setOnClickListener { initiateRateApplicationTransition() }
            buttonFragmentAboutApplicationFacebookSubscribe.setOnClickListener { subscribeIntent(subscribeFacebook()) }
            buttonFragmentAboutApplicationInstagramSubscribe.setOnClickListener {  subscribeIntent(subscribeInstagram()) }
            textviewFragmentAboutApplicationUserAgreement.setOnClickListener { initiateLicenseTransition() }
            tvPrivacyPolicy.setOnClickListener {
                // appendQueryParameter adds "pk=1", so the opened address ends in "?pk=1".
                val url = Uri.parse("https://shop.example/rules-mobile/").buildUpon()
                        .appendQueryParameter("pk","1").toString()
                FragmentContainerActivity.start(requireActivity(), CommonWebViewFragment::class.java, CommonWebViewFragment.getBundle(url))
            }
        }
    }

    private fun observeViewModels() {
        viewModel.freedomData.observeEvent(viewLifecycleOwner, ::handleFreedomUser)
    }

    fun handleFreedomUser(user: Result<FreedomUser>) {
        // The tag lookup keeps a second dialog from being stacked when the event is delivered
        // again while one is already attached to the child manager.
        if (user is Success && user.data.isAgreementDeclined() && childFragmentManager.findFragmentByTag("FreedomAgreementDialogFragment") == null) {
            FreedomAgreementDialogFragment.newInstance(user.data).show(childFragmentManager, "FreedomAgreementDialogFragment")
        }
    }

    private fun initiateLicenseTransition() {
        // Shown on the activity's fragment manager rather than this fragment's child manager.
        LicenceFragment().show(requireActivity().supportFragmentManager, LicenceFragment::class.simpleName)
    }


    private fun initiateRateApplicationTransition() {
        // If nothing handles the market scheme, ActivityNotFoundException falls through to the web
        // page; a failure there is not caught.
        try {
            startActivity(initializeRateIntent("market://details"))
        } catch (exception: ActivityNotFoundException) {
            startActivity(initializeRateIntent("https://play.google.com/store/apps/details"))
        }

    }

    private fun initializeRateIntent(url: String): Intent {
        val address = String.format("%s?id=%s", url, requireContext().packageName)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(address))
        // These flags open the store in a separate task/document that is kept out of history.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        return intent
    }

    /**
     * No catch here, so an address that no installed activity can handle makes startActivity
     * throw.
     */
    private fun subscribeIntent(address: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(address)
        startActivity(intent)
    }

    private fun subscribeFacebook(): String {
        try {
            // Throws when the Facebook app is not installed
            val versionCode =  packageManager.getPackageInfo(FACEBOOK_APP_PACKAGE_ID, 0).versionCode
            // Wraps the web page address in the app's own scheme so the installed app opens it.
            return "fb://facewebmodal/f?href=$FACEBOOK_URL"
        } catch (e: PackageManager.NameNotFoundException) {
            return FACEBOOK_URL
        }

    }

    private fun subscribeInstagram(): String {
        return try {
            // Throws when the Instagram app is not installed
            val versionCode =  packageManager.getPackageInfo(INSTAGRAM_APP_PACKAGE_ID, 0).versionCode
            // The "_u" form is chosen only when the app package was found.
            return INSTAGRAM_URL_APPLICATION
        } catch (e: PackageManager.NameNotFoundException) {
            INSTAGRAM_URL
        }
    }

    /**
     * The addresses and package names are public mutable vars, so any code can change them before
     * a click reads them.
     */
    companion object {
        var FACEBOOK_APP_PACKAGE_ID = "com.facebook.katana"
        var FACEBOOK_URL = "https://www.facebook.com/example.page"
        var INSTAGRAM_APP_PACKAGE_ID = "com.instagram.android"
        var INSTAGRAM_URL_APPLICATION = "https://www.instagram.com/_u/example.page"
        var INSTAGRAM_URL = "https://www.instagram.com/example.page"

        /**
         * Takes and sets no arguments; it is the same as calling the constructor.
         */
        fun newInstance(): AboutApplicationFragment {
            return AboutApplicationFragment()
        }
    }



}
