/*
 * Binds one food row of the restaurant menu and sends its touches to a callback that takes the
 * view and the position. bind runs four steps in order: it calls setAccessibleTouchArea on the
 * minus and plus buttons, fills the image, texts and prices, attaches this holder as touch
 * listener, and hooks up a nested adapter for the food's cart entries. The two cart callbacks go
 * only to that nested adapter, while taps on the row and its buttons go to listener. Whether the
 * main plus button, the counter or the nested list shows depends on whether the food is complex
 * and already has cart items.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.viewholders

import android.content.Context
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import coil.load

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.setAccessibleTouchArea
import kz.ixtario.chocofoodapp.databinding.ViewholderRestaurantFoodBinding
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.FoodCartItemsAdapter

class FoodHolder(
    private val cartItemIncreased: ((cartItem: CartItem) -> (Unit))?= null,
    private val cartItemDecreased: ((cartItem: CartItem) -> (Unit))?= null,
    private val binding: ViewholderRestaurantFoodBinding, private val context: Context, private val listener: (View?, Int) -> Unit)
    : RecyclerView.ViewHolder(binding.root), View.OnTouchListener{

    /**
     * Created once per holder, so each later bind of this holder reuses the same nested adapter.
     */
    private val cartItemsAdapter = FoodCartItemsAdapter(cartItemIncreased, cartItemDecreased)

    fun bind(food: Food) = with(binding) {
        initializeViews()
        initializeData(food)
        initializeListeners()
        initializeAdapter()
    }

    private fun initializeViews() = with(binding) {
        foodMinusButton.setAccessibleTouchArea(16, 22, 41, 22)
        foodPlusButton.setAccessibleTouchArea(41, 22, 16, 22)
    }

    private fun initializeData(food: Food) = with(binding) {
        imageviewViewholderRestaurantFoodImage.load(food.logo){
            allowHardware(false)
            crossfade(true)
            placeholder(R.drawable.ic_placeholder_restaurant)
            error(R.drawable.ic_placeholder_restaurant)
            fallback(R.drawable.ic_placeholder_restaurant)
        }
        textviewViewholderRestaurantFoodTitle.text = food.title
        textviewViewholderRestaurantFoodDescription.text = food.sellingText
        // A simple food already in the cart hides the main plus button and shows the first cart
        // item's count; any other case shows the main plus button.
        if(!food.isComplex() && food.cartItems.isNotEmpty()) {
            mainPlusButton.visibility = View.GONE
            foodCountNumber.text = food.cartItems.firstOrNull()?.selectedCount.toString()
        } else {
            mainPlusButton.visibility = View.VISIBLE
        }
        // With a discount, the discounted price becomes the main price, and the regular price goes
        // to the second view, struck through by ORing the strike flag into its paint flags.
        if(food.discountPrice != null){
            textviewViewholderRestaurantFoodDiscountPrice.visibility = View.VISIBLE
            textviewViewholderRestaurantFoodDiscountPrice.paintFlags = textviewViewholderRestaurantFoodDiscountPrice.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
            textviewViewholderRestaurantFoodPrice.text = context.getString(R.string.text_format_price, food.discountPrice)
            textviewViewholderRestaurantFoodDiscountPrice.text = context.getString(R.string.text_format_price, food.price)
        }else{
            textviewViewholderRestaurantFoodDiscountPrice.visibility = View.INVISIBLE
            textviewViewholderRestaurantFoodPrice.text = context.getString(R.string.text_format_price, food.price)
        }
        // Only complex foods that have cart items show the nested list of their cart entries.
        if(food.cartItems.isNotEmpty() && food.isComplex()) {
            viewholderRestaurantFoodCartItemRecyclerView.visibility = View.VISIBLE
            cartItemsAdapter.submitList(food.cartItems)
        } else {
            viewholderRestaurantFoodCartItemRecyclerView.visibility = View.GONE
        }
    }

    private fun initializeListeners() = with(binding) {
        relativelayoutViewholderRestaurantFood.setOnTouchListener(this@FoodHolder)
        mainPlusButton.setOnTouchListener(this@FoodHolder)
        foodPlusButton.setOnTouchListener(this@FoodHolder)
        foodMinusButton.setOnTouchListener(this@FoodHolder)
    }

    private fun initializeAdapter() = with(binding) {
        (viewholderRestaurantFoodCartItemRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        viewholderRestaurantFoodCartItemRecyclerView.adapter = cartItemsAdapter
    }
    /**
     * Consumes ACTION_DOWN so the view keeps getting the gesture, then reports the tap on
     * ACTION_UP with the current position; a holder with no position ignores the touch.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return false
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                listener(v, bindingAdapterPosition)
                return true
            }
            MotionEvent.ACTION_DOWN -> return true
        }
        return false
    }

}
