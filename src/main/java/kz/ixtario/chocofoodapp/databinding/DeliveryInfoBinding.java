/*
 * Binds a LinearLayout whose required children are a delivery_conditions LinearLayout and a
 * dismiss Button. inflate builds it and bind resolves both by id, throwing a NullPointerException
 * that names the first missing id.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class DeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deliveryConditions;

  @NonNull
  public final Button dismissBtn;

  private DeliveryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deliveryConditions, @NonNull Button dismissBtn) {
    this.rootView = rootView;
    this.deliveryConditions = deliveryConditions;
    this.dismissBtn = dismissBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false makes the inflater return the layout root for bind; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // delivery_conditions is checked first, so if both children are absent the message names
    // delivery_conditions, not dismiss_btn.
    missingId: {
      id = R.id.delivery_conditions;
      LinearLayout deliveryConditions = ViewBindings.findChildViewById(rootView, id);
      if (deliveryConditions == null) {
        break missingId;
      }

      id = R.id.dismiss_btn;
      Button dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DeliveryInfoBinding((LinearLayout) rootView, deliveryConditions, dismissBtn);
    }
    // id holds the failed lookup's id; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
