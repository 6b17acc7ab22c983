/*
 * Gives typed access to the views of the viewholder_promotion_shimmer layout: a CardView root and
 * seven children under the same ids as the promotion bindings. Unlike them,
 * imageviewViewholderPromotion is typed as plain View, so any widget class may carry that id, and
 * callers get only View methods without a cast. inflate passes the new layout to bind, which
 * checks each child in turn and throws on the first one missing.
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

public final class ViewholderPromotionShimmerBinding implements ViewBinding {
  /**
   * Private; returned by getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout constraintlayoutViewholderPromotion;

  /**
   * Declared as View, so this id is not required to belong to an ImageView.
   */
  @NonNull
  public final View imageviewViewholderPromotion;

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
   * Called only by bind after every lookup has succeeded.
   */
  private ViewholderPromotionShimmerBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout constraintlayoutViewholderPromotion,
      @NonNull View imageviewViewholderPromotion,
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
   * Inflates with no parent and no attach.
   */
  @NonNull
  public static ViewholderPromotionShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; a supplied parent only gives layout parameters, and
   * addView runs afterwards only on request. attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ViewholderPromotionShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_promotion_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPromotionShimmerBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the failure path can report which child was absent.
    int id;
    missingId: {
      id = R.id.constraintlayout_viewholder_promotion;
      RelativeLayout constraintlayoutViewholderPromotion = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutViewholderPromotion == null) {
        break missingId;
      }

      id = R.id.imageview_viewholder_promotion;
      // Typed as View, so this lookup can fail only by finding nothing, never by a class mismatch.
      View imageviewViewholderPromotion = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ViewholderPromotionShimmerBinding((CardView) rootView,
          constraintlayoutViewholderPromotion, imageviewViewholderPromotion,
          linearDeliveryTimeContainer, promotionDuration, promotionHeader, promotionTimeToEnd,
          promotionTitle);
    }
    // For example, if imageview_viewholder_promotion is absent, only the first lookup has run and
    // the five later ids are never checked; the message gives the missing id's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
