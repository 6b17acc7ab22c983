/*
 * A paged RecyclerView adapter that shows a mixed feed of CollectionContent items as food cards,
 * restaurant cards or collection banners. getItemViewType maps each item's runtime type to a
 * view-type id, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * item to the type its holder expects. Row clicks re-read the item at the holder's current
 * position and pass it to the constructor callbacks. A partial bind whose first payload is true
 * refreshes only a restaurant's favorite heart instead of rebinding the whole row.
 */
package kz.ixtario.chocofoodapp.presentation.collections.adapter

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import kotlin.math.max
import kotlin.math.min
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.core.extensions.loadWithGif
import kz.ixtario.chocofoodapp.core.extensions.roundTo
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.databinding.ViewholderCollectionBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderCollectionFoodContentBinding
import kz.ixtario.chocofoodapp.databinding.ViewholderRestaurantComplexBinding
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionContent
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

/**
 * The four callbacks are how row events leave the adapter; onRestaurantClick and onLikeClick also
 * receive the row position, so the caller can target one row, for example with a payload update.
 */
class CollectionsAdapter(
    private val onCollectionClick: (collection: Collection) -> Unit,
    private val onFoodClick: (food: CollectionFood) -> Unit,
    private val onRestaurantClick: (restaurant: ComplexRestaurant, pos: Int) -> Unit,
    private val onLikeClick: (
        restaurant: ComplexRestaurant,
        isAdded: Boolean,
        position: Int,
        url: String,
    ) -> Unit,
) : PagingDataAdapter<CollectionContent, RecyclerView.ViewHolder>(
    DiffCallback()
) {
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder;
     * onCreateViewHolder has no branch for DEFAULT.
     */
    companion object : Tagger() {
        private const val FOOD = 1
        private const val RESTAURANT = 2
        private const val COLLECTION = 3
        private const val DEFAULT = 4
    }

    /**
     * Dispatches on the runtime class of the item, so each CollectionContent subtype listed here
     * gets its own layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CollectionFood -> FOOD
        is Collection -> COLLECTION
        is ComplexRestaurant -> RESTAURANT
        // PagingDataAdapter returns null for a position whose page has not loaded yet.
        null -> DEFAULT
        else -> DEFAULT
    }

    /**
     * The casts hold because getItemViewType chose the holder class from this same item's type; a
     * null item leaves the row as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return

        when (holder) {
            is FoodViewHolder -> holder.bind(item as CollectionFood)
            is RestaurantViewHolder -> holder.bind(item as ComplexRestaurant)
            is CollectionViewHolder -> holder.bind(item as Collection)
            else -> throw ClassCastException("Unknown type of holder $holder")
        }
    }

    /**
     * Payload-based partial rebind: when the first payload is true and the row is a restaurant,
     * only the heart's selected state is copied from restaurant.isFavorite, which skips image
     * loads and text setup; any other payload on a restaurant row changes nothing.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // By RecyclerView's contract, the superclass call with no payloads, or for a
        // non-restaurant row, ends in the full two-argument onBindViewHolder.
        if (payloads.isEmpty() || getItem(position) !is ComplexRestaurant) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == true) {
            (getItem(position) as? ComplexRestaurant)?.restaurant?.let {
                (holder as RestaurantViewHolder).bindFavoriteState(it.isFavorite)
            }
        }
    }

    /**
     * Each branch inflates its layout through inflateBinding and wraps it in the matching
     * generated binding; viewType is expected to come from getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        FOOD -> FoodViewHolder(
            ViewholderCollectionFoodContentBinding.bind(
                parent.inflateBinding(
                    R.layout.viewholder_collection_food_content
                )
            )
        )
        RESTAURANT -> RestaurantViewHolder(
            ViewholderRestaurantComplexBinding.bind(
                parent.inflateBinding(
                    R.layout.viewholder_restaurant_complex
                )
            )
        )
        COLLECTION -> CollectionViewHolder(
            ViewholderCollectionBinding.bind(
                parent.inflateBinding(
                    R.layout.viewholder_collection
                )
            )
        )

        else -> throw ClassCastException("Unknown type of view type $viewType")

    }

    /**
     * Identity and content are both judged by hashCode equality. If a field that feeds hashCode
     * changes, areItemsTheSame already returns false, so DiffUtil treats the row as removed and
     * inserted rather than changed, and areContentsTheSame is only reached for items whose hashes
     * already match.
     */
    class DiffCallback : DiffUtil.ItemCallback<CollectionContent>() {
        override fun areItemsTheSame(
            oldItem: CollectionContent,
            newItem: CollectionContent
        ): Boolean = oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(
            oldItem: CollectionContent,
            newItem: CollectionContent
        ): Boolean = oldItem.hashCode() == newItem.hashCode()
    }

    /**
     * Row for one dish, showing its price, an optional crossed-out second price, a description,
     * the restaurant title and the restaurant logo.
     */
    inner class FoodViewHolder(private val binding: ViewholderCollectionFoodContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the row is being removed or before
                // layout; reading the item at click time instead of capturing it in bind keeps
                // recycled holders reporting their current item.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(bindingAdapterPosition) ?: return@setOnClickListener
                onFoodClick(item as CollectionFood)
            }
            // The strike-through flag is set once per holder in init, and bind never clears it.
            binding.tvFoodPriceWithPromotion.paintFlags =
                binding.tvFoodPriceWithPromotion.paintFlags or
                        Paint.STRIKE_THRU_TEXT_FLAG
        }

        fun bind(collectionFood: CollectionFood) {
            // tvFoodPrice gets the lower of the two prices and tvFoodPriceWithPromotion the
            // higher; a missing promotion price becomes Int.MAX_VALUE here and Int.MIN_VALUE
            // below, so it never wins. Example: price 2000 and priceWithPromotion 1500 give 1500
            // plus a struck 2000; a null promotion gives 2000 in both views.
            binding.tvFoodPrice.text = binding.root.context.getString(
                R.string.amount_in_tenge,
                min(collectionFood.price, collectionFood.priceWithPromotion ?: Int.MAX_VALUE)
                    .toString()
            )
            binding.tvFoodPriceWithPromotion.text = binding.root.context.getString(
                R.string.amount_in_tenge,
                max(collectionFood.price, collectionFood.priceWithPromotion ?: Int.MIN_VALUE)
                    .toString()
            )
            // The struck price shows only when a promotion exists and is strictly lower. With
            // price 2000 and promotion 2500 it stays hidden, and tvFoodPrice shows 2000.
            binding.tvFoodPriceWithPromotion.setVisible(
                collectionFood.priceWithPromotion != null
                        && collectionFood.priceWithPromotion < collectionFood.price
            )
            binding.tvFoodTitle.text = collectionFood.title
            // The text is written even when empty, so a recycled row never keeps the previous
            // dish's description; the view is hidden for a null or empty description.
            binding.tvFoodDescription.text = collectionFood.description ?: ""
            binding.tvFoodDescription.setVisible(collectionFood.description.isNullOrEmpty().not())
            binding.tvRestaurantTitle.text = collectionFood.restaurantTitle ?: ""
            // Coil enqueues an asynchronous request into this view: the placeholder shows while
            // loading, error on failure, and fallback when url is null.
            binding.ivFood.run {
                val url = collectionFood.image
                val loader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .target(this)
                    .apply {
                        crossfade(true)
                        placeholder(R.drawable.placeholder_food)
                        error(R.drawable.placeholder_food)
                        fallback(R.drawable.placeholder_food)
                    }
                    .build()
                loader.enqueue(request)
            }
            // Same request shape as the dish image, but circle-cropped and with the generic
            // placeholder.
            binding.ivRestLogo.run {
                val url = collectionFood.restaurantLogo
                val loader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(url).target(this)
                    .apply {
                        crossfade(true)
                        transformations(CircleCropTransformation())
                        placeholder(R.drawable.all_image_placeholder)
                        error(R.drawable.all_image_placeholder)
                        fallback(R.drawable.all_image_placeholder)
                    }
                    .build()
                loader.enqueue(request)
            }
        }
    }

    /**
     * Row for a restaurant, with the logo, title, rating, delivery info, promotions, open state
     * and a favorite toggle.
     */
    inner class RestaurantViewHolder(private val binding: ViewholderRestaurantComplexBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(bindingAdapterPosition) ?: return@setOnClickListener
                onRestaurantClick(item as ComplexRestaurant, bindingAdapterPosition)
            }
        }

        /**
         * Each full bind resets every part of the row from the model and installs a fresh favorite
         * listener that captures this restaurant, replacing the listener left by an earlier bind
         * of a recycled holder.
         */
        fun bind(restaurant: ComplexRestaurant) {
            initializeImage(restaurant)
            initializeDescriptionText(restaurant)
            initializeBackground(restaurant)
            initializeInitialHeartImage(restaurant)
            initializePromo(restaurant)
            binding.frameLayoutFavorite.setOnClickListener {
                // onLikeClick gets the heart's selected state from before the toggle, that is,
                // whether the restaurant was already a favorite, and String.empty() as the url;
                // the heart then flips and pulses at once, without waiting for the caller.
                onLikeClick(
                    restaurant,
                    binding.frameLayoutFavorite.isSelected,
                    this@RestaurantViewHolder.absoluteAdapterPosition,
                    String.empty()
                )
                initializeHeartImage()
                animateHeartOnClick()
            }
        }

        private fun initializePromo(restaurant: ComplexRestaurant) {
            // A null promotions list is passed as an empty list, so the promo view is reset on
            // every bind.
            binding.promo.setData(restaurant.restaurant.promotions ?: emptyList())
        }

        /**
         * Called from the payload path to refresh the heart from the model without a full rebind.
         */
        fun bindFavoriteState(isFavorite: Boolean) {
            binding.frameLayoutFavorite.isSelected = isFavorite
        }

        private fun initializeHeartImage() {
            // Local toggle only; the model's isFavorite is not changed here, so the next full bind
            // or true payload sets the heart from the data again.
            binding.frameLayoutFavorite.isSelected = !binding.frameLayoutFavorite.isSelected
        }

        private fun animateHeartOnClick() {
            // Scales the icon to 1.2x over 120 ms, then back to 1x with the animator's default
            // duration.
            binding.favoriteIcon.animate().scaleX(1.2f).scaleY(1.2f)
                .setDuration(120).withEndAction {
                    binding.favoriteIcon.animate().scaleX(1f).scaleY(1f)
                }
        }

        /**
         * Only state "active" renders the row normally; every other value tints the logo, fades
         * the info block to 30% opacity and shows the state label. Both branches set all three
         * properties, so a recycled row never keeps the previous restaurant's styling.
         */
        private fun initializeBackground(complexRestaurant: ComplexRestaurant) {

            with(binding) {

                if (complexRestaurant.restaurant.state == "active") {
                    imageviewViewholderRestaurantLogo.colorFilter = null

                    linearlayoutViewholderRestaurantInformation.alpha = 1f
                    textviewViewholderRestaurantState.visibility = View.INVISIBLE
                } else {
                    imageviewViewholderRestaurantLogo.setColorFilter(
                        ContextCompat.getColor(
                            root.context,
                            R.color.choco_dark_background,
                        )
                    )

                    linearlayoutViewholderRestaurantInformation.alpha = .3f
                    textviewViewholderRestaurantState.visibility = View.VISIBLE

                    initializeStateText(complexRestaurant)
                }
            }
        }

        /**
         * Maps each known state code to its localized label; a code that is not listed sets no
         * text, so the label keeps the text it already had.
         */
        private fun initializeStateText(complexRestaurant: ComplexRestaurant) {
            with(binding) {
                when (complexRestaurant.restaurant.state) {
                    "not_working_with_us" -> {
                        textviewViewholderRestaurantState.text =
                            root.context.getString(R.string.restaurant_item_not_working_with_us)
                    }
                    "closed_on_schedule" -> {
                        textviewViewholderRestaurantState.text =
                            root.context.getString(R.string.restaurant_item_closed_on_schedule)
                    }
                    "filling_content" -> {
                        textviewViewholderRestaurantState.text =
                            root.context.getString(R.string.restaurant_item_filling_content)
                    }
                    "on_automation" -> {
                        textviewViewholderRestaurantState.text =
                            root.context.getString(R.string.restaurant_item_on_automation)
                    }
                    "does_not_respond" -> {
                        textviewViewholderRestaurantState.text =
                            root.context.getString(R.string.restaurant_item_does_not_respond)
                    }
                    "delivery_does_not_work" -> {
                        textviewViewholderRestaurantState.text =
                            root.context.getString(R.string.restaurant_item_delivery_does_not_work)
                    }
                    "closed_by_themselves" -> {
                        textviewViewholderRestaurantState.text =
                            root.context.getString(R.string.restaurant_item_closed_by_themselves)
                    }
                    "closed_for_price_change" -> {
                        textviewViewholderRestaurantState.text =
                            root.context.getString(R.string.restaurant_item_closed_for_price_change)
                    }
                    "closed_for_repairs" -> {
                        textviewViewholderRestaurantState.text =
                            root.context.getString(R.string.restaurant_item_closed_for_repairs)
                    }
                }
            }
        }

        /**
         * Fills the title, delivery time, rating and delivery-cost line; the compound drawables on
         * those texts depend on the rating and on the delivering type.
         */
        private fun initializeDescriptionText(complexRestaurant: ComplexRestaurant) {
            binding.apply {
                textviewViewholderRestaurantTitle.text =
                    complexRestaurant.restaurant.title
                textviewViewholderRestaurantDeliveryTime.text =
                    complexRestaurant.getDeliveryLimitList()

                // Rating comes on a 0..100 scale and is shown on a 0..5 scale
                val rating: Float = complexRestaurant.restaurant.rating.times(5).div(100f)
                // Example: rating 87 gives 87 * 5 / 100 = 4.35 before roundTo(1) keeps one
                // decimal; rating 0 gives 0, which hides the rating text.
                val roundedRating = rating.roundTo(1)

                textviewViewholderRestaurantRatingAmount.run {
                    text = roundedRating.toString()
                    setVisible(roundedRating != 0f)
                }

                // The divider drawn at the end of the delivery-time text is shown only when the
                // rating text is visible, that is, when the rounded rating is not 0.
                if (roundedRating == 0f) {
                    textviewViewholderRestaurantDeliveryTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null, null
                    )
                } else {
                    textviewViewholderRestaurantDeliveryTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null,
                        AppCompatResources.getDrawable(
                            root.context, R.drawable.ic_vertical_divider
                        )?.also { drawable ->
                            drawable.setBounds(
                                0, 0,
                                drawable.intrinsicWidth, drawable.intrinsicHeight
                            )
                        }, null
                    )
                }

                // A maximum delivery cost of 0 shows the free label; any other value, for example
                // 500, is formatted with amount_in_tenge.
                tvDeliveryCost.text = complexRestaurant.getDeliveryMaxCost().run {
                    if (this == 0)
                        root.context.getString(R.string.free)
                    else root.context.getString(R.string.amount_in_tenge, toString())
                }

                // deliveringType is null if it names no DeliveringType constant.
                val deliveringType = Restaurant.DeliveringType.values()
                    .firstOrNull { it.name == complexRestaurant.restaurant.deliveringType }
                // OD and ODN get the ic_delivery_od icon; every other type gets ic_delivery_vd,
                // and so does a deliveringType string that names no constant.
                val deliveringDrawable = listOf(
                    Restaurant.DeliveringType.OD,
                    Restaurant.DeliveringType.ODN
                ).let { list ->
                    if (list.contains(deliveringType)) {
                        AppCompatResources.getDrawable(root.context, R.drawable.ic_delivery_od)
                    } else {
                        AppCompatResources.getDrawable(root.context, R.drawable.ic_delivery_vd)
                    }
                }?.apply {
                    setBounds(
                        0, 0,
                        intrinsicWidth, intrinsicHeight
                    )
                }

                val dividerDrawable = AppCompatResources.getDrawable(
                    root.context, R.drawable.ic_vertical_divider
                )?.also { drawable ->
                    drawable.setBounds(
                        0, 0,
                        drawable.intrinsicWidth, drawable.intrinsicHeight
                    )
                }

                // Delivering-type icon at the start and divider at the end of the cost text; if
                // either drawable fails to load, getDrawable returns null and that side stays
                // empty.
                tvDeliveryCost.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    deliveringDrawable, null, dividerDrawable, null
                )

            }
        }

        /**
         * Loads into the same logo view that initializeBackground tints for restaurants that are
         * not active.
         */
        private fun initializeImage(complexRestaurant: ComplexRestaurant) {
            binding.imageviewViewholderRestaurantLogo.loadWithGif(
                complexRestaurant.restaurant.image,
                binding.root.context
            ) { }
        }

        /**
         * Sets the heart from the model on each full bind, which overrides any local toggle left
         * by an earlier click.
         */
        private fun initializeInitialHeartImage(restaurant: ComplexRestaurant) {
            binding.frameLayoutFavorite.isSelected = restaurant.restaurant.isFavorite
        }
    }

    /**
     * Banner row for a whole collection, showing its title and cover image.
     */
    inner class CollectionViewHolder(private val binding: ViewholderCollectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Margins are applied once, when the holder is created: 8 dp above and below, 16 dp
            // left and right, each converted to pixels by dpToPx. The cast requires the inflated
            // root to carry MarginLayoutParams, otherwise holder creation throws.
            with(binding.root.layoutParams as ViewGroup.MarginLayoutParams) {
                topMargin = 8.dpToPx
                bottomMargin = 8.dpToPx
                leftMargin = 16.dpToPx
                rightMargin = 16.dpToPx

            }
            // Same click guard as the other holders: stale positions and unloaded items are
            // ignored.
            binding.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(bindingAdapterPosition) ?: return@setOnClickListener
                onCollectionClick(item as Collection)
            }
        }

        fun bind(collection: Collection) {
            binding.tvCollectionTitle.text = collection.title
            // Same Coil request as the food rows, without a crop, using the generic placeholder
            // for loading, error and a null url.
            binding.ivCollection.run {
                val url = collection.image
                val loader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .target(this)
                    .apply {
                        crossfade(true)
                        placeholder(R.drawable.all_image_placeholder)
                        error(R.drawable.all_image_placeholder)
                        fallback(R.drawable.all_image_placeholder)
                    }
                    .build()
                loader.enqueue(request)
            }
        }
    }
}
