/*
 * Shows restaurants from one collection as cards in a RecyclerView list and reports taps on a card
 * and on its heart icon to callbacks that the caller provides. The adapter creates a holder per
 * row, and each full bind fills in the logo, texts, dimming for inactive restaurants and the
 * starting heart state from one ComplexRestaurant. The DiffUtil callback matches rows by
 * restaurant pk. When only the favorite flag differs, it sends a true payload so that just the
 * heart selection is rebound. The adapter title and collection are fixed at construction and
 * passed with every card tap.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.loadWithGif
import kz.ixtario.chocofoodapp.core.extensions.roundTo
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.databinding.ViewholderRestaurantComplexBinding
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant.DeliveringType
import kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist.CategoryListFragment

/**
 * The title and collection given here are the same for every row and are forwarded unchanged with
 * each click. heartListener is called from inside each row's heart click handler.
 */
class CategoryOfRestaurantItemAdapter(
    private val title: String,
    private val collection: CategoryListFragment.Collection,
    private val listener: CategoryOfRestaurantItemClickListener,
    private val heartListener: (ComplexRestaurant, Boolean, Int, String) -> Unit
) : ListAdapter<ComplexRestaurant, CategoryOfRestaurantItemAdapter.CategoryOfRestaurantItemHolder>(
    CategoryOfRestaurantItemCallback()
) {

    /**
     * Receives the tapped card view together with the row's data, its adapter position and this
     * adapter's title and collection.
     */
    interface CategoryOfRestaurantItemClickListener {
        fun onViewClicked(
            view: View,
            restaurant: ComplexRestaurant,
            title: String,
            position: Int,
            collection: CategoryListFragment.Collection
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryOfRestaurantItemHolder {
        val context = parent.context
        val binding = ViewholderRestaurantComplexBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CategoryOfRestaurantItemHolder(context, binding)
    }

    override fun onBindViewHolder(holder: CategoryOfRestaurantItemHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, heartListener)
    }

    /**
     * An empty payload list falls back to the full bind. A true payload, sent by getChangePayload,
     * rebinds only the heart, so the logo is not reloaded and the other views keep what they
     * showed.
     */
    override fun onBindViewHolder(
        holder: CategoryOfRestaurantItemHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        // A true payload means only the favorite state has changed
        else if (payloads.first() == true) {
            val item = getItem(position) ?: return
            item.restaurant?.let { holder.bindFavoriteState(it.isFavorite) }
        }
    }

    inner class CategoryOfRestaurantItemHolder(
        private val context: Context,
        private val binding: ViewholderRestaurantComplexBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Starts as an empty ComplexRestaurant and is replaced on each bind. onClick reads it, so
         * a tap reports whatever row was bound last.
         */
        var complexRestaurant: ComplexRestaurant = ComplexRestaurant()

        /**
         * Recycled holders reuse views, so every initializer sets each property on both branches
         * rather than relying on layout defaults.
         */
        fun bind(
            restaurant: ComplexRestaurant,
            heartListener: (ComplexRestaurant, Boolean, Int, String) -> Unit
        ) {
            complexRestaurant = restaurant
            initializeImage()
            initializeDescriptionText()
            initializeData()
            initializeBackground()
            initializeListeners()
            initializeInitialHeartImage(restaurant)
            // The listener receives isSelected as it was before the tap, so true means the
            // restaurant was a favorite when tapped. The local toggle then runs after the callback
            // and flips the icon without waiting for a new list.
            binding.frameLayoutFavorite.setOnClickListener {
                heartListener.invoke(
                    restaurant,
                    binding.frameLayoutFavorite.isSelected,
                    absoluteAdapterPosition,
                    collection.name
                )
                initializeHeartImage()
                animateHeartOnClick()
            }
        }
        /**
         * Used by the payload bind path to set the heart from the new item's favorite flag.
         */
        fun bindFavoriteState(isFavorite: Boolean) {
            binding.frameLayoutFavorite.isSelected = isFavorite
        }
        /**
         * Scales the icon up to 1.2 over 120 ms, then back to 1.0 with the animator's default
         * duration.
         */
        private fun animateHeartOnClick() {
            binding.favoriteIcon.animate().scaleX(1.2f).scaleY(1.2f).setDuration(120).withEndAction {
                binding.favoriteIcon.animate().scaleX(1.0f).scaleY(1.0f)
            }
        }

        /**
         * The pk becomes both the card's tag and the logo's transition name, so the clicked view
         * passed to onViewClicked carries the restaurant id, and each logo gets a distinct
         * transition name.
         */
        private fun initializeData() {
            binding.relativelayoutViewholderRestaurantBasic.tag = complexRestaurant.restaurant.pk
            ViewCompat.setTransitionName(
                binding.imageviewViewholderRestaurantLogo,
                complexRestaurant.restaurant.pk
            )
        }

        /**
         * Any state other than "active" dims the row: the logo gets a tint, the info block is set
         * to 30% alpha, and a state label is shown. The active branch undoes all three so that a
         * recycled row does not keep the dimming.
         */
        private fun initializeBackground() {
            if (complexRestaurant.restaurant.state == "active") {
                binding.imageviewViewholderRestaurantLogo.colorFilter = null
                binding.linearlayoutViewholderRestaurantInformation.alpha = 1f
                // INVISIBLE rather than GONE keeps the label's space in the layout.
                binding.textviewViewholderRestaurantState.visibility = View.INVISIBLE
            } else {
                binding.imageviewViewholderRestaurantLogo.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.choco_dark_background
                    )
                )
                binding.linearlayoutViewholderRestaurantInformation.alpha = 0.3f
                binding.textviewViewholderRestaurantState.visibility = View.VISIBLE
                initializeStateText()
            }
        }

        /**
         * Maps each known inactive state code to its string resource. An unmatched code leaves the
         * label text unchanged.
         */
        private fun initializeStateText() {
            when (complexRestaurant.restaurant.state) {
                "not_working_with_us"
                -> binding.textviewViewholderRestaurantState.text = context.getString(
                    R.string.restaurant_item_not_working_with_us
                )
                "closed_on_schedule"
                -> binding.textviewViewholderRestaurantState.text = context.getString(
                    R.string.restaurant_item_closed_on_schedule
                )
                "filling_content"
                -> binding.textviewViewholderRestaurantState.text = context.getString(
                    R.string.restaurant_item_filling_content
                )
                "on_automation"
                -> binding.textviewViewholderRestaurantState.text = context.getString(
                    R.string.restaurant_item_on_automation
                )
                "does_not_respond"
                -> binding.textviewViewholderRestaurantState.text = context.getString(
                    R.string.restaurant_item_does_not_respond
                )
                "delivery_does_not_work"
                -> binding.textviewViewholderRestaurantState.text = context.getString(
                    R.string.restaurant_item_delivery_does_not_work
                )
                "closed_by_themselves"
                -> binding.textviewViewholderRestaurantState.text = context.getString(
                    R.string.restaurant_item_closed_by_themselves
                )
                "closed_for_price_change"
                -> binding.textviewViewholderRestaurantState.text = context.getString(
                    R.string.restaurant_item_closed_for_price_change
                )
                "closed_for_repairs"
                -> binding.textviewViewholderRestaurantState.text = context.getString(
                    R.string.restaurant_item_closed_for_repairs
                )
            }
        }

        @SuppressLint("SetTextI18n")
        private fun initializeDescriptionText() {
            binding.textviewViewholderRestaurantTitle.text = complexRestaurant.restaurant.title
            binding.textviewViewholderRestaurantDeliveryTime.text =
                complexRestaurant.getDeliveryLimitList()

            // Scales the 0..100 rating to a five-point scale
            val rating = (complexRestaurant.restaurant.rating * 5 / 100f).roundTo(1)
            binding.textviewViewholderRestaurantRatingAmount.apply {
                text = rating.toString()
                setVisible(rating != 0f)
            }
            // With a zero rating, the rating text is hidden, and the divider after the delivery
            // time is removed so it does not sit next to an empty slot.
            if (rating == 0f) {
                binding.textviewViewholderRestaurantDeliveryTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            } else {
                val divider = AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.ic_vertical_divider
                )?.apply {
                    // setCompoundDrawables... with intrinsic bounds sizes the drawable itself, so
                    // these explicit bounds only matter for code that reads the drawable's bounds
                    // directly.
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
                binding.textviewViewholderRestaurantDeliveryTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    divider,
                    null
                )
            }
            // A max cost of 0 shows the "free" string. Any other value, such as 500, is inserted
            // as text into the tenge amount format.
            val deliveryPrice = complexRestaurant.getDeliveryMaxCost()
            binding.tvDeliveryCost.text = if (deliveryPrice == 0) binding.root.context.getString(R.string.free)
            else binding.root.context.getString(R.string.amount_in_tenge, deliveryPrice.toString())

            // deliveryType is null when the string does not match a DeliveringType constant name
            // exactly.
            val deliveryType = DeliveringType.values().firstOrNull { it.name == complexRestaurant.restaurant.deliveringType }
            // OD and ODN get the od icon. Every other type, including a null from an unmatched
            // name, gets the vd icon.
            val deliveryTypeDrawable = if (deliveryType in listOf(DeliveringType.OD, DeliveringType.ODN))
                AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_delivery_od)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
            else AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_delivery_vd)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            val divider = AppCompatResources.getDrawable(
                binding.root.context,
                R.drawable.ic_vertical_divider
            )
                ?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
            // The delivery type icon sits at the start of the cost text and a divider at its end.
            binding.tvDeliveryCost.setCompoundDrawablesRelativeWithIntrinsicBounds(
                deliveryTypeDrawable,
                null,
                divider,
                null
            )
        }

        /**
         * The block configures the load: hardware bitmaps are turned off, and the placeholder
         * drawable is shown if loading fails.
         */
        private fun initializeImage() {
            binding.imageviewViewholderRestaurantLogo.loadWithGif(
                complexRestaurant.restaurant.image,
                context
            ) {
                allowHardware(false)
                error(R.drawable.all_image_placeholder)
            }
        }

        /**
         * Flips the current selection instead of reading the model, so it only mirrors the tap
         * until the list delivers a new favorite flag.
         */
        private fun initializeHeartImage() {
            binding.frameLayoutFavorite.isSelected = !binding.frameLayoutFavorite.isSelected
        }
        private fun initializeInitialHeartImage(restaurant: ComplexRestaurant) {
            binding.frameLayoutFavorite.isSelected = restaurant.restaurant.isFavorite
        }

        private fun initializeListeners() {
            // Only the card's main layout is clickable here. The heart has its own listener set in
            // bind.
            binding.relativelayoutViewholderRestaurantBasic.setOnClickListener(this)

        }

        /**
         * absoluteAdapterPosition is read at tap time, so it reflects the row's current position
         * in the adapter.
         */
        override fun onClick(view: View) {
            listener.onViewClicked(
                view,
                complexRestaurant,
                title,
                absoluteAdapterPosition,
                collection
            )
        }

    }

    class CategoryOfRestaurantItemCallback : DiffUtil.ItemCallback<ComplexRestaurant>() {

        /**
         * Rows count as the same item when their restaurant pk matches, whatever else changed.
         */
        override fun areItemsTheSame(
            oldItem: ComplexRestaurant,
            newItem: ComplexRestaurant
        ): Boolean {
            return oldItem.restaurant.pk == newItem.restaurant.pk
        }

        override fun areContentsTheSame(
            oldItem: ComplexRestaurant,
            newItem: ComplexRestaurant
        ): Boolean {
            // Content equality is decided by comparing hashCode results of the two items.
            return oldItem.hashCode() == newItem.hashCode()
        }

        /**
         * Returning null for any other difference makes the change arrive with an empty payload
         * list, which triggers a full rebind.
         */
        override fun getChangePayload(oldItem: ComplexRestaurant, newItem: ComplexRestaurant): Boolean? {
            return if (oldItem.restaurant.isFavorite != newItem.restaurant.isFavorite) true else null
        }
    }

}
