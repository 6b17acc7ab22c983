/*
 * Gives typed access to the views of a restaurant card in layout viewholder_favorite_item: its
 * images, text fields and the layouts that group them. inflate produces the tree and calls bind.
 * bind takes the CardView root as the card field, then resolves twelve descendant ids one after
 * another. All twelve must be present. The first missing one aborts with a NullPointerException
 * naming it, so every field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderFavoriteItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: the card at the layout root.
   */
  @NonNull
  public final CardView cardviewViewholderRestaurantBasic;

  @NonNull
  public final ImageView deliveryType;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final FrameLayout frameLayoutFavorite;

  @NonNull
  public final ImageView imageviewViewholderRestaurantLogo;

  @NonNull
  public final LinearLayout linearDeliveryTimeContainer;

  /**
   * Declared as RelativeLayout, so the view with this id must be a RelativeLayout or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearlayoutViewholderRestaurantInformation;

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
   * Only bind calls this private constructor, after all thirteen views are resolved. Several
   * parameters share the ImageView or TextView type, so a change in argument order would compile
   * and silently put views in the wrong fields.
   */
  private ViewholderFavoriteItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardviewViewholderRestaurantBasic, @NonNull ImageView deliveryType,
      @NonNull ImageView favoriteIcon, @NonNull FrameLayout frameLayoutFavorite,
      @NonNull ImageView imageviewViewholderRestaurantLogo,
      @NonNull LinearLayout linearDeliveryTimeContainer,
      @NonNull RelativeLayout linearlayoutViewholderRestaurantInformation,
      @NonNull RelativeLayout relativelayoutViewholderRestaurantBasic,
      @NonNull ImageView starIcon,
      @NonNull TextView textviewViewholderRestaurantDeliveryTime,
      @NonNull TextView textviewViewholderRestaurantRatingAmount,
      @NonNull TextView textviewViewholderRestaurantState,
      @NonNull TextView textviewViewholderRestaurantTitle) {
    this.rootView = rootView;
    this.cardviewViewholderRestaurantBasic = cardviewViewholderRestaurantBasic;
    this.deliveryType = deliveryType;
    this.favoriteIcon = favoriteIcon;
    this.frameLayoutFavorite = frameLayoutFavorite;
    this.imageviewViewholderRestaurantLogo = imageviewViewholderRestaurantLogo;
    this.linearDeliveryTimeContainer = linearDeliveryTimeContainer;
    this.linearlayoutViewholderRestaurantInformation = linearlayoutViewholderRestaurantInformation;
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
  public static ViewholderFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the card itself. The optional add below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFavoriteItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast comes first: a root that is not a CardView throws ClassCastException before any
      // child lookup.
      CardView cardviewViewholderRestaurantBasic = (CardView) rootView;

      id = R.id.delivery_type;
      // The generic findChildViewById casts each result to the declared class. A view of the wrong
      // class therefore throws ClassCastException instead of taking the missing-id path.
      ImageView deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      // The lookup matches the resource id exactly as it is spelled, favoriteIcon. Renaming the id
      // in the layout without changing it here makes bind fail at this break.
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

      id = R.id.linearlayout_viewholder_restaurant_information;
      RelativeLayout linearlayoutViewholderRestaurantInformation = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutViewholderRestaurantInformation == null) {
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

      // Example: with the first eleven views present and no title, control reaches this break with
      // id set to textview_viewholder_restaurant_title. The code after the block reports that
      // name.
      id = R.id.textview_viewholder_restaurant_title;
      TextView textviewViewholderRestaurantTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderRestaurantTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views. rootView is cast again for the root
      // field, which is the same object as the card field.
      return new ViewholderFavoriteItemBinding((CardView) rootView, cardviewViewholderRestaurantBasic,
          deliveryType, favoriteIcon, frameLayoutFavorite, imageviewViewholderRestaurantLogo,
          linearDeliveryTimeContainer, linearlayoutViewholderRestaurantInformation,
          relativelayoutViewholderRestaurantBasic, starIcon, textviewViewholderRestaurantDeliveryTime,
          textviewViewholderRestaurantRatingAmount, textviewViewholderRestaurantState,
          textviewViewholderRestaurantTitle);
    }
    // getResourceName turns the int id into its package:type/entry text for the message. It would
    // throw Resources.NotFoundException for an unknown id, but every id assigned above comes from
    // R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
