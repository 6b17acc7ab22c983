/*
 * Binds the item_fragment_food_detail_cart_counter layout, a RelativeLayout with decrease and
 * increase ImageViews and an amount TextView, to three public fields. inflate creates the view
 * tree and hands its root to bind. bind finds the three children by id in order and throws a
 * NullPointerException naming the first missing one.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ItemFragmentFoodDetailCartCounterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewFragmentFoodDetailDecrease;

  @NonNull
  public final ImageView imageviewFragmentFoodDetailIncrease;

  @NonNull
  public final TextView textviewFragmentFoodDetailAmount;

  private ItemFragmentFoodDetailCartCounterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewFragmentFoodDetailDecrease,
      @NonNull ImageView imageviewFragmentFoodDetailIncrease,
      @NonNull TextView textviewFragmentFoodDetailAmount) {
    this.rootView = rootView;
    this.imageviewFragmentFoodDetailDecrease = imageviewFragmentFoodDetailDecrease;
    this.imageviewFragmentFoodDetailIncrease = imageviewFragmentFoodDetailIncrease;
    this.textviewFragmentFoodDetailAmount = textviewFragmentFoodDetailAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root has no public field of its own and is reached only through this method.
    return rootView;
  }

  @NonNull
  public static ItemFragmentFoodDetailCartCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentFoodDetailCartCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is done on the next line when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_fragment_food_detail_cart_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentFoodDetailCartCounterBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that could not be found.
    missingId: {
      // Lookups run decrease, increase, then amount; if both image views are missing, only the
      // decrease id is reported.
      id = R.id.imageview_fragment_food_detail_decrease;
      ImageView imageviewFragmentFoodDetailDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentFoodDetailDecrease == null) {
        break missingId;
      }

      id = R.id.imageview_fragment_food_detail_increase;
      ImageView imageviewFragmentFoodDetailIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentFoodDetailIncrease == null) {
        break missingId;
      }

      id = R.id.textview_fragment_food_detail_amount;
      TextView textviewFragmentFoodDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentFoodDetailAmount == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a root that is not a RelativeLayout
      // raises ClassCastException only when every child was found.
      return new ItemFragmentFoodDetailCartCounterBinding((RelativeLayout) rootView,
          imageviewFragmentFoodDetailDecrease, imageviewFragmentFoodDetailIncrease,
          textviewFragmentFoodDetailAmount);
    }
    // Reached only through a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
