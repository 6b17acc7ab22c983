/*
 * Inflates the R.layout.fragment_restaurant_tab_menu layout and keeps a typed reference to each
 * required view in it, so callers read fields instead of repeating id lookups. Both inflate
 * overloads end in bind, and bind is also usable on a view tree inflated elsewhere. bind looks up
 * each required id under the root and either hands every found view to the private constructor or
 * throws, naming the first id it could not find. After construction the binding holds nothing but
 * final references, so it stays valid as long as the view tree it was bound to.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.FrameLayoutIntercepted;
import kz.ixtario.chocofoodapp.presentation.views.ShimmerFoodsCategoryView;
import kz.ixtario.chocofoodapp.presentation.views.ShimmerFoodsView;

public final class FragmentRestaurantTabMenuBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to FrameLayout. It is private and reached through
   * getRoot, while every child view is a public final field that callers read directly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonFragmentCartOrderProceed;

  @NonNull
  public final TextView buttonFragmentCartOrderProceedTextView;

  @NonNull
  public final LinearLayout checkoutDialog;

  @NonNull
  public final FloatingActionButton fabScrollUp;

  @NonNull
  public final FrameLayoutIntercepted flProccedToCart;

  @NonNull
  public final ImageView ivDeliveryType;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerviewFragmentRestaurantFoods;

  @NonNull
  public final RelativeLayout restaurantFragmentPagerLayout;

  @NonNull
  public final RecyclerView rvCartPreview;

  @NonNull
  public final ShimmerFoodsCategoryView shimmercategoryFragementRestaurant;

  @NonNull
  public final ShimmerFoodsView shimmerfoodsFragmentRestaurant;

  @NonNull
  public final TabLayout tabCategories;

  @NonNull
  public final RelativeLayout tabsContainer;

  @NonNull
  public final TextView textviewFragmentCartDeliverySum;

  @NonNull
  public final TextView textviewFragmentCartOrderItemsSum;

  @NonNull
  public final TextView tvDeliveryExtraInfo;

  private FragmentRestaurantTabMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonFragmentCartOrderProceed,
      @NonNull TextView buttonFragmentCartOrderProceedTextView,
      @NonNull LinearLayout checkoutDialog, @NonNull FloatingActionButton fabScrollUp,
      @NonNull FrameLayoutIntercepted flProccedToCart, @NonNull ImageView ivDeliveryType,
      @NonNull LinearLayout llPrice, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerviewFragmentRestaurantFoods,
      @NonNull RelativeLayout restaurantFragmentPagerLayout, @NonNull RecyclerView rvCartPreview,
      @NonNull ShimmerFoodsCategoryView shimmercategoryFragementRestaurant,
      @NonNull ShimmerFoodsView shimmerfoodsFragmentRestaurant, @NonNull TabLayout tabCategories,
      @NonNull RelativeLayout tabsContainer, @NonNull TextView textviewFragmentCartDeliverySum,
      @NonNull TextView textviewFragmentCartOrderItemsSum, @NonNull TextView tvDeliveryExtraInfo) {
    this.rootView = rootView;
    this.buttonFragmentCartOrderProceed = buttonFragmentCartOrderProceed;
    this.buttonFragmentCartOrderProceedTextView = buttonFragmentCartOrderProceedTextView;
    this.checkoutDialog = checkoutDialog;
    this.fabScrollUp = fabScrollUp;
    this.flProccedToCart = flProccedToCart;
    this.ivDeliveryType = ivDeliveryType;
    this.llPrice = llPrice;
    this.progressBar = progressBar;
    this.recyclerviewFragmentRestaurantFoods = recyclerviewFragmentRestaurantFoods;
    this.restaurantFragmentPagerLayout = restaurantFragmentPagerLayout;
    this.rvCartPreview = rvCartPreview;
    this.shimmercategoryFragementRestaurant = shimmercategoryFragementRestaurant;
    this.shimmerfoodsFragmentRestaurant = shimmerfoodsFragmentRestaurant;
    this.tabCategories = tabCategories;
    this.tabsContainer = tabsContainer;
    this.textviewFragmentCartDeliverySum = textviewFragmentCartDeliverySum;
    this.textviewFragmentCartOrderItemsSum = textviewFragmentCartOrderItemsSum;
    this.tvDeliveryExtraInfo = tvDeliveryExtraInfo;
  }

  /**
   * Returns the same instance on each call. The return type narrows ViewBinding's View to
   * FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. LayoutInflater then has no parent to build LayoutParams
   * from, so the root's layout_* attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentRestaurantTabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it can supply LayoutParams from the
    // layout's layout_* attributes. With true, inflate would return the parent rather than the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_restaurant_tab_menu, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it. The view
    // is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 18 required child views in a fixed order, and that order decides which id is
   * reported when several are missing. A found view whose class does not match the field type
   * fails with ClassCastException at the assignment, not with the missing-view exception.
   */
  @NonNull
  public static FragmentRestaurantTabMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that it survives a break. At that point it still
    // holds the id whose lookup failed.
    int id;
    // The success path returns from inside the block. Any break jumps past it to the throw, so
    // lookups stop at the first missing view.
    missingId: {
      id = R.id.button_fragment_cart_order_proceed;
      LinearLayout buttonFragmentCartOrderProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentCartOrderProceed == null) {
        break missingId;
      }

      id = R.id.button_fragment_cart_order_proceed_text_view;
      TextView buttonFragmentCartOrderProceedTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentCartOrderProceedTextView == null) {
        break missingId;
      }

      id = R.id.checkout_dialog;
      LinearLayout checkoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (checkoutDialog == null) {
        break missingId;
      }

      id = R.id.fabScrollUp;
      FloatingActionButton fabScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollUp == null) {
        break missingId;
      }

      id = R.id.flProccedToCart;
      FrameLayoutIntercepted flProccedToCart = ViewBindings.findChildViewById(rootView, id);
      if (flProccedToCart == null) {
        break missingId;
      }

      id = R.id.ivDeliveryType;
      ImageView ivDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryType == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_fragment_restaurant_foods;
      RecyclerView recyclerviewFragmentRestaurantFoods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFragmentRestaurantFoods == null) {
        break missingId;
      }

      id = R.id.restaurant_fragment_pager_layout;
      RelativeLayout restaurantFragmentPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFragmentPagerLayout == null) {
        break missingId;
      }

      id = R.id.rvCartPreview;
      RecyclerView rvCartPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvCartPreview == null) {
        break missingId;
      }

      id = R.id.shimmercategory_fragement_restaurant;
      ShimmerFoodsCategoryView shimmercategoryFragementRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (shimmercategoryFragementRestaurant == null) {
        break missingId;
      }

      id = R.id.shimmerfoods_fragment_restaurant;
      ShimmerFoodsView shimmerfoodsFragmentRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (shimmerfoodsFragmentRestaurant == null) {
        break missingId;
      }

      id = R.id.tabCategories;
      TabLayout tabCategories = ViewBindings.findChildViewById(rootView, id);
      if (tabCategories == null) {
        break missingId;
      }

      id = R.id.tabsContainer;
      RelativeLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.textview_fragment_cart_delivery_sum;
      TextView textviewFragmentCartDeliverySum = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentCartDeliverySum == null) {
        break missingId;
      }

      id = R.id.textview_fragment_cart_order_items_sum;
      TextView textviewFragmentCartOrderItemsSum = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentCartOrderItemsSum == null) {
        break missingId;
      }

      id = R.id.tvDeliveryExtraInfo;
      TextView tvDeliveryExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryExtraInfo == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout. That cast runs only after all 18 lookups succeed,
      // so a wrong root type surfaces as ClassCastException, not as a missing-view message.
      return new FragmentRestaurantTabMenuBinding((FrameLayout) rootView,
          buttonFragmentCartOrderProceed, buttonFragmentCartOrderProceedTextView, checkoutDialog,
          fabScrollUp, flProccedToCart, ivDeliveryType, llPrice, progressBar,
          recyclerviewFragmentRestaurantFoods, restaurantFragmentPagerLayout, rvCartPreview,
          shimmercategoryFragementRestaurant, shimmerfoodsFragmentRestaurant, tabCategories,
          tabsContainer, textviewFragmentCartDeliverySum, textviewFragmentCartOrderItemsSum,
          tvDeliveryExtraInfo);
    }
    // Example: if button_fragment_cart_order_proceed and its text view are found but
    // checkout_dialog is not, id equals R.id.checkout_dialog at the break. getResourceName then
    // returns a name of the form package:id/checkout_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of both inflate overloads as well as out of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
