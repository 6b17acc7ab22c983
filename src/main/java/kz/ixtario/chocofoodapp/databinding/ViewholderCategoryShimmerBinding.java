/*
 * Inflates the viewholder_category_shimmer layout and exposes only its LinearLayoutCompat root; no
 * descendant views are referenced.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderCategoryShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds nothing but the root, so the layout's children can change without touching this class as
   * long as the root type stays LinearLayoutCompat.
   */
  private ViewholderCategoryShimmerBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCategoryShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCategoryShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_category_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCategoryShimmerBinding bind(@NonNull View rootView) {
    // There is no id search, so there is no resource-name error path. Null gives
    // NullPointerException("rootView"), and a root of another type gives ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewholderCategoryShimmerBinding((LinearLayoutCompat) rootView);
  }
}
