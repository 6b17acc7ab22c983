/*
 * Wraps one inflated history_single_fragment layout and hands its views to callers as typed,
 * non-null fields. inflate turns the layout resource into a view tree and passes its root to bind.
 * bind looks up each required child by its R.id, then either builds the binding through the
 * private constructor or throws when a view is absent. The object only stores references: it adds
 * no listeners, sets no text and keeps no other state, so whatever the views show is set by the
 * code that holds the binding. Every lookup happens once, when the binding is built, so the fields
 * never change afterwards.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.github.ackeecz.ui.textfield.TextInputEditText;
import io.github.ackeecz.ui.textfield.TextInputLayout;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.freedom.FreedomUserBalanceView;

/**
 * Immutable holder: each field is final and assigned once in the private constructor, so a binding
 * always points at the views it was built with. Calling bind again on the same root builds a new
 * holder over the same view objects, while a new inflate builds new views.
 */
public final class HistorySingleFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed through getRoot, as the ViewBinding
   * interface requires, and it is the same object that rootLayout references.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.address_logo, the one id here written in snake case. Every other field carries
   * exactly the name of its R.id constant, spellings such as tvServiceFeeLable included, so
   * searching for a field name finds its id.
   */
  @NonNull
  public final AppCompatImageView addressLogo;

  /**
   * Only exposed here; a click listener has to be attached by whoever holds the binding.
   */
  @NonNull
  public final AppCompatButton btnRepeat;

  /**
   * The text field type comes from the io.github.ackeecz text field library rather than from
   * Material Components. It is bound separately from tilComment, which bind looks up under its own
   * id later on.
   */
  @NonNull
  public final TextInputEditText etComment;

  /**
   * The FrameLayout fields below are typed as FrameLayout exactly. If the layout holds a view with
   * one of these ids but of an unrelated class, bind fails with ClassCastException, not with its
   * missing-view NullPointerException.
   */
  @NonNull
  public final FrameLayout flBottomEmpty;

  @NonNull
  public final FrameLayout flChangeOrder;

  @NonNull
  public final FrameLayout flContinuePayment;

  @NonNull
  public final FrameLayout flCourierInfo;

  @NonNull
  public final FrameLayout flLeaveReview;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final FrameLayout flTouch;

  /**
   * Custom view class from this app's presentation.freedom package. It is required like every
   * other field, so a layout without R.id.freedomUserBalance makes bind throw.
   */
  @NonNull
  public final FreedomUserBalanceView freedomUserBalance;

  @NonNull
  public final AppCompatImageView ivCopyOrderNumber;

  /**
   * Three image fields (ivCourierCall, ivRest, ivStatus) are ShapeableImageView, while the other
   * image fields are AppCompatImageView. Only these three expose the shaped-appearance API of that
   * Material class.
   */
  @NonNull
  public final ShapeableImageView ivCourierCall;

  @NonNull
  public final AppCompatImageView ivPayment;

  @NonNull
  public final AppCompatImageView ivPromo;

  @NonNull
  public final ShapeableImageView ivRest;

  @NonNull
  public final ShapeableImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivSupport;

  /**
   * LinearLayoutCompat containers. Setting the visibility of one of them applies to every view
   * nested inside it.
   */
  @NonNull
  public final LinearLayoutCompat llAddress;

  @NonNull
  public final LinearLayoutCompat llBonus;

  @NonNull
  public final LinearLayoutCompat llCancelCollection;

  @NonNull
  public final LinearLayoutCompat llCharity;

  @NonNull
  public final LinearLayoutCompat llCheck;

  @NonNull
  public final LinearLayoutCompat llComment;

  @NonNull
  public final LinearLayoutCompat llDeliverySum;

  @NonNull
  public final LinearLayoutCompat llErrorReason;

  @NonNull
  public final LinearLayoutCompat llNestedChild;

  @NonNull
  public final LinearLayoutCompat llOrderCreatedTime;

  @NonNull
  public final LinearLayoutCompat llOrderNumber;

  @NonNull
  public final LinearLayoutCompat llOrderStatus;

  @NonNull
  public final LinearLayoutCompat llOrderStatusText;

  @NonNull
  public final LinearLayoutCompat llOrderSum;

  @NonNull
  public final LinearLayoutCompat llOrderTime;

  @NonNull
  public final LinearLayoutCompat llPayment;

  @NonNull
  public final LinearLayoutCompat llPromocode;

  @NonNull
  public final LinearLayoutCompat llPromocodeUsed;

  @NonNull
  public final LinearLayoutCompat llRestInfo;

  @NonNull
  public final LinearLayoutCompat llServiceFee;

  @NonNull
  public final LinearLayoutCompat llStatusDescription;

  @NonNull
  public final LinearLayoutCompat llTopView;

  @NonNull
  public final LinearLayoutCompat llTotal;

  /**
   * The scroll container is found by its id. It is a different view from the root, which
   * rootLayout covers.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Not looked up by id: bind casts the root itself to LinearLayout. So rootLayout and getRoot()
   * return the same object, and a layout whose root is not a LinearLayout fails bind with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Both RecyclerViews are handed out bare; this class attaches no adapter or layout manager to
   * either of them.
   */
  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final RecyclerView rvOrderItem;

  /**
   * No initial state is set here, so its visibility and progress stay as the layout declares them
   * until a caller changes them.
   */
  @NonNull
  public final CircularProgressIndicator statusProgress;

  /**
   * Container for the comment field, from the same ackeecz library as etComment. Both are
   * required, and bind checks etComment first, so when both are absent the error names etComment.
   */
  @NonNull
  public final TextInputLayout tilComment;

  /**
   * Bound as a plain view. Making it an action bar or setting its navigation is left to the holder
   * of the binding.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The AppCompatTextView fields from here down are the text views. The binding writes no text to
   * any of them, so they show the layout's own text until a caller sets it.
   */
  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final AppCompatTextView tvBonusTitle;

  @NonNull
  public final AppCompatTextView tvBonusValue;

  @NonNull
  public final AppCompatTextView tvChangeOrder;

  @NonNull
  public final AppCompatTextView tvCheck;

  @NonNull
  public final AppCompatTextView tvCommentTitle;

  @NonNull
  public final AppCompatTextView tvCourierInfo;

  @NonNull
  public final AppCompatTextView tvCourierName;

  @NonNull
  public final AppCompatTextView tvDeliverSumDots;

  @NonNull
  public final AppCompatTextView tvDeliverySumDiscountValue;

  @NonNull
  public final AppCompatTextView tvDeliverySumTitle;

  @NonNull
  public final AppCompatTextView tvDeliverySumValue;

  @NonNull
  public final AppCompatTextView tvErrorReasonTitle;

  @NonNull
  public final AppCompatTextView tvErrorReasonValue;

  @NonNull
  public final AppCompatTextView tvOnCharity;

  @NonNull
  public final AppCompatTextView tvOnCharityPercent;

  @NonNull
  public final AppCompatTextView tvOrderCreatedTimeTitle;

  @NonNull
  public final AppCompatTextView tvOrderCreatedTimeValue;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvOrderStatusDescription;

  @NonNull
  public final AppCompatTextView tvOrderSumDiscountValue;

  @NonNull
  public final AppCompatTextView tvOrderSumDots;

  @NonNull
  public final AppCompatTextView tvOrderSumTitle;

  @NonNull
  public final AppCompatTextView tvOrderSumValue;

  @NonNull
  public final AppCompatTextView tvOrderTimeLabel;

  @NonNull
  public final AppCompatTextView tvPayment;

  @NonNull
  public final AppCompatTextView tvPaymentTitle;

  @NonNull
  public final AppCompatTextView tvPromo;

  @NonNull
  public final AppCompatTextView tvPromoDate;

  @NonNull
  public final AppCompatTextView tvPromoDescription;

  @NonNull
  public final AppCompatTextView tvPromomocodeUsedTitle;

  @NonNull
  public final AppCompatTextView tvPromomocodeUsedValue;

  @NonNull
  public final AppCompatTextView tvRestAverageDeliveryTime;

  @NonNull
  public final AppCompatTextView tvRestDeliveryPrice;

  @NonNull
  public final AppCompatTextView tvRestRating;

  @NonNull
  public final AppCompatTextView tvRestTitle;

  @NonNull
  public final AppCompatTextView tvServiceFeeDescription;

  @NonNull
  public final AppCompatTextView tvServiceFeeLable;

  @NonNull
  public final AppCompatTextView tvServiceFeeSum;

  @NonNull
  public final AppCompatTextView tvServiceFeeSumDots;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalValue;

  private HistorySingleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView addressLogo, @NonNull AppCompatButton btnRepeat,
      @NonNull TextInputEditText etComment, @NonNull FrameLayout flBottomEmpty,
      @NonNull FrameLayout flChangeOrder, @NonNull FrameLayout flContinuePayment,
      @NonNull FrameLayout flCourierInfo, @NonNull FrameLayout flLeaveReview,
      @NonNull FrameLayout flStatus, @NonNull FrameLayout flTouch,
      @NonNull FreedomUserBalanceView freedomUserBalance,
      @NonNull AppCompatImageView ivCopyOrderNumber, @NonNull ShapeableImageView ivCourierCall,
      @NonNull AppCompatImageView ivPayment, @NonNull AppCompatImageView ivPromo,
      @NonNull ShapeableImageView ivRest, @NonNull ShapeableImageView ivStatus,
      @NonNull AppCompatImageView ivSupport, @NonNull LinearLayoutCompat llAddress,
      @NonNull LinearLayoutCompat llBonus, @NonNull LinearLayoutCompat llCancelCollection,
      @NonNull LinearLayoutCompat llCharity, @NonNull LinearLayoutCompat llCheck,
      @NonNull LinearLayoutCompat llComment, @NonNull LinearLayoutCompat llDeliverySum,
      @NonNull LinearLayoutCompat llErrorReason, @NonNull LinearLayoutCompat llNestedChild,
      @NonNull LinearLayoutCompat llOrderCreatedTime, @NonNull LinearLayoutCompat llOrderNumber,
      @NonNull LinearLayoutCompat llOrderStatus, @NonNull LinearLayoutCompat llOrderStatusText,
      @NonNull LinearLayoutCompat llOrderSum, @NonNull LinearLayoutCompat llOrderTime,
      @NonNull LinearLayoutCompat llPayment, @NonNull LinearLayoutCompat llPromocode,
      @NonNull LinearLayoutCompat llPromocodeUsed, @NonNull LinearLayoutCompat llRestInfo,
      @NonNull LinearLayoutCompat llServiceFee, @NonNull LinearLayoutCompat llStatusDescription,
      @NonNull LinearLayoutCompat llTopView, @NonNull LinearLayoutCompat llTotal,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvCollection, @NonNull RecyclerView rvOrderItem,
      @NonNull CircularProgressIndicator statusProgress, @NonNull TextInputLayout tilComment,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAddressTitle, @NonNull AppCompatTextView tvBonusTitle,
      @NonNull AppCompatTextView tvBonusValue, @NonNull AppCompatTextView tvChangeOrder,
      @NonNull AppCompatTextView tvCheck, @NonNull AppCompatTextView tvCommentTitle,
      @NonNull AppCompatTextView tvCourierInfo, @NonNull AppCompatTextView tvCourierName,
      @NonNull AppCompatTextView tvDeliverSumDots,
      @NonNull AppCompatTextView tvDeliverySumDiscountValue,
      @NonNull AppCompatTextView tvDeliverySumTitle, @NonNull AppCompatTextView tvDeliverySumValue,
      @NonNull AppCompatTextView tvErrorReasonTitle, @NonNull AppCompatTextView tvErrorReasonValue,
      @NonNull AppCompatTextView tvOnCharity, @NonNull AppCompatTextView tvOnCharityPercent,
      @NonNull AppCompatTextView tvOrderCreatedTimeTitle,
      @NonNull AppCompatTextView tvOrderCreatedTimeValue, @NonNull AppCompatTextView tvOrderNumber,
      @NonNull AppCompatTextView tvOrderStatus, @NonNull AppCompatTextView tvOrderStatusDescription,
      @NonNull AppCompatTextView tvOrderSumDiscountValue,
      @NonNull AppCompatTextView tvOrderSumDots, @NonNull AppCompatTextView tvOrderSumTitle,
      @NonNull AppCompatTextView tvOrderSumValue, @NonNull AppCompatTextView tvOrderTimeLabel,
      @NonNull AppCompatTextView tvPayment, @NonNull AppCompatTextView tvPaymentTitle,
      @NonNull AppCompatTextView tvPromo, @NonNull AppCompatTextView tvPromoDate,
      @NonNull AppCompatTextView tvPromoDescription,
      @NonNull AppCompatTextView tvPromomocodeUsedTitle,
      @NonNull AppCompatTextView tvPromomocodeUsedValue,
      @NonNull AppCompatTextView tvRestAverageDeliveryTime,
      @NonNull AppCompatTextView tvRestDeliveryPrice, @NonNull AppCompatTextView tvRestRating,
      @NonNull AppCompatTextView tvRestTitle, @NonNull AppCompatTextView tvServiceFeeDescription,
      @NonNull AppCompatTextView tvServiceFeeLable, @NonNull AppCompatTextView tvServiceFeeSum,
      @NonNull AppCompatTextView tvServiceFeeSumDots, @NonNull AppCompatTextView tvTotal,
      @NonNull AppCompatTextView tvTotalValue) {
    // Each parameter is copied to the field of the same name. With this many parameters of the
    // same type, that name alignment is what gives each field its own view.
    this.rootView = rootView;
    this.addressLogo = addressLogo;
    this.btnRepeat = btnRepeat;
    this.etComment = etComment;
    this.flBottomEmpty = flBottomEmpty;
    this.flChangeOrder = flChangeOrder;
    this.flContinuePayment = flContinuePayment;
    this.flCourierInfo = flCourierInfo;
    this.flLeaveReview = flLeaveReview;
    this.flStatus = flStatus;
    this.flTouch = flTouch;
    this.freedomUserBalance = freedomUserBalance;
    this.ivCopyOrderNumber = ivCopyOrderNumber;
    this.ivCourierCall = ivCourierCall;
    this.ivPayment = ivPayment;
    this.ivPromo = ivPromo;
    this.ivRest = ivRest;
    this.ivStatus = ivStatus;
    this.ivSupport = ivSupport;
    this.llAddress = llAddress;
    this.llBonus = llBonus;
    this.llCancelCollection = llCancelCollection;
    this.llCharity = llCharity;
    this.llCheck = llCheck;
    this.llComment = llComment;
    this.llDeliverySum = llDeliverySum;
    this.llErrorReason = llErrorReason;
    this.llNestedChild = llNestedChild;
    this.llOrderCreatedTime = llOrderCreatedTime;
    this.llOrderNumber = llOrderNumber;
    this.llOrderStatus = llOrderStatus;
    this.llOrderStatusText = llOrderStatusText;
    this.llOrderSum = llOrderSum;
    this.llOrderTime = llOrderTime;
    this.llPayment = llPayment;
    this.llPromocode = llPromocode;
    this.llPromocodeUsed = llPromocodeUsed;
    this.llRestInfo = llRestInfo;
    this.llServiceFee = llServiceFee;
    this.llStatusDescription = llStatusDescription;
    this.llTopView = llTopView;
    this.llTotal = llTotal;
    this.nestedScrollView = nestedScrollView;
    this.rootLayout = rootLayout;
    this.rvCollection = rvCollection;
    this.rvOrderItem = rvOrderItem;
    this.statusProgress = statusProgress;
    this.tilComment = tilComment;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBonusTitle = tvBonusTitle;
    this.tvBonusValue = tvBonusValue;
    this.tvChangeOrder = tvChangeOrder;
    this.tvCheck = tvCheck;
    this.tvCommentTitle = tvCommentTitle;
    this.tvCourierInfo = tvCourierInfo;
    this.tvCourierName = tvCourierName;
    this.tvDeliverSumDots = tvDeliverSumDots;
    this.tvDeliverySumDiscountValue = tvDeliverySumDiscountValue;
    this.tvDeliverySumTitle = tvDeliverySumTitle;
    this.tvDeliverySumValue = tvDeliverySumValue;
    this.tvErrorReasonTitle = tvErrorReasonTitle;
    this.tvErrorReasonValue = tvErrorReasonValue;
    this.tvOnCharity = tvOnCharity;
    this.tvOnCharityPercent = tvOnCharityPercent;
    this.tvOrderCreatedTimeTitle = tvOrderCreatedTimeTitle;
    this.tvOrderCreatedTimeValue = tvOrderCreatedTimeValue;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusDescription = tvOrderStatusDescription;
    this.tvOrderSumDiscountValue = tvOrderSumDiscountValue;
    this.tvOrderSumDots = tvOrderSumDots;
    this.tvOrderSumTitle = tvOrderSumTitle;
    this.tvOrderSumValue = tvOrderSumValue;
    this.tvOrderTimeLabel = tvOrderTimeLabel;
    this.tvPayment = tvPayment;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvPromo = tvPromo;
    this.tvPromoDate = tvPromoDate;
    this.tvPromoDescription = tvPromoDescription;
    this.tvPromomocodeUsedTitle = tvPromomocodeUsedTitle;
    this.tvPromomocodeUsedValue = tvPromomocodeUsedValue;
    this.tvRestAverageDeliveryTime = tvRestAverageDeliveryTime;
    this.tvRestDeliveryPrice = tvRestDeliveryPrice;
    this.tvRestRating = tvRestRating;
    this.tvRestTitle = tvRestTitle;
    this.tvServiceFeeDescription = tvServiceFeeDescription;
    this.tvServiceFeeLable = tvServiceFeeLable;
    this.tvServiceFeeSum = tvServiceFeeSum;
    this.tvServiceFeeSumDots = tvServiceFeeSumDots;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
  }

  /**
   * Returns the private root typed as LinearLayout, narrowing the View return type of
   * ViewBinding.getRoot. This is the view a fragment returns from onCreateView or an activity
   * passes to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. No parent layout params are applied to the root, and the result is
   * not attached anywhere, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static HistorySingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null because it is dereferenced to add the root. When it is false, parent may be null and
   * is only used by the inflater to build the root's layout params.
   */
  @NonNull
  public static HistorySingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With false it returns the layout's own root
    // instead of parent, and that root is the view bind needs; attaching is then done by hand
    // below if requested.
    View root = inflater.inflate(R.layout.history_single_fragment, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. If parent is null while attachToParent is true,
      // this throws NullPointerException before any binding exists.
      parent.addView(root);
    }
    // Any failure in bind propagates out of this method. If the root was already attached above,
    // it stays in parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated, whether it came from inflate or from code that inflated
   * the layout itself. rootView must be the layout's LinearLayout root, with every required id
   * somewhere below it. The method returns a new binding or throws; it never returns null.
   */
  @NonNull
  public static HistorySingleFragmentBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block and is reported below.
    int id;
    // Labeled block with a single exit. Each failed lookup breaks out with id still set to the id
    // that failed, and control falls through to the exception after the block. The label shares
    // the name missingId with a later local String, which compiles because labels and variables
    // live in separate namespaces.
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that was not
      // found. For example, if R.id.btnRepeat is absent, id holds R.id.btnRepeat at the break and
      // the message names it.
      id = R.id.address_logo;
      // findChildViewById searches the views below rootView and returns null when nothing has this
      // id. The result type is inferred from the variable, so a view with this id but a different
      // class fails at this assignment with ClassCastException.
      AppCompatImageView addressLogo = ViewBindings.findChildViewById(rootView, id);
      // Only null triggers the break. After a break no later ids are checked, so when several
      // views are missing, only the first one in this sequence is reported.
      if (addressLogo == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      AppCompatButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.etComment;
      TextInputEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.flBottomEmpty;
      FrameLayout flBottomEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flBottomEmpty == null) {
        break missingId;
      }

      id = R.id.flChangeOrder;
      FrameLayout flChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (flChangeOrder == null) {
        break missingId;
      }

      id = R.id.flContinuePayment;
      FrameLayout flContinuePayment = ViewBindings.findChildViewById(rootView, id);
      if (flContinuePayment == null) {
        break missingId;
      }

      id = R.id.flCourierInfo;
      FrameLayout flCourierInfo = ViewBindings.findChildViewById(rootView, id);
      if (flCourierInfo == null) {
        break missingId;
      }

      id = R.id.flLeaveReview;
      FrameLayout flLeaveReview = ViewBindings.findChildViewById(rootView, id);
      if (flLeaveReview == null) {
        break missingId;
      }

      id = R.id.flStatus;
      FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.flTouch;
      FrameLayout flTouch = ViewBindings.findChildViewById(rootView, id);
      if (flTouch == null) {
        break missingId;
      }

      // The custom view is checked like any other: it must be present under this id and assignable
      // to FreedomUserBalanceView, or bind fails.
      id = R.id.freedomUserBalance;
      FreedomUserBalanceView freedomUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (freedomUserBalance == null) {
        break missingId;
      }

      id = R.id.ivCopyOrderNumber;
      AppCompatImageView ivCopyOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOrderNumber == null) {
        break missingId;
      }

      id = R.id.ivCourierCall;
      ShapeableImageView ivCourierCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCourierCall == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      AppCompatImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.ivPromo;
      AppCompatImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.ivRest;
      ShapeableImageView ivRest = ViewBindings.findChildViewById(rootView, id);
      if (ivRest == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ShapeableImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivSupport;
      AppCompatImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      // The inferred LinearLayoutCompat type accepts any subclass of it inflated under these ids.
      id = R.id.llAddress;
      LinearLayoutCompat llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llBonus;
      LinearLayoutCompat llBonus = ViewBindings.findChildViewById(rootView, id);
      if (llBonus == null) {
        break missingId;
      }

      id = R.id.llCancelCollection;
      LinearLayoutCompat llCancelCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCancelCollection == null) {
        break missingId;
      }

      id = R.id.llCharity;
      LinearLayoutCompat llCharity = ViewBindings.findChildViewById(rootView, id);
      if (llCharity == null) {
        break missingId;
      }

      id = R.id.llCheck;
      LinearLayoutCompat llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayoutCompat llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llDeliverySum;
      LinearLayoutCompat llDeliverySum = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverySum == null) {
        break missingId;
      }

      id = R.id.llErrorReason;
      LinearLayoutCompat llErrorReason = ViewBindings.findChildViewById(rootView, id);
      if (llErrorReason == null) {
        break missingId;
      }

      id = R.id.llNestedChild;
      LinearLayoutCompat llNestedChild = ViewBindings.findChildViewById(rootView, id);
      if (llNestedChild == null) {
        break missingId;
      }

      id = R.id.llOrderCreatedTime;
      LinearLayoutCompat llOrderCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCreatedTime == null) {
        break missingId;
      }

      id = R.id.llOrderNumber;
      LinearLayoutCompat llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.llOrderStatus;
      LinearLayoutCompat llOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.llOrderStatusText;
      LinearLayoutCompat llOrderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatusText == null) {
        break missingId;
      }

      id = R.id.llOrderSum;
      LinearLayoutCompat llOrderSum = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSum == null) {
        break missingId;
      }

      id = R.id.llOrderTime;
      LinearLayoutCompat llOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTime == null) {
        break missingId;
      }

      id = R.id.llPayment;
      LinearLayoutCompat llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.llPromocode;
      LinearLayoutCompat llPromocode = ViewBindings.findChildViewById(rootView, id);
      if (llPromocode == null) {
        break missingId;
      }

      id = R.id.llPromocodeUsed;
      LinearLayoutCompat llPromocodeUsed = ViewBindings.findChildViewById(rootView, id);
      if (llPromocodeUsed == null) {
        break missingId;
      }

      id = R.id.llRestInfo;
      LinearLayoutCompat llRestInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRestInfo == null) {
        break missingId;
      }

      id = R.id.llServiceFee;
      LinearLayoutCompat llServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (llServiceFee == null) {
        break missingId;
      }

      id = R.id.llStatusDescription;
      LinearLayoutCompat llStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (llStatusDescription == null) {
        break missingId;
      }

      id = R.id.llTopView;
      LinearLayoutCompat llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayoutCompat llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      // Last lookup before rootLayout. Reordering these blocks changes which view an error names
      // when several are missing, but not the binding that results when all are present.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // No id and no null check here, because rootView is a non-null parameter and is reused
      // directly. id still holds R.id.nestedScrollView at this point, which does no harm because
      // this line cannot break. The cast throws ClassCastException if the root is some other kind
      // of ViewGroup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Lookups resume with the RecyclerViews. Both are required even when a screen has no items
      // to list.
      id = R.id.rvCollection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.rvOrderItem;
      RecyclerView rvOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItem == null) {
        break missingId;
      }

      id = R.id.statusProgress;
      CircularProgressIndicator statusProgress = ViewBindings.findChildViewById(rootView, id);
      if (statusProgress == null) {
        break missingId;
      }

      id = R.id.tilComment;
      TextInputLayout tilComment = ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
        break missingId;
      }

      // If the tree holds the same id more than once, the lookup resolves to whichever view the
      // search reaches first.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Text views are bound as AppCompatTextView. A view under one of these ids that is only a
      // TextView and not an AppCompatTextView fails the assignment.
      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      AppCompatTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvBonusTitle;
      AppCompatTextView tvBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusTitle == null) {
        break missingId;
      }

      id = R.id.tvBonusValue;
      AppCompatTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tvChangeOrder;
      AppCompatTextView tvChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeOrder == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      AppCompatTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      AppCompatTextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvCourierInfo;
      AppCompatTextView tvCourierInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierInfo == null) {
        break missingId;
      }

      id = R.id.tvCourierName;
      AppCompatTextView tvCourierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierName == null) {
        break missingId;
      }

      id = R.id.tvDeliverSumDots;
      AppCompatTextView tvDeliverSumDots = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverSumDots == null) {
        break missingId;
      }

      id = R.id.tvDeliverySumDiscountValue;
      AppCompatTextView tvDeliverySumDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverySumDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvDeliverySumTitle;
      AppCompatTextView tvDeliverySumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverySumTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliverySumValue;
      AppCompatTextView tvDeliverySumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverySumValue == null) {
        break missingId;
      }

      id = R.id.tvErrorReasonTitle;
      AppCompatTextView tvErrorReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorReasonTitle == null) {
        break missingId;
      }

      id = R.id.tvErrorReasonValue;
      AppCompatTextView tvErrorReasonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorReasonValue == null) {
        break missingId;
      }

      id = R.id.tvOnCharity;
      AppCompatTextView tvOnCharity = ViewBindings.findChildViewById(rootView, id);
      if (tvOnCharity == null) {
        break missingId;
      }

      id = R.id.tvOnCharityPercent;
      AppCompatTextView tvOnCharityPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOnCharityPercent == null) {
        break missingId;
      }

      id = R.id.tvOrderCreatedTimeTitle;
      AppCompatTextView tvOrderCreatedTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreatedTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderCreatedTimeValue;
      AppCompatTextView tvOrderCreatedTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreatedTimeValue == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusDescription;
      AppCompatTextView tvOrderStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusDescription == null) {
        break missingId;
      }

      id = R.id.tvOrderSumDiscountValue;
      AppCompatTextView tvOrderSumDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSumDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvOrderSumDots;
      AppCompatTextView tvOrderSumDots = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSumDots == null) {
        break missingId;
      }

      id = R.id.tvOrderSumTitle;
      AppCompatTextView tvOrderSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSumTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderSumValue;
      AppCompatTextView tvOrderSumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSumValue == null) {
        break missingId;
      }

      id = R.id.tvOrderTimeLabel;
      AppCompatTextView tvOrderTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      AppCompatTextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      AppCompatTextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      AppCompatTextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tvPromoDate;
      AppCompatTextView tvPromoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDate == null) {
        break missingId;
      }

      id = R.id.tvPromoDescription;
      AppCompatTextView tvPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDescription == null) {
        break missingId;
      }

      id = R.id.tvPromomocodeUsedTitle;
      AppCompatTextView tvPromomocodeUsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromomocodeUsedTitle == null) {
        break missingId;
      }

      id = R.id.tvPromomocodeUsedValue;
      AppCompatTextView tvPromomocodeUsedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPromomocodeUsedValue == null) {
        break missingId;
      }

      id = R.id.tvRestAverageDeliveryTime;
      AppCompatTextView tvRestAverageDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestAverageDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvRestDeliveryPrice;
      AppCompatTextView tvRestDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tvRestRating;
      AppCompatTextView tvRestRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRestRating == null) {
        break missingId;
      }

      id = R.id.tvRestTitle;
      AppCompatTextView tvRestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTitle == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeDescription;
      AppCompatTextView tvServiceFeeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeDescription == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeLable;
      AppCompatTextView tvServiceFeeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeLable == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeSum;
      AppCompatTextView tvServiceFeeSum = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeSum == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeSumDots;
      AppCompatTextView tvServiceFeeSumDots = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeSumDots == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Final lookup. Getting past this check means every required view exists.
      id = R.id.tvTotalValue;
      AppCompatTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root is cast again here,
      // matching the rootLayout cast, so both constructor slots receive the same LinearLayout.
      return new HistorySingleFragmentBinding((LinearLayout) rootView, addressLogo, btnRepeat,
          etComment, flBottomEmpty, flChangeOrder, flContinuePayment, flCourierInfo, flLeaveReview,
          flStatus, flTouch, freedomUserBalance, ivCopyOrderNumber, ivCourierCall, ivPayment, ivPromo,
          ivRest, ivStatus, ivSupport, llAddress, llBonus, llCancelCollection, llCharity, llCheck,
          llComment, llDeliverySum, llErrorReason, llNestedChild, llOrderCreatedTime, llOrderNumber,
          llOrderStatus, llOrderStatusText, llOrderSum, llOrderTime, llPayment, llPromocode,
          llPromocodeUsed, llRestInfo, llServiceFee, llStatusDescription, llTopView, llTotal,
          nestedScrollView, rootLayout, rvCollection, rvOrderItem, statusProgress, tilComment,
          toolbar, tvAddress, tvAddressTitle, tvBonusTitle, tvBonusValue, tvChangeOrder, tvCheck,
          tvCommentTitle, tvCourierInfo, tvCourierName, tvDeliverSumDots, tvDeliverySumDiscountValue,
          tvDeliverySumTitle, tvDeliverySumValue, tvErrorReasonTitle, tvErrorReasonValue, tvOnCharity,
          tvOnCharityPercent, tvOrderCreatedTimeTitle, tvOrderCreatedTimeValue, tvOrderNumber,
          tvOrderStatus, tvOrderStatusDescription, tvOrderSumDiscountValue, tvOrderSumDots,
          tvOrderSumTitle, tvOrderSumValue, tvOrderTimeLabel, tvPayment, tvPaymentTitle, tvPromo,
          tvPromoDate, tvPromoDescription, tvPromomocodeUsedTitle, tvPromomocodeUsedValue,
          tvRestAverageDeliveryTime, tvRestDeliveryPrice, tvRestRating, tvRestTitle,
          tvServiceFeeDescription, tvServiceFeeLable, tvServiceFeeSum, tvServiceFeeSumDots, tvTotal,
          tvTotalValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name of the form package:id/entry, for example ending in id/tvTotal when tvTotal is the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended with concat, so the message reads "Missing required view with
    // ID: " followed by that name. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
