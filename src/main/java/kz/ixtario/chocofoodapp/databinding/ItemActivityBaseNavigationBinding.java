/*
 * Binds the item_activity_base_navigation layout to public final fields: a LinearLayout root
 * holding four tab containers with their icons and labels, plus a nested badge. inflate creates
 * the view tree and passes its root to bind. bind looks up each required view by id in a fixed
 * order and stops at the first missing one, throwing a NullPointerException that names its
 * resource. The badge is found as a plain view and handed to
 * ItemActivityBaseNavigationBadgeBinding.bind, so the badge's own child must also exist.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ItemActivityBaseNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerCart;

  @NonNull
  public final FrameLayout containerFav;

  @NonNull
  public final FrameLayout containerProfile;

  @NonNull
  public final FrameLayout containerRest;

  @NonNull
  public final ImageView imageviewBottomNavigationViewAccountIcon;

  @NonNull
  public final ImageView imageviewBottomNavigationViewCartIcon;

  @NonNull
  public final ImageView imageviewBottomNavigationViewFavoritesIcon;

  @NonNull
  public final ImageView imageviewBottomNavigationViewRestaurantIcon;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it refers to the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout linearlayoutBottomNavigationViewBasic;

  @NonNull
  public final LinearLayout linearlayoutBottomNavigationViewFavorites;

  @NonNull
  public final LinearLayout linearlayoutBottomNavigationViewRestaurant;

  @NonNull
  public final LinearLayoutCompat relativelayoutBottomNavigationViewAccount;

  @NonNull
  public final LinearLayoutCompat relativelayoutBottomNavigationViewCart;

  @NonNull
  public final TextView textviewBottomNavigationViewAccountConst;

  @NonNull
  public final TextView textviewBottomNavigationViewCartConst;

  @NonNull
  public final TextView textviewBottomNavigationViewFavoritesConst;

  @NonNull
  public final TextView textviewBottomNavigationViewRestaurantConst;

  /**
   * Child binding for the nested badge layout; its count TextView is reached through this field's
   * textviewBottomNavigationBadgeCount.
   */
  @NonNull
  public final ItemActivityBaseNavigationBadgeBinding activityBaseNavigationBadge;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private ItemActivityBaseNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull ItemActivityBaseNavigationBadgeBinding activityBaseNavigationBadge,
      @NonNull FrameLayout containerCart, @NonNull FrameLayout containerFav,
      @NonNull FrameLayout containerProfile, @NonNull FrameLayout containerRest,
      @NonNull ImageView imageviewBottomNavigationViewAccountIcon,
      @NonNull ImageView imageviewBottomNavigationViewCartIcon,
      @NonNull ImageView imageviewBottomNavigationViewFavoritesIcon,
      @NonNull ImageView imageviewBottomNavigationViewRestaurantIcon,
      @NonNull LinearLayout linearlayoutBottomNavigationViewBasic,
      @NonNull LinearLayout linearlayoutBottomNavigationViewFavorites,
      @NonNull LinearLayout linearlayoutBottomNavigationViewRestaurant,
      @NonNull LinearLayoutCompat relativelayoutBottomNavigationViewAccount,
      @NonNull LinearLayoutCompat relativelayoutBottomNavigationViewCart,
      @NonNull TextView textviewBottomNavigationViewAccountConst,
      @NonNull TextView textviewBottomNavigationViewCartConst,
      @NonNull TextView textviewBottomNavigationViewFavoritesConst,
      @NonNull TextView textviewBottomNavigationViewRestaurantConst) {
    this.rootView = rootView;
    this.activityBaseNavigationBadge = activityBaseNavigationBadge;
    this.containerCart = containerCart;
    this.containerFav = containerFav;
    this.containerProfile = containerProfile;
    this.containerRest = containerRest;
    this.imageviewBottomNavigationViewAccountIcon = imageviewBottomNavigationViewAccountIcon;
    this.imageviewBottomNavigationViewCartIcon = imageviewBottomNavigationViewCartIcon;
    this.imageviewBottomNavigationViewFavoritesIcon = imageviewBottomNavigationViewFavoritesIcon;
    this.imageviewBottomNavigationViewRestaurantIcon = imageviewBottomNavigationViewRestaurantIcon;
    this.linearlayoutBottomNavigationViewBasic = linearlayoutBottomNavigationViewBasic;
    this.linearlayoutBottomNavigationViewFavorites = linearlayoutBottomNavigationViewFavorites;
    this.linearlayoutBottomNavigationViewRestaurant = linearlayoutBottomNavigationViewRestaurant;
    this.relativelayoutBottomNavigationViewAccount = relativelayoutBottomNavigationViewAccount;
    this.relativelayoutBottomNavigationViewCart = relativelayoutBottomNavigationViewCart;
    this.textviewBottomNavigationViewAccountConst = textviewBottomNavigationViewAccountConst;
    this.textviewBottomNavigationViewCartConst = textviewBottomNavigationViewCartConst;
    this.textviewBottomNavigationViewFavoritesConst = textviewBottomNavigationViewFavoritesConst;
    this.textviewBottomNavigationViewRestaurantConst = textviewBottomNavigationViewRestaurantConst;
  }

  /**
   * Returns the root LinearLayout, which callers add to a hierarchy themselves when they inflated
   * without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBaseNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params written on the root in XML are dropped until
    // the caller adds the view with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBaseNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. False stops it
    // from attaching, which the next lines do instead, and they need a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_activity_base_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemActivityBaseNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that could not be found.
    missingId: {
      // The badge is looked up first, so a missing badge, or a badge without its count view, fails
      // before any of the tab views are checked.
      id = R.id.activity_base_navigation_badge;
      View activityBaseNavigationBadge = ViewBindings.findChildViewById(rootView, id);
      if (activityBaseNavigationBadge == null) {
        break missingId;
      }
      // Binds the nested badge layout. This can throw its own exception naming the badge's inner
      // id, which leaves this method before the later lookups run.
      ItemActivityBaseNavigationBadgeBinding binding_activityBaseNavigationBadge = ItemActivityBaseNavigationBadgeBinding.bind(activityBaseNavigationBadge);

      // The remaining lookups all follow one pattern: set id, search below rootView, break out on
      // null. Their order decides which id is reported when several views are missing; for
      // example, if both containerFav and the cart icon are absent, the message names
      // containerFav.
      id = R.id.containerCart;
      FrameLayout containerCart = ViewBindings.findChildViewById(rootView, id);
      if (containerCart == null) {
        break missingId;
      }

      id = R.id.containerFav;
      FrameLayout containerFav = ViewBindings.findChildViewById(rootView, id);
      if (containerFav == null) {
        break missingId;
      }

      id = R.id.containerProfile;
      FrameLayout containerProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerProfile == null) {
        break missingId;
      }

      id = R.id.containerRest;
      FrameLayout containerRest = ViewBindings.findChildViewById(rootView, id);
      if (containerRest == null) {
        break missingId;
      }

      id = R.id.imageview_bottom_navigation_view_account_icon;
      ImageView imageviewBottomNavigationViewAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBottomNavigationViewAccountIcon == null) {
        break missingId;
      }

      id = R.id.imageview_bottom_navigation_view_cart_icon;
      ImageView imageviewBottomNavigationViewCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBottomNavigationViewCartIcon == null) {
        break missingId;
      }

      id = R.id.imageview_bottom_navigation_view_favorites_icon;
      ImageView imageviewBottomNavigationViewFavoritesIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBottomNavigationViewFavoritesIcon == null) {
        break missingId;
      }

      id = R.id.imageview_bottom_navigation_view_restaurant_icon;
      ImageView imageviewBottomNavigationViewRestaurantIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBottomNavigationViewRestaurantIcon == null) {
        break missingId;
      }

      // The basic layout is the root itself, so it needs no lookup and can never be the reported
      // missing view; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout linearlayoutBottomNavigationViewBasic = (LinearLayout) rootView;

      id = R.id.linearlayout_bottom_navigation_view_favorites;
      LinearLayout linearlayoutBottomNavigationViewFavorites = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutBottomNavigationViewFavorites == null) {
        break missingId;
      }

      id = R.id.linearlayout_bottom_navigation_view_restaurant;
      LinearLayout linearlayoutBottomNavigationViewRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutBottomNavigationViewRestaurant == null) {
        break missingId;
      }

      // These two are typed LinearLayoutCompat, so a view of another type carrying this id fails
      // with ClassCastException on assignment rather than with the missing-view message.
      id = R.id.relativelayout_bottom_navigation_view_account;
      LinearLayoutCompat relativelayoutBottomNavigationViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutBottomNavigationViewAccount == null) {
        break missingId;
      }

      id = R.id.relativelayout_bottom_navigation_view_cart;
      LinearLayoutCompat relativelayoutBottomNavigationViewCart = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutBottomNavigationViewCart == null) {
        break missingId;
      }

      id = R.id.textview_bottom_navigation_view_account_const;
      TextView textviewBottomNavigationViewAccountConst = ViewBindings.findChildViewById(rootView, id);
      if (textviewBottomNavigationViewAccountConst == null) {
        break missingId;
      }

      id = R.id.textview_bottom_navigation_view_cart_const;
      TextView textviewBottomNavigationViewCartConst = ViewBindings.findChildViewById(rootView, id);
      if (textviewBottomNavigationViewCartConst == null) {
        break missingId;
      }

      id = R.id.textview_bottom_navigation_view_favorites_const;
      TextView textviewBottomNavigationViewFavoritesConst = ViewBindings.findChildViewById(rootView, id);
      if (textviewBottomNavigationViewFavoritesConst == null) {
        break missingId;
      }

      id = R.id.textview_bottom_navigation_view_restaurant_const;
      TextView textviewBottomNavigationViewRestaurantConst = ViewBindings.findChildViewById(rootView, id);
      if (textviewBottomNavigationViewRestaurantConst == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again for the rootView
      // field, giving the same object as linearlayoutBottomNavigationViewBasic.
      return new ItemActivityBaseNavigationBinding((LinearLayout) rootView,
          binding_activityBaseNavigationBadge, containerCart, containerFav, containerProfile,
          containerRest, imageviewBottomNavigationViewAccountIcon,
          imageviewBottomNavigationViewCartIcon, imageviewBottomNavigationViewFavoritesIcon,
          imageviewBottomNavigationViewRestaurantIcon, linearlayoutBottomNavigationViewBasic,
          linearlayoutBottomNavigationViewFavorites, linearlayoutBottomNavigationViewRestaurant,
          relativelayoutBottomNavigationViewAccount, relativelayoutBottomNavigationViewCart,
          textviewBottomNavigationViewAccountConst, textviewBottomNavigationViewCartConst,
          textviewBottomNavigationViewFavoritesConst,
          textviewBottomNavigationViewRestaurantConst);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // the id into a readable name for the message, and would itself throw if the resources did not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
