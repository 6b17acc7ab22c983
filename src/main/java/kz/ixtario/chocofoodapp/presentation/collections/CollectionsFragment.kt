/*
 * The header comes from a Collection taken from the arguments, or from one fetched by id through
 * collectionEvent. Either way, showCollection fills the header and starts one paging stream into
 * the adapter. Load states drive the progress and empty views. Favorite changes arrive from
 * FavoritesManager under this fragment's tag and update loaded restaurant rows in place. Errors
 * from either source are shown as a snackbar.
 */
package kz.ixtario.chocofoodapp.presentation.collections

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentCollectionsBinding
import kz.ixtario.chocofoodapp.domain.models.ExceptionMessage
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.collections.adapter.CollectionsAdapter
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager
import kz.ixtario.chocofoodapp.presentation.favorites.helpers.FavoriteAction
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment

/**
 * One collection's page: its title, picture and description over its content (restaurants,
 * dishes or other collections), loaded page by page. Opened with the collection itself, with a
 * restaurant to narrow it to, or with only its id (deep links).
 */
@AndroidEntryPoint(BaseFragment::class)
class CollectionsFragment : Hilt_CollectionsFragment(R.layout.fragment_collections) {

    @Inject
    lateinit var favoritesManager: FavoritesManager

    @Inject
    lateinit var gson: Gson

    private val viewModel: CollectionsViewModel by viewModels()
    private val binding by viewBindingWithBinder(FragmentCollectionsBinding::bind)
    /**
     * The coroutine feeding paging data into the adapter; only one may run at a time.
     */
    private var contentJob: Job? = null

    /**
     * Created on first use in onViewCreated and kept for the fragment's life.
     */
    private val contentAdapter: CollectionsAdapter by lazy {
        CollectionsAdapter(
            onCollectionClick = ::handleCollectionClick,
            onFoodClick = ::handleFoodClick,
            onRestaurantClick = ::handleRestaurantClick,
            onLikeClick = ::handleLikeClick,
        )
    }

    /**
     * Read from the arguments on each access. A missing key or NO_ID (-1) gives null, and null
     * means the content is not narrowed to a restaurant. For example, newInstance(collection) sets
     * no REST_ID, so getInt returns -1 and this is null.
     */
    private val restID: Int?
        get() = arguments?.getInt(REST_ID_KEY, NO_ID)?.takeIf { it != NO_ID }

    override fun initializeFragmentTag(): String = CollectionsFragment::class.java.name

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = contentAdapter
        binding.toolbar.setNavigationOnClickListener { mainActivity.onBackPressed() }
        // Pull-to-refresh reloads the paging source from the start.
        binding.srlCollections.setOnRefreshListener { contentAdapter.refresh() }
        viewLifecycleOwner.lifecycleScope.launch {
            contentAdapter.loadStateFlow.collectLatest { states ->
                val loading = states.refresh is LoadState.Loading
                // The swipe spinner is turned off on every load state, so while loading, progress
                // is shown by the separate progress view only.
                binding.srlCollections.isRefreshing = false
                binding.progress.setVisible(loading)
                // The empty view appears only after a refresh has finished and loaded no items.
                binding.emptyView.setVisible(!loading && contentAdapter.itemCount == 0)
            }
        }
        subscribeToFavoriteUpdates()
        // Registered before getCollection is called below, so the fetched result has an observer
        // when it arrives.
        viewModel.collectionEvent.observeEvent(viewLifecycleOwner, ::handleCollection)

        // A passed Collection takes priority; the id is used only when none was passed. If neither
        // key is present, nothing loads.
        val collection = arguments?.getParcelable<Collection>(COLLECTION_KEY)
        if (collection != null) {
            showCollection(collection)
        } else {
            arguments?.getInt(COLLECTION_ID_KEY, NO_ID)?.takeIf { it != NO_ID }?.let {
                // The numeric id is sent as the slug string, for example 15 becomes "15".
                viewModel.getCollection(it.toString())
            }
        }
    }

    override fun onDestroyView() {
        // Unregisters under the same tag used in subscribeToFavoriteUpdates.
        favoritesManager.unregisterListener(initializeFragmentTag())
        super.onDestroyView()
    }

    internal fun handleCollection(result: Result<Collection>) {
        when (result) {
            is Success -> showCollection(result.data)
            is Failed -> displayErrorMessage(result.exception.message ?: getString(R.string.something_went_wrong_error))
            else -> {}
        }
    }

    private fun showCollection(collection: Collection) {
        binding.tvCollectionTitle.text = collection.title
        binding.tvCollectionDescription.text = collection.seoDescription.orEmpty()
        binding.tvCollectionDescription.setVisible(!collection.seoDescription.isNullOrEmpty())
        binding.ivCollection.load(collection.image)
        // Stops the previous stream so two PagingData flows never feed the same adapter.
        contentJob?.cancel()
        contentJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when a newer PagingData arrives.
            viewModel.getContent(collection, restID).collectLatest { contentAdapter.submitData(it) }
        }
    }

    internal fun handleCollectionClick(collection: Collection) {
        val id = restID
        // A nested collection keeps the current restaurant filter when there is one.
        mainActivity.displayFragment(if (id != null) newInstanceFromRestID(collection, id) else newInstance(collection))
    }

    internal fun handleFoodClick(food: CollectionFood) {
        mainActivity.displayFragment(
            RestaurantDetailFragment().apply {
                // The restaurant id and dish id are both passed as strings, with is_from_search
                // set to false.
                arguments = bundleOf(
                    "ID" to food.restaurantID.toString(),
                    "FOOD" to food.id.toString(),
                    "is_from_search" to false
                )
            }
        )
    }

    internal fun handleRestaurantClick(restaurant: ComplexRestaurant, position: Int) {
        mainActivity.displayFragment(
            RestaurantDetailFragment().apply {
                arguments = bundleOf("ID" to restaurant.restaurant.pk)
            }
        )
    }

    internal fun handleLikeClick(restaurant: ComplexRestaurant, isAdded: Boolean, position: Int, url: String) {
        // A pk that is not a number is sent as id 0.
        favoritesManager.toggle(restaurant.restaurant.pk.toIntOrNull() ?: 0, url, isAdded)
    }

    private fun subscribeToFavoriteUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // If registerListener returns null, nothing is collected and no updates arrive.
            favoritesManager.registerListener(initializeFragmentTag())?.collectLatest { onFavoriteActionReceived(it) }
        }
    }

    internal fun onFavoriteActionReceived(action: FavoriteAction) {
        val isFavorite = when (action) {
            is FavoriteAction.OnFavoriteAdded -> true
            is FavoriteAction.OnFavoriteRemoved -> false
            is FavoriteAction.OnExceptionHandle -> {
                displayErrorMessage(action.exception?.message ?: getString(R.string.something_went_wrong_error))
                false
            }
            else -> return
        }
        // Only loaded items are scanned. The id is compared as a string, so favoriteId 42 matches
        // pk "42". The item is changed in place and rebound with a payload, so the row updates
        // without being replaced.
        contentAdapter.snapshot().items.forEachIndexed { index, item ->
            if (item is ComplexRestaurant && item.restaurant.pk == action.favoriteId.toString()) {
                item.restaurant.isFavorite = isFavorite
                contentAdapter.notifyItemChanged(index, true)
            }
        }
    }

    private fun displayErrorMessage(message: String) {
        // Server errors may come as a JSON body with a message field.
        val text = try {
            // If parsing fails or gives no message field, the raw message is shown.
            gson.fromJson(message, ExceptionMessage::class.java)?.message ?: message
        } catch (e: Exception) {
            message
        }
        showSnackbar(text)
    }

    companion object {
        private const val COLLECTION_KEY = "COLLECTION"
        private const val COLLECTION_ID_KEY = "COLLECTION_ID"
        private const val REST_ID_KEY = "REST_ID"
        /**
         * Marks an absent id, because getInt needs a non-null default.
         */
        private const val NO_ID = -1

        fun newInstance(collection: Collection) = CollectionsFragment().apply {
            arguments = bundleOf(COLLECTION_KEY to collection)
        }

        /**
         * Used when only the id is known; onViewCreated then fetches the collection.
         */
        fun newInstanceFromId(id: Int) = CollectionsFragment().apply {
            arguments = bundleOf(COLLECTION_ID_KEY to id)
        }

        fun newInstanceFromRestID(collection: Collection, restID: Int) = CollectionsFragment().apply {
            arguments = bundleOf(COLLECTION_KEY to collection, REST_ID_KEY to restID)
        }
    }
}
