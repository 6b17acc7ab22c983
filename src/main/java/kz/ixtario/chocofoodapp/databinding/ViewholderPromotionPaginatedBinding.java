/*
 * Gives typed access to the views of the viewholder_promotion_paginated layout through a CardView
 * root and seven children. It looks up the same ids, with the same field names and types, as
 * ViewholderPromotionBinding, so code can read either binding the same way, though the two classes
 * are not interchangeable. inflate hands the inflated layout to bind, which returns an instance
 * only when every child is present.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderPromotionPaginatedBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout constraintlayoutViewholderPromotion;

  @NonNull
  public final ImageView imageviewViewholderPromotion;

  @NonNull
  public final LinearLayout linearDeliveryTimeContainer;

  @NonNull
  public final ImageView promotionDuration;

  @NonNull
  public final TextView promotionHeader;

  @NonNull
  public final TextView promotionTimeToEnd;

  @NonNull
  public final TextView promotionTitle;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private ViewholderPromotionPaginatedBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout constraintlayoutViewholderPromotion,
      @NonNull ImageView imageviewViewholderPromotion,
      @NonNull LinearLayout linearDeliveryTimeContainer, @NonNull ImageView promotionDuration,
      @NonNull TextView promotionHeader, @NonNull TextView promotionTimeToEnd,
      @NonNull TextView promotionTitle) {
    this.rootView = rootView;
    this.constraintlayoutViewholderPromotion = constraintlayoutViewholderPromotion;
    this.imageviewViewholderPromotion = imageviewViewholderPromotion;
    this.linearDeliveryTimeContainer = linearDeliveryTimeContainer;
    this.promotionDuration = promotionDuration;
    this.promotionHeader = promotionHeader;
    this.promotionTimeToEnd = promotionTimeToEnd;
    this.promotionTitle = promotionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root gets no parent layout parameters.
   */
  @NonNull
  public static ViewholderPromotionPaginatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, so a given parent is used only for layout parameters;
   * the view is added afterwards only when attachToParent is true. That case needs a non-null
   * parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ViewholderPromotionPaginatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_promotion_paginated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPromotionPaginatedBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still identifies the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.constraintlayout_viewholder_promotion;
      // findChildViewById searches beneath rootView; a match of a class other than RelativeLayout
      // throws ClassCastException here instead of breaking out.
      RelativeLayout constraintlayoutViewholderPromotion = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutViewholderPromotion == null) {
        break missingId;
      }

      id = R.id.imageview_viewholder_promotion;
      ImageView imageviewViewholderPromotion = ViewBindings.findChildViewById(rootView, id);
      if (imageviewViewholderPromotion == null) {
        break missingId;
      }

      id = R.id.linear_delivery_time_container;
      LinearLayout linearDeliveryTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearDeliveryTimeContainer == null) {
        break missingId;
      }

      id = R.id.promotion_duration;
      ImageView promotionDuration = ViewBindings.findChildViewById(rootView, id);
      if (promotionDuration == null) {
        break missingId;
      }

      id = R.id.promotion_header;
      TextView promotionHeader = ViewBindings.findChildViewById(rootView, id);
      if (promotionHeader == null) {
        break missingId;
      }

      id = R.id.promotion_time_to_end;
      TextView promotionTimeToEnd = ViewBindings.findChildViewById(rootView, id);
      if (promotionTimeToEnd == null) {
        break missingId;
      }

      id = R.id.promotion_title;
      TextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a CardView; any other root throws
      // ClassCastException.
      return new ViewholderPromotionPaginatedBinding((CardView) rootView,
          constraintlayoutViewholderPromotion, imageviewViewholderPromotion,
          linearDeliveryTimeContainer, promotionDuration, promotionHeader, promotionTimeToEnd,
          promotionTitle);
    }
    // Only a break reaches this point. For example, if promotion_title, the last lookup, is
    // missing, the six earlier views were all found and the message gives promotion_title's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
