/*
 * Base for Hilt-injected fragments hosted by BaseActivity, reached through a cast on each access.
 * A layout comes either from the constructor id or from initializeLayout(), which onCreateView
 * inflates into rootView before calling the action bar and shadow hooks. On resume it logs the
 * class name to Crashlytics and, when last in the fragment list, resets the activity's shared
 * toolbar; unhiding and back navigation reset it too. Helpers cover the address dialog, toolbar
 * shadow, keyboard and the authorization check.
 */
package kz.ixtario.chocofoodapp.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.dialog.MapAddressDialog
import kz.ixtario.chocofoodapp.presentation.helpers.keyboard.SoftKeyboardHelper

@AndroidEntryPoint(Fragment::class)
abstract class BaseFragment(@LayoutRes layoutId: Int) : Hilt_BaseFragment(layoutId) {

    @Inject
    lateinit var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase

    /**
     * Throws ClassCastException if the host is not a BaseActivity, and IllegalStateException while
     * the fragment is detached.
     */
    val mainActivity : BaseActivity
        get() {

            return requireActivity() as BaseActivity
        }

    abstract fun initializeFragmentTag(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment add items to the activity's options menu.
        setHasOptionsMenu(true)
    }

    private fun initializeCrashliticsLog() {
        FirebaseCrashlytics.getInstance().log(
            "E/TAG: ${
                resources.getString(
                    R.string.crashlytics_page_log
                )
            }${javaClass.name}"
        )
    }

   override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initializeExperimentToolbar("")
        }
    }

    override fun onResume() {
        super.onResume()
        initializeCrashliticsLog()
        // Only when this fragment is last in the activity's fragment list does it reset the
        // toolbar, so other fragments resuming beneath it leave the title alone.
        val lastFragment = activity?.supportFragmentManager?.fragments?.last()
        if (lastFragment == this) initializeExperimentToolbar("")
    }

    open fun displayAddressDialog() {
        val dialog =
            MapAddressDialog
                .newInstance(
                    getString(R.string.base_fragment_address_not_choosed_error)
                )
        dialog.setTargetFragment(dialog.fragmentManager?.findFragmentByTag(dialog.javaClass.name), 0)
        DialogLauncher.show(mainActivity, dialog, "MapAddressDialog")
    }

    /**
     * Makes the activity's shared toolbar the action bar, shows it with the given title and colors
     * its background and title from app color resources.
     */
    open fun initializeExperimentToolbar(title: String) {
        mainActivity.setSupportActionBar(mainActivity.binding.centeredtoolbarActivityBase)

        mainActivity.supportActionBar?.setDisplayShowTitleEnabled(true)
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)

        val toolbar = mainActivity.binding.centeredtoolbarActivityBase
        toolbar.title = title
        toolbar.setBackgroundColor(
            ContextCompat.getColor(
                mainActivity.applicationContext,
                R.color.choco_color2
            )
        )
        toolbar.setCustomTitleColor(
            mainActivity.applicationContext,
            R.color.choco_color31
        )
        toolbar.visibility = View.VISIBLE
    }

    private fun initializeExperimentStatusBar() {
        val window: Window = mainActivity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =
            ContextCompat.getColor(mainActivity.applicationContext, R.color.choco_color2)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    open fun fragmentRestoredOnBackNavigation() {
        initializeExperimentToolbar("")
    }

    fun isUserAuthorized() = getSharedPreferenceDataUseCase.isUserAuthorized()

    /**
     * The form of the MVP screens: they give their layout through initializeLayout(), which
     * onCreateView inflates into rootView.
     */
    constructor() : this(0)

    /**
     * The JvmName keeps the generated getter from clashing with getRootView() below, which has the
     * same JVM signature.
     */
    @get:JvmName("rootView")
    lateinit var rootView: View

    fun getRootView(): View = rootView

    /**
     * Searches the fragment's current view, so it throws before onCreateView returns or after the
     * view is destroyed; the cast to T is unchecked.
     */
    fun <T : View> view(id: Int): T = requireView().findViewById(id)

    open fun initializeLayout(): Int = 0

    open fun initializeActionBar() {}

    open fun initializeToolbarShadow() {}

    open fun initializeDependencies() {}

    open fun isDrawerDisabled(): Boolean = false

    open fun canBeAddedMultipleTimes(): Boolean = false

    open fun setNewArgs(args: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A zero here leaves inflation to Fragment with the constructor's layout id; rootView
        // stays uninitialized and the action bar and shadow hooks are not called.
        if (initializeLayout() == 0) return super.onCreateView(inflater, container, savedInstanceState)
        // initializeLayout() is called a second time here, so overrides must return the same id
        // each time.
        rootView = inflater.inflate(initializeLayout(), container, false)
        initializeActionBar()
        initializeToolbarShadow()
        return rootView
    }

    fun initiateToolbarShadowStatus(show: Boolean) {
        // Converts 4 dp to pixels with the screen density, e.g. 4 × 2.0 = 8 px on a density-2
        // screen; 0 removes the shadow.
        mainActivity.binding.framelayoutActivityBaseToolbar.elevation =
            if (show) 4 * resources.displayMetrics.density else 0f
    }

    fun displayKeyboard(editText: EditText?) {
        SoftKeyboardHelper.showSoftKeyboard(requireContext(), editText)
    }

    fun dismissKeyboard(view: View? = null) {
        SoftKeyboardHelper.hideSoftKeyboard(context, view ?: this.view)
    }
}
