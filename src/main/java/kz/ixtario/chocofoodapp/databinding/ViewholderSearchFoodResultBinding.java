/*
 * Binds the search food result row, a LinearLayout root with an image and two text children found
 * by id. bind reuses the root itself as containerFood instead of looking it up. It then resolves
 * the three children in order and throws, naming the first missing id. inflate creates the layout
 * and delegates to bind.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderSearchFoodResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerFood;

  @NonNull
  public final ShapeableImageView ivSearchFood;

  @NonNull
  public final TextView tvFoodPrice;

  @NonNull
  public final TextView tvFoodTitle;

  private ViewholderSearchFoodResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerFood, @NonNull ShapeableImageView ivSearchFood,
      @NonNull TextView tvFoodPrice, @NonNull TextView tvFoodTitle) {
    this.rootView = rootView;
    this.containerFood = containerFood;
    this.ivSearchFood = ivSearchFood;
    this.tvFoodPrice = tvFoodPrice;
    this.tvFoodTitle = tvFoodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchFoodResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchFoodResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_search_food_result, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchFoodResultBinding bind(@NonNull View rootView) {
    // Holds the id being checked so that a break leaves the failing id available for the message.
    int id;
    missingId: {
      // The root view itself is the food container
      LinearLayout containerFood = (LinearLayout) rootView;

      id = R.id.ivSearchFood;
      ShapeableImageView ivSearchFood = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchFood == null) {
        break missingId;
      }

      id = R.id.tvFoodPrice;
      TextView tvFoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodPrice == null) {
        break missingId;
      }

      id = R.id.tvFoodTitle;
      TextView tvFoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTitle == null) {
        break missingId;
      }

      // Both constructor arguments here are the same rootView object, cast twice.
      return new ViewholderSearchFoodResultBinding((LinearLayout) rootView, containerFood,
          ivSearchFood, tvFoodPrice, tvFoodTitle);
    }
    // Example: if ivSearchFood is found but tvFoodPrice is not, id holds the tvFoodPrice id and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
