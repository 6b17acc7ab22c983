/*
 * Runs the search screen, whose query field drives a debounced, paged search and which shows
 * search history and the delivery address while the field is empty. Each text change goes through
 * initiateSearch, which cancels the pending job, clears the results, waits 350 ms and passes a
 * non-empty query to the view model. The adapter's load states then decide which of the results
 * list, the shimmer and the "not found" block is visible. Queries are saved to history when the
 * keyboard hides, on the first fling per query and before opening a restaurant.
 */
package kz.ixtario.chocofoodapp.presentation.search

import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.*
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.data.database.entities.SearchHistory
import kz.ixtario.chocofoodapp.databinding.FragmentSearchBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.search.RestaurantState
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.ChooseAddressFromListFragment
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import kz.ixtario.chocofoodapp.presentation.search.adapter.SearchHistoryAdapter
import kz.ixtario.chocofoodapp.presentation.search.adapter.SearchPagingAdapter
import kz.ixtario.chocofoodapp.presentation.utils.extensions.*
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

@AndroidEntryPoint(BaseFragment::class)
class SearchFragment : Hilt_SearchFragment(R.layout.fragment_search) {

    companion object : Tagger() {
        private const val QUERY = "query"
        private const val WITH_BACK_BUTTON = "withBackButton"

        /**
         * Builds a screen with the back button shown and a starting query; a screen created
         * without these arguments hides the back button and starts with an empty query.
         */
        fun newInstanceWithBack(query: String) = SearchFragment().apply {
            arguments = bundleOf(
                WITH_BACK_BUTTON to true,
                QUERY to query
            )
        }
    }

    private val searchViewModel: SearchFragmentViewModel by viewModels()
    private val withBackButton: Boolean? by argumentDelegate<Boolean>()
    /**
     * Read once from the arguments; a missing bundle or key gives an empty string.
     */
    private val query: String by lazy { arguments?.getString(QUERY).orEmpty() }

    internal val binding by viewBindingWithBinder(FragmentSearchBinding::bind)
    private val searchHistoryAdapter by lazy { SearchHistoryAdapter(::handleHistoryClick) }
    /**
     * Makes a fling save the current query at most once; initiateSearch resets it, so each new
     * query can be saved by scrolling again.
     */
    private var savedQueryOnScroll = false
    /**
     * Pending debounced search, cancelled by the next initiateSearch, so text replaced within 350
     * ms never reaches the view model.
     */
    private var queryTextChangedJob: Job? = null
    internal var firstLoad: Boolean = true
    internal val searchResultAdapter by lazy {
        SearchPagingAdapter(
            ::handleRestaurantClick,
            ::handleFoodItemClick
        )
    }

    /**
     * Ignores the title and hides the activity's centered toolbar; this screen supplies its own
     * search field and back button.
     */
    override fun initializeExperimentToolbar(title: String) {
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    override fun initializeFragmentTag() = SearchFragment::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views shared with the previous screen animate into place with the platform move
        // transition.
        sharedElementEnterTransition = TransitionInflater
            .from(requireActivity())
            .inflateTransition(android.R.transition.move)
    }

    /**
     * Listeners are installed before initializeArguments sets the query, so the query-text
     * listener also reacts to the initial text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initListeners()
        initializeArguments()
        subscribeToObservers()
        binding.root.addSystemWindowInsetToPadding(top = true)
    }

    private fun initListeners() {
        binding.rvSearchResult.addOnScrollListenerLifecycleAware(
            viewLifecycleOwner,
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Acts only when a fling starts settling, not on drags or on idle.
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        binding.root.hideKeyboard()
                        if (!savedQueryOnScroll) {
                            savedQueryOnScroll = true
                            searchViewModel.insertQuery(binding.searchView.query.toString())
                        }
                    }
                }
            })
        binding.btnClear.setOnClickListener {
            AnalyticsEventsHelper.clearSearchHistory()
            searchViewModel.clear()
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting only hides the keyboard, because the search already runs on every text
            // change; returning true marks the event as handled.
            override fun onQueryTextSubmit(query: String?): Boolean {
                view?.hideKeyboard()
                return true
            }

            // Every edit, including clearing the field, restarts the debounced search.
            override fun onQueryTextChange(newText: String?): Boolean {
                initiateSearch()
                return true
            }
        })
        // When the keyboard hides, the field's text is passed to insertQuery as it is, even when
        // empty.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) {
            if (!it) {
                searchViewModel.insertQuery(binding.searchView.query.toString())
            }
        }
        binding.ibBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.llAddress.setOnClickListener { chooseAddressFromAvailableAddresses() }

    }

    private fun setupViews() {
        binding.rvSearchResult.apply {
            adapter = searchResultAdapter
            setHasFixedSize(true)
        }
        binding.rvSearchHistory.apply {
            adapter = searchHistoryAdapter
            setHasFixedSize(true)
            // History rows get no item animations when the list is cleared or resubmitted.
            itemAnimator = null
        }
        // A null flag, meaning the screen was not built by newInstanceWithBack, hides the back
        // button.
        binding.ibBack.setVisible(withBackButton ?: false)
        binding.searchView.apply {
            focusAndShowKeyboard()
            // Focus is requested again after the view is laid out; the post is tied to the view
            // lifecycle, so it is dropped once the view is destroyed.
            postLifecycleAware(viewLifecycleOwner) { requestFocus() }
        }

        binding.tvEmptyDescription.setLetterSpacingPx(0.5f)
        binding.tvHistoryTitle.setLetterSpacingPx(0.15f)
        binding.btnClear.setLetterSpacingPx(0.55f)
        binding.tvSearchHere.setLetterSpacingPx(0.1f)
        binding.tvAddress.setLetterSpacingPx(0.1f)

        // OR-ing keeps the existing paint flags and only adds the underline.
        binding.btnClear.paintFlags = binding.btnClear.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onResume() {
        super.onResume()
        // Already on the main thread here, so the block runs at once. When the restaurant detail
        // screen is visible, the search field loses focus.
        activity?.runOnUiThread {
            val fragment = parentFragmentManager.findFragmentByTag(
                RestaurantDetailFragment::class.java.name
            )
            if (fragment != null && fragment.isVisible) {
                binding.searchView.clearFocus()
            }
        }
    }

    private fun subscribeToObservers() {
        searchViewModel.currentAddress.observe(viewLifecycleOwner) {
            hanldeCurrentAddress(it)
        }
        searchViewModel.searchHistory.observe(viewLifecycleOwner) {
            handleSearchHistory(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the handling of an older PagingData as soon as the view model
            // emits a new one.
            searchViewModel.searchResult().collectLatest {
                submitSearchResults(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            searchResultAdapter.loadStateFlow.collectLatest {
                // A search with no results ends in an error state (see SearchPagingSource).
                if (it.refresh is LoadState.Error) return@collectLatest handleLoadStates(it)
                // "Not found" shows when loading has finished with zero items and the field is not
                // empty; an empty field shows history instead.
                binding.llNotFound.setVisible(
                    it.refresh is LoadState.NotLoading &&
                            searchResultAdapter.itemCount < 1 &&
                            binding.searchView.query.isNotEmpty()
                )
                // Example: refresh finished with 3 items gives list shown and "not found" hidden;
                // with 0 items and the query "pizza", the list hides and "not found" shows.
                binding.rvSearchResult.setVisible(it.refresh is LoadState.NotLoading && searchResultAdapter.itemCount >= 1)
                binding.shimmerSearch.setVisible(it.refresh is LoadState.Loading && binding.searchView.query.isNotEmpty())
            }
        }
    }

    /**
     * History shows only when it has entries and the field is empty. The list is still submitted,
     * so it is ready once the field is cleared.
     */
    fun handleSearchHistory(list: List<SearchHistory>) {
        binding.llSearchHistory.setVisible(list.isNotEmpty() && binding.searchView.query.isEmpty())
        searchHistoryAdapter.submitList(list)
    }

    /**
     * Launched on the fragment's lifecycleScope, not the view's. Steps before the delay run at
     * once, so stale results vanish while typing. Example: typing "pi" then "piz" within 350 ms
     * cancels the first job during its delay, and only "piz" is sent. An empty query is never
     * sent, so the adapter stays empty and history can show.
     */
    private fun initiateSearch() {
        firstLoad = true
        savedQueryOnScroll = false
        queryTextChangedJob?.cancel()
        queryTextChangedJob = lifecycleScope.launch(Dispatchers.Main) {
            val query = binding.searchView.query.toString()
            handleLoading(query.isNotEmpty())
            binding.llSearchHistory.setVisible(query.isEmpty() && searchHistoryAdapter.currentList.isNotEmpty())
            searchResultAdapter.submitData(PagingData.empty())
            searchResultAdapter.refresh()

            delay(350)
            if (query.isNotEmpty()) searchViewModel.setQuery(query)
            // Posted so the scroll to the top runs after the list has laid out.
            with(binding.rvSearchResult) { post { scrollToPosition(0) } }
        }
    }

    /**
     * The shimmer is toggled only when the requested state differs from its visibility, so
     * repeated keystrokes do not restart it.
     */
    internal fun handleLoading(isLoading: Boolean) {
        with(binding.shimmerSearch) {
            if (isLoading != visible) {
                setVisible(isLoading)
                if (isLoading) showShimmerAdapter() else hideShimmerAdapter()
            }
        }
        when {
            isLoading -> {
                binding.llAddress.setVisible(false)
                binding.rvSearchHistory.setVisible(false)
                binding.llNotFound.setVisible(false)
            }
            else -> {
                // With a non-empty field, "not found" is left untouched here; the load-state
                // collector decides its visibility.
                val query = binding.searchView.query.toString()
                binding.llAddress.setVisible(query.isEmpty())
                binding.rvSearchHistory.setVisible(query.isEmpty())
                if (query.isEmpty()) {
                    binding.llNotFound.setVisible(false)
                }
            }
        }
    }

    /**
     * A null address is ignored. A new address restarts the search and updates the address label.
     */
    internal fun hanldeCurrentAddress(address: AddressItem?) {
        address?.let {
            initiateSearch()
            initializeAddressField(it)
        }
    }

    /**
     * The chooser is shown as a child dialog, and the main screen category is passed as its map
     * open source.
     */
    private fun chooseAddressFromAvailableAddresses() {
        view?.hideKeyboard()
        ChooseAddressFromListFragment().apply {
            arguments = bundleOf(
                "map_open_source" to AnalyticsEventsHelper.ScreenCategories.MAIN.value
            )
        }
            .show(childFragmentManager, ChooseAddressFromListFragment::class.simpleName)
    }

    private fun initializeAddressField(addressItem: AddressItem?) {
        val shortAddressString = addressItem?.getShortAddressString(requireContext())
        binding.tvAddress.apply {
            // The short address wins. Otherwise a partially valid address shows "current
            // location", and a null or invalid one shows "address is not chosen".
            if (!shortAddressString.isNullOrEmpty()) {
                text = shortAddressString
            } else if (addressItem != null && addressItem.isPartiallyValid()) {
                setText(getString(R.string.current_location))
            } else {
                setText(getString(R.string.address_is_not_chosen))
            }
        }
    }

    internal fun handleRestaurantClick(position: Int) {
        binding.root.hideKeyboard()
        // snapshot().getOrNull returns null both for an out-of-range position and for an unloaded
        // placeholder, so such clicks are ignored.
        val item = searchResultAdapter.snapshot().getOrNull(position) ?: return
        // Restaurants without delivery do not react to clicks.
        if (!item.isDeliveryAvailable) return
        AnalyticsEventsHelper.restaurantClick(
            AnalyticsEventsHelper.ScreenRestaurants.SEARCH_RESTAURANT,
            null,
            null,
            item.restaurantId.toString(),
            item.title,
            position,
            "restaurant"
        )
        // The query is saved to history before navigating, so a search that led to a restaurant is
        // kept.
        searchViewModel.insertQuery(binding.searchView.query.toString())
        val args = bundleOf(
            "ID" to item.restaurantId.toString(),
            "is_from_search" to true
        )
        mainActivity.displayFragment(RestaurantDetailFragment().apply {
            arguments = args
        })
    }

    private fun initializeArguments() {
        // Setting the query may already start a search through the text listener. The direct call
        // cancels any such job and starts one more, so only the last search proceeds.
        binding.searchView.setQuery(query, true)
        initiateSearch()
    }

    internal fun handleFoodItemClick(position: Int, foodPosition: Int) {
        binding.root.hideKeyboard()
        val item = searchResultAdapter.snapshot().getOrNull(position) ?: return
        // Stricter than the restaurant click: a dish also requires the restaurant to be ACTIVE.
        if (!item.isDeliveryAvailable || item.restaurantState != RestaurantState.ACTIVE) {
            return
        }
        // A food index outside the restaurant's food list ignores the click.
        val food = item.foods.getOrNull(foodPosition) ?: return
        AnalyticsEventsHelper.restaurantClick(
            AnalyticsEventsHelper.ScreenRestaurants.SEARCH_DISH,
            null,
            null,
            item.restaurantId.toString(),
            item.title,
            position,
            "dish"
        )
        searchViewModel.insertQuery(binding.searchView.query.toString())
        // Same arguments as a restaurant click plus "FOOD", so the detail screen receives the
        // chosen dish's id.
        val args = bundleOf(
            "ID" to item.restaurantId.toString(),
            "FOOD" to food.foodId.toString(),
            "is_from_search" to true
        )
        mainActivity.displayFragment(
            RestaurantDetailFragment().apply {
                arguments = args
            }
        )
    }

    internal fun handleHistoryClick(position: Int) {
        // An out-of-range history position is ignored.
        val item = searchHistoryAdapter.currentList.getOrNull(position) ?: return
        val searchView = binding.searchView
        // Sets the text without submitting; the text listener then runs the debounced search for
        // it.
        searchView.post { searchView.setQuery(item.query, false) }
    }
}
