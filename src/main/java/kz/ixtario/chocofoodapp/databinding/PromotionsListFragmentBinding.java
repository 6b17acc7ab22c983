/*
 * Connects the promotions list layout to typed fields. inflate builds the view tree from its
 * layout resource and passes the root to bind, which finds each required child by id and stores
 * them all in one immutable holder. The root is a VerticalSwipeRefreshLayout and is exposed twice:
 * through getRoot and as swiperefreshFragmentPromotionsList. bind stops at the first child it
 * cannot find and throws a NullPointerException naming that id, so a layout edit that drops or
 * renames a view fails here and not later in the screen code.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.VerticalSwipeRefreshLayout;

public final class PromotionsListFragmentBinding implements ViewBinding {
  @NonNull
  private final VerticalSwipeRefreshLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView paginatedPromotionsRv;

  @NonNull
  public final RelativeLayout relativeFragmentFoodcategoryContent;

  /**
   * Not found by id: bind stores the root view here, so this field and getRoot() return the
   * identical instance.
   */
  @NonNull
  public final VerticalSwipeRefreshLayout swiperefreshFragmentPromotionsList;

  @NonNull
  public final TextView titleOfPromotion;

  private PromotionsListFragmentBinding(@NonNull VerticalSwipeRefreshLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout emptyState,
      @NonNull RecyclerView paginatedPromotionsRv,
      @NonNull RelativeLayout relativeFragmentFoodcategoryContent,
      @NonNull VerticalSwipeRefreshLayout swiperefreshFragmentPromotionsList,
      @NonNull TextView titleOfPromotion) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyState = emptyState;
    this.paginatedPromotionsRv = paginatedPromotionsRv;
    this.relativeFragmentFoodcategoryContent = relativeFragmentFoodcategoryContent;
    this.swiperefreshFragmentPromotionsList = swiperefreshFragmentPromotionsList;
    this.titleOfPromotion = titleOfPromotion;
  }

  @Override
  @NonNull
  public VerticalSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout params and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. A non-null parent still lets it build layout
    // params for the root, and the next lines do the attaching by hand.
    View root = inflater.inflate(R.layout.promotions_list_fragment, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionsListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A break from this labeled block skips the return and reaches the throw below, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.paginated_promotions_rv;
      RecyclerView paginatedPromotionsRv = ViewBindings.findChildViewById(rootView, id);
      if (paginatedPromotionsRv == null) {
        break missingId;
      }

      id = R.id.relative_fragment_foodcategory_content;
      RelativeLayout relativeFragmentFoodcategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeFragmentFoodcategoryContent == null) {
        break missingId;
      }

      // The swipe refresh field is the root itself, so no id is recorded for it. A missing title
      // after this still reports its own id.
      VerticalSwipeRefreshLayout swiperefreshFragmentPromotionsList = (VerticalSwipeRefreshLayout) rootView;

      id = R.id.title_of_promotion;
      TextView titleOfPromotion = ViewBindings.findChildViewById(rootView, id);
      if (titleOfPromotion == null) {
        break missingId;
      }

      return new PromotionsListFragmentBinding((VerticalSwipeRefreshLayout) rootView, backButton,
          emptyState, paginatedPromotionsRv, relativeFragmentFoodcategoryContent,
          swiperefreshFragmentPromotionsList, titleOfPromotion);
    }
    // Turns the numeric id into its full resource name, for example
    // kz.ixtario.chocofoodapp:id/title_of_promotion, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
