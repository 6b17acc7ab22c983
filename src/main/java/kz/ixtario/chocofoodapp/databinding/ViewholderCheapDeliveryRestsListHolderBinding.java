/*
 * Wraps the viewholder_cheap_delivery_rests_list_holder layout, whose root is a RecyclerView,
 * exposing it both through getRoot and the cheapDeliveryRestsRv field; both are the same object.
 * inflate creates the view detached, adds it to the parent only when asked, and passes it to bind.
 * bind checks for null and casts without any id search.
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

public final class ViewholderCheapDeliveryRestsListHolderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same instance as rootView; no separate descendant is searched.
   */
  @NonNull
  public final RecyclerView cheapDeliveryRestsRv;

  private ViewholderCheapDeliveryRestsListHolderBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView cheapDeliveryRestsRv) {
    this.rootView = rootView;
    this.cheapDeliveryRestsRv = cheapDeliveryRestsRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCheapDeliveryRestsListHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCheapDeliveryRestsListHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated RecyclerView as the returned view. True would make inflate
    // return parent, which bind would then try to cast.
    View root = inflater.inflate(R.layout.viewholder_cheap_delivery_rests_list_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCheapDeliveryRestsListHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView cheapDeliveryRestsRv = (RecyclerView) rootView;

    return new ViewholderCheapDeliveryRestsListHolderBinding((RecyclerView) rootView,
        cheapDeliveryRestsRv);
  }
}
