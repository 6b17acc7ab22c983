/*
 * Gives typed access to the views of the viewholder_promotion layout: a CardView root holding a
 * RelativeLayout, a LinearLayout, two images and three text views. inflate builds the layout and
 * passes it to bind, and bind can also be called directly on an existing view. Lookups run in
 * declaration order and the first missing view aborts with an exception, so a returned instance
 * never has a null field.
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

public final class ViewholderPromotionBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as CardView.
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
   * Only bind calls this, after each argument has passed its null check.
   */
  private ViewholderPromotionBinding(@NonNull CardView rootView,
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
   * Same as inflate(inflater, null, false): the root gets no parent layout parameters and is
   * attached nowhere.
   */
  @NonNull
  public static ViewholderPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; a supplied parent only shapes the layout parameters, and
   * the add happens afterwards only on request. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ViewholderPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPromotionBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block, so the error path can name
    // the missing view.
    int id;
    missingId: {
      id = R.id.constraintlayout_viewholder_promotion;
      // The lookup is typed RelativeLayout; a view of another class under this id throws
      // ClassCastException at this assignment rather than reaching the missing-view path.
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

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ViewholderPromotionBinding((CardView) rootView,
          constraintlayoutViewholderPromotion, imageviewViewholderPromotion,
          linearDeliveryTimeContainer, promotionDuration, promotionHeader, promotionTimeToEnd,
          promotionTitle);
    }
    // For example, if promotion_duration is absent, the three ids before it were found, the three
    // after it are skipped, and the message gives its package:type/entry name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
