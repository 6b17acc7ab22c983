/*
 * Binds the delivery condition item layout, a FrameLayout root holding two TextViews for prices.
 * bind checks both TextViews in a fixed order and stops at the first one absent, so an error names
 * only one ID. The root itself serves as linearlayoutDeliveryConditionItem, so that field and
 * getRoot return the same object.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ItemFragmentRestaurantDeliveryConditionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout linearlayoutDeliveryConditionItem;

  @NonNull
  public final TextView textviewDeliveryConditionDeliveryPrice;

  @NonNull
  public final TextView textviewDeliveryConditionPrice;

  private ItemFragmentRestaurantDeliveryConditionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout linearlayoutDeliveryConditionItem,
      @NonNull TextView textviewDeliveryConditionDeliveryPrice,
      @NonNull TextView textviewDeliveryConditionPrice) {
    this.rootView = rootView;
    this.linearlayoutDeliveryConditionItem = linearlayoutDeliveryConditionItem;
    this.textviewDeliveryConditionDeliveryPrice = textviewDeliveryConditionDeliveryPrice;
    this.textviewDeliveryConditionPrice = textviewDeliveryConditionPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentRestaurantDeliveryConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentRestaurantDeliveryConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root rather than parent, and
    // parent only supplies layout params. A true attachToParent then relies on a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_fragment_restaurant_delivery_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentRestaurantDeliveryConditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for this field because the item view is the root. A rootView that is not
      // a FrameLayout fails here with ClassCastException before any ID is checked.
      FrameLayout linearlayoutDeliveryConditionItem = (FrameLayout) rootView;

      id = R.id.textview_delivery_condition_delivery_price;
      TextView textviewDeliveryConditionDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewDeliveryConditionDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.textview_delivery_condition_price;
      TextView textviewDeliveryConditionPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewDeliveryConditionPrice == null) {
        break missingId;
      }

      return new ItemFragmentRestaurantDeliveryConditionBinding((FrameLayout) rootView,
          linearlayoutDeliveryConditionItem, textviewDeliveryConditionDeliveryPrice,
          textviewDeliveryConditionPrice);
    }
    // This is reached only after a break. id holds the last ID assigned, which is the one whose
    // lookup returned null; for example, it is textview_delivery_condition_price if only the
    // second TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
