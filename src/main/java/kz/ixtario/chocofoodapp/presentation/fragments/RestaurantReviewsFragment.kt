/*
 * Shows a restaurant's reviews in a RecyclerView, loading the review summary and paged review
 * lists through an injected presenter. onViewCreated injects dependencies, attaches the presenter,
 * builds the adapter and layout manager, registers scroll and animation listeners, shows the
 * loader and requests the summary and page 1. The presenter answers through processReviewDetail
 * and processReviews, which append to reviewResultList, the list the adapter reads. Changing the
 * filter from the header plays a hide animation; its end clears the list and reloads, and the
 * response then plays a show animation. restaurantSlug must come from the arguments, because both
 * requests force-unwrap it.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerApplicationComponent
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.ApplicationModule
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.models.RestaurantReview
import kz.ixtario.chocofoodapp.domain.models.ReviewDetail
import kz.ixtario.chocofoodapp.presentation.adapters.RestaurantReviewAdapter
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.RestaurantReviewsFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.LoaderProjectDialog
import kz.ixtario.chocofoodapp.presentation.helpers.animation.AnimationHelper
import kz.ixtario.chocofoodapp.presentation.interfaces.EndlessScrollListener
import kz.ixtario.chocofoodapp.presentation.interfaces.IReviewHeaderClickListener
import kz.ixtario.chocofoodapp.presentation.presenter.RestaurantReviewsFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

class RestaurantReviewsFragment : BaseFragment(), RestaurantReviewsFragmentContract.View,
        Animation.AnimationListener, IReviewHeaderClickListener {

    /**
     * Injected in initializeDependencies, attached in initializePresenter and again in onResume,
     * and stopped in onStop.
     */
    @Inject
    lateinit var restaurantReviewsFragmentPresenter: RestaurantReviewsFragmentPresenter

    /**
     * Built once in initializeAdapter over reviewResultList, with the fragment as header click
     * listener.
     */
    private var adapter: RestaurantReviewAdapter? = null

    private var layoutManager: LinearLayoutManager? = null

    /**
     * Read from arguments in onCreate; stays null if the key is absent.
     */
    private var restaurantSlug: String? = null

    /**
     * 1-based page sent to the presenter as a string; onLoadMore raises it, a filter change resets
     * it to 1.
     */
    private var currentPage: Int = 1

    private var endlessScrollListener: EndlessScrollListener? = null

    /**
     * True from onAnimationStart to onAnimationEnd; while set, neither a hide nor a show animation
     * is started.
     */
    private var isAnimating: Boolean = false

    /**
     * Cleared while loading further pages, so appended results skip the reveal animation; set
     * again on refresh.
     */
    private var animate: Boolean = true

    // 1 while the list is hidden before reloading, 2 while it is shown
    private var animationId = 1

    /**
     * Review status passed to both the presenter request and the adapter.
     */
    private var filter: String = Constants.STATUS_ALL

    /**
     * Same instance the adapter holds, so adding or clearing here changes what is displayed; it is
     * cleared only after a hide animation.
     */
    private val reviewResultList: MutableList<RestaurantReview.Result> = ArrayList()

    /**
     * One dialog reused for every show and dismiss.
     */
    private val loaderProjectDialog = LoaderProjectDialog()

    /**
     * Last page response; its next field decides whether scrolling fetches another page.
     */
    private var restaurantReview: RestaurantReview = RestaurantReview()

    companion object {

        fun newInstance(): RestaurantReviewsFragment {
            val fragment = RestaurantReviewsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initializeLayout() = R.layout.fragment_restaurant_reviews

    override fun initializeViews() {

    }

    override fun initializeActionBar() {
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.let {
            it.title = resources.getString(R.string.fragment_restaurant_tab_feedback)
        }
        // Each statement looks the toolbar up again; a missing activity or toolbar skips that
        // statement.
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color2)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setTitleTextColor(ContextCompat.getColor(context(), R.color.choco_color2))
        mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base))
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.visibility = View.VISIBLE
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener({
            mainActivity.onBackPressed()
        })
    }

    override fun initializeExperimentToolbar(title: String) {
        // The title parameter is ignored; the feedback tab string is always passed to the base.
        super.initializeExperimentToolbar(getString(R.string.fragment_restaurant_tab_feedback))
        activity?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.let {
            it.visibility = View.VISIBLE
            it.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color31)
            it.setNavigationOnClickListener({ activity?.onBackPressed() })
        }
    }

    override fun initializeToolbarShadow() {
        initiateToolbarShadowStatus(true)
    }

    override fun isDrawerDisabled() = false

    override fun canBeAddedMultipleTimes() = false

    override fun setNewArgs(args: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return rootView
    }

    /**
     * Order matters: injection before attaching the presenter, and the layout manager before
     * listeners, because the scroll listener force-unwraps it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeDependencies()
        initializePresenter()
        initializeAdapter()
        initializeLayoutManager()
        initializeListeners()
        displayProgress()
        initiateGetRestaurantReviewDetail()
        initiateGetRestaurantReviews()
    }

    override fun onStop() {
        restaurantReviewsFragmentPresenter.onStop()
        super.onStop()
    }

    /**
     * Re-attaches after onStop so later presenter callbacks reach this view.
     */
    override fun onResume() {
        super.onResume()
        restaurantReviewsFragmentPresenter.attach(this)
    }

    /**
     * Two components inject into this same fragment, one with the database module and one with the
     * application module.
     */
    override fun initializeDependencies() {
        DaggerRepositoryComponent.builder()
                .databaseModule(DatabaseModule(context()))
                .repositoryModule(RepositoryModule()).build().inject(this)
        DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(AppController.instance)).build()
                .inject(this)
    }

    override fun initializePresenter() {
        restaurantReviewsFragmentPresenter.attach(this)
    }

    override fun initializeArguments() {
        arguments?.let {
            if (it.containsKey(Constants.BUNDLE_RESTAURANT_SLUG)) {
                restaurantSlug = it.getString(Constants.BUNDLE_RESTAURANT_SLUG)
            }
        }
    }

    override fun displayProgress() {
        DialogLauncher.show(mainActivity, loaderProjectDialog, LoaderProjectDialog.TAG)
        // The list stays hidden until dismissProgress makes it visible again.
        requireView().findViewById<RecyclerView>(R.id.recyclerview_fragment_promo)?.visibility = View.GONE
    }

    override fun dismissProgress() {
        loaderProjectDialog.dismiss()
        requireView().findViewById<RecyclerView>(R.id.recyclerview_fragment_promo)?.visibility = View.VISIBLE
    }

    override fun initializeListeners() {
        requireView().findViewById<RecyclerView>(R.id.recyclerview_fragment_promo)?.setLayoutAnimationListener(this)
        // The page argument is unused; paging follows currentPage. Example: page 1 returns next
        // set, scrolling near the end makes currentPage 2 and requests "2" without animation; once
        // next is null nothing more loads.
        endlessScrollListener = object : EndlessScrollListener(layoutManager!!) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (restaurantReview.next != null) {
                    animate = false
                    currentPage += 1
                    initiateGetRestaurantReviews()
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerview_fragment_promo)?.addOnScrollListener(endlessScrollListener!!)
    }

    override fun displayMessage(message: String) {
        Toast.makeText(context(), message, Toast.LENGTH_LONG).show()
    }

    override fun context(): Context {
        // Falls back to the application context when the fragment is detached.
        return context ?: AppController.instance.applicationContext
    }

    override fun initializeLayoutManager() {
        layoutManager = LinearLayoutManager(context())
        requireView().findViewById<RecyclerView>(R.id.recyclerview_fragment_promo)?.layoutManager = layoutManager
    }

    override fun initializeAdapter() {
        adapter = RestaurantReviewAdapter(context(), reviewResultList, this, filter)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_fragment_promo)?.adapter = adapter
    }

    /**
     * Sets animate so the next response is revealed with the show animation. While an animation is
     * running the hide is not started; animationId 1 makes the end of the running one reload with
     * the new filter and currentPage.
     */
    override fun refreshReviewList() {
        // Sets animationId to 1 so that the end of the running animation, or of the hide started
        // here, clears and reloads with the new filter and currentPage.
        animate = true
        animationId = 1
        if (!isAnimating) {
            requireView().findViewById<RecyclerView>(R.id.recyclerview_fragment_promo)?.let {
                AnimationHelper.hideRecyclerViewAnimation(it, context())
            }
        }
    }

    /**
     * Example: tapping a header status sets filter to it and currentPage to 1, the hide animation
     * runs, and its end requests page 1 for that status.
     */
    override fun onViewClicked(view: View?, status: String) {
        filter = status
        currentPage = 1
        refreshReviewList()
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        isAnimating = false
        // Only the hide animation reloads; the end of the show animation (id 2) just clears
        // isAnimating.
        if (animationId == 1) {
            reviewResultList.clear()
            requireView().findViewById<RecyclerView>(R.id.recyclerview_fragment_promo)?.visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerview_fragment_promo)?.removeAllViews()
            // Resetting the scroll listener lets it count the reloaded list from the start instead
            // of carrying over the old totals.
            endlessScrollListener?.resetState()
            initiateGetRestaurantReviews()
        }
    }

    override fun onAnimationStart(animation: Animation?) {
        // Made visible so the animation can be seen even if the list was hidden by
        // displayProgress.
        requireView().findViewById<RecyclerView>(R.id.recyclerview_fragment_promo)?.visibility = View.VISIBLE
        isAnimating = true
    }

    fun initiateGetRestaurantReviewDetail() {
        restaurantReviewsFragmentPresenter.restaurantReviewDetail(restaurantSlug!!)
    }

    fun initiateGetRestaurantReviews() {
        restaurantReviewsFragmentPresenter.restaurantReviews(restaurantSlug!!, currentPage.toString(), filter)
    }

    override fun processReviewDetail(reviewDetail: ReviewDetail) {
        // Position 0 holds the summary header, so only that item is redrawn.
        adapter?.setReviewDetailInfo(reviewDetail)
        adapter?.notifyItemChanged(0)
    }

    override fun processReviews(restaurantReview: RestaurantReview) {
        // Stored before updating so the next onLoadMore checks this response's next.
        this.restaurantReview = restaurantReview
        updateData(restaurantReview)
        if (animate) {
            displayReviewList()
        }
    }

    override fun updateData(restaurantReview: RestaurantReview) {
        // Appends rather than replaces, which is how later pages extend the list; results must not
        // be null.
        reviewResultList.addAll(restaurantReview.results!!)
        // The adapter receives the current filter on every update.
        adapter?.setStatus(filter)
        adapter?.notifyDataSetChanged()
    }

    override fun displayReviewList() {
        if (!isAnimating) {
            // Id 2 keeps onAnimationEnd from triggering another reload; if an animation is
            // running, no show animation is started.
            animationId = 2
            requireView().findViewById<RecyclerView>(R.id.recyclerview_fragment_promo)?.let {
                AnimationHelper.showRecyclerViewAnimation(it, context())
            }
        }
    }
}
