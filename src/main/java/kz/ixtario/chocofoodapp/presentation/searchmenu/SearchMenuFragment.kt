/*
 * Loads one restaurant's menu by ID, keeps its active foods in memory and filters them locally as
 * the user types, so searching makes no further requests. onViewCreated asks the view model for
 * the menu; menu events reach handleMenu, which fills allFoodList on success, and the view model's
 * loading LiveData drives the progress bar. Each query change runs initiateSearch over that list
 * and submits the matches to the adapter. Until a menu arrives, the list is empty and every
 * non-empty query shows the not-found text. Tapping a result returns its oid as a fragment result
 * and goes back.
 */
package kz.ixtario.chocofoodapp.presentation.searchmenu

import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.RetryAction
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToMargin
import kz.ixtario.chocofoodapp.core.extensions.delayOnLifecycle
import kz.ixtario.chocofoodapp.core.extensions.hideKeyboard
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showKeyboard
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Loading
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.FragmentSearchMenuBinding
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended
import kz.ixtario.chocofoodapp.domain.models.SearchableFood
import kz.ixtario.chocofoodapp.domain.models.toSearchableFood

@AndroidEntryPoint(BaseFragment::class)
class SearchMenuFragment : Hilt_SearchMenuFragment(R.layout.fragment_search_menu) {
    /**
     * Adapter clicks are routed to handleClick.
     */
    private val searchMenuAdapter by lazy { SearchMenuAdapter(::handleClick) }

    /**
     * Holds only ACTIVE foods from the latest successful menu result.
     */
    private val allFoodList by lazy { arrayListOf<Food>() }

    private val binding: FragmentSearchMenuBinding by viewBindingWithBinder(
        FragmentSearchMenuBinding::bind
    )

    private val viewModel by viewModels<SearchMenuViewModel>()

    /**
     * Requires the "ID" String argument that newInstance sets; arguments!! throws if the fragment
     * was created without arguments.
     */
    private val restID by lazy { arguments!!.get("ID") as String }

    override fun initializeFragmentTag() = SearchMenuFragment::class.java.name
    /**
     * The activity's centered toolbar is hidden because this screen shows its own toolbar.
     */
    override fun initializeExperimentToolbar(title: String) {
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    private val searchQueryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            view?.hideKeyboard()
            return true
        }

        // Runs on every edit, including clearing the text, so results track each keystroke; a null
        // query is ignored.
        override fun onQueryTextChange(query: String?): Boolean {
            query?.let { initiateSearch(it) }
            return true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.addSystemWindowInsetToMargin(top = true)

        getMenu()
        subscribeToObservers()
        setupViews()
        setupAdapter()
    }

    private fun getMenu() {
        viewModel.getMenu(restID)
    }

    private fun subscribeToObservers() {
        viewModel.menuEvent.observeEvent(
            viewLifecycleOwner,
            ::handleMenu
        )
        viewModel.loading.observe(viewLifecycleOwner, this::handleLoading)
    }

    internal fun handleLoading(loading: Boolean) {
        binding.progressBar.setVisible(loading)
    }

    /**
     * Both Success and Failed clear loading; Failed keeps an indefinite snackbar whose retry
     * requests the same restID again.
     */
    internal fun handleMenu(result: Result<RestaurantExtended>) {
        when (result) {
            is Success -> {
                setLoading(false)
                setMenuFoods(result.data)
            }
            is Failed -> {
                setLoading(false)
                showSnackbar(
                    result.exception.message ?: getString(R.string.something_went_wrong_error),
                    Snackbar.LENGTH_INDEFINITE,
                    RetryAction { viewModel.getMenu(restID) },
                )
            }
            is Loading -> {
                setLoading(true)
            }
        }
    }

    private fun setMenuFoods(data: RestaurantExtended) {
        // The index is the food type's position in foodTypes, so foods in the third type get
        // parentIndex 2. apply changes the Food objects themselves rather than copies.
        val allFoods = data.foodTypes.flatMapIndexed { index, orderType ->
            orderType.foods.filter { it.state == Food.State.ACTIVE.value }.map { food ->
                food.apply {
                    parentIndex = index
                    parentOid = orderType.oid
                    parentTitle = orderType.title
                }
            }
        }
        // Clearing first means a retried or repeated success replaces the list instead of
        // duplicating foods.
        allFoodList.clear()
        allFoodList.addAll(allFoods)
    }

    /**
     * Loading goes through the view model, so the progress bar changes only through the loading
     * observer.
     */
    private fun setLoading(isLoading: Boolean) = viewModel.setLoading(isLoading)

    private fun setupViews() {
        binding.run {
            searchView.setOnQueryTextListener(searchQueryListener)

            // Defers showing the keyboard by 300 ms.
            searchView.delayOnLifecycle(300L) { searchView.showKeyboard() }

            toolbar.apply {
                setNavigationIcon(R.drawable.ic_back)
                setNavigationOnClickListener {
                    mainActivity.onBackPressed()
                }
                title = getString(R.string.fragment_search_menu_title)
            }
        }
    }

    private fun setupAdapter() {
        binding.foodRv.adapter = searchMenuAdapter
    }

    internal fun handleClick(food: SearchableFood) {
        view?.hideKeyboard()
        // Listeners must use CHOOSED_FOOD_EVENT as the request key and read the oid under
        // CHOOSED_FOOD_OID.
        setFragmentResult(CHOOSED_FOOD_EVENT, bundleOf(CHOOSED_FOOD_OID to food.oid))
        mainActivity.onBackPressed()
    }

    /**
     * Matching is a case-insensitive substring test on the title, so "sou" matches "Chicken Soup".
     * An empty query matches every food: the adapter still receives the full list, but the
     * RecyclerView and result text are hidden.
     */
    private fun initiateSearch(curQuery: String) {
        val list = allFoodList
            .filter { it.title.lowercase().contains(curQuery.lowercase()) }
            .map { it.toSearchableFood(curQuery) }
        binding.resultText.setVisible(curQuery.isNotEmpty())
        when {
            curQuery.isEmpty() -> {
                binding.foodRv.setVisible(false)
            }
            list.isEmpty() -> {
                binding.resultText.text = getString(R.string.fragment_search_not_found)
                binding.foodRv.setVisible(false)
            }
            else -> {
                binding.resultText.text = getString(R.string.fragment_search_found)
                binding.foodRv.setVisible(true)
            }
        }
        searchMenuAdapter.submitList(list)
    }

    /**
     * These keys are shared with whichever screen listens for the chosen food.
     */
    companion object : Tagger() {
        const val CHOOSED_FOOD_EVENT = "CHOOSED_FOOD_EVENT"
        const val CHOOSED_FOOD_OID = "CHOOSED_FOOD_OID"

        /**
         * Stores restID under "ID", the key restID reads back.
         */
        fun newInstance(restID: String) =
            SearchMenuFragment().apply {
                arguments = bundleOf(
                    "ID" to restID
                )
            }
    }
}
