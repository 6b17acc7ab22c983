/*
 * Holds typed references to the views of the fragment_foodcategory layout, so callers can reach
 * them without doing their own id lookups. Callers either use an inflate overload, which inflates
 * the layout and hands the new root to bind, or call bind on a root they already have. bind looks
 * up each child by id in a fixed order and throws a NullPointerException naming the first absent
 * one. Otherwise it passes all of them, with the root cast to FrameLayout, to the private
 * constructor. Every field is final, so an instance keeps the views found at bind time for its
 * whole life.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.freedom.FreedomBanner;
import kz.ixtario.chocofoodapp.presentation.views.VerticalSwipeRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private, so each one exists only after
 * every child lookup has succeeded. Code holding an instance can read the public fields without
 * null checks.
 */
public final class FragmentFoodcategoryBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot. It is the view passed to bind, never
   * the parent it may have been added to.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child that bind found under its paired id, typed as declared here.
   * Because findChildViewById is generic, a child whose class does not fit that type makes the
   * assignment in bind throw ClassCastException instead of failing the null check.
   */
  @NonNull
  public final RelativeLayout activeOrdersContainer;

  @NonNull
  public final RecyclerView activeOrdersRv;

  @NonNull
  public final TextView activeOrdersTitle;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final ImageView addressContainerLeftImageView;

  @NonNull
  public final ImageView addressContainerRightImageView;

  @NonNull
  public final FrameLayout authorizationStatusView;

  @NonNull
  public final LinearLayout collapsingToolbarLayout;

  @NonNull
  public final NestedScrollView emptyState;

  @NonNull
  public final FrameLayout frServiceNotification;

  @NonNull
  public final AppBarLayout fragmentFoodcategoryAppbar;

  @NonNull
  public final CoordinatorLayout fragmentFoodcategoryCoordinator;

  @NonNull
  public final FreedomBanner freedomBanner;

  @NonNull
  public final TextView linkToAllContent;

  @NonNull
  public final LinearLayout llShimmerSkeleton;

  @NonNull
  public final LinearLayout prerootLinearLayout;

  @NonNull
  public final RecyclerView recyclerViewDifferentCategories;

  @NonNull
  public final RecyclerView recyclerviewFragmentFoodcategory;

  @NonNull
  public final RecyclerView recyclerviewFragmentFoodcategoryRestaurants;

  @NonNull
  public final FrameLayout relativeFragmentFoodcategoryContent;

  @NonNull
  public final RecyclerView rvSmartAds;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final CardView searchLayout;

  @NonNull
  public final ImageView serviceNotificationBackground;

  @NonNull
  public final TextView serviceNotificationDescriptionTextView;

  @NonNull
  public final ImageView serviceNotificationMainImageView;

  @NonNull
  public final FrameLayout serviceNotificationMainView;

  @NonNull
  public final ImageView serviceNotificationSecondaryImageView;

  @NonNull
  public final FrameLayout serviceNotificationSecondaryView;

  @NonNull
  public final LinearLayout serviceNotificationSecondaryViewHorizontal;

  @NonNull
  public final TextView serviceNotificationTitleTextView;

  @NonNull
  public final VerticalSwipeRefreshLayout swiperefreshFragmentFoodcategory;

  @NonNull
  public final TextView textviewFragmentFoodcategoryAddressTitle;

  @NonNull
  public final TextView titleOfFoodcategoryRestaurant;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final AppCompatTextView tvSearchHint;

  /**
   * Only stores references and makes no checks, because bind has already rejected every null
   * child. The argument order must match the call in bind exactly: many neighbouring parameters
   * share a type, such as the several TextView and RecyclerView ones, so a swap would still
   * compile and bind the wrong view to a field.
   */
  private FragmentFoodcategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout activeOrdersContainer, @NonNull RecyclerView activeOrdersRv,
      @NonNull TextView activeOrdersTitle, @NonNull LinearLayout addressContainer,
      @NonNull ImageView addressContainerLeftImageView,
      @NonNull ImageView addressContainerRightImageView,
      @NonNull FrameLayout authorizationStatusView,
      @NonNull LinearLayout collapsingToolbarLayout, @NonNull NestedScrollView emptyState,
      @NonNull FrameLayout frServiceNotification, @NonNull AppBarLayout fragmentFoodcategoryAppbar,
      @NonNull CoordinatorLayout fragmentFoodcategoryCoordinator,
      @NonNull FreedomBanner freedomBanner, @NonNull TextView linkToAllContent,
      @NonNull LinearLayout llShimmerSkeleton, @NonNull LinearLayout prerootLinearLayout,
      @NonNull RecyclerView recyclerViewDifferentCategories,
      @NonNull RecyclerView recyclerviewFragmentFoodcategory,
      @NonNull RecyclerView recyclerviewFragmentFoodcategoryRestaurants,
      @NonNull FrameLayout relativeFragmentFoodcategoryContent, @NonNull RecyclerView rvSmartAds,
      @NonNull ScrollView scrollLayout, @NonNull CardView searchLayout,
      @NonNull ImageView serviceNotificationBackground,
      @NonNull TextView serviceNotificationDescriptionTextView,
      @NonNull ImageView serviceNotificationMainImageView,
      @NonNull FrameLayout serviceNotificationMainView,
      @NonNull ImageView serviceNotificationSecondaryImageView,
      @NonNull FrameLayout serviceNotificationSecondaryView,
      @NonNull LinearLayout serviceNotificationSecondaryViewHorizontal,
      @NonNull TextView serviceNotificationTitleTextView,
      @NonNull VerticalSwipeRefreshLayout swiperefreshFragmentFoodcategory,
      @NonNull TextView textviewFragmentFoodcategoryAddressTitle,
      @NonNull TextView titleOfFoodcategoryRestaurant, @NonNull RelativeLayout topContainer,
      @NonNull AppCompatTextView tvSearchHint) {
    this.rootView = rootView;
    this.activeOrdersContainer = activeOrdersContainer;
    this.activeOrdersRv = activeOrdersRv;
    this.activeOrdersTitle = activeOrdersTitle;
    this.addressContainer = addressContainer;
    this.addressContainerLeftImageView = addressContainerLeftImageView;
    this.addressContainerRightImageView = addressContainerRightImageView;
    this.authorizationStatusView = authorizationStatusView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.emptyState = emptyState;
    this.frServiceNotification = frServiceNotification;
    this.fragmentFoodcategoryAppbar = fragmentFoodcategoryAppbar;
    this.fragmentFoodcategoryCoordinator = fragmentFoodcategoryCoordinator;
    this.freedomBanner = freedomBanner;
    this.linkToAllContent = linkToAllContent;
    this.llShimmerSkeleton = llShimmerSkeleton;
    this.prerootLinearLayout = prerootLinearLayout;
    this.recyclerViewDifferentCategories = recyclerViewDifferentCategories;
    this.recyclerviewFragmentFoodcategory = recyclerviewFragmentFoodcategory;
    this.recyclerviewFragmentFoodcategoryRestaurants = recyclerviewFragmentFoodcategoryRestaurants;
    this.relativeFragmentFoodcategoryContent = relativeFragmentFoodcategoryContent;
    this.rvSmartAds = rvSmartAds;
    this.scrollLayout = scrollLayout;
    this.searchLayout = searchLayout;
    this.serviceNotificationBackground = serviceNotificationBackground;
    this.serviceNotificationDescriptionTextView = serviceNotificationDescriptionTextView;
    this.serviceNotificationMainImageView = serviceNotificationMainImageView;
    this.serviceNotificationMainView = serviceNotificationMainView;
    this.serviceNotificationSecondaryImageView = serviceNotificationSecondaryImageView;
    this.serviceNotificationSecondaryView = serviceNotificationSecondaryView;
    this.serviceNotificationSecondaryViewHorizontal = serviceNotificationSecondaryViewHorizontal;
    this.serviceNotificationTitleTextView = serviceNotificationTitleTextView;
    this.swiperefreshFragmentFoodcategory = swiperefreshFragmentFoodcategory;
    this.textviewFragmentFoodcategoryAddressTitle = textviewFragmentFoodcategoryAddressTitle;
    this.titleOfFoodcategoryRestaurant = titleOfFoodcategoryRestaurant;
    this.topContainer = topContainer;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout itself, narrowing the View return type of ViewBinding so callers
    // need no cast.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against and
   * are dropped, and the result is attached nowhere.
   */
  @NonNull
  public static FragmentFoodcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent as false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root. A null parent is accepted when attachToParent is false.
   */
  @NonNull
  public static FragmentFoodcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater turn the root's layout_ attributes into parameters for
    // that parent. Passing false keeps it from attaching the view itself, which would make inflate
    // return parent instead of the new root.
    View root = inflater.inflate(R.layout.fragment_foodcategory, parent, false);
    // The root is added before bind runs, so if bind then throws for a missing child, the inflated
    // view is left inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, so the checks are identical in both
    // cases.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it holds these ids. Children are checked in
   * the order the fields are declared, so when several are absent the exception names the
   * earliest. findChildViewById searches below the root and never matches the root itself.
   */
  @NonNull
  public static FragmentFoodcategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The labelled block is only a jump target. The return inside it runs when all lookups pass,
    // and every break lands on the code after it, so the name is resolved and the exception thrown
    // in one place.
    missingId: {
      id = R.id.active_orders_container;
      // Each step writes its id before the lookup, which is what lets the throw report the right
      // view. For example, if active_orders_container exists but active_orders_rv does not, the
      // second step breaks with id still equal to R.id.active_orders_rv.
      RelativeLayout activeOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeOrdersContainer == null) {
        break missingId;
      }

      id = R.id.active_orders_rv;
      RecyclerView activeOrdersRv = ViewBindings.findChildViewById(rootView, id);
      if (activeOrdersRv == null) {
        break missingId;
      }

      id = R.id.active_orders_title;
      TextView activeOrdersTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeOrdersTitle == null) {
        break missingId;
      }

      id = R.id.addressContainer;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.address_container_left_image_view;
      ImageView addressContainerLeftImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressContainerLeftImageView == null) {
        break missingId;
      }

      id = R.id.address_container_right_image_view;
      ImageView addressContainerRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressContainerRightImageView == null) {
        break missingId;
      }

      id = R.id.authorization_status_view;
      FrameLayout authorizationStatusView = ViewBindings.findChildViewById(rootView, id);
      if (authorizationStatusView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      LinearLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.empty_state;
      NestedScrollView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.frServiceNotification;
      FrameLayout frServiceNotification = ViewBindings.findChildViewById(rootView, id);
      if (frServiceNotification == null) {
        break missingId;
      }

      id = R.id.fragment_foodcategory_appbar;
      AppBarLayout fragmentFoodcategoryAppbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFoodcategoryAppbar == null) {
        break missingId;
      }

      id = R.id.fragment_foodcategory_coordinator;
      // The search covers the whole subtree under each of the root's direct children, so views
      // nested inside the coordinator or app bar are found wherever they sit below the root.
      CoordinatorLayout fragmentFoodcategoryCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFoodcategoryCoordinator == null) {
        break missingId;
      }

      id = R.id.freedomBanner;
      // The view under this id must be a FreedomBanner or a subclass of it; any other class fails
      // the assignment even though it is non-null.
      FreedomBanner freedomBanner = ViewBindings.findChildViewById(rootView, id);
      if (freedomBanner == null) {
        break missingId;
      }

      id = R.id.link_to_all_content;
      TextView linkToAllContent = ViewBindings.findChildViewById(rootView, id);
      if (linkToAllContent == null) {
        break missingId;
      }

      id = R.id.llShimmerSkeleton;
      LinearLayout llShimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerSkeleton == null) {
        break missingId;
      }

      id = R.id.preroot_linear_layout;
      LinearLayout prerootLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (prerootLinearLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_different_categories;
      RecyclerView recyclerViewDifferentCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDifferentCategories == null) {
        break missingId;
      }

      id = R.id.recyclerview_fragment_foodcategory;
      RecyclerView recyclerviewFragmentFoodcategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFragmentFoodcategory == null) {
        break missingId;
      }

      id = R.id.recyclerview_fragment_foodcategory_restaurants;
      RecyclerView recyclerviewFragmentFoodcategoryRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFragmentFoodcategoryRestaurants == null) {
        break missingId;
      }

      id = R.id.relative_fragment_foodcategory_content;
      FrameLayout relativeFragmentFoodcategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeFragmentFoodcategoryContent == null) {
        break missingId;
      }

      id = R.id.rvSmartAds;
      RecyclerView rvSmartAds = ViewBindings.findChildViewById(rootView, id);
      if (rvSmartAds == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      CardView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.service_notification_background;
      ImageView serviceNotificationBackground = ViewBindings.findChildViewById(rootView, id);
      if (serviceNotificationBackground == null) {
        break missingId;
      }

      id = R.id.service_notification_description_text_view;
      TextView serviceNotificationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNotificationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.service_notification_main_image_view;
      ImageView serviceNotificationMainImageView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNotificationMainImageView == null) {
        break missingId;
      }

      id = R.id.service_notification_main_view;
      FrameLayout serviceNotificationMainView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNotificationMainView == null) {
        break missingId;
      }

      id = R.id.service_notification_secondary_image_view;
      ImageView serviceNotificationSecondaryImageView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNotificationSecondaryImageView == null) {
        break missingId;
      }

      id = R.id.service_notification_secondary_view;
      FrameLayout serviceNotificationSecondaryView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNotificationSecondaryView == null) {
        break missingId;
      }

      id = R.id.service_notification_secondary_view_horizontal;
      LinearLayout serviceNotificationSecondaryViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (serviceNotificationSecondaryViewHorizontal == null) {
        break missingId;
      }

      id = R.id.service_notification_title_text_view;
      TextView serviceNotificationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNotificationTitleTextView == null) {
        break missingId;
      }

      id = R.id.swiperefresh_fragment_foodcategory;
      VerticalSwipeRefreshLayout swiperefreshFragmentFoodcategory = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshFragmentFoodcategory == null) {
        break missingId;
      }

      id = R.id.textview_fragment_foodcategory_address_title;
      TextView textviewFragmentFoodcategoryAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentFoodcategoryAddressTitle == null) {
        break missingId;
      }

      id = R.id.title_of_foodcategory_restaurant;
      TextView titleOfFoodcategoryRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (titleOfFoodcategoryRestaurant == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The last lookup. A view under this id that is a TextView but not an AppCompatTextView
      // passes the null check yet fails the assignment.
      id = R.id.tvSearchHint;
      AppCompatTextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root's cast to FrameLayout happens
      // here, after every child check, so a root of another class throws ClassCastException only
      // once all children are present.
      return new FragmentFoodcategoryBinding((FrameLayout) rootView, activeOrdersContainer,
          activeOrdersRv, activeOrdersTitle, addressContainer, addressContainerLeftImageView,
          addressContainerRightImageView, authorizationStatusView, collapsingToolbarLayout,
          emptyState, frServiceNotification, fragmentFoodcategoryAppbar,
          fragmentFoodcategoryCoordinator, freedomBanner, linkToAllContent, llShimmerSkeleton,
          prerootLinearLayout, recyclerViewDifferentCategories, recyclerviewFragmentFoodcategory,
          recyclerviewFragmentFoodcategoryRestaurants, relativeFragmentFoodcategoryContent,
          rvSmartAds, scrollLayout, searchLayout, serviceNotificationBackground,
          serviceNotificationDescriptionTextView, serviceNotificationMainImageView,
          serviceNotificationMainView, serviceNotificationSecondaryImageView,
          serviceNotificationSecondaryView, serviceNotificationSecondaryViewHorizontal,
          serviceNotificationTitleTextView, swiperefreshFragmentFoodcategory,
          textviewFragmentFoodcategoryAddressTitle, titleOfFoodcategoryRestaurant, topContainer,
          tvSearchHint);
    }
    // The name is resolved only on failure, so the success path does no string work.
    // getResourceName gives the package:type/entry form, so a missing top_container produces a
    // message ending in :id/top_container.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child therefore leaves inflate and bind as a NullPointerException carrying the
    // view's name, never as a null field on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
