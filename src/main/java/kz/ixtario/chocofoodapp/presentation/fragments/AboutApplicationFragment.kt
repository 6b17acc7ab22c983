/*
 * Shows the app's about screen and routes each tap to an outside destination: rating the app in
 * the store, opening social pages, or opening the licence fragment. Dependencies are injected in
 * onCreateView. onViewCreated then attaches the presenter, fills the views, wires the click
 * listeners and asks the presenter to record the visit. Each social link checks whether that
 * service's app is installed and picks either an app deep link or a plain web URL. The presenter
 * is attached again in onResume and notified in onStop.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import java.util.Calendar
import javax.inject.Inject
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.contracts.AboutApplicationFragmentContract
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.presenter.AboutApplicationFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

class AboutApplicationFragment : BaseFragment(), View.OnClickListener, AboutApplicationFragmentContract.View {
    companion object {
        var FACEBOOK_APP_PACKAGE_ID = "com.facebook.katana"
        var FACEBOOK_URL = "https://www.facebook.com/sample.eatery"

        var VK_APP_PACKAGE_ID = "com.vkontakte.android"
        var VK_URL = "http://vk.com/sample_eatery"
        var VK_PAGE_ID = "sample_eatery"

        var INSTAGRAM_APP_PACKAGE_ID = "com.instagram.android"
        var INSTAGRAM_URL_APPLICATION = "https://www.instagram.com/_u/sample.eatery"
        var INSTAGRAM_URL = "https://www.instagram.com/sample.eatery"

        fun newInstance(): AboutApplicationFragment {
            return AboutApplicationFragment()
        }
    }

    /**
     * Assigned only in initializeViews; the subscribe* methods read it, so they must not run
     * before onViewCreated or the lateinit access throws.
     */
    lateinit var packageManager: PackageManager

    /**
     * Filled by initializeDependencies in onCreateView, which runs before onViewCreated calls
     * presenter.attach.
     */
    @Inject
    lateinit var presenter: AboutApplicationFragmentPresenter

    override fun setNewArgs(args: Bundle?) {

    }

    override fun initializeViews() {
        packageManager = AppController.instance.packageManager
        // ORs the underline flag into the existing paint flags, so other flags such as
        // anti-aliasing are kept.
        view!!.findViewById<TextView>(R.id.textview_fragment_about_application_user_agreement).paintFlags = view!!.findViewById<TextView>(R.id.textview_fragment_about_application_user_agreement).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The year comes from the device clock at view creation, so a format string like "© %d"
        // would render, for example, "© 2030".
        view!!.findViewById<TextView>(R.id.textview_fragment_about_application_rights_reserved).text = getString(R.string.fragment_about_rights_reserved, Calendar.getInstance().get(Calendar.YEAR))
        view!!.findViewById<TextView>(R.id.textview_fragment_about_application_version).text = getString(R.string.fragment_about_application_version, AppController.instance.getVersionApplication())
    }

    override fun initializeListeners() {
        view!!.findViewById<Button>(R.id.button_fragment_about_application_rate).setOnClickListener(this)
        view!!.findViewById<AppCompatButton>(R.id.button_fragment_about_application_facebook_subscribe).setOnClickListener(this)
        view!!.findViewById<AppCompatButton>(R.id.button_fragment_about_application_vk_subscribe).setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.relativelayout_fragment_about_application_instagram).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.textview_fragment_about_application_user_agreement).setOnClickListener(this)
    }

    override fun initializeLayout(): Int {
        return R.layout.fragment_about_application
    }

    override fun isDrawerDisabled(): Boolean {
        return false
    }

    override fun initializeDependencies() {
        DaggerRepositoryComponent.builder().databaseModule(DatabaseModule(context())).repositoryModule(RepositoryModule()).build().inject(this)
    }

    override fun context(): Context {
        // Falls back to the application context when the fragment is detached and context is null,
        // so callers such as the Dagger module always get a non-null value.
        return context ?: AppController.instance.applicationContext
    }

    override fun initializeFragmentTag(): String {
        return AboutApplicationFragment::class.java.name
    }

    override fun initializeArguments() {
    }

    override fun initializeActionBar() {
        // The toolbar belongs to the hosting activity and is looked up again on each line; if the
        // activity or toolbar is missing, the safe calls do nothing.
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.title = getString(R.string.profile_text_about_application)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setTitleTextColor(ContextCompat.getColor(context(), R.color.choco_color2))
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color2)
        mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base))
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        // Back navigation finishes the whole host activity rather than popping this fragment, with
        // an exit-to-right animation.
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener {
            activity?.finish()
            activity?.overridePendingTransition(R.anim.translation_not_going, R.anim.exit_to_right)
        }
    }

    override fun initializeExperimentToolbar(title: String) {
        // Ignores the passed title and always uses the about-screen title.
        super.initializeExperimentToolbar(getString(R.string.profile_text_about_application))
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color31)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener {
            activity?.finish()
            activity?.overridePendingTransition(R.anim.translation_not_going, R.anim.exit_to_right)
        }
    }

    override fun initializeToolbarShadow() {
        initiateToolbarShadowStatus(true)
    }

    override fun canBeAddedMultipleTimes(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  {
        super.onCreateView(inflater, container, savedInstanceState)
        // Injection happens here so that presenter is ready when onViewCreated attaches it.
        initializeDependencies()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        // Order matters: initializeViews sets packageManager, which the click handlers wired next
        // depend on.
        initializeViews()
        initializeListeners()
        initializeVisitedState()
    }

    override fun onClick(view: View) {
        // Each branch logs an analytics event before acting; ids that match no branch are ignored.
        when (view.id) {
            R.id.button_fragment_about_application_rate -> {
                AnalyticsEventsHelper.aboutAppRate()
                initiateRateApplicationTransition()
            }
            R.id.button_fragment_about_application_facebook_subscribe -> {
                AnalyticsEventsHelper.aboutAppSubscribeFacebook()
                subscribeIntent(subscribeFacebook())
            }
            R.id.button_fragment_about_application_vk_subscribe -> {
                AnalyticsEventsHelper.aboutAppSubscribeVkontakte()
                subscribeIntent(subscribeVK())
            }
            R.id.relativelayout_fragment_about_application_instagram -> {
                AnalyticsEventsHelper.aboutAppSubscribeInstagram()
                subscribeIntent(subscribeInstagram())
            }
            R.id.textview_fragment_about_application_user_agreement -> {
                AnalyticsEventsHelper.aboutAppTermsOfUse()
                initiateLicenseTransition()
            }
        }
    }

    override fun initiateLicenseTransition() {
        mainActivity.displayFragment(LicenceFragment())
    }

    override fun initiateRateApplicationTransition() {
        // Tries the store's app scheme first; if no installed activity handles it, the web store
        // URL is opened instead.
        try {
            startActivity(initializeRateIntent("market://details"))
        } catch (exception: ActivityNotFoundException) {
            startActivity(initializeRateIntent("https://play.google.com/store/apps/details"))
        }
    }

    override fun initializeRateIntent(url: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, AppController.instance.getPackageName())))
        // NO_HISTORY keeps the store screen out of the back stack once the user leaves it; API 21+
        // uses NEW_DOCUMENT, older versions use the deprecated CLEAR_WHEN_TASK_RESET in its place.
        intent.addFlags(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        } else {
            //noinspection deprecation
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
        })
        return intent
    }

    override fun subscribeIntent(url: String) {
        // Opens the chosen URL with whatever activity handles ACTION_VIEW for that scheme, whether
        // a deep link or a web link.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun subscribeFacebook(): String {
        try {
            // getPackageInfo is only a probe for whether the app is installed; the versionCode is
            // discarded, and a missing package throws NameNotFoundException.
            packageManager.getPackageInfo(FACEBOOK_APP_PACKAGE_ID, 0).versionCode
            // Wraps the web page URL in the app's facewebmodal scheme so the installed app opens
            // the same page.
            return "fb://facewebmodal/f?href=${FACEBOOK_URL}"
        } catch (e: PackageManager.NameNotFoundException) {
            return FACEBOOK_URL
        }
    }

    override fun subscribeInstagram(): String {
        try {
            packageManager.getPackageInfo(INSTAGRAM_APP_PACKAGE_ID, 0).versionCode
            // The "_u/" path form is returned only when the Instagram app is installed; otherwise
            // the plain profile URL is used.
            return INSTAGRAM_URL_APPLICATION
        } catch (e: PackageManager.NameNotFoundException) {
            return INSTAGRAM_URL
        }
    }

    override fun subscribeVK(): String {
        try {
            packageManager.getPackageInfo(VK_APP_PACKAGE_ID, 0).versionCode
            return String.format("vkontakte://group/%s", VK_PAGE_ID)
        } catch (e: PackageManager.NameNotFoundException) {
            return VK_URL
        }
    }

    override fun initializeVisitedState() {
        presenter.initializeVisitedState()
    }

    /**
     * Progress and message callbacks of the view contract are no-ops here; this screen shows
     * neither.
     */
    override fun displayProgress() {
    }

    override fun dismissProgress() {
    }

    override fun displayMessage(message: String) {
    }

    override fun onResume() {
        super.onResume()
        // Re-attaches on each resume, balancing the presenter.onStop call made in onStop.
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }
}
