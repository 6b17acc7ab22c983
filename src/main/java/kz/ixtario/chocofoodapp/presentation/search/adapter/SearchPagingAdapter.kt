/*
 * Renders paged restaurant search results as rows, each with a title, a logo or initials, delivery
 * cost and time, a rating, an availability notice and a nested horizontal list of dishes. Paging
 * supplies SearchResult items, and DiffCallback matches them by restaurant id. onCreateViewHolder
 * inflates a row, and onBindViewHolder passes the item to ViewHolder.bind, which runs a fixed
 * series of setters over the same binding. A row click reports the adapter position through
 * restaurantClick, and the nested food adapter receives foodClick together with the row position.
 * Holders are recycled, so each setter sets visibility both ways instead of only showing views.
 */
package kz.ixtario.chocofoodapp.presentation.search.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.setLetterSpacingPx
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderSearchResultBinding
import kz.ixtario.chocofoodapp.domain.models.search.DeliveringType
import kz.ixtario.chocofoodapp.domain.models.search.RestaurantState
import kz.ixtario.chocofoodapp.domain.models.search.SearchResult
import kz.ixtario.chocofoodapp.presentation.views.LinearLayoutPagerManager

/**
 * restaurantClick receives the row's absolute adapter position, not a restaurant id, so the caller
 * has to look the item up itself. foodClick is handed unchanged to every row's food adapter.
 */
class SearchPagingAdapter(
    private val restaurantClick: (Int) -> Unit,
    private val foodClick: (Int, Int) -> Unit
) : PagingDataAdapter<SearchResult, SearchPagingAdapter.ViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a not-yet-loaded placeholder; such a holder is left showing
        // whatever it was last bound to.
        getItem(position)?.let { holder.bind(it) }
    }

    class DiffCallback : DiffUtil.ItemCallback<SearchResult>() {
        override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
            // Identity is the restaurant id alone, so two results with the same id are treated as
            // one item that moved or changed.
            return oldItem.restaurantId == newItem.restaurantId
        }

        override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
            // Contents are compared only by hashCode, so a row is rebound only when the two items'
            // hash codes differ.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewholderSearchResultBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ViewholderSearchResultBinding)
            : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is NO_POSITION while the holder is being removed or before pending
                // updates are laid out, and the click is then dropped.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    restaurantClick.invoke(absoluteAdapterPosition)
                }
            }
            // Letter spacing does not depend on the item, so it is set once per holder rather than
            // on every bind.
            binding.tvRestaurantTitle.setLetterSpacingPx(0.15f)
            binding.tvDeliveryTime.setLetterSpacingPx(0.1f)
            binding.tvDeliveryMaxCost.setLetterSpacingPx(0.1f)
            binding.tvRating.setLetterSpacingPx(0.1f)
        }

        /**
         * Each setter writes its views from this item alone, which fully resets a recycled row.
         * Several setters share the test "delivery available and state ACTIVE", and only that test
         * leaves the row enabled, opaque and with its brief info visible.
         */
        fun bind(result: SearchResult) {
            setRestaurantTitle(result)
            setRestaurantLogo(result)
            setDeliveryPriceInfo(result)
            setDeliveryInfo(result)
            setFoodRecyclerView(result)
            setDeliveryAvailability(result)
            setBackgroundAlphaWhenDisabled(result)
            setRating(result)
            handleVisibilityBriefInfo(result)
        }

        private fun handleVisibilityBriefInfo(result: SearchResult) {
            binding.llRestBriefInfo.setVisible(
                result.isDeliveryAvailable && result.restaurantState == RestaurantState.ACTIVE
            )
        }

        private fun setDeliveryAvailability(result: SearchResult) {
            with(binding) {
                val context = root.context
                // ACTIVE maps to an empty string. So ACTIVE with no delivery gets the generic
                // address message, any other state shows its own reason whatever the delivery
                // flag, and ACTIVE with delivery hides the notice.
                var reasonText = result.mapStatusToText(context)
                if (result.isDeliveryAvailable.not() && reasonText.isEmpty()) {
                    reasonText = context
                        .getString(R.string.restaurant_not_delivering_on_address)
                }
                tvDeliveryUnavailable.text = reasonText
                tvDeliveryUnavailable.setVisible(reasonText.isNotEmpty())
            }
        }

        /**
         * The when has no else branch, so a new RestaurantState constant stops compilation until
         * it is given a text here.
         */
        private fun SearchResult.mapStatusToText(context: Context): CharSequence {
            return when (restaurantState) {
                RestaurantState.CLOSED_ON_SCHEDULE ->
                    context.getString(R.string.restaurant_item_closed_on_schedule)
                RestaurantState.DELIVERY_DOES_NOT_WORK ->
                    context.getString(R.string.restaurant_item_delivery_does_not_work)
                RestaurantState.CLOSED_BY_THEMSELVES ->
                    context.getString(R.string.restaurant_item_closed_by_themselves)
                RestaurantState.ACTIVE -> ""
                RestaurantState.FILLING_CONTENT ->
                    context.getString(R.string.restaurant_item_filling_content)
                RestaurantState.ON_AUTOMATION ->
                    context.getString(R.string.restaurant_item_on_automation)
                RestaurantState.CLOSED_FOR_PRICE_CHANGE ->
                    context.getString(R.string.restaurant_item_closed_for_price_change)
                RestaurantState.CLOSED_FOR_REPAIRS ->
                    context.getString(R.string.restaurant_item_closed_for_repairs)
                RestaurantState.DOES_NOT_RESPOND ->
                    context.getString(R.string.restaurant_item_does_not_respond)
                RestaurantState.NOT_WORKING_WITH_US ->
                    context.getString(R.string.restaurant_item_not_working_with_us)
                RestaurantState.DELIVERY_IS_NOT_AVAILABLE ->
                    context.getString(R.string.restaurant_item_delivery_is_not_available)
            }
        }

        private fun setRestaurantTitle(result: SearchResult) {
            val restaurantTitle = result.title
            binding.tvRestaurantTitle.text = restaurantTitle
        }

        private fun setRating(result: SearchResult) {
            // The rating is hidden when it is null or exactly 0.0, or when reviewCount is null;
            // reviewCount is otherwise unused. Example: a rating of 4.7 with 12 reviews shows
            // "4.7".
            if (result.rating == null ||
                result.rating == 0.0 ||
                result.reviewCount == null) {
                binding.tvRating.setVisible(false)
                return
            }
            // Double.toString keeps one decimal for whole values, so a rating of 4.0 shows as
            // "4.0", not "4".
            val textString = result.rating.toString()
            val ratingText = SpannableStringBuilder(textString)
            ratingText.setSpan(
                ForegroundColorSpan(
                    binding.root.context.getColor(R.color.text_color_pale_blue)
                ),
                textString.length,
                textString.length,
                0
            )
            val star = binding.root.context.getDrawable(R.drawable.ic_star_gray)
            star?.setBounds(
                2,
                0,
                star.intrinsicWidth,
                star.intrinsicHeight
            )
            binding.tvRating.setVisible(true)
            binding.tvRating.text = ratingText
            // The star goes at the start side, left in left-to-right layouts and right in
            // right-to-left ones, sized to its intrinsic bounds.
            binding.tvRating.setCompoundDrawablesRelativeWithIntrinsicBounds(
                star, null, null, null)
        }

        private fun setDeliveryInfo(result: SearchResult) {
            // Visibility is set before the early return, so a recycled row loses the time line
            // whenever delivery is null or unavailable. The return inside let then skips only the
            // text and icon.
            binding.tvDeliveryTime.setVisible(
                result.delivery != null &&
                        result.isDeliveryAvailable
            )
            result.delivery?.let {
                if (result.isDeliveryAvailable.not()) return
                binding.tvDeliveryTime.setVisible(true)
                with(binding) {
                    tvDeliveryTime.text = it.getDeliveryLimit()
                    val clock = root.context.getDrawable(R.drawable.ic_time)
                    clock?.setBounds(
                        0,
                        0,
                        clock.intrinsicWidth,
                        clock.intrinsicHeight
                    )
                    val spacedSeparator = root.context.getDrawable(R.drawable.ic_vertical_divider)
                    spacedSeparator?.setBounds(
                        0,
                        0,
                        spacedSeparator.intrinsicWidth,
                        spacedSeparator.intrinsicHeight
                    )
                    tvDeliveryTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        clock, null, null, null
                    )
                }
            }
        }

        private fun setFoodRecyclerView(result: SearchResult) {
            // A fresh layout manager and adapter are built on every bind, so the nested list never
            // carries scroll or data from the item previously shown in this holder.
            val lm = LinearLayoutPagerManager(
                binding.root.context,
                RecyclerView.HORIZONTAL,
                false,
                itemsPerPage = 3,
                margin = 8.dpToPx
            )
            with(binding) {
                val dataSet = result.foods
                rvFoods.setVisible(dataSet.isNotEmpty())
                rvFoods.layoutManager = lm
                // bindingAdapterPosition is read at bind time and given to the food adapter, so
                // food clicks can be tied back to this row.
                rvFoods.adapter = SearchResultFoodAdapter(
                    dataSet, bindingAdapterPosition, foodClick
                )
            }
        }

        /**
         * Only a supplementary code point at the start of the word is detected, which covers most
         * emoji but also other characters outside the Basic Multilingual Plane.
         */
        fun isEmoji(word: String): Boolean =
            word.length > 1 && Character.isSurrogatePair(word[0], word[1])

        private fun setRestaurantLogo(result: SearchResult) {
            with(binding) {
                // Initials of the first two words, emoji kept whole
                tvShortRestName.text = result.title.split(" ")
                    .take(2)
                    .map {
                        // Example: "Burger King" becomes "B" and "K", giving "BK". In "a la
                        // carte", the word "a" has length 1 and is kept as is and "la" gives "l",
                        // so the result is "AL". Taking the first char of an emoji word would
                        // split its surrogate pair.
                        if (it.length > 1 && !isEmoji(it)) it.first().toString()
                        else it
                    }
                    .joinToString("")
                    .uppercase()
                val logoUrl = result.logo
                // A URL that is null, empty or contains "dummy" counts as no logo. Loading null
                // makes Coil fail the request, so onError then shows the initials.
                val restProperLogo: String? =
                    if (logoUrl == null || logoUrl.contains("dummy") || logoUrl.isEmpty()) null
                    else logoUrl

                ivRestaurantLogo.load(restProperLogo) {
                    allowHardware(false)
                    scale(Scale.FILL)
                    crossfade(true)
                    listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {
                            // The image view is shown as soon as loading starts. The initials stay
                            // visible until success hides them, and error or cancel show them
                            // again.
                            ivRestaurantLogo.setVisible(true)
                        }

                        override fun onCancel(request: ImageRequest) {
                            tvShortRestName.setVisible(true)
                        }

                        override fun onError(
                            request: ImageRequest,
                            result: ErrorResult
                        ) {
                            tvShortRestName.setVisible(true)
                        }

                        override fun onSuccess(
                            request: ImageRequest,
                            result: SuccessResult
                        ) {
                            tvShortRestName.setVisible(false)
                        }
                    })
                }
            }
        }

        private fun setDeliveryPriceInfo(result: SearchResult) {
            // This follows the same pattern as setDeliveryInfo: visibility first, then an early
            // return that skips only the icon and text when delivery is unavailable.
            binding.tvDeliveryMaxCost.setVisible(
                result.delivery != null &&
                        result.isDeliveryAvailable
            )
            result.delivery?.let {
                if (result.isDeliveryAvailable.not()) return
                with(binding) {
                    val delivery = if (result.deliveryBy == DeliveringType.OD) {
                        root.context.getDrawable(R.drawable.ic_delivery_bicycle)
                    } else {
                        root.context.getDrawable(R.drawable.ic_delivery_bicycle)
                    }
                    delivery?.setBounds(
                        0,
                        0,
                        delivery.intrinsicWidth,
                        delivery.intrinsicHeight
                    )
                    val spacedSeparator = root.context.getDrawable(R.drawable.ic_vertical_divider)
                    spacedSeparator?.setBounds(
                        0,
                        0,
                        spacedSeparator.intrinsicWidth,
                        spacedSeparator.intrinsicHeight
                    )
                    tvDeliveryMaxCost.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        delivery, null, null, null
                    )
                    // The amount_in_tenge format string receives deliveryMaxCost as its only
                    // argument.
                    tvDeliveryMaxCost.text = root.context.getString(
                        R.string.amount_in_tenge, it.deliveryMaxCost
                    )
                }
            }
        }

        private fun setBackgroundAlphaWhenDisabled(result: SearchResult) {
            // Rows that are not both deliverable and ACTIVE are dimmed to 64% opacity, matching
            // the condition that hides the brief info.
            binding.llChildSearch.alpha =
                if (result.isDeliveryAvailable && result.restaurantState == RestaurantState.ACTIVE) 1.0f
                else 0.64f

            // A disabled root still consumes touches but does not call its click listener, so
            // restaurantClick is not fired for dimmed rows.
            binding.root.isEnabled =
                result.isDeliveryAvailable && result.restaurantState == RestaurantState.ACTIVE
        }
    }
}
