/*
 * Holds typed references to the fragment_history layout, whose root view is itself a
 * SwipeRefreshLayout, and to three child views found below it. inflate produces the root and hands
 * it to bind. bind looks up the three children by id, throws NullPointerException naming the first
 * missing one, and otherwise builds the object. For the swipe-refresh field it reuses the root
 * instead of searching for it.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button buttonFragmentHistoryFoodcategoryReturn;

  @NonNull
  public final RecyclerView recyclerviewOrders;

  @NonNull
  public final RelativeLayout relativelayoutFragmentHistoryEmpty;

  /**
   * Refers to the same object as rootView, so reading either field gives the same view.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshlayoutFragmentHistory;

  private FragmentHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button buttonFragmentHistoryFoodcategoryReturn,
      @NonNull RecyclerView recyclerviewOrders,
      @NonNull RelativeLayout relativelayoutFragmentHistoryEmpty,
      @NonNull SwipeRefreshLayout swiperefreshlayoutFragmentHistory) {
    this.rootView = rootView;
    this.buttonFragmentHistoryFoodcategoryReturn = buttonFragmentHistoryFoodcategoryReturn;
    this.recyclerviewOrders = recyclerviewOrders;
    this.relativelayoutFragmentHistoryEmpty = relativelayoutFragmentHistoryEmpty;
    this.swiperefreshlayoutFragmentHistory = swiperefreshlayoutFragmentHistory;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The root is added to it before bind
    // runs, so it stays in parent even if bind throws.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.button_fragment_history_foodcategory_return;
      Button buttonFragmentHistoryFoodcategoryReturn = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentHistoryFoodcategoryReturn == null) {
        break missingId;
      }

      id = R.id.recyclerview_orders;
      RecyclerView recyclerviewOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewOrders == null) {
        break missingId;
      }

      id = R.id.relativelayout_fragment_history_empty;
      RelativeLayout relativelayoutFragmentHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentHistoryEmpty == null) {
        break missingId;
      }

      // No lookup is made for this field. findChildViewById searches only below the root and would
      // never find the root's own id, so the root itself is used. This cast and the one in the
      // return both require the root to be a SwipeRefreshLayout, otherwise they throw
      // ClassCastException.
      SwipeRefreshLayout swiperefreshlayoutFragmentHistory = (SwipeRefreshLayout) rootView;

      return new FragmentHistoryBinding((SwipeRefreshLayout) rootView,
          buttonFragmentHistoryFoodcategoryReturn, recyclerviewOrders,
          relativelayoutFragmentHistoryEmpty, swiperefreshlayoutFragmentHistory);
    }
    // Reached only from a break above, so id here is always one of the three child ids and never
    // the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
