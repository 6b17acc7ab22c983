/*
 * Binds a layout that has no children looked up by id, so the binding holds only its LinearLayout
 * root. bind performs no lookups: it checks rootView for null, casts it and wraps it. inflate
 * creates the layout and delegates to bind.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderSearchResultFoodShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewholderSearchResultFoodShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchResultFoodShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchResultFoodShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_search_result_food_shimmer, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchResultFoodShimmerBinding bind(@NonNull View rootView) {
    // With no child lookups to touch the view, this check is the only point where a null rootView
    // fails, and it fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ViewholderSearchResultFoodShimmerBinding((LinearLayout) rootView);
  }
}
