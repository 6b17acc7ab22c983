/*
 * Binds the food content row, whose LinearLayoutCompat root holds a food image, a restaurant logo,
 * the restaurant title and four food texts: title, description, price and promotional price. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves seven children in
 * a fixed order and stops at the first one absent, reporting its resource name in a
 * NullPointerException. A binding is only constructed when all seven are found, so every public
 * field is non-null afterwards. The root must be a LinearLayoutCompat.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderCollectionFoodContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ivFood;

  /**
   * Typed as AppCompatImageView, so the view with id ivRestLogo must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivRestLogo;

  @NonNull
  public final TextView tvFoodDescription;

  @NonNull
  public final TextView tvFoodPrice;

  @NonNull
  public final TextView tvFoodPriceWithPromotion;

  @NonNull
  public final TextView tvFoodTitle;

  /**
   * Typed as AppCompatTextView. A plain TextView with this id would not satisfy the assignment in
   * bind.
   */
  @NonNull
  public final AppCompatTextView tvRestaurantTitle;

  private ViewholderCollectionFoodContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ivFood, @NonNull AppCompatImageView ivRestLogo,
      @NonNull TextView tvFoodDescription, @NonNull TextView tvFoodPrice,
      @NonNull TextView tvFoodPriceWithPromotion, @NonNull TextView tvFoodTitle,
      @NonNull AppCompatTextView tvRestaurantTitle) {
    this.rootView = rootView;
    this.ivFood = ivFood;
    this.ivRestLogo = ivRestLogo;
    this.tvFoodDescription = tvFoodDescription;
    this.tvFoodPrice = tvFoodPrice;
    this.tvFoodPriceWithPromotion = tvFoodPriceWithPromotion;
    this.tvFoodTitle = tvFoodTitle;
    this.tvRestaurantTitle = tvRestaurantTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCollectionFoodContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCollectionFoodContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the row root that bind
    // needs. addView then attaches it only on request.
    View root = inflater.inflate(R.layout.viewholder_collection_food_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCollectionFoodContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The children are checked in this order: ivFood, ivRestLogo, tvFoodDescription, tvFoodPrice,
    // tvFoodPriceWithPromotion, tvFoodTitle, tvRestaurantTitle. When several are absent, the
    // earliest one in this order is the one reported.
    missingId: {
      id = R.id.ivFood;
      ShapeableImageView ivFood = ViewBindings.findChildViewById(rootView, id);
      if (ivFood == null) {
        break missingId;
      }

      id = R.id.ivRestLogo;
      // The target type is inferred from the variable, so a view with this id of an unrelated
      // class fails with ClassCastException rather than returning null.
      AppCompatImageView ivRestLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRestLogo == null) {
        break missingId;
      }

      id = R.id.tvFoodDescription;
      TextView tvFoodDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodDescription == null) {
        break missingId;
      }

      id = R.id.tvFoodPrice;
      TextView tvFoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodPrice == null) {
        break missingId;
      }

      id = R.id.tvFoodPriceWithPromotion;
      TextView tvFoodPriceWithPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodPriceWithPromotion == null) {
        break missingId;
      }

      id = R.id.tvFoodTitle;
      TextView tvFoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTitle == null) {
        break missingId;
      }

      id = R.id.tvRestaurantTitle;
      // The last lookup. Reaching the constructor below means all seven ids resolved beneath
      // rootView.
      AppCompatTextView tvRestaurantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, after every lookup has succeeded.
      // Another root type throws ClassCastException.
      return new ViewholderCollectionFoodContentBinding((LinearLayoutCompat) rootView, ivFood,
          ivRestLogo, tvFoodDescription, tvFoodPrice, tvFoodPriceWithPromotion, tvFoodTitle,
          tvRestaurantTitle);
    }
    // id holds the failed lookup's id. For example, if everything up to tvFoodTitle exists but
    // tvRestaurantTitle does not, the message names tvRestaurantTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
