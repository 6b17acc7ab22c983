/*
 * Inflates the viewholder_category_of_restaurant layout and holds typed references to its CardView
 * root and fourteen descendant views: text views, image views, layouts and a ConstraintLayout
 * Group. Both inflate overloads funnel into bind, which searches the root's descendants by id once
 * per view, in field order. bind throws a NullPointerException naming the first id it cannot find.
 * One field, cardviewViewholderRestaurantBasic, is the root itself. Holding the references lets
 * callers set row content without repeated tree searches.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderCategoryOfRestaurantBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView advertisementTextView;

  /**
   * Same object as rootView; no search is made for it.
   */
  @NonNull
  public final CardView cardviewViewholderRestaurantBasic;

  @NonNull
  public final ImageView deliveryType;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final FrameLayout frameLayoutFavorite;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to each view it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageviewViewholderRestaurantLogo;

  @NonNull
  public final LinearLayout linearDeliveryTimeContainer;

  @NonNull
  public final RelativeLayout relativelayoutRatingViewHolder;

  @NonNull
  public final RelativeLayout relativelayoutViewholderRestaurantBasic;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final TextView textviewViewholderRestaurantDeliveryTime;

  @NonNull
  public final TextView textviewViewholderRestaurantRatingAmount;

  @NonNull
  public final TextView textviewViewholderRestaurantState;

  @NonNull
  public final TextView textviewViewholderRestaurantTitle;

  /**
   * Only bind calls this constructor. Each argument is a non-null view found under, or equal to,
   * the same inflated root.
   */
  private ViewholderCategoryOfRestaurantBinding(@NonNull CardView rootView,
      @NonNull TextView advertisementTextView,
      @NonNull CardView cardviewViewholderRestaurantBasic, @NonNull ImageView deliveryType,
      @NonNull ImageView favoriteIcon, @NonNull FrameLayout frameLayoutFavorite,
      @NonNull Group group, @NonNull ImageView imageviewViewholderRestaurantLogo,
      @NonNull LinearLayout linearDeliveryTimeContainer,
      @NonNull RelativeLayout relativelayoutRatingViewHolder,
      @NonNull RelativeLayout relativelayoutViewholderRestaurantBasic,
      @NonNull ImageView starIcon,
      @NonNull TextView textviewViewholderRestaurantDeliveryTime,
      @NonNull TextView textviewViewholderRestaurantRatingAmount,
      @NonNull TextView textviewViewholderRestaurantState,
      @NonNull TextView textviewViewholderRestaurantTitle) {
    this.rootView = rootView;
    this.advertisementTextView = advertisementTextView;
    this.cardviewViewholderRestaurantBasic = cardviewViewholderRestaurantBasic;
    this.deliveryType = deliveryType;
    this.favoriteIcon = favoriteIcon;
    this.frameLayoutFavorite = frameLayoutFavorite;
    this.group = group;
    this.imageviewViewholderRestaurantLogo = imageviewViewholderRestaurantLogo;
    this.linearDeliveryTimeContainer = linearDeliveryTimeContainer;
    this.relativelayoutRatingViewHolder = relativelayoutRatingViewHolder;
    this.relativelayoutViewholderRestaurantBasic = relativelayoutViewholderRestaurantBasic;
    this.starIcon = starIcon;
    this.textviewViewholderRestaurantDeliveryTime = textviewViewholderRestaurantDeliveryTime;
    this.textviewViewholderRestaurantRatingAmount = textviewViewholderRestaurantRatingAmount;
    this.textviewViewholderRestaurantState = textviewViewholderRestaurantState;
    this.textviewViewholderRestaurantTitle = textviewViewholderRestaurantTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCategoryOfRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the root, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCategoryOfRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment out of inflate makes the returned view the layout root. With true, the
    // inflater would return parent instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.viewholder_category_of_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCategoryOfRestaurantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every search, so breaking out of the block carries the failing id
    // to the message built after it.
    missingId: {
      id = R.id.advertisement_text_view;
      TextView advertisementTextView = ViewBindings.findChildViewById(rootView, id);
      if (advertisementTextView == null) {
        break missingId;
      }

      // The root is used as is. If it is not a CardView, the cast throws ClassCastException even
      // though advertisement_text_view was already found.
      CardView cardviewViewholderRestaurantBasic = (CardView) rootView;

      // findChildViewById returns the field's type through an unchecked cast. A view under
      // delivery_type that is not an ImageView therefore throws ClassCastException at this
      // assignment, not a NullPointerException.
      id = R.id.delivery_type;
      ImageView deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.frame_layout_favorite;
      FrameLayout frameLayoutFavorite = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutFavorite == null) {
        break missingId;
      }

      // Group is a View in the hierarchy, so the same id search finds it like any other
      // descendant.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.imageview_viewholder_restaurant_logo;
      ImageView imageviewViewholderRestaurantLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewViewholderRestaurantLogo == null) {
        break missingId;
      }

      id = R.id.linear_delivery_time_container;
      LinearLayout linearDeliveryTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearDeliveryTimeContainer == null) {
        break missingId;
      }

      id = R.id.relativelayout_rating_viewHolder;
      RelativeLayout relativelayoutRatingViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutRatingViewHolder == null) {
        break missingId;
      }

      id = R.id.relativelayout_viewholder_restaurant_basic;
      RelativeLayout relativelayoutViewholderRestaurantBasic = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutViewholderRestaurantBasic == null) {
        break missingId;
      }

      id = R.id.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_restaurant_delivery_time;
      TextView textviewViewholderRestaurantDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderRestaurantDeliveryTime == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_restaurant_rating_amount;
      TextView textviewViewholderRestaurantRatingAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderRestaurantRatingAmount == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_restaurant_state;
      TextView textviewViewholderRestaurantState = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderRestaurantState == null) {
        break missingId;
      }

      // Last search: once the title is found, all fourteen descendants exist and the object is
      // built. If only the title is absent, the message ends with
      // id/textview_viewholder_restaurant_title.
      id = R.id.textview_viewholder_restaurant_title;
      TextView textviewViewholderRestaurantTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderRestaurantTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor order. Swapping two views of the same type, such as
      // two TextViews, would still compile but bind them to the wrong fields.
      return new ViewholderCategoryOfRestaurantBinding((CardView) rootView, advertisementTextView,
          cardviewViewholderRestaurantBasic, deliveryType, favoriteIcon, frameLayoutFavorite,
          group, imageviewViewholderRestaurantLogo, linearDeliveryTimeContainer,
          relativelayoutRatingViewHolder, relativelayoutViewholderRestaurantBasic, starIcon,
          textviewViewholderRestaurantDeliveryTime, textviewViewholderRestaurantRatingAmount,
          textviewViewholderRestaurantState, textviewViewholderRestaurantTitle);
    }
    // getResourceName turns the int id into its package:type/name form. An id unknown to the
    // resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
