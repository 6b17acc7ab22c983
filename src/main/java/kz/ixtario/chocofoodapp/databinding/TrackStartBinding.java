/*
 * Holds typed references to every view of the track_start layout, so callers read fields instead
 * of repeating id lookups. inflate builds the view tree from R.layout.track_start and passes it to
 * bind. bind looks up each required id in a fixed order and stops at the first one it cannot find.
 * Only bind calls the private constructor, so an instance exists only when every lookup succeeded
 * and every field is non-null. The root itself must be a MotionLayout and is exposed both through
 * getRoot and through the motionLayout field. Nothing in the binding changes after construction.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.yandex.mapkit.mapview.MapView;

import io.github.ackeecz.ui.textfield.TextInputEditText;
import io.github.ackeecz.ui.textfield.TextInputLayout;

import kz.ixtario.chocofoodapp.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and assigned once in the constructor, so a binding keeps pointing at the views it was bound to
 * even if the tree is rebuilt or views are later removed from it.
 */
public final class TrackStartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind passes the same object here and to
   * motionLayout, so the two always refer to one view.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Found under the id address_logo, whose spelling differs from this field's name. A missing-view
   * error for this field therefore names address_logo, not addressLogo.
   */
  @NonNull
  public final AppCompatImageView addressLogo;

  @NonNull
  public final MaterialCardView bottomContainer;

  @NonNull
  public final MaterialCardView bottomDragView;

  @NonNull
  public final AppCompatButton btnCancelOrder;

  /**
   * Declared as plain View, so bind accepts any view class under this id and callers get only View
   * methods without a cast. The same holds for overlay, topContainer and viewStatusBackground.
   */
  @NonNull
  public final View container;

  /**
   * Typed with the TextInputEditText of the io.github.ackeecz.ui.textfield package, not a Material
   * class. The view under etComment must be that class or a subclass, otherwise the assignment in
   * bind fails with a ClassCastException; the same rule applies to tilComment.
   */
  @NonNull
  public final TextInputEditText etComment;

  /**
   * A plain FloatingActionButton, unlike fabOpenMap and fabSupport, which are
   * ExtendedFloatingActionButton. Code that moves behaviour between these buttons must respect the
   * different types.
   */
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
  public final LinearLayoutCompat llCheck;

  @NonNull
  public final LinearLayoutCompat llComment;

  @NonNull
  public final LinearLayoutCompat llDeliverySum;

  @NonNull
  public final LinearLayoutCompat llExpandedContent;

  @NonNull
  public final LinearLayoutCompat llExtraInfo;

  @NonNull
  public final LinearLayoutCompat llExtraInfoChild;

  /**
   * Typed as the platform LinearLayout, while the neighbouring ll fields are LinearLayoutCompat.
   * The layout must use a matching class under this id for bind to succeed.
   */
  @NonNull
  public final LinearLayout llNestedChild;

  @NonNull
  public final LinearLayoutCompat llOrderCompletedTime;

  @NonNull
  public final LinearLayoutCompat llOrderCreatedTime;

  /**
   * A MaterialCardView despite the ll prefix that the other LinearLayoutCompat fields share, so
   * card methods are available here and LinearLayoutCompat methods are not.
   */
  @NonNull
  public final MaterialCardView llOrderDetail;

  @NonNull
  public final LinearLayoutCompat llOrderDetailChild;

  @NonNull
  public final LinearLayoutCompat llOrderNumber;

  /**
   * A FrameLayout despite its ll prefix, so code written for the LinearLayoutCompat rows cannot
   * take it without a different type.
   */
  @NonNull
  public final FrameLayout llOrderStatus;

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
   * The binding only stores this map reference and makes no calls on it. Any setup or lifecycle
   * handling the map needs is left to whoever holds the binding.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is identical to
   * getRoot().
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final View overlay;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Stored as found. The binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvOrderItem;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final View topContainer;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final AppCompatTextView tvBonusTitle;

  @NonNull
  public final AppCompatTextView tvBonusValue;

  @NonNull
  public final AppCompatTextView tvCheck;

  @NonNull
  public final AppCompatTextView tvCommentTitle;

  @NonNull
  public final AppCompatTextView tvDeliverySumTitle;

  @NonNull
  public final AppCompatTextView tvDeliverySumValue;

  /**
   * Typed as the platform TextView, unlike the AppCompatTextView tv fields. bind therefore accepts
   * any TextView subclass under this id, AppCompatTextView included.
   */
  @NonNull
  public final TextView tvExtraInfo;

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

  /**
   * Spelled exactly as the id R.id.tvPromomocodeUsedTitle that bind looks up, as are
   * tvPromomocodeUsedValue and tvServiceFeeLable. A change to an id's spelling in the layout must
   * be matched in the lookup here.
   */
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
   * The last view bind looks up, so it is reached only after every earlier id was found.
   */
  @NonNull
  public final View viewStatusBackground;

  /**
   * Private, so bind is the only caller, and bind passes a value only after its null check passed.
   * Many parameters share the type AppCompatTextView or LinearLayoutCompat, so swapping two
   * arguments in the new call in bind would still compile and silently wire fields to the wrong
   * views. Keep the argument order in bind matched to this parameter list.
   */
  private TrackStartBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView addressLogo, @NonNull MaterialCardView bottomContainer,
      @NonNull MaterialCardView bottomDragView, @NonNull AppCompatButton btnCancelOrder,
      @NonNull View container, @NonNull TextInputEditText etComment,
      @NonNull FloatingActionButton fabClose, @NonNull ExtendedFloatingActionButton fabOpenMap,
      @NonNull ExtendedFloatingActionButton fabSupport,
      @NonNull AppCompatImageView ivCopyOrderNumber, @NonNull AppCompatImageView ivPayment,
      @NonNull AppCompatImageView ivPromo, @NonNull ShapeableImageView ivRest,
      @NonNull ShapeableImageView ivStatus, @NonNull LinearLayoutCompat llAddress,
      @NonNull LinearLayoutCompat llBonus, @NonNull LinearLayoutCompat llCharity,
      @NonNull LinearLayoutCompat llCheck, @NonNull LinearLayoutCompat llComment,
      @NonNull LinearLayoutCompat llDeliverySum, @NonNull LinearLayoutCompat llExpandedContent,
      @NonNull LinearLayoutCompat llExtraInfo, @NonNull LinearLayoutCompat llExtraInfoChild,
      @NonNull LinearLayout llNestedChild, @NonNull LinearLayoutCompat llOrderCompletedTime,
      @NonNull LinearLayoutCompat llOrderCreatedTime,
      @NonNull MaterialCardView llOrderDetail, @NonNull LinearLayoutCompat llOrderDetailChild,
      @NonNull LinearLayoutCompat llOrderNumber, @NonNull FrameLayout llOrderStatus,
      @NonNull LinearLayoutCompat llOrderSum, @NonNull LinearLayoutCompat llPayment,
      @NonNull LinearLayoutCompat llPromocode, @NonNull LinearLayoutCompat llPromocodeUsed,
      @NonNull LinearLayoutCompat llRestInfo, @NonNull LinearLayoutCompat llServiceFee,
      @NonNull LinearLayoutCompat llTotal, @NonNull MapView mapView,
      @NonNull MotionLayout motionLayout, @NonNull NestedScrollView nestedScroll,
      @NonNull View overlay, @NonNull CircularProgressIndicator progress,
      @NonNull FrameLayout progressContainer, @NonNull RecyclerView rvOrderItem,
      @NonNull TextInputLayout tilComment, @NonNull View topContainer,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAddressTitle,
      @NonNull AppCompatTextView tvBonusTitle, @NonNull AppCompatTextView tvBonusValue,
      @NonNull AppCompatTextView tvCheck, @NonNull AppCompatTextView tvCommentTitle,
      @NonNull AppCompatTextView tvDeliverySumTitle,
      @NonNull AppCompatTextView tvDeliverySumValue, @NonNull TextView tvExtraInfo,
      @NonNull AppCompatTextView tvOnCharity, @NonNull AppCompatTextView tvOnCharityPercent,
      @NonNull AppCompatTextView tvOrderCreatedTimeTitle,
      @NonNull AppCompatTextView tvOrderCreatedTimeValue,
      @NonNull AppCompatTextView tvOrderNumber, @NonNull AppCompatTextView tvOrderStatus,
      @NonNull AppCompatTextView tvOrderStatusLabel,
      @NonNull AppCompatTextView tvOrderStatusTime, @NonNull AppCompatTextView tvOrderSumTitle,
      @NonNull AppCompatTextView tvOrderSumValue, @NonNull AppCompatTextView tvPayment,
      @NonNull AppCompatTextView tvPaymentTitle, @NonNull AppCompatTextView tvPromo,
      @NonNull AppCompatTextView tvPromoDate, @NonNull AppCompatTextView tvPromoDescription,
      @NonNull AppCompatTextView tvPromomocodeUsedTitle,
      @NonNull AppCompatTextView tvPromomocodeUsedValue,
      @NonNull AppCompatTextView tvRestAverageDeliveryTime,
      @NonNull AppCompatTextView tvRestDeliveryPrice, @NonNull AppCompatTextView tvRestRating,
      @NonNull AppCompatTextView tvRestTitle,
      @NonNull AppCompatTextView tvServiceFeeDescription,
      @NonNull AppCompatTextView tvServiceFeeLable, @NonNull AppCompatTextView tvServiceFeeSum,
      @NonNull AppCompatTextView tvTotal, @NonNull AppCompatTextView tvTotalValue,
      @NonNull View viewStatusBackground) {
    // Stored apart from motionLayout, although bind passes the same object for both parameters.
    this.rootView = rootView;
    this.addressLogo = addressLogo;
    this.bottomContainer = bottomContainer;
    this.bottomDragView = bottomDragView;
    this.btnCancelOrder = btnCancelOrder;
    this.container = container;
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
    this.llCheck = llCheck;
    this.llComment = llComment;
    this.llDeliverySum = llDeliverySum;
    this.llExpandedContent = llExpandedContent;
    this.llExtraInfo = llExtraInfo;
    this.llExtraInfoChild = llExtraInfoChild;
    this.llNestedChild = llNestedChild;
    this.llOrderCompletedTime = llOrderCompletedTime;
    this.llOrderCreatedTime = llOrderCreatedTime;
    this.llOrderDetail = llOrderDetail;
    this.llOrderDetailChild = llOrderDetailChild;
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
    this.motionLayout = motionLayout;
    this.nestedScroll = nestedScroll;
    this.overlay = overlay;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.rvOrderItem = rvOrderItem;
    this.tilComment = tilComment;
    this.topContainer = topContainer;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBonusTitle = tvBonusTitle;
    this.tvBonusValue = tvBonusValue;
    this.tvCheck = tvCheck;
    this.tvCommentTitle = tvCommentTitle;
    this.tvDeliverySumTitle = tvDeliverySumTitle;
    this.tvDeliverySumValue = tvDeliverySumValue;
    this.tvExtraInfo = tvExtraInfo;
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
    this.viewStatusBackground = viewStatusBackground;
  }

  /**
   * Narrows the View return type of ViewBinding to MotionLayout, so callers get the motion API
   * without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root therefore gets no layout params from a
   * parent and must be added to a window or view group by the caller.
   */
  @NonNull
  public static TrackStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With a null parent and true, the
   * addView call below throws a NullPointerException.
   */
  @NonNull
  public static TrackStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it returns the inflated root rather than the parent,
    // which is the view bind needs. A non-null parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.track_start, parent, false);
    // Attaching is done here by hand instead of by the inflater, keeping root pointed at the
    // layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach. If a required view is missing, the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree, such as one made by inflate or by another
   * inflater. rootView must be a MotionLayout and must contain every required id below. Otherwise
   * the call throws a NullPointerException naming the first missing id, or a ClassCastException
   * for a view of the wrong class.
   */
  @NonNull
  public static TrackStartBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // A labeled block stands in for per-view error handling: each failed check breaks out of it,
    // skipping the return, and control falls to the error lines after the block with id still
    // holding the failing lookup.
    missingId: {
      id = R.id.address_logo;
      // findChildViewById is generic, so the compiler inserts a cast to the declared type at this
      // assignment. A view of another class under this id throws a ClassCastException here instead
      // of reaching the null check.
      AppCompatImageView addressLogo = ViewBindings.findChildViewById(rootView, id);
      // Only the first missing view is reported. For example, if address_logo is present but
      // bottomContainer is absent, the break happens with id set to R.id.bottomContainer, the
      // remaining ids are never searched, and the message names bottomContainer.
      if (addressLogo == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      MaterialCardView bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomDragView;
      MaterialCardView bottomDragView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDragView == null) {
        break missingId;
      }

      id = R.id.btnCancelOrder;
      AppCompatButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      // The row containers are checked next in the same way. Each must be a LinearLayoutCompat or
      // subclass, except the few fields whose declared type differs.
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

      id = R.id.llExpandedContent;
      LinearLayoutCompat llExpandedContent = ViewBindings.findChildViewById(rootView, id);
      if (llExpandedContent == null) {
        break missingId;
      }

      id = R.id.llExtraInfo;
      LinearLayoutCompat llExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtraInfo == null) {
        break missingId;
      }

      id = R.id.llExtraInfoChild;
      LinearLayoutCompat llExtraInfoChild = ViewBindings.findChildViewById(rootView, id);
      if (llExtraInfoChild == null) {
        break missingId;
      }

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

      // Looked up as a MaterialCardView, matching the field type, despite the ll prefix of its
      // name.
      id = R.id.llOrderDetail;
      MaterialCardView llOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetail == null) {
        break missingId;
      }

      id = R.id.llOrderDetailChild;
      LinearLayoutCompat llOrderDetailChild = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailChild == null) {
        break missingId;
      }

      id = R.id.llOrderNumber;
      LinearLayoutCompat llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.llOrderStatus;
      FrameLayout llOrderStatus = ViewBindings.findChildViewById(rootView, id);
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

      // The last lookup before the root cast. A tree missing mapView or any earlier id fails with
      // the NullPointerException before the cast is tried.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Casts the root instead of searching for an id. A root that is not a MotionLayout throws a
      // ClassCastException here, but only when every lookup above has succeeded.
      MotionLayout motionLayout = (MotionLayout) rootView;

      // Lookups resume after the cast in the same id-then-check pattern, so id again tracks the
      // view being searched.
      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.rvOrderItem;
      RecyclerView rvOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItem == null) {
        break missingId;
      }

      id = R.id.tilComment;
      TextInputLayout tilComment = ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
        break missingId;
      }

      id = R.id.topContainer;
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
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

      // The only text lookup typed as plain TextView, so it accepts any TextView subclass under
      // this id.
      id = R.id.tvExtraInfo;
      TextView tvExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo == null) {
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

      id = R.id.tvTotalValue;
      AppCompatTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The final check. Passing it means every field of the constructor has a non-null value.
      id = R.id.viewStatusBackground;
      View viewStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBackground == null) {
        break missingId;
      }

      // Reached only when no break happened. The root is cast again here, which cannot fail, since
      // the same cast succeeded above.
      return new TrackStartBinding((MotionLayout) rootView, addressLogo, bottomContainer,
          bottomDragView, btnCancelOrder, container, etComment, fabClose, fabOpenMap, fabSupport,
          ivCopyOrderNumber, ivPayment, ivPromo, ivRest, ivStatus, llAddress, llBonus, llCharity,
          llCheck, llComment, llDeliverySum, llExpandedContent, llExtraInfo, llExtraInfoChild,
          llNestedChild, llOrderCompletedTime, llOrderCreatedTime, llOrderDetail,
          llOrderDetailChild, llOrderNumber, llOrderStatus, llOrderSum, llPayment, llPromocode,
          llPromocodeUsed, llRestInfo, llServiceFee, llTotal, mapView, motionLayout, nestedScroll,
          overlay, progress, progressContainer, rvOrderItem, tilComment, topContainer, tvAddress,
          tvAddressTitle, tvBonusTitle, tvBonusValue, tvCheck, tvCommentTitle, tvDeliverySumTitle,
          tvDeliverySumValue, tvExtraInfo, tvOnCharity, tvOnCharityPercent, tvOrderCreatedTimeTitle,
          tvOrderCreatedTimeValue, tvOrderNumber, tvOrderStatus, tvOrderStatusLabel,
          tvOrderStatusTime, tvOrderSumTitle, tvOrderSumValue, tvPayment, tvPaymentTitle, tvPromo,
          tvPromoDate, tvPromoDescription, tvPromomocodeUsedTitle, tvPromomocodeUsedValue,
          tvRestAverageDeliveryTime, tvRestDeliveryPrice, tvRestRating, tvRestTitle,
          tvServiceFeeDescription, tvServiceFeeLable, tvServiceFeeSum, tvTotal, tvTotalValue,
          viewStatusBackground);
    }
    // Reached only through a break, with id set to the lookup that returned null. getResourceName
    // turns the number into the resource name in the form package:id/entry, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException whose message ends in the resource
    // name, for example one ending in id/tvTotal when that view is absent. Callers cannot tell a
    // missing view from other null errors by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
