/*
 * Inflates or wraps the categories bottom layout: a CardView root holding two buttons, a
 * LinearLayout, a NestedScrollView, a RecyclerView and a plain View. Both inflate overloads end in
 * bind. Bind resolves the six children by id in declaration order and either returns a binding
 * with all of them set or throws naming the first id it could not find.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentCategoriesBottomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnShowRestaurants;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * Typed only as View, so callers get no widget-specific API for it and the lookup accepts
   * whatever kind of view carries that id.
   */
  @NonNull
  public final View viewIndicator;

  /**
   * Private; reached only from bind once all six lookups have returned views.
   */
  private FragmentCategoriesBottomBinding(@NonNull CardView rootView, @NonNull Button btnClear,
      @NonNull Button btnShowRestaurants, @NonNull LinearLayout llControl,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvCategories,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnShowRestaurants = btnShowRestaurants;
    this.llControl = llControl;
    this.nestedScrollView = nestedScrollView;
    this.rvCategories = rvCategories;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when a parent is given, so the parent only shapes the
    // layout params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_categories_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBottomBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    // The lookup order only decides which view gets reported: if both btnClear and rvCategories
    // were absent, the exception would name btnClear because it is checked first and rvCategories
    // is never reached.
    missingId: {
      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnShowRestaurants;
      Button btnShowRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (btnShowRestaurants == null) {
        break missingId;
      }

      id = R.id.llControl;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the root view passed to bind is of
      // another type.
      return new FragmentCategoriesBottomBinding((CardView) rootView, btnClear, btnShowRestaurants,
          llControl, nestedScrollView, rvCategories, viewIndicator);
    }
    // id holds the id of whichever lookup broke out, so its resource name identifies the missing
    // view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
