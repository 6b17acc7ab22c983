/*
 * Binds the vertical shimmer layout, keeping only its RelativeLayout root since no child views are
 * referenced by id; inflate loads the layout and bind wraps the root after a null check.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderRestaurantComplexVerticalShimmerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewholderRestaurantComplexVerticalShimmerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRestaurantComplexVerticalShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRestaurantComplexVerticalShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attaching is asked for, addView does it, so the
    // inflated root is what reaches bind.
    View root = inflater.inflate(R.layout.viewholder_restaurant_complex_vertical_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRestaurantComplexVerticalShimmerBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps getRoot from returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ViewholderRestaurantComplexVerticalShimmerBinding((RelativeLayout) rootView);
  }
}
