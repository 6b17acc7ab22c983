/*
 * Exposes the RecyclerView that forms the entire layout
 * viewholder_collection_restaurant_list_holder. inflate builds the view and passes it to bind.
 * bind checks for null, casts the root, and hands the same object to the constructor as both
 * rootView and rvCollectionRestaurant. No child lookup by id takes place, so getRoot and the
 * public field can never differ.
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

public final class ViewholderCollectionRestaurantListHolderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvCollectionRestaurant;

  private ViewholderCollectionRestaurantListHolderBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvCollectionRestaurant) {
    this.rootView = rootView;
    this.rvCollectionRestaurant = rvCollectionRestaurant;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCollectionRestaurantListHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCollectionRestaurantListHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the inflated view itself rather than the parent.
    // The manual addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_collection_restaurant_list_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCollectionRestaurantListHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so a root of any other class throws ClassCastException here.
    RecyclerView rvCollectionRestaurant = (RecyclerView) rootView;

    return new ViewholderCollectionRestaurantListHolderBinding((RecyclerView) rootView,
        rvCollectionRestaurant);
  }
}
