/*
 * Binds the restaurant promotion item layout. inflate loads it and passes the LinearLayout root to
 * bind, which finds the icon, title and title frame by id and stores them with the root.
 * promotionRootView is the root itself, cast inside the lookup block rather than searched for, and
 * any missing child stops bind with a NullPointerException naming that id.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

/**
 * Created only through bind, so all four public fields are non-null and final.
 */
public final class ViewholderRestaurantPromotionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView promotionIconImage;

  @NonNull
  public final LinearLayout promotionRootView;

  @NonNull
  public final TextView promotionTitle;

  @NonNull
  public final FrameLayout promotionTitleFrameLayout;

  private ViewholderRestaurantPromotionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView promotionIconImage, @NonNull LinearLayout promotionRootView,
      @NonNull TextView promotionTitle, @NonNull FrameLayout promotionTitleFrameLayout) {
    this.rootView = rootView;
    this.promotionIconImage = promotionIconImage;
    this.promotionRootView = promotionRootView;
    this.promotionTitle = promotionTitle;
    this.promotionTitleFrameLayout = promotionTitleFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRestaurantPromotionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRestaurantPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below does the attaching, so bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.viewholder_restaurant_promotion_item, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRestaurantPromotionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run icon, title, then frame layout; if title and frame are both missing, the message
    // names title.
    missingId: {
      id = R.id.promotion_icon_image;
      ImageView promotionIconImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionIconImage == null) {
        break missingId;
      }

      // This cast comes after the icon lookup, so a root that is not a ViewGroup is reported as a
      // missing icon, while a ViewGroup root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout promotionRootView = (LinearLayout) rootView;

      id = R.id.promotion_title;
      TextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      id = R.id.promotion_title_frame_layout;
      FrameLayout promotionTitleFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitleFrameLayout == null) {
        break missingId;
      }

      return new ViewholderRestaurantPromotionItemBinding((LinearLayout) rootView,
          promotionIconImage, promotionRootView, promotionTitle, promotionTitleFrameLayout);
    }
    // The resource name is looked up only on the failure path, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
