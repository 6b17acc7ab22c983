/*
 * Shows the available promocodes in a bottom sheet as a paged list, followed by a divider row and
 * a reset row. Every way out reports back to the caller under the "CHOOSE_PROMO" fragment-result
 * key and then dismisses the sheet. onViewCreated sets up the sheet's behaviour, the views, the
 * adapter chain, the observers and the listeners, and only then starts loading pages. The progress
 * bar is driven by both the view model's loading flag and the paging refresh state.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegate
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentActivePromoBinding
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.presentation.adapters.DividerAdapter
import kz.ixtario.chocofoodapp.presentation.cart.activepromo.adapter.PromocodeListAdapter
import kz.ixtario.chocofoodapp.presentation.cart.activepromo.adapter.PromocodeResetAdapter
import kz.ixtario.chocofoodapp.presentation.views.RoundedSelectorBackgroundDrawable
import androidx.recyclerview.widget.ConcatAdapter

/**
 * With a base-class argument, Hilt generates Hilt_ActivePromoFragment as a subclass of
 * BottomSheetDialogFragment, and this class extends that generated class.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ActivePromoFragment : Hilt_ActivePromoFragment(R.layout.fragment_active_promo) {

    private val viewModel: ActivePromoViewModel by viewModels()
    /**
     * The click callback receives an adapter position, which handleClickPromo(Int) turns back into
     * a promocode.
     */
    internal val adapter by lazy { PromocodeListAdapter(::handleClickPromo) }
    private val resetAdapter by lazy { PromocodeResetAdapter { handleReset() } }
    private val binding by viewBindingWithBinder(FragmentActivePromoBinding::bind)
    /**
     * When this is null, reset only closes the sheet and no promo is marked as selected.
     */
    internal val previousPromo by argumentDelegate<PromocodeV2?>(PREVIOUS_PROMO)

    private var initialY: Float = 0F
    private var promocodesJob: Job? = null

    companion object {
        const val ACTIVATE_NEW_PROMO = "ACTIVATE_NEW_PROMO"
        private const val PREVIOUS_PROMO = "PREVIOUS_PROMO"

        fun showActivePromos(promo: PromocodeV2? = null): ActivePromoFragment {
            return ActivePromoFragment().apply {
                // The key is always present in the bundle, even when promo is null.
                arguments = bundleOf(PREVIOUS_PROMO to promo)
            }
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet behaviour is set first, and initializeAdapter attaches the adapters and starts
        // watching load state before getAllPromocodes submits any pages.
        configureBehaviourOfBottomSheet()
        initViews()
        initializeAdapter(previousPromo)
        subscribeToObservers()
        initializeListeners()
        getAllPromocodes()
    }

    private fun initViews() {
        with(binding.actionButtonAddPromo) {
            background = RoundedSelectorBackgroundDrawable.createRoundedSelector(
                resources.getDimension(R.dimen.cr_radius_xlarge),
                resources.getColor(R.color.color_bg_сontent),
                resources.getColor(R.color.color_bg_сontent),
                1f,
                resources.getColor(R.color.color_divider),
            )
            setLetterSpacingPx(0.15f)
        }
    }

    private fun configureBehaviourOfBottomSheet() {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog, which already
        // exists by onViewCreated.
        val dialogBSD = dialog as BottomSheetDialog
        dialogBSD.behavior.run {
            isHideable = true
            // Because skipCollapsed is set and the state starts expanded, the sheet opens fully
            // and a downward drag hides it rather than stopping half-open.
            skipCollapsed = true
            expandedOffset = 0
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun handleClickPromo(position: Int) {
        // Only items already loaded are in the snapshot. An out-of-range position is ignored, and
        // the sheet stays open.
        val selectedPromo = adapter.snapshot().items.getOrNull(position) ?: return
        // The listener reads the chosen promo from the "SELECTED_PROMO" entry.
        setFragmentResult(
            requestKey = "CHOOSE_PROMO",
            result = bundleOf("SELECTED_PROMO" to selectedPromo)
        )
        dismiss()
    }

    internal fun handleReset() {
        // Reset sends the previous promo again, so the caller keeps its earlier choice. With no
        // previous promo, it just dismisses and sends no result.
        previousPromo?.let { handleClickPromo(it) } ?: dismiss()
    }

    private fun handleClickPromo(promocode: PromocodeV2) {
        setFragmentResult(
            requestKey = "CHOOSE_PROMO",
            result = bundleOf("SELECTED_PROMO" to promocode)
        )
        dismiss()
    }

    private fun subscribeToObservers() {
        // This writes to the same progress bar as the paging load state, so whichever updates last
        // decides visibility.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            handleLoading(isLoading)
        }
    }

    internal fun handleLoading(isLoading: Boolean) {
        binding.progressBar.setVisible(isLoading)
    }

    private fun initializeListeners() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.actionButtonAddPromo.setOnClickListener {
            // This uses the same request key as a selection, but carries an ACTIVATE_NEW_PROMO
            // flag instead of SELECTED_PROMO, so the listener must tell the two apart by bundle
            // content.
            setFragmentResult("CHOOSE_PROMO", bundleOf(ACTIVATE_NEW_PROMO to true))
            dismiss()
        }
    }

    private fun initializeAdapter(previousPromo: PromocodeV2?) {
        // The order puts the reset row after every loaded promo page, separated by the divider.
        val concatAdapter = ConcatAdapter().apply {
            addAdapter(adapter)
            addAdapter(DividerAdapter())
            addAdapter(resetAdapter)
        }
        binding.recyclerViewPromoList.adapter = concatAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state is checked, so loading further pages does not show the
            // progress bar. Collection stops when the view's lifecycle ends.
            adapter.loadStateFlow?.collectLatest { loadState ->
                when (loadState.refresh) {
                    is LoadState.Error -> handleLoading(false)
                    is LoadState.Loading -> handleLoading(true)
                    is LoadState.NotLoading -> handleLoading(false)
                }
            }
        }
    }

    private fun getAllPromocodes() {
        // Cancelling the old job stops two collections from feeding the same adapter when this
        // runs again.
        promocodesJob?.cancel()
        promocodesJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAllPromocodes().collectLatest { data ->
                adapter.updateSelected(previousPromo?.code.orEmpty())
                // submitData suspends while this generation is live, and collectLatest cancels it
                // when a newer PagingData arrives.
                adapter.submitData(data)
            }
        }
    }

    // Keeps the add button at the bottom edge while the sheet is dragged
    private val sheetBehaviorCallback = object: BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_EXPANDED -> {
                    initialY = bottomSheet.y
                }
                else -> Unit
            }
            changeBottomButtonMargin(bottomSheet.y)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (slideOffset < 1f) {
                changeBottomButtonMargin(bottomSheet.y)
            }
        }

        private fun changeBottomButtonMargin(bottomY: Float) {
            val layoutParams = binding.actionButtonAddPromo.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, (bottomY - initialY).toInt())
            binding.actionButtonAddPromo.layoutParams = layoutParams
        }

    }
}
