/*
 * Binds the layout for one order cancellation reason row to typed fields, so callers can reach its
 * name text and selection icon without repeated view lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves each required child by id, checks it for
 * null, and only then constructs the instance. The root must be a LinearLayout, because bind casts
 * it twice.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderChooseOrderCancelReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderReasonName;

  /**
   * Not a child view: bind fills this field with the cast root, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout relativelayoutViewholderOrderReason;

  @NonNull
  public final ImageView selectedOrderReasonIcon;

  private ViewholderChooseOrderCancelReasonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderReasonName,
      @NonNull LinearLayout relativelayoutViewholderOrderReason,
      @NonNull ImageView selectedOrderReasonIcon) {
    this.rootView = rootView;
    this.orderReasonName = orderReasonName;
    this.relativelayoutViewholderOrderReason = relativelayoutViewholderOrderReason;
    this.selectedOrderReasonIcon = selectedOrderReasonIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout params that a container would supply are not applied to the root,
   * and the root stays unattached.
   */
  @NonNull
  public static ViewholderChooseOrderCancelReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderChooseOrderCancelReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent while
    // still returning the inflated root rather than parent. Attaching is then done by hand, so
    // bind always receives the row itself.
    View root = inflater.inflate(R.layout.viewholder_choose_order_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderChooseOrderCancelReasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.order_reason_name;
      TextView orderReasonName = ViewBindings.findChildViewById(rootView, id);
      if (orderReasonName == null) {
        break missingId;
      }

      // The root fills this field. A root that is not a LinearLayout throws ClassCastException
      // here, after the name lookup has passed but before the icon is checked.
      LinearLayout relativelayoutViewholderOrderReason = (LinearLayout) rootView;

      id = R.id.selected_order_reason_icon;
      ImageView selectedOrderReasonIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedOrderReasonIcon == null) {
        break missingId;
      }

      return new ViewholderChooseOrderCancelReasonBinding((LinearLayout) rootView, orderReasonName,
          relativelayoutViewholderOrderReason, selectedOrderReasonIcon);
    }
    // id still holds the last id tried. For example, if order_reason_name is found but
    // selected_order_reason_icon is not, the message names the icon's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
