/*
 * Shows the user's promocodes as a paged list on a swipe-refresh screen and lets them activate a
 * new code through a bottom sheet. A code passed in the arguments is read in onCreate;
 * onViewCreated then opens the activation sheet with it once and clears it. getPromocodes restarts
 * a single collection job that feeds the view model's paging flow into the adapter. The adapter's
 * load states toggle the empty view and report errors, and the view model's loading LiveData is
 * observed through a separate closure object. A result from the sheet reloads the list and shows a
 * snackbar.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToPadding
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentProfilePromocodesBinding
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.presentation.promocodes.adapter.PromocodesAdapter
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable

@AndroidEntryPoint(BaseFragment::class)
class PromocodesFragment : Hilt_PromocodesFragment(R.layout.fragment_profile_promocodes) {

    private val promocodesViewModel: PromocodesViewModel by viewModels()
    internal val binding by viewBindingWithBinder(FragmentProfilePromocodesBinding::bind)
    internal val promocodesAdapter: PromocodesAdapter = PromocodesAdapter()
    /**
     * Holds the code from the arguments until processActivatePromocode uses it up. It stays null
     * when the screen was opened without one.
     */
    private var promocode : String? = null
    /**
     * Only one collection may feed the adapter at a time, so getPromocodes cancels this job before
     * starting a new one.
     */
    private var promocodesJob: Job? = null
    override fun initializeFragmentTag(): String = PromocodesFragment::class.java.name
    override fun initializeExperimentToolbar(title: String) {
        // Hides the activity's shared toolbar because this layout has its own, which setupToolbar
        // configures.
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        subscribeForObservers()
        initPromocodesAdapter()
        initializeListeners()
        // Runs after initializeListeners so the activation result listener already exists when a
        // sheet opened from the arguments reports back.
        processActivatePromocode()
        getPromocodes()

        binding.root.addSystemWindowInsetToPadding(top = true)
    }

    private fun setupToolbar() {
        with(binding.centeredtoolbarProfilePromocode) {
            setTitle(getString(R.string.profile_promocodes_text))
            navigationIcon = ColorDrawable.applyColorToDrawable(
                mainActivity,
                R.drawable.icon_back, R.color.choco_color31
            )
            setCustomTitleColor(mainActivity.applicationContext, R.color.choco_color31)
            setNavigationOnClickListener {
                mainActivity.onBackPressed()
            }
        }
    }

    private fun processActivatePromocode() {
        if (!promocode.isNullOrEmpty()) {
            showActivatePromocodeBottomSheet(promocode)
            // Clearing both the field and the argument stops the sheet from reopening. This
            // matters when the view is rebuilt or when onCreate reads the arguments again after
            // the fragment is recreated.
            promocode = null
            arguments?.remove("PROMOCODE_VALUE")
        }
    }

    private fun showActivatePromocodeBottomSheet(code: String? = null) {
        ActivatePromocodeBottomSheetFragment().apply {

            // The code is null when the sheet is opened from the activate row, so the user types
            // it in. The source value tells the sheet it was opened from this screen.
            arguments = bundleOf(
                "PROMOCODE_VALUE" to code,
                "activate_promocode_bs_sources" to "MY_PROMOCODES",
            )
            // The sheet is shown only when no sheet with the same tag is already attached.
            if (this@PromocodesFragment.childFragmentManager.findFragmentByTag(this::class.simpleName) == null) {
                show(this@PromocodesFragment.childFragmentManager, this::class.simpleName)
            }
        }
    }

    private fun initializeListeners() {
        binding.relativelayoutFragmentActivatePromocode.setOnClickListener {
            showActivatePromocodeBottomSheet()
        }

        binding.swiperefreshFragmentProfilePromocode.apply {
            setOnRefreshListener {
                getPromocodes()
                // The spinner is cleared at once; later loading is shown through showProgress
                // instead.
                isRefreshing = false
            }
        }

        // The listener is tied to the view lifecycle, so it is dropped when the view is destroyed
        // and added again on the next onViewCreated.
        childFragmentManager.setFragmentResultListener(
            "KEY_SUCCESS_PROMOCODE_ACTIVATED",
            viewLifecycleOwner,
        ) { _, bundle ->
            getPromocodes()
            bundle.getParcelable<PromocodeV2>("SELECTED_PROMO")
                ?.run {
                    showSnackbar(getString(R.string.promocodes_fragment_activation_text, code))
                }
        }
    }

    private fun getPromocodes() {
        promocodesJob?.cancel()
        promocodesJob = viewLifecycleOwner.lifecycleScope.launch {
            promocodesViewModel.getAllPromocodes().collectLatest {
                // Submitting empty data first clears the old list before the new pages are shown,
                // so stale items don't linger during a reload.
                promocodesAdapter.submitData(PagingData.empty())
                promocodesAdapter.submitData(it)
            }
        }
    }

    private fun initPromocodesAdapter() {
        binding.fragmentPromocodeRecyclerview
            .adapter = promocodesAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            promocodesAdapter.loadStateFlow.collectLatest { loadStates ->
                when (loadStates.refresh) {
                    is LoadState.NotLoading -> {
                        // The empty view appears only once a refresh has finished. For example,
                        // zero items makes it visible, while three items hide it.
                        binding.linearlayoutPromocodesEmpty.setVisible(promocodesAdapter.itemCount < 1)
                    }

                    is LoadState.Error -> {
                        (loadStates.refresh as LoadState.Error).error.message?.let { displayMessage(it) }
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun subscribeForObservers() {
        promocodesViewModel.loading.observe(viewLifecycleOwner, PromocodesFragmentSubscribeForObserversClosure(this))
    }

    internal fun showProgress(show: Boolean) {
        binding.swiperefreshFragmentProfilePromocode.isRefreshing = show
    }

    fun initializeArguments() {
        // Read in onCreate so the value is ready before onViewCreated calls
        // processActivatePromocode.
        promocode = arguments?.getString("PROMOCODE_VALUE")
    }
    companion object {
        fun newInstance(promocode: String?) =
            PromocodesFragment().apply {
                // Uses the same key that initializeArguments reads and processActivatePromocode
                // removes; a null code is stored as is.
                arguments = bundleOf("PROMOCODE_VALUE" to promocode)
            }
    }

    fun displayMessage(message: String) {
        showSnackbar(message)
    }
}
