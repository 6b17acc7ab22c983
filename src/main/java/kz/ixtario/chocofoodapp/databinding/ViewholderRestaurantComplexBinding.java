/*
 * Binds the restaurant complex card layout to typed view fields. inflate loads the layout resource
 * and passes its root to bind, which looks up each required child by id and hands the results to
 * the private constructor. The root FrameLayout is also exposed as
 * cardviewViewholderRestaurantBasic, so that field and getRoot return the same object. Callers get
 * either a fully filled binding or a NullPointerException naming the first id that could not be
 * found, never a partly filled one.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.PromoView;

/**
 * Instances come only from bind through the private constructor, so every field is set once, is
 * non-null and stays fixed for the binding's lifetime.
 */
public final class ViewholderRestaurantComplexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind casts the root into this field rather than searching for it as a
   * child.
   */
  @NonNull
  public final FrameLayout cardviewViewholderRestaurantBasic;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final FrameLayout frameLayoutFavorite;

  @NonNull
  public final ShapeableImageView imageviewViewholderRestaurantLogo;

  @NonNull
  public final FrameLayout ivContainer;

  @NonNull
  public final FlexboxLayout linearDeliveryTimeContainer;

  @NonNull
  public final RelativeLayout linearlayoutViewholderRestaurantInformation;

  @NonNull
  public final PromoView promo;

  @NonNull
  public final LinearLayout relativelayoutViewholderRestaurantBasic;

  @NonNull
  public final AppCompatTextView textviewViewholderRestaurantDeliveryTime;

  @NonNull
  public final AppCompatTextView textviewViewholderRestaurantRatingAmount;

  @NonNull
  public final TextView textviewViewholderRestaurantState;

  @NonNull
  public final TextView textviewViewholderRestaurantTitle;

  @NonNull
  public final AppCompatTextView tvDeliveryCost;

  /**
   * Only stores the views that bind has already resolved; it does no lookups or checks of its own.
   */
  private ViewholderRestaurantComplexBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardviewViewholderRestaurantBasic, @NonNull ImageView favoriteIcon,
      @NonNull FrameLayout frameLayoutFavorite,
      @NonNull ShapeableImageView imageviewViewholderRestaurantLogo,
      @NonNull FrameLayout ivContainer, @NonNull FlexboxLayout linearDeliveryTimeContainer,
      @NonNull RelativeLayout linearlayoutViewholderRestaurantInformation,
      @NonNull PromoView promo, @NonNull LinearLayout relativelayoutViewholderRestaurantBasic,
      @NonNull AppCompatTextView textviewViewholderRestaurantDeliveryTime,
      @NonNull AppCompatTextView textviewViewholderRestaurantRatingAmount,
      @NonNull TextView textviewViewholderRestaurantState,
      @NonNull TextView textviewViewholderRestaurantTitle,
      @NonNull AppCompatTextView tvDeliveryCost) {
    this.rootView = rootView;
    this.cardviewViewholderRestaurantBasic = cardviewViewholderRestaurantBasic;
    this.favoriteIcon = favoriteIcon;
    this.frameLayoutFavorite = frameLayoutFavorite;
    this.imageviewViewholderRestaurantLogo = imageviewViewholderRestaurantLogo;
    this.ivContainer = ivContainer;
    this.linearDeliveryTimeContainer = linearDeliveryTimeContainer;
    this.linearlayoutViewholderRestaurantInformation = linearlayoutViewholderRestaurantInformation;
    this.promo = promo;
    this.relativelayoutViewholderRestaurantBasic = relativelayoutViewholderRestaurantBasic;
    this.textviewViewholderRestaurantDeliveryTime = textviewViewholderRestaurantDeliveryTime;
    this.textviewViewholderRestaurantRatingAmount = textviewViewholderRestaurantRatingAmount;
    this.textviewViewholderRestaurantState = textviewViewholderRestaurantState;
    this.textviewViewholderRestaurantTitle = textviewViewholderRestaurantTitle;
    this.tvDeliveryCost = tvDeliveryCost;
  }

  /**
   * Returns the inflated top-level FrameLayout, the object callers use as the item view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater turns none of the root's layout_ attributes into layout params,
   * so the three-argument form is the one to use when a container is known.
   */
  @NonNull
  public static ViewholderRestaurantComplexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRestaurantComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // still returning the inflated root; attaching through inflate would return parent instead,
    // and bind's cast of the root would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.viewholder_restaurant_complex, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRestaurantComplexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step writes id before its lookup, so after a break id holds the one that failed; checks
    // run in written order, so if both promo and tvDeliveryCost are absent the message names only
    // promo.
    missingId: {
      // Casting the root first means a root that is not a FrameLayout fails with
      // ClassCastException before any child lookup.
      FrameLayout cardviewViewholderRestaurantBasic = (FrameLayout) rootView;

      id = R.id.favoriteIcon;
      // findChildViewById searches below the root, not the root itself, and returns null for an
      // absent id; the found view is cast to the assignment's type, so a view of another class at
      // this id throws ClassCastException.
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.frame_layout_favorite;
      FrameLayout frameLayoutFavorite = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutFavorite == null) {
        break missingId;
      }

      id = R.id.imageview_viewholder_restaurant_logo;
      ShapeableImageView imageviewViewholderRestaurantLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewViewholderRestaurantLogo == null) {
        break missingId;
      }

      id = R.id.ivContainer;
      FrameLayout ivContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.linear_delivery_time_container;
      FlexboxLayout linearDeliveryTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearDeliveryTimeContainer == null) {
        break missingId;
      }

      id = R.id.linearlayout_viewholder_restaurant_information;
      RelativeLayout linearlayoutViewholderRestaurantInformation = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutViewholderRestaurantInformation == null) {
        break missingId;
      }

      id = R.id.promo;
      PromoView promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.relativelayout_viewholder_restaurant_basic;
      LinearLayout relativelayoutViewholderRestaurantBasic = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutViewholderRestaurantBasic == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_restaurant_delivery_time;
      AppCompatTextView textviewViewholderRestaurantDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderRestaurantDeliveryTime == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_restaurant_rating_amount;
      AppCompatTextView textviewViewholderRestaurantRatingAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderRestaurantRatingAmount == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_restaurant_state;
      TextView textviewViewholderRestaurantState = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderRestaurantState == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_restaurant_title;
      TextView textviewViewholderRestaurantTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderRestaurantTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCost;
      AppCompatTextView tvDeliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCost == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; argument order has to match the
      // constructor's parameters, since several neighbours share a type and a swap would still
      // compile.
      return new ViewholderRestaurantComplexBinding((FrameLayout) rootView,
          cardviewViewholderRestaurantBasic, favoriteIcon, frameLayoutFavorite,
          imageviewViewholderRestaurantLogo, ivContainer, linearDeliveryTimeContainer,
          linearlayoutViewholderRestaurantInformation, promo,
          relativelayoutViewholderRestaurantBasic, textviewViewholderRestaurantDeliveryTime,
          textviewViewholderRestaurantRatingAmount, textviewViewholderRestaurantState,
          textviewViewholderRestaurantTitle, tvDeliveryCost);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the exact entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for any missing view, in line with the @NonNull contract of
    // the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
