/*
 * Shows the signed-in user's favorite restaurants in a list, or a prompt to sign in or to browse
 * restaurants when there is nothing to show. On every resume it checks authorization and, if the
 * user is signed in, asks FavoritesViewModel to reload favorites. The view model's LiveData and
 * flows then drive the list, the progress bar, snackbars and the opening of detail screens. Heart
 * taps remove an item locally and report it to FavoritesManager tagged "favorites_source", while
 * manager actions from any other source add or remove items here. The manager listener is
 * registered under the fragment tag in onViewCreated and unregistered in onDestroyView.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToPadding
import kz.ixtario.chocofoodapp.core.extensions.hide
import kz.ixtario.chocofoodapp.core.extensions.hideKeyboard
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.show
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentFavoritesBinding
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.AuthorizationListener
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.AuthorizationManager
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment

@AndroidEntryPoint(BaseFragment::class)
class FavoritesFragment : Hilt_FavoritesFragment(R.layout.fragment_favorites),
    AuthorizationListener {

    private val viewModel: FavoritesViewModel by viewModels()
    private val binding by viewBindingWithBinder(FragmentFavoritesBinding::bind)

    @Inject
    lateinit var authorizationManager : AuthorizationManager

    @Inject
    lateinit var favoritesManager: FavoritesManager

    //adapter
    private val restAdapter: FavoritesAdapter by lazy {
        FavoritesAdapter(
            rootClickListener = ::onFavoriteRestaurantClicked,
            heartClickListener = ::onFavoriteHeartClicked,
        )
    }

    /**
     * This string is the key for favoritesManager registration, so register and unregister must
     * use the same value.
     */
    override fun initializeFragmentTag(): String {
        return FavoritesFragment::class.java.name
    }

    /**
     * The title is ignored; this screen only hides the shared centered toolbar.
     */
    override fun initializeExperimentToolbar(title: String) {
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //init adapter
        initializeAdapter()
        //subscribe to viewModel's liveData
        subscribeForObservers()
        subscribeToFavoriteUpdates()

        //go to restaurants btn click
        goToRestaurants()

        binding.root.addSystemWindowInsetToPadding(
            top = true
        )
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume rather than once, so returning after signing in elsewhere
        // switches from the prompt to the list and reloads it.
        checkAuthorizationState()
    }

    private fun checkAuthorizationState() {
        if (viewModel.isUserAuthorized()) {
            viewModel.getAllFavoriteRestaurants()
            showFavouriteRestaurants()
        } else {
            showAuthorizationRequest()
        }
    }

    override fun onDestroyView() {
        favoritesManager.unregisterListener(initializeFragmentTag())
        super.onDestroyView()
    }


    private fun initializeAdapter() = with(binding) {
        favoritesRecyclerview.adapter = restAdapter
    }

    /**
     * One button with two roles: it opens FoodActivity when the user is signed in, otherwise the
     * authorization UI, with this fragment as listener so a successful sign-in calls
     * authorizationCompleted.
     */
    private fun goToRestaurants() = with(binding) {
        goToRestaurantsTextView.setOnClickListener {
            if (viewModel.isUserAuthorized()) {
                mainActivity.initiateActivityTransition(FoodActivity::class.java)
            } else {
                authorizationManager.presentAuthorization(
                    childFragmentManager,
                    viewLifecycleOwner,
                    this@FavoritesFragment
                )
            }
        }
    }

    override fun authorizationCompleted() {
        checkAuthorizationState()
    }

    /**
     * Closing without signing in keeps the authorization prompt as it is.
     */
    override fun authorizationClosed() {

    }

    private fun showAuthorizationRequest() = with(binding) {
        clEmptyFavorites.show()
        textFavoritesHelper.text = getString(R.string.fragment_favorites_authorization_hint_message)
        goToRestaurantsTextView.text =
            getString(R.string.fragment_favorites_go_to_authorization)
        clFavorites.hide(gone = true)
    }

    private fun showFavouriteRestaurants() = with(binding){
        clEmptyFavorites.hide(gone = true)
        clFavorites.show()
    }

    private fun subscribeForObservers() = with(viewModel){
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops a pending emission when a newer loading state arrives, so the
            // progress bar shows the latest value.
            isLoading().collectLatest {
                setProgressBar(it)
            }
        }
        favoriteRestaurantInfo.observe(viewLifecycleOwner) {
            // A null value or result is ignored, and an empty list only swaps in the empty state
            // without being submitted, so the adapter keeps its previous items.
            it?.result?.let { results ->
                if (!checkFavoritesForEmptiness(results)){
                    restAdapter.submitList(results)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            inactiveRestaurants.collect {
                handleGetInactiveRest(it)
            }
        }
        alertHandler.observe(viewLifecycleOwner) {
            handleException(it)
        }
    }

    internal fun handleException(it: Throwable) {
        // Falls back to a generic message when the throwable has no message.
        showSnackbar(it.message ?: getString(R.string.something_went_wrong_error))
    }

    /**
     * Returns true when the list is empty; both branches set the visibility of both containers, so
     * the result never leaves both shown.
     */
    private fun checkFavoritesForEmptiness(
        results: List<ListOfRestaurants.RestaurantResult>
    ): Boolean =
        if (results.isEmpty()) {
            binding.clFavorites.hide(gone = true)
            binding.clEmptyFavorites.show()
            binding.textFavoritesHelper.text =
                getString(R.string.fragment_favorites_hint_message)
            binding.goToRestaurantsTextView.text =
                getString(R.string.fragment_favorites_go_to_restaurants)
            true
        } else {
            binding.clFavorites.show()
            binding.clEmptyFavorites.hide(gone = true)
            false
        }

    internal fun setProgressBar(isVisible: Boolean) = with(binding) {
        when {
            isVisible -> progressBar.setVisible(true)
            else -> progressBar.hide(gone = true)
        }
    }


    /**
     * Receives the inactive restaurant fetched by the view model and opens its detail with the
     * inactive flag set.
     */
    internal fun handleGetInactiveRest(it: ComplexRestaurant) {
        displayRestDetail(it.restaurant.pk, isFromInactive = true)
    }

    internal fun onFavoriteRestaurantClicked(position: Int) {
        // Returns silently when the position is out of range, for example if the list changed
        // after the tap.
        val restaurant = restAdapter.currentList.getOrNull(position)?.restaurant ?: return
        // Only the exact state "active" opens the detail directly; any other state first loads the
        // restaurant through the view model, which emits on inactiveRestaurants.
        if (restaurant.state == "active") {
            displayRestDetail(restaurantId = restaurant.id.toString())
        } else {
            viewModel.getSingleInactiveRestaurant(restaurant.id)
        }
    }

    internal fun onFavoriteHeartClicked(position: Int) {
        // Runs in the fragment's lifecycleScope, not the view's, so it can outlive the view that
        // the binding refers to.
        lifecycleScope.launch {
            val restaurant = restAdapter.currentList.getOrNull(position) ?: return@launch
            AnalyticsEventsHelper.handleRemoveFavorite(restaurant.restaurant.id.toString(), restaurant.restaurant.title)
            // A fresh list is submitted because ListAdapter ignores a submit of the same list
            // instance.
            val newList: ArrayList<ListOfRestaurants.RestaurantResult> = arrayListOf()
            newList.addAll(restAdapter.currentList)
            newList.remove(restaurant)
            restAdapter.submitList(newList)
            checkFavoritesForEmptiness(newList)
            // Tagged with "favorites_source" so this fragment skips its own action when the
            // manager broadcasts it back; false marks the restaurant as no longer selected.
            favoritesManager.onFavoriteRemoved(restaurant.restaurant.id, "favorites_source", false)
        }
    }


    private fun displayRestDetail(
        restaurantId: String,
        isFromInactive: Boolean = false
    ) {
        val fragment = RestaurantDetailFragment()

        // RestaurantDetailFragment reads these two argument keys.
        val bundle = bundleOf(
            "ID" to restaurantId,
            "COMPLEX_REST_IS_INACTIVE" to isFromInactive
        )

        fragment.arguments = bundle

        mainActivity.displayFragment(fragment)
        view?.hideKeyboard()
    }

    private fun subscribeToFavoriteUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // If registerListener returns null, nothing is collected and this fragment gets no
            // outside favorite updates.
            favoritesManager.registerListener(initializeFragmentTag())?.collectLatest {
                onFavoriteActionReceived(it)
            }
        }
    }

    private fun removeFavorite(favoriteId: Int) {
        val newList: ArrayList<ListOfRestaurants.RestaurantResult> = arrayListOf()
        newList.addAll(restAdapter.currentList)
        // Removes every entry with the matching id; if none match, the same items are resubmitted.
        newList.removeIf { it.restaurant.id == favoriteId }
        restAdapter.submitList(newList)
        checkFavoritesForEmptiness(newList)
    }

    private fun addFavorite() {
        // The action carries only an id, so an addition reloads the whole list from the view
        // model.
        viewModel.getAllFavoriteRestaurants()
    }

    internal fun onFavoriteActionReceived(action: FavoriteAction) {
        // Skips actions that this screen sent itself, which are already applied to the adapter.
        if (action.source == "favorites_source") return
        if (action.isSelected) {
            addFavorite()
        } else {
            removeFavorite(action.favoriteId)
        }
    }
}
