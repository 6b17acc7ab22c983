/*
 * Wraps the views of the viewholder_food_cart_item layout in typed fields so a cart row can reach
 * them without repeated id lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds each required child by id, then hands them all to the
 * private constructor. bind can also be called on a view that is already inflated. The root must
 * be a RelativeLayout and every listed id must exist below it, or bind throws instead of returning
 * a partial binding.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderFoodCartItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same object here and in
   * relativelayoutViewholderFoodCartItem, so both fields point at one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView foodCartCountNumber;

  @NonNull
  public final TextView foodCartDescriptionTextView;

  @NonNull
  public final LinearLayout foodCartMinusButton;

  @NonNull
  public final LinearLayout foodCartPlusButton;

  @NonNull
  public final FrameLayout foodCartPlusMinusHolder;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  /**
   * Not found by id: bind fills this by casting rootView itself, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativelayoutViewholderFoodCartItem;

  @NonNull
  public final TextView textviewViewholderRestaurantFoodCartPrice;

  /**
   * Reached only through bind, which passes a non-null view for every argument.
   */
  private ViewholderFoodCartItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView foodCartCountNumber, @NonNull TextView foodCartDescriptionTextView,
      @NonNull LinearLayout foodCartMinusButton, @NonNull LinearLayout foodCartPlusButton,
      @NonNull FrameLayout foodCartPlusMinusHolder, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull RelativeLayout relativelayoutViewholderFoodCartItem,
      @NonNull TextView textviewViewholderRestaurantFoodCartPrice) {
    this.rootView = rootView;
    this.foodCartCountNumber = foodCartCountNumber;
    this.foodCartDescriptionTextView = foodCartDescriptionTextView;
    this.foodCartMinusButton = foodCartMinusButton;
    this.foodCartPlusButton = foodCartPlusButton;
    this.foodCartPlusMinusHolder = foodCartPlusMinusHolder;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.relativelayoutViewholderFoodCartItem = relativelayoutViewholderFoodCartItem;
    this.textviewViewholderRestaurantFoodCartPrice = textviewViewholderRestaurantFoodCartPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFoodCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFoodCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container, while false
    // stops it from attaching the view. Attaching happens once, below, through addView, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_food_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFoodCartItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block with id still holding that view's id.
    // Only a complete set of views reaches the return inside the block.
    missingId: {
      id = R.id.food_cart_count_number;
      // The generic lookup casts its result to the declared type, so a view with this id but of
      // another class throws ClassCastException here. Lookups run in this order, so only the first
      // missing id is reported: if the description and price views are both absent, the message
      // names food_cart_description_text_view.
      TextView foodCartCountNumber = ViewBindings.findChildViewById(rootView, id);
      if (foodCartCountNumber == null) {
        break missingId;
      }

      id = R.id.food_cart_description_text_view;
      TextView foodCartDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (foodCartDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.food_cart_minus_button;
      LinearLayout foodCartMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (foodCartMinusButton == null) {
        break missingId;
      }

      id = R.id.food_cart_plus_button;
      LinearLayout foodCartPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (foodCartPlusButton == null) {
        break missingId;
      }

      id = R.id.food_cart_plus_minus_holder;
      FrameLayout foodCartPlusMinusHolder = ViewBindings.findChildViewById(rootView, id);
      if (foodCartPlusMinusHolder == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // This cast runs before the price lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when the price view is also missing.
      RelativeLayout relativelayoutViewholderFoodCartItem = (RelativeLayout) rootView;

      id = R.id.textview_viewholder_restaurant_food_cart_price;
      TextView textviewViewholderRestaurantFoodCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderRestaurantFoodCartPrice == null) {
        break missingId;
      }

      return new ViewholderFoodCartItemBinding((RelativeLayout) rootView, foodCartCountNumber,
          foodCartDescriptionTextView, foodCartMinusButton, foodCartPlusButton,
          foodCartPlusMinusHolder, imageView4, imageView5, relativelayoutViewholderFoodCartItem,
          textviewViewholderRestaurantFoodCartPrice);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
