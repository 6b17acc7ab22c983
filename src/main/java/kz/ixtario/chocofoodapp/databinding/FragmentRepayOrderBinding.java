/*
 * Maps the repay-order layout's views onto typed final fields so that callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from the layout resource
 * and pass the root to bind. bind finds sixteen required children in a fixed order. It either
 * builds the binding through the private constructor or throws, naming the first ID it could not
 * find. Each field is set once in the constructor and not changed afterwards, and getRoot hands
 * back the top LinearLayout.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

/**
 * Instances are created only through inflate or bind, because the constructor is private.
 */
public final class FragmentRepayOrderBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonFragmentRepayAction;

  @NonNull
  public final LinearLayout linearlayoutFragmentRepayAction;

  @NonNull
  public final LinearLayout linearlayoutFragmentRepayBonus;

  @NonNull
  public final LinearLayout linearlayoutFragmentRepayPromocode;

  @NonNull
  public final LinearLayout linearlayoutFragmentRepaySumInfo;

  @NonNull
  public final ProgressBar progressbarFragmentRepayPaymentTypeLoader;

  @NonNull
  public final RelativeLayout relativelayoutFragmentRepayPage;

  @NonNull
  public final RecyclerView rvBankCards;

  @NonNull
  public final TextView textviewFragmentRepayDeliveryPrice;

  @NonNull
  public final TextView textviewFragmentRepayOrderBonus;

  @NonNull
  public final TextView textviewFragmentRepayOrderPrice;

  @NonNull
  public final TextView textviewFragmentRepayOrderPromocode;

  @NonNull
  public final TextView textviewFragmentRepayPaymentAlert;

  @NonNull
  public final TextView textviewFragmentRepayTitle;

  @NonNull
  public final TextView textviewFragmentRepayTotalSum;

  @NonNull
  public final TextView textviewFragmentRepayTotalSumConstant;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so every field it sets
   * is non-null.
   */
  private FragmentRepayOrderBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonFragmentRepayAction, @NonNull LinearLayout linearlayoutFragmentRepayAction,
      @NonNull LinearLayout linearlayoutFragmentRepayBonus,
      @NonNull LinearLayout linearlayoutFragmentRepayPromocode,
      @NonNull LinearLayout linearlayoutFragmentRepaySumInfo,
      @NonNull ProgressBar progressbarFragmentRepayPaymentTypeLoader,
      @NonNull RelativeLayout relativelayoutFragmentRepayPage, @NonNull RecyclerView rvBankCards,
      @NonNull TextView textviewFragmentRepayDeliveryPrice,
      @NonNull TextView textviewFragmentRepayOrderBonus,
      @NonNull TextView textviewFragmentRepayOrderPrice,
      @NonNull TextView textviewFragmentRepayOrderPromocode,
      @NonNull TextView textviewFragmentRepayPaymentAlert,
      @NonNull TextView textviewFragmentRepayTitle, @NonNull TextView textviewFragmentRepayTotalSum,
      @NonNull TextView textviewFragmentRepayTotalSumConstant) {
    this.rootView = rootView;
    this.buttonFragmentRepayAction = buttonFragmentRepayAction;
    this.linearlayoutFragmentRepayAction = linearlayoutFragmentRepayAction;
    this.linearlayoutFragmentRepayBonus = linearlayoutFragmentRepayBonus;
    this.linearlayoutFragmentRepayPromocode = linearlayoutFragmentRepayPromocode;
    this.linearlayoutFragmentRepaySumInfo = linearlayoutFragmentRepaySumInfo;
    this.progressbarFragmentRepayPaymentTypeLoader = progressbarFragmentRepayPaymentTypeLoader;
    this.relativelayoutFragmentRepayPage = relativelayoutFragmentRepayPage;
    this.rvBankCards = rvBankCards;
    this.textviewFragmentRepayDeliveryPrice = textviewFragmentRepayDeliveryPrice;
    this.textviewFragmentRepayOrderBonus = textviewFragmentRepayOrderBonus;
    this.textviewFragmentRepayOrderPrice = textviewFragmentRepayOrderPrice;
    this.textviewFragmentRepayOrderPromocode = textviewFragmentRepayOrderPromocode;
    this.textviewFragmentRepayPaymentAlert = textviewFragmentRepayPaymentAlert;
    this.textviewFragmentRepayTitle = textviewFragmentRepayTitle;
    this.textviewFragmentRepayTotalSum = textviewFragmentRepayTotalSum;
    this.textviewFragmentRepayTotalSumConstant = textviewFragmentRepayTotalSumConstant;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the top of the whole inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML have no parent to be resolved
   * against, and the view is left unattached.
   */
  @NonNull
  public static FragmentRepayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still used for building the root's layout parameters even when attachToParent is
   * false. When attachToParent is true, the view is added through parent.addView, so a parent must
   * be given in that case.
   */
  @NonNull
  public static FragmentRepayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root itself. With true, it would return
    // the parent, and bind would then search the parent's tree and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_repay_order, parent, false);
    // Attaching by hand after inflation gives the same end result as letting the inflater attach,
    // but keeps root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each view in the same order as the fields. For example, if the first seven views are
   * found but rvBankCards is not, the block is left with id set to the rvBankCards ID, and the
   * exception names that resource. Views after the first missing one are never looked up.
   */
  @NonNull
  public static FragmentRepayOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // A labelled block lets each failed lookup jump straight to the error path with a single
    // break, and the successful path returns from inside the block.
    missingId: {
      id = R.id.button_fragment_repay_action;
      // findChildViewById searches below rootView, so the root's own ID is never matched here.
      Button buttonFragmentRepayAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentRepayAction == null) {
        break missingId;
      }

      id = R.id.linearlayout_fragment_repay_action;
      LinearLayout linearlayoutFragmentRepayAction = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutFragmentRepayAction == null) {
        break missingId;
      }

      id = R.id.linearlayout_fragment_repay_bonus;
      LinearLayout linearlayoutFragmentRepayBonus = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutFragmentRepayBonus == null) {
        break missingId;
      }

      id = R.id.linearlayout_fragment_repay_promocode;
      LinearLayout linearlayoutFragmentRepayPromocode = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutFragmentRepayPromocode == null) {
        break missingId;
      }

      id = R.id.linearlayout_fragment_repay_sum_info;
      LinearLayout linearlayoutFragmentRepaySumInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutFragmentRepaySumInfo == null) {
        break missingId;
      }

      id = R.id.progressbar_fragment_repay_payment_type_loader;
      ProgressBar progressbarFragmentRepayPaymentTypeLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressbarFragmentRepayPaymentTypeLoader == null) {
        break missingId;
      }

      id = R.id.relativelayout_fragment_repay_page;
      RelativeLayout relativelayoutFragmentRepayPage = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentRepayPage == null) {
        break missingId;
      }

      // The RecyclerView comes from the androidx library, so the layout must declare that class
      // for this cast to hold.
      id = R.id.rvBankCards;
      RecyclerView rvBankCards = ViewBindings.findChildViewById(rootView, id);
      if (rvBankCards == null) {
        break missingId;
      }

      id = R.id.textview_fragment_repay_delivery_price;
      TextView textviewFragmentRepayDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentRepayDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.textview_fragment_repay_order_bonus;
      TextView textviewFragmentRepayOrderBonus = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentRepayOrderBonus == null) {
        break missingId;
      }

      id = R.id.textview_fragment_repay_order_price;
      TextView textviewFragmentRepayOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentRepayOrderPrice == null) {
        break missingId;
      }

      id = R.id.textview_fragment_repay_order_promocode;
      TextView textviewFragmentRepayOrderPromocode = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentRepayOrderPromocode == null) {
        break missingId;
      }

      id = R.id.textview_fragment_repay_payment_alert;
      TextView textviewFragmentRepayPaymentAlert = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentRepayPaymentAlert == null) {
        break missingId;
      }

      id = R.id.textview_fragment_repay_title;
      TextView textviewFragmentRepayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentRepayTitle == null) {
        break missingId;
      }

      id = R.id.textview_fragment_repay_total_sum;
      TextView textviewFragmentRepayTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentRepayTotalSum == null) {
        break missingId;
      }

      id = R.id.textview_fragment_repay_total_sum_constant;
      TextView textviewFragmentRepayTotalSumConstant = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentRepayTotalSumConstant == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view message.
      return new FragmentRepayOrderBinding((LinearLayout) rootView, buttonFragmentRepayAction,
          linearlayoutFragmentRepayAction, linearlayoutFragmentRepayBonus,
          linearlayoutFragmentRepayPromocode, linearlayoutFragmentRepaySumInfo,
          progressbarFragmentRepayPaymentTypeLoader, relativelayoutFragmentRepayPage, rvBankCards,
          textviewFragmentRepayDeliveryPrice, textviewFragmentRepayOrderBonus,
          textviewFragmentRepayOrderPrice, textviewFragmentRepayOrderPromocode,
          textviewFragmentRepayPaymentAlert, textviewFragmentRepayTitle,
          textviewFragmentRepayTotalSum, textviewFragmentRepayTotalSumConstant);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // number into the package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time, so it does not surface
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
