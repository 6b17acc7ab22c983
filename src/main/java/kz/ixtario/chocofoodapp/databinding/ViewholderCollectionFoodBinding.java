/*
 * Binds the food card used in collections, exposing its CardView root, a food image, a title and
 * two price texts. inflate creates the view tree and hands its root to bind. bind resolves ivFood,
 * tvFoodPrice, tvFoodPriceWithPromotion and tvFoodTitle in that order and constructs the binding
 * only when all four are present. The first absent id ends the search with a NullPointerException
 * naming its resource.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderCollectionFoodBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView ivFood;

  /**
   * Separate from tvFoodPriceWithPromotion below. bind requires both views to exist, even if a
   * caller only fills one.
   */
  @NonNull
  public final TextView tvFoodPrice;

  @NonNull
  public final TextView tvFoodPriceWithPromotion;

  @NonNull
  public final TextView tvFoodTitle;

  private ViewholderCollectionFoodBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView ivFood, @NonNull TextView tvFoodPrice,
      @NonNull TextView tvFoodPriceWithPromotion, @NonNull TextView tvFoodTitle) {
    this.rootView = rootView;
    this.ivFood = ivFood;
    this.tvFoodPrice = tvFoodPrice;
    this.tvFoodPriceWithPromotion = tvFoodPriceWithPromotion;
    this.tvFoodTitle = tvFoodTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCollectionFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the card is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCollectionFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call returns the card itself. The manual addView below then
    // attaches it when asked.
    View root = inflater.inflate(R.layout.viewholder_collection_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCollectionFoodBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order matters for error reporting: ivFood is checked first, then the two prices,
      // then the title.
      id = R.id.ivFood;
      ShapeableImageView ivFood = ViewBindings.findChildViewById(rootView, id);
      if (ivFood == null) {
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

      // The CardView cast is unchecked and comes after all four lookups. Any other root type
      // throws ClassCastException here.
      return new ViewholderCollectionFoodBinding((CardView) rootView, ivFood, tvFoodPrice,
          tvFoodPriceWithPromotion, tvFoodTitle);
    }
    // For example, if ivFood and tvFoodPrice exist but tvFoodPriceWithPromotion and tvFoodTitle do
    // not, the message names tvFoodPriceWithPromotion, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
