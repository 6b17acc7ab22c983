/*
 * Binds the views of the track_end layout into one object of typed, non-null references, so screen
 * code can reach each view without doing its own lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up every required child by its resource ID in a fixed order. Only
 * when all of them are found does it build the object through the private constructor; the first
 * absent view stops the lookups and raises an exception naming that ID. The references are final
 * once set, so one instance stays tied to one inflated view tree for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Implements ViewBinding, whose only method is getRoot; every other member here is specific to the
 * track_end layout and its view IDs.
 */
public final class TrackEndBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, unlike the other view fields, which are public final
   * and assigned once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addressLogo;

  @NonNull
  public final MaterialCardView bottomContainer;

  @NonNull
  public final MaterialCardView bottomDragView;

  @NonNull
  public final AppCompatButton btnCancelOrder;

  /**
   * Typed as plain View, so bind accepts any view class under this ID, and callers get only the
   * View API unless they cast it themselves.
   */
  @NonNull
  public final View container;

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

  @NonNull
  public final LinearLayoutCompat llExtraInfo;

  @NonNull
  public final LinearLayoutCompat llExtraInfoChild;

  /**
   * A platform LinearLayout, unlike the LinearLayoutCompat fields around it. LinearLayoutCompat
   * does not extend LinearLayout, so the layout must use LinearLayout or a subclass of it under
   * this ID.
   */
  @NonNull
  public final LinearLayout llNestedChild;

  @NonNull
  public final LinearLayoutCompat llOrderCompletedTime;

  @NonNull
  public final LinearLayoutCompat llOrderCreatedTime;

  @NonNull
  public final LinearLayoutCompat llOrderNumber;

  /**
   * Declared as FrameLayout whatever its name prefix suggests; bind casts the view found under
   * this ID to FrameLayout, so that is the class the layout has to supply.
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
   * Only holds the reference; nothing in this binding starts, stops or configures the map, so that
   * work is left to the code that uses it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final View overlay;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final RecyclerView rvOrderItem;

  /**
   * Comes from the io.github.ackeecz text field package rather than from the Material components
   * imported above, and etComment uses the edit text class from that same package.
   */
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

  private TrackEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addressLogo, @NonNull MaterialCardView bottomContainer,
      @NonNull MaterialCardView bottomDragView, @NonNull AppCompatButton btnCancelOrder,
      @NonNull View container, @NonNull TextInputEditText etComment,
      @NonNull FloatingActionButton fabClose, @NonNull ExtendedFloatingActionButton fabOpenMap,
      @NonNull ExtendedFloatingActionButton fabSupport,
      @NonNull AppCompatImageView ivCopyOrderNumber, @NonNull AppCompatImageView ivPayment,
      @NonNull AppCompatImageView ivPromo, @NonNull ShapeableImageView ivRest,
      @NonNull ShapeableImageView ivStatus, @NonNull LinearLayoutCompat llAddress,
      @NonNull LinearLayoutCompat llBonus, @NonNull LinearLayoutCompat llCharity,
      @NonNull LinearLayoutCompat llComment, @NonNull LinearLayoutCompat llDeliverySum,
      @NonNull LinearLayoutCompat llExpandedContent, @NonNull LinearLayoutCompat llExtraInfo,
      @NonNull LinearLayoutCompat llExtraInfoChild, @NonNull LinearLayout llNestedChild,
      @NonNull LinearLayoutCompat llOrderCompletedTime,
      @NonNull LinearLayoutCompat llOrderCreatedTime, @NonNull LinearLayoutCompat llOrderNumber,
      @NonNull FrameLayout llOrderStatus, @NonNull LinearLayoutCompat llOrderSum,
      @NonNull LinearLayoutCompat llPayment, @NonNull LinearLayoutCompat llPromocode,
      @NonNull LinearLayoutCompat llPromocodeUsed, @NonNull LinearLayoutCompat llRestInfo,
      @NonNull LinearLayoutCompat llServiceFee, @NonNull LinearLayoutCompat llTotal,
      @NonNull MapView mapView, @NonNull NestedScrollView nestedScroll, @NonNull View overlay,
      @NonNull CircularProgressIndicator progress, @NonNull FrameLayout progressContainer,
      @NonNull RecyclerView rvOrderItem, @NonNull TextInputLayout tilComment,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAddressTitle,
      @NonNull AppCompatTextView tvBonusTitle, @NonNull AppCompatTextView tvBonusValue,
      @NonNull AppCompatTextView tvCommentTitle, @NonNull AppCompatTextView tvDeliverySumTitle,
      @NonNull AppCompatTextView tvDeliverySumValue, @NonNull AppCompatTextView tvOnCharity,
      @NonNull AppCompatTextView tvOnCharityPercent,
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
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind, not from this constructor.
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
    this.llComment = llComment;
    this.llDeliverySum = llDeliverySum;
    this.llExpandedContent = llExpandedContent;
    this.llExtraInfo = llExtraInfo;
    this.llExtraInfoChild = llExtraInfoChild;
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
    this.progressContainer = progressContainer;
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

  /**
   * Returns the same root view that was handed to bind, already cast to ConstraintLayout there, so
   * callers get the layout's top view without a further cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. With a null parent, LayoutInflater cannot resolve
    // the layout_* attributes of the layout's root against a container, so those attributes are
    // dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates track_end and binds it in one step. When attachToParent is true, parent must be
   * non-null, because it is then used directly for addView.
   */
  @NonNull
  public static TrackEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater would return the
    // parent instead of the inflated root, and bind needs the root itself. Passing parent still
    // lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.track_end, parent, false);
    // With attachToParent false, the parent, if given, is used only for layout params, and the
    // root in the returned binding has no parent yet.
    if (attachToParent) {
      // Adding the view after inflation gives the same placement as letting the inflater attach
      // it, while root keeps pointing at the layout's own top view.
      parent.addView(root);
    }
    // A view missing from the freshly inflated tree surfaces here as the exception thrown by bind,
    // so a successful return means every field is populated.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as long as it is a ConstraintLayout holding every ID looked
   * up below. Otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static TrackEndBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // A labeled block: each failed lookup uses break to jump past the return at the block's end,
    // straight to the error path below. The label shares its name with a String declared later,
    // which Java allows because labels and local variables live in separate namespaces.
    missingId: {
      id = R.id.address_logo;
      // findChildViewById yields null when no view under rootView has this ID. The result is cast
      // to the declared type at the assignment, so a view of an unrelated class under this ID
      // throws ClassCastException here rather than taking the null path.
      AppCompatImageView addressLogo = ViewBindings.findChildViewById(rootView, id);
      if (addressLogo == null) {
        break missingId;
      }

      // Worked case: if address_logo is found but no view carries bottomContainer, id holds
      // R.id.bottomContainer when the break runs. The message then names bottomContainer, and no
      // later lookup is attempted.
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

      // Because the target type is plain View, only the absence of the ID can fail this lookup; a
      // class mismatch cannot happen.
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

      // The lookups run in alphabetical order of their ID names. When several views are missing,
      // the one reported is always the earliest in this sequence, not the earliest in the layout
      // XML.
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

      // Fails with ClassCastException if the layout places a LinearLayoutCompat here, since that
      // class is not a LinearLayout.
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

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // findChildViewById searches each subtree beneath rootView, so views that sit inside this
      // scroll view are found directly by their own IDs, without walking down through their
      // parents.
      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // Like container, typed as plain View, so any view class may stand under this ID.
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

      // The cast here is to the io.github.ackeecz class, so the layout must declare that class or
      // a subclass of it under this ID.
      id = R.id.tilComment;
      TextInputLayout tilComment = ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
        break missingId;
      }

      // The AppCompatTextView lookups from here to the end all share one type. If two of these IDs
      // were mixed up in the layout, the casts would still succeed; only an absent ID is caught.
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

      // The last lookup: passing its check means every required view exists, so the return below
      // is the only way out of the block without an error.
      id = R.id.tvTotalValue;
      AppCompatTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's top view is a ConstraintLayout. If bind is
      // handed some other view class, this throws ClassCastException even though all the child
      // lookups have already passed.
      return new TrackEndBinding((ConstraintLayout) rootView, addressLogo, bottomContainer,
          bottomDragView, btnCancelOrder, container, etComment, fabClose, fabOpenMap, fabSupport,
          ivCopyOrderNumber, ivPayment, ivPromo, ivRest, ivStatus, llAddress, llBonus, llCharity,
          llComment, llDeliverySum, llExpandedContent, llExtraInfo, llExtraInfoChild, llNestedChild,
          llOrderCompletedTime, llOrderCreatedTime, llOrderNumber, llOrderStatus, llOrderSum,
          llPayment, llPromocode, llPromocodeUsed, llRestInfo, llServiceFee, llTotal, mapView,
          nestedScroll, overlay, progress, progressContainer, rvOrderItem, tilComment, tvAddress,
          tvAddressTitle, tvBonusTitle, tvBonusValue, tvCommentTitle, tvDeliverySumTitle,
          tvDeliverySumValue, tvOnCharity, tvOnCharityPercent, tvOrderCreatedTimeTitle,
          tvOrderCreatedTimeValue, tvOrderNumber, tvOrderStatus, tvOrderStatusLabel,
          tvOrderStatusTime, tvOrderSumTitle, tvOrderSumValue, tvPayment, tvPaymentTitle, tvPromo,
          tvPromoDate, tvPromoDescription, tvPromomocodeUsedTitle, tvPromomocodeUsedValue,
          tvRestAverageDeliveryTime, tvRestDeliveryPrice, tvRestRating, tvRestTitle,
          tvServiceFeeDescription, tvServiceFeeLable, tvServiceFeeSum, tvTotal, tvTotalValue);
    }
    // Runs only after a break, with id still holding the lookup that failed. getResourceName turns
    // it into the package:type/entry form, for example <package>:id/tvTotalValue if the last
    // lookup failed, using the resources of the context that rootView belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException makes the failure look like a null view, while the message
    // names the exact ID. Callers that catch exceptions around bind or inflate will see this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
