/*
 * Holds typed references to the views of the dialog_coupon_detail layout so callers reach them
 * without repeated lookups. Callers get an instance either from inflate, which inflates the layout
 * and then hands the root to bind, or from bind directly on a view tree they already have. bind
 * resolves eleven child views by id in a fixed order, and the private constructor stores them with
 * the FrameLayout root in final fields, so a binding never holds a partial set. If any id is
 * absent, binding stops with an exception that names that id.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.CouponView;

/**
 * Implements ViewBinding so getRoot exposes the root, and every view field is assigned once, from
 * lookups that bind has already checked for null.
 */
public final class DialogCouponDetailBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to FrameLayout by the cast there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton buttonDialogCouponDetailApprove;

  @NonNull
  public final AppCompatButton buttonDialogCouponDetailClose;

  /**
   * Custom view type from the presentation package, found the same way as the framework widgets;
   * only the declared field type decides how the lookup result is cast.
   */
  @NonNull
  public final CouponView couponviewDialogCouponDetail;

  @NonNull
  public final ImageView imageviewDialogCouponClose;

  @NonNull
  public final ImageView imageviewDialogCouponDetailCheetah;

  @NonNull
  public final ScrollView scrollviewDialogCouponDetailDescription;

  @NonNull
  public final AppCompatTextView textviewDialogCouponDetailDescription;

  @NonNull
  public final AppCompatTextView textviewDialogCouponDetailExpirationDate;

  @NonNull
  public final AppCompatTextView textviewDialogCouponDetailSubtitle;

  @NonNull
  public final AppCompatTextView textviewDialogCouponDetailTitle;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView fields; the assignment in bind
   * casts to this type, so a different widget class under this id in the layout fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView textviewDialogCouponDetailType;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private DialogCouponDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton buttonDialogCouponDetailApprove,
      @NonNull AppCompatButton buttonDialogCouponDetailClose,
      @NonNull CouponView couponviewDialogCouponDetail,
      @NonNull ImageView imageviewDialogCouponClose,
      @NonNull ImageView imageviewDialogCouponDetailCheetah,
      @NonNull ScrollView scrollviewDialogCouponDetailDescription,
      @NonNull AppCompatTextView textviewDialogCouponDetailDescription,
      @NonNull AppCompatTextView textviewDialogCouponDetailExpirationDate,
      @NonNull AppCompatTextView textviewDialogCouponDetailSubtitle,
      @NonNull AppCompatTextView textviewDialogCouponDetailTitle,
      @NonNull TextView textviewDialogCouponDetailType) {
    this.rootView = rootView;
    this.buttonDialogCouponDetailApprove = buttonDialogCouponDetailApprove;
    this.buttonDialogCouponDetailClose = buttonDialogCouponDetailClose;
    this.couponviewDialogCouponDetail = couponviewDialogCouponDetail;
    this.imageviewDialogCouponClose = imageviewDialogCouponClose;
    this.imageviewDialogCouponDetailCheetah = imageviewDialogCouponDetailCheetah;
    this.scrollviewDialogCouponDetailDescription = scrollviewDialogCouponDetailDescription;
    this.textviewDialogCouponDetailDescription = textviewDialogCouponDetailDescription;
    this.textviewDialogCouponDetailExpirationDate = textviewDialogCouponDetailExpirationDate;
    this.textviewDialogCouponDetailSubtitle = textviewDialogCouponDetailSubtitle;
    this.textviewDialogCouponDetailTitle = textviewDialogCouponDetailTitle;
    this.textviewDialogCouponDetailType = textviewDialogCouponDetailType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the layout_* attributes on the XML root are not applied, and the
   * view is returned detached for the caller to place, for example as dialog content.
   */
  @NonNull
  public static DialogCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToParent false, and the root is added here with
   * addView when requested; parent is still passed so the root's layout params are built for that
   * container. With attachToParent true and a null parent, parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static DialogCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogCouponDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Every failed lookup breaks to the single error path after this block instead of repeating
    // the throw; only a complete set reaches the return inside it.
    missingId: {
      id = R.id.button_dialog_coupon_detail_approve;
      AppCompatButton buttonDialogCouponDetailApprove = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogCouponDetailApprove == null) {
        break missingId;
      }

      id = R.id.button_dialog_coupon_detail_close;
      AppCompatButton buttonDialogCouponDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogCouponDetailClose == null) {
        break missingId;
      }

      id = R.id.couponview_dialog_coupon_detail;
      CouponView couponviewDialogCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (couponviewDialogCouponDetail == null) {
        break missingId;
      }

      id = R.id.imageview_dialog_coupon_close;
      ImageView imageviewDialogCouponClose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDialogCouponClose == null) {
        break missingId;
      }

      id = R.id.imageview_dialog_coupon_detail_cheetah;
      ImageView imageviewDialogCouponDetailCheetah = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDialogCouponDetailCheetah == null) {
        break missingId;
      }

      id = R.id.scrollview_dialog_coupon_detail_description;
      ScrollView scrollviewDialogCouponDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewDialogCouponDetailDescription == null) {
        break missingId;
      }

      id = R.id.textview_dialog_coupon_detail_description;
      AppCompatTextView textviewDialogCouponDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogCouponDetailDescription == null) {
        break missingId;
      }

      id = R.id.textview_dialog_coupon_detail_expiration_date;
      AppCompatTextView textviewDialogCouponDetailExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogCouponDetailExpirationDate == null) {
        break missingId;
      }

      id = R.id.textview_dialog_coupon_detail_subtitle;
      AppCompatTextView textviewDialogCouponDetailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogCouponDetailSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_dialog_coupon_detail_title;
      AppCompatTextView textviewDialogCouponDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogCouponDetailTitle == null) {
        break missingId;
      }

      id = R.id.textview_dialog_coupon_detail_type;
      TextView textviewDialogCouponDetailType = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogCouponDetailType == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a FrameLayout, so bind must receive
      // the layout's own root, not its parent or one of its children.
      return new DialogCouponDetailBinding((FrameLayout) rootView, buttonDialogCouponDetailApprove,
          buttonDialogCouponDetailClose, couponviewDialogCouponDetail,
          imageviewDialogCouponClose, imageviewDialogCouponDetailCheetah,
          scrollviewDialogCouponDetailDescription, textviewDialogCouponDetailDescription,
          textviewDialogCouponDetailExpirationDate, textviewDialogCouponDetailSubtitle,
          textviewDialogCouponDetailTitle, textviewDialogCouponDetailType);
    }
    // Reached only through a break. Lookups run in alphabetical order of id name, so if both close
    // views were absent, id would be R.id.button_dialog_coupon_detail_close, the earlier of the
    // two, and the approve button found before it is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message names the layout id rather
    // than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
