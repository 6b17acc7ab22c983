/*
 * Binds the cheap delivery list screen: the root is a VerticalSwipeRefreshLayout holding a back
 * button, a title, a RecyclerView, an empty-list TextView and a RelativeLayout content area.
 * inflate builds the layout and hands its root to bind. bind looks up each required child by id in
 * a fixed order and builds the binding only if all of them are found. The root itself is also
 * exposed as swiperefreshFragmentPromotionsList, so the same object is reachable through two
 * names.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.VerticalSwipeRefreshLayout;

public final class CheapDeliveryListFragmentBinding implements ViewBinding {
  @NonNull
  private final VerticalSwipeRefreshLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView cheapDeliveryRv;

  @NonNull
  public final TextView cheapDeliveryTvNoRestaurants;

  @NonNull
  public final RelativeLayout relativeFragmentFoodcategoryContent;

  /**
   * This is the same object as the root view; bind assigns it by a cast, not by a lookup.
   */
  @NonNull
  public final VerticalSwipeRefreshLayout swiperefreshFragmentPromotionsList;

  @NonNull
  public final TextView titleOfCheapDeliveryList;

  private CheapDeliveryListFragmentBinding(@NonNull VerticalSwipeRefreshLayout rootView,
      @NonNull ImageView backButton, @NonNull RecyclerView cheapDeliveryRv,
      @NonNull TextView cheapDeliveryTvNoRestaurants,
      @NonNull RelativeLayout relativeFragmentFoodcategoryContent,
      @NonNull VerticalSwipeRefreshLayout swiperefreshFragmentPromotionsList,
      @NonNull TextView titleOfCheapDeliveryList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cheapDeliveryRv = cheapDeliveryRv;
    this.cheapDeliveryTvNoRestaurants = cheapDeliveryTvNoRestaurants;
    this.relativeFragmentFoodcategoryContent = relativeFragmentFoodcategoryContent;
    this.swiperefreshFragmentPromotionsList = swiperefreshFragmentPromotionsList;
    this.titleOfCheapDeliveryList = titleOfCheapDeliveryList;
  }

  @Override
  @NonNull
  public VerticalSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheapDeliveryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheapDeliveryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cheap_delivery_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheapDeliveryListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each break carries the last id assigned, so the order of the lookups decides which id is
    // reported when several are missing; for example, with both back_button and
    // title_of_cheap_delivery_list absent, the error names back_button.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cheap_delivery_rv;
      RecyclerView cheapDeliveryRv = ViewBindings.findChildViewById(rootView, id);
      if (cheapDeliveryRv == null) {
        break missingId;
      }

      id = R.id.cheap_delivery_tv_no_restaurants;
      TextView cheapDeliveryTvNoRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (cheapDeliveryTvNoRestaurants == null) {
        break missingId;
      }

      id = R.id.relative_fragment_foodcategory_content;
      RelativeLayout relativeFragmentFoodcategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeFragmentFoodcategoryContent == null) {
        break missingId;
      }

      // No lookup happens here: the root is reused, and the cast throws ClassCastException rather
      // than a missing-view error if the root has another type.
      VerticalSwipeRefreshLayout swiperefreshFragmentPromotionsList = (VerticalSwipeRefreshLayout) rootView;

      id = R.id.title_of_cheap_delivery_list;
      TextView titleOfCheapDeliveryList = ViewBindings.findChildViewById(rootView, id);
      if (titleOfCheapDeliveryList == null) {
        break missingId;
      }

      return new CheapDeliveryListFragmentBinding((VerticalSwipeRefreshLayout) rootView, backButton,
          cheapDeliveryRv, cheapDeliveryTvNoRestaurants, relativeFragmentFoodcategoryContent, swiperefreshFragmentPromotionsList,
          titleOfCheapDeliveryList);
    }
    // Only a break reaches this line; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
