/*
 * Inflates or wraps the category list layout and keeps typed references to its views: a back
 * button, a Barrier, an empty-state container, the RecyclerView, a ShimmerLayoutView, a
 * VerticalSwipeRefreshLayout and a title. Both inflate overloads end in bind, which looks the
 * children up by id in order and throws naming the first missing id. The ConstraintLayout root is
 * exposed twice, through getRoot and through relativeFragmentFoodcategoryContent. That is because
 * bind assigns the root view itself to that field instead of searching for it.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.ShimmerLayoutView;
import kz.ixtario.chocofoodapp.presentation.views.VerticalSwipeRefreshLayout;

public final class FragmentCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and is not drawn, yet bind
   * still requires it like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView recyclerviewFragmentFoodcategoryRestaurants;

  /**
   * Same object as rootView; it is never looked up by id, so it cannot cause the missing-view
   * exception.
   */
  @NonNull
  public final ConstraintLayout relativeFragmentFoodcategoryContent;

  @NonNull
  public final ShimmerLayoutView shimmerFragmentFoodcategoryRestaurants;

  @NonNull
  public final VerticalSwipeRefreshLayout swiperefreshFragmentCategoryList;

  @NonNull
  public final TextView titleOfCategory;

  private FragmentCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull Barrier barrier, @NonNull LinearLayout emptyState,
      @NonNull RecyclerView recyclerviewFragmentFoodcategoryRestaurants,
      @NonNull ConstraintLayout relativeFragmentFoodcategoryContent,
      @NonNull ShimmerLayoutView shimmerFragmentFoodcategoryRestaurants,
      @NonNull VerticalSwipeRefreshLayout swiperefreshFragmentCategoryList,
      @NonNull TextView titleOfCategory) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.barrier = barrier;
    this.emptyState = emptyState;
    this.recyclerviewFragmentFoodcategoryRestaurants = recyclerviewFragmentFoodcategoryRestaurants;
    this.relativeFragmentFoodcategoryContent = relativeFragmentFoodcategoryContent;
    this.shimmerFragmentFoodcategoryRestaurants = shimmerFragmentFoodcategoryRestaurants;
    this.swiperefreshFragmentCategoryList = swiperefreshFragmentCategoryList;
    this.titleOfCategory = titleOfCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached below only when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    // Example: if back_button and barrier are found but empty_state is not, id holds the
    // empty_state id at the break and the message names it. Later views such as the title are not
    // looked up at all.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.recyclerview_fragment_foodcategory_restaurants;
      RecyclerView recyclerviewFragmentFoodcategoryRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFragmentFoodcategoryRestaurants == null) {
        break missingId;
      }

      // Taken from a cast of the root instead of a child search, so this step needs no id and
      // cannot break out. If rootView is not a ConstraintLayout, the cast throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout relativeFragmentFoodcategoryContent = (ConstraintLayout) rootView;

      id = R.id.shimmer_fragment_foodcategory_restaurants;
      ShimmerLayoutView shimmerFragmentFoodcategoryRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFragmentFoodcategoryRestaurants == null) {
        break missingId;
      }

      id = R.id.swiperefresh_fragment_category_list;
      VerticalSwipeRefreshLayout swiperefreshFragmentCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshFragmentCategoryList == null) {
        break missingId;
      }

      id = R.id.title_of_category;
      TextView titleOfCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleOfCategory == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded; the root is cast again for the rootView
      // field.
      return new FragmentCategoryListBinding((ConstraintLayout) rootView, backButton, barrier,
          emptyState, recyclerviewFragmentFoodcategoryRestaurants, relativeFragmentFoodcategoryContent,
          shimmerFragmentFoodcategoryRestaurants, swiperefreshFragmentCategoryList, titleOfCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
