/*
 * Wraps the RecyclerView that makes up the whole of layout viewholder_collection_food_list_holder
 * so it is available as a typed field. Both inflate overloads end in bind, which casts the
 * inflated root and stores it twice: as the root returned by getRoot and as rvCollectionFood, so
 * both always refer to one object.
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

public final class ViewholderCollectionFoodListHolderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvCollectionFood;

  private ViewholderCollectionFoodListHolderBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvCollectionFood) {
    this.rootView = rootView;
    this.rvCollectionFood = rvCollectionFood;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCollectionFoodListHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCollectionFoodListHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view. The add happens below only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_collection_food_list_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCollectionFoodListHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException, not at first use.
    RecyclerView rvCollectionFood = (RecyclerView) rootView;

    return new ViewholderCollectionFoodListHolderBinding((RecyclerView) rootView,
        rvCollectionFood);
  }
}
