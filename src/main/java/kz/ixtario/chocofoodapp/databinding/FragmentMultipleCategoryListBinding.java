/*
 * Binds sixteen views of the fragment_multiple_category_list layout, whose root is a
 * ConstraintLayout. These include a back button, a category header with counter, two
 * RecyclerViews, a shimmer view, a swipe-refresh container and an empty-state block. inflate
 * creates the tree and calls bind. bind searches fifteen ids in a fixed order and uses the root
 * itself for relativeFragmentFoodcategoryContent. The first id that cannot be found ends the
 * search with a NullPointerException carrying its resource name. Every field is final and non-null
 * in a returned binding, so callers can use them without null checks.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.ShimmerLayoutView;
import kz.ixtario.chocofoodapp.presentation.views.VerticalSwipeRefreshLayout;

/**
 * getRoot and relativeFragmentFoodcategoryContent return the same ConstraintLayout. Either one can
 * serve as the fragment's view.
 */
public final class FragmentMultipleCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CardView cardViewAllCategories;

  /**
   * Named as a container but typed MaterialToolbar. The view with the categoriesContainer id must
   * be a MaterialToolbar, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialToolbar categoriesContainer;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final FrameLayout frameCategoriesCounter;

  /**
   * Resolved from this layout like every other field. The id must exist somewhere under the root,
   * or bind fails.
   */
  @NonNull
  public final AppCompatImageView imageviewViewholderCategoryImage;

  @NonNull
  public final LinearLayout llAllCategories;

  @NonNull
  public final LinearLayoutCompat llCategoriesContainer;

  @NonNull
  public final RecyclerView recyclerviewFragmentFoodcategoryRestaurants;

  /**
   * Filled from the root cast, not by an id lookup, so it is never a separate child view.
   */
  @NonNull
  public final ConstraintLayout relativeFragmentFoodcategoryContent;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * Declared with the project's ShimmerLayoutView type. The view found under
   * shimmer_fragment_foodcategory_restaurants must be of that class.
   */
  @NonNull
  public final ShimmerLayoutView shimmerFragmentFoodcategoryRestaurants;

  /**
   * Likewise declared with the project's VerticalSwipeRefreshLayout type. Any other class under
   * that id fails the cast in bind.
   */
  @NonNull
  public final VerticalSwipeRefreshLayout swiperefreshFragmentCategoryList;

  @NonNull
  public final AppCompatTextView textviewViewholderCategoryTitle;

  @NonNull
  public final TextView titleOfCategory;

  @NonNull
  public final AppCompatTextView tvCategoriesCounter;

  /**
   * Private, with seventeen arguments: the root, then the sixteen fields in declaration order.
   * bind passes the root in two places.
   */
  private FragmentMultipleCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull CardView cardViewAllCategories,
      @NonNull MaterialToolbar categoriesContainer, @NonNull LinearLayout emptyState,
      @NonNull FrameLayout frameCategoriesCounter,
      @NonNull AppCompatImageView imageviewViewholderCategoryImage,
      @NonNull LinearLayout llAllCategories,
      @NonNull LinearLayoutCompat llCategoriesContainer,
      @NonNull RecyclerView recyclerviewFragmentFoodcategoryRestaurants,
      @NonNull ConstraintLayout relativeFragmentFoodcategoryContent,
      @NonNull RecyclerView rvCategories,
      @NonNull ShimmerLayoutView shimmerFragmentFoodcategoryRestaurants,
      @NonNull VerticalSwipeRefreshLayout swiperefreshFragmentCategoryList,
      @NonNull AppCompatTextView textviewViewholderCategoryTitle,
      @NonNull TextView titleOfCategory, @NonNull AppCompatTextView tvCategoriesCounter) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardViewAllCategories = cardViewAllCategories;
    this.categoriesContainer = categoriesContainer;
    this.emptyState = emptyState;
    this.frameCategoriesCounter = frameCategoriesCounter;
    this.imageviewViewholderCategoryImage = imageviewViewholderCategoryImage;
    this.llAllCategories = llAllCategories;
    this.llCategoriesContainer = llCategoriesContainer;
    this.recyclerviewFragmentFoodcategoryRestaurants = recyclerviewFragmentFoodcategoryRestaurants;
    this.relativeFragmentFoodcategoryContent = relativeFragmentFoodcategoryContent;
    this.rvCategories = rvCategories;
    this.shimmerFragmentFoodcategoryRestaurants = shimmerFragmentFoodcategoryRestaurants;
    this.swiperefreshFragmentCategoryList = swiperefreshFragmentCategoryList;
    this.textviewViewholderCategoryTitle = textviewViewholderCategoryTitle;
    this.titleOfCategory = titleOfCategory;
    this.tvCategoriesCounter = tvCategoriesCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. Suited to a caller that sets the root as its content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done by addView below, so when attachToParent is
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_multiple_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so the break leaves id pointing at the view that
    // failed. Later ids are never searched.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardViewAllCategories;
      CardView cardViewAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAllCategories == null) {
        break missingId;
      }

      id = R.id.categoriesContainer;
      // findChildViewById is generic, so the assignment to MaterialToolbar casts whatever view
      // carries this id. A different class throws here instead of breaking out of the block.
      MaterialToolbar categoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.frameCategoriesCounter;
      FrameLayout frameCategoriesCounter = ViewBindings.findChildViewById(rootView, id);
      if (frameCategoriesCounter == null) {
        break missingId;
      }

      id = R.id.imageview_viewholder_category_image;
      // The two viewholder-named ids are searched in this fragment's tree like the rest, so the
      // layout must contain them.
      AppCompatImageView imageviewViewholderCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewViewholderCategoryImage == null) {
        break missingId;
      }

      id = R.id.llAllCategories;
      LinearLayout llAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (llAllCategories == null) {
        break missingId;
      }

      id = R.id.llCategoriesContainer;
      LinearLayoutCompat llCategoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoriesContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview_fragment_foodcategory_restaurants;
      // Both RecyclerViews are looked up separately. If both are missing, the restaurants list is
      // reported, because it is searched before rvCategories.
      RecyclerView recyclerviewFragmentFoodcategoryRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFragmentFoodcategoryRestaurants == null) {
        break missingId;
      }

      // The root cast happens here, after nine lookups. A root of another class throws
      // ClassCastException before rvCategories and the five later ids are searched.
      ConstraintLayout relativeFragmentFoodcategoryContent = (ConstraintLayout) rootView;

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.shimmer_fragment_foodcategory_restaurants;
      // The shimmer view comes after the root cast. If it is missing under a root of the wrong
      // type, the ClassCastException is what gets thrown.
      ShimmerLayoutView shimmerFragmentFoodcategoryRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFragmentFoodcategoryRestaurants == null) {
        break missingId;
      }

      id = R.id.swiperefresh_fragment_category_list;
      VerticalSwipeRefreshLayout swiperefreshFragmentCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshFragmentCategoryList == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_category_title;
      AppCompatTextView textviewViewholderCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderCategoryTitle == null) {
        break missingId;
      }

      id = R.id.title_of_category;
      TextView titleOfCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleOfCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoriesCounter;
      AppCompatTextView tvCategoriesCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesCounter == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root is cast again for rootView, which
      // cannot fail at this point.
      return new FragmentMultipleCategoryListBinding((ConstraintLayout) rootView, backButton,
          cardViewAllCategories, categoriesContainer, emptyState, frameCategoriesCounter,
          imageviewViewholderCategoryImage, llAllCategories, llCategoriesContainer,
          recyclerviewFragmentFoodcategoryRestaurants, relativeFragmentFoodcategoryContent,
          rvCategories, shimmerFragmentFoodcategoryRestaurants, swiperefreshFragmentCategoryList,
          textviewViewholderCategoryTitle, titleOfCategory, tvCategoriesCounter);
    }
    // The failed id is turned into its resource name, such as the empty_state entry, and becomes
    // the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
