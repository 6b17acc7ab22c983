/*
 * Shows the user's orders as one scrolling list: active orders and past orders are paged into two
 * adapters that sit in a single ConcatAdapter inside a swipe-to-refresh RecyclerView.
 * onViewCreated builds the list and starts both load jobs, and the swipe gesture, local push
 * broadcasts, realtime order changes and reconnects all re-run those loaders. Each loader cancels
 * its previous job before collecting fresh paging data from the view model. Tapping an order opens
 * either a detail fragment or the tracking activity. The push receiver lives only between onResume
 * and onPause, and the realtime subscription lives only while the view exists.
 */
package kz.ixtario.chocofoodapp.presentation.history

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.CentrifugoManager
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriber
import kz.ixtario.chocofoodapp.core.centrifuge.CentrifugeSubscriptionType
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToMargin
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToPadding
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentHistoryBinding
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.activities.TrackOrderActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.ActiveOrdersAdapter
import kz.ixtario.chocofoodapp.presentation.history.adapter.HistoryAdapter
import kz.ixtario.chocofoodapp.presentation.history.adapter.TitleAdapter
import kz.ixtario.chocofoodapp.presentation.models.ActiveOrderModel
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable

@AndroidEntryPoint(BaseFragment::class)
class HistoryFragment :
    Hilt_HistoryFragment(R.layout.fragment_history),
    CentrifugeSubscriber {

    private val viewModel: HistoryViewModel by viewModels()
    internal val binding by viewBindingWithBinder<FragmentHistoryBinding>(HistoryFragmentBindingClosure2)

    @Inject
    lateinit var centrifugoManager: CentrifugoManager

    /**
     * The returned set holds a single type, ALL_ORDER.
     */
    override fun getSubscriptionTypes(): Set<CentrifugeSubscriptionType> {
        return setOf(CentrifugeSubscriptionType.ALL_ORDER)
    }

    internal val historyOrdersAdapter: HistoryAdapter by lazy {
        HistoryAdapter(HistoryFragmentHistoryOrdersAdapterClosure2x1(this))
    }

    internal val activeOrdersAdapter: ActiveOrdersAdapter by lazy {
        ActiveOrdersAdapter(
            HistoryFragmentActiveOrdersAdapterClosure2x1(this),
            HistoryFragmentActiveOrdersAdapterClosure2x2(this)
        )
    }

    internal val titleActiveAdapter: TitleAdapter by lazy(HistoryFragmentTitleActiveAdapterClosure2)

    internal val titleAllAdapter: TitleAdapter by lazy(HistoryFragmentTitleAllAdapterClosure2)

    internal val concatAdapter: ConcatAdapter by lazy(HistoryFragmentConcatAdapterClosure2)

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * These are lateinit because no job exists before the first load, so callers check
     * isInitialized before cancelling.
     */
    private lateinit var historyOrdersJob: Job
    private lateinit var activeOrdersJob: Job
    /**
     * Every broadcast that matches the filter set up in registerPushReceiver triggers a full
     * refresh, whatever the intent carries.
     */
    private val pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onRefresh()
        }
    }

    /**
     * The launcher is registered as a field initializer because the Activity Result API needs
     * registration before the fragment reaches STARTED. Both order-click paths launch through it.
     */
    private val activityResultForTrackOrder = registerForActivityResult(
        StartActivityForResult(), ::handleTrackOrderResult
    )

    /**
     * The adapters and the RecyclerView are wired before the loads start, so the data that arrives
     * has a list to fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeActiveOrdersAdapter()
        initializeHistoryOrdersAdapter()
        initializeListeners()
        initializeConcatAdapter()
        getActiveOrders()
        getHistoryOrders()
        // This subscription is paired with removal in onDestroyView. The callbacks then arrive
        // only while viewLifecycleOwner exists, which the loaders need, since reading it without a
        // view throws.
        centrifugoManager.addSubscriber(this)
        binding.root.addSystemWindowInsetToPadding(false, false, false, true)
        mainActivity.binding.centeredtoolbarActivityBase.addSystemWindowInsetToMargin(
            false, true, false, false
        )
    }

    override fun onDestroyView() {
        // The subscriber is removed before super so that no realtime callback reaches a fragment
        // whose view lifecycle is ending.
        centrifugoManager.removeSubscriber(this)
        super.onDestroyView()
    }

    override fun initializeFragmentTag(): String {
        return HistoryFragment::class.java.name
    }

    /**
     * The incoming title is ignored and the history title resource is always passed to the base
     * toolbar setup.
     */
    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(resources.getString(R.string.fragment_history_title))
        mainActivity.binding.centeredtoolbarActivityBase.setVisibility(View.VISIBLE)
        mainActivity.binding.centeredtoolbarActivityBase.apply {
            navigationIcon = ColorDrawable.applyColorToDrawable(
                mainActivity,
                R.drawable.ic_back,
                R.color.icon_black_color
            )
            setCustomTitleColor(requireContext(), R.color.choco_color_black_title)
            setNavigationOnClickListener {
                mainActivity.onBackPressed()
            }
        }
    }

    /**
     * Active orders come first and history second, so active rows always appear above past ones.
     * Title adapters are not added here.
     */
    private fun initializeConcatAdapter() {
        concatAdapter.addAdapter(activeOrdersAdapter)
        concatAdapter.addAdapter(historyOrdersAdapter)
        layoutManager = LinearLayoutManager(mainActivity)
        binding.recyclerviewOrders.layoutManager = layoutManager
        binding.recyclerviewOrders.adapter = concatAdapter
    }

    fun initializeListeners() {
        binding.swiperefreshlayoutFragmentHistory.setOnRefreshListener {
            onRefresh()
        }
        binding.buttonFragmentHistoryFoodcategoryReturn.setOnClickListener {
            displayFoodlistActivity()
        }
    }

    /**
     * dismissProgress runs right after the two jobs are launched, not when their data arrives.
     */
    private fun onRefresh() {
        clearHistoryActiveData()
        getActiveOrders()
        getHistoryOrders()
        dismissProgress()
    }

    /**
     * Submitting empty PagingData keeps both adapters attached while dropping their rows.
     * removeAdapter returns false and changes nothing when a title adapter is not currently in the
     * ConcatAdapter.
     */
    private fun clearHistoryActiveData() {
        activeOrdersAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        historyOrdersAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        concatAdapter.removeAdapter(titleActiveAdapter)
        concatAdapter.removeAdapter(titleAllAdapter)
    }

    private fun initializeHistoryOrdersAdapter() {
        viewLifecycleOwner.lifecycleScope.launch {
            historyOrdersAdapter.loadStateFlow.collectLatest(
                HistoryFragmentInitializeHistoryOrdersAdapterClosure1x1(this@HistoryFragment)
            )
        }
    }

    private fun initializeActiveOrdersAdapter() {
        viewLifecycleOwner.lifecycleScope.launch {
            activeOrdersAdapter.loadStateFlow.collectLatest(
                HistoryFragmentInitializeActiveOrdersAdapterClosure1x1(this@HistoryFragment)
            )
        }
    }

    /**
     * The empty layout shows only when both counts are zero. For example, 0 history rows with 2
     * active rows keeps it hidden.
     */
    internal fun setEmptyState() {
        binding.relativelayoutFragmentHistoryEmpty.setVisible(
            historyOrdersAdapter.itemCount == 0 && activeOrdersAdapter.itemCount == 0
        )
    }

    fun displayProgress() {
        binding.swiperefreshlayoutFragmentHistory.isRefreshing = true
    }

    fun dismissProgress() {
        binding.swiperefreshlayoutFragmentHistory.isRefreshing = false
    }

    fun displayMessage(message: String) {
        DialogLauncher.show(mainActivity, DialogMessage(message), DialogMessage.TAG)
    }

    /**
     * The transition override is applied before launching, so TrackOrderActivity slides in from
     * the bottom.
     */
    internal fun handleActiveOrderClick(activeOrder: ActiveOrderModel) {
        mainActivity.overridePendingTransition(
            R.anim.slide_from_bottom,
            R.anim.nothing,
        )
        activityResultForTrackOrder.launch(
            TrackOrderActivity.newIntent(
                mainActivity,
                activeOrder.id
            )
        )
    }

    /**
     * The timer can fire after the view is gone, and viewLifecycleOwner would throw then. Only
     * active orders are reloaded here, while history rows stay as they are.
     */
    internal fun onTimerFinished() {
        if (view != null) {
            concatAdapter.removeAdapter(titleActiveAdapter)
            activeOrdersAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
            getActiveOrders()
        }
    }

    /**
     * Cancelling the old job stops two collections from submitting paging data into the same
     * adapter at once.
     */
    private fun getActiveOrders() {
        if (::activeOrdersJob.isInitialized) {
            activeOrdersJob.cancel()
        }
        activeOrdersJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getActiveOrders().collectLatest(HistoryFragmentGetActiveOrdersClosure1x1(this@HistoryFragment))
        }
    }

    private fun getHistoryOrders() {
        if (::historyOrdersJob.isInitialized) {
            historyOrdersJob.cancel()
        }
        historyOrdersJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getHistoryOrders().collectLatest(
                HistoryFragmentGetHistoryOrdersClosure1x1(this@HistoryFragment)
            )
        }
    }

    private fun displayFoodlistActivity() {
        val intent = Intent(context, FoodActivity::class.java)
        // NEW_TASK together with CLEAR_TASK starts FoodActivity on a fresh task, so Back does not
        // lead back to this screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun registerPushReceiver() {
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            pushReceiver,
            IntentFilter("kz.ixtario.chocofoodapp.presentation.service.action_push")
        )
    }

    private fun unregisterPushReceiver() {
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(pushReceiver)
    }

    /**
     * The position indexes the current paging snapshot. A position past the loaded items, or a
     * null placeholder, returns without action.
     */
    internal fun displayHistoryOrderFragment(position: Int) {
        val historyItem = historyOrdersAdapter.snapshot().items.getOrNull(position) ?: return
        // The status string is matched against each enum value. A status that matches none returns
        // silently.
        val status = OrderDetailResponseItemV2.Status.values().firstOrNull {
            it.value == historyItem.status
        }
        status ?: return
        // Finished orders (COMPLETED or CANCELLED) open the detail fragment. Any other known
        // status opens live tracking, for example an order that is still being prepared.
        if (listOf(
                OrderDetailResponseItemV2.Status.COMPLETED,
                OrderDetailResponseItemV2.Status.CANCELLED
            ).contains(status)
        ) {
            mainActivity.displayFragment(HistorySingleFragment.newInstance(historyItem.id))
        } else {
            mainActivity.overridePendingTransition(
                R.anim.slide_from_bottom,
                R.anim.nothing,
            )
            activityResultForTrackOrder.launch(
                TrackOrderActivity.newIntent(
                    mainActivity,
                    historyItem.id
                )
            )
        }
    }

    /**
     * After a dropped connection, both lists are reloaded because changes may have been missed.
     */
    override fun centrifugeConnectionRecovered() {
        getHistoryOrders()
        getActiveOrders()
    }

    /**
     * Any order change reloads both lists, since an order may move from active to history.
     */
    override fun allOrderChanged() {
        getHistoryOrders()
        getActiveOrders()
    }

    /**
     * Results other than RESULT_OK are ignored, as is an OK result without data.
     */
    private fun handleTrackOrderResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data ?: return
            // A missing extra reads as 0, which the positive check rejects. An id of 57 opens its
            // detail as a separate presentation, while 0 does nothing.
            val orderId = intent.getIntExtra("orderID", 0)
            if (orderId > 0)
                mainActivity.displayFragment(HistorySingleFragment.newInstance(
                    orderId,
                    HistorySinglePresentationType.SEPARATE
                ))
        }
    }

    /**
     * The receiver is registered here and unregistered in onPause, so push refreshes happen only
     * while the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        registerPushReceiver()
    }

    override fun onPause() {
        super.onPause()
        unregisterPushReceiver()
    }
}
