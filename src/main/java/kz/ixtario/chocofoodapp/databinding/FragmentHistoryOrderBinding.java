/*
 * Keeps typed references to the views of the fragment_history_order layout so callers can reach
 * them without repeated id lookups. An instance is created in one of three ways: either inflate
 * method builds the view tree from that layout resource, or bind takes a tree that already exists.
 * Every path ends in bind. bind looks up each child by id in a fixed order and either builds the
 * object through the private constructor or throws, naming the first id it could not find. After
 * that the object only holds the references, and getRoot returns the CoordinatorLayout at the top
 * of the tree.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.historyorder.view.OrderStateView;
import kz.ixtario.chocofoodapp.presentation.views.ETAView;

/**
 * Each public field is final and assigned once in the constructor, so a binding always points at
 * the views of the one tree it was built from. Inflating or binding again yields a separate object
 * with separate references; it does not update this one.
 */
public final class FragmentHistoryOrderBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. It is private, so callers reach it only through
   * the ViewBinding interface method.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageButton backBtn;

  /**
   * A ConstraintLayout Group: setting its visibility applies the same visibility to each view it
   * references. Changing one of those views directly can therefore be overridden by the group when
   * layout runs again. The same holds for every other Group field here.
   */
  @NonNull
  public final Group bonusGroup;

  @NonNull
  public final TextView bonusLabel;

  @NonNull
  public final TextView bonusPriceTv;

  /**
   * Typed ImageView although named as a button, like copyBtn, while backBtn and currentLocationBtn
   * are ImageButton. A click listener can still be set, since any View accepts one.
   */
  @NonNull
  public final ImageView callCourierBtn;

  @NonNull
  public final TextView commentTitleTv;

  @NonNull
  public final Group commentsGroup;

  @NonNull
  public final TextView commentsTv;

  /**
   * Not looked up by id: bind assigns it the root view cast to CoordinatorLayout. It is therefore
   * the same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final Group courierGroup;

  @NonNull
  public final TextView courierNameTv;

  /**
   * One of four OrderStateView fields, with createdState, deliveredState and prepareState. bind
   * finds each by its own id, so they are four separate instances. The binding only stores them
   * and calls none of their methods.
   */
  @NonNull
  public final OrderStateView courierState;

  @NonNull
  public final OrderStateView createdState;

  @NonNull
  public final ImageButton currentLocationBtn;

  @NonNull
  public final TextView dataLabel;

  @NonNull
  public final Group deliveredLabelGroup;

  @NonNull
  public final TextView deliveredLabelTv;

  @NonNull
  public final OrderStateView deliveredState;

  @NonNull
  public final TextView deliveryCompleteLabel;

  @NonNull
  public final TextView deliveryLabel;

  @NonNull
  public final TextView deliveryPriceTv;

  /**
   * Typed as plain View, as are divider2 and divider3, so bind accepts any view class under this
   * id. Only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final Group etaGroup;

  /**
   * A view class from this app's presentation package. If the layout declares an unrelated class
   * under this id, the typed assignment in bind throws ClassCastException instead of returning a
   * binding.
   */
  @NonNull
  public final ETAView etaView;

  /**
   * Field names keep the spelling of the layout ids exactly, here and in tvServiceFeeLable and
   * tvServiceFeeLableAmount. Code that refers to them must use the same spelling.
   */
  @NonNull
  public final ImageView ivServiceFeeLable;

  @NonNull
  public final LinearLayoutCompat llCompleted;

  @NonNull
  public final LinearLayoutCompat llDeliveredOD;

  @NonNull
  public final LinearLayoutCompat llDeliveredVD;

  @NonNull
  public final Group mapGroup;

  /**
   * Map view from the MapKit library, found by id like the others. The binding does nothing else
   * with it, so any setup the map needs is left to the code that owns the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView orderCodeTv;

  @NonNull
  public final NestedScrollView orderInfoLayout;

  /**
   * One of two RecyclerView fields, with rvCollections. The binding sets neither an adapter nor a
   * layout manager on them.
   */
  @NonNull
  public final RecyclerView orderItemsRv;

  @NonNull
  public final TextView orderPriceTv;

  /**
   * A ConstraintLayout somewhere below the CoordinatorLayout root. Every field except rootView and
   * coordinatorLayout is found among the root's descendants, never the root itself.
   */
  @NonNull
  public final ConstraintLayout orderStatusLayout;

  @NonNull
  public final ImageView paymentImageIv;

  @NonNull
  public final TextView paymentTypeTv;

  @NonNull
  public final TextView personLabel;

  @NonNull
  public final TextView personQuantityTv;

  @NonNull
  public final OrderStateView prepareState;

  @NonNull
  public final TextView priceLabel;

  /**
   * Backed by the id progress_bar. The snake_case id becomes this camelCase field, so a text
   * search for the field name will not find the id in the layout, and the reverse.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Backed by the id promocode_container; see progressBar for how the names differ.
   */
  @NonNull
  public final LinearLayout promocodeContainer;

  @NonNull
  public final TextView promocodeLabel;

  @NonNull
  public final TextView promocodePriceTv;

  /**
   * Backed by the id rating_bar, the third field whose id is written in snake_case.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Group receiptGroup;

  @NonNull
  public final ImageView receiptIv;

  @NonNull
  public final TextView receiptTv;

  @NonNull
  public final Button repayBtn;

  @NonNull
  public final TextView repayLabel;

  @NonNull
  public final Button repeatOrderBtn;

  @NonNull
  public final LinearLayout repeatOrderView;

  @NonNull
  public final ImageView restImage;

  @NonNull
  public final TextView restTitleTv;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final RecyclerView rvCollections;

  @NonNull
  public final Group serviceFeeGroup;

  @NonNull
  public final Group statesGroup;

  @NonNull
  public final TextView statusDescTv;

  @NonNull
  public final Group statusGroup;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final Button supportBtn;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalPriceTv;

  @NonNull
  public final TextView totalToPayLabel;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvCreated;

  /**
   * Typed AppCompatTextView, as is tvServiceFee, not plain TextView. bind's typed assignment needs
   * the layout to provide that class or a subclass of it under this id.
   */
  @NonNull
  public final AppCompatTextView tvGetErrorReason;

  @NonNull
  public final TextView tvODLabel;

  @NonNull
  public final AppCompatTextView tvServiceFee;

  /**
   * Despite the tv prefix, this is a LinearLayoutCompat, a container. TextView methods such as
   * setText are not available on it.
   */
  @NonNull
  public final LinearLayoutCompat tvServiceFeeLable;

  @NonNull
  public final TextView tvServiceFeeLableAmount;

  @NonNull
  public final TextView vdLabelTv;

  @NonNull
  public final FrameLayout waitLayout;

  @NonNull
  public final TextView yourOrderLabel;

  /**
   * Private, so bind is the only way to create an instance, and every field it stores has already
   * passed a null check. The constructor itself checks nothing and stores each argument as given.
   * Parameters follow the field order, and most share a type, so callers must keep the arguments
   * in exactly this order.
   */
  private FragmentHistoryOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addressLabel, @NonNull TextView addressTv, @NonNull ImageButton backBtn,
      @NonNull Group bonusGroup, @NonNull TextView bonusLabel, @NonNull TextView bonusPriceTv,
      @NonNull ImageView callCourierBtn, @NonNull TextView commentTitleTv,
      @NonNull Group commentsGroup, @NonNull TextView commentsTv,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView copyBtn,
      @NonNull Group courierGroup, @NonNull TextView courierNameTv,
      @NonNull OrderStateView courierState, @NonNull OrderStateView createdState,
      @NonNull ImageButton currentLocationBtn, @NonNull TextView dataLabel,
      @NonNull Group deliveredLabelGroup, @NonNull TextView deliveredLabelTv,
      @NonNull OrderStateView deliveredState, @NonNull TextView deliveryCompleteLabel,
      @NonNull TextView deliveryLabel, @NonNull TextView deliveryPriceTv, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull ImageView dot1,
      @NonNull ImageView dot2, @NonNull ImageView dot3, @NonNull Group etaGroup,
      @NonNull ETAView etaView, @NonNull ImageView ivServiceFeeLable,
      @NonNull LinearLayoutCompat llCompleted, @NonNull LinearLayoutCompat llDeliveredOD,
      @NonNull LinearLayoutCompat llDeliveredVD, @NonNull Group mapGroup, @NonNull MapView mapView,
      @NonNull TextView orderCodeTv, @NonNull NestedScrollView orderInfoLayout,
      @NonNull RecyclerView orderItemsRv, @NonNull TextView orderPriceTv,
      @NonNull ConstraintLayout orderStatusLayout, @NonNull ImageView paymentImageIv,
      @NonNull TextView paymentTypeTv, @NonNull TextView personLabel,
      @NonNull TextView personQuantityTv, @NonNull OrderStateView prepareState,
      @NonNull TextView priceLabel, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout promocodeContainer, @NonNull TextView promocodeLabel,
      @NonNull TextView promocodePriceTv, @NonNull RatingBar ratingBar,
      @NonNull Group receiptGroup, @NonNull ImageView receiptIv, @NonNull TextView receiptTv,
      @NonNull Button repayBtn, @NonNull TextView repayLabel, @NonNull Button repeatOrderBtn,
      @NonNull LinearLayout repeatOrderView, @NonNull ImageView restImage,
      @NonNull TextView restTitleTv, @NonNull LinearLayout reviewLayout,
      @NonNull RecyclerView rvCollections, @NonNull Group serviceFeeGroup,
      @NonNull Group statesGroup, @NonNull TextView statusDescTv, @NonNull Group statusGroup,
      @NonNull ImageView statusIcon, @NonNull Button supportBtn, @NonNull TextView totalLabel,
      @NonNull TextView totalPriceTv, @NonNull TextView totalToPayLabel,
      @NonNull TextView tvCompleted, @NonNull TextView tvCreated,
      @NonNull AppCompatTextView tvGetErrorReason, @NonNull TextView tvODLabel,
      @NonNull AppCompatTextView tvServiceFee, @NonNull LinearLayoutCompat tvServiceFeeLable,
      @NonNull TextView tvServiceFeeLableAmount, @NonNull TextView vdLabelTv,
      @NonNull FrameLayout waitLayout, @NonNull TextView yourOrderLabel) {
    // rootView and coordinatorLayout receive the same object from bind, so both fields refer to
    // one view.
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressTv = addressTv;
    this.backBtn = backBtn;
    this.bonusGroup = bonusGroup;
    this.bonusLabel = bonusLabel;
    this.bonusPriceTv = bonusPriceTv;
    this.callCourierBtn = callCourierBtn;
    this.commentTitleTv = commentTitleTv;
    this.commentsGroup = commentsGroup;
    this.commentsTv = commentsTv;
    this.coordinatorLayout = coordinatorLayout;
    this.copyBtn = copyBtn;
    this.courierGroup = courierGroup;
    this.courierNameTv = courierNameTv;
    this.courierState = courierState;
    this.createdState = createdState;
    this.currentLocationBtn = currentLocationBtn;
    this.dataLabel = dataLabel;
    this.deliveredLabelGroup = deliveredLabelGroup;
    this.deliveredLabelTv = deliveredLabelTv;
    this.deliveredState = deliveredState;
    this.deliveryCompleteLabel = deliveryCompleteLabel;
    this.deliveryLabel = deliveryLabel;
    this.deliveryPriceTv = deliveryPriceTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.etaGroup = etaGroup;
    this.etaView = etaView;
    this.ivServiceFeeLable = ivServiceFeeLable;
    this.llCompleted = llCompleted;
    this.llDeliveredOD = llDeliveredOD;
    this.llDeliveredVD = llDeliveredVD;
    this.mapGroup = mapGroup;
    this.mapView = mapView;
    this.orderCodeTv = orderCodeTv;
    this.orderInfoLayout = orderInfoLayout;
    this.orderItemsRv = orderItemsRv;
    this.orderPriceTv = orderPriceTv;
    this.orderStatusLayout = orderStatusLayout;
    this.paymentImageIv = paymentImageIv;
    this.paymentTypeTv = paymentTypeTv;
    this.personLabel = personLabel;
    this.personQuantityTv = personQuantityTv;
    this.prepareState = prepareState;
    this.priceLabel = priceLabel;
    this.progressBar = progressBar;
    this.promocodeContainer = promocodeContainer;
    this.promocodeLabel = promocodeLabel;
    this.promocodePriceTv = promocodePriceTv;
    this.ratingBar = ratingBar;
    this.receiptGroup = receiptGroup;
    this.receiptIv = receiptIv;
    this.receiptTv = receiptTv;
    this.repayBtn = repayBtn;
    this.repayLabel = repayLabel;
    this.repeatOrderBtn = repeatOrderBtn;
    this.repeatOrderView = repeatOrderView;
    this.restImage = restImage;
    this.restTitleTv = restTitleTv;
    this.reviewLayout = reviewLayout;
    this.rvCollections = rvCollections;
    this.serviceFeeGroup = serviceFeeGroup;
    this.statesGroup = statesGroup;
    this.statusDescTv = statusDescTv;
    this.statusGroup = statusGroup;
    this.statusIcon = statusIcon;
    this.supportBtn = supportBtn;
    this.totalLabel = totalLabel;
    this.totalPriceTv = totalPriceTv;
    this.totalToPayLabel = totalToPayLabel;
    this.tvCompleted = tvCompleted;
    this.tvCreated = tvCreated;
    this.tvGetErrorReason = tvGetErrorReason;
    this.tvODLabel = tvODLabel;
    this.tvServiceFee = tvServiceFee;
    this.tvServiceFeeLable = tvServiceFeeLable;
    this.tvServiceFeeLableAmount = tvServiceFeeLableAmount;
    this.vdLabelTv = vdLabelTv;
    this.waitLayout = waitLayout;
    this.yourOrderLabel = yourOrderLabel;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete root
   * type without a cast. It returns the same instance on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container. The caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls LayoutInflater with attachToRoot always false and attaches by hand afterwards, so bind
   * always receives the inflated root and never the parent. parent must be non-null when
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets LayoutInflater build layout params for the root
    // that match the parent's type. This way the width and height attributes on the layout's root
    // element are honored.
    View root = inflater.inflate(R.layout.fragment_history_order, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If bind then throws for a missing id, the root has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that already exists, such as one inflated elsewhere. rootView must be a
   * CoordinatorLayout with every required id among its descendants. The first failed lookup stops
   * the search, so only one id is reported even when several are absent. Example: if receiptIv
   * were absent, every lookup before it succeeds, id holds R.id.receiptIv when the block is left,
   * and the exception names that resource.
   */
  @NonNull
  public static FragmentHistoryOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Leaving this labeled block by break is the only way to reach the error code after it. When
    // every lookup succeeds, the return inside the block ends the method first.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id. The result is cast to the local
      // variable's type, so a view of the wrong class throws ClassCastException at this assignment
      // instead of breaking out.
      id = R.id.addressLabel;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bonusGroup;
      Group bonusGroup = ViewBindings.findChildViewById(rootView, id);
      if (bonusGroup == null) {
        break missingId;
      }

      id = R.id.bonusLabel;
      TextView bonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusLabel == null) {
        break missingId;
      }

      id = R.id.bonusPriceTv;
      TextView bonusPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusPriceTv == null) {
        break missingId;
      }

      id = R.id.callCourierBtn;
      ImageView callCourierBtn = ViewBindings.findChildViewById(rootView, id);
      if (callCourierBtn == null) {
        break missingId;
      }

      id = R.id.commentTitleTv;
      TextView commentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleTv == null) {
        break missingId;
      }

      id = R.id.commentsGroup;
      Group commentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentsGroup == null) {
        break missingId;
      }

      id = R.id.commentsTv;
      TextView commentsTv = ViewBindings.findChildViewById(rootView, id);
      if (commentsTv == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById only looks
      // below it. This cast throws ClassCastException if rootView is any other type. No id is
      // assigned for it, so id still holds the previous lookup's value until the next step.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.copyBtn;
      ImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.courierGroup;
      Group courierGroup = ViewBindings.findChildViewById(rootView, id);
      if (courierGroup == null) {
        break missingId;
      }

      id = R.id.courierNameTv;
      TextView courierNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courierNameTv == null) {
        break missingId;
      }

      id = R.id.courierState;
      OrderStateView courierState = ViewBindings.findChildViewById(rootView, id);
      if (courierState == null) {
        break missingId;
      }

      id = R.id.createdState;
      OrderStateView createdState = ViewBindings.findChildViewById(rootView, id);
      if (createdState == null) {
        break missingId;
      }

      id = R.id.currentLocationBtn;
      ImageButton currentLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationBtn == null) {
        break missingId;
      }

      id = R.id.dataLabel;
      TextView dataLabel = ViewBindings.findChildViewById(rootView, id);
      if (dataLabel == null) {
        break missingId;
      }

      id = R.id.deliveredLabelGroup;
      Group deliveredLabelGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveredLabelGroup == null) {
        break missingId;
      }

      id = R.id.deliveredLabelTv;
      TextView deliveredLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveredLabelTv == null) {
        break missingId;
      }

      id = R.id.deliveredState;
      OrderStateView deliveredState = ViewBindings.findChildViewById(rootView, id);
      if (deliveredState == null) {
        break missingId;
      }

      id = R.id.deliveryCompleteLabel;
      TextView deliveryCompleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCompleteLabel == null) {
        break missingId;
      }

      id = R.id.deliveryLabel;
      TextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      id = R.id.deliveryPriceTv;
      TextView deliveryPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceTv == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.etaGroup;
      Group etaGroup = ViewBindings.findChildViewById(rootView, id);
      if (etaGroup == null) {
        break missingId;
      }

      id = R.id.etaView;
      ETAView etaView = ViewBindings.findChildViewById(rootView, id);
      if (etaView == null) {
        break missingId;
      }

      id = R.id.ivServiceFeeLable;
      ImageView ivServiceFeeLable = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceFeeLable == null) {
        break missingId;
      }

      id = R.id.llCompleted;
      LinearLayoutCompat llCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llCompleted == null) {
        break missingId;
      }

      id = R.id.llDeliveredOD;
      LinearLayoutCompat llDeliveredOD = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveredOD == null) {
        break missingId;
      }

      id = R.id.llDeliveredVD;
      LinearLayoutCompat llDeliveredVD = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveredVD == null) {
        break missingId;
      }

      id = R.id.mapGroup;
      Group mapGroup = ViewBindings.findChildViewById(rootView, id);
      if (mapGroup == null) {
        break missingId;
      }

      // The local type decides the cast, so the layout must place a MapKit MapView, or a subclass,
      // under this id.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.orderCodeTv;
      TextView orderCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeTv == null) {
        break missingId;
      }

      id = R.id.orderInfoLayout;
      NestedScrollView orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.orderItemsRv;
      RecyclerView orderItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsRv == null) {
        break missingId;
      }

      id = R.id.orderPriceTv;
      TextView orderPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTv == null) {
        break missingId;
      }

      id = R.id.orderStatusLayout;
      ConstraintLayout orderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLayout == null) {
        break missingId;
      }

      id = R.id.paymentImageIv;
      ImageView paymentImageIv = ViewBindings.findChildViewById(rootView, id);
      if (paymentImageIv == null) {
        break missingId;
      }

      id = R.id.paymentTypeTv;
      TextView paymentTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTv == null) {
        break missingId;
      }

      id = R.id.personLabel;
      TextView personLabel = ViewBindings.findChildViewById(rootView, id);
      if (personLabel == null) {
        break missingId;
      }

      id = R.id.personQuantityTv;
      TextView personQuantityTv = ViewBindings.findChildViewById(rootView, id);
      if (personQuantityTv == null) {
        break missingId;
      }

      id = R.id.prepareState;
      OrderStateView prepareState = ViewBindings.findChildViewById(rootView, id);
      if (prepareState == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      // The resource id is progress_bar, while the local and the field are named progressBar. The
      // id alone decides what is found.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promocode_container;
      LinearLayout promocodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promocodeContainer == null) {
        break missingId;
      }

      id = R.id.promocodeLabel;
      TextView promocodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (promocodeLabel == null) {
        break missingId;
      }

      id = R.id.promocodePriceTv;
      TextView promocodePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (promocodePriceTv == null) {
        break missingId;
      }

      // Another snake_case id feeding a camelCase local, the same pattern as progress_bar and
      // promocode_container.
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.receiptGroup;
      Group receiptGroup = ViewBindings.findChildViewById(rootView, id);
      if (receiptGroup == null) {
        break missingId;
      }

      id = R.id.receiptIv;
      ImageView receiptIv = ViewBindings.findChildViewById(rootView, id);
      if (receiptIv == null) {
        break missingId;
      }

      id = R.id.receiptTv;
      TextView receiptTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptTv == null) {
        break missingId;
      }

      id = R.id.repayBtn;
      Button repayBtn = ViewBindings.findChildViewById(rootView, id);
      if (repayBtn == null) {
        break missingId;
      }

      id = R.id.repayLabel;
      TextView repayLabel = ViewBindings.findChildViewById(rootView, id);
      if (repayLabel == null) {
        break missingId;
      }

      id = R.id.repeatOrderBtn;
      Button repeatOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrderBtn == null) {
        break missingId;
      }

      id = R.id.repeatOrderView;
      LinearLayout repeatOrderView = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrderView == null) {
        break missingId;
      }

      id = R.id.restImage;
      ImageView restImage = ViewBindings.findChildViewById(rootView, id);
      if (restImage == null) {
        break missingId;
      }

      id = R.id.restTitleTv;
      TextView restTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (restTitleTv == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.rvCollections;
      RecyclerView rvCollections = ViewBindings.findChildViewById(rootView, id);
      if (rvCollections == null) {
        break missingId;
      }

      id = R.id.serviceFeeGroup;
      Group serviceFeeGroup = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeGroup == null) {
        break missingId;
      }

      id = R.id.statesGroup;
      Group statesGroup = ViewBindings.findChildViewById(rootView, id);
      if (statesGroup == null) {
        break missingId;
      }

      id = R.id.statusDescTv;
      TextView statusDescTv = ViewBindings.findChildViewById(rootView, id);
      if (statusDescTv == null) {
        break missingId;
      }

      id = R.id.statusGroup;
      Group statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.supportBtn;
      Button supportBtn = ViewBindings.findChildViewById(rootView, id);
      if (supportBtn == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalPriceTv;
      TextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.totalToPayLabel;
      TextView totalToPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalToPayLabel == null) {
        break missingId;
      }

      id = R.id.tvCompleted;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tvCreated;
      TextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tvGetErrorReason;
      AppCompatTextView tvGetErrorReason = ViewBindings.findChildViewById(rootView, id);
      if (tvGetErrorReason == null) {
        break missingId;
      }

      id = R.id.tvODLabel;
      TextView tvODLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvODLabel == null) {
        break missingId;
      }

      id = R.id.tvServiceFee;
      AppCompatTextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      // Looked up as a LinearLayoutCompat to match its field. A TextView under this id would fail
      // the cast here.
      id = R.id.tvServiceFeeLable;
      LinearLayoutCompat tvServiceFeeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeLable == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeLableAmount;
      TextView tvServiceFeeLableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeLableAmount == null) {
        break missingId;
      }

      id = R.id.vdLabelTv;
      TextView vdLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (vdLabelTv == null) {
        break missingId;
      }

      id = R.id.waitLayout;
      FrameLayout waitLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitLayout == null) {
        break missingId;
      }

      // Last lookup. Passing it means every required id was found, and the return below builds the
      // binding.
      id = R.id.yourOrderLabel;
      TextView yourOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (yourOrderLabel == null) {
        break missingId;
      }

      // rootView is cast a second time here and is the same object as coordinatorLayout. Many
      // arguments are TextView or Group, so swapping two of the same type would still compile but
      // silently bind the wrong view to a field.
      return new FragmentHistoryOrderBinding((CoordinatorLayout) rootView, addressLabel, addressTv,
          backBtn, bonusGroup, bonusLabel, bonusPriceTv, callCourierBtn, commentTitleTv,
          commentsGroup, commentsTv, coordinatorLayout, copyBtn, courierGroup, courierNameTv,
          courierState, createdState, currentLocationBtn, dataLabel, deliveredLabelGroup,
          deliveredLabelTv, deliveredState, deliveryCompleteLabel, deliveryLabel, deliveryPriceTv,
          divider1, divider2, divider3, dot1, dot2, dot3, etaGroup, etaView, ivServiceFeeLable,
          llCompleted, llDeliveredOD, llDeliveredVD, mapGroup, mapView, orderCodeTv, orderInfoLayout,
          orderItemsRv, orderPriceTv, orderStatusLayout, paymentImageIv, paymentTypeTv, personLabel,
          personQuantityTv, prepareState, priceLabel, progressBar, promocodeContainer,
          promocodeLabel, promocodePriceTv, ratingBar, receiptGroup, receiptIv, receiptTv, repayBtn,
          repayLabel, repeatOrderBtn, repeatOrderView, restImage, restTitleTv, reviewLayout,
          rvCollections, serviceFeeGroup, statesGroup, statusDescTv, statusGroup, statusIcon,
          supportBtn, totalLabel, totalPriceTv, totalToPayLabel, tvCompleted, tvCreated,
          tvGetErrorReason, tvODLabel, tvServiceFee, tvServiceFeeLable, tvServiceFeeLableAmount,
          vdLabelTv, waitLayout, yourOrderLabel);
    }
    // Reached only through a break, with id holding the resource that failed. getResourceName
    // turns it into the package:type/entry form, for example a name ending in id/receiptIv. If the
    // id is unknown to rootView's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, with the resource name in the message, means a layout lacking a required view
    // fails as soon as it is bound. Without it, null fields would surface later at some unrelated
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
