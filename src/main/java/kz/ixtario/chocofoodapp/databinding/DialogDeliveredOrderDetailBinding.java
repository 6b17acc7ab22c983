/*
 * Binds the views of the dialog_delivered_order_detail layout, whose root is a LinearLayout, to
 * typed final fields for an order detail screen. inflate builds the view tree and passes its root
 * to bind; bind may also be called directly on an existing tree. bind looks up twenty-nine child
 * views by id in a fixed sequence and constructs the binding only when every lookup succeeds.
 * Otherwise it throws an exception naming the first id that was not found. Most price lines are
 * exposed twice, as a LinearLayout row and a TextView with a matching name, so callers can set the
 * text or act on the whole row.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

/**
 * Implements ViewBinding; the fields are public and final, so callers read views directly, and
 * each one was checked non-null in bind before construction.
 */
public final class DialogDeliveredOrderDetailBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to LinearLayout by the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final Button backButton;

  /**
   * Row container paired by name with bonusPriceTextView; the price rows below follow the same
   * LinearLayout-plus-TextView pattern.
   */
  @NonNull
  public final LinearLayout bonusPriceLinearLayout;

  @NonNull
  public final TextView bonusPriceTextView;

  @NonNull
  public final LinearLayout cartPriceLinearLayout;

  @NonNull
  public final TextView cartPriceTextView;

  /**
   * Typed as ImageView despite its name, so callers get only ImageView and View methods on it,
   * such as setOnClickListener.
   */
  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final TextView cutlerTextView;

  @NonNull
  public final LinearLayout deliveryPriceLinearLayout;

  @NonNull
  public final TextView deliveryPriceTextView;

  @NonNull
  public final ImageView deliveryTypeIcon;

  @NonNull
  public final TextView deliveryTypeTextView;

  @NonNull
  public final TextView orderCodeTextView;

  @NonNull
  public final TextView orderCreatedDateTextView;

  @NonNull
  public final TextView orderDeliveredDateTextView;

  /**
   * bind only locates this list; no adapter or layout manager is set in this class, so the caller
   * has to supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView orderFoodRecyclerView;

  @NonNull
  public final ImageView paymentTypeImageView;

  @NonNull
  public final LinearLayout paymentTypeLinearLayout;

  @NonNull
  public final TextView paymentTypeTextView;

  @NonNull
  public final LinearLayout promocodePriceLinearLayout;

  @NonNull
  public final TextView promocodePriceTextView;

  /**
   * A container row with no TextView partner among the fields, unlike the price rows.
   */
  @NonNull
  public final LinearLayout receiptLinearLayout;

  @NonNull
  public final TextView restaurantTitleTextView;

  /**
   * ImageView paired with serviceFeeTitleTextView and the service fee price row; the fee line is
   * the only price row with its own icon and title fields.
   */
  @NonNull
  public final ImageView serviceFeeIcon;

  @NonNull
  public final LinearLayout serviceFeePriceLinearLayout;

  @NonNull
  public final TextView serviceFeePriceTextView;

  @NonNull
  public final TextView serviceFeeTitleTextView;

  @NonNull
  public final LinearLayout totalPriceLinearLayout;

  @NonNull
  public final TextView totalPriceTextView;

  /**
   * Private; arguments arrive in the same alphabetical-by-id order as the lookups in bind, so any
   * new view needs a matching parameter, assignment and lookup.
   */
  private DialogDeliveredOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull Button backButton,
      @NonNull LinearLayout bonusPriceLinearLayout, @NonNull TextView bonusPriceTextView,
      @NonNull LinearLayout cartPriceLinearLayout, @NonNull TextView cartPriceTextView,
      @NonNull ImageView copyButton, @NonNull TextView cutlerTextView,
      @NonNull LinearLayout deliveryPriceLinearLayout, @NonNull TextView deliveryPriceTextView,
      @NonNull ImageView deliveryTypeIcon, @NonNull TextView deliveryTypeTextView,
      @NonNull TextView orderCodeTextView, @NonNull TextView orderCreatedDateTextView,
      @NonNull TextView orderDeliveredDateTextView,
      @NonNull RecyclerView orderFoodRecyclerView, @NonNull ImageView paymentTypeImageView,
      @NonNull LinearLayout paymentTypeLinearLayout, @NonNull TextView paymentTypeTextView,
      @NonNull LinearLayout promocodePriceLinearLayout,
      @NonNull TextView promocodePriceTextView, @NonNull LinearLayout receiptLinearLayout,
      @NonNull TextView restaurantTitleTextView, @NonNull ImageView serviceFeeIcon,
      @NonNull LinearLayout serviceFeePriceLinearLayout,
      @NonNull TextView serviceFeePriceTextView, @NonNull TextView serviceFeeTitleTextView,
      @NonNull LinearLayout totalPriceLinearLayout, @NonNull TextView totalPriceTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.backButton = backButton;
    this.bonusPriceLinearLayout = bonusPriceLinearLayout;
    this.bonusPriceTextView = bonusPriceTextView;
    this.cartPriceLinearLayout = cartPriceLinearLayout;
    this.cartPriceTextView = cartPriceTextView;
    this.copyButton = copyButton;
    this.cutlerTextView = cutlerTextView;
    this.deliveryPriceLinearLayout = deliveryPriceLinearLayout;
    this.deliveryPriceTextView = deliveryPriceTextView;
    this.deliveryTypeIcon = deliveryTypeIcon;
    this.deliveryTypeTextView = deliveryTypeTextView;
    this.orderCodeTextView = orderCodeTextView;
    this.orderCreatedDateTextView = orderCreatedDateTextView;
    this.orderDeliveredDateTextView = orderDeliveredDateTextView;
    this.orderFoodRecyclerView = orderFoodRecyclerView;
    this.paymentTypeImageView = paymentTypeImageView;
    this.paymentTypeLinearLayout = paymentTypeLinearLayout;
    this.paymentTypeTextView = paymentTypeTextView;
    this.promocodePriceLinearLayout = promocodePriceLinearLayout;
    this.promocodePriceTextView = promocodePriceTextView;
    this.receiptLinearLayout = receiptLinearLayout;
    this.restaurantTitleTextView = restaurantTitleTextView;
    this.serviceFeeIcon = serviceFeeIcon;
    this.serviceFeePriceLinearLayout = serviceFeePriceLinearLayout;
    this.serviceFeePriceTextView = serviceFeePriceTextView;
    this.serviceFeeTitleTextView = serviceFeeTitleTextView;
    this.totalPriceLinearLayout = totalPriceLinearLayout;
    this.totalPriceTextView = totalPriceTextView;
  }

  /**
   * Returns the root that bind received, attached to a parent or not depending on how inflate was
   * called.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the layout_* attributes on the XML root are not applied, and the
   * view is returned detached for the caller to place.
   */
  @NonNull
  public static DialogDeliveredOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; when attachToParent is true, the root is added here
   * with addView. A null parent with attachToParent true throws NullPointerException at addView,
   * while a null parent with false is allowed.
   */
  @NonNull
  public static DialogDeliveredOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delivered_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById on rootView, and its result is cast to
   * the local's declared type, so a widget of the wrong class fails with ClassCastException rather
   * than null.
   */
  @NonNull
  public static DialogDeliveredOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Every failed lookup breaks to the single error path after this block; only when all
    // twenty-nine views are found does control reach the return.
    missingId: {
      id = R.id.address_text_view;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bonus_price_linear_layout;
      LinearLayout bonusPriceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusPriceLinearLayout == null) {
        break missingId;
      }

      id = R.id.bonus_price_text_view;
      TextView bonusPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusPriceTextView == null) {
        break missingId;
      }

      id = R.id.cart_price_linear_layout;
      LinearLayout cartPriceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartPriceLinearLayout == null) {
        break missingId;
      }

      id = R.id.cart_price_text_view;
      TextView cartPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartPriceTextView == null) {
        break missingId;
      }

      id = R.id.copy_button;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.cutler_text_view;
      TextView cutlerTextView = ViewBindings.findChildViewById(rootView, id);
      if (cutlerTextView == null) {
        break missingId;
      }

      id = R.id.delivery_price_linear_layout;
      LinearLayout deliveryPriceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceLinearLayout == null) {
        break missingId;
      }

      id = R.id.delivery_price_text_view;
      TextView deliveryPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceTextView == null) {
        break missingId;
      }

      id = R.id.delivery_type_icon;
      ImageView deliveryTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeIcon == null) {
        break missingId;
      }

      id = R.id.delivery_type_text_view;
      TextView deliveryTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeTextView == null) {
        break missingId;
      }

      id = R.id.order_code_text_view;
      TextView orderCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeTextView == null) {
        break missingId;
      }

      id = R.id.order_created_date_text_view;
      TextView orderCreatedDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCreatedDateTextView == null) {
        break missingId;
      }

      id = R.id.order_delivered_date_text_view;
      TextView orderDeliveredDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveredDateTextView == null) {
        break missingId;
      }

      id = R.id.order_food_recycler_view;
      RecyclerView orderFoodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderFoodRecyclerView == null) {
        break missingId;
      }

      // Payment type is exposed three ways: this image, a row container and a text view, each
      // checked separately, so any of the three missing aborts binding.
      id = R.id.payment_type_image_view;
      ImageView paymentTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeImageView == null) {
        break missingId;
      }

      id = R.id.payment_type_linear_layout;
      LinearLayout paymentTypeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeLinearLayout == null) {
        break missingId;
      }

      id = R.id.payment_type_text_view;
      TextView paymentTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTextView == null) {
        break missingId;
      }

      id = R.id.promocode_price_linear_layout;
      LinearLayout promocodePriceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (promocodePriceLinearLayout == null) {
        break missingId;
      }

      id = R.id.promocode_price_text_view;
      TextView promocodePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (promocodePriceTextView == null) {
        break missingId;
      }

      // The lookup order is alphabetical by id name, not layout order; the error therefore names
      // the alphabetically first missing id, which may not be the first in the layout.
      id = R.id.receipt_linear_layout;
      LinearLayout receiptLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLinearLayout == null) {
        break missingId;
      }

      id = R.id.restaurant_title_text_view;
      TextView restaurantTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantTitleTextView == null) {
        break missingId;
      }

      id = R.id.service_fee_icon;
      ImageView serviceFeeIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeIcon == null) {
        break missingId;
      }

      id = R.id.service_fee_price_linear_layout;
      LinearLayout serviceFeePriceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeePriceLinearLayout == null) {
        break missingId;
      }

      id = R.id.service_fee_price_text_view;
      TextView serviceFeePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeePriceTextView == null) {
        break missingId;
      }

      id = R.id.service_fee_title_text_view;
      TextView serviceFeeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeTitleTextView == null) {
        break missingId;
      }

      id = R.id.total_price_linear_layout;
      LinearLayout totalPriceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLinearLayout == null) {
        break missingId;
      }

      // Last lookup; a missing total_price_text_view is reported only after all twenty-eight
      // earlier views were found.
      id = R.id.total_price_text_view;
      TextView totalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout, so callers must pass
      // the layout's root itself.
      return new DialogDeliveredOrderDetailBinding((LinearLayout) rootView, addressTextView,
          backButton, bonusPriceLinearLayout, bonusPriceTextView, cartPriceLinearLayout,
          cartPriceTextView, copyButton, cutlerTextView, deliveryPriceLinearLayout,
          deliveryPriceTextView, deliveryTypeIcon, deliveryTypeTextView, orderCodeTextView,
          orderCreatedDateTextView, orderDeliveredDateTextView, orderFoodRecyclerView,
          paymentTypeImageView, paymentTypeLinearLayout, paymentTypeTextView,
          promocodePriceLinearLayout, promocodePriceTextView, receiptLinearLayout,
          restaurantTitleTextView, serviceFeeIcon, serviceFeePriceLinearLayout,
          serviceFeePriceTextView, serviceFeeTitleTextView, totalPriceLinearLayout,
          totalPriceTextView);
    }
    // Reached only through a break. For example, if copy_button and total_price_text_view were
    // both absent, the break at copy_button leaves id at R.id.copy_button and the later views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:type/entry name from getResourceName, so the failure points
    // straight at the layout id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
