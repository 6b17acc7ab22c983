/*
 * Holds typed references to the views of the viewholder_history_order layout, used for one row of
 * order history. Each inflate overload inflates that layout and calls bind. bind casts the root
 * and looks up four TextViews by id, then builds the binding through the private constructor. The
 * root must be a LinearLayout and all four text views must be present, or bind throws.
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

import kz.ixtario.chocofoodapp.R;

public final class ViewholderHistoryOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as linearlayoutViewholderHistoryOrderBasic, because
   * bind fills both from one cast of rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, not a child looked up by id.
   */
  @NonNull
  public final LinearLayout linearlayoutViewholderHistoryOrderBasic;

  @NonNull
  public final TextView textviewViewholderHistoryOrderDate;

  @NonNull
  public final TextView textviewViewholderHistoryOrderName;

  @NonNull
  public final TextView textviewViewholderHistoryOrderPrice;

  @NonNull
  public final TextView textviewViewholderHistoryOrderStatus;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ViewholderHistoryOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayoutViewholderHistoryOrderBasic,
      @NonNull TextView textviewViewholderHistoryOrderDate,
      @NonNull TextView textviewViewholderHistoryOrderName,
      @NonNull TextView textviewViewholderHistoryOrderPrice,
      @NonNull TextView textviewViewholderHistoryOrderStatus) {
    this.rootView = rootView;
    this.linearlayoutViewholderHistoryOrderBasic = linearlayoutViewholderHistoryOrderBasic;
    this.textviewViewholderHistoryOrderDate = textviewViewholderHistoryOrderDate;
    this.textviewViewholderHistoryOrderName = textviewViewholderHistoryOrderName;
    this.textviewViewholderHistoryOrderPrice = textviewViewholderHistoryOrderPrice;
    this.textviewViewholderHistoryOrderStatus = textviewViewholderHistoryOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for placing
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached by the inflater. When attachToParent
    // is true, the addView below does the attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.viewholder_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHistoryOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id set to the view that was missing, and the
    // code after the block turns that id into an error.
    missingId: {
      // The cast comes before any lookup, so a root of the wrong class fails with
      // ClassCastException before any missing-view check runs.
      LinearLayout linearlayoutViewholderHistoryOrderBasic = (LinearLayout) rootView;

      id = R.id.textview_viewholder_history_order_date;
      // The generic lookup casts to TextView, so a view with this id but of another class throws
      // ClassCastException. Lookups go date, name, price, status, and the first null decides which
      // id is reported.
      TextView textviewViewholderHistoryOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderHistoryOrderDate == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_history_order_name;
      TextView textviewViewholderHistoryOrderName = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderHistoryOrderName == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_history_order_price;
      TextView textviewViewholderHistoryOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderHistoryOrderPrice == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_history_order_status;
      TextView textviewViewholderHistoryOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderHistoryOrderStatus == null) {
        break missingId;
      }

      return new ViewholderHistoryOrderBinding((LinearLayout) rootView,
          linearlayoutViewholderHistoryOrderBasic, textviewViewholderHistoryOrderDate,
          textviewViewholderHistoryOrderName, textviewViewholderHistoryOrderPrice,
          textviewViewholderHistoryOrderStatus);
    }
    // Resolves the id of the first missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
