/*
 * Holds typed references to the views of the coupon card in layout viewholder_coupon. inflate
 * builds the view tree and hands it to bind. bind treats the root as the CardView, then looks up
 * seven descendants by id in a fixed order and returns a binding only when every one is found. The
 * first absent id ends the search and is reported by resource name in a NullPointerException, so a
 * returned binding never holds a null field.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.CouponView;

public final class ViewholderCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: the card at the layout root, exposed as its own field.
   */
  @NonNull
  public final CardView cardviewViewholderCoupon;

  @NonNull
  public final ConstraintLayout constraintlayoutViewholderCoupon;

  @NonNull
  public final CouponView couponviewViewholderCoupon;

  @NonNull
  public final ImageView imageviewViewholderCouponPercentageIcon;

  @NonNull
  public final AppCompatTextView textviewViewholderCouponDescription;

  @NonNull
  public final AppCompatTextView textviewViewholderCouponExpirationDate;

  @NonNull
  public final AppCompatTextView textviewViewholderCouponTitle;

  @NonNull
  public final AppCompatTextView textviewViewholderCouponValue;

  private ViewholderCouponBinding(@NonNull CardView rootView,
      @NonNull CardView cardviewViewholderCoupon,
      @NonNull ConstraintLayout constraintlayoutViewholderCoupon,
      @NonNull CouponView couponviewViewholderCoupon,
      @NonNull ImageView imageviewViewholderCouponPercentageIcon,
      @NonNull AppCompatTextView textviewViewholderCouponDescription,
      @NonNull AppCompatTextView textviewViewholderCouponExpirationDate,
      @NonNull AppCompatTextView textviewViewholderCouponTitle,
      @NonNull AppCompatTextView textviewViewholderCouponValue) {
    this.rootView = rootView;
    this.cardviewViewholderCoupon = cardviewViewholderCoupon;
    this.constraintlayoutViewholderCoupon = constraintlayoutViewholderCoupon;
    this.couponviewViewholderCoupon = couponviewViewholderCoupon;
    this.imageviewViewholderCouponPercentageIcon = imageviewViewholderCouponPercentageIcon;
    this.textviewViewholderCouponDescription = textviewViewholderCouponDescription;
    this.textviewViewholderCouponExpirationDate = textviewViewholderCouponExpirationDate;
    this.textviewViewholderCouponTitle = textviewViewholderCouponTitle;
    this.textviewViewholderCouponValue = textviewViewholderCouponValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the view gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the inflated root itself rather than the
    // parent. Adding is done by hand below, which needs parent non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.viewholder_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCouponBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root doubles as the card field, so a layout whose root is not a CardView fails here
      // with ClassCastException before any lookup.
      CardView cardviewViewholderCoupon = (CardView) rootView;

      id = R.id.constraintlayout_viewholder_coupon;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // but of another class throws ClassCastException instead of taking the break.
      ConstraintLayout constraintlayoutViewholderCoupon = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutViewholderCoupon == null) {
        break missingId;
      }

      id = R.id.couponview_viewholder_coupon;
      CouponView couponviewViewholderCoupon = ViewBindings.findChildViewById(rootView, id);
      if (couponviewViewholderCoupon == null) {
        break missingId;
      }

      id = R.id.imageview_viewholder_coupon_percentage_icon;
      ImageView imageviewViewholderCouponPercentageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewViewholderCouponPercentageIcon == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_coupon_description;
      AppCompatTextView textviewViewholderCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderCouponDescription == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_coupon_expiration_date;
      AppCompatTextView textviewViewholderCouponExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderCouponExpirationDate == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_coupon_title;
      AppCompatTextView textviewViewholderCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderCouponTitle == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_coupon_value;
      // Example: if every earlier lookup succeeded but this one returns null, id still holds
      // textview_viewholder_coupon_value when the break runs, and that is the name put in the
      // message.
      AppCompatTextView textviewViewholderCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderCouponValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ViewholderCouponBinding((CardView) rootView, cardviewViewholderCoupon,
          constraintlayoutViewholderCoupon, couponviewViewholderCoupon,
          imageviewViewholderCouponPercentageIcon, textviewViewholderCouponDescription,
          textviewViewholderCouponExpirationDate, textviewViewholderCouponTitle,
          textviewViewholderCouponValue);
    }
    // getResourceName gives the package:type/entry form. For example, a missing coupon title
    // yields a name ending in id/textview_viewholder_coupon_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
