/*
 * Binds the restaurant food card layout. inflate loads the layout and passes its CardView root to
 * bind, which resolves seventeen child views by id in a fixed order and hands them, together with
 * the root, to the private constructor. cardviewViewholderRestaurantFoodBasic is the root itself,
 * not a child. The result is all or nothing: either every field is filled or bind throws a
 * NullPointerException naming the first missing id, so callers never see a null field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.RoundedImageView;

/**
 * Instances exist only through bind, so all eighteen public fields are set once, never null and
 * never reassigned.
 */
public final class ViewholderRestaurantFoodBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns the root to it rather than searching for it.
   */
  @NonNull
  public final CardView cardviewViewholderRestaurantFoodBasic;

  @NonNull
  public final TextView foodCountNumber;

  /**
   * Typed as plain View, so whatever view class sits at this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View foodHolderLineView;

  @NonNull
  public final LinearLayout foodMinusButton;

  @NonNull
  public final LinearLayout foodPlusButton;

  @NonNull
  public final FrameLayout foodPlusMinusHolder;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final RoundedImageView imageviewViewholderRestaurantFoodImage;

  @NonNull
  public final RelativeLayout mainPlusButton;

  @NonNull
  public final RelativeLayout reativelayoutViewholderRestaurantFoodInformation;

  @NonNull
  public final RelativeLayout relativelayoutViewholderRestaurantFood;

  @NonNull
  public final TextView textviewViewholderRestaurantFoodDescription;

  @NonNull
  public final TextView textviewViewholderRestaurantFoodDiscountPrice;

  @NonNull
  public final TextView textviewViewholderRestaurantFoodPrice;

  @NonNull
  public final AppCompatTextView textviewViewholderRestaurantFoodTitle;

  /**
   * The binding only holds the reference to this nested list; it does not attach an adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView viewholderRestaurantFoodCartItemRecyclerView;

  /**
   * Only stores references already resolved by bind; it performs no checks of its own.
   */
  private ViewholderRestaurantFoodBinding(@NonNull CardView rootView,
      @NonNull CardView cardviewViewholderRestaurantFoodBasic, @NonNull TextView foodCountNumber,
      @NonNull View foodHolderLineView, @NonNull LinearLayout foodMinusButton,
      @NonNull LinearLayout foodPlusButton, @NonNull FrameLayout foodPlusMinusHolder,
      @NonNull ImageView imageView2, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull RoundedImageView imageviewViewholderRestaurantFoodImage,
      @NonNull RelativeLayout mainPlusButton,
      @NonNull RelativeLayout reativelayoutViewholderRestaurantFoodInformation,
      @NonNull RelativeLayout relativelayoutViewholderRestaurantFood,
      @NonNull TextView textviewViewholderRestaurantFoodDescription,
      @NonNull TextView textviewViewholderRestaurantFoodDiscountPrice,
      @NonNull TextView textviewViewholderRestaurantFoodPrice,
      @NonNull AppCompatTextView textviewViewholderRestaurantFoodTitle,
      @NonNull RecyclerView viewholderRestaurantFoodCartItemRecyclerView) {
    this.rootView = rootView;
    this.cardviewViewholderRestaurantFoodBasic = cardviewViewholderRestaurantFoodBasic;
    this.foodCountNumber = foodCountNumber;
    this.foodHolderLineView = foodHolderLineView;
    this.foodMinusButton = foodMinusButton;
    this.foodPlusButton = foodPlusButton;
    this.foodPlusMinusHolder = foodPlusMinusHolder;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageviewViewholderRestaurantFoodImage = imageviewViewholderRestaurantFoodImage;
    this.mainPlusButton = mainPlusButton;
    this.reativelayoutViewholderRestaurantFoodInformation = reativelayoutViewholderRestaurantFoodInformation;
    this.relativelayoutViewholderRestaurantFood = relativelayoutViewholderRestaurantFood;
    this.textviewViewholderRestaurantFoodDescription = textviewViewholderRestaurantFoodDescription;
    this.textviewViewholderRestaurantFoodDiscountPrice = textviewViewholderRestaurantFoodDiscountPrice;
    this.textviewViewholderRestaurantFoodPrice = textviewViewholderRestaurantFoodPrice;
    this.textviewViewholderRestaurantFoodTitle = textviewViewholderRestaurantFoodTitle;
    this.viewholderRestaurantFoodCartItemRecyclerView = viewholderRestaurantFoodCartItemRecyclerView;
  }

  /**
   * Returns the CardView root, the object to use as the item view.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params; the three-argument
   * form is the one to use when the parent is known.
   */
  @NonNull
  public static ViewholderRestaurantFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRestaurantFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent and still returns
    // the inflated CardView; attaching through inflate would return parent instead, and bind's
    // cast to CardView would then be applied to the parent.
    View root = inflater.inflate(R.layout.viewholder_restaurant_food, parent, false);
    // parent must be non-null here because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRestaurantFoodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step writes id before its lookup, so after a break id names the failing view; for
    // example, if both imageView4 and the recycler view are missing, only imageView4 is reported
    // because it is checked earlier.
    missingId: {
      // Casting first means a root that is not a CardView fails with ClassCastException before any
      // child lookup.
      CardView cardviewViewholderRestaurantFoodBasic = (CardView) rootView;

      id = R.id.food_count_number;
      // findChildViewById searches below the root and returns null for an absent id; the found
      // view is cast to the declared type, so a view of another class at that id throws
      // ClassCastException.
      TextView foodCountNumber = ViewBindings.findChildViewById(rootView, id);
      if (foodCountNumber == null) {
        break missingId;
      }

      id = R.id.food_holder_line_view;
      View foodHolderLineView = ViewBindings.findChildViewById(rootView, id);
      if (foodHolderLineView == null) {
        break missingId;
      }

      id = R.id.food_minus_button;
      LinearLayout foodMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (foodMinusButton == null) {
        break missingId;
      }

      id = R.id.food_plus_button;
      LinearLayout foodPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (foodPlusButton == null) {
        break missingId;
      }

      id = R.id.food_plus_minus_holder;
      FrameLayout foodPlusMinusHolder = ViewBindings.findChildViewById(rootView, id);
      if (foodPlusMinusHolder == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = R.id.imageview_viewholder_restaurant_food_image;
      RoundedImageView imageviewViewholderRestaurantFoodImage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewViewholderRestaurantFoodImage == null) {
        break missingId;
      }

      id = R.id.main_plus_button;
      RelativeLayout mainPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (mainPlusButton == null) {
        break missingId;
      }

      // R.id constants follow the layout's id strings, so renaming an id in the layout also means
      // changing the constant used here.
      id = R.id.reativelayout_viewholder_restaurant_food_information;
      RelativeLayout reativelayoutViewholderRestaurantFoodInformation = ViewBindings.findChildViewById(rootView, id);
      if (reativelayoutViewholderRestaurantFoodInformation == null) {
        break missingId;
      }

      id = R.id.relativelayout_viewholder_restaurant_food;
      RelativeLayout relativelayoutViewholderRestaurantFood = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutViewholderRestaurantFood == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_restaurant_food_description;
      TextView textviewViewholderRestaurantFoodDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderRestaurantFoodDescription == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_restaurant_food_discount_price;
      TextView textviewViewholderRestaurantFoodDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderRestaurantFoodDiscountPrice == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_restaurant_food_price;
      TextView textviewViewholderRestaurantFoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderRestaurantFoodPrice == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_restaurant_food_title;
      AppCompatTextView textviewViewholderRestaurantFoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderRestaurantFoodTitle == null) {
        break missingId;
      }

      id = R.id.viewholder_restaurant_food_cart_item_recycler_view;
      RecyclerView viewholderRestaurantFoodCartItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewholderRestaurantFoodCartItemRecyclerView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; argument order must match the
      // constructor's parameters, since several neighbouring parameters share a type, such as
      // imageView2, imageView4 and imageView5, and a swap would still compile.
      return new ViewholderRestaurantFoodBinding((CardView) rootView,
          cardviewViewholderRestaurantFoodBasic, foodCountNumber, foodHolderLineView,
          foodMinusButton, foodPlusButton, foodPlusMinusHolder, imageView2, imageView4, imageView5,
          imageviewViewholderRestaurantFoodImage, mainPlusButton,
          reativelayoutViewholderRestaurantFoodInformation, relativelayoutViewholderRestaurantFood,
          textviewViewholderRestaurantFoodDescription, textviewViewholderRestaurantFoodDiscountPrice,
          textviewViewholderRestaurantFoodPrice, textviewViewholderRestaurantFoodTitle,
          viewholderRestaurantFoodCartItemRecyclerView);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message points at
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the @NonNull promise of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
