/*
 * Shows a bottom sheet where the user picks food categories from a three-column grid and sends the
 * chosen ids back to the caller as a fragment result. The starting selection comes in through the
 * arguments and is copied into a working set when the dialog is built. An observed address
 * triggers the category load, and the loaded list is marked against the starting selection before
 * the adapter shows it. Each tap toggles a category in the working set and asks the view model for
 * a restaurant count. The Show button posts the working set under "categorySelectKey" and
 * dismisses; cancelling clears the set.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.RetryAction
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegate
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.FragmentCategoriesBottomBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.CategoriesResult
import kz.ixtario.chocofoodapp.domain.models.CategoryWithCount
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.adapters.CategoriesAdapter
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.GridSpacingItemDecoration
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty
import kz.ixtario.chocofoodapp.presentation.views.RoundedSelectorBackgroundDrawable
import java.util.concurrent.CancellationException

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CategoriesDialogFragment : Hilt_CategoriesDialogFragment() {

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes but not
     * the fragment itself.
     */
    internal val viewModel: CategoriesDialogViewModel by viewModels()
    private val binding: FragmentCategoriesBottomBinding by viewBindingWithBinder(CategoriesDialogFragmentBindingClosure2)
    /**
     * Starting selection read from the arguments; it may be null, so every use goes through ?. and
     * a null value simply marks nothing.
     */
    internal val selectedCategories: LinkedHashSet<String>? by argumentDelegate(String.empty())
    /**
     * Working selection edited by taps; a linked set keeps click order, so the result bundle and
     * the analytics names follow that order and repeated ids collapse.
     */
    private val onDialogSelectedCategories = linkedSetOf<String>()

    /**
     * Built with the fragment rather than the view, so the same adapter instance is reattached
     * each time the view is created.
     */
    private val categoriesAdapter: CategoriesAdapter = CategoriesAdapter(
        CategoriesDialogFragmentCategoriesAdapterClosure(this),
        CategoriesDialogFragmentCategoriesAdapterClosure2(this)
    )

    /**
     * Reads category.selected before flipping it to choose add or remove, then sends the whole
     * working set to countRestaurants with true only on removal. Example: set {a}, tap unselected
     * b gives countRestaurants([a, b], false), b becomes selected, its cell is redrawn and Clear
     * is shown.
     */
    internal fun handleClick(category: CategoryWithCount, position: Int) {

        if (!category.selected) {
            onDialogSelectedCategories.add(category.id)

            viewModel.countRestaurants(onDialogSelectedCategories.toList(), false) {
                category.handleAnalytics(position)
            }
        } else {
            onDialogSelectedCategories.remove(category.id)

            viewModel.countRestaurants(onDialogSelectedCategories.toList(), true) {
                category.handleAnalytics(position)
            }
        }

        categoriesAdapter.currentList[position].let {
            // The model is changed in place and only this position is notified, so just one cell
            // rebinds.
            category.selected = !category.selected
            categoriesAdapter.notifyItemChanged(position)
        }
        setButtonClearVisibility()
    }

    /**
     * Logs the click only once restaurantCounter holds a value.
     */
    private fun CategoryWithCount.handleAnalytics(position: Int) {
        if (viewModel.restaurantCounter.value != null) {
            AnalyticsEventsHelper.categoryClick(AnalyticsEventsHelper.ScreenCategories.FILTER, title, position)
        }
    }

    companion object : Tagger() {

        /**
         * Used for both the GridLayoutManager and the spacing decoration, so the two stay aligned.
         */
        private const val SPANS = 3
        /**
         * Same key for the incoming arguments and the outgoing result bundle.
         */
        private const val SELECTED_CATEGORIES_KEY = "selectedCategories"

        fun newInstance(
            selectedCategories: LinkedHashSet<String> = linkedSetOf()
        ) = CategoriesDialogFragment().apply {
            arguments = bundleOf(
                SELECTED_CATEGORIES_KEY to selectedCategories
            )
        }
    }

    /**
     * Cancel (back press or a tap outside the sheet) posts no result from this class and only
     * drops the working selection.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Чтобы если кликнули за пределы BottomSheetDialog - скинуть результаты выбора
        onDialogSelectedCategories.clear()
    }

    /**
     * Clear is visible only while at least one category is chosen.
     */
    private fun setButtonClearVisibility() {
        binding.btnClear.setVisible(onDialogSelectedCategories.isNotEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the style and theme to apply to
        // it.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * Inflated by hand; the binding delegate reads from this view afterwards.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_categories_bottom, container, false)

    /**
     * Runs before onViewCreated, so the working set already holds the starting selection when the
     * Clear button's visibility is first set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        selectedCategories?.let { onDialogSelectedCategories.addAll(it) }

        // Sizing waits for the show event so llControl has been measured and its height is real.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            setupRatio(bottomSheetDialog)
        }

        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(CategoriesDialogFragmentOnCreateDialogClosure3())
        return dialog
    }

    /**
     * Adds the dim flag to the window each start and registers another sheet callback that
     * receives this window.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            behavior.addBottomSheetCallback(CategoriesDialogFragmentOnStartClosure1x1(dialog.window))
        }
    }

    /**
     * The adapter is attached before observers start, so categories that arrive right away land in
     * a wired grid; the last call reflects the preloaded selection.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeCategoriesAdapter()
        initViews()
        subscribeForObservers()
        initializeListeners()
        setButtonClearVisibility()
    }

    /**
     * Clear gets a content-coloured fill with a 1dp divider stroke, Show gets the accent fill,
     * both with the xlarge corner radius.
     */
    private fun initViews() {
        with(binding) {
            btnClear.background =
                RoundedSelectorBackgroundDrawable.createRoundedSelector(
                    resources.getDimension(R.dimen.cr_radius_xlarge),
                    resources.getColor(R.color.color_bg_сontent),
                    resources.getColor(R.color.color_bg_сontent),
                    strokeWidthDp = 1f,
                    strokeColor = resources.getColor(R.color.color_divider)
                )

            btnShowRestaurants.background =
                RoundedSelectorBackgroundDrawable.createRoundedSelector(
                    resources.getDimension(R.dimen.cr_radius_xlarge),
                    resources.getColor(R.color.color_accent_food),
                    resources.getColor(R.color.color_accent_food)
                )
        }
    }

    private fun initializeListeners() {
        with(binding) {
            // Empties both the argument set and the working set, so later category loads mark
            // nothing; an empty result is posted at once without dismissing, and every cell is
            // refreshed because all flags changed.
            btnClear.setOnClickListener {
                selectedCategories?.clear()
                onDialogSelectedCategories.clear()
                viewModel.clear()
                categoriesAdapter.currentList.forEach { model -> model.selected = false }
                setButtonClearVisibility()
                setFragmentResult(
                    requestKey = "categorySelectKey",
                    result = bundleOf(SELECTED_CATEGORIES_KEY to onDialogSelectedCategories)
                )
                categoriesAdapter.notifyDataSetChanged()
            }
            btnShowRestaurants.setOnClickListener {
                // Category names are looked up in the current list in selection order; the
                // restaurant count falls back to 0 when none has arrived.
                AnalyticsEventsHelper.categoryShow(
                    categoryCount = onDialogSelectedCategories.size,
                    restaurantCount = viewModel.restaurantCounter.value ?: 0,
                    categoryName = onDialogSelectedCategories.map { selectCategory ->
                        categoriesAdapter.currentList.find { it.id == selectCategory }?.title
                    }.toList()
                        .joinToString()
                )

                // dismiss() does not go through onCancel, so the working set is still intact when
                // the result is read.
                setFragmentResult(
                    requestKey = "categorySelectKey",
                    result = bundleOf(
                        SELECTED_CATEGORIES_KEY to onDialogSelectedCategories
                    )
                )
                dismiss()
            }
        }
    }

    private fun initializeCategoriesAdapter() {
        binding.rvCategories.layoutManager = GridLayoutManager(requireActivity(), SPANS)
        binding.rvCategories.adapter = categoriesAdapter
        // Adds 8dp spacing between the three columns.
        binding.rvCategories.addItemDecoration(
            GridSpacingItemDecoration(SPANS, 8.dpToPx, true)
        )
    }

    /**
     * All observers are tied to viewLifecycleOwner and stop when the view is destroyed.
     */
    private fun subscribeForObservers() {
        viewModel.getCategoriesEvent.observeEvent(
            viewLifecycleOwner,
            CategoriesDialogFragmentSubscribeForObserversClosure(this)
        )
        viewModel.currentAddress.observe(
            viewLifecycleOwner,
            CategoriesDialogFragmentSamAndroidxLifecycleObserverClosure0(
                CategoriesDialogFragmentSubscribeForObserversClosure2(this)
            )
        )

        viewModel.restaurantCounter.observe(
            viewLifecycleOwner,
            CategoriesDialogFragmentSamAndroidxLifecycleObserverClosure0(
                CategoriesDialogFragmentSubscribeForObserversClosure3(this)
            )
        )

        onAddressReceivedObserver()
    }

    /**
     * Zero shows the all-restaurants text; otherwise counter is both the plural quantity and the
     * format argument, e.g. 5 picks the plural form for 5 with "5" inserted.
     */
    internal fun setButtonText(counter: Int) {
        with(binding.btnShowRestaurants) {
            if (counter == 0) {
                setText(R.string.fragment_categories_all_rests)
            } else {
                text = this.resources.getQuantityString(
                    R.plurals.fragment_categories_restaurant_counts, counter, counter
                )
            }
        }
    }

    /**
     * A null address is ignored; a real one starts the category load and reports the address as
     * received.
     */
    internal fun handleCurrentAddress(
        addressItem: AddressItem?
    ) {
        addressItem?.let {
            viewModel.getCategories()
            viewModel.addressReceived()
        }
    }

    /**
     * collectLatest runs in the view's lifecycle scope, so collection stops with the view and a
     * newer value cancels handling of the older one.
     */
    private fun onAddressReceivedObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isAddressReceived
                .collectLatest(CategoriesDialogFragmentOnAddressReceivedObserverClosure1x1(this@CategoriesDialogFragment))
        }
    }

    /**
     * Success shows the list; any other non-failure result is ignored.
     */
    internal fun handleGetCategoriesEvent(result: Result<CategoriesResult>) {
        when (result) {
            is Success -> processSuccessCategories(result.data.categoriesResult)
            is Failed -> {
                // Cancelled loads end quietly with no snackbar.
                if (result.exception is CancellationException) return
                val message = result.exception.message
                    ?: getString(R.string.something_went_wrong_error)
                // The snackbar's retry action simply requests the categories again.
                showSnackbar(message, 0, RetryAction { viewModel.getCategories() })
            }

            else -> {}
        }
    }

    /**
     * Flags are set before submitList so cells bind with the right state on first draw.
     */
    private fun processSuccessCategories(categories: List<CategoryWithCount>) {
        markSelectedCategories(categories)
        categoriesAdapter.submitList(categories)
    }

    /**
     * Matches against the starting selection, not the working set. Example: selection {a, c} with
     * categories a, b, c gives true, false, true.
     */
    private fun markSelectedCategories(categories: List<CategoryWithCount>) {
        selectedCategories
            ?.toSet()
            ?.let { set ->
                categories.forEach { it.selected = set.contains(it.id) }
            }
    }

    /**
     * These four fields are filled by setupRatio when the dialog is shown.
     */
    private var buttonLayoutParams: ConstraintLayout.LayoutParams? = null
    private var buttonHeight = 0
    private var collapsedMargin = 0
    private var expandedHeight = 0
    /**
     * Ninety percent of the window height, integer maths: 2000 px gives 1800.
     */
    private val bottomSheetDialogDefaultHeight: Int
        get() = getWindowHeight() * 90 / 100

    /**
     * With no activity the metrics stay at their defaults and the height comes out as 0.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Returns early if the view is gone or the sheet container is not found.
     */
    private fun setupRatio(bottomSheetDialog: BottomSheetDialog) {
        view ?: return

        // получим элемент нашего bottom sheet
        val bottomSheet = bottomSheetDialog.findViewById(
            com.google.android.material.R.id.design_bottom_sheet
        ) as FrameLayout? ?: return

        buttonLayoutParams = binding.llControl.layoutParams as ConstraintLayout.LayoutParams

        BottomSheetBehavior.from(bottomSheet).state =
            BottomSheetBehavior.STATE_EXPANDED // это стейт для ручного управления высотой

        // получим layout параметры для нашего bottom sheet (там будет ваша высота).
        val layoutParams = bottomSheet.layoutParams

        layoutParams.height = bottomSheetDialogDefaultHeight // здесь бы получить высоту исходя из вашего соотношения сторон
        expandedHeight = layoutParams.height
        // Example: expanded 1800 gives a peek of 1800 / 1.3 ≈ 1384.6, truncated to 1384 below.
        val behaviorPeakHeight = expandedHeight / 1.3
        bottomSheet.layoutParams = layoutParams

        BottomSheetBehavior.from(bottomSheet).skipCollapsed = false
        BottomSheetBehavior.from(bottomSheet).peekHeight = behaviorPeakHeight.toInt()
        BottomSheetBehavior.from(bottomSheet).isHideable = true

        buttonHeight = binding.llControl.height
        // Places the control block at the bottom edge of the collapsed sheet: peek 1384 with a 200
        // px control block gives a top margin of 1184.
        collapsedMargin = behaviorPeakHeight.toInt() - buttonHeight
        buttonLayoutParams?.topMargin = collapsedMargin
        binding.llControl.layoutParams = buttonLayoutParams
    }

    internal fun handleHeartClick(restaurant: ComplexRestaurant, isSelected: Boolean, position: Int) {}
}
