/*
 * Shows a swipeable authorization tutorial whose pager, page indicator and action button live in
 * the fragment's layout, and records through the presenter that the tutorial was seen before
 * moving to phone authorization. Dagger injects the presenter in onCreate, so it exists before
 * onViewCreated attaches it and wires the views. View lookups run only after onCreateView has
 * returned, when the fragment's view is set. The presenter is attached again on each resume and
 * told about each stop. The shared activity toolbar is made transparent with a tinted close icon
 * that acts as back.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.itsronald.widget.ViewPagerIndicator

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.presentation.adapters.AuthorizationLottieAdapter
import kz.ixtario.chocofoodapp.presentation.authorization.phone.AuthorizationPhoneFragment
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.contracts.AuthorizationTutorialFragmentContract
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationTutorialFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

class AuthorizationTutorialFragment : BaseFragment(), AuthorizationTutorialFragmentContract.View, View.OnClickListener, ViewPager.PageTransformer {

    @Inject
    lateinit var presenter: AuthorizationTutorialFragmentPresenter
    /**
     * Rebuilt by every onViewCreated; it is lateinit, so reading it before that throws.
     */
    lateinit var lottieAnimationAdapter: AuthorizationLottieAdapter
    var animationsList = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependencies are injected here, before any view exists, so that onViewCreated and
        // onResume can use the presenter.
        initializeArguments()
        initializeDependencies()
    }

    override fun initializeArguments() {
        //In this fragment no need to get arguments
    }

    override fun initializeLottieAnimationAdapter() {
        // The shared list is emptied before its two entries are added, so a second onViewCreated
        // on the same instance still gives the adapter two pages.
        lottieAnimationAdapter = AuthorizationLottieAdapter(context(), animationsList.apply {
            clear()
            add("")
            add("")
        })
        // Both lookups use the same id. Each is skipped silently if the view or pager is missing.
        view?.findViewById<ViewPager>(R.id.viewpager_fragment_authorization_tutorial)?.adapter = lottieAnimationAdapter
        // With only two pages, a limit of 2 keeps both pages alive while swiping.
        view?.findViewById<ViewPager>(R.id.viewpager_fragment_authorization_tutorial)?.offscreenPageLimit = 2
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns the base class's rootView field rather than the result of the super call.
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach comes first so the presenter is ready before the listeners can fire clicks.
        initializePresenter()
        initializeListeners()
        initializeViewPagerIndicator()
        initializeLottieAnimationAdapter()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_fragment_authorization_tutorial_action -> {
                // The viewed flag is reported before navigating, so it is recorded even though
                // this fragment is then replaced.
                presenter.initiateAuthorizationTutorialViewed(true)
                initiateTransitionAuthorizationPhone()
            }
        }
    }

    override fun initializeViewPagerIndicator() {
        // The selected and unselected dots get different colours so the current page stands out.
        view?.findViewById<ViewPagerIndicator>(R.id.viewpagerindicator_fragment_authorization_tutorial)?.selectedDotColor = Color.parseColor("#FFFFFF")
        view?.findViewById<ViewPagerIndicator>(R.id.viewpagerindicator_fragment_authorization_tutorial)?.unselectedDotColor = Color.parseColor("#50FFFFFF")
    }

    override fun initializePresenter() {
        presenter.attach(this)
    }

    override fun initializeDependencies() {
        // A new component is built for each fragment instance. DatabaseModule gets the context
        // from context(), which falls back to the application context.
        DaggerRepositoryComponent
                .builder()
                .repositoryModule(RepositoryModule())
                .databaseModule(DatabaseModule(context()))
                .build()
                .inject(this)
    }

    override fun initiateTransitionAuthorizationPhone() {
        this.mainActivity.displayFragment(AuthorizationPhoneFragment())
    }

    override fun initializeListeners() {
        // The fragment is its own click listener and page transformer. onClick filters by view id.
        view?.findViewById<AppCompatButton>(R.id.button_fragment_authorization_tutorial_action)?.setOnClickListener(this)
        view?.findViewById<ViewPager>(R.id.viewpager_fragment_authorization_tutorial)?.setPageTransformer(false, this)
    }

    override fun displayMessage(message: String) {
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        // The toast's view can be null, so the tint is applied only when a background exists.
        toast.view?.background?.setColorFilter(ContextCompat.getColor(context(), R.color.choco_color_toast_message), PorterDuff.Mode.SRC_IN)
        toast.show()
    }

    override fun displayProgress() {}
    override fun dismissProgress() {}

    override fun context(): Context {
        // Falls back to the application context when the fragment is detached and context is null.
        return context ?: AppController.instance.applicationContext
    }

    override fun initializeFragmentTag(): String {
        // Uses the fully qualified class name as the tag, e.g.
        // kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationTutorialFragment.
        return this::class.java.name
    }

    override fun initializeActionBar() {
        getActivity()?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.title = ""
        getActivity()?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
        // The toolbar must be set as the support action bar before supportActionBar on the next
        // line refers to it.
        mainActivity.setSupportActionBar(getActivity()?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base))
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        getActivity()?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color2)
        getActivity()?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener { mainActivity.onBackPressed() }
    }

    override fun initializeExperimentToolbar(title: String) {
        // The title argument is ignored, and an empty title is always passed to the base
        // implementation.
        super.initializeExperimentToolbar("")
        getActivity()?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.apply {
            setBackgroundColor(ContextCompat.getColor(context(), R.color.transparent))
            navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color2)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    override fun initializeToolbarShadow() {
        initiateToolbarShadowStatus(false)
    }

    override fun initializeLayout(): Int {
        return R.layout.fragment_authorization_tutorial
    }

    override fun initializeViews() {}
    override fun canBeAddedMultipleTimes(): Boolean {
        return false
    }

    override fun transformPage(page: View, position: Float) {
        // ViewPager gives 0 for the centred page and ±1 for pages one width away. The description
        // shifts by width times position in the page's direction: a 1080-pixel page at 0.5 gets
        // translationX 540, and at 0 it gets none.
        page.findViewById<View>(R.id.textview_viewholder_authorization_tutorial_description)?.translationX = page.width * position
    }

    override fun setNewArgs(args: Bundle?) {}

    override fun onResume() {
        // The presenter is attached before super.onResume, so it is attached on every return to
        // the foreground as well as in onViewCreated.
        initializePresenter()
        super.onResume()
    }

    override fun onStop() {
        // The presenter is notified before the base class handles the stop.
        presenter.onStop()
        super.onStop()
    }

    override fun isDrawerDisabled(): Boolean {
        return true
    }
}
