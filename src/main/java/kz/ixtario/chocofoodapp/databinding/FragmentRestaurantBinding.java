/*
 * Holds typed references to the views of the fragment_restaurant layout, so callers can reach them
 * without repeated id lookups. A caller either calls inflate, which builds the layout and hands
 * its root to bind, or calls bind directly on a root that is already inflated. bind looks up each
 * required child by id in a fixed order and passes them all to the private constructor, which
 * stores them in final fields. If any lookup fails, bind throws instead of returning a partial
 * binding. Nothing changes after construction, and getRoot exposes the root FrameLayout.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import kz.ixtario.chocofoodapp.R;

/**
 * Every public field is final and assigned once in the constructor, so a binding keeps pointing at
 * the same view objects for its whole life and does not follow later changes to the view tree.
 */
public final class FragmentRestaurantBinding implements ViewBinding {
  /**
   * The root handed to bind; it is typed as FrameLayout because bind casts its argument to that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayoutFragmentRestaurant;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout backButtonFrameLayout;

  @NonNull
  public final FlexboxLayout containerGeneralInfo;

  @NonNull
  public final RelativeLayout containerImageRest;

  @NonNull
  public final TextView deliveryPriceRange;

  @NonNull
  public final ImageView deliveryTypeIcon;

  @NonNull
  public final FrameLayout favoriteFrameLayout;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final LinearLayoutCompat fragmentRestaurantDetailToolbar;

  @NonNull
  public final RelativeLayout mainFramelayoutTitle;

  @NonNull
  public final CoordinatorLayout preRootCoordinator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView promotionRecyclerView;

  @NonNull
  public final ImageView restaurantFragmentBackImage;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind; a caller that needs a
   * subclass has to cast it.
   */
  @NonNull
  public final View restaurantFragmentBackImageBackground;

  @NonNull
  public final View restaurantFragmentBackImageForeground;

  @NonNull
  public final ImageButton restaurantFragmentInfo;

  @NonNull
  public final LinearLayout restaurantFragmentPriceLayout;

  @NonNull
  public final TextView restaurantFragmentRating;

  @NonNull
  public final LinearLayout restaurantFragmentRatingLayout;

  @NonNull
  public final TextView restaurantFragmentTime;

  @NonNull
  public final LinearLayout restaurantFragmentTimeLayout;

  @NonNull
  public final TextView restaurantFragmentTitle;

  @NonNull
  public final TextView restaurantFragmentToolbarTitle;

  @NonNull
  public final CollapsingToolbarLayout restaurantFragmentappBarLayoutToolbarLayout;

  /**
   * The same object as rootView: bind fills it by casting the root itself rather than by an id
   * lookup, so it is the one field not found beneath the root.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout searchFrameLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final ViewPager2 vpRestTabs;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only copies references and does no checks of its own.
   */
  private FragmentRestaurantBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarlayoutFragmentRestaurant, @NonNull ImageView backButton,
      @NonNull FrameLayout backButtonFrameLayout, @NonNull FlexboxLayout containerGeneralInfo,
      @NonNull RelativeLayout containerImageRest, @NonNull TextView deliveryPriceRange,
      @NonNull ImageView deliveryTypeIcon, @NonNull FrameLayout favoriteFrameLayout,
      @NonNull ImageView favoriteIcon, @NonNull LinearLayoutCompat fragmentRestaurantDetailToolbar,
      @NonNull RelativeLayout mainFramelayoutTitle, @NonNull CoordinatorLayout preRootCoordinator,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView promotionRecyclerView,
      @NonNull ImageView restaurantFragmentBackImage,
      @NonNull View restaurantFragmentBackImageBackground,
      @NonNull View restaurantFragmentBackImageForeground,
      @NonNull ImageButton restaurantFragmentInfo,
      @NonNull LinearLayout restaurantFragmentPriceLayout,
      @NonNull TextView restaurantFragmentRating,
      @NonNull LinearLayout restaurantFragmentRatingLayout,
      @NonNull TextView restaurantFragmentTime,
      @NonNull LinearLayout restaurantFragmentTimeLayout,
      @NonNull TextView restaurantFragmentTitle,
      @NonNull TextView restaurantFragmentToolbarTitle,
      @NonNull CollapsingToolbarLayout restaurantFragmentappBarLayoutToolbarLayout,
      @NonNull FrameLayout rootLayout, @NonNull FrameLayout searchFrameLayout,
      @NonNull ImageView searchIcon, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull View toolbarBackground, @NonNull ViewPager2 vpRestTabs) {
    this.rootView = rootView;
    this.appbarlayoutFragmentRestaurant = appbarlayoutFragmentRestaurant;
    this.backButton = backButton;
    this.backButtonFrameLayout = backButtonFrameLayout;
    this.containerGeneralInfo = containerGeneralInfo;
    this.containerImageRest = containerImageRest;
    this.deliveryPriceRange = deliveryPriceRange;
    this.deliveryTypeIcon = deliveryTypeIcon;
    this.favoriteFrameLayout = favoriteFrameLayout;
    this.favoriteIcon = favoriteIcon;
    this.fragmentRestaurantDetailToolbar = fragmentRestaurantDetailToolbar;
    this.mainFramelayoutTitle = mainFramelayoutTitle;
    this.preRootCoordinator = preRootCoordinator;
    this.progressBar = progressBar;
    this.promotionRecyclerView = promotionRecyclerView;
    this.restaurantFragmentBackImage = restaurantFragmentBackImage;
    this.restaurantFragmentBackImageBackground = restaurantFragmentBackImageBackground;
    this.restaurantFragmentBackImageForeground = restaurantFragmentBackImageForeground;
    this.restaurantFragmentInfo = restaurantFragmentInfo;
    this.restaurantFragmentPriceLayout = restaurantFragmentPriceLayout;
    this.restaurantFragmentRating = restaurantFragmentRating;
    this.restaurantFragmentRatingLayout = restaurantFragmentRatingLayout;
    this.restaurantFragmentTime = restaurantFragmentTime;
    this.restaurantFragmentTimeLayout = restaurantFragmentTimeLayout;
    this.restaurantFragmentTitle = restaurantFragmentTitle;
    this.restaurantFragmentToolbarTitle = restaurantFragmentToolbarTitle;
    this.restaurantFragmentappBarLayoutToolbarLayout = restaurantFragmentappBarLayoutToolbarLayout;
    this.rootLayout = rootLayout;
    this.searchFrameLayout = searchFrameLayout;
    this.searchIcon = searchIcon;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarBackground = toolbarBackground;
    this.vpRestTabs = vpRestTabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view that inflate or bind received; callers attach or return this view
    // rather than any child.
    return rootView;
  }

  /**
   * Uses a null parent and no attaching; with a null parent, LayoutInflater ignores the layout_
   * attributes of the layout's root element.
   */
  @NonNull
  public static FragmentRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static FragmentRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachToParent is
    // always false here. The call therefore returns the inflated root itself and not the parent,
    // and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks the freshly inflated tree at once, so a layout that lacks a required id fails here
    // and not later, at first use of a field.
    return bind(root);
  }

  /**
   * rootView must contain every id looked up below and must itself be a FrameLayout; otherwise
   * this method throws NullPointerException or ClassCastException instead of returning.
   */
  @NonNull
  public static FragmentRestaurantBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A labeled block used as a forward jump: each failed lookup breaks out to the shared error
    // path after the block, and only a fully successful run returns from inside it. Lookups run in
    // this fixed order, so when several views are missing, the first one in this order is the one
    // reported.
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id of the view that
      // was not found.
      id = R.id.appbarlayout_fragment_restaurant;
      AppBarLayout appbarlayoutFragmentRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayoutFragmentRestaurant == null) {
        break missingId;
      }

      // Example: if the app bar is found but back_button is absent, the break leaves id equal to
      // R.id.back_button, so the exception message ends with that id's resource name.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_button_frame_layout;
      FrameLayout backButtonFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (backButtonFrameLayout == null) {
        break missingId;
      }

      id = R.id.containerGeneralInfo;
      FlexboxLayout containerGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerGeneralInfo == null) {
        break missingId;
      }

      id = R.id.containerImageRest;
      RelativeLayout containerImageRest = ViewBindings.findChildViewById(rootView, id);
      if (containerImageRest == null) {
        break missingId;
      }

      id = R.id.delivery_price_range;
      TextView deliveryPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceRange == null) {
        break missingId;
      }

      id = R.id.deliveryTypeIcon;
      ImageView deliveryTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeIcon == null) {
        break missingId;
      }

      id = R.id.favorite_frame_layout;
      FrameLayout favoriteFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteFrameLayout == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.fragment_restaurant_detail_toolbar;
      LinearLayoutCompat fragmentRestaurantDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRestaurantDetailToolbar == null) {
        break missingId;
      }

      id = R.id.main_framelayout_title;
      RelativeLayout mainFramelayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainFramelayoutTitle == null) {
        break missingId;
      }

      id = R.id.pre_root_coordinator;
      CoordinatorLayout preRootCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (preRootCoordinator == null) {
        break missingId;
      }

      // The reviews binding also looks up progress_bar; each bind searches only beneath its own
      // root, so the shared id does not mix the two layouts.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promotion_recycler_view;
      RecyclerView promotionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promotionRecyclerView == null) {
        break missingId;
      }

      id = R.id.restaurant_fragment_back_image;
      ImageView restaurantFragmentBackImage = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFragmentBackImage == null) {
        break missingId;
      }

      id = R.id.restaurant_fragment_back_image_background;
      View restaurantFragmentBackImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFragmentBackImageBackground == null) {
        break missingId;
      }

      id = R.id.restaurant_fragment_back_image_foreground;
      View restaurantFragmentBackImageForeground = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFragmentBackImageForeground == null) {
        break missingId;
      }

      id = R.id.restaurant_fragment_info;
      ImageButton restaurantFragmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFragmentInfo == null) {
        break missingId;
      }

      id = R.id.restaurant_fragment_price_layout;
      LinearLayout restaurantFragmentPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFragmentPriceLayout == null) {
        break missingId;
      }

      id = R.id.restaurant_fragment_rating;
      TextView restaurantFragmentRating = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFragmentRating == null) {
        break missingId;
      }

      id = R.id.restaurant_fragment_rating_layout;
      LinearLayout restaurantFragmentRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFragmentRatingLayout == null) {
        break missingId;
      }

      id = R.id.restaurant_fragment_time;
      TextView restaurantFragmentTime = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFragmentTime == null) {
        break missingId;
      }

      id = R.id.restaurant_fragment_time_layout;
      LinearLayout restaurantFragmentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFragmentTimeLayout == null) {
        break missingId;
      }

      id = R.id.restaurant_fragment_title;
      TextView restaurantFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFragmentTitle == null) {
        break missingId;
      }

      id = R.id.restaurant_fragment_toolbar_title;
      TextView restaurantFragmentToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFragmentToolbarTitle == null) {
        break missingId;
      }

      id = R.id.restaurant_fragmentapp_bar_layout_toolbar_layout;
      CollapsingToolbarLayout restaurantFragmentappBarLayoutToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFragmentappBarLayoutToolbarLayout == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so there is no lookup and no null check. This cast
      // throws ClassCastException if the root is not a FrameLayout, but only after all earlier
      // lookups have succeeded.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.search_frame_layout;
      FrameLayout searchFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFrameLayout == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // This is the last lookup. To add a required view, add a field, a constructor parameter with
      // its assignment, and a lookup block before the return, keeping every position aligned.
      id = R.id.vpRestTabs;
      ViewPager2 vpRestTabs = ViewBindings.findChildViewById(rootView, id);
      if (vpRestTabs == null) {
        break missingId;
      }

      // Arguments are positional, and many share a type (several FrameLayout, ImageView and
      // TextView values), so their order must match the constructor's parameter list exactly. A
      // swapped pair would still compile but would bind the wrong views. rootView is cast again
      // here, so rootView and rootLayout refer to one object.
      return new FragmentRestaurantBinding((FrameLayout) rootView, appbarlayoutFragmentRestaurant,
          backButton, backButtonFrameLayout, containerGeneralInfo, containerImageRest,
          deliveryPriceRange, deliveryTypeIcon, favoriteFrameLayout, favoriteIcon,
          fragmentRestaurantDetailToolbar, mainFramelayoutTitle, preRootCoordinator, progressBar,
          promotionRecyclerView, restaurantFragmentBackImage, restaurantFragmentBackImageBackground,
          restaurantFragmentBackImageForeground, restaurantFragmentInfo,
          restaurantFragmentPriceLayout, restaurantFragmentRating, restaurantFragmentRatingLayout,
          restaurantFragmentTime, restaurantFragmentTimeLayout, restaurantFragmentTitle,
          restaurantFragmentToolbarTitle, restaurantFragmentappBarLayoutToolbarLayout, rootLayout,
          searchFrameLayout, searchIcon, tabLayout, toolbar, toolbarBackground, vpRestTabs);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name (package, type and entry), which makes the message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required id; bind never returns a
    // binding with any field unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
