/*
 * Holds typed references to the views of the order receipt layout that this class lists, so
 * callers can reach them without repeated lookups. A caller gets an instance from either inflate
 * overload, which inflates R.layout.fragment_order_receipt and hands the tree to bind, or by
 * calling bind on a tree it already has. bind looks up each required id under the root in a fixed
 * sequence and calls the private constructor only after all lookups succeed. The instance holds
 * nothing but these final view fields, and getRoot returns the NestedScrollView at the top of the
 * tree.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

/**
 * The class is final and its only constructor is private, so bind is the one way to create an
 * instance. Every public field therefore holds the view bind found for that name, and none is ever
 * null.
 */
public final class FragmentOrderReceiptBinding implements ViewBinding {
  /**
   * The top of the inflated tree, exposed only through getRoot. bind passes this same object as
   * scrollviewOrderReceipt, so the two fields always refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ConstraintLayout constraintDeliveryReceipt;

  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final ConstraintLayout constraintReceiptInfo;

  @NonNull
  public final ConstraintLayout constraintReceiptSummary;

  @NonNull
  public final ConstraintLayout constraintRecyclerHeaders;

  /**
   * The seven divider fields are typed as plain View, so only View methods are available without a
   * cast. bind finds them under the ids divider_1 to divider_7, which differ from the field names
   * by the underscore.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  /**
   * The guideline fields are ConstraintLayout helpers found under ids guideline_1 to guideline_3,
   * again spelled with an underscore that the field names drop.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout llOrderReceipt;

  /**
   * The three header titles are AppCompatTextView rather than TextView. AppCompatTextView extends
   * TextView, so code that takes a TextView accepts these as well as every tv field.
   */
  @NonNull
  public final AppCompatTextView mainHeaderTitle;

  @NonNull
  public final AppCompatTextView orderDetailHeaderTitle;

  /**
   * The binding never changes this bar's visibility, so showing or hiding it during loading is
   * left to the code that uses the binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding sets no adapter or layout manager on this list, so whatever fills it has to attach
   * them.
   */
  @NonNull
  public final RecyclerView receiptRecyclerView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot() return
   * the same NestedScrollView, and scrolling it moves all of the receipt's content.
   */
  @NonNull
  public final NestedScrollView scrollviewOrderReceipt;

  @NonNull
  public final AppCompatTextView supplementaryHeaderTitle;

  /**
   * Most text fields come in pairs, a name and the same name plus Value. The binding does not link
   * the two, so setting text on one leaves its partner unchanged.
   */
  @NonNull
  public final TextView totalSum;

  @NonNull
  public final TextView totalSumValue;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvIxtarioOffer;

  @NonNull
  public final TextView tvIxtarioOfferValue;

  /**
   * The four column headers are found directly under the root, outside receiptRecyclerView's item
   * views. Nothing in the binding keeps them aligned with the list rows.
   */
  @NonNull
  public final TextView tvColumnAmount;

  @NonNull
  public final TextView tvColumnName;

  @NonNull
  public final TextView tvColumnPrice;

  @NonNull
  public final TextView tvColumnTotal;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateValue;

  /**
   * The Delivery group is a set of independent TextViews. The binding sets no text on them, so
   * they show whatever the layout gives them until a caller sets their text.
   */
  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryAddressdValue;

  @NonNull
  public final TextView tvDeliveryClient;

  @NonNull
  public final TextView tvDeliveryClientValue;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDeliveryDateValue;

  @NonNull
  public final TextView tvDeliveryDelivery;

  @NonNull
  public final TextView tvDeliveryDeliveryValue;

  @NonNull
  public final TextView tvDeliveryName;

  @NonNull
  public final TextView tvDeliveryOrderId;

  @NonNull
  public final TextView tvDeliveryOrderIdValue;

  @NonNull
  public final TextView tvDeliveryPaymentType;

  @NonNull
  public final TextView tvDeliveryPaymentTypeValue;

  @NonNull
  public final TextView tvDeliveryTitle;

  @NonNull
  public final TextView tvDeliveryTotal;

  @NonNull
  public final TextView tvDeliveryTotalSum;

  @NonNull
  public final TextView tvDeliveryTotalSumValue;

  @NonNull
  public final TextView tvIin;

  @NonNull
  public final TextView tvIinValue;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderIdValue;

  @NonNull
  public final TextView tvRestaurants;

  @NonNull
  public final TextView tvRestaurantsValue;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvSellerValue;

  /**
   * The ServiceFee fields follow the same pattern as the Delivery group: each is found and stored
   * on its own, and none is filled by the binding.
   */
  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvServiceFeeDate;

  @NonNull
  public final TextView tvServiceFeeDateValue;

  @NonNull
  public final TextView tvServiceFeeName;

  @NonNull
  public final TextView tvServiceFeeTitle;

  @NonNull
  public final TextView tvServiceFeeTotal;

  @NonNull
  public final TextView tvServiceFeeTotalSum;

  @NonNull
  public final TextView tvServiceFeeTotalSumValue;

  @NonNull
  public final TextView tvServiceFeeValue;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountValue;

  /**
   * tvWarning is the last view bind checks, so its absence is reported only when every other
   * required view is present.
   */
  @NonNull
  public final TextView tvWarning;

  /**
   * Stores each argument in the field of the same name. Most parameters share the type TextView,
   * so swapping two of them here or in the call in bind would still compile but wire the wrong
   * view to a field. The argument order must match that call exactly.
   */
  private FragmentOrderReceiptBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton backBtn,
      @NonNull ConstraintLayout constraintDeliveryReceipt,
      @NonNull ConstraintLayout constraintHeader, @NonNull ConstraintLayout constraintReceiptInfo,
      @NonNull ConstraintLayout constraintReceiptSummary,
      @NonNull ConstraintLayout constraintRecyclerHeaders, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull View divider6, @NonNull View divider7, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull LinearLayout llOrderReceipt, @NonNull AppCompatTextView mainHeaderTitle,
      @NonNull AppCompatTextView orderDetailHeaderTitle, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView receiptRecyclerView, @NonNull NestedScrollView scrollviewOrderReceipt,
      @NonNull AppCompatTextView supplementaryHeaderTitle, @NonNull TextView totalSum,
      @NonNull TextView totalSumValue, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressValue, @NonNull TextView tvIxtarioOffer,
      @NonNull TextView tvIxtarioOfferValue, @NonNull TextView tvColumnAmount,
      @NonNull TextView tvColumnName, @NonNull TextView tvColumnPrice,
      @NonNull TextView tvColumnTotal, @NonNull TextView tvDate, @NonNull TextView tvDateValue,
      @NonNull TextView tvDeliveryAddress, @NonNull TextView tvDeliveryAddressdValue,
      @NonNull TextView tvDeliveryClient, @NonNull TextView tvDeliveryClientValue,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvDeliveryDateValue,
      @NonNull TextView tvDeliveryDelivery, @NonNull TextView tvDeliveryDeliveryValue,
      @NonNull TextView tvDeliveryName, @NonNull TextView tvDeliveryOrderId,
      @NonNull TextView tvDeliveryOrderIdValue, @NonNull TextView tvDeliveryPaymentType,
      @NonNull TextView tvDeliveryPaymentTypeValue, @NonNull TextView tvDeliveryTitle,
      @NonNull TextView tvDeliveryTotal, @NonNull TextView tvDeliveryTotalSum,
      @NonNull TextView tvDeliveryTotalSumValue, @NonNull TextView tvIin,
      @NonNull TextView tvIinValue, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderIdValue, @NonNull TextView tvRestaurants,
      @NonNull TextView tvRestaurantsValue, @NonNull TextView tvSeller,
      @NonNull TextView tvSellerValue, @NonNull TextView tvServiceFee,
      @NonNull TextView tvServiceFeeDate, @NonNull TextView tvServiceFeeDateValue,
      @NonNull TextView tvServiceFeeName, @NonNull TextView tvServiceFeeTitle,
      @NonNull TextView tvServiceFeeTotal, @NonNull TextView tvServiceFeeTotalSum,
      @NonNull TextView tvServiceFeeTotalSumValue, @NonNull TextView tvServiceFeeValue,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountValue,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.constraintDeliveryReceipt = constraintDeliveryReceipt;
    this.constraintHeader = constraintHeader;
    this.constraintReceiptInfo = constraintReceiptInfo;
    this.constraintReceiptSummary = constraintReceiptSummary;
    this.constraintRecyclerHeaders = constraintRecyclerHeaders;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.llOrderReceipt = llOrderReceipt;
    this.mainHeaderTitle = mainHeaderTitle;
    this.orderDetailHeaderTitle = orderDetailHeaderTitle;
    this.progressBar = progressBar;
    this.receiptRecyclerView = receiptRecyclerView;
    this.scrollviewOrderReceipt = scrollviewOrderReceipt;
    this.supplementaryHeaderTitle = supplementaryHeaderTitle;
    this.totalSum = totalSum;
    this.totalSumValue = totalSumValue;
    this.tvAddress = tvAddress;
    this.tvAddressValue = tvAddressValue;
    this.tvIxtarioOffer = tvIxtarioOffer;
    this.tvIxtarioOfferValue = tvIxtarioOfferValue;
    this.tvColumnAmount = tvColumnAmount;
    this.tvColumnName = tvColumnName;
    this.tvColumnPrice = tvColumnPrice;
    this.tvColumnTotal = tvColumnTotal;
    this.tvDate = tvDate;
    this.tvDateValue = tvDateValue;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryAddressdValue = tvDeliveryAddressdValue;
    this.tvDeliveryClient = tvDeliveryClient;
    this.tvDeliveryClientValue = tvDeliveryClientValue;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryDateValue = tvDeliveryDateValue;
    this.tvDeliveryDelivery = tvDeliveryDelivery;
    this.tvDeliveryDeliveryValue = tvDeliveryDeliveryValue;
    this.tvDeliveryName = tvDeliveryName;
    this.tvDeliveryOrderId = tvDeliveryOrderId;
    this.tvDeliveryOrderIdValue = tvDeliveryOrderIdValue;
    this.tvDeliveryPaymentType = tvDeliveryPaymentType;
    this.tvDeliveryPaymentTypeValue = tvDeliveryPaymentTypeValue;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvDeliveryTotal = tvDeliveryTotal;
    this.tvDeliveryTotalSum = tvDeliveryTotalSum;
    this.tvDeliveryTotalSumValue = tvDeliveryTotalSumValue;
    this.tvIin = tvIin;
    this.tvIinValue = tvIinValue;
    this.tvOrderId = tvOrderId;
    this.tvOrderIdValue = tvOrderIdValue;
    this.tvRestaurants = tvRestaurants;
    this.tvRestaurantsValue = tvRestaurantsValue;
    this.tvSeller = tvSeller;
    this.tvSellerValue = tvSellerValue;
    this.tvServiceFee = tvServiceFee;
    this.tvServiceFeeDate = tvServiceFeeDate;
    this.tvServiceFeeDateValue = tvServiceFeeDateValue;
    this.tvServiceFeeName = tvServiceFeeName;
    this.tvServiceFeeTitle = tvServiceFeeTitle;
    this.tvServiceFeeTotal = tvServiceFeeTotal;
    this.tvServiceFeeTotalSum = tvServiceFeeTotalSum;
    this.tvServiceFeeTotalSumValue = tvServiceFeeTotalSumValue;
    this.tvServiceFeeValue = tvServiceFeeValue;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountValue = tvTotalAmountValue;
    this.tvWarning = tvWarning;
  }

  /**
   * Implements ViewBinding with a narrower return type, so callers get the NestedScrollView
   * without a cast. This root is the view to add to a container or return as the screen's content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false). With no parent, LayoutInflater has no parent
   * to build layout params from, so the root's layout_ attributes in the XML are dropped until the
   * view is added somewhere that supplies defaults.
   */
  @NonNull
  public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build the root's layout params; attaching
   * is done below with addView. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it returns the layout root and
    // not the parent. bind then receives the view it casts to NestedScrollView, and passing the
    // parent instead would fail that cast.
    View root = inflater.inflate(R.layout.fragment_order_receipt, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If a required view is missing, the exception comes
      // after the root is already a child of parent, and nothing removes it again.
      parent.addView(root);
    }
    // bind performs every lookup, and any exception it throws passes out of inflate unchanged.
    return bind(root);
  }

  /**
   * Accepts any tree whose top view is a NestedScrollView and that contains a view for each id
   * checked below. Each call builds a new binding, so binding the same tree twice gives two
   * objects that share the same views.
   */
  @NonNull
  public static FragmentOrderReceiptBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    // Every failed lookup leaves this labeled block with a single break. The block's only exit
    // other than the return is such a break, so the code after it runs only when id holds the
    // first id not found. Example: with both tvDate and tvWarning absent, the tvDate check comes
    // first and breaks with id = R.id.tvDate, and tvWarning is never searched.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // Its result type is taken from the variable, so a view of another class under this id fails
      // with ClassCastException at this assignment and is not reported as missing.
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.constraintDeliveryReceipt;
      ConstraintLayout constraintDeliveryReceipt = ViewBindings.findChildViewById(rootView, id);
      if (constraintDeliveryReceipt == null) {
        break missingId;
      }

      id = R.id.constraintHeader;
      ConstraintLayout constraintHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader == null) {
        break missingId;
      }

      id = R.id.constraintReceiptInfo;
      ConstraintLayout constraintReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintReceiptInfo == null) {
        break missingId;
      }

      id = R.id.constraintReceiptSummary;
      ConstraintLayout constraintReceiptSummary = ViewBindings.findChildViewById(rootView, id);
      if (constraintReceiptSummary == null) {
        break missingId;
      }

      id = R.id.constraintRecyclerHeaders;
      ConstraintLayout constraintRecyclerHeaders = ViewBindings.findChildViewById(rootView, id);
      if (constraintRecyclerHeaders == null) {
        break missingId;
      }

      // The resource id is divider_1 with an underscore while the field is divider1, so searching
      // the layout for the field name will not find the view.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider_6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider_7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.llOrderReceipt;
      LinearLayout llOrderReceipt = ViewBindings.findChildViewById(rootView, id);
      if (llOrderReceipt == null) {
        break missingId;
      }

      id = R.id.mainHeaderTitle;
      AppCompatTextView mainHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderTitle == null) {
        break missingId;
      }

      id = R.id.orderDetailHeaderTitle;
      AppCompatTextView orderDetailHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailHeaderTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receiptRecyclerView;
      RecyclerView receiptRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (receiptRecyclerView == null) {
        break missingId;
      }

      // This is the only field not looked up by id. The root is cast, so it can never be missing,
      // and a root that is not a NestedScrollView throws ClassCastException here instead of the
      // missing-view NullPointerException.
      NestedScrollView scrollviewOrderReceipt = (NestedScrollView) rootView;

      id = R.id.supplementaryHeaderTitle;
      AppCompatTextView supplementaryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (supplementaryHeaderTitle == null) {
        break missingId;
      }

      id = R.id.totalSum;
      TextView totalSum = ViewBindings.findChildViewById(rootView, id);
      if (totalSum == null) {
        break missingId;
      }

      id = R.id.totalSumValue;
      TextView totalSumValue = ViewBindings.findChildViewById(rootView, id);
      if (totalSumValue == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressValue;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tvIxtarioOffer;
      TextView tvIxtarioOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvIxtarioOffer == null) {
        break missingId;
      }

      id = R.id.tvIxtarioOfferValue;
      TextView tvIxtarioOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIxtarioOfferValue == null) {
        break missingId;
      }

      id = R.id.tvColumnAmount;
      TextView tvColumnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnAmount == null) {
        break missingId;
      }

      id = R.id.tvColumnName;
      TextView tvColumnName = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnName == null) {
        break missingId;
      }

      id = R.id.tvColumnPrice;
      TextView tvColumnPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnPrice == null) {
        break missingId;
      }

      id = R.id.tvColumnTotal;
      TextView tvColumnTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnTotal == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateValue;
      TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddress;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      // Both the id and the field are spelled tvDeliveryAddressdValue, and code that refers to
      // this view must use that exact spelling.
      id = R.id.tvDeliveryAddressdValue;
      TextView tvDeliveryAddressdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddressdValue == null) {
        break missingId;
      }

      id = R.id.tvDeliveryClient;
      TextView tvDeliveryClient = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryClient == null) {
        break missingId;
      }

      id = R.id.tvDeliveryClientValue;
      TextView tvDeliveryClientValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryClientValue == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDateValue;
      TextView tvDeliveryDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDateValue == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDelivery;
      TextView tvDeliveryDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDelivery == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDeliveryValue;
      TextView tvDeliveryDeliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDeliveryValue == null) {
        break missingId;
      }

      id = R.id.tvDeliveryName;
      TextView tvDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      id = R.id.tvDeliveryOrderId;
      TextView tvDeliveryOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOrderId == null) {
        break missingId;
      }

      id = R.id.tvDeliveryOrderIdValue;
      TextView tvDeliveryOrderIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOrderIdValue == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPaymentType;
      TextView tvDeliveryPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPaymentType == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPaymentTypeValue;
      TextView tvDeliveryPaymentTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPaymentTypeValue == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTitle;
      TextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTotal;
      TextView tvDeliveryTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTotal == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTotalSum;
      TextView tvDeliveryTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTotalSum == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTotalSumValue;
      TextView tvDeliveryTotalSumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTotalSumValue == null) {
        break missingId;
      }

      id = R.id.tvIin;
      TextView tvIin = ViewBindings.findChildViewById(rootView, id);
      if (tvIin == null) {
        break missingId;
      }

      id = R.id.tvIinValue;
      TextView tvIinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIinValue == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderIdValue;
      TextView tvOrderIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdValue == null) {
        break missingId;
      }

      id = R.id.tvRestaurants;
      TextView tvRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurants == null) {
        break missingId;
      }

      id = R.id.tvRestaurantsValue;
      TextView tvRestaurantsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantsValue == null) {
        break missingId;
      }

      id = R.id.tvSeller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.tvSellerValue;
      TextView tvSellerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerValue == null) {
        break missingId;
      }

      id = R.id.tvServiceFee;
      TextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeDate;
      TextView tvServiceFeeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeDate == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeDateValue;
      TextView tvServiceFeeDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeDateValue == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeName;
      TextView tvServiceFeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeName == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeTitle;
      TextView tvServiceFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeTotal;
      TextView tvServiceFeeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeTotal == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeTotalSum;
      TextView tvServiceFeeTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeTotalSum == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeTotalSumValue;
      TextView tvServiceFeeTotalSumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeTotalSumValue == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeValue;
      TextView tvServiceFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeValue == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountValue;
      TextView tvTotalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountValue == null) {
        break missingId;
      }

      // Once this last check passes, every local above is non-null, so the constructor below never
      // receives a null view.
      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and is also passed as
      // scrollviewOrderReceipt, so both fields point to one object.
      return new FragmentOrderReceiptBinding((NestedScrollView) rootView, backBtn,
          constraintDeliveryReceipt, constraintHeader, constraintReceiptInfo,
          constraintReceiptSummary, constraintRecyclerHeaders, divider1, divider2, divider3, divider4,
          divider5, divider6, divider7, guideline1, guideline2, guideline3, llOrderReceipt,
          mainHeaderTitle, orderDetailHeaderTitle, progressBar, receiptRecyclerView,
          scrollviewOrderReceipt, supplementaryHeaderTitle, totalSum, totalSumValue, tvAddress,
          tvAddressValue, tvIxtarioOffer, tvIxtarioOfferValue, tvColumnAmount, tvColumnName,
          tvColumnPrice, tvColumnTotal, tvDate, tvDateValue, tvDeliveryAddress,
          tvDeliveryAddressdValue, tvDeliveryClient, tvDeliveryClientValue, tvDeliveryDate,
          tvDeliveryDateValue, tvDeliveryDelivery, tvDeliveryDeliveryValue, tvDeliveryName,
          tvDeliveryOrderId, tvDeliveryOrderIdValue, tvDeliveryPaymentType,
          tvDeliveryPaymentTypeValue, tvDeliveryTitle, tvDeliveryTotal, tvDeliveryTotalSum,
          tvDeliveryTotalSumValue, tvIin, tvIinValue, tvOrderId, tvOrderIdValue, tvRestaurants,
          tvRestaurantsValue, tvSeller, tvSellerValue, tvServiceFee, tvServiceFeeDate,
          tvServiceFeeDateValue, tvServiceFeeName, tvServiceFeeTitle, tvServiceFeeTotal,
          tvServiceFeeTotalSum, tvServiceFeeTotalSumValue, tvServiceFeeValue, tvTotalAmount,
          tvTotalAmountValue, tvWarning);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. For
    // tvDate the name ends in id/tvDate, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view was absent, so bind throws instead of returning a binding with a null field.
    // The message carries only the first missing id, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
