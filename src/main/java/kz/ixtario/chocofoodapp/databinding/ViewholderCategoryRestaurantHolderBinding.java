/*
 * Wraps the viewholder_category_restaurant_holder layout, whose root is a RecyclerView, in a
 * binding with no descendant lookups. The inflate overloads inflate without attaching, attach on
 * request and call bind, which only checks for null and casts. recyclerViewCategoryRestaurant is
 * the same RecyclerView as the root.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderCategoryRestaurantHolderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewCategoryRestaurant;

  private ViewholderCategoryRestaurantHolderBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewCategoryRestaurant) {
    this.rootView = rootView;
    this.recyclerViewCategoryRestaurant = recyclerViewCategoryRestaurant;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCategoryRestaurantHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCategoryRestaurantHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_category_restaurant_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCategoryRestaurantHolderBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull is not enforced at run time. A null root
    // throws NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerViewCategoryRestaurant = (RecyclerView) rootView;

    return new ViewholderCategoryRestaurantHolderBinding((RecyclerView) rootView,
        recyclerViewCategoryRestaurant);
  }
}
