/*
 * Shows a support screen with two tappable rows. One emails support with a device-info text file
 * attached. The other opens a chat in a messaging app, or that app's store page if it is missing.
 * Lifecycle hooks drive setup: onCreateView injects the presenter, onViewCreated attaches it and
 * wires the click listeners, onResume attaches it again, and onStop forwards to the presenter. The
 * email path checks write-storage permission, writes the file to external storage, then launches a
 * chooser whose returned Intent triggers a confirmation dialog.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.CallbackCentreFragmentContract
import kz.ixtario.chocofoodapp.dialog.AcceptedMailDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.presenter.CallbackCentreFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

class CallbackCentreFragment : BaseFragment(), View.OnClickListener, CallbackCentreFragmentContract.View {

    /**
     * Assigned in initializeViews from the application instance; it is lateinit, so reading it
     * before onViewCreated runs throws.
     */
    lateinit var packageManager : PackageManager
    /**
     * Filled by the Dagger component built in initializeDependencies, which onCreateView calls
     * before onViewCreated attaches the presenter.
     */
    @Inject lateinit var presenter : CallbackCentreFragmentPresenter

    override fun initializeViews() {
        packageManager = AppController.instance.packageManager
    }

    override fun initializeListeners() {
        // Both rows share this fragment as listener, and onClick tells them apart by view id.
        requireView().findViewById<LinearLayout>(R.id.realtivelayout_fragment_callback_centre_email).setOnClickListener(this@CallbackCentreFragment)
        requireView().findViewById<LinearLayout>(R.id.relativelayout_fragment_callback_centre_whatsapp).setOnClickListener(this@CallbackCentreFragment)
    }

    override fun initializeDependencies() {
        // The database module is given context(), which may be the application context if the
        // fragment is not attached yet.
        DaggerRepositoryComponent.builder().repositoryModule(RepositoryModule()).databaseModule(DatabaseModule(context())).build().inject(this@CallbackCentreFragment)
    }

    /**
     * Falls back to the application context when the fragment is detached, so callers always get a
     * non-null Context but not always one tied to an activity.
     */
    override fun context(): Context = getContext() ?: AppController.instance.applicationContext

    override fun initializeFragmentTag(): String = CallbackCentreFragment::class.java.name

    override fun initializeLayout(): Int = R.layout.fragment_callback_centre

    override fun isDrawerDisabled(): Boolean = false

    /**
     * Styles the shared activity toolbar and installs it as the support action bar. Its back arrow
     * finishes the whole activity with a slide-out animation rather than popping the fragment.
     */
    override fun initializeActionBar() {
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.title = getString(R.string.profile_text_callback_centre)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setTitleTextColor(ContextCompat.getColor(context(), R.color.choco_color2))
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color2)
        mainActivity.setSupportActionBar(activity?.findViewById(R.id.centeredtoolbar_activity_base))
        if(mainActivity.supportActionBar != null) {
            mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener {
            activity?.finish()
            activity?.overridePendingTransition(R.anim.translation_not_going,R.anim.exit_to_right)
        }
    }

    /**
     * The contract's progress and message hooks do nothing on this screen.
     */
    override fun displayProgress() {

    }

    override fun dismissProgress() {

    }

    override fun displayMessage(message: String) {

    }

    override fun canBeAddedMultipleTimes(): Boolean = false

    /**
     * Ignores the passed title and always uses the callback centre string; the back icon gets a
     * different tint colour than in initializeActionBar.
     */
    override fun initializeExperimentToolbar(title : String) {
        super.initializeExperimentToolbar(getString(R.string.profile_text_callback_centre))
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color31)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener {
            activity?.finish()
            activity?.overridePendingTransition(R.anim.translation_not_going,R.anim.exit_to_right)
        }
    }

    override fun initializeToolbarShadow() {
        initiateToolbarShadowStatus(true)
    }

    override fun initializeArguments() {

    }

    override fun setNewArgs(args: Bundle?) {

    }

    /**
     * Injection must happen here because onViewCreated reads the presenter field right after.
     */
    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        initializeDependencies()
        return getRootView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        initializeViews()
        initializeListeners()
        // Delegates to the presenter, so it relies on the attach call above.
        initializeVisitedState()
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.realtivelayout_fragment_callback_centre_email -> {AnalyticsEventsHelper.callBackEmailToDeveloper()
                initiateCheckStoragePermission()
            }
            R.id.relativelayout_fragment_callback_centre_whatsapp -> {AnalyticsEventsHelper.callBackWhatsapp()
                composeWhatsapp()
            }
        }
    }

    /**
     * When permission is missing, only the request is made; mailing does not start in that branch.
     */
    override fun initiateCheckStoragePermission() {
        if (ContextCompat.checkSelfPermission(context(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            initiateMailDevelopers()
        } else {
            initiateRequestStoragePermission()
        }
    }

    override fun initiateRequestStoragePermission() {
        // Request code 0 is passed to the activity, so any permission result is delivered there
        // rather than to this fragment.
        ActivityCompat.requestPermissions(mainActivity, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
    }

    /**
     * Writes content to device_info.txt under a choco_files folder on external storage, deleting
     * any old copy first so the file holds only this content. IO errors are printed and swallowed,
     * so the returned File may be missing or partial, yet callers still get its path.
     */
    override fun initializeInformationFile(content : String) : File {
        var root = Environment.getExternalStorageDirectory().toString()
        var file = File(root+"/choco_files")
        file.mkdirs()
        var informationFile = File(file,"device_info.txt")
        if(informationFile.exists()) {
            informationFile.delete()
        }
        try {
            informationFile.createNewFile()
            val fileOutputStream = FileOutputStream(informationFile)
            fileOutputStream.write(content.toByteArray())
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (kxp : IOException) {
            kxp.printStackTrace()
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return informationFile
    }

    override fun initiateMailDevelopers() {
        val message = ""
        val correctedMessage = "Application version: ${AppController.instance.versionApplication}\n${getAndroidVersion()}"
        val subject = ""
        val intent = Intent(Intent.ACTION_SENDTO)
        val uri = Uri.parse("mailto:$IXTARIO_MAIL_SUPPORT" +"?subject=" + URLEncoder.encode(subject) + "&body=" + URLEncoder.encode(message))
        intent.data = uri
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+initializeInformationFile(correctedMessage).absoluteFile))
        // Request code 109 is not checked in onActivityResult, which reacts only to whether data
        // is present.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.fragment_about_mail_us)), 109)
    }

    /**
     * Only NameNotFoundException switches to the store page; any other exception from starting the
     * chat activity propagates.
     */
    override fun composeWhatsapp() {
        try {
            initiateWhatsappTransition()
        } catch (e : PackageManager.NameNotFoundException) {
            initiateWhatsappMarketTransition()
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun initiateWhatsappTransition() {
        // Throws NameNotFoundException when WhatsApp is not installed
        packageManager.getPackageInfo("com.whatsapp",PackageManager.GET_ACTIVITIES)
        val sendIntent = Intent(Intent.ACTION_MAIN)
        // Targets a specific activity by class name, so that component must exist in the installed
        // package.
        sendIntent.component = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
        sendIntent.putExtra(
            "jid",
            PhoneNumberUtils.stripSeparators("70000000000") + "@s.whatsapp.net"
        )
        startActivity(sendIntent)
    }

    override fun initiateWhatsappMarketTransition() {
        initiateMarketTransition("https://play.google.com/store/apps/details?id=com.whatsapp")
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is set because context() may be the application context, which cannot
     * start an activity outside a task.
     */
    override fun initiateMarketTransition(marketUri : String) {
        val currentContext = context()
        val marketIntent = Intent(Intent.ACTION_VIEW)
        marketIntent.data = Uri.parse(marketUri)
        marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        currentContext.startActivity(marketIntent)
    }

    /**
     * Shows the confirmation dialog whenever the returned Intent is non-null, whatever the request
     * or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(data != null) {
            displayAcceptedMailDialog()
        }
    }

    override fun displayAcceptedMailDialog() {
        // Requires an attached host that is an AppCompatActivity, since the cast is unchecked.
        DialogLauncher.show(activity as AppCompatActivity, AcceptedMailDialog(), AcceptedMailDialog.TAG)
    }

    override fun initializeVisitedState() {
        presenter.initializeVisitedState()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Attach also runs in onViewCreated, so on first display the presenter is attached twice;
        // later resumes reattach it after onStop.
        presenter.attach(this)
    }

    companion object {
        fun newInstance() = CallbackCentreFragment()
        /**
         * Declared as a mutable var, so any code can change the address initiateMailDevelopers
         * uses.
         */
        var IXTARIO_MAIL_SUPPORT = "support@mail.example"
        /**
         * Combines the SDK level and release name, for example SDK 30 with release 11 gives
         * "Android SDK: 30 (11)". It becomes the second line of the mailed info file.
         */
        fun getAndroidVersion(): String {
            val release = Build.VERSION.RELEASE
            val sdkVersion = Build.VERSION.SDK_INT
            return "Android SDK: $sdkVersion ($release)"
        }
    }
}
