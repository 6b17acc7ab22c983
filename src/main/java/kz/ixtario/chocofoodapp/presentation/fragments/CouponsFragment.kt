/*
 * Shows a coupon list in a RecyclerView with pull-to-refresh, and swaps it for an information
 * message when there are no coupons or authorization is missing. The presenter drives it through
 * the contract: processCoupons appends a batch and records where the batch starts, then
 * initiateUpdateAdapter notifies that range, so the two must run in that order. Clearing likewise
 * saves the removed count before the list is emptied so the removal can be notified afterwards.
 * The fragment is also the CustomAnimationListener given to CouponAnimation, and onAnimationEnded
 * reruns the authorization check, which shows the list and requests coupons.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment

import javax.inject.Inject

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentCouponsBinding
import kz.ixtario.chocofoodapp.domain.models.Coupon
import kz.ixtario.chocofoodapp.presentation.adapters.CouponsAdapter
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.CouponsFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.CouponDetailDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.helpers.animation.AnimationHelper
import kz.ixtario.chocofoodapp.presentation.interfaces.CustomAnimationListener
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener
import kz.ixtario.chocofoodapp.presentation.presenter.CouponsFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.animations.CouponAnimation
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable

@AndroidEntryPoint(BaseFragment::class)
class CouponsFragment : Hilt_CouponsFragment(R.layout.fragment_coupons), CouponsFragmentContract.View,
    SwipeRefreshLayout.OnRefreshListener, CustomAnimationListener, IViewClickListener {

    private val binding by viewBindingWithBinder(FragmentCouponsBinding::bind)

    @Inject
    lateinit var presenter: CouponsFragmentPresenter

    /**
     * Passed to CouponsAdapter and changed in place; the adapter learns of changes only through
     * range notifications, so the list must not be replaced by a new one.
     */
    var coupons: ArrayList<Coupon.CouponData> = arrayListOf()
    var couponsAdapter: CouponsAdapter? = null
    /**
     * Holds the size from before initiateClearCoupons emptied the list, for
     * initiateClearCouponsView to notify.
     */
    var removedSize = 0
    /**
     * Start of the latest appended batch: with 10 coupons already present and 5 new ones, it is 10
     * and positions 10 to 14 are notified as inserted.
     */
    private var insertedStart = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        initializeViews()
        initializeAdapter()
        initializeLayoutManager()
        initializeListeners()
        initializeVisitedState()
    }

    override fun initializeFragmentTag(): String {
        return CouponsFragment::class.java.name
    }

    override fun initializeVisitedState() {
        presenter.initiateSaveVisitedState(true)
    }

    override fun processCoupons(coupons: List<Coupon.CouponData>) {
        // Must be read before addAll so it captures the old size.
        insertedStart = this.coupons.size
        this.coupons.addAll(coupons)
    }

    override fun initializeAdapter() {
        couponsAdapter = CouponsAdapter(coupons, requireContext(), this)
        binding.recyclerviewFragmentCoupons.adapter = couponsAdapter
    }

    override fun initializeLayoutManager() {
        binding.recyclerviewFragmentCoupons.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initiateUpdateAdapter() {
        // Called after processCoupons has appended; the range runs from the old size to the end.
        couponsAdapter?.notifyItemRangeInserted(insertedStart, coupons.size - insertedStart)
    }

    override fun initiateCheckCouponsIsEmpty() {
        when {
            // An empty list hides the RecyclerView and shows the empty-coupons message in its
            // place.
            coupons.size < 1 -> {
                dismissCoupons()
                initializeInformationMessage(
                    getString(R.string.fragment_coupons_page_empty_coupons)
                )
                displayInformationMessage()
            }
            else -> {
                dismissInformationMessage()
                displayCoupons()
            }
        }
    }

    override fun initiateCheckAutorization() {
        when {
            // When the presenter reports authorization, the list is shown and coupons are
            // requested; otherwise the spinner is stopped and an authorization-required message
            // replaces the list.
            presenter.initiateCheckAutorization() -> {
                dismissInformationMessage()
                displayCoupons()
                presenter.initiateRequestCoupons()
            }
            else -> {
                dismissProgress()
                dismissCoupons()
                initializeInformationMessage(
                    getString(R.string.fragment_coupons_page_authorization_requered)
                )
                displayInformationMessage()
            }
        }
    }

    override fun initializeInformationMessage(message: String) {
        binding.textviewFragmentCouponsInformationMessage.text = message
    }

    override fun initiateAnimationReveal(view: View) {
        AnimationHelper.animationVisible(view)
    }

    override fun initiateAnimationHide(view: View) {
        AnimationHelper.animationGone(view)
    }

    override fun dismissInformationMessage() {
        initiateAnimationHide(binding.textviewFragmentCouponsInformationMessage)
    }

    override fun displayInformationMessage() {
        initiateAnimationReveal(binding.textviewFragmentCouponsInformationMessage)
    }

    override fun displayCoupons() {
        binding.recyclerviewFragmentCoupons.isVisible = true
    }

    override fun dismissCoupons() {
        binding.recyclerviewFragmentCoupons.isVisible = false
    }

    override fun initializeViews() {
        binding.recyclerviewFragmentCoupons.itemAnimator = CouponAnimation(requireContext(), this)
    }

    override fun initializeListeners() {
        binding.swiperefreshFragmentCoupons.setOnRefreshListener(this)
    }

    override fun displayProgress() {
        binding.swiperefreshFragmentCoupons.isRefreshing = true
    }

    override fun dismissProgress() {
        binding.swiperefreshFragmentCoupons.isRefreshing = false
    }

    override fun displayMessage(message: String) {
        DialogLauncher.show(
            mainActivity,
            DialogMessage(message),
            DialogMessage.TAG
        )
    }

    override fun initializeExperimentToolbar(title: String) {
        // The title argument is ignored; the toolbar uses the coupons page title.
        super.initializeExperimentToolbar(getString(R.string.fragment_coupons_page_title))
        with(mainActivity.binding.centeredtoolbarActivityBase) {
            navigationIcon = ColorDrawable.applyColorToDrawable(
                mainActivity,
                R.drawable.icon_back,
                R.color.choco_color31
            )
            // Back navigation finishes the hosting activity if it is attached, rather than popping
            // this fragment.
            setNavigationOnClickListener { activity?.finish() }
        }
    }

    override fun onViewClicked(view: View, position: Int) {
        // position indexes coupons directly, so adapter positions have to match the list order.
        displayCouponDetailDialog(coupons[position])
    }

    override fun displayCouponDetailDialog(coupon: Coupon.CouponData) {
        DialogLauncher.show(
            mainActivity,
            CouponDetailDialog().apply {
                arguments = Bundle().apply {
                    // The coupon reaches the dialog as a Parcelable under KEY_COUPON.
                    putParcelable("KEY_COUPON", coupon)
                }
            },
            CouponDetailDialog.getTAG()
        )
    }

    override fun onAnimationEnded() {
        initiateCheckAutorization()
    }

    override fun initiateClearCoupons() {
        removedSize = coupons.size
        coupons.clear()
    }

    override fun initiateClearCouponsView() {
        // Uses the saved count because coupons.size is already zero here; for example, 8 cleared
        // coupons notify removal of positions 0 to 7.
        couponsAdapter?.notifyItemRangeRemoved(0, removedSize)
    }

    override fun onRefresh() {
        when {
            // A non-empty list is only cleared and notified in this branch, with no request made;
            // an empty list goes straight to the authorization check, which may request coupons.
            coupons.size > 0 -> {
                initiateClearCoupons()
                initiateClearCouponsView()
            }
            else -> {
                initiateCheckAutorization()
            }
        }

    }

    override fun initializeArguments() {}

    override fun onResume() {
        super.onResume()
        // The presenter is attached again on every resume, not only in onViewCreated.
        presenter.attach(this)
        when {
            // Returning to an empty list starts a refresh, and since the list is empty that
            // refresh goes directly to the authorization check.
            coupons.size < 1 -> { onRefresh() }
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }
}
