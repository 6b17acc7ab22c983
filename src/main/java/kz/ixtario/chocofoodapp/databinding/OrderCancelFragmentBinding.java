/*
 * Binds the order cancel screen: a MaterialCardView root with a sticky button container, a
 * CounterClockwiseBorderFillView, a main LinearLayout and a RecyclerView for cancel reasons. Both
 * inflate overloads call bind, which resolves the four children in a fixed order and throws on the
 * first one absent. All fields are final references set at construction.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.CounterClockwiseBorderFillView;

public final class OrderCancelFragmentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout buttonSticky;

  @NonNull
  public final CounterClockwiseBorderFillView orderCancelLongPress;

  @NonNull
  public final LinearLayout orderCancelMainLayout;

  @NonNull
  public final RecyclerView recyclerViewOrderCancelReasonList;

  private OrderCancelFragmentBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout buttonSticky,
      @NonNull CounterClockwiseBorderFillView orderCancelLongPress,
      @NonNull LinearLayout orderCancelMainLayout,
      @NonNull RecyclerView recyclerViewOrderCancelReasonList) {
    this.rootView = rootView;
    this.buttonSticky = buttonSticky;
    this.orderCancelLongPress = orderCancelLongPress;
    this.orderCancelMainLayout = orderCancelMainLayout;
    this.recyclerViewOrderCancelReasonList = recyclerViewOrderCancelReasonList;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, so root is the card itself and parent only supplies
    // layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.order_cancel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button_sticky, orderCancelLongPress, order_cancel_main_layout,
    // recycler_view_order_cancel_reason_list. id is set before each one, so a break leaves id on
    // the absent view and the later views are never checked.
    missingId: {
      id = R.id.button_sticky;
      FrameLayout buttonSticky = ViewBindings.findChildViewById(rootView, id);
      if (buttonSticky == null) {
        break missingId;
      }

      id = R.id.orderCancelLongPress;
      // The lookup result is cast to this variable's type on assignment. A view with this ID but
      // of another class therefore fails with ClassCastException rather than the missing-view
      // error.
      CounterClockwiseBorderFillView orderCancelLongPress = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelLongPress == null) {
        break missingId;
      }

      id = R.id.order_cancel_main_layout;
      LinearLayout orderCancelMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelMainLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_order_cancel_reason_list;
      RecyclerView recyclerViewOrderCancelReasonList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderCancelReasonList == null) {
        break missingId;
      }

      // The root cast expects a MaterialCardView. A root of another type throws ClassCastException
      // even when all the children were found.
      return new OrderCancelFragmentBinding((MaterialCardView) rootView, buttonSticky,
          orderCancelLongPress, orderCancelMainLayout, recyclerViewOrderCancelReasonList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
