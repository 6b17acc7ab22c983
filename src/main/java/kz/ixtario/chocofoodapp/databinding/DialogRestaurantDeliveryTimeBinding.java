/*
 * Binds the delivery-time dialog layout, whose root is a LinearLayout, to five typed fields: three
 * TextViews, an ImageView and a Button. inflate builds the layout without attaching it, optionally
 * adds it to a parent, then calls bind. bind looks up every child by id and throws on the first
 * one it cannot find.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class DialogRestaurantDeliveryTimeBinding implements ViewBinding {
  /**
   * This is a LinearLayout because bind casts the root to that type, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryDescription;

  @NonNull
  public final TextView deliveryType;

  @NonNull
  public final ImageView deliveryTypeIcon;

  @NonNull
  public final TextView deliveryTypeTime;

  @NonNull
  public final Button dismissBtn;

  private DialogRestaurantDeliveryTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryDescription, @NonNull TextView deliveryType,
      @NonNull ImageView deliveryTypeIcon, @NonNull TextView deliveryTypeTime,
      @NonNull Button dismissBtn) {
    this.rootView = rootView;
    this.deliveryDescription = deliveryDescription;
    this.deliveryType = deliveryType;
    this.deliveryTypeIcon = deliveryTypeIcon;
    this.deliveryTypeTime = deliveryTypeTime;
    this.dismissBtn = dismissBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestaurantDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogRestaurantDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_restaurant_delivery_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestaurantDeliveryTimeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup must succeed before the constructor runs, so a binding never holds a null
    // field.
    missingId: {
      id = R.id.delivery_description;
      TextView deliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescription == null) {
        break missingId;
      }

      id = R.id.delivery_type;
      TextView deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      id = R.id.delivery_type_icon;
      ImageView deliveryTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeIcon == null) {
        break missingId;
      }

      id = R.id.delivery_type_time;
      TextView deliveryTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeTime == null) {
        break missingId;
      }

      // The restaurant-info binding also uses dismiss_btn. Each bind searches only under its own
      // root, so the shared id never picks up a view from the other dialog.
      id = R.id.dismiss_btn;
      Button dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      return new DialogRestaurantDeliveryTimeBinding((LinearLayout) rootView, deliveryDescription,
          deliveryType, deliveryTypeIcon, deliveryTypeTime, dismissBtn);
    }
    // On failure, id still holds the last id looked up; for example, it is R.id.delivery_type_time
    // when the first three views were found. Its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
