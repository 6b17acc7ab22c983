/*
 * Binds the views of the track-order layout to typed final fields, so callers reach each one
 * without repeated id lookups. The inflate overloads build the view tree from
 * R.layout.fragment_track_order and pass its root to bind. bind looks up every required child by
 * id in a fixed order and then hands them all to the private constructor. The first lookup that
 * returns null ends the search, and bind throws NullPointerException naming that id's resource, so
 * any binding it returns has every field set. getRoot returns the MotionLayout root that bind
 * received, and each inflate or bind call produces a new, independent binding.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.yandex.mapkit.mapview.MapView;

import io.github.ackeecz.ui.textfield.TextInputEditText;
import io.github.ackeecz.ui.textfield.TextInputLayout;

import kz.ixtario.chocofoodapp.R;

/**
 * Holds one reference per bound view. The constructor is private, so instances come only from
 * bind, and every public field points into the one view tree that bind searched.
 */
public final class FragmentTrackOrderBinding implements ViewBinding {
  /**
   * The root that bind received, cast to MotionLayout. getRoot returns this exact reference, and
   * each other field was found by searching under it.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * The field name differs from its id: bind looks this view up with R.id.address_logo. If that id
   * is renamed in the layout, the R.id reference in bind has to change with it.
   */
  @NonNull
  public final AppCompatImageView addressLogo;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final AppCompatButton btnCancelOrder;

  /**
   * TextInputEditText and TextInputLayout are imported from io.github.ackeecz.ui.textfield, not
   * from Material Components. The layout must use these exact classes, or the typed assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final FloatingActionButton fabClose;

  @NonNull
  public final ExtendedFloatingActionButton fabOpenMap;

  @NonNull
  public final ExtendedFloatingActionButton fabSupport;

  @NonNull
  public final AppCompatImageView ivCopyOrderNumber;

  @NonNull
  public final AppCompatImageView ivPayment;

  @NonNull
  public final AppCompatImageView ivPromo;

  @NonNull
  public final ShapeableImageView ivRest;

  @NonNull
  public final ShapeableImageView ivStatus;

  @NonNull
  public final LinearLayoutCompat llAddress;

  @NonNull
  public final LinearLayoutCompat llBonus;

  @NonNull
  public final LinearLayoutCompat llCharity;

  @NonNull
  public final LinearLayoutCompat llComment;

  @NonNull
  public final LinearLayoutCompat llDeliverySum;

  @NonNull
  public final LinearLayoutCompat llExpandedContent;

  /**
   * The only container field typed as android.widget.LinearLayout. LinearLayoutCompat extends
   * ViewGroup, not LinearLayout, so switching this view's tag in the layout means this type, the
   * constructor parameter and the local in bind must all change.
   */
  @NonNull
  public final LinearLayout llNestedChild;

  @NonNull
  public final LinearLayoutCompat llOrderCompletedTime;

  @NonNull
  public final LinearLayoutCompat llOrderCreatedTime;

  @NonNull
  public final LinearLayoutCompat llOrderNumber;

  @NonNull
  public final LinearLayoutCompat llOrderStatus;

  @NonNull
  public final LinearLayoutCompat llOrderSum;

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
  public final LinearLayoutCompat llTotal;

  /**
   * Only the reference is stored here. This class makes no calls on the map view, so starting and
   * stopping it is left to whoever holds the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Typed as plain View, so any view class under this id passes. bind checks only that the id is
   * present.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressBar progress;

  /**
   * The list is only located here. No adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView rvOrderItem;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final AppCompatTextView tvBonusTitle;

  @NonNull
  public final AppCompatTextView tvBonusValue;

  @NonNull
  public final AppCompatTextView tvCommentTitle;

  @NonNull
  public final AppCompatTextView tvDeliverySumTitle;

  @NonNull
  public final AppCompatTextView tvDeliverySumValue;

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
  public final AppCompatTextView tvOrderStatusLabel;

  @NonNull
  public final AppCompatTextView tvOrderStatusTime;

  @NonNull
  public final AppCompatTextView tvOrderSumTitle;

  @NonNull
  public final AppCompatTextView tvOrderSumValue;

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
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalValue;

  /**
   * Takes every bound view in the same order that bind finds them. The parameters carry no checks
   * of their own, because bind calls this constructor only after each lookup has returned
   * non-null.
   */
  private FragmentTrackOrderBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView addressLogo, @NonNull FrameLayout bottomContainer,
      @NonNull AppCompatButton btnCancelOrder, @NonNull TextInputEditText etComment,
      @NonNull FloatingActionButton fabClose, @NonNull ExtendedFloatingActionButton fabOpenMap,
      @NonNull ExtendedFloatingActionButton fabSupport,
      @NonNull AppCompatImageView ivCopyOrderNumber, @NonNull AppCompatImageView ivPayment,
      @NonNull AppCompatImageView ivPromo, @NonNull ShapeableImageView ivRest,
      @NonNull ShapeableImageView ivStatus, @NonNull LinearLayoutCompat llAddress,
      @NonNull LinearLayoutCompat llBonus, @NonNull LinearLayoutCompat llCharity,
      @NonNull LinearLayoutCompat llComment, @NonNull LinearLayoutCompat llDeliverySum,
      @NonNull LinearLayoutCompat llExpandedContent, @NonNull LinearLayout llNestedChild,
      @NonNull LinearLayoutCompat llOrderCompletedTime,
      @NonNull LinearLayoutCompat llOrderCreatedTime, @NonNull LinearLayoutCompat llOrderNumber,
      @NonNull LinearLayoutCompat llOrderStatus, @NonNull LinearLayoutCompat llOrderSum,
      @NonNull LinearLayoutCompat llPayment, @NonNull LinearLayoutCompat llPromocode,
      @NonNull LinearLayoutCompat llPromocodeUsed, @NonNull LinearLayoutCompat llRestInfo,
      @NonNull LinearLayoutCompat llServiceFee, @NonNull LinearLayoutCompat llTotal,
      @NonNull MapView mapView, @NonNull NestedScrollView nestedScroll, @NonNull View overlay,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvOrderItem,
      @NonNull TextInputLayout tilComment, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAddressTitle, @NonNull AppCompatTextView tvBonusTitle,
      @NonNull AppCompatTextView tvBonusValue, @NonNull AppCompatTextView tvCommentTitle,
      @NonNull AppCompatTextView tvDeliverySumTitle, @NonNull AppCompatTextView tvDeliverySumValue,
      @NonNull AppCompatTextView tvOnCharity, @NonNull AppCompatTextView tvOnCharityPercent,
      @NonNull AppCompatTextView tvOrderCreatedTimeTitle,
      @NonNull AppCompatTextView tvOrderCreatedTimeValue, @NonNull AppCompatTextView tvOrderNumber,
      @NonNull AppCompatTextView tvOrderStatus, @NonNull AppCompatTextView tvOrderStatusLabel,
      @NonNull AppCompatTextView tvOrderStatusTime, @NonNull AppCompatTextView tvOrderSumTitle,
      @NonNull AppCompatTextView tvOrderSumValue, @NonNull AppCompatTextView tvPayment,
      @NonNull AppCompatTextView tvPaymentTitle, @NonNull AppCompatTextView tvPromo,
      @NonNull AppCompatTextView tvPromoDate, @NonNull AppCompatTextView tvPromoDescription,
      @NonNull AppCompatTextView tvPromomocodeUsedTitle,
      @NonNull AppCompatTextView tvPromomocodeUsedValue,
      @NonNull AppCompatTextView tvRestAverageDeliveryTime,
      @NonNull AppCompatTextView tvRestDeliveryPrice, @NonNull AppCompatTextView tvRestRating,
      @NonNull AppCompatTextView tvRestTitle, @NonNull AppCompatTextView tvServiceFeeDescription,
      @NonNull AppCompatTextView tvServiceFeeLable, @NonNull AppCompatTextView tvServiceFeeSum,
      @NonNull AppCompatTextView tvTotal, @NonNull AppCompatTextView tvTotalValue) {
    // A plain copy of each argument into its matching final field. Assignment order has no effect,
    // since nothing here reads the fields back.
    this.rootView = rootView;
    this.addressLogo = addressLogo;
    this.bottomContainer = bottomContainer;
    this.btnCancelOrder = btnCancelOrder;
    this.etComment = etComment;
    this.fabClose = fabClose;
    this.fabOpenMap = fabOpenMap;
    this.fabSupport = fabSupport;
    this.ivCopyOrderNumber = ivCopyOrderNumber;
    this.ivPayment = ivPayment;
    this.ivPromo = ivPromo;
    this.ivRest = ivRest;
    this.ivStatus = ivStatus;
    this.llAddress = llAddress;
    this.llBonus = llBonus;
    this.llCharity = llCharity;
    this.llComment = llComment;
    this.llDeliverySum = llDeliverySum;
    this.llExpandedContent = llExpandedContent;
    this.llNestedChild = llNestedChild;
    this.llOrderCompletedTime = llOrderCompletedTime;
    this.llOrderCreatedTime = llOrderCreatedTime;
    this.llOrderNumber = llOrderNumber;
    this.llOrderStatus = llOrderStatus;
    this.llOrderSum = llOrderSum;
    this.llPayment = llPayment;
    this.llPromocode = llPromocode;
    this.llPromocodeUsed = llPromocodeUsed;
    this.llRestInfo = llRestInfo;
    this.llServiceFee = llServiceFee;
    this.llTotal = llTotal;
    this.mapView = mapView;
    this.nestedScroll = nestedScroll;
    this.overlay = overlay;
    this.progress = progress;
    this.rvOrderItem = rvOrderItem;
    this.tilComment = tilComment;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBonusTitle = tvBonusTitle;
    this.tvBonusValue = tvBonusValue;
    this.tvCommentTitle = tvCommentTitle;
    this.tvDeliverySumTitle = tvDeliverySumTitle;
    this.tvDeliverySumValue = tvDeliverySumValue;
    this.tvOnCharity = tvOnCharity;
    this.tvOnCharityPercent = tvOnCharityPercent;
    this.tvOrderCreatedTimeTitle = tvOrderCreatedTimeTitle;
    this.tvOrderCreatedTimeValue = tvOrderCreatedTimeValue;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusLabel = tvOrderStatusLabel;
    this.tvOrderStatusTime = tvOrderStatusTime;
    this.tvOrderSumTitle = tvOrderSumTitle;
    this.tvOrderSumValue = tvOrderSumValue;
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
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the same instance on every call. Because the field is final and typed MotionLayout,
    // callers get the subclass type without casting.
    return rootView;
  }

  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams generated from a container. The
    // view is also not attached, so the caller must add it somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With attachToRoot
    // true, LayoutInflater.inflate would return the parent instead of the layout's root, and bind
    // would then search and cast the wrong view. Passing parent still lets the root get
    // LayoutParams that fit that container.
    View root = inflater.inflate(R.layout.fragment_track_order, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must be
    // non-null, or the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw here after the view has already been added to parent. In that case the caller
    // receives an exception, but the orphaned root stays in the container.
    return bind(root);
  }

  /**
   * Builds a binding from an already-inflated tree. rootView must be a MotionLayout, and every
   * required id must be found under it. Any single missing id makes the method throw instead of
   * returning a partial binding. Views are looked up only once, here, so later changes to the tree
   * are not reflected in the fields.
   */
  @NonNull
  public static FragmentTrackOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in `id` for the error message.
    int id;
    // Labeled block used as a single exit for every failed lookup. Each break skips the
    // constructor call and falls through to the error below, with id still holding the id that was
    // just tried.
    missingId: {
      // Checks run in this fixed order, so only the first missing view is reported. For example,
      // if both etComment and tvTotal are absent, the error names etComment's resource, because
      // its check comes earlier; once that is fixed, the next run reports tvTotal.
      id = R.id.address_logo;
      // findChildViewById is generic, so the cast to AppCompatImageView happens at this
      // assignment. A view of an unrelated class under this id throws ClassCastException here
      // instead of the missing-view error.
      AppCompatImageView addressLogo = ViewBindings.findChildViewById(rootView, id);
      if (addressLogo == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnCancelOrder;
      AppCompatButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      // The comment field and its layout wrapper are looked up separately, under etComment and
      // tilComment. Both must exist for bind to succeed, even though one sits inside the other in
      // the layout.
      id = R.id.etComment;
      TextInputEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.fabClose;
      FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      // Both extended action buttons share a type, so swapping the two ids in the layout would
      // bind them to each other's fields without any error.
      id = R.id.fabOpenMap;
      ExtendedFloatingActionButton fabOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (fabOpenMap == null) {
        break missingId;
      }

      id = R.id.fabSupport;
      ExtendedFloatingActionButton fabSupport = ViewBindings.findChildViewById(rootView, id);
      if (fabSupport == null) {
        break missingId;
      }

      id = R.id.ivCopyOrderNumber;
      AppCompatImageView ivCopyOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOrderNumber == null) {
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

      // ivRest and ivStatus must be ShapeableImageView or a subclass. A plain ImageView or
      // AppCompatImageView under either id fails the typed assignment.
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

      id = R.id.llCharity;
      LinearLayoutCompat llCharity = ViewBindings.findChildViewById(rootView, id);
      if (llCharity == null) {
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

      id = R.id.llExpandedContent;
      LinearLayoutCompat llExpandedContent = ViewBindings.findChildViewById(rootView, id);
      if (llExpandedContent == null) {
        break missingId;
      }

      // Cast to android.widget.LinearLayout at this assignment, so a LinearLayoutCompat under this
      // id would throw ClassCastException here.
      id = R.id.llNestedChild;
      LinearLayout llNestedChild = ViewBindings.findChildViewById(rootView, id);
      if (llNestedChild == null) {
        break missingId;
      }

      id = R.id.llOrderCompletedTime;
      LinearLayoutCompat llOrderCompletedTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCompletedTime == null) {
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

      id = R.id.llOrderSum;
      LinearLayoutCompat llOrderSum = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSum == null) {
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

      id = R.id.llTotal;
      LinearLayoutCompat llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      // The map view is found like any other child. A layout variant without it cannot be bound at
      // all, because the map is a required view.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // Since overlay is typed View, this check can fail only when the id is absent, never on
      // type.
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvOrderItem;
      RecyclerView rvOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItem == null) {
        break missingId;
      }

      // Must be the io.github.ackeecz TextInputLayout; a Material TextInputLayout with the same id
      // would not satisfy this assignment.
      id = R.id.tilComment;
      TextInputLayout tilComment = ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
        break missingId;
      }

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

      id = R.id.tvCommentTitle;
      AppCompatTextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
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

      id = R.id.tvOrderStatusLabel;
      AppCompatTextView tvOrderStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusTime;
      AppCompatTextView tvOrderStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusTime == null) {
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

      // The id and field keep the layout's spelling; renaming either side alone makes this lookup
      // fail or stops the code from compiling.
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

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every required view was found, so control reaches
      // the constructor call below.
      id = R.id.tvTotalValue;
      AppCompatTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The cast to MotionLayout happens only after all lookups succeed. A root of another
      // ViewGroup class that holds all the ids still throws ClassCastException at this point, not
      // NullPointerException.
      return new FragmentTrackOrderBinding((MotionLayout) rootView, addressLogo, bottomContainer,
          btnCancelOrder, etComment, fabClose, fabOpenMap, fabSupport, ivCopyOrderNumber,
          ivPayment, ivPromo, ivRest, ivStatus, llAddress, llBonus, llCharity, llComment,
          llDeliverySum, llExpandedContent, llNestedChild, llOrderCompletedTime, llOrderCreatedTime,
          llOrderNumber, llOrderStatus, llOrderSum, llPayment, llPromocode, llPromocodeUsed,
          llRestInfo, llServiceFee, llTotal, mapView, nestedScroll, overlay, progress, rvOrderItem,
          tilComment, tvAddress, tvAddressTitle, tvBonusTitle, tvBonusValue, tvCommentTitle,
          tvDeliverySumTitle, tvDeliverySumValue, tvOnCharity, tvOnCharityPercent,
          tvOrderCreatedTimeTitle, tvOrderCreatedTimeValue, tvOrderNumber, tvOrderStatus,
          tvOrderStatusLabel, tvOrderStatusTime, tvOrderSumTitle, tvOrderSumValue, tvPayment,
          tvPaymentTitle, tvPromo, tvPromoDate, tvPromoDescription, tvPromomocodeUsedTitle,
          tvPromomocodeUsedValue, tvRestAverageDeliveryTime, tvRestDeliveryPrice, tvRestRating,
          tvRestTitle, tvServiceFeeDescription, tvServiceFeeLable, tvServiceFeeSum, tvTotal,
          tvTotalValue);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName returns the "package:type/entry" form, so for R.id.etComment the text ends
    // in "id/etComment".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a checked exception. Callers that want to survive a layout
    // without a required view must catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
